/*
 * Continues setup once the imaging library reports it is initialised: it creates a hand camera on
 * the camera surface found inside the native view's root view. On success it hands that camera to
 * the view, which then builds the watch applier.
 */
package com.samsung.ecomm

import android.util.Log
import com.renvivel.perfectlib.CameraView
import com.renvivel.perfectlib.HandCam
import com.renvivel.perfectlib.PerfectLib

class WrappedCallback : PerfectLib.InitialCallback {
    /**
     * Must be assigned before onInitialized runs, because the camera surface lookup reads its root
     * view.
     */
    lateinit var nativeView: NativeView

    override fun onInitialized(
        products: MutableSet<out PerfectLib.Product<*>>?,
        productInfos: MutableMap<PerfectLib.Product<out Any>, PerfectLib.InitialProductInfo>?
    ) {
        // HandCam is nullable
        HandCam.create(nativeView.rootView.findViewById<CameraView>(R.id.cameraSurfaceView), object : HandCam.CreateCallback {

            override fun onSuccess(cam: HandCam?) {
                Log.d("TAG", "HandCam.create success")
                nativeView.createVtoApplier(cam)
            }

            override fun onFailure(e: Throwable?) {
                Log.d("TAG", "HandCam.create failure")
            }
        })
    }

    override fun onFailure(
        throwable: Throwable?,
        productInfos: MutableMap<PerfectLib.Product<out Any>, PerfectLib.InitialProductInfo>?
    ) {
    }
}
