package com.renvivel.common.debug.opengl;

import android.opengl.GLES20;

/**
 * The GL state queries the library makes, in one place so that debugging can watch them.
 */
public final class GlStateQueries {
    private GlStateQueries() {
    }

    public static int checkFramebufferStatus(int target) {
        return GLES20.glCheckFramebufferStatus(target);
    }

    public static void getIntegerv(int pname, int[] params, int offset) {
        GLES20.glGetIntegerv(pname, params, offset);
    }
}
