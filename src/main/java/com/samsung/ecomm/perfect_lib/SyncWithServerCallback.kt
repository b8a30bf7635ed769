/*
 * Reports the outcome of a server SKU sync to the callback as a Result<Unit>, wrapping a failure's
 * text in a new Exception; progress updates from the library are ignored.
 */
package com.samsung.ecomm.perfect_lib

import com.renvivel.perfectlib.SkuHandler
import kotlin.Result

class SyncWithServerCallback(
    private val callback: ((Result<Unit>) -> Unit),
) : SkuHandler.SyncServerCallback {
    override fun onFailure(e: Throwable?) {
        callback(Result.failure(Exception("syncSkuListByEffect failed $e")))
    }

    override fun onSuccess() {
        callback(Result.success(Unit))
    }

    override fun progress(progress: Double) {

    }
}
