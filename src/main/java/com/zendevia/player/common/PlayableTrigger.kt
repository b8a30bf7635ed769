package com.zendevia.player.common

import android.os.Looper
import java.io.Serializable

/**
 * A job run when playback reaches [triggerPositionInMillis]; it gets [payload]. A one-time trigger
 * fires once, the others each time playback passes the position.
 */
data class PlayableTrigger(
    val triggerPositionInMillis: Long,
    val payload: String,
    val oneTimeTrigger: Boolean = true,
    @Transient val looper: Looper = Looper.getMainLooper(),
    @Transient val triggerJob: (String) -> Unit,
) : Serializable
