/*
 * Robolectric tests that drive the Flutter plugin's "ixleza_sdk" channel through DartConsole text
 * commands and check what a local CollectorServer received and what the console printed. setUp
 * gives each test a fresh collector and a console started on HostActivity. Each test then runs
 * initialize with website id 42 before its own calls. tearDown detaches the Dart side, stops the
 * collector and puts the SDK log level back to INFO, so one test's settings do not reach the next.
 */
package co.ixleza.fluttersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.ixleza.sdk.CollectorServer;
import co.ixleza.sdk.SdkLogger;
import co.ixleza.sdk.other.log.LogLevel;

import com.samsung.ecomm.global.shop_app.DartConsole;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plugin's jobs on channel "ixleza_sdk", played from the Dart side through the engine
 * stand-in's messenger as the start console does (the plugin registered by
 * GeneratedPluginRegistrant), each checked by what the local collector received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxlezaSdkChannelTest {
    /** An activity of the app's kind: its engine registers the plugins of the build. */
    public static final class HostActivity extends FlutterFragmentActivity {
    }

    /**
     * PRICE is replaced per test: "-1.0" gives an order the SDK rejects, while "17.5" and "99.0"
     * give orders it sends. The invoice amount of 40.0 is what the conversion reports, not the
     * product total of 17.5 × 2 = 35.
     */
    private static final String ORDER = "{\"orderId\": \"order-1\", \"paymentMethod\": \"card\", \"goal\": \"purchase\","
            + " \"invoice\": {\"amount\": 40.0, \"currency\": \"USD\", \"shipping\": 5.0, \"tax\": 3.0},"
            + " \"products\": [{\"product_id\": \"p-1\", \"sku\": \"sku-1\", \"price\": PRICE, \"quantity\": 2}],"
            + " \"customer\": {\"email\": \"buyer@shop.test\", \"phone\": \"\", \"isHashed\": false}}";
    /**
     * The two timestamps are 86,400,000 ms (one day) apart, and the rental test expects each back
     * unchanged as a string property.
     */
    private static final String REQUEST = "\"startTimestamp\": 1700000000000, \"endTimestamp\": 1700086400000";
    /**
     * The same details block goes into all four rental calls.
     */
    private static final String DETAILS = "\"details\": {\"ancillaryItems\": true, \"stepNumber\": 2,"
            + " \"url\": \"https://shop.test/rent\", \"title\": \"Rent\", \"travelersCount\": 2}";
    /**
     * accountType "LEISURE" comes back as "L" in cart:accounttype, just as "BUSINESS" comes back
     * as "B" in the user and rental tests.
     */
    private static final String ACCOUNT = "\"account\": {\"accountType\": \"LEISURE\", \"age\": 30,"
            + " \"countryOfResidence\": \"US\", \"affiliateNumber\": \"AFF1\"}";
    /**
     * The pickup code JFK is expected in cart:pickup_location_cd and inside cart:token, and the
     * drop-off title "LaGuardia" is expected in dropoff:location.
     */
    private static final String CAR_REQUEST = "\"request\": {" + REQUEST + ", \"code\": \"ICAR\","
            + " \"startLocation\": {\"code\": \"JFK\", \"title\": \"New York JFK\"},"
            + " \"dropOffLocation\": {\"code\": \"LGA\", \"title\": \"LaGuardia\"}}";
    /**
     * The rental location code NYC1 is expected back in cart:rental_location_cd of the hotel
     * event.
     */
    private static final String HOTEL_REQUEST = "\"request\": {" + REQUEST
            + ", \"rentalLocation\": {\"code\": \"NYC1\", \"title\": \"Midtown\"}}";

    private CollectorServer collector;
    private DartConsole console;
    /**
     * The console prints each channel reply here, and the tests read its text to see how each call
     * was answered.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        collector = new CollectorServer().start();
        console = new DartConsole(new PrintStream(output, true, StandardCharsets.UTF_8));
        // Starting HostActivity creates the engine that registers the build's plugins, and only
        // after that does a channel call reach the plugin.
        console.start(HostActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the Dart side from the executor, so the next test's console starts with none.
        DartExecutor.setDartSide(null);
        collector.stop();
        // The level is set through a static call, so the setLogLevel test would otherwise leave
        // ERROR in place for later tests.
        SdkLogger.setLevel(LogLevel.INFO);
    }

    private void call(String method, String arguments) {
        // For example, call("emptyCart", "{}") sends the command "call ixleza_sdk emptyCart {}".
        console.execute("call ixleza_sdk " + method + " " + arguments);
    }

    /** A JSON value as a Dart string argument. */
    private static String quoted(String json) {
        // Turns the JSON text into one escaped string literal, so the nested object reaches the
        // plugin as a string argument rather than a map. For example, {"a":1} becomes "{\"a\":1}".
        return JSONObject.quote(json);
    }

    private void initialize(boolean enabled) throws Exception {
        // Sets whether the config the collector serves marks the SDK as enabled. The disabled case
        // is the one in which nothing is tracked.
        collector.sdkEnabled = enabled;
        call("initialize", "{\"websiteId\": 42, \"isDebugMode\": true, \"isMultipleWebsiteIdMode\": false}");
        // Exactly one config request for website 42 must arrive within the wait of 10.
        assertEquals(1, collector.take("/config/42", 1, 10).size());
        // Gives the SDK half a second after the config request before the test's own calls begin.
        Thread.sleep(500);
    }

    /** The properties of the next [count] events the collector receives, each with its name. */
    private List<JSONObject> received(int count) throws Exception {
        // Waits for count track events; the assertion fails if fewer arrive within the wait.
        List<JSONObject> events = collector.trackEvents(count, 10);
        assertEquals(count, events.size());
        List<JSONObject> properties = new ArrayList<>();
        for (JSONObject event : events) {
            // put adds the event's name to its properties object and returns that object, so each
            // assertion reads the name and the properties from one object.
            properties.add(event.getJSONObject("properties").put("name", event.getString("name")));
        }
        return properties;
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // "%02x" writes two lowercase hex digits per byte, so the 32-byte digest becomes 64
            // characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void initializeWithADisabledWebsiteIdSendsNothing() throws Exception {
        initialize(false);
        call("addToCart", "{\"itemId\": \"p-1\"}");
        call("emptyCart", "{}");
        // The calls are still made, but with the disabled config nothing reaches /v2/track within
        // the wait.
        assertTrue(collector.take("/v2/track", 1, 2).isEmpty());
        // The first printed line is the reply to initialize, and it is answered with a null
        // result.
        assertTrue(output.toString(StandardCharsets.UTF_8).startsWith("reply ixleza_sdk null"));
    }

    @Test
    public void eachJobIsAnsweredAndAnUnknownOneIsNotImplemented() throws Exception {
        initialize(true);
        // Clears initialize's reply, so the check below sees only these two calls.
        output.reset();
        call("addToCart", "{\"itemId\": \"p-1\"}");
        call("openWallet", "{}");

        String printed = output.toString(StandardCharsets.UTF_8);
        // openWallet is no plugin method: its line "noreply" must come right after addToCart's
        // null reply.
        assertTrue(printed, printed.contains("reply ixleza_sdk null\nnoreply ixleza_sdk\n"));
        // No call may be left unanswered.
        assertFalse(printed, printed.contains("pending"));
    }

    @Test
    public void shoppingJobsAreSentAsTheirEvents() throws Exception {
        initialize(true);
        String category = quoted("{\"title\": \"Phones\", \"url\": \"https://shop.test/phones\", \"itemIds\": [\"a\", \"b\"]}");
        call("screenView", "{\"type\": \"ScreenType.product\", \"url\": \"https://shop.test/p/1\"}");
        call("addToCart", "{\"itemId\": \"p-1\"}");
        call("viewItem", "{\"itemId\": \"p-1\", \"groupId\": \"g-1\"}");
        call("selectSKU", "{\"groupId\": \"g-1\", \"feedId\": \"f-1\", \"itemId\": \"sku-1\"}");
        call("viewCategory", "{\"productCategory\": " + category + "}");
        // Dart sends a missing title as null: the category is still read, without a title.
        call("viewSearch", "{\"productCategory\": " + quoted("{\"title\": null, \"url\": \"https://shop.test/search\", \"itemIds\": [\"c\"]}") + "}");
        call("emptyCart", "{}");
        call("custom", "{\"eventName\": \"wishlist\", \"extraData\": {\"item\": \"p-1\"}}");

        // Eight calls give eight track events, in the order of the calls.
        List<JSONObject> events = received(8);
        assertEquals("pageview", events.get(0).getString("name"));
        assertEquals("product", events.get(0).getString("page_type"));
        assertEquals("https://shop.test/p/1", events.get(0).getString("pageview:url"));
        assertEquals("add to cart", events.get(1).getString("name"));
        assertEquals("p-1", events.get(1).getString("item:id"));
        assertEquals("view item", events.get(2).getString("name"));
        assertEquals("g-1", events.get(2).getString("item:itemgroupid"));
        assertEquals("select_sku", events.get(3).getString("name"));
        assertEquals("f-1", events.get(3).getString("item:feedid"));
        assertEquals("sku-1", events.get(3).getString("item:id"));
        assertEquals("view category", events.get(4).getString("name"));
        // The category's itemIds are joined with ", ", so ["a", "b"] becomes "a, b".
        assertEquals("a, b", events.get(4).getString("items:ids"));
        assertEquals("Phones", events.get(4).getString("page:title"));
        assertEquals("view search", events.get(5).getString("name"));
        assertEquals("https://shop.test/search", events.get(5).getString("page:url"));
        assertEquals("c", events.get(5).getString("items:ids"));
        // The null title leaves out the page:title property entirely.
        assertFalse(events.get(5).has("page:title"));
        assertEquals("empty_cart", events.get(6).getString("name"));
        assertEquals("wishlist", events.get(7).getString("name"));
        assertEquals("p-1", events.get(7).getString("item"));
        for (JSONObject event : events) {
            // The website id from initialize is carried by every event, as the string "42".
            assertEquals("42", event.getString("websiteid"));
        }
    }

    @Test
    public void userJobsAreSentAsUserEvents() throws Exception {
        initialize(true);
        call("loggedIn", "{\"email\": \"a@shop.test\", \"phone\": 15551234567}");
        call("hashedLoggedIn", "{\"email\": \"emailhash1\", \"phone\": \"phonehash1\"}");
        call("loggedInAffiliate", "{\"email\": \"b@shop.test\", \"affiliateNumber\": \"AFF1\", \"accountType\": \"BUSINESS\"}");
        call("hashedLoggedInAffiliate", "{\"email\": \"emailhash2\", \"affiliateNumber\": \"AFF2\"}");
        call("signUp", "{\"email\": \"c@shop.test\"}");
        call("hashedSignUp", "{\"email\": \"emailhash3\"}");
        // The phone 12 is too short, so this call yields no event: seven calls give six events.
        call("loggedIn", "{\"email\": \"d@shop.test\", \"phone\": 12}");

        List<JSONObject> events = received(6);
        JSONObject loggedIn = events.get(0);
        assertEquals("user", loggedIn.getString("name"));
        assertEquals("LoggedIn", loggedIn.getString("user:source"));
        assertEquals("a@shop.test", loggedIn.getString("user:email"));
        // The phone is passed as a number, and it arrives prefixed "+" along with the SHA-256 of
        // that prefixed form.
        assertEquals("+15551234567", loggedIn.getString("phone"));
        assertEquals(sha256("+15551234567"), loggedIn.getString("user:phone_sha256"));
        assertEquals("emailhash1", events.get(1).getString("user:emailhash"));
        assertEquals("phonehash1", events.get(1).getString("phone_sha256"));
        assertEquals("B", events.get(2).getString("cart:accounttype"));
        assertEquals("AFF1", events.get(2).getString("cart:affiliatecd"));
        assertEquals("emailhash2", events.get(3).getString("user:emailhash"));
        assertEquals("AFF2", events.get(3).getString("cart:affiliatecd"));
        assertEquals("signUp", events.get(4).getString("user:source"));
        assertEquals("c@shop.test", events.get(4).getString("user:email"));
        assertEquals("signUp", events.get(5).getString("user:source"));
        assertEquals("emailhash3", events.get(5).getString("user:emailhash"));
        // The last login's phone number is too short: it is rejected.
        assertTrue(collector.trackEvents(1, 1).isEmpty());
    }

    @Test
    public void appPushJobsAreSentAsTheirEvents() throws Exception {
        initialize(true);
        call("appPushTokenSet", "{\"deviceToken\": \"token-1\"}");
        call("appPushOptIn", "{}");
        call("appPushOptOut", "{}");
        call("appPushOpened", "{\"appPush\": " + quoted("{\"campaign\": \"c1\"}") + "}");
        call("appPushDelivered", "{\"appPush\": " + quoted("{\"campaign\": \"c2\"}") + "}");

        List<JSONObject> events = received(5);
        assertEquals("set_notification_token", events.get(0).getString("name"));
        assertEquals("token-1", events.get(0).getString("notification:token"));
        assertEquals("notification_opt_in", events.get(1).getString("name"));
        assertEquals("notification_opt_out", events.get(2).getString("name"));
        assertEquals("click", events.get(3).getString("name"));
        assertEquals("c1", events.get(3).getString("campaign"));
        assertEquals("app_push_action_delivered", events.get(4).getString("name"));
        assertEquals("c2", events.get(4).getString("campaign"));
    }

    @Test
    public void purchaseSendsAValidOrderAsAConversionAndRejectsAnInvalidOne() throws Exception {
        initialize(true);
        call("purchaseEvent", "{\"order\": " + quoted(ORDER.replace("PRICE", "-1.0")) + "}");
        // Only the second order, with price 17.5, arrives as a conversion: take asks for two but
        // receives one.
        call("purchaseEvent", "{\"order\": " + quoted(ORDER.replace("PRICE", "17.5")) + "}");

        List<RecordedRequest> conversions = collector.take("/v2/conversion", 2, 5);
        assertEquals(1, conversions.size());
        JSONObject body = new JSONObject(conversions.get(0).getBody().readUtf8());
        assertEquals("order-1", body.getString("conversion:orderid"));
        assertEquals("40.0", body.getString("conversion:amount"));
        assertEquals("buyer@shop.test", body.getString("user:email"));
        // cart:products holds the products as a JSON array inside a string, and each number in it
        // arrives as a string.
        JSONObject product = new JSONArray(body.getString("cart:products")).getJSONObject(0);
        assertEquals("17.5", product.getString("price"));
        assertEquals("2", product.getString("quantity"));
    }

    @Test
    public void clickOnATrackedLinkSendsItsBatch() throws Exception {
        initialize(true);
        // This link's ibx_source and ueh parameters yield three events: a pageview, a click and a
        // user event.
        call("click", "{\"link\": \"https://shop.test/p?ibx_source=mail&ueh=hash9&x=1\", \"emitClick\": true}");
        // A link without those parameters yields no event; the final empty check confirms this.
        call("click", "{\"link\": \"https://shop.test/plain?x=1\", \"emitClick\": true}");

        List<JSONObject> events = received(3);
        assertEquals("pageview", events.get(0).getString("name"));
        assertEquals("https://shop.test/p?ibx_source=mail&ueh=hash9&x=1", events.get(0).getString("pageview:url"));
        assertEquals("click", events.get(1).getString("name"));
        assertEquals("mail", events.get(1).getString("ibx_source"));
        // The click event keeps ibx_source but drops ordinary query parameters such as x.
        assertFalse(events.get(1).has("x"));
        assertEquals("user", events.get(2).getString("name"));
        assertEquals("ibx_clickthrough", events.get(2).getString("user:source"));
        assertEquals("hash9", events.get(2).getString("user:emailhash"));
        assertTrue(collector.trackEvents(1, 1).isEmpty());
    }

    @Test
    public void rentalJobsAreSentWithTheirBookingDetails() throws Exception {
        initialize(true);
        call("carRentalProgress", "{\"carRentalProgress\": " + quoted("{" + CAR_REQUEST + ", " + DETAILS + ", " + ACCOUNT
                + ", \"options\": [\"ICAR\", \"SCAR\"], \"isRentalOneWay\": true}") + "}");
        call("carRentalAddToCart", "{\"carRentalAddToCart\": " + quoted("{" + CAR_REQUEST + ", " + DETAILS + ", " + ACCOUNT
                + ", \"selectedOption\": \"ICAR\"}") + "}");
        call("hotelRentalProgress", "{\"hotelRentalProgress\": " + quoted("{" + HOTEL_REQUEST + ", " + DETAILS + ", "
                + ACCOUNT + ", \"options\": [\"KING\"], \"roomsCount\": 2}") + "}");
        call("hotelRentalAddToCart", "{\"hotelRentalAddToCart\": " + quoted("{" + HOTEL_REQUEST + ", " + DETAILS + ", "
                + ACCOUNT + ", \"selectedOption\": \"KING\", \"roomsCount\": 1}") + "}");
        call("rentalPurchase", "{\"rentalOrder\": " + quoted("{\"order\": " + ORDER.replace("PRICE", "99.0")
                .replace(", \"phone\": \"\"", "") + ", \"accountType\": \"BUSINESS\", \"affiliateNumber\": \"AFF7\"}") + "}");

        List<JSONObject> events = received(5);
        JSONObject car = events.get(0);
        assertEquals("view progress", car.getString("name"));
        // Car options are joined with "," and no space, unlike the ", " of the category item ids.
        assertEquals("ICAR,SCAR", car.getString("items:ids"));
        assertEquals("true", car.getString("cart:rental_oneway"));
        assertEquals("JFK", car.getString("cart:pickup_location_cd"));
        assertEquals("1700000000000", car.getString("cart:pickuptimestamp"));
        assertEquals("L", car.getString("cart:accounttype"));
        assertTrue(car.getString("cart:token").contains("PICKUP_LOCATION_CODE=JFK"));
        JSONObject carCart = events.get(1);
        assertEquals("add to cart", carCart.getString("name"));
        assertEquals("ICAR", carCart.getString("item:id"));
        assertEquals("LaGuardia", carCart.getString("dropoff:location"));
        JSONObject hotel = events.get(2);
        assertEquals("view progress", hotel.getString("name"));
        assertEquals("NYC1", hotel.getString("cart:rental_location_cd"));
        assertEquals("1700000000000", hotel.getString("cart:starttimestamp"));
        assertEquals("1700086400000", hotel.getString("cart:endtimestamp"));
        assertTrue(hotel.getString("cart:token").contains("ROOMS_COUNT=2"));
        JSONObject hotelCart = events.get(3);
        assertEquals("add to cart", hotelCart.getString("name"));
        assertEquals("1", hotelCart.getString("traveler:rooms"));
        assertEquals("KING", hotelCart.getString("item:id"));
        JSONObject user = events.get(4);
        assertEquals("user", user.getString("name"));
        assertEquals("B", user.getString("cart:accounttype"));
        assertEquals("AFF7", user.getString("cart:affiliatecd"));
        // The rental purchase's user event carries user:origin "1".
        assertEquals("1", user.getString("user:origin"));
        List<RecordedRequest> conversions = collector.take("/v2/conversion", 1, 5);
        assertEquals(1, conversions.size());
        assertEquals("order-1", new JSONObject(conversions.get(0).getBody().readUtf8()).getString("conversion:orderid"));
    }

    @Test
    public void contextInfoLogLevelAndTextOptInSettings() throws Exception {
        initialize(true);
        // With context info turned on, every later event carries the platform and the SDK version
        // name.
        call("setContextInfoTrackingEnabled", "{\"setContextInfoTrackingEnabled\": true}");
        call("emptyCart", "{}");
        JSONObject event = received(1).get(0);
        assertEquals("android", event.getString("useragent:platform"));
        assertNotNull(event.getString("sdk:versionname"));

        // The Dart enum text "LogLevel.error" maps to LogLevel.ERROR.
        call("setLogLevel", "{\"logLevel\": \"LogLevel.error\"}");
        assertEquals(LogLevel.ERROR, SdkLogger.getLogLevel());

        call("textOptIn", "{\"phoneNumber\": 15551234567, \"languageCode\": \"fr\", \"accessKey\": \"not-the-key\"}");
        // With this access key, nothing reaches /v1/textoptin within the wait.
        assertTrue(collector.take("/v1/textoptin", 1, 2).isEmpty());
    }
}
