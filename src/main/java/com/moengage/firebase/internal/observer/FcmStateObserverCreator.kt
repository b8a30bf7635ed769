/*
 * Acts as a function-typed factory that builds an FcmStateObserver for one SdkInstance. Before
 * returning the observer, it subscribes it to that instance's SDK tracking state notifier and user
 * state notifier.
 */
package com.moengage.firebase.internal.observer

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateNotifier
import com.moengage.core.internal.notifier.userstate.UserStateNotifier

/**
 * Creates a [FcmStateObserver] and registers it with the SDK tracking state and user state
 * notifiers of the instance.
 */
internal class FcmStateObserverCreator(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : () -> FcmStateObserver {
    override fun invoke(): FcmStateObserver {
        val observer = FcmStateObserver(context, sdkInstance)
        sdkInstance.logger.log {
            "FCM_8.4.0_" +
                "FcmStateObserverCreator: Created new observer for " +
                "instanceId: ${sdkInstance.instanceMeta.instanceId}"
        }
        // Both registrations happen before the return, so the observer gets notifications from the
        // moment it is handed out. The same object serves both notifiers because it implements
        // both observer interfaces.
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).addObserver(observer)
        UserStateNotifier.getUserStateNotifier(sdkInstance).addObserver(observer)
        return observer
    }

}
