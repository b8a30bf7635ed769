/*
 * Sends the manifest's receivers the broadcasts they handle and checks the effects. A
 * clicked-notification broadcast must cancel only its own notification and start MainActivity in a
 * new task. The account sign-in receiver must log each extra's key without its value. The
 * notification test posts through the real NotificationManager shadow and idles the main looper so
 * delivery completes before asserting.
 */
package com.samsung.ecomm.global.shop_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.samsung.ecomm.global.shop_app.receivers.NotifyReceiver;
import com.samsung.ecomm.global.shop_app.receivers.SamsungAccountBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The receivers the manifest declares, sent their broadcasts as Android sends them. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clickedNotificationIsDismissedAndOpensTheApp() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Notification.Builder with a channel id needs that channel to exist before posting.
        manager.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        manager.notify(7, notification);
        // Two notifications are posted so that one left after dismissing 7 proves only that id was
        // removed.
        manager.notify(8, notification);

        // Targeting the app's own package makes the broadcast explicit, so the manifest-declared
        // receiver gets it.
        app.sendBroadcast(new Intent(NotifyReceiver.ACTION_CLICKED).setPackage(app.getPackageName())
                .putExtra(NotifyReceiver.NOTIFY_ID, 7));
        // Delivery runs on the main looper, so it must be idled before checking the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNull(shadowOf(manager).getNotification(7));
        assertEquals(1, shadowOf(manager).size());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The activity is started from a receiver context rather than an activity, which requires
        // a new task.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void accountBroadcastLogsItsKeysButNotTheirValues() {
        // The receiver is called directly with a sample address; the second assertion shows that
        // value never reaches the log.
        new SamsungAccountBroadcastReceiver().onReceive(app,
                new Intent("com.samsung.account.SAMSUNGACCOUNT_SIGNIN_COMPLETED").putExtra("login_id", "secret@example.com"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("login_id is a key in the bundle")));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("secret@example.com")));
    }
}
