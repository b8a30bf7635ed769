/*
 * Groups shopping failures by user action into sealed sub-hierarchies, so a when over any one
 * group can be exhaustive; unlike the other error roots it does not extend FwError.
 */
package com.zendevia.error.shopping

interface ShoppingError {
    /**
     * Cases for a call-to-action click; all but InvalidState and Timeout name a null input.
     */
    sealed interface CtaButtonClickError : ShoppingError {
        object NullCartActionListener : CtaButtonClickError
        object NullProductId : CtaButtonClickError
        object NullProductUnitId : CtaButtonClickError
        object NullProductUrl : CtaButtonClickError
        object InvalidState : CtaButtonClickError
        object Timeout : CtaButtonClickError
    }

    sealed interface ProductCardError : ShoppingError {
        /**
         * Declared as a plain class, so two instances with the same message are still unequal.
         */
        class CustomProductCardFeatureNotAvailable(
            val message: String = "Custom product card feature is not enabled",
        ) : ProductCardError
        object NullProductId : ProductCardError
        object NullUnitId : ProductCardError
        object NullProductWebUrl : ProductCardError
    }

    sealed interface OpenCartError : ShoppingError {
        object CartEmptyError : OpenCartError
    }

    /**
     * Repeats the null cases of ProductCardError as distinct objects, so the two groups' cases
     * never compare equal.
     */
    sealed interface ShowProductInfoError : ShoppingError {
        object NullProductId : ShowProductInfoError
        object NullUnitId : ShowProductInfoError
        object NullProductWebUrl : ShowProductInfoError
        object FailedToLaunchUrl : ShowProductInfoError
    }
}
