package com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes a stream of transcription messages and a nullable enabled flag that always holds a
 * current value.
 */
internal interface TranscriptionRepository {

    val transcriptionMessagesFlow: Flow<TranscriptionMessage>
    val transcriptionEnabledFlow: StateFlow<Boolean?>

}
