// Stand-in for the published marketing SDK's action kinds sent to ActionObservers.
package com.moengage.core.internal.notifier.action

public enum class Action { EVENT_TRACKED, USER_ATTRIBUTE_TRACKED }
