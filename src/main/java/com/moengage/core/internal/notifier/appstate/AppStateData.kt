/*
 * Carries an AppState with its DataMapImpl payload as BaseData; unlike ActionData, the caller
 * picks shouldHandleAsync.
 */
package com.moengage.core.internal.notifier.appstate

import com.moengage.core.internal.collection.impl.DataMapImpl
import com.moengage.core.internal.notifier.BaseData

public class AppStateData(
    public val state: AppState,
    shouldHandleAsync: Boolean,
    data: DataMapImpl
) : BaseData(
    data = data,
    shouldHandleAsync = shouldHandleAsync
) {
    override fun toString(): String {
        return "AppStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
    }
}
