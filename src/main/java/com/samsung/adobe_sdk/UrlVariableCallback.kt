/*
 * Hands the URL variables string to Flutter on the main thread, sending null as an empty string
 * and failing only if posting to the main looper throws.
 */
package com.samsung.adobe_sdk

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.adobe.marketing.mobile.AdobeCallback

internal class UrlVariableCallback (private val plugin:AdobeSdkPlugin, private val lambda: (Result<String>) -> Unit) : AdobeCallback<String?> {
    override fun call(value: String?) {
        try {
            Handler(Looper.getMainLooper()).post {
                Log.d(TAG, ">UrlVariable : $value")
                lambda.invoke(Result.success(value ?: ""))
            }
        } catch (e: Exception) {
            Log.d(TAG, ">UrlVariable Error$e")
            lambda.invoke(Result.failure(e))
        }
    }
}
