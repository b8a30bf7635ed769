/*
 * One object serves three callback interfaces, and each callback casts target to the type it
 * needs. Only callbacks that match the target's real type can succeed; the others throw
 * ClassCastException.
 */
package com.zendevia.videofeed

import android.os.Bundle
import com.zendevia.uikit.util.impressions.RecyclerViewItemsImpressionsTracker
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.samsung.android.sdk.smp.common.util.SmpLog
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

/**
 * Several callback interfaces in one class; the type of [target] depends on the callback invoked.
 */
internal class FwPlayerDeckViewCallbacks(private val target: Any) :
    RecyclerViewItemsImpressionsTracker.ImpressionsListener,
    AnalyticsEventLogger, BasicMessageChannel.MessageHandler<Any?> {
  override fun logEvent(bundle: Bundle) {
    (target as AnalyticsDeferredProxy).analyticsEventLogger.logEvent(bundle)
  }

  override fun onImpressionReceived(productIds: Set<Any?>) {
    FwPlayerDeckView.handleImpressions(target as FwPlayerDeckView, productIds)
  }

  override fun onMessage(
    message: Any?,
    reply: BasicMessageChannel.Reply<Any?>
  ) {
    val api = target as SharedPreferencesAsyncApi
    // The message is a positional list: index 0 is the key, 1 the string list and 2 the options. A
    // cast or index failure here throws before any reply is sent.
    val args = message as List<Any?>
    val key = args[0] as String
    val value = args[1] as List<String>
    val options = args[2] as SharedPreferencesPigeonOptions
    val wrapped: List<Any?> = try {
      api.setDeprecatedStringList(key, value, options)
      // On success the reply is a one-element list holding null. A Throwable from the setter is
      // caught, and the list returned by SmpLog.`_access$wrapError` is sent instead.
      listOf(null)
    } catch (exception: Throwable) {
      SmpLog.`_access$wrapError`(exception)
    }
    reply.reply(wrapped)
  }
}
