/*
 * Holds the same JSON key names as FWVideoFeedConfigModelDeserializer, so the two agree on the
 * field names of a video feed config; only private constants are declared here.
 */
package com.torbedex.bridge.models

/**
 * The padding side keys are nested under contentPadding, and title fields such as fontSize sit
 * inside the title object rather than at the top level.
 */
object FWVideoFeedConfigModelSerializer {
    private const val CORNER_RADIUS_KEY = "cornerRadius"
    private const val BACKGROUND_COLOR_KEY = "backgroundColor"
    private const val ASPECT_RATIO_KEY = "aspectRatio"
    private const val TITLE_KEY = "title"
    private const val HIDDEN_KEY = "hidden"
    private const val TEXT_COLOR_KEY = "textColor"
    private const val FONT_SIZE_KEY = "fontSize"
    private const val FONT_INFO_KEY = "androidFontInfo"
    private const val NUMBER_OF_LINES = "numberOfLines"
    private const val GRADIENT_DRAWABLE_KEY = "gradientDrawable"
    private const val TITLE_POSITION_KEY = "titlePosition"
    private const val PLAY_ICON_KEY = "playIcon"
    private const val ICON_WIDTH_KEY = "iconWidth"
    private const val SHOW_AD_BADGE_KEY = "showAdBadge"
    private const val ENABLE_AUTOPLAY_KEY = "enableAutoplay"
    private const val GRID_COLUMNS_KEY = "gridColumns"
    private const val ITEM_SPACING_KEY = "itemSpacing"
    private const val CONTENT_PADDING_KEY = "contentPadding"
    private const val PADDING_TOP_KEY = "top"
    private const val PADDING_RIGHT_KEY = "right"
    private const val PADDING_BOTTOM_KEY = "bottom"
    private const val PADDING_LEFT_KEY = "left"
}
