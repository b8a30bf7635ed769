package kd;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.samsung.ecom.net.userprofile.gson.MapAdapter;
import com.samsung.ecom.net.util.retro.RetrofitServer;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;
import com.samsung.ecom.net.util.retro.gson.OptionalAttributeSerializer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the user profile server (host and port from the start client configuration) and the Gson
 * its JSON-RPC requests are written with.
 */
public class UserProfileApiProvider {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(OptionalAttribute.class, new OptionalAttributeSerializer())
            .registerTypeAdapter(new TypeToken<Map<String, String>>() { }.getType(), new MapAdapter())
            .create();

    private static final AtomicInteger sRequestId = new AtomicInteger();

    private static RetrofitServer<UserProfileApi> sServer;

    /**
     * Points the API at host and port; -1 keeps the scheme's default port, 443 switches to https.
     */
    public static synchronized void setServer(String host, int port) {
        if (sServer == null || sServer.getPort() != port) {
            sServer = new RetrofitServer<>(host, port, UserProfileApi.class);
            sServer.setGson(GSON);
        } else {
            sServer.setUrl(host, port);
        }
    }

    /**
     * Null until setServer has named a server.
     */
    public static synchronized UserProfileApi getApi() {
        return sServer != null ? sServer.getServerApi() : null;
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * The JSON-RPC id of the next request, one higher each time.
     */
    public static int nextRequestId() {
        return sRequestId.incrementAndGet();
    }
}
