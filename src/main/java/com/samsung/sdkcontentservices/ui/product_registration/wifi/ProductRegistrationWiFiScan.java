/*
 * Runs the Wi-Fi discovery slide of product registration. Creating the view clears the shared
 * NetworkDeviceProvider and asks DLNADeviceDetectService to refresh, and each resume schedules a
 * stop on the fragment's Handler 10 seconds later. When that timer fires, the service is stopped
 * and serviceEnded is set. With no devices, a no-products dialog appears whose button or dismissal
 * restarts the slide manager. With devices, the scan completes at once, or, if the provider still
 * reports pending devices, after the provider's next notification reaches update. Cancel and view
 * destruction both end in stopDLNAScan, while completion ends in finishSlide.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.core.services.DeviceDetectService;
import com.samsung.sdkcontentservices.core.services.dlna.DLNADeviceDetectService;
import com.samsung.sdkcontentservices.ui.framework.BaseDialog;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationDialog;
import com.samsung.sdkcontentservices.ui.product_registration.ProductSlide;
import com.samsung.chatbot.ui.widget.CustomFontTextView;
import com.samsung.sdkcontentservices.ui.widgets.WiFiScanWidget;
import com.samsung.sdkcontentservices.utils.Logger;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

/**
 * Fragment for WiFi scanning that extends the ProductSlide class.
 */
public class ProductRegistrationWiFiScan extends ProductSlide implements Observer, BaseDialog.DialogButtonClickedObserver  {
    // Layout widgets
    protected WiFiScanWidget scanWidget;
    protected CustomFontTextView btnCancel;

    // Scan timeout
    private static final int DLNA_SCAN_DURATION = 10000;
    /**
     * Holds the pending timeout task so onPause and onResume can remove it from the handler before
     * a new one is queued; it is null until the first onResume.
     */
    Runnable checkDevicesRunnable;
    /**
     * Set once the timeout has stopped the service; update ignores provider changes until then,
     * and isVisibleToUser uses it to step back a slide.
     */
    protected boolean serviceEnded = false;
    /**
     * Bound to the looper of the thread that constructs the fragment; stopDLNAScan clears every
     * callback on it, including completeScan tasks that are still queued.
     */
    protected Handler handler = new Handler();

    // Dependency injection
    @Inject
    NetworkDeviceProvider networkDeviceProvider;

    /**
     * Empty Constructor
     * Calls the dependency injector to inject declared members
     */
    public ProductRegistrationWiFiScan() {
        // Injection runs in the constructor, so networkDeviceProvider is set before any lifecycle
        // callback such as onViewCreated uses it.
        super();
        // Dependency injection - android style
        CoreApplication.INJECTOR.inject(this);
    }

    /**
     * Completes the WiFi Scan activity
     * Tracks analytics
     */
    protected void completeScan() {
        // Reached through handler.post, either from the timeout task when no devices are pending
        // or from update after a provider change. The success event is tracked before finishSlide
        // passes on this slide's own arguments.
        Logger.d("Completing scan");

        AnalyticsHandler analyticsHandler = new AnalyticsHandler("wifi_scan");
        analyticsHandler.addProperty("status", "success");
        analyticsHandler.addProperty("product_registration_origin_mode", originMode);
        analyticsHandler.trackEvent();

        this.finishSlide(slideManager, getArguments());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void isVisibleToUser(){
        super.isVisibleToUser();

        // Once the timeout has fired, coming back to this slide does not restart the scan; the
        // user is sent to the previous slide instead.
        if (serviceEnded) {
            slideManager.prevSlide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is removed before stopping so that a later provider notification cannot
        // post completeScan after the view is gone.
        networkDeviceProvider.deleteObserver(this);
        Logger.d("Stopping DLNA service onDestroyView");
        this.stopDLNAScan();
    }

    @Override
    public void onDialogButtonClicked(int dialogId, int buttonId) {
        // dialogId and buttonId are not checked; the one dialog this class shows uses id 0, and
        // its button and its dismissal both restart the slide manager.
        slideManager.restart();
    }

    @Override
    public void onDismissed(){
        slideManager.restart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister the scheduled scanning stop command
        if (checkDevicesRunnable != null) {
            // Removing the timeout while paused means a later resume starts a full new 10-second
            // wait rather than finishing the remainder.
            handler.removeCallbacks(checkDevicesRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unregister the scheduled scanning stop command
        if (checkDevicesRunnable != null) {
            // Removing any earlier task first keeps at most one timeout queued, so repeated
            // resumes cannot stop the service twice.
            handler.removeCallbacks(checkDevicesRunnable);
        }

        // Schedule DLNA scanning to stop
        handler.postDelayed(checkDevicesRunnable = new Runnable() {
            @Override
            public void run() {
                // A task that runs while the fragment is not resumed returns here without stopping
                // the service or setting serviceEnded.
                if (!isResumed()) {
                    Logger.w("Fragment not visible. Will not show dialog");
                    return;
                }

                // Set before any branch, so isVisibleToUser and update already treat the scan as
                // ended while a dialog or an observer wait follows.
                serviceEnded = true; // Stopped

                Logger.d("Stopping DLNA service");

                // Stop the DLNA service
                Intent ssdpIntent = new Intent(getActivity(), DLNADeviceDetectService.class);
                ssdpIntent.setAction(DeviceDetectService.ACTION_STOP);
                getActivity().startService(ssdpIntent);

                // Three outcomes follow: zero devices shows the dialog and tracks an error event,
                // devices with none pending complete at once, and otherwise the fragment observes
                // the provider and update finishes later.
                if (networkDeviceProvider.count() == 0) {
                    ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
                    dialog.setParams(0, BaseDialog.createArguments(getString(R.string.no_products_found), getString(R.string.no_products_found_msg), getString(R.string.ok), null, null, false), ProductRegistrationWiFiScan.this);
                    dialog.show(getChildFragmentManager(), "no_products");

                    AnalyticsHandler analyticsHandler = new AnalyticsHandler("product_registration_error");
                    analyticsHandler.addProperty("message", "no_products_found");
                    analyticsHandler.addProperty("product_registration_origin_mode", originMode);
                    analyticsHandler.trackEvent();
                } else {
                    if (!networkDeviceProvider.hasPendingDevices()) {
                        // Posted rather than called directly, so completeScan runs only after this
                        // task has returned, which includes the scanWidget.stopScanning call
                        // below.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                completeScan();
                            }
                        });
                    } else {
                        // update acts on the notification only because serviceEnded is already
                        // true at this point.
                        networkDeviceProvider.addObserver(ProductRegistrationWiFiScan.this);
                    }
                }

                // Reached in every branch, so the widget is told to stop scanning whether a
                // dialog, a completion or an observer wait follows.
                scanWidget.stopScanning();
            }
        }, DLNA_SCAN_DURATION);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayout() {
        return R.layout.product_registration_wifi_scan;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clear old DLNA devices
        networkDeviceProvider.clear();

        // Set up the ScanWidget
        scanWidget = (WiFiScanWidget) findViewById(view, R.id.scan_widget);

        // Start scanning again
        final Intent ssdpIntent = new Intent(getActivity(), DLNADeviceDetectService.class);
        // ACTION_REFRESH starts a new discovery; the matching ACTION_STOP is sent by the timeout
        // task or by stopDLNAScan.
        ssdpIntent.setAction(DeviceDetectService.ACTION_REFRESH);
        getActivity().startService(ssdpIntent);

        // Set up cancel button
        btnCancel = (CustomFontTextView) findViewById(view, R.id.btn_cancel);
        // The fragment itself is the listener, and onClick filters on the cancel button id.
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            AnalyticsHandler analyticsHandler = new AnalyticsHandler("product_registration_cta");
            analyticsHandler.addProperty("item", "cancel");
            analyticsHandler.addProperty("product_registration_origin_mode", originMode);
            analyticsHandler.trackEvent();

            // Stopping before prevSlide clears the pending timeout, so it cannot fire, stop the
            // service again or show the dialog after the user has left.
            this.stopDLNAScan();
            slideManager.prevSlide();
        }
    }

    /**
     * Stops DLNA scanning
     */
    protected void stopDLNAScan() {
        // Remove any scheduled scanning stops
        handler.removeCallbacksAndMessages(null);

        // Passing null above removes every callback and message on this handler, not just the
        // timeout, so a queued completeScan is dropped too; the stop intent is sent whether or not
        // a scan is running.
        Intent ssdpIntent = new Intent(getActivity(), DLNADeviceDetectService.class);
        ssdpIntent.setAction(DeviceDetectService.ACTION_STOP);
        getActivity().startService(ssdpIntent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void update(Observable observable, Object arg) {
        // Only provider notifications after the timeout count. The observer is removed first so
        // that a second notification cannot post completeScan again.
        if (observable instanceof NetworkDeviceProvider && this.serviceEnded) {
            networkDeviceProvider.deleteObserver(this);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d("Completing scan after update");
                    completeScan();
                }
            });
        }
    }

    /**
     * Get page name for analytics.
     *
     * @return the name of the page for analytics purposes
     */
    @Override
    public String getPageNameForAnalytics() {
        return "product_wifi_scan";
    }
}
