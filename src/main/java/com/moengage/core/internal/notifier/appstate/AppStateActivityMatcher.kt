/*
 * Predicate that is true when an entry's activityInstance equals the given activity; a missing
 * entry never matches.
 */
package com.moengage.core.internal.notifier.appstate

import android.app.Activity

import kotlin.jvm.functions.Function1

internal class AppStateActivityMatcher(private val activity: Activity) : Function1<AppStateData, Boolean> {
    override fun invoke(data: AppStateData): Boolean {
        return data.data.map["activityInstance"] == activity
    }
}
