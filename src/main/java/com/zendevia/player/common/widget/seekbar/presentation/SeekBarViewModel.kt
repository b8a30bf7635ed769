/*
 * Converts player progress and user drags into seek-bar UI state, and turns the end of a drag into
 * a SeekTo action. Player updates fill progress, buffer, max and their formatted times in the
 * state flow, but only while no drag is in progress. User drags change only the progress and its
 * time text. Calls are expected in the order tracking started, user changes, tracking stopped; the
 * last call clears the lock and emits the final position. All positions are treated as
 * milliseconds.
 */
package com.zendevia.player.common.widget.seekbar.presentation

import androidx.lifecycle.ViewModel
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.player.common.Progress
import com.zendevia.utility.SingleEventFlow
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class SeekBarViewModel(private val localeProvider: LocaleProvider) : ViewModel() {

    private val _uiActionsFlow: MutableSharedFlow<UiAction> = SingleEventFlow()
    val uiActionsFlow: SharedFlow<UiAction> get() = _uiActionsFlow

    private val _uiStatesFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiStatesFlow: StateFlow<UiState> get() = _uiStatesFlow

    // While the user drags the seek bar, progress updates from the player are ignored
    private var touchLock = false

    fun onTrackingStarted() {
        touchLock = true
    }

    fun onTrackingStopped(progress: Int) {
        touchLock = false
        _uiActionsFlow.tryEmit(UiAction.SeekTo(progress))
    }

    /**
     * Only progress and its text change here; progressMax and secondaryProgress keep whatever the
     * player last set.
     */
    fun onProgressChangedByUser(progress: Int) {
        _uiStatesFlow.update {
            it.copy(
                progress = progress,
                progressTime = progressTime(localeProvider.locale, progress.toLong()),
            )
        }
    }

    /**
     * Long values are narrowed to Int for the bar, while the time texts are formatted from the
     * full Long values.
     */
    fun onProgressChangedByPlayer(playerProgress: Progress) {
        if (!touchLock) {
            _uiStatesFlow.update {
                it.copy(
                    progress = playerProgress.current.toInt(),
                    secondaryProgress = playerProgress.buffer.toInt(),
                    progressMax = playerProgress.max.toInt(),
                    progressTime = progressTime(localeProvider.locale, playerProgress.current),
                    progressMaxTime = progressTime(localeProvider.locale, playerProgress.max),
                )
            }
        }
    }

    /**
     * Both time texts show "-" until the first player update arrives.
     */
    internal data class UiState(
        val progress: Int = 0,
        val secondaryProgress: Int = 0,
        val progressMax: Int = 0,
        val progressTime: String = "-",
        val progressMaxTime: String = "-",
    )

    internal sealed interface UiAction {
        data class SeekTo(val progress: Int) : UiAction
    }

    private companion object {
        const val TIME_FORMAT_WITH_HOUR = "%1\$d:%2\$02d:%3\$02d"
        const val TIME_FORMAT = "%1\$02d:%2\$02d"

        /**
         * Hours appear only when nonzero. For example, 3,725,000 ms gives "1:02:05" and 125,000 ms
         * gives "02:05".
         */
        private fun formatTimer(locale: Locale, hours: Long, minutes: Long, seconds: Long): String =
            if (hours > 0) String.format(locale, TIME_FORMAT_WITH_HOUR, hours, minutes, seconds)
            else String.format(locale, TIME_FORMAT, minutes, seconds)

        private fun progressTime(locale: Locale, progress: Long): String {
            val hours: Long = TimeUnit.MILLISECONDS.toHours(progress)
            val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(progress) - TimeUnit.HOURS.toMinutes(hours)
            // Subtracting the whole hours and minutes leaves only the seconds within the current
            // minute, and any leftover milliseconds are truncated.
            val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(progress) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours)
            return formatTimer(locale, hours, minutes, seconds)
        }
    }
}
