/*
 * Pairs an SDK tracking state with the async flag and data map held by BaseData.
 */
package com.moengage.core.internal.notifier.sdkstate

import com.moengage.core.internal.collection.impl.DataMapImpl
import com.moengage.core.internal.notifier.BaseData

internal class SdkTrackingStateData(
  val state: SdkTrackingState,
  shouldHandleAsync: Boolean,
  data: DataMapImpl
) : BaseData(shouldHandleAsync, data) {

  override fun toString(): String {
    // shouldHandleAsync and data resolve to BaseData members, because the constructor passes them
    // up.
    return "SdkTrackingStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
  }
}
