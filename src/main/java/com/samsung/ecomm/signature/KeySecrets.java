package com.samsung.ecomm.signature;

/**
 * Each field ending in A pairs with its B counterpart for ConvolverEvent.convolve, so both arrays
 * of a pair must keep equal length.
 */
public class KeySecrets {
    public static final byte[] sA = new byte[]{ /* key material placeholder */ };
    public static final byte[] sB = new byte[]{ /* key material placeholder */ };

    public static final byte[] samsungAccountUtilsCkA = new byte[]{ /* key material placeholder */ };
    public static final byte[] samsungAccountUtilsCkB = new byte[]{ /* key material placeholder */ };

    public static final byte[] samsungAccountUtilsSA = new byte[]{ /* key material placeholder */ };

    public static final byte[] samsungAccountUtilsSB = new byte[]{ /* key material placeholder */ };

    public static final byte[] samsungAccountUtilsKeyA = new byte[]{ /* key material placeholder */ };
    public static final byte[] samsungAccountUtilsKeyB = new byte[]{ /* key material placeholder */ };

    public static final byte[] samsungAccountUtilsSecretA = new byte[]{ /* key material placeholder */ };

    public static final byte[] samsungAccountUtilsSecretB = new byte[]{ /* key material placeholder */ };
}
