/*
 * Null-safe equality: two nulls are equal, and a null never equals a non-null.
 */
package com.samsung.ecomm.security;

public class Objects {
    public static boolean equal(Object obj1, Object obj2) {
        return (obj1 == obj2) || (obj1 != null && obj1.equals(obj2));
    }
}
