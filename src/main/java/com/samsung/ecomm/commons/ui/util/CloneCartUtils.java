package com.samsung.ecomm.commons.ui.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Deep link helpers: the parameters of a link and the hosts the app's web views may open.
 */
public class CloneCartUtils {

    /**
     * The domains whose hosts (the domain and its sub-domains) web views may open: the system
     * property {@code ecomm.allowed.hosts}, comma separated.
     */
    public static final String ALLOWED_HOSTS_PROPERTY = "ecomm.allowed.hosts";

    /** Adds each name=value pair of the text, split by the delimiter, to the map (values decoded). */
    public static void parseParams(String params, Map<String, String> map, String delimiter) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        for (String pair : params.split(delimiter)) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                map.put(pair.substring(0, equals), Uri.decode(pair.substring(equals + 1)));
            }
        }
    }

    /** whether the host is one of the allowed domains or a sub-domain of one */
    public static boolean isAllowedHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String domains = System.getProperty(ALLOWED_HOSTS_PROPERTY, "");
        for (String domain : domains.split(",")) {
            domain = domain.trim().toLowerCase();
            if (domain.isEmpty()) {
                continue;
            }
            String lower = host.toLowerCase();
            if (lower.equals(domain) || lower.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
