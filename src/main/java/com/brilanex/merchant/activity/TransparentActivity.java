package com.brilanex.merchant.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.brilanex.merchant.R;

/**
 * Translucent host of one fragment, named by the "frag_name" extra as in StackActivity; the whole
 * bundle becomes the fragment's arguments.
 */
public class TransparentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, Fragment.instantiate(this, bundle.getString("frag_name"), bundle))
                .commit();
    }
}
