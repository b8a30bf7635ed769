/*
 * Supplies a fixed log message for a cart click, built only when invoke runs.
 */
package com.torbedex.bridge.flutter.handler

class CartClickedLog : () -> Any {
    override fun invoke(): String {
        return "FWVideoShoppingModule" +
            " cartClicked"
    }
}
