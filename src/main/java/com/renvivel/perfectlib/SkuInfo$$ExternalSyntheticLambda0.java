/*
 * Guava Function that maps a YMKPrimitiveData.MakeupColor to its color field.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.google.common.base.Function;

import java.util.Objects;

public final class SkuInfo$$ExternalSyntheticLambda0 implements Function {
    @Override
    public final Object apply(Object obj) {
        // Any other input type throws ClassCastException, and a null input throws
        // NullPointerException at requireNonNull.
        YMKPrimitiveData.MakeupColor makeupColor = (YMKPrimitiveData.MakeupColor) obj;
        SkuInfo skuInfo = SkuInfo.NULL;
        Objects.requireNonNull(makeupColor);
        return makeupColor.color;
    }
}
