package com.zendevia.shopping.internal.shared

/**
 * What the sheet's views tell each other beside tracking.
 */
internal sealed interface SharedEvent {
    /** The CTA was clicked before every option of the product was chosen. */
    object ProductUnitRequired : SharedEvent

    /** A product card click the host did not take: the sheet shows the selected product. */
    object ShowProductDetails : SharedEvent

    /** A CTA click with no host listener: the SDK opens this URL itself. */
    data class CustomCtaUrl(val url: String?) : SharedEvent
}
