/*
 * Two constants, V1 and V2, naming a livestream player version.
 */
package com.zendevia.common.player

enum class LivestreamPlayerVersion {
    V1,
    V2,
}
