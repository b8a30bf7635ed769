/*
 * Callback given the subtitle text whenever the shown subtitle changes.
 */
package com.zendevia.player.listeners

interface SubtitleListener {
    fun onSubtitleChanged(text: String)
}
