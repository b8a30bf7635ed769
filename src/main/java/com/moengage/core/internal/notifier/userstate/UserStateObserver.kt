/*
 * Contract for observers that receive user-state data from UserStateNotifier.
 */
package com.moengage.core.internal.notifier.userstate

import com.moengage.core.internal.notifier.BaseObserver

internal interface UserStateObserver : BaseObserver {
  fun onStateChange(stateData: UserStateData)
}
