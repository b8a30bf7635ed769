/*
 * Holds the state of a password gate screen as one StateFlow of UiState. It starts from the
 * repository's unlock check and the pip flag. Two collectors launched in init then keep it
 * current: one moves to Unlocked when the repository's id set gains this id, and the other resets
 * states other than Unlocked to Locked on pip changes for this embed instance. onEnterClicked
 * passes through Checking to the repository's unlock result.
 */
package com.zendevia.player.common.widget.gateway.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.widget.gateway.domain.GatewayRepository
import com.zendevia.player.common.widget.gateway.domain.model.GatewayUnlockResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GatewayViewModel(
    private val embedInstanceId: String,
    private val id: String,
    private val repository: GatewayRepository,
    private val pipObservable: PipObservable,
) : ViewModel() {

    private val _uiState = MutableStateFlow<UiState>(
        if (repository.isUnlocked(id)) UiState.Unlocked(wasUnlockedBefore = true)
        else UiState.Locked(pipObservable.isInPipMode(embedInstanceId))
    )
    val uiState: StateFlow<UiState> = _uiState

    init {
        viewModelScope.launch {
            // This collector only ever moves to Unlocked and never back to Locked, even if the id
            // later leaves the set. An unlock this screen is checking sets its own state when done.
            repository.unlockedIdsStateFlow.collectLatest { unlockedIds ->
                if (unlockedIds.contains(id) && _uiState.value != UiState.Checking) {
                    _uiState.value = UiState.Unlocked(wasUnlockedBefore = true)
                }
            }
        }
        viewModelScope.launch {
            pipObservable.isInPipModeStateFlow.collectLatest { isInPip ->
                if (pipObservable.embedInstanceId != embedInstanceId) return@collectLatest
                // Any state other than Unlocked falls back to Locked with the new pip mode
                _uiState.update { currentState ->
                    when (currentState) {
                        // Errors and Checking also revert to Locked, so a WrongPassword message is
                        // dropped on a pip change.
                        UiState.Checking,
                        UiState.Error.UnknownError,
                        UiState.Error.WrongPassword,
                        is UiState.Locked -> UiState.Locked(isPip = isInPip)
                        is UiState.Unlocked -> currentState
                    }
                }
            }
        }
    }

    fun onEnterClicked(password: String) {
        // Empty input fails locally as WrongPassword without calling the repository.
        if (!validatePassword(password)) {
            _uiState.value = UiState.Error.WrongPassword
            return
        }

        // Set before launching so the unlocked-ids collector holds off until the result is
        // written.
        _uiState.value = UiState.Checking

        viewModelScope.launch {
            when (repository.unlockGateway(gatewayId = id, gatewayPassword = password)) {
                // A fresh unlock yields wasUnlockedBefore false, unlike the true used for ids
                // already unlocked.
                GatewayUnlockResult.Unlocked -> UiState.Unlocked(wasUnlockedBefore = false)
                GatewayUnlockResult.Error.WrongPassword -> UiState.Error.WrongPassword
                is GatewayUnlockResult.Error.UnknownError -> UiState.Error.UnknownError
            }.also {
                _uiState.value = it
            }
        }
    }

    private fun validatePassword(password: String): Boolean {
        return password.isNotEmpty()
    }

    /**
     * Locked and Unlocked compare by value, so reassigning an equal instance makes the StateFlow
     * emit nothing new.
     */
    sealed interface UiState {
        data class Locked(val isPip: Boolean) : UiState
        data class Unlocked(val wasUnlockedBefore: Boolean) : UiState
        object Checking : UiState
        sealed interface Error : UiState {
            object WrongPassword : Error
            object UnknownError : Error
        }
    }


}
