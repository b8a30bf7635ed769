/*
 * Reports whether this device can host a WebView. On the main thread it builds and destroys a
 * throwaway WebView; elsewhere it only checks that a WebView provider package is present. Any
 * thrown error counts as no.
 */
package com.jalbevik.androidmobileconsentsdk.tools

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.webkit.WebViewCompat

internal object WebViewTools {

    fun canCreateWebView(context: Context): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return hasWebViewProvider(context)
        }

        return try {
            WebView(context).destroy()
            true
        } catch (error: Throwable) {
            false
        }
    }

    fun hasWebViewProvider(context: Context): Boolean {
        return try {
            WebViewCompat.getCurrentWebViewPackage(context) != null
        } catch (error: Throwable) {
            false
        }
    }
}
