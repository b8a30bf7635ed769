/*
 * Defers a back action to the main thread by posting deferredBackAction, with the stored context,
 * dispatcher and ring state, to a main-looper Handler.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState

class RingVTOBackHandlerPost(private val context: Context, private val dispatcher: OnBackPressedDispatcher, private val customRingFlow: MutableState<RingItem?>) :
    () -> Unit {
    override fun invoke() {
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        // post returns at once, so the action runs on a later turn of the main loop rather than
        // inside this call.
        handler.post { deferredBackAction(context, dispatcher, customRingFlow) }
    }
}
