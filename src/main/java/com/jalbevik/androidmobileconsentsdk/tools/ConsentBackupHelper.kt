/*
 * Keeps a JSON backup of consent state in one file under the app's private files directory. Each
 * update or clear method passes a copy transform to update. Under a single lock, update loads the
 * current backup or an empty one, applies the transform and rewrites the whole file. load reads
 * and parses the file, and clearAll deletes it. Read, parse, encode and write errors are logged
 * and swallowed, so no exception reaches callers.
 */
package com.jalbevik.androidmobileconsentsdk.tools

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevik.androidmobileconsentsdk.TALogger
import java.io.File
import java.io.StringReader

class ConsentBackupHelper(context: Context) {
    private val appContext = context.applicationContext
    private val gson = Gson()
    /**
     * Guards all file access in this instance. update calls load while it already holds the lock,
     * which works because synchronized is reentrant.
     */
    private val lock = Any()
    /**
     * Created on first use, which also creates the TrustArc directory if it is missing.
     */
    private val backupFile by lazy {
        val dir = File(appContext.filesDir, "TrustArc")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        File(dir, "ta_consent_backup.json")
    }

    fun updateConsentJson(json: String) {
        update { it.copy(consentJson = json) }
    }

    fun updateWebConsent(consent: String, script: String?) {
        // A null script keeps the previously saved script instead of clearing it.
        update { it.copy(webConsentJson = consent, webScript = script ?: it.webScript) }
    }

    fun updateWebScript(script: String) {
        update { it.copy(webScript = script) }
    }

    fun updateGoogleConsents(json: String) {
        update { it.copy(googleConsentsJson = json) }
    }

    fun updateTcfData(json: String) {
        update { it.copy(tcfDataJson = json) }
    }

    fun updateTimestamp(timestamp: Long) {
        update { it.copy(timestamp = timestamp) }
    }

    fun updateConsentPresent(value: Boolean) {
        update { it.copy(consentPresent = value) }
    }

    fun updateManifest(domain: String, manifestJson: String) {
        update { it.copy(assetManifestDomain = domain, assetManifestJson = manifestJson) }
    }

    fun updateFirstLoadSeen() {
        update { it.copy(firstLoadSeen = true) }
    }

    fun updatePrefsSnapshot(
        consentPrefs: List<PrefEntry>?,
        webPrefs: List<PrefEntry>?,
        googlePrefs: List<PrefEntry>?,
        metadataPrefs: List<PrefEntry>?,
        passablesPrefs: List<PrefEntry>?,
        assetsPrefs: List<PrefEntry>?
    ) {
        // All six lists are replaced, so passing null for one of them erases that stored list.
        update {
            it.copy(
                consentPrefs = consentPrefs,
                webPrefs = webPrefs,
                googlePrefs = googlePrefs,
                metadataPrefs = metadataPrefs,
                passablesPrefs = passablesPrefs,
                assetsPrefs = assetsPrefs
            )
        }
    }

    fun clearConsent() {
        update { it.copy(consentJson = null) }
    }

    fun clearWebConsent() {
        update { it.copy(webConsentJson = null, webScript = null) }
    }

    fun clearGoogleConsents() {
        update { it.copy(googleConsentsJson = null) }
    }

    fun clearTcfData() {
        update { it.copy(tcfDataJson = null) }
    }

    /**
     * Removes the file outright, so the next update starts again from an empty ConsentBackup.
     */
    fun clearAll() {
        synchronized(lock) {
            if (backupFile.exists()) {
                backupFile.delete()
            }
        }
    }

    fun load(): ConsentBackup? {
        synchronized(lock) {
            // Reads the whole file under the lock. Each failure returns null rather than throwing.
            if (!backupFile.exists()) {
                return null
            }
            val json = try {
                backupFile.readText()
            } catch (ex: Exception) {
                TALogger.e("Consent backup read failed: ${ex.message}")
                return null
            }
            return try {
                gson.fromJson(StringReader(json), TypeToken.get(ConsentBackup::class.java))
            } catch (ex: Exception) {
                TALogger.e("Consent backup parse failed: ${ex.message}")
                null
            }
        }
    }

    fun update(transform: (ConsentBackup) -> ConsentBackup) {
        synchronized(lock) {
            // If the file is missing, unreadable or corrupt, this starts from empty. The rewrite
            // then keeps only the transform's fields and drops the damaged content.
            val current = load() ?: ConsentBackup()
            val updated = transform(current)
            saveInternal(updated)
        }
    }

    private fun saveInternal(backup: ConsentBackup) {
        val json = try {
            gson.toJson(backup)
        } catch (ex: Exception) {
            TALogger.e("Consent backup encode failed: ${ex.message}")
            return
        }
        try {
            backupFile.writeText(json)
        } catch (ex: Exception) {
            TALogger.e("Consent backup write failed: ${ex.message}")
        }
    }
}
