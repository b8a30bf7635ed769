/*
 * Sends user profile and user data JSON-RPC requests to one MockWebServer, which both
 * UserProfileApiProvider and ServerConfig are pointed at, so replies are consumed in the order
 * they are enqueued. setUp puts partner id, app id and md5 signing in PartnerInfo, sets a login
 * key and clears the token and secret in UserProfileSessionStore. The login is signed with the
 * login key, and its answer stores the token and secret that sign the later user data call. The
 * other tests map JSON-RPC errors, empty bodies, HTTP errors and missing session values to
 * JsonRpcSendStatus.
 */
package com.samsung.ecom.net.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.ecom.net.userdata.api.model.UserDataTable;
import com.samsung.ecom.net.userdata.api.params.UserDataGetParams;
import com.samsung.ecom.net.userdata.api.request.UserDataGetRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetProductsParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileProfileLoginParams;
import com.samsung.ecom.net.userprofile.api.request.UserProfileGetProductsRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileProfileLoginRequest;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcSendStatus;

import kd.UserProfileApiProvider;
import kd.UserProfileSessionStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import partner.PartnerInfo;
import signature.SignatureHelper;
import userdata.ServerConfig;

/**
 * The signed JSON-RPC calls of the user profile and user data servers, against a local server
 * standing for both (their hosts come from the start client settings).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserProfileJsonRpcTest {

    private MockWebServer web;

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        // Both servers share one host, port and response queue, so each test enqueues exactly the
        // replies its sends consume.
        UserProfileApiProvider.setServer(web.getHostName(), web.getPort());
        ServerConfig.setUserDataServer(web.getHostName(), web.getPort());
        PartnerInfo.getInstance().setPartnerId("partner-1");
        PartnerInfo.getInstance().setAppId("app-1");
        PartnerInfo.getInstance().setSignatureAlgorithm("md5");
        // The session store is static, so the token and secret are cleared here to start every
        // test without a session.
        UserProfileSessionStore.setLoginKey("login-key");
        UserProfileSessionStore.setAccessToken(null);
        UserProfileSessionStore.setAccessSecret(null);
    }

    @After
    public void tearDown() throws Exception {
        web.shutdown();
    }

    /**
     * Recomputes the signature from the request id, the params re-serialised as JSON text, the key
     * and md5 through SignatureHelper, and expects it in the signature field, with the partner id
     * alongside.
     */
    private static void assertSignedWith(JsonObject body, String key) {
        String params = body.get("params").toString();
        String expected = SignatureHelper.build(body.get("id").getAsString(), params, key, "md5", true);
        assertEquals(expected, body.get("signature").getAsString());
        assertEquals("partner-1", body.get("partnerid").getAsString());
    }

    @Test
    public void loginIsSignedAndItsSessionSignsTheUserDataCall() throws Exception {
        // The login reply carries the token and secret; after send, the token must be readable
        // from UserProfileSessionStore.
        web.enqueue(new MockResponse().setBody(
                "{\"id\":1,\"result\":{\"access_token\":\"tok-9\",\"access_secret\":\"secret-9\"}}"));
        UserProfileProfileLoginRequest login = new UserProfileProfileLoginRequest(
                new UserProfileProfileLoginParams("guid-1", "oauth-1", "device-1", "a@b.c", "password"), "3.0");

        assertEquals(JsonRpcSendStatus.SUCCESS, login.send());
        assertEquals("tok-9", login.getResult().getAccessToken());
        assertEquals("tok-9", UserProfileSessionStore.getAccessToken());

        // The recorded body shows method at top level and again inside params, next to the app id
        // from PartnerInfo.
        JsonObject sent = JsonParser.parseString(web.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertEquals("profilelogin", sent.get("method").getAsString());
        assertEquals("3.0", sent.get("apiVersion").getAsString());
        JsonObject params = sent.getAsJsonObject("params");
        assertEquals("guid-1", params.get("guid").getAsString());
        assertEquals("profilelogin", params.get("method").getAsString());
        assertEquals("app-1", params.get("appid").getAsString());
        // No secret exists yet, so the login is signed with "login-key".
        assertSignedWith(sent, "login-key");

        // The entry's data is a JSON string holding escaped JSON, which must come back as a map
        // with sku "SM-1".
        web.enqueue(new MockResponse().setBody("{\"id\":2,\"result\":{\"status\":true,\"data\":["
                + "{\"dataid\":\"d1\",\"data\":\"{\\\"map\\\":{\\\"sku\\\":\\\"SM-1\\\"}}\"}]}}"));
        UserDataGetRequest get = new UserDataGetRequest(new UserDataGetParams(UserDataTable.WISHLIST, "uuid-1"));

        assertEquals(JsonRpcSendStatus.SUCCESS, get.send());
        assertEquals("SM-1", get.getResult().getData().get(0).map.get("sku"));
        JsonObject sentGet = JsonParser.parseString(web.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertEquals("getuserdata", sentGet.get("method").getAsString());
        assertEquals("wishlist", sentGet.getAsJsonObject("params").get("tablename").getAsString());
        // The user data call is signed with "secret-9" from the login answer, not with the login
        // key.
        assertSignedWith(sentGet, "secret-9");
    }

    @Test
    public void aJsonRpcErrorComesBackWithASuccessfulSend() {
        // A JSON-RPC error in a 200 reply still counts as a SUCCESS send. The result stays null,
        // the error code is 401 and no token is stored.
        web.enqueue(new MockResponse().setBody("{\"id\":1,\"error\":{\"code\":401,\"message\":\"bad signature\"}}"));
        UserProfileProfileLoginRequest login = new UserProfileProfileLoginRequest(
                new UserProfileProfileLoginParams("g", "o", "d", "e", "password"), "3.0");

        assertEquals(JsonRpcSendStatus.SUCCESS, login.send());
        assertNull(login.getResult());
        assertEquals(Integer.valueOf(401), login.getError().code);
        assertNull(UserProfileSessionStore.getAccessToken());
    }

    @Test
    public void aSuccessWithNoBodyIsNothingParsed() {
        // A 204 reply has no body to parse, which maps to
        // FAIL_NOTHING_PARSED_FROM_SERVER_RESPONSE.
        web.enqueue(new MockResponse().setResponseCode(204));
        UserProfileProfileLoginRequest login = new UserProfileProfileLoginRequest(
                new UserProfileProfileLoginParams("g", "o", "d", "e", "password"), "3.0");

        assertEquals(JsonRpcSendStatus.FAIL_NOTHING_PARSED_FROM_SERVER_RESPONSE, login.send());
        assertNull(login.getResult());
    }

    @Test
    public void anHttpErrorIsAServerErrorWithItsCode() {
        // An HTTP 503 maps to FAIL_SERVER_ERROR, with 503 copied into the error code.
        web.enqueue(new MockResponse().setResponseCode(503));
        UserProfileProfileLoginRequest login = new UserProfileProfileLoginRequest(
                new UserProfileProfileLoginParams("g", "o", "d", "e", "password"), "3.0");

        assertEquals(JsonRpcSendStatus.FAIL_SERVER_ERROR, login.send());
        assertEquals(Integer.valueOf(503), login.getError().code);
    }

    @Test
    public void callsNeedingASessionAreNotSentWithoutOne() {
        UserProfileGetProductsRequest products = new UserProfileGetProductsRequest(
                new UserProfileGetProductsParams("app", "guid-1"), "2.0");
        // no login yet: no secret to sign with
        assertEquals(JsonRpcSendStatus.FAIL_UNABLE_TO_SIGN, products.send());

        // a secret but no token
        UserProfileSessionStore.setAccessSecret("secret-9");
        // With the secret set, the same request object is refused again for the missing token.
        assertEquals(JsonRpcSendStatus.FAIL_NULL_ACCESS_TOKEN, products.send());
        // Neither refusal reached the server.
        assertEquals(0, web.getRequestCount());
    }

    @Test
    public void aUserDataEntryWithoutDataIsKeptWithNoMap() {
        // Only the secret is set and the token stays null, yet this user data call is sent and
        // succeeds.
        UserProfileSessionStore.setAccessSecret("secret-9");
        // An entry with no data field keeps its dataId and a null map.
        web.enqueue(new MockResponse().setBody("{\"id\":1,\"result\":{\"status\":true,\"data\":[{\"dataid\":\"d1\"}]}}"));
        UserDataGetRequest get = new UserDataGetRequest(new UserDataGetParams(UserDataTable.WISHLIST, "uuid-1"));

        assertEquals(JsonRpcSendStatus.SUCCESS, get.send());
        assertEquals("d1", get.getResult().getData().get(0).dataId);
        assertNull(get.getResult().getData().get(0).map);
    }
}
