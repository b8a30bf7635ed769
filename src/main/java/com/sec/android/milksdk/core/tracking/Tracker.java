package com.sec.android.milksdk.core.tracking;

/**
 * The app's event tracker, as the install-referrer receiver creates it.
 */
public class Tracker {

    public Tracker() {
    }
}
