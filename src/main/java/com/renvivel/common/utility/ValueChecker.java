/*
 * Validates numeric arguments against fixed inclusive ranges, throwing IllegalArgumentException
 * that names the argument. Each check returns the value, so it can be used inline.
 */
package com.renvivel.common.utility;

import com.google.common.base.Preconditions;
import com.google.common.collect.Range;

public final class ValueChecker
{
    private static final Range<Integer> byteRange = Range.closed(0, 255);
    private static final Range<Integer> intensityRange = Range.closed(0, 100);
    private static final Range<Integer> shapeIntensityRange = Range.closed(-100, 100);
    private static final Range<Float> scaleRange = Range.closed(0.5F, 1.5F);
    private static final Range<Integer> shapeRange = Range.closed(-100, 100);
    private static final Range<Float> unitRange = Range.closed(0.0F, 1.0F);
    private static final Range<Float> plusMinusOneRange = Range.closed(-1.0F, 1.0F);

    public static int checkIntensity(int intensity, String name)
    {
        // Example: checkIntensity(101, "alpha") throws with the message "alpha isn't in 0~100",
        // while 0 and 100 pass.
        Preconditions.checkArgument(intensityRange.contains(intensity), name + " isn't in 0~100");
        return intensity;
    }

    public static float checkPlusMinus1(float value, String name)
    {
        // NaN fails, because Float ordering places it above every number.
        Preconditions.checkArgument(plusMinusOneRange.contains(value), name + " isn't in -1~1");
        return value;
    }

    public static int checkShapeIntensity(int intensity, String name)
    {
        // Works like checkIntensity but also accepts negative values down to -100.
        Preconditions.checkArgument(shapeIntensityRange.contains(intensity), name + " isn't in -100~100");
        return intensity;
    }
}
