/*
 * Calls the open and dismiss receivers directly with an Intent carrying the extras of a shown
 * push. It then checks the activity started, taken from the application shadow, and the last
 * notification event recorded by the Analytics singleton. setUp creates the default channel with
 * IMPORTANCE_HIGH, the value the open event is expected to report as its importance.
 */
package com.sec.android.milksdk.core.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;


import com.samsung.ecomm.R;

import java.util.List;
import java.util.Map;

import analytics.Analytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The receivers of a shown push: opening it starts its deep link and tracks the open, dismissing
 * it tracks the dismissal, each with the channel's importance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationReceiversTest {

    private Application app;

    @Before
    public void setUp() {
        app = org.robolectric.RuntimeEnvironment.getApplication();
        // the channel the app makes at start
        NotificationChannel channel = new NotificationChannel(app.getString(R.string.default_channel_id), "Shop",
                NotificationManager.IMPORTANCE_HIGH);
        app.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    /**
     * The same extras the messaging service puts on a notification's open intent, plus type, id
     * and message time.
     */
    private Intent push() {
        Intent intent = new Intent();
        intent.putExtra("deepLinkUri", "samsungestore://product/SM-1");
        intent.putExtra("type", "promo");
        intent.putExtra("id", "n-1");
        intent.putExtra("message_id", "m-1");
        intent.putExtra("message_time", "1700000000000");
        return intent;
    }

    /**
     * Returns the newest recorded event; if none was recorded, index -1 makes it throw rather than
     * return null.
     */
    private Map<String, String> lastEvent() {
        List<Map<String, String>> events = Analytics.getInstance().getNotificationEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void openedNotificationStartsItsDeepLinkAndIsTracked() {
        // onReceive is called directly, without a registered receiver or a real broadcast.
        new EcommFirebaseMessagingReceiver().onReceive(app, push());
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("samsungestore://product/SM-1", started.getDataString());
        assertEquals("n-1", started.getStringExtra("id"));
        Map<String, String> event = lastEvent();
        assertEquals("FCM_NOTIFICATION_OPEN", event.get("event"));
        assertEquals("m-1", event.get("message_id"));
        // The importance is tracked as the decimal string of the channel's importance.
        assertEquals(String.valueOf(NotificationManager.IMPORTANCE_HIGH), event.get("importance"));
    }

    @Test
    public void openOfAMessageWithANotificationBlockIsNotTracked() {
        // The count is taken first because the Analytics singleton may still hold events from
        // other tests.
        int before = Analytics.getInstance().getNotificationEvents().size();
        Intent intent = push().putExtra("is_notification", true);
        new EcommFirebaseMessagingReceiver().onReceive(app, intent);
        // With is_notification set the deep link still starts, but the event count below stays
        // unchanged.
        assertNotNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(before, Analytics.getInstance().getNotificationEvents().size());
    }

    @Test
    public void dismissedNotificationIsTracked() {
        new EcommFirebaseMessagingDeleteReceiver().onReceive(app, push());
        Map<String, String> event = lastEvent();
        assertEquals("promo", event.get("type"));
        assertEquals("1700000000000", event.get("message_time"));
        assertEquals("FCM_NOTIFICATION_DISMISS", event.get("event"));
    }
}
