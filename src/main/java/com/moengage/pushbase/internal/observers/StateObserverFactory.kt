/*
 * Builds the PushBaseStateObserver for one SDK instance when invoked as a function. The same
 * observer is registered with the tracking, app and user state notifiers for that instance. Rich
 * notification setup then runs, and the observer is returned to the caller.
 */
package com.moengage.pushbase.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppStateNotifier
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateNotifier
import com.moengage.core.internal.notifier.userstate.UserStateNotifier
import com.moengage.pushbase.internal.richnotification.RichNotificationManager

private const val TAG = "PushBase_9.7.0_PushBaseStateObserverCompanion"

internal class StateObserverFactory(
    private val context: Context,
    private val instance: SdkInstance
) : () -> PushBaseStateObserver {
    override fun invoke(): PushBaseStateObserver {
        val stateObserver = PushBaseStateObserver(context, instance)
        instance.logger.log { "$TAG setupStateObserver() : setting up pushKit event listener for instance ${instance.instanceMeta.instanceId}" }
        // One object covers all three notifiers because PushBaseStateObserver implements each
        // observer interface.
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(instance)
            .addObserver(stateObserver)
        AppStateNotifier.getAppStateNotifier(instance).addObserver(stateObserver)
        UserStateNotifier.getUserStateNotifier(instance).addObserver(stateObserver)

        // Set up rich notification
        RichNotificationManager.handler?.setup(context, instance)
        return stateObserver
    }
}
