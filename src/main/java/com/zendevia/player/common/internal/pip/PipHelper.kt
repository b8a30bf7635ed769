/*
 * Tracks one active player for picture-in-picture and turns requests into one-shot flow events.
 * enterPip checks device support, user settings, the presence of an active player and that
 * player's own pip flag, in that order, and reports the first failure. On success it emits a
 * resume event and then an enter event. closePip emits a close event only when the matching player
 * is in pip mode. updateIsInPipMode sets the pip-mode state from outside, and removeActivePlayer
 * resets it along with the player and the content id.
 */
package com.zendevia.player.common.internal.pip

import com.zendevia.error.player.PipEnterError
import com.zendevia.player.common.pip.PipCommander
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.pip.model.PipPlayer
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class PipHelper constructor(
    private val androidPipUtils: AndroidPipUtils
) : PipController, PipCommander, PipObservable {

    override var contentId: String? = null

    private var activePlayer: PipPlayer? = null

    override var preventPipOnLeave: Boolean = false
    override fun closePip(embedInstanceId: String?) {
        // With a null id, closing depends only on the overall pip state. With an id, that id must
        // also match the active player's embed id.
        if (embedInstanceId == null && isInPipModeStateFlow.value ||
            embedInstanceId != null && isInPipMode(embedInstanceId)
        ) {
            _closePipEventFlow.tryEmit(true)
        }
    }

    override fun enterPip(
        onSuccess: ((alreadyInPip: Boolean) -> Unit)?,
        onError: ((PipEnterError) -> Unit)?
    ) {
        val player = activePlayer
        when {
            !isPipSupported() -> onError?.invoke(PipEnterError.NotSupported)
            !isPipAllowedInSettings() -> onError?.invoke(PipEnterError.DisabledByUser)
            player == null -> onError?.invoke(PipEnterError.NoActivePlayer)
            !player.isPipEnabledForActivePlayer -> onError?.invoke(PipEnterError.DisabledByClient)
            else -> {
                // If already in pip, no events are emitted and onSuccess receives true.
                if (isInPipModeStateFlow.value) {
                    onSuccess?.invoke(true)
                } else {
                    // The resume event is emitted before the enter event, and onSuccess then
                    // receives false.
                    resumePlayerEventFlow.tryEmit(true)
                    _enterPipEventFlow.tryEmit(true)
                    onSuccess?.invoke(false)
                }
            }
        }
    }

    private val _closePipEventFlow = SingleEventFlow<Boolean>()
    override val closePipEventFlow: SharedFlow<Boolean> = _closePipEventFlow

    override val embedInstanceId: String?
        get() = activePlayer?.embedInstanceId

    override val resumePlayerEventFlow: MutableSharedFlow<Boolean> = SingleEventFlow<Boolean>()
    private val _enterPipEventFlow = SingleEventFlow<Boolean>()
    override val enterPipEventFlow: SharedFlow<Boolean> = _enterPipEventFlow

    /**
     * A null id, or the active player's id, returns the current pip state. Any other id returns
     * false, and so does any non-null id when there is no active player.
     */
    override fun isInPipMode(embedInstanceId: String?): Boolean {
        return when (embedInstanceId) {
            null -> isInPipModeStateFlow.value
            activePlayer?.embedInstanceId -> isInPipModeStateFlow.value
            else -> false
        }
    }

    private val _isInPipModeStateFlow = MutableStateFlow(false)
    override val isInPipModeStateFlow: StateFlow<Boolean> = _isInPipModeStateFlow

    /**
     * Runs the same checks as enterPip but returns a single boolean without saying which check
     * failed. It is false when there is no active player.
     */
    override fun isPipAllowed(): Boolean {
        return isPipSupported() &&
            activePlayer?.isPipEnabledForActivePlayer == true &&
            isPipAllowedInSettings()
    }

    /**
     * Clearing the pip state here means later isInPipMode and closePip calls see false until
     * updateIsInPipMode sets it again.
     */
    override fun removeActivePlayer() {
        _isInPipModeStateFlow.value = false
        activePlayer = null
        contentId = null
    }

    override fun setActivePlayer(player: PipPlayer) {
        activePlayer = player
    }

    override fun updateIsInPipMode(isInPipMode: Boolean) {
        _isInPipModeStateFlow.value = isInPipMode
    }

    private fun isPipAllowedInSettings(): Boolean {
        return androidPipUtils.isPipAllowedInSettings()
    }

    private fun isPipSupported(): Boolean {
        return androidPipUtils.isPipSupported()
    }
}
