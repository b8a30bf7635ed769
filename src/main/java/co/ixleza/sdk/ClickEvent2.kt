package co.ixleza.sdk

internal class ClickEvent2(private val extraData: HashMap<String, Any?>) : AnalyticsEvent {
    override fun isPersistent(): Boolean = false

    override fun name() = "click"

    override fun getAttributes(): HashMap<String, String?> {
            // attach the last clicked Ixleza link to the event data
            Ixleza.lastClickedIxlezaLink?.let {
                // The getter writes into the map it was given, so the caller's map gains this key
                // on each read.
                extraData["debug:deepLink"] = it.toString()
            }
            return HashMap(extraData.mapValues { it.value?.toString() })
        }
}
