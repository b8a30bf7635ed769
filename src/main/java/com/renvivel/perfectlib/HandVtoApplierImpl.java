/*
 * Applies hand try-on effects such as rings, bracelets and watches for one effect type, and
 * reports the applied items back as effect or product IDs. Entry points assert they are on the
 * main thread and check readiness. They then hand work to two single-thread schedulers, one for
 * downloads and one for applying, so apply tasks run one at a time in the order they were queued.
 * Serial counters for downloads and applies let a newer request make older in-flight work throw
 * SkipCallbackException, which is logged and kept from the callback. The shared effectItems list
 * holds what is currently rendered: renderEffectItems replaces it, and the ID getters and capture
 * logging read it. Subclasses supply rendering, item mapping and readiness checks.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.clflurry.ApplyFeatureEvent;
import com.renvivel.perfectlib.ph.clflurry.CaptureEvent;
import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/* package */ abstract class HandVtoApplierImpl {
    /* package */ final String name;
    /**
     * Supplied by the owner. Apply and ID subscriptions and the executor shutdown are added here,
     * so disposing it stops pending delivery and ends both threads.
     */
    private final CompositeDisposable disposables;
    /* package */ final PerfectEffect perfectEffect;
    /**
     * Stamped on every tryout event that applyItem sends.
     */
    private final TryoutEvent.PageType pageType;

    /**
     * Bumped by each applyVtoSettings call that is not cache-only. Download steps compare it with
     * the value they captured, so an older request stops at its next check once a newer one
     * starts.
     */
    private final AtomicInteger downloadTaskSN = new AtomicInteger();
    /**
     * Cancelable of the latest download-and-apply request; the next such request cancels it before
     * replacing it. Starts as DownloadTaskCancelable.NOP, so there is always something to cancel.
     */
    private Cancelable currentCancelable = DownloadTaskCancelable.NOP;
    /* package */ final Scheduler downloadScheduler;

    /**
     * Bumped by clearAllEffects, applyVtoSettings and applyEffectIds. Example: request A captures
     * 1 and request B captures 2; when A's task runs on the apply thread, the counter reads 2, so
     * A throws SkipCallbackException and its callback stays silent.
     */
    private final AtomicInteger applyTaskSN = new AtomicInteger();
    /**
     * Backed by a single thread, so renders, capture logging and ID reads that touch effectItems
     * run one after another rather than at the same time.
     */
    private final Scheduler applyScheduler;

    /**
     * Read once from the global configuration and passed to every download call made here.
     */
    final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;

    /**
     * Maps settings to product and SKU GUIDs and blocks until done, so it is only called from
     * tasks already on the apply thread. In mapping mode, settings with a valid SKU set ID pass
     * through unchanged. Others are looked up by product GUID and shade ID; a miss yields a
     * setting that holds only the product GUID, which is returned in both lists. Otherwise the
     * external utility does the work and the second list stays empty.
     */
    private static Pair<List<VtoSetting>, List<VtoSetting>> resolveSettings(List<VtoSetting> vtoSettings, boolean mapToProducts) {
        // Filled as a side effect of the stream, so it is only complete once blockingGet below
        // returns.
        final List<VtoSetting> missingMapping = new ArrayList<>();

        final Single<List<VtoSetting>> task;
        if (PerfectLib.configuration.isMappingMode) {
            task = Observable.fromIterable(vtoSettings)
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(s -> {
                        if (SkuSetUnit.isValidSkuSetId(s.skuSetGuid)) {
                            return Single.just(s);
                        } else {
                            return ProductMappingUtility.getIdRowSingle(s.productGuid, s.shadeId)
                                    .map(idRow -> {
                                        VtoSetting vs;
                                        // Compared by identity with the EMPTY sentinel row; the
                                        // replacement keeps nothing of the original setting but
                                        // its product GUID.
                                        if (IdRow.EMPTY == idRow) { // Missing mapping
                                            vs = VtoSetting.builder()
                                                    .setProductGuid(s.productGuid)
                                                    .build();

                                            missingMapping.add(vs);
                                        } else {
                                            // Keeps the original fields but puts the mapped SKU
                                            // GUID in as product GUID and the SKU item GUID in as
                                            // SKU GUID.
                                            vs = VtoSetting.builder(s)
                                                    .setProductGuid(idRow.getSkuGuid())
                                                    .setSkuGuid(idRow.getSkuItemGuid())
                                                    .build();
                                        }

                                        return vs;
                                    });
                        }
                    })
                    .toList();
        } else {
            task = ApplyEffectUtility.handleNoSkuGuidSettings(vtoSettings, false, null);
        }

        // The mapped list holds every input setting, mapped or not; missingMapping is paired with
        // it as the second value.
        return task
                .map(v -> Pair.create(v, missingMapping))
                .blockingGet();
    }

    /* package */ final List<EffectItem> effectItems = new ArrayList<>();

    /* package */ HandVtoApplierImpl(String name, CompositeDisposable disposables,
                                     PerfectEffect perfectEffect, TryoutEvent.PageType pageType) {
        this.name = name;
        this.disposables = disposables;
        this.perfectEffect = perfectEffect;
        this.pageType = pageType;

        // Each instance gets its own two threads, named after name so they can be told apart in
        // thread dumps.
        final ExecutorService downloadExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory.withName(name + "#downloadTaskExecutor"));
        final ExecutorService applyExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory.withName(name + "#applyTaskExecutor"));
        downloadScheduler = Schedulers.from(downloadExecutor);
        applyScheduler = Schedulers.from(applyExecutor);
        // The target's release disposes its task disposables, and with them these threads.
        disposables.add(Disposables.fromAction(() -> {
            downloadExecutor.shutdown();
            applyExecutor.shutdown();
        }));
    }

    /**
     * Collapses several items of one effect into a single item for analytics. Product GUIDs and
     * item GUIDs are joined with "^" in list order, and the first non-empty SKU set GUID and SKU
     * GUID win. Example: items (P1, S1) and (P2, S2) give colorCode "P1^P2" and shadeId "S1^S2".
     * Returns null for an empty list or when the joined strings end up empty.
     */
    protected static EffectItem mergeItems(List<EffectItem> items, PerfectEffect effect) {
        if (items.isEmpty()) return null;

        String colorCode = "";
        String shadeId = "";
        String colorIndexes = "";
        String skuSetGuid = "";
        String skuGuid = "";

        for (EffectItem item : items) {
            // The separator is added only once the string is non-empty, so empty GUIDs at the
            // front leave no leading "^".
            colorCode += (TextUtils.isEmpty(colorCode) ? "" : "^") + item.productGuid;
            shadeId += (TextUtils.isEmpty(shadeId) ? "" : "^") + item.itemGuid;
            // Built the same way as shadeId; it is only used in the emptiness check below.
            colorIndexes += (TextUtils.isEmpty(colorIndexes) ? "" : "^") + item.itemGuid;

            if (TextUtils.isEmpty(skuSetGuid) && !TextUtils.isEmpty(item.skuSetGuid)) {
                skuSetGuid = item.skuSetGuid;
            }

            if (TextUtils.isEmpty(skuGuid) && !TextUtils.isEmpty(item.skuGuid)) {
                skuGuid = item.skuGuid;
            }
        }

        if (TextUtils.isEmpty(colorCode) || TextUtils.isEmpty(shadeId) || TextUtils.isEmpty(colorIndexes)) {
            return null;
        }

        // The merged item carries no palette, so its palette GUID is set to an empty string.
        final EffectItem.Builder effectBuilder = EffectItem.builder(effect, colorCode, shadeId)
                .setPaletteGuid("");

        if (!TextUtils.isEmpty(skuSetGuid)) {
            effectBuilder.setSkuSetGuid(skuSetGuid);
        }

        if (!TextUtils.isEmpty(skuGuid)) {
            effectBuilder.setSkuGuid(skuGuid);
        }

        return effectBuilder.build();
    }

    /* package */ abstract EffectId buildEffectId(EffectItem effectItem);

    /**
     * Throws when the applier cannot take a request. Every entry point catches the throwable and
     * hands it to the callback in a task posted through PfCommons.post.
     */
    abstract void verifyReady();
    /**
     * Called outside the try blocks, so whatever it throws reaches the caller directly instead of
     * the callback.
     */
    abstract void checkInitialized();

    /**
     * Turns resolved settings into effect items; it is called on the apply thread.
     */
    abstract List<EffectItem> mapItems(List<VtoSetting> vtoSettings);

    /**
     * Renders the complete item set; renderEffectItems blocks on its result.
     */
    abstract ListenableFuture<Bitmap> applyFuture(List<EffectItem> effectItems);

    /**
     * clearAllEffects waits on this for the image without effects; the result may be null.
     */
    abstract ListenableFuture<Bitmap> fetchFuture();

    /**
     * Sends one capture event for the current items on the apply thread, so it runs after any
     * render tasks already queued there. Rings and bracelets are each merged into one item by
     * mergeItems first; watches and other effects pass through unmerged. Failures are only logged.
     */
    final void logCaptureEvent() {
        Completable.fromAction(() -> {
                    final List<EffectItem> otherItems = new ArrayList<>();
                    final List<EffectItem> ringItems = new ArrayList<>();
                    final List<EffectItem> braceletItems = new ArrayList<>();

                    for (EffectItem item : effectItems) {
                        if (item.effect == PerfectEffect.RING) ringItems.add(item);
                        else if (item.effect == PerfectEffect.BRACELET) braceletItems.add(item);
                        else otherItems.add(item);
                    }

                    if (!ringItems.isEmpty()) {
                        EffectItem newItem = mergeItems(ringItems, PerfectEffect.RING);

                        if (newItem != null) {
                            otherItems.add(newItem);
                        }
                    }

                    if (!braceletItems.isEmpty()) {
                        EffectItem newItem = mergeItems(braceletItems, PerfectEffect.BRACELET);

                        if (newItem != null) {
                            otherItems.add(newItem);
                        }
                    }

                    ApplyFeatureEvent applyFeatureEvent = new CaptureEvent(null);
                    ApplyFeatureEvent.fillJewelryLooks(otherItems, applyFeatureEvent);
                    applyFeatureEvent.build().send();
                })
                .subscribeOn(applyScheduler)
                .subscribe(() -> {
                }, e -> {
                    Log.e(name, "[logCaptureEvent] failed", e);
                });
    }

    /**
     * Sends one tryout event for a single item, which must be non-null. The beauty mode always
     * comes from the item's effect. The flag passed with it is true when the item has a SKU set
     * GUID and false otherwise.
     */
    private void applyItem(EffectItem effectItem) {
        Objects.requireNonNull(effectItem, "handParameter can't be null");

        final TryoutEvent tryoutEvent = new TryoutEvent(perfectEffect.eventFeature, pageType);
        ApplyFeatureEvent.fillPerfectEffectParams(effectItem, tryoutEvent);
        final List<Boolean> productShadeIdList;
        final List<BeautyMode> beautyModeList;

        if (!TextUtils.isEmpty(effectItem.skuSetGuid)) {
            tryoutEvent.setSkuSetGuid(effectItem.skuSetGuid);

            beautyModeList = Collections.singletonList(effectItem.effect.beautyMode);
            productShadeIdList = Collections.singletonList(true);
        } else {
            beautyModeList = Collections.singletonList(effectItem.effect.beautyMode);
            productShadeIdList = Collections.singletonList(false);
        }

        tryoutEvent.fillUserSelectFeatures(beautyModeList, null, productShadeIdList);

        tryoutEvent.send();
    }

    /**
     * Reports the current items as effect IDs on the main thread, and must itself be called on the
     * main thread. The callback is wrapped through Proxies.dispatchUncaughtException before use. A
     * readiness failure is posted rather than called directly, so the callback never runs inside
     * this call.
     */
    final void getEffectIds(EffectIdCallback callback) {
        Threads.assertMainThread();
        checkInitialized();

        Objects.requireNonNull(callback, "callback can't be null");

        callback = Proxies.dispatchUncaughtException(EffectIdCallback.class, callback);

        final EffectIdCallback finalCallback = callback;

        try {
            verifyReady();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.e(name, "[getEffectIds] failed", e);

                finalCallback.onFailure(e);
            });

            return;
        }

        // Mapping mode is read on the caller's thread. The conversion itself runs on the apply
        // thread, so it reads effectItems in sequence with renders.
        final boolean useProductGuid = PerfectLib.configuration.isMappingMode;

        final Disposable disposable = Single.fromCallable(() -> toEffectIds(useProductGuid, effectItems))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        effectIds -> {
                            Log.d(name, "[getEffectIds] complete");

                            finalCallback.onSuccess(effectIds);
                        },
                        e -> {
                            // A superseded task ends quietly: the callback gets neither success
                            // nor failure.
                            if (e instanceof SkipCallbackException) {
                                Log.d(name, "[getEffectIds] task canceled", e);

                                return;
                            }

                            Log.e(name, "[getEffectIds] failed", e);

                            finalCallback.onFailure(e);
                        }
                );

        // Tied to the owner's disposables, so releasing the owner stops delivery of a pending
        // result.
        disposables.add(disposable);
    }

    /**
     * Works like getEffectIds, but keeps only IDs with a real product GUID whose SKU is in that
     * product's mask set. Example: an ID with productGuid "N/A" is dropped, and an ID with product
     * P and SKU S survives only if SkuHandler.getProductMaskSet(P) contains S.
     */
    final void getProductIds(ProductIdCallback callback) {
        Threads.assertMainThread();
        checkInitialized();

        Objects.requireNonNull(callback, "callback can't be null");

        callback = Proxies.dispatchUncaughtException(ProductIdCallback.class, callback);

        final ProductIdCallback finalCallback = callback;

        try {
            verifyReady();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.e(name, "[getProductIds] failed", e);

                finalCallback.onFailure(e);
            });

            return;
        }

        final boolean useProductGuid = PerfectLib.configuration.isMappingMode;

        final Disposable disposable = Single.fromCallable(() -> {
                    final List<EffectId> effectIds = toEffectIds(useProductGuid, effectItems);
                    final ImmutableList.Builder<ProductId> builder = ImmutableList.builder();

                    for (EffectId effectId : effectIds) {
                        if (!"N/A".equals(effectId.productGuid)) {
                            final Set<String> productMaskSet = SkuHandler.getProductMaskSet(effectId.productGuid);

                            if (productMaskSet.contains(effectId.skuGuid)) {
                                builder.add(new ProductId(effectId));
                            } else {
                                Log.d(name, "[getProductIds] Filter out SKU by product mask. " + "productGuid=" + effectId.productGuid + ", skuGuid=" + effectId.skuGuid);
                            }
                        }
                    }

                    // The cast widens the ImmutableList to the List type that the Single and the
                    // callback expect.
                    return (List<ProductId>) builder.build();
                })
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        effectIds -> {
                            Log.d(name, "[getProductIds] complete");

                            finalCallback.onSuccess(effectIds);
                        },
                        e -> {
                            if (e instanceof SkipCallbackException) {
                                Log.d(name, "[getProductIds] task canceled", e);

                                return;
                            }

                            Log.e(name, "[getProductIds] failed", e);

                            finalCallback.onFailure(e);
                        }
                );

        disposables.add(disposable);
    }

    /**
     * Builds effect IDs in item order and skips null items. Items with a valid SKU set ID produce
     * one ID per effect, taken from the first such item; every other item produces its own ID.
     * Example: two ring items with valid SKU set IDs plus one plain ring item give two IDs. In
     * mapping mode the list is passed through ProductMappingUtility.fillProductIds.
     */
    private List<EffectId> toEffectIds(boolean mapToProducts, List<EffectItem> effectItems) {
        final ImmutableList.Builder<EffectId> builder = ImmutableList.builder();
        final Set<PerfectEffect> effects = new HashSet<>();

        // Sku set items, only grab once for one effect.
        // Others, always add.
        for (EffectItem effectItem : effectItems) {
            if (effectItem == null) continue;

            if (SkuSetUnit.isValidSkuSetId(effectItem.skuSetGuid)) {
                if (effects.contains(effectItem.effect)) continue;

                effects.add(effectItem.effect);
            }

            builder.add(buildEffectId(effectItem));
        }

        final ImmutableList<EffectId> list = builder.build();

        return mapToProducts ? ProductMappingUtility.fillProductIds(list) : list;
    }

    /**
     * Waits on the apply thread for the effect-free image from fetchFuture, then empties
     * effectItems and reports the image, which may be null. Bumping the apply counter makes
     * earlier queued apply tasks give up when they reach their check.
     */
    final void clearAllEffects(ApplyCallback callback) {
        Threads.assertMainThread();
        checkInitialized();

        callback = Proxies.dispatchUncaughtException(ApplyCallback.class, callback);

        final ApplyCallback finalCallback = callback;

        try {
            verifyReady();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.e(name, "[clearAllEffects] failed", e);

                finalCallback.onFailure(e);
            });

            return;
        }

        // Captured when the request is made; the check inside the task compares it with the
        // counter at the time the task runs.
        final int applyTaskSN = this.applyTaskSN.incrementAndGet();

        final Disposable disposable = Single.fromCallable(() -> {
                    checkApplyTaskSN(applyTaskSN);

                    // effectItems is cleared only after the fetch returns, so a failed fetch
                    // leaves the current items untouched.
                    final Bitmap noMakeupBitmap = (Bitmap) MoreFutures.getUninterruptibly(fetchFuture());

                    effectItems.clear();

                    // Wrapped in Optional because an RxJava Single cannot emit null.
                    return Optional.fromNullable(noMakeupBitmap);
                })
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        noMakeupBitmap -> {
                            Log.d(name, "[clearAllEffects] complete");

                            finalCallback.onSuccess(noMakeupBitmap.orNull());
                        },
                        e -> {
                            if (e instanceof SkipCallbackException) {
                                Log.d(name, "[clearAllEffects] task canceled", e);

                                return;
                            }

                            Log.e(name, "[clearAllEffects] failed", e);

                            finalCallback.onFailure(e);
                        }
                );

        disposables.add(disposable);
    }

    /**
     * Applies try-on settings and returns a handle that cancels the download work. Under
     * CACHE_ONLY it resolves, logs and renders on the apply thread and returns NOP. Otherwise it
     * cancels the previous download request, resolves GUIDs, and lets downloadAndApplySkusInternal
     * download the SKUs or SKU sets before rendering. The settings are copied first, so later
     * changes by the caller do not reach the task.
     */
    final Cancelable applyVtoSettings(List<VtoSetting> vtoSettings, ApplyCallback callback) {
        Threads.assertMainThread();
        checkInitialized();

        Objects.requireNonNull(vtoSettings, "vtoSettings can't be null");

        callback = Proxies.dispatchUncaughtException(ApplyCallback.class, callback);

        final ApplyCallback finalCallback = callback;

        final ImmutableList<VtoSetting> copiedVtoSettings = ImmutableList.copyOf(vtoSettings);

        try {
            verifyReady();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.e(name, "[apply] failed", e);

                finalCallback.onFailure(e);
            });

            return DownloadTaskCancelable.NOP;
        }

        final DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
        Log.d(name, "[apply] copiedVtoSettings=" + copiedVtoSettings + ", cacheStrategy=" + cacheStrategy);


        // Nothing is downloaded on this path, so only the apply counter is bumped and no
        // cancelable is tracked.
        if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
            final int applyTaskSN = this.applyTaskSN.incrementAndGet();

            final Disposable disposable = Single.fromCallable(() -> {
                        checkApplyTaskSN(applyTaskSN);

                        // p.first already holds every setting, including unmapped ones, so the
                        // second list is not needed here.
                        final Pair<List<VtoSetting>, List<VtoSetting>> p = resolveSettings(copiedVtoSettings, false);
                        final List<EffectItem> allEffectItems = mapItems(p.first);

                        // Merge rings and bracelets into one item each for the tryout events
                        final List<EffectItem> ringItems = new ArrayList<>();
                        final List<EffectItem> braceletItems = new ArrayList<>();
                        final List<EffectItem> otherItems = new ArrayList<>();

                        for (EffectItem item : allEffectItems) {
                            final PerfectEffect effect = item.effect;

                            if (effect == PerfectEffect.RING) {
                                ringItems.add(item);
                            } else if (effect == PerfectEffect.BRACELET) {
                                braceletItems.add(item);
                            } else {
                                otherItems.add(item);
                            }
                        }

                        if (!ringItems.isEmpty()) {
                            final EffectItem ringItem = mergeItems(ringItems, PerfectEffect.RING);
                            if (ringItem != null) otherItems.add(ringItem);
                        }

                        if (!braceletItems.isEmpty()) {
                            final EffectItem braceletItem = mergeItems(braceletItems, PerfectEffect.BRACELET);
                            if (braceletItem != null) otherItems.add(braceletItem);
                        }

                        // One tryout event goes out per merged jewelry kind plus one per other
                        // item, while the render below receives the unmerged list.
                        for (EffectItem effectItem : otherItems) {
                            applyItem(effectItem);
                        }

                        return renderEffectItems(allEffectItems);
                    })
                    .subscribeOn(applyScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            noMakeupBitmap -> {
                                Log.d(name, "[applySkus] complete");

                                finalCallback.onSuccess(noMakeupBitmap.orNull());
                            },
                            e -> {
                                if (e instanceof SkipCallbackException) {
                                    Log.d(name, "[applySkus] task canceled", e);

                                    return;
                                }

                                Log.e(name, "[applySkus] failed", e);

                                finalCallback.onFailure(e);
                            }
                    );

            disposables.add(disposable);

            return DownloadTaskCancelable.NOP;
        } else {
            // Both counters are bumped, so older downloads stop at their next check and older
            // renders are skipped.
            final int downloadTaskSN = this.downloadTaskSN.incrementAndGet();
            final int applyTaskSN = this.applyTaskSN.incrementAndGet();

            // Stops the previous request's work before this one replaces it as the current
            // cancelable.
            this.currentCancelable.cancel();

            final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplySkus");
            this.currentCancelable = cancelable;
            SkuHandler.cancelOnReleased(cancelable);

            final ImmutableList<VtoSetting> vtoSettings1 = ImmutableList.copyOf(copiedVtoSettings);

            Log.d(name, "[downloadAndApplySkus] copiedVtoSettings=" + Iterables.toString(vtoSettings1));

            final Disposable disposable;
            // internal mapping
            if (PerfectLib.configuration.isMappingMode) {
                // Collects settings whose lookup found no mapping. It is filled inside the stream
                // and read only in the success handler, after toList has completed.
                final List<VtoSetting> shadeIdVtoSettings = new ArrayList<>();

                disposable = Observable.fromIterable(vtoSettings1)
                        .subscribeOn(Schedulers.io())
                        .flatMapSingle(s -> {
                            if (SkuSetUnit.isValidSkuSetId(s.skuSetGuid)) {
                                return Single.just(s);
                            }

                            return ProductMappingUtility.getIdRowSingle(s.productGuid, s.shadeId)
                                    .map(idRow -> {
                                        if (IdRow.EMPTY == idRow) { // Missing mapping
                                            // On a miss, this path keeps the whole original
                                            // setting, whereas resolveSettings keeps only the
                                            // product GUID.
                                            final VtoSetting vs = VtoSetting.builder(s)
                                                    .setProductGuid(s.productGuid)
                                                    .build();

                                            shadeIdVtoSettings.add(vs);

                                            return vs;

                                        } else {
                                            return VtoSetting.builder(s)
                                                    .setProductGuid(idRow.getSkuGuid())
                                                    .setSkuGuid(idRow.getSkuItemGuid())
                                                    .build();
                                        }
                                    });
                        })
                        .toList()
                        .subscribe(
                                mappedVtoSettings -> {
                                    Log.d(name, "[downloadAndApplySkus] vtoSettings are mapped. " + "mappedVtoSettings=" + Iterables.toString(mappedVtoSettings));

                                    final List<VtoSetting> productGuidVtoSettings = new ArrayList<>(mappedVtoSettings);

                                    // The same instances were added to both lists, so removeAll
                                    // leaves only the settings whose lookup found a mapping.
                                    productGuidVtoSettings.removeAll(shadeIdVtoSettings);

                                    if (!MoreCollections.isEmpty(productGuidVtoSettings)) {
                                        Log.d(name, "[downloadAndApplySkus] existingMapping = " + Iterables.toString(productGuidVtoSettings));

                                        // Mapped settings download in normal mode; unmapped ones
                                        // below use shade-ID mode. Both calls share the same
                                        // serial numbers, callback and cancelable.
                                        downloadAndApplySkusInternal(downloadTaskSN, applyTaskSN, productGuidVtoSettings, cacheStrategy, finalCallback, cancelable, false, null);
                                    }

                                    if (!MoreCollections.isEmpty(shadeIdVtoSettings)) {
                                        Log.d(name, "[downloadAndApplySkus] shadeIdVtoSettings = " + Iterables.toString(shadeIdVtoSettings));

                                        downloadAndApplySkusInternal(downloadTaskSN, applyTaskSN, shadeIdVtoSettings, cacheStrategy, finalCallback, cancelable, true, null);
                                    }
                                }, e -> {
                                    Log.e(name, "[downloadAndApplySkus] mapping SKUs failed. " + "vtoSettings=" + Iterables.toString(vtoSettings1), e);

                                    // This handler is not switched to the main thread, so the
                                    // failure is posted instead of being called here.
                                    PfCommons.post(() -> {
                                        finalCallback.onFailure(e);
                                    });
                                }
                        );
            }
            // external mapping
            else {
                disposable = ApplyEffectUtility.handleNoSkuGuidSettings(vtoSettings1, true)
                        .subscribe(
                                mappedVtoSettings -> {
                                    Log.d(name, "[downloadAndApplySkus] product GUIDs are found. " + "mappedVtoSettings=" + Iterables.toString(mappedVtoSettings));

                                    downloadAndApplySkusInternal(downloadTaskSN, applyTaskSN, mappedVtoSettings, cacheStrategy, finalCallback, cancelable, false, null);
                                }, e -> {
                                    Log.e(name, "[downloadAndApplySkus] find product GUIDs failed. " + "copiedVtoSettings=" + Iterables.toString(vtoSettings1), e);

                                    PfCommons.post(() -> {
                                        finalCallback.onFailure(e);
                                    });
                                }
                        );
            }

            // The mapping subscription belongs to the returned handle, so cancelling the handle
            // disposes it.
            cancelable.addDisposables(Collections.singletonList(disposable));

            return cancelable;
        }
    }

    /* package */ final void downloadAndApplySkusInternal(int downloadTaskSN, int applyTaskSN, List<VtoSetting> vtoSettings,
                                         DownloadCacheStrategy cacheStrategy, ApplyCallback finalCallback,
                                         DownloadTaskCancelable cancelable, boolean shadeIdMode, ProgressCallback progressCallback) {
        // Downloads what the settings need, then renders on the apply thread. Settings are grouped
        // by whether they carry a valid SKU set ID. A SKU set group downloads all its sets in one
        // call; other settings download one SKU each by shade ID on the download thread. Every
        // setting is recorded in mappedSkuVtoSettings, which is what mapItems receives. In
        // shade-ID mode the product GUID is taken from the downloaded SKU and, when the setting
        // had none, the SKU GUID from the shade-ID mapping.
        Log.d(name, "[downloadAndApplySkusInternal] Start download. " + "vtoSettings=" + Iterables.toString(vtoSettings));

        // Synchronized because the two groups add from different threads: SKU set settings are
        // added before the switch to the download thread, the others after it.
        final List<VtoSetting> mappedSkuVtoSettings = Collections.synchronizedList(new ArrayList<>());

        final Disposable disposable = Observable.fromIterable(vtoSettings)
                // separate to two group, one is sku set, the other is not
                .groupBy(vtoSetting -> SkuSetUnit.isValidSkuSetId(vtoSetting.skuSetGuid))
                .flatMapSingle(group -> {
                    // Checked once as each group opens, and again before each download.
                    checkDownloadTaskSN(downloadTaskSN);

                    final Boolean isSkuSet = group.getKey();

                    if (isSkuSet) {
                        return group.map(vtoSetting -> {
                                    mappedSkuVtoSettings.add(vtoSetting);

                                    return vtoSetting.skuSetGuid;
                                })
                                .toList()
                                .observeOn(downloadScheduler)
                                .map(skuSets -> {
                                    checkDownloadTaskSN(downloadTaskSN);

                                    return MoreFutures.getUninterruptibly(ApplyEffectUtility.downloadSkuSets(skuSets, cacheStrategy, imageSource, cancelable, NetworkTaskManager.TaskPriority.NORMAL, false).toFuture());
                                });
                    } else {
                        // Holds the setting being downloaded so the next map can rebuild it. Both
                        // maps run on the single download thread one item after another, so the
                        // second sees what the first stored.
                        final AtomicReference<VtoSetting> vtoSettingRef = new AtomicReference<>();

                        return group.observeOn(downloadScheduler)
                                .map(vtoSetting -> {
                                    vtoSettingRef.set(vtoSetting);

                                    checkDownloadTaskSN(downloadTaskSN);

                                    // Blocks the download thread until this SKU is ready, so SKUs
                                    // download one at a time.
                                    return (Sku) MoreFutures.getUninterruptibly(ApplyEffectUtility.useSkuByCacheStrategy(vtoSetting.shadeId, cacheStrategy, imageSource, cancelable, NetworkTaskManager.TaskPriority.NORMAL, shadeIdMode, null).toFuture());
                                })
                                .map(sku -> {
                                    VtoSetting.Builder builder = VtoSetting.builder(vtoSettingRef.get());

                                    if (shadeIdMode) {
                                        builder.setProductGuid(sku.getSkuGuid());

                                        if (TextUtils.isEmpty(vtoSettingRef.get().productGuid)) {
                                            final String skuItemGuid = SkuAndShadeIdMappingUtility.getShadetId(vtoSettingRef.get().shadeId);

                                            if (!TextUtils.isEmpty(skuItemGuid)) {
                                                builder.setSkuGuid(skuItemGuid);
                                            }
                                        }
                                    }

                                    mappedSkuVtoSettings.add(builder.build());

                                    return sku;
                                })
                                .toList();
                    }
                })
                .toList()
                .observeOn(applyScheduler)
                .map(vtoSettings1 -> {
                    checkApplyTaskSN(applyTaskSN);

                    // The list is in the order settings finished, which can differ from the input
                    // order.
                    final List<EffectItem> allEffectItems = mapItems(mappedSkuVtoSettings);

                    // On this path every item gets its own tryout event, with no merging of rings
                    // or bracelets.
                    for (EffectItem effectItem : allEffectItems) {
                        applyItem(effectItem);
                    }

                    return renderEffectItems(allEffectItems);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        noMakeupBitmap -> {
                            Log.d(name, "[applySkus] complete");

                            finalCallback.onSuccess(noMakeupBitmap.orNull());
                        },
                        e -> {
                            if (e instanceof SkipCallbackException) {
                                Log.d(name, "[applySkus] task canceled", e);

                                return;
                            }

                            Log.e(name, "[applySkus] failed", e);

                            finalCallback.onFailure(e);
                        }
                );

        disposables.add(disposable);
    }

    /**
     * Throws SkipCallbackException once a newer download request has started. Example: a task that
     * captured 3, with the counter now at 4, throws "currentDownloadTaskSN(4) !=
     * expectedDownloadTaskSN(3)".
     */
    private void checkDownloadTaskSN(int expectedDownloadTaskSN) {
        final int currentDownloadTaskSN = this.downloadTaskSN.get();
        if (currentDownloadTaskSN != expectedDownloadTaskSN) {
            throw new SkipCallbackException("currentDownloadTaskSN(" + currentDownloadTaskSN + ") != expectedDownloadTaskSN(" + expectedDownloadTaskSN + ")");
        }
    }

    /**
     * Same check for the apply counter; subscribers treat the exception as a silent cancellation.
     */
    private void checkApplyTaskSN(int expectedApplyTaskSN) {
        final int currentApplyTaskSN = this.applyTaskSN.get();
        if (currentApplyTaskSN != expectedApplyTaskSN) {
            throw new SkipCallbackException("currentApplyTaskSN(" + currentApplyTaskSN + ") != expectedApplyTaskSN(" + expectedApplyTaskSN + ")");
        }
    }

    /**
     * Re-applies previously reported effect IDs. SKU set IDs become settings and go through
     * resolveSettings and mapItems. Other IDs are used only when their parameter is already an
     * EffectItem and their type equals this applier's effect. If nothing usable remains, the
     * callback gets an IllegalArgumentException.
     */
    final void applyEffectIds(List<EffectId> effectIds, ApplyCallback callback) {
        Threads.assertMainThread();
        checkInitialized();

        Objects.requireNonNull(effectIds, "effectIds can't be null");

        callback = Proxies.dispatchUncaughtException(ApplyCallback.class, callback);

        final ApplyCallback finalCallback = callback;

        final ImmutableList<EffectId> copiedEffectIds = ImmutableList.copyOf(effectIds);

        try {
            verifyReady();
        } catch (Throwable t) {
            PfCommons.post(() -> {
                Log.e(name, "[applyEffectIds] failed", t);

                finalCallback.onFailure(t);
            });

            return;
        }

        final int applyTaskSN = this.applyTaskSN.incrementAndGet();

        final Disposable disposable = Single.fromCallable(() -> {
                    checkApplyTaskSN(applyTaskSN);

                    // Shadows the field; the field itself is only replaced inside
                    // renderEffectItems.
                    final List<EffectItem> effectItems = new ArrayList<>();
                    final List<VtoSetting> skuSetSettings = new LinkedList<>();

                    for (EffectId effectId : copiedEffectIds) {
                        if (SkuSetUnit.isValidSkuSetId(effectId.skuSetGuid)) {
                            final VtoSetting vtoSetting = VtoSetting.builder()
                                    .setSkuSetGuid(effectId.skuSetGuid)
                                    .build();

                            skuSetSettings.add(vtoSetting);
                        } else {
                            final VtoSetting.Parameter parameter = effectId.parameter;

                            if (parameter instanceof EffectItem && effectId.type == perfectEffect) {
                                effectItems.add(((EffectItem) parameter));
                            }
                        }
                    }

                    if (!MoreCollections.isEmpty(skuSetSettings)) {
                        final Pair<List<VtoSetting>, List<VtoSetting>> p = resolveSettings(skuSetSettings, false);

                        effectItems.addAll(mapItems(p.first));
                    }

                    if (effectItems.isEmpty()) {
                        throw new IllegalArgumentException("No valid " + perfectEffect + " effect id");
                    }

                    for (EffectItem effectItem : effectItems) {
                        applyItem(effectItem);
                    }

                    return renderEffectItems(effectItems);
                })
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        noMakeupBitmap -> {
                            Log.d(name, "[applyEffectIds] complete");

                            finalCallback.onSuccess(noMakeupBitmap.orNull());
                        },
                        e -> {
                            if (e instanceof SkipCallbackException) {
                                Log.d(name, "[applyEffectIds] task canceled", e);

                                return;
                            }

                            Log.e(name, "[applyEffectIds] failed", e);

                            finalCallback.onFailure(e);
                        }
                );

        disposables.add(disposable);
    }

    /**
     * Appends rings to one list and bracelets or watches to the other, keeping their order; items
     * of any other effect go to neither list.
     */
    private static void partitionByEffect(List<EffectItem> src,
        List<EffectItem> rings,
        List<EffectItem> bracelets) {
        for (EffectItem e : src) {
            PerfectEffect pe = e.effect;
            if (pe == PerfectEffect.RING) {
                rings.add(e);
            } else if (pe == PerfectEffect.BRACELET || pe == PerfectEffect.WATCH) {
                bracelets.add(e);
            }
        }
    }

    /**
     * Builds the full set to render, separately for rings and for bracelets or watches: new items
     * of a kind replace all current ones of that kind, and otherwise the current ones stay.
     * Example: current [ring R1, bracelet B1] with new [ring R2] renders [R2, B1]. It blocks on
     * applyFuture, then stores the set as the current list. The callers in this class run it on
     * the apply thread, which keeps reads and writes of effectItems in sequence.
     */
    public final Optional<Bitmap> renderEffectItems(List<EffectItem> effectItems) {
        // Rings and bracelets/watches currently applied.
        List<EffectItem> baseMapDp = Collections.unmodifiableList(this.effectItems);
        List<EffectItem> dpRings = new ArrayList<>();
        List<EffectItem> dpBracelets = new ArrayList<>();
        partitionByEffect(baseMapDp, dpRings, dpBracelets);

        // Items given this time replace the current ones of the same kind.
        List<EffectItem> deRings = new ArrayList<>();
        List<EffectItem> deBracelets = new ArrayList<>();
        partitionByEffect(effectItems, deRings, deBracelets);

        List<EffectItem> mapDp = new ArrayList<>();  // The final mapping.
        mapDp.addAll(MoreCollections.isEmpty(deRings) ? dpRings : deRings);
        mapDp.addAll(MoreCollections.isEmpty(deBracelets) ? dpBracelets : deBracelets);
        // If rendering throws, the exception propagates before the list is touched, so effectItems
        // keeps its previous contents.
        Bitmap bitmap = (Bitmap) MoreFutures.getUninterruptibly(applyFuture(mapDp));
        // Replace the final mapping to base.
        this.effectItems.clear();
        this.effectItems.addAll(mapDp);
        return Optional.fromNullable(bitmap);
    }

    /**
     * Receives getProductIds results on the main thread; a superseded task calls neither method.
     */
    interface ProductIdCallback {
        void onFailure(Throwable throwable);

        void onSuccess(List<ProductId> productIds);
    }

    /**
     * Receives getEffectIds results on the main thread.
     */
    interface EffectIdCallback {
        void onFailure(Throwable throwable);

        void onSuccess(List<EffectId> effectIds);
    }

    /**
     * Receives the rendered image, which may be null, or a readiness or task failure.
     */
    interface ApplyCallback {
        void onFailure(Throwable throwable);

        void onSuccess(Bitmap bitmap);
    }
}
