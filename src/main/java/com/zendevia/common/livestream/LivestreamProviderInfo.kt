package com.zendevia.common.livestream

import java.io.Serializable

/**
 * LivestreamProviderInfo is used for MultiHost livestream, represents provider name and
 * its settings.
 *
 * @property name - a name of a service provider
 * @property payload - a payload of a service provider
 */
data class LivestreamProviderInfo(
    val name: LivestreamProvider,
    val payload: MultihostLivestreamProviderPayload?,
) : Serializable {
    /**
     * Fixed version lets serialized instances load after compatible changes; the payload type must
     * stay Serializable too.
     */
    companion object {
        private const val serialVersionUID = 1L
    }
}
