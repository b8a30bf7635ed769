/*
 * Checks the device list against two mock servers. The user profile server answers from a queue
 * that each test fills with one response. The content services server answers by path through a
 * dispatcher that records every request. setUp points both clients at these servers, sets partner
 * and session credentials and signs an account in; tearDown undoes the sign-in and stops the
 * servers. Responses arrive off the main thread, so the tests wait with await, which idles the
 * main looper between short sleeps.
 */
package com.samsung.ecomm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.R;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;
import com.samsung.sdkcontentservices.module.net.NetHttp;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.models.AccountDetails;
import com.sec.android.milksdk.core.net.userprofile.UserProfileApiComponent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import config.ConfigStore;
import kd.UserProfileApiProvider;
import kd.UserProfileSessionStore;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import partner.PartnerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The device list: for a signed-in user its rows come from the user profile server's product list,
 * and the content services' registered list (after their sign-in) hides the empty state and shows
 * the register button; a row opens its device's page. A signed-out user with no registered
 * devices (the EULA accepted on the way) is asked to sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECommApp.class)
public class MyDevicesFragmentTest {

    /**
     * The dispatcher runs on the mock server's thread, so requests go into a thread-safe queue.
     * The tests stream over it in arrival order.
     */
    private final LinkedBlockingQueue<RecordedRequest> contentRequests = new LinkedBlockingQueue<>();
    private MockWebServer userProfile;
    private MockWebServer contentServices;
    private UserProfileApiComponent component;
    private ActivityController<HostActivity> controller;
    /**
     * Both fields are volatile because the dispatcher reads them on the server's thread while
     * tests set them on the test thread. The defaults ask for no EULA and list one registered
     * product. The signed-out test changes both before the activity starts.
     */
    private volatile boolean eulaRequired;
    private volatile String registeredProducts =
            "[{\"serial\":\"R58M123\",\"prdDisplayname\":\"Watch\",\"mdlcd\":\"SM-R800\"}]";

    @Before
    public void setUp() throws Exception {
        // the app's start: Android creates the manifest's providers, Picasso's among them
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        userProfile = new MockWebServer();
        userProfile.start();
        // Sends the user profile API to the mock server's host and port.
        UserProfileApiProvider.setServer(userProfile.getHostName(), userProfile.getPort());
        PartnerInfo.getInstance().setPartnerId("partner-1");
        PartnerInfo.getInstance().setAppId("app-1");
        PartnerInfo.getInstance().setSignatureAlgorithm("md5");
        // The session token and secret the user profile client signs its requests with.
        UserProfileSessionStore.setAccessToken("tok-9");
        UserProfileSessionStore.setAccessSecret("secret-9");

        contentServices = new MockWebServer();
        contentServices.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                contentRequests.add(request);
                // The sign-in answer carries a token expiring an hour ahead (3,600,000 ms). Its
                // EULA step is read from eulaRequired at request time.
                if (request.getPath().startsWith("/v6/auth/samsung")) {
                    return json("{\"oAuthToken\":\"token-1\",\"expiryDate\":" + (System.currentTimeMillis() + 3600000L)
                            + ",\"nextSteps\":{\"requireEulaAcceptance\":" + eulaRequired
                            + ",\"requireDeviceRegistration\":false}}");
                }
                // The registered list is wrapped in an object under "products".
                if (request.getPath().startsWith("/v2/dsr/products")) {
                    return json("{\"products\":" + registeredProducts + "}");
                }
                if (request.getPath().startsWith("/v1/customer/eula")) {
                    return new MockResponse().setResponseCode(200);
                }
                // Any other path gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        contentServices.start();
        // url("/") gives the server's root URL, stored as the content services base URL.
        ConfigStore.getInstance().putString(NetHttp.SERVER_URL_KEY, contentServices.url("/").toString());

        // The bus must be initialized before the component below can be registered on it.
        EventBusHolder.init(RuntimeEnvironment.getApplication());
        // A signed-in account with GUID guid-1. The product list request and the content services
        // sign-in are expected to carry it.
        AccountDetails account = new AccountDetails();
        account.setGUID("guid-1");
        account.setAccessToken("sso-1");
        MediatorAccess.getInstance().setAccountDetails(account);
        MediatorAccess.getInstance().setUserData("{\"guid\":\"guid-1\"}");
        component = new UserProfileApiComponent();
        // Registering the component lets its subscriber methods receive the events posted on the
        // bus.
        EventBusHolder.getInstance().register(component);
    }

    @After
    public void tearDown() throws Exception {
        // controller stays null if a test fails before building the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBusHolder.getInstance().unregister(component);
        // Clears the singleton's sign-in state so it cannot carry over into later tests.
        MediatorAccess.getInstance().setAccountDetails(null);
        MediatorAccess.getInstance().setUserData(null);
        userProfile.shutdown();
        contentServices.shutdown();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Tries up to 1000 times with 10 ms sleeps, about ten seconds, idling the main looper each
     * time. It asserts once at the end, so a condition still false fails with "timed out".
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void listsTheUsersRegisteredDevices() throws Exception {
        // The body has an id and a result holding two products with model code, display name and
        // serial.
        userProfile.enqueue(new MockResponse().setBody("{\"id\":1,\"result\":{\"products\":["
                + "{\"modelCode\":\"SM-R800\",\"displayModelName\":\"Galaxy Watch\",\"serial\":\"R58M123\"},"
                + "{\"modelCode\":\"QN65Q80\",\"displayModelName\":\"Q80 TV\",\"serial\":\"0B7Z4\"}]}}"));
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity host = controller.get();
        MyDevicesFragment fragment = new MyDevicesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.register_recycler_view);
        // Waits until both products from the response are in the adapter.
        await(() -> list.getAdapter().getItemCount() == 2);
        // takeRequest waits up to five seconds for the fragment's request. Its JSON names the
        // method getproducts and passes the account's GUID as a parameter.
        JsonObject sent = JsonParser.parseString(userProfile.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8())
                .getAsJsonObject();
        assertEquals("getproducts", sent.get("method").getAsString());
        assertEquals("guid-1", sent.getAsJsonObject("params").get("samsungus-GUID").getAsString());

        // Measuring and laying out makes the rows exist so position 1 can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Q80 TV", text(second, R.id.product_title));
        // The model code and serial are shown with "Model: " and "Serial: " labels.
        assertEquals("Model: QN65Q80", text(second, R.id.model));
        assertEquals("Serial: 0B7Z4", text(second, R.id.serial));

        View empty = fragment.getView().findViewById(R.id.empty_container);
        View register = fragment.getView().findViewById(R.id.register_container);
        // First waits for the registered-list request, then for the views to change. With the
        // default one-product list, the empty state hides and the register button shows.
        await(() -> contentRequests.stream().anyMatch(r -> r.getPath().startsWith("/v2/dsr/products")));
        await(() -> empty.getVisibility() == View.GONE && register.getVisibility() == View.VISIBLE);
        // The content services sign-in must have happened and sent the account's GUID as userGuid.
        // findFirst yields null when no sign-in was recorded.
        RecordedRequest signIn = contentRequests.stream().filter(r -> r.getPath().startsWith("/v6/auth/samsung"))
                .findFirst().orElse(null);
        assertNotNull(signIn);
        assertTrue(signIn.getBody().readUtf8().contains("\"userGuid\":\"guid-1\""));

        // Clicking the second row is expected to open the device detail page with that row's model
        // code and serial as arguments.
        second.performClick();
        assertEquals(FragmentTags.DEVICE_DETAIL, host.openedPages.get(0));
        assertEquals("QN65Q80", host.openedArgs.get(0).getString(DeviceDetailLauncher.MODEL_CODE));
        assertEquals("0B7Z4", host.openedArgs.get(0).getString(DeviceDetailLauncher.SERIAL));
    }

    @Test
    public void aSignedOutUserWithNoDevicesIsAskedToSignIn() throws Exception {
        // Only the user data is cleared here; the account details set in setUp remain.
        MediatorAccess.getInstance().setUserData(null);
        eulaRequired = true;
        registeredProducts = "[]";
        // The user profile server answers with an error whose action text is expected in a toast.
        userProfile.enqueue(new MockResponse().setBody(
                "{\"id\":1,\"error\":{\"code\":401,\"message\":\"no session\",\"action\":\"Sign in again\"}}"));
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        MyDevicesFragment fragment = new MyDevicesFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // String.valueOf turns a missing toast into "null", so the check keeps polling instead of
        // throwing.
        await(() -> "Sign in again".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        View root = fragment.getView();
        await(() -> root.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE);
        // The sign-in asked for the EULA, so an acceptance request must have reached the server.
        assertTrue("the EULA is accepted before the list is fetched",
                contentRequests.stream().anyMatch(r -> r.getPath().startsWith("/v1/customer/eula")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_device_signin).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_devices_login_text).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.empty_device_details).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.register_container).getVisibility());
        // The error response leaves the list with no rows.
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.register_recycler_view)).getAdapter().getItemCount());

        // The sign-in button sends a broadcast. The last broadcast sent carries the sign-in action
        // and the source "empty_devices".
        root.findViewById(R.id.empty_device_signin).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent signIn = sent.get(sent.size() - 1);
        assertEquals(MediatorAccess.SIGN_IN_ACTION, signIn.getAction());
        assertEquals("empty_devices", signIn.getStringExtra("source"));
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
