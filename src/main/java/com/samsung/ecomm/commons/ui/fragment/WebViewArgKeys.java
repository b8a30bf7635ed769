package com.samsung.ecomm.commons.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.samsung.ecomm.commons.ui.NavigationHost;

/**
 * The app's web page: it shows the address its arguments hold under URL (ARG_URL, SIS_KEY_URL) and
 * opens other pages on its host (navigationHost), and holds the keys of the arguments a web view
 * page is opened with.
 */
public class WebViewArgKeys extends Fragment {

    public static final String URL = "url";
    public static final String ARG_URL = URL;
    public static final String SIS_KEY_URL = ARG_URL;
    public static final String HIDE_HEADER = "hide_header";
    public static final String FRAGMENT_TAG = FragmentTags.WEB_VIEW;

    protected WebView webView;
    protected NavigationHost navigationHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NavigationHost) {
            navigationHost = (NavigationHost) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
