/*
 * Keeps events in SQLite until they are sent, opening the database on first use. open() is the
 * single gate: store, pending, pendingCount and remove each call it and, when it returns null,
 * give back false, an empty list, zero or nothing. The handle and the INITIALIZED state arrive
 * through loadDatabase and setState, which the listener installed in open() is given this keeper
 * to call.
 */
package co.ixleza.sdk

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * The events kept in the database until they are sent: one IXLEZA_EVENTS row each, with its
 * properties in IXLEZA_ATTRIBUTES. The database opens on first use; KeeperInitializer finishes
 * the opening.
 */
class EventKeeper(private val helper: EventDatabaseHelper) {

    /**
     * Only CLOSED starts an opening; after FAILED_INITIALIZATION every later open() returns null
     * without trying again.
     */
    @Volatile
    private var state = SdkState.CLOSED

    private var db: SQLiteDatabase? = null

    @Synchronized
    private fun open(): SQLiteDatabase? {
        // Touching writableDatabase lets the helper open or create the file while the listener is
        // in place; a handle is returned only if the state reached INITIALIZED by the time that
        // access returns.
        if (state == SdkState.CLOSED) {
            state = SdkState.INITIALIZING
            helper.setListener(KeeperInitializer(this))
            try {
                helper.writableDatabase
            } catch (e: Exception) {
                SdkLogger.error("Database could not be opened: ${e.message}")
                state = SdkState.FAILED_INITIALIZATION
            }
        }
        return if (state == SdkState.INITIALIZED) db else null
    }

    /**
     * Clears the handle; open() then returns null, even when INITIALIZED, until loadDatabase sets
     * a new one.
     */
    fun prepare() {
        db = null
    }

    fun setState(state: SdkState) {
        this.state = state
    }

    fun loadDatabase(db: SQLiteDatabase) {
        this.db = db
    }

    fun finish() {
        SdkLogger.debug("${pendingCount()} stored events wait to be sent.")
    }

    /** Stores the events as pending; false when the database is not available. */
    @Synchronized
    fun store(events: List<EventResult>): Boolean {
        val db = open() ?: return false
        return try {
            // One transaction per call: an exception from any insert skips
            // setTransactionSuccessful, so none of the batch is kept and false is returned, which
            // sends the caller to its fallback.
            db.beginTransaction()
            try {
                for (event in events) {
                    val props = event.value.properties ?: hashMapOf()
                    val row = ContentValues().apply {
                        // Columns are filled from the properties; a missing or non-numeric value,
                        // e.g. "abc", becomes null in its column.
                        put("visitid", props["visitid"]?.toLongOrNull())
                        put("websiteId", props[EventField.WEBSITE_ID.key]?.toLongOrNull())
                        put("eventname", event.name)
                        put("deviceId", props[EventField.DEVICE_ID.key])
                        put("device", android.os.Build.MODEL)
                        put("status", SendStatus.PENDING.ordinal)
                        put("createdAt", props[EventField.TIMESTAMP.key]?.toLongOrNull())
                        put("pageViewId", props[EventField.PAGE_VIEW_ID.key]?.toLongOrNull())
                        put("sequenceId", props[EventField.SEQUENCE_ID.key]?.toLongOrNull())
                    }
                    val id = db.insertOrThrow("IXLEZA_EVENTS", null, row)
                    // Every property, including those copied into columns above, is also written
                    // as an attribute row, because pending() rebuilds events from these rows
                    // alone.
                    for ((key, value) in props) {
                        db.insertOrThrow("IXLEZA_ATTRIBUTES", null, ContentValues().apply {
                            put("eventId", id)
                            put("key", key)
                            put("value", value)
                        })
                    }
                    event.rowId = id
                }
                db.setTransactionSuccessful()
                true
            } finally {
                db.endTransaction()
            }
        } catch (e: Exception) {
            SdkLogger.error("Events could not be stored: ${e.message}")
            false
        }
    }

    /** The oldest pending events, at most [limit]. */
    @Synchronized
    fun pending(limit: Int): List<EventResult> {
        val db = open() ?: return emptyList()
        val events = mutableListOf<EventResult>()
        // Oldest first by row id; e.g. a limit of 50 with 3 pending rows returns those 3.
        db.rawQuery("SELECT id, eventname FROM IXLEZA_EVENTS WHERE status = ? ORDER BY id LIMIT ?",
            arrayOf(SendStatus.PENDING.ordinal.toString(), limit.toString())).use { rows ->
            while (rows.moveToNext()) {
                val id = rows.getLong(0)
                val props = HashMap<String, String>()
                db.rawQuery("SELECT key, value FROM IXLEZA_ATTRIBUTES WHERE eventId = ?", arrayOf(id.toString())).use { attrs ->
                    while (attrs.moveToNext()) {
                        props[attrs.getString(0)] = attrs.getString(1)
                    }
                }
                val name = rows.getString(1)
                // Events read back are marked persistent and carry their row id, so remove() can
                // delete them after a send.
                events.add(EventResult(name, true, EventDTO(name, props)).also { it.rowId = id })
            }
        }
        return events
    }

    @Synchronized
    fun pendingCount(): Int {
        val db = open() ?: return 0
        db.rawQuery("SELECT COUNT(*) FROM IXLEZA_EVENTS WHERE status = ?", arrayOf(SendStatus.PENDING.ordinal.toString())).use {
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    /** Removes sent events with their attributes. */
    @Synchronized
    fun remove(events: List<EventResult>) {
        val db = open() ?: return
        for (event in events) {
            // Events never stored here have no row id and are skipped; the attribute rows are
            // deleted before their event row.
            val id = event.rowId ?: continue
            db.delete("IXLEZA_ATTRIBUTES", "eventId = ?", arrayOf(id.toString()))
            db.delete("IXLEZA_EVENTS", "id = ?", arrayOf(id.toString()))
        }
    }
}
