/*
 * Tests JwtApiRequest through a one-call Retrofit interface and GetItemRequest, a subclass that
 * supplies the server, Retrofit and call, against a MockWebServer. It checks a parsed success with
 * its token and headers, error fields taken from an error body and a base64 OkHttpResponse header,
 * and the status for an unreachable server. It also checks that one dropped connection is retried
 * and succeeds while two in a row fail.
 */
package com.samsung.ecom.net.util.retro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.samsung.ecom.net.util.retro.request.JwtApiRequest;
import com.samsung.ecom.net.util.retro.request.RetroSendStatus;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * A JWT request sent through RetrofitServer (with its retry interceptor) to a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetroApiRequestTest {

    /**
     * The item id fills the path and the JWT goes in the Authorization header.
     */
    interface ItemApi {
        @GET("items/{id}")
        Call<Map<String, Object>> getItem(@Path("id") String id, @Header("Authorization") String jwt);
    }

    /** The way the library's JWT requests are written: server, retrofit and call from the subclass. */
    static class GetItemRequest extends JwtApiRequest<RetrofitServer<ItemApi>, String, Map<String, Object>> {
        private final RetrofitServer<ItemApi> server;

        GetItemRequest(RetrofitServer<ItemApi> server, String id) {
            super(id);
            this.server = server;
        }

        @Override
        protected RetrofitServer<ItemApi> getServerApi() {
            return server;
        }

        @Override
        protected Retrofit getRetrofit() {
            return server.getRetrofit();
        }

        @Override
        protected Call<Map<String, Object>> getRetrofitCall(RetrofitServer<ItemApi> s) {
            // Builds the call on the server passed in, using the constructor's id and "Bearer "
            // plus the token given to setJwToken.
            return s.getServerApi().getItem(mInput, "Bearer " + getJwToken());
        }
    }

    private MockWebServer web;
    private RetrofitServer<ItemApi> server;

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        // Each test gets a RetrofitServer for the mock server's host and port.
        server = new RetrofitServer<>(web.getHostName(), web.getPort(), ItemApi.class);
    }

    @After
    public void tearDown() throws Exception {
        web.shutdown();
    }

    @Test
    public void successParsesBodyAndSendsToken() throws Exception {
        // The X-Trace header must show up in getCode().headers alongside status 200.
        web.enqueue(new MockResponse().setBody("{\"name\":\"phone\"}").addHeader("X-Trace", "t1"));
        GetItemRequest request = new GetItemRequest(server, "42");
        request.setJwToken("jwt-1");

        assertEquals(RetroSendStatus.SUCCESS, request.send());
        assertEquals("phone", request.getResult().get("name"));
        assertEquals(Integer.valueOf(200), request.getCode().statusCode);
        assertEquals("t1", request.getCode().headers.get("X-Trace"));
        RecordedRequest recorded = web.takeRequest();
        assertEquals("/items/42", recorded.getPath());
        assertEquals("Bearer jwt-1", recorded.getHeader("Authorization"));
    }

    @Test
    public void serverErrorKeepsHttpCodeAndParsedErrorBody() {
        String body = "{\"error_code\":7,\"error_group\":\"cart\",\"message\":\"out of stock\"}";
        // A 409 with a JSON error body, plus an OkHttpResponse header holding "raw reply" in
        // base64, which must come back decoded as responsePayload.
        web.enqueue(new MockResponse().setResponseCode(409).setBody(body)
                .addHeader("OkHttpResponse", java.util.Base64.getEncoder().encodeToString("raw reply".getBytes())));
        GetItemRequest request = new GetItemRequest(server, "1");

        assertEquals(RetroSendStatus.FAIL_SERVER_ERROR, request.send());
        RetroResponseCode code = request.getCode();
        assertNull(request.getResult());
        assertEquals(Integer.valueOf(409), code.statusCode);
        assertEquals(Integer.valueOf(7), code.errorCode);
        assertEquals("cart", code.errorGroup);
        assertEquals("out of stock", code.errorMessage);
        // The error body is kept as raw text as well as parsed into code, group and message.
        assertEquals(body, code.errorBodyString);
        assertEquals("raw reply", code.responsePayload);
    }

    @Test
    public void noServerIsACannotConnectFailure() throws Exception {
        // Shutting the server before send makes the connection fail. statusCode then holds the
        // status's own error code rather than an HTTP code.
        web.shutdown();
        GetItemRequest request = new GetItemRequest(server, "1");

        assertEquals(RetroSendStatus.FAIL_CANNOT_CONNECT_TO_SERVER, request.send());
        assertEquals(Integer.valueOf(RetroSendStatus.FAIL_CANNOT_CONNECT_TO_SERVER.getErrorCode()), request.getCode().statusCode);
    }

    @Test
    public void aDroppedConnectionIsRetriedOnce() throws Exception {
        // The first reply drops the connection at once and the second is served, so the server
        // sees two requests and the send succeeds.
        web.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        web.enqueue(new MockResponse().setBody("{\"name\":\"tv\"}"));
        GetItemRequest request = new GetItemRequest(server, "9");

        assertEquals(RetroSendStatus.SUCCESS, request.send());
        assertEquals("tv", request.getResult().get("name"));
        assertEquals(2, web.getRequestCount());
    }

    @Test
    public void twoDroppedConnectionsFailAfterTheOneRetry() throws Exception {
        // The third reply is never requested: the count stays at 2, and the status is
        // FAIL_UNKNOWN_NETWORK_ISSUE rather than cannot-connect.
        web.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        web.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        web.enqueue(new MockResponse().setBody("{\"name\":\"never\"}"));
        GetItemRequest request = new GetItemRequest(server, "9");

        assertEquals(RetroSendStatus.FAIL_UNKNOWN_NETWORK_ISSUE, request.send());
        assertEquals(2, web.getRequestCount());
    }
}
