/*
 * Turns a fixed goal timestamp into a countdown state for the UI that refreshes every second. A
 * ticker emits once a second. On each tick the code reads the current time and maps the remaining
 * milliseconds to Passed or to one of five Running states. The state is picked by comparing the
 * goal against calendar boundaries from TimeHelper. The result is kept in a StateFlow started
 * eagerly in viewModelScope, so ticking runs until the ViewModel is cleared.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.utility.TimeHelper
import com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown.CountDownUiState.Running.LessThan1Hour
import com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown.CountDownUiState.Running.LessThan1Week
import com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown.CountDownUiState.Running.LessThan24Hours
import com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown.CountDownUiState.Running.LessThan48Hours
import com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown.CountDownUiState.Running.MoreThan1Week
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class CountDownViewModel(
    private val goalDateTime: Long,
    private val timeHelper: TimeHelper,
    private val localeProvider: LocaleProvider,
) : ViewModel() {

    /**
     * Emits immediately and then every second, so the first state arrives without a one-second
     * wait; the loop ends only when collection is cancelled.
     */
    private val tickerFlow: Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(1_000) // 1 sec
        }
    }

    val uiState: StateFlow<CountDownUiState> = tickerFlow.map {
        val now = timeHelper.currentTime()
        val timeToGoal = goalDateTime - now

        // A goal exactly equal to now gives zero, which still counts as Running rather than
        // Passed.
        if (timeToGoal < 0) {
            CountDownUiState.Passed
        } else {
            val locale = localeProvider.locale
            val timeToGoalInSeconds = timeToGoal / 1_000
            val timeToGoalInMinutes = timeToGoalInSeconds / 60
            val timeToGoalInHours = timeToGoalInMinutes / 60
            val timeToGoalInDays = timeToGoalInHours / 24

            // Branches are tried in order, so each one only applies once every earlier boundary
            // has already been passed.
            when {
                goalDateTime < timeHelper.nextHourTime() -> LessThan1Hour(
                    locale = locale,
                    goalDateTime = goalDateTime,
                    min = (timeToGoalInMinutes % 60).toInt(),
                    sec = (timeToGoalInSeconds % 60).toInt(),
                )

                // For example, 3,725,000 ms left is 3725 s, 62 min and 1 h, so this shows hour 1,
                // min 2, sec 5.
                goalDateTime < timeHelper.tomorrowTime() -> LessThan24Hours(
                    locale = locale,
                    goalDateTime = goalDateTime,
                    hour = (timeToGoalInHours % 24).toInt(),
                    min = (timeToGoalInMinutes % 60).toInt(),
                    sec = (timeToGoalInSeconds % 60).toInt(),
                )

                // Goal is less than 48 hours away
                goalDateTime < timeHelper.dayAfterTomorrowTime() -> LessThan48Hours(
                    locale = locale,
                    goalDateTime = goalDateTime
                )

                goalDateTime < timeHelper.nextWeekTime() -> LessThan1Week(
                    locale = locale,
                    goalDateTime = goalDateTime
                )

                else -> MoreThan1Week(
                    locale = locale,
                    goalDateTime = goalDateTime,
                    days = timeToGoalInDays.toInt()
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CountDownUiState.Passed)
}
