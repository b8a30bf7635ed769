package com.zendevia.player.common

/**
 * The player activity class a launch targets (see PlayerActivity.getIntent).
 */
enum class PlayerLaunchMode {
    SINGLE_TASK,
    SINGLE_INSTANCE,
    SINGLE_TASK_WITH_OWN_AFFINITY,
}
