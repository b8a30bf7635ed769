package co.ixleza.sdk

import co.ixleza.sdk.models.SdkStatus

/**
 * What the verification status lets the SDK do with a tracked event: keep it in the database to be
 * sent (verified website id), or keep it until the status is known; neither when it is disabled.
 */
class SendPolicy(private val status: SdkStatus) {
    fun allowsToSaveEventsToDatabase(): Boolean = status == SdkStatus.ACTIVE

    fun allowsToSaveEventsToPreverifiedList(): Boolean = status == SdkStatus.UNDEFINED

    fun allowsTracking(): Boolean = allowsToSaveEventsToDatabase() || allowsToSaveEventsToPreverifiedList()
}
