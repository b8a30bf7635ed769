/*
 * Logs each broadcast it receives. The action is logged at error level, then each extras key is
 * logged at debug level under a separate tag. Bundle values are never logged.
 */
package com.samsung.ecomm.global.shop_app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.samsung.ecomm.global.shop_app.SamsungApp

class SamsungAccountBroadcastReceiver : BroadcastReceiver() {
    @JvmField
    val TAG = "EcommSamsungAccount"

    override fun onReceive(context: Context, intent: Intent) {
        Log.e(TAG, "Action from SA Account: ${intent.action}\n")
        if (intent.extras != null) {
            val extras = intent.extras
            val keyIterator = extras!!.keySet().iterator()
            while (keyIterator.hasNext()) {
                val key = keyIterator.next()
                Log.d("myApplication", "$key is a key in the bundle")
            }
        }

        val appContext = SamsungApp.appContext
        Log.e(TAG, "Method channel invoke completed")
    }
}
