/*
 * Inflates the contact-support layout and returns it as the fragment's view, with no further
 * set-up.
 */
package com.garlatia.toutiao.ui.fragment;

import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;

/** Contact support: the app's support text. */
public class ContackKeFuFragment extends BaseFragment {

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_contact_kefu);
    }
}
