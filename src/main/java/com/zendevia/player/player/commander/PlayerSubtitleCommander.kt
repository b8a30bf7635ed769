package com.zendevia.player.player.commander

/**
 * Interface for backing subtitle capabilities of a player
 */
internal interface PlayerSubtitleCommander {

    /**
     * @return true if the player switched to the subtitles of [language].
     */
    fun changeSubtitleLanguage(language: String): Boolean

    fun changeSubtitleVisibility(isVisible: Boolean)
}
