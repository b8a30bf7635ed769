package com.zendevia.player.pager

/**
 * The player of [com.zendevia.player.common.PlayerLaunchMode.SINGLE_INSTANCE]: the same screen,
 * declared with the single-instance launch mode.
 */
class SingleInstancePlayerActivity : PlayerActivity()
