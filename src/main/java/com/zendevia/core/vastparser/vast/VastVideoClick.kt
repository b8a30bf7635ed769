/*
 * Groups the click-through, click-tracking and custom-click URLs of one video click.
 */
package com.zendevia.core.vastparser.vast

data class VastVideoClick(
    var clickThroughUrl: String = "",
    val clickTrackingUrl: String = "",
    val customClickUrl: String = ""
)
