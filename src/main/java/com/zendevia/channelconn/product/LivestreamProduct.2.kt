package com.zendevia.channelconn.product

import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money

/**
 * The currency string goes to CurrencyCode.valueOf unchanged, with no trimming or case change; the
 * amount is not rounded.
 */
fun Double.toMoney(productCurrency: String): Money {
    return Money(this, CurrencyCode.valueOf(productCurrency))
}
