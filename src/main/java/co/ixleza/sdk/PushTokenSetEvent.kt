package co.ixleza.sdk

/**
 * The app's push token was set. Persisted, like the other app push events.
 */
internal class PushTokenSetEvent(private val token: String) : AnalyticsEvent {
    override fun name(): String = "set_notification_token"

    override fun isPersistent(): Boolean = true

    override fun getAttributes(): HashMap<String, String> = hashMapOf("notification:token" to token)
}
