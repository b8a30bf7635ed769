/*
 * Adapts a name-and-properties call into the activity's sendEvents, converting every property
 * value to text.
 */
package com.samsung.ecomm.perfect_lib.ui

import com.samsung.ecomm.perfect_lib.sendEvents

internal class EventSender(
    private val activity: WatchVTOActivity,
) : Function2<@JvmSuppressWildcards String, @JvmSuppressWildcards Map<@JvmSuppressWildcards String, @JvmSuppressWildcards Any>, Unit> {
    override fun invoke(
        name: String,
        properties: Map<String, Any>,
    ) {
        activity.sendEvents(
            name,
            HashMap(properties.mapValues { it.value.toString() }),
        )
    }
}
