package com.samsung.ecomm.global.shop_app.adaptive_widget

/** Device classes by smallest screen width, as WidgetResolver sorts them. */
internal enum class DeviceType {
    FOLDED_FOLD,
    MOBILE,
    UNFOLDED_FOLD,
    TABLET,
}
