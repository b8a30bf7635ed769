/*
 * Hosts a product page in a web view and bridges product registration between the page's script
 * and the app. The page calls launchProductRegistration through the JavaScript interface added in
 * onCreateView. That call moves to the main thread, where it either opens an SDKFragment through
 * the navigation host or, when the feature flag is off, reports failure and shows a toast.
 * Registration outcomes arrive as EventProductRegistration events on the EventBus and pass through
 * notifyRegistrationResult to notifyWebView, which calls window.onProductRegistrationResult in the
 * page.
 */
package com.samsung.ecomm.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.R;
import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;
import com.samsung.ecomm.commons.ui.fragment.WebViewArgKeys;
import com.samsung.sdkcontentservices.module.product.events.EventProductRegistration;
import com.sec.android.milksdk.core.util.AppVersionUtil;
import com.sec.android.milksdk.core.util.FeatureFlags;

import logging.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SamsungProductWebViewFragment extends WebViewArgKeys {
    public static final String TAG = SamsungProductWebViewFragment.class.getSimpleName();

    public SamsungProductWebViewFragment() {
        ECommApp.getAppComponent().inject(this);
        // The fragment registers in the constructor, so events can reach it before its web view
        // exists; notifyRegistrationResult guards that case by checking webView.
        EventBus.getDefault().register(this);
    }

    /**
     * The boolean is concatenated inside quotes, so the page receives the string 'true' or
     * 'false', not a JavaScript boolean.
     */
    private void notifyWebView(final boolean result) {
        if (webView != null) {
            // evaluateJavascript where supported, otherwise a javascript: URL
            if (AppVersionUtil.atLeastKitKat) {
                webView.evaluateJavascript("window.onProductRegistrationResult('" + result + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Logger2.debug(TAG, " calling callback2");
                    }
                });
            } else {
                Logger2.debug(TAG, " calling callback");
                // Without evaluateJavascript, the call runs by loading a javascript: URL into the
                // current page instead.
                webView.loadUrl("javaScript:window.onProductRegistrationResult('" + result + "')");
            }
        } else {
            Logger2.warn(TAG, "Webview unavailable. Cannot notify javascript notifications for product registration");
        }
    }

    public static void show2(NavigationHost host2, String url) {
        Fragment fragment3 = new SamsungProductWebViewFragment();
        Bundle args = new Bundle();
        // The page URL travels in the arguments bundle under SIS_KEY_URL.
        args.putString(SIS_KEY_URL, url);
        fragment3.setArguments(args);
        host2.add(fragment3, FragmentTags.WEB_VIEW_TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventProductRegistration(EventProductRegistration event) {
        if (event.success) {
            notifyRegistrationResult(true);
        } else {
            notifyRegistrationResult(false);
        }
    }

    @JavascriptInterface
    public void launchProductRegistration() {
        // Methods exposed through addJavascriptInterface are called on a WebView background
        // thread, so the fragment and Toast work is posted to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (FeatureFlags.isProductRegistrationEnabled()) {
                    SDKFragment sdkFragment = new SDKFragment();
                    navigationHost.add(sdkFragment, "SDKFragment.TAG");
                } else {
                    notifyRegistrationResult(false);
                    Toast.makeText(getActivity(), R.string.registration_not_available, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The page's script reaches launchProductRegistration through this fragment, registered under
     * TAG; the page is loaded again so that it finds it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, TAG);
        webView.reload();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the constructor's register call; without it the bus would
        // keep delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    protected void notifyRegistrationResult(final boolean result) {
        if (webView != null) {
            // The call is posted to the main looper even when already on it, so the script runs
            // after the current main-thread work finishes.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                notifyWebView(result);
            });
        } else {
            Logger2.warn(TAG, "Webview unavailable.");
        }
    }

}
