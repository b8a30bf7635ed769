/*
 * Captures the wall-clock time and the default time zone's UTC offset at construction and renders
 * them as whole seconds and a ±HHMM string. Two nested helpers serve HTTPS connections.
 * TlsSocketFactory wraps a default-initialized TLS socket factory and narrows the enabled
 * protocols on every socket it creates to the first supported group from a fixed preference list.
 * CertPinVerifier installs itself on a connection and leaves the accept/reject decision to a
 * wrapped verifier. While a fixed cutoff time has not passed, it also compares the peer's
 * certificate chain with built-in expected values, counting and logging any mismatch.
 */
package com.renvivel.uma.countly;

import com.renvivel.uma.log.Log2;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class TimeInfo {
    /**
     * Epoch milliseconds at construction; both the start seconds and the zone offset are derived
     * from this one instant.
     */
    final long startMillis;

    /**
     * Offset in milliseconds, including any daylight saving in effect at startMillis; it is fixed
     * at construction and not recomputed if the zone or season changes later.
     */
    private long tzOffset;

    TimeInfo() {
        startMillis = System.currentTimeMillis();

        final TimeZone tz = TimeZone.getDefault();
        tzOffset = tz.getOffset(startMillis);
    }

    /**
     * Converts a millisecond offset to a sign plus zero-padded hours and minutes, dropping
     * leftover seconds. Example: -19800000 gives 330 minutes, hour 5, min 30, so "-0530"; zero
     * takes the '+' branch and gives "+0000". Locale.US keeps the digits ASCII whatever the
     * default locale is.
     */
    static String formatUtcOffset(final long utcOffset) {
        final char sign = utcOffset >= 0 ? '+' : '-';
        final int minutes = (int) (Math.abs(utcOffset) / 1000L / 60L);
        final int hour = minutes / 60;
        final int min = minutes % 60;
        return String.format(Locale.US, "%c%02d%02d", sign, hour, min);
    }

    /**
     * Division truncates, so 1500 ms since the epoch yields 1.
     */
    int getStartSeconds() {
        return (int) (startMillis/1000);
    }

    String getTzOffset() {
        return formatUtcOffset(tzOffset);
    }

    /**
     * SSLSocketFactory decorator: socket creation and cipher-suite queries go to the delegate, and
     * each socket the delegate creates passes through wrapSocket before being returned.
     */
    static final class TlsSocketFactory extends SSLSocketFactory {
        /**
         * Built once at class initialization; it is null if the TLS context could not be created,
         * so callers must check before installing it.
         */
        static final TlsSocketFactory INSTANCE = createInstance();

        /**
         * Groups are in order of preference and protocols are only combined within a group, so a
         * socket supporting TLSv1.1 and TLSv1 but not TLSv1.2 is limited to TLSv1.1.
         */
        private static final String[][] PROTOCOL_PREFERENCES = {
            { "TLSv1.2", "TLSv1.1" },
            { "TLSv1" }
        };

        private final SSLSocketFactory delegate;

        TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
            this(initContext().getSocketFactory());
        }

        private TlsSocketFactory(final SSLSocketFactory delegate) {
            super();
            this.delegate = delegate;
        }

        private static SSLContext initContext() throws KeyManagementException, NoSuchAlgorithmException {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers, trust managers and random source make the context use the
            // platform defaults.
            sslContext.init(null, null, null);
            return sslContext;
        }

        private static TlsSocketFactory createInstance() {
            try {
                // Any Throwable, including an unavailable protocol name, is logged and turned into
                // a null instance instead of failing class initialization.
                return new TlsSocketFactory();
            } catch (final Throwable e) {
                Log2.w("UMASecurity", "Cannot create NewTLSSocketFactory.", e);
                return null;
            }
        }

        /**
         * Falls back to the socket as created when applyProtocols reports no usable protocol, so
         * the caller still gets a socket with its default protocol set.
         */
        private static Socket wrapSocket(final Socket socket) {
            final Socket newSocket = applyProtocols(socket);
            return newSocket != null ? newSocket : socket;
        }

        // Returns the supported protocols of the first preference group that has any.
        private static List pickProtocols(final Set supportedProtocols) {
            final List enabledProtocols = new ArrayList();
            for (final String[] preferences : PROTOCOL_PREFERENCES) {
                for (final String protocol : preferences) {
                    if (supportedProtocols.contains(protocol)) {
                        enabledProtocols.add(protocol);
                    }
                }

                // An empty list here means nothing in this group is supported, so the next group
                // is tried; if no group matches, the empty list tells applyProtocols to leave the
                // socket alone.
                if (!enabledProtocols.isEmpty()) {
                    return enabledProtocols;
                }
            }
            return Collections.emptyList();
        }

        private static Socket applyProtocols(final Socket socket) {
            // Non-TLS sockets have no protocols to set and are returned unchanged.
            if (!(socket instanceof SSLSocket)) {
                return socket;
            }

            final SSLSocket sslSocket = (SSLSocket) socket;
            // Supported protocols are copied into a set for direct lookup. Example: supported
            // {TLSv1, TLSv1.1, TLSv1.2} yields [TLSv1.2, TLSv1.1], and TLSv1 stays disabled.
            final Set supportedProtocols = new HashSet(Arrays.asList(sslSocket.getSupportedProtocols()));
            final List enabledProtocols = pickProtocols(supportedProtocols);
            if (enabledProtocols.isEmpty()) {
                // Null rather than the socket signals that no preferred protocol applies.
                return null;
            }

            sslSocket.setEnabledProtocols((String[]) enabledProtocols.toArray(new String[enabledProtocols.size()]));
            return socket;
        }

        @Override
        public final Socket createSocket() throws IOException {
            return wrapSocket(delegate.createSocket());
        }

        @Override
        public final Socket createSocket(final String s, final int i) throws IOException {
            return wrapSocket(delegate.createSocket(s, i));
        }

        @Override
        public final Socket createSocket(final String s, final int i, final InetAddress localHost, final int i2) throws IOException {
            return wrapSocket(delegate.createSocket(s, i, localHost, i2));
        }

        @Override
        public final Socket createSocket(final InetAddress inetAddress, final int i) throws IOException {
            return wrapSocket(delegate.createSocket(inetAddress, i));
        }

        @Override
        public final Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
            return wrapSocket(delegate.createSocket(address, port, localAddress, localPort));
        }

        @Override
        public final Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose) throws IOException {
            // Layers TLS over an already connected socket; autoClose is passed through unchanged,
            // deciding whether closing the result also closes the underlying socket.
            return wrapSocket(delegate.createSocket(socket, host, port, autoClose));
        }

        @Override
        public final String[] getDefaultCipherSuites() {
            // Cipher suites are not filtered; only the protocol versions differ from the
            // delegate's sockets.
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public final String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }
    }

    /**
     * Wraps another hostname verifier; its pin checks run only after the delegate accepts and only
     * until EXPIRY_MILLIS.
     */
    static final class CertPinVerifier implements HostnameVerifier {
        /**
         * Built at local midnight of a fixed day in the default time zone; after this instant
         * verify skips every check and just returns the delegate's answer.
         */
        private static final long EXPIRY_MILLIS = new GregorianCalendar(2019, Calendar.APRIL, 1).getTimeInMillis();
        /**
         * Must equal the leaf certificate's serial number exactly.
         */
        private static final BigInteger EXPECTED_SERIAL = new BigInteger("93364549467778479633419641727879047297");
        /**
         * Compared byte for byte with the leaf certificate's signature value.
         */
        private static final byte[] LEAF_SIGNATURE = {
                84, 37, -98, -32, -61, -17, 121, 3, -84, -126, 57, 63, 8, 77, -35, 38,
                28, 42, 106, -22, 99, -73, -76, -38, -88, -115, 75, 99, -45, 91, 1, -35,
                -75, -119, 110, 74, -83, 10, 90, 23, -65, 2, -82, -66, -8, 105, 108, -90,
                46, -43, 83, 99, -87, -80, -71, -65, 88, 67, 107, 4, 93, 65, 21, 41,
                1, 106, 106, -126, 41, 52, 35, 23, -127, -3, -81, -38, 98, 57, 34, 116,
                72, -28, -2, 125, -32, -47, 8, 99, 122, 77, 119, -31, -102, 38, 21, 96,
                -115, 113, -126, 29, 52, -92, 98, -85, -62, 35, -77, 19, -89, -80, -25, -2,
                -19, -52, 76, 20, -17, -65, 35, 103, 50, -25, 122, -43, -107, -30, -34, 22,
                -47, -94, -31, 40, -111, -77, 87, 0, -44, 99, 116, -45, -18, 78, 82, 113,
                -31, 76, 50, -102, -128, 113, 74, -85, 18, 67, 2, 106, -84, 95, 52, 31,
                102, 93, -108, -87, -103, -112, -18, -102, -60, -18, -108, -126, 82, -118, -54, -20,
                32, 102, 59, -112, 6, 74, -93, 13, -52, 29, -112, -117, -62, -24, 83, -74,
                20, 28, -54, 14, -119, 85, 35, 92, 12, -38, -45, 113, 72, 103, -86, 114,
                0, -76, 127, 42, 13, 31, 67, 34, 43, 6, -41, 101, 39, -28, -63, 24,
                -66, -12, -39, 47, -62, -55, 12, 27, -8, 96, -39, -67, 65, 4, 23, -90,
                33, -39, 20, 61, 69, 78, -62, 125, -15, 7, 47, -19, -26, -12, 84, -7
        };
        /**
         * Compared byte for byte with the signature of the second certificate in the peer chain.
         */
        private static final byte[] ISSUER_SIGNATURE = {
                122, 83, -75, -34, -74, -17, 82, -93, 95, -118, -11, -119, -15, 66, -52, 94,
                70, -120, -82, -91, 8, -121, 81, -34, 15, 15, 2, -21, 12, -126, 120, -29,
                115, 125, 113, -67, 67, -23, -54, -118, 63, -32, 37, -110, -101, 51, 51, 116,
                73, 94, 0, -39, 115, 20, 28, 11, 70, 118, 28, -118, 13, 77, -116, 108,
                126, 75, -9, 96, -40, -127, 120, -96, 120, -48, 37, 98, -85, 16, -54, 34,
                -24, 28, 25, -35, 82, -125, 100, 5, -27, -121, 102, -82, -25, 122, -92, 59,
                62, -40, 112, 122, 118, -94, 103, 57, -44, -55, -6, -27, -73, 30, 65, -30,
                9, 57, -120, 28, 24, 85, 10, -60, 65, -81, -78, -13, -13, 15, 66, 20,
                97, 116, -127, -29, -38, -121, 90, -102, 77, -117, -45, -55, -113, -119, 102, 19,
                41, 17, -28, -1, -30, -33, -114, -106, 12, 90, -95, -86, 107, -101, -3, -4,
                3, 59, 85, 13, -90, -94, 37, 72, 23, 31, 66, -88, -38, 108, 126, 105,
                110, -96, -33, 103, -46, 109, -12, 14, 106, 18, 121, -11, 124, -56, -91, 50,
                28, -60, 49, -78, -26, -69, -88, 107, 106, -94, -118, 96, 105, -64, 87, 125,
                -78, -14, 49, 12, -104, 101, 50, -20, 8, 90, -50, -58, -104, -23, 33, -105,
                63, 44, 121, 41, 3, -11, -10, -108, 43, 83, 49, -13, -109, 104, 87, -31,
                -41, 79, 58, -47, 97, -95, 96, -50, -71, -85, -104, -82, 53, 84, 99, -117
        };

        /**
         * Thrown when the leaf subject is not the expected one; a fixed note is appended to the
         * message before PinException adds the certificate.
         */
        @SuppressWarnings("serial")
        static final class VulnerableCertException extends PinException {
            VulnerableCertException(final String msg, final X509Certificate c) {
                super(msg + " The device is vulnerable. This cannot happen if the TLS implementation provided by the platform is correct.", c);
            }
        }

        /**
         * Used for each check after the subject check: issuer name, leaf signature, serial number
         * and issuer signature.
         */
        @SuppressWarnings("serial")
        static final class IssuerMismatchException extends PinException {
            IssuerMismatchException(final String msg, final X509Certificate c) {
                super(msg, c);
            }
        }

        /**
         * Base of both pin exceptions; the message is the reason, a newline and the certificate's
         * string form, so the log shows which certificate failed.
         */
        @SuppressWarnings("serial")
        static class PinException extends RuntimeException {
            PinException(final String msg, final X509Certificate c) {
                super(msg + '\n' + c);
            }
        }

        /**
         * Static and shared by all instances; incremented once per verify call whose checks threw,
         * and never reset here.
         */
        static int failureCount;

        private final HostnameVerifier delegate;

        private CertPinVerifier(final HostnameVerifier delegate) {
            super();
            this.delegate = delegate;
        }

        /**
         * Wraps the verifier held in DefaultVerifiers.hostnameVerifier and registers itself on the
         * given connection, so constructing it is enough to put the checks in place.
         */
        CertPinVerifier(final HttpsURLConnection connection) {
            this(DefaultVerifiers.hostnameVerifier);
            connection.setHostnameVerifier(this);
        }

        // Pin mismatches are only counted and logged; the delegate's result is returned unchanged.
        @Override
        public final boolean verify(final String host, final SSLSession session) {
            // The delegate runs first; a rejection skips the cutoff test and all checks.
            final boolean verified = delegate.verify(host, session);
            if (verified && System.currentTimeMillis() <= EXPIRY_MILLIS) {
                try {
                    // Leaf is index 0 and its issuer index 1; failing to get the chain, a
                    // non-X.509 certificate or a chain shorter than two all throw and land in the
                    // catch below like a pin mismatch.
                    final Certificate[] certificates = session.getPeerCertificates();
                    final X509Certificate cert = (X509Certificate) certificates[0];
                    // Checks run in a fixed order and the first failing one throws, so later
                    // checks are skipped and only one failure is logged per call.
                    if (!"CN=*.vendor.example".equals(cert.getSubjectDN().getName())) {
                        throw new VulnerableCertException("Not our certificate.", cert);
                    }
                    if (!"CN=RapidSSL SHA256 CA - G2,O=GeoTrust Inc.,C=US".equals(cert.getIssuerDN().getName())) {
                        throw new IssuerMismatchException("Not our issuer.", cert);
                    }
                    if (!Arrays.equals(LEAF_SIGNATURE, cert.getSignature())) {
                        throw new IssuerMismatchException("The signature is not matching.", cert);
                    }
                    if (!EXPECTED_SERIAL.equals(cert.getSerialNumber())) {
                        throw new IssuerMismatchException("The serial number is not matching.", cert);
                    }
                    final X509Certificate issuer = (X509Certificate) certificates[1];
                    if (!Arrays.equals(ISSUER_SIGNATURE, issuer.getSignature())) {
                        throw new IssuerMismatchException("The issuer's signature is not matching.", issuer);
                    }
                } catch (final Throwable e) {
                    // Counts at most once per call, since the first exception ends the try block.
                    ++failureCount;
                    Log2.e("UMASecurity", "", e);
                }
            }
            return verified;
        }
    }
}
