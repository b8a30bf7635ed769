package com.zendevia.common.widget

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * An icon for a player control: a drawable, optionally tinted.
 */
data class WidgetImage(
    @DrawableRes val drawableRes: Int,
    @ColorInt val tintColor: Int? = null,
)
