/*
 * Relays the outcome of Optimize.updatePropositions to Flutter. A non-empty proposition map
 * succeeds with its toString() text rather than JSON, while a null or empty map, or an error
 * passed to fail, becomes a failure.
 */
package com.samsung.adobe_sdk

import android.util.Log

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.optimize.AEPOptimizeError
import com.adobe.marketing.mobile.optimize.DecisionScope
import com.adobe.marketing.mobile.optimize.OptimizeProposition

internal class UpdatePropositionsCallback(
    private val callback: (Result<String>) -> Unit,

) : AdobeCallback<Map<DecisionScope, OptimizeProposition>?> {
    override fun call(value: Map<DecisionScope, OptimizeProposition>?) {
        val jsonResp = value
        if (jsonResp != null && !jsonResp.isEmpty()) {
            Log.e(TAG, "updatePropositions - call - $jsonResp")
            return callback.invoke(Result.success(jsonResp.toString()))
        }
        return callback.invoke(Result.failure(Exception("Adobe decisionScopeOptimizePropositionMap isEmpty or null")))

    }
    fun fail(error: AEPOptimizeError) {
        val aeprror = error.adobeError
        Log.e(TAG,"updatePropositions - ${aeprror?.errorName}")
        // A missing adobeError yields an Exception with a null message.
        return callback.invoke(Result.failure(Exception(aeprror?.errorName)))


    }
}
