/*
 * Decrypts and encrypts text with AES in GCM mode, and both directions share one Base64 layout: a
 * 16-byte prefix, a 12-byte IV, then the ciphertext with its 128-bit tag. Encryption fills the
 * prefix and IV with random bytes. Decryption reads the prefix and discards it, reads the IV, and
 * passes the rest to the cipher. One decrypt method throws checked exceptions, and the other
 * returns the exception text in place of plaintext.
 */
package com.samsung.ecomm.security;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RSAUtil {
    public static String getAESDecryptedString(String input, String key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The key string's bytes in the platform default charset become the raw AES key, so there
        // must be 16, 24 or 32 of them.
        byte[] keyBytes = key.getBytes();

        byte[] decoded = android.util.Base64.decode(input.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT);

        ByteBuffer bb = ByteBuffer.wrap(decoded);
        final int modulusLength = 16;
        byte[] modulus = new byte[modulusLength];
        // The prefix is read only to move the buffer past it. Decoded input shorter than 28 bytes
        // fails here with a BufferUnderflowException.
        bb.get(modulus);

        final int ivSize = 12;
        byte[] iv = new byte[ivSize];
        bb.get(iv);

        byte[] ciphertext = new byte[bb.remaining()];
        bb.get(ciphertext);

        final Cipher decrypter = Cipher.getInstance("AES/GCM/NoPadding");
        final Key aesKey = new SecretKeySpec(keyBytes, "AES");
        // The remaining bytes end with the 16-byte tag. doFinal checks it and throws
        // AEADBadTagException, a BadPaddingException, if the key, IV or data do not match.
        final GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
        decrypter.init(Cipher.DECRYPT_MODE, aesKey, gcmSpec);
        return new String(decrypter.doFinal(ciphertext), StandardCharsets.UTF_8);
    }

    public static String getAesGcmNoPaddingDecrypted(String input, byte[] key) {
        try {
            byte[] decoded = android.util.Base64.decode(input.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.DEFAULT);

            ByteBuffer bb = ByteBuffer.wrap(decoded);
            int modulusLength = 16;
            byte[] modulus = new byte[modulusLength];
            bb.get(modulus);

            int ivSize = 12;
            byte[] iv = new byte[ivSize];
            bb.get(iv);

            byte[] ciphertext = new byte[bb.remaining()];
            bb.get(ciphertext);

            Cipher decrypter = Cipher.getInstance("AES/GCM/NoPadding");
            Key aesKey = new SecretKeySpec(key, "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            decrypter.init(Cipher.DECRYPT_MODE, aesKey, gcmSpec);
            return new String(decrypter.doFinal(ciphertext), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, including a tag mismatch, the caller gets the exception's toString()
            // text in place of plaintext, so the content must be checked to tell the two apart.
            return e.toString();
        }
    }

    public static String getAesGcmNoPaddingEncrypted(String input, byte[] key) {
        String result = "error";
        try {
            Cipher expectedCipher = Cipher.getInstance("AES/GCM/NoPadding");

            int keySize = key.length * 8;

            SecureRandom random = new SecureRandom();

            int ivSize = 12;
            byte[] Iv = new byte[ivSize];
            random.nextBytes(Iv);

            byte[] modulus = new byte[16];
            random.nextBytes(modulus);

            // Only a 32-byte key produces output; any other length returns "error". A 5-byte input
            // gives 16 + 12 + 5 + 16 tag = 49 bytes before Base64.
            if (keySize == 256) {
                Key aesKey = new SecretKeySpec(key, "AES");
                GCMParameterSpec gcmSpec = new GCMParameterSpec(128, Iv);
                expectedCipher.init(Cipher.ENCRYPT_MODE, aesKey, gcmSpec);

                byte[] encrypt = expectedCipher.doFinal(input.getBytes());

                byte[] encryptedBytes = new byte[modulus.length + Iv.length + encrypt.length];
                System.arraycopy(modulus, 0, encryptedBytes, 0, modulus.length);
                System.arraycopy(Iv, 0, encryptedBytes, modulus.length, Iv.length);
                System.arraycopy(encrypt, 0, encryptedBytes, modulus.length + Iv.length, encrypt.length);

                // DEFAULT adds line breaks to long output, and the decoders also use DEFAULT,
                // which accepts them.
                result = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.DEFAULT);
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
