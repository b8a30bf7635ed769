/*
 * Lists the activities that can handle an intent on any API level, with MATCH_ALL as the default
 * flags.
 */
package com.github.ixsavel.flutter.plugins.customtabs.core.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

internal fun PackageManager.queryIntentActivitiesCompat(
  intent: Intent,
  flags: Int = PackageManager.MATCH_ALL
): List<ResolveInfo> {
  // From API 33 the int overload is deprecated, so the flags are widened to a long and wrapped in
  // ResolveInfoFlags.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    queryIntentActivities(
      intent,
      PackageManager.ResolveInfoFlags.of(flags.toLong())
    )
  } else {
    @Suppress("DEPRECATION")
    queryIntentActivities(
      intent,
      flags
    )
  }
}
