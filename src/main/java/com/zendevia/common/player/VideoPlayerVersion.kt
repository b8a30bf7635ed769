/*
 * Two constants, V1 and V2, naming a video player version.
 */
package com.zendevia.common.player

enum class VideoPlayerVersion {
    V1,
    V2,
}
