package co.ixleza.sdk

/**
 * An event the app names itself, with its own attributes (each sent as text).
 */
internal class CustomEvent(private val name: String, private val attributes: HashMap<*, *>?) : AnalyticsEvent {
    override fun name(): String = name

    override fun isPersistent(): Boolean = false

    override fun getAttributes(): HashMap<String, String> {
        val map = HashMap<String, String>()
        attributes?.forEach { (key, value) -> map[key.toString()] = value.toString() }
        return map
    }
}
