/*
 * Offers a top-level helper that resolves the CoreRepository belonging to one SdkInstance.
 */
package com.moengage.core.internal.utils

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.repository.CoreRepository

/**
 * Returns the [CoreRepository] for the given instance.
 */
public fun coreRepository(context: Context, sdkInstance: SdkInstance): CoreRepository {
    // Resolution is delegated wholly to CoreInstanceProvider, passing both the context and the
    // instance.
    return CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
}
