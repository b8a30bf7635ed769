/*
 * Reads device details for the SDK from Android system services reached through
 * CoreApplication.INSTANCE: the telephony ID, Wi-Fi MAC, model, serial and operator name. It also
 * reads arbitrary system properties by reflection, checks Wi-Fi connectivity and makes a SHA-256
 * hex digest. createDeviceIdentifiers gathers the ID, MAC, Build.MODEL and serial into one
 * DeviceIdentifiers value. All methods are static and share no state, and several return null when
 * a value is not available rather than throwing.
 */
package com.samsung.sdkcontentservices.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.model.DeviceIdentifiers;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.lang.reflect.Method;

public class DeviceUtils {

    /**
     * Each getter is called on its own, so one missing value (null) still leaves the other fields
     * filled.
     */
    public static DeviceIdentifiers createDeviceIdentifiers() {
        DeviceIdentifiers deviceIdentifiers = new DeviceIdentifiers();
        deviceIdentifiers.setImei(getDeviceID());
        deviceIdentifiers.setMacAddress(getMacAddress());
        deviceIdentifiers.setModelCode(Build.MODEL);
        deviceIdentifiers.setSerialNumber(getSerialNumber());
        return deviceIdentifiers;
    }

    public static String getDeviceID() {
        TelephonyManager telephonyManager = (TelephonyManager) CoreApplication.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE);
        // Only on API 28 or lower is the telephony device ID read; newer releases get null without
        // calling getDeviceId at all.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return telephonyManager.getDeviceId();
        }
        return null;
    }

    public static String getDeviceNetworkOperatorName() {
        TelephonyManager telephonyManager = (TelephonyManager) CoreApplication.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperatorName();
    }

    public static String getMacAddress() {
        WifiManager wifiManager = (WifiManager) CoreApplication.INSTANCE.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String MAC = wifiInfo.getMacAddress();
        // Null, empty and the fixed value 02:00:00:00:00:00 are all treated as no address and
        // yield null.
        if (MAC != null && !MAC.isEmpty() && !MAC.equals("02:00:00:00:00:00"))
            return MAC;
        return null;
    }

    public static String getPhoneNumber() {
        TelephonyManager telephonyManager = (TelephonyManager) CoreApplication.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getLine1Number();
    }

    /**
     * Reads the ril.serialnumber property through reflection on the hidden
     * android.os.SystemProperties.get(key, default). An unset property gives "unknown", while any
     * reflection or invocation failure is swallowed and leaves null.
     */
    public static String getSerialNumber() {
        String serial = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The class object is passed as the receiver, which reflection ignores when invoking a
            // static method.
            serial = (String) (get.invoke(c, "ril.serialnumber", "unknown"));
        } catch (Exception ignored) {
        }
        return serial;
    }

    /**
     * Uses the same reflective lookup for any key, but with an empty-string default, so an unset
     * key gives "" and only a failure gives null, after its stack trace is printed.
     */
    @SuppressLint("PrivateApi")
    public static String getSystemProperties(final String systemPropertiesALKey) {

        String systemPropertiesALValue = null;
        try {
            final Class<?> systemProperties = Class
                    .forName("android.os.SystemProperties");
            final Method get = systemProperties.getMethod("get",
                    String.class, String.class);
            systemPropertiesALValue = (String) get.invoke(systemProperties,
                    systemPropertiesALKey, "");
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return systemPropertiesALValue;

    }

    @SuppressWarnings("deprecation")
    public static boolean isWiFiConnected(ConnectivityManager connectivityManager) {
        // Before Lollipop the legacy per-type lookup is used; from Lollipop on, all networks are
        // scanned instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi.isConnected()) {
                return true;
            }

        } else {
            Network[] networks = connectivityManager.getAllNetworks();
            if (networks != null) {
                for (Network network : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        // The connected state of the first Wi-Fi network found decides the answer,
                        // even if a later Wi-Fi entry differs; no Wi-Fi entry, or a null array,
                        // falls through to false.
                        return networkInfo.isConnected();
                    }
                }
            }
        }
        return false;

    }

    /**
     * Returns the lowercase hex form of the SHA-256 digest of the string's UTF-8 bytes, so 32
     * digest bytes always become 64 characters. A null input, or an IllegalArgumentException from
     * the codec, gives the empty string.
     */
    public static String toSha256hex(final String apiDeviceSecret) {
        String sha256hex = "";
        if (apiDeviceSecret != null) {
            try {
                sha256hex = new String(Hex.encodeHex(DigestUtils.sha256(apiDeviceSecret)));
            } catch (IllegalArgumentException e) {
                // Do nothing and return the initial empty value.
            }
        }
        return sha256hex;
    }


}
