/*
 * Builds the onNewIntent state data from an Intent, adding the uri and extras keys only when each
 * is non-null.
 */
package com.moengage.core.internal.notifier

import android.content.Intent

import com.moengage.core.internal.collection.impl.DataMapImpl

internal fun Intent.getOnNewIntentStateData(): DataMapImpl {
    return DataMapImpl().apply {
        val uri = this@getOnNewIntentStateData.data
        val extras = this@getOnNewIntentStateData.extras
        if (uri != null) {
            put("activityIntentUri", uri)
        }

        if (extras != null) {
            put("activityIntentExtras", extras)
        }
    }
}
