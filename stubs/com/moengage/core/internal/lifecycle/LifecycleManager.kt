// Stand-in for the published marketing SDK's lifecycle manager: watches the app's activities,
// tells the copy's notifiers each activity state, foreground and background (the background task
// is the copy's PropertiesLambda2), and hands new intents to ActivityIntentConsumer.
package com.moengage.core.internal.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.moengage.core.DataCenterLambda
import com.moengage.core.PropertiesLambda0
import com.moengage.core.PropertiesLambda2
import com.moengage.core.PropertiesLambda3
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateNotifier
import com.moengage.core.internal.notifier.appstate.GlobalAppStateNotifier
import java.util.Collections
import java.util.WeakHashMap

public object LifecycleManager {

    /** Called (on a background thread) each time the app goes to the background. */
    public val listeners: MutableSet<AppBackgroundListenerInternal> = Collections.synchronizedSet(LinkedHashSet())

    private var isObserverAdded = false

    private var startedActivities = 0

    private val intentConsumers = WeakHashMap<Activity, List<ActivityIntentConsumer>>()

    public fun initialiseObservers(application: Application) {
        synchronized(this) {
            if (isObserverAdded) {
                Logger.print { DataCenterLambda(2).invoke().toString() }
                return
            }
            Logger.print { PropertiesLambda0(2).invoke().toString() }
            application.registerActivityLifecycleCallbacks(Callbacks(application.applicationContext))
            isObserverAdded = true
        }
    }

    internal fun onAppForeground(context: Context) {
        GlobalState.isForeground = true
        Logger.print { PropertiesLambda3().invoke().toString() }
        val data = AppStateData(AppState.FOREGROUND, true, emptyDataMap())
        GlobalAppStateNotifier.stateCache.reset(data)
        GlobalAppStateNotifier.notifyObservers(data)
        forEachInstance { AppStateNotifier.getAppStateNotifier(it).notifyObservers(AppStateData(AppState.FOREGROUND, true, emptyDataMap())) }
    }

    internal fun onAppBackground(context: Context) {
        GlobalState.isForeground = false
        GlobalResources.executor.execute { PropertiesLambda2(context).invoke() }
        forEachInstance { AppStateNotifier.getAppStateNotifier(it).notifyObservers(AppStateData(AppState.BACKGROUND, true, emptyDataMap())) }
    }

    private fun forEachInstance(action: (SdkInstance) -> Unit) {
        SdkInstanceManager.instances.values.toList().forEach(action)
    }

    private fun notifyActivity(state: AppState, activity: Activity) {
        Notifier.notifyActivityStateChange(state, activity, null)
        forEachInstance { Notifier.notifyActivityStateChange(state, activity, it) }
    }

    private class Callbacks(private val context: Context) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            notifyActivity(AppState.ACTIVITY_CREATED, activity)
            if (activity is ComponentActivity) {
                val consumers = SdkInstanceManager.instances.values.map { ActivityIntentConsumer(it) }
                consumers.forEach { activity.addOnNewIntentListener(it) }
                synchronized(intentConsumers) { intentConsumers[activity] = consumers }
            }
        }

        override fun onActivityStarted(activity: Activity) {
            val isFirst = synchronized(LifecycleManager) { startedActivities++ == 0 }
            if (isFirst) onAppForeground(context)
            notifyActivity(AppState.ACTIVITY_STARTED, activity)
        }

        override fun onActivityResumed(activity: Activity) = notifyActivity(AppState.ACTIVITY_RESUMED, activity)

        override fun onActivityPaused(activity: Activity) = notifyActivity(AppState.ACTIVITY_PAUSED, activity)

        override fun onActivityStopped(activity: Activity) {
            notifyActivity(AppState.ACTIVITY_STOPPED, activity)
            val isLast = synchronized(LifecycleManager) { startedActivities > 0 && --startedActivities == 0 }
            if (isLast) onAppBackground(context)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            notifyActivity(AppState.ACTIVITY_DESTROYED, activity)
            val consumers = synchronized(intentConsumers) { intentConsumers.remove(activity) }
            if (activity is ComponentActivity) consumers?.forEach { activity.removeOnNewIntentListener(it) }
        }
    }
}

/** Per-instance handler of the application's lifecycle. */
public class ApplicationLifecycleHandler(public val sdkInstance: SdkInstance)

public class LifecycleManagerLambda8 : Function0<Any> {
    override fun invoke(): Any = "Core_LifecycleManager onAppBackground() : completed"
}

public class LifecycleManagerLambda9 : Function0<Any> {
    override fun invoke(): Any = "Core_LifecycleManager onAppBackground() : updating first app open flag"
}

public class LifecycleManagerLambda12 : Function0<Any> {
    override fun invoke(): Any = "Core_LifecycleManager onAppBackground() : "
}
