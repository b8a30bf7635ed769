/*
 * Clears the owner's pending entry in Scheduler2 before running the wrapped callback.
 */
package co.ixleza.sdk

internal class OwnerCallbackLambda(
    private val owner: Scheduler2,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        runAndNotify()
    }

    fun runAndNotify() {
        Scheduler2.clearPending(owner)
        callback()
    }
}
