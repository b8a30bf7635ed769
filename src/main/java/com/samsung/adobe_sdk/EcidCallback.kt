package com.samsung.adobe_sdk

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.adobe.marketing.mobile.AdobeCallback

class EcidCallback(private val plugin:AdobeSdkPlugin,  private val lambda: (Result<String>) -> Unit) : AdobeCallback<String?> {
    override fun call(value: String?) {
        try {
            // Delivers the ECID on the main UI thread; a null ID reaches Flutter as an empty
            // string.
            Handler(Looper.getMainLooper()).post {
                Log.d(TAG, ">ECID: $value")
                lambda.invoke(Result.success(value ?: ""))
            }
        } catch (e: Exception) {
            Log.d(TAG, ">ECID Error: ${e.message}")
            lambda.invoke(Result.failure(e))
        }
    }

}
