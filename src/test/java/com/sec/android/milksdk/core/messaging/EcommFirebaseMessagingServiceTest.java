/*
 * Drives the messaging service, created through Robolectric, by calling onMessageReceived with
 * RemoteMessages built in the test. The effects are read from three places: the notification table
 * through HelperNotificationDao, the shadow NotificationManager for posted notifications, and the
 * application shadow for broadcasts. setUp recreates the tables, creates the default channel and
 * builds the service. It then reads the app's version code, which data() uses to put each payload
 * inside or, after edits, outside the accepted version range. The tests cover the range bounds,
 * the skipping of a repeated payload, and the in-app type, which is stored and broadcast but not
 * posted.
 */
package com.sec.android.milksdk.core.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.samsung.ecomm.R;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.helpers.HelperNotificationDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoMaster;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoredNotification;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.util.AppVersionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.ActionConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * The core SDK's push service: a data push within the app's version range stored and shown once,
 * its repeat skipped; pushes outside the range dropped; in-app pushes stored and announced only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EcommFirebaseMessagingServiceTest {

    private Application app;
    private EcommFirebaseMessagingService service;
    /**
     * Shadow of the system NotificationManager; its size is the number of notifications currently
     * posted.
     */
    private ShadowNotificationManager notifications;
    /**
     * Read once per test and used as the base for each payload's version bounds.
     */
    private int versionCode;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventBusHolder.init(app);
        // the app's database and notification channel, as the app sets them up at start
        new DBHelper(app, "hobbesEcom", null);
        DaoMaster.dropAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DaoMaster.createAllTables(DBHelper.getDaoSession().getDatabase(), true);
        DBHelper.getDaoSession().clear();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(app.getString(R.string.default_channel_id), "Shop",
                NotificationManager.IMPORTANCE_DEFAULT));
        notifications = Shadows.shadowOf(manager);
        // create() runs the service's onCreate; the tests then call onMessageReceived directly,
        // without binding.
        service = Robolectric.buildService(EcommFirebaseMessagingService.class).create().get();
        versionCode = AppVersionUtil.getVersionCode(app);
    }

    private static RemoteMessage push(String messageId, Map<String, String> data) {
        // The message id set here is the one expected later as the message_id extra of the open
        // intent.
        return new RemoteMessage.Builder("shop@fcm.googleapis.com").setMessageId(messageId).setData(data).build();
    }

    private Map<String, String> data(String id) {
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("type", "promo");
        data.put("title", "Deal " + id);
        data.put("body", "Today only");
        data.put("deepLinkUri", "samsungestore://product/" + id);
        // With a version code of 10, for example, the bounds are 10 and 15, so the running app
        // lies inside the range.
        data.put("min_apk_version_code", String.valueOf(versionCode));
        data.put("max_apk_version_code", String.valueOf(versionCode + 5));
        return data;
    }

    @Test
    public void pushInVersionRangeIsStoredAndShownOnceItsRepeatSkipped() {
        service.onMessageReceived(push("m-1", data("n-1")));

        List<StoredNotification> stored = HelperNotificationDao.getInstance().getAllNotifications();
        assertEquals(1, stored.size());
        // Relies on StoredNotification.equals accepting the original data map and matching the
        // stored payload against it.
        assertTrue(stored.get(0).equals(data("n-1")));
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Deal n-1", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Today only", shown.extras.getString(Notification.EXTRA_TEXT));
        // opening goes to the open receiver with the deep link; dismissing to the delete receiver
        ShadowPendingIntent open = Shadows.shadowOf(shown.contentIntent);
        Intent opened = open.getSavedIntent();
        assertEquals(EcommFirebaseMessagingReceiver.class.getName(), opened.getComponent().getClassName());
        assertEquals("samsungestore://product/n-1", opened.getStringExtra("deepLinkUri"));
        assertEquals("m-1", opened.getStringExtra("message_id"));
        assertEquals(EcommFirebaseMessagingDeleteReceiver.class.getName(),
                Shadows.shadowOf(shown.deleteIntent).getSavedIntent().getComponent().getClassName());

        // Clears the posted notifications so that a size of 0 afterwards means the repeat posted
        // nothing new.
        app.getSystemService(NotificationManager.class).cancelAll();
        // A different message id carries the same payload n-1, so the repeat is recognised by its
        // data, not by its message id.
        service.onMessageReceived(push("m-2", data("n-1")));
        assertEquals("a repeated payload is neither stored nor shown again",
                1, HelperNotificationDao.getInstance().getAllNotifications().size());
        assertEquals(0, notifications.size());
    }

    @Test
    public void pushesOutsideTheVersionRangeAreDroppedAndInAppPushesOnlyAnnounced() {
        Map<String, String> tooNew = data("n-2");
        // A minimum one above the current code, for example 11 against 10, puts the app below the
        // range.
        tooNew.put("min_apk_version_code", String.valueOf(versionCode + 1));
        service.onMessageReceived(push("m-3", tooNew));
        Map<String, String> tooOld = data("n-3");
        // An empty minimum does not let the push through when the maximum, for example 9 against
        // 10, lies below the current code.
        tooOld.put("min_apk_version_code", "");
        tooOld.put("max_apk_version_code", String.valueOf(versionCode - 1));
        service.onMessageReceived(push("m-4", tooOld));
        assertEquals(0, HelperNotificationDao.getInstance().getAllNotifications().size());
        assertEquals(0, notifications.size());

        Map<String, String> inApp = data("n-4");
        // Only the type changes, yet the push is stored with its in-app flag set, nothing is
        // posted, and a broadcast goes out.
        inApp.put("type", "inapp");
        service.onMessageReceived(push("m-5", inApp));
        List<StoredNotification> stored = HelperNotificationDao.getInstance().getAllNotifications();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getIsInAppNotification());
        assertEquals(0, notifications.size());
        List<Intent> broadcasts = Shadows.shadowOf(app).getBroadcastIntents();
        assertNotNull(broadcasts);
        // Only the last recorded broadcast is checked, since earlier ones may have been sent
        // during setup or by the dropped pushes.
        assertEquals(ActionConstants.ACTION_INAPP_RECEIVED, broadcasts.get(broadcasts.size() - 1).getAction());
    }
}
