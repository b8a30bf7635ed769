/*
 * Reads ConfigurationFile.current on every call rather than caching it, so a configuration loaded
 * later takes effect on the next request. Addresses are built by joining a domain, with one
 * trailing slash removed, to a path. Request parameters come from the configuration's API key and
 * from YmkGlobals.appInfo, which ConfigurationFile.apply() sets.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.renvivel.common.PfCommons;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.YmkGlobals;

import java.net.URI;

/**
 * The SDK's server addresses and common request parameters. Every address comes from the configuration
 * file's domains: "api" for requests, "content" for files given by a path.
 */
public final class NetworkManager {
    private NetworkManager() {
    }

    /**
     * Reports only whether the active network is connected, not whether the servers can be
     * reached.
     */
    public static boolean isConnected() {
        final ConnectivityManager manager = (ConnectivityManager) PfCommons.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        final NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A file address as given when absolute; a path ("/…") on the content domain.
     */
    public static String getHeDomainString(String url) {
        // Null and empty strings come back unchanged, and so does anything without a leading
        // slash, such as a full URL.
        if (TextUtils.isEmpty(url) || !url.startsWith("/")) {
            return url;
        }
        final String domain = ConfigurationFile.current.getDomain("content");
        // Example: content domain 'cdn/' and url '/img/a.png' give 'cdn/img/a.png'. With no
        // content domain, the bare path is returned.
        return TextUtils.isEmpty(domain) ? url : trimSlash(domain) + url;
    }

    public static URI getHeDomainUri(String url) {
        return URI.create(getHeDomainString(url));
    }

    /**
     * The API key and the app parameters.
     */
    public static void appendHeaderInfos(HttpRequest request) {
        // The key is read from the current configuration when this is called, so a request built
        // before a reload keeps the old key.
        request.addPara("apikey", ConfigurationFile.current.apiKey);
        appendPlatformProductVersionTypeAndOSVersion(request);
    }

    public static void appendPlatformProductVersionTypeAndOSVersion(HttpRequest request) {
        // Read once into a local, so all four values come from the same AppInfo even if apply()
        // replaces it partway through.
        final YmkGlobals.AppInfo appInfo = YmkGlobals.appInfo;
        request.addPara("platform", appInfo.platform);
        request.addPara("product", appInfo.product);
        request.addPara("version", appInfo.version);
        request.addPara("versiontype", appInfo.versionType);
        request.addPara("osversion", Build.VERSION.RELEASE);
    }

    /**
     * Removes at most one slash, so 'h/' becomes 'h' but 'h//' becomes 'h/'.
     */
    private static String trimSlash(String domain) {
        return domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
    }

    /**
     * The SDK's service addresses on the api domain.
     */
    public static final class Uris {
        private Uris() {
        }

        /**
         * Every getter below goes through here, so each throws IllegalStateException when the api
         * domain is missing or empty. Example: api domain 'h/' and name 'init.action' give
         * 'h/service/V2/init.action'.
         */
        static String service(String name) {
            final String domain = ConfigurationFile.current.getDomain("api");
            if (TextUtils.isEmpty(domain)) {
                throw new IllegalStateException("No api domain in the configuration file");
            }
            return trimSlash(domain) + "/service/V2/" + name;
        }

        public static String getInit() {
            return service("init.action");
        }

        public static String getTemplateByGuid() {
            return service("getTemplateByGuid.action");
        }

        public static String getGenericStoreItemList() {
            return service("getGenericStoreItemList.action");
        }

        public static String getGenericStoreItemByGuid() {
            return service("getGenericStoreItemByGuid.action");
        }

        public static String getGenericTag() {
            return service("getGenericTag.action");
        }

        public static String getProductMaskByProductGUIDs() {
            return service("getProductMaskByProductGUIDs.action");
        }

        public static String getProductMaskList() {
            return service("getProductMaskList.action");
        }

        public static String getProductGUIDBySkuGUID() {
            return service("getProductGUIDBySkuGUID.action");
        }

        public static String getMakeupItemListV3() {
            return service("getMakeupItemList.action");
        }

        public static String getMakeupItemByGuidsV2() {
            return service("getMakeupItemByGuids.action");
        }

        public static String getLookList() {
            return service("getLookList.action");
        }

        public static String getSkuByGuids() {
            return service("getSkuByGuids.action");
        }

        public static String getProductMapping() {
            return service("getProductMapping.action");
        }

        public static String getSkuByCustShadeIds() {
            return service("getSkuByCustShadeIds.action");
        }

        public static String getIdSystemData() {
            return service("getIdSystemData.action");
        }

        public static String getSkuGUIDsByType() {
            return service("getSkuGUIDsByType.action");
        }
    }
}
