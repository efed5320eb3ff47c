package com.brilanex.merchant.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.activity.BaseActivity;

/**
 * Base of every screen fragment: keeps the host activity, binds the views, and starts screens
 * through the fragment so that their results come back to it.
 */
public class BaseFragment extends Fragment {

    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    public void startActivityForResult(Class<?> activityClass, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(mActivity, activityClass).putExtras(bundle), requestCode);
    }

    public void startActivityForResultWithAnimation(Class<?> activityClass, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        startActivityForResult(activityClass, bundle, requestCode);
        mActivity.overridePendingTransition(enterAnim, exitAnim);
    }

    /** Camera result (request 501) forwarded by the host activity. */
    public void onTakePhoto(Intent data) {
    }

    /** Gallery result (request 502) forwarded by the host activity. */
    public void onChoosePicture(Intent data) {
    }
}
