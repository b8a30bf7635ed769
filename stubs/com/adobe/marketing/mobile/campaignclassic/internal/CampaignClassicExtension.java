// Stand-in for the marketing SDK's Campaign Classic extension: sends push tracking to the
// configured tracking server (campaignclassic.trackingServer: /r/?id=h<message id in hex>,
// <delivery id>,<1 receive | 2 click>) and device registrations to the marketing server
// (campaignclassic.marketingServer: a form POST naming the app's integration key,
// campaignclassic.android.integrationKey). Without the server in the configuration nothing is sent.
package com.adobe.marketing.mobile.campaignclassic.internal;

import android.os.Build;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.SharedStateResolution;
import com.adobe.marketing.mobile.services.HttpMethod;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.NamedCollection;
import com.adobe.marketing.mobile.services.NetworkRequest;
import com.adobe.marketing.mobile.services.ServiceProvider;
import com.adobe.marketing.mobile.util.DataReader;
import com.adobe.marketing.mobile.util.StringUtils;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class CampaignClassicExtension extends Extension {
    CampaignClassicExtension(ExtensionApi api) {
        super(api);
    }

    @Override
    protected String getName() {
        return "com.adobe.module.campaignclassic";
    }

    @Override
    protected void onRegistered() {
        getApi().registerEventListener(EventType.CAMPAIGN, EventSource.REQUEST_CONTENT, this::handle);
    }

    private void handle(Event event) {
        Map<String, Object> data = event.getEventData();
        Map<String, Object> config = getApi().getSharedState("com.adobe.module.configuration", event,
                SharedStateResolution.LAST_SET).getValue();
        // No privacy status is checked before sending; the SDK's extension sends no tracking or
        // registration while the configured privacy is opted out.
        if (DataReader.optBoolean("registerdevice", data, false)) {
            register(data, config);
        } else if (DataReader.optBoolean("trackreceive", data, false)) {
            track(data, config, "1");
        } else if (DataReader.optBoolean("trackclick", data, false)) {
            track(data, config, "2");
        }
    }

    private void track(Map<String, Object> data, Map<String, Object> config, String tagId) {
        String server = DataReader.optString("campaignclassic.trackingServer", null, config);
        Map<String, Object> info = DataReader.optTypedMap(Object.class, data, "trackinfo", null);
        String messageId = DataReader.optString(info, "_mId", null);
        String deliveryId = DataReader.optString(info, "_dId", null);
        if (StringUtils.isNullOrEmpty(server) || StringUtils.isNullOrEmpty(deliveryId) || messageId == null
                || !messageId.matches("\\d+")) {
            Log.warning("CampaignClassic", "CampaignClassicExtension",
                    "Tracking not sent: tracking server, message id or delivery id missing or invalid (%s, %s)", messageId, deliveryId);
            return;
        }
        String url = "https://" + server + "/r/?id=h" + Long.toHexString(Long.parseLong(messageId)) + "," + deliveryId + "," + tagId;
        send(new NetworkRequest(url, HttpMethod.GET, null, null, 30, 30));
    }

    private void register(Map<String, Object> data, Map<String, Object> config) {
        String server = DataReader.optString("campaignclassic.marketingServer", null, config);
        String integrationKey = DataReader.optString("campaignclassic.android.integrationKey", null, config);
        String token = DataReader.optString(data, "devicetoken", null);
        if (StringUtils.isNullOrEmpty(server) || StringUtils.isNullOrEmpty(integrationKey) || StringUtils.isNullOrEmpty(token)) {
            Log.warning("CampaignClassic", "CampaignClassicExtension",
                    "Registration not sent: marketing server, integration key or token missing");
            return;
        }
        NamedCollection store = ServiceProvider.getInstance().getDataStoreService().getNamedCollection("ADOBEMOBILE_CAMPAIGNCLASSIC");
        String deviceUuid = store.getString("ADOBEMOBILE_STOREDDEFAULTS_DEVICEUUID", null);
        if (deviceUuid == null) {
            deviceUuid = UUID.randomUUID().toString();
            store.setString("ADOBEMOBILE_STOREDDEFAULTS_DEVICEUUID", deviceUuid);
        }
        Object additional = data.get("additionalparameters");
        Map<String, String> form = new LinkedHashMap<>();
        form.put("registrationToken", token);
        form.put("mobileAppUuid", integrationKey);
        form.put("userKey", DataReader.optString(data, "userkey", ""));
        form.put("deviceName", Build.DEVICE);
        form.put("deviceModel", Build.MODEL);
        form.put("deviceBrand", Build.BRAND);
        form.put("deviceManufacturer", Build.MANUFACTURER);
        form.put("deviceUuid", deviceUuid);
        form.put("additionalParams", additional instanceof Map ? new JSONObject((Map<?, ?>) additional).toString() : "{}");
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        // Each valid registration is sent; the SDK's extension skips one whose details match the
        // last registration it sent.
        send(new NetworkRequest("https://" + server + "/nms/mobile/1/registerAndroid.jssp", HttpMethod.POST,
                body.toString().getBytes(StandardCharsets.UTF_8), headers, 30, 30));
    }

    private void send(NetworkRequest request) {
        ServiceProvider.getInstance().getNetworkService().connectAsync(request, connection -> {
            Log.debug("CampaignClassic", "CampaignClassicExtension", "%s answered %s", request.getUrl(),
                    connection == null ? "nothing" : connection.getResponseCode());
            if (connection != null) {
                connection.close();
            }
        });
    }
}
