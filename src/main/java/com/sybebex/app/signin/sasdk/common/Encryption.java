/*
 * Builds the encrypted svcParam value for a sign-in URL. A 128-bit AES key comes from one block of
 * PBKDF2-HMAC-SHA256 over the Base64 SHA-256 hash of the entry-point chkDoNum and a random salt.
 * The Gson JSON of the service parameters is AES-CBC encrypted under that key, and the key itself
 * is RSA-encrypted with the entry-point public key. MetaManager must already hold the entry-point
 * response, since both the hash input and the public key come from it.
 */
package com.sybebex.app.signin.sasdk.common;

import android.util.Base64;

import com.google.gson.GsonBuilder;
import com.sybebex.app.signin.sasdk.server.SvcParamVO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.Buffer$$ExternalSyntheticBUOutline0;
import okio.Buffer$$ExternalSyntheticBUOutline1;

import org.apache.commons.codec.binary.Hex;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Strings;
import org.json.JSONException;
import org.json.JSONObject;

public final class Encryption {

    /**
     * The second argument is the iteration count as decimal text; a non-numeric value makes
     * parseInt throw NumberFormatException before any other work. Returns null when the count is
     * zero or the password cannot be encoded.
     */
    public static String encrypt(SvcParamVO svcParam, String str) throws NoSuchAlgorithmException, InvalidKeySpecException, IOException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, JSONException {
        int iterationCount = Integer.parseInt(str);
        MetaManager manager = MetaManager.InstanceHolder.INSTANCE;
        String chkDoNum = manager.mEntryPointResponseData.getChkDoNum();
        String pkiPublicKey = manager.mEntryPointResponseData.getPkiPublicKey();
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The entry point supplies the key as Base64 of an X.509 SubjectPublicKeyInfo structure,
        // which is the form X509EncodedKeySpec expects.
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(pkiPublicKey, Base64.NO_WRAP)));
        String json = new GsonBuilder().create().toJson(svcParam);
        String hashedChkDoNum = null;
        try {
            // The password is the Base64 text of a 32-byte digest, so it is always 44 characters
            // long.
            hashedChkDoNum = new String(Base64.encode(MessageDigest.getInstance("SHA-256").digest(chkDoNum.getBytes("UTF-8")), Base64.NO_WRAP));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            SDKLog.e("Encryption", "Exception occurred during hashData", e);
        }
        SecureRandom secureRandom = new SecureRandom();
        byte[] salt = new byte[16];
        // A fresh salt on each call means the same chkDoNum yields a different AES key every time;
        // the salt is not part of the output, so the receiver obtains the key only through the
        // RSA-encrypted field.
        secureRandom.nextBytes(salt);

        // PBKDF2 with HMAC-SHA256: derives one 32-byte block from the hashed chkDoNum and the salt
        char[] password = hashedChkDoNum.toCharArray();
        SHA256Digest digest = new SHA256Digest();
        HMac mac = new HMac(digest);
        // state holds the latest HMAC output and derivedKey the XOR of all outputs so far.
        byte[] state = new byte[32];
        byte[] passwordBytes;
        if (password != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                Strings.toUTF8ByteArray(password, stream);
            } catch (IOException e) {
                Buffer$$ExternalSyntheticBUOutline1.m("cannot encode string to byte array!");
                return null;
            }
            passwordBytes = stream.toByteArray();
        } else {
            passwordBytes = new byte[0];
        }
        byte[] counter = new byte[4];
        byte[] derivedKey = new byte[32];
        mac.init(new KeyParameter(passwordBytes));
        // Big-endian block index, becomes 1
        for (int j = 3; ++counter[j] == 0; j--) {}
        if (iterationCount != 0) {
            // First round: the MAC of the salt followed by the 4-byte block index, which also
            // seeds derivedKey.
            mac.update(salt, 0, 16);
            mac.update(counter, 0, 4);
            mac.doFinal(state, 0);
            System.arraycopy(state, 0, derivedKey, 0, 32);
            // Each further round MACs the previous output and XORs it in; with a count of 1000
            // this runs 999 more times.
            for (int j = 1; j < iterationCount; j++) {
                mac.update(state, 0, 32);
                mac.doFinal(state, 0);
                for (int k = 0; k != 32; k++) {
                    derivedKey[k] ^= state[k];
                }
            }
            // Only the first 16 of the 32 derived bytes are used, giving an AES-128 key.
            byte[] aesKey = new byte[16];
            System.arraycopy(derivedKey, 0, aesKey, 0, 16);
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // What gets RSA-encrypted is the 24-byte Base64 text of the key, not its 16 raw bytes,
            // so the receiver must Base64-decode after decrypting.
            byte[] encryptedKeyBytes = rsaCipher.doFinal(Base64.encode(aesKey, Base64.NO_WRAP));
            String encryptedKey = new String(Base64.encode(encryptedKeyBytes, Base64.NO_WRAP), "UTF-8");
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, 0, aesKey.length, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            aesCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            // PKCS5 padding rounds the plaintext up to the next multiple of 16; for example 40
            // bytes of JSON become 48, and exactly 48 become 64.
            byte[] encryptedJsonBytes = aesCipher.doFinal(json.getBytes());
            String encryptedJson = new String(Base64.encode(encryptedJsonBytes, Base64.NO_WRAP), "UTF-8");
            String ivHex = Hex.encodeHexString(iv);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("", chkDoNum);
            jsonObject.put("", encryptedJson);
            jsonObject.put("", encryptedKey);
            jsonObject.put("", ivHex);
            byte[] encode = Base64.encode(jsonObject.toString().getBytes(), Base64.NO_WRAP);
            // Base64 output can contain '+', '/' and '=', which would be misread in a query
            // string, so the text is URL-encoded before it is returned.
            return URLEncoder.encode(new String(encode, "UTF-8"), "UTF-8");
        }
        Buffer$$ExternalSyntheticBUOutline0.m("iteration count must be at least 1.");
        return null;
    }
}
