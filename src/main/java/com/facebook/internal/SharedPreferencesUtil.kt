@file:JvmName("SharedPreferencesUtil")

package com.facebook.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * Returns the default shared preferences for the given [context].
 * The preferences are named after the context's package name.
 */
internal fun getDefaultSharedPreferences(context: Context): SharedPreferences {
    // This name matches Android's default preferences file, so both share one store; MODE_PRIVATE
    // limits access to this app.
    return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
