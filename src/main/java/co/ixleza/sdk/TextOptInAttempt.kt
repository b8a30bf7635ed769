package co.ixleza.sdk

/**
 * One try at posting the waiting text opt-in.
 */
internal class TextOptInAttempt(private val tracker: TextOptInTracker,
                                private val payload: String) : () -> BaseResponse? {
    override fun invoke(): BaseResponse? =
        (tracker.locator as DefaultServiceLocator).trackingApi.postTextOptIn(payload)
}

/**
 * Once the text opt-in is accepted it no longer waits to be sent.
 */
internal class TextOptInRetry(private val infoService: InfoService,
                              private val tracker: TextOptInTracker) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        infoService.queueRaw("")
        SdkLogger.log("TextOptIn sent, response code ${response.code}")
    }
}
