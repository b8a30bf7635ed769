package com.renvivel.common.io;

import android.text.TextUtils;

import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public final class IO {

    /**
     * close a {@link Closeable}, catch any exceptions and log it if any
     *
     * @param closeable closeable object
     * @return returns {@code true} if no exceptions is thrown, else {@code false}
     */
    public static boolean closeNoThrow(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable t) {
            // Close failures are logged and reported through the return value, never thrown; a
            // null closeable counts as success.
            Log.e("IO", "closeNoThrow", t);
            return false;
        }

        return true;
    }

    /**
     * close iterable closeable objects
     *
     * @param closeables the iterable objects for closing
     * @return {@code true} if all were closed without exceptions, else {@code false}
     */
    public static boolean closeNoThrow(Iterable<Closeable> closeables) {
        boolean noException = true;
        for (Closeable closeable : closeables) {
            boolean closed = closeNoThrow(closeable);
            // The close runs before the &&, so every closeable is closed even after an earlier one
            // failed.
            noException = noException && closed;
        }
        return noException;
    }

    /**
     * Close multiple {@link Closeable} objects.
     *
     * @param closeables closeable objects
     * @return returns {@code true} if no exceptions is thrown, else {@code false}
     */
    public static boolean closeNoThrow(Closeable... closeables) {
        return closeNoThrow(Arrays.asList(closeables));
    }

    private static final int COPY_BUFFER_SIZE = 8 * 1024;

    /**
     * copy data from one stream to another stream; failures are rethrown unchecked.
     *
     * @param in           input stream
     * @param out          output stream
     * @param closeStreams should close streams after finishing or not.
     * @return always true.
     */
    public static boolean copyStream(InputStream in, OutputStream out, boolean closeStreams) {
        try {
            final byte[] buffer = new byte[COPY_BUFFER_SIZE];
            int count;
            // read returns -1 only at end of stream, so a 0-byte read keeps looping.
            while ((count = in.read(buffer, 0, COPY_BUFFER_SIZE)) >= 0) {
                out.write(buffer, 0, count);
            }
        } catch (Throwable t) {
            // Checked IOExceptions are rethrown unchecked, which is why a normal return is always
            // true.
            throw Unchecked.of(t);
        } finally {
            // should ensure always close stream no matter what, or we will leak file descriptors.
            if (closeStreams) {
                // Also runs when copying fails; close errors are only logged, so they never
                // replace the copy exception.
                closeNoThrow(in, out);
            }
        }
        return true;
    }

    public static String makeDirPrefix(String path) {
        // Null and "" give "" rather than "/", so the result can be prepended to a relative path;
        // "a" becomes "a/" and "a/" stays as it is.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.endsWith("/")) {
            return path;
        }
        return path + "/";
    }

    /**
     * buffer holders.
     */
    static final class CopyBuffer {
        private static final byte[] BUFFER = new byte[COPY_BUFFER_SIZE / 2];
    }
}
