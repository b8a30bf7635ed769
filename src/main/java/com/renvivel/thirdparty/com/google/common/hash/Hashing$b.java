package com.renvivel.thirdparty.com.google.common.hash;

/**
 * Holds a shared instance of the hash function.
 */
public final class Hashing$b {
    /**
     * Created once when this holder class is first initialized, then shared by every caller.
     */
    public static final i a = new i();
}
