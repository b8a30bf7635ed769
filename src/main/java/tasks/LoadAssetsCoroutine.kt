package tasks

import android.app.Application
import android.net.Uri
import com.jalbevik.androidmobileconsentsdk.BuildConfig
import com.jalbevik.androidmobileconsentsdk.TALogger
import com.jalbevik.androidmobileconsentsdk.tools.AssetTools
import com.jalbevik.androidmobileconsentsdk.tools.ConsentBackupHelper
import com.jalbevik.androidmobileconsentsdk.tools.SharedPrefHelper
import com.jalbevik.androidmobileconsentsdk.viewmodel.PreferenceViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The body of PreferenceViewModel.loadTrustArcAssets: fetches the domain's asset manifest
 * ({"behavior": ..., "assets": [{"name", "lastModified", "link"}]}) from the consent server,
 * downloads the assets that are missing or newer than the stored copies, and then posts true to
 * the view model's finished LiveData. When the manifest cannot be had, the failure message is set
 * before finished is posted. [completion] is the caller's continuation slot of a launch block,
 * always null here.
 */
class LoadAssetsCoroutine(
    private val viewModel: PreferenceViewModel,
    private val domainName: String,
    private val language: String,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val application = viewModel.getApplication<Application>()
        val prefs = SharedPrefHelper(application)
        val assetTools = AssetTools(application)
        val url = Uri.parse(BuildConfig.consentServer()).buildUpon()
            .appendEncodedPath("api/content").appendPath(domainName).appendPath("manifest")
            .appendQueryParameter("locale", language)
            .apply { prefs.getIPCountry()?.let { appendQueryParameter("country", it) } }
            .apply { prefs.getIPState()?.let { appendQueryParameter("state", it) } }
            .build().toString()
        val manifest = try {
            JSONObject(withContext(Dispatchers.IO) { viewModel.fetchManifestWithRetry(url) })
        } catch (e: Exception) {
            viewModel.lastAssetDownloadFailureMessage = "Unable to load asset manifest: ${e.message}"
            viewModel.finished.value.postValue(true)
            return
        }
        viewModel.normalizeManifestGeoParams(manifest)
        ConsentBackupHelper(application).updateManifest(domainName, manifest.toString())
        manifest.optString("behavior").takeIf { it.isNotBlank() }?.let { prefs.setBehavior(it) }

        val assets = manifest.optJSONArray("assets")
        val assetList = (0 until (assets?.length() ?: 0)).map { assets!!.getJSONObject(it) }
        val missing = assetTools.getMissingJsonAssets(assetList)
        // Trackers are always fetched again, page by page; other assets when missing or newer.
        val wanted = ArrayList(assetList.filter { asset ->
            val name = asset.optString("name")
            name in missing || name == "trackers.json" || name == "webtrackers.json" ||
                asset.optLong("lastModified") > assetTools.getLocalAssetVersion(name)
        })
        viewModel.vendorAssets.value.postValue(manifest.toString())
        TALogger.d("Asset manifest read, domain=$domainName assets=${assetList.size} downloads=${wanted.size}")
        suspendCoroutine { continuation ->
            assetTools.downloadAssets(wanted, { _, _ -> }, { continuation.resume(Unit) })
        }
        viewModel.finished.value.postValue(true)
    }
}
