/*
 * Drives the SDK through Robolectric against CollectorServer, a local HTTPS collector started
 * before each test and stopped after it, so each test begins with the SDK's static state cleared.
 * The initialize helper starts the SDK for website id 42, waits for the single /config/42
 * verification request and for the status controller to reach the expected status, then pauses
 * before events are tracked. Tests steer the collector through its sdkEnabled flag and queued
 * track codes, and read back what arrived with take or trackEvents. An empty result within a short
 * wait is how a test asserts that nothing was sent.
 */
package co.ixleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import co.ixleza.sdk.models.SdkStatus;
import co.ixleza.sdk.rental.addToCart.CarRentalAddToCart;
import co.ixleza.sdk.rental.base.AccountType;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SDK's rules against its back-end on this machine: events kept before initialize, the
 * website id's verification and its time to live, batching, retries, conversions and text opt-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxlezaSdkTest {
    private CollectorServer collector;
    private Context context;
    private final Ixleza sdk = Ixleza.getInstance();

    @Before
    public void setUp() throws Exception {
        // start points the collector setting at the server, makes HTTPS connections trust its
        // certificate, clears the SDK's static state and sets a 300 ms flush, batches of 20 and
        // 200 to 1000 ms retry delays, which the short waits below rely on.
        collector = new CollectorServer().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Pauses any dispatcher, clears the static state again and restores the default socket
        // factory, so no later test sees this one's SDK.
        collector.stop();
    }

    private StatusController status() {
        // Reads through Ixleza.store, so this only works after initialize has set it.
        return (StatusController) ((SdkContext) Ixleza.store).getStatusProvider();
    }

    /** Initializes and waits until the verification has answered and the session has resumed. */
    private void initialize(SdkStatus expected) throws Exception {
        Ixleza.getInstance().initialize(context, 42, true, false);
        // take returns as soon as one request has come, or after 10 s.
        assertEquals("verification request", 1, collector.take("/config/42", 1, 10).size());
        long end = System.currentTimeMillis() + 5000;
        // Polls every 20 ms for up to 5 s; the assert below fails clearly if the status never
        // arrives.
        while (status().getStatus() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(expected, status().getStatus());
        Thread.sleep(300);
    }

    @Test
    public void eventsTrackedBeforeInitializeAreKeptUpToTenAndSentInBatchesOnceVerified() throws Exception {
        // Twelve events before initialize, of which only the last ten should survive.
        for (int i = 1; i <= 12; i++) {
            Ixleza.getInstance().trackAddToCart("item-" + i);
        }
        Ixleza.getInstance().initialize(context, 42, true, false);

        // trackEvents leaves out the device_id_created event, so only the app's events count
        // toward ten.
        List<JSONObject> events = collector.trackEvents(10, 10);
        assertEquals(10, events.size());
        for (int i = 0; i < 10; i++) {
            JSONObject props = events.get(i).getJSONObject("properties");
            assertEquals("add to cart", events.get(i).getString("name"));
            // The first two were dropped: i = 0 expects item-3, and i = 9 expects item-12.
            assertEquals("item-" + (i + 3), props.getString("item:id"));
            assertEquals("42", props.getString("websiteid"));
        }
        // With batches of 20, all ten could share one request; the check asks only for fewer than
        // ten.
        assertTrue("batched, not one request an event", collector.requestCount < 10);
        // Nothing more within one second shows that no event was sent twice.
        assertTrue(collector.trackEvents(1, 1).isEmpty());
    }

    @Test
    public void disabledWebsiteIdSendsNothingAndRefusesTracking() throws Exception {
        // The verification answer now carries sdkEnabled false, so initialize waits for INACTIVE.
        collector.sdkEnabled = false;
        initialize(SdkStatus.INACTIVE);

        assertFalse(Ixleza.canTrackEvents());
        sdk.trackAddToCart("item-1");
        sdk.trackEmptyCart();
        assertTrue(collector.take("/v2/track", 1, 2).isEmpty());
    }

    @Test
    public void deviceIsVerifiedByItsFirstEventAndTheAnswerIsKeptForItsTimeToLive() throws Exception {
        initialize(SdkStatus.ACTIVE);
        // Waits until the device's first event has been verified.
        VerificationCallback marker = (VerificationCallback) ((SdkContext) Ixleza.store).getMarker();
        long end = System.currentTimeMillis() + 5000;
        while (!marker.isVerified() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(marker.isVerified());

        // Within the 900 s ttlSeconds, verifying again should reuse the kept answer and send no
        // request.
        sdk.verifyWebsite(null);
        assertTrue("no second verification request within the TTL", collector.take("/config/42", 1, 1).isEmpty());
        assertEquals(SdkStatus.ACTIVE, status().getStatus());
    }

    @Test
    public void aFullBatchIsSentAtOnceAndSmallerOnesWaitForTheTimer() throws Exception {
        // A 60 s flush keeps the timer out of the 5 s wait, so only a full batch of three can
        // cause a send.
        Settings.getInstance().setFlushInterval(60000L);
        Settings.getInstance().setBatchSize(3);
        initialize(SdkStatus.ACTIVE);

        sdk.trackAppPushOptIn();
        sdk.trackAppPushOptOut();
        sdk.trackAppPushTokenSet("token-1");
        List<JSONObject> events = collector.trackEvents(3, 5);
        assertEquals(3, events.size());
        // One request shows that the three events went together.
        assertEquals(1, collector.requestCount);
        assertEquals(Arrays.asList("notification_opt_in", "notification_opt_out", "set_notification_token"),
                Arrays.asList(events.get(0).getString("name"), events.get(1).getString("name"), events.get(2).getString("name")));
        assertEquals("token-1", events.get(2).getJSONObject("properties").getString("notification:token"));

        sdk.trackAppPushOptIn();
        // A single event is below the batch size, and the timer cannot fire within one second.
        assertTrue(collector.trackEvents(1, 1).isEmpty());
    }

    @Test
    public void aFailedSendIsRetriedWithBackoffAndNotSentAgainOnceAccepted() throws Exception {
        // The device's first event is always answered 200, so this 429 reaches the opt-in. The
        // queue is then empty and the retry gets 200.
        collector.trackCodes.add(429);
        initialize(SdkStatus.ACTIVE);

        sdk.trackAppPushOptIn();
        List<JSONObject> events = collector.trackEvents(2, 10);
        assertEquals(2, events.size());
        assertEquals(2, collector.requestCount);
        // Two requests with equal JSON: the refused send and its retry carried the same event.
        assertEquals(events.get(0).toString(), events.get(1).toString());
        assertTrue(collector.trackEvents(1, 1).isEmpty());
    }

    @Test
    public void aServerErrorEndsTheSendAndLaterEventsAreStillSent() throws Exception {
        // 500 on the first app send, which the test expects is not retried.
        collector.trackCodes.add(500);
        initialize(SdkStatus.ACTIVE);

        sdk.trackAppPushOptIn();
        assertEquals("the failed send, not retried", 1, collector.trackEvents(1, 10).size());
        sdk.trackAppPushOptOut();
        List<JSONObject> events = collector.trackEvents(2, 10);
        assertEquals(2, events.size());
        // The opt-out arrives last, after the failed opt-in.
        assertEquals("notification_opt_out", events.get(events.size() - 1).getString("name"));
    }

    private Order order(double price) {
        // Only the price varies, so -1.0 fails validation and 17.5 passes.
        Product product = new Product("p-1", "sku-1", price, 2L);
        Invoice invoice = new Invoice(40.0, "USD", 5.0, 3.0, null);
        return new Order("order-1", invoice, "card", Collections.singletonList(product),
                Customer.createCustomer("buyer@shop.test"), Collections.emptyList(), "purchase");
    }

    @Test
    public void aValidOrderIsSentAsAConversionAndAnInvalidOneIsRejected() throws Exception {
        initialize(SdkStatus.ACTIVE);

        Order rejected = order(-1.0);
        // Formatter.format returns the validation message for an invalid order.
        assertEquals("Price should not be negative.", Formatter.format(rejected));
        sdk.trackPurchase(rejected);
        sdk.trackPurchase(order(17.5));

        // Asks for two within 5 s, so receiving one shows that the rejected order never left.
        List<RecordedRequest> conversions = collector.take("/v2/conversion", 2, 5);
        assertEquals(1, conversions.size());
        JSONObject body = new JSONObject(conversions.get(0).getBody().readUtf8());
        assertEquals("conversion", body.getString("name"));
        assertEquals("order-1", body.getString("conversion:orderid"));
        assertEquals("buyer@shop.test", body.getString("user:email"));
        // cart:products is a JSON string, parsed again, and the price comes back as the text 17.5.
        assertEquals("17.5", new org.json.JSONArray(body.getString("cart:products")).getJSONObject(0).getString("price"));
    }

    @Test
    public void aPurchaseWithASpacedPhoneIsRejectedWithoutACrash() throws Exception {
        initialize(SdkStatus.ACTIVE);

        Order spaced = order(17.5);
        // A phone with spaces fails validation; trackPurchase must not throw, and nothing reaches
        // /v2/conversion.
        spaced.customer.phone = "+1 555 123 4567";
        assertEquals("Invalid phone number.", Formatter.format(spaced));
        sdk.trackPurchase(spaced);
        assertTrue(collector.take("/v2/conversion", 1, 2).isEmpty());
    }

    @Test
    public void aRentalAddToCartBeforeInitializeIsDroppedWithoutACrash() throws Exception {
        CarRentalAddToCart addToCart = CarRentalAddToCart.empty();
        addToCart.details.url = new URL("https://shop.test/rental");
        addToCart.account.accountType = AccountType.LEISURE;
        addToCart.account.countryOfResidence = "US";
        assertTrue(addToCart.isValid());
        sdk.trackCarRentalAddToCart(addToCart);
        // With no initialize, a valid rental add to cart is dropped and recentEvents stays empty.
        assertTrue(sdk.recentEvents.isEmpty());
    }

    @Test
    public void textOptInIsPostedOnlyBehindTheAccessKey() throws Exception {
        initialize(SdkStatus.ACTIVE);

        sdk.trackTextOptIn(15551234567L, "not-the-key", "fr");
        // A wrong access key: nothing is posted within one second.
        assertTrue(collector.take("/v1/textoptin", 1, 1).isEmpty());

        ((EventDispatcher) Ixleza.dispatcher).sendTextOptIn(PhoneNumber.fromLong(15551234567L), "fr");
        // The direct dispatcher call above should post once, with the number as digits, website id
        // 42 and the language.
        List<RecordedRequest> optIns = collector.take("/v1/textoptin", 1, 5);
        assertEquals(1, optIns.size());
        JSONObject body = new JSONObject(optIns.get(0).getBody().readUtf8());
        assertEquals("15551234567", body.getString("phoneNumber"));
        assertEquals("42", body.getString("websiteId"));
        assertEquals("fr", body.getString("lang"));
    }
}
