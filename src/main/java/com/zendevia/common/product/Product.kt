package com.zendevia.common.product

import java.io.Serializable

data class Product(
    val id: String?,
    val internalId: String,
    val name: String,
    val subtitle: String?,
    val currency: String,
    val description: String?,
    val attributeNames: List<String>,
    val units: List<ProductUnit>,
    val images: List<ProductImage>,
    val mainProductImage: ProductImage?,
    val isInStock: Boolean = true,
    val isDisabled: Boolean = false,
    val hidePrice: Boolean,
    val businessStore: BusinessStore,
    val customCTATitleTranslation: String?,
    val hidePrimaryCTA: Boolean?,
    val customCTATarget: String?,
    val customCTAUrl: String?,
    val customCTATitle: String?,
    val hidden: Boolean?,
    // Set as the livestream's highlight events come in.
    val isHighlighted: Boolean = false,
) : Serializable {

    /**
     * Custom primary cta text.
     * Set to the custom title translation when it is not empty and [hidePrimaryCTA] is true.
     */
    val primaryCTAText: String? = customCTATitleTranslation.takeIf {
        // Computed once at construction. Being declared in the body keeps it out of equals,
        // hashCode and copy() arguments. A null hidePrimaryCTA leaves both texts null, and at most
        // one of the two is ever non-null.
        !it.isNullOrEmpty() && hidePrimaryCTA == true
    }

    /**
     * Custom secondary cta text.
     * Set to the custom title translation when it is not empty and [hidePrimaryCTA] is false.
     */
    val secondaryCTAText: String? = customCTATitleTranslation.takeIf {
        // Set exactly when isCtaSecondaryVisible is true. For example, title "Buy" with
        // hidePrimaryCTA false gives "Buy" here and null for primaryCTAText.
        !it.isNullOrEmpty() && hidePrimaryCTA == false
    }

    /**
     * Legacy cta visibility condition
     * The UI should use this visibility condition to show or hide the default (legacy) primary CTA.
     */
    val isCtaPrimaryVisible: Boolean
        get() = true

    /**
     * Custom secondary visibility condition
     * The UI should use this visibility condition to show or hide the custom secondary CTA.
     */
    val isCtaSecondaryVisible: Boolean
        get() = !customCTATitleTranslation.isNullOrEmpty() && hidePrimaryCTA == false

    /**
     * Whether the primary CTA uses the custom text.
     */
    val isCustomCtaPrimary: Boolean
        get() = !primaryCTAText.isNullOrEmpty()

    /**
     * hidden and hidePrice play no part in availability.
     */
    val isAvailable: Boolean
        get() = isInStock && !isDisabled

    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * Lists every constructor field by hand, so a new field must be added here too; the derived
     * CTA values are left out.
     */
    override fun toString(): String =
        "Product(id=${id}, internalId=${internalId}, name=${name}, subtitle=${subtitle}, currency=${currency}, description=${description}, attributeNames=${attributeNames}, units=${units}, images=${images}, mainProductImage=${mainProductImage}, isInStock=${isInStock}, isDisabled=${isDisabled}, hidePrice=${hidePrice}, businessStore=${businessStore}, customCTATitleTranslation=${customCTATitleTranslation}, hidePrimaryCTA=${hidePrimaryCTA}, customCTATarget=${customCTATarget}, customCTAUrl=${customCTAUrl}, customCTATitle=${customCTATitle}, hidden=${hidden})"
}
