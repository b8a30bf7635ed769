/*
 * Rebuilds PEM key text from two stored byte arrays through ConvolverEvent, using the default
 * charset.
 */
package com.samsung.ecomm.signature;

import com.samsung.ecomm.security.ConvolverEvent;

public class KeyConstants {
    public static String getKey(){
        return new String(ConvolverEvent.convolve(KeySecrets.sA,KeySecrets.sB));
    }
}
