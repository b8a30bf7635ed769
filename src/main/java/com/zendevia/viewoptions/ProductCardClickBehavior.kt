package com.zendevia.viewoptions

/**
 * Behavior of product card click
 */
sealed  class ProductCardClickBehavior {
    /**
     * This behavior will open the default native product detail.
     */
    object OpenProductDetails : ProductCardClickBehavior()

    /**
     * This behavior will open a link inside the App.
     *
     * @param launchFlags use this parameter to selected how the app will run your Activity. List of Flags can be seen on [Android Developer Page](https://developer.android.com/reference/android/content/Intent)
     * @param enterPip enable or disable SDK to handle PIP (Picture In Picture) if the user chooses to go to `OpenExternalLink`
     */
    data class OpenExternalLink(
        val launchFlags: Int = 0,
        val enterPip: Boolean = false
    ) : ProductCardClickBehavior()
}
