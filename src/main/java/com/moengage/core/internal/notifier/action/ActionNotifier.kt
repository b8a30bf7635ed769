/*
 * Specialises BaseNotifier for action events, with a companion CachedInstanceProvider holding
 * ActionNotifier instances for code inside the module.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.BaseData
import com.moengage.core.internal.notifier.BaseNotifier
import com.moengage.core.internal.notifier.BaseObserver

public class ActionNotifier(sdkInstance: SdkInstance) :
    BaseNotifier<BaseData, BaseObserver>(sdkInstance, tag = "Core_ActionNotifier") {
    companion object {
        internal val actionNotifiers = CachedInstanceProvider<ActionNotifier>()
    }

    /**
     * Every observer is cast to ActionObserver, so any other type throws ClassCastException; the
     * data itself is not passed on.
     */
    override fun notifyStateChange(observer: BaseObserver, data: BaseData) {
        (observer as ActionObserver).onAction()
    }
}
