package co.ixleza.sdk

/**
 * A click on a link that carried Ixleza source parameters; they are sent as they came.
 */
internal class LinkClickEvent(sourceParams: HashMap<*, *>) : AnalyticsEvent {
    private val params = HashMap<String, String>().apply {
        sourceParams.forEach { (key, value) -> put(key.toString(), value.toString()) }
    }

    override fun name(): String = "click"

    override fun isPersistent(): Boolean = true

    override fun getAttributes(): HashMap<String, String> {
        val map = HashMap(params)
        Ixleza.lastClickedIxlezaLink?.let { map["debug:deepLink"] = it.toString() }
        return map
    }
}
