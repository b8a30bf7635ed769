/*
 * Holds two shared decode option sets, one asking BitmapFactory for ARGB_8888 bitmaps and one for
 * single-channel ALPHA_8 bitmaps, each set up once in a static block.
 */
package com.renvivel.perfectlib.makeupcam.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BitmapUtils {

    public static final BitmapFactory.Options defaultOpt = new BitmapFactory.Options();

    static {
        defaultOpt.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    public static final BitmapFactory.Options alpha8Opt = new BitmapFactory.Options();

    static {
        alpha8Opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
    }
}
