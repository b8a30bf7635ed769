/*
 * Turns captured pictures into frames for FrameProcessingThread. newFrame wraps raw bytes with
 * their size, and getNV21 converts an ARGB bitmap into a full-resolution luma plane followed by
 * interleaved chroma pairs sampled on alternate pixels and rows.
 */
package com.renvivel.perfectlib.makeupcam.utility;

import android.graphics.Bitmap;

import com.renvivel.perfectlib.core.FrameProcessingThread;

public final class CameraUtils {

    public static class PictureTaken {
        /**
         * The frame it builds has no listener and a timestamp of -1.
         */
        public static FrameProcessingThread.Frame newFrame(byte[] data, int width, int height) {
            FrameProcessingThread.Frame frame = new FrameProcessingThread.Frame();
            frame.data = data;
            frame.width = width;
            frame.height = height;
            frame.listener = null;
            frame.timestamp = -1L;
            return frame;
        }

        public static byte[] getNV21(Bitmap input, boolean recycle) {
            int width = input.getWidth();
            int height = input.getHeight();
            int[] argbArr = new int[width * height];
            input.getPixels(argbArr, 0, width, 0, 0, width, height);
            // Luma takes width*height bytes and chroma takes two bytes per 2x2 block, rounding odd
            // sizes up; a 4x2 image needs 8 + 2*1*2 = 12 bytes, with chroma starting at index 8.
            byte[] yuv = new byte[width * height + ((width + 1) / 2) * ((height + 1) / 2) * 2];
            int y, u, v, yIndex = 0, uvIndex = width * height;
            double r, g, b;
            for (int j = 0, argIndex = 0; j < height; ++j) {
                for (int i = 0; i < width; ++i, ++argIndex) {
                    r = ((argbArr[argIndex] >> 16) & 0xff);
                    g = ((argbArr[argIndex] >> 8) & 0xff);
                    b = (argbArr[argIndex] & 0xff);
                    // Each value is truncated toward zero and then clamped to 0..255 below; pure
                    // white gives y = (int)(0.9999*255) = 254 and 128 for both chroma values.
                    y = (int) (0.2999 * r + 0.5870 * g + 0.1140 * b);
                    v = (int) (-0.1690 * r - 0.3310 * g + 0.5 * b + 128);
                    u = (int) (0.5 * r - 0.4190 * g - 0.0810 * b + 128);
                    yuv[yIndex++] = (byte) (y < 0 ? 0 : y > 255 ? 255 : y);
                    // Only pixels on even rows whose running pixel index is even add a chroma
                    // pair, and the u value is written before the v value.
                    if (j % 2 == 0 && argIndex % 2 == 0) {
                        yuv[uvIndex++] = (byte) (u < 0 ? 0 : u > 255 ? 255 : u);
                        yuv[uvIndex++] = (byte) (v < 0 ? 0 : v > 255 ? 255 : v);
                    }
                }
            }
            // Recycling frees the bitmap's pixels, so when recycle is true the caller must not use
            // input afterwards.
            if (recycle) {
                input.recycle();
            }
            return yuv;
        }
    }

}
