package ecomapi;

import com.samsung.ecom.net.util.retro.RetrofitServer;

import sc.RadonApiService;
import sc.RadonShoppingService;

/**
 * The ecom server, at the host and port of the start client configuration, with the two services
 * the ecom requests call.
 */
public class EcomServerConfig {

    private static RetrofitServer<RadonApiService> sApiServer;
    private static RetrofitServer<RadonShoppingService> sShoppingServer;

    public static synchronized void setServer(String host, int port) {
        sApiServer = new RetrofitServer<>(host, port, RadonApiService.class);
        sShoppingServer = new RetrofitServer<>(host, port, RadonShoppingService.class);
    }

    /** Null until setServer has named the server. */
    public static synchronized RetrofitServer<RadonApiService> getApiServer() {
        return sApiServer;
    }

    /** Null until setServer has named the server. */
    public static synchronized RetrofitServer<RadonShoppingService> getShoppingServer() {
        return sShoppingServer;
    }
}
