package server;

import com.samsung.ecom.net.util.retro.RetrofitServer;

import radonapi.RadonServerConfig;

import retrofit2.Retrofit;

/**
 * The radon server for calls that change state: the shared client without the retry interceptor,
 * so a request that may have reached the server is never sent twice.
 */
public class RadonNoRetryServer {

    private static RetrofitServer<RadonNoRetryApi> sServer;

    /** Called by RadonServerConfig. */
    public static synchronized void configure(String host, int port) {
        sServer = new RetrofitServer<RadonNoRetryApi>(host, port, RadonNoRetryApi.class) {
            @Override
            protected boolean hasRetryInterceptor() {
                return false;
            }
        };
        sServer.setGson(RadonServerConfig.getGson());
    }

    /** Null until RadonServerConfig has named the server. */
    public static synchronized Retrofit getRetrofit() {
        return sServer == null ? null : sServer.getRetrofit();
    }

    /** Null until RadonServerConfig has named the server. */
    public static synchronized RadonNoRetryApi getServerApi() {
        return sServer == null ? null : sServer.getServerApi();
    }
}
