/*
 * Every log line uses one tag built from SDK_VERSION; debug, info, warning and verbose output
 * appear only while isDebugEnabled is true, but both error overloads always log.
 */
package com.jalbevik.androidmobileconsentsdk

import android.util.Log

object TALogger {
  private const val SDK_VERSION = "2026.01.8"
  private const val TAG = "TA_$SDK_VERSION"

  /**
   * Volatile, so a change made on one thread is seen by loggers on others.
   */
  @Volatile
  var isDebugEnabled: Boolean = false

  fun d(message: String) {
    if (isDebugEnabled) Log.d(TAG, message)
  }

  fun i(message: String) {
    if (isDebugEnabled) Log.i(TAG, message)
  }

  fun w(message: String) {
    if (isDebugEnabled) Log.w(TAG, message)
  }

  fun e(message: String) {
    Log.e(TAG, message)
  }

  fun v(message: String) {
    if (isDebugEnabled) Log.v(TAG, message)
  }

  fun e(message: String, throwable: Throwable) {
    Log.e(TAG, message, throwable)
  }
}
