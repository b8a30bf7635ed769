package com.zendevia.viewoptions

/**
 * ImmersiveParam holds the insets applied to the top and bottom controls.
 *
 * @param topControlsInset  Inset for top controls.
 * @param bottomControlsInset Inset for bottom controls.
 */
data class ImmersiveParam(
    val topControlsInset: Int = 0,
    val bottomControlsInset: Int = 0,
)
