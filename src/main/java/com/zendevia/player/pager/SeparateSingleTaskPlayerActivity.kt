package com.zendevia.player.pager

/**
 * The player of [com.zendevia.player.common.PlayerLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY]: the
 * same screen, declared single-task in a task of its own affinity.
 */
class SeparateSingleTaskPlayerActivity : PlayerActivity()
