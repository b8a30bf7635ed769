/*
 * Invoking it runs the callback Scheduler2 holds for the owner, skipping when none.
 */
package co.ixleza.sdk

internal class CallbackLambda(
    private val owner: Scheduler2
) : () -> Unit {
    override fun invoke() {
        notifyCallback()
    }

    fun notifyCallback() {
        Scheduler2.callbackOf(owner)?.invoke()
    }
}
