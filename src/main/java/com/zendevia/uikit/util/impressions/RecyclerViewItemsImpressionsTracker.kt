package com.zendevia.uikit.util.impressions

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zendevia.common.getActivity

/**
 * Recording impressions for item views that are recyclable in a [RecyclerView].
 * To use this helper, you should initiate it by calling [init] method.
 *
 * @param impressionVisibilityPercentage: This is a percentage parameter that indicates how much of an item view
 * in the first or last row should be visible for it to be counted for the impression.
 * So if [impressionVisibilityPercentage] % or above of the item view is visible
 * it will be counted as an impression.
 * @param impressionMillis: A period a view has to be at least visible before it's defined as impression.
 * In case the view is not ready when we handle an impression, then recording will be scheduled in [impressionMillis]
 * again.
 */
internal class RecyclerViewItemsImpressionsTracker(
    private val impressionVisibilityPercentage: Int,
    private val impressionMillis: Long,
    private val impressionTimer: ImpressionTimer,
) : RecyclerView.OnScrollListener() {

    fun interface ImpressionsListener {
        fun onImpressionReceived(impressionItems: Set<Int>)
    }

    private val itemReadyCriteria = mutableSetOf<ItemViewReadyCriterion>()

    private var onImpressionListener: ImpressionsListener? = null
    private var recyclerView: RecyclerView? = null
    private var columnCount: Int = 0
    private var ignoreIfLessThanHalfVisible: Boolean = false

    /**
     * Initializes the helper.
     * @param recyclerView: [RecyclerView] that contains the views that we are tracking.
     * @param itemReadyCriteria: This is the set of criteria that all the item views that are in the viewport should fulfill
     * before we can confirm the impression event. Once all the criteria are met for all the views in the viewport the
     * impression event is confirmed (unless there are views that do not meet the criteria yet).
     * @param ignoreIfLessThanHalfVisible: If enabled, will wait for the rv to be half visible before recording any impressions.
     * @param impressionsListener: Listener which impressions are passed to.
     */
    fun init(
        recyclerView: RecyclerView,
        itemReadyCriteria: List<ItemViewReadyCriterion> = emptyList(),
        ignoreIfLessThanHalfVisible: Boolean = false,
        impressionsListener: ImpressionsListener
    ) {
        initWithOutSchedule(recyclerView, itemReadyCriteria, ignoreIfLessThanHalfVisible, impressionsListener)
        scheduleImpressionsCheck()
    }

    /**
     * Initializes the helper without scheduling triggering itself.
     * @param recyclerView: [RecyclerView] that contains the views that we are tracking.
     * @param itemReadyCriteria: This is the set of criteria that all the item views that are in the viewport should fulfill
     * before we can confirm the impression event. Once all the criteria are met for all the views in the viewport the
     * impression event is confirmed (unless there are views that do not meet the criteria yet).
     * @param ignoreIfLessThanHalfVisible: If enabled, will wait for the rv to be half visible before recording any impressions.
     * @param impressionsListener: Listener which impressions are passed to.
     */
    fun initWithOutSchedule(
        recyclerView: RecyclerView,
        itemReadyCriteria: List<ItemViewReadyCriterion> = emptyList(),
        ignoreIfLessThanHalfVisible: Boolean = false,
        impressionsListener: ImpressionsListener
    ) {
        recyclerView.addOnScrollListener(this)
        this.recyclerView = recyclerView
        // Positions per row: the span count for a grid, otherwise 1, including when no layout
        // manager is set yet.
        this.columnCount = recyclerView.layoutManager
            ?.let { layoutManager ->
                if (layoutManager is GridLayoutManager) layoutManager.spanCount else 1
            }
            ?: 1
        // Replaces any criteria from an earlier init instead of merging with them.
        this.itemReadyCriteria.clear()
        this.itemReadyCriteria.addAll(itemReadyCriteria)
        this.ignoreIfLessThanHalfVisible = ignoreIfLessThanHalfVisible
        onImpressionListener = impressionsListener
    }

    /**
     * Destroys the helper.
     */
    fun destroy() {
        recyclerView?.removeOnScrollListener(this)
        recyclerView = null
        onImpressionListener = null
        impressionTimer.cancelRecord()
    }

    /**
     * Any state other than idle, such as dragging or settling, cancels the pending record. Items
     * must therefore rest for impressionMillis before they count.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This replaces whatever record the shared timer holds, including a pending
            // scheduleImpressionsCheck loop.
            impressionTimer.startRecord(impressionMillis) {
                notifyImpressions()
            }
        } else {
            impressionTimer.cancelRecord()
        }
    }

    /**
     * Returns the positions of the items that are inside the view port.
     */
    fun getViewPortItemsPositions(): Set<Int> {
        // GridLayoutManager extends LinearLayoutManager, so grids pass this cast. Any other layout
        // manager yields an empty set.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return emptySet()
        val minVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val maxVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val itemPositions = mutableSetOf<Int>()
        recyclerView?.adapter?.let { adapter ->
            for (i in minVisibleItemPosition..maxVisibleItemPosition) {
                val itemView = layoutManager.findViewByPosition(i)
                // The itemCount check skips positions beyond the current adapter size.
                if (itemView != null
                    && adapter.itemCount > i
                    && !itemIsNotReady(itemView)
                    && itemView.isVisibleOnScreen()
                ) {
                    // If item view is in first, or last row of item views make sure that they occupy more than
                    // [impressionVisibilityPercentage] % of viewport.
                    if (isItemInFirstOrLastRow(i,
                            minVisibleItemPosition,
                            maxVisibleItemPosition
                        )
                    ) {
                        // Edge rows must reach the visibility percentage; rows between them count
                        // whenever they are on screen.
                        if (!itemView.isVisibleAboveThreshold()) {
                            continue
                        }
                    }
                    itemPositions.add(i)
                }
            }
        }
        return itemPositions
    }

    /**
     * Notifies impressions. Do this by first checking if all the criteria of item views is met.
     * @see initWithOutSchedule
     * If some item views are not ready yet, it schedules that method to be called in [impressionMillis] again.
     */
    private fun notifyImpressions() {
        val rv = recyclerView
        // Stops without rescheduling once the list is detached, so checks end until scheduled
        // again.
        if (rv?.isAttachedToWindow != true) {
            return
        }

        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        if (rv != null && layoutManager != null) {
            // Readiness is all or nothing: if one visible item is unready, nothing is reported
            // this round.
            val hasItemsThatAreNotReady = layoutManager.hasItemsThatAreNotReady()
            val impressionItems = getViewPortItemsPositions()
            // An empty viewport is never reported.
            if (impressionItems.isNotEmpty() && !hasItemsThatAreNotReady) {
                onImpressionListener?.onImpressionReceived(impressionItems)
            }
            // If there are items that are not ready, re-run impression check in [impressionMillis].
            if (hasItemsThatAreNotReady) {
                // Keeps retrying every impressionMillis for as long as some visible item stays
                // unready.
                tryReportImpressionsLater()
            }
        }
    }

    private fun tryReportImpressionsLater() {
        impressionTimer.startRecord(impressionMillis) {
            notifyImpressions()
        }
    }

    fun cancelImpressionsCheck() {
        impressionTimer.cancelRecord()
    }

    /**
     * Schedules a call to [notifyImpressions] in [impressionMillis].
     */
    fun scheduleImpressionsCheck() {
        val rv = recyclerView ?: return
        impressionTimer.startRecord(impressionMillis) {
            // Retries every impressionMillis, with no limit, until this condition holds or the
            // record is cancelled.
            val hasItems = (rv.adapter?.itemCount ?: 0) > 0
            // The list's vertical midpoint must lie within the display height. With top at 1800
            // and height 600, the midpoint is 2100, so a 2000px display keeps waiting.
            val readyAndMaxHeight =
                hasItems && rv.halfVisibleHeight() <= getScreenHeight()
            // && binds tighter than ||, so the flag picks which of the two conditions applies.
            if (ignoreIfLessThanHalfVisible && readyAndMaxHeight || !ignoreIfLessThanHalfVisible && hasItems) {
                notifyImpressions()
            } else {
                // Schedule a new check impression until the rv has items and, if required, is half visible vertically.
                scheduleImpressionsCheck()
            }
        }
    }

    /**
     * Schedules a call to [notifyImpressions] once, in [impressionMillis].
     */
    fun scheduleImpressionsCheckNoRepeat() {
        val rv = recyclerView ?: return
        // Unlike scheduleImpressionsCheck, a failed condition ends here with no retry.
        impressionTimer.startRecord(impressionMillis) {
            val hasItems = (rv.adapter?.itemCount ?: 0) > 0
            val readyAndHalfVisible =
                hasItems && rv.halfVisibleHeight() <= getScreenHeight()
            if (ignoreIfLessThanHalfVisible && readyAndHalfVisible || !ignoreIfLessThanHalfVisible && hasItems) {
                notifyImpressions()
            }
        }
    }

    /**
     * Check if any of the items that are currently in the viewport is not ready (any of the registered criteria
     * hasn't been met).
     */
    private fun LinearLayoutManager.hasItemsThatAreNotReady(): Boolean {
        val start = findFirstVisibleItemPosition()
        val end = findLastVisibleItemPosition()

        // Guards the empty case, where no visible positions exist and end may be below start.
        if (end >= start) {
            for (index in start..end) {
                val itemView = findViewByPosition(index)
                itemView?.let { view ->
                    if (itemIsNotReady(view)) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Returns true if any of the registered criteria hasn't been met for the item view.
     */
    private fun itemIsNotReady(itemView: View?): Boolean {
        // With no criteria registered, or a null view, the item counts as ready.
        itemView?.let {
            itemReadyCriteria.forEach { criterion ->
                if (!criterion.isItemViewReady(itemView)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * With 3 columns and first visible position 6, positions 6 to 8 count as the first row.
     */
    private fun isItemInFirstOrLastRow(index: Int, minVisible: Int, maxVisible: Int): Boolean =
        index < minVisible + columnCount || index >= maxVisible - columnCount

    private fun View.isVisibleAboveThreshold(): Boolean {
        // A value of 50 gives 0.5, so a 400px item needs 200px visible along the scroll axis.
        val percentage = impressionVisibilityPercentage / 100.0
        val visibleRect = Rect()
        // False when the view is fully clipped, which counts as not visible.
        if (!getGlobalVisibleRect(visibleRect)) {
            return false
        }

        return when (getOrientation()) {
            RecyclerView.HORIZONTAL -> visibleRect.width() >= (width * percentage)
            RecyclerView.VERTICAL -> visibleRect.height() >= (height * percentage)
            else -> false
        }
    }

    private fun getOrientation(): Int {
        return when (val manager = recyclerView?.layoutManager) {
            is GridLayoutManager -> manager.orientation
            is LinearLayoutManager -> manager.orientation
            // Vertical is the default orientation.
            else -> RecyclerView.VERTICAL
        }
    }

    /**
     * Display height from system resources, independent of the window that holds the list.
     */
    private fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    private fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Top of the visible window frame, or 0 when the hosting activity is unknown.
     */
    private fun getStatusBarHeight(): Int {
        val rect = Rect()
        // Falls back to 0 when the view has no resolvable activity.
        val window = recyclerView?.getActivity()?.window ?: return 0
        window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    private fun View.halfVisibleHeight(): Int {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val y = location[1]
        return y + height / 2
    }

    /**
     * Checks if view is at least partially visible on screen (not z-ordering).
     */
    private fun View?.isVisibleOnScreen(): Boolean {
        if (this == null) {
            return false
        }
        if (!isShown) {
            return false
        }
        val actualPosition = Rect()
        if (!getGlobalVisibleRect(actualPosition)) {
            return false
        }
        val screen = Rect(
            0,
            getStatusBarHeight(),
            getScreenWidth(),
            getScreenHeight() - getStatusBarHeight()
        )
        // Rect.intersect overwrites actualPosition; any overlap with the screen band counts, even
        // a partial one.
        return actualPosition.intersect(screen)
    }
}
