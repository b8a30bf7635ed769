/*
 * Builds the onUserAttributeTracked log line, the notifier's tag followed by the data map, only
 * when invoked.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.impl.DataMapImpl

import kotlin.jvm.functions.Function0

internal class ActionNotifierUserAttributeTrackedLog(
    private val notifier: ActionNotifier,
    private val impl: DataMapImpl
) : Function0<String> {
    override fun invoke(): String {
        return notifier.tag + " onUserAttributeTracked() : Data: $impl"
    }
}
