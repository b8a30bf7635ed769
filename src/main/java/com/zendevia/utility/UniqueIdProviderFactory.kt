/*
 * Supplies a UniqueIdProvider, creating a new internal implementation on each call.
 */
package com.zendevia.utility

import com.zendevia.utility.internal.UniqueIdProviderImpl

object UniqueIdProviderFactory {

    fun create(): UniqueIdProvider {
        return UniqueIdProviderImpl()
    }
}
