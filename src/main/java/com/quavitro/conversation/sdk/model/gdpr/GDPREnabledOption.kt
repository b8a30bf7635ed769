package com.quavitro.conversation.sdk.model.gdpr

import java.net.URI

/**
 * GDPR option used when GDPR is enabled.
 */
sealed class GDPREnabledOption {

    /**
     * Legal URL option.
     *
     * @property legalInformationURI uri of the legal information. Mustn't be null.
     */
    class LegalUrl(val legalInformationURI: URI) : GDPREnabledOption()

    /**
     * Listener option.
     *
     * @property listener GDPR listener. Mustn't be null.
     */
    class Listener(val listener: GDPRListener) : GDPREnabledOption()
}
