package com.renvivel.uma.countly;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * The platform's host name check, which the certificate pin check wraps.
 */
final class DefaultVerifiers {
    static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    private DefaultVerifiers() {
    }
}
