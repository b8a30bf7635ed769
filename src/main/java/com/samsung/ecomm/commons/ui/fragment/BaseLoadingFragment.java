package com.samsung.ecomm.commons.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.ProductNavigator;
import com.samsung.ecomm.commons.ui.ViewIds;
import com.samsung.ecomm.commons.ui.WebLauncher;

import analytics.Analytics;

/**
 * A page that loads its data: its progress view (ViewIds.loading_view) shows while it loads. It
 * opens other pages on its host (the main screen, a NavigationHost) and records to analytics.
 */
public abstract class BaseLoadingFragment extends Fragment {

    public Analytics analytics;
    public WebLauncher webLauncher;
    protected ProductNavigator productNavigator;
    protected NavigationHost navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NavigationHost) {
            navigator = (NavigationHost) context;
        }
        productNavigator = new ProductNavigator(navigator);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    /** Shows the progress view while loading, hides it after. */
    public void setLoading(boolean loading) {
        View view = getView();
        View progress = view != null ? view.findViewById(ViewIds.loading_view) : null;
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
