/*
 * Manages makeup looks through one process-wide handler. It syncs the look list with the server,
 * downloads look files, reports which looks are outdated, builds LookInfo objects from local
 * database rows, and deletes or clears stored looks. Requests for the nail and jewelry types go to
 * NailLookHandler and JewelryLookHandler. Makeup requests run RxJava chains that do database and
 * network work on the io scheduler and call back on the Android main thread. Parsed looks are
 * cached in per-type maps shared with the child handlers, and per-look last-modified times in
 * shared preferences decide staleness. init must run before getInstance returns a handler, and
 * release disposes everything tracked in disposables and drops the instance.
 */
package com.renvivel.perfectlib;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.LookInfo.LookType;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.DatabaseOpenHelper;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.hc.preferences.JewelryLookHandlerPreferences;
import com.renvivel.perfectlib.hc.preferences.LookHandlerPreferences;
import com.renvivel.perfectlib.hc.preferences.NailLookHandlerPreferences;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.camera.panel.LookDownloadHelper;
import com.renvivel.perfectlib.ph.database.ymk.look.LookContract;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookServerResponse;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRegistry;
import com.renvivel.perfectlib.ymk.utility.FileDownloader;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@Keep
@KeepPublicClassMembers
public final class LookHandler {
   private static final String TAG = "LookHandler";
   /**
    * Volatile because init and release test it before taking the lock. getInstance reads it under
    * the lock.
    */
   private static volatile LookHandler instance = null;
   /**
    * Guards creation and teardown of instance, so a release cannot interleave with an init.
    */
   private static final Object lock = new Object();
   /**
    * Holds every subscription started by the public methods, plus a dispose hook for each tracked
    * Cancelable. Disposing it in release stops them all. RxJava disposes anything added to a
    * composite that is already disposed.
    */
   final CompositeDisposable disposables = new CompositeDisposable();
   /**
    * Passed to every LookInfo and download helper created here; the constructor sets it.
    */
   Configuration.ImageSource imageSource;
   /**
    * Makeup looks keyed by guid. Filled from io threads, and handed by reference to each LookInfo
    * built over it, so later puts and removals are seen by those objects.
    */
   final Map<String, YMKPrimitiveData.Look> looks = new ConcurrentHashMap();
   /**
    * Child handlers take the NAIL and JEWELRY branches of the public methods. Their caches are
    * also written directly by the static helpers below.
    */
   final NailLookHandler nailHandler;
   final JewelryLookHandler jewelryHandler;
   /**
    * Cancelable of the running makeup syncServer, or null when none is running. getList refuses
    * while it is non-null.
    */
   final AtomicReference<DownloadTaskCancelable> currentSync = new AtomicReference();

   /**
    * Private; only init creates the handler, with both child handlers sharing the same image
    * source.
    */
   private LookHandler(Configuration.ImageSource source) {
      this.imageSource = source;
      this.nailHandler = new NailLookHandler(source);
      this.jewelryHandler = new JewelryLookHandler(source);
   }

   /**
    * Runs as a map step after a single download. It re-reads the look and caches it in the nail,
    * jewelry or makeup map according to the type the look reports. If the look is not valid,
    * nothing is cached. The report passes through untouched.
    */
   static DownloadReport.CompleteReport cacheValidLook(LookHandler handler, LookInfo info,
         DownloadReport.CompleteReport report) {
      String guid = info.getGuid();
      Optional validLook = ApplyEffectUtility.getValidLook(guid);
      if (validLook.isPresent()) {
         (((YMKPrimitiveData.Look) validLook.get()).getType().equals(LookContract.Type.NAIL.value) ? handler.nailHandler.lookCache
               : ((YMKPrimitiveData.Look) validLook.get()).getType().equals(LookContract.Type.JEWELRY.value) ? handler.jewelryHandler.looks
               : handler.looks).put(guid, (YMKPrimitiveData.Look) validLook.get());
      }
      return report;
   }

   /**
    * Used by getList for each metadata row. Any valid look goes into the makeup map without a type
    * check. When no valid look exists, the LookInfo gets null as its look but is still built from
    * the metadata.
    */
   static LookInfo toLookInfo(LookHandler handler, LookMetadata metadata) {
      String guid = metadata.getGuid();
      Optional validLook = ApplyEffectUtility.getValidLook(guid);
      if (validLook.isPresent()) {
         handler.looks.put(guid, (YMKPrimitiveData.Look) validLook.get());
      }
      return new LookInfo(handler.looks, metadata, (YMKPrimitiveData.Look) validLook.orNull(), handler.imageSource);
   }

   /**
    * Last step of downloadLooks for each downloaded look. A MAKEUP look goes to the makeup map and
    * a JEWELRY look to the jewelry map. Any other type falls into the nail cache, and the LookInfo
    * is built over the chosen map. Progress is reported on both the success and the failure path.
    * A failure is stored in errors instead of thrown, so one bad look does not end the batch.
    */
   static LookMetadata collectLookInfo(LookHandler handler, Map lookInfos, DownloadLooksCallback callback,
         AtomicInteger totalCount, int size, Map errors, LookMetadata metadata) {
      String guid = metadata.getGuid();
      try {
         Optional validLook = ApplyEffectUtility.getValidLook(guid);
         if (validLook.isPresent()) {
            LookInfo info;
            if (((YMKPrimitiveData.Look) validLook.get()).getType().equals(LookContract.Type.MAKEUP.value)) {
               handler.looks.put(guid, (YMKPrimitiveData.Look) validLook.get());
               info = new LookInfo(handler.looks, metadata, (YMKPrimitiveData.Look) validLook.orNull(), handler.imageSource);
            } else if (((YMKPrimitiveData.Look) validLook.get()).getType().equals(LookContract.Type.JEWELRY.value)) {
               handler.jewelryHandler.looks.put(guid, (YMKPrimitiveData.Look) validLook.get());
               info = new LookInfo(handler.jewelryHandler.looks, metadata, (YMKPrimitiveData.Look) validLook.orNull(),
                     handler.imageSource);
            } else {
               handler.nailHandler.lookCache.put(guid, (YMKPrimitiveData.Look) validLook.get());
               info = new LookInfo(handler.nailHandler.lookCache, metadata, (YMKPrimitiveData.Look) validLook.orNull(),
                     handler.imageSource);
            }
            lookInfos.put(guid, info);
         }
         // A look without a valid local copy adds nothing to lookInfos but still counts toward
         // progress.
         reportProgress(callback, totalCount, size);
      } catch (Throwable th) {
         Log.e(TAG, "Create LookInfo failed. guid=" + guid, th);
         errors.put(guid, th);
         reportProgress(callback, totalCount, size);
      }
      return metadata;
   }

   /**
    * Decides in this order: code 1, code 2, then OUTDATED if there is no valid local look or the
    * server time beats the stored time for that look's type, else UPDATED. A missing stored time
    * reads as 0. For example, stored 1000 and server 1200 gives OUTDATED, while server 1000 gives
    * UPDATED. A type other than the three is judged only by the valid-look check.
    */
   static LookMetadata putLookStatus(Map statusMap, LookMetadata metadata) {
      String guid = metadata.getGuid();
      // status code 1: not found on server, 2: not supported
      statusMap.put(guid,
            metadata.getStatusCode() == 1 ? MakeupItemStatus.NOT_FOUND
            : metadata.getStatusCode() == 2 ? MakeupItemStatus.NOT_SUPPORTED
            : !ApplyEffectUtility.getValidLook(guid).isPresent()
            || metadata.getLookType() == LookContract.Type.MAKEUP && metadata.getLastModified() > LookHandlerPreferences.LOOK.getLong(guid, 0L)
            || metadata.getLookType() == LookContract.Type.NAIL && metadata.getLastModified() > NailLookHandlerPreferences.LOOK.getLong(guid, 0L)
            || metadata.getLookType() == LookContract.Type.JEWELRY && metadata.getLastModified() > JewelryLookHandlerPreferences.LOOK.getLong(guid, 0L)
            ? MakeupItemStatus.OUTDATED : MakeupItemStatus.UPDATED);
      return metadata;
   }

   /**
    * A SkipCallbackException is rethrown unchecked, so the whole downloadLooks chain ends and
    * onDownloadLooksFailure drops it silently. Any other error is stored for the guid, counted as
    * progress, and turned into absent so the later filter discards it.
    */
   static Optional recordDownloadFailure(String guid, Map errors, DownloadLooksCallback callback, AtomicInteger totalCount,
         int size, Throwable th) {
      if (th instanceof SkipCallbackException) {
         Log.d(TAG, "[downloadLooks] canceled. guid=" + guid, th);
         throw Unchecked.of(th);
      }
      Log.e(TAG, "[downloadLooks] download look failed. guid=" + guid, th);
      errors.put(guid, th);
      reportProgress(callback, totalCount, size);
      return Optional.absent();
   }

   /**
    * First stage of downloadLooks. It posts progress(0, size), then serves each guid from local
    * storage when possible and counts it at once. Only the rest go to the server.
    */
   static ObservableSource fetchMissingLookMetadata(LookHandler handler, DownloadLooksCallback callback, int size, List lookGuids,
         Map lookInfos, AtomicInteger totalCount, DownloadTaskCancelable cancelable, Map errors) {
      PfCommons.post(() -> reportProgressStart(callback, size));
      List guidsToDownload = new ArrayList<>();
      for (String guid : (List<String>) lookGuids) {
         if (handler.loadLocalLook(lookInfos, guid)) {
            reportProgress(callback, totalCount, size);
            continue;
         }
         guidsToDownload.add(guid);
      }
      // Every guid was local, so the stream completes with no items and no network request is
      // made.
      if (guidsToDownload.isEmpty()) {
         return Observable.empty();
      }
      // Checked before the metadata request, so a cancel during the local pass stops here.
      cancelable.throwIfCanceled();
      // A failed metadata fetch does not fail the stream: every pending guid gets the error and
      // progress, and an empty list continues. A cancel during the fetch is caught in
      // listUnlessCanceled.
      return fetchLookMetadata(guidsToDownload).subscribeOn(Schedulers.io())
            .onErrorReturn(th -> recordMetadataFailure(guidsToDownload, errors, callback, totalCount, size, (Throwable) th))
            .flattenAsObservable(list -> listUnlessCanceled(cancelable, (List) list));
   }

   /**
    * Turns a look-list response into the metadata of every listed look.
    */
   static SingleSource lookListMetadata(RequestTask.Response response) {
      // 304: look list not modified on server
      if (response.getResponseCode() == 304) {
         // An unchanged list yields no work, and the stored digest is left as is.
         return Single.just(Collections.emptyList());
      }
      LookServerResponse result = (LookServerResponse) response.getResult();
      // The new digest is saved only after all metadata is fetched. A failed fetch keeps the old
      // digest, so the next sync asks for the full list again.
      return Single.just(result.getLooks()).flatMap(entries -> fetchListedLookMetadata((List) entries))
            .doOnSuccess(looks -> saveLookListDigest(response));
   }

   /**
    * Download for the single-look download method. future.get blocks a thread of the download
    * scheduler until the download ends. Results then continue on the io scheduler.
    */
   static SingleSource downloadLook(LookHandler handler, DownloadTaskCancelable cancelable, DownloadCallback callback,
         LookMetadata metadata) {
      cancelable.throwIfCanceled();
      return Single.fromCallable(() -> startLookDownload(handler, metadata, cancelable, callback))
            .map(future -> future.get()).subscribeOn(FileDownloader.DOWNLOAD_SCHEDULER)
            .observeOn(Schedulers.io());
   }

   /**
    * Per-look step of downloadLooks. Invalid metadata is recorded and counted, and becomes absent
    * instead of an error. A valid look is downloaded, its last-modified time is saved, and it is
    * emitted as present.
    */
   static SingleSource validateAndDownloadLook(LookHandler handler, DownloadTaskCancelable cancelable, Map errors,
         DownloadLooksCallback callback, AtomicInteger totalCount, int size, LookMetadata metadata) {
      cancelable.throwIfCanceled();
      String guid = metadata.getGuid();
      try {
         ApplyEffectUtility.validateLook(metadata);
      } catch (Throwable th) {
         Log.e(TAG, "Invalid look metadata. guid=" + guid, th);
         errors.put(guid, th);
         reportProgress(callback, totalCount, size);
         return Single.just(Optional.absent());
      }
      return Single.fromCallable(() -> startLookDownloadAndSave(handler, metadata, cancelable, guid, errors, callback,
            totalCount, size))
            .map(future -> future.get()).subscribeOn(FileDownloader.DOWNLOAD_SCHEDULER)
            .observeOn(Schedulers.io());
   }

   /**
    * Sends the stored digest with the look-list request, so the server can answer 304 when nothing
    * changed.
    */
   static SingleSource syncLookList(DownloadTaskCancelable cancelable) {
      cancelable.throwIfCanceled();
      String messageDigest = LookHandlerPreferences.getMessageDigest();
      return new NetworkCacheRequests.LookListBuilder(messageDigest, false).build().flatMap(response -> lookListMetadata((RequestTask.Response) response));
   }

   /**
    * Cancel check between the metadata fetch and the downloads. Throwing here ends the
    * downloadLooks chain.
    */
   static Iterable listUnlessCanceled(DownloadTaskCancelable cancelable, List list) {
      cancelable.throwIfCanceled();
      return list;
   }

   static String listedEntryGuid(LookServerResponse.LookEntry entry) {
      return entry.guid;
   }

   /**
    * Stores the server last-modified time of each listed entry in the makeup preferences with one
    * synchronous commit. putLookStatus and getLookTimestamp later compare against these times. The
    * fetched metadata passes through unchanged.
    */
   static List saveLastModifiedTimes(List entries, List result) {
      SharedPreferences.Editor editor = LookHandlerPreferences.LOOK.edit();
      for (LookServerResponse.LookEntry entry : (List<LookServerResponse.LookEntry>) entries) {
         editor.putLong(entry.guid, entry.lastModified);
      }
      editor.commit();
      return result;
   }

   /**
    * One failed request marks every guid it covered with the same throwable and advances progress
    * once per guid, so the counter still reaches size. For example, 5 pending guids give 5 error
    * entries and 5 progress steps.
    */
   static List recordMetadataFailure(List lookGuids, Map errors, DownloadLooksCallback callback, AtomicInteger totalCount,
         int size, Throwable th) {
      Log.e(TAG, "Get look metadata failed. guids=" + lookGuids, th);
      for (String guid : (List<String>) lookGuids) {
         errors.put(guid, th);
         reportProgress(callback, totalCount, size);
      }
      return Collections.emptyList();
   }

   /**
    * Starts a cache-first, low-priority download that honours the cancelable. Progress reports are
    * posted to the callback, and the result is returned as a Future.
    */
   static Future startLookDownload(LookHandler handler, LookMetadata metadata, DownloadTaskCancelable cancelable,
         DownloadCallback callback) {
      return LookDownloadHelper.builder(metadata).setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST)
            .setImageSource(handler.imageSource).setCancelable(cancelable).setPriority(NetworkTaskManager.TaskPriority.LOW)
            .build().toSingle(report -> postDownloadProgress(callback, (DownloadReport.ProgressReport) report), null).toFuture();
   }

   /**
    * Same download without progress reports. Success saves the metadata times, and any failure
    * goes through recordDownloadFailure, so the Future yields an Optional.
    */
   static Future startLookDownloadAndSave(LookHandler handler, LookMetadata metadata, DownloadTaskCancelable cancelable,
         String guid, Map errors, DownloadLooksCallback callback, AtomicInteger totalCount, int size) {
      return LookDownloadHelper.builder(metadata).setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST)
            .setImageSource(handler.imageSource).setCancelable(cancelable).setPriority(NetworkTaskManager.TaskPriority.LOW)
            .build().toSingle().map(report -> savedLookMetadata(metadata))
            .onErrorReturn(th -> recordDownloadFailure(guid, errors, callback, totalCount, size, (Throwable) th)).toFuture();
   }

   static void onCheckNeedToUpdateSuccess(CheckNeedToUpdateCallback callback, Boolean needToUpdate) {
      Log.d(TAG, "[checkNeedToUpdate] success. needToUpdate=" + needToUpdate);
      callback.onSuccess(needToUpdate);
   }

   /**
    * No-network failures are wrapped by InternalErrorRetriever before reaching the caller.
    */
   static void onCheckNeedToUpdateFailure(CheckNeedToUpdateCallback callback, Throwable th) {
      Log.e(TAG, "[checkNeedToUpdate] query failed", th);
      callback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(th));
   }

   /**
    * The throwable is passed to the caller as is, without wrapping.
    */
   static void onCheckNeedToUpdateWithGuidsFailure(CheckNeedToUpdateWithGuidsCallback callback, Throwable th) {
      Log.e(TAG, "[checkNeedToUpdateWithGuids] failed", th);
      callback.onFailure(th);
   }

   static void onDownloadSuccess(DownloadCallback callback) {
      Log.d(TAG, "[download] success");
      callback.onSuccess();
   }

   /**
    * Each progress report is handed to PfCommons.post instead of calling the callback on the
    * download thread.
    */
   static void postDownloadProgress(DownloadCallback callback, DownloadReport.ProgressReport report) {
      PfCommons.post(() -> deliverDownloadProgress(callback, report));
   }

   /**
    * An empty guid list completes with two empty maps instead of calling progress.
    */
   static void onNoLooksToDownload(DownloadLooksCallback callback) {
      callback.onComplete(Collections.emptyMap(), Collections.emptyMap());
   }

   /**
    * Sent before any look is handled, so the caller sees 0 of size first.
    */
   static void reportProgressStart(DownloadLooksCallback callback, int size) {
      callback.progress(0, size);
   }

   /**
    * A cancel ends with no callback at all. Any other error still completes with the partial
    * results gathered so far, because this callback has no failure method.
    */
   static void onDownloadLooksFailure(DownloadLooksCallback callback, Map lookInfos, Map errors, Throwable th) {
      if (th instanceof SkipCallbackException) {
         Log.d(TAG, "[downloadLooks] canceled.", th);
         return;
      }
      Log.e(TAG, "[downloadLooks] shouldn't failed!!!", th);
      callback.onComplete(lookInfos, errors);
   }

   /**
    * Reached when currentSync is set, so a list is never built from a half-synced database.
    */
   static void onGetListWhileSyncing(GetListCallback callback) {
      Log.e(TAG, "[getList] failed. Data is synchronizing.");
      callback.onFailure(new IllegalStateException("Data is synchronizing."));
   }

   static void onGetListFailure(GetListCallback callback, Throwable th) {
      Log.e(TAG, "[getList] failed", th);
      callback.onFailure(th);
   }

   static void onGetListSuccess(GetListCallback callback, List lookInfos) {
      Log.d(TAG, "[getList] success, result.size=" + lookInfos.size());
      callback.onSuccess(lookInfos);
   }

   /**
    * The callback only has onComplete, so a failure completes with an empty list.
    */
   static void onGetLookInfosWithGuidsFailure(GetLookInfosWithGuidsCallback callback, Throwable th) {
      Log.e(TAG, "[getLookInfosWithGuids] shouldn't failed!!!", th);
      callback.onComplete(Collections.emptyList());
   }

   static void onGetLookInfosWithGuidsSuccess(GetLookInfosWithGuidsCallback callback, List lookInfos) {
      Log.d(TAG, "[getLookInfosWithGuids] success, result.size=" + lookInfos.size());
      callback.onComplete(lookInfos);
   }

   static void onSyncServerSuccess(SyncServerCallback callback) {
      Log.d(TAG, "[syncServer] success");
      callback.onSuccess();
   }

   /**
    * A cancelled sync, including one replaced by a newer sync, gets no callback.
    */
   static void onSyncServerFailure(SyncServerCallback callback, Throwable th) {
      if (th instanceof SkipCallbackException) {
         Log.d(TAG, "[syncServer] canceled.", th);
         return;
      }
      Log.e(TAG, "[syncServer] failed", th);
      callback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(th));
   }

   /**
    * compareAndSet clears the slot only if it still holds this call's cancelable, so a newer sync
    * that replaced it is not wiped out. Run on dispose, so a cancelled or released sync also frees
    * the slot.
    */
   static void releaseSyncOnDispose(LookHandler handler, DownloadTaskCancelable cancelable) {
      handler.currentSync.compareAndSet(cancelable, null);
   }

   /**
    * Body of deleteLooks. For each guid it removes cached files, the makeup map entry and the
    * makeup time, with one commit at the end. The same list then goes to the nail and jewelry
    * handlers, so guids of any type are removed.
    */
   static void deleteLooksOfAllTypes(LookHandler handler, List lookGuids) {
      SharedPreferences.Editor editor = LookHandlerPreferences.LOOK.edit();
      for (String guid : (List<String>) lookGuids) {
         CacheCleaner.deleteById(guid, true);
         handler.looks.remove(guid);
         editor.remove(guid);
      }
      editor.commit();
      handler.nailHandler.deleteLooks(lookGuids);
      handler.jewelryHandler.removeLooks(lookGuids);
   }

   /**
    * A cancelled download gets no callback. Other errors are logged with the guid and wrapped for
    * no-network cases.
    */
   static void onDownloadFailure(LookInfo info, DownloadCallback callback, Throwable th) {
      if (th instanceof SkipCallbackException) {
         Log.d(TAG, "[download] canceled. guid=" + info.getGuid(), th);
         return;
      }
      Log.e(TAG, "[download] failed. guid=" + info.getGuid(), th);
      callback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(th));
   }

   static void logClearAllFailed(Throwable th) {
      Log.d(TAG, "[clearAll] failed.", th);
   }

   /**
    * Runs inside the transaction opened by deleteLooksByServerResponse, deleting each look's
    * files, database row and stored time. The preference commit happens once, after the loop.
    */
   static void deleteStoredLooks(List lookGuids, SQLiteDatabase database) {
      SharedPreferences.Editor editor = LookHandlerPreferences.LOOK.edit();
      for (String guid : (List<String>) lookGuids) {
         CacheCleaner.deleteById(guid, true);
         MakeupDao.delete(database, guid);
         editor.remove(guid);
      }
      editor.commit();
   }

   static void onCheckNeedToUpdateWithGuidsSuccess(Map statusMap, CheckNeedToUpdateWithGuidsCallback callback) {
      Log.d(TAG, "[checkNeedToUpdateWithGuids] success, needToUpdateMap.size" + statusMap.size());
      callback.onSuccess(statusMap);
   }

   static void onDownloadLooksSuccess(Map lookInfos, DownloadLooksCallback callback, Map errors) {
      Log.d(TAG, "[downloadLooks] success, lookInfos.size=" + lookInfos.size());
      callback.onComplete(lookInfos, errors);
   }

   /**
    * incrementAndGet gives each report its own count even when posts race. For size 3 the callback
    * sees 1/3, 2/3 and 3/3.
    */
   static void advanceProgress(AtomicInteger totalCount, DownloadLooksCallback callback, int size) {
      callback.progress(totalCount.incrementAndGet(), size);
   }

   /**
    * Filter for deleteLooksByServerResponse; a guid missing from the server list is selected for
    * deletion.
    */
   static boolean isAbsentFrom(List lookGuids, String guid) {
      return !lookGuids.contains(guid);
   }

   /**
    * getList drops a guid whose metadata row is missing, and logs it.
    */
   static Optional queryLookMetadata(String guid) {
      LookMetadata metadata = MakeupDao.query(YMKDatabase.getReadableDatabase(), guid);
      if (metadata == null) {
         Log.e(TAG, "Can't find metadata of " + guid);
      }
      return Optional.fromNullable(metadata);
   }

   /**
    * getLookInfosWithGuids treats a failed local query like a missing look, so one bad guid does
    * not fail the whole result.
    */
   static Optional absentOnQueryFailure(Throwable th) {
      Log.e(TAG, "getDownloadedLookInfo failed", th);
      return Optional.absent();
   }

   /**
    * Fallback that turns a failed delete into completion in clearAllCompletable.
    */
   static CompletableSource completed() {
      return Completable.complete();
   }

   /**
    * First step of a makeup sync. When the look language setting changed, every makeup look is
    * cleared before the list is fetched again.
    */
   static CompletableSource clearIfLanguageChanged(DownloadTaskCancelable cancelable) {
      cancelable.throwIfCanceled();
      if (SettingHelper.isLookLanguageChanged()) {
         return clearAllCompletable();
      }
      return Completable.complete();
   }

   static String cachedEntryGuid(LookServerResponse.LookEntry entry) {
      return entry.guid;
   }

   /**
    * Stored so the next look-list request can send it.
    */
   static void saveLookListDigest(RequestTask.Response response) {
      LookHandlerPreferences.saveMessageDigest(((LookServerResponse) response.getResult()).getMessageDigest());
   }

   static void deliverDownloadProgress(DownloadCallback callback, DownloadReport.ProgressReport report) {
      callback.progress(report.getProgress());
   }

   /**
    * Releases only this sync's slot, using the same guarded compareAndSet as the dispose and error
    * paths.
    */
   static void releaseSyncOnSuccess(LookHandler handler, DownloadTaskCancelable cancelable) {
      handler.currentSync.compareAndSet(cancelable, null);
   }

   /**
    * Deletes cached files and stored times of the given looks, with one preference commit.
    */
   static void deleteCachedLooks(List lookGuids) {
      SharedPreferences.Editor editor = LookHandlerPreferences.LOOK.edit();
      for (String guid : (List<String>) lookGuids) {
         CacheCleaner.deleteById(guid, true);
         editor.remove(guid);
      }
      editor.commit();
   }

   /**
    * Map step after a successful download: saves the look's time per type and emits it as present.
    */
   static Optional savedLookMetadata(LookMetadata metadata) {
      saveLookMetadata(metadata);
      return Optional.of(metadata);
   }

   /**
    * One server request for one batch of at most 30 guids.
    */
   static ObservableSource requestLookMetadata(List lookGuids) {
      return new NetworkCacheRequests.MakeupItemByGuidsBuilder(lookGuids).build().toObservable();
   }

   /**
    * Any code other than 304 counts as a changed list. For example, 200 gives true and 304 gives
    * false.
    */
   static SingleSource lookListChanged(RequestTask.Response response) {
      return Single.just(response.getResponseCode() != 304);
   }

   static String serverEntryGuid(LookServerResponse.LookEntry entry) {
      return entry.guid;
   }

   /**
    * Same guarded release; run on error, so a failed sync also frees the slot.
    */
   static void releaseSyncOnError(LookHandler handler, DownloadTaskCancelable cancelable) {
      handler.currentSync.compareAndSet(cancelable, null);
   }

   static void logDeleteLooksFailed(Throwable th) {
      Log.d(TAG, "[deleteLooks] failed", th);
   }

   /**
    * Deleting makeup-look entries by type may fail. The error is swallowed so that clearLookCache
    * still runs.
    */
   @Keep
   static Completable clearAllCompletable() {
      return CacheCleaner.deleteByType(IdUsageDao.Type.MAKEUP_LOOK).onErrorResumeNext(th -> completed())
            .andThen(Completable.fromRunnable(LookHandler::clearLookCache));
   }

   /**
    * Splits the guids into batches of 30. For example, 65 guids give 30, 30 and 5. Guava returns
    * views of the input list.
    */
   static List partitionGuids(List lookGuids) {
      return Lists.partition(lookGuids, 30);
   }

   /**
    * Deletes local makeup looks that no longer appear in the cached server list, all in one
    * transaction. With no cached response nothing makeup-related is deleted, but the nail and
    * jewelry handlers still run their own pass.
    */
   @SuppressLint("ApplySharedPref")
   @Keep
   static void deleteLooksByServerResponse() {
      Log.d(TAG, "[deleteLooksByServerResponse] start");
      LookServerResponse response = NetworkCacheRegistry.Holder.cache.getCachedResponse();
      if (response != null) {
         // The server guids are collected once, so the filter below tests each local guid against
         // a fixed list.
         ImmutableList serverGuids = FluentIterable.from(response.getLooks()).transform(entry -> serverEntryGuid(entry)).toList();
         ImmutableList removedGuids = FluentIterable.from(LookInfoDao.getLookGuidsByType(YMKDatabase.getReadableDatabase(),
               LookContract.Type.MAKEUP.value, new String[0])).filter(guid -> isAbsentFrom(serverGuids, guid)).toList();
         SQLiteDatabase writableDatabase = DatabaseOpenHelper.Union.INSTANCE.getLiveDBHelper().getWritableDatabase();
         DBUtility.runInTransaction(writableDatabase, () -> deleteStoredLooks(removedGuids, writableDatabase));
      }
      Log.d(TAG, "[deleteLooksByServerResponse] end");
      NailLookHandler.deleteLooksByServerResponse();
      JewelryLookHandler.deleteLooksByServerResponse();
   }

   /**
    * Deletes the cached files and stored times of every fun-sticker look. The guids are read
    * before the transaction starts.
    */
   @SuppressLint("ApplySharedPref")
   @Keep
   static void deleteLooksForFunStickerQualityChanged() {
      Log.d(TAG, "[deleteLooksForFunStickerQualityChanged] start");
      List funStickerLookIds = LookInfoDao.getFunStickerLookGuids(YMKDatabase.getWritableDatabase());
      Log.d(TAG, "[deleteLooksForFunStickerQualityChanged] funStickerLookIds=" + funStickerLookIds);
      DBUtility.runInTransaction(DatabaseOpenHelper.Union.INSTANCE.getLiveDBHelper().getWritableDatabase(),
            () -> deleteCachedLooks(funStickerLookIds));
      Log.d(TAG, "[deleteLooksForFunStickerQualityChanged] end");
   }

   /**
    * Fetches metadata for the listed guids. Only after that succeeds are the listed last-modified
    * times saved.
    */
   static SingleSource fetchListedLookMetadata(List entries) {
      return fetchLookMetadata(Lists.transform(entries, entry -> listedEntryGuid((LookServerResponse.LookEntry) entry))).map(result -> saveLastModifiedTimes(entries, (List) result));
   }

   /**
    * Prefers the guids of the cached server list. Without a cached response, it falls back to the
    * makeup guids stored in the database.
    */
   static List getMakeupLookGuids() {
      LookServerResponse response = NetworkCacheRegistry.Holder.cache.getCachedResponse();
      if (response != null) {
         return FluentIterable.from(response.getLooks()).transform(entry -> cachedEntryGuid(entry)).toList();
      }
      return LookInfoDao.getLookGuidsByType(YMKDatabase.getReadableDatabase(), LookContract.Type.MAKEUP.value, new String[0]);
   }

   /**
    * A changed look language always means an update is needed, without a network call. Otherwise
    * the digest request decides through its response code.
    */
   static SingleSource checkLookListNeedToUpdate() {
      if (SettingHelper.isLookLanguageChanged()) {
         return Single.just(Boolean.TRUE);
      }
      String messageDigest = LookHandlerPreferences.getMessageDigest();
      return new NetworkCacheRequests.LookListBuilder(messageDigest, true).build().flatMap(response -> lookListChanged((RequestTask.Response) response));
   }

   /**
    * Resets the makeup status date, the stored times and the network cache. It also empties the
    * in-memory makeup map when a handler exists.
    */
   static void clearLookCache() {
      LookHandlerPreferences.resetStatusModifiedDate();
      LookHandlerPreferences.LOOK.clear();
      NetworkCacheRegistry.Holder.cache.evictAll();
      LookHandler handler = getInstance();
      if (handler != null) {
         handler.clearLooks();
      }

   }

   /**
    * With a live handler, the cancelable is canceled when release disposes the composite. Without
    * one, nothing would ever release it, so it is canceled immediately.
    */
   static void trackCancelable(Cancelable cancelable) {
      LookHandler handler = getInstance();
      if (handler != null) {
         Log.d("LookHandler", "[cancelOnReleased] add cancelable \"" + cancelable + "\" to taskDisposables");
         handler.disposables.add(Disposables.fromRunnable(cancelable::cancel));
      } else {
         Log.d("LookHandler", "[cancelOnReleased] cancelable \"" + cancelable + "\" cancel directly");
         cancelable.cancel();
      }
   }

   /**
    * Puts a locally stored look into the caller's map and reports whether it did. A query error is
    * logged and treated as not found, so the guid is downloaded instead.
    */
   final boolean loadLocalLook(Map<String, LookInfo> cache, String guid) {
      boolean localExisted = false;
      try {
         Optional<LookInfo> optLookInfo = this.queryDownloadedLook(guid);
         if (optLookInfo.isPresent()) {
            cache.put(guid, optLookInfo.get());
            localExisted = true;
         }
      } catch (Throwable th) {
         Log.e(TAG, "Query local look failed. guid=" + guid, th);
      }
      return localExisted;
   }

   /**
    * Must run off the main thread. Nail and jewelry times come from their handlers. A makeup look
    * with no stored time returns Long.MIN_VALUE, so any real time compares as newer.
    */
   static long getLookTimestamp(LookMetadata metadata) {
      Threads.assertWorkerThread();
      if (metadata.getLookType() == LookContract.Type.NAIL) {
         return NailLookHandler.getLastModified(metadata);
      }
      if (metadata.getLookType() == LookContract.Type.JEWELRY) {
         return JewelryLookHandler.getLastModified(metadata);
      }
      return LookHandlerPreferences.LOOK.getLong(metadata.getGuid(), Long.MIN_VALUE);

   }

   /**
    * Stores the look's last-modified time in the store for its type. The commit is synchronous,
    * which is why a worker thread is asserted.
    */
   public static void saveLookMetadata(LookMetadata metadata) {
      Threads.assertWorkerThread();
      if (metadata.getLookType() == LookContract.Type.NAIL) {
         NailLookHandler.saveLastModified(metadata);
         return;
      }
      if (metadata.getLookType() == LookContract.Type.JEWELRY) {
         JewelryLookHandler.saveLastModified(metadata);
         return;
      }

      LookHandlerPreferences.LOOK.edit().putLong(metadata.getGuid(), metadata.getLastModified()).commit();
   }

   /**
    * The type of the guid is unknown here, so its time is removed from all three stores.
    */
   static void removeLook(String guid) {
      Threads.assertWorkerThread();
      LookHandlerPreferences.LOOK.edit().remove(guid).commit();
      NailLookHandler.removeLastModified(guid);
      JewelryLookHandler.removeLook(guid);
   }

   static void logClearAllEnded() {
      Log.d("LookHandler", "[clearAll] ended.");
   }

   static void logDeleteLooksSuccess() {
      Log.d("LookHandler", "[deleteLooks] success");
   }

   /**
    * The increment and the callback both run inside the posted task, so counts are taken in the
    * order the posts run.
    */
   static void reportProgress(DownloadLooksCallback callback, AtomicInteger totalCount, int size) {
      PfCommons.post(() -> advanceProgress(totalCount, callback, size));
   }

   /**
    * Batches of 30 are requested one after another, in order, through concatMap. Their results are
    * flattened into one list. An empty input makes no request and yields an empty list. An error
    * in any batch fails the whole Single.
    */
   static Single<List> fetchLookMetadata(List<String> list) {
      return Single.fromCallable(() -> partitionGuids(list)).flattenAsObservable(batches -> (List<Object>) batches).concatMap(guids -> requestLookMetadata((List) guids)).flatMapIterable(Functions.identity()).toList();

   }

   private void clearLooks() {
      this.looks.clear();
   }

   /**
    * Null before init and after release; callers check for it.
    */
   public static LookHandler getInstance() {
      synchronized (lock) {
         return instance;
      }
   }

   /**
    * Creates the handler once. A second call while a handler exists keeps the first image source.
    */
   @Keep
   static void init(Configuration.ImageSource source) {
      Log.d("LookHandler", "[init] start");
      if (instance == null) {
         synchronized(lock) {
            if (instance == null) {
               instance = new LookHandler(source);
            }
         }
      }

      Log.d("LookHandler", "[init] end");
   }

   /**
    * The version of the stored look; 0 when it is not stored.
    */
   static float getVersion(LookMetadata look) {
      com.renvivel.perfectlib.ph.database.ymk.look.LookInfo stored = LookInfoDao.getLook(YMKDatabase.getReadableDatabase(), look.getGuid());
      return stored == null ? 0 : stored.getVersion();
   }

   /**
    * A look stored by the preload replaces what the handlers cached of it.
    */
   static void onPreloaded(LookMetadata look) {
      LookHandler handler = getInstance();
      if (handler != null) {
         handler.looks.remove(look.getGuid());
         handler.nailHandler.lookCache.remove(look.getGuid());
         handler.jewelryHandler.looks.remove(look.getGuid());
      }
   }

   /**
    * Disposes every tracked subscription and cancelable, empties the makeup map, releases both
    * child handlers, and then clears the instance so a later init builds a fresh handler.
    */
   @Keep
   static void release() {
      Log.d("LookHandler", "[release] start");
      if (instance != null) {
         synchronized(lock) {
            if (instance != null) {
               instance.disposables.dispose();
               instance.clearLooks();
               instance.nailHandler.release();
               instance.jewelryHandler.release();
               instance = null;
            }
         }
      }

      Log.d("LookHandler", "[release] end");
   }

   /**
    * A look needs both a valid parsed look and a metadata row to count as downloaded. The parsed
    * look is cached in its type's map even when the row is missing, and then absent is returned.
    * Anything not MAKEUP or JEWELRY is treated as nail.
    */
   final Optional<LookInfo> queryDownloadedLook(String guid) {
      Optional validLook = ApplyEffectUtility.getValidLook(guid);
      if (validLook.isPresent()) {
         LookInfo info;
         if (((YMKPrimitiveData.Look) validLook.get()).getType().equals(LookContract.Type.MAKEUP.value)) {
            looks.put(guid, (YMKPrimitiveData.Look) validLook.get());
            LookMetadata metadata = MakeupDao.query(YMKDatabase.getReadableDatabase(), guid);
            if (metadata != null) {
               info = new LookInfo(looks, metadata, (YMKPrimitiveData.Look) validLook.orNull(), imageSource);
               return Optional.of(info);
            }
         } else if (((YMKPrimitiveData.Look) validLook.get()).getType().equals(LookContract.Type.JEWELRY.value)) {
            jewelryHandler.looks.put(guid, (YMKPrimitiveData.Look) validLook.get());
            LookMetadata metadata = MakeupDao.query(YMKDatabase.getReadableDatabase(), guid);
            if (metadata != null) {
               info = new LookInfo(jewelryHandler.looks, metadata, (YMKPrimitiveData.Look) validLook.orNull(), imageSource);
               return Optional.of(info);
            }
         } else {
            nailHandler.lookCache.put(guid, (YMKPrimitiveData.Look) validLook.get());
            LookMetadata metadata = MakeupDao.query(YMKDatabase.getReadableDatabase(), guid);
            if (metadata != null) {
               info = new LookInfo(nailHandler.lookCache, metadata, (YMKPrimitiveData.Look) validLook.orNull(), imageSource);
               return Optional.of(info);
            }
         }
      }
      return Optional.absent();
   }

   /**
    * Sends NAIL and JEWELRY checks to the child handlers and tracks those subscriptions in their
    * composites. The makeup check runs on io and reports on the main thread. The proxy callback
    * routes exceptions thrown by the caller's callback through Proxies.
    */
   public final void checkNeedToUpdate(LookType lookType, CheckNeedToUpdateCallback callback) {
      final CheckNeedToUpdateCallback proxyCallback = Proxies.dispatchUncaughtException(CheckNeedToUpdateCallback.class,
            Objects.requireNonNull(callback, "callback can't be null"));
      Log.d(TAG, "[checkNeedToUpdate] start");
      Disposable disposable;
      if (LookType.NAIL == lookType) {
         NailLookHandler nailLookHandler = this.nailHandler;
         Objects.requireNonNull(proxyCallback, "callback can't be null");
         Log.d("NailLookHandler", "[checkNeedToUpdate] start");
         disposable = Single.defer(NeedToUpdateCallable.get()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NeedToUpdateSuccessConsumer.create(proxyCallback), NeedToUpdateErrorConsumer.create(proxyCallback));
         nailLookHandler.disposables.add(disposable);
      } else if (LookType.JEWELRY == lookType) {
         JewelryLookHandler jewelryLookHandler = this.jewelryHandler;
         Objects.requireNonNull(proxyCallback, "callback can't be null");
         Log.d("JewelryLookHandler", "[checkNeedToUpdate] start");
         disposable = Single.defer(JewelryLookHandler$$Lambda$1.get$Lambda()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(JewelryLookHandler$$Lambda$2.create(proxyCallback), JewelryLookHandler$$Lambda$3.create(proxyCallback));
         jewelryLookHandler.disposables.add(disposable);
      } else {
         disposable = Single.defer(LookHandler::checkLookListNeedToUpdate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(needToUpdate -> onCheckNeedToUpdateSuccess(proxyCallback, (Boolean) needToUpdate), th -> onCheckNeedToUpdateFailure(proxyCallback, (Throwable) th));
         this.disposables.add(disposable);
      }
   }

   /**
    * statusMap is filled as a side effect of each map step. toList only waits until every batch is
    * done. A guid the server returns no metadata for gets no entry. One failed batch sends
    * onFailure with no partial map.
    */
   public final void checkNeedToUpdateWithGuids(List<String> lookGuids, CheckNeedToUpdateWithGuidsCallback callback) {
      Objects.requireNonNull(lookGuids, "lookGuids can't be null");
      final CheckNeedToUpdateWithGuidsCallback proxyCallback = Proxies.dispatchUncaughtException(CheckNeedToUpdateWithGuidsCallback.class,
            Objects.requireNonNull(callback, "callback can't be null"));
      Log.d("LookHandler", "[checkNeedToUpdateWithGuids] start, lookGuids.size=" + lookGuids.size());
      ConcurrentHashMap statusMap = new ConcurrentHashMap();
      Disposable disposable = fetchLookMetadata(lookGuids).subscribeOn(Schedulers.io()).flattenAsObservable(looks -> (List<Object>) looks).map(metadata -> putLookStatus(statusMap, (LookMetadata) metadata)).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onCheckNeedToUpdateWithGuidsSuccess(statusMap, proxyCallback), th -> onCheckNeedToUpdateWithGuidsFailure(proxyCallback, th));
      this.disposables.add(disposable);
   }

   /**
    * Each type clears its own stores. onCleared runs on the main thread after success or failure,
    * and a failure is only logged.
    */
   public final void clearAll(LookType lookType, ClearCallback callback) {
      final ClearCallback proxyCallback = Proxies.dispatchUncaughtException(ClearCallback.class,
            Objects.requireNonNull(callback, "callback can't be null"));
      Log.d("LookHandler", "[clearAll] start");
      Disposable disposable;
      if (LookType.NAIL == lookType) {
         NailLookHandler nailLookHandler = this.nailHandler;
         Log.d("NailLookHandler", "[clearAll] start");
         disposable = NailLookHandler.clearAllCompletable().observeOn(AndroidSchedulers.mainThread()).doOnTerminate(callback::onCleared).subscribe(ClearAllEndedAction.get(), ClearAllErrorConsumer.get());
         nailLookHandler.disposables.add(disposable);
      } else if (LookType.JEWELRY == lookType) {
         JewelryLookHandler jewelryLookHandler = this.jewelryHandler;
         Log.d("JewelryLookHandler", "[clearAll] start");
         disposable = JewelryLookHandler.clearAllCompletable().observeOn(AndroidSchedulers.mainThread()).doOnTerminate(JewelryLookHandler$$Lambda$21.create(callback)).subscribe(JewelryLookHandler$$Lambda$22.get$Lambda(), JewelryLookHandler$$Lambda$23.get$Lambda());
         jewelryLookHandler.disposables.add(disposable);
      } else {
         Disposable clearDisposable = clearAllCompletable().observeOn(AndroidSchedulers.mainThread()).doOnTerminate(proxyCallback::onCleared).subscribe(LookHandler::logClearAllEnded, th -> logDeleteLooksFailed(th));
         this.disposables.add(clearDisposable);
      }
   }

   /**
    * onComplete runs after success or failure. No observeOn is applied, so it is called on the io
    * thread rather than the main thread.
    */
   public final void deleteLooks(List<String> lookGuids, DeleteLooksCallback callback) {
      Objects.requireNonNull(lookGuids, "lookGuids can't be null");
      final DeleteLooksCallback proxyCallback = Proxies.dispatchUncaughtException(DeleteLooksCallback.class,
            Objects.requireNonNull(callback, "callback can't be null"));
      Log.d("LookHandler", "[deleteLooks] start, lookGuids.size=" + lookGuids.size());
      Disposable disposable = Completable.fromRunnable(() -> deleteLooksOfAllTypes(this, lookGuids)).subscribeOn(Schedulers.io()).doOnTerminate(proxyCallback::onComplete).subscribe(LookHandler::logDeleteLooksSuccess, th -> logClearAllFailed(th));
      this.disposables.add(disposable);
   }

   /**
    * Downloads one look and, on success, caches the parsed look by type. Progress goes to the
    * callback as passed in, while success and failure go through the proxy. The returned
    * cancelable is also canceled by release.
    */
   public final Cancelable download(LookInfo lookInfo, DownloadCallback callback) {
      Objects.requireNonNull(lookInfo, "lookInfo can't be null");
      Objects.requireNonNull(callback, "callback can't be null");
      DownloadCallback proxyCallback = Proxies.dispatchUncaughtException(DownloadCallback.class, callback);
      Log.d("LookHandler", "[download] start, lookInfo.getGuid=" + lookInfo.getGuid());
      DownloadTaskCancelable cancelable = new DownloadTaskCancelable("download");
      trackCancelable(cancelable);
      Disposable disposable = Single.just(lookInfo.getMetadata()).subscribeOn(Schedulers.io()).flatMap(metadata -> downloadLook(this, cancelable, callback, metadata)).map(report -> cacheValidLook(this, lookInfo, (DownloadReport.CompleteReport) report)).observeOn(AndroidSchedulers.mainThread()).subscribe(report -> onDownloadSuccess(proxyCallback), th -> onDownloadFailure(lookInfo, proxyCallback, (Throwable) th));
      this.disposables.add(disposable);
      return cancelable;
   }

   /**
    * Reports progress once per guid, then calls onComplete once with every LookInfo built and
    * every per-guid error. Local looks skip the network. Downloads run concurrently through
    * flatMapSingle, which is why the result maps are concurrent.
    */
   public final Cancelable downloadLooks(List<String> lookGuids, DownloadLooksCallback callback) {
      Objects.requireNonNull(lookGuids, "lookGuids can't be null");
      final DownloadLooksCallback proxyCallback = Proxies.dispatchUncaughtException(DownloadLooksCallback.class,
            Objects.requireNonNull(callback, "callback can't be null"));
      Log.d("LookHandler", "[downloadLooks] start, lookGuids.size=" + lookGuids.size());
      // Returns the shared NOP cancelable, since no task was started.
      if (lookGuids.isEmpty()) {
         Log.d("LookHandler", "Look GUID list is empty.");
         PfCommons.post(() -> onNoLooksToDownload(proxyCallback));
         return DownloadTaskCancelable.NOP;
      } else {
         int size = lookGuids.size();
         AtomicInteger totalCount = new AtomicInteger();

         DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadLooks");
         trackCancelable(cancelable);
         ConcurrentHashMap lookInfos = new ConcurrentHashMap();
         ConcurrentHashMap errors = new ConcurrentHashMap();
         Disposable disposable = Observable.defer(() -> fetchMissingLookMetadata(this, proxyCallback, size, lookGuids, lookInfos, totalCount, cancelable, errors)).flatMapSingle(metadata -> validateAndDownloadLook(this, cancelable, errors, proxyCallback, totalCount, size, (LookMetadata) metadata)).filter(optional -> ((Optional) optional).isPresent()).map(optional -> ((Optional) optional).get()).map(metadata -> collectLookInfo(this, lookInfos, proxyCallback, totalCount, size, errors, (LookMetadata) metadata)).subscribeOn(Schedulers.io()).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onDownloadLooksSuccess(lookInfos, proxyCallback, errors), th -> onDownloadLooksFailure(proxyCallback, lookInfos, errors, (Throwable) th));
         this.disposables.add(disposable);
         return cancelable;
      }
   }

   /**
    * While a makeup sync is running, the request fails rather than reading a half-updated list.
    * Otherwise each makeup guid with a metadata row becomes a LookInfo, and rows without metadata
    * are dropped.
    */
   public final void getList(LookType lookType, GetListCallback callback) {
      final GetListCallback proxyCallback = Proxies.dispatchUncaughtException(GetListCallback.class,
            Objects.requireNonNull(callback, "callback can't be null"));
      Log.d("LookHandler", "[getList] start");
      if (LookType.NAIL == lookType) {
         this.nailHandler.getList(proxyCallback);
      } else if (LookType.JEWELRY == lookType) {
         this.jewelryHandler.getList(proxyCallback);
      } else if (this.currentSync.get() != null) {
         PfCommons.post(() -> onGetListWhileSyncing(proxyCallback));
      } else {
         Disposable disposable = Single.fromCallable(LookHandler::getMakeupLookGuids).subscribeOn(Schedulers.io()).flattenAsObservable(guids -> (List<Object>) guids).map(guid -> queryLookMetadata((String) guid)).filter(optional -> optional.isPresent()).map(optional -> optional.get()).map(metadata -> toLookInfo(this, (LookMetadata) metadata)).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onGetListSuccess(proxyCallback, (List) list), th -> onGetListFailure(proxyCallback, th));
         this.disposables.add(disposable);
      }
   }

   /**
    * concatMap keeps the result in input order. A guid that is not downloaded, or whose query
    * failed, is left out instead of failing the call.
    */
   public final void getLookInfosWithGuids(List<String> lookGuids, GetLookInfosWithGuidsCallback callback) {
      Objects.requireNonNull(lookGuids, "lookGuids can't be null");
      final GetLookInfosWithGuidsCallback proxyCallback = Proxies.dispatchUncaughtException(GetLookInfosWithGuidsCallback.class,
            Objects.requireNonNull(callback, "callback can't be null"));
      Log.d("LookHandler", "[getLookInfosWithGuids] start, lookGuids.size=" + lookGuids.size());
      Disposable disposable = Observable.fromIterable(lookGuids).subscribeOn(Schedulers.io()).concatMap(guid -> Observable.fromCallable(() -> queryDownloadedLook(guid)).onErrorReturn(th -> absentOnQueryFailure(th))).filter(optional -> ((Optional) optional).isPresent()).map(optional -> ((Optional) optional).get()).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onGetLookInfosWithGuidsSuccess(proxyCallback, (List) list), th -> onGetLookInfosWithGuidsFailure(proxyCallback, (Throwable) th));
      this.disposables.add(disposable);
   }

   /**
    * NAIL and JEWELRY syncs are done by the child handlers. The makeup sync registers itself in
    * currentSync, so getList refuses while it runs.
    */
   public final Cancelable syncServer(LookType lookType, SyncServerCallback callback) {
      final SyncServerCallback proxyCallback = Proxies.dispatchUncaughtException(SyncServerCallback.class,
            Objects.requireNonNull(callback, "callback can't be null"));
      Log.d("LookHandler", "[syncServer] start");
      if (LookType.NAIL == lookType) {
         return this.nailHandler.syncServer(proxyCallback);
      } else if (LookType.JEWELRY == lookType) {
         return this.jewelryHandler.syncServer(proxyCallback);
      } else {
         DownloadTaskCancelable cancelable = new DownloadTaskCancelable("syncServer");
         trackCancelable(cancelable);
         // a newer sync replaces and cancels the running one
         Cancelable previous = (Cancelable)this.currentSync.getAndSet(cancelable);
         if (previous != null) {
            previous.cancel();
         }

         // Order matters: clear if the language changed, record the language setting, then fetch
         // the list and the metadata. currentSync is released on success, error or dispose, each
         // only if it still holds this cancelable.
         Disposable disposable = Completable.defer(() -> clearIfLanguageChanged(cancelable)).subscribeOn(Schedulers.io()).doOnComplete(SettingHelper::syncLookLanguageSetting).andThen(Single.defer(() -> syncLookList(cancelable))).doOnSuccess(list -> releaseSyncOnSuccess(this, cancelable)).doOnError(th -> releaseSyncOnError(this, cancelable)).doOnDispose(() -> releaseSyncOnDispose(this, cancelable)).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onSyncServerSuccess(proxyCallback), th -> onSyncServerFailure(proxyCallback, (Throwable) th));
         this.disposables.add(disposable);
         return cancelable;
      }
   }

   @Keep
   @KeepPublicClassMembers
   public interface CheckNeedToUpdateCallback {
      /**
       * For makeup, true when the look language changed or the server look list differs from the
       * stored digest.
       */
      void onSuccess(boolean needToUpdate);

      void onFailure(Throwable error);
   }

   @Keep
   @KeepPublicClassMembers
   public interface CheckNeedToUpdateWithGuidsCallback {
      /**
       * One entry per guid for which the server returned metadata.
       */
      void onSuccess(Map<String, MakeupItemStatus> lookItemStatusMap);

      void onFailure(Throwable error);
   }

   @FunctionalInterface
   @Keep
   @KeepPublicClassMembers
   public interface ClearCallback {
      void onCleared();
   }

   @Keep
   @KeepPublicClassMembers
   public interface DeleteLooksCallback {
      void onComplete();
   }

   @Keep
   @KeepPublicClassMembers
   public interface DownloadLooksCallback {
      /**
       * Both maps are keyed by guid. A guid may be in neither map, for example when it has no
       * valid local look after download.
       */
      void onComplete( Map<String, LookInfo> lookInfos,Map<String, Throwable> errors);

      /**
       * current counts handled guids from 0 up to total, the size of the requested list.
       */
      void progress(int current, int total);
   }

   @Keep
   @KeepPublicClassMembers
   public interface DownloadCallback {
      void onSuccess();

      void onFailure(Throwable error);

      /**
       * The progress value from each download progress report, posted rather than called on the
       * download thread.
       */
      void progress(double progress);
   }

   @Keep
   @KeepPublicClassMembers
   public interface GetListCallback {
      void onSuccess(List<LookInfo> lookInfos);

      void onFailure(Throwable error);
   }

   @Keep
   @KeepPublicClassMembers
   public interface GetLookInfosWithGuidsCallback {
      /**
       * Holds only the downloaded looks, in the order the guids were given.
       */
      void onComplete( List<LookInfo> lookInfos);
   }

   @Keep
   @KeepPublicClassMembers
   public interface SyncServerCallback {
      void onSuccess();

      void onFailure(Throwable error);
   }
}
