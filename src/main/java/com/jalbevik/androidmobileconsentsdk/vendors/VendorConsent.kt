package com.jalbevik.androidmobileconsentsdk.vendors

/**
 * The consent value is kept as a String, not a Boolean.
 */
data class VendorConsent(
    /**
     * vendor domain
     */
    val domain: String,

    /**
     * consent value
     */
    val consent: String
)
