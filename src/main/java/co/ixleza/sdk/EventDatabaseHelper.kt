/*
 * SQLite helper for the event store. It creates an events table and a key/value attributes table,
 * and enables foreign key checks on each connection. On a version upgrade it drops and recreates
 * both tables. It notifies the registered listener whenever the database opens. A table-creation
 * error or a null database on open is recorded through the error reporter and not thrown.
 */
package co.ixleza.sdk

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import co.ixleza.sdk.models.metrics.SdkErrorMetric

class EventDatabaseHelper(context: Context, dbName: String, private val locator: ServiceLocator):
    SQLiteOpenHelper(context, dbName, null, DATABASE_VERSION) {

    /**
     * Read in onOpen, so it must be set before the database is opened to receive onDatabaseReady.
     */
    private var listener: DatabaseOpenListener? = null

    fun setListener(listener: DatabaseOpenListener?) {
        this.listener = listener
    }

    override fun onConfigure(db: SQLiteDatabase?) {
        super.onConfigure(db)
        // Set in onConfigure because foreign key enforcement is a per-connection setting applied
        // before the database is used.
        db?.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase?) {
        try {
            SdkLogger.log("Database created.")
            // IF NOT EXISTS lets onUpgrade reuse onCreate after dropping tables. Attribute rows
            // point to their event through eventId.
            db?.execSQL("CREATE TABLE IF NOT EXISTS IXLEZA_EVENTS(id INTEGER PRIMARY KEY AUTOINCREMENT, visitid BIGINT, websiteId BIGINT, eventname TEXT, deviceId TEXT, device TEXT, status INTEGER, createdAt BIGINT, pageViewId BIGINT, sequenceId BIGINT )")
            db?.execSQL("CREATE TABLE IF NOT EXISTS IXLEZA_ATTRIBUTES(eventId INTEGER, key TEXT, value TEXT )")
        } catch (e: Exception) {
            // Creation errors are recorded but not rethrown, so opening continues even if the
            // tables are missing.
            locator.errorReporter.record(SdkErrorMetric.DatabaseConfiguration(e.message))
        }
    }

    override fun onOpen(db: SQLiteDatabase?) {
        super.onOpen(db)
        SdkLogger.log("Database was opened.")
        db?.let {
            listener?.onDatabaseReady(db)
            // Unit makes the let block non-null, so the error branch runs only for a null db and
            // not when no listener is set.
            Unit
        } ?: locator.errorReporter.record(SdkErrorMetric.DatabaseConfiguration("Database was opened but with empty object."))
    }

    override fun onUpgrade(oldDb: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        SdkLogger.log("Database starts to upgrade.")
        // Stored events and attributes are discarded, not migrated, when the stored version
        // differs from DATABASE_VERSION.
        if (oldVersion != newVersion && oldDb != null) {
            oldDb.execSQL("DROP TABLE IF EXISTS IXLEZA_EVENTS")
            oldDb.execSQL("DROP TABLE IF EXISTS IXLEZA_ATTRIBUTES")
            onCreate(oldDb)
        }
        SdkLogger.log("Database was upgraded.")
    }

    companion object {
        /**
         * Raising this value wipes both tables on existing installs through onUpgrade.
         */
        const val DATABASE_VERSION = 3
    }

}
