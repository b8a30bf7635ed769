/*
 * Runs on the FileLogger executor thread and appends one formatted line to the log file. It opens
 * the writer lazily after making sure the directory exists. Each write reschedules a
 * CloseWriterTask two seconds out. The line holds the sequence number, elapsed seconds, pid, tid,
 * formatted time, level name, tag and message.
 */
package com.renvivel.common.logger;

import com.renvivel.common.utility.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

final class WriteTask implements Runnable {

    private FileLogger owner;
    private long timeMillis;
    private long pid;
    private long tid;
    private Date date;
    private FileLogger.Level level;
    private String tag;
    private String message;

    WriteTask(FileLogger owner, long timeMillis, long pid, long tid, Date date, FileLogger.Level level, String tag, String message) {
        this.owner = owner;
        this.timeMillis = timeMillis;
        this.pid = pid;
        this.tid = tid;
        this.date = date;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void run() {
        if (owner.writer == null) {
            final File dir = owner.logDir;
            dir.getClass();
            // make sure it exist.
            if (dir.exists()) {
                // If a plain file sits at the directory's path, it is deleted and a directory is
                // created in its place.
                if (!dir.isDirectory()) {
                    dir.delete();
                    dir.mkdirs();
                }
            } else {
                dir.mkdirs();
            }
            try {
                // The file is opened in append mode once the sequence is above 0, so reopening
                // after an idle close continues the same file. Only the first open, at sequence 0,
                // truncates it.
                owner.writer = new BufferedWriter(new FileWriter(owner.logFile, owner.sequence.get() > 0), 16 * 1024);
            } catch (IOException ioe) {
                Log.w("FileLogger", "Cannot create log writer", ioe);
            }
        }
        if (owner.cleanupFuture != null) {
            owner.cleanupFuture.cancel(false);
        }
        // For example, writes at 0 s and 1.5 s leave only the close scheduled for 3.5 s, so the
        // file closes after two seconds without writes.
        owner.cleanupFuture = owner.executor.schedule(new CloseWriterTask(owner), 2, TimeUnit.SECONDS);
        try {
            // For example, the 42nd line with timeMillis 1500 starts "00000042", a tab, then
            // 1.500000000 in a field at least 10 wide.
            owner.writer.write(String.format(
                Locale.US,
                "%08d\t%10.9f\t[%05d-%05d] %s %s/%s:\t%s",
                owner.sequence.incrementAndGet(),
                (timeMillis / 1000.0f),
                pid,
                tid,
                ((SimpleDateFormat) FileLogger.TIME_FORMAT.get()).format(date),
                level,
                tag,
                message));
            // A line separator is added only when the message does not already end with a line
            // break.
            if (!message.endsWith("\n") && !message.endsWith("\r")) {
                owner.writer.newLine();
            }
        } catch (IOException ioe) {
            Log.w("FileLogger", "Cannot log message", ioe);
        }
    }
}
