/*
 * Thin wrappers over EventBus's default bus for registering, unregistering and posting events.
 */
package com.quavitro.conversation.sdk.utils.bus

import org.greenrobot.eventbus.EventBus

/**
 * The SDK's events go through EventBus's default bus.
 */
fun registerEventBus(subscriber: Any) {
    // The check comes first because registering an already registered subscriber throws.
    if (!EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().register(subscriber)
    }
}

fun unregisterEventBus(subscriber: Any) {
    EventBus.getDefault().unregister(subscriber)
}

fun postEvent(event: Any) {
    EventBus.getDefault().post(event)
}
