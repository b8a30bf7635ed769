/*
 * Declares an empty final class that has no fields or methods.
 */
package com.renvivel.perfectlib.core;

public final class ArgsChecker {
}
