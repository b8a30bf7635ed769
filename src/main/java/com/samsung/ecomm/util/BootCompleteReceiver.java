/*
 * On each broadcast it receives, launches MainActivity in a new task, but only when the stored
 * Galaxy Studio preference is true; otherwise it does nothing.
 */
package com.samsung.ecomm.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.ecomm.global.shop_app.MainActivity;

import util.PreferenceStore;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isGalaxyStudio = PreferenceStore.getBoolean("com.samsung.ecomm.content.Pref.KEY_ISGALAXYSTUDIO", false);
        if(isGalaxyStudio == true) { // in kiosk mode, launch the app after boot
            Intent newIntent = new Intent(context, MainActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);
        }
    }
}
