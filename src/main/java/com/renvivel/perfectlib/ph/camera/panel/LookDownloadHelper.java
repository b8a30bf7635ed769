/*
 * A caller gets a Builder from builder(look), changes the defaults it needs, and calls build().
 * build() optionally validates the look, configures a MakeupDownloader builder and wraps the
 * handle it returns. The wrapper passes progress and cancel straight through. Only toFuture and
 * toSingle add behaviour: they drop the progress callback when reporting is off and save the
 * look's metadata after a success. The wrapper keeps the Builder itself, so reportProgress and
 * updateModifiedDate are read at each toFuture or toSingle call, even when set after build().
 */
package com.renvivel.perfectlib.ph.camera.panel;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.DownloadCacheStrategy;
import com.renvivel.perfectlib.LookHandler;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Downloads a look (MakeupDownloader) the way the look handlers and ApplyEffectUtility ask for
 * it: the server's status of the look is checked first, the progress reported, and once the look
 * is stored its modified date is kept (LookHandler.saveLookMetadata); each can be turned off.
 */
public final class LookDownloadHelper {
    private LookDownloadHelper() {
    }

    public static Builder builder(LookMetadata look) {
        return new Builder(look);
    }

    public static final class Builder {
        private final LookMetadata look;
        /**
         * Defaults used when a setter is not called: cache first, file image source, a no-op
         * cancelable and normal priority.
         */
        private DownloadCacheStrategy cacheStrategy = DownloadCacheStrategy.CACHE_FIRST;
        private Configuration.ImageSource imageSource = Configuration.ImageSource.FILE;
        private DownloadTaskCancelable cancelable = DownloadTaskCancelable.NOP;
        private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;
        /**
         * False by default; when true, build() also turns the downloader's cache off, on top of
         * the chosen cache strategy.
         */
        private boolean forceDownload;
        /**
         * These three default to true; checkStatus is read in build(), the other two by the handle
         * on every toFuture or toSingle call.
         */
        private boolean reportProgress = true;
        private boolean checkStatus = true;
        private boolean updateModifiedDate = true;

        Builder(LookMetadata look) {
            this.look = Objects.requireNonNull(look, "look can't be null");
        }

        public Builder setCacheStrategy(DownloadCacheStrategy cacheStrategy) {
            this.cacheStrategy = Objects.requireNonNull(cacheStrategy);
            return this;
        }

        public Builder setImageSource(Configuration.ImageSource imageSource) {
            this.imageSource = Objects.requireNonNull(imageSource);
            return this;
        }

        public Builder setCancelable(DownloadTaskCancelable cancelable) {
            // Unlike the other setters, this one does not check for null; the value goes to the
            // downloader's setCancelable as given.
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPriority(NetworkTaskManager.TaskPriority priority) {
            this.priority = Objects.requireNonNull(priority);
            return this;
        }

        /** Downloads again even when the look is kept. */
        public Builder setForceDownload(boolean forceDownload) {
            this.forceDownload = forceDownload;
            return this;
        }

        public Builder setReportProgress(boolean reportProgress) {
            this.reportProgress = reportProgress;
            return this;
        }

        public Builder setCheckStatus(boolean checkStatus) {
            this.checkStatus = checkStatus;
            return this;
        }

        public Builder setUpdateModifiedDate(boolean updateModifiedDate) {
            this.updateModifiedDate = updateModifiedDate;
            return this;
        }

        /** Starts the download; a look the server does not serve fails here (when checked). */
        public DownloadHandle build() {
            // Validation runs synchronously inside build(), before the downloader builder is
            // created.
            if (checkStatus) {
                ApplyEffectUtility.validateLook(look);
            }
            final MakeupDownloader.MakeupDownloadBuilder builder = MakeupDownloader.MakeupDownloadBuilder.forMakeup(look)
                    .setCacheStrategy(cacheStrategy).setImageSource(imageSource).setCancelable(cancelable)
                    .setPriority2(priority);
            // Without forceDownload, the downloader builder's own cache setting is left untouched.
            if (forceDownload) {
                builder.setCacheEnabled(false);
            }
            // The handle receives the Builder rather than copies of its flags.
            return new Handle(builder.build4(), this);
        }
    }

    private static final class Handle implements DownloadHandle {
        private final DownloadHandle handle;
        private final Builder builder;

        Handle(DownloadHandle handle, Builder builder) {
            this.handle = handle;
            this.builder = builder;
        }

        @Override
        public double getProgress() {
            return handle.getProgress();
        }

        @Override
        public boolean cancel() {
            return handle.cancel();
        }

        @Override
        public boolean isCancelled() {
            return handle.isCancelled();
        }

        @Override
        public ListenableFuture toFuture(ProgressCallback callback) {
            // With reporting off a null callback is passed, so the caller's callback gets no
            // progress.
            final ListenableFuture future = handle.toFuture(builder.reportProgress ? callback : null);
            // Runs on the direct executor, on the thread that completes the download, and only on
            // success. A failed download skips the save and fails the returned future, as does an
            // exception thrown by the save.
            return Futures.transform(future, (Function<Object, Object>) result -> {
                if (builder.updateModifiedDate) {
                    LookHandler.saveLookMetadata(builder.look);
                }
                return result;
            }, MoreExecutors.directExecutor());
        }

        @Override
        public Single toSingle() {
            return toSingle(null, null);
        }

        @Override
        public Single toSingle(Consumer consumer) {
            return toSingle(consumer, null);
        }

        @Override
        public Single toSingle(Consumer consumer, Scheduler scheduler) {
            // The save runs only after the inner Single emits; an error skips it, and an exception
            // from the save reaches the subscriber as an error.
            return handle.toSingle(builder.reportProgress ? consumer : null, scheduler).doOnSuccess(result -> {
                if (builder.updateModifiedDate) {
                    LookHandler.saveLookMetadata(builder.look);
                }
            });
        }
    }
}
