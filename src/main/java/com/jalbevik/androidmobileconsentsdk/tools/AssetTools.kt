/*
 * Keeps a local folder of consent UI assets under the app's files directory. Bundled web files are
 * copied from the APK assets, remote assets are downloaded over HTTP, and paginated tracker lists
 * are fetched page by page and later merged back into single JSON files. downloadAssets runs the
 * whole flow on a background coroutine in a fixed order: filter the list, fetch tracker pages,
 * copy bundled files, download the rest, merge numbered chunks, then call onComplete on the main
 * thread. Each stored file's lastModified is saved in a private SharedPreferences store keyed by
 * file name, which getLocalAssetVersion reads back. The has/check methods inspect the folder
 * afterwards to decide whether the cached assets can be used.
 */
package com.jalbevik.androidmobileconsentsdk.tools

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalbevik.androidmobileconsentsdk.TALogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class AssetTools(private val context: Context) {

    /**
     * Sent as the size query parameter of each tracker page, and used on page 0 to decide whether
     * more pages exist.
     */
    private val PAGE_SIZE = 500
    private val bundleExtensions = listOf("js", "css", "css.map", "html", "svg")
    /**
     * These names are copied from the APK assets on every run, and filterAssets drops any remote
     * asset whose name starts with one of them.
     */
    private val trustArcAssetFiles = listOf(
        "bundle.css", "bundle.css.map", "bundle.js",
        "global.css", "index.html", "mobile-tcfapi.js", "trustarc-logo.svg"
    )
    private val filesDirObj: File = context.filesDir
    private val contextAssets: AssetManager = context.assets
    /**
     * Maps a stored file name to the lastModified value it was saved with; deleteRecursive removes
     * entries by the same file names.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("TAAssets", Context.MODE_PRIVATE)
    /**
     * With SupervisorJob, a failure in one launched download does not cancel the scope, so later
     * downloadAssets calls still run.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val downloadDir: File = File(context.filesDir, "trustarc_assets")
    /**
     * Milliseconds, used for both connect and read: 120000 ms is two minutes.
     */
    private val timeout = 120000

    companion object {
        /**
         * hasRequiredConsentAssets needs all of these present and parseable, while
         * hasCachedJsonAssets is satisfied by any one existing.
         */
        private val REQUIRED_JSON_FILES = listOf(
            "trackers.json",
            "domain-config.json",
            "consent-config.json",
            "data.json"
        )
    }

    private fun copyAllAssetsToDownloadDir() {
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        trustArcAssetFiles.forEach { copyFileFromAssetsToPublic(it) }
    }

    /**
     * Any old copy is deleted first, so the result is a fresh copy. An IOException, for example a
     * name absent from the APK assets, is logged and returns false, which
     * copyAllAssetsToDownloadDir does not check.
     */
    private fun copyFileFromAssetsToPublic(fileName: String): Boolean {
        if (!downloadDir.exists()) downloadDir.mkdirs()

        val outFile = File(downloadDir, fileName)
        if (outFile.exists()) outFile.delete()

        return try {
            contextAssets.open(fileName).use { input ->
                FileOutputStream(outFile).use { output ->
                    input.copyTo(output, bufferSize = 8 * 1024)
                }
            }
            true
        } catch (e: IOException) {
            TALogger.e("Failed to copy asset from bundle, asset=$fileName", e)
            false
        }
    }

    /**
     * The JSON keys are read before the try block, so a missing key throws JSONException out to
     * the caller instead of returning false.
     */
    private suspend fun downloadAssetFile(asset: JSONObject): Boolean = withContext(Dispatchers.IO) {
        val name = asset.getString("name")
        val lastModified = asset.getLong("lastModified")
        val link = asset.getString("link")

        // An empty link means nothing to fetch; the file and its stored version are left
        // untouched.
        if (link.isEmpty()) {
            return@withContext false
        }

        var connection: HttpURLConnection? = null

        try {
            connection = (URL(link).openConnection() as HttpURLConnection).apply {
                connectTimeout = timeout
                readTimeout = timeout
                connect()
            }

            // Any status other than 200 goes to the outer catch, which logs it and returns false.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw Exception("Server returned HTTP ${connection.responseCode} for $link")
            }

            // Throws IOException for a name that resolves outside the folder, which the outer
            // catch turns into false.
            val outputFile = resolveInDownloadDir(name)
            // The new body is written to a side file first, and the old file is replaced only
            // once the whole body has been written, so a failure during the copy keeps the old file.
            val partFile = File(outputFile.path + ".part")

            try {
                connection.inputStream.use { input ->
                    FileOutputStream(partFile).use { output ->
                        input.copyTo(output, bufferSize = 8 * 1024)
                    }
                }
            } catch (e: Exception) {
                // The partial side file is removed before the error is passed to the outer catch.
                partFile.delete()
                throw e
            }
            if (outputFile.exists()) outputFile.delete()
            // renameTo reports failure with false rather than an exception, so it is checked and
            // turned into an IOException.
            if (!partFile.renameTo(outputFile)) {
                partFile.delete()
                throw IOException("Failed to move downloaded asset into place: $name")
            }

            // The version is recorded only after the new file is in place, so a failed download
            // keeps the old version number.
            sharedPreferences.edit().putLong(name, lastModified).apply()
            return@withContext true
        } catch (e: Exception) {
            TALogger.e("Asset download failed, asset=$name error=${e.message}")
            return@withContext false
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Fetches one page, stores its JSON as "name.page", records the version under that chunk name,
     * then recurses for the next page. The returned list is empty on every path; the pages exist
     * only as chunk files for mergeSplitFiles. Example with totalTrackers 1200: page 0 finds 1200
     * > 500 and fetches page 1, and later pages keep going until a page has no vendors or a
     * request fails.
     */
    private suspend fun fetchTrackerPageSequentially(
        baseLink: String, name: String, lastModified: Long, currentPage: Int
    ): List<JSONObject> = withContext(Dispatchers.IO) {
        // For example, page 2 becomes link?page=2&size=500.
        val paginatedUrl = "$baseLink?page=$currentPage&size=$PAGE_SIZE"
        TALogger.d("Fetching tracker page, name=$name page=$currentPage")

        var connection: HttpURLConnection? = null

        try {
            connection = (URL(paginatedUrl).openConnection() as HttpURLConnection).apply {
                connectTimeout = timeout
                readTimeout = timeout
                connect()
            }

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw Exception("Server returned HTTP ${connection.responseCode} for $baseLink")
            }

            connection.inputStream.use { inputStream ->
                val reader = InputStreamReader(inputStream)
                // A malformed body throws here and is handled by the catch below like any other
                // failure.
                val jsonObject = Gson().fromJson(reader, JsonObject::class.java)

                val vendorsArray = jsonObject.getAsJsonArray("vendors")
                // An empty or missing vendors array marks the end, and no chunk file is written
                // for that page.
                if (vendorsArray == null || vendorsArray.size() <= 0) {
                    TALogger.d("Tracker fetch complete, name=$name status=complete")
                    return@withContext emptyList<JSONObject>()
                }

                // Produces names such as trackers.json.0, which the numeric-suffix regex in
                // mergeSplitFiles later groups by base name.
                val targetFile = resolveInDownloadDir("$name.$currentPage")
                if (targetFile.exists()) targetFile.delete()
                targetFile.writeText(jsonObject.toString())
                sharedPreferences.edit().putLong("$name.$currentPage", lastModified).apply()

                if (currentPage == 0) {
                    // A missing totalTrackers counts as 0, so 0 <= 500 stops after page 0.
                    val totalTrackers = jsonObject.get("totalTrackers")?.asInt ?: 0
                    val nextPage = currentPage + 1

                    return@withContext if (totalTrackers <= PAGE_SIZE * nextPage) {
                        TALogger.d("All trackers fetched, name=$name totalTrackers=$totalTrackers")
                        return@withContext emptyList<JSONObject>()
                    } else {
                        TALogger.d("Fetching next tracker page, name=$name totalTrackers=$totalTrackers nextPage=$nextPage")
                        return@withContext fetchTrackerPageSequentially(baseLink, name, lastModified, nextPage)
                    }
                } else {
                    TALogger.d("Tracker page complete, name=$name page=$currentPage status=continuing")
                    // Pages after 0 never check totalTrackers; only an empty page or an error ends
                    // the chain.
                    return@withContext fetchTrackerPageSequentially(baseLink, name, lastModified, currentPage + 1)
                }
            }
        } catch (e: Exception) {
            TALogger.e("Failed to parse tracker page, name=$name page=$currentPage error=${e.message}")
            // A failure on page N deletes chunks 0..N, so no partial set is left to merge; their
            // SharedPreferences entries stay.
            for (p in 0..currentPage) {
                resolveInDownloadDir("$name.$p").delete()
            }
            return@withContext emptyList()
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before the prefix check. Requiring base plus the
     * separator also rejects the folder itself and siblings such as trustarc_assets2. Example:
     * "../x" resolves to filesDir/x, fails the check and throws.
     */
    private fun resolveInDownloadDir(name: String): File {
        val base = downloadDir.canonicalFile
        val file = File(base, name).canonicalFile
        if (!file.path.startsWith(base.path + File.separator)) {
            throw IOException("Asset name outside asset folder: $name")
        }
        return file
    }

    /**
     * Linear search by exact name, returning -1 when absent; mergeTrackerFiles calls it for every
     * incoming vendor.
     */
    private fun findVendorIndex(vendors: JSONArray, vendorName: String): Int {
        for (i in 0 until vendors.length()) {
            if (vendors.getJSONObject(i).getString("name") == vendorName) {
                return i
            }
        }
        return -1
    }

    private fun getAssetFilenames(): List<String> {
        return trustArcAssetFiles
    }

    /**
     * Groups files ending in a dot and digits by the name before that suffix. Tracker groups are
     * merged as JSON and other groups are joined byte for byte in numeric order.
     */
    private suspend fun mergeSplitFiles() = withContext(Dispatchers.IO) {
        val coreGroups = mutableMapOf<String, MutableList<File>>() // non-tracker chunks
        val trackerGroups = mutableMapOf<String, MutableList<File>>() // trackers chunks
        val trackerLastModified = mutableMapOf<String, Long>()

        downloadDir.listFiles()?.forEach { file ->
            val name = file.name
            // trackers.json.3 matches, while a plain trackers.json does not and is left alone.
            if (name.matches(Regex(""".*\.\d+$"""))) {
                val baseName = name.substringBeforeLast('.')
                // The substring test sends both trackers.json and webtrackers.json chunks to the
                // JSON merge.
                if (baseName.contains("trackers")) {
                    trackerGroups.getOrPut(baseName) { mutableListOf() }.add(file)
                    // The first chunk listed with a positive stored version supplies the version
                    // of the merged file; listFiles gives no fixed order.
                    if (!trackerLastModified.containsKey(baseName)) {
                        val modTime = sharedPreferences.getLong(name, 0L)
                        if (modTime > 0L) trackerLastModified[baseName] = modTime
                    }
                } else {
                    coreGroups.getOrPut(baseName) { mutableListOf() }.add(file)
                }
            }
        }

        coreGroups.forEach { (baseName, filesList) ->
            if (filesList.isEmpty()) return@forEach
            // A numeric sort puts x.10 after x.2, where a text sort would put it first.
            val sortedFiles = filesList.sortedBy { it.name.substringAfterLast('.', it.name).toIntOrNull() ?: 0 }
            val mergedFile = File(downloadDir, baseName)

            if (sortedFiles.size == 1) {
                val singleFile = sortedFiles[0]
                if (mergedFile.exists()) mergedFile.delete()
                // A lone chunk is renamed rather than copied.
                singleFile.renameTo(mergedFile)
            } else {
                if (mergedFile.exists()) mergedFile.delete()
                FileOutputStream(mergedFile).use { output ->
                    sortedFiles.forEach { part ->
                        part.inputStream().use { it.copyTo(output, bufferSize = 8192) }
                    }
                }
                // Parts are deleted only after the merged stream has been closed.
                sortedFiles.forEach { it.delete() }
            }
        }

        trackerGroups.forEach { (baseName, filesList) ->
            if (filesList.isEmpty()) return@forEach
            val sortedFiles = filesList.sortedBy { it.name.substringAfterLast('.', it.name).toIntOrNull() ?: 0 }
            val mergedFile = File(downloadDir, baseName)

            // A lone tracker chunk keeps its full page JSON, totalTrackers included, while several
            // chunks are rebuilt with only categories and vendors.
            if (sortedFiles.size == 1) {
                val singleFile = sortedFiles[0]
                if (mergedFile.exists()) mergedFile.delete()
                singleFile.renameTo(mergedFile)
            } else {
                val mergedJson = mergeTrackerFiles(sortedFiles)
                if (mergedFile.exists()) mergedFile.delete()
                mergedFile.writeText(mergedJson.toString())
                sortedFiles.forEach { it.delete() }
            }

            // Storing the version under the base name lets getLocalAssetVersion("trackers.json")
            // find it; nothing is stored when no chunk had a positive version.
            trackerLastModified[baseName]?.let { modTime ->
                sharedPreferences.edit().putLong(baseName, modTime).apply()
                TALogger.d("Merged tracker file, file=$baseName lastModified=$modTime")
            }
        }
    }

    /**
     * Categories come from the first file only. Vendors are keyed by name, and trackers from a
     * repeated vendor are appended to the array already merged. Example: vendor A with 2 trackers
     * on page 0 and 3 on page 1 ends as A with 5. Missing keys throw JSONException out of
     * mergeSplitFiles.
     */
    private fun mergeTrackerFiles(files: List<File>): JSONObject {
        val mergedRoot = JSONObject()
        val mergedVendors = JSONArray()

        files.forEachIndexed { index, file ->
            val root = JSONObject(file.readText())
            if (index == 0) mergedRoot.put("categories", root.getJSONArray("categories"))

            val vendors = root.getJSONArray("vendors")
            for (i in 0 until vendors.length()) {
                val vendor = vendors.getJSONObject(i)
                val vendorName = vendor.getString("name")

                val existingIndex = findVendorIndex(mergedVendors, vendorName)

                if (existingIndex == -1) {
                    mergedVendors.put(vendor)
                } else {
                    val existingVendor = mergedVendors.getJSONObject(existingIndex)
                    val existingTrackers = existingVendor.getJSONArray("trackers")
                    val newTrackers = vendor.getJSONArray("trackers")

                    for (j in 0 until newTrackers.length()) {
                        existingTrackers.put(newTrackers.getJSONObject(j))
                    }
                }
            }
        }
        mergedRoot.put("vendors", mergedVendors)
        return mergedRoot
    }

    private suspend fun splitTrackerDownload(asset: JSONObject): List<JSONObject> = withContext(Dispatchers.IO) {
        val link = asset.getString("link")
        val name = asset.getString("name")
        val lastModified = asset.getLong("lastModified")

        if (link.isEmpty()) return@withContext emptyList()
        return@withContext fetchTrackerPageSequentially(link, name, lastModified, 0)
    }

    /**
     * JSONTokener reads only the first value, and that value must be an object or array; a bare
     * string or number counts as invalid.
     */
    private fun validateJsonAssetFile(file: File): Boolean {
        if (!file.exists()) {
            TALogger.e("Required asset file missing, asset=${file.name}")
            return false
        }
        return try {
            val text = file.readText()
            val parsed = JSONTokener(text).nextValue()
            val isValid = parsed is JSONObject || parsed is JSONArray
            if (!isValid) TALogger.e("Required asset file is not valid JSON, asset=${file.name}")
            isValid
        } catch (e: Exception) {
            TALogger.e("Required asset file parse failed, asset=${file.name} error=${e.message}")
            false
        }
    }

    fun checkIndexFile(): Boolean {
        val indexFile = File("$filesDirObj" + "/trustarc_assets/index.html")
        return indexFile.exists()
    }

    /**
     * Deletes only the direct children and their version entries; a non-empty subfolder cannot be
     * deleted by File.delete, and then the folder delete fails too.
     */
    fun deleteRecursive() {
        TALogger.i("Clearing all local assets from trustarc_assets folder")
        val fileOrDirectory = File("$filesDirObj" + "/trustarc_assets/")
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles()?.forEach { child ->
                child.delete()
                TALogger.i("Removed asset file, path=${child.name}")
                sharedPreferences.edit().remove(child.name).apply()
            }
        }
        fileOrDirectory.delete()
        TALogger.i("Asset cleanup complete")
    }

    /**
     * onProgress receives the number of successes so far and the size of expandedAssets, so the
     * count can finish below the total. Both callbacks run on the main thread.
     */
    fun downloadAssets(
        assetList: ArrayList<JSONObject>,
        onProgress: (Int, Int) -> Unit,
        onComplete: () -> Unit
    ) {
        scope.launch {
            if (!downloadDir.exists()) downloadDir.mkdirs()

            val filtered = filterAssets(assetList)
            val expandedAssets = mutableListOf<JSONObject>()

            for (asset in filtered) {
                val name = asset.getString("name")
                // Tracker assets are fetched page by page here and replaced by the returned list,
                // which is empty.
                if (name == "trackers.json" || name == "webtrackers.json") {
                    expandedAssets.addAll(splitTrackerDownload(asset))
                } else {
                    expandedAssets.add(asset)
                }
            }

            // Runs after the tracker pages and before the other downloads, so the bundled files
            // are rewritten on every run.
            copyAllAssetsToDownloadDir()

            val totalAssets = expandedAssets.size
            var downloadedCount = 0

            // Separates names that carry a chunk suffix after trackers.json from all other assets.
            val trackerAssets = expandedAssets.filter { it.getString("name").contains("trackers.json.") || it.getString("name").contains("webtrackers.json.") }
            val otherAssets = expandedAssets.filter { !(it.getString("name").contains("trackers.json.") || it.getString("name").contains("webtrackers.json.")) }

            for (asset in trackerAssets) {
                val name = asset.getString("name")
                val success = downloadAssetFile(asset)
                if (!success) {
                    TALogger.e("Asset download failed, asset=$name")
                } else {
                    downloadedCount++
                    if (name.matches(Regex(""".*\.\d+$"""))) {
                        val finishedChunk = File(downloadDir, name)
                        if (finishedChunk.exists()) {
                            try {
                                val content = JSONObject(finishedChunk.readText())
                                val vendors = content.getJSONArray("vendors")
                                // A chunk without vendors ends the tracker downloads
                                if (vendors.length() == 0) break
                            } catch (e: Exception) {
                                TALogger.w("Asset parse failed, asset=$name error=${e.message}")
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) { onProgress(downloadedCount, totalAssets) }
            }

            // Progress is reported after each attempt, whether it succeeded or failed.
            for (asset in otherAssets) {
                val name = asset.getString("name")
                val success = downloadAssetFile(asset)
                if (!success) {
                    TALogger.e("Asset download failed, asset=$name")
                } else {
                    downloadedCount++
                }
                withContext(Dispatchers.Main) { onProgress(downloadedCount, totalAssets) }
            }

            // Merging runs even when some downloads failed.
            mergeSplitFiles()
            withContext(Dispatchers.Main) { onComplete() }
        }
    }

    /**
     * Drops source maps, numbered js chunks, and any name starting with a bundled file name.
     * Example: bundle.js.2 is dropped by both tests, index.html by the prefix test, and data.json
     * is kept.
     */
    fun filterAssets(assetList: ArrayList<JSONObject>): List<JSONObject> {
        val bundlePattern = """\.(js|js\.map)\.\d+$""".toRegex()
        val customAssetNames = getAssetFilenames()

        return assetList.filter { asset ->
            val name = asset.getString("name")
            // The pattern matches names such as app.js.3 or app.js.map.3.
            val isBundleMatch = name.endsWith(".js.map") || bundlePattern.containsMatchIn(name)
            val isCustomAsset = customAssetNames.any { name.startsWith(it) }

            !isBundleMatch && !isCustomAsset
        }
    }

    /**
     * Returns 0 for a key that was never recorded.
     */
    fun getLocalAssetVersion(key: String): Long {
        return sharedPreferences.getLong(key, 0L)
    }

    /**
     * Returns the .json names not yet on disk. A missing name gives an empty optString and is
     * skipped, webtrackers.json is never reported, and toSet removes duplicates while keeping
     * first-seen order.
     */
    fun getMissingJsonAssets(assetList: List<JSONObject>): List<String> {
        return assetList.mapNotNull { asset ->
            val name = asset.optString("name")
            if (name.isBlank()) return@mapNotNull null
            if (!name.endsWith(".json")) return@mapNotNull null
            if (name == "webtrackers.json") return@mapNotNull null
            if (File(downloadDir, name).exists()) return@mapNotNull null
            name
        }.toSet().toList()
    }

    /**
     * Logs each required file's presence and returns true if any one exists, even if the others
     * are missing.
     */
    fun hasCachedJsonAssets(): Boolean {
        val assetsDir = File(filesDirObj, "trustarc_assets")
        val cachedStates = REQUIRED_JSON_FILES.associateWith { fileName ->
            File(assetsDir, fileName).exists()
        }
        TALogger.d("Cached json assets check: ${cachedStates.entries.joinToString(" ") { "${it.key}=${it.value}" }}")
        return cachedStates.values.any { it }
    }

    /**
     * True once any vendor has a non-empty trackers array; a missing vendors key throws and ends
     * up as false.
     */
    fun hasNonEmptyVendors(): Boolean {
        val file = File(File(filesDirObj, "trustarc_assets"), "trackers.json")
        if (!file.exists()) return false
        return try {
            val root = JSONObject(file.readText())
            val vendors = root.getJSONArray("vendors")
            for (i in 0 until vendors.length()) {
                val trackers = vendors.getJSONObject(i).optJSONArray("trackers")
                if (trackers != null && trackers.length() > 0) return true
            }
            false
        } catch (e: Exception) {
            TALogger.w("Tracker file parse failed, file=trackers.json error=${e.message}")
            false
        }
    }

    /**
     * all stops at the first file that fails, so later files are neither checked nor logged.
     */
    fun hasRequiredConsentAssets(): Boolean {
        val assetsDir = File(filesDirObj, "trustarc_assets")
        return REQUIRED_JSON_FILES.all { fileName ->
            validateJsonAssetFile(File(assetsDir, fileName))
        }
    }

    /**
     * Requires both the bundled index.html and every required JSON file to be valid.
     */
    fun hasUsableConsentAssets(): Boolean {
        return checkIndexFile() && hasRequiredConsentAssets()
    }
}
