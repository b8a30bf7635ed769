package com.moengage.core.internal.model.database.entity

/**
 * This model class will be used for storing the synced crash data in database.
 */
internal data class SyncedCrashEntity(
    val id: Int,
    val hashedTrace: String,
    val syncedTime: Long
)
