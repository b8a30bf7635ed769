/*
 * Collects device helpers: flags derived from the platform API level, an IMEI check-digit
 * validator, a Wi-Fi MAC address lookup, a telephony device id reader, and conversion between Date
 * and the order date pattern. The API level is read once during class initialization, and every
 * *_OR_LATER flag is computed from it. getWifiMacAddress asks WifiManager first. On API 23 and
 * later it falls back to the wlan network interface and then the p2p one, using either the
 * hardware address or a MAC embedded in a link-local IPv6 address.
 */
package com.samsung.ecomm.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

@Instrumented
public class CommonUtils {
    private static final String LOG_TAG = "CommonUtils";

    /**
     * Must stay above the flags. Static fields initialize in textual order, so if it came after
     * them every flag would compare against 0 and read false.
     */
    private static final int sPlatformVersion           = initPlatformVersion();

    /**
     * True if the platform version is cupcake or later.
     */
    public static final boolean CUPCAKE_OR_LATER        = sPlatformVersion >= 3;

    /**
     * True if the platform version is donut or later.
     */
    public static final boolean DONUT_OR_LATER          = sPlatformVersion >= 4;

    /**
     * True if the platform version is eclair or later.
     */
    public static final boolean ECLAIR_OR_LATER         = sPlatformVersion >= 5;
    /**
     * Each flag is fixed once at class load. On API level 23, for example, MARSHMALLOW_OR_LATER
     * and every lower flag are true, while N_OR_LATER is false.
     */
    public static final boolean FROYO_OR_LATER          = sPlatformVersion >= 8;
    public static final boolean GINGERBREAD_OR_LATER    = sPlatformVersion >= 9;
    public static final boolean GINGERBREAD_MR1_OR_LATER= sPlatformVersion >= 10;
    public static final boolean HONEYCOMB_OR_LATER      = sPlatformVersion >= 11;
    public static final boolean ICS_OR_LATER            = sPlatformVersion >= 14;
    public static final boolean ICS_MR1_OR_LATER        = sPlatformVersion >= 15;
    public static final boolean JELLY_BEAN_OR_LATER     = sPlatformVersion >= 16;
    public static final boolean JELLY_BEAN_MR1_OR_LATER = sPlatformVersion >= 17;
    public static final boolean JELLY_BEAN_MR2_OR_LATER = sPlatformVersion >= 18;
    public static final boolean KIT_KAT_OR_LATER        = sPlatformVersion >= 19;
    public static final boolean LOLLIPOP_OR_LATER       = sPlatformVersion >= 21;
    public static final boolean MARSHMALLOW_OR_LATER    = sPlatformVersion >= 23;
    public static final boolean N_OR_LATER              = sPlatformVersion >= 24;

    /**
     * Validates the supplied IMEI number. - The method used to validate the IMEI number
     * is the Luhn algorithm.
     * - Returns 0: If IMEI is not 15 digits long.
     * - Returns 1: If IMEI contains non-numeric characters.
     * - Returns 2: If IMEI passes the Luhn check.
     * - Returns 3: If IMEI fails the Luhn check.
     *
     * @param imei Provide the IMEI number (any non-numeric characters should be removed).
     * @return IMEI validity.
     */
    public static int validateImei(String imei) {
        int returnValue = 0;
        int checkSum = 0;

        // Length is tested before content. A 15-character string containing a letter returns 1, a
        // 14-digit string returns 0, and a null imei throws NullPointerException here.
        if (imei.length() != 15) return 0;
        if (!TextUtils.isDigitsOnly(imei)) return 1;
        int check = imei.charAt(imei.length() - 1) - '0';

        int index = 0;

        while(index < 14) {
            int digit = imei.charAt(index) - '0';
            if (index % 2 != 0) {
                digit = digit*2;
                if (digit > 9) {
                    digit = (digit/10);
                }
            }

            index++;
        }

        int counter = 0;

        // Walks right to left, starting just before the check digit. Even counter values mark the
        // digits to double, and subtracting 9 from a doubled value over 9 equals adding its two
        // digits: 7 doubles to 14 and counts as 5.
        int length = imei.length() - 2;
        while(length >= 0) {
            int currentDigit = imei.charAt(length) - '0';

            if (counter % 2 == 0) {
                currentDigit = currentDigit * 2;
                if (currentDigit > 9) {
                    currentDigit = currentDigit - 9;
                }
            }

            checkSum = checkSum + currentDigit;
            counter++;
            length--;
        }

        // Round the sum up to the next multiple of ten
        int roundedSum = checkSum;
        // A sum that is already a multiple of ten stays unchanged, so the check digit must then be
        // 0. For 000000000000018 only the 1 is doubled, the sum is 2 and rounds to 10, and 10 - 2
        // = 8 matches, so the result is 2; 000000000000010 returns 3.
        if (checkSum % 10 != 0) {
            roundedSum = checkSum / 10 + 1;
            roundedSum = roundedSum * 10;
        }
        if (roundedSum - checkSum == check) {
            returnValue = 2;
        } else {
            returnValue = 3;
        }

        return returnValue;
    }

    /**
     * Returns a MAC address string, or the placeholder 02:00:00:00:00:00 when nothing usable is
     * found. A null context, WifiManager or connection info leaves the value null, which the later
     * checks treat like the placeholder.
     */
    public static String getWifiMacAddress(Context context) {
        LogInstrumentation.d(LOG_TAG, "getWifiMacAddress");

        String mac = null;

        if (context != null) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (wifi != null) {
                WifiInfo wifiInfo = wifi.getConnectionInfo();
                if (wifiInfo != null) {
                    mac = wifiInfo.getMacAddress();
                }
            }
        }

        LogInstrumentation.d(LOG_TAG, "WifiMacAddress: " + mac);

        // Below API 23 the WifiManager value is returned as is, even when it is the placeholder.
        // From 23 on, each lookup runs only if the previous one produced nothing usable.
        if (MARSHMALLOW_OR_LATER) {
            LogInstrumentation.d(LOG_TAG, "Marshmallow OS");
            if (TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac)) {
                mac = getWifiMacAddressViaNetworkInterface();
                LogInstrumentation.d(LOG_TAG, "WifiMacAddress Via NetworkInterface: " + mac);
            }

            if (TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac)) {
                mac = getWifiP2PMacAddressViaNetworkInterface();
                LogInstrumentation.d(LOG_TAG, "Desperate attempt to get mac address via Wifi P2P: " + mac);
            }
        }
        // The result is never null or empty; an empty value becomes the placeholder.
        return TextUtils.isEmpty(mac) ? "02:00:00:00:00:00" : mac;
    }

    /**
     * Reads the hardware address of the first interface whose name starts with wlan. If that
     * address is absent or the placeholder, it derives one from the interface's link-local IPv6
     * address with the universal/local bit toggled. Returns null when no such interface exists or
     * a SocketException occurs.
     */
    private static String getWifiMacAddressViaNetworkInterface() {
        LogInstrumentation.d(LOG_TAG, "getWifiMacAddressViaNetworkInterface");

        String mac = null;
        try {
            NetworkInterface networkInterface = getNetworkInterface("wlan");
            if (networkInterface == null) {
                return null;
            }
            byte[] macBytes = networkInterface.getHardwareAddress();
            mac = getStringFromByteArray(macBytes);

            if (TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac)) {
                mac = getIPv6MacAddress(networkInterface, true);
            }
        } catch (SocketException e) {
            LogInstrumentation.e(LOG_TAG, "Error retrieving MAC address", e);
        }
        return mac;
    }

    /**
     * Uses the first interface whose name starts with p2p and returns its hardware address with
     * bit 1 of the first byte toggled, so an address beginning 06 is reported as beginning 04. A
     * null or empty hardware address returns null.
     */
    private static String getWifiP2PMacAddressViaNetworkInterface() {
        LogInstrumentation.d(LOG_TAG, "getWifiP2PMacAddressViaNetworkInterface");

        NetworkInterface networkInterface;
        try {
            networkInterface = getNetworkInterface("p2p");
            if (networkInterface == null) {
                return null;
            }

            byte[] macBytes = networkInterface.getHardwareAddress();
            if (macBytes == null || macBytes.length == 0) {
                return null;
            }

            String mac = getStringFromByteArray(invertUniversalLocalBit(macBytes));
            if (TextUtils.isEmpty(mac)) {
                mac = getIPv6MacAddress(networkInterface, false);
            }
            return mac;
        } catch (SocketException e) {
            LogInstrumentation.e(LOG_TAG, "Error building MAC address", e);
        }
        return null;
    }

    /**
     * Returns the first listed interface whose lower-cased name starts with the prefix, so wlan
     * matches wlan0. Returns null when none match, the list is null, or listing fails.
     */
    private static NetworkInterface getNetworkInterface(String name) {
        LogInstrumentation.d(LOG_TAG, "getNetworkInterface: " + name);

        NetworkInterface networkInterface;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            while (interfaces.hasMoreElements()) {
                networkInterface = interfaces.nextElement();
                if (networkInterface.getName().toLowerCase().startsWith(name)) {
                    return networkInterface;
                }
            }
        } catch (SocketException e) {
            LogInstrumentation.e(LOG_TAG, "Error building MAC address", e);
        }
        return null;
    }

    private static String getIPv6MacAddress(NetworkInterface networkInterface, boolean firstBigEndian) {
        LogInstrumentation.d(LOG_TAG, "getIPv6MacAddress: " + networkInterface.getName());

        byte[] macBytes = null;
        Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
        if (inetAddresses == null) {
            return null;
        }

        while (inetAddresses.hasMoreElements()) {
            InetAddress inetAddress = inetAddresses.nextElement();
            if (inetAddress instanceof Inet6Address) {
                // Only the first IPv6 address is examined. If it is not in EUI-64 link-local form
                // the result is null, and later addresses are not tried.
                macBytes = getMacAddressFromIpv6((Inet6Address) inetAddress, firstBigEndian);
                break;
            }
        }
        return getStringFromByteArray(macBytes);
    }

    /**
     * Joins bytes as two-digit upper-case hex separated by colons, so {0x02, 0x00, 0xAB} gives
     * 02:00:AB. Null input gives null, and an empty array gives an empty string.
     */
    static String getStringFromByteArray(byte[] macBytes) {
        if (macBytes == null) {
            return null;
        }

        StringBuilder mac = new StringBuilder();
        for (byte b : macBytes) {
            // %02X prints a negative byte as its unsigned value, so (byte) 0xFE becomes FE.
            mac.append(String.format("%02X:", b));
        }
        if (mac.length() > 0) {
            mac.deleteCharAt(mac.length() - 1);
        }
        return mac.toString();
    }

    private static byte[] getMacAddressFromIpv6(Inet6Address inetAddress, boolean firstByteBigEndian) {
        byte[] macBytes = null;
        if (inetAddress != null) {
            byte[] ipv6Bytes = inetAddress.getAddress();
            macBytes = getMacAddressFromIpv6(ipv6Bytes, firstByteBigEndian);
        }
        return macBytes;
    }

    /**
     * Accepts only a 16-byte address that begins fe80 and has ff:fe in bytes 11 and 12; anything
     * else gives null. For fe80::211:22ff:fe33:4455, bytes 8-10 and 13-15 give 02 11 22 33 44 55,
     * and with the flag true the first byte becomes 00.
     */
    private static byte[] getMacAddressFromIpv6(byte[] ipv6Bytes, boolean firstByteBigEndian) {
        byte[] macBytes = null;
        if (ipv6Bytes != null
                && ipv6Bytes.length == 16
                && ipv6Bytes[0] == (byte) 0xFE
                && ipv6Bytes[1] == (byte) 0x80
                && ipv6Bytes[11] == (byte) 0xFF
                && ipv6Bytes[12] == (byte) 0xFE) {

            macBytes = new byte[]{
                    ipv6Bytes[8],
                    ipv6Bytes[9],
                    ipv6Bytes[10],
                    ipv6Bytes[13],
                    ipv6Bytes[14],
                    ipv6Bytes[15]
            };
            if (firstByteBigEndian) {
                invertUniversalLocalBit(macBytes);
            }
        }
        return macBytes;
    }

    /**
     * XOR with 2 toggles bit 1 of the first byte in place and returns the same array, so applying
     * it twice restores the input. Both callers pass only non-empty arrays.
     */
    private static byte[] invertUniversalLocalBit(byte[] macData) {
        macData[0] ^= (1 << 1);
        return macData;
    }

    /**
     * Reads the SDK API level of the platform, falling back to 3 when
     * {@code Build.VERSION.SDK_INT} is not available.
     *
     * @return the SDK API level
     */
    private static int initPlatformVersion() {
        int version;

        try {
            version = Build.VERSION.SDK_INT;
        } catch (Throwable t) {
            LogInstrumentation.d("CommonUtils ", "getPlatformVersion: no Build.VERSION.SDK_INT "
                    + "field, must be pre-Donut release", t);
            version = 3;
        }
        return version;
    }

    /**
     * Returns null unless READ_PHONE_STATE is granted. It also returns null when TelephonyManager
     * is missing or throws SecurityException.
     */
    public static String getDeviceIdUsingTelephonyManager(Context context) {
        String deviceId = null;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tMgr = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
            try {
                deviceId = (tMgr != null ? tMgr.getDeviceId() : null);
            } catch (SecurityException e) {
                LogInstrumentation.e(LOG_TAG, "Device id not available", e);
            }
        }
        return deviceId;
    }

    /** The order date format the chat's transaction reports use. */
    private static final String ORDER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Returns null when the string is null or not in the order date format. */
    public static Date convertStringToDate(String dateString) {
        // An empty string also returns null, before any parsing.
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        try {
            // A new formatter is created per call because SimpleDateFormat is not thread-safe.
            // Locale.US fixes the digits, the time zone is the device default, and text after a
            // complete match is ignored.
            return new SimpleDateFormat(ORDER_DATE_FORMAT, Locale.US).parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats the given date rather than the current time, in a form convertStringToDate can parse
     * back.
     */
    public static String getCurrentDate(Date date) {
        return new SimpleDateFormat(ORDER_DATE_FORMAT, Locale.US).format(date);
    }
}
