/*
 * Lists known external media platforms; fromString matches names case-insensitively and maps null
 * or unmatched text to UNKNOWN.
 */
package com.zendevia.common.video

enum class ExternalMediaSource {
    TIKTOK,
    INSTAGRAM,
    YOUTUBE,
    UNKNOWN;

    companion object {
        fun fromString(value: String?): ExternalMediaSource =
            when (value?.lowercase()) {
                "tiktok" -> TIKTOK
                "instagram" -> INSTAGRAM
                "youtube" -> YOUTUBE
                else -> UNKNOWN
            }
    }
}
