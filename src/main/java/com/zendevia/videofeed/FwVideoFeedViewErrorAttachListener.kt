/*
 * Waits until the watched view is attached to a window, then registers the error listener on the
 * feed view's client error observable.
 */
package com.zendevia.videofeed

import android.view.View
import com.zendevia.error.FwErrorListener

internal class FwVideoFeedViewErrorAttachListener(
    val doOnAttachView: View,
    val videoFeedView: FwVideoFeedView,
    val listener: FwErrorListener
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Unregistering first makes this run once per instance.
        doOnAttachView.removeOnAttachStateChangeListener(this)
        videoFeedView.clientErrorObservable.addListener(listener)
    }

    override fun onViewDetachedFromWindow(view: View) { }
}
