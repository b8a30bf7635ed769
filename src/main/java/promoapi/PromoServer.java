package promoapi;

import com.samsung.ecom.net.util.retro.RetrofitServer;

import retrofit2.Retrofit;

/**
 * The promotion server's host and port, from the app's settings.
 */
public class PromoServer {

    private static RetrofitServer<PromoApi> sServer;

    public static synchronized void setServer(String host, int port) {
        sServer = new RetrofitServer<>(host, port, PromoApi.class);
    }

    /** Null until setServer has named the server. */
    public static synchronized PromoApi getServerApi() {
        return sServer == null ? null : sServer.getServerApi();
    }

    /** Null until setServer has named the server. */
    public static synchronized Retrofit getRetrofit() {
        return sServer == null ? null : sServer.getRetrofit();
    }
}
