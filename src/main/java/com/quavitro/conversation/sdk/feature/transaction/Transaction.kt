package com.quavitro.conversation.sdk.feature.transaction

import com.quavitro.conversation.sdk.type.Currency
import java.util.Date
import org.json.JSONObject

/**
 * Represents a transaction.
 *
 * @param id The **ID** of the transaction.
 * @param date The **Date** of the transaction.
 * @param amount The **Amount** of the transaction.
 * @param currency The **Currency** used for the transaction.
 */
data class Transaction(
    /**
     * The **ID** of the transaction.
     */
    var id: String,
    /**
     * The **Date** of the transaction.
     */
    var date: Date,
    /**
     * The **Amount** of the transaction.
     */
    var amount: Double,
    /**
     * The **Currency** used for the transaction.
     */
    var currency: Currency
) {

    /**
     * Serializes the transaction as a JSON string.
     */
    internal fun toPrefString(): String {
        // Produces a flat object with four keys: id, date, amount and currency.
        val jsonObject = JSONObject()
        jsonObject.put("id", this.id)
        // The date is stored as epoch milliseconds, so it round-trips through Date(long) without
        // losing precision.
        jsonObject.put("date", this.date.time)
        jsonObject.put("amount", this.amount)
        // The currency is stored by its raw value rather than the enum name.
        jsonObject.put("currency", this.currency.rawValue)
        return jsonObject.toString()
    }

    companion object {

    }
}
