/*
 * Converts a DER-encoded ECDSA signature to the fixed-length r||s form used by JWS, and reads a
 * private key from PEM text.
 */
package com.samsung.ecomm.signature;

import java.io.IOException;
import java.io.StringReader;
import java.security.KeyPair;
import java.security.PrivateKey;

import lombok.SneakyThrows;

import org.spongycastle.openssl.PEMKeyPair;
import org.spongycastle.openssl.PEMParser;
import org.spongycastle.openssl.jcajce.JcaPEMKeyConverter;

public class JwsUtils {
    @SneakyThrows
    public static byte[] convertDERFormatToJOSEFormat(byte[] derSignature,
                                                      int outputLength) {
        if (derSignature == null) {
            throw new Exception("signature cannot be null");
        }
        // Check signature length
        if (derSignature[0] != 48 || derSignature.length == outputLength * 2) {
            throw new Exception("Invalid DER signature format.");
        }
        // r goes in the first half of the output and s in the second, each right-aligned with
        // leading zeros.
        byte[] joseSignature = new byte[2 * outputLength];
        int offset;
        // -127 is 0x81, the long-form marker for a one-byte length, which moves the length field
        // one byte later.
        if (derSignature[1] == -127) {
            offset = 2;
        } else {
            offset = 1;
        }
        byte encodedLength = derSignature[offset++];
        // The declared length must match the bytes that follow. For a 70-byte input starting 30
        // 44, 0x44 = 68 = 70 - 2.
        if ((255 & encodedLength) != derSignature.length - offset) {
            throw new Exception("Invalid DER signature format.");
        }
        // Skips r's INTEGER tag.
        offset++;
        int length = derSignature[offset++];
        if (length > outputLength + 1) {
            throw new Exception("Invalid DER signature format.");
        }
        // A 33-byte r with a leading zero gives padding -1, so one source byte is skipped. A
        // 31-byte r gives padding 1, so the copy starts one byte in and leaves a zero in front.
        int padding = outputLength - length;
        System.arraycopy(derSignature, offset + Math.max(-padding, 0),
                joseSignature, Math.max(padding, 0), length + Math.min(padding, 0));
        offset += length;
        // Skips s's INTEGER tag. In the 70-byte example, s's length is at index 37, and its 32
        // bytes are copied from index 38 into output bytes 32 to 63.
        offset++;
        int innerLength = derSignature[offset++];
        if (innerLength > outputLength + 1) {
            throw new Exception("Invalid DER signature format.");
        }
        padding = outputLength - innerLength;
        System.arraycopy(derSignature, offset + Math.max(-padding, 0),
                joseSignature, outputLength + Math.max(padding, 0), innerLength + Math.min(padding, 0));
        return joseSignature;
    }

    public static PrivateKey readPrivateKey(String pemKey) throws IOException {
        StringReader keyReader = new StringReader(pemKey);
        PEMParser parser = new PEMParser(keyReader);
        // The first PEM object must be a key pair; any other type fails this cast.
        PEMKeyPair pemKeyPair = (PEMKeyPair)parser.readObject();
        JcaPEMKeyConverter converter = new JcaPEMKeyConverter();
        KeyPair keyPair = converter.getKeyPair(pemKeyPair);
        return keyPair.getPrivate();
    }
}
