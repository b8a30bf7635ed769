/*
 * Forwards fragment callbacks to the view: creation initializes it at the selected index, and the
 * close button closes it.
 */
package com.zendevia.player.pager.internal

internal class PlayerPagerFragmentPresenter(
    private val playerPagerFragmentView: PlayerPagerFragmentView
) {

    fun onCloseButtonClicked() {
        playerPagerFragmentView.close()
    }

    fun onCreate(selectedIndex: Int) {
        playerPagerFragmentView.initialize(selectedIndex)
    }
}
