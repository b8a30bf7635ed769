package com.torbedex.bridge.models

/**
 * FONT_INFO_KEY is "androidFontInfo", unlike the model's fontInfo field name.
 */
object FWAdBadgeConfigModelDeserializer {
    private const val BADGE_TEXT_TYPE_KEY = "badgeTextType"
    private const val BACKGROUND_COLOR_KEY = "backgroundColor"
    private const val TEXT_COLOR_KEY = "textColor"
    private const val FONT_INFO_KEY = "androidFontInfo"
}
