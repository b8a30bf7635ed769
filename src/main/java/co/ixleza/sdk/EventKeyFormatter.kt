/*
 * Builds a name=sequenceid=clienttimestamp key for an event, with empty text for any missing part.
 * For example, "click" with sequenceid 5 and no timestamp gives "click=5=".
 */
package co.ixleza.sdk

internal object EventKeyFormatter {
    fun eventKey(it: EventDTO): CharSequence {
        return StringBuilder()
            .append(it.name ?: "")
            .append("=")
            .append(it.properties?.get("sequenceid") ?: "")
            .append("=")
            .append(it.properties?.get("clienttimestamp") ?: "")
            .toString()
    }
}
