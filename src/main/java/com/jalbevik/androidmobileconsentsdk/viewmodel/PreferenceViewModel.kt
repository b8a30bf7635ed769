package com.jalbevik.androidmobileconsentsdk.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalbevik.androidmobileconsentsdk.TALogger
import com.jalbevik.androidmobileconsentsdk.tools.AssetTools
import com.jalbevik.androidmobileconsentsdk.tools.NetworkTools
import com.jalbevik.androidmobileconsentsdk.tools.SharedPrefHelper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.launch
import kotlin.Lazy
import org.json.JSONArray
import org.json.JSONObject
import tasks.LoadAssetsCoroutine

class PreferenceViewModel(application: Application) : AndroidViewModel(application) {

    private val assetTools = AssetTools(getApplication())
    internal val vendorAssets: Lazy<MutableLiveData<String>> = lazy { MutableLiveData<String>() }
    private val sharedPrefHelper = SharedPrefHelper(getApplication())
    internal val finished: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    private val networkTools = NetworkTools(getApplication())

    var storedPrefs: JSONObject = JSONObject()
    var storedWebPrefs: String? = null
    private var retryCount = 0
    var lastAssetDownloadFailureMessage: String? = null

    /**
     * load the assets required to display the TrustArc consent manager
     * if the domain has changed, delete the old assets and download the new ones
     *
     * @return the value of finished which is true if assets finished downloading
     */
    fun loadTrustArcAssets(domainName: String, language: String? = null): LiveData<Boolean> {
        // Cleared first so a failure message from an earlier call does not carry into this one.
        lastAssetDownloadFailureMessage = null

        // A new domain invalidates every cached asset, so files and the old domain are removed
        // before the new domain is saved.
        if (!sharedPrefHelper.isSavedDomain(domainName)) {
            assetTools.deleteRecursive()
            sharedPrefHelper.deleteSavedDomain()
            sharedPrefHelper.saveDomain(domainName)
        }

        // Get the current system locale
        val locale = Locale.getDefault()
        val systemLanguage = locale.language
        val region = locale.country

        // Convert all locale variants to their correct language tags
        val localeToUse = when {
            systemLanguage == "en" -> Locale("en")
            systemLanguage == "zh" && region == "TW" -> Locale.Builder().setLanguage("zh").setScript("Hant").build()
            systemLanguage == "zh" && region == "CN" -> Locale.Builder().setLanguage("zh").setScript("Hans").build()
            else -> Locale(systemLanguage, region)
        }
        // Language tags use '-' but stored values use '_', so "de-DE" becomes "de_DE".
        val localeStringToUse = localeToUse.toLanguageTag().replace("-", "_")

        val requestedLanguage = if(language.isNullOrBlank()) {
            localeStringToUse
        }else {
            language
        }

        val currentRequestedLanguage = sharedPrefHelper.getRequestedLanguage()
            ?: sharedPrefHelper.getLanguage()
        // Either stored value can trigger the wipe: the requested language, or the saved language
        // when none was requested. Cached assets then no longer match and are deleted.
        if (currentRequestedLanguage != requestedLanguage) {
            assetTools.deleteRecursive()
        }
        sharedPrefHelper.saveRequestedLanguage(requestedLanguage)
        // The saved language always holds the system-derived tag, never the caller's override,
        // which is kept separately as the requested language.
        if (sharedPrefHelper.getLanguage() != localeStringToUse) {
            sharedPrefHelper.saveLanguage(localeStringToUse)
        }

        sharedPrefHelper.rehydrateFromBackupIfNeeded(domainName)

        // Offline, the result depends only on cached assets; no download is attempted.
        if (!networkTools.isNetworkAvailable()) {
            if (assetTools.hasUsableConsentAssets()) {
                finished.value.postValue(true)
            } else {
                lastAssetDownloadFailureMessage = "Required consent assets are missing or invalid."
                finished.value.postValue(false)
            }
            return finished.value
        }

        viewModelScope.launch(block = LoadAssetsCoroutine(this, domainName, requestedLanguage, null)).let{
            if(lastAssetDownloadFailureMessage != null) {
                finished.value.postValue(true)
            } else {
                val assets = vendorAssets.value.value
                if (!assets.isNullOrEmpty()) {
                    finished.value.postValue(true)
                } else {
                    finished.value.postValue(false)
                }
            }
        }

        return finished.value
    }

    /**
     * returns the path segment that follows "categories" in the link, or null if there is none
     */
    private fun extractTrackerDomainId(link: String?): String? {
        if (link != null && !link.isBlank()) {
            try {
                val pathSegments = Uri.parse(link).pathSegments
                if (pathSegments != null) {
                    val index = pathSegments.indexOf("categories")
                    // Guards against "categories" being the last segment: "/a/categories/x1"
                    // yields "x1", "/a/categories" yields null.
                    if (index != -1 && index + 1 < pathSegments.size) {
                        val segment = pathSegments[index + 1]
                        return if (segment.isBlank()) null else segment
                    }
                }
            } catch (e: Exception) {
                TALogger.w("Failed to parse tracker domain from link, link=$link error=${e.message}")
            }
        }
        return null
    }

    /**
     * rebuilds the query of every asset link that carries a country or state parameter,
     * so that all of its parameters are decoded and encoded again in the same way
     */
    internal fun normalizeManifestGeoParams(manifest: JSONObject) {
        val assets = manifest.optJSONArray("assets") ?: return
        for (i in 0 until assets.length()) {
            val asset = assets.optJSONObject(i) ?: continue
            val link = asset.optString("link", "")
            if (link.isEmpty()) {
                continue
            }
            val normalizedLink = try {
                val uri = Uri.parse(link)
                val encodedQuery = uri.encodedQuery
                if (encodedQuery != null && (encodedQuery.contains("country=", ignoreCase = true)
                            || encodedQuery.contains("state=", ignoreCase = true))) {
                    // The query is cleared and rebuilt one parameter at a time. Order is kept, and
                    // a parameter without '=' gets an empty value.
                    val builder = uri.buildUpon().encodedQuery(null)
                    for (parameter in encodedQuery.split("&")) {
                        if (parameter.isBlank()) {
                            continue
                        }
                        val separatorIndex = parameter.indexOf('=')
                        val key = if (separatorIndex >= 0) parameter.substring(0, separatorIndex) else parameter
                        val value = if (separatorIndex >= 0) parameter.substring(separatorIndex + 1) else ""
                        // Decoding before appending means "country=U%53" is stored once as "US"
                        // and encoded again, never double-encoded.
                        builder.appendQueryParameter(Uri.decode(key), Uri.decode(value))
                    }
                    builder.build().toString()
                } else {
                    link
                }
            } catch (e: Exception) {
                TALogger.w("Failed to normalize manifest link geo params, link=$link error=${e.message}")
                link
            }
            // The asset is only written back when rebuilding actually changed the link.
            if (normalizedLink != link) {
                asset.put("link", normalizedLink)
            }
        }
    }

    /**
     * the asset manifest has references to javascript files and style sheets for the TrustArc UI
     * if we fail, we'll retry up to 5 times
     *
     * @param urlString where to download the asset manifest from
     * @return the first entry of the downloaded JSON array as a string
     * @throws Exception when the maximum number of retries is reached
     */
    fun fetchManifestWithRetry(urlString: String): String {
        var reader: BufferedReader? = null
        val startTime = System.currentTimeMillis()

        try {
            val url = URL(urlString)
            val urlConnection = url.openConnection()
            // Each of connect and read may take up to 10 seconds per attempt.
            urlConnection.connectTimeout = 10000
            urlConnection.readTimeout = 10000
            reader = BufferedReader(InputStreamReader(urlConnection.getInputStream()))
            // The whole body is wrapped in "[...]", so it becomes the sole element and get(0)
            // returns the body itself.
            val json = JSONArray("[" + reader.readText() + "]")
            val manifest = json.get(0).toString()
            val durationMs = System.currentTimeMillis() - startTime
            TALogger.i("Asset manifest fetch completed, url=$urlString, durationMs=$durationMs, status=success")
            retryCount = 0
            return manifest
        } catch (e: Exception) {
            val durationMs = System.currentTimeMillis() - startTime
            TALogger.e("URL read failed, url=$urlString error=${e.message}")
            TALogger.i("Asset manifest fetch completed, url=$urlString, durationMs=$durationMs, status=failed")
            e.printStackTrace()
            reader?.close()
            // retryCount lives on the view model and is reset once a fetch succeeds or gives up.
            // Starting from 0, that allows six attempts before the exception.
            if (retryCount >= 5) {
                TALogger.e("Max retry reached, url=$urlString status=failed")
                retryCount = 0
                throw Exception("Max retry reached reading URL: $urlString")
            } else {
                retryCount++
                TALogger.e("Retrying URL request, url=$urlString attempt=$retryCount")
                return fetchManifestWithRetry(urlString)
            }
        } finally {
            reader?.close()
        }
    }
}
