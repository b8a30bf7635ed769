package com.renvivel.perfectlib.internal;

import android.net.ConnectivityManager;
import android.net.Network;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;

/**
 * When a network becomes available, asks for the SDK's init again (it is kept once it succeeded), as the
 * broadcast receiver does on older devices.
 */
final class TriggerNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final ConnectivityTrigger trigger;

    TriggerNetworkCallback(ConnectivityTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public void onAvailable(Network network) {
        Log.d("NetworkCallbackTrigger", "onAvailable. trigger=" + trigger);
        NetworkTaskManagerHolder.get().init();
    }
}
