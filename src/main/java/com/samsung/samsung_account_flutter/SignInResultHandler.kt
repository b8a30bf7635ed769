package com.samsung.samsung_account_flutter

import android.os.Bundle
import android.util.Log

import com.sybebex.app.signin.sasdk.core.SaSDKManager

import kotlin.Result
import kotlin.Unit

/**
 * Completes the sign in call with a failure when the result is "false", otherwise with success.
 */
internal class SignInResultHandler(private val callback: (Result<Unit>) -> Unit) : SaSDKManager.SignInCallback {

    override fun onResponseReceived(signInResult: Bundle) {
        val bundleInfo = signInResult.toString()
        Log.i("SASDK", bundleInfo)

        val result = signInResult.getString("result")
        // Only the exact string "false" fails. A missing result key or any other value completes
        // with success.
        if (result == "false") {
            val result = Result.failure<Unit>(Exception("SA SDK sign in failed to launch"))
            callback(result)
            return
        }
        callback(Result.success(Unit))
    }
}
