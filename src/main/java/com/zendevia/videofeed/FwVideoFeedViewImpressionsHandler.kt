/*
 * Each callback casts the one target to the type its role needs, so an instance only works through
 * the interface that matches the object it was built with; the other callback would throw
 * ClassCastException.
 */
package com.zendevia.videofeed

import com.zendevia.uikit.util.impressions.RecyclerViewItemsImpressionsTracker
import com.samsung.android.sdk.smp.common.util.SmpLog
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

// Shared handler: the target is a FwVideoFeedView for impressions, or a SharedPreferencesAsyncApi for getInt messages.
internal class FwVideoFeedViewImpressionsHandler(private val target: Any) :
    RecyclerViewItemsImpressionsTracker.ImpressionsListener, BasicMessageChannel.MessageHandler<Any?> {

    override fun onImpressionReceived(impressions: Set<RecyclerViewItemsImpressionsTracker.ImpressionInfo>) {
        FwVideoFeedView.handleImpressions(target as FwVideoFeedView, impressions)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as SharedPreferencesAsyncApi
        // Index 0 must be the key string and index 1 the options, or the casts throw before the
        // try.
        val args = message as List<Any?>
        val key = args[0] as String
        val options = args[1] as SharedPreferencesPigeonOptions
        // A value is sent as a one-element list; any Throwable from getInt is converted by the
        // logger's wrap call instead, so the failure still gets a reply.
        val wrapped: List<Any?> = try {
            listOf(api.getInt(key, options))
        } catch (exception: Throwable) {
            SmpLog.`_access$wrapError`(exception)
        }
        reply.reply(wrapped)
    }
}
