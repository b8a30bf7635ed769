// Stand-in for the published marketing SDK's notification permission handler: records whether
// notifications may be posted, so a change is seen on the next foreground.
package com.moengage.pushbase.internal.permission

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance

internal class PermissionHandler(private val sdkInstance: SdkInstance) {
    fun checkNotificationPermissionState(context: Context, isFromPermissionRequest: Boolean) {
        val granted = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val preference = CoreInstanceProvider.getDataAccessorForInstance(context, sdkInstance).preference
        if (preference.getBoolean("pushbase_notification_permission_granted", !granted) != granted) {
            sdkInstance.logger.log { "PushBase_9.7.0_PermissionHandler checkNotificationPermissionState() : granted=$granted" }
            preference.putBoolean("pushbase_notification_permission_granted", granted)
        }
    }
}
