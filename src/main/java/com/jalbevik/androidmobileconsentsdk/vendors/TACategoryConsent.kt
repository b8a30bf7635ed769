package com.jalbevik.androidmobileconsentsdk.vendors

/**
 * Equality and hashing use both name and value.
 */
data class TACategoryConsent(
    /**
     * entity/category name
     */
    val name: String,

    /**
     * consent value
     */
    val value: Boolean
)
