// Stand-in for the published marketing SDK's push module migration handler; this copy's push
// module keeps no tables of its own, so there is nothing to move.
package com.moengage.pushbase.internal.repository.local

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.storage.DBMigrationHandler
import com.moengage.core.internal.storage.database.DbAdapter

internal class DatabaseMigrationHandler : DBMigrationHandler {
    override fun handleEncryptedStateMigration(
        context: Context,
        sdkInstance: SdkInstance,
        otherSdkInstance: SdkInstance,
        currentAdapter: DbAdapter,
        otherAdapter: DbAdapter,
    ) = Unit

    override fun handleNonEncryptedStateMigration(sdkInstance: SdkInstance, currentAdapter: DbAdapter, otherAdapter: DbAdapter) = Unit
}
