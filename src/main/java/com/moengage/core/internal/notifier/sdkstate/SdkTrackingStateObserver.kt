/*
 * Contract for observers that receive tracking-state data from SdkTrackingStateNotifier.
 */
package com.moengage.core.internal.notifier.sdkstate

import com.moengage.core.internal.notifier.BaseObserver

internal interface SdkTrackingStateObserver : BaseObserver {
  fun onStateChange(stateData: SdkTrackingStateData)
}
