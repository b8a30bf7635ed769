/*
 * Syncs SKU sets from the server into the local database, and offers helpers for SKU set IDs and
 * beauty-mode groups. querySkuSetListAndInsertToDB gets the ID list and hands it to
 * queryAndSyncToDB. queryAndSyncToDB fetches the sets in batches of 30 and fails if any requested
 * ID is missing. It then turns accessory sets into pattern GUIDs through querySkusForPatterns and
 * toTemplateItems, waits for every template download, and only then inserts the sets. evictAll
 * clears the four SKU set tables inside one DBUtility transaction. The remaining static methods
 * are pure string checks on "_sp_", "_ws_" and "_lk_" IDs, plus switch-based mode predicates.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.BaseDao;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.FunStickerFiles;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetIdListResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetResponse;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuManager;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.google.common.base.Optional;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.SetMultimap;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Instrumented
public final class SkuSetUnit {

    /**
     * Matches an ID ending in "_sp_" plus two or more digits, and group 1 captures everything
     * before that suffix. For example "Name_sp_05" gives "Name", while "Name_sp_5" has only one
     * digit and does not match.
     */
    private static final Pattern spPattern = Pattern.compile("^(.*)_sp_\\d{2,}$");
    /**
     * Same shape as spPattern but for the "_ws_" suffix, so "Name_ws_22" gives group 1 "Name".
     */
    private static final Pattern wsPattern = Pattern.compile("^(.*)_ws_\\d{2,}$");

    /**
     * Fetches the SKU set ID list from the server and syncs those SKU sets into the local database.
     *
     * @param downloadTaskCancelable used to cancel the template downloads.
     * @return Completable that completes when the sync is done.
     */
    public static Completable querySkuSetListAndInsertToDB(final DownloadTaskCancelable downloadTaskCancelable) {
        Log.d("SkuSetUnit", "[querySkuSetListAndInsertToDB] start");
        // The full server list is synced with removeOtherIDs set to true. ignoreElement drops the
        // returned set list, so callers see only completion or the first error from the fetch, the
        // downloads or the insert.
        return getSkuSetIdListFromServer()
                .flatMap(serverSkuSetIDList -> queryAndSyncToDB(serverSkuSetIDList, true, downloadTaskCancelable))
                .ignoreElement()
                .doFinally(() -> Log.d("SkuSetUnit", "[querySkuSetListAndInsertToDB] end"));
    }


    /**
     * Returns an observable sequence that emits one {@link SkuSetResponse} for each batch of at most 30 {@code skuSetIds}.
     */
    public static Observable<SkuSetResponse> fetchSkuSetsInBatches(List<String> skuSetIds) {
        // Lists.partition yields consecutive sublists of 30, with a shorter last one, so 65 IDs
        // become requests of 30, 30 and 5. concatMap sends them one after another and keeps their
        // order. An empty list yields no partition and completes without a request.
        return Observable.fromIterable(Lists.partition(skuSetIds, 30)) // get 30 items every partition
                .concatMap(partition -> new NetworkCacheRequests.SkuSetStoreItemByGuidBuilder(partition).build().toObservable());
    }


    /**
     * Get list of {@code skuSetId} from server.
     *
     * @return {@link Single} of list of {@code skuSetId}.
     */
    public static Single<List<String>> getSkuSetIdListFromServer() {
        Log.d("SkuSetUnit", "[getSkuSetIDListFromServer] start");
        return new NetworkCacheRequests.SkuStoreItemListBuilder()
                .build()
                .map(response -> {
                    List<String> skuSetIDList = new ArrayList<>();
                    // The generic response is cast to SkuSetIdListResponse. Result order is kept
                    // and duplicate IDs are not removed.
                    for (SkuSetIdListResponse.Result result : ((SkuSetIdListResponse) response).getResults()) {
                        skuSetIDList.add(result.skuSetId);
                    }
                    return skuSetIDList;
                })
                .doFinally(SkuSetUnit::logSkuSetIdListFetchEnd);
    }


    /**
     * Requests the SKU metadata of the given accessories, once per SKU GUID, and pairs each SKU GUID
     * with the pattern GUIDs of its requested items.
     *
     * @param patterns accessories grouped by beauty mode.
     */
    private static Single<List<Pair<String, SetMultimap<BeautyMode, String>>>> querySkusForPatterns(SetMultimap<BeautyMode, SkuSetResponse.Accessory> patterns) {
        // The sets remove duplicates. skuGuids decides which SKUs are requested, while itemGuids
        // pools item GUIDs from every accessory regardless of its SKU.
        final Set<String> skuGuids = new HashSet<>();
        final Set<String> itemGuids = new HashSet<>();

        // traverse "patterns", get the guids that used to searched skuItem.
        for (BeautyMode mode : patterns.keySet()) {
            for (final SkuSetResponse.Accessory accessory : patterns.get(mode)) {
                // Each SKU GUID is requested once. A later accessory with an already-seen SKU GUID
                // adds only its item GUID.
                itemGuids.add(accessory.itemGuid);
                if (skuGuids.contains(accessory.skuGuid))
                    continue;

                skuGuids.add(accessory.skuGuid);
            }
        }

        final SkuManager.SkuRequestOptions options = new SkuManager.SkuRequestOptions.Builder()
                .setPriority(NetworkTaskManager.TaskPriority.NORMAL)
                .disableCache(false)
                .disableRetry(false)
                .disableVerify(false)
                .build();

        return SkuManager.requestSkuMetadataByGuids(
                skuGuids,
                0,
                options

        ).flattenAsObservable(result -> result.hasValue() ? (Iterable<SkuRecord>) result.getValue() : Collections.<SkuRecord>emptyList())
                .map(sku -> {
                    // Every pattern GUID of this SKU is keyed under the mode derived from the
                    // SKU's own type, not from the accessory's mode.
                    final BeautyMode skuMode = BeautyMode.valueOfSkuFeatureType(sku.type);
                    final SetMultimap<BeautyMode, String> accessoryPatternGuids = HashMultimap.create();
                    for (final SkuRecord.ItemRecord item : sku.items) {
                        // The try wraps each item, so an item whose info, content or pattern list
                        // cannot be read is logged and skipped. The other items of the same SKU
                        // are still scanned.
                        try {
                            final List<TemplatePattern> skuPatterns = item.info.itemContent.patterns;
                            //  sku item = (itemGuid, patternGuid)
                            for (final TemplatePattern pattern : skuPatterns) {
                                // Only patterns whose attr_guid was requested are kept. Because
                                // itemGuids is pooled across SKUs, a pattern also matches if its
                                // GUID was requested under a different SKU.
                                if (itemGuids.contains(pattern.attr_guid)) {
                                    accessoryPatternGuids.put(skuMode, pattern.attr_patternGuid);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e("SkuSetUnit", "requestSkuMetadata no pattern. ", e);
                        }
                    }
                    return Pair.create(sku.skuGUID, accessoryPatternGuids);
                }).toList();
    }


    /**
     * <p>1. Query skuSet list from server.</p>
     * <p>2. Check if there any skuSetId can't query from server, throw {@link RuntimeException} to wrap fail information.</p>
     * <p>3. Query sku metadata for the accessory patterns we get from the sku set list.</p>
     * <p>4. Download templates for all skuSets.</p>
     * <p>5. Insert skuSet list into database.</p>
     *
     * @return the sku sets received from the server.
     */
    public static Single<List<SkuSetResponse.SkuSetInfo>> queryAndSyncToDB(final List<String> skuSetIDList, boolean removeOtherIDs, final DownloadTaskCancelable downloadTaskCancelable) {
        Log.d("SkuSetUnit", "[queryAndSyncToDB] start::skuSetIds=" + skuSetIDList + ", removeOtherIds=" + removeOtherIDs);

        // Batch responses arrive in order and are flattened into one list of sets, which is then
        // collected.
        return fetchSkuSetsInBatches(skuSetIDList)
                .concatMapIterable(SkuSetResponse::getSkuSets)
                .toList()
                .flatMap(skuSetList -> {
                    Log.d("SkuSetUnit", "[queryAndSyncToDB] getSkuSetList::size=" + skuSetList.size());

                    // skuSetIDList minus the SkuSetIds that we got from the server.
                    final Collection<String> missedSkuSetIds = new ArrayList<>(skuSetIDList);

                    // pattern GUIDs of non-accessory sku sets
                    final SetMultimap<BeautyMode, String> skuSetFilters = HashMultimap.create();
                    // accessories of accessory sku sets
                    final SetMultimap<BeautyMode, SkuSetResponse.Accessory> accessoryFilters = HashMultimap.create();

                    for (final SkuSetResponse.SkuSetInfo skuSet : skuSetList) {
                        Log.d("SkuSetUnit", "[queryAndSyncToDB] getSkuSetList::skuSetId=" + skuSet.skuSetId);
                        // as we traverse skuSetList, we removed the item from missedSkuSetIds.
                        missedSkuSetIds.remove(skuSet.skuSetId);
                        final BeautyMode mode = BeautyMode.valueOfSkuFeatureType(skuSet.type);
                        // Accessory sets give (skuGuid, itemGuid) accessories that need a SKU
                        // lookup before their pattern GUIDs are known. Other sets list their
                        // pattern GUIDs directly.
                        if (isAccessoryMode(mode)) {
                            accessoryFilters.putAll(mode, skuSet.getAccessories());
                        } else {
                            skuSetFilters.putAll(mode, skuSet.getPatternGuids());
                        }
                    }

                    // Any missing ID fails the whole Single before any download or database write
                    // happens.
                    if (!missedSkuSetIds.isEmpty()) {
                        String errorMessage = "Can't get these SKU sets=" + missedSkuSetIds;
                        Log.e("SkuSetUnit", "[queryAndSyncToDB] " + errorMessage);
                        throw new RuntimeException(errorMessage);
                    }

                    // Collects the download Singles so they can be zipped once the accessory
                    // downloads have been added too.
                    final List<Single<Boolean>> downloadTask = new ArrayList<>();

                    // Templates of non-accessory sets are downloaded under an empty SKU GUID.
                    downloadTask.add(FunStickerFiles.downloadTemplates(
                            toTemplateItems(skuSetFilters),
                            "",
                            NetworkTaskManager.TaskPriority.LOW,
                            downloadTaskCancelable
                    ));

                    // Each accessory SKU adds its own download, tagged with its SKU GUID as the
                    // second argument.
                    return querySkusForPatterns(accessoryFilters)
                            .flatMap(accessoryGlamourEffectList -> {
                                for (final Pair<String, SetMultimap<BeautyMode, String>> pair : accessoryGlamourEffectList) {
                                    downloadTask.add(FunStickerFiles.downloadTemplates(
                                            toTemplateItems(pair.second),
                                            pair.first,
                                            NetworkTaskManager.TaskPriority.LOW,
                                            downloadTaskCancelable
                                    ));
                                }
                                return Single.just(Boolean.TRUE);
                            })
                            .flatMap(ignore -> Single.defer(() -> Single.zip(downloadTask, t -> Single.just(Boolean.TRUE))
                                    .flatMapCompletable(result -> EffectTemplates.TemplateSkuSetLookup.insertSkuSets(skuSetList, removeOtherIDs))
                                    .toSingleDefault(skuSetList)
                            ));
                })
                .doFinally(() -> Log.d("SkuSetUnit", "[queryAndSyncToDB] end"));
    }


    public static void evictAll(SQLiteDatabase database) {
        Log.d("SkuSetUnit", "[evictAll] start");
        // All four deletes run in one DBUtility transaction so the tables are cleared together.
        // Each delete with a null where clause removes every row.
        DBUtility.runInTransaction(database, () -> {
            // delete sku_set table
            String skuSetTable = YMKDatabase.getMutableTableName(database, "SkuSet");
            if (database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.delete(database, skuSetTable, null, null);
            } else {
                database.delete(skuSetTable, null, null);
            }

            // delete sku_set_item table
            String skuSetItemTable = YMKDatabase.getMutableTableName(database, "SkuSetItem");
            if (database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.delete(database, skuSetItemTable, null, null);
            } else {
                database.delete(skuSetItemTable, null, null);
            }

            // delete supported pattern table
            Threads.assertWorkerThread();
            try {
                BaseDao.deleteAll(database, "SkuSetSupportedPattern");
            } catch (Throwable t) {
                Log.e("SkuSetSupportedPatternDao", "[deleteAll] failed", t);
                // The failure is logged and rethrown through Unchecked.of, so a checked throwable
                // can leave the lambda.
                throw Unchecked.of(t);
            }

            // delete wearing style table
            Threads.assertWorkerThread();
            try {
                BaseDao.deleteAll(database, "SkuSetWearingStyle");
            } catch (Throwable t) {
                Log.e("SkuSetWearingStyleDao", "[deleteAll] failed", t);
                throw Unchecked.of(t);
            }
        });
        Log.d("SkuSetUnit", "[evictAll] end");
    }

    public static final boolean isLookId(String skuId) {
        // This is a plain substring test, and a null skuId throws NullPointerException.
        return skuId.contains("_lk_");
    }

    /**
     * Removes the "_sp_NN" or "_ws_NN" suffix, like "_ws_22" in "Name_ws_22", or the "_lk_" look part.
     *
     * @param accessoryId the id to trim.
     * @return the trimmed id, or the id itself if nothing matched.
     */
    public static String trimSkuSetId(final String accessoryId) {
        // The checks run in the order "_sp_", then "_ws_", then "_lk_", and the first match wins.
        // "A_lk_B" gives "A". "A_lk_B_lk_C" splits into 3 tokens, so it is logged and returned
        // whole.
        final Matcher spMatcher = spPattern.matcher(accessoryId);
        if (spMatcher.matches()) {
            return spMatcher.group(1);
        }
        final Matcher wsMatcher = wsPattern.matcher(accessoryId);
        if (wsMatcher.matches()) {
            return wsMatcher.group(1);
        }
        if (accessoryId.contains("_lk_")) {
            // split takes a regex, but "_lk_" has no special characters. Trailing empty tokens are
            // dropped, so "A_lk_" gives one token and is returned unchanged.
            String[] tokens = accessoryId.split((("_lk_")));
            if (tokens.length == 2) return tokens[0];
            else Log.d("SkuSetUnit", "Unexpected tokens from : "+ accessoryId);
        }
        return accessoryId;
    }

    /**
     * Get look ID token from look sku id
     *
     * @param lookId Look skuId format is [skuSetId]_lk_[lookId]
     * @return look ID
     */
    public static String getLookId(String lookId) {
        // "S_lk_L" gives "L". No marker, or any token count other than 2, gives an empty string.
        if (lookId.contains("_lk_")) {
            String[] tokens = lookId.split((("_lk_")));
            if (tokens.length == 2) return tokens[1];
            else Log.d("SkuSetUnit", "Unexpected tokens from : "+ lookId);
        }
        return "";
    }

    public static boolean isValidSkuSetId(String skuSetId) {
        // A null ID, an empty ID and the literal "N/A" are all invalid.
        return !TextUtils.isEmpty(skuSetId) && !"N/A".equals(skuSetId);
    }

    public static Sku buildSkuSetSku(String skuSetId) {
        // The set must already be stored locally, for example by queryAndSyncToDB, or this throws.
        Optional<SkuSet> skuSetOP = EffectTemplates.TemplateSkuSetLookup.getSkuSet(skuSetId);
        if (!skuSetOP.isPresent()) throw new IllegalArgumentException("Can't find skuSet, id=" + skuSetId);
        SkuSet skuSet = skuSetOP.get();
        // Every built Sku shares the constant GUID "SKU_SET_SKU_ID". Only the type, the
        // last-modified value and the vendor come from the stored set.
        return Sku.builder()
                .setSkuGuid("SKU_SET_SKU_ID")
                .setType(skuSet.getType())
                .setLastModified(skuSet.getLastModified())
                .setVendor(skuSet.getVendor())
                .build();
    }

    /**
     * Produces one download item per distinct pattern GUID. If the same GUID appears under two
     * modes, only the first mode iterated is used, and HashMultimap's key order is not specified.
     */
    private static List<TemplateUtils.TemplateItem> toTemplateItems(SetMultimap<BeautyMode, String> patternGuids) {
        final List<TemplateUtils.TemplateItem> templateItems = new ArrayList<>();
        final Set<String> patternSet = new HashSet<>();

        for (BeautyMode mode : patternGuids.keySet()) {
            for (String eachPatternGuid : patternGuids.get(mode)) {
                if (patternSet.contains(eachPatternGuid)) {
                    continue; // eliminate duplicate patternGuid
                }
                patternSet.add(eachPatternGuid);
                templateItems.add(new TemplateUtils.TemplateItem(
                        eachPatternGuid,
                        TemplateUtils.TemplateItem.IdType.ID_SYSTEM,
                        mode,
                        YMKPrimitiveData.SourceType.DOWNLOAD));
            }
        }

        return templateItems;
    }

    public static boolean isFaceMakeupMode(final BeautyMode beautyMode) {
        // A switch on a null mode throws NullPointerException, and the same holds for each
        // predicate below.
        switch (beautyMode) {
            case HAIR_DYE:
            case EYE_SHADOW:
            case EYE_LINES:
            case BLUSH:
                return true;
            default:
                return false;
        }
    }

    public static boolean isLipStickMode(final BeautyMode beautyMode) {
        switch (beautyMode) {
            case LIP_STICK:
                return true;
            default:
                return false;
        }
    }

    /**
     * RING, BRACELET and WATCH are both accessory and hand modes. JEWELRY is an accessory mode
     * only, and NAIL is a hand mode only.
     */
    public static boolean isAccessoryMode(final BeautyMode beautyMode) {
        switch (beautyMode) {
            case WATCH:
            case BRACELET:
            case RING:
            case JEWELRY:
                return true;
            default:
                return false;
        }

    }

    /**
     * The modes of the hand module.
     */
    public static boolean isHandMode(final BeautyMode beautyMode) {
        // NAIL is the only member here that isAccessoryMode rejects.
        switch (beautyMode) {
            case NAIL:
            case RING:
            case BRACELET:
            case WATCH:
                return true;
            default:
                return false;
        }
    }

    public static boolean isJewelryMode(final BeautyMode beautyMode) {
        // Returns exactly the accessory set, so JEWELRY, RING, BRACELET and WATCH all count as
        // jewelry.
        return isAccessoryMode(beautyMode);
    }


    // --------------------------------- logger tying functions -------------------------------- //
    static void logSkuSetIdListFetchEnd() {
        Log.d("SkuSetUnit", "[getSkuSetIDListFromServer] end");
    }
    // --------------------------------- logger end -------------------------------- //

}
