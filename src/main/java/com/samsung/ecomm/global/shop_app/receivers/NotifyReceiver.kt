/*
 * Handles a notification-click broadcast. When the action is ACTION_CLICKED, it cancels that
 * notification by its id and opens MainActivity. Any other action, or a null context, does
 * nothing.
 */
package com.samsung.ecomm.global.shop_app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.samsung.ecomm.global.shop_app.MainActivity

class NotifyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: ""
        if (ACTION_CLICKED == action) {
            val payload = intent?.getStringExtra(PAYLOAD)
            // A missing extra or a null intent gives -1, so cancel then targets notification id
            // -1.
            val notificationId = intent?.getIntExtra(NOTIFY_ID, -1) ?: -1

            context?.let {
                NotificationManagerCompat.from(it)
                    .cancel(null, notificationId)

                val intent = Intent(context, MainActivity::class.java)
                // NEW_TASK is required because a receiver's context is not an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.startActivity(intent)
            }
        }
    }

    companion object {
        const val ACTION_CLICKED = "com.samsung.ecomm.global.shop_app.receivers.NotifyReceiver.ACTION_CLICKED"
        const val PAYLOAD = "payload"
        const val NOTIFY_ID = "notifyId"
    }
}
