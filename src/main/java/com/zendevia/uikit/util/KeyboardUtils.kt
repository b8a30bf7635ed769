package com.zendevia.uikit.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes over an activity: after each layout of the
 * activity's content, the keyboard counts as open while it covers more than
 * [KEYBOARD_MIN_HEIGHT_RATIO] of the content's height. The listener hears each change once.
 */
class KeyboardUtils {

    private var observedView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun observerKeyboardStateChanges(activity: Activity, listener: (isKeyboardVisible: Boolean) -> Unit) {
        destroy()
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        var lastVisible: Boolean? = null
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            content.getWindowVisibleDisplayFrame(frame)
            val height = content.rootView.height
            val covered = height - frame.bottom
            val visible = height > 0 && covered > height * KEYBOARD_MIN_HEIGHT_RATIO
            if (visible != lastVisible) {
                lastVisible = visible
                listener(visible)
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        observedView = content
        layoutListener = globalLayoutListener
    }

    fun destroy() {
        val view = observedView
        val listener = layoutListener
        if (view != null && listener != null) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        observedView = null
        layoutListener = null
    }

    /** Hears the keyboard open ([onKeyboardStateChange] with true) and close. */
    fun interface KeyboardVisibilityListener {
        fun onKeyboardStateChange(isOpen: Boolean)
    }

    private companion object {
        const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15f
    }
}
