package co.ixleza.sdk

/**
 * @suppress
 */
data class EventDTO(
    val name: String?,
    val properties: HashMap<String, String>?
)
