package com.samsung.ecomm.commons.ui.fragment;

import android.content.Context;

import com.samsung.ecomm.commons.ui.NavigationHost;

/**
 * A page of the main screen with a title: it shows other pages on its host (navigationHost, the
 * activity when it is a NavigationHost) and shows its progress view while it loads.
 */
public abstract class BaseFragment extends BaseLoadingFragment {

    protected NavigationHost navigationHost;

    /** the page's title */
    protected abstract String getTitle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigationHost = navigator;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigationHost = null;
    }
}
