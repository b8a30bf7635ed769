/*
 * Shows a countdown card for a scheduled livestream whose wording and layout depend on how far off
 * the goal time is. init binds the view to its DI scope, applies the theme, and gets a
 * CountDownViewModel from the nearest ViewModelStore through a DI-built factory. It then starts a
 * coroutine that renders each emitted CountDownUiState. Each state hides or shows the date, digit
 * and compact containers and then refreshes the accessibility description. Window attach and
 * detach stop and restart that collector, and the reminder button opens the system calendar's
 * event editor for the goal time.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewCountDownBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * attrs is non-nullable, so the view can only be built with an AttributeSet, as during XML
 * inflation.
 */
internal class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = -1,
    defStyleRes: Int = -1,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    ViewScopeComponent {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout; hiding
     * binding.root hides that child, not this frame.
     */
    private val binding = FwLivestreamPlayerViewCountDownBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true,
    )
    /**
     * Stays null until init, so startCollecting does nothing when the view is attached before
     * init.
     */
    private var viewModel: CountDownViewModel? = null
    /**
     * Null means no collector is running; onAttachedToWindow uses that to decide whether to
     * restart collection.
     */
    private var uiStateJob: Job? = null
    private var isImpressionTracked = false

    override val view: View = this

    override val scope: DiScope = countDownFeatureScope

    /**
     * goalDateTime is epoch milliseconds, as both Date and the calendar extras read it. Throws
     * IllegalStateException when no LifecycleOwner or ViewModelStoreOwner can be found from this
     * view, so call it only once the view sits in such a hierarchy.
     */
    fun init(
        goalDateTime: Long,
        isDarkMode: Boolean,
        eventTitle: String,
        eventDescription: String,
        trackOnCalendarClick: () -> Unit,
    ) {
        // The owner is looked up before any DI binding, so a missing owner fails before anything
        // is bound.
        val owner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        bindDiToViewLifecycle()

        isImpressionTracked = false
        // The theme is applied on every init, so a reused view follows the latest dark-mode flag.
        applyTheme(isDarkMode)

        // goalDateTime is the only parameter handed to the DI factory that creates the ViewModel.
        val viewModelParameters = ParametersHolder(listOf(DiParameter(goalDateTime)))
        val viewModelKey = createKey("", CountDownViewModel::class.java)
        // The cast throws ClassCastException if the summoned factory is not a
        // ViewModelProvider.Factory.
        val factory = summonFactory(viewModelKey, viewModelParameters) as ViewModelProvider.Factory
        val viewModelStoreOwner = this.view.findNearestViewModelStoreOwner() ?: error("Cannot find ViewModelStoreOwner")
        val viewModelStore = viewModelStoreOwner.viewModelStore
        // Owners without default creation extras fall back to empty extras.
        val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

        val viewModelProvider = ViewModelProvider(viewModelStore, factory, extras)
        // ViewModelProvider returns an existing instance when the key matches, so a second init
        // under the same scopeId reuses the first ViewModel and its parameters, including the
        // first goalDateTime.
        val key = viewModelKey.getViewModelKey(this@CountDownView.scope.scopeId)
        val viewModel = viewModelProvider[key, CountDownViewModel::class.java]
        this.viewModel = viewModel
        // startCollecting cancels any earlier collector, so repeated init calls leave only one
        // running.
        startCollecting(owner)

        // Each init replaces the listener, so the click always uses the latest title, description
        // and goal time.
        binding.btnRemindMe.setOnClickListener {
            trackOnCalendarClick()
            val intent = Intent(
                /* action = */
                Intent.ACTION_EDIT,
            ).apply {
                // ACTION_EDIT with this event MIME type asks a calendar app to open a prefilled
                // event editor.
                type = ANDROID_CALENDAR_EVENT_TYPE
                putExtra(CalendarContract.Events.TITLE, eventTitle)
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, goalDateTime)
                // The event lasts one hour: a goal of 1_700_000_000_000 ms gives an end of
                // 1_700_003_600_000 ms.
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, goalDateTime + 3600000L)
                putExtra(CalendarContract.Events.DESCRIPTION, eventDescription)
            }
            // If no activity can handle the intent, startActivity throws and the exception is
            // dropped here. The tracking callback has already run by then.
            runCatching {
                context.startActivity(intent)
            }
        }
    }

    // The collector runs in the owner's lifecycleScope while this view is attached; a new init
    // replaces it. repeatOnLifecycle pauses collection below STARTED and restarts it on return.
    // collectLatest drops rendering of a state once a newer one arrives.
    private fun startCollecting(owner: LifecycleOwner) {
        val viewModel = viewModel ?: return
        uiStateJob?.cancel()
        uiStateJob = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { uiState ->
                    when (uiState) {
                        is CountDownUiState.Passed -> renderUi(uiState)
                        is CountDownUiState.Running.LessThan1Hour -> renderUi(uiState)
                        is CountDownUiState.Running.LessThan1Week -> renderUi(uiState)
                        is CountDownUiState.Running.LessThan24Hours -> renderUi(uiState)
                        is CountDownUiState.Running.LessThan48Hours -> renderUi(uiState)
                        is CountDownUiState.Running.MoreThan1Week -> renderUi(uiState)
                    }
                    // Runs after every state, including Passed, so focusability and the
                    // description match the rendered state.
                    setupAccessibility(uiState)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only restarts when no job is running; before init the viewModel is null and
        // startCollecting returns at once.
        if (uiStateJob == null) findViewTreeLifecycleOwner()?.let { startCollecting(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // lifecycleScope belongs to the owner and outlives this view, so the job is cancelled here
        // and cleared to allow a restart on reattach.
        uiStateJob?.cancel()
        uiStateJob = null
    }

    /**
     * Picks card and digit-box backgrounds plus header and body text colours; in dark mode the
     * header and body share the same white.
     */
    private fun applyTheme(isDarkMode: Boolean) {
        val bgRes = if (isDarkMode) {
            R.drawable.fw_livestream_player__shape_background_count_down_dark
        } else {
            R.drawable.fw_livestream_player__shape_background_count_down_light
        }
        val headerTextColor = if (isDarkMode) {
            resources.getColor(com.zendevia.uikit.R.color.fw__gnt_white, null)
        } else {
            resources.getColor(com.zendevia.uikit.R.color.fw__gnt_gray2_light, null)
        }
        val textColor = if (isDarkMode) {
            resources.getColor(com.zendevia.uikit.R.color.fw__gnt_white, null)
        } else {
            resources.getColor(com.zendevia.uikit.R.color.fw__dark_grey, null)
        }
        val timeBgRes = if (isDarkMode) {
            R.drawable.fw_livestream_player__shape_background_count_down_time_dark
        } else {
            R.drawable.fw_livestream_player__shape_background_count_down_time_light
        }

        binding.root.setBackgroundResource(bgRes)
        binding.countDownTitle.setTextColor(headerTextColor)
        binding.remaining.setTextColor(textColor)
        binding.dateTime.setTextColor(textColor)

        binding.timeHour1.setTextColor(textColor)
        binding.timeHour1.setBackgroundResource(timeBgRes)
        binding.timeHour2.setTextColor(textColor)
        binding.timeHour2.setBackgroundResource(timeBgRes)
        binding.hourSeparator.setTextColor(textColor)

        binding.timeMin1.setTextColor(textColor)
        binding.timeMin1.setBackgroundResource(timeBgRes)
        binding.timeMin2.setTextColor(textColor)
        binding.timeMin2.setBackgroundResource(timeBgRes)
        binding.minuteSeparator.setTextColor(textColor)

        binding.timeSec1.setTextColor(textColor)
        binding.timeSec1.setBackgroundResource(timeBgRes)
        binding.timeSec2.setTextColor(textColor)
        binding.timeSec2.setBackgroundResource(timeBgRes)

        binding.time.setTextColor(textColor)
        binding.time.setBackgroundResource(timeBgRes)
    }

    /**
     * Hides the inflated card once the goal time has passed; the state carries no data to show.
     */
    private fun renderUi(uiState: CountDownUiState.Passed) {
        binding.root.visibility = View.GONE
    }

    /**
     * Shows minutes and seconds as separate digit boxes and hides the hour boxes. For min = 7 and
     * sec = 45 the boxes read "0", "7", "4", "5".
     */
    private fun renderUi(uiState: CountDownUiState.Running.LessThan1Hour) {
        binding.root.visibility = View.VISIBLE
        binding.countDownTitle.text = context.getString(R.string.fw_livestream_player__count_down_going_live_in)

        binding.dateContainer.visibility = View.GONE
        binding.timeContainer.visibility = View.VISIBLE
        binding.compactTimeContainer.visibility = View.GONE

        binding.timeHour1.visibility = View.GONE
        binding.timeHour2.visibility = View.GONE
        binding.hourSeparator.visibility = View.GONE

        binding.timeMin1.text = (uiState.min / 10).formatNumber(uiState.locale)
        binding.timeMin2.text = (uiState.min % 10).formatNumber(uiState.locale)

        binding.timeSec1.text = (uiState.sec / 10).formatNumber(uiState.locale)
        binding.timeSec2.text = (uiState.sec % 10).formatNumber(uiState.locale)
    }

    private fun renderUi(uiState: CountDownUiState.Running.LessThan24Hours) {
        binding.root.visibility = View.VISIBLE
        binding.countDownTitle.text = context.getString(R.string.fw_livestream_player__count_down_going_live_in)

        // The date row is hidden before the width check, but the time containers keep their
        // previous visibility until the view has a measured width.
        binding.dateContainer.visibility = View.GONE

        // Use the compact time layout when the view is narrower than MAX_WIDTH_DP.
        if (width <= 0) return
        val pxWidth = width.toFloat()
        val resources = context.resources
        val density = resources.displayMetrics.density
        // For example, 600 px at density 3.0 gives 200 dp, below 220, so the compact single-text
        // layout is used.
        val widthDp = pxWidth / density

        if (widthDp < MAX_WIDTH_DP) {
            binding.timeContainer.visibility = View.GONE
            binding.compactTimeContainer.visibility = View.VISIBLE
            // The compact text zero-pads each part, so hour 5, min 3, sec 9 passes "05", "03",
            // "09" into the string resource.
            binding.time.text = context.getString(
                R.string.fw_livestream_player__count_down_remained_time,
                uiState.hour.formatTwoDigitNumber(uiState.locale),
                uiState.min.formatTwoDigitNumber(uiState.locale),
                uiState.sec.formatTwoDigitNumber(uiState.locale),
            )
        } else {
            binding.timeContainer.visibility = View.VISIBLE
            binding.compactTimeContainer.visibility = View.GONE

            // The hour boxes are made visible again here because the LessThan1Hour renderer hides
            // them.
            binding.timeHour1.visibility = View.VISIBLE
            binding.timeHour2.visibility = View.VISIBLE
            binding.hourSeparator.visibility = View.VISIBLE

            // Splits the hour into tens and units, so 13 gives "1" and "3".
            binding.timeHour1.text = (uiState.hour / 10).formatNumber(uiState.locale)
            binding.timeHour2.text = (uiState.hour % 10).formatNumber(uiState.locale)

            binding.timeMin1.text = (uiState.min / 10).formatNumber(uiState.locale)
            binding.timeMin2.text = (uiState.min % 10).formatNumber(uiState.locale)

            binding.timeSec1.text = (uiState.sec / 10).formatNumber(uiState.locale)
            binding.timeSec2.text = (uiState.sec % 10).formatNumber(uiState.locale)
        }
    }

    /**
     * Shows a "tomorrow" label plus the formatted date and time instead of running digits.
     */
    private fun renderUi(uiState: CountDownUiState.Running.LessThan48Hours) {
        binding.root.visibility = View.VISIBLE
        binding.countDownTitle.text = context.getString(R.string.fw_livestream_player__count_down_live)

        binding.dateContainer.visibility = View.VISIBLE
        binding.timeContainer.visibility = View.GONE
        binding.compactTimeContainer.visibility = View.GONE

        binding.remaining.text = context.getString(R.string.fw_livestream_player__count_down_tomorrow)
        binding.dateTime.text = toDateAtTimeString(uiState.goalDateTime, uiState.locale)
    }

    private fun renderUi(uiState: CountDownUiState.Running.LessThan1Week) {
        binding.root.visibility = View.VISIBLE
        binding.countDownTitle.text = context.getString(R.string.fw_livestream_player__count_down_live_on)

        binding.dateContainer.visibility = View.VISIBLE
        binding.timeContainer.visibility = View.GONE
        binding.compactTimeContainer.visibility = View.GONE

        // The label is the weekday name of the goal time, formatted with the resource pattern and
        // the state's locale.
        binding.remaining.text = uiState.goalDateTime.dayOfWeek(uiState.locale)
        binding.dateTime.text = toDateAtTimeString(uiState.goalDateTime, uiState.locale)
    }

    private fun renderUi(uiState: CountDownUiState.Running.MoreThan1Week) {
        binding.root.visibility = View.VISIBLE
        binding.countDownTitle.text = context.getString(R.string.fw_livestream_player__count_down_live_in)

        binding.dateContainer.visibility = View.VISIBLE
        binding.timeContainer.visibility = View.GONE
        binding.compactTimeContainer.visibility = View.GONE

        // The day count comes from the state and is inserted into the plural-free string resource
        // as its argument.
        binding.remaining.text = context.getString(R.string.fw_livestream_player__count_down_live_in_days, uiState.days)
        binding.dateTime.text = toDateAtTimeString(uiState.goalDateTime, uiState.locale)
    }

    /**
     * The date and time are formatted separately with patterns from resources and then joined by a
     * localized template.
     */
    private fun toDateAtTimeString(dateTime: Long, locale: Locale): String {
        val date = Date(dateTime)
        return context.getString(
            R.string.fw_livestream_player__count_down_date_time,
            getDateFormat(locale).format(date),
            getTimeFormat(locale).format(date),
        )
    }

    /**
     * Passed is compared by equality and leaves the card unreachable by screen readers. Every
     * Running state makes the card focusable and describes the scheduled start.
     */
    fun setupAccessibility(uiState: CountDownUiState) {
        if (uiState == CountDownUiState.Passed) {
            binding.root.setScreenReaderFocusable(false)
            return
        }

        if (uiState is CountDownUiState.Running) {
            binding.root.setScreenReaderFocusable(true)
            val dateTimeString = toDateAtTimeString(uiState.goalDateTime, uiState.locale)
            val scheduleString = context.getString(
                R.string.fw_livestream_player__count_down_prompt,
                dateTimeString,
            )
            // Skips the assignment when the text is unchanged, so repeated ticks with the same
            // goal time do not reset the description.
            if (binding.root.contentDescription != scheduleString) {
                binding.root.contentDescription = scheduleString
            }
        }
    }

    /**
     * A new formatter is built on each call from a localizable pattern string, so the pattern and
     * locale always match the current state.
     */
    private fun getDateFormat(locale: Locale) = SimpleDateFormat(
        context.getString(R.string.fw_livestream_player__count_down_date_format),
        locale,
    )

    private fun getTimeFormat(locale: Locale) = SimpleDateFormat(
        context.getString(R.string.fw_livestream_player__count_down_time_format),
        locale,
    )

    private fun getDayOfWeekFormat(locale: Locale) = SimpleDateFormat(
        context.getString(R.string.fw_livestream_player__count_down_day_of_week_format),
        locale,
    )

    private fun Long.dayOfWeek(locale: Locale): String {
        val date = Date(this)
        return getDayOfWeekFormat(locale).format(date)
    }

    /**
     * Formatting with the given locale can produce that locale's own digit characters instead of
     * ASCII digits.
     */
    private fun Int.formatNumber(locale: Locale): String = String.format(locale, "%d", this)

    /**
     * Pads to at least two digits: 5 becomes "05" and 123 stays "123".
     */
    private fun Int.formatTwoDigitNumber(locale: Locale): String = String.format(locale, "%02d", this)

    companion object {
        private const val ANDROID_CALENDAR_EVENT_TYPE = "vnd.android.cursor.item/event"
        // Width threshold in dp; at or above it the LessThan24Hours state uses separate digit
        // boxes, and below it uses the compact text.
        private const val MAX_WIDTH_DP = 220
    }
}
