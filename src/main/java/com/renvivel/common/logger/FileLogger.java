/*
 * Writes log lines for Log into one file per logger, named from the creation date, inside a given
 * directory. A calling thread only checks the level and captures pid, tid, elapsed time and date.
 * A single-thread scheduled executor then runs WriteTask, FlushTask and CloseWriterTask. These
 * share the lazily opened writer, the sequence counter and the pending close future. Tasks run one
 * at a time in the order they were queued. The constructor queues a CleanupTask before any write.
 */
package com.renvivel.common.logger;

import android.os.Process;
import android.os.SystemClock;

import com.renvivel.common.utility.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileLogger implements Log.Printer {

    // keep 2 days of logs.
    static final long KEEP_DURATION_MILLIS = TimeUnit.DAYS.toMillis(2);
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own formatter from these
     * ThreadLocals.
     */
    private static final ThreadLocal FILE_NAME_DATE_FORMAT = new FileNameFormatLocal();
    static final ThreadLocal TIME_FORMAT = new TimeFormatLocal();

    private int minLevel;
    final File logDir;
    final File logFile;
    private final String LOG_LINE_FORMAT = "%08d\t%10.9f\t[%05d-%05d] %s %s/%s:\t%s";
    private final long startTimeMillis;
    final ScheduledThreadPoolExecutor executor;
    final AtomicInteger sequence;
    BufferedWriter writer;
    ScheduledFuture cleanupFuture;

    private FileLogger(File logDir, File logFile) {
        // The minimum starts at Android priority 6, so only E-level lines reach the file until
        // setLevel lowers it.
        this.minLevel = 6;
        // This is a monotonic clock, so the elapsed seconds written to each line count from this
        // logger's creation and do not jump when the wall clock changes.
        this.startTimeMillis = SystemClock.elapsedRealtime();
        this.sequence = new AtomicInteger(0);
        this.writer = null;
        this.cleanupFuture = null;

        if (logDir == null || logFile == null) {
            throw new NullPointerException();
        }

        this.logDir = logDir;
        this.logFile = logFile;

        // With one thread, writes never interleave and keep their order. With DiscardPolicy, tasks
        // submitted after shutdown are dropped silently instead of throwing
        // RejectedExecutionException.
        this.executor = new ScheduledThreadPoolExecutor(
            // single thread
            1,
            new LoggerThreadFactory(this),
            // discard rejected tasks
            new ThreadPoolExecutor.DiscardPolicy());
        this.executor.execute(new CleanupTask(this));
    }

    public static FileLogger create(File logDir) {
        final SimpleDateFormat dateFormat = (SimpleDateFormat) FILE_NAME_DATE_FORMAT.get();
        final String fileName = dateFormat.format(new Date()) + "_sdk.txt";
        return new FileLogger(logDir, new File(logDir, fileName));

    }

    private void log(Level level, String tag, String msg) {
        if (logDir == null) {
            // not enabled.
            return;
        }
        // Filtering compares androidPriority, not threshold. For example, with minLevel 4 a D line
        // (3) is dropped and a W line (5) is queued.
        if (level.androidPriority >= minLevel) {
            // copy fields from current thread.
            final int pid = Process.myPid();
            final int tid = Process.myTid();
            final long timePassed = SystemClock.elapsedRealtime() - startTimeMillis;
            final Date date = new Date();
            executor.execute(new WriteTask(this, timePassed, pid, tid, date, level, tag, msg));
        }
    }

    final void closeWriter() {
        if (writer != null) {
            // Flush and close fail separately, so close still runs after a failed flush. Clearing
            // writer makes the next WriteTask reopen the file.
            try {
                writer.flush();
            } catch (IOException ignore) {
            }
            try {
                writer.close();
            } catch (IOException ignore) {
            }
            writer = null;
        }
    }

    @Override
    public int println(int priority, String tag, String msg) {
        // Any priority outside 2 to 7 is written as V.
        this.log(Level.fromAndroidPriority(priority), tag, msg);
        return 0;
    }

    @Override
    public int printError(String tag, String msg, Throwable tr) {
        // Only the message is written; tr is not written to the file.
        this.log(Level.E, tag, msg);
        return 0;
    }

    public final void flushAsync() {
        // The flush task is queued behind any pending writes, so it runs after them.
        executor.execute(new FlushTask(this));
    }

    public final void setLevel(int level) {
        minLevel = level;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            closeWriter();
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
        } finally {
            super.finalize();
        }
    }

    // the names are written into each log line.
    enum Level {
        S(0, 2),
        V(1, 2),
        D(-2, 3), // smaller than verbose.
        I(2, 4),
        W(3, 5),
        E(4, 6),
        N(-99, 0), // always discarded.
        ;

        private final int threshold;
        private final int androidPriority;

        Level(int threshold, int androidPriority) {
            this.threshold = threshold;
            this.androidPriority = androidPriority;
        }

        @SuppressWarnings("fallthrough")
        static Level fromAndroidPriority(int priority) {
            // For example, 7 (assert) becomes E and is filtered like an error, while 0, 1 or 8
            // fall through to V.
            switch (priority) {
                case 2:
                    return V;
                case 3:
                    return D;
                case 4:
                    return I;
                case 5:
                    return W;
                case 6:
                case 7: // treat it as error
                    return E;
                default:
                    return V;
            }
        }
    }
}
