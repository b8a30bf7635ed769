/*
 * Builds the onActivityStateChange log line with the global tag, state and activity, only when
 * invoked.
 */
package com.moengage.core.internal.notifier.appstate

import android.app.Activity

import kotlin.jvm.functions.Function0

internal class ActivityStateChangeLog(
    private val state: AppState,
    private val activity: Activity
) : Function0<String> {
    override fun invoke(): String {
        return "${GlobalAppStateNotifier.tag} onActivityStateChange() : $state and $activity"
    }
}
