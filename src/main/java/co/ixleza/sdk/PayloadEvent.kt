/*
 * Persistent "app_push_action_delivered" event whose attributes are a copy of the payload made at
 * construction. The same map is returned on each call.
 */
package co.ixleza.sdk

internal class PayloadEvent(payload: Map<String, String>) : AnalyticsEvent {
    private val params = HashMap(payload)

    override fun getAttributes(): HashMap<String, String> {
        return this.params
    }

    override fun isPersistent(): Boolean {
        return true
    }

    override fun name(): String {
        return "app_push_action_delivered"
    }
}
