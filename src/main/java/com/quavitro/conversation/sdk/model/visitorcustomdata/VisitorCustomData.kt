/*
 * Wraps a visitor custom value as one of four typed cases, so a `when` over the sealed class can
 * cover every type.
 */
package com.quavitro.conversation.sdk.model.visitorcustomdata

sealed class VisitorCustomData {
    class VisitorCustomDataInt(val value: Int) : VisitorCustomData()
    class VisitorCustomDataString(val value: String) : VisitorCustomData()
    class VisitorCustomDataBoolean(val value: Boolean) : VisitorCustomData()
    class VisitorCustomDataDouble(val value: Double) : VisitorCustomData()
}
