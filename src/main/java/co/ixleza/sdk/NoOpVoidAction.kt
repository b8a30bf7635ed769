/*
 * A shared function that does nothing, for callers that require a callback.
 */
package co.ixleza.sdk

internal object NoOpVoidAction : () -> Unit {

    override fun invoke() {}
}
