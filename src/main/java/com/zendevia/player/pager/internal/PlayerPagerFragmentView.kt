package com.zendevia.player.pager.internal

/**
 * The pager screen as its presenter drives it.
 */
internal interface PlayerPagerFragmentView {
    /** Closes the player. */
    fun close()

    /** Opens the pager on the element at [selectedIndex]. */
    fun initialize(selectedIndex: Int)
}
