// Stand-in for the published marketing SDK's push module internals that the copy calls: instance
// providers, clearing the module's data, and the push worker's merged lambda entry.
package com.moengage.pushbase.internal

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.model.SdkInstance

internal object PushBaseInstanceProvider {
    val repositoryProvider = CachedInstanceProvider<Any>()
    val cacheProvider = CachedInstanceProvider<Any>()
    val handlerProvider = CachedInstanceProvider<Any>()
}

/** Drops the instance's stored push token and notification permission state. */
internal fun clearData(context: Context, sdkInstance: SdkInstance) {
    sdkInstance.logger.log { "PushBase_9.7.0_PushHelper clearData() : " }
    val preference = CoreInstanceProvider.getDataAccessorForInstance(context, sdkInstance).preference
    preference.removeKey("registration_id")
    preference.removeKey("pushbase_notification_permission_granted")
}

/** Background worker of the push module; the copy's merged lambdas call its log entry. */
public class MoEPushWorker {
    public companion object {
        @JvmStatic
        public fun `$r8$lambda$Pnoyn3zwg9MqH3IIMbusky4DlE0`(worker: MoEPushWorker): Any =
            "PushBase_9.7.0_MoEPushWorker doWork() : Background work completed."
    }
}
