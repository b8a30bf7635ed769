package event

/** Posted on the chat SDK's event bus when the device's network connectivity changes. */
class NetworkChangeEvent
