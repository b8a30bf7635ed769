/*
 * Per-SDK-instance notifier that hands tracking-state changes to observers. The constructor is
 * private, so callers get instances from the companion, which keys a CachedInstanceProvider by the
 * instance id. notifyStateChange overrides BaseNotifier and narrows both generic arguments to the
 * tracking-state types.
 */
package com.moengage.core.internal.notifier.sdkstate

import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.BaseData
import com.moengage.core.internal.notifier.BaseNotifier
import com.moengage.core.internal.notifier.BaseObserver

internal class SdkTrackingStateNotifier private constructor (
  sdkInstance: SdkInstance
) : BaseNotifier<BaseData, BaseObserver>(sdkInstance, "Core_SdkTrackingStateNotifier") {

  override fun notifyStateChange(baseObserver: BaseObserver, baseData: BaseData) {
    (baseObserver as SdkTrackingStateObserver).onStateChange(baseData as SdkTrackingStateData)
  }

  companion object {
    internal val sdkTrackingStateNotifier = CachedInstanceProvider<SdkTrackingStateNotifier>()

    internal fun getSdkTrackingStateNotifier(instance: SdkInstance): SdkTrackingStateNotifier {
      return sdkTrackingStateNotifier.getOrPut(instance.instanceMeta.instanceId) {
        SdkTrackingStateNotifier(instance)
      }
    }
  }
}
