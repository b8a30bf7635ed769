/*
 * Fetches one background template by guid and stores it. The chain queries the template's
 * metadata, downloads the zip that the metadata names and checks its MD5. It then unzips and moves
 * the folder into the background folder, parses it into a BackgroundInfo and writes that to the
 * database. TaskBuilder collects the key, guid and priority, and build() hands them to
 * DownloaderImpl, whose constructor wires the steps into one cached Completable. Each step reports
 * a 0.0 to 1.0 value through progressSubject and calls checkCancelled, so disposing the shared
 * CompositeDisposable stops the chain with a CancellationException.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.network.DownloadStateMonitor;
import com.renvivel.common.network.DownloadTask;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.rx.Singles;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.google.common.base.Preconditions;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Use to download background template
 */
public final class BackgroundDownloader {

    static final String TAG = "BackgroundDownloader";

    /**
     * Progress milestones pushed to progressSubject as the chain advances. download is 0.05 + 0.8
     * = 0.85, the same value the scaled byte progress reaches at completion (1.0 * 0.8 + 0.05).
     */
    static interface Status {
        double start = 0.0;
        double downloadInfo = 0.05;
        double download = downloadInfo + 0.8;
        double parse = 0.9;
        double insertDb = 0.95;
        double finish = 1.0;
    }

    private static final ConcurrentHashMap<DownloadTask.Key, TemplateInfo> downloadingTemplateMap = new ConcurrentHashMap<DownloadTask.Key, TemplateInfo>();

    /**
     * Handle returned to callers. Subscribing to the Completable runs the chain, which completes
     * once the template is in the database or errors on the first step that fails.
     */
    public interface Downloader {
        Completable getCompletable();
    }

    /**
     * Used to create downloader
     */
    public static class TaskBuilder {

        private final TemplateInfo info;
        private final DownloadTask.Key key;
        private final String guid;
        private boolean waitForFinish;
        /**
         * Defaults to NORMAL and is passed unchanged to the DownloadTask built in
         * startDownload(TemplateInfo).
         */
        private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;

        /**
         * Create a task that downloads the template with the given guid.
         *
         */
        public TaskBuilder(DownloadTask.Key key, String guid) {
            this.info = null;
            // A null key or guid fails here with NullPointerException rather than later inside the
            // asynchronous chain.
            this.key = Preconditions.checkNotNull(key);
            this.guid = Preconditions.checkNotNull(guid);
        }


        public final TaskBuilder setWaitForFinish() {
            waitForFinish = true;
            return this;
        }

        /**
         * Set download priority
         */
        public final TaskBuilder setPriority(NetworkTaskManager.TaskPriority priority) {
            this.priority = Preconditions.checkNotNull(priority);
            return this;
        }

        /**
         * Each call creates a new DownloaderImpl with its own cached Completable, progress subject
         * and disposables, so two builds run two independent downloads.
         */
        public final Downloader build() {
            return new DownloaderImpl(this);
        }

    }


    /**
     * Downloads a background template by guid.
     */
    final static class DownloaderImpl implements Downloader {

        final DownloadTask.Key key;
        final NetworkTaskManager.TaskPriority priority;
        /**
         * Receives the milestones and the scaled byte progress. Because it is a PublishSubject, a
         * subscriber sees only values emitted after it attaches.
         */
        final PublishSubject<Double> progressSubject = PublishSubject.create();
        /**
         * Holds one disposable per started DownloadTask. Once this composite is disposed,
         * checkCancelled makes every later step throw.
         */
        final CompositeDisposable disposables = new CompositeDisposable();
        private final Completable completable;

        /**
         * Only assembles the chain. Nothing is queried or downloaded until the Completable is
         * subscribed, because the first step is deferred.
         */
        DownloaderImpl(final TaskBuilder builder) {
            key = builder.key;
            priority = builder.priority;
            // Carries the TemplateInfo from the metadata step to UnzipFunction, which receives
            // only the downloaded File but needs the guid and info for folder names and parsing.
            final AtomicReference<TemplateInfo> infoRef = new AtomicReference<TemplateInfo>();

            Single<TemplateInfo> templateInfoSingle;

            // The TaskBuilder constructor rejects a null guid, so this branch is the one taken.
            if (builder.guid != null) {
                final String guid = builder.guid;
                // The query response is mapped to a TemplateInfo on an IO thread. The doOnSuccess
                // and doOnError hooks see the result without replacing it.
                templateInfoSingle = Single.defer(queryMetadata(guid))                                           // (async) query template metadata
                    .observeOn(Schedulers.io())
                    .map(BackgroundInfoParser.create(guid))
                    .doOnSuccess(QueryMetadataSuccessConsumer.create(guid))
                    .doOnError(QueryMetadataErrorConsumer.create(guid));
            } else {
                throw new AssertionError();
            }


            // Order matters here. startDownload stores the TemplateInfo in infoRef before
            // returning the download Single, and unzip reads it only after the download emits a
            // File. cache() subscribes upstream once, on the first subscriber, and replays the
            // completion or error to every later subscriber.
            this.completable =
                templateInfoSingle
                .flatMap(startDownload(infoRef, builder))                   // (async) start download zip file
                .flatMapCompletable(unzip(infoRef))  // (async) unzip, parse json, insert DB
                .cache();                                                                        // cache result
        }

        /**
         * Read json file and parse to {@link JsonElement}
         *
         * @param jsonFile need a valid json file
         */
        static JsonElement readJson(File jsonFile) {
            // Any failure, such as a missing file or malformed JSON, leaves as the unchecked
            // throwable from Unchecked.of, so callers need no throws clause. Try-with-resources
            // closes the reader on both paths.
            jsonFile = Preconditions.checkNotNull(jsonFile);
            try (Reader fileReader = new FileReader(jsonFile)) {
                return new JsonParser().parse(fileReader);
            } catch (Throwable e) {
                throw Unchecked.of(e);
            }
        }

        /**
         * Called at the end of each processing step so that the next stage does not start once the
         * downloader is disposed. The CancellationException travels down the chain as an ordinary
         * error.
         */
        final void checkCancelled() {
            if (disposables.isDisposed()) {
                throw new CancellationException();
            }
        }

        @Override
        public final Completable getCompletable() {
            return completable;
        }

        /**
         * Returned as a Callable for Single.defer, so the start milestone and the request happen
         * on each subscription rather than when the chain is built. The request asks for one guid
         * with the version string "2.0" and unwraps the response with getResult.
         */
        private Callable<SingleSource<TemplateListResponse>> queryMetadata(final String guid) {
            return new Callable<SingleSource<TemplateListResponse>>() {
                @Override
                public SingleSource<TemplateListResponse> call() {
                    Log.d(TAG, "[queryMetadata] start. guid=" + guid);
                    progressSubject.onNext(Status.start);
                    return new NetworkCacheRequests.BackgroundTemplateBuilder(Collections.singletonList(guid), "2.0").build()
                        .map(RequestTask.Response::getResult);
                }
            };
        }

        private Function<TemplateInfo, SingleSource<File>> startDownload(
            final AtomicReference<TemplateInfo> infoRef,
            final TaskBuilder taskBuilder) {
            return StartDownloadFunction.create(this, infoRef, taskBuilder);
        }

        private Function<File, Completable> unzip(final AtomicReference<TemplateInfo> infoRef) {
            return UnzipFunction.create(this, infoRef);
        }

        /**
         * Create a action to insert json template to DB asynchronously.
         */
        private Completable insertAsync(final BackgroundInfo template) {
            // The insert runs when the returned Completable is subscribed. A failure is logged
            // with the guid and still propagates to the caller.
            return Completable.fromAction(InsertDbAction.create(this, template))
                .doOnComplete(InsertSucceededLogger.create(template))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e(TAG, "[insertToDb] failed. guid=" + template.guid, e);
                    }
                });
        }

        /**
         * Parsing runs lazily through fromCallable. Only a successfully parsed BackgroundInfo
         * reaches insertAsync, so a parse failure skips the database write and errors the whole
         * Completable.
         */
        Function<File, CompletableSource> parseTemplate(final TemplateInfo info) {
            return new Function<File, CompletableSource>() {
                @Override
                public CompletableSource apply(File templateDir) {
                    Preconditions.checkNotNull(info);
                    Preconditions.checkNotNull(templateDir);
                    return Single.fromCallable(ParseTemplateCallable.create(DownloaderImpl.this, info, templateDir))
                        .doOnSuccess(ParseSucceededLogger.create(info))
                        .doOnError(ParseFailedLogger.create(info))
                        .flatMapCompletable(insertAsync()); // insert template info to DB
                }
            };

        }

        /**
         * Adapter that lets flatMapCompletable call the insertAsync(BackgroundInfo) overload.
         */
        private Function<BackgroundInfo, CompletableSource> insertAsync() {
            return new Function<BackgroundInfo, CompletableSource>() {
                @Override
                public CompletableSource apply(BackgroundInfo backgroundInfo) {
                    return insertAsync(backgroundInfo);
                }
            };
        }


        /**
         * The download is subscribed on an IO scheduler. The MD5 check runs after the file is
         * written and can fail the Single with IOException before the success logger runs.
         */
        Single<File> createDownloadSingle(final TemplateInfo info) {
            Preconditions.checkNotNull(info);
            return Single.defer(startDownload(info)).subscribeOn(Schedulers.io())
                .map(Md5CheckFunction.create(this, info))
                .doOnSuccess(DownloadSucceededLogger.create(info))
                .doOnError(DownloadFailedLogger.create(info));


        }

        private Callable<SingleSource<File>> startDownload(
            final TemplateInfo info) {
            return new Callable<SingleSource<File>>() {
                @Override
                public SingleSource<File> call() throws URISyntaxException {
                    Log.d(TAG, "[createDownloadSingle] start. guid=" + info.guid);
                    // A malformed url throws URISyntaxException here, and defer turns it into an
                    // error of the Single.
                    final URI uri = new URI(info.url);
                    File zipFile = DownloadFolderHelper.getTempDownloadFileNoThrow(info.guid, uri);
                    DownloadTask task = new DownloadTask.Builder(uri, zipFile)
                        .setThreadPriority(DownloadPriority.getDownloadPriority())
                        .setPriority(priority)
                        .setKey(key)
                        .setMonitor(DownloadStateMonitor.NOP)
                        .build();
                    task.addProgressCallback(new ProgressCallback() {
                        @Override
                        public void onProgressChange(double progress) {
                            // Scales the task's raw progress into the band between
                            // Status.downloadInfo and Status.download. For example, a raw value of
                            // 0.5 gives 0.5 * 0.8 + 0.05 = 0.45.
                            progressSubject.onNext(progress * 0.8 + 0.05);
                        }
                    });
                    // The task is registered before it is submitted, so disposing the composite
                    // runs TaskDisposeRunnable for it. If the composite is already disposed,
                    // CompositeDisposable disposes the added item at once.
                    disposables.add(Disposables.fromRunnable(TaskDisposeRunnable.create(task)));
                    progressSubject.onNext(Status.downloadInfo);

                    // Adapts the manager's ListenableFuture into a Single that emits the
                    // downloaded File, with CallingThread.ANY passed as the thread setting.
                    return Singles.fromListenableFuture(NetworkTaskManagerHolder.get().downloadFuture(task), CallingThread.ANY);
                }
            };

        }


    }
}
