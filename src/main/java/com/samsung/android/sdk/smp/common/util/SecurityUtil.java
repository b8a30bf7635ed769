/*
 * Decrypts a hex-encoded AES/CBC/PKCS5Padding string with a key and IV taken from the app's own
 * signing certificate, returning the UTF-8 plaintext. Any exception raised while reading the
 * signature, parsing the hex or decrypting is caught and printed, and null is returned.
 */
package com.samsung.android.sdk.smp.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecurityUtil {
    public static String decode(Context context, String data) {
        String result = null;
        // Null or empty input is returned as given, without being decrypted.
        if (TextUtils.isEmpty(data)) {
            return data;
        }

        try {
            // The key is bytes 0 to 15 and the IV is bytes 16 to 31 of the first signature's
            // encoded form, so the signature must hold at least 32 bytes.
            byte[] keyData = new byte[16];
            byte[] ivData = new byte[16];
            byte[] signature = null;

            try {
                signature = PackageManagerUtil.getPackageInfo(context, PackageManager.GET_SIGNATURES, context.getPackageName()).signatures[0].toByteArray();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            System.arraycopy(signature, 0, keyData, 0, keyData.length);
            System.arraycopy(signature, keyData.length, ivData, 0, ivData.length);

            SecretKeySpec secretKey = new SecretKeySpec(keyData, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(ivData);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

            byte[] encData = null;
            if (data != null) {
                // Each pair of hex characters becomes one byte, so "0aff" gives {0x0a, -1}; an odd
                // trailing character is dropped by the integer division. Short.parseShort is used
                // because values 0x80 to 0xff overflow Byte.parseByte, and the cast to byte keeps
                // the low eight bits.
                encData = new byte[data.length() / 2];
                for (int i = 0; i < encData.length; i++) {
                    String hex = data.substring(2 * i, 2 * i + 2);
                    encData[i] = (byte) Short.parseShort(hex, 16);
                }
            }

            byte[] plainText = cipher.doFinal(encData);
            result = new String(plainText, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
