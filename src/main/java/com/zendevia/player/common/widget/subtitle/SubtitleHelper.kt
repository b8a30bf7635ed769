package com.zendevia.player.common.widget.subtitle

import android.content.Context
import com.zendevia.common.video.VideoSubtitle
import com.zendevia.storage.KeyValueStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A helper class to manage subtitle state using StateFlow.
 * 
 * This manages only the user's selected subtitle language state, persisted in KeyValueStorage.
 * Provides reactive state updates through StateFlow for UI components.
 */
internal class SubtitleHelper(
    private val context: Context,
    private val keyValueStorage: KeyValueStorage
) {
    /**
     * State class representing the current subtitle configuration.
     * 
     * @property selectedLanguage User's selected language preference. Can be: 
     *   - null (subtitles off)
     *   - specific locale code like "en-US" (that specific subtitle)
     */
    data class SubtitleState(
        val selectedLanguage: String? = null
    ) {
        /**
         * An empty string counts as off, the same as null.
         */
        val isOn: Boolean
            get() = !selectedLanguage.isNullOrEmpty()
    }
    
    private val _subtitleStateFlow = MutableStateFlow(SubtitleState())
    val subtitleStateFlow: StateFlow<SubtitleState> get() = _subtitleStateFlow
    
    companion object {
        /**
         * Stored as the selected language to mean live transcription, so isOn is true for it like
         * any locale code.
         */
        const val LIVE_TRANSCRIPTION_ENABLED = "_live_transcription_"
        
        private const val STORAGE_KEY_SUBTITLE_LANGUAGE = "SUBTITLE_LANGUAGE"
        /**
         * Off is persisted as an empty string and read back as null.
         */
        private const val SUBTITLE_OFF_VALUE = ""
    }
    
    // List of all available subtitle locales from the video
    private var subtitleLocales: List<String> = mutableListOf()
    
    /**
     * This must stay below the flow's declaration, or it would write to a property not yet
     * initialized. It also reads storage synchronously on construction.
     */
    init {
        // Initialize flow with stored values on creation
        _subtitleStateFlow.value = SubtitleState(
            selectedLanguage = loadSelectedLanguage()
        )
    }
    
    /**
     * Sets the list of available subtitle locales from the video.
     * 
     * @param subtitles List of all available subtitles from the video
     */
    fun setSubtitleLocales(subtitles: List<VideoSubtitle>) {
        subtitleLocales = subtitles.map { it.locale }
    }

    /**
     * Checks if subtitle is currently turned off.
     * 
     * @return true if subtitle is off (doesn't have valid selected language).
     */
    fun isSubtitleOff(): Boolean {
        return !_subtitleStateFlow.value.isOn
    }
    
    /**
     * Checks if live transcription is currently enabled.
     * 
     * @return true if live transcription is selected.
     */
    fun isLiveTranscriptionEnabled(): Boolean {
        // This works because the language is normalized to null or a non-empty value before it is
        // stored in state.
        return getSelectedLanguage() == LIVE_TRANSCRIPTION_ENABLED
    }

    /**
     * Checks if subtitle is currently turned on.
     * 
     * @return true if subtitle has valid selected language.
     */
    fun isSubtitleOn(): Boolean {
        return _subtitleStateFlow.value.isOn
    }
    
    /**
     * Gets the selected subtitle language.
     * 
     * @return The selected language/locale or null if subtitle is off
     */
    fun getSelectedLanguage(): String? {
        val state = _subtitleStateFlow.value
        // Callers never get an empty string, only a language or null.
        return if (!state.selectedLanguage.isNullOrEmpty()) state.selectedLanguage else null
    }
    
    /**
     * Sets the selected subtitle language.
     * 
     * @param language The selected language/locale or null to turn off subtitles
     */
    fun setSelectedLanguage(language: String?) {
        // Empty input is mapped to null so that state, storage and isOn all agree on off.
        val state = SubtitleState(
            selectedLanguage = if (language.isNullOrEmpty()) null else language
        )
        // The new state is published before it is saved to storage.
        _subtitleStateFlow.value = state
        
        // Save to storage
        saveSelectedLanguage(state.selectedLanguage)
    }
    
    /**
     * Turns off subtitles.
     */
    fun turnOffSubtitle() {
        setSelectedLanguage(null)
    }
    
    /**
     * Enables live transcription subtitles.
     */
    fun enableLiveTranscription() {
        setSelectedLanguage(LIVE_TRANSCRIPTION_ENABLED)
    }
    
    // ===== Backward Compatibility Methods (Deprecated) =====
    
    /**
     * @deprecated Use getSelectedLanguage() instead
     */
    @Deprecated("Use getSelectedLanguage() instead", ReplaceWith("getSelectedLanguage()"))
    fun getCurrentSubtitleLanguage(): String? = getSelectedLanguage()
    
    /**
     * @deprecated Use setSelectedLanguage() instead
     */
    @Deprecated("Use setSelectedLanguage() instead", ReplaceWith("setSelectedLanguage(language)"))
    fun setCurrentSubtitleLanguage(language: String) = setSelectedLanguage(language)
    
    /**
     * @deprecated Use isSubtitleOff() instead
     */
    @Deprecated("Use isSubtitleOff() instead", ReplaceWith("isSubtitleOff()"))
    fun isCurrentSubtitleOff(): Boolean = isSubtitleOff()
    
    /**
     * @deprecated Use isSubtitleOn() instead
     */
    @Deprecated("Use isSubtitleOn() instead", ReplaceWith("isSubtitleOn()"))
    fun getLiveCaptionState(): Boolean = isSubtitleOn()

    /**
     * @deprecated Use turnOffSubtitle() instead
     */
    @Deprecated("Use turnOffSubtitle() instead")
    fun setCurrentLiveCaptionState(isEnabled: Boolean) {
        // Passing true does nothing, because turning subtitles on needs a language.
        if (!isEnabled) turnOffSubtitle()
    }

    /**
     * @deprecated Use getSelectedLanguage() instead
     */
    @Deprecated("Use getSelectedLanguage() instead", ReplaceWith("getSelectedLanguage()"))
    fun getLiveSubtitleLanguage(): String? = getSelectedLanguage()

    /**
     * @deprecated Use setSelectedLanguage() instead
     */
    @Deprecated("Use setSelectedLanguage() instead", ReplaceWith("setSelectedLanguage(language)"))
    fun setLiveSubtitleLanguage(language: String) = setSelectedLanguage(language)

    /**
     * @deprecated Use isSubtitleOff() instead
     */
    @Deprecated("Use isSubtitleOff() instead", ReplaceWith("isSubtitleOff()"))
    fun isLiveSubtitleOff(): Boolean = isSubtitleOff()

    // ===== Private Helper Methods =====
    
    private fun saveSelectedLanguage(language: String?) {
        keyValueStorage.setValue(
            STORAGE_KEY_SUBTITLE_LANGUAGE, 
            language ?: SUBTITLE_OFF_VALUE
        )
    }
    
    private fun loadSelectedLanguage(): String? {
        // Nothing stored yields the empty default, so subtitles start off on first use.
        val stored = keyValueStorage.getString(STORAGE_KEY_SUBTITLE_LANGUAGE, SUBTITLE_OFF_VALUE)
        return if (stored.isNotEmpty()) stored else null
    }

}
