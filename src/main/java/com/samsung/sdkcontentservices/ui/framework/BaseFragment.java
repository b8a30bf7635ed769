package com.samsung.sdkcontentservices.ui.framework;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base Fragment class with a typed view lookup helper
 */
public class BaseFragment extends Fragment {

    /**
     * T is inferred from the caller's assignment; a mismatched type throws ClassCastException at
     * the call site.
     */
    protected <T extends View> T findViewById(View rootView, int viewId) {
        return rootView.findViewById(viewId);
    }
}
