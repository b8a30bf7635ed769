/*
 * Sends the device's first event, built by createEvent, through a backoff runner. verifying lets
 * only one run start per instance. The runner takes EventDispatchLambda2 as the attempt and
 * VerificationResponseHandler as the success handler, with empty callbacks for the other two
 * slots.
 */
package co.ixleza.sdk

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The device's verification: its first event, sent with the backoff runner until the back-end
 * accepts it, which marks the device verified.
 */
class SdkSession internal constructor(private val context: SdkContext) {

    internal val trackingApi: TrackingApi?
        get() = context.locator.trackingApi

    val verifying = AtomicBoolean(false)

    val callback: Any
        get() = context.marker

    /**
     * Built on the first start from the retry settings of that moment; later changes to those
     * settings do not reach it.
     */
    private val runner by lazy {
        val settings = context.locator.settingsHolder
        ExponentialBackoffRunner(settings.retryInitialDelay, settings.retryMaxDelay, 2.0)
    }

    fun start(websiteId: WebsiteId) {
        // Nothing in this class sets verifying back to false, so later calls on this instance do
        // nothing.
        if (verifying.compareAndSet(false, true)) {
            runner.start(EventDispatchLambda2(this, websiteId), VerificationResponseHandler(this), {}, {})
        }
    }

    companion object {
        /** The device id's creation, the first event of an installation. */
        internal fun createEvent(session: SdkSession, websiteId: WebsiteId): EventDTO {
            val event = DeviceIdCreatedEvent()
            val helper = session.context.locator.sessionHelper
            // One timestamp serves both the TIMESTAMP field and the page view id, so the two
            // match.
            val now = System.currentTimeMillis()
            // The copy leaves the event's own attributes unchanged; the fields below overwrite any
            // keys it already holds.
            val props = HashMap(event.attributes)
            props[EventField.WEBSITE_ID.key] = websiteId.value.toString()
            props[EventField.DEVICE_ID.key] = helper.deviceId().value
            props[EventField.TIMESTAMP.key] = now.toString()
            // Each call advances the stored sequence, so every event built here gets a new number,
            // for example 41 and then 42.
            props[EventField.SEQUENCE_ID.key] = helper.nextSequenceId().toString()
            // Returns the stored page view id. It stores now first when none is stored or when
            // this event's name is the page view event's name.
            props[EventField.PAGE_VIEW_ID.key] = helper.pageViewId(event.name(), now).toString()
            return EventDTO(event.name(), props)
        }
    }
}
