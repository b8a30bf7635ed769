package com.renvivel.common.logger;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the file logger's one thread: a low-priority daemon named after the log file.
 */
final class LoggerThreadFactory implements ThreadFactory {
    private final FileLogger owner;

    LoggerThreadFactory(FileLogger owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable command) {
        final Thread thread = new Thread(command, "FileLogger-" + owner.logFile.getName());
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
