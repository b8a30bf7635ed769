/*
 * On a status code of 200, clears the session's verifying flag and then reports true to the
 * session's verification callback; a null or other code does nothing.
 */
package co.ixleza.sdk

/**
 * @suppress
 */
internal class VerificationResponseHandler(private val session: SdkSession) : (BaseResponse) -> Unit {
    
    override fun invoke(response: BaseResponse) {
        response.code?.let { status ->
            if(status == 200) {
                session.verifying.set(false)
                (session.callback as VerificationCallback).onResult(true)
            }
        }
    }
}
