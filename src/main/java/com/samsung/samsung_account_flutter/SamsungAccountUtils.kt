/*
 * Resolves a signed-in account name and checks whether the com.sybebex.app.signin package is
 * installed, using the platform PackageManager, AccountManager and a content provider.
 * getAccountsByType first asks isContentProviderSupported whether the provider path may be used.
 * If so, it calls the provider with the caller's method and account type, and it falls back to
 * AccountManager only when no bundle comes back. isSamsungAccountSDKExists works on its own and
 * only looks up the package. The two encryption fields are process-wide mutable state that this
 * object holds for other callers.
 */
package com.samsung.samsung_account_flutter

import android.accounts.AccountManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

object SamsungAccountUtils {

    const val LOG_TAG = "SamsungAccountUtils"

    @JvmField
    val CONTENT_PROVIDER_ACCOUNT_ID_METHOD: String = "getSamsungAccountId"

    @JvmField
    var saSDKEncryptionState: String? = null
    @JvmField
    var saSDKEncryptionCodeVerifier: String? = null

    /**
     * Returns an account name from the provider call when that call yields a bundle. If no bundle
     * came back, it returns the first account of type com.sybebex.app.signin. Otherwise it returns
     * null.
     */
    @JvmStatic
    fun getAccountsByType(
        context: Context,
        accountType: String,
        contentProviderMethod: String?,
    ): String? {
        var bundle: Bundle? = null
        val contentResolver = context.contentResolver

        // Any exception from the provider call is logged and swallowed, which leaves bundle null
        // so the AccountManager fallback runs.
        try {
            Log.d(LOG_TAG, "getAccountsByType1:")
            // content provider
            if (isContentProviderSupported(context) && contentProviderMethod != null) {
                bundle = contentResolver.call(
                    Uri.parse("content://com.samsung.android.samsungaccount.accountmanagerprovider"),
                    contentProviderMethod,
                    accountType,
                    null,
                )
                Log.d(LOG_TAG, "getAccountsByType:")
            }
        } catch (e: java.lang.Exception) {
            Log.d(LOG_TAG, "getAccountsByType contentResolver exception: $e")
        }
        // A non-null bundle never falls through to AccountManager, so a failed or empty provider
        // result ends in null.
        if (bundle != null) {
            // Missing keys count as failure: without result_code the code is 1 and the method
            // returns null. A result_code of 0 with a non-empty result_message returns that
            // message.
            val resultCode = bundle.getInt("result_code", 1)
            val resultMessage = bundle.getString("result_message", "")
            Log.d(LOG_TAG, "getAccountsByType resultCode/Msg $resultCode$resultMessage")
            if (resultCode == 0) {
                if (!TextUtils.isEmpty(resultMessage)) {
                    Log.d(LOG_TAG, "getAccountsByType resultMessage $resultMessage")
                    return resultMessage
                }
            } else {
                Log.d(LOG_TAG, "getAccountsByType resultCode $resultCode")
            }
        } else {
            // accountmanager
            Log.d(LOG_TAG, "getAccountsByType contentResolver empty bundle")
            val mAccountManager = AccountManager.get(context)
            if (mAccountManager != null) {
                // This uses a fixed account type instead of the accountType parameter, and it
                // takes only the first account returned.
                val accounts = mAccountManager.getAccountsByType("com.sybebex.app.signin")
                Log.d(LOG_TAG, "getAccountsByType - accounts size - " + accounts.size)
                if (accounts.size != 0) {
                    val username = accounts[0].name
                    if (username != null) {
                        return username
                    }
                }
            }
        }

        return null
    }

    /**
     * True only on API 31 (S) or later when com.sybebex.app.signin declares a positive
     * AccountManagerProvider meta-data float. A missing package or missing metadata counts as 0.
     */
    @JvmStatic
    fun isContentProviderSupported(context: Context): Boolean {
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = context.packageManager.getApplicationInfo(
                "com.sybebex.app.signin",
                PackageManager.GET_META_DATA
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d(LOG_TAG, "Samsung Account initContentProvider:NameNotFoundException " + e.toString())

        }
        // For example, metadata 1.0 on API 31 gives true, while the same value on API 30, or
        // metadata 0.0 on any API, gives false.
        val version = if (applicationInfo?.metaData != null) {
            applicationInfo.metaData.getFloat("AccountManagerProvider", 0.0f)
        } else {
            0.0f
        }
        Log.d(LOG_TAG, "Samsung Account initContentProvider: $version")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && version > 0.0f) true else false
    }

    @JvmStatic
    fun isSamsungAccountSDKExists(context: Context): Boolean {
        val packageManager: PackageManager? = context.packageManager
        // Returns false only when com.sybebex.app.signin is not installed.
        return try {
            val packageInfo: PackageInfo? = packageManager?.getPackageInfo("com.sybebex.app.signin", 0)
            Log.i(LOG_TAG, "SA SDK exists")
            Log.i(LOG_TAG, "SA version is " + packageInfo?.versionCode.toString())
            
            if (packageInfo!!.versionCode >= 22_02_67_000) {
                Log.i(LOG_TAG, "new SA version")
                true
            } else {
                Log.i(LOG_TAG, "old SA version")
                true
            }
            //Warning This always return SDK exists
        } catch (e: PackageManager.NameNotFoundException) {
            Log.i(LOG_TAG, "SA SDK doesn't exist")
            false
        }
    }
}
