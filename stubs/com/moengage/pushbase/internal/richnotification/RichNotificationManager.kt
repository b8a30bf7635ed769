// Stand-in for the published marketing SDK's rich notification module hook; the module is not
// part of this copy, so no handler is present.
package com.moengage.pushbase.internal.richnotification

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

internal interface RichNotificationHandler {
    fun setup(context: Context, sdkInstance: SdkInstance)
}

internal object RichNotificationManager {
    val handler: RichNotificationHandler? = null
}
