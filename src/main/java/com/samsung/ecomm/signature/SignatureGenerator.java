/*
 * Lazily creates one shared SignatureGenerator and uses it to Base64-encode signature strings;
 * getINSTANCE is synchronized, so concurrent first calls through it do not create two instances.
 */
package com.samsung.ecomm.signature;

import java.nio.charset.StandardCharsets;

import org.spongycastle.util.encoders.Base64;

public class SignatureGenerator
{
    public static SignatureGenerator INSTANCE = null;

    private SignatureGenerator(){}

    public static synchronized SignatureGenerator getINSTANCE()
    {
        if(INSTANCE == null)
        {
            INSTANCE = new SignatureGenerator();
        }

        return INSTANCE;
    }

    /**
     * Returns null for null input; otherwise Base64 of the UTF-8 bytes, e.g. "abc" becomes "YWJj".
     */
    public String getEncodedString(String signature) {

        if(signature == null){
            return null;}

        //return base64 encoded string
        return Base64.toBase64String(signature.getBytes(StandardCharsets.UTF_8));
    }
}
