/*
 * Shares username state process-wide through two state flows: the chosen username and its
 * editable/hidden settings. Notify methods write new copied values; readers collect the read-only
 * views, and an equal value emits nothing new.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain

import com.zendevia.player.pager.livestreamplayer.Livestream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal object UpdateUsernameObserver {

    private val _updateUsernameFlow = MutableStateFlow(UsernameState())

    // by default username is editable
    private val _updateUsernameConfigFlow = MutableStateFlow(UsernameConfigState())

    val updateUsernameConfigFlow: StateFlow<UsernameConfigState>
        get() = _updateUsernameConfigFlow
    val updateUsernameFlow: StateFlow<UsernameState> get() = _updateUsernameFlow

    fun notifyUpdateUsername(username: String?) {
        // Marks the state customized even when username is null.
        _updateUsernameFlow.value = _updateUsernameFlow.value.copy(
            username = username,
            isCustomize = true
        )
    }

    fun notifyUpdateUsernameConfig(config: Livestream.UsernameConfiguration) {
        // Only these two fields are taken from the configuration.
        _updateUsernameConfigFlow.value = _updateUsernameConfigFlow.value.copy(
            isEditable = config.isEditable,
            isHidden = config.isHidden
        )
    }
}
