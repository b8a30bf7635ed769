/*
 * Frees cache space by deleting tracked looks, SKUs and tutorials and every database record and
 * file that refers to them, then removes downloaded images that no record points to. cleanUp sums
 * the cached sizes and, while the total is over the limit, hands rows from the id usage table one
 * at a time to deleteRows. deleteRows builds one Deleter per row, runs each Deleter's database
 * cleanup in a single transaction, and only afterwards deletes that Deleter's files and adds up
 * the bytes it freed. Each Deleter collects state during cleanDatabase (emptied id system records,
 * patterns, images to delete) that its later steps and deleteFiles read, so the order of calls
 * matters.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.debug.NotAnError;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.DatabaseOpenHelper;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.hc.preferences.JewelryLookHandlerPreferences;
import com.renvivel.perfectlib.hc.preferences.LookHandlerPreferences;
import com.renvivel.perfectlib.hc.preferences.NailLookHandlerPreferences;
import com.renvivel.perfectlib.hc.preferences.SkuHandlerPreferences;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;
import com.renvivel.perfectlib.ph.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.makeupitem.ReferenceElementInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.mask.MaskInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuDbHelper;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskInfo;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.texture.TextureInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.tutorial.TutorialDataDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.FunStickerFiles;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuManager;
import com.renvivel.perfectlib.ph.template.MaskInfo;
import com.renvivel.perfectlib.ph.template.PatternItem;
import com.renvivel.perfectlib.ph.template.ReferenceElementInfo;
import com.renvivel.perfectlib.ph.template.SkuTemplateUtils;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateThumbnail;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Removes cached looks, SKUs and tutorials tracked in the id usage table,
 * together with the database records and files that refer to them.
 */

@Keep
final class CacheCleaner {
    /**
     * Only static entry points are used, so the class is never instantiated.
     */
    private CacheCleaner() {}

    private static final String TAG = "CacheCleaner";

    /**
     * Resets the status modified date of each handler whose kind of row was deleted, at most once
     * per deletion batch, and only when enabled.
     */
    private static class HandlerStatusResetter {
        /**
         * When false, row types are still recorded but no preference is reset.
         */
        private final boolean enabled;

        private boolean hasMakeupLook;
        private boolean hasNailLook;
        private boolean hasJewelryLook;
        private boolean hasSku;

        /**
         * Each flag makes sure its preference is reset only once, however many rows of that type
         * are recorded.
         */
        private boolean makeupLookReset;
        private boolean nailLookReset;
        private boolean jewelryLookReset;
        private boolean skuReset;

        HandlerStatusResetter(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Marks the row's type as seen, then resets every newly seen type's preference; TUTORIAL
         * rows match no case and trigger no reset.
         */
        final void recordRowType(@NonNull final IdUsageDao.Row row) {
            switch (row.getType()) {
                case MAKEUP_LOOK: {
                    hasMakeupLook = true;
                    break;
                }
                case NAIL_LOOK: {
                    hasNailLook = true;
                    break;
                }
                case JEWELRY_LOOK: {
                    hasJewelryLook = true;
                    break;
                }
                case SKU: {
                    hasSku = true;
                    break;
                }
            }
            if (enabled) {
                if (hasSku && !skuReset) {
                    SkuHandlerPreferences.resetStatusModifiedDate();
                    skuReset = true;
                }

                if (hasMakeupLook && !makeupLookReset) {
                    LookHandlerPreferences.resetStatusModifiedDate();
                    makeupLookReset = true;
                }

                if (hasNailLook && !nailLookReset) {
                    NailLookHandlerPreferences.resetStatusModifiedDate();
                    nailLookReset = true;
                }

                if (hasJewelryLook && !jewelryLookReset) {
                    JewelryLookHandlerPreferences.resetStatusModifiedDate();
                    jewelryLookReset = true;
                }
            }
        }
    }

    /**
     * Every DAO call in this class gets its database through this helper, so all of them work on
     * the same live database helper.
     */
    private static SQLiteDatabase getWritableDatabase2() {
        return DatabaseOpenHelper.Union.INSTANCE.getLiveDBHelper().getWritableDatabase();
    }

    /**
     * Throwing here makes the running Completable end with an error, so the rest of the cleanup is
     * skipped once the caller cancels the future.
     */
    private static void throwIfCancelled(@NonNull final Future cancelable) {
        if (cancelable.isCancelled()) {
            Log.d(TAG, "cleanUp::canceled");
            throw new SkipCallbackException("Cancelable had been canceled.");
        }
    }

    /**
     * Returns a cold Completable that runs on the io scheduler: phase a trims tracked caches to
     * the size limit, and phase b then deletes unreferenced downloaded images.
     */
    @Keep
    static Completable cleanUp(
            final int maxCacheSizeMegaBytes, @NonNull final Future<Object> cancelable) {
        // Created up front so that the log lines from inside the lambdas carry the stack trace of
        // the caller of cleanUp.
        final NotAnError notAnError = new NotAnError();
        Log.d(TAG, "cleanUp", notAnError);
        final Completable a = Completable.fromRunnable(() -> {
                    throwIfCancelled(cancelable);
                    Log.d(TAG, "cleanUp::start search", notAnError);
                    // The 1024L literals make the product a long, so large limits do not overflow
                    // an int; for example 4096 MB gives 4,294,967,296 bytes.
                    final long maxCacheSizeBytes = maxCacheSizeMegaBytes * 1024L * 1024L;
                    // Zero sizes are filled in first so that getTotalSize counts those folders'
                    // real sizes.
                    DBUtility.runInTransaction(getWritableDatabase2(), CacheCleaner::updateIdSystemSizes);
                    throwIfCancelled(cancelable);
                    final long total = getTotalSize();
                    long keptSize = total;
                    throwIfCancelled(cancelable);

                    // When the total already fits within the limit, nothing is deleted.
                    if (keptSize > maxCacheSizeBytes) {
                        Log.d(TAG, "cleanUp::start delete rows", notAnError);

                        // Rows are visited in the order sortByTimestamp returns. Example: a total
                        // of 150 MB with a 100 MB limit, and rows that free 30 MB and 25 MB,
                        // leaves 120 MB and then 95 MB; every later row is kept.
                        for (IdUsageDao.Row row : IdUsageDao.sortByTimestamp(getWritableDatabase2())) {
                            // After the limit is reached the loop keeps going but only logs each
                            // remaining row, so no further row is deleted.
                            if (keptSize <= maxCacheSizeBytes) {
                                Log.d(TAG, "Keep row=" + row);
                                continue;
                            }

                            // Each row goes through its own deleteRows call, and so its own
                            // transaction, so the size check can run again between rows and
                            // cancelling loses at most one row's work.
                            final long freedBytes = deleteRows(Collections.singleton(row), true);
                            keptSize -= freedBytes;
                            Log.d(TAG, "remaining totalSize=" + keptSize);
                            throwIfCancelled(cancelable);
                        }
                    }

                    Log.d(TAG, "cleanUp::max cache size=" + maxCacheSizeBytes + " bytes, kept size=" + keptSize + " bytes.");
                    Log.d(TAG, "cleanUp::end", notAnError);
                }
        );
        // Phase b runs only after phase a completes without error, because the two are chained
        // with andThen.
        final Completable b = Completable.fromRunnable(
                () -> {
                    // subscribeOn(Schedulers.io()) keeps this work off the main thread, and the
                    // assertion checks that.
                    Threads.assertWorkerThread();
                    @SuppressWarnings("deprecation")
                    final Set<String> allReferredImagePaths = DownloadImageDao.INSTANCE.getAllPaths(getWritableDatabase2());
                    throwIfCancelled(cancelable);
                    final File dir = new File((DownloadFolderHelper.getImagePath()));
                    // The filter keeps only files whose absolute path is not stored for any
                    // download image. It also checks for cancellation, which aborts the directory
                    // listing by throwing.
                    final File[] files = dir.listFiles(pathname -> {
                        throwIfCancelled(cancelable);
                        return !allReferredImagePaths.contains(pathname.getAbsolutePath());
                    });
                    // listFiles returns null when the folder is missing or cannot be read, so in
                    // that case nothing is deleted.
                    if (files != null) {
                        for (final File file : files) {
                            throwIfCancelled(cancelable);
                            Log.d(TAG, "[deleteNotReferredImages] Delete file path=" + file.getAbsolutePath());
                            FileUtils.deleteRecursive(file);
                        }
                    }
                }
        );
        return a.andThen(b).subscribeOn(Schedulers.io());
    }

    /**
     * Stores the measured folder size for each id system record that still has size zero; cleanUp
     * runs it inside a transaction.
     */
    private static void updateIdSystemSizes() {
        final List<TemplateRecord> sizeZeroRecords = IdSystemInfoDao.getByZeroSize(getWritableDatabase2());

        for (final TemplateRecord it : sizeZeroRecords) {
            final long size = FunStickerFiles.getFolderSize(it.getId());
            // A new record is built with the measured size while the id, referenced ids and last
            // modified time are kept.
            IdSystemInfoDao.update(getWritableDatabase2(), new TemplateRecord(it.getId(), it.getReferencedIds(), size, it.getLastModified()));
        }
    }

    /**
     * Sums three sources: the id usage sizes, the id system folder sizes, and the download images
     * of types SKU and LOOK.
     */
    private static Long getTotalSize() {
        final long idUsageSize = IdUsageDao.getSizeSummation(getWritableDatabase2());
        final long idSystemSize = IdSystemInfoDao.getTotalSize(getWritableDatabase2());
        final long downloadImageSize = DownloadImageDao.getSizeSummation(getWritableDatabase2(), DownloadImageDao.Type.SKU, DownloadImageDao.Type.LOOK);
        final long total = idUsageSize + idSystemSize + downloadImageSize;
        Log.d(TAG, "getTotalSize"
                + " total=" + total
                + ", idUsageSize=" + idUsageSize
                + ", idSystemSize=" + idSystemSize
                + ", downloadImageSize=" + downloadImageSize
        );
        return total;
    }

    /**
     * Deletes the given rows and returns the bytes freed, as reported by each Deleter's
     * deleteFiles.
     */
    private static long deleteRows(
            @NonNull final Iterable<IdUsageDao.Row> records,
            final boolean resetHandlerStatus) {
        // Deleters are made before the transaction starts, so a row with an unsupported type
        // throws before any database change.
        final List<Deleter> deleters = new ArrayList<>();
        for (final IdUsageDao.Row row : records) {
            deleters.add(Deleter.create(row));
        }
        // Every row's database cleanup shares one transaction, and files are touched only after it
        // has run; if it throws, the file loop below is never reached.
        DBUtility.runInTransaction(getWritableDatabase2(),
                () -> {
                    // Read once for the whole batch and passed to every Deleter, which uses it to
                    // keep palettes still used in effects.
                    final List<String> usedPalettes = PaletteInfoDao.getGuidsUsedInEffects(getWritableDatabase2());
                    final HandlerStatusResetter statusResetter = new HandlerStatusResetter(resetHandlerStatus);

                    for (final Deleter deleter : deleters) {
                        Log.d(TAG, "delete row record=" + deleter.row);
                        deleter.cleanDatabase(getWritableDatabase2(), usedPalettes);
                        statusResetter.recordRowType(deleter.row);
                    }
                });

        // Runs after the transaction, because the Deleters fill their file lists during
        // cleanDatabase.
        long freedBytes = 0;
        for (final Deleter deleter : deleters) {
            Log.d(TAG, "delete row folder=" + deleter.row);
            deleter.deleteFiles();
            freedBytes += deleter.freedBytes;
        }
        return freedBytes;
    }

    /**
     * Deletes every tracked row of the given type on the io scheduler and resets the matching
     * handler statuses; it does nothing until subscribed.
     */
    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    static Completable deleteByType(@NonNull final IdUsageDao.Type type) {
        return Completable.fromRunnable(
                () -> {
                    final List<IdUsageDao.Row> rows = IdUsageDao.getByType(getWritableDatabase2(), type);
                    Log.d(TAG, "[deleteByType] type=" + type + ", size=" + rows.size());
                    deleteRows(rows, true);

                    Log.d(TAG, "[deleteByType] end");
                }
        ).subscribeOn(Schedulers.io());
    }

    /**
     * Runs synchronously on the calling worker thread, deletes the single tracked row with this id
     * if one exists, and resets handler status only when refreshHandler is true.
     */
    static void deleteById(@NonNull final String i, boolean refreshHandler) {
        Threads.assertWorkerThread();
        //noinspection ConstantConditions
        Preconditions.checkNotNull(i);
        Log.d(TAG, "[deleteById] id=" + i, new NotAnError());

        // When no row exists for the id, only a log line is written and nothing is deleted.
        final Optional<IdUsageDao.Row> rowOptional = IdUsageDao.getById(getWritableDatabase2(), i);
        if (rowOptional.isPresent()) {
            Log.d(TAG, "[deleteById] start::id=" + i);
            final List<IdUsageDao.Row> rows = Collections.singletonList(rowOptional.get());
            deleteRows(rows, refreshHandler);
            Log.d(TAG, "[deleteById] end::id=" + i);

        } else {
            Log.d(TAG, "[deleteById] no record::id=" + i);
        }
    }

    /**
     * Deletes one id usage row and whatever depends on it: cleanDatabase edits the database inside
     * the caller's transaction, and deleteFiles later removes the files and adds to freedBytes.
     * Its list and map fields are filled during cleanDatabase and read afterwards, so an instance
     * serves one row and one pass.
     */
    private static abstract class Deleter {
        final IdUsageDao.Row row;

        private Deleter(@NonNull final IdUsageDao.Row row) {
            this.row = row;
        }

        /**
         * Chooses the subclass from the row type: the three look types share LookDeleter, and any
         * other type throws.
         */
        @NonNull
        static Deleter create(@NonNull final IdUsageDao.Row row) {
            final IdUsageDao.Type type = row.getType();
            switch (type) {
                case MAKEUP_LOOK:
                case NAIL_LOOK:
                case JEWELRY_LOOK: {
                    return new LookDeleter(row);
                }
                case SKU: {
                    return new SkuDeleter(row);
                }
                case TUTORIAL: {
                    return new TutorialDeleter(row);
                }
                default:
                    throw new UnsupportedOperationException("Unsupported type=" + type);
            }
        }

        /**
         * Returns a copy of the record with every occurrence of the id removed from its referenced
         * ids, keeping its size and last modified time; the original record is not changed.
         */
        private static TemplateRecord removeIdFromIdSystemInfo(@NonNull final TemplateRecord idSystemInfo, @NonNull final String id) {
            Log.d(TAG, "removeReferencedIdFromInfo::idSystemInfoId=" + idSystemInfo.getId() + ", referencedId=" + id);

            // Copied into a new list so the iterator can remove items without touching the
            // record's own list.
            final List<String> resIds = new ArrayList<>(idSystemInfo.getReferencedIds());

            final Iterator<String> it = resIds.iterator();
            while (it.hasNext()) {
                final String resId = it.next();
                if (resId.equals(id)) {
                    it.remove();
                }
            }

            return new TemplateRecord(
                    idSystemInfo.getId(),
                    resIds,
                    idSystemInfo.getSize(),
                    idSystemInfo.getLastModified());
        }

        /**
         * Returns a copy of the texture without any thumbnail whose path starts with the given
         * folder path.
         */
        private static TemplateThumbnail removePathFromTexture(@NonNull final TemplateThumbnail info, @NonNull final String path) {
            Log.d(TAG, "removePathFromTextureInfo::textureId=" + info.getGuid() + ", folderPath=" + path);

            final List<String> thumbnails = new ArrayList<>(info.getThumbnails());
            final Iterator<String> it = thumbnails.iterator();
            while (it.hasNext()) {
                final String thumbnail = it.next();
                if (thumbnail.startsWith(path)) {
                    it.remove();
                    Log.d(TAG, "removePathFromTextureInfo::textureId=" + info.getGuid() + ", deleted thumb path=" + thumbnail);
                }
            }
            return new TemplateThumbnail.Builder(info).setThumbnails(thumbnails).build();
        }

        /**
         * Returns a copy of the pattern without any thumbnail whose path starts with the given
         * folder path; the caller treats an empty result as a pattern to delete.
         */
        private static PatternItem removePathFromPattern(@NonNull final PatternItem info, @NonNull final String path) {
            Log.d(TAG, "removePathFromPatternInfo::patternId=" + info.getGuid() + ", folderPath=" + path);

            final List<String> thumbnails = new ArrayList<>(info.getThumbnails());
            final Iterator<String> it = thumbnails.iterator();
            while (it.hasNext()) {
                final String thumbnail = it.next();
                if (thumbnail.startsWith(path)) {
                    it.remove();
                    Log.d(TAG, "removePathFromPatternInfo::patternId=" + info.getGuid() + ", deleted thumb path=" + thumbnail);
                }
            }

            return new PatternItem.Builder(info).setThumbnails(thumbnails).build();
        }

        /**
         * Same removal as removeIdFromIdSystemInfo, applied to a reference element's referenced
         * ids.
         */
        private static ReferenceElementInfo removeIdFromReferenceElement(
                @NonNull final ReferenceElementInfo info, @NonNull final String id) {
            Log.d(TAG, "removeReferencedIdFromInfo::referenceElementInfoId=" + info.getId() + ", referencedId=" + id);

            final List<String> resIds = new ArrayList<>(info.getReferencedIds());

            final Iterator<String> it = resIds.iterator();
            while (it.hasNext()) {
                final String resId = it.next();
                if (resId.equals(id)) {
                    it.remove();
                }
            }

            return new ReferenceElementInfo(info.getId(), resIds);
        }

        /**
         * Returns the mask's extra JSON with paths under the folder removed from its shapesrc3d,
         * imagesrc and secondsrc arrays.
         */
        private static String updateMaskExtra(@NonNull final MaskInfo info, @NonNull final String path) {
            String maskInfoExtra = info.getExtraInfo();
            // If anything here throws, for example because the extra info is not valid JSON, the
            // error is logged and the original string is returned unchanged.
            try {
                final JSONObject maskInfoExtraJsonObj = new JSONObject(maskInfoExtra);

                // remove shapesrc3d out of folder url
                List<String> extraShapeSrc3d = new ArrayList<>(TemplatePaths.toStringList(maskInfoExtraJsonObj.optJSONArray("shapesrc3d")));
                removePathsWithPrefix(extraShapeSrc3d, path);
                maskInfoExtraJsonObj.put("shapesrc3d", new JSONArray(extraShapeSrc3d));

                // remove imagesrc out of folder url
                List<String> extraImageSrc = new ArrayList<>(TemplatePaths.toStringList(maskInfoExtraJsonObj.optJSONArray("imagesrc")));
                removePathsWithPrefix(extraImageSrc, path);
                maskInfoExtraJsonObj.put("imagesrc", new JSONArray(extraImageSrc));

                // remove secondsrc out of folder url
                List<String> extraSecondSrc = new ArrayList<>(TemplatePaths.toStringList(maskInfoExtraJsonObj.optJSONArray("secondsrc")));
                removePathsWithPrefix(extraSecondSrc, path);
                maskInfoExtraJsonObj.put("secondsrc", new JSONArray(extraSecondSrc));

                maskInfoExtra = maskInfoExtraJsonObj.toString();
            } catch (Throwable e) {
                Log.e(TAG, "getUpdatedMaskInfoExtra failed", e);
            }
            return maskInfoExtra;
        }

        /**
         * Writes each updated texture back with insertOrReplace, which replaces the stored row for
         * that texture instead of removing it.
         */
        private static void deleteTextures(@NonNull final SQLiteDatabase db, @NonNull final Iterable<TemplateThumbnail> textures) {
            for (final TemplateThumbnail texture : textures) {
                TextureInfoDao.insertOrReplace(db, texture);
            }
        }

        /**
         * Patterns left with no thumbnails; updatePatternsAndMasks deletes them together with
         * their masks, tattoo masks and palette links.
         */
        private List<PatternItem> emptiedPatterns = new ArrayList<>();
        /**
         * Patterns that still have thumbnails, keyed by guid, so that a later scan of the same
         * pattern builds on the earlier edit.
         */
        private Map<String, PatternItem> updatedPatterns = new HashMap<>();

        /**
         * Strips thumbnails under the given path from every pattern that may reference it. This
         * runs once for the row folder and once per emptied id system folder, so removals add up
         * across calls.
         */
        private void scanPatternsAndUpdate(@NonNull final SQLiteDatabase db, @NonNull final String path) {
            final List<PatternItem> items = PatternInfoDao.getByPossiblePath(db, path);
            for (PatternItem it : items) {
                // A pattern already edited by an earlier call is edited again from that result;
                // starting over from the database copy would bring back thumbnails removed before.
                final PatternItem updatedBefore = updatedPatterns.get(it.getGuid());
                final PatternItem updated;
                if (updatedBefore != null) {
                    Log.d(TAG, "scanPatternsAndUpdate updatedPatternInfo=" + updatedBefore.describe());
                    updated = removePathFromPattern(updatedBefore, path);
                } else {
                    Log.d(TAG, "scanPatternsAndUpdate patternInfo=" + it.describe());
                    updated = removePathFromPattern(it, path);
                }

                if (updated.getThumbnails().isEmpty()) {
                    emptiedPatterns.add(updated);
                } else {
                    updatedPatterns.put(updated.getGuid(), updated);
                }
            }
        }

        /**
         * Rewrites the tattoo masks of one pattern without paths under the folder: the old rows
         * are deleted and the edited copies are inserted.
         */
        private static void updateTattooMasks(@NonNull final SQLiteDatabase db, @NonNull final String patternId, @NonNull final String path) {
            final List<TattooMaskInfo> tattooMaskInfos = new ArrayList<>();
            final List<TattooMaskInfo> oldTattooMaskInfos = TattooMaskInfoDao.getByPatternId(db, patternId);

            for (final TattooMaskInfo info : oldTattooMaskInfos) {
                final List<String> p = new ArrayList<>(info.getPaths());
                removePathsWithPrefix(p, path);
                tattooMaskInfos.add(new TattooMaskInfo.Builder(info).setPaths(p).build());
            }
            // The set holds the distinct pattern ids of the old rows, which is this pattern's id,
            // or nothing when the pattern has no tattoo masks.
            TattooMaskInfoDao.deleteByPatternIds(db, ImmutableSet.copyOf(Lists.transform(oldTattooMaskInfos, ti -> ti.getPatternId())).asList());
            for (final TattooMaskInfo info : tattooMaskInfos) {
                TattooMaskInfoDao.insert(db, info);
            }
        }

        /**
         * Removes in place every path that starts with the prefix, so the iterable must support
         * Iterator.remove.
         */
        private static void removePathsWithPrefix(@NonNull final Iterable<String> paths, @NonNull final String prefix) {
            for (final Iterator<String> iterator = paths.iterator(); iterator.hasNext(); ) {
                final String path = iterator.next();
                if (path.startsWith(prefix)) {
                    iterator.remove();
                }
            }
        }

        /**
         * Needs emptiedIdSystemInfos from cleanDatabase, so it must run after the id system step.
         */
        private void updatePatternsAndMasks(@NonNull final SQLiteDatabase db) {
            final String path = this.row.getFolderPath();

            scanPatternsAndUpdate(db, path);
            // Folders of id system records that have just been emptied are scanned as well, so
            // their thumbnails are stripped from patterns too.
            for (TemplateRecord idSystemInfo : emptiedIdSystemInfos) {
                scanPatternsAndUpdate(db, FunStickerFiles.getFolder(idSystemInfo.getId()).getAbsolutePath());
            }

            {
                // Patterns with no thumbnails are removed together with their masks, tattoo masks
                // and palette links.
                final List<String> emptiedPatternIds = Lists.transform(emptiedPatterns, it -> it.getGuid());
                PatternInfoDao.deleteByIds(db, emptiedPatternIds, false);

                MaskInfoDao.deleteByPatternIds(db, emptiedPatternIds);
                TattooMaskInfoDao.deleteByPatternIds(db, emptiedPatternIds);
                PatternPaletteInfoDao.deleteByPatternIds(db, emptiedPatternIds);
            }

            {
                // Each pattern that remains is saved, and then its masks are rewritten without
                // paths under the row's folder.
                for (final PatternItem patternInfo : updatedPatterns.values()) {
                    PatternInfoDao.update(db, patternInfo);

                    final String patternId = patternInfo.getGuid();

                    Log.d(TAG, "updateMaskInfoDb::patternId=" + patternId + ", folderPath=" + path);

                    final List<MaskInfo> maskInfos = new ArrayList<>();
                    final List<MaskInfo> oldMaskInfos = MaskInfoDao.getByPatternId(db, patternId);

                    for (MaskInfo maskInfo : oldMaskInfos) {
                        final List<String> shapeSrc3d = new ArrayList<>(maskInfo.getShapeSrc3d());
                        removePathsWithPrefix(shapeSrc3d, path);

                        final List<String> imageSrc = new ArrayList<>(maskInfo.getImageSrc());
                        removePathsWithPrefix(imageSrc, path);

                        final List<String> secondSrc = new ArrayList<>(maskInfo.getSecondSrc());
                        removePathsWithPrefix(secondSrc, path);

                        final List<String> other = new ArrayList<>(maskInfo.getOtherSrc());
                        removePathsWithPrefix(other, path);

                        maskInfos.add(
                                new MaskInfo.Builder(maskInfo)
                                        .setShapeSrc3d(shapeSrc3d)
                                        .setExtraInfo(updateMaskExtra(maskInfo, path))
                                        .setImageSrc(imageSrc)
                                        .setSecondSrc(secondSrc)
                                        .setOther(other)
                                        .build()
                        );
                    }
                    // The masks are replaced by delete and reinsert rather than updated in place.
                    MaskInfoDao.deleteByPatternIds(db, ImmutableSet.copyOf(Lists.transform(oldMaskInfos, maskInfo -> maskInfo.getPatternId())).asList());
                    for (final MaskInfo maskInfo : maskInfos) {
                        MaskInfoDao.insert(db, maskInfo);
                    }

                    updateTattooMasks(db, patternId, path);
                }
            }
        }

        /**
         * Textures edited by scanTexturesAndUpdate, which are written back in one pass.
         */
        private List<TemplateThumbnail> updatedTextures = new ArrayList<>();

        /**
         * Finds textures with thumbnails under the row's folder, strips those thumbnails, and
         * writes the textures back.
         */
        private void scanTexturesAndUpdate(@NonNull final SQLiteDatabase db) {
            final String path = row.getFolderPath();
            final List<TemplateThumbnail> its = TextureInfoDao.findByThumbnailPath(db, path);
            for (TemplateThumbnail it : its) {
                Log.d(TAG, "scanTextureAndUpdate TextureInfo=" + it.toContentValues());
                final TemplateThumbnail info = removePathFromTexture(it, path);
                updatedTextures.add(info);
            }
            deleteTextures(db, updatedTextures);
        }

        /**
         * Removes this row's id from every reference element that lists it and saves each edited
         * element.
         */
        private void scanReferenceElementsAndUpdate(@NonNull final SQLiteDatabase db) {
            final List<ReferenceElementInfo> its = ReferenceElementInfoDao.getByContainedReferencedId(db, row.getId());
            for (ReferenceElementInfo it : its) {
                Log.d(TAG, "scanReferenceElementInfosAndUpdateDb referenceElementInfo=" + it.describe());
                final ReferenceElementInfo info = removeIdFromReferenceElement(it, row.getId());
                ReferenceElementInfoDao.update(db, info);
            }
        }

        /**
         * Image records whose files deleteCachedFiles will remove because no remaining record uses
         * their URL.
         */
        private List<DownloadImageInfo> downloadImagesToDelete = new ArrayList<>();

        /**
         * Drops the image records that refer to this row, then marks an image's file for deletion
         * only when no remaining record shares its URL.
         */
        private void scanDownloadImagesAndUpdate(@NonNull final SQLiteDatabase db) {
            final DownloadImageDao dao = DownloadImageDao.INSTANCE;
            final List<DownloadImageInfo> its = dao.getByReferenceId(db, row.getId());
            // The delete runs before the URL lookups below, so those lookups find only other rows'
            // references to the same image.
            dao.deleteByReferenceId(db, row.getId());
            for (DownloadImageInfo it : its) {
                Log.d(TAG, "scanDownloadImagesAndUpdateDb DownloadImageInfo=" + it.getContentValues());
                if (DownloadImageDao.INSTANCE.getByUrl(db, it.getUrl()).isEmpty()) {
                    downloadImagesToDelete.add(it);
                }
            }
        }

        /**
         * Id system records that lost their last reference; their folders are deleted later and
         * their sizes are counted as freed.
         */
        private List<TemplateRecord> emptiedIdSystemInfos = new ArrayList<>();

        /**
         * Runs inside the caller's transaction and updates, in order, id system records, patterns
         * and masks, textures, reference elements, download images, SKU palette links and
         * backgrounds, then the subclass's own records, and finally the id usage row.
         */
        final void cleanDatabase(
                @NonNull final SQLiteDatabase db,
                @NonNull final List<String> usedPalettes) {
            {
                // Records that still have other references are updated; records left with none are
                // deleted and kept for later folder deletion and pattern scanning.
                final List<TemplateRecord> its = IdSystemInfoDao.getByContainedReferencedId(db, row.getId());
                for (TemplateRecord it : its) {
                    Log.d(TAG, "scanIdSystemInfosAndUpdateDb IdSystemInfo=" + it.toContentValues());
                    final TemplateRecord info = removeIdFromIdSystemInfo(it, row.getId());

                    if (MoreCollections.isEmpty(info.getReferencedIds())) {
                        IdSystemInfoDao.deleteByIds(db, Collections.singletonList(info.getId()));
                        emptiedIdSystemInfos.add(info);
                    } else {
                        IdSystemInfoDao.update(db, info);
                    }
                }

            }
            updatePatternsAndMasks(db);
            scanTexturesAndUpdate(db);
            scanReferenceElementsAndUpdate(db);
            scanDownloadImagesAndUpdate(db);

            // For a SKU row, the SKU is read here, before deleteFromDatabase runs, to find its
            // beauty mode.
            if (row.getType() == IdUsageDao.Type.SKU) {
                final Optional<Sku> skuOptional = SkuDao.get(db, row.getId());

                if (!skuOptional.isPresent()) {
                    Log.w(TAG, "Can't find sku.");
                } else {
                    // Accessory mode SKUs are skipped, so their pattern palette links stay.
                    final BeautyMode beautyMode = SkuTemplateUtils.getBeautyMode(skuOptional.get().getType());
                    if (SkuTemplateUtils.isAccessoryMode(beautyMode)) {
                        Log.d(TAG, "Skip pattern major sku. beautyMode=" + beautyMode);
                    } else {
                        final List<String> paletteIds = PaletteInfoDao.getIdsBySkuIds(db,
                                Collections.singletonList(row.getId()));
                        // Palettes still used in effects are filtered out, so only links to the
                        // SKU's other palettes are deleted.
                        final List<String> paletteIdsToDelete = FluentIterable.from(paletteIds)
                                .filter(Predicates.not(Predicates.in(usedPalettes)))
                                .toList();
                        PatternPaletteInfoDao.deleteByPaletteIds(db, paletteIdsToDelete);
                    }
                }
            }

            BackgroundInfoDao.INSTANCE.deleteByGuids(db, Collections.singletonList(row.getId()));

            // The id usage row is removed last, after every record that depended on it.
            deleteFromDatabase(db);
            IdUsageDao.remove(db, row.getId());
        }

        /**
         * Deletes the files queued during cleanDatabase and adds their recorded sizes to
         * freedBytes; a size is counted even when its path or id is empty and no file is deleted.
         */
        final void deleteCachedFiles() {
            for (DownloadImageInfo it : downloadImagesToDelete) {
                final String path = it.getPath();
                if (!TextUtils.isEmpty(path)) {
                    FileUtils.deleteRecursive(new File(path));
                }
                freedBytes += it.getSize();
            }

            for (TemplateRecord idSystemInfo : emptiedIdSystemInfos) {
                final String id = idSystemInfo.getId();
                if (!TextUtils.isEmpty(id)) {
                    FileUtils.deleteRecursive(FunStickerFiles.getFolder(id));
                }
                freedBytes += idSystemInfo.getSize();
            }
        }

        /**
         * Called after the transaction; implementations delete files and add their sizes to
         * freedBytes.
         */
        abstract void deleteFiles();

        /**
         * Called at the end of cleanDatabase, inside the transaction, for records specific to the
         * row's type.
         */
        abstract void deleteFromDatabase(@NonNull final SQLiteDatabase db);

        /**
         * Bytes counted as freed, starting at zero and summed by deleteRows after deleteFiles.
         */
        long freedBytes;

        /**
         * Handles makeup, nail and jewelry looks: the look record and the handler's entry are
         * removed, then the look's folder is deleted.
         */
        private static final class LookDeleter extends Deleter {
            private LookDeleter(@NonNull final IdUsageDao.Row row) {
                super(row);
            }

            /**
             * Removes the look from both the database and LookHandler.
             */
            @Override
            final void deleteFromDatabase(@NonNull final SQLiteDatabase db) {
                LookInfoDao.delete(db, row.getId());
                LookHandler.removeLook(row.getId());
            }

            @Override
            final void deleteFiles() {
                FileUtils.deleteRecursive(new File(row.getFolderPath()));
                freedBytes += row.getFolderSizeInByte();
                deleteCachedFiles();
            }
        }

        /**
         * Handles SKUs: the SKU is found and its records removed inside the transaction, and its
         * files are deleted afterwards.
         */
        private static final class SkuDeleter extends Deleter {
            private SkuDeleter(@NonNull final IdUsageDao.Row row) {
                super(row);
            }

            /**
             * Filled in deleteFromDatabase and read by deleteFiles, so the SKU's details are still
             * known after its records are gone.
             */
            final List<Sku> skusToDelete = new ArrayList<>();

            /**
             * When no SKU is found, nothing is removed and no files are queued.
             */
            @Override
            final void deleteFromDatabase(@NonNull final SQLiteDatabase db) {
                final String id = row.getId();
                final Optional<Sku> o = SkuDao.findBySkuGuid(db, id, true);
                if (o.isPresent()) {
                    skusToDelete.add(o.get());
                    SkuDbHelper.removeBySkuGuid(db, id);
                }
            }

            /**
             * Only deleteCachedFiles adds to freedBytes here; SkuManager.deleteSkuFiles adds
             * nothing to it.
             */
            @Override
            final void deleteFiles() {
                for (Sku it : skusToDelete) {
                    SkuManager.deleteSkuFiles(it);
                }
                deleteCachedFiles();
            }
        }

        /**
         * Handles tutorials: the tutorial record stays and is marked as not downloaded, while its
         * folder is deleted.
         */
        private static final class TutorialDeleter extends Deleter {
            private TutorialDeleter(@NonNull final IdUsageDao.Row row) {
                super(row);
            }

            /**
             * The tutorial record is kept and its downloaded flag is set to false.
             */
            @Override
            final void deleteFromDatabase(@NonNull final SQLiteDatabase db) {
                final List<String> ids = ImmutableList.of(row.getId());
                TutorialDataDao.INSTANCE.setDownloaded(db, ids, false);
            }

            @Override
            final void deleteFiles() {
                FileUtils.deleteRecursive(new File(row.getFolderPath()));
                freedBytes += row.getFolderSizeInByte();
                deleteCachedFiles();
            }
        }
    }
}
