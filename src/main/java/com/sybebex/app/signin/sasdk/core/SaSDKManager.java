package com.sybebex.app.signin.sasdk.core;

import android.os.Bundle;
import android.util.Base64;

import com.sybebex.app.signin.sasdk.common.SDKLog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The sign-in SDK's state between a request and its answer: the error code of the last request
 * that could not start, the callback that hears how a sign-in ended, and the decryption of the
 * values the server sends back on the redirect URI.
 */
public final class SaSDKManager {
    /** The error code of the last request that ended before it reached the server or browser. */
    public int mCode;

    public static final class InstanceHolder {
        public static final SaSDKManager INSTANCE = new SaSDKManager();
    }

    /** Hears how a sign-in request ended: "result" is "false" when it failed, with its "code". */
    public interface SignInCallback {
        void onResponseReceived(Bundle signInResult);
    }

    /** Tells the callback that the request failed, with the error code set before. */
    public void sendSdkErrorResponse(SignInCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putString("result", "false");
        bundle.putInt("code", mCode);
        SDKLog.i("SaSDKManager", "sendSdkErrorResponse - " + mCode);
        callback.onResponseReceived(bundle);
    }

    /**
     * Decrypts a value that the server encrypted for the sign-in that sent the given state:
     * Base64 (URL-safe) of a 16-byte IV and the AES/CBC/PKCS5 cipher text, under the first 16
     * bytes of the SHA-256 of the state. Null when there is no state or the value does not
     * decrypt.
     */
    public static String decrypt(String encrypted, String state) {
        if (encrypted == null || state == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(state.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            SDKLog.e("SaSDKManager", "Exception occurred during decrypt", e);
            return null;
        }
    }
}
