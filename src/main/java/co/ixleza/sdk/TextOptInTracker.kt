/*
 * Sends text opt-in requests. sendTextOptIn builds a TextOptInEvent from the info service's
 * website and session ids, serializes it to JSON and queues the payload. It then calls
 * sendIfValid, which starts a backoff run only when the consent token is not empty. create builds
 * a tracker and stores it as the shared instance.
 */
package co.ixleza.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TextOptInTracker(internal val locator: ServiceLocator, private var timerExecutor: ExecutorService = Executors.newSingleThreadScheduledExecutor()): EventMarker {

    private var backoff = ExponentialBackoffRunner(100 * 1000L, 200 * 1000L, 1.5, timerExecutor)

    fun sendTextOptIn(infoService: InfoService, phoneNumber: PhoneNumber, language: String?) {
        val newTextOptInEvent = TextOptInEvent(
            infoService.websiteId?.value.toString(),
            infoService.sessionId?.value.toString(),
            phoneNumber,
            language
        )
        val serialized = JsonSerializer.toJSON(newTextOptInEvent)
        val payload = serialized.toString()
        // The payload is queued before the consent check, so it is queued even when no send is
        // started.
        infoService.queueRaw(payload)
        sendIfValid(infoService)
    }

    fun sendIfValid(infoService: InfoService) {
        val note = infoService.consentToken
        // An empty consent token starts no attempt. TextOptInAttempt gets the token, and
        // TextOptInRetry gets the info service.
        if (note != "") {
            getBackoff().start(TextOptInAttempt(this, note), TextOptInRetry(infoService, this), {}, {})
        }
    }

    internal fun getBackoff(): ExponentialBackoffRunner {
        return backoff
    }

    companion object {
        var instance: TextOptInTracker? = null

        /** The store's tracker, kept as the instance. */
        fun create(context: SdkContext): TextOptInTracker =
            TextOptInTracker(context.locator).also { instance = it }
    }

}
