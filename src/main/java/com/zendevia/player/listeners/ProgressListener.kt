/*
 * Callback given the new Progress whenever a player's progress changes.
 */
package com.zendevia.player.listeners

import com.zendevia.player.common.Progress

interface ProgressListener {
    fun onProgressChanged(progress: Progress)
}
