/*
 * Holds either an attribute key or a Context, picked by constructor, and on invoke returns the
 * unsupported-type message or runs app-background work. The Context path does nothing while
 * GlobalState.isForeground is true. Otherwise it stops periodic flushing and tells the sync
 * handler the app closed, then calls onAppBackground on each lifecycle listener. It next publishes
 * a BACKGROUND AppStateData and clears the first-app-open flag. Each stage has its own try/catch,
 * so a failure is logged and later stages still run.
 */
package com.moengage.core

import android.content.Context
import androidx.compose.material.ElevationOverlayKtLambda0
import androidx.compose.material.ElevationOverlayKtLambda1
import com.moengage.core.analytics.MoEAnalyticsHelperLambda1
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.data.reports.ReportsManagerLambda4
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.lifecycle.LifecycleManagerLambda12
import com.moengage.core.internal.lifecycle.LifecycleManagerLambda8
import com.moengage.core.internal.lifecycle.LifecycleManagerLambda9
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.GlobalAppStateNotifier
import com.moengage.core.internal.storage.StorageProvider
import com.samsung.shared_vto.pages.WatchVTOPageKtLambda6

public class PropertiesLambda2 private constructor(
  public val classId: Int,
  public val captured: Any,
) : Function0<Any> {
  /**
   * Id 1 selects the background path, with the Context as the captured value.
   */
  public constructor(context: Context) : this(1, context)

  /**
   * Id 0 captures only the key; the Properties argument is dropped.
   */
  public constructor(properties: Properties, key: String) : this(0, key)

  public override fun invoke(): Any {
    val p0 = captured
    when (classId) {
      0 -> 
        return "Core_Properties processObjectAttribute() : Passed datatype for $p0 isn\'t supported."
      
      else -> if (!GlobalState.isForeground) {
        val context = p0 as Context
        Logger.print { MoEAnalyticsHelperLambda1(1).invoke().toString() }
        try {
          Logger.print { ReportsManagerLambda4(0).invoke().toString() }
          ReportsManager.shutDownPeriodicFlush()
          ReportsManager.syncHandler.onAppClose(context)
        } catch (t: Throwable) {
          Logger.print(1, t) { ReportsManagerLambda4(0).invoke().toString() }
        }

        try {
          // Iterates a copy, so listeners changing the list inside onAppBackground do not disturb
          // the loop; toSet also drops duplicate listeners, and one failing listener does not stop
          // the others.
          val callbackList = LifecycleManager.listeners.toSet()
          for (callback in callbackList) {
            try {
              callback.onAppBackground(context)
            } catch (e: Throwable) {
              Logger.print(1, e) { LifecycleManagerLambda12().invoke().toString() }
            }
          }
        } catch (th: Throwable) {
          Logger.print(1, th) { LifecycleManagerLambda12().invoke().toString() }
        }

        Logger.print { WatchVTOPageKtLambda6(1).invoke().toString() }
        val data = AppStateData(AppState.BACKGROUND, true, emptyDataMap())
        // The state cache is reset to this data before observers are notified.
        GlobalAppStateNotifier.stateCache.reset(data)
        GlobalAppStateNotifier.notifyObservers(data)
        try {
          Logger.print { LifecycleManagerLambda9().invoke().toString() }
          val sharedPreferenceAccessor = StorageProvider.getCommonSharedPreferenceAccessor(context)
          // A missing preferences object counts as true, so the flag is then written false; once
          // false, nothing is written again.
          if (sharedPreferenceAccessor.preferences?.getBoolean("core_is_first_app_open", true)
              ?: true) {
            Logger.print { ElevationOverlayKtLambda0(1).invoke().toString() }
            StorageProvider.getCommonSharedPreferenceAccessor(context)
                .putBoolean("core_is_first_app_open", false)
          }
        } catch (th2: Throwable) {
          Logger.print(1, th2) { ElevationOverlayKtLambda1(2).invoke().toString() }
        }

        Logger.print { LifecycleManagerLambda8().invoke().toString() }
      }
    }

    // Id 1 returns Unit in both cases, including when the app is in the foreground and nothing
    // ran.
    return Unit
  }
}
