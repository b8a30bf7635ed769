/*
 * Carries the context and navigation host that DeeplinkComponent stores and uses for every later
 * deeplink; the empty constructor leaves both null.
 */
package com.samsung.ecomm.commons.ui.deeplink;

import android.content.Context;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.sec.android.milksdk.core.platform.BaseEvent;

public class MainActivityEvent extends BaseEvent {
    public Context context;
    public NavigationHost panelHost;

    public MainActivityEvent(){}

    public MainActivityEvent(NavigationHost panelHost, Context c) {
        this.context = c;
        this.panelHost = panelHost;
    }

}
