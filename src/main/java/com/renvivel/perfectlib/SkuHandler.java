/*
 * Keeps one process-wide handler in a volatile field. init replaces it, and release resets it to a
 * sentinel whose calls refuse and whose disposables are already disposed. Each public call that
 * takes a callback wraps that callback, refuses before init, and then builds an RxJava pipeline.
 * The pipeline reads the database or the network on the io scheduler, answers on the main thread,
 * and adds its subscription to the handler's disposables, so release disposes it. A sync marks
 * itself in currentSync, which makes getListByEffect fail until the sync ends, and a newer sync
 * cancels the one before it. The static productMaskSets cache fills lazily and loses the entries
 * of products that a sync, a download or clearAll touches.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Triple;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import com.renvivel.perfectlib.hc.preferences.SkuHandlerPreferences;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuDbHelper;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.StoreItemListResponse;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuManager;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuMetadataResult;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SKU (product) side of the library: the SKU list of an effect synced with the server, the
 * stored products listed, and products downloaded (their metadata, then the images and templates
 * of their items) before they are applied. The steps of the pipelines are the static methods the
 * lambda classes call.
 */
@Keep
@KeepPublicClassMembers
public final class SkuHandler {
    private static final String TAG = "SkuHandler";
    /**
     * Guards the swaps of instance in init and release and the read in getInstance, so a caller
     * never sees a handler halfway through being replaced.
     */
    private static final Object lock = new Object();
    /**
     * The handler before init and after release: its calls answer their callbacks with
     * "PerfectLib.init() must be called first.", and what is added to its disposables is disposed at once.
     */
    private static final SkuHandler NOT_INITIALIZED = new SkuHandler(Configuration.ImageSource.FILE);
    /**
     * Volatile so the unlocked first checks in init and release see the latest swap. It starts as
     * the sentinel and is never null, so code compares against NOT_INITIALIZED rather than null.
     */
    private static volatile SkuHandler instance = NOT_INITIALIZED;

    static {
        // Runs once, when the class loads, after the sentinel is built. A disposed
        // CompositeDisposable stays disposed, which is why release installs this sentinel instead
        // of reusing the handler whose container it has just disposed.
        NOT_INITIALIZED.disposables.dispose();
    }
    /**
     * The published SKU item GUIDs of each product, read from the stored items on first use and
     * dropped when the product is synced or cleared again.
     */
    private static final Map<String, Set<String>> productMaskSets = new ConcurrentHashMap<>();

    /**
     * Holds the subscription of every public pipeline and the cancel runnables registered by
     * cancelOnReleased; release disposes it in one step, which stops those pipelines and runs
     * those cancels.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Fixed per init and passed to SkuDataForProtocol.fromSkus and ProductInfo; the sentinel
     * carries FILE.
     */
    final Configuration.ImageSource imageSource;
    /**
     * Holds the cancelable of the running sync, or null when none is running.
     */
    final AtomicReference<DownloadTaskCancelable> currentSync = new AtomicReference<>();

    /**
     * Private, so the only handlers are the sentinel and those that init builds.
     */
    private SkuHandler(Configuration.ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    /**
     * Before init and after release, the handler whose calls refuse (the SDK is not initialized).
     */
    public static SkuHandler getInstance() {
        // Returns the sentinel, not null, when the SDK is not initialized.
        synchronized (lock) {
            return instance;
        }
    }

    /**
     * Double-checked: the unlocked test skips the lock once a handler exists, and the locked test
     * stops two racing calls from both building one. A second init while initialized keeps the
     * first handler and its image source, so a new source applies only after release.
     */
    @Keep
    static void init(Configuration.ImageSource source) {
        Log.d(TAG, "[init] start");
        if (instance == NOT_INITIALIZED) {
            synchronized (lock) {
                if (instance == NOT_INITIALIZED) {
                    instance = new SkuHandler(source);
                }
            }
        }
        Log.d(TAG, "[init] end");
    }

    /**
     * Mirrors init: a release without a prior init changes nothing, and after release every public
     * call refuses until init runs again.
     */
    @Keep
    static void release() {
        Log.d(TAG, "[release] start");
        if (instance != NOT_INITIALIZED) {
            synchronized (lock) {
                if (instance != NOT_INITIALIZED) {
                    // Disposing before the swap cancels the old handler's running pipelines and
                    // runs each cancel registered through cancelOnReleased; init then builds a
                    // fresh handler with a new container.
                    instance.disposables.dispose();
                    instance = NOT_INITIALIZED;
                }
            }
        }
        Log.d(TAG, "[release] end");
    }

    /**
     * The cache rows of SKU type are deleted first; the preference reset and the mask-set clear
     * run only after that deletion completes, so a failed deletion leaves both untouched.
     */
    @Keep
    static Completable clearAllCompletable() {
        return CacheCleaner.deleteByType(IdUsageDao.Type.SKU)
                .andThen(Completable.fromRunnable(SkuHandler::clearSkuCache))
                .doOnComplete(SkuHandler$$Lambda$19.getInstance());
    }

    static void clearSkuCache() {
        // The preference and productMaskSets are static, so clearing them affects every handler,
        // not only the current instance.
        SkuHandlerPreferences.resetStatusModifiedDate();
        productMaskSets.clear();
    }

    /**
     * Before init and after release the cancelable is cancelled at once. Otherwise it is
     * cancelled when release disposes the instance's disposables.
     */
    public static void cancelOnReleased(Cancelable cancelable) {
        // Reads the handler once; the cancelable is tied to that handler, and only that handler's
        // release cancels it.
        final SkuHandler handler = getInstance();
        if (handler != NOT_INITIALIZED) {
            Log.d(TAG, "[cancelOnReleased] add cancelable \"" + cancelable + "\" to taskDisposables");
            // Disposables.fromRunnable runs cancel once, on dispose. If release disposed the
            // container between getInstance and this add, CompositeDisposable.add disposes the new
            // entry at once, so cancel still runs.
            handler.disposables.add(Disposables.fromRunnable(cancelable::cancel));
        } else {
            Log.d(TAG, "[cancelOnReleased] cancelable \"" + cancelable + "\" cancel directly");
            cancelable.cancel();
        }
    }

    /**
     * Before init the call answers through onFailure, on the main thread, and goes no further.
     */
    private boolean refusedBeforeInit(java.util.function.Consumer<Throwable> onFailure) {
        // Only the sentinel refuses, so calls made after release refuse just as calls made before
        // init do.
        if (this != NOT_INITIALIZED) {
            return false;
        }
        // Every refusing call gets the same IllegalStateException message, passed to its own
        // failure path.
        PfCommons.post(() -> onFailure.accept(new IllegalStateException("PerfectLib.init() must be called first.")));
        return true;
    }

    /**
     * The SKU item GUIDs the server publishes for the product (its stored items). Runs on a worker
     * thread.
     */
    public static Set<String> getProductMaskSet(String productGuid) {
        // computeIfAbsent on the ConcurrentHashMap runs the database read once per GUID; other
        // callers for the same GUID wait for it. An empty set is cached too, and stays until a
        // sync, download or clear removes the entry. Example: product P with stored items A and B
        // gives {A, B}.
        return productMaskSets.computeIfAbsent(productGuid, guid -> {
            final Set<String> set = new HashSet<>();
            for (SkuData item : SkuItemDao.findBySkuGuid(YMKDatabase.getReadableDatabase(), guid)) {
                set.add(item.getSkuItemGuid());
            }
            return set;
        });
    }

    /**
     * The stored background products: each product's item GUIDs, the product of each item, and the
     * set of background product GUIDs.
     */
    static Single<Triple<Multimap<String, String>, Map<String, String>, Set<String>>> fetchBackgroundSkuTree() {
        // fromCallable defers the database reads to subscription, so they run on whatever
        // scheduler the subscriber chooses.
        return Single.fromCallable(() -> {
            final SQLiteDatabase db = YMKDatabase.getReadableDatabase();
            final Multimap<String, String> itemsBySku = ArrayListMultimap.create();
            final Map<String, String> skuByItem = new HashMap<>();
            final Set<String> skuGuids = new HashSet<>();
            // Takes the stored SKUs of the background feature type with subtype NONE and loads
            // each SKU's item rows from the same database handle.
            for (Sku sku : SkuDao.getByType(db, featureType(PerfectEffect.BACKGROUND), false, ItemSubType.NONE)) {
                skuGuids.add(sku.getSkuGuid());
                for (SkuData item : SkuItemDao.findBySkuGuid(db, sku.getSkuGuid())) {
                    // ArrayListMultimap keeps the read order and duplicates. skuByItem is a plain
                    // map, so an item read under two SKUs maps to the one read last.
                    itemsBySku.put(sku.getSkuGuid(), item.getSkuItemGuid());
                    skuByItem.put(item.getSkuItemGuid(), sku.getSkuGuid());
                }
            }
            // Example: SKU S with items i1 and i2 gives {S: [i1, i2]}, {i1: S, i2: S} and {S}. A
            // SKU with no item rows appears only in the third part.
            return Triple.create(itemsBySku, skuByItem, skuGuids);
        });
    }

    /**
     * The stored products of the given GUIDs with their items. With onlyWhitelist, products whose
     * items the server does not publish are left out.
     */
    public final Map<String, ProductInfo> getSkuInfoMap(Collection<String> skuGuids, boolean onlyWhitelist) {
        // Copies the collection into a list for the DAO; duplicate GUIDs are passed on as given.
        final List<Sku> skus = SkuDao.getByGuids(YMKDatabase.getReadableDatabase(), new ArrayList<>(skuGuids), false);
        // The AtomicReference is created here and dropped, and isRealTime false keeps
        // toProductInfos from logging.
        final List<ProductInfo> infos = (List<ProductInfo>) toProductInfos(this, false, new AtomicReference<>(), skus);
        final Map<String, ProductInfo> map = new LinkedHashMap<>();
        for (ProductInfo info : infos) {
            // With onlyWhitelist, a product whose getSkus() is empty after toProductInfo added its
            // stored items is skipped.
            if (onlyWhitelist && info.getSkus().isEmpty()) {
                continue;
            }
            // LinkedHashMap keeps the database order of the products; a GUID seen twice keeps its
            // first position and its later info.
            map.put(info.guid, info);
        }
        return map;
    }

    /**
     * Whether the server's SKU list of the effect changed since the last sync (a 304 answer to the
     * stored digest means it did not).
     */
    public final void checkNeedToUpdateByEffect(PerfectEffect effect, CheckNeedToUpdateCallback callback) {
        // A null callback throws at once, before the init check, so even a refused call needs a
        // callback.
        final CheckNeedToUpdateCallback proxyCallback = Proxies.dispatchUncaughtException(CheckNeedToUpdateCallback.class,
                Objects.requireNonNull(callback, "callback can't be null"));
        // Computed before the init check, so a null effect throws a NullPointerException even
        // before init.
        final String type = featureType(effect);
        Log.d(TAG, "[checkNeedToUpdateByEffect] start, type=" + type);
        if (refusedBeforeInit(proxyCallback::onFailure)) {
            return;
        }
        // Single.defer reads the stored digest only at subscription, on the io thread. A 304
        // answer maps to false and any other code, such as 200, maps to true.
        final Disposable disposable = Single.defer(() -> requestSkuList(type, SkuHandlerPreferences.getMessageDigest(type)))
                .map(response -> response.getResponseCode() != 304)
                .map(SkuHandler$$Lambda$2.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(needToUpdate -> proxyCallback.onSuccess((Boolean) needToUpdate),
                        th -> proxyCallback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary((Throwable) th)));
        // Added after subscribe. If release disposed the container meanwhile, the add disposes
        // this subscription at once, and the callback gets no answer.
        disposables.add(disposable);
    }

    /**
     * Syncs the effect's SKUs with the server: the list, then the metadata and files of each SKU
     * (stored), then the list's digest. SKUs no longer listed are marked deleted.
     */
    public final Cancelable syncSkuListByEffect(PerfectEffect effect, SyncServerCallback callback) {
        final SyncServerCallback proxyCallback = Proxies.dispatchUncaughtException(SyncServerCallback.class,
                Objects.requireNonNull(callback, "callback can't be null"));
        final String type = featureType(effect);
        Log.d(TAG, "[syncSkuListByEffect] start, type=" + type);
        // Created before the init check, so a refused call still returns a cancelable and the
        // return value is never null.
        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("syncSkuListByEffect");
        if (refusedBeforeInit(proxyCallback::onFailure)) {
            return cancelable;
        }
        // Registered with the current handler, so release cancels the download tasks of this sync.
        cancelOnReleased(cancelable);
        // getAndSet makes this sync the current one and cancels any earlier sync, so at most one
        // runs to its end; releaseSync later clears the slot only while it still holds this
        // cancelable.
        final DownloadTaskCancelable previous = currentSync.getAndSet(cancelable);
        if (previous != null) {
            previous.cancel();
        }
        // Forwards each progress value to the wrapped callback's progress method.
        final ProgressCallback progress = value -> proxyCallback.progress(value);
        // Requests the list without the stored digest, unlike checkNeedToUpdateByEffect, so the
        // answer carries the full list.
        final Disposable disposable = Single.defer(() -> requestSkuList(type, ""))
                .flatMap(response -> {
                    final StoreItemListResponse list = response.getResult();
                    final List<String> guids = new ArrayList<>();
                    for (StoreItemListResponse.Result result : list.getResults()) {
                        guids.add(result.skuGUID);
                    }
                    // Stored GUIDs of the type minus the listed ones. Example: stored {A, B, C}
                    // and listed {B, C, D} leave {A} to mark deleted, while D is fetched below.
                    final List<String> removed = new ArrayList<>(SkuDao.getIdsByType(YMKDatabase.getReadableDatabase(), type, false));
                    removed.removeAll(guids);
                    if (!removed.isEmpty()) {
                        // Written before any metadata is fetched, so a sync that fails later still
                        // leaves these SKUs marked deleted.
                        SkuDbHelper.markSkusAsDeleted(YMKDatabase.getWritableDatabase(), removed);
                    }
                    // Math.max(1, guids.size()) keeps the count at least 1, so an empty list
                    // divides by 1 in the progress. 0.3 is passed on as the share of the metadata
                    // phase: with the formula of advanceSyncProgress, metadata fills progress up
                    // to 0.3 and the components fill the rest up to 1.0.
                    return Single.defer(SkuHandler$$Lambda$187.create(this, cancelable, guids))
                            .flatMap(SkuHandler$$Lambda$189.create(cancelable, new AtomicInteger(), Math.max(1, guids.size()),
                                    progress, new AtomicInteger(), 0.3))
                            .doOnSuccess(data -> {
                                // Saved only after every stage succeeded, so a failed or cancelled
                                // sync keeps the old digest, and the next check still reports that
                                // an update is needed.
                                SkuHandlerPreferences.saveMessageDigest(Collections.singletonMap(type, list.getMessageDigest()));
                                for (String guid : guids) {
                                    // Drops the cached mask sets of the listed products, so
                                    // getProductMaskSet reads their freshly stored items.
                                    productMaskSets.remove(guid);
                                }
                            });
                })
                .ignoreElement()
                .doFinally(SkuHandler$$Lambda$16.lambdaFactory$(this, cancelable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SkuHandler$$Lambda$17.lambdaFactory$(proxyCallback), SkuHandler$$Lambda$18.lambdaFactory$(proxyCallback));
        // Also the pipeline's doFinally releases currentSync, so getListByEffect works again once
        // the sync ends, whether it succeeded, failed or was disposed.
        disposables.add(disposable);
        // The returned cancelable is the one held in currentSync; cancelling it stops this sync's
        // downloads.
        return cancelable;
    }

    /**
     * The stored products of the effect with their items; while a sync runs, fails with "Data is
     * synchronizing.".
     */
    public final void getListByEffect(PerfectEffect effect, GetListCallback callback) {
        final GetListCallback proxyCallback = Proxies.dispatchUncaughtException(GetListCallback.class,
                Objects.requireNonNull(callback, "callback can't be null"));
        Log.d(TAG, "[getListByEffect] start, effect=" + effect);
        if (refusedBeforeInit(proxyCallback::onFailure)) {
            return;
        }
        // A non-null slot means a sync is running. The check and the query are separate steps, so
        // a sync that starts right after this check does not stop the query.
        if (currentSync.get() != null) {
            PfCommons.post(() -> proxyCallback.onFailure(new IllegalStateException("Data is synchronizing.")));
            return;
        }
        // Filters by the effect's subtype as well as its feature type: NAIL and NAIL_TIP share a
        // beauty mode and a feature type but list different products.
        final Disposable disposable = Single.fromCallable(() -> SkuDao.getByType(YMKDatabase.getReadableDatabase(),
                        featureType(effect), false, effect.itemSubType))
                .map(SkuHandler$$Lambda$174.lambdaFactory$(this, effect, false, new AtomicReference<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> proxyCallback.onSuccess((List<ProductInfo>) list),
                        th -> proxyCallback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary((Throwable) th)));
        disposables.add(disposable);
    }

    /**
     * Downloads the products (their metadata, then their items' files) and stores them; reports,
     * per downloaded product, its item GUIDs, and per failed product, the error.
     */
    public final Cancelable downloadProducts(List<String> productGuids, DownloadProductsCallback callback) {
        // Checked before the callback, so a null list throws before anything else happens.
        Objects.requireNonNull(productGuids, "productGuids can't be null");
        final DownloadProductsCallback proxyCallback = Proxies.dispatchUncaughtException(DownloadProductsCallback.class,
                Objects.requireNonNull(callback, "callback can't be null"));
        Log.d(TAG, "[downloadProducts] start, size=" + productGuids.size());
        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadProducts");
        // Before init, each GUID fails with the same refusal and the success map is empty;
        // duplicate GUIDs collapse into one map entry.
        if (refusedBeforeInit(th -> {
            final Map<String, Throwable> refused = new HashMap<>();
            for (String guid : productGuids) {
                refused.put(guid, th);
            }
            proxyCallback.onComplete(Collections.emptyMap(), refused);
        })) {
            return cancelable;
        }
        cancelOnReleased(cancelable);
        // Shared by every stage (metadataOf, failed batches, failed components, the final error
        // handler) and handed to onComplete as is. It is concurrent because component downloads
        // run through flatMapSingle.
        final Map<String, Throwable> failed = new ConcurrentHashMap<>();
        // Counts the products finished, ready or failed; progress is this count divided by size.
        final AtomicInteger totalCount = new AtomicInteger();
        final ProgressCallback progress = proxyCallback::progress;
        // At least 1, so an empty list divides by 1, not by 0, in the progress.
        final int size = Math.max(1, productGuids.size());
        // concatMapSingle requests one batch at a time, in order. A batch whose request errors
        // resumes with an empty list, and its GUIDs are put into the failed map, so the later
        // batches still run.
        final Single<List<SkuRecord>> metadata = Single.fromCallable((java.util.concurrent.Callable<List<List<String>>>) SkuHandler$$Lambda$98.lambdaFactory$(productGuids))
                .flattenAsObservable(batches -> batches)
                .concatMapSingle(batch -> SkuManager.requestSkuMetadataByGuids(batch, 4, new SkuManager.SkuRequestOptions.Builder()
                                .setPriority(NetworkTaskManager.TaskPriority.HIGH).build())
                        .map(result -> metadataOf(batch, result, failed))
                        .onErrorResumeNext((io.reactivex.functions.Function<Throwable, SingleSource<List<SkuRecord>>>)
                                SkuHandler$$Lambda$160.lambdaFactory$(batch, totalCount, failed, progress, size)))
                .flatMapIterable(Functions.identity())
                .toList();
        // The records of all successful batches become one SkuDataForProtocol; isPreload false
        // lets each finished product post progress.
        final Disposable disposable = metadata
                .flatMap(records -> downloadComponents(cancelable, SkuDataForProtocol.fromSkus(records, imageSource),
                        failed, totalCount, progress, size, false))
                .map(SkuHandler::effectableItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> proxyCallback.onComplete(map, failed),
                        th -> {
                            // putIfAbsent keeps an error already recorded and fills in only the
                            // rest. Example: A failed earlier with "SKU not found" and the
                            // pipeline then fails with a network error; A keeps not found, and B
                            // gets the wrapped network error.
                            for (String guid : productGuids) {
                                failed.putIfAbsent(guid, InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(th));
                            }
                            proxyCallback.onComplete(Collections.emptyMap(), failed);
                        });
        disposables.add(disposable);
        return cancelable;
    }

    /**
     * The records of a metadata answer; the GUIDs the answer lacks (or all of the batch, when it
     * carries an error) are failed.
     */
    private static List<SkuRecord> metadataOf(List<String> batch, SkuMetadataResult<List<SkuRecord>> result, Map<String, Throwable> failed) {
        // An answer without a value fails the whole batch with its error; the empty list adds no
        // records to the flattened result.
        if (!result.hasValue()) {
            for (String guid : batch) {
                failed.put(guid, result.getError());
            }
            return Collections.emptyList();
        }
        // Lists.transform is a lazy view; copying it into a HashSet reads each record's GUID once
        // for the lookups below.
        final Set<String> found = new HashSet<>(Lists.transform(result.getValue(), record -> (String) skuGuidOf(record)));
        for (String guid : batch) {
            // Example: batch [A, B, C] answered with records A and C fails B with "SKU not found"
            // and returns the records of A and C.
            if (!found.contains(guid)) {
                failed.put(guid, new IllegalArgumentException("SKU not found. guid=" + guid));
            }
        }
        return result.getValue();
    }

    /**
     * Downloads every component of the SKUs and stores the SKUs whose components all arrived; the
     * SKUs of a failed component go to the failed map. Answers the stored SKUs by GUID.
     */
    private Single<Map<String, SkuRecord>> downloadComponents(DownloadTaskCancelable cancelable, SkuDataForProtocol data,
            Map<String, Throwable> failed, AtomicInteger totalCount, ProgressCallback progress, int size, boolean isPreload) {
        // SKUs that need no download start out ready, so they appear in the result even though no
        // component completes them.
        final Map<String, SkuRecord> assets = new ConcurrentHashMap<>();
        for (Object guid : data.getSkusWithoutComponents()) {
            assets.put((String) guid, data.getSku((String) guid));
        }
        // Collects SKUs that a component completed after another component of theirs had already
        // failed; storeReadyProducts only logs them.
        final Queue<String> failSkuAssetQueue = new ConcurrentLinkedQueue<>();
        // Keyed by component key, so two components with the same key keep the later one.
        final Map<String, SkuDataForProtocol.DownloadComponent> componentMap = new ConcurrentHashMap<>();
        // flatMapSingle runs the component downloads concurrently, unlike the sync's
        // concatMapSingle. A failed component resumes with a value unless the task was cancelled,
        // so toList waits for every component.
        return Observable.fromIterable((Iterable<SkuDataForProtocol.DownloadComponent>) data.components)
                .flatMapSingle(SkuHandler$$Lambda$158.lambdaFactory$(this, cancelable, data, assets, totalCount,
                        failSkuAssetQueue, failed, isPreload, progress, size, componentMap))
                .toList()
                .doOnSuccess(SkuHandler$$Lambda$159.lambdaFactory$(cancelable, data, failSkuAssetQueue))
                .map(list -> assets);
    }

    /**
     * Lists each stored product's item GUIDs in record order and drops its cached mask set.
     * Example: P with items i1 and i2 gives {P: [i1, i2]}.
     */
    private static Map<String, List<String>> effectableItems(Map<String, SkuRecord> downloaded) {
        final Map<String, List<String>> map = new HashMap<>();
        for (Map.Entry<String, SkuRecord> entry : downloaded.entrySet()) {
            final List<String> items = new ArrayList<>();
            for (SkuRecord.ItemRecord item : entry.getValue().items) {
                items.add(item.itemGUID);
            }
            productMaskSets.remove(entry.getKey());
            map.put(entry.getKey(), items);
        }
        return map;
    }

    private static Single<RequestTask.Response<StoreItemListResponse>> requestSkuList(String type, String messageDigest) {
        // The makeup version goes into the request as a string, beside the feature type and the
        // digest.
        return new NetworkCacheRequests.StoreItemListBuilder(type, String.valueOf(TemplateUtils.MAKEUP_VERSION), messageDigest).build();
    }

    static String featureType(PerfectEffect effect) {
        // Depends on the beauty mode only, so effects that share a mode, such as NAIL and
        // NAIL_TIP, share a feature type.
        return effect.beautyMode.getFeatureType().toString();
    }

    /**
     * Reads the items from the database, not from any record in memory, so a product's items
     * appear only once they are stored.
     */
    final ProductInfo toProductInfo(BeautyMode beautyMode, Sku sku) {
        final ProductInfo info = new ProductInfo(beautyMode, sku.getSkuGuid(), sku, imageSource);
        final List<SkuInfo> items = new ArrayList<>();
        for (SkuData item : SkuItemDao.findBySkuGuid(YMKDatabase.getReadableDatabase(), sku.getSkuGuid())) {
            items.add(SkuInfo.create(info, item.getSkuItemGuid(), item));
        }
        info.addSkus(items);
        return info;
    }

    private static void reportProgress(ProgressCallback callback, double progress) {
        // Clamps values above 1.0 only; a value below 0 is passed on unchanged.
        callback.onProgressChange(Math.min(1.0, progress));
    }

    // ---- steps of the sync: metadata, records to components, components downloaded and stored

    static Object logNeedToUpdate(Boolean needToUpdate) {
        // Logs the value and returns it unchanged, so it can sit in the middle of a map chain.
        Log.d(TAG, "[checkNeedToUpdateByEffect] needToUpdate=" + needToUpdate);
        return needToUpdate;
    }

    static void releaseSync(SkuHandler handler, DownloadTaskCancelable cancelable) {
        // compareAndSet clears the slot only if it still holds this sync's cancelable, so a sync
        // that was replaced cannot clear the newer one's entry when it finishes.
        handler.currentSync.compareAndSet(cancelable, null);
    }

    static void onSyncSkuListSuccess(SyncServerCallback callback) {
        Log.d(TAG, "[syncSkuListByEffect] success");
        callback.onSuccess();
    }

    /**
     * Logs the error and passes it on wrapped, like the other public failures.
     */
    static void onSyncSkuListFailure(SyncServerCallback callback, Throwable th) {
        Log.e(TAG, "[syncSkuListByEffect] failed", th);
        callback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(th));
    }

    static void logClearAllEnded() {
        Log.d(TAG, "[clearAll] ended.");
    }

    /**
     * Fails a cancelled task's step, else goes on with the background tree (the lookup of a
     * background SKU's items).
     */
    static Object fetchBackgroundSkuTreeIfNotCanceled(DownloadTaskCancelable cancelable) {
        // Checks for cancellation before starting the background lookup, so a cancelled task stops
        // at this step.
        cancelable.throwIfCanceled();
        return fetchBackgroundSkuTree();
    }

    /**
     * The GUIDs in batches of at most 30 (one metadata request each).
     */
    static Object partitionGuids(List guids) {
        // Lists.partition yields consecutive views of at most 30 GUIDs. Example: 65 GUIDs give
        // batches of 30, 30 and 5.
        return Lists.partition(guids, 30);
    }

    /**
     * The metadata of the SKUs, batch after batch.
     */
    static Object requestSkuMetadata(SkuHandler handler, DownloadTaskCancelable cancelable, List guids) {
        // An empty list answers at once with no network request; in sync, that happens when the
        // server lists no SKUs.
        cancelable.throwIfCanceled();
        if (guids.isEmpty()) {
            return Single.just(Collections.emptyList());
        }
        return Single.fromCallable((java.util.concurrent.Callable<List<List<String>>>) SkuHandler$$Lambda$98.lambdaFactory$(guids))
                .flattenAsObservable(batches -> batches)
                .concatMapSingle(batch -> SkuManager.requestSkuMetadataByGuids(batch, 4, new SkuManager.SkuRequestOptions.Builder()
                                .setPriority(NetworkTaskManager.TaskPriority.NORMAL).build())
                        .map(result -> {
                            // Unlike downloadProducts, a batch without a value throws here, which
                            // fails the whole sync.
                            if (!result.hasValue()) {
                                throw new RuntimeException(result.getError());
                            }
                            return result.getValue();
                        }))
                .flatMapIterable(Functions.identity())
                .toList();
    }

    /**
     * The records become their components (metadata share of the progress reached), then the
     * components are downloaded.
     */
    static Object downloadSkuComponents(DownloadTaskCancelable cancelable, AtomicInteger metadataCounter, int count,
            ProgressCallback callback, AtomicInteger componentCounter, double ratio, List records) {
        cancelable.throwIfCanceled();
        // Setting the counter to the count marks the metadata phase as full. Example: with ratio
        // 0.3, the posted progress is 0.3 × count / count = 0.3.
        metadataCounter.set(count);
        final AtomicInteger total = new AtomicInteger(count);
        PfCommons.post(SkuHandler$$Lambda$190.create(callback, metadataCounter, total, ratio));
        // After release, getInstance returns the sentinel, never null, so a sync still running
        // then uses the sentinel's FILE source.
        final SkuHandler handler = getInstance();
        final SkuDataForProtocol data = SkuDataForProtocol.fromSkus(records,
                handler != null ? handler.imageSource : Configuration.ImageSource.FILE);
        // The component count is at least 1, so SKUs without components do not divide by zero.
        return Single.just(data).flatMap(SkuHandler$$Lambda$188.create(cancelable, Math.max(1, data.components.size()),
                componentCounter, callback, ratio, new AtomicInteger()));
    }

    /**
     * Downloads the components one by one (a failed one is logged and skipped), then stores the
     * SKUs.
     */
    static Object downloadAndStoreComponents(DownloadTaskCancelable cancelable, int count, AtomicInteger componentCounter,
            ProgressCallback callback, double ratio, AtomicInteger doneCounter, SkuDataForProtocol data) {
        // A fresh counter of 1, with the metadata count of 1 passed beside it, holds the metadata
        // share at its full ratio during the component phase.
        final AtomicInteger metadataCounter = new AtomicInteger(1);
        // concatMapSingle downloads one component at a time, in order; a skipped component is
        // still emitted, so it advances the progress like a finished one.
        return Observable.fromIterable((Iterable<SkuDataForProtocol.DownloadComponent>) data.components)
                .concatMapSingle(component -> Completable.wrap((CompletableSource) downloadComponentSkippingFailure(cancelable, component))
                        .toSingleDefault(component))
                .doOnNext(SkuHandler$$Lambda$192.create(componentCounter, 1, count, metadataCounter, callback, ratio, doneCounter))
                .toList()
                .map(list -> data)
                .doOnSuccess(SkuHandler$$Lambda$193.create(cancelable, data))
                .doOnSuccess(stored -> PfCommons.post(SkuHandler$$Lambda$194.create(callback, ratio, 1.0, doneCounter)));
    }

    static Object downloadComponentSkippingFailure(DownloadTaskCancelable cancelable, SkuDataForProtocol.DownloadComponent component) {
        // Completable.defer starts the download, and its cancellation check, only at subscription;
        // a completion and a failure are each logged before the failure is decided by
        // skipUnlessCanceled.
        return Completable.defer(SkuHandler$$Lambda$195.create(cancelable, component))
                .doOnComplete(SkuHandler$$Lambda$196.create(component))
                .doOnError(SkuHandler$$Lambda$197.create(component))
                .onErrorResumeNext(SkuHandler$$Lambda$198.create(component));
    }

    static Object startSyncComponentDownload(DownloadTaskCancelable cancelable, SkuDataForProtocol.DownloadComponent component) {
        // A cancelled task throws before starting; sync downloads run at NORMAL priority, while
        // downloadProducts uses HIGH.
        cancelable.throwIfCanceled();
        return component.download(component.getKey(), NetworkTaskManager.TaskPriority.NORMAL, cancelable);
    }

    static void logSyncComponentDownloaded(SkuDataForProtocol.DownloadComponent component) {
        Log.d(TAG, "[sync] component downloaded. type=" + component.getType() + ", key=" + component.getKey());
    }

    static void logSyncComponentFailed(SkuDataForProtocol.DownloadComponent component, Throwable th) {
        Log.e(TAG, "[sync] component download failed. type=" + component.getType() + ", key=" + component.getKey(), th);
    }

    /**
     * A failed component is skipped, unless the task was cancelled.
     */
    static Object skipUnlessCanceled(Throwable th) {
        // Only a CancellationException is passed on, so a cancel ends the sync; every other
        // failure becomes a completion, and the component is skipped.
        if (th instanceof java.util.concurrent.CancellationException) {
            return Completable.error(th);
        }
        return Completable.complete();
    }

    /**
     * One more component done: progress is the metadata share plus the components' share.
     */
    static void advanceSyncProgress(AtomicInteger componentCounter, int metadataCount, int componentCount,
            AtomicInteger metadataCounter, ProgressCallback callback, double ratio, AtomicInteger doneCounter) {
        // Example: ratio 0.3, one metadata step, ten components; after the fourth, progress is 0.3
        // × 1 / 1 + 0.7 × 4 / 10 = 0.58.
        final int done = componentCounter.incrementAndGet();
        doneCounter.set(done);
        final double progress = ratio * metadataCounter.get() / metadataCount + (1.0 - ratio) * done / componentCount;
        PfCommons.post(() -> reportProgress(callback, progress));
    }

    static void insertSyncedSkus(DownloadTaskCancelable cancelable, SkuDataForProtocol data) {
        // Checked just before writing, so a sync cancelled during the downloads stores none of its
        // SKUs at this step.
        cancelable.throwIfCanceled();
        data.insertAllToDb();
    }

    static void reportMetadataProgress(ProgressCallback callback, AtomicInteger counter, AtomicInteger total, double ratio) {
        // Math.max guards a zero total. Example: counter 5, total 10, ratio 0.3 give 0.15.
        reportProgress(callback, ratio * counter.get() / Math.max(1, total.get()));
    }

    /**
     * The sync's end: the whole range reached once every component is done.
     */
    static void reportSyncEnd(ProgressCallback callback, double startRatio, double endRatio, AtomicInteger counter) {
        // Reports endRatio as is, clamped to at most 1.0 by reportProgress.
        reportProgress(callback, endRatio);
    }

    static void reportRangeEnd(ProgressCallback callback, double startRatio, double endRatio) {
        // start + (end − start) equals the end. Example: 0.0 and 1.0 report 1.0.
        reportProgress(callback, startRatio + (endRatio - startRatio));
    }

    // ---- steps of the product download: each component of each SKU, with the failed SKUs kept

    static Object downloadProductComponent(SkuHandler handler, DownloadTaskCancelable task, SkuDataForProtocol record, Map assets,
            AtomicInteger totalCount, Queue failSkuAssetQueue, Map failedStore, boolean isPreload, ProgressCallback callback,
            int index, Map componentMap, SkuDataForProtocol.DownloadComponent component) {
        // The component is recorded under its key before its download begins.
        componentMap.put(component.getKey(), component);
        // Completion goes to onProductComponentReady and errors to onProductComponentFailed, whose
        // parameters match the arguments passed here. Because doOnSuccess sits before
        // onErrorResumeNext, an error thrown in the ready step, such as the cancel check, is also
        // handled as a failed component.
        return Completable.defer(SkuHandler$$Lambda$162.lambdaFactory$(task, component))
                .doOnComplete(SkuHandler$$Lambda$168.lambdaFactory$(component))
                .doOnError(SkuHandler$$Lambda$169.lambdaFactory$(component))
                .toSingleDefault(component)
                .doOnSuccess(SkuHandler$$Lambda$163.lambdaFactory$(handler, task, record, component, assets, totalCount,
                        failSkuAssetQueue, failedStore, isPreload, callback, index))
                .onErrorResumeNext(SkuHandler$$Lambda$164.lambdaFactory$(task, component, record, assets, totalCount,
                        failedStore, callback, index));
    }

    static Object startProductComponentDownload(DownloadTaskCancelable task, SkuDataForProtocol.DownloadComponent component) {
        task.throwIfCanceled();
        // HIGH priority, above the NORMAL of sync, because the caller waits for these products.
        return component.download(component.getKey(), NetworkTaskManager.TaskPriority.HIGH, task);
    }

    static void logProductComponentDownloaded(SkuDataForProtocol.DownloadComponent component) {
        Log.d(TAG, "[downloadProducts] component downloaded. type=" + component.getType() + ", key=" + component.getKey());
    }

    static void logProductComponentFailed(SkuDataForProtocol.DownloadComponent component, Throwable th) {
        Log.e(TAG, "[downloadProducts] component download failed. type=" + component.getType() + ", key=" + component.getKey(), th);
    }

    /**
     * A component arrived: the SKUs it completes are ready (a SKU already dropped by another failed
     * component is queued as failed); progress counts the SKUs done.
     */
    static void onProductComponentReady(SkuHandler handler, DownloadTaskCancelable task, SkuDataForProtocol record,
            SkuDataForProtocol.DownloadComponent component, Map assets, AtomicInteger totalCount, Queue failSkuAssetQueue,
            Map failedStore, boolean isPreload, ProgressCallback callback, int index) {
        // A cancelled task throws here, which turns the component into a failure, and
        // onProductComponentFailed then ends the download.
        task.throwIfCanceled();
        // Walks the GUIDs the record returns as completed by this component.
        for (Object guid : record.onComponentReady(component)) {
            final SkuRecord sku = record.getSku((String) guid);
            // A SKU missing from the record, or already failed by another component, is queued and
            // neither stored in assets nor counted again, because its failure already added to
            // totalCount.
            if (sku == null || failedStore.containsKey(guid)) {
                failSkuAssetQueue.add(guid);
                continue;
            }
            assets.put(guid, sku);
            // Each ready product adds one. Example: with four products, the third one done posts 3
            // / 4 = 0.75.
            totalCount.incrementAndGet();
            // A preload posts no progress, though the product is still counted.
            if (!isPreload) {
                PfCommons.post(SkuHandler$$Lambda$161.lambdaFactory$(callback, totalCount, index));
            }
        }
    }

    /**
     * A component failed: its SKUs are dropped and failed with the error; a cancelled task fails
     * the whole download.
     */
    static Object onProductComponentFailed(DownloadTaskCancelable task, SkuDataForProtocol.DownloadComponent component,
            SkuDataForProtocol record, Map assets, AtomicInteger totalCount, Map failedStore, ProgressCallback callback,
            int index, Throwable th) {
        // A cancelled task passes the error on, ending the whole flatMapSingle; the error handler
        // of downloadProducts then fails every GUID not yet failed.
        if (task.isCanceled()) {
            return Single.error(th);
        }
        // Each SKU that needed the failed component is taken out of assets, failed with this error
        // and counted as done, so progress still reaches the full count.
        for (Object guid : record.removeComponentSkus(component)) {
            assets.remove(guid);
            failedStore.put(guid, th);
            totalCount.incrementAndGet();
            PfCommons.post(SkuHandler$$Lambda$165.lambdaFactory$(callback, totalCount, index));
        }
        // Resumes with the component, so one failed component does not stop the others.
        return Single.just(component);
    }

    /**
     * All components done: the failed SKUs are logged, the ready ones stored.
     */
    static void storeReadyProducts(DownloadTaskCancelable task, SkuDataForProtocol record, Queue failSkuAssetQueue) {
        // Checked before writing, so a download cancelled at the end stores nothing.
        task.throwIfCanceled();
        for (Object guid : failSkuAssetQueue) {
            Log.w(TAG, "[downloadProducts] SKU not stored, a component failed. guid=" + guid);
        }
        record.insertAllToDb();
    }

    /**
     * A metadata batch failed: its SKUs fail with the error, and the download goes on.
     */
    static Object failMetadataBatch(List batch, AtomicInteger totalCount, Map failedStore, ProgressCallback callback,
            int index, Throwable th) {
        // Fails every GUID of the batch and counts them all as done at once. Example: a failed
        // batch of 30 out of 65 products posts 30 / 65 ≈ 0.46.
        for (Object guid : batch) {
            failedStore.put(guid, th);
        }
        totalCount.addAndGet(batch.size());
        PfCommons.post(SkuHandler$$Lambda$167.lambdaFactory$(callback, totalCount, index));
        // The empty list lets the later batches and the component stage carry on.
        return Single.just(Collections.emptyList());
    }

    static void reportReadyProductProgress(ProgressCallback callback, AtomicInteger count, int index) {
        // The divisor is the size passed in, at least 1 in downloadProducts.
        reportProgress(callback, (double) count.get() / index);
    }

    static void reportFailedProductProgress(ProgressCallback callback, AtomicInteger count, int index) {
        reportProgress(callback, (double) count.get() / index);
    }

    static void reportFailedBatchProgress(ProgressCallback callback, AtomicInteger count, int index) {
        reportProgress(callback, (double) count.get() / index);
    }

    static void reportCountProgress(ProgressCallback callback, AtomicInteger count, int index) {
        reportProgress(callback, (double) count.get() / index);
    }

    static void reportCountedShare(ProgressCallback callback, AtomicInteger count, int index) {
        reportProgress(callback, (double) count.get() / index);
    }

    static void reportProgressDone(ProgressCallback callback) {
        reportProgress(callback, 1.0);
    }

    static void reportProgressStart(ProgressCallback callback) {
        reportProgress(callback, 0.0);
    }

    // ---- products as the library hands them out

    /**
     * A downloaded product as the caller gets it, put in the map (and stored first when asked).
     */
    static void putProductInfo(SkuHandler handler, Map map, String productGuid, BeautyMode beautyMode, SkuRecord record,
            boolean toSDCard) {
        // With toSDCard, the record is saved before the conversion; without it, toProductInfo
        // lists only the items already in the database.
        if (toSDCard) {
            SkuDbHelper.saveSku(YMKDatabase.getWritableDatabase(), record);
        }
        map.put(productGuid, handler.toProductInfo(beautyMode, new Sku(record)));
    }

    static Object skuGuidOf(SkuRecord record) {
        return record.skuGUID;
    }

    static Object mergeMaps(Map first, Map second) {
        // Copies the first map, so neither input changes; on a shared key the second map's value
        // wins. Example: {a: 1} and {a: 2, b: 3} give {a: 2, b: 3}.
        final Map merged = new HashMap(first);
        merged.putAll(second);
        return merged;
    }

    /**
     * The stored SKUs of the effect as products; the first SKU is kept in the reference.
     */
    static Object toEffectProductInfos(SkuHandler handler, PerfectEffect effect, boolean isRealTime, AtomicReference returnSkuRecord,
            List skus) {
        final ImmutableList.Builder<ProductInfo> builder = ImmutableList.builder();
        for (Object o : skus) {
            final Sku sku = (Sku) o;
            // compareAndSet keeps the first SKU of the list; later SKUs never replace it.
            returnSkuRecord.compareAndSet(null, sku);
            // Built with the effect itself rather than with a beauty mode, so every product of the
            // list carries the effect that was asked for.
            final ProductInfo info = new ProductInfo(effect, sku.getSkuGuid(), sku, handler.imageSource);
            final List<SkuInfo> items = new ArrayList<>();
            for (SkuData item : SkuItemDao.findBySkuGuid(YMKDatabase.getReadableDatabase(), sku.getSkuGuid())) {
                items.add(SkuInfo.create(info, item.getSkuItemGuid(), item));
            }
            info.addSkus(items);
            builder.add(info);
        }
        if (isRealTime) {
            // Logs the count only for real-time lists.
            Log.d(TAG, "[getList] " + effect + " products=" + skus.size());
        }
        return builder.build();
    }

    /**
     * The stored SKUs as products, each of the mode its feature type names.
     */
    static Object toProductInfos(SkuHandler handler, boolean isRealTime, AtomicReference returnSkuRecord, List skus) {
        final ImmutableList.Builder<ProductInfo> builder = ImmutableList.builder();
        for (Object o : skus) {
            final Sku sku = (Sku) o;
            returnSkuRecord.compareAndSet(null, sku);
            // Each SKU takes the beauty mode named by its own feature type, so one call can mix
            // modes.
            builder.add(handler.toProductInfo(BeautyMode.valueOfSkuFeatureType(sku.getType()), sku));
        }
        if (isRealTime) {
            Log.d(TAG, "[getSkuInfoMap] products=" + skus.size());
        }
        return builder.build();
    }

    static boolean hasSecond(Pair pair) {
        // Keeps only pairs whose second element is set, so keyBySkuSet never passes on a null
        // item.
        return pair.second != null;
    }

    /**
     * A (SKU, item) pair of a SKU set keyed by the set.
     */
    static Object keyBySkuSet(SkuSet store, Pair pair) {
        // Replaces the first element with the set's ID, so the pair is keyed by the SKU set
        // instead of the SKU.
        return Pair.create(store.getSkuSetId(), pair.second);
    }

    // ---- image downloads with progress (background thumbnails and the like)

    static Object downloadImageWithProgress(DownloadTaskCancelable task, AtomicInteger taskTotalCount, AtomicInteger taskCurrentCount,
            double eachTaskDownloadCount, ProgressCallback callback, DownloadImageHelper.DownloadComponent component) {
        // Observable.defer starts the request at subscription; each file emitted advances the
        // counters, and a failure is logged before it goes on.
        return Observable.defer(SkuHandler$$Lambda$182.create(component, task, taskCurrentCount, taskTotalCount,
                        eachTaskDownloadCount, callback))
                .doOnNext(SkuHandler$$Lambda$185.create(component, taskCurrentCount, taskTotalCount, eachTaskDownloadCount, callback))
                .doOnError(SkuHandler$$Lambda$183.create(component));
    }

    static Object requestImageDownload(DownloadImageHelper.DownloadComponent component, DownloadTaskCancelable cancelable,
            AtomicInteger currentCounter, AtomicInteger totalCounter, double ratio, ProgressCallback callback) {
        // Checks cancellation first, then requests the single component; flatMapIterable turns
        // each emitted collection into single files.
        cancelable.throwIfCanceled();
        return DownloadImageHelper.getDownloadImageObservable(Collections.singleton(component),
                NetworkTaskManager.TaskPriority.NORMAL, cancelable).flatMapIterable(Functions.identity());
    }

    static void logImageDownloadFailed(DownloadImageHelper.DownloadComponent component) {
        Log.e(TAG, "[downloadImages] failed. url=" + component.getUrl());
    }

    static void onImageDownloaded(DownloadImageHelper.DownloadComponent component, AtomicInteger currentCounter,
            AtomicInteger totalCounter, double ratio, ProgressCallback callback, File file) {
        Log.d(TAG, "[downloadImages] " + component.getUrl() + " -> " + file);
        // Counts files done, and the posted progress uses this counter against the total.
        currentCounter.incrementAndGet();
        PfCommons.post(SkuHandler$$Lambda$190.create(callback, currentCounter, totalCounter, ratio));
    }

    static Object immutableFiles(List files) {
        // ImmutableList.copyOf makes a snapshot of the files and throws on a null element.
        return ImmutableList.copyOf(files);
    }

    static void logImagesDownloaded() {
        Log.d(TAG, "[downloadImages] done");
    }

    /**
     * The images of the products (URLs) downloaded with the progress in the counters.
     */
    static Object downloadImages(DownloadTaskCancelable cancelable, ProgressCallback callback, String url) {
        // One URL, so the total is 1, and a single downloaded file takes the progress to its full
        // ratio of 1.0.
        final AtomicInteger total = new AtomicInteger(1);
        return Observable.just(url)
                .map(SkuHandler$$Lambda$179.getInstance())
                .flatMap(SkuHandler$$Lambda$180.lambdaFactory$(cancelable, total, new AtomicInteger(), 1.0, callback))
                .toList()
                .map(SkuHandler$$Lambda$184.getInstance())
                .doOnSuccess(SkuHandler$$Lambda$181.getInstance())
                .doOnSubscribe(d -> PfCommons.post(SkuHandler$$Lambda$202.create(callback)))
                .doOnSuccess(list -> PfCommons.post(SkuHandler$$Lambda$178.lambdaFactory$(callback)));
    }

    /**
     * The items of a product GUID: kept in the item multimap (with the product of each item), and
     * answered as the product's record.
     */
    static Object indexSkuItems(DownloadTaskCancelable cancelable, Map records, Multimap itemsBySku, Multimap skuByItem,
            String guid) {
        // Checks cancellation first; a GUID without a record yields nothing and adds no tree
        // entries.
        cancelable.throwIfCanceled();
        final SkuRecord record = (SkuRecord) records.get(guid);
        if (record == null) {
            return Observable.empty();
        }
        // Records each item under its SKU and the SKU under each item, like fetchBackgroundSkuTree
        // but from records in memory.
        for (SkuRecord.ItemRecord item : record.items) {
            itemsBySku.put(guid, item.itemGUID);
            skuByItem.put(item.itemGUID, guid);
        }
        return Observable.just(record);
    }

    static Object copySkuTree(AtomicInteger counter, Multimap itemsBySku, Multimap skuByItem, ProgressCallback callback) {
        counter.incrementAndGet();
        PfCommons.post(SkuHandler$$Lambda$186.create(callback, 0.0, 1.0));
        // The HashMultimap copies drop duplicate pairs, for example {S: [i1, i1]} becomes {S:
        // [i1]}. The key set holds only SKUs that have items, unlike fetchBackgroundSkuTree, whose
        // set also holds SKUs without items.
        return Triple.create(HashMultimap.create(itemsBySku), HashMultimap.create(skuByItem), Sets.newHashSet(itemsBySku.keySet()));
    }

    static Object valuesObservable(Multimap multimap, Integer index) {
        // A missing key gives an empty collection, so the observable completes without items.
        return Observable.fromIterable(multimap.get(index));
    }

    static Object valuesList(Multimap multimap, Integer index) {
        // Copies the multimap's live view, so later puts do not change the returned list.
        return new ArrayList(multimap.get(index));
    }

    /**
     * The GUID's items from the tree (a product's items, or the product of an item).
     */
    static Object treeItemsOf(DownloadTaskCancelable cancelable, String guid, Map records, Triple tree) {
        cancelable.throwIfCanceled();
        // First reads the GUID as a product and returns its items. If it has none, it reads the
        // GUID as an item and returns its product. Example: product P gives [i1, i2], item i1
        // gives [P], and an unknown GUID gives an empty list.
        final Collection items = ((Multimap) tree.first).get(guid);
        if (!items.isEmpty()) {
            return new ArrayList(items);
        }
        final Object sku = ((Map) tree.second).get(guid);
        return sku != null ? Collections.singletonList(sku) : Collections.emptyList();
    }

    static void putPair(Multimap multimap, Pair pair) {
        multimap.put(pair.first, pair.second);
    }

    @Keep
    @KeepPublicClassMembers
    public interface CheckNeedToUpdateCallback {
        /**
         * True for any answer but 304 to the stored digest.
         */
        void onSuccess(boolean needToUpdate);

        /**
         * Receives the refusal before init, or the pipeline's error wrapped by
         * InternalErrorRetriever.
         */
        void onFailure(Throwable error);
    }

    @Keep
    @KeepPublicClassMembers
    public interface SyncServerCallback {
        /**
         * Called after the SKUs are stored and the list's digest is saved.
         */
        void onSuccess();

        void onFailure(Throwable error);

        /**
         * Values up to 1.0: metadata fills the share of its ratio, then each component adds its
         * part of the rest.
         */
        void progress(double progress);
    }

    @Keep
    @KeepPublicClassMembers
    public interface GetListCallback {
        void onSuccess(List<ProductInfo> productInfos);

        void onFailure(Throwable error);
    }

    @Keep
    @KeepPublicClassMembers
    public interface DownloadProductsCallback {
        /**
         * The first map holds each stored product's item GUIDs; the second holds each failed GUID
         * with its error and is the live map the pipeline filled.
         */
        void onComplete(Map<String, List<String>> productEffectableList, Map<String, Throwable> failedSkuList);

        /**
         * The products done, ready or failed, divided by the requested count.
         */
        void progress(double progress);
    }

    @Keep
    @KeepPublicClassMembers
    public interface DeleteSkuSetsCallback {
        void onComplete();
    }
}
