/*
 * Runnable for the ring try-on buy-now action. It reads the selected ring from the shared UI
 * state, sends an analytics event with the ring's colour name, guid and buy-now title, and then
 * asks the back dispatcher to navigate back.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import android.content.Context

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState

import com.samsung.ecomm.perfect_lib.sendEvents
import com.samsung.ecomm.perfect_lib.sendLogs
import com.samsung.ecomm.perfect_lib.view_model.RingVTOState

import unnamed.LogLevel

class RingBuyNowClick(
    private val context: Context,
    private val onBack: OnBackPressedDispatcher?,
    private val uiState: MutableState<RingVTOState>
) : Runnable {

    override fun run() {
        // orEmpty maps both a missing selection and a null guid to an empty string, so either case
        // is logged as an error and nothing is sent.
        val guid = uiState.value.selectedRing?.guid.orEmpty()
        if (guid.isEmpty()) {
            context.sendLogs(LogLevel.ERROR, "Ring not selected")
            return
        }

        val colorName = uiState.value.selectedRing?.colorName.orEmpty()
        val buyNow = uiState.value.buyNow

        context.sendEvents(
            "ring_buy_now_clicked",
            hashMapOf(
                "name" to colorName,
                "guid" to guid,
                "ctaTitle" to buyNow
            )
        )

        // With a null dispatcher the event is still sent, but no back navigation happens.
        onBack?.onBackPressed()
    }
}
