/*
 * Downloads a URI, or one fixed-size block of it, into a file with HTTP GET, retrying up to
 * maxRetries extra times and recording timings and timeout values in a stats builder. A byte range
 * is set once through setPartRange before onExecute runs. onExecute then opens a connection, asks
 * for the range with a Range header, checks the response, seeks in the destination file and hands
 * the body to copyStream. copyStream writes the body and updates progress under a lock, keeping a
 * running byte count. A later attempt, or a ResumeTask that copies this count, then requests only
 * the bytes not yet written. Socket timeouts are wrapped in DownloadException with a type that
 * picks the timeout list and the DownloadConfig callback.
 */
package com.renvivel.common.downloader;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.google.common.base.Preconditions;

import java.io.Closeable;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@Instrumented
class DownloadTask2 extends Task {
    /**
     * Start offset and size of this task's part, plus the bytes already written for it;
     * copiedBytes survives retry attempts so each new request resumes after them.
     */
    private volatile int startByte, length, copiedBytes;
    private volatile boolean ranged;
    private final byte[] buffer = new byte[8192];
    /**
     * copyStream ends with StopException once the running count passes this; it is also the
     * progress denominator when the server gives no content length.
     */
    private volatile int limit = Integer.MAX_VALUE;
    private volatile ByteRange range;
    private volatile int lastIndex = -1;

    /**
     * Guards the copiedBytes update and the progress calculation in copyStream so both see the
     * same count.
     */
    private final Object lock = new Object();
    private final TaskStats.StatsBuilder stats = new TaskStats.StatsBuilder();
    /**
     * 0 on a fresh task, 1 once a range is set, 2 once onExecute started without one; each move is
     * a compare-and-set from 0, so whichever comes first wins and a range set after execution
     * began is ignored.
     */
    private final AtomicInteger state = new AtomicInteger();
    private final int maxRetries;
    /**
     * Starts at the retries passed in and grows by one per attempt in onExecute, so a resumed task
     * keeps counting from its predecessor.
     */
    private final AtomicInteger attempts;

    DownloadTask2(TaskConfig config, int maxRetries) {
        this(config, 0, maxRetries);
    }

    DownloadTask2(TaskConfig config, int retries, int maxRetries) {
        super(config);
        this.maxRetries = maxRetries;
        attempts = new AtomicInteger(retries);
        // The stats count starts at the same value so it matches attempts.
        stats.downloadCount = retries;
    }

    /**
     * The new task carries over the earlier task's attempt count and gets no extra retries; the
     * part range and copied bytes are taken from the earlier task when the new one runs.
     */
    public static DownloadTask2 resume(Task from, TaskConfig config) {
        if (!(from instanceof DownloadTask2)) {
            throw new UnsupportedOperationException("from is not DownloadTask");
        }
        return new ResumeTask(config, from.getAttempts(), 0, (DownloadTask2) from);
    }

    private void setRange(int startByte, int length) {
        if (state.compareAndSet(0, 1)) {
            this.startByte = startByte;
            this.length = length;
            // A negative start or a zero length leaves the task unranged, so it downloads the
            // whole resource from byte 0.
            ranged = this.startByte >= 0 && this.length > 0;
        }
    }

    /**
     * The local count covers only this call and ends up in stats.bytesCopied, while the field
     * accumulates over all attempts; cancellation is checked before and after each write.
     */
    private void copyStream(InputStream in, DataOutput out, int contentLength) throws IOException {
        long copiedBytes = 0;

        System.nanoTime();
        int read = in.read(buffer);
        // The first read is counted before the loop and each later one at its end, so the -1
        // returned at end of stream is never added.
        if (read >= 0) {
            copiedBytes += read;
        }
        while (read >= 0) {
            checkCancelled();

            out.write(buffer, 0, read);
            synchronized (lock) {
                this.copiedBytes += read;
                if (this.copiedBytes > limit) {
                    setProgress(1);
                    throw new StopException();
                }
                // Progress is relative to the part length when ranged, otherwise to the content
                // length capped at limit, or to limit itself when the length is unknown (-1); for
                // example 250 bytes of a 1000-byte part gives 0.25.
                float f = (float) this.copiedBytes / (ranged ? length : (contentLength < 0 ? limit : Math.min(contentLength, limit)));
                setProgress(f);
            }

            checkCancelled();

            System.nanoTime();
            read = in.read(buffer);
            if (read >= 0) {
                copiedBytes += read;
            }
        }
        stats.bytesCopied = copiedBytes;
    }

    /**
     * A 206 Partial Content counts as range support, and a 200 only if the first Accept-Ranges
     * value is bytes, case ignored; any failure while reading the response counts as unsupported.
     */
    private static boolean isRangeSupported(HttpURLConnection uc) {
        try {
            final int respCode = uc.getResponseCode();
            final Map<String, List<String>> respHeaders = uc.getHeaderFields();

            if (respCode == HttpURLConnection.HTTP_PARTIAL) {
                return true;
            } else if (respCode == HttpURLConnection.HTTP_OK) {
                final boolean acceptRanges;
                {
                    final List<String> values = respHeaders.get("Accept-Ranges");
                    acceptRanges = values != null && !values.isEmpty()
                            && "bytes".equalsIgnoreCase(values.get(0));
                }
                if (acceptRanges) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * errorType 1 marks a connect timeout and 2 a read timeout; onExecute switches on it to record
     * the right statistics.
     */
    static final class DownloadException extends IOException {
        public final int errorType;

        DownloadException(String message, IOException e, int errorType) {
            super(message, e);
            this.errorType = errorType;
        }
    }

    /**
     * Every part but the last is one block long, and the last gets what remains. With a block size
     * of 1000, totalLength 2500 and 3 parts, parts 0 and 1 get 1000 bytes and part 2 gets 2500 -
     * 2*1000 = 500. A negative remainder means the part count is too large for the total and fails
     * the precondition.
     */
    private static int partLength(int index, int totalLength, int partCount) {
        if (index != partCount - 1) {
            return DownloadConfig.blockSize;
        }
        int length = totalLength - index * DownloadConfig.blockSize;
        Preconditions.checkArgument(length >= 0, "length can't be less than 0");
        return length;
    }

    @Override
    final int getAttempts() {
        return attempts.get();
    }

    /**
     * Parts start at index times the block size, so part 2 with blocks of 1000 starts at byte
     * 2000; the range object is stored even when setRange ignores the call because the state has
     * already moved.
     */
    final void setPartRange(int index, int totalLength, int partCount) {
        range = new ByteRange(index, totalLength, partCount);
        final int startByte = range.index * DownloadConfig.blockSize;
        final int length = partLength(range.index, range.totalLength, range.partCount);

        Log.d("DownloadTask", "setByteRange. index=" + index + ", start:" + startByte + ", length:" + length);
        setRange(startByte, length);
    }

    /**
     * Takes over the part range and any bytes an earlier task already wrote, so the first request
     * here starts where that task stopped.
     */
    final void copyFrom(DownloadTask2 from) {
        if (from.range != null) {
            setPartRange(from.range.index, from.range.totalLength, from.range.partCount);
        }
        if (from.copiedBytes > 0) {
            copiedBytes = from.copiedBytes;
        }
    }

    @Override
    final void onExecute(URI uri, File dest) {
        // Blocks any later setRange, then snapshots the range into stats.
        state.compareAndSet(0, 2);
        stats.ranged = ranged;
        stats.startByte = startByte;
        stats.length = length;

        // One first attempt plus maxRetries retries; a successful copy returns from inside the
        // loop.
        for (int i = 0; i < maxRetries + 1; ++i) {
            attempts.incrementAndGet();
            stats.downloadCount++;

            DownloadConfig config = DownloadConfig.instance;
            int connectTimeout = config.getConnectTimeout();
            int readTimeout = config.getReadTimeout();

            try {
                // Resumes after bytes written by earlier attempts; with startByte 4000, length
                // 1000 and 300 bytes copied, the header asks for bytes=4300-4999.
                int realStartByte = startByte + copiedBytes;
                if (copiedBytes > 0) {
                    Log.d("DownloadTask", "[Retry] copiedBytes:" + copiedBytes + ", realStartByte:" + realStartByte);
                }
                checkCancelled();

                // a timeout while copying counts as a read timeout, any earlier one as a connection timeout
                boolean copying = false;
                InputStream in = null;
                HttpURLConnection http = null;
                RandomAccessFile fout = null;
                try {
                    long t;

                    t = System.nanoTime();
                    final URL url;
                    try {
                        url = uri.toURL();
                    } catch (Exception e) {
                        Log.e("DownloadTask", "Convert URI to URL failed. URI=" + uri, e);
                        throw e;
                    }

                    // The connection is wrapped for instrumentation before use; timeouts are set
                    // only when the configured connect timeout is positive, otherwise the
                    // connection keeps its defaults.
                    http = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
                    http.setUseCaches(false);
                    http.setRequestMethod("GET");
                    http.setRequestProperty("User-Agent", "Mozilla/5.0");
                    if (connectTimeout > 0) {
                        http.setConnectTimeout(connectTimeout);
                        http.setReadTimeout(readTimeout);
                    }
                    if (ranged) {
                        http.setRequestProperty("Range", "bytes=" + realStartByte + "-" + (startByte + length - 1));
                    }
                    stats.connectMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t);

                    checkCancelled();

                    t = System.nanoTime();
                    boolean ranged = this.ranged;
                    int status = http.getResponseCode();
                    // Client and server errors become RuntimeExceptions, which the outer Throwable
                    // handler retries until the last attempt.
                    if (status >= 400 && status < 600) {
                        throw new RuntimeException("Response code=" + status + ", message=" + http.getResponseMessage());
                    }

                    // A ranged task refuses a plain 200 response, since the whole body would
                    // otherwise be written at the part's offset.
                    if (ranged && (status != HttpURLConnection.HTTP_PARTIAL || !isRangeSupported(http))) {
                        throw new UnsupportedOperationException("Server doesn't support byte range access. Response code=" + status);
                    }

                    stats.responseMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t);
                    // Reading the optional Setting header must not fail the download, so any error
                    // leaves null in the stats, as does a missing header.
                    String setting = null;
                    try {
                        setting = http.getHeaderField("Setting");
                    } catch (Exception e) {
                        // ignore
                    }
                    stats.serverSetting = setting;

                    checkCancelled();

                    t = System.nanoTime();
                    in = http.getInputStream();
                    stats.streamMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t);

                    t = System.nanoTime();
                    // This local shadows the part length field; it is the response's
                    // Content-Length, -1 when unknown, and only feeds the progress denominator.
                    int length = http.getContentLength();
                    stats.lengthMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t);

                    t = System.nanoTime();
                    // Mode rw creates the file if needed and keeps existing bytes, so only the
                    // region written here changes.
                    fout = new RandomAccessFile(dest, "rw");

                    // If server not support-ranged request, then need to start from the beginning of file
                    if (this.ranged) {
                        fout.seek(realStartByte);
                    } else {
                        // An unranged download always rewrites from offset 0, so earlier progress
                        // is discarded and the count restarts.
                        copiedBytes = 0;
                    }

                    stats.fileMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t);

                    checkCancelled();

                    t = System.nanoTime();
                    // From here on a socket timeout is classed as a read timeout.
                    copying = true;
                    try {
                        copyStream(in, fout, length);
                    } finally {
                        stats.copyMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t);
                    }

                    return;
                } catch (SocketTimeoutException e) {
                    if (!copying) {
                        throw new DownloadException("Connection timeout", e, 1);
                    }
                    throw new DownloadException("Read timeout", e, 2);
                } finally {
                    // Runs on every attempt, success or failure, so each retry opens a fresh
                    // connection and file handle.
                    IO.closeNoThrow(new Closeable[]{in, fout});
                    if (http != null) {
                        http.disconnect();
                    }
                }
            } catch (RetryableException e) {
                // These propagate at once, unwrapped, skipping the remaining attempts.
                throw sneakyThrow(e);
            } catch (DownloadException e) {
                // Timeouts are counted and reported to the shared DownloadConfig with the timeout
                // values used in this attempt, before deciding whether to retry.
                switch (e.errorType) {
                    case 1: // connect timeout
                        stats.errorCount++;
                        stats.connectTimeouts.add(connectTimeout);
                        DownloadConfig.instance.onConnectTimeout(connectTimeout);
                        break;
                    case 2: // read timeout
                        stats.errorCount++;
                        stats.readTimeouts.add(readTimeout);
                        DownloadConfig.instance.onReadTimeout(readTimeout);
                        break;
                }
                // On the last attempt the underlying SocketTimeoutException, not the wrapper, is
                // rethrown unchecked.
                if (i == maxRetries) {
                    throw Unchecked.of(e.getCause());
                }
            } catch (Throwable e) {
                Log.w("DownloadTask", "onExecuteImpl downloadCount count=" + stats.downloadCount, e);
                // Any other failure is logged and retried; on the last attempt it is rethrown as
                // it is.
                if (i == maxRetries) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    /**
     * Scalar values are copied; the timeout lists are unmodifiable views of the builder's lists,
     * so additions from later attempts still show through.
     */
    final TaskStats getStats() {
        return new TaskStats(stats);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so checked throwables pass without a throws
        // clause; the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Identifies one part by its index among partCount blocks of a resource totalLength bytes
     * long.
     */
    static final class ByteRange {
        final int totalLength;
        final int partCount;
        final int index;

        ByteRange(int index, int totalLength, int partCount) {
            this.index = index;
            this.totalLength = totalLength;
            this.partCount = partCount;
        }
    }

    /**
     * Read-only copy of one task's attempt count, per-phase timings in milliseconds, the range
     * used, the Setting header and the timeout values that failed.
     */
    static final class TaskStats {
        final int downloadCount;
        final long responseMillis;
        final long copyMillis;
        final String serverSetting;
        final long bytesCopied;
        final int errorCount;
        private long connectMillis, streamMillis, lengthMillis, fileMillis;
        private int startByte, length;
        private boolean ranged;
        final List connectTimeouts;
        final List readTimeouts;

        private TaskStats(StatsBuilder builder) {
            downloadCount = builder.downloadCount;
            connectMillis = builder.connectMillis;
            responseMillis = builder.responseMillis;
            streamMillis = builder.streamMillis;
            lengthMillis = builder.lengthMillis;
            fileMillis = builder.fileMillis;
            copyMillis = builder.copyMillis;
            startByte = builder.startByte;
            length = builder.length;
            ranged = builder.ranged;
            serverSetting = builder.serverSetting;
            bytesCopied = builder.bytesCopied;
            errorCount = builder.errorCount;
            connectTimeouts = Collections.unmodifiableList(builder.connectTimeouts);
            readTimeouts = Collections.unmodifiableList(builder.readTimeouts);
        }

        /**
         * Mutable accumulator written by onExecute and copyStream; serverSetting starts empty
         * until a response is read.
         */
        static final class StatsBuilder {
            private int downloadCount;
            private long connectMillis, responseMillis, streamMillis, lengthMillis, fileMillis;
            private long copyMillis;
            private int startByte, length;
            private boolean ranged;
            private String serverSetting = "";
            private long bytesCopied;
            private int errorCount;
            private final List connectTimeouts = new ArrayList();
            private final List readTimeouts = new ArrayList();
        }
    }
}
