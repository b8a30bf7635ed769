/*
 * Wraps the app-icon and search slots as composable lambdas for two grid rows. The W row's cells
 * use the Slot composables and the R row's cells use the Content ones, each capturing the widget
 * and spec it is given.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable

/** HomeWidgetGridRowW's cells: the app icon, then search. */
internal fun HomeWidgetGridRowWFirstCell(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
): @Composable () -> Unit = { HomeWidgetAppIconSlot(widget, spec) }

/**
 * Nothing inside the returned lambda is composed until the row invokes it as its second cell.
 */
internal fun HomeWidgetGridRowWSecondCell(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
): @Composable () -> Unit = { HomeWidgetSearchIconSlot(widget, spec) }

/** HomeWidgetGridRowR's cells: the app icon, then search. */
internal fun HomeWidgetGridRowRFirstCell(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
): @Composable () -> Unit = { HomeWidgetAppIconContent(widget, spec) }

/**
 * This does the same as the W row's second cell, but through the Content variant of the search
 * icon.
 */
internal fun HomeWidgetGridRowRSecondCell(
    widget: HomeWidget,
    spec: WidgetDesignSpec,
): @Composable () -> Unit = { HomeWidgetSearchIconContent(widget, spec) }
