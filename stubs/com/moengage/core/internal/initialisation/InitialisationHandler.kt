// Stand-in for the published marketing SDK's initialisation handler and the two runnables
// MoEngage.initialiseDefaultInstance() hands to the new instance's task handler: the first sets up
// the modules of the copy (crash tracker, campaigns core, debugger, push base and FCM observers),
// the second registers the instance's app-background listeners.
package com.moengage.core.internal.initialisation

import android.app.Application
import android.content.Context
import com.moengage.core.internal.BaseModuleHandler
import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.debugger.crashtracker.CrashTrackerManager
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateNotifier
import com.moengage.firebase.internal.observer.FcmStateObserverCreator
import com.moengage.firebase.internal.observer.GlobalFcmStateObserver
import com.moengage.pushbase.internal.observers.PushBaseStateObserver
import com.moengage.pushbase.internal.observers.StateObserverFactory
import com.moengage.sdk.debugger.internal.observers.DebuggerStateObserver

public class InitialisationHandler {
    /** Held while an instance is registered and its start-up jobs are submitted. */
    @JvmField
    public val initialisationLock: Any = Any()
}

/** Module handlers loaded by name, as the published SDK finds its optional modules. */
private val MODULE_HANDLERS = listOf("com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl")

public class InitialisationHandlerLambda3(
    private val handler: InitialisationHandler,
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val application: Application,
) : Runnable {
    override fun run() {
        try {
            sdkInstance.logger.log { "Core_InitialisationHandler initialiseSdk() : setting up modules" }
            CrashTrackerManager.register(context)
            for (className in MODULE_HANDLERS) {
                try {
                    val moduleHandler = Class.forName(className).getDeclaredConstructor().newInstance() as BaseModuleHandler
                    moduleHandler.setup(context, sdkInstance)
                } catch (e: ClassNotFoundException) {
                    sdkInstance.logger.log(Logger.WARN) { "Core_InitialisationHandler initialiseSdk() : $className not found" }
                }
            }
            SdkTrackingStateNotifier.getSdkTrackingStateNotifier(sdkInstance).addObserver(DebuggerStateObserver(sdkInstance))
            PushBaseStateObserver.stateObserverCache.getOrPut(sdkInstance.instanceMeta.instanceId, StateObserverFactory(context, sdkInstance))
            if (sdkInstance.initConfig.push.fcm.isRegistrationEnabled) {
                FcmStateObserverCreator(context, sdkInstance).invoke()
                GlobalFcmStateObserver.setupGlobalStateObserver(context)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(Logger.ERROR, t) { "Core_InitialisationHandler initialiseSdk() : " }
        }
    }
}

public class InitialisationHandlerLambda4(
    private val handler: InitialisationHandler,
    private val sdkInstance: SdkInstance,
    private val application: Application,
) : Runnable {
    override fun run() {
        sdkInstance.logger.log { "Core_InitialisationHandler initialiseSdk() : registering background listeners" }
        LifecycleManager.listeners.add(AuthenticationHandler.getInstance(sdkInstance))
    }
}
