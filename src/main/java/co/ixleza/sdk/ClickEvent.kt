/*
 * Wraps a copy of the payload as a persistent "click" event. getAttributes returns that same copy
 * on every call.
 */
package co.ixleza.sdk

internal class ClickEvent(payload: Map<String, String>) : AnalyticsEvent {
    private val params = HashMap(payload)

    override fun getAttributes(): HashMap<String, String> {
        return this.params
    }

    override fun isPersistent(): Boolean {
        return true
    }

    override fun name(): String {
        return "click"
    }
}
