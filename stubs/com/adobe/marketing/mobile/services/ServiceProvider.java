// Stand-in for the marketing SDK's service provider: a data-store service over the app's
// SharedPreferences and a network service over HttpURLConnection. The system property
// adobe.server (scheme://host:port; default http://127.0.0.1:8094, where stubs/adobe-server
// answers) sends every request there instead of to the host its URL names.
package com.adobe.marketing.mobile.services;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServiceProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();

    private volatile Context context;
    private final ExecutorService network = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "AdobeNetwork");
        thread.setDaemon(true);
        return thread;
    });

    private ServiceProvider() {
    }

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DataStoring getDataStoreService() {
        return name -> new PreferencesCollection(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public Networking getNetworkService() {
        // Any scheme is sent here, unlike the SDK's own network service, which answers a URL that
        // is not HTTPS with a null connection and sends no request.
        return (request, callback) -> network.execute(() -> {
            HttpConnecting connection = null;
            try {
                connection = open(request);
            } catch (Exception e) {
                Log.warning("Services", "NetworkService", "Connection to %s failed: %s", request.getUrl(), e);
            }
            if (callback != null) {
                callback.call(connection);
            } else if (connection != null) {
                connection.close();
            }
        });
    }

    static String target(String url) throws Exception {
        String server = System.getProperty("adobe.server", "http://127.0.0.1:8094");
        if (server == null || server.isEmpty()) {
            return url;
        }
        URL original = new URL(url);
        String file = original.getFile();
        return server.replaceAll("/+$", "") + (file.isEmpty() ? "/" : file);
    }

    private static HttpConnecting open(NetworkRequest request) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(target(request.getUrl())).openConnection();
        http.setRequestMethod(request.getMethod().name());
        http.setConnectTimeout(request.getConnectTimeout() * 1000);
        http.setReadTimeout(request.getReadTimeout() * 1000);
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                http.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (request.getMethod() == HttpMethod.POST && request.getBody() != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(request.getBody());
            }
        }
        int code = http.getResponseCode();
        return new HttpConnecting() {
            @Override
            public InputStream getInputStream() {
                try {
                    return http.getInputStream();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public InputStream getErrorStream() {
                return http.getErrorStream();
            }

            @Override
            public int getResponseCode() {
                return code;
            }

            @Override
            public String getResponseMessage() {
                try {
                    return http.getResponseMessage();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public String getResponsePropertyValue(String name) {
                return http.getHeaderField(name);
            }

            @Override
            public void close() {
                http.disconnect();
            }
        };
    }

    private static final class PreferencesCollection implements NamedCollection {
        private final SharedPreferences preferences;

        PreferencesCollection(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        @Override
        public String getString(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }

        @Override
        public void setString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return preferences.getLong(key, defaultValue);
        }

        @Override
        public void setLong(String key, long value) {
            preferences.edit().putLong(key, value).apply();
        }

        @Override
        public void remove(String key) {
            preferences.edit().remove(key).apply();
        }
    }
}
