package com.zendevia.sdk

/**
 * How the full-screen player activity is launched.
 */
enum class FwPlayerActivityLaunchMode {
    SINGLE_TASK,
    SINGLE_INSTANCE,
    SINGLE_TASK_WITH_OWN_AFFINITY,
}
