/*
 * Applies a necklace try-on effect and reports what is applied, with subclasses supplying
 * readiness checks and the actual bitmap rendering. Every public method must be called on the main
 * thread; it runs assertReady and onBeforeApply, queues work on a per-instance single-thread
 * scheduler, and delivers the callback on the main thread. apply resolves and downloads SKUs on
 * the download scheduler, then picks the necklace parameter and renders on the apply scheduler.
 * Two serial counters let a newer call make an older queued task throw SkipCallbackException,
 * which is logged but never reported. currentParameter holds the last rendered parameter and is
 * read back by getEffectIds and getProductIds.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.util.Pair;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.clflurry.ApplyFeatureEvent;
import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.mcsdk.SkuAndShadeIdMappingDatabase;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.SkuTemplateUtils;
import com.renvivel.perfectlib.ph.utility.FeatureParams;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKFeatures$EventFeature;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Default implementation of {@link AccessoryVtoApplier}.
 */
abstract class AccessoryVtoApplierImpl extends AccessoryVtoApplier {
    /**
     * Used as the log tag for every message here and as the prefix of both executor thread names.
     */
    final String tag;
    /**
     * Every subscription created here is added to this shared container, so disposing it from
     * outside stops pending work and callbacks.
     */
    private final CompositeDisposable disposables;
    /**
     * The feature product handled by this class.
     */
    final PerfectEffect effect;
    /**
     * A non-negative serial number to keep track of the order of each download task.
     */
    private final AtomicInteger downloadTaskSn = new AtomicInteger();
    /**
     * A non-negative serial number to keep track of the order of each apply task.
     */
    private final AtomicInteger applyTaskSn = new AtomicInteger();
    /**
     * Single-threaded, so download steps of successive apply calls run one at a time in call
     * order.
     */
    private final Scheduler downloadScheduler;
    /**
     * Single-threaded, so renders, clears and effect-id queries run strictly in submission order
     * and all touch currentParameter from this one thread.
     */
    private final Scheduler applyScheduler;
    /**
     * Captured once from the global configuration; later changes to the configuration are not seen
     * by this instance.
     */
    final Configuration.ImageSource imageSource;
    /**
     * Page type attached to every tryout event sent by logApplyEvent.
     */
    private final TryoutEvent.PageType eventSink;
    /**
     * Last parameter passed to renderAccessory; null before the first render and after
     * clearAllEffects, which makes the effect-id list empty.
     */
    FeatureParams currentParameter;

    /**
     * A cancelable that represents the current download task.
     */
    private Cancelable downloadCancelable = DownloadTaskCancelable.NOP;

    /**
     * Constructor.
     *
     * @param tag         tag for debugging
     * @param disposables all disposables created by this class will add to this composite disposable
     * @param eventSink   where the tryout event should be sent
     */
    AccessoryVtoApplierImpl(final String tag,
                            final CompositeDisposable disposables,
                            final TryoutEvent.PageType eventSink) {
        this.tag = tag;
        this.disposables = disposables;
        // Fixed to NECKLACE whatever the subclass; applyEffectIds only accepts effect ids of this
        // type.
        this.effect = PerfectEffect.NECKLACE;
        this.imageSource = PerfectLib.configuration.imageSource;
        this.eventSink = eventSink;
        // Each instance creates its own executors, for example tag "X" gives a thread named
        // "X#downloadTaskExecutor".
        this.downloadScheduler = Schedulers.from(Executors.newSingleThreadExecutor(NamedThreadFactory.withName(tag + "#downloadTaskExecutor")));
        this.applyScheduler = Schedulers.from(Executors.newSingleThreadExecutor(NamedThreadFactory.withName(tag + "#applyTaskExecutor")));
    }

    /**
     * Maps {@link VtoSetting} sku guid to product guid. Also returns invalid settings.
     */
    private static Pair<List<VtoSetting>, List<VtoSetting>> resolveSettings(List<VtoSetting> settings, final boolean syncRemoteData) {
        // Receives settings whose guids had no mapping row; only filled in mapping mode, so it
        // stays empty otherwise.
        List<VtoSetting> invalidSettings = new ArrayList<>();
        final Single<List<VtoSetting>> single;
        if (PerfectLib.configuration.isMappingMode) {
            // flatMapSingle may emit results in completion order, so the resolved list can be
            // ordered differently from the input.
            single = Observable.fromIterable(settings)
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(vtoSetting -> ProductMappingUtility.getIdRowSingle(vtoSetting.productGuid, vtoSetting.skuGuid).map(idRow -> {
                        // No mapping row: a new setting is built with the original sku guid as its
                        // product guid, and it is both emitted in the main list and recorded as
                        // invalid. Example: product P, sku S unmapped gives a setting with product
                        // guid S in both lists.
                        if (IdRow.EMPTY == idRow) {
                            final VtoSetting invalidSetting = VtoSetting.builder().setProductGuid(vtoSetting.skuGuid).build();
                            invalidSettings.add(invalidSetting);
                            return invalidSetting;
                        }
                        // Mapped: product guid becomes the row's sku guid and sku guid becomes the
                        // row's sku item guid; other fields are copied from the original setting.
                        return VtoSetting.builder(vtoSetting)
                                .setProductGuid(idRow.getSkuGuid())
                                .setSkuGuid(idRow.getSkuItemGuid()).build();
                    }))
                    .toList();
        } else {
            single = ApplyEffectUtility.handleNoSkuGuidSettings(settings, syncRemoteData, null);
        }

        // Blocks the calling thread until resolution finishes, so this must only run on a
        // background scheduler, never the main thread.
        return single.map(vtoSettings -> Pair.create(vtoSettings, invalidSettings)).blockingGet();
    }

    /**
     * Returns a {@link FeatureParams} from the given {@link List} of {@link VtoSetting}. Throws
     * {@link IllegalStateException} if nothing found.
     */
    private static FeatureParams findNecklaceParameter(final List<VtoSetting> vtoSettings) {
        // Only the first setting that is a necklace SKU and exists in the local SKU database is
        // used; later matches are ignored.
        FeatureParams accessoryParameter = null;
        for (final VtoSetting vtoSetting : vtoSettings) {
            if (SkuTemplateUtils.getFeatureType(ApplyEffectUtility.findSku(vtoSetting).getType()) != SkuBeautyMode.FeatureType.NECKLACE) {
                // skip irrelevant sku
                continue;
            }

            // build params with necklace sku
            final Optional<SkuData> skuData = SkuItemDao.findSkuItem(YMKDatabase.getReadableDatabase(), vtoSetting.skuGuid);
            if (skuData.isPresent()) {
                // Takes the obb path from the first template mask; an empty mask list throws
                // IndexOutOfBoundsException, which reaches the caller's onFailure.
                final List<YMKPrimitiveData.Mask> masks = EffectTemplates.getTemplateMasks(skuData.get().getPatternInfo().patternGeneral.guid);
                final FeatureParams.Builder builder = FeatureParams.builder(PerfectEffect.NECKLACE, vtoSetting.productGuid, vtoSetting.skuGuid)
                        .setObbPath(masks.get(0).getObbPath());
                accessoryParameter = new FeatureParams(builder);
                break;
            }
        }

        // throw exception if no valid setting
        if (accessoryParameter == null) {
            // Reached for an empty list or when no setting is a locally known necklace SKU; the
            // exception ends up in onFailure.
            throw new IllegalStateException("No valid accessory VtoSetting");
        }

        return accessoryParameter;
    }

    /**
     * Throws {@link SkipCallbackException} if the given sequential number is not current
     * {@link #downloadTaskSn}, which means there is a newer download task.
     */
    private void checkDownloadTaskSn(final int downloadTaskSn) {
        // Example: call A takes serial 1, call B raises it to 2; when A's task next checks, 2 != 1
        // so it throws and its result is dropped.
        final int currentDownloadTaskSN = this.downloadTaskSn.get();
        if (currentDownloadTaskSN != downloadTaskSn) {
            throw new SkipCallbackException("currentDownloadTaskSN(" + currentDownloadTaskSN
                    + ") != expectedDownloadTaskSN(" + downloadTaskSn + ")");
        }
    }

    /**
     * Constructs {@link List} of {@link EffectId} for {@link AccessoryVtoApplier#getEffectIds(AccessoryVtoApplier.EffectIdCallback)} or
     * {@link AccessoryVtoApplier#getProductIds(AccessoryVtoApplier.ProductIdCallback)}.
     */
    private List<EffectId> buildEffectIdList(final boolean includeProductInfo, FeatureParams accessoryParameter) {
        // The list has at most one entry and is empty when no parameter has been rendered.
        final ImmutableList.Builder<EffectId> effectIdListBuilder = ImmutableList.builder();
        // Add EffectId from last apply result
        if (accessoryParameter != null) {
            final EffectId.Builder builder = EffectId.builder(PerfectEffect.NECKLACE)
                    .setProductGuid(accessoryParameter.productGuid)
                    .setSkuGuid(accessoryParameter.skuGuid)
                    .setParameter(accessoryParameter);
            effectIdListBuilder.add(builder.build());
        }

        final ImmutableList<EffectId> effectIdList = effectIdListBuilder.build();
        // Callers pass the mapping-mode flag here, so product info is only filled in mapping mode.
        if (includeProductInfo) {
            return ProductMappingUtility.fillProductIds(effectIdList);
        }
        return effectIdList;
    }

    /**
     * Throws {@link SkipCallbackException} if the given sequential number is not current
     * {@link #applyTaskSn}, which means there is a newer apply task.
     */
    private void checkApplyTaskSn(final int applyTaskSN) {
        // Same scheme as checkDownloadTaskSn, but bumped by apply, applyEffectIds and
        // clearAllEffects, so any of them supersedes an older render.
        final int currentApplyTaskSN = applyTaskSn.get();
        if (currentApplyTaskSN != applyTaskSN) {
            throw new SkipCallbackException("currentApplyTaskSN(" + currentApplyTaskSN
                    + ") != expectedApplyTaskSN(" + applyTaskSN + ")");
        }
    }

    private void logApplyEvent(FeatureParams accessoryParameter) {
        // Throws before any event is built, so a null parameter never produces a tryout event.
        Objects.requireNonNull(accessoryParameter, "accessoryParameter can't be null");
        final TryoutEvent tryoutEvent = new TryoutEvent(YMKFeatures$EventFeature.Necklace, eventSink);
        ApplyFeatureEvent.fillBasicParams(accessoryParameter, tryoutEvent);
        tryoutEvent.send();
    }

    /**
     * Renders a accessory bitmap with the given parameter. This method blocks until the task is
     * complete.
     *
     * @return {@link Optional#absent()} if no bitmap was rendered
     */
    final Optional<Bitmap> renderAccessory(FeatureParams accessoryParameter) {
        // Blocks the apply thread until loading finishes; if it throws, currentParameter keeps its
        // previous value.
        Bitmap accessoryBitmap = MoreFutures.getUninterruptibly(loadAccessoryBitmap(accessoryParameter));
        // Updated even when the loaded bitmap is null, so the effect-id list still reports this
        // parameter.
        currentParameter = accessoryParameter;
        return Optional.fromNullable(accessoryBitmap);
    }

    /**
     * Renders a accessory bitmap with the given parameter.
     */
    abstract ListenableFuture<Bitmap> loadAccessoryBitmap(FeatureParams accessoryParameter);

    @Override
    public Cancelable apply(final List<VtoSetting> vtoSettings,
                            AccessoryVtoApplier.ApplyCallback callback) {
        // Main-thread check and readiness come before argument validation, so a wrong thread fails
        // even with null settings.
        Threads.assertMainThread();
        assertReady();
        Objects.requireNonNull(vtoSettings, "vtoSettings can't be null");
        final AccessoryVtoApplier.ApplyCallback finalCallback = Proxies.dispatchUncaughtException(AccessoryVtoApplier.ApplyCallback.class, callback);
        // Snapshot so later changes to the caller's list do not affect the queued task; Guava's
        // copy also rejects null elements with NullPointerException.
        final List<VtoSetting> copiedVtoSettings = ImmutableList.copyOf(vtoSettings);

        // A failure here is reported through a posted callback and no serial is advanced, so
        // earlier tasks still deliver their results.
        try {
            onBeforeApply();
        } catch (final Throwable t) {
            PfCommons.post(() -> {
                Log.e(tag, "[apply] failed", t);
                finalCallback.onFailure(t);
            });
            return DownloadTaskCancelable.NOP;
        }

        // Read once per call; the whole task uses this strategy even if the global value changes
        // meanwhile.
        final DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
        Log.d(tag, "[apply] copiedVtoSettings=" + copiedVtoSettings + ", cacheStrategy=" + cacheStrategy);

        // Only the non-cache path advances the download serial and cancels the running download;
        // CACHE_ONLY leaves an older download running but its render step is skipped by the newer
        // apply serial.
        if (cacheStrategy != DownloadCacheStrategy.CACHE_ONLY) {
            final int currentDownloadTaskSN = downloadTaskSn.incrementAndGet();
            final int currentApplyTaskSN = applyTaskSn.incrementAndGet();
            // Cancels the previous download before the new cancelable replaces it, so only the
            // latest apply keeps downloading.
            downloadCancelable.cancel();
            final DownloadTaskCancelable downloadCancelable = new DownloadTaskCancelable("downloadAndApplySkus");
            this.downloadCancelable = downloadCancelable;
            SkuHandler.cancelOnReleased(downloadCancelable);
            final Disposable disposable = Single.fromCallable(() -> {
                        // Checked first because a newer call may have arrived while this task
                        // waited on the download thread.
                        checkDownloadTaskSn(currentDownloadTaskSN);

                        // Remote data is synced here, unlike the CACHE_ONLY path which passes
                        // false.
                        final Pair<List<VtoSetting>, List<VtoSetting>> pair = resolveSettings(copiedVtoSettings, true);
                        final List<VtoSetting> validSettings = pair.first;
                        final List<VtoSetting> invalidSettings = pair.second;

                        final List<VtoSetting> mappedSettings = new ArrayList<>(validSettings);
                        // Relies on VtoSetting equality; with input P1/S1 mapped and P2/S2
                        // unmapped, valid is [mapped1, S2-setting] and this leaves only [mapped1].
                        mappedSettings.removeAll(invalidSettings);

                        final List<VtoSetting> resultSettings = new ArrayList<>();

                        // Settings are fetched one by one with the serial rechecked before each,
                        // so a newer call stops the loop between items; the future's value is
                        // ignored and a failure aborts the whole chain.
                        for (final VtoSetting vtoSetting : mappedSettings) {
                            checkDownloadTaskSn(currentDownloadTaskSN);
                            MoreFutures.getUninterruptibly(ApplyEffectUtility.useSkuByCacheStrategy(vtoSetting.productGuid,
                                    cacheStrategy,
                                    imageSource,
                                    downloadCancelable,
                                    NetworkTaskManager.TaskPriority.NORMAL,
                                    false,
                                    null).toFuture());
                            resultSettings.add(vtoSetting);
                        }

                        // These carry the original sku guid as product guid; after fetching with
                        // the flag set to true, the shade mapping is looked up and, if still
                        // missing, the setting is dropped without error.
                        for (final VtoSetting vtoSetting : invalidSettings) {
                            checkDownloadTaskSn(currentDownloadTaskSN);
                            MoreFutures.getUninterruptibly(ApplyEffectUtility.useSkuByCacheStrategy(vtoSetting.productGuid,
                                    cacheStrategy,
                                    imageSource,
                                    downloadCancelable,
                                    NetworkTaskManager.TaskPriority.NORMAL,
                                    true,
                                    null).toFuture());
                            Optional<IdRow> idRow = SkuAndShadeIdMappingDatabase.getInstance().findByShadetId(vtoSetting.productGuid);
                            if (idRow.isPresent()) {
                                resultSettings.add(VtoSetting.builder(vtoSetting)
                                        .setProductGuid(idRow.get().getSkuGuid())
                                        .setSkuGuid(idRow.get().getSkuItemGuid()).build());
                            }
                        }
                        // Mapped settings come first, then recovered ones; findNecklaceParameter
                        // takes the first necklace match in that order.
                        return resultSettings;
                    }).subscribeOn(downloadScheduler)
                    .observeOn(applyScheduler)
                    .map(resultList -> {
                        // A newer apply, applyEffectIds or clearAllEffects makes this stale render
                        // skip, even though its download finished.
                        checkApplyTaskSn(currentApplyTaskSN);
                        FeatureParams accessoryParameter = findNecklaceParameter(resultList);
                        logApplyEvent(accessoryParameter);
                        return renderAccessory(accessoryParameter);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(accessoryBitmap -> {
                        Log.d(tag, "[applySkus] complete");
                        // A null bitmap from the renderer is passed on as null rather than treated
                        // as a failure.
                        finalCallback.onSuccess(accessoryBitmap.orNull());
                    }, throwable -> {
                        // Superseded tasks end here silently; the callback gets neither success
                        // nor failure.
                        if (throwable instanceof SkipCallbackException) {
                            Log.d(tag, "[applySkus] task canceled", throwable);
                        } else {
                            Log.e(tag, "[applySkus] failed", throwable);
                            finalCallback.onFailure(throwable);
                        }
                    });
            disposables.add(disposable);
            // Returned so the caller can cancel the download; the next apply also cancels it.
            return downloadCancelable;
        } else {
            // No download serial change, so a download started by an earlier apply is not stopped
            // here.
            final int currentApplyTaskSN = applyTaskSn.incrementAndGet();

            final Disposable disposable = Single.fromCallable(() -> {
                        checkApplyTaskSn(currentApplyTaskSN);
                        // Only the first list of the pair is searched; the invalid list is not
                        // processed in this path.
                        FeatureParams accessoryParameter = findNecklaceParameter(resolveSettings(copiedVtoSettings, false).first);
                        logApplyEvent(accessoryParameter);
                        return renderAccessory(accessoryParameter);
                    }).subscribeOn(applyScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(accessoryBitmap -> {
                                Log.d(tag, "[applySkus] complete");
                                finalCallback.onSuccess(accessoryBitmap.orNull());
                            },
                            throwable -> {
                                if (throwable instanceof SkipCallbackException) {
                                    Log.d(tag, "[applySkus] task canceled", throwable);
                                } else {
                                    Log.e(tag, "[applySkus] failed", throwable);
                                    finalCallback.onFailure(throwable);
                                }
                            });
            disposables.add(disposable);
            // Nothing is downloaded, so there is nothing to cancel.
            return DownloadTaskCancelable.NOP;
        }
    }

    /**
     * Skips resolution and download entirely and renders the first effect id whose type matches
     * and whose parameter is a FeatureParams.
     */
    @Override
    public void applyEffectIds(final List<EffectId> effectIds, AccessoryVtoApplier.ApplyCallback callback) {
        Threads.assertMainThread();
        assertReady();
        Objects.requireNonNull(effectIds, "effectIds can't be null");
        final AccessoryVtoApplier.ApplyCallback finalCallback = Proxies.dispatchUncaughtException(AccessoryVtoApplier.ApplyCallback.class, callback);
        final List<EffectId> copiedEffectIds = ImmutableList.copyOf(effectIds);

        try {
            onBeforeApply();
        } catch (final Throwable t) {
            PfCommons.post(() -> {
                Log.e(tag, "[applyEffectIds] failed", t);
                finalCallback.onFailure(t);
            });
            return;
        }

        // Advances only the apply serial, so a pending apply's download continues but its render
        // is skipped.
        final int applyTaskSN = applyTaskSn.incrementAndGet();

        final Disposable disposable = Single.fromCallable(() -> {
                    checkApplyTaskSn(applyTaskSN);
                    FeatureParams accessoryParameter = null;
                    for (final EffectId effectId : copiedEffectIds) {
                        final VtoSetting.Parameter parameter = effectId.parameter;
                        if (parameter instanceof FeatureParams && effectId.type == effect) {
                            accessoryParameter = (FeatureParams) parameter;
                            break;
                        }
                    }
                    if (accessoryParameter == null) {
                        // Thrown for an empty list or no matching effect id; delivered to
                        // onFailure on the main thread.
                        throw new IllegalArgumentException("No valid " + effect + " effect id");
                    }

                    logApplyEvent(accessoryParameter);
                    return renderAccessory(accessoryParameter);
                }).subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accessoryBitmap -> {
                            Log.d(tag, "[applyEffectIds] complete");
                            finalCallback.onSuccess(accessoryBitmap.orNull());
                        },
                        throwable -> {
                            if (throwable instanceof SkipCallbackException) {
                                Log.d(tag, "[applyEffectIds] task canceled", throwable);
                            } else {
                                Log.e(tag, "[applyEffectIds] failed", throwable);
                                finalCallback.onFailure(throwable);
                            }
                        });
        disposables.add(disposable);
    }

    /**
     * Hook run on the main thread before every operation; throwing aborts that operation and
     * reports onFailure. The default does nothing.
     */
    void onBeforeApply() {
    }

    /**
     * Called first by every public method here, after the main-thread check.
     */
    abstract void assertReady();

    /**
     * Render without any accessories
     */
    abstract ListenableFuture<Bitmap> renderWithoutAccessory();

    @Override
    public void clearAllEffects(AccessoryVtoApplier.ApplyCallback callback) {
        Threads.assertMainThread();
        assertReady();
        final AccessoryVtoApplier.ApplyCallback finalCallback = Proxies.dispatchUncaughtException(AccessoryVtoApplier.ApplyCallback.class, callback);

        try {
            onBeforeApply();
        } catch (final Throwable t) {
            PfCommons.post(() -> {
                Log.e(tag, "[clearAllEffects] failed", t);
                finalCallback.onFailure(t);
            });
            return;
        }

        // Moving the apply serial makes any earlier apply skip its render stage.
        applyTaskSn.incrementAndGet();
        final Disposable disposable = Single.fromCallable(() -> {
                    // Cleared before rendering, so even a failed clear leaves getEffectIds empty;
                    // being queued on the apply thread, it runs after any earlier render already
                    // in progress.
                    currentParameter = null;
                    return Optional.fromNullable(MoreFutures.getUninterruptibly(renderWithoutAccessory()));
                }).subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accessoryBitmap -> {
                            Log.d(tag, "[clearAllEffects] complete");
                            finalCallback.onSuccess(accessoryBitmap.orNull());
                        },
                        throwable -> {
                            if (throwable instanceof SkipCallbackException) {
                                Log.d(tag, "[clearAllEffects] task canceled", throwable);
                            } else {
                                Log.e(tag, "[clearAllEffects] failed", throwable);
                                finalCallback.onFailure(throwable);
                            }
                        });
        disposables.add(disposable);

    }

    @Override
    public void getEffectIds(AccessoryVtoApplier.EffectIdCallback callback) {
        Threads.assertMainThread();
        // Both queries validate the callback, unlike apply and clearAllEffects, which leave a null
        // callback to the dispatch wrapper.
        assertReady();
        Objects.requireNonNull(callback, "callback can't be null");
        final AccessoryVtoApplierImpl.EffectIdCallback finalCallback = Proxies.dispatchUncaughtException(AccessoryVtoApplierImpl.EffectIdCallback.class, callback);

        try {
            onBeforeApply();
        } catch (final Throwable t) {
            PfCommons.post(() -> {
                Log.e(tag, "[getEffectIds] failed", t);
                finalCallback.onFailure(t);
            });
            return;
        }

        // Read on the main thread at call time, while currentParameter is read later on the apply
        // thread after queued renders finish.
        final boolean isMappingMode = PerfectLib.configuration.isMappingMode;
        final Disposable disposable = Single.fromCallable(() -> buildEffectIdList(isMappingMode, currentParameter))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(effectIds -> {
                            Log.d(tag, "[getEffectIds] complete");
                            finalCallback.onSuccess(effectIds);
                        },
                        throwable -> {
                            if (throwable instanceof SkipCallbackException) {
                                Log.d(tag, "[getEffectIds] task canceled", throwable);
                            } else {
                                Log.e(tag, "[getEffectIds] failed", throwable);
                                finalCallback.onFailure(throwable);
                            }
                        });
        disposables.add(disposable);
    }

    @Override
    public void getProductIds(AccessoryVtoApplier.ProductIdCallback callback) {
        Threads.assertMainThread();
        assertReady();
        Objects.requireNonNull(callback, "callback can't be null");
        final AccessoryVtoApplierImpl.ProductIdCallback finalCallback = Proxies.dispatchUncaughtException(AccessoryVtoApplierImpl.ProductIdCallback.class, callback);

        try {
            onBeforeApply();
        } catch (final Throwable t) {
            PfCommons.post(() -> {
                Log.e(tag, "[getProductIds] failed", t);
                finalCallback.onFailure(t);
            });
            return;
        }

        final boolean isMappingMode = PerfectLib.configuration.isMappingMode;
        final Disposable disposable = Single.fromCallable(() -> {
                    final List<EffectId> effectIdList = buildEffectIdList(isMappingMode, currentParameter);
                    final ImmutableList.Builder<ProductId> productIdsBuilder = ImmutableList.builder();
                    for (EffectId effectId : effectIdList) {
                        // Entries whose product guid is "N/A" are dropped without logging.
                        if (!"N/A".equals(effectId.productGuid)) {
                            // filter out SKU by product mask
                            if (SkuHandler.getProductMaskSet(effectId.productGuid).contains(effectId.skuGuid)) {
                                ProductId productId = new ProductId(effectId);
                                productIdsBuilder.add(productId);
                            } else {
                                Log.d(tag, "[getProductIds] Filter out SKU by product mask. productGuid="
                                        + effectId.productGuid + ", skuGuid=" + effectId.skuGuid);
                            }
                        }
                    }
                    return productIdsBuilder.build();
                }).subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productIds -> {
                            Log.d(tag, "[getProductIds] complete");
                            finalCallback.onSuccess(productIds);
                        },
                        throwable -> {
                            if (throwable instanceof SkipCallbackException) {
                                Log.d(tag, "[getProductIds] task canceled", throwable);
                            } else {
                                Log.e(tag, "[getProductIds] failed", throwable);
                                finalCallback.onFailure(throwable);
                            }
                        });
        disposables.add(disposable);
    }

    /**
     * Results are delivered on the main thread.
     */
    interface EffectIdCallback {
        void onSuccess(List<EffectId> effectIds);

        void onFailure(Throwable throwable);
    }

    /**
     * Results are delivered on the main thread.
     */
    interface ProductIdCallback {
        void onSuccess(List<ProductId> productIds);

        void onFailure(Throwable throwable);
    }
}
