package com.samsung.ecomm.commons.ui.fragment;

/**
 * The keys of the arguments a web view page is opened with.
 */
public final class WebViewArgKeys {

    public static final String URL = "url";
    public static final String HIDE_HEADER = "hide_header";

    private WebViewArgKeys() {
    }
}
