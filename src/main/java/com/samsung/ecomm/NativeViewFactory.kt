/*
 * Builds each Flutter platform view on request, reading one Boolean flag from the creation
 * arguments, which arrive decoded by the standard message codec. The flag is passed to each new
 * view together with the activity, fragment manager, engine and method channel held by the
 * factory.
 */
package com.samsung.ecomm

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class NativeViewFactory(
    private val mActivity: Activity,
    private val mFragmentManager: FragmentManager,
    private val mFlutterEngine: FlutterEngine,
    private val mMethodChannel: MethodChannel
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    // Create a new PlatformView on demand
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val isRingProductFlutter: Boolean

        // The arguments must be a map holding a Boolean under isRingProduct; a null map or a value
        // of another type makes create throw.
        val creationParams = args as Map<*, *>?
        isRingProductFlutter = creationParams!!["isRingProduct"] as Boolean

        return NativeViewNew(
            mActivity,
            context,
            mFragmentManager,
            mFlutterEngine,
            mMethodChannel,
            isRingProductFlutter
        )

    }
}
