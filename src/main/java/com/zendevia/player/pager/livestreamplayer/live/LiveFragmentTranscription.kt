/*
 * Shows the live transcription text in the fragment's transcription view while a multihost
 * livestream player emits new strings.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.livestream.LivestreamMultihostController
import com.zendevia.livestream.LivestreamPlayer
import kotlinx.coroutines.flow.collectLatest

/**
 * For any other player, the safe cast yields null and the function returns at once; otherwise it
 * suspends while collecting, and collectLatest cancels unfinished handling when a newer string
 * arrives.
 */
internal suspend fun LiveFragment.collectTranscription(livestreamPlayer: LivestreamPlayer) {
    (livestreamPlayer as? LivestreamMultihostController)?.transcriptionStringState?.collectLatest { transcriptionString ->
        binding.liveTranscriptionView.setText(transcriptionString)
    }
}
