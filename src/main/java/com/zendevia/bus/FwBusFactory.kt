package com.zendevia.bus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The SDK's event bus as its readers see it.
 */
interface ReadOnlyFwBus {
    val events: SharedFlow<Any>
}

/**
 * The SDK's event bus: what is sent reaches every current reader.
 */
class FwBus : ReadOnlyFwBus {
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    override val events: SharedFlow<Any> = _events

    fun send(event: Any) {
        _events.tryEmit(event)
    }
}

/**
 * One bus per process; the read-only form is a view of the same bus.
 */
object FwBusFactory {
    private val bus by lazy { FwBus() }

    fun create(): FwBus = bus

    fun createReadOnly(): ReadOnlyFwBus = bus
}
