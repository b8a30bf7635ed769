package com.moengage.core.internal.model.storage

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter

/**
 * Interface that helps in handling migrations for encrypted and non-encrypted db storage.
 */

interface DBMigrationHandler {

    /**
     * Performs the database migration between the encrypted and non-encrypted db
     *
     * @param context - current context of the application
     * @param sdkInstance - current sdk instance
     * @param otherSdkInstance - other sdk instance
     * @param currentAdapter - current database connection
     * @param otherAdapter - other database connection
     */
    fun handleEncryptedStateMigration(
        context: Context,
        sdkInstance: SdkInstance,
        otherSdkInstance: SdkInstance,
        currentAdapter: DbAdapter,
        otherAdapter: DbAdapter
    )

    /**
     * Performs the database migration for the non-encrypted state
     *
     * @param sdkInstance - current sdk instance
     * @param currentAdapter - current database connection
     * @param otherAdapter - other database connection
     */
    fun handleNonEncryptedStateMigration(
        sdkInstance: SdkInstance,
        currentAdapter: DbAdapter,
        otherAdapter: DbAdapter
    )
}
