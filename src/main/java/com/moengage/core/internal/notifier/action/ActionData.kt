/*
 * Pairs an Action with its DataMapImpl payload as BaseData whose shouldHandleAsync is fixed to
 * true, so callers cannot choose sync handling.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.impl.DataMapImpl
import com.moengage.core.internal.notifier.BaseData

public class ActionData(
    public val action: Action,
    data: DataMapImpl
) : BaseData(
    data = data,
    shouldHandleAsync = true
) {

    override fun toString(): String {
        return "ActionData(action=$action, shouldHandleSync=$shouldHandleAsync, data=$data)"
    }
}
