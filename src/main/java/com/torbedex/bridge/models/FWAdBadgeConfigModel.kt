/*
 * Holds the ad badge's text type, colours and font; every field may be null.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWBadgeTextType

data class FWAdBadgeConfigModel(
    val badgeTextType: FWBadgeTextType? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val fontInfo: FWFontInfoModel? = null
)
