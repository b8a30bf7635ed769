/*
 * Supplies a TimeHelper, creating a new internal implementation on each call.
 */
package com.zendevia.utility

import com.zendevia.utility.internal.TimeHelperImpl

object TimeHelperFactory {

    fun create(): TimeHelper {
        return TimeHelperImpl()
    }
}
