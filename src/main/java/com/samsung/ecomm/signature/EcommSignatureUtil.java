/*
 * Builds a token of the form header.payload.signature. A fixed JSON header and a JSON payload
 * built from caller data are each encoded by SignatureGenerator and joined with a dot. The result
 * is signed with SHA256withECDSA, using a private key taken from KeyConstants. JwsUtils converts
 * the DER signature to a 64-byte form, which is appended in standard Base64. One lazily created
 * instance holds the SignatureGenerator.
 */
package com.samsung.ecomm.signature;

import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.util.HashMap;

import lombok.SneakyThrows;

import org.json.JSONObject;
import org.spongycastle.jce.provider.BouncyCastleProvider;

public class EcommSignatureUtil {
    public static EcommSignatureUtil INSTANCE;
    private final SignatureGenerator signatureGenerator;

    private EcommSignatureUtil() {
        this.signatureGenerator = SignatureGenerator.getINSTANCE();
    }

    /**
     * Synchronized so that concurrent first calls through this method cannot build two instances.
     */
    public static synchronized EcommSignatureUtil getINSTANCE() {
        if (INSTANCE == null) INSTANCE = new EcommSignatureUtil();

        return INSTANCE;
    }

    public String generateEcommSignature(HashMap userData) {
        JSONObject headersJSON = getDefaultHeaders();
        String headers = headersJSON.toString();

        // Each value is cast to String, so a non-String value throws ClassCastException. A missing
        // key gives null, and that entry is then left out of the payload.
        JSONObject payloadJSON = getPayload((String) userData.get("appVersion"),
                (String) userData.get("uniqueUserId"), (String) userData.get("uniqueAppId"),(String) userData.get("appId"));
        String payload = payloadJSON.toString();

        return signPayload(headers, payload);
    }

    @SneakyThrows
    private JSONObject getPayload(String appVersion, String uniqueUserId, String uniqueAppId,String appId) {
        JSONObject payload = new JSONObject();
        // JSONObject.put with a null value removes the key, so access_token, user_id and
        // api_server_url never appear in the output.
        payload.put("access_token",null);
        payload.put("app_version",appVersion);
        payload.put("unique_user_id",uniqueUserId);
        payload.put("user_id",null);
        payload.put("unique_app_id",uniqueAppId);
        payload.put("app_id",appId);
        payload.put("store_arbitration",true);
        payload.put("api_server_url",null);
        // The signing time in epoch milliseconds makes each call's payload and signature differ.
        payload.put("signed_at",System.currentTimeMillis());
        payload.put("key_version","v1");
        return payload;
    }

    @SneakyThrows
    private JSONObject getDefaultHeaders() {
        JSONObject headers = new JSONObject();
        headers.put("alg","ES256");
        headers.put("type","v3/mobile/auth");
        return headers;
    }

    private String signPayload(String headers, String payload) {
        String encodedHeaders = signatureGenerator.getEncodedString(headers);
        String encodedPayload = signatureGenerator.getEncodedString(payload);

        StringBuilder signedPayload = new StringBuilder();
        signedPayload.append(encodedHeaders);
        signedPayload.append(".");
        signedPayload.append(encodedPayload);

        byte[] signature = sign(signedPayload.toString());
        // ES256 uses 32-byte r and s values, so the result is 64 bytes.
        byte[] JOSESignature = JwsUtils.convertDERFormatToJOSEFormat(signature, 32);
        String signatureAsString = org.spongycastle.util.encoders.Base64.toBase64String(JOSESignature);

        signedPayload.append(".");
        signedPayload.append(signatureAsString);
        return signedPayload.toString();
    }

    @SneakyThrows
    private byte[] sign(String payload) {
        // addProvider changes nothing if a provider with the same name is already installed, so
        // repeated calls do not stack registrations.
        Security.addProvider(new BouncyCastleProvider());
        String PRIVATE_KEY = KeyConstants.getKey();
        Signature signature = Signature.getInstance("SHA256withECDSA", "SC");
        PrivateKey key = JwsUtils.readPrivateKey(PRIVATE_KEY);
        signature.initSign(key);
        signature.update(payload.getBytes());
        return signature.sign();
    }
}
