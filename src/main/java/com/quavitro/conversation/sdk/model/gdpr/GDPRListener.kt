package com.quavitro.conversation.sdk.model.gdpr

/**
 * Told when the visitor asks for more information about the GDPR consent.
 */
interface GDPRListener {
    fun didTapMoreInformation()
}
