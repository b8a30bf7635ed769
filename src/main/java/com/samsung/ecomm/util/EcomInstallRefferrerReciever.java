/*
 * Broadcast receiver that, on each intent, makes sure the event bus platform and Firebase are set
 * up and then passes the intent on to two handlers in turn.
 */
package com.samsung.ecomm.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.a.a.l;
import com.sec.android.milksdk.core.analytics.referrer.InstallReferrerHandler;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.tracking.Tracker;

public class EcomInstallRefferrerReciever extends BroadcastReceiver
{
    /**
     * Static and starting true, so the setup block runs only after verifyInitialized throws, and
     * the flag is then shared by every instance.
     */
    public static boolean initialized = true;

    private com.google.android.gms.common.api.GoogleApiClient apiClient = null;
    private Tracker tracker = null;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (tracker == null)
        {
            tracker = new Tracker();
        }

        // Throws when the platform has not been set up yet
        try
        {
            EventBusHolder.verifyInitialized();
        }
        catch (Exception e)
        {
            initialized = false;
        }

        if (!initialized)
        {
            com.google.firebase.FirebaseApp.initializeApp(context);

            if (context != null)
            {
                // The application context is passed so the bus does not keep the receiver's
                // short-lived context.
                EventBusHolder.initialize(context.getApplicationContext());
            }

            l.a(context);
            // Raised again so later broadcasts skip setup unless verification fails once more.
            initialized = true;
        }

        // Both handlers get the same intent, in this order, and only after setup has finished.
        com.a.a.d_2.a(context, intent);
        InstallReferrerHandler handler = new InstallReferrerHandler();

        handler.handleIntent(intent);
    }
}
