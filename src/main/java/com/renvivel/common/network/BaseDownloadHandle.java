/*
 * Backs a download handle with one settable future for the downloaded file and a concurrent set of
 * progress callbacks, and exposes the result as either a Guava future or an RxJava Single.
 * Subclasses drive it in two ways: they call publishProgress, which fans each value out to every
 * registered callback, and they complete the future returned by getFuture. Both toFuture and
 * toSingle register their callback before chaining on that shared future, so a caller that joins
 * late still sees later progress. toSingle also replays the current progress at once. The nested
 * report and snapshot types carry a key with either a progress value or a file down the Rx chain.
 */
package com.renvivel.common.network;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.guava.MoreFutures;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.util.Collection;
import java.util.Objects;

public abstract class BaseDownloadHandle implements DownloadHandle
{
    private final DownloadTask.Key key;
    private final File file;
    /**
     * Shared by every toFuture and toSingle call; cancel and isCancelled read and change this one
     * future.
     */
    private final SettableFuture future = SettableFuture.create();
    /**
     * Concurrent so publishProgress can iterate while another thread registers a callback; as a
     * set, adding the same callback object twice keeps one entry.
     */
    private final Collection<ProgressCallback> progressCallbacks = Sets.newConcurrentHashSet();

    public BaseDownloadHandle(DownloadTask.Key key, File file)
    {
        this.key = key;
        this.file = file;
    }

    private void addCallback(ProgressCallback callback)
    {
        // A null callback fails here with NullPointerException rather than later inside
        // publishProgress.
        progressCallbacks.add(Objects.requireNonNull(callback));
    }

    @Override
    public boolean cancel()
    {
        // Passing false leaves a running download thread uninterrupted; the call returns false if
        // the future is already done or cancelled.
        return future.cancel(false);
    }

    public final File getFile()
    {
        return file;
    }

    public final SettableFuture getFuture()
    {
        return future;
    }

    public final DownloadTask.Key getKey()
    {
        return key;
    }

    @Override
    public boolean isCancelled()
    {
        return future.isCancelled();
    }

    public void publishProgress(double progress)
    {
        // Each callback runs on the caller's thread, in no fixed order.
        for (ProgressCallback progressCallback : progressCallbacks)
        {
            progressCallback.onProgressChange(progress);
        }
    }

    @Override
    public ListenableFuture toFuture(ProgressCallback callback)
    {
        // A null callback is allowed: the future is still returned, just without progress
        // reporting.
        if (callback != null)
            addCallback(callback);
        final SettableFuture<File> future = getFuture();
        // Each call returns its own new future, which DownloadFutureCallback completes from the
        // shared one.
        final SettableFuture<File> transformedFuture = SettableFuture.create();
        Futures.addCallback(future, new DownloadFutureCallback(this, transformedFuture, future), CallingThread.ANY);
        return transformedFuture;
    }

    @Override
    public Single toSingle()
    {
        return toSingle(null, null);
    }

    @Override
    public Single toSingle(Consumer onNextConsumer)
    {
        return toSingle(onNextConsumer, null);
    }

    @Override
    public Single toSingle(Consumer onNextConsumer, Scheduler scheduler)
    {
        if (onNextConsumer == null)
            onNextConsumer = new NoOpConsumer();
        // Keeps only the newest report, and is serialized because progress can be pushed from the
        // download thread and from this method's own publishProgress call at the same time.
        final Subject progressSubject = ReplaySubject.createWithSize(1).toSerialized();
        addCallback(new SubjectProgressCallback(progressSubject, this));
        final SettableFuture future = getFuture();
        MoreFutures.addCallback(future, new SubjectDownloadCallback(progressSubject, this, future), CallingThread.ANY);
        // Pushes the current progress right away so a subscriber joining mid-download gets a value
        // before the next tick; every callback registered so far receives this value too.
        publishProgress(getProgress());
        Observable observable = progressSubject.subscribeOn(Schedulers.io());
        if (scheduler != null)
            observable = observable.observeOn(scheduler);
        // Each progress value is mapped to a report and handed to onNextConsumer; only items
        // CompletePredicate accepts reach CompleteReportMapper, the first becomes the Single's
        // value, and firstOrError fails the Single if the subject completes without one.
        return observable.map(new ProgressReportMapper()).doOnNext(onNextConsumer).filter(new CompletePredicate()).map(new CompleteReportMapper()).firstOrError();
    }

    static final class PendingProgressReport extends DownloadReport.ProgressReport
    {

        /**
         * Keeps the snapshot alongside the key and progress passed to the parent.
         */
        final DownloadSnapshot snapshot;

        PendingProgressReport(DownloadSnapshot DownloadSnapshot)
        {
            super(DownloadSnapshot.key, Double.valueOf(DownloadSnapshot.progress));
            snapshot = DownloadSnapshot;
        }
    }

    static final class CompleteDownloadReport extends DownloadReport.CompleteReport
    {
        CompleteDownloadReport
            (DownloadTask.Key key, File file)
        {
            super(key, file);
        }

        CompleteDownloadReport(DownloadSnapshot downloadSnapshot)
        {
            super(downloadSnapshot.key, downloadSnapshot.file);
        }
    }

    /**
     * Used when toSingle gets no onNextConsumer, so doOnNext always has a consumer to call.
     */
    static final class NoOpConsumer
        implements Consumer<DownloadReport.ProgressReport>
    {

        @Override
        public final void accept(DownloadReport.ProgressReport report)
        {
        }

        private NoOpConsumer()
        {
        }

    }

    /**
     * Immutable key, progress and file, read by the report constructors above.
     */
    static class DownloadSnapshot
    {

        private final DownloadTask.Key key;
        private final double progress;
        private final File file;

        DownloadSnapshot(DownloadTask.Key key, double d, File file1)
        {
            this.key = key;
            progress = d;
            file = file1;
        }
    }

}
