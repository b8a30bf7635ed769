/*
 * Factory callable that builds a new SdkSession from the held context on each call.
 */
package co.ixleza.sdk

/**
 * @suppress
 */
internal class SdkSessionFactory(private val context: SdkContext) : () -> SdkSession {
    
    override fun invoke(): SdkSession {
        return SdkSession(context)
    }
}
