/*
 * Holds a single shared constant, a maximum navigation depth.
 */
package com.samsung.ecomm.api.krypton.targeting;

public interface TargetingInfoAttributes {

    int MAX_NAVIGATION_DEPTH = 3;
}
