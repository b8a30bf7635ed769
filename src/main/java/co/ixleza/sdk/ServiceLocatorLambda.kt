/*
 * Supplies a lifecycle listener by calling TrackerImpl.create() each time it is invoked.
 */
package co.ixleza.sdk

internal object ServiceLocatorLambda: () -> ActivityLifecycleListener {
    override fun invoke() = TrackerImpl.create()
}
