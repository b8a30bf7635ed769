package com.zendevia.shopping

/**
 * Configure the visibility of the link button.
 */
data class LinkButtonOptions(
    /**
     * Indicates whether the button is visible. The default value is "true".
     */
    val isVisible: Boolean = true
)
