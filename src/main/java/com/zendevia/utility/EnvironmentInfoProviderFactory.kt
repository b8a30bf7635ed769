/*
 * Builds an EnvironmentInfoProvider from a Context, returning a new internal implementation on
 * every call.
 */
package com.zendevia.utility

import android.content.Context
import com.zendevia.utility.internal.EnvironmentInfoProviderImpl

object EnvironmentInfoProviderFactory {

    fun create(context: Context): EnvironmentInfoProvider {
        return EnvironmentInfoProviderImpl(context)
    }
}
