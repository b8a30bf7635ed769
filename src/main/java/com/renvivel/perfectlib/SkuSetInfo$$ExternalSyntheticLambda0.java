/*
 * Holds a helper that sends a Format built from a builder to a track output, and a function
 * unwrapping a Pair's second element.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.extractor.TrackOutput;

import io.reactivex.functions.Function;

import java.util.List;

public final /* synthetic */ class SkuSetInfo$$ExternalSyntheticLambda0 implements Function {
    public static void m(Format.Builder builder, TrackOutput output) {
        output.format(new Format(builder));
    }

    @Override
    public Object apply(Object input) {
        // A non-Pair input throws ClassCastException.
        return (List) ((Pair) input).second;
    }
}
