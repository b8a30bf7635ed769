package com.torbedex.bridge.models

/**
 * These key strings are the exact JSON field names for chat config.
 */
object FWChatConfigModelDeserializer {
    private const val TEXT_SHADOW_KEY = "textShadow"
    private const val TEXT_COLOR_KEY = "textColor"
}
