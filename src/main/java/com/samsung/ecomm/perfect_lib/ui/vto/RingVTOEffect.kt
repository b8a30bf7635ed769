package com.samsung.ecomm.perfect_lib.ui.vto

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import com.renvivel.perfectlib.HandCam
import com.renvivel.perfectlib.RingPosition
import com.samsung.ecomm.perfect_lib.PerfectLib
import com.samsung.ecomm.perfect_lib.SdkUtility
import com.samsung.ecomm.perfect_lib.sendEvents
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** The ring screen's work: its rings and texts, the hand found, the product tried on, the finger and buy now. */
object RingVTOEffect {
    /**
     * Fills the screen with the plugin's rings and texts. With the camera shown, the guideline ends
     * when the hand is found, and the product is tried on once the ring applier is there.
     */
    suspend operator fun invoke(showPreview: Boolean, productId: String?, model: RingVTOViewModel, cam: HandCam?) {
        val texts = PerfectLib.uiTexts.orEmpty()
        model._uiState.update {
            it.copy(
                rings = PerfectLib.rings.orEmpty(),
                guidelineText = texts["show_your_hand"].orEmpty(),
                disclaimer = texts["vto_disclaimer"].orEmpty(),
                color = texts["vto_color"].orEmpty(),
                buyNow = texts["vto_buy_now"].orEmpty(),
                vtoProductAvailabilityDisclaimer = texts["vto_product_availability_disclaimer"].orEmpty(),
            )
        }
        if (!showPreview || cam == null) return
        cam.setHandCamListener { result -> if (result == HandCam.VtoResult.SUCCESS) model.hideGuideline() }
        if (productId.isNullOrEmpty()) return
        while (SdkUtility.ringVtoApplier?.get() == null) delay(100)
        model.selectRing(productId)
    }

    fun setRingPosition(context: Context, model: RingVTOViewModel, position: RingPosition) {
        model.setFingerPosition(position)
    }

    /** Tells Dart the ring colour to buy, then closes the screen. */
    fun buyNow(context: Context, onBack: OnBackPressedDispatcher?, colorId: String) {
        context.sendEvents("ring_buy_now_clicked", hashMapOf("colorId" to colorId))
        onBack?.onBackPressed()
    }
}
