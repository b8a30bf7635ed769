// Stand-in for the published marketing SDK's conversion between database rows and entities.
package com.moengage.core.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.entity.CrashDataEntity

internal class MarshallingHelper(private val context: Context, private val sdkInstance: SdkInstance) {

    /** Reads a CRASH_DATA row queried with CRASH_DATA_PROJECTION. */
    fun crashDataEntityFromCursor(cursor: Cursor): CrashDataEntity =
        CrashDataEntity(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3))

    fun contentValuesFromCrashDataEntity(entity: CrashDataEntity): ContentValues = ContentValues().apply {
        if (entity.id != -1) put("_id", entity.id)
        put("trace", entity.trace)
        put("crash_time", entity.time)
        put("crash_id", entity.crashId)
    }
}
