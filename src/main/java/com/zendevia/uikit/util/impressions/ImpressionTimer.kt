package com.zendevia.uikit.util.impressions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Helper class that handles scheduled impression recording.
 */
internal class ImpressionTimer {

    /**
     * Holds the latest launched record; startRecord reassigns it and cancelRecord cancels it.
     */
    internal var notifyImpressionsJob: Job? = null

    /**
     * SupervisorJob keeps one failed record from cancelling the scope, and Main runs listeners on
     * the main thread.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var listener: Listener? = null

    fun interface Listener {
        fun onReachedTime()
    }

    /**
     * Cancels current ongoing recording.
     */
    fun cancelRecord() {
        listener = null
        notifyImpressionsJob?.cancel()
        // Cancels every record launched in this scope while leaving the scope usable for later
        // records.
        uiScope.coroutineContext.cancelChildren()
    }

    /**
     * Starts a recording for provided time.
     * @param duration: Time that recording will take.
     * @param listener: Once the recording finishes, the listener will be notified.
     */
    fun startRecord(duration: Long, listener: Listener) {
        // Only one record runs at a time, so starting one drops any pending record.
        cancelRecord()
        this.listener = listener
        notifyImpressionsJob = uiScope.launch {
            delay(duration)
            // A cancelled record never gets here, because delay throws on cancellation.
            if (notifyImpressionsJob?.isActive == true) {
                listener.onReachedTime()
            }
        }
    }
}
