package co.ixleza.sdk

/**
 * A change the back-end asks for in the events it receives: for events of one type (or all), where
 * the target field holds the target data (or always), replace a field's value or remove the target
 * field.
 */
class EventModification(
    private val mode: MergeMode,
    private val eventType: EventType?,
    private val onAllEventNames: Boolean,
    private val onAllTargetData: Boolean,
    private val targetField: EventField?,
    private val targetData: String?,
    private val replaceField: EventField?,
    private val replaceData: String?
) {
    fun apply(eventName: String, properties: HashMap<String, String>) {
        if (!onAllEventNames && eventType?.eventName != eventName) return
        val target = targetField?.key ?: return
        if (!onAllTargetData && properties[target] != targetData) return
        when (mode) {
            MergeMode.remove -> properties.remove(target)
            MergeMode.replace -> {
                val key = replaceField?.key ?: target
                if (replaceData == null) properties.remove(key) else properties[key] = replaceData
            }
        }
    }
}
