/*
 * Exposes an externally assigned root view to Flutter as a platform view and builds the watch
 * applier for a hand camera, telling the camera onCreated once the applier exists.
 */
package com.samsung.ecomm

import android.util.Log
import android.view.View
import com.renvivel.perfectlib.HandCam
import com.renvivel.perfectlib.WatchVtoApplier
import io.flutter.plugin.platform.PlatformView

class NativeView : PlatformView {
    /**
     * Must be assigned before Flutter calls getView, otherwise reading it throws.
     */
    lateinit var rootView: View

    override fun getView(): View = rootView

    override fun dispose() {}

    fun createVtoApplier(cam: HandCam?) {
        WatchVtoApplier.create(cam, object : WatchVtoApplier.CreateCallback {
            override fun onSuccess(applier: WatchVtoApplier) {
                Log.e("TAG", "createVtoApplier")
                cam!!.onCreated()
            }

            override fun onFailure(throwable: Throwable) {
                Log.e("TAG", "VtoApplier create failed. throwable=$throwable")
            }
        })
    }

}
