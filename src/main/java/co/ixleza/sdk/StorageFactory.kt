/*
 * Factory callable that returns TextOptInTracker.create for the held context each time it is
 * invoked.
 */
package co.ixleza.sdk

/**
 * @suppress
 */
internal class StorageFactory(private val context: SdkContext) : () -> TextOptInTracker {
    
    override fun invoke(): TextOptInTracker {
        return TextOptInTracker.create(context)
    }
}
