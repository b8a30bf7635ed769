package com.sec.android.milksdk.core.net;

import android.content.Context;

import com.samsung.ecomm.api.krypton.event.KryptonError;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import logging.Logger2;
import reporting.EventReport;

/**
 * A bus component that makes network calls: each event it handles gets a report of its category
 * and outcome, which is logged once the event is handled.
 */
public abstract class NetworkComponent extends BaseComponent {

    /** the application context, given by the injector */
    public Context mCtx;

    public NetworkComponent(String name) {
        super(name);
    }

    /** the kind of calls the component makes, for its reports */
    protected abstract String getNetworkCategory();

    /** Handles the event; returns the report when it is complete, or null while work goes on. */
    protected abstract EventReport handleEvent(BaseEvent event, EventReport report);

    @Override
    protected void handleEvent(BaseEvent event) {
        EventReport report = handleEvent(event, new EventReport(getNetworkCategory(), event.getName()));
        if (report != null) {
            Logger2.log(getName(), report.toString());
        }
    }

    /** Records the server's error (none for null) in the report. */
    protected void handleReport(EventReport report, KryptonError error) {
        if (report != null && error != null) {
            report.setError(error.code, error.message);
        }
    }
}
