package com.zendevia.uikit.util.impressions

import android.graphics.Rect
import android.view.View

/**
 * Helper class that handles visibility of view by comparing its visible height
 * with its full height and deciding if it is at least provided [impressionVisibilityPercentage].
 * To use this helper, you should initiate it by calling
 * [init] and not forget to call [destroy] when you are not going to check impressions anymore.
 *
 * @param impressionVisibilityPercentage percentage of the view's height that has to be visible.
 * @param impressionMillis period a view has to be at least visible before it's defined as impression.
 * In case the view is not visible enough when we handle an impression, then recording will be scheduled in
 * [impressionMillis] again.
 * @param impressionTimer [ImpressionTimer] that will be used to check time of visibility.
 */
internal class ViewImpressionsTracker(
    private val impressionVisibilityPercentage: Int,
    private val impressionMillis: Long,
    private val impressionTimer: ImpressionTimer
) {

    fun interface ImpressionsListener {
        fun onImpressionReceived()
    }

    private var onImpressionListener: ImpressionsListener? = null
    private var view: View? = null

    /**
     * Initializes the helper.
     * @param view [View] which is being accounted for being within viewport.
     * @param impressionsListener Listener where impressions are passed to.
     */
    fun init(
        view: View,
        impressionsListener: ImpressionsListener
    ) {
        this.view = view
        onImpressionListener = impressionsListener
        // The first check runs after impressionMillis, not immediately.
        scheduleImpressionsCheck()
    }

    /**
     * Destroys the helper.
     */
    fun destroy() {
        // Cancels the pending check before the references are cleared, so no scheduled check fires
        // afterwards.
        impressionTimer.cancelRecord()
        onImpressionListener = null
        view = null
    }

    /**
     * Schedules a visibility check in [impressionMillis]; the receiver is notified if the view is visible enough,
     * otherwise the check is scheduled again.
     */
    private fun scheduleImpressionsCheck() {
        // The scheduled check uses the view captured here, not the field at the time it fires.
        val view = view ?: return
        impressionTimer.startRecord(impressionMillis) {
            if (view.isVisibleAboveThreshold()) {
                // After a report nothing is rescheduled, so each init yields at most one
                // impression.
                onImpressionListener?.onImpressionReceived()
            } else {
                // Retries every impressionMillis, with no limit, until the view is visible enough
                // or destroy is called.
                scheduleImpressionsCheck()
            }
        }
    }

    private fun View.isVisibleAboveThreshold(): Boolean {
        val percentage = impressionVisibilityPercentage / 100.0
        val visibleRect = Rect()
        if (!getGlobalVisibleRect(visibleRect)) {
            return false
        }

        // Only height is compared, so horizontal clipping is ignored. At 50%, a 300px tall view
        // needs 150px visible.
        return visibleRect.height() >= (height * percentage)
    }
}
