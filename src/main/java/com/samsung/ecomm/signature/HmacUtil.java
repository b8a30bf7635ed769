/*
 * Computes HMACs through one Mac and one key held in static fields, with HmacMD5 as the default
 * when no algorithm is given. The key setters re-key an existing Mac, and initMac keys a new Mac
 * if a key is already set, so either may be called first. computeHmac creates a default Mac if
 * none exists. Every public method synchronizes on the class because they all share this state.
 */
package com.samsung.ecomm.signature;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class HmacUtil {

    /**
     * Maps short names to the Mac algorithm names that pAlgo accepts.
     */
    public static final Map ALGORITHM_MAP = new HashMap();
    static {
        ALGORITHM_MAP.put("md5".intern(), "HmacMD5".intern());
        ALGORITHM_MAP.put("sha1".intern(), "HmacSHA1".intern());
        ALGORITHM_MAP.put("sha256".intern(), "HmacSHA256".intern());
    }

    private static Mac sMac;
    private static SecretKey sKey;

    public final static synchronized SecretKey initKeyBase64(String pBase64Key) {
        return initKeyBase64(pBase64Key, null);
    }

    public final static synchronized SecretKey initKeyBase64(String pBase64Key, String pAlgo) {
        SecretKey secretKey = null;
        byte[] bytes = null;

        if(pAlgo == null) {
            pAlgo = "HmacMD5";
        }

        if(pBase64Key != null) {
            try {
                // Flag 0 is Base64.DEFAULT. A malformed string throws IllegalArgumentException,
                // which is swallowed, so a null, empty or invalid key returns null and leaves sKey
                // unchanged.
                if(!pBase64Key.isEmpty()) bytes = Base64.decode(pBase64Key, 0);
            } catch (IllegalArgumentException ignored) { }
        }

        if(bytes != null) {
            secretKey = initKey(bytes, pAlgo);
        }
        return secretKey;
    }

    public final static synchronized SecretKey initKey(byte[] pKey) {
        return initKey(pKey, null);
    }

    public final static synchronized SecretKey initKey(byte[] pKey, String pAlgo) {
        if (pKey == null) {
            // initKeyBase64(null) returns null without touching sKey.
            return initKeyBase64(null);
        } else {
            if(pAlgo == null) {
                pAlgo = "HmacMD5";
            }
            if (pKey.length > 0) {
                // The new key replaces the shared one for all later HMACs. An empty array skips
                // this, returns null and keeps the old key.
                sKey = new SecretKeySpec(pKey, pAlgo);
                if (sMac != null) {
                    try {
                        sMac.init(sKey);
                    } catch (InvalidKeyException ignored) { }
                }
                return sKey;
            }
        }
        return null;
    }

    public final static synchronized Mac initMac(String pAlgo) {
        // Cleared first, so an unknown algorithm leaves no Mac instead of the previous one.
        sMac = null;
        if(pAlgo == null) {
            pAlgo = "HmacMD5";
        }
        try {
            sMac = Mac.getInstance(pAlgo);
        } catch (NoSuchAlgorithmException ignored) { }

        if(sMac != null) {
            if(sKey != null) {
                try {
                    sMac.init(sKey);
                } catch (InvalidKeyException ignored) { }
            }
        }
        return sMac;
    }

    private final static char[] hexArray = "0123456789abcdef".toCharArray();

    public final static synchronized String convertByteArrayToHex(byte[] bytes) {
        int len = bytes.length;
        // Each byte becomes two lowercase hex digits, high nibble first: byte -1 gives "ff" and
        // byte 10 gives "0a".
        char[] hexChars = new char[len << 1];
        for(int i = 0; i < len; i++) {
            int v = (bytes[i] & 0xFF);
            hexChars[i << 1] = hexArray[v >>> 4];
            hexChars[(i << 1) + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public final static synchronized String computeHmacBase16(String data) {
        String hmac = null;
        if(data != null) {
            byte[] bytes = null;
            try {
                bytes = data.getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignored) { }
            if(bytes != null) {
                byte[] hmacBytes = computeHmac(bytes);
                if(hmacBytes != null) {
                    hmac = convertByteArrayToHex(hmacBytes);
                }
            }
        }
        return hmac;
    }

    public final static synchronized byte[] computeHmac(byte[] pData) {
        // initKey(null) sets nothing, so a key must be set first. A missing Mac defaults to
        // HmacMD5: 16 bytes, or 32 hex characters from computeHmacBase16.
        if(sKey == null) initKey(null);
        if(sMac == null) initMac(null);

        if(pData != null && sMac != null)
            return sMac.doFinal(pData);
        return null;
    }
}
