/*
 * Applies jewelry (ring, bracelet and watch) effects to a hand image, either from a stored look or
 * from explicit settings and effect ids. A look apply has two paths: any cache strategy other than
 * CACHE_ONLY downloads the look on a single download thread, while CACHE_ONLY reads it from the
 * database; both then build effect items, send a tryout event and render on a single apply thread,
 * and report to the caller on the main thread. Every other operation is delegated to an anonymous
 * HandVtoApplierImpl, which calls back into this class for preparation, precondition checks and
 * applyEffects. Two sequence counters make a newer apply silence the callbacks of older tasks that
 * are still running.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.util.Pair;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.clflurry.ApplyFeatureEvent;
import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.SkuTemplateUtils;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKFeatures$EventFeature;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings({"WeakerAccess", "RedundantIfStatement"})
abstract class JewelryVtoApplierImpl extends JewelryVtoApplier
{

    // Used as the log tag and as the prefix of both worker thread names.
    final String logTag;
    // Page type given to every TryoutEvent built here and to the hand applier.
    final TryoutEvent.PageType eventListener;
    // Read once when the object is built, then passed to each look download.
    final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;
    // Raised on each downloading apply; the download step compares it with the value it captured
    // to find out whether it has been replaced.
    final AtomicInteger downloadTaskSn = new AtomicInteger();

    private final HandVtoApplierImpl handApplier;
    // Raised on every look apply on either path; verifyApplyTask compares it with the value a task
    // captured.
    private final AtomicInteger applyTaskSn = new AtomicInteger();
    // Each scheduler wraps a single-thread executor, so its tasks run one at a time in the order
    // they were submitted.
    private final Scheduler downloadScheduler;
    private final Scheduler applyScheduler;
    // Shared with the hand applier; disposing it also shuts down both executors.
    private final CompositeDisposable taskDisposables;

    // Starts as NOP so the first downloading apply can cancel it without any check; it is only
    // replaced on the main thread, in apply.
    private Cancelable currentCancelable = DownloadTaskCancelable.NOP;

    JewelryVtoApplierImpl(String logTag, CompositeDisposable taskDisposables,
            TryoutEvent.PageType eventListener)
    {
        this.logTag = logTag;
        this.taskDisposables = taskDisposables;
        this.eventListener = eventListener;
        // Thread names are logTag followed by "#downloadTaskExecutor" or "#applyTaskExecutor".
        final ExecutorService downloadExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory.withName(logTag + "#downloadTaskExecutor"));
        final ExecutorService applyExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory.withName(logTag + "#applyTaskExecutor"));
        this.downloadScheduler = Schedulers.from(downloadExecutor);
        this.applyScheduler = Schedulers.from(applyExecutor);
        // The target's release disposes its task disposables, and with them these threads.
        taskDisposables.add(Disposables.fromAction(() -> {
            downloadExecutor.shutdown();
            applyExecutor.shutdown();
        }));
        // The anonymous subclass routes the hand applier's hooks back into this object and its
        // subclass.
        this.handApplier = new HandVtoApplierImpl(logTag, taskDisposables, PerfectEffect.JEWELRY, eventListener)
        {

            @Override
            final EffectId buildEffectId(EffectItem effectItem)
            {
                // A valid sku set guid yields an id holding only that guid; otherwise the id holds
                // the product guid, the sku guid and the item itself as its parameter.
                return (SkuSetUnit.isValidSkuSetId(effectItem.skuSetGuid) ? EffectId.builder(PerfectEffect.JEWELRY).setSkuSetGuid(effectItem.skuSetGuid) : EffectId.builder(PerfectEffect.JEWELRY).setProductGuid(effectItem.productGuid).setSkuGuid(effectItem.skuGuid).setParameter(effectItem)).build();
            }

            @Override
            final List mapItems(List vtoSettings)
            {
                // Each setting's sku feature type chooses the builder; types other than ring,
                // bracelet and watch add nothing, and the output keeps the order of the input.
                final List<EffectItem> effectIdList = new ArrayList<>();
                for (VtoSetting vtoSetting : (List<VtoSetting>) vtoSettings)
                {
                    final Sku sku = ApplyEffectUtility.findSku(vtoSetting);

                    if (SkuTemplateUtils.getFeatureType(sku.getType()) == SkuBeautyMode.FeatureType.RING)
                    {
                        effectIdList.addAll(RingVtoApplierImpl.buildRingEffects(Collections.singletonList(vtoSetting)));
                    }
                    else if (SkuTemplateUtils.getFeatureType(sku.getType()) == SkuBeautyMode.FeatureType.BRACELET)
                    {
                        effectIdList.addAll(BraceletVtoApplierImpl.createEffects(Collections.singletonList(vtoSetting)));
                    }
                    else if (SkuTemplateUtils.getFeatureType(sku.getType()) == SkuBeautyMode.FeatureType.WATCH)
                    {
                        effectIdList.addAll(WatchVtoApplierImpl.buildEffectIds(Collections.singletonList(vtoSetting)));
                    }
                }

                return effectIdList;
            }

            @Override
            final ListenableFuture applyFuture(List effectItems)
            {
                // Rendering of mapped items is handed to the subclass's applyEffects.
                return JewelryVtoApplierImpl.this.applyEffects(effectItems);
            }

            @Override
            final ListenableFuture fetchFuture()
            {
                return JewelryVtoApplierImpl.this.prepareAsync();
            }

            @Override
            final void verifyReady()
            {
                JewelryVtoApplierImpl.this.checkPrecondition();
            }

            @Override
            final void checkInitialized()
            {
                JewelryVtoApplierImpl.this.prepare();
            }

        };
    }

    // A null callback becomes ApplyCallback.NOP, so the hand applier can call it without a null
    // check.
    private static ApplyCallback orNopCallback(ApplyCallback callback)
    {
        return callback != null ? callback : ApplyCallback.NOP;
    }

    // The arguments come back swapped: pairMappedSettings(a, b) gives Pair(b, a), so first is the
    // list passed second.
    static Pair pairMappedSettings(List list, List list1)
    {
        return Pair.create(list1, list);
    }

    // Falls back to a product-only setting (also collected into the list) when no id mapping exists.
    static VtoSetting toMappedSetting(VtoSetting setting, List list, IdRow row)
    {
        // Compared by identity with the EMPTY constant: a missing mapping keeps only productGuid
        // and drops the sku guid and all other fields.
        if (IdRow.EMPTY == row)
        {
            VtoSetting productOnlySetting = VtoSetting.builder().setProductGuid(setting.productGuid).build();
            list.add(productOnlySetting);
            return productOnlySetting;
        }
        // With a mapping, every field is copied, the product guid is replaced by the row's sku
        // guid and the sku guid by the row's sku item guid.
        return VtoSetting.builder(setting).setProductGuid(row.getSkuGuid()).setSkuGuid(row.getSkuItemGuid()).build();
    }

    static SingleSource mapSettingProductIds(List list, VtoSetting setting)
    {
        // Looks up the id row for the setting's product and sku guid and maps the emitted row
        // through toMappedSetting; the list gathers any fallbacks.
        return ProductMappingUtility.getIdRowSingle(setting.productGuid, setting.skuGuid).map(row -> toMappedSetting(setting, list, row));
    }

    static Pair pairEffectIds(List list, List list1)
    {
        // Same swap as pairMappedSettings: pairEffectIds(a, b) gives Pair(b, a).
        return Pair.create(list1, list);
    }

    private List<EffectItem> buildEffects(YMKPrimitiveData.Look look)
    {
        List<EffectItem> effectItemList = new ArrayList<>();
        // RING effects become ring items, BRACELET and WATCH effects become wrist items, and every
        // other effect type is skipped; a null pattern guid throws NullPointerException, which
        // apply's pipeline reports through onFailure.
        for (YMKPrimitiveData.Effect effect : EffectTemplates.getEffects(look))
        {
            final EffectItem effectItem;
            if (BeautyMode.RING == effect.getEffectType())
            {
                String lookGuid = look.getId();
                //noinspection ConstantConditions
                String patternGuid = Objects.requireNonNull(effect.getPatternGUID(),
                        "pattern guid should not be null.");
                effectItem = EffectTemplates.createRingItem(effect, patternGuid, lookGuid);
            }
            else if (BeautyMode.BRACELET == effect.getEffectType() ||
                    BeautyMode.WATCH == effect.getEffectType())
            {
                String lookGuid = look.getId();
                //noinspection ConstantConditions
                String patternGuid = Objects.requireNonNull(effect.getPatternGUID(),
                        "pattern guid should not be null.");
                effectItem = EffectTemplates.createWristItem(effect, patternGuid, lookGuid);
            }
            else
            {
                continue;
            }
            effectItemList.add(effectItem);
        }

        return effectItemList;
    }

    // Skips the callbacks of an apply task that a newer one has replaced.
    private void verifyApplyTask(int expectedApplyTaskSn)
    {
        // Example: a task captured 3 and a later apply raised the counter to 4, so this throws and
        // the error handler only logs the task as canceled.
        final int currentApplyTaskSn = applyTaskSn.get();
        if (currentApplyTaskSn != expectedApplyTaskSn)
        {
            throw new SkipCallbackException("currentApplyTaskSN(" + currentApplyTaskSn + ") != expectedApplyTaskSN(" + expectedApplyTaskSn + ")");
        }
    }

    final Optional<Bitmap> applyListResult(List<EffectItem> effectItemsFromTemplate)
    {
        // An absent Optional reaches the caller as onSuccess(null) through orNull.
        return handApplier.renderEffectItems(effectItemsFromTemplate);
    }

    abstract ListenableFuture applyEffects(List<EffectItem> effectItemList);

    @Override
    public Cancelable apply(LookSetting lookSetting, final DownloadAndApplyCallback dac)
    {
        // Must run on the main thread, and prepare runs before the null check and the precondition
        // check.
        Threads.assertMainThread();
        prepare();

        Objects.requireNonNull(lookSetting, "lookSetting can't be null");

        final DownloadAndApplyCallback callback =
                dac != null ? dac : DownloadAndApplyCallback.NOP;
        final DownloadAndApplyCallback proxyCallback =
                Proxies.dispatchUncaughtException(DownloadAndApplyCallback.class, callback);

        try
        {
            // A precondition failure is reported later on the main thread through PfCommons.post;
            // NOP is returned because no task was started.
            checkPrecondition();
        }
        catch (final Throwable e)
        {
            PfCommons.post(() ->
            {
                Log.e(logTag, "[apply] failed", e);
                proxyCallback.onFailure(e);
            });

            return DownloadTaskCancelable.NOP;
        }

        final DownloadCacheStrategy strategy = PerfectLib.downloadCacheStrategy;
        Log.d(logTag, "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + strategy);

        // Only CACHE_ONLY reads the look from the database; every other strategy goes down the
        // download path.
        DownloadCacheStrategy strategyJewelry = DownloadCacheStrategy.CACHE_ONLY;
        final String lookGuid = lookSetting.getLookGuid();
        if (strategy != strategyJewelry)
        {
            // Both counters are raised before any work starts, so tasks already in flight fail
            // their checks and stay silent.
            final int expectedDownloadTaskSn = downloadTaskSn.incrementAndGet();
            final int expectedApplyTaskSn = applyTaskSn.incrementAndGet();
            // The previous download is canceled before its handle is replaced.
            currentCancelable.cancel();
            final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplyLook");
            this.currentCancelable = cancelable;

            final LookHandler lookHandler = LookHandler.getInstance();
            // Registering the cancelable with the jewelry handler's disposables lets that
            // handler's release cancel the download; with no LookHandler instance it is canceled
            // at once, before the download is queued.
            if (lookHandler != null)
            {
                Log.d(logTag, "[cancelOnReleased] add cancelable \"" + cancelable + "\" to taskDisposables");
                lookHandler.jewelryHandler.disposables.add(Disposables.fromRunnable(cancelable::cancel));
            }
            else
            {
                Log.d(logTag, "[cancelOnReleased] cancelable \"" + cancelable + "\" cancel directly");
                cancelable.cancel();
            }

            // The download thread checks the download counter, downloads the look and checks its
            // type; the apply thread checks the apply counter, builds items, sends the event and
            // renders; the main thread then reports the result.
            Disposable disposable = Single.fromCallable(() ->
            {
                final int currentDownloadTaskSn = downloadTaskSn.get();
                if (currentDownloadTaskSn != expectedDownloadTaskSn)
                {
                    throw new SkipCallbackException("currentDownloadTaskSN(" + currentDownloadTaskSn + ") != expectedDownloadTaskSN(" + expectedDownloadTaskSn + ")");
                }

                //noinspection unchecked
                final YMKPrimitiveData.Look look = (YMKPrimitiveData.Look) MoreFutures.getUninterruptibly(ApplyEffectUtility.getDownloadAndApplyLookSingle(lookGuid, strategy, imageSource, proxyCallback::downloadProgress, cancelable).toFuture());
                // A look that is not of jewelry type fails with IllegalArgumentException, which
                // reaches onFailure.
                Preconditions.checkArgument(LookInfo.LookType.of(look.getType()) == LookInfo.LookType.JEWELRY, "This is not a jewelry look.");

                return look;
            }).subscribeOn(downloadScheduler).observeOn(applyScheduler).map((Function<YMKPrimitiveData.Look, Optional<Bitmap>>) look ->
            {
                // Checked again here because a newer apply may have started while the download
                // ran.
                verifyApplyTask(expectedApplyTaskSn);

                final List<EffectItem> effectItems = buildEffects(look);
                TryoutEvent lastEvent = new TryoutEvent(YMKFeatures$EventFeature.Jewelry, eventListener);
                lastEvent.setLookGuid(lookGuid);
                // On this path the event gets the unmerged items, one per effect.
                ApplyFeatureEvent.fillJewelryLooks(effectItems, lastEvent);
                lastEvent.send();

                return applyListResult(effectItems);
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(result ->
            {
                Log.d(logTag, "[downloadAndApplyLook] complete. lookGuid=" + lookGuid);
                proxyCallback.onSuccess(result.orNull());
            }, error ->
            {
                // Replaced tasks end in SkipCallbackException and are only logged; every other
                // error goes to onFailure.
                if (error instanceof SkipCallbackException)
                {
                    Log.d(logTag, "[downloadAndApplyLook] task canceled. lookGuid=" + lookGuid, error);
                }
                else
                {
                    Log.e(logTag, "[downloadAndApplyLook] failed. lookGuid=" + lookGuid, error);
                    proxyCallback.onFailure(error);
                }
            });

            // Kept in taskDisposables so disposing them stops the pipeline.
            taskDisposables.add(disposable);

            return cancelable;
        }
        else
        {
            // The cache-only path raises only the apply counter and leaves the download counter
            // and currentCancelable unchanged; all its work runs on the apply thread.
            final int expectedApplyTaskSn = applyTaskSn.incrementAndGet();
            Disposable disposable = Single.fromCallable(() ->
            {
                verifyApplyTask(expectedApplyTaskSn);

                final Optional<YMKPrimitiveData.Look> validLook = ApplyEffectUtility.getValidLook(lookGuid);
                if (!validLook.isPresent())
                {
                    // A guid missing from the database fails with LookNotFoundException, which
                    // reaches onFailure.
                    throw new LookNotFoundException("Look guid=" + lookGuid + " is not in database.");
                }
                final YMKPrimitiveData.Look look = validLook.get();
                Preconditions.checkArgument(LookInfo.LookType.of(look.getType()) == LookInfo.LookType.JEWELRY, "This is not a jewelry look.");

                final List<EffectItem> effectItems = buildEffects(look);
                TryoutEvent lastEvent = new TryoutEvent(YMKFeatures$EventFeature.Jewelry, eventListener);
                // For the event only, ring items and bracelet items are each merged into a single
                // item, and watch items are kept as they are; a look with two rings, one bracelet
                // and one watch yields the watch, one merged ring and one merged bracelet, in that
                // order.
                List<EffectItem> eventItems = new ArrayList<>();
                List<EffectItem> ringItems = new ArrayList<>();
                List<EffectItem> braceletItems = new ArrayList<>();
                for (EffectItem item : effectItems)
                {
                    PerfectEffect effect = item.effect;
                    if (effect == PerfectEffect.RING)
                    {
                        ringItems.add(item);
                    }
                    else if (effect == PerfectEffect.BRACELET)
                    {
                        braceletItems.add(item);
                    }
                    else
                    {
                        eventItems.add(item);
                    }
                }

                if (!ringItems.isEmpty())
                {
                    EffectItem effectItem = HandVtoApplierImpl.mergeItems(ringItems, PerfectEffect.RING);
                    // mergeItems may return null, in which case that group adds no item to the
                    // event.
                    if (effectItem != null)
                    {
                        eventItems.add(effectItem);
                    }
                }

                if (!braceletItems.isEmpty())
                {
                    EffectItem effectItem = HandVtoApplierImpl.mergeItems(braceletItems, PerfectEffect.BRACELET);
                    if (effectItem != null)
                    {
                        eventItems.add(effectItem);
                    }
                }
                ApplyFeatureEvent.fillJewelryLooks(eventItems, lastEvent);
                lastEvent.send();

                // Rendering uses the full unmerged list, not the event list.
                return applyListResult(effectItems);
            }).subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(result ->
            {
                Log.d(logTag, "[applyLookGuid] complete. lookGuid=" + lookGuid);
                proxyCallback.onSuccess(result.orNull());
            }, error ->
            {
                if (error instanceof SkipCallbackException)
                {
                    Log.d(logTag, "[applyLookGuid] task canceled. lookGuid=" + lookGuid, error);
                }
                else
                {
                    Log.e(logTag, "[applyLookGuid] failed. lookGuid=" + lookGuid, error);
                    proxyCallback.onFailure(error);
                }
            });

            taskDisposables.add(disposable);

            // Nothing is returned to cancel this task; a later apply can still silence it through
            // the apply counter.
            return DownloadTaskCancelable.NOP;
        }

    }

    @Override
    public Cancelable apply(List<VtoSetting> vtoSettings, ApplyCallback callback)
    {
        // The caller's list is passed through unchanged; mapping to effect ids happens in the hand
        // applier via mapItems.
        return handApplier.applyVtoSettings(vtoSettings, orNopCallback(callback));
    }

    @Override
    public void applyEffectIds(List<EffectId> effectIds, ApplyCallback callback)
    {
        // A null callback becomes NOP before it is handed to the hand applier.
        handApplier.applyEffectIds(effectIds, orNopCallback(callback));
    }

    @Override
    public void clearAllEffects(ApplyCallback callback)
    {
        handApplier.clearAllEffects(orNopCallback(callback));
    }

    @Override
    public void getProductIds(ProductIdCallback callback)
    {
        // Unlike the apply methods, the callback is passed on as it is, with no NOP substitution.
        handApplier.getProductIds(callback);
    }

    @Override
    public void getEffectIds(EffectIdCallback callback)
    {
        handApplier.getEffectIds(callback);
    }

    // Called at the start of the look apply and by the hand applier's checkInitialized.
    abstract void prepare();

    // Handed to the hand applier as its fetchFuture.
    abstract ListenableFuture prepareAsync();

    // Does nothing by default; in the look apply, anything it throws is reported through
    // onFailure, and the hand applier calls it as verifyReady.
    void checkPrecondition()
    {
    }

    // Only asks the hand applier to log its capture event; it does not dispose taskDisposables or
    // shut down the executors.
    public final void release()
    {
        handApplier.logCaptureEvent();
    }

}
