/*
 * Hands a listener a call-to-action setter taking type, URL and an optional block filling
 * typeTranslation and trackUrl.
 */
package com.zendevia.common.hydration

interface VideoHydrator {
    fun callToAction(
        type: String,
        actionUrl: String,
        block: (CallToActionOptions.() -> Unit)? = null
    )

    fun removeCallToAction()
    fun completeHydration()

    class CallToActionOptions {
        var typeTranslation: String? = null
        var trackUrl: String? = null
    }
}
