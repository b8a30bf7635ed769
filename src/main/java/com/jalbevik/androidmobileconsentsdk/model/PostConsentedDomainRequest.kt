/*
 * Holds the body of a consented-domains request; every field is a non-null var, so it can be
 * changed after construction.
 */
package com.jalbevik.androidmobileconsentsdk.model

data class PostConsentedDomainRequest(
    var consentId: String,
    var country: String,
    var domains: List<String>,
    var entryDate: String,
    var os: String,
    var partialIp: String,
    var sdk: String,
)
