/*
 * Per-SDK-instance notifier that hands user-state changes to observers. The constructor is
 * private, so instances come from getUserStateNotifier, which keys the companion's
 * CachedInstanceProvider by the instance id. notifyStateChange overrides BaseNotifier and narrows
 * both generic arguments to UserStateObserver and UserStateData.
 */
package com.moengage.core.internal.notifier.userstate

import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.BaseData
import com.moengage.core.internal.notifier.BaseNotifier
import com.moengage.core.internal.notifier.BaseObserver

internal class UserStateNotifier private constructor(sdkInstance: SdkInstance) :
    BaseNotifier<BaseData, BaseObserver>(sdkInstance, "Core_UserStateNotifier") {

  override fun notifyStateChange(baseObserver: BaseObserver, baseData: BaseData) {
    (baseObserver as UserStateObserver).onStateChange(baseData as UserStateData)
  }

  companion object {
    internal val userStateNotifiers = CachedInstanceProvider<UserStateNotifier>()

    internal fun getUserStateNotifier(instance: SdkInstance): UserStateNotifier {
      return userStateNotifiers.getOrPut(instance.instanceMeta.instanceId) {
        UserStateNotifier(instance)
      }
    }
  }
}
