/*
 * Holds the state of a username-update control and its edit dialog, and exposes it to the UI as
 * one StateFlow. Two collectors started at construction merge the repository's current username
 * and the picture-in-picture flag into that state. The UI callbacks open, close, validate and
 * submit the dialog. Every change goes through MutableStateFlow.update with a nested copy, so each
 * writer changes only its own fields and keeps whatever the others set. Saving runs the use case
 * in viewModelScope and maps its result onto the state.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.usecase.UpdateUsernameUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class UpdateUsernameViewModel(
    private val usernameRepository: UsernameRepository,
    private val updateUsernameUseCase: UpdateUsernameUseCase,
    private val pipObservable: PipObservable,
) : ViewModel() {

    /**
     * isUpdateVisible starts true and only a successful save turns it false; nothing here sets it
     * back.
     */
    data class UiState(
        val isUpdateVisible: Boolean = true,
        val dialogState: DialogState = DialogState(),
    ) {
        data class DialogState(
            val isVisible: Boolean = false,
            val currentUsername: String? = null,
            val isSaveEnabled: Boolean = false,
            val errorMessage: String? = null
        )
    }

    private val _uiStatesFlow = MutableStateFlow(
        UiState()
    )
    val uiStatesFlow: StateFlow<UiState> = _uiStatesFlow

    init {
        viewModelScope.launch {
            // Each emitted username is copied into the dialog state even while the dialog is
            // hidden, so the value is already current when the dialog opens.
            usernameRepository.usernameStateFlow.collectLatest { username ->
                _uiStatesFlow.update { currentState ->
                    currentState.copy(
                        dialogState = currentState.dialogState.copy(
                            currentUsername = username
                        )
                    )
                }
            }
        }

        viewModelScope.launch {
            // Only entering picture-in-picture acts, and it closes the dialog; a false value
            // changes nothing, so leaving picture-in-picture does not reopen it.
            pipObservable.isInPipModeStateFlow.collectLatest { isInPipMode ->
                if (isInPipMode) {
                    _uiStatesFlow.update { currentState ->
                        currentState.copy(
                            dialogState = currentState.dialogState.copy(
                                isVisible = false
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * Hides the dialog but keeps its error message and save flag; onUpdateClicked resets those on
     * the next open.
     */
    fun onDialogCancelClicked() {
        _uiStatesFlow.update { currentState ->
            currentState.copy(
                dialogState = currentState.dialogState.copy(
                    isVisible = false
                )
            )
        }
    }

    fun onDialogSaveClicked(newUsername: String) {
        viewModelScope.launch {
            // The use case suspends inside viewModelScope, so no result is applied if the view
            // model is cleared before it returns.
            when (val result = updateUsernameUseCase.invoke(newUsername)) {
                UpdateUsernameUseCase.Result.Success -> {
                    _uiStatesFlow.update { currentState ->
                        currentState.copy(
                            isUpdateVisible = false,
                            dialogState = currentState.dialogState.copy(
                                isVisible = false
                            )
                        )
                    }
                }
                is UpdateUsernameUseCase.Result.Failed.ServerError -> {
                    // A server error leaves the dialog open and shows the returned message; the
                    // next open clears it.
                    _uiStatesFlow.update { currentState ->
                        currentState.copy(
                            dialogState = currentState.dialogState.copy(
                                errorMessage = result.errorMessage
                            )
                        )
                    }
                }
                is UpdateUsernameUseCase.Result.Failed.EmptyUsernameError -> error(
                    "Empty username should not happen, cause the save button will remain disabled if input is blank"
                )
            }
        }
    }

    fun onUpdateClicked() {
        // Reopening clears any stale error and disables save until new input arrives.
        _uiStatesFlow.update { currentState ->
            currentState.copy(
                dialogState = currentState.dialogState.copy(
                    isVisible = true,
                    errorMessage = null,
                    isSaveEnabled = false,
                )
            )
        }
    }

    /**
     * Only enables or disables save and does not store the text; whitespace-only input such as "
     * " counts as blank and keeps save disabled.
     */
    fun onUsernameTextChanged(input: String) {
        _uiStatesFlow.update { currentState ->
            currentState.copy(
                dialogState = currentState.dialogState.copy(
                    isSaveEnabled = input.isNotBlank()
                )
            )
        }
    }
}
