/*
 * Builds a ContextState bound to the given SdkContext each time it is invoked.
 */
package co.ixleza.sdk

internal class StateFactoryLambda(internal val owner: SdkContext): () -> ContextState {
    override fun invoke() = ContextState(owner)
}
