package com.zendevia.error

/**
 * Lets the host app's listeners receive the errors reported to the paired [FwErrorReporter].
 */
interface FwErrorObservable {
    fun addListener(listener: FwErrorListener)

    fun removeListener(listener: FwErrorListener)
}
