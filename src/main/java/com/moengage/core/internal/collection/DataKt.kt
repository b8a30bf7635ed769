@file:JvmName("DataKt")

package com.moengage.core.internal.collection

import com.moengage.core.internal.collection.impl.DataMapImpl

/**
 *
 * The method returns an empty map which can be used to hold data.
 *
 */
fun emptyDataMap(): DataMapImpl {
    // Each call returns a new map, so callers never share entries.
    return DataMapImpl(0)
}
