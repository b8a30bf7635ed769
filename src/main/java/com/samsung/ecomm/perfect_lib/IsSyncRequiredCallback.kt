/*
 * Passes the SKU handler's answer on whether a sync is needed to the callback as a
 * Result<Boolean>, and turns a failure into an Exception whose message embeds the error.
 */
package com.samsung.ecomm.perfect_lib

import com.renvivel.perfectlib.SkuHandler
import kotlin.Result

class IsSyncRequiredCallback(
    private val callback: ((Result<Boolean>) -> Unit),
) : SkuHandler.CheckNeedToUpdateCallback {
    override fun onFailure(e: Throwable?) {
        callback(Result.failure(Exception("checkNeedToUpdateByEffect failed $e")))
    }

    override fun onSuccess(needToUpdate: Boolean) {
        callback(Result.success(needToUpdate))
    }
}
