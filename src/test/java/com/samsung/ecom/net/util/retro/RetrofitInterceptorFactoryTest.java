/*
 * Registers a logging interceptor and three lambda interceptors on the RetrofitInterceptorFactory
 * singleton, each appending to one shared list. It then sends a ping through a new RetrofitServer
 * and checks the order the entries were added. Finally it calls RetrofitServer.log to check that
 * library logging goes to the same registered logger. Every setter and the log level are set
 * before the RetrofitServer is built.
 */
package com.samsung.ecom.net.util.retro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nd.HttpLoggingInterceptor;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The interceptors an app registers with RetrofitInterceptorFactory, as every RetrofitServer's
 * shared client runs them. The shared client is built once per class loader, so this class asks
 * for a sandbox of its own (its own instrumentation configuration).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class,
        instrumentedPackages = {"com.samsung.ecom.net.util.retro.chaintest"})
public class RetrofitInterceptorFactoryTest {

    interface PingApi {
        @GET("ping")
        Call<ResponseBody> ping();
    }

    @Test
    public void registeredInterceptorsRunInOrderAndTheLoggerIsTheLibraryLog() throws Exception {
        // Synchronized because interceptor and logger code append to it while the test thread
        // later reads it.
        final List<String> seen = Collections.synchronizedList(new ArrayList<>());
        RetrofitInterceptorFactory factory = RetrofitInterceptorFactory.getInstance();
        factory.setHttpLoggingInterceptor(new HttpLoggingInterceptor() {
            @Override
            public void log(String tag, String message, Throwable throwable) {
                // Only the first word of each message is kept; the final assertion expects the
                // request line to start with "-->" and the response line with "<--".
                seen.add("log:" + message.split(" ")[0]);
            }
        });
        factory.setTimingInterceptor(chain -> {
            seen.add("timing");
            return chain.proceed(chain.request());
        });
        factory.setDefaultHeaderInterceptor(chain -> {
            seen.add("header");
            // The header interceptor rewrites the request with X-App; the debug interceptor
            // records "shop", which proves it ran after the rewrite.
            return chain.proceed(chain.request().newBuilder().header("X-App", "shop").build());
        });
        factory.setDebugInterceptor(chain -> {
            seen.add("debug:" + chain.request().header("X-App"));
            return chain.proceed(chain.request());
        });
        // BASIC level is set before the server is built, so the request and response lines are
        // logged.
        RetrofitServer.setOkHttpLogLevel(HttpLoggingInterceptor.Level.BASIC);

        MockWebServer web = new MockWebServer();
        web.start();
        try {
            web.enqueue(new MockResponse().setBody("pong"));
            RetrofitServer<PingApi> server = new RetrofitServer<>(web.getHostName(), web.getPort(), PingApi.class);
            assertEquals("pong", server.getServerApi().ping().execute().body().string());
            assertEquals("shop", web.takeRequest().getHeader("X-App"));
        } finally {
            web.shutdown();
        }
        // The logger's request and response lines bracket timing, header and debug, in that order.
        assertEquals(Arrays.asList("log:-->", "timing", "header", "debug:shop", "log:<--"), seen);

        // A call to the library's own log reaches the registered logger, recorded by its first
        // word "library".
        RetrofitServer.log("Tag", "library message");
        assertTrue(seen.contains("log:library"));
    }
}
