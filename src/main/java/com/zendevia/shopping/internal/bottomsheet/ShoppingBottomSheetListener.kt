package com.zendevia.shopping.internal.bottomsheet

/**
 * What the shopping sheet tells its host view.
 */
interface ShoppingBottomSheetListener {
    fun onStateChanged(newState: Int)

    fun onSlideToExpand()

    fun onSlideFromExpand()

    fun onExpanded()

    fun onCollapsed()

    fun onDismissed()

    fun onTouchOutside()

    /** The sheet asks to be closed (back on its first page, or the host's dismiss). */
    fun onClose() {}
}
