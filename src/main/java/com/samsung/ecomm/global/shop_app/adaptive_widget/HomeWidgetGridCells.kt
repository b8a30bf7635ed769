package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.runtime.Composable

/** HomeWidgetGridRowW's cells: the app icon, then search. */
internal class HomeWidgetGridRowWFirstCell(
    private val widget: HomeWidget,
    private val spec: WidgetDesignSpec,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeWidgetAppIconSlot(widget, spec)
    }
}

internal class HomeWidgetGridRowWSecondCell(
    private val widget: HomeWidget,
    private val spec: WidgetDesignSpec,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeWidgetSearchIconSlot(widget, spec)
    }
}

/** HomeWidgetGridRowR's cells: the app icon, then search. */
internal class HomeWidgetGridRowRFirstCell(
    private val widget: HomeWidget,
    private val spec: WidgetDesignSpec,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeWidgetAppIconContent(widget, spec)
    }
}

internal class HomeWidgetGridRowRSecondCell(
    private val widget: HomeWidget,
    private val spec: WidgetDesignSpec,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeWidgetSearchIconContent(widget, spec)
    }
}
