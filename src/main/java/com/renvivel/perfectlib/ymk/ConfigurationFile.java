package com.renvivel.perfectlib.ymk;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.renvivel.common.PfCommons;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * The SDK's configuration file (JSON): API key, the app parameters sent with each request, the analytics
 * server and the service domains. "domains" maps a service to its base URL: "api" for the SDK's requests
 * (init, SKUs, looks, templates), "content" for downloaded files. Loaded from the app's assets or a file;
 * the default is the asset "perfectlib/config.json".
 */
@Gsonlizable
public final class ConfigurationFile {
    static final String DEFAULT_ASSET = "perfectlib/config.json";

    public static volatile ConfigurationFile current = new ConfigurationFile();

    @SerializedName("api_key")
    public String apiKey;
    @SerializedName("countly_id")
    public String countlyId;
    @SerializedName("countly_domain")
    public String countlyDomain;
    public String platform;
    public String product;
    public String version;
    @SerializedName("version_type")
    public String versionType;
    public Map<String, String> domains = Collections.emptyMap();

    public boolean isValid() {
        return !TextUtils.isEmpty(apiKey) && domains != null && !TextUtils.isEmpty(domains.get("api"));
    }

    public String getDomain(String service) {
        return domains != null ? domains.get(service) : null;
    }

    public static void load(boolean isAssets, String path) {
        InputStream in = null;
        try {
            in = isAssets ? PfCommons.getApplicationContext().getAssets().open(path) : new FileInputStream(path);
            final ConfigurationFile file = GsonHelper.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    ConfigurationFile.class);
            current = file != null ? file : new ConfigurationFile();
        } catch (Throwable e) {
            Log.e("ConfigurationFile", "[load] failed. path=" + path, e);
            current = new ConfigurationFile();
        } finally {
            IO.closeNoThrow(in);
        }
    }

    public static void loadDefault() {
        load(true, DEFAULT_ASSET);
    }

    /**
     * Puts the loaded values to use: the app parameters of every request.
     */
    public static void apply() {
        final ConfigurationFile file = current;
        YmkGlobals.appInfo = new YmkGlobals.AppInfo(file.platform, file.product, file.version, file.versionType);
    }
}
