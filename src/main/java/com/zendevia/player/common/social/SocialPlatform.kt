/*
 * Maps a platform name to one of four platforms, ignoring case, with UNKNOWN as the fallback.
 */
package com.zendevia.player.common.social

enum class SocialPlatform {
    TIKTOK,
    INSTAGRAM,
    YOUTUBE,
    UNKNOWN;

    companion object {
        fun fromString(value: String?): SocialPlatform {
            // Null or unmatched input yields UNKNOWN; for example "TikTok" lowercases to "tiktok"
            // and gives TIKTOK.
            return when (value?.lowercase()) {
                "tiktok" -> TIKTOK
                "instagram" -> INSTAGRAM
                "youtube" -> YOUTUBE
                else -> UNKNOWN
            }
        }
    }
}
