/*
 * Models countdown display state as a sealed set: a dataless Passed singleton, or one of five
 * Running variants, some adding split-out time or day figures.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import java.util.Locale

internal sealed interface CountDownUiState {
    object Passed : CountDownUiState

    /**
     * Every Running variant exposes locale and goalDateTime, so callers can read them without
     * checking which variant they hold.
     */
    sealed interface Running : CountDownUiState {
        val locale: Locale
        val goalDateTime: Long

        data class LessThan1Hour(
            override val locale: Locale,
            override val goalDateTime: Long,
            val min: Int,
            val sec: Int,
        ) : Running

        data class LessThan24Hours(
            override val locale: Locale,
            override val goalDateTime: Long,
            val hour: Int,
            val min: Int,
            val sec: Int,
        ) : Running

        /**
         * LessThan48Hours and LessThan1Week carry no split-out fields, only the shared locale and
         * goal time.
         */
        data class LessThan48Hours(
            override val locale: Locale,
            override val goalDateTime: Long,
        ) : Running

        data class LessThan1Week(
            override val locale: Locale,
            override val goalDateTime: Long,
        ) : Running

        data class MoreThan1Week(
            override val locale: Locale,
            override val goalDateTime: Long,
            val days: Int,
        ) : Running
    }
}
