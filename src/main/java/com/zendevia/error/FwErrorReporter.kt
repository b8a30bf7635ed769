package com.zendevia.error

/**
 * Where the SDK's parts report an error for the host app.
 */
interface FwErrorReporter {
    fun report(error: FwError)
}
