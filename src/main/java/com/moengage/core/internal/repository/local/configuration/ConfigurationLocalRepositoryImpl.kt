/*
 * Holds the data accessor and SDK instance for configuration storage; it declares no behaviour of
 * its own.
 */
package com.moengage.core.internal.repository.local.configuration

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor

internal class ConfigurationLocalRepositoryImpl(
    val dataAccessor: DataAccessor,
    val sdkInstance: SdkInstance
)
