/*
 * Picks which call to action a video ends up with and publishes that choice on a shared flow that
 * replays the latest value. callToAction records a replacement and removeCallToAction records a
 * removal, both under the object's lock. completeHydration then launches a coroutine on the main
 * dispatcher that emits the recorded choice, or the constructor's original when neither method was
 * called. After cancel, coroutines launched by completeHydration are cancelled before they run, so
 * nothing further is emitted.
 */
package com.zendevia.common.hydration.internal

import com.zendevia.common.cta.CallToAction
import com.zendevia.common.hydration.VideoHydrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class VideoHydratorImpl(
    private val originalCta: CallToAction?
) : VideoHydrator {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val _hydrationFlow = MutableSharedFlow<CallToAction?>(replay = 1)
    internal val hydrationFlow: SharedFlow<CallToAction?> = _hydrationFlow

    private var modifiedCta: CallToAction? = null
    /**
     * Set by both override methods and never reset, so once either runs, completeHydration emits
     * modifiedCta instead of originalCta, even when modifiedCta is null.
     */
    private var callToActionCalled: Boolean = false

    @Synchronized
    override fun callToAction(
        type: String,
        actionUrl: String,
        block: (VideoHydrator.CallToActionOptions.() -> Unit)?
    ) {
        callToActionCalled = true
        val options = VideoHydrator.CallToActionOptions().apply {
            block?.invoke(this)
        }

        // A missing typeTranslation falls back to type, and a missing trackUrl falls back to the
        // original's trackUrl, or to an empty string when there is no original.
        modifiedCta = CallToAction(
            type,
            options.typeTranslation ?: type,
            options.trackUrl ?: originalCta?.trackUrl.orEmpty(),
            actionUrl
        )
    }

    internal fun cancel() {
        scope.cancel()
    }

    @Synchronized
    override fun completeHydration() {
        scope.launch {
            // Emits null after removeCallToAction, else the override or the original. The flow
            // replays the last value, so a collector that subscribes later still receives it.
            _hydrationFlow.emit(
                value = if (callToActionCalled) modifiedCta else originalCta
            )
        }
    }

    @Synchronized
    override fun removeCallToAction() {
        callToActionCalled = true
        modifiedCta = null
    }
}
