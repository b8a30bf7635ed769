package com.samsung.ecomm.commons.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * The app's web page: it shows the address its arguments hold under URL (ARG_URL), and holds the
 * keys of the arguments a web view page is opened with.
 */
public class WebViewArgKeys extends Fragment {

    public static final String URL = "url";
    public static final String ARG_URL = URL;
    public static final String HIDE_HEADER = "hide_header";
    public static final String FRAGMENT_TAG = FragmentTags.WEB_VIEW;

    protected WebView webView;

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
