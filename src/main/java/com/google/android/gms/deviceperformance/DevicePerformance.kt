/*
 * Offers getClient for an Activity or a Context, and each overload returns what zze builds from
 * its argument.
 */
package com.google.android.gms.deviceperformance

import android.app.Activity
import android.content.Context

import com.google.android.gms.deviceperformance.internal.zze

object DevicePerformance {
  fun getClient(activity: Activity): DevicePerformanceClient = zze(activity)

  fun getClient(context: Context): DevicePerformanceClient = zze(context)
}
