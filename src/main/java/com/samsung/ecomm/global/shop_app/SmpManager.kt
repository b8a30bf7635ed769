package com.samsung.ecomm.global.shop_app

import android.content.Context
import android.util.Log
import com.samsung.android.sdk.smp.Smp
import com.samsung.android.sdk.smp.`SmpException$IllegalStateException`
import com.samsung.android.sdk.smp.`SmpException$NullArgumentException`

/**
 * The app's side of the SMP push SDK: the notification permission the user gives or takes back on
 * the Dart side is the SMP marketing opt-in.
 */
object SmpManager {

  /**
   * Stores the opt-in with its time (now when optInTime is null); returns whether SMP took it.
   */
  @JvmStatic
  fun updateNotificationPermissionStatus(context: Context, isEnabled: Boolean, optInTime: Long?): Boolean {
    return try {
      val result = Smp.setOptIn(context, isEnabled, optInTime ?: System.currentTimeMillis())
      if (!result.success) {
        Log.e("SmpManager", "setOptIn failed: ${result.resultData?.getString("error_code")}")
      }
      result.success
    } catch (e: `SmpException$NullArgumentException`) {
      Log.e("SmpManager", "setOptIn failed: $e")
      false
    } catch (e: `SmpException$IllegalStateException`) {
      Log.e("SmpManager", "setOptIn failed: $e")
      false
    }
  }
}
