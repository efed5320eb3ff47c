/*
 * Hosts a single fragment chosen at launch and owns the header bar that the fragment sets up
 * through updateHeader. onCreate reads the fragment class name from the "frag_name" extra and
 * creates the fragment with the whole extras bundle as its arguments. Header clicks go to the
 * IHeaderRightButtonClickListener passed in, and camera and gallery results that arrive here are
 * handed to the active fragment. Leaving by the header back button or by system back plays the
 * same left_in/right_out slide.
 */
package com.brilanex.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.listners.IHeaderRightButtonClickListener;

public class StackActivity extends BaseActivity {
    private static final String TAG = StackActivity.class.getName();


    @Bind(R.id.txt_header_title)
    TextView txt_header_title;
    @Bind(R.id.txt_edit)
    TextView txt_edit;
    @Bind(R.id.img_done)
    public ImageView iv_done;
    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.img_notification)
    ImageView img_notification;
    @Bind(R.id.reset_cuisine)
    TextView tv_reset;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.stack_activity);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // getExtras and the "frag_name" entry are used without checks, so callers must always
        // supply both; the same bundle then becomes the fragment's arguments.
        String tag = bundle.getString("frag_name");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, Fragment.instantiate(this, tag, bundle))
                .commit();
    }


    /**
     * Simple header mode: iv_done is always shown, with the edit icon when isEditable is true and
     * done_save otherwise, and search, notification and the edit label are hidden. tv_reset is not
     * touched, so it keeps whatever visibility an earlier call gave it.
     */
    public void updateHeader(String headerTitle, boolean isEditable,final IHeaderRightButtonClickListener iHeaderRightButtonClickListener) {
        txt_header_title.setText(headerTitle);


        if (isEditable) {

            iv_done.setVisibility(View.VISIBLE);
            iv_done.setImageResource(R.drawable.edit);
            // The tag holds the same drawable id as the image, so reading getTag tells which of
            // the two icons is showing.
            iv_done.setTag(R.drawable.edit);
            iv_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iHeaderRightButtonClickListener.onRightButtonClickListener();
                }
            });

        } else {

            iv_done.setVisibility(View.VISIBLE);
            iv_done.setTag(R.drawable.done_save);
            iv_done.setImageResource(R.drawable.done_save);
            iv_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iHeaderRightButtonClickListener.onRightButtonClickListener();
                }
            });
        }

        img_search.setVisibility(View.GONE);
        img_notification.setVisibility(View.GONE);
        txt_edit.setVisibility(View.GONE);


    }

    /**
     * Full header mode: each flag shows or hides one view and, when it is shown, attaches a click
     * handler. Search, notification and done clicks go to the three callbacks of
     * iHeaderRightButtonClickListener, reset clicks go to the separate iHeaderResetClickListener,
     * and txt_edit gets no handler here. iv_done's icon is not set, so it keeps its current image.
     */
    public void updateHeader(String headerTitle, boolean   isSeachable, boolean isNotificationAvailable, boolean isEditable, boolean isDone,
                             boolean isReset, final IHeaderRightButtonClickListener iHeaderResetClickListener, final IHeaderRightButtonClickListener iHeaderRightButtonClickListener) {
        txt_header_title.setText(headerTitle);

        if (isSeachable) {
            img_search.setVisibility(View.VISIBLE);
            img_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iHeaderRightButtonClickListener.onSearchClickListener();
                }
            });
        } else {
            img_search.setVisibility(View.GONE);

        }

        if (isNotificationAvailable) {
            img_notification.setVisibility(View.VISIBLE);
            img_notification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iHeaderRightButtonClickListener.onNotificationClickListener();
                }
            });
        } else {
            img_notification.setVisibility(View.GONE);
        }


        if (isDone) {
            iv_done.setVisibility(View.VISIBLE);
            iv_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iHeaderRightButtonClickListener.onRightButtonClickListener();
                }
            });
        } else {
            iv_done.setVisibility(View.GONE);
        }
        if (isReset) {

            tv_reset.setVisibility(View.VISIBLE);
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iHeaderResetClickListener.onRightButtonClickListener();
                }
            });
        } else {
            tv_reset.setVisibility(View.GONE);
        }

        if (isEditable) {

            txt_edit.setVisibility(View.VISIBLE);
        } else {
            txt_edit.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.img_back_btn)
    public void finishActivity() {
        // overridePendingTransition is called right after finish so the closing activity slides
        // out with left_in/right_out instead of the default transition.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");

        // Cancelled or failed results are dropped. For 501 and 502 the intent is passed on only
        // when an active fragment exists, and other request codes fall through the switch
        // untouched.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // image captured by the camera
                case 501:
                    if (getActiveFragment() != null) {
                        getActiveFragment().onTakePhoto(data);
                    }
                    break;
                // image picked from the gallery
                case 502:
                    if (getActiveFragment() != null) {
                        getActiveFragment().onChoosePicture(data);
                    }

                    break;
            }
        }


    }


}
