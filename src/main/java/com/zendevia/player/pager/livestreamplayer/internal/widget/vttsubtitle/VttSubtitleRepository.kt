package com.zendevia.player.pager.livestreamplayer.internal.widget.vttsubtitle

import com.zendevia.common.video.VideoSubtitle
import com.zendevia.common.video.VttCue
import kotlinx.coroutines.flow.StateFlow

/**
 * Cues are cached per locale string. The current language and cues change only after a successful
 * load, including a cache hit.
 */
interface VttSubtitleRepository {
    /**
     * A key present means that locale is loaded, even if its cue list is empty.
     */
    val subtitlesMapFlow: StateFlow<Map<String, List<VttCue>>>
    val currentCuesFlow: StateFlow<List<VttCue>>
    val isLoadingFlow: StateFlow<Boolean>
    /**
     * Holds the message of the most recent failed download and is reset when a new download
     * starts.
     */
    val errorFlow: StateFlow<String?>
    val currentCues: List<VttCue>
    val currentLanguage: String?
    
    /**
     * Selects a subtitle language and loads its content.
     * Returns true if the subtitle was successfully loaded or already cached.
     */
    suspend fun selectLanguage(subtitles: List<VideoSubtitle>, language: String?): Boolean
    
    /**
     * Loads a specific subtitle by URL and language.
     * Returns true if loaded successfully, false otherwise.
     */
    suspend fun loadSubtitle(url: String, language: String): Boolean
    
    /**
     * Gets cues for a specific language if loaded.
     * Returns null if not loaded.
     */
    fun getCuesByLanguage(language: String): List<VttCue>?
    
    /**
     * Checks if a language is loaded in memory.
     */
    fun isLanguageLoaded(language: String): Boolean
    
    /**
     * Preloads all subtitles in the video's subtitle list.
     */
    suspend fun preloadAllLanguages(subtitles: List<VideoSubtitle>)
    
    /**
     * Clears all cached subtitle data.
     */
    fun clear()
}
