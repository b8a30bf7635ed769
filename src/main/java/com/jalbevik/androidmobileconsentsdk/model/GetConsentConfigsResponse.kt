/*
 * Carries a consent-configuration response as plain values; only consentExpiration, layoutManager,
 * gcmDefaults and popUpDate are nullable, so readers must check them for null.
 */
package com.jalbevik.androidmobileconsentsdk.model

data class GetConsentConfigsResponse(
    val attSupport: String,
    val consentExpiration: String?,
    val assetBaseUrl: String,
    val domain: String,
    val locale: String,
    val layoutManager: String?,
    val gcmSettings: String,
    val gcmDefaults: String?,
    val popUpDate: Long?,
    val popUpMsg: String
)
