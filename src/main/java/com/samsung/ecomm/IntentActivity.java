/*
 * onStart passes the activity's current intent to handleIntent. handleIntent collects parameters
 * from the URI's fragment and query into one map and then branches on the URI host.
 * "opensimplewebview" validates the url parameter's host and loads it in a JavaScript-enabled web
 * view, whose client keeps http links in the view and hands other schemes to the OS.
 * "launchintent" opens the encodedurl parameter as a view intent and finishes the activity.
 */
package com.samsung.ecomm;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.ecomm.commons.ui.util.CloneCartUtils;
import com.samsung.ecomm.commons.ui.view.ECommWebView;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;

import logging.Logger2;

// Handles deep links that either open a url of an allowed host in a simple web view
// or launch an encoded url as a view intent
public class IntentActivity extends Activity {

    /**
     * Returns early, without loading anything, when the intent, its data or its host is null.
     */
    private void handleIntent(Intent iIntent) {
        if (iIntent == null) {
            return;
        }

        Uri uri = iIntent.getData();
        if (uri == null || uri.getHost() == null) {
            return;
        }

        String host = uri.getHost();
        String fragment = uri.getEncodedFragment();

        HashMap<String, String> map = new HashMap<>();
        // Fragment parameters are split on "#" and query parameters on "&", and both go into the
        // same map.
        CloneCartUtils.parseParams(fragment, map, "#");
        CloneCartUtils.parseParams(uri.getQuery(), map, "&");

        // Hosts other than the two cases match nothing and fall through to clearing the intent.
        switch (host) {
            case "opensimplewebview":
                String url = map.get("url");

                if (TextUtils.isEmpty(url)) {
                    return;
                }

                boolean isValid;

                try {
                    // Only the host of the url parameter is checked against the allowed list; a
                    // malformed url is logged and ignored.
                    String urlHost = new URL(url).getHost();
                    isValid = CloneCartUtils.isAllowedHost(urlHost);
                } catch (MalformedURLException pE) {
                    Logger2.warn("IntentActivity", "Exception parsing url from uri", pE);
                    return;
                }

                if (!isValid) {
                    return;
                }

                // The layout is set only once the url has passed validation, so rejected links
                // leave the activity without content.
                setContentView(R.layout.simple_webview);

                final ECommWebView webView = (ECommWebView) findViewById(R.id.webView);
                webView.getSettings().setJavaScriptEnabled(true);

                webView.setWebViewClient(new WebViewClient() {
                    // Links starting with "http", which covers https too, return false and load in
                    // this view. Any other scheme returns true, so the web view never loads it
                    // itself. Such a link goes to an app that resolves it, or, for "intent:"
                    // links, through the fallback chain below.
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.startsWith("http")) {
                            return false;
                        } else {
                            // Otherwise allow the OS to handle it
                            Uri uri = Uri.parse(url);
                            PackageManager pm = getPackageManager();
                            Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
                            if (intent.resolveActivity(pm) != null) {
                                startActivity(intent);
                                return true;
                            } else if (url.startsWith("intent:")) {
                                try {
                                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    // Clearing the component and selector makes resolution rely on
                                    // the intent's action, data and BROWSABLE category alone, not
                                    // on a class named in the link.
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(intent);
                                        return true;
                                    }
                                    // Fall back to the url given in the intent
                                    url = intent.getStringExtra("browser_fallback_url");
                                    // Only an http or https fallback URL is loaded in the web
                                    // view.
                                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                        webView.loadUrl(url);
                                        return true;
                                    }
                                    // Otherwise open the target app's store page
                                    intent =
                                            new Intent(Intent.ACTION_VIEW)
                                                    .setData(
                                                            Uri.parse(
                                                                    ("market://details?id=" + intent.getPackage())));
                                    // The store page opens only if some app can handle the market
                                    // URI. Otherwise the link is dropped, and so is any parse
                                    // failure caught below.
                                    if (intent.resolveActivity(pm) != null) {
                                        startActivity(intent);
                                    }

                                } catch (URISyntaxException e) {
                                }
                            }
                        }
                        // Reached by every non-http URL that was not handled earlier, so the web
                        // view still does not load it.
                        return true;
                    }
                });

                webView.loadUrl(url);
                break;
            case "launchintent":
                // Opens the encodedurl parameter as a view intent, then finishes this activity. An
                // empty value does nothing.
                String intentUrl = map.get("encodedurl");

                if (TextUtils.isEmpty(intentUrl)) {
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl));
                startActivity(intent);
                finish();
                break;
        }

        // Clear the intent so it is not handled again
        setIntent(null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Intent intent = getIntent();

        // onStart runs on every return to the foreground, so whether a link is handled again
        // depends on what the current intent holds.
        handleIntent(intent);
    }
}
