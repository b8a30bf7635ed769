/*
 * Keeps jewelry looks in step with the server and hands them to callers. syncServer clears local
 * data when the language setting changed and requests the look list with the stored digest. It
 * then fetches metadata for the listed guids, stores each guid's last-modified time, and saves the
 * new digest and entry list. getList reads that saved list, or else the database, and turns each
 * guid into a LookInfo while filling the in-memory looks map. Both do their work on the io
 * scheduler, call back on the main thread, and register with disposables, which release disposes.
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
import com.renvivel.perfectlib.hc.preferences.JewelryLookHandlerPreferences;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.jewelryLook.JewelryLookResponse;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

@Keep
@KeepPublicClassMembers
final class JewelryLookHandler {

    private static final String TAG = "JewelryLookHandler";

    /**
     * Holds every subscription and each sync's cancel hook. Once release disposes it, RxJava's
     * CompositeDisposable disposes anything added later straight away, so syncServer and getList
     * do nothing useful after release.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * K: guid, V: Look
     */
    final Map<String, YMKPrimitiveData.Look> looks = new ConcurrentHashMap<>();
    /**
     * Non-null while a sync is running, and getList refuses to run in that state. Each finishing
     * sync resets it with compareAndSet, so a newer sync that already replaced it is not cleared
     * by an older one ending.
     */
    final AtomicReference<Cancelable> syncCancelable = new AtomicReference<>();
    /**
     * Passed to every LookInfo that getList builds.
     */
    Configuration.ImageSource imageSource;

    /**
     * Stores the look's last-modified time under its guid. It must run on a worker thread, because
     * commit writes synchronously.
     */
    static void saveLastModified(LookMetadata metadata) {
        Threads.assertWorkerThread();
        JewelryLookHandlerPreferences.LOOK.edit().putLong(metadata.getGuid(), metadata.getLastModified()).commit();
    }

    /**
     * Drops the stored last-modified time for one guid, on a worker thread only.
     */
    static void removeLook(String lookGuid) {
        Threads.assertWorkerThread();
        JewelryLookHandlerPreferences.LOOK.edit().remove(lookGuid).commit();
    }

    /**
     * Returns Long.MIN_VALUE when nothing is stored, so a look that was never saved reads as older
     * than any stored time.
     */
    static long getLastModified(LookMetadata metadata) {
        Threads.assertWorkerThread();

        return JewelryLookHandlerPreferences.LOOK.getLong(metadata.getGuid(), Long.MIN_VALUE);
    }

    /**
     * Deletes local jewelry looks whose guids are absent from the last saved server list. Example:
     * saved list {A, B} and database guids {A, B, C} means only C loses its cache, its makeup row
     * and its preference entry. When the saved list parses to null, nothing is deleted.
     */
    static void deleteLooksByServerResponse() {
        Log.d(JewelryLookHandler.TAG, "[deleteLooksByServerResponse] start");

        final List<JewelryLookResponse.Entry> entries =
                GsonHelper.GSON_NO_EMPTY_STRING.fromJson(
                        JewelryLookHandlerPreferences.getJewelryLookList(),
                        new TypeToken<List<JewelryLookResponse.Entry>>() {}.getType());
        if (entries != null) {
            final ImmutableList<String> guidsInResponse = FluentIterable.from(entries)
                    .transform(e -> e.guid).toList();
            final ImmutableList<String> guidsNotInResponse =
                    FluentIterable.from(LookInfoDao.getLookGuidsByType(YMKDatabase.getReadableDatabase(),
                            LookInfo.LookType.JEWELRY.typeName, new String[0]))
                            .filter(guid -> !guidsInResponse.contains(guid)).toList();
            // The makeup row deletes run through DBUtility.runInTransaction on the writable live
            // database. Preference removals are batched and committed once, after the loop.
            final SQLiteDatabase database = DatabaseOpenHelper.Union.INSTANCE.getLiveDBHelper().getWritableDatabase();
            DBUtility.runInTransaction(database, () -> {
                final SharedPreferences.Editor lookPrefs = JewelryLookHandlerPreferences.LOOK.edit();
                for (String guid : guidsNotInResponse) {
                    CacheCleaner.deleteById(guid, true);
                    MakeupDao.delete(database, guid);
                    lookPrefs.remove(guid);
                }
                lookPrefs.commit();
            });
        }
        Log.d(JewelryLookHandler.TAG, "[deleteLooksByServerResponse] end");
    }

    /**
     * Clears the stored preferences, then empties the current LookHandler's jewelry map. When
     * LookHandler.getInstance returns null, only stored data is cleared.
     */
    static void clearAll() {
        JewelryLookHandlerPreferences.clearAll();
        final LookHandler handler = LookHandler.getInstance();
        if (handler != null) {
            handler.jewelryHandler.clearMemoryCache();
        }
    }

    private void clearMemoryCache() {
        looks.clear();
    }

    /**
     * Cache deletion errors are swallowed, so clearAll still runs and the Completable always
     * reaches that step.
     */
    @Keep
    static Completable clearAllCompletable() {
        // Errors while clearing the cache are ignored.
        return CacheCleaner.deleteByType(IdUsageDao.Type.JEWELRY_LOOK)
                .onErrorResumeNext((throwable) -> Completable.complete())
                .andThen(Completable.fromRunnable(() -> clearAll()));
    }

    /**
     * Starts a background sync and returns its cancelable at once. Canceling it makes the
     * throwIfCanceled checks at the start of each step fail the stream.
     */
    Cancelable syncServer(LookHandler.SyncServerCallback callback) {
        Objects.requireNonNull(callback, "callback can't be null");

        Log.d(JewelryLookHandler.TAG, "[syncServer] start");

        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("syncServer");
        Log.d(JewelryLookHandler.TAG, "[cancelOnReleased] add cancelable \"" + cancelable + "\" to taskDisposables");
        // Registering cancel as a disposable means release also cancels a sync still in flight.
        disposables.add(Disposables.fromRunnable(cancelable::cancel));

        // Swapping in the new cancelable and canceling the old one keeps at most one sync running.
        Cancelable preCancelable = syncCancelable.getAndSet(cancelable);
        if (preCancelable != null) {
            preCancelable.cancel();
        }
        Disposable disposable = Completable
                .defer(() -> {
                    cancelable.throwIfCanceled();
                    // A language change wipes all jewelry data before fetching. doOnComplete then
                    // records the current language, so the next sync does not clear again.
                    if (SettingHelper.isJewelryLookLanguageChanged()) {
                        return clearAllCompletable();
                    }
                    return Completable.complete();
                })
                .subscribeOn(Schedulers.io())
                .doOnComplete(SettingHelper::syncJewelryLookLanguageSetting)
                .andThen(Single.defer(() -> {
                    cancelable.throwIfCanceled();
                    final String messageDigest = JewelryLookHandlerPreferences.getMessageDigest();
                    final NetworkCacheRequests.JewelryLookListBuilder builder =
                            new NetworkCacheRequests.JewelryLookListBuilder(messageDigest);
                    return builder.build().flatMap(response -> {
                        // 304 means the saved list is still current: it emits an empty list and
                        // skips the metadata fetch and all saving.
                        if (response.getResponseCode() == 304) {
                            return Single.just(Collections.emptyList());
                        }
                        // The digest and entry list are saved only after the metadata fetch and
                        // the timestamp writes succeed, so a failed sync leaves the previous
                        // digest in place for the next request.
                        return Single.just(response.getResult().getEntries()).flatMap((entries) ->
                                LookHandler.fetchLookMetadata(Lists.transform(entries, entry -> entry.guid))
                                        .map(looks -> {
                                            // Last-modified times are written for every entry in
                                            // the response, committed once.
                                            final SharedPreferences.Editor lookPrefs
                                                    = JewelryLookHandlerPreferences.LOOK.edit();

                                            for (JewelryLookResponse.Entry entry : entries) {
                                                lookPrefs.putLong(entry.guid, entry.lastModified);
                                            }
                                            lookPrefs.commit();
                                            return looks;
                                        })
                        ).doOnSuccess(looks -> {
                            // Everything is OK. Save response to disk.
                            JewelryLookHandlerPreferences.saveLookTree(
                                    response.getResult().getMessageDigest(),
                                    GsonHelper.GSON_NO_EMPTY_STRING.toJson(response.getResult().getEntries()));
                        });
                    });
                }))
                .doOnSuccess((looks) -> syncCancelable.compareAndSet(cancelable, null))
                .doOnError((throwable) -> syncCancelable.compareAndSet(cancelable, null))
                .doOnDispose(() -> syncCancelable.compareAndSet(cancelable, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((looks) -> {
                    Log.d(JewelryLookHandler.TAG, "[syncServer] success");
                    callback.onSuccess();
                }, (error) -> {
                    // SkipCallbackException ends the sync quietly, with a debug log and no
                    // callback.
                    if (error instanceof SkipCallbackException) {
                        Log.d(JewelryLookHandler.TAG, "[syncServer] canceled.", error);
                        return;
                    }
                    Log.e(JewelryLookHandler.TAG, "[syncServer] failed", error);
                    // Every other error reaches onFailure, wrapped as a no-network exception when
                    // InternalErrorRetriever decides to.
                    callback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(error));
                });
        disposables.add(disposable);

        return cancelable;
    }

    /**
     * Disposing cancels every running subscription and any sync through its registered hook, then
     * the in-memory looks are dropped.
     */
    void release() {
        Log.d(JewelryLookHandler.TAG, "[release] start");

        disposables.dispose();
        clearMemoryCache();

        Log.d(JewelryLookHandler.TAG, "[release] end");
    }

    void getList(LookHandler.GetListCallback callback) {
        Objects.requireNonNull(callback, "callback can't be null");
        Log.d(JewelryLookHandler.TAG, "[getList] start");

        // While a sync is in flight the call fails with IllegalStateException, delivered through
        // PfCommons.post rather than inline.
        if (syncCancelable.get() != null) {
            PfCommons.post(() -> {
                final IllegalStateException e = new IllegalStateException("Data is synchronizing.");
                Log.e(JewelryLookHandler.TAG, "[getList] failed. " + e.getMessage());
                callback.onFailure(e);
            });
            return;
        }
        Disposable disposable = Single.fromCallable(() -> {
            final List<JewelryLookResponse.Entry> entries = GsonHelper.GSON_NO_EMPTY_STRING.fromJson(
                    JewelryLookHandlerPreferences.getJewelryLookList(),
                    new TypeToken<List<JewelryLookResponse.Entry>>() {}.getType());

            // The saved server list takes precedence. Only when it parses to null does the method
            // fall back to every jewelry guid in the database.
            if (entries != null) {
                return FluentIterable.from(entries).transform(e -> e.guid).toList();
            }
            return LookInfoDao.getLookGuidsByType(YMKDatabase.getReadableDatabase(),
                    LookInfo.LookType.JEWELRY.typeName, new String[0]);
        })
                .subscribeOn(Schedulers.io())
                .flattenAsObservable(guids -> guids)
                // Missing metadata is wrapped in Optional because the stream can't carry null.
                .map(guid -> {
                    // Guids without metadata are logged and dropped: three guids with one missing
                    // yield two LookInfo entries.
                    final LookMetadata metadata = MakeupDao.query(YMKDatabase.getReadableDatabase(), guid);
                    if (metadata == null) {
                        Log.e(JewelryLookHandler.TAG, "Can't find metadata of " + guid);
                    }
                    return Optional.fromNullable(metadata);
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(metadata -> {
                    final String guid = metadata.getGuid();
                    // Valid looks are cached in the map by guid. An invalid one still yields a
                    // LookInfo, with a null look.
                    final Optional<YMKPrimitiveData.Look> lookOptional = ApplyEffectUtility.getValidLook(guid);
                    if (lookOptional.isPresent()) {
                        looks.put(guid, lookOptional.get());
                    }
                    return new LookInfo(looks, metadata, lookOptional.orNull(), imageSource);
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    Log.d(JewelryLookHandler.TAG, "[getList] success, result.size=" + result.size());
                    callback.onSuccess(result);
                }, error -> {
                    Log.e(JewelryLookHandler.TAG, "[getList] failed", error);
                    callback.onFailure(error);
                });
        disposables.add(disposable);
    }

    /**
     * For each guid, removes the cached files, the in-memory look and the stored timestamp. The
     * preference removals are committed once at the end.
     */
    void removeLooks(List<String> lookGuids) {
        final SharedPreferences.Editor lookPrefs = JewelryLookHandlerPreferences.LOOK.edit();
        for (String guid : lookGuids) {
            CacheCleaner.deleteById(guid, true);
            looks.remove(guid);
            lookPrefs.remove(guid);
        }
        lookPrefs.commit();
    }

    /**
     * Its static initializer runs on first use of the class and builds a BasicPreferences over the
     * database-backed store named JewelryLookTreePreferences, keeping no reference to it.
     */
    static final class Preferences {
        static {
            new BasicPreferences(DatabaseSharedPreferences.create("JewelryLookTreePreferences"));
        }

    }

    JewelryLookHandler(Configuration.ImageSource imageSource) {
        this.imageSource = imageSource;
    }
}
