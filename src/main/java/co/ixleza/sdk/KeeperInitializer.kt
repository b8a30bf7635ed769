/*
 * Readies an EventKeeper once the database opens. It runs prepare, marks the keeper initialized,
 * loads from the opened database, then calls finish.
 */
package co.ixleza.sdk

import android.database.sqlite.SQLiteDatabase

class KeeperInitializer(private val keeper: EventKeeper): DatabaseOpenListener  {
    override fun onDatabaseReady(db: SQLiteDatabase) {
        keeper.prepare()
        keeper.setState(SdkState.INITIALIZED)
        keeper.loadDatabase(db)
        SdkLogger.log("Keeper was initialized.")
        keeper.finish()
    }
}
