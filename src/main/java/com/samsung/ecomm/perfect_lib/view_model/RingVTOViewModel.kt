/*
 * Keeps the ring try-on screen state and lets the UI read it through a read-only StateFlow.
 * Choosing a ring or finger updates the state first, then calls SdkUtility. A delayed job turns
 * the progress indicator on after one second. On a throw, the previous value is restored, and
 * progress is always hidden afterwards. Both actions share one progress job.
 */
package com.samsung.ecomm.perfect_lib.view_model

import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivel.perfectlib.RingPosition
import com.samsung.ecomm.perfect_lib.SdkUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RingVTOViewModel: ViewModel() {
    /**
     * Starts with the guideline shown, no rings, no selection and the forefinger position.
     */
    internal val _uiState = MutableStateFlow(RingVTOState(
        showGuideline = true,
        showProgress = false,
        indicatorWidthDp = 4.dp,
        rings = listOf(),
        ringPosition = RingPosition.FOREFINGER,
        selectedRing = null,
        guidelineText = "",
        disclaimer = "",
        color ="",
        buyNow = "",
        vtoProductAvailabilityDisclaimer = ""))

    val uiState: StateFlow<RingVTOState> = _uiState.asStateFlow()
    /**
     * Each new selection or position change cancels the previous job, so at most one pending
     * progress timer exists.
     */
    var progressJob: Job?=null
    fun hideGuideline() = _uiState.update { it.copy(showGuideline = false) }
    fun hideProgress() {
        progressJob?.cancel()
        progressJob = null
        _uiState.update { it.copy(showProgress = false) }
    }

    suspend fun selectRing(guid: String?) {
        // Saved before the update so the catch block can roll back to it.
        val selectedRing = _uiState.value.selectedRing
        guid ?: return
        try {
            // If no ring matches the guid, nothing is applied, but finally still hides progress.
            _uiState.value.rings.firstOrNull { it.guid == guid }?.let { ring ->
                _uiState.update { it.copy(selectedRing = ring) }
                progressJob?.cancel()
                // Show the progress indicator only if applying takes longer than a second
                progressJob = viewModelScope.launch {
                    // If the SDK call finishes within 1000 ms, finally cancels this job, so the
                    // indicator never appears.
                    delay(1000)
                    _uiState.update { it.copy(showProgress = true) }
                }
                val position = uiState.value.ringPosition
                SdkUtility.applyRingEffect(guid, position)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // The error is logged and swallowed rather than rethrown.
            _uiState.update { it.copy(selectedRing = selectedRing) }
        } finally {
            hideProgress()
        }

    }

    fun setFingerPosition(ringPosition: RingPosition) {
        // Runs in viewModelScope, so it returns at once, unlike selectRing, which suspends its
        // caller.
        viewModelScope.launch {
            val prevPosition = _uiState.value.ringPosition
            try {
                _uiState.update { it.copy(ringPosition = ringPosition) }
                progressJob?.cancel()
                progressJob = viewModelScope.launch {
                    delay(1000)
                    _uiState.update { it.copy(showProgress = true) }
                }
                SdkUtility.setRingPosition(ringPosition)
            } catch (e: Throwable) {
                e.printStackTrace()
                _uiState.update { it.copy(ringPosition=prevPosition) }
            } finally {
                hideProgress()
            }
        }
    }

}
