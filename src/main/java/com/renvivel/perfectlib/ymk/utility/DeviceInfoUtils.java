/*
 * Declares nothing but one private static Object field named lock.
 */
package com.renvivel.perfectlib.ymk.utility;

public final class DeviceInfoUtils {
    private static final Object lock = new Object();
}
