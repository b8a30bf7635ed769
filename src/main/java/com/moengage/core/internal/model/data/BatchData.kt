/*
 * Pairs a report payload with its batch id and with mutable retry bookkeeping. Equality compares
 * all four fields.
 */
package com.moengage.core.internal.model.data

internal class BatchData(
    val id: Long,
    val payload: ReportPayload,
    var retryCount: Int,
    var retryReason: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchData) return false

        if (id != other.id) return false
        // This delegates to ReportPayload's own equals.
        if (payload != other.payload) return false
        if (retryCount != other.retryCount) return false
        if (retryReason != other.retryReason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + retryCount
        result = 31 * result + retryReason.hashCode()
        return result
    }

    override fun toString(): String {
        return "BatchData(id=$id, payload=$payload, retryCount=$retryCount, retryReason=$retryReason)"
    }
}
