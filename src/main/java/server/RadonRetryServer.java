package server;

import com.samsung.ecom.net.util.retro.RetrofitServer;

import radonapi.RadonServerConfig;

import retrofit2.Retrofit;

/**
 * The radon server for calls that may be repeated: the shared client with the retry interceptor.
 */
public class RadonRetryServer {

    private static RetrofitServer<RadonRetryApi> sServer;

    /** Null until RadonServerConfig has named the server. */
    public static synchronized Retrofit getRetrofit() {
        return sServer == null ? null : sServer.getRetrofit();
    }

    /** Null until RadonServerConfig has named the server. */
    public static synchronized RadonRetryApi getServerApi() {
        return sServer == null ? null : sServer.getServerApi();
    }

    /** Called by RadonServerConfig. */
    public static synchronized void configure(String host, int port) {
        sServer = new RetrofitServer<>(host, port, RadonRetryApi.class);
        sServer.setGson(RadonServerConfig.getGson());
    }
}
