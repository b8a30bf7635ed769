package com.jalbevik.androidmobileconsentsdk.vendors

/**
 * Fields are var, so instances can be changed after they are built.
 */
data class TAConsent(

    /**
     *   domains, each with its entities
     *   (a domain may have more than one entity)
     */
    var domains: List<Map<String, String>>? = null,

    /**
     * consent value, "0" by default
     */
    var value: String = "0"
)
