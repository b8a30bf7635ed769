package com.samsung.ecomm.commons.ui;

import android.os.Bundle;

import com.samsung.ecomm.commons.ui.fragment.FragmentArgKeys;

/**
 * Opens a web address in the app's web page on the host, under the title when one is given.
 */
public class WebLauncher {

    private final AppRouter router;

    public WebLauncher(AppRouter router) {
        this.router = router;
    }

    public void openUrl(NavigationHost host, String url, String title) {
        Bundle args = new Bundle();
        if (title != null) {
            args.putString(FragmentArgKeys.TITLE, title);
        }
        router.openWebView(host, url, args, null, false);
    }
}
