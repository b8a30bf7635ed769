/*
 * Each call creates a new SessionHelper bound to the same host locator.
 */
package co.ixleza.sdk

internal class SessionHelperFactory(
    private val host: DefaultServiceLocator
) : () -> SessionHelper {
    override fun invoke(): SessionHelper = SessionHelper(host)
}
