/*
 * Builds a file download, starts it through a network task manager and returns a handle for it.
 * FileDownloader collects the settings; startDownload then creates a DownloadFileHandle and calls
 * start. start builds a DownloadTask, forwards its progress to the handle's callbacks, and
 * completes the handle's shared future from the manager's future. When an unzip target is set, the
 * handle's file and its result are that target instead of the download destination.
 */
package com.renvivel.common.network;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.guava.FluentFuture;
import com.google.common.base.Function;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.net.URI;
import java.util.Objects;

public final class DownloadTaskHelper
{
    /**
     * getProgress gives 0 until start has built the task, then the task's own fraction.
     */
    static final class DownloadFileHandle extends BaseDownloadHandle
    {

        /**
         * Set from the result once the chain reaches its second transform; null until then.
         */
        File outputFile;
        final File destination;
        final File unzipTarget;
        final DownloadTask.Key downloadKey;
        private final URI uri;
        private final int threadPriority;
        private final NetworkTaskManager.TaskPriority priority;
        private final DownloadStateMonitor monitor;
        /**
         * volatile because start writes it on the caller's thread while getProgress may be read
         * from others.
         */
        private volatile DownloadTask task;

        @Override
        public final double getProgress()
        {
            if (task != null)
                return task.getProgress();
            else
                return 0.0D;
        }

        public final void start(NetworkTaskManager networktaskmanager)
        {
            final SettableFuture fileFuture = getFuture();
            // The task writes to destination, not the unzip target.
            DownloadTask.Builder builder = (new DownloadTask.Builder(uri, destination)).setPriority(priority).setKey(downloadKey).setMonitor(monitor);
            if (threadPriority != 0x7fffffff)
                builder.setThreadPriority(threadPriority);
            task = builder.build();
            // Bridges task progress to the handle so toFuture and toSingle callbacks see it.
            task.addProgressCallback(new ProgressCallback() {

                @Override
                public final void onProgressChange(double d)
                {
                    DownloadFileHandle.this.publishProgress(d);
                }

            });
            // The handle's future follows the manager's future: the file result is swapped for the
            // unzip target when one is set, recorded in outputFile, then returned.
            fileFuture.setFuture(FluentFuture.from(networktaskmanager.downloadFuture(task))
                    .transform(new Function() {

                        @Override
                        public final Object apply(Object obj)
                        {
                            // Report the unzip target as the result when one is set
                            return unzipTarget != null ? unzipTarget : obj;
                        }

                    })
                    .transform(new Function() {

                        @Override
                        public final Object apply(Object obj)
                        {
                            outputFile = (File)obj;
                            return obj;
                        }

                    })
                    .addCallback(new FutureCallback() {

                        @Override
                        public final void onFailure(Throwable throwable)
                        {
                        }

                        @Override
                        public final void onSuccess(Object obj)
                        {
                            getFuture().set(obj);
                        }

                    }, CallingThread.ANY));
        }

        private DownloadFileHandle(FileDownloader downloadhelper)
        {
            // The handle's file is the unzip target when set, else the destination; with
            // setWithUnZip(dir), getFile() returns dir.
            super(downloadhelper.key, downloadhelper.unzipTarget != null ? downloadhelper.unzipTarget : downloadhelper.destination);
            // uri is required: startDownload without setURI throws NullPointerException here.
            uri = Objects.requireNonNull(downloadhelper.uri);
            // destination is only null-checked in setDestination; a missing one fails later in
            // start, where DownloadTask.Builder rejects a null file.
            destination = downloadhelper.destination;
            unzipTarget = downloadhelper.unzipTarget;
            threadPriority = downloadhelper.threadPriority;
            priority = downloadhelper.priority;
            downloadKey = downloadhelper.key;
            monitor = downloadhelper.monitor;
        }

    }

    public static final class FileDownloader
    {

        private URI uri;
        private File destination;
        private File unzipTarget;
        private int threadPriority;
        private NetworkTaskManager.TaskPriority priority;
        private com.renvivel.common.network.DownloadTask.Key key;
        private DownloadStateMonitor monitor;

        public final FileDownloader setDestination(File file)
        {
            destination = Objects.requireNonNull(file);
            return this;
        }

        public final FileDownloader setKey(com.renvivel.common.network.DownloadTask.Key key1)
        {
            key = Objects.requireNonNull(key1, "key can't be null");
            return this;
        }

        public final FileDownloader setMonitor(DownloadStateMonitor downloadstatemonitor)
        {
            monitor = downloadstatemonitor;
            return this;
        }

        public final FileDownloader setPriority(NetworkTaskManager.TaskPriority taskpriority)
        {
            priority = Objects.requireNonNull(taskpriority, "priority can't be null");
            return this;
        }

        public final FileDownloader setThreadPriority(int i)
        {
            threadPriority = i;
            return this;
        }

        public final FileDownloader setURI(URI uri1)
        {
            uri = Objects.requireNonNull(uri1);
            return this;
        }

        public final FileDownloader setWithUnZip(File file)
        {
            unzipTarget = Objects.requireNonNull(file);
            return this;
        }

        /**
         * Starts the download at once. Each call builds a new handle and task from the current
         * settings, so one FileDownloader can start several downloads.
         */
        public final DownloadHandle startDownload(NetworkTaskManager networktaskmanager)
        {
            DownloadFileHandle downloadfilehandle = new DownloadFileHandle(this);
            downloadfilehandle.start(networktaskmanager);
            return downloadfilehandle;
        }

        public FileDownloader()
        {
            // Integer.MAX_VALUE means no thread priority was set; start forwards any other value.
            threadPriority = 0x7fffffff;
            priority = NetworkTaskManager.TaskPriority.NORMAL;
            key = DownloadKey.NULL;
            monitor = DownloadStateMonitor.NOP;
        }
    }

}
