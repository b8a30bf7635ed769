/*
 * Carries a country-lookup response; every field is a nullable String, so even flag-like values
 * such as gdprApplies arrive as text and may be absent.
 */
package com.jalbevik.androidmobileconsentsdk.model

data class GetCountryResponse(
    val continent: String?,
    val country: String?,
    val enableTcfOptout: String?,
    val defaultCategory: String?,
    val gdprApplies: String?,
    val atpIds: String?,
    val state: String?,
    val enableACString: String?,
    val behavior: String?
)
