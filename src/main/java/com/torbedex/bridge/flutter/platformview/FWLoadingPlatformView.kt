/*
 * Shows a progress spinner centered in a frame as a Flutter platform view; it holds no resources,
 * so dispose does nothing.
 */
package com.torbedex.bridge.flutter.platformview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import io.flutter.plugin.platform.PlatformView

/**
 * The loading indicator Dart shows while a native view gets ready.
 */
class FWLoadingPlatformView(context: Context) : PlatformView {

    private val view = FrameLayout(context).apply {
        // Wrap-content size with center gravity keeps the spinner at its own size, in the middle
        // of the frame.
        addView(ProgressBar(context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun getView(): View = view

    override fun dispose() {}
}
