package radonapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.samsung.ecom.net.radon.api.gson.RadonExclusionStrategy;

import server.RadonNoRetryServer;
import server.RadonRetryServer;

/**
 * Points both radon servers at the host and port of the start client configuration, and holds the
 * Gson they write and read with: request payloads leave out the fields marked
 * ExcludeFromEcomRadonRequest (path and query parameters and the timestamp, which only the
 * signature covers).
 */
public class RadonServerConfig {

    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new RadonExclusionStrategy())
            .create();

    public static synchronized void setServer(String host, int port) {
        RadonRetryServer.configure(host, port);
        RadonNoRetryServer.configure(host, port);
    }

    public static Gson getGson() {
        return GSON;
    }
}
