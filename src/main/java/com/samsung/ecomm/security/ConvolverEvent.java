/*
 * Merges two equal-length byte arrays, position by position, into a new array of the same length.
 */
package com.samsung.ecomm.security;

public final class ConvolverEvent {

    public static byte[] convolve(byte[] partA, byte[] partB) {
        // Null or mismatched inputs give null instead of an exception.
        if (partA == null || partB == null) return null;

        if (partA.length != partB.length)
            return null;

        byte[] r = new byte[partA.length];

        for (int i = 0; i < partA.length; ++i)
            r[i] = (byte)((partA[i] ^ 0b1101001) | (partB[i] & 0b10010110));

        return r;
    }
}
