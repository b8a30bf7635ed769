package com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain

/**
 * Where the live page's captions come from: not known yet, the Agora engine's transcription
 * callback, the real-time transcription over the websocket, or the livestream's VTT tracks parsed
 * by the SDK.
 */
internal enum class TranscriptionSource {
    UNKNOWN,
    AGORA_SDK_CALLBACK,
    WEBSOCKET_REALTIME,
    VTT_SELF_PARSED,
}
