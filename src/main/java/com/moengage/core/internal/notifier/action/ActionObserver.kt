/*
 * Callback that ActionNotifier invokes with no event data.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.notifier.BaseObserver

internal interface ActionObserver : BaseObserver {
    fun onAction()
}
