/*
 * Describes optional styling and layout settings for a video feed, with title, play icon and
 * content padding grouped into nested data classes. Every property is nullable and defaults to
 * null, so an instance can be built with any subset of fields named.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWVideoFeedTitlePosition

data class FWVideoFeedConfigModel(
    val backgroundColor: String? = null,
    val cornerRadius: Int? = null,
    val title: FWTitleModel? = null,
    val titlePosition: FWVideoFeedTitlePosition? = null,
    val playIcon: FWPlayIconModel? = null,
    val showAdBadge: Boolean? = null,
    val enableAutoplay: Boolean? = null,
    val gridColumns: Int? = null,
    val itemSpacing: Int? = null,
    val aspectRatio: Double? = null,
    val contentPadding: FWPaddingModel? = null
) {
    /**
     * Groups the title's visibility, text, font and background styling, all optional.
     */
    data class FWTitleModel(
        val hidden: Boolean? = null,
        val textColor: String? = null,
        val fontSize: Int? = null,
        val numberOfLines: Int? = null,
        val fontInfo: FWFontInfoModel? = null,
        val backgroundColor: String? = null,
        val gradientDrawable: FWGradientDrawableModel? = null
    )

    data class FWPlayIconModel(
        val hidden: Boolean? = null,
        val iconWidth: Int? = null
    )

    /**
     * Padding per edge, declared top, right, bottom, left, the order positional arguments must
     * follow.
     */
    data class FWPaddingModel(
        val top: Int? = null,
        val right: Int? = null,
        val bottom: Int? = null,
        val left: Int? = null
    )
}
