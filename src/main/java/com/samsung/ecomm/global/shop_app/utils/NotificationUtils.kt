/*
 * Holds one mutable notification id, exposed to Java as a static field.
 */
package com.samsung.ecomm.global.shop_app.utils

object NotificationUtils {
    @JvmField
    var NOTIFY_ID: Int = 1
}
