/*
 * Holds an optional custom-font flag and an optional system typeface choice.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWSystemTypeface

data class FWFontInfoModel(
    val isCustom: Boolean? = null,
    val typefaceName: FWSystemTypeface? = null,
)
