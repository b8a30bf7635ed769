package com.samsung.ecomm.commons.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's native screens: each sets the orientation it asks for and closes when a screen
 * broadcasts {@link #CLOSE_ALL_ACTION}.
 */
public abstract class BaseActivity extends FragmentActivity {

    public static final String CLOSE_ALL_ACTION = "com.samsung.ecomm.commons.ui.CLOSE_ALL";

    /** the app's analytics, which the screens report to */
    protected analytics.Analytics mAnalytics = analytics.Analytics.getInstance();

    private final BroadcastReceiver closeAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /** the screen orientation the screen is shown in */
    protected abstract int getOrientationForInit();

    /** Shows the screen's app bar in full. */
    public abstract void expandAppBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getOrientationForInit());
        ContextCompat.registerReceiver(this, closeAllReceiver, new IntentFilter(CLOSE_ALL_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeAllReceiver);
        super.onDestroy();
    }
}
