/*
 * Runs one file download as a prioritized task. The constructor configures a downloader request
 * from a builder, and doWork blocks on it, polling progress and pushing each value to registered
 * callbacks until the download completes. A PausedException or CancelledException thrown during a
 * run is reported to the state monitor and rethrown unchecked. After a pause, a later run restarts
 * the same request while keeping the first future. progress is volatile so other threads can read
 * it, and the callback list is guarded by the task's own lock.
 */
package com.renvivel.common.network;

import com.renvivel.common.downloader.DownloadBuilder;
import com.renvivel.common.downloader.DownloadRequest;
import com.renvivel.common.downloader.Priority;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.utility.Unchecked;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DownloadTask extends AbstractTask<File>
{
    public static final class Builder
    {

        private final File file;
        private final URI uri;
        private int threadPriority;
        private NetworkTaskManager.TaskPriority priority;
        private Key key;
        private DownloadStateMonitor monitor;

        public final DownloadTask build()
        {
            return new DownloadTask(this);
        }

        public final Builder setKey(Key key1)
        {
            key = Objects.requireNonNull(key1, "key can't be null");
            return this;
        }

        public final Builder setMonitor(DownloadStateMonitor downloadstatemonitor)
        {
            monitor = downloadstatemonitor;
            return this;
        }

        public final Builder setPriority(NetworkTaskManager.TaskPriority taskpriority)
        {
            priority = Objects.requireNonNull(taskpriority, "priority can't be null");
            return this;
        }

        public final Builder setThreadPriority(int i)
        {
            threadPriority = i;
            return this;
        }

        public Builder(URI uri1, File file1)
        {
            // Integer.MAX_VALUE marks that no thread priority was given; only another value is
            // forwarded to the downloader.
            threadPriority = 0x7fffffff;
            priority = NetworkTaskManager.TaskPriority.NORMAL;
            key = DownloadKey.NULL;
            monitor = DownloadStateMonitor.NOP;
            uri = Objects.requireNonNull(uri1, "uri can't be null");
            file = Objects.requireNonNull(file1, "file can't be null");
        }
    }

    /**
     * Forces each concrete key to define its own equality.
     */
    public static abstract class Key
    {

        @Override
        public abstract boolean equals(Object obj);

        public Key()
        {
        }
    }


    private final File file;
    private final DownloadRequest downloader;
    final DownloadStateMonitor monitor;
    /**
     * Written on the worker thread when a run is paused.
     */
    private volatile Collection savedCallbacks;
    /**
     * Guarded by synchronized(this) in addProgressCallback and snapshotCallbacks.
     */
    private final List progressCallbacks = new ArrayList();
    /**
     * Assigned only by the first run; volatile so a later run on another thread sees it.
     */
    private volatile ListenableFuture future;
    private final Key key;
    /**
     * Written by the worker and read by getProgress from any thread; 1.0 means the download is
     * finished.
     */
    private volatile double progress;

    private DownloadTask(Builder builder)
    {
        super(builder.priority);
        file = builder.file;
        key = builder.key;
        // Every download task is requested at background priority regardless of the builder.
        DownloadBuilder downloadbuilder = DownloaderHolder.getDownloader().setPartStartListener((SettableFuture) getFuture()).setPriority(Priority.BACKGROUND).setUriAndFile(builder.uri, builder.file);
        // Same sentinel rule as in the Builder: Integer.MAX_VALUE leaves the downloader's thread
        // priority unchanged.
        if (builder.threadPriority != 0x7fffffff)
            downloadbuilder.setThreadPriority(builder.threadPriority);
        SettableFuture settablefuture = SettableFuture.create();
        // Success of this future triggers monitor.onDownloadStart; failure is ignored.
        MoreFutures.addCallback(settablefuture, new FutureCallback() {

            @Override
            public void onSuccess(Object result)
            {
                // the downloader sets this future when the first part starts
                monitor.onDownloadStart();
            }

            @Override
            public void onFailure(Throwable throwable)
            {
            }

        });
        downloadbuilder.setPartStartListener(settablefuture);
        downloader = downloadbuilder.build();
        monitor = builder.monitor;
        // Called once per task, when it is built.
        monitor.onUIClick();
    }


    private File runDownload()
    {
        try
        {
            // Checked before start, so on a first run that stops here future is still null.
            checkState();
            // The first run starts the downloader. A later run reuses the existing future and
            // starts the download again, which resumes the tasks saved at pause that were stopped.
            if (future == null)
                future = downloader.start();
            else
            {
                downloader.start();
            }
            progress = downloader.getProgress();
            // Exact comparison: pollProgress returns 1.0 once the future finishes, so the loop
            // ends then even if the downloader's own figure never reaches exactly 1.0.
            while (progress != 1.0D) 
            {
                // Each pass waits at most 100 ms, so callbacks fire roughly ten times a second
                // while the download runs.
                progress = pollProgress();
                double d = progress;

                // do not update progress callbacks once the future is cancelled or done
                if (!this.getFuture().isCancelled() && !this.getFuture().isDone()) {
                    // Copied under the lock so callbacks run without holding it, and a callback
                    // added meanwhile does not disturb the iteration.
                    Collection<ProgressCallback> progressCallbacks = snapshotCallbacks();
                    for (ProgressCallback progressCallback : progressCallbacks)
                        progressCallback.onProgressChange(d);
                }

                // Checked after every poll so the run can stop between waits.
                checkState();
            }
            // Blocks until the downloader's future is done; this also covers a run whose first
            // reading was already 1.0 and so skipped the loop. A failure arrives as
            // ExecutionException.
            future.get();
            monitor.onDownloadComplete();
            return file;
        }
        catch (PausedException pausedexception)
        {
            monitor.onAbort();
            // The download goes on meanwhile; the next run's start resumes any of these that stopped.
            savedCallbacks = DownloaderHolder.getTasks(getFuture());
            throw Unchecked.of(pausedexception);
        }
        catch (CancelledException cancelledexception)
        {
            monitor.onAbort();
            // future is null when the state check fails before the first start; true interrupts
            // the downloader's thread.
            if (future != null)
                future.cancel(true);
            throw Unchecked.of(cancelledexception);
        }
        catch (ExecutionException executionexception)
        {
            // Reports and rethrows the underlying cause; the wrapper itself is used only when it
            // has none.
            Throwable throwable1 = executionexception.getCause();
            if (throwable1 == null)
                throwable1 = executionexception;
            monitor.onFailed(throwable1);
            throw Unchecked.of(throwable1);
        }
        catch (Throwable throwable)
        {
            monitor.onFailed(throwable);
            throw Unchecked.of(throwable);
        }
    }

    private List snapshotCallbacks()
    {
        java.util.List list;
        synchronized (this)
        {
            list = new ArrayList(progressCallbacks);
        }
        return list;
    }

    private double pollProgress()
    {
        double d;
        try
        {
            // Returns as soon as the download finishes; a timeout is the normal case and yields
            // the downloader's current fraction.
            future.get(100L, TimeUnit.MILLISECONDS);
            d = 1.0D;
        }
        catch (TimeoutException timeoutexception)
        {
            d = downloader.getProgress();
        }
        catch (ExecutionException executionexception)
        {
            Throwable throwable1 = executionexception.getCause();
            if (throwable1 == null)
                throwable1 = executionexception;
            throw Unchecked.of(throwable1);
        }
        catch (Throwable throwable)
        {
            throw Unchecked.of(throwable);
        }
        return d;
    }

    @Override
    protected final File doWork()
    {
        return runDownload();
    }

    public final void addProgressCallback(ProgressCallback progresscallback)
    {
        synchronized (this)
        {
            // Callbacks cannot be removed; one added during a run is picked up at the next poll's
            // snapshot.
            progressCallbacks.add(progresscallback);
        }
    }

    public final double getProgress()
    {
        return progress;
    }
}
