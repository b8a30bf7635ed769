/*
 * Pairs an ApiManager with an SdkInstance, both exposed as internal properties, and declares no
 * methods.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.core.internal.model.SdkInstance

internal class RemoteRepositoryImpl(internal val apiManager: ApiManager, internal val sdkInstance: SdkInstance)
