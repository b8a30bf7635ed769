package co.ixleza.sdk

/**
 * A tracked event ready to store and send: its name, whether it is kept in the database, and the
 * form sent to the back-end. rowId is its database row once stored.
 */
class EventResult(val name: String, val isPersistent: Boolean, val value: EventDTO) : Event {
    @Volatile
    var rowId: Long? = null
}
