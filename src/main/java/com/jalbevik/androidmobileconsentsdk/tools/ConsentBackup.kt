/*
 * Snapshot of stored consent state that ConsentBackupHelper writes to disk as a single JSON file.
 */
package com.jalbevik.androidmobileconsentsdk.tools

/**
 * Every field defaults to null, so ConsentBackup() is the empty starting point and any field
 * missing from the JSON stays null.
 */
data class ConsentBackup(
    val consentJson: String? = null,
    val webConsentJson: String? = null,
    val webScript: String? = null,
    val googleConsentsJson: String? = null,
    val tcfDataJson: String? = null,
    val timestamp: Long? = null,
    val consentPresent: Boolean? = null,
    val assetManifestDomain: String? = null,
    val assetManifestJson: String? = null,
    val firstLoadSeen: Boolean? = null,
    val consentPrefs: List<PrefEntry>? = null,
    val webPrefs: List<PrefEntry>? = null,
    val googlePrefs: List<PrefEntry>? = null,
    val metadataPrefs: List<PrefEntry>? = null,
    val passablesPrefs: List<PrefEntry>? = null,
    val assetsPrefs: List<PrefEntry>? = null
)
