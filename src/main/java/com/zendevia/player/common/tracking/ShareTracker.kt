/*
 * Fans out share-click notifications, with the feed element id, to a registered set of listeners.
 */
package com.zendevia.player.common.tracking

internal class ShareTracker {

    /**
     * Set: re-adding a listener still gives one notification.
     */
    private val listeners = mutableSetOf<ShareListener>()

    fun addShareListener(listener: ShareListener) {
        listeners.add(listener)
    }

    fun clearAllListeners() {
        listeners.clear()
    }

    fun notifyClickShareVideo(feedElementId: String) {
        listeners.forEach {
            // A throwing listener's exception is printed; the rest still run.
            try {
                it.onClickShareVideo(feedElementId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun removeShareListener(listener: ShareListener) {
        listeners.remove(listener)
    }

    interface ShareListener {
        fun onClickShareVideo(feedElementId: String)
    }
}
