package com.moengage.core.internal.model.database.entity

/**
 * This model class will be used for storing the crash data in database.
 */
internal data class CrashDataEntity(
    val id: Int,
    val trace: String,
    val time: Long,
    val crashId: String
)
