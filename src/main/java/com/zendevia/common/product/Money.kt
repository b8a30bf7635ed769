/*
 * Serializable value that pairs a Double amount with its currency code; equality compares both
 * fields.
 */
package com.zendevia.common.product

import java.io.Serializable

data class Money(
    val amount: Double,
    val currencyCode: CurrencyCode
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
        const val MAX_PERCENT = 100
    }
}
