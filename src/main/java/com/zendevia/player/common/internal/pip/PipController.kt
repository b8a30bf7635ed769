/*
 * Internal side of picture-in-picture control. Players collect the enter, close and resume flows,
 * while the host reports pip mode changes and registers or removes the active player.
 */
package com.zendevia.player.common.internal.pip

import com.zendevia.player.common.pip.model.PipPlayer
import kotlinx.coroutines.flow.SharedFlow

internal interface PipController {
    val enterPipEventFlow: SharedFlow<Boolean>
    val closePipEventFlow: SharedFlow<Boolean>
    val resumePlayerEventFlow: SharedFlow<Boolean>
    val preventPipOnLeave: Boolean
    fun updateIsInPipMode(isInPipMode: Boolean)
    fun setActivePlayer(player: PipPlayer)
    fun removeActivePlayer()
    fun isPipAllowed(): Boolean
}
