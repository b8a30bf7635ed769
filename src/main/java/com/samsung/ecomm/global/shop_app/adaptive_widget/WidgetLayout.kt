package com.samsung.ecomm.global.shop_app.adaptive_widget

/**
 * The widget's size classes, columns x rows of launcher cells. HomeWidget keeps the entries with
 * the row count its height allows and picks the one whose [idealRatio] (width / height) is
 * closest to the widget's; WidgetResolver gives each its design spec.
 *
 * The ratios are those of the MOBILE design canvases (2x1 176x84dp, 3x1 284x84dp, 2x2 176x200dp,
 * 3x2 284x200dp), four columns taking four thirds of three (378dp). Layout4x0 is a strip half a
 * row high, 378dp over 42dp, which gets the error view.
 */
enum class WidgetLayout(val rows: Int, val idealRatio: Float) {
    Layout2x2(2, 176f / 200f),
    Layout2x1(1, 176f / 84f),
    Layout3x1(1, 284f / 84f),
    Layout3x2(2, 284f / 200f),
    Layout4x2(2, 378f / 200f),
    Layout4x1(1, 378f / 84f),
    Layout4x0(1, 378f / 42f),
}
