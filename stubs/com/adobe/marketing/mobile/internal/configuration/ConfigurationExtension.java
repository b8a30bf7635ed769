// Stand-in for the marketing SDK's configuration extension: fetches the app id's configuration
// (JSON) from the configuration server and publishes it as the com.adobe.module.configuration
// shared state.
package com.adobe.marketing.mobile.internal.configuration;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.services.HttpMethod;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.NetworkRequest;
import com.adobe.marketing.mobile.services.ServiceProvider;
import com.adobe.marketing.mobile.util.DataReader;
import com.adobe.marketing.mobile.util.JSONUtils;
import com.adobe.marketing.mobile.util.StreamUtils;

import org.json.JSONObject;

import java.util.Map;

public final class ConfigurationExtension extends Extension {
    static final String CONFIG_URL = "https://assets.adobedtm.com/%s.json";

    ConfigurationExtension(ExtensionApi api) {
        super(api);
    }

    @Override
    protected String getName() {
        return "com.adobe.module.configuration";
    }

    @Override
    protected void onRegistered() {
        getApi().registerEventListener(EventType.CONFIGURATION, EventSource.REQUEST_CONTENT, this::handleRequest);
    }

    private void handleRequest(Event event) {
        // Only a request naming an app id is handled; the SDK's configuration extension also takes
        // programmatic updates, bundled or file configurations and requests to read the
        // configuration, and caches what it downloads.
        String appId = DataReader.optString(event.getEventData(), "config.appId", null);
        if (appId == null || appId.isEmpty()) {
            return;
        }
        NetworkRequest request = new NetworkRequest(String.format(CONFIG_URL, appId), HttpMethod.GET, null, null, 10, 10);
        ServiceProvider.getInstance().getNetworkService().connectAsync(request, connection -> {
            try {
                if (connection == null || connection.getResponseCode() != 200) {
                    Log.warning("Configuration", "ConfigurationExtension", "Configuration of %s not loaded", appId);
                    return;
                }
                Map<String, Object> config = JSONUtils.toMap(new JSONObject(StreamUtils.readAsString(connection.getInputStream())));
                getApi().createSharedState(config, event);
                getApi().dispatch(new Event.Builder("Configuration Response Event", EventType.CONFIGURATION,
                        EventSource.RESPONSE_CONTENT).setEventData(config).build());
            } catch (Exception e) {
                Log.warning("Configuration", "ConfigurationExtension", "Configuration of %s unreadable: %s", appId, e);
            } finally {
                if (connection != null) {
                    connection.close();
                }
            }
        });
    }
}
