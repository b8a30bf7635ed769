/*
 * Builds a KeyValueStorage from an Android Context and exposes it only through the interface.
 */
package com.zendevia.storage

import android.content.Context
import com.zendevia.storage.internal.ContextKeyValueStorage

object KeyValueStorageFactory {
    fun create(
        context: Context,
    ): KeyValueStorage = ContextKeyValueStorage(context)
}
