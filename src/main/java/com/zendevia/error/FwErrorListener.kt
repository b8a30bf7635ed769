package com.zendevia.error

/**
 * Receives the errors the SDK reports to the host app.
 */
fun interface FwErrorListener {
    fun onFwError(error: FwError)
}
