package co.ixleza.sdk

/**
 * After the persistent events are stored: the non-persistent ones join the batch kept in memory.
 */
class DispatchNonPersistent(private val owner: EventDispatcher,
                            private val nonPersisted: List<EventResult>,
                            private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        owner.dispatchBatch(nonPersisted, onComplete)
    }
}

/**
 * When the persistent events could not be stored: they are kept in memory with the others, so
 * they are still sent.
 */
class DispatchPersistentFallback(private val owner: EventDispatcher,
                                 private val persisted: List<EventResult>,
                                 private val nonPersisted: List<EventResult>,
                                 private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        SdkLogger.warn("Events could not be stored; they are kept in memory until sent.")
        owner.dispatchBatch(persisted + nonPersisted, onComplete)
    }
}
