package co.ixleza.sdk

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Turns tracked events into stored, batched sends.
 *
 * Each event is built on the track executor (ids, visit, device context, the back-end's event
 * modifications), then handed on the batch executor to EventBatchHandler: conversions go to their
 * own endpoint, persistent events into the database, the others into the batch kept in memory.
 * Once tracking has started (the website id is verified) the pending events are sent together to
 * the collector: on the timer, when [Settings.batchSize] are pending, and when asked; a failed
 * send is retried by the backoff runner, and sent events are dropped from the store. A send waits
 * while another is under way; what is left goes with the next.
 */
class EventDispatcher(
    store: SdkStore,
    private val trackExecutor: ExecutorService,
    private val statusListener: SetListener?,
    private val sendExecutor: ExecutorService,
    private val batchExecutor: ExecutorService
) : EventTracker, Dispatcher {

    internal val context: SdkContext = store as SdkContext

    val locator: ServiceLocator
        get() = context.locator

    private val settings: Settings
        get() = context.locator.settingsHolder

    private val memoryBatch = mutableListOf<EventResult>()

    private val scheduler = Scheduler2(Executors.newSingleThreadScheduledExecutor())

    private val backoff by lazy {
        ExponentialBackoffRunner(settings.retryInitialDelay, settings.retryMaxDelay, 2.0, sendExecutor)
    }

    @Volatile
    private var tracking = false

    @Volatile
    private var sendStarted = false

    fun startTracking() {
        tracking = true
    }

    fun startTimer() {
        scheduler.start(settings.flushInterval, FlushAction(this))
    }

    fun pause() {
        tracking = false
        scheduler.stop()
        if (sendStarted) backoff.stop()
    }

    fun sendPending() {
        flush()
    }

    fun getVisitDuration(): Int = settings.visitDuration

    fun dispatch(event: AnalyticsEvent) {
        DispatchAction(this, event)()
    }

    /** Events tracked before the dispatcher existed, in their order. */
    fun dispatch(events: List<*>) {
        events.filterIsInstance<AnalyticsEvent>().forEach { dispatch(it) }
    }

    /** Builds the event and hands it on; with [sendNow] the pending events are sent right after. */
    fun dispatch(event: AnalyticsEvent, sendNow: Boolean, onComplete: () -> Unit) {
        dispatchEvent(this, event, policy(), null, false) { result ->
            batchExecutor.execute {
                EventBatchHandler(this) {
                    if (sendNow) flush() else result?.let { SignalLambda(this)(it) }
                    onComplete()
                }(listOfNotNull(result))
            }
        }
    }

    /** Two events that belong together (a rental purchase's user and purchase) go in one batch. */
    fun dispatchPair(first: AnalyticsEvent, second: AnalyticsEvent) {
        val websiteId = context.sessionState.websiteId
        if (websiteId == null) {
            // Not verified yet: each goes on its own and waits with the other pending events.
            dispatch(first)
            dispatch(second)
            return
        }
        val results = mutableListOf<EventResult>()
        val latch = CountDownLatch(1)
        val policy = policy()
        dispatchEvent(this, first, policy, websiteId, false, SendLambda(this, second, policy, websiteId, results, latch))
        handleWhenDone(latch, results, NoOpAction)
    }

    /** Events of one user action (a link click) are built, handed on and sent at once. */
    fun sendBatch(events: List<*>) {
        val list = events.filterIsInstance<AnalyticsEvent>()
        val results = mutableListOf<EventResult>()
        val latch = CountDownLatch(list.size)
        val policy = policy()
        list.forEach { dispatchEvent(this, it, policy, null, false, ResultLatchLambda(latch, results)) }
        handleWhenDone(latch, results, FlushAction(this))
    }

    private fun handleWhenDone(latch: CountDownLatch, results: MutableList<EventResult>, onComplete: () -> Unit) {
        batchExecutor.execute {
            latch.await()
            EventBatchHandler(this, onComplete)(synchronized(results) { results.toList() })
        }
    }

    fun sendTextOptIn(phoneNumber: PhoneNumber, language: String?) {
        context.textOptIn.sendTextOptIn(context.sessionState, phoneNumber, language)
    }

    /** Stores the persistent events; [onStored] or, when the database fails, [onFailed] goes on. */
    fun dispatch(persisted: List<EventResult>, onStored: () -> Unit, onFailed: () -> Unit) {
        if (context.keeper.store(persisted)) onStored() else onFailed()
    }

    /** Adds events to the batch kept in memory until sent. */
    fun dispatchBatch(events: List<EventResult>, onComplete: () -> Unit = NoOpUnitAction) {
        synchronized(memoryBatch) { memoryBatch.addAll(events) }
        onComplete()
    }

    /** Sends the pending events, stored ones first, at most [Settings.batchSize] in one request. */
    fun flush() {
        batchExecutor.execute {
            if (!tracking) return@execute
            if (backoff.isRunning() || (sendStarted && !backoff.getCurrentTask().isDone)) {
                SdkLogger.debug("A send is in progress; pending events wait for the next one.")
                return@execute
            }
            val stored = context.keeper.pending(settings.batchSize)
            val inMemory = synchronized(memoryBatch) { memoryBatch.take(settings.batchSize - stored.size) }
            // Sent in the order they were tracked.
            val batch = (stored + inMemory).sortedBy { it.value.properties?.get(EventField.SEQUENCE_ID.key)?.toLongOrNull() }
            if (batch.isEmpty()) return@execute
            val websiteId = context.sessionState.websiteId
            val dtos = batch.map { event ->
                val props = HashMap(event.value.properties ?: hashMapOf())
                if (!props.containsKey(EventField.WEBSITE_ID.key) && websiteId != null) {
                    props[EventField.WEBSITE_ID.key] = websiteId.value.toString()
                }
                EventDTO(event.name, props)
            }
            val api = context.locator.trackingApi
            sendStarted = true
            backoff.start({ api.sendEvents(dtos) }, ResponseHandlerLambda { response ->
                // Dropped before the send counts as done, so no later flush sends them again.
                SdkLogger.log("${batch.size} events sent, response code ${response.code}")
                context.keeper.remove(stored)
                synchronized(memoryBatch) { memoryBatch.removeAll(inMemory) }
            }, { SdkLogger.warn("Sending ${batch.size} events failed.") }, NoOpTask)
        }
    }

    private fun policy(): SendPolicy = context.getStatusProvider().let { (it as StatusController).getStatusPolicy() }

    private fun pendingCount(): Int =
        context.keeper.pendingCount() + synchronized(memoryBatch) { memoryBatch.size }

    companion object {

        /** Builds an event; zero times and ids are filled in (now, the next sequence id, the visit). */
        @JvmStatic
        fun track(tracker: EventDispatcher, name: String, createdAt: Long, pageViewId: Long?,
                  sequenceId: Long, visitId: Long, persistent: Boolean,
                  attributes: HashMap<String, String>): EventResult {
            val context = tracker.context
            val helper = context.locator.sessionHelper
            val session = context.sessionState
            val now = if (createdAt != 0L) createdAt else System.currentTimeMillis()
            val props = HashMap<String, String>()
            if (session.contextInfoEnabled) {
                props.putAll(context.contextState.params())
            }
            props.putAll(attributes)
            props[EventField.TIMESTAMP.key] = now.toString()
            props[EventField.DEVICE_ID.key] = helper.deviceId().value
            props[EventField.SEQUENCE_ID.key] = (if (sequenceId != 0L) sequenceId else helper.nextSequenceId()).toString()
            props[EventField.PAGE_VIEW_ID.key] = (pageViewId ?: helper.pageViewId(name, now)).toString()
            props["visitid"] = (if (visitId != 0L) visitId else session.visitId(now)).toString()
            session.websiteId?.let { props[EventField.WEBSITE_ID.key] = it.value.toString() }
            return EventResult(name, persistent, EventDTO(name, props))
        }

        /** Applies the back-end's event modifications and logs the event. */
        @JvmStatic
        fun process(tracker: EventDispatcher, event: EventResult): EventResult {
            val props = event.value.properties ?: hashMapOf()
            (tracker.statusListener as? StatusSetListener)?.apply(event.name, props)
            SdkLogger.debug("Tracked ${EventFormatter.format(event)}")
            return event
        }

        @JvmStatic
        fun context(tracker: EventDispatcher): SdkContext = tracker.context

        /** Builds [event] on the track executor and passes the result, or null when tracking is not allowed. */
        @JvmStatic
        fun dispatchEvent(owner: EventDispatcher, event: AnalyticsEvent, policy: SendPolicy, websiteId: WebsiteId?,
                          sendNow: Boolean, callback: (EventResult?) -> Unit) {
            owner.trackExecutor.execute {
                val result = if (policy.allowsTracking()) {
                    val tracked = track(owner, event.name(), 0L, null, 0L, 0L, event.isPersistent, event.attributes)
                    websiteId?.let { tracked.value.properties?.put(EventField.WEBSITE_ID.key, it.value.toString()) }
                    process(owner, tracked)
                } else null
                callback(result)
                if (sendNow) owner.flush()
            }
        }

        /** Dispatches the events held in a session snapshot, each result to [collector]. */
        @JvmStatic
        fun dispatchStored(owner: EventDispatcher, snapshot: Any, websiteId: WebsiteId, collector: (EventResult?) -> Unit) {
            (snapshot as? List<*>)?.filterIsInstance<AnalyticsEvent>()?.forEach {
                dispatchEvent(owner, it, owner.policy(), websiteId, false, collector)
            }
        }

        @JvmStatic
        fun dispatch(tracker: EventDispatcher, event: AnalyticsEvent, onComplete: () -> Unit) {
            tracker.dispatch(event, false, onComplete)
        }

        /** A stored event: a full batch is sent at once, smaller ones wait for the timer. */
        @JvmStatic
        fun onEventReceived(owner: EventDispatcher) {
            if (owner.tracking && owner.pendingCount() >= owner.settings.batchSize) {
                owner.scheduler.runOnce(0L, FlushAction(owner))
            }
        }
    }
}
