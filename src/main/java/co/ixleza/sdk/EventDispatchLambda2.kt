/*
 * Sends one event built for the website ID through the session's tracking API, giving null if the
 * session has no API.
 */
package co.ixleza.sdk

internal class EventDispatchLambda2(private val dispatcher: SdkSession,
                                    private val websiteId: WebsiteId): () -> BaseResponse? {

    override fun invoke(): BaseResponse? {
        return dispatcher.trackingApi?.sendEvents(
            listOf(
                SdkSession.createEvent(dispatcher, websiteId)
            )
        )
    }
}
