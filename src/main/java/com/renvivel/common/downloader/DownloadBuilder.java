package com.renvivel.common.downloader;

import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.net.URI;
import java.util.Objects;

/**
 * This is a builder to config a {@link DownloadRequest}
 */
public final class DownloadBuilder {
    /**
     * Fields are package-private so DownloadRequest can read them when it is built.
     */
    final DownloadManager manager;
    URI uri;
    File file;
    Object tag;
    int retries = 0;
    Priority priority = Priority.FOREGROUND;
    /**
     * Stays null unless setPartStartListener is called.
     */
    SettableFuture partStartListener;
    int threadPriority = Integer.MAX_VALUE;

    DownloadBuilder(DownloadManager manager) {
        this.manager = manager;
    }

    /**
     * Set retry times. Default value will be 0.
     *
     * @param retries retry times
     * @return itself
     */
    public final DownloadBuilder setRetries(int retries) {
        // Stored as given; negative values are not rejected here.
        this.retries = retries;
        return this;
    }

    /**
     * Set priority, default value is {@link Priority#FOREGROUND}
     *
     * @param priority The new priority value
     * @return itself
     */
    public final DownloadBuilder setPriority(final Priority priority) {
        this.priority = Objects.requireNonNull(priority, "priority == null");
        return this;
    }

    /**
     * Set the listener when download part start
     *
     * @param onPartStart the future to notify, must not be null
     * @return itself
     */
    public final DownloadBuilder setPartStartListener(final SettableFuture onPartStart) {
        this.partStartListener = Objects.requireNonNull(onPartStart, "onPartStart == null");
        return this;
    }

    /**
     * Set the Android priority of the threads that run this download; by default they keep theirs.
     *
     * @param threadPriority an android.os.Process thread priority
     * @return itself
     */
    public final DownloadBuilder setThreadPriority(int threadPriority) {
        this.threadPriority = threadPriority;
        return this;
    }

    /**
     * Tag for this task. This can be a generic object.
     *
     * @param tag the tag object
     * @return itself
     */
    public final DownloadBuilder setTag(final Object tag) {
        // null is accepted.
        this.tag = tag;
        return this;
    }

    /**
     * Set download URI and save file
     *
     * @param uri the download URI
     * @param file the file to save to
     * @return itself
     */
    public final DownloadBuilder setUriAndFile(final URI uri, final File file) {
        // Neither argument is checked for null here.
        this.uri = uri;
        this.file = file;
        return this;
    }

    /**
     * Each call creates a new request from the builder's current fields.
     */
    public final DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
