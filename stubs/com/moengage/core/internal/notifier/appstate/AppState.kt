// Stand-in for the published marketing SDK's app states. The order matters: the notifiers branch
// on ordinals (0 foreground and 1 background reset the cache, 6 and 7 drop the activity's cached
// states, 8 is never cached).
package com.moengage.core.internal.notifier.appstate

public enum class AppState {
    FOREGROUND,
    BACKGROUND,
    ACTIVITY_CREATED,
    ACTIVITY_STARTED,
    ACTIVITY_RESUMED,
    ACTIVITY_PAUSED,
    ACTIVITY_STOPPED,
    ACTIVITY_DESTROYED,
    ACTIVITY_ON_NEW_INTENT,
}
