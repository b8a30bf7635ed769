/*
 * Keeps the nail look list in step with the server and serves it to callers as LookInfo objects.
 * syncServer clears local nail data when the language setting changed, then asks the server for
 * the list using the stored digest. It fetches metadata for the listed guids and saves each look's
 * last-modified time, plus the list and digest, in preferences. getList later reads that stored
 * list, or the database when none parses, and builds LookInfo objects, caching each valid look by
 * guid in lookCache. currentCancelable marks a running sync: a new sync cancels the old one, and
 * getList fails while one is running. Every subscription and sync cancel hook goes into
 * disposables, so release() stops pending work and empties the cache.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.DatabaseOpenHelper;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.hc.preferences.NailLookHandlerPreferences;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.LookInfo.LookType;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse.NailLookItem;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

@Keep
@KeepPublicClassMembers
final class NailLookHandler {
    /**
     * Owns every subscription and sync cancel hook made by this handler; once release() has
     * disposed it, RxJava disposes anything added later right away.
     */
    final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * key: look's guid, value: look
     */
    final Map lookCache = new ConcurrentHashMap();

    /**
     * The running sync task, if any.
     */
    final AtomicReference<Cancelable> currentCancelable = new AtomicReference<>();

    /**
     * Handed to every LookInfo that getList builds.
     */
    Configuration.ImageSource imageSource;

    NailLookHandler(Configuration.ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    /**
     * Preferences wrapper under a fixed namespace, created once when this nested class is first
     * initialized.
     */
    static final class Preferences {
        static final BasicPreferences LOOK;

        static {
            final String namespace = "NailLookTreePreferences";
            LOOK = new BasicPreferences(DatabaseSharedPreferences.create(namespace));
        }
    }

    /**
     * Records the look's last-modified time under its guid; it asserts a worker thread because
     * commit() writes synchronously.
     */
    static void saveLastModified(LookMetadata metadata) {
        Threads.assertWorkerThread();
        NailLookHandlerPreferences.LOOK.edit().putLong(metadata.getGuid(), metadata.getLastModified()).commit();
    }

    /**
     * Drops the stored last-modified time of one look; worker thread only, since commit() blocks
     * until the write is done.
     */
    static void removeLastModified(String lookGuid) {
        Threads.assertWorkerThread();
        NailLookHandlerPreferences.LOOK.edit().remove(lookGuid).commit();
    }

    /**
     * Deletes local nail looks that the stored server list no longer names. Example: the stored
     * list has guids A and B and the database has nail looks A and C, so only C is removed from
     * the cache, the makeup table and the last-modified preferences.
     */
    static void deleteLooksByServerResponse() {
        Log.d("NailLookHandler", "[deleteLooksByServerResponse] start");

        List<NailLookItem> nailLookItemList = GsonHelper.GSON_NO_EMPTY_STRING.fromJson(NailLookHandlerPreferences
                .getNailLookList(), new TypeToken<List<NailLookItem>>(){}.getType());

        // Null when nothing usable is stored; then no look is deleted and only the start and end
        // are logged.
        if (nailLookItemList != null) {
            final List<String> guidsAgainstServer =
                    FluentIterable.from(nailLookItemList).transform(nailLookItem -> nailLookItem.guid).toList();

            final List<String> unnecessaryLookGuids =
                    FluentIterable.from(LookInfoDao.getLookGuidsByType(YMKDatabase.getReadableDatabase(),
                            LookType.NAIL.typeName))
                            .filter(localGuid -> !guidsAgainstServer.contains(localGuid)).toList();

            SQLiteDatabase db = DatabaseOpenHelper.Union.INSTANCE.getLiveDBHelper().getWritableDatabase();

            // The makeup rows for all stale guids are deleted in one transaction on the writable
            // live database, while the preference removals are batched in one editor and committed
            // once after the loop.
            DBUtility.runInTransaction(db, () -> {
                SharedPreferences.Editor lookPrefEditor = NailLookHandlerPreferences.LOOK.edit();
                for (String guid : unnecessaryLookGuids) {
                    CacheCleaner.deleteById(guid, true);
                    MakeupDao.delete(db, guid);
                    lookPrefEditor.remove(guid);
                }
                lookPrefEditor.commit();
            });
        }

        Log.d("NailLookHandler", "[deleteLooksByServerResponse] end");
    }

    /**
     * Wipes the nail look preferences and, if a LookHandler instance exists, the in-memory look
     * cache of its nail handler; when there is none, only the preferences are cleared.
     */
    static void clearAll() {
        NailLookHandlerPreferences.clearAll();

        final LookHandler lookHandler = LookHandler.getInstance();
        if (lookHandler != null) {
            lookHandler.nailHandler.clearCache();
        }
    }

    /**
     * Deletes cached files of the nail look id type, then clears preferences and memory. A failure
     * in the file deletion is swallowed so clearAll() still runs, while an error from clearAll()
     * itself reaches the subscriber.
     */
    @Keep
    static Completable clearAllCompletable() {
        return CacheCleaner.deleteByType(IdUsageDao.Type.NAIL_LOOK)
                .onErrorResumeNext((Throwable throwable) -> Completable.complete())
                .andThen(Completable.fromRunnable(() -> NailLookHandler.clearAll()));
    }

    /**
     * Returns Long.MIN_VALUE when no time was saved for this guid, which is smaller than any saved
     * time.
     */
    static long getLastModified(LookMetadata metadata) {
        Threads.assertWorkerThread();
        return NailLookHandlerPreferences.LOOK.getLong(metadata.getGuid(), Long.MIN_VALUE);
    }

    private void clearCache() {
        lookCache.clear();
    }

    /**
     * Starts an asynchronous sync and returns its cancelable at once. The callback runs on the
     * main thread with onSuccess, or with onFailure and no-network errors wrapped; a
     * SkipCallbackException is only logged and no callback runs.
     */
    final Cancelable syncServer(final LookHandler.SyncServerCallback callback) {
        Objects.requireNonNull(callback, "callback can't be null");

        Log.d("NailLookHandler", "[syncServer] start");

        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("syncServer");

        // The download task should be canceled if the handler is released.
        Log.d("NailLookHandler", "[cancelOnReleased] add cancelable \"" + cancelable + "\"" +
                " to taskDisposables");

        // Disposing the handler's composite cancels this download task; the hook stays in
        // disposables even after the sync ends.
        disposables.add(Disposables.fromRunnable(() -> {
            Log.d("NailLookHandler", "[cancelOnReleased] cancelable \"" + cancelable + "\"" +
                    " is disposed");
            cancelable.cancel();
        }));

        {
            // Only one sync is current at a time: the new cancelable replaces the old one, which
            // is then canceled.
            final Cancelable oldCancelable = currentCancelable.getAndSet(cancelable);
            if (oldCancelable != null) oldCancelable.cancel();
        }

        // Deferred, so the cancel check and the language test run at subscription time on the io
        // scheduler rather than while the chain is built.
        final Disposable disposable = Completable.defer(() -> {
            cancelable.throwIfCanceled();

            // When the nail look language setting has changed, all nail data is cleared before the
            // list is requested. doOnComplete then records the current language, so a failed clear
            // leaves the change pending for the next sync.
            if (SettingHelper.isNailLookLanguageChanged()) {
                return clearAllCompletable();
            } else {
                return Completable.complete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnComplete(SettingHelper::syncNailLookLanguageSetting)
                .andThen(Single.defer(() -> {

                    // Checked again after the clear, so a sync canceled in the meantime does not
                    // start the network request.
                    cancelable.throwIfCanceled();

                    // The stored digest is sent with the request, and a 304 reply is taken to mean
                    // the list is unchanged.
                    final String digest = NailLookHandlerPreferences.getMessageDigest();
                    return new NetworkCacheRequests.NailLookListBuilder(digest).build().flatMap(response -> {

                        ///////////////
                        // not modified
                        ///////////////
                        if (response.getResponseCode() == 304) {
                            // Unchanged list: nothing is written, and the stored tree and
                            // last-modified times stay as they are.
                            return Single.just(Collections.emptyList());
                        }

                        ///////////////
                        // modified
                        ///////////////
                        final List<NailLookItem> nailLookItemList =
                                response.getResult().getNailLooks();

                        /* return a list of LookMetadata */
                        return Single.just(nailLookItemList).flatMap(itemList -> {

                            // Lists.transform gives a lazy view, so each guid is read from
                            // itemList when the list is iterated.
                            final List<String> lookGuidList =
                                    Lists.transform(itemList, nailLookItem -> nailLookItem.guid);
                            // Last-modified times are written only after the metadata fetch
                            // succeeds, with one putLong per listed look and a single commit.
                            return LookHandler.fetchLookMetadata(lookGuidList).map(metadatas -> {
                                SharedPreferences.Editor editor = NailLookHandlerPreferences.LOOK.edit();
                                for (NailLookItem item : itemList) {
                                    editor.putLong(item.guid, item.lastModified);
                                }
                                editor.commit();
                                return metadatas;
                            });
                        }).doOnSuccess(__ -> {

                            /* The look tree is saved only after the metadata query succeeded,
                             * so a failed sync is not taken as up to date next time. */
                            NailLookHandlerPreferences.saveLookTree(response.getResult().getMessageDigest(),
                                    GsonHelper.GSON_NO_EMPTY_STRING.toJson(response.getResult().getNailLooks()));
                        });
                    });
                })).doOnSuccess(lookInfoCollection -> {
                    // compareAndSet clears the marker only if it still holds this sync's
                    // cancelable, so a newer sync that replaced it is not wiped when this one
                    // ends; the same holds on error and on dispose.
                    currentCancelable.compareAndSet(cancelable, null);
                    /* here not clear disposables */
                }).doOnError(throwable -> {
                    currentCancelable.compareAndSet(cancelable, null);
                    /* here not clear disposables */
                }).doOnDispose(() -> {
                    currentCancelable.compareAndSet(cancelable, null);
                    /* here not clear disposables */
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> {
                            Log.d("NailLookHandler", "[syncServer] success");
                            callback.onSuccess();
                        },
                        throwable -> {
                            if (throwable instanceof SkipCallbackException) {
                                Log.d("NailLookHandler", "[syncServer] canceled.", throwable);
                            } else {
                                Log.e("NailLookHandler", "[syncServer] failed", throwable);
                                // Errors from any step, including the clear and the metadata
                                // fetch, end here after passing the cancel check above.
                                callback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(throwable));
                            }
        });

        // Added to disposables so release() also disposes this subscription, which runs
        // doOnDispose and frees currentCancelable.
        disposables.add(disposable);
        return cancelable;
    }

    /**
     * Disposing cancels every running sync and stops all pending subscriptions; the look cache is
     * emptied afterwards.
     */
    final void release() {
        Log.d("NailLookHandler", "[release] start");
        disposables.dispose();
        clearCache();
        Log.d("NailLookHandler", "[release] end");
    }

    /**
     * Delivers the nail looks as LookInfo objects on the main thread. Example: the stored list has
     * guids A and B, and B has no metadata, so B is logged and dropped and the result has one
     * item.
     */
    final void getList(final LookHandler.GetListCallback callback) {
        Objects.requireNonNull(callback, "callback can't be null");

        Log.d("NailLookHandler", "[getList] start");

        // Fails while a sync is current; the failure is posted through PfCommons instead of
        // calling the callback inline.
        if (currentCancelable.get() != null) {
            PfCommons.post(() -> {
                final Exception e = new IllegalStateException("Data is synchronizing.");
                Log.e("NailLookHandler", "[getList] failed. " + e.getMessage());
                callback.onFailure(e);
            });
            return;
        }

        final Disposable disposable =
                Single.fromCallable(() -> {
                    {
                        // The stored server list is the main source of guids and keeps its order;
                        // only when it parses to null are the nail look guids read from the
                        // database.
                        final List<NailLookItem> nailLookItemList = GsonHelper.GSON_NO_EMPTY_STRING.fromJson(NailLookHandlerPreferences
                                        .getNailLookList(), new TypeToken<List<NailLookItem>>(){}.getType());
                        if (nailLookItemList != null) {
                            return FluentIterable.from(nailLookItemList)
                                    .transform(nailLookItem -> nailLookItem.guid).toList();
                        }
                    }
                    return LookInfoDao.getLookGuidsByType(YMKDatabase.getReadableDatabase(), LookType.NAIL.typeName);
                }).subscribeOn(Schedulers.io())

                        .flattenAsObservable(Functions.identity()).map(guid -> {

                            /* If not found, return an Optional.absent */
                            final LookMetadata metadata = MakeupDao.query(YMKDatabase.getReadableDatabase(), guid);
                            // Missing metadata is logged, and the guid is then dropped by the
                            // Optional filter below rather than failing the whole list.
                            if (metadata == null) {
                                Log.e("NailLookHandler", "Can't find metadata of " + guid);
                            }

                            return Optional.fromNullable(metadata);
                        })
                        .filter(Optional::isPresent)
                        .map(Optional::get)
                        .map(lookMetadata -> {

                            final String lookGuid = lookMetadata.getGuid();
                            final Optional<YMKPrimitiveData.Look> lookOptional =
                                    ApplyEffectUtility.getValidLook(lookGuid);

                            // Only valid looks go into lookCache, keyed by guid; entries from
                            // earlier calls stay until clearCache() or deleteLooks() removes them,
                            // and each LookInfo gets the shared map itself.
                            if (lookOptional.isPresent()) {
                                lookCache.put(lookGuid, lookOptional.get());
                            }

                            // orNull() gives null if there is no valid look for this guid.
                            return new LookInfo(lookCache, lookMetadata, lookOptional.orNull
                                    (), imageSource);
                        })
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {

                            Log.d("NailLookHandler", "[getList] success, result.size=" + result.size());
                            callback.onSuccess(result);

                        }, throwable -> {

                            Log.e("NailLookHandler", "[getList] failed", throwable);
                            callback.onFailure(throwable);
                        });

        disposables.add(disposable);
    }

    /**
     * Removes each given look's cached files, in-memory entry and last-modified time, with one
     * commit after the loop; an empty list commits an editor with no changes.
     */
    final void deleteLooks(List<String> nailLooksToDelete) {
        SharedPreferences.Editor lookPrefEditor = NailLookHandlerPreferences.LOOK.edit();
        for (String guid : nailLooksToDelete) {
            CacheCleaner.deleteById(guid, true);
            lookCache.remove(guid);
            lookPrefEditor.remove(guid);
        }
        lookPrefEditor.commit();
    }
}
