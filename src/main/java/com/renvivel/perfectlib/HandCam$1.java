/*
 * Logs one fixed debug line for every message it is given and ignores the message's contents.
 */
package com.renvivel.perfectlib;

import android.os.Handler;
import android.os.Message;

import com.renvivel.common.utility.Log;

class HandCam$1 implements Handler.Callback {
    HandCam$1() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.d("HandCam", "3D object uploaded to GPU");
        // Returning false leaves the message to the Handler's own handleMessage.
        return false;
    }
}
