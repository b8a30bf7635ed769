/*
 * Keeps the cues of each subtitle language in memory and publishes them as state flows, together
 * with the active language's cues, a loading flag and the latest error message. selectLanguage
 * picks one subtitle entry and passes it to loadSubtitle. loadSubtitle serves cues from the
 * in-memory map or downloads them through VttDownloader, and on success stores them and makes them
 * current. preloadAllLanguages runs loadSubtitle for every locale not yet in the map, so each
 * language it loads also becomes the current one in turn. clear resets all of this state.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.vttsubtitle

import com.zendevia.common.video.VideoSubtitle
import com.zendevia.common.video.VttCue
import com.zendevia.common.video.VttDownloadResult
import com.zendevia.common.video.VttDownloader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class VttSubtitleRepositoryImpl(
    private val vttDownloader: VttDownloader
) : VttSubtitleRepository {

    companion object {
        private const val TAG = "VttSubtitleRepository"
    }

    // In-memory cache: language code -> list of cues
    private val _subtitlesMapFlow = MutableStateFlow<Map<String, List<VttCue>>>(emptyMap())
    override val subtitlesMapFlow: StateFlow<Map<String, List<VttCue>>> = _subtitlesMapFlow.asStateFlow()

    /**
     * The current language has no public flow and is read only through currentLanguage.
     */
    private val _currentLanguageFlow = MutableStateFlow<String?>(null)
    
    private val _currentCuesFlow = MutableStateFlow<List<VttCue>>(emptyList())
    override val currentCuesFlow: StateFlow<List<VttCue>> = _currentCuesFlow.asStateFlow()

    private val _isLoadingFlow = MutableStateFlow(false)
    override val isLoadingFlow: StateFlow<Boolean> = _isLoadingFlow.asStateFlow()

    private val _errorFlow = MutableStateFlow<String?>(null)
    override val errorFlow: StateFlow<String?> = _errorFlow.asStateFlow()

    override val currentCues: List<VttCue>
        get() = _currentCuesFlow.value

    override val currentLanguage: String?
        get() = _currentLanguageFlow.value

    /**
     * A loadSubtitle call that is still suspended in its download will still store its cues and
     * set the current language after this reset.
     */
    override fun clear() {
        android.util.Log.d(TAG, "Clearing all cached subtitles")
        _subtitlesMapFlow.value = emptyMap()
        _currentLanguageFlow.value = null
        _currentCuesFlow.value = emptyList()
        _errorFlow.value = null
        _isLoadingFlow.value = false
    }

    override fun getCuesByLanguage(language: String): List<VttCue>? {
        return _subtitlesMapFlow.value[language]
    }

    override fun isLanguageLoaded(language: String): Boolean {
        return _subtitlesMapFlow.value.containsKey(language)
    }

    /**
     * An empty list returns false without touching any flow. A null language targets the first
     * entry's locale. Matching is by prefix, and the first entry in list order wins: a request for
     * "en" can pick "en-US". If nothing matches, the first entry is used, so a request for "fr"
     * against only "en" still loads "en" and can return true.
     */
    override suspend fun selectLanguage(subtitles: List<VideoSubtitle>, language: String?): Boolean {
        if (subtitles.isEmpty()) {
            android.util.Log.w(TAG, "No subtitles available to select from")
            return false
        }

        // If no language specified, default to the first subtitle in the list
        val targetLanguage = language ?: subtitles.first().locale

        // Find the subtitle for the target language
        val subtitle = subtitles.find { it.locale.startsWith(targetLanguage) } ?: subtitles.first()

        android.util.Log.d(TAG, "Selecting language: ${subtitle.locale} (requested: $language)")

        return loadSubtitle(subtitle.url, subtitle.locale)
    }

    /**
     * The cache is keyed by the exact language string. A cache hit returns true and leaves the
     * loading and error flows untouched.
     */
    override suspend fun loadSubtitle(url: String, language: String): Boolean {
        android.util.Log.d(TAG, "loadSubtitle: language=$language, url=$url")

        // Check if already loaded in memory
        val cached = _subtitlesMapFlow.value[language]
        if (cached != null) {
            android.util.Log.d(TAG, "Using memory cached subtitle for language: $language (${cached.size} cues, first=${cached.firstOrNull()?.let { "${it.startTimeMs}ms: ${it.text.take(20)}" }}, last=${cached.lastOrNull()?.let { "${it.startTimeMs}ms: ${it.text.take(20)}" }})")
            updateCurrentLanguage(language, cached)
            return true
        }

        // Start loading
        _isLoadingFlow.value = true
        // The error is cleared before each download so errorFlow only reflects the latest attempt.
        _errorFlow.value = null

        // Download VTT content from network or file cache
        val videoId = extractVideoIdFromUrl(url)
        when (val result = vttDownloader.download(url, videoId, language)) {
            is VttDownloadResult.Success -> {
                val cues = result.cues
                android.util.Log.d(TAG, "Loaded subtitle for language: $language from ${if (result.fromCache) "file cache" else "network"} (${cues.size} cues)")
                if (cues.isNotEmpty()) {
                    logCueDetails(language, cues)
                }

                // Store in _subtitlesMapFlow
                _subtitlesMapFlow.update { it + (language to cues) }

                // Update current language flow
                updateCurrentLanguage(language, cues)

                _isLoadingFlow.value = false
                return true
            }
            is VttDownloadResult.Error -> {
                // On failure the map and current language stay unchanged, so the previously
                // selected cues remain current.
                android.util.Log.e(TAG, "Failed to load subtitle for language: $language - ${result.message}")
                _errorFlow.value = result.message
                _isLoadingFlow.value = false
                return false
            }
        }
    }

    override suspend fun preloadAllLanguages(subtitles: List<VideoSubtitle>) {
        android.util.Log.d(TAG, "Preloading ${subtitles.size} subtitle languages")

        // Downloads run one after another. A failure does not stop the loop, and errorFlow ends up
        // reflecting only the last download attempted.
        for (subtitle in subtitles) {
            if (!isLanguageLoaded(subtitle.locale)) {
                loadSubtitle(subtitle.url, subtitle.locale)
            }
        }
    }

    private fun updateCurrentLanguage(language: String, cues: List<VttCue>) {
        _currentLanguageFlow.value = language
        _currentCuesFlow.value = cues
    }

    /**
     * The same URL always yields the same ID. A negative hash is reinterpreted as unsigned, for
     * example -1 becomes 4294967295, giving "vtt_ffffffff".
     */
    private fun extractVideoIdFromUrl(url: String): String {
        // Derives an ID from the unsigned hex hash of the URL
        return "vtt_${url.hashCode().toUInt().toString(16)}"
    }

    /**
     * This must only be called with a non-empty list, since first() and last() throw on an empty
     * one.
     */
    private fun logCueDetails(language: String, cues: List<VttCue>) {
        val first = cues.first()
        val last = cues.last()
        // The duration uses integer division, so an end time of 90500ms is logged as 90s.
        android.util.Log.d(TAG, "VTT [$language]: ${cues.size} cues, timeRange=${first.startTimeMs}ms - ${last.endTimeMs}ms (total duration: ${last.endTimeMs / 1000}s)")
        android.util.Log.d(TAG, "First cue: ${first.startTimeMs}-${first.endTimeMs}ms, text='${first.text.take(50)}'")
    }

}
