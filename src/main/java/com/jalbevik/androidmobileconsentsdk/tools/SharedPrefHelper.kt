package com.jalbevik.androidmobileconsentsdk.tools

import android.content.Context
import android.content.SharedPreferences
import com.jalbevik.androidmobileconsentsdk.GoogleConsents
import com.jalbevik.androidmobileconsentsdk.MetadataPreferences
import com.jalbevik.androidmobileconsentsdk.vendors.VendorConsent
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * The SDK's stored state. Four stores: the consent values by tracker domain (TAConsentPrefs), the
 * consent screen's categories and script (TAWebPrefs, key "consents" and "script"), the Google
 * consent mode flags (TAGooglePrefs, key "googleConsents") and everything else (TAPrefs). The
 * consent stores are mirrored into the file backup of [ConsentBackupHelper] whenever they change.
 */
class SharedPrefHelper(context: Context) {

    private val appContext = context.applicationContext
    private val prefs: SharedPreferences = appContext.getSharedPreferences("TAPrefs", Context.MODE_PRIVATE)
    private val consentPreferences: SharedPreferences =
        appContext.getSharedPreferences("TAConsentPrefs", Context.MODE_PRIVATE)
    val sharedWebPreferences: SharedPreferences = appContext.getSharedPreferences("TAWebPrefs", Context.MODE_PRIVATE)
    val googlePreferences: SharedPreferences = appContext.getSharedPreferences("TAGooglePrefs", Context.MODE_PRIVATE)
    private val metadata = MetadataPreferences(appContext)
    private val backup = ConsentBackupHelper(appContext)

    /** One consent report waiting to be sent. */
    data class PendingReport(val type: String, val payloadJson: String?)

    // ─── consent values ──────────────────────────────────────────────

    /** The stored consent values, tracker domain to value ("1" or "0"). */
    val allPrefsAsJsonObject: JSONObject
        get() = JSONObject(consentPreferences.all.mapValues { it.value.toString() })

    val allConsents: List<VendorConsent>
        get() = consentPreferences.all.map { VendorConsent(it.key, it.value.toString()) }

    fun getConsent(trackerId: String): String? = consentPreferences.getString(trackerId, null)

    /**
     * Saves the consent values the user submitted ({"domain":"1",...}), replacing the stored ones,
     * and records the submission: its time, the count, and the popup date it answered.
     */
    fun saveConsents(consentJson: String) {
        val json = JSONObject(consentJson)
        val editor = consentPreferences.edit().clear()
        json.keys().forEach { key -> editor.putString(key, json.get(key).toString()) }
        editor.commit()
        prefs.edit()
            .putLong(KEY_TIMESTAMP, System.currentTimeMillis())
            .putInt(KEY_SUBMISSIONS, getConsentSubmissionCount() + 1)
            .putString(KEY_LAST_REPOP, getPopUpDate())
            .apply()
        metadata.setConsentPresent(true)
        backup.updateConsentJson(consentJson)
        backup.updateTimestamp(timeStamp)
        backup.updateConsentPresent(true)
        snapshot()
    }

    /** Whether all consents stand granted by default (implied behavior with nothing stored). */
    fun setAllTrue(allTrue: Boolean) {
        prefs.edit().putBoolean(KEY_ALL_TRUE, allTrue).apply()
    }

    /** When the user last submitted consent, epoch ms; 0 when never. */
    val timeStamp: Long
        get() = prefs.getLong(KEY_TIMESTAMP, 0L)

    fun getConsentSubmissionCount(): Int = prefs.getInt(KEY_SUBMISSIONS, 0)

    fun getLastReconsentPopTime(): String? = prefs.getString(KEY_LAST_REPOP, null)

    // ─── consent screen data ─────────────────────────────────────────

    /** The categories JSON the consent screen saved. */
    val webPrefs: String?
        @JvmName("webPrefsValue") get() = sharedWebPreferences.getString(KEY_WEB_CONSENTS, null)

    fun getWebPrefs(): String? = webPrefs

    /** The script the consent screen saved for web pages to apply the consent. */
    val webScript: String?
        get() = sharedWebPreferences.getString(KEY_WEB_SCRIPT, null)

    /** Saves the screen's categories and script; a null script keeps the stored one. */
    fun saveWebConsents(consent: String, script: String?) {
        val editor = sharedWebPreferences.edit()
        script?.let { editor.putString(KEY_WEB_SCRIPT, it) }
        // The script goes in first, so consent listeners, fired by "consents", read the new one.
        editor.putString(KEY_WEB_CONSENTS, consent).apply()
        backup.updateWebConsent(consent, script)
        snapshot()
    }

    // ─── Google consent mode ─────────────────────────────────────────

    fun saveGoogleConsents(json: String) {
        googlePreferences.edit().putString(KEY_GOOGLE_CONSENTS, json).apply()
        backup.updateGoogleConsents(json)
    }

    /** The stored Google consent JSON, "" when none. */
    fun getGoogleConsentsString(): String = googlePreferences.getString(KEY_GOOGLE_CONSENTS, null) ?: ""

    /**
     * The stored Google consent flags; a missing key is null. Null when nothing is stored or it
     * does not parse.
     */
    fun getGoogleConsents(): GoogleConsents? {
        val text = googlePreferences.getString(KEY_GOOGLE_CONSENTS, null)
        if (text.isNullOrBlank()) return null
        return try {
            val json = JSONObject(text)
            fun flag(key: String): Boolean? = if (json.has(key)) json.getBoolean(key) else null
            GoogleConsents(
                flag("ads_storage"),
                flag("analytics_storage"),
                flag("ad_user_data"),
                flag("ad_personalization"),
                flag("security_storage"),
                flag("functionality_storage"),
                flag("personalization_storage")
            )
        } catch (e: Exception) {
            null
        }
    }

    // ─── domain, language, geo ───────────────────────────────────────

    fun saveDomain(domain: String) = putString(KEY_DOMAIN, domain)

    fun getCurrentDomain(): String? = prefs.getString(KEY_DOMAIN, null)

    fun isSavedDomain(domain: String): Boolean = getCurrentDomain() == domain

    fun deleteSavedDomain() {
        prefs.edit().remove(KEY_DOMAIN).apply()
    }

    fun saveLanguage(language: String) = putString(KEY_LANGUAGE, language)

    fun getLanguage(): String? = prefs.getString(KEY_LANGUAGE, null)

    fun saveRequestedLanguage(language: String) = putString(KEY_REQUESTED_LANGUAGE, language)

    fun getRequestedLanguage(): String? = prefs.getString(KEY_REQUESTED_LANGUAGE, null)

    /** The device's own address on its network. */
    val currentIP: String
        get() = NetworkTools(appContext).getDeviceInternalIP()

    /** The id of this device's consent records, made on first use. */
    val deviceUUID: String?
        get() = prefs.getString(KEY_DEVICE_UUID, null) ?: UUID.randomUUID().toString().also {
            putString(KEY_DEVICE_UUID, it)
        }

    fun saveCountryResponseJson(json: String) = putString(KEY_COUNTRY_RESPONSE, json)

    fun getCountryResponseJson(): String? = prefs.getString(KEY_COUNTRY_RESPONSE, null)

    fun saveIPCountry(country: String) = putString(KEY_COUNTRY, country)

    fun getIPCountry(): String? = prefs.getString(KEY_COUNTRY, null)

    fun saveIPState(state: String) = putString(KEY_STATE, state)

    fun getIPState(): String? = prefs.getString(KEY_STATE, null)

    fun saveGdprApplies(gdprApplies: String) = putString(KEY_GDPR_APPLIES, gdprApplies)

    fun setTcfOptOut(tcfOptOut: String) = putString(KEY_TCF_OPT_OUT, tcfOptOut)

    fun setDefaultCategory(category: String) = putString(KEY_DEFAULT_CATEGORY, category)

    fun getDefaultCategory(): String? = prefs.getString(KEY_DEFAULT_CATEGORY, null)

    // ─── behavior and configuration ──────────────────────────────────

    fun setBehavior(behavior: String) = putString(KEY_BEHAVIOR, behavior)

    fun getBehavior(): String? = prefs.getString(KEY_BEHAVIOR, null)

    fun saveIsEU(behavior: String) = putString(KEY_IS_EU, behavior)

    /** The behavior saved at the end of the previous behavior check. */
    fun isEU(): String? = prefs.getString(KEY_IS_EU, null)

    fun saveLayoutManager(layoutManager: String?) = putString(KEY_LAYOUT_MANAGER, layoutManager)

    fun getLayoutManager(): String? = prefs.getString(KEY_LAYOUT_MANAGER, null)

    /** Days a consent stays valid. */
    fun saveConsentExpiration(days: String) = putString(KEY_CONSENT_EXPIRATION, days)

    fun getConsentExpiration(): String? = prefs.getString(KEY_CONSENT_EXPIRATION, null)

    /** When consent is to be asked again, epoch ms as text. */
    fun savePopUpDate(popUpDate: String?) = putString(KEY_POPUP_DATE, popUpDate)

    fun getPopUpDate(): String? = prefs.getString(KEY_POPUP_DATE, null)

    fun savePopUpMsg(popUpMsg: String?) = putString(KEY_POPUP_MSG, popUpMsg)

    // ─── queued consent reports ──────────────────────────────────────

    fun getPendingReports(): List<PendingReport> {
        val queue = JSONArray(prefs.getString(KEY_PENDING_REPORTS, null) ?: "[]")
        return (0 until queue.length()).map {
            val item = queue.getJSONObject(it)
            PendingReport(item.optString("type"), item.optString("payload").ifEmpty { null })
        }
    }

    fun enqueuePendingReport(type: String, payloadJson: String) {
        val queue = JSONArray(prefs.getString(KEY_PENDING_REPORTS, null) ?: "[]")
        queue.put(JSONObject().put("type", type).put("payload", payloadJson))
        putString(KEY_PENDING_REPORTS, queue.toString())
    }

    fun removeFirstPendingReport() {
        val queue = JSONArray(prefs.getString(KEY_PENDING_REPORTS, null) ?: "[]")
        if (queue.length() > 0) queue.remove(0)
        putString(KEY_PENDING_REPORTS, queue.toString())
    }

    // ─── clearing and the backup ─────────────────────────────────────

    /** Forgets every consent of the previous domain: values, screen data, Google flags, backup. */
    fun clearAllConsentData() {
        consentPreferences.edit().clear().commit()
        sharedWebPreferences.edit().clear().commit()
        googlePreferences.edit().clear().commit()
        metadata.clear()
        prefs.edit().remove(KEY_TIMESTAMP).remove(KEY_SUBMISSIONS).remove(KEY_LAST_REPOP)
            .remove(KEY_ALL_TRUE).apply()
        backup.clearAll()
    }

    /**
     * When the stores hold no consent but the file backup holds one for [domain] (its asset
     * manifest's domain), the consent stores are filled again from the backup.
     */
    fun rehydrateFromBackupIfNeeded(domain: String) {
        if (metadata.isConsentPresent() || consentPreferences.all.isNotEmpty()) return
        val saved = backup.load() ?: return
        if (saved.assetManifestDomain != domain || saved.consentPresent != true) return
        restore(consentPreferences, saved.consentPrefs)
        restore(sharedWebPreferences, saved.webPrefs)
        restore(googlePreferences, saved.googlePrefs)
        saved.timestamp?.let { prefs.edit().putLong(KEY_TIMESTAMP, it).apply() }
        metadata.setConsentPresent(true)
    }

    private fun snapshot() {
        backup.updatePrefsSnapshot(
            entries(consentPreferences), entries(sharedWebPreferences), entries(googlePreferences),
            entries(metadata.preferences), null, null
        )
    }

    private fun entries(preferences: SharedPreferences): List<PrefEntry> =
        preferences.all.map { PrefEntry(it.key, it.value?.javaClass?.simpleName ?: "String", it.value?.toString()) }

    private fun restore(preferences: SharedPreferences, entries: List<PrefEntry>?) {
        val editor = preferences.edit()
        entries?.forEach { entry ->
            when (entry.type) {
                "Boolean" -> editor.putBoolean(entry.key, entry.value.toBoolean())
                "Long" -> editor.putLong(entry.key, entry.value?.toLongOrNull() ?: 0L)
                "Integer" -> editor.putInt(entry.key, entry.value?.toIntOrNull() ?: 0)
                else -> editor.putString(entry.key, entry.value)
            }
        }
        editor.commit()
    }

    private fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    private companion object {
        const val KEY_WEB_CONSENTS = "consents"
        const val KEY_WEB_SCRIPT = "script"
        const val KEY_GOOGLE_CONSENTS = "googleConsents"
        const val KEY_TIMESTAMP = "timeStamp"
        const val KEY_SUBMISSIONS = "consentSubmissionCount"
        const val KEY_LAST_REPOP = "lastReconsentPopTime"
        const val KEY_ALL_TRUE = "allTrue"
        const val KEY_DOMAIN = "domain"
        const val KEY_LANGUAGE = "language"
        const val KEY_REQUESTED_LANGUAGE = "requestedLanguage"
        const val KEY_DEVICE_UUID = "deviceUUID"
        const val KEY_COUNTRY_RESPONSE = "countryResponse"
        const val KEY_COUNTRY = "ipCountry"
        const val KEY_STATE = "ipState"
        const val KEY_GDPR_APPLIES = "gdprApplies"
        const val KEY_TCF_OPT_OUT = "tcfOptOut"
        const val KEY_DEFAULT_CATEGORY = "defaultCategory"
        const val KEY_BEHAVIOR = "behavior"
        const val KEY_IS_EU = "isEU"
        const val KEY_LAYOUT_MANAGER = "layoutManager"
        const val KEY_CONSENT_EXPIRATION = "consentExpiration"
        const val KEY_POPUP_DATE = "popUpDate"
        const val KEY_POPUP_MSG = "popUpMsg"
        const val KEY_PENDING_REPORTS = "pendingReports"
    }
}
