/*
 * Holds one stored device attribute with its sync status and tracked time, and gives it
 * value-based equality, hashing and a readable string over all five fields, so instances compare
 * like data class values.
 */
package com.moengage.core.internal.model.database.entity

/**
 * This model class will be used for storing the device attribute data in database.
 */

internal class DeviceAttributeEntity(
    val syncStatus: Int,
    val attributeName: String,
    val attributeValue: String,
    val trackedTime: Long,
    val attributeDataType: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceAttributeEntity) return false
        // Every field must match, so the same attribute tracked at another time or with another
        // sync status is a different entity.
        if (attributeName != other.attributeName) return false
        if (attributeValue != other.attributeValue) return false
        if (attributeDataType != other.attributeDataType) return false
        if (trackedTime != other.trackedTime) return false
        return syncStatus == other.syncStatus
    }

    // Fields are combined in declaration order, not constructor order.
    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so equal entities always hash alike.
        var result = attributeName.hashCode()
        result = 31 * result + attributeValue.hashCode()
        result = 31 * result + attributeDataType.hashCode()
        result = 31 * result + trackedTime.hashCode()
        result = 31 * result + syncStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceAttributeEntity(attributeName=$attributeName, attributeValue=$attributeValue, " +
            "attributeDataType=$attributeDataType, trackedTime=$trackedTime, syncStatus=$syncStatus)"
    }
}
