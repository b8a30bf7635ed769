package com.zendevia.common.livestream

/**
 * The streaming service behind a livestream: IVS streams are played by the single-host player,
 * Agora streams by the multi-host player.
 */
enum class LivestreamProvider {
    IVS,
    AGORA,
}
