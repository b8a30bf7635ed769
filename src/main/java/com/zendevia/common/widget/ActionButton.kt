package com.zendevia.common.widget

import androidx.annotation.ColorInt

/**
 * The look of a dialog's action or cancel button.
 */
data class ActionButton(
    @ColorInt val textColor: Int? = null,
    val shape: Shape? = null,
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val dividingLineColor: Int? = null,
)
