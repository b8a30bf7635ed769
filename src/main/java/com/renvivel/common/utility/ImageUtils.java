/*
 * Declares an empty final class with no fields or methods.
 */
package com.renvivel.common.utility;

public final class ImageUtils
{
}
