/*
 * Creates and stores a TrackerImpl on first access to instance, then returns the stored one on
 * this and later accesses.
 */
package co.ixleza.sdk

internal class InstanceHolder private constructor(){

    val instance: ActivityLifecycleListener
        get() {
            if (TrackerImpl.storedInstance() == null) {
                TrackerImpl.storeInstance(TrackerImpl())
            }
            // Throws if the store still yields null right after a new instance was stored.
            return TrackerImpl.storedInstance()
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        }
}
