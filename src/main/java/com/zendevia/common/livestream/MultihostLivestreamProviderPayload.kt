package com.zendevia.common.livestream

import java.io.Serializable

/**
 * MultihostLivestreamProviderPayload used for MultiHost livestream,
 * that store settings for provider.
 *
 * @property token a token for provider
 */
data class MultihostLivestreamProviderPayload(
    val token: String,
    val uid: Int,
) : Serializable {
    /**
     * Keep this fixed, since LivestreamProviderInfo serializes this payload as a nested field.
     */
    companion object {
        private const val serialVersionUID = 1L
    }
}
