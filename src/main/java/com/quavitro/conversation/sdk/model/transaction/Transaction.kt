/*
 * Holds one transaction's id, date, amount and currency, and equality compares all four.
 */
package com.quavitro.conversation.sdk.model.transaction

import com.quavitro.conversation.sdk.type.Currency

import java.util.Date

data class Transaction(
    var id: String,
    var date: Date,
    var amount: Double,
    var currency: Currency
)
