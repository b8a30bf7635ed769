package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.network.DownloadKey;
import com.renvivel.common.network.DownloadStateMonitor;
import com.renvivel.common.network.DownloadTask;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.rx.Singles;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteInfoDao;
import com.renvivel.perfectlib.ph.template.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.renvivel.perfectlib.ph.template.idc.IdcTexture;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.perfectlib.ymk.utility.FileDownloader;
import com.google.common.collect.Lists;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.File;
import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads of ID-system components (patterns, textures, palettes): their data asked from the
 * ID-system server, their files kept in a folder per component, their rows and records stored.
 */
public final class FunStickerFiles {
    private static final String TAG = "IdSystemDataHelper";
    /** The most ids one ID-system request asks for. */
    private static final int MAX_IDS_PER_REQUEST = 20;
    private static final AtomicInteger REQUEST_IDS = new AtomicInteger();
    /** Item zip addresses of the patterns being downloaded, by pattern GUID. */
    private static final Map<String, String> ZIP_URLS = new ConcurrentHashMap<>();

    private FunStickerFiles() {
    }

    /** The folder a component's files are kept in. */
    public static File getFolder(String guid) {
        return new File(DownloadFolderHelper.getIdSystemDataPath(), guid);
    }

    /** The bytes a component's folder holds on disk (0 when it has none). */
    public static long getFolderSize(String guid) {
        return FileUtils.getDirSize(getFolder(guid));
    }

    /**
     * Downloads the ID-system items (other kinds are skipped) one after another, and stores each
     * one's rows, and its record referenced by key. On failure, the folders of items not stored
     * are removed.
     */
    @SuppressWarnings("unchecked")
    public static Single<List<List<TemplateRecord>>> downloadItems(final Collection<TemplateUtils.TemplateItem> items, String key,
                                                                   NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        final int requestId = REQUEST_IDS.incrementAndGet();
        Log.d(TAG, "[#" + requestId + "] downloadItems key=" + key + ", items=" + items.size());
        return Observable.fromIterable(items)
                .filter(item -> item.getType() == TemplateUtils.TemplateItem.IdType.ID_SYSTEM)
                .concatMapSingle(TemplateDownloadFunction.create(requestId, key, priority, cancelable))
                .map(records -> (List<TemplateRecord>) records)
                .toList()
                .doOnError(e -> CollectionCleanupTask.create(items).run());
    }

    /**
     * As downloadItems; emits true once every item is downloaded and stored.
     */
    public static Single<Boolean> downloadTemplates(List<TemplateUtils.TemplateItem> items, String key,
                                                    NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        return downloadItems(items, key, priority, cancelable).map(records -> Boolean.TRUE);
    }

    /**
     * One ID-system item: its data asked, its new or changed components' files downloaded, their
     * template rows made (item zips downloaded and unpacked) and stored.
     */
    @SuppressWarnings("unchecked")
    static Single<List<TemplateRecord>> downloadTemplate(int requestId, String key, NetworkTaskManager.TaskPriority priority,
                                                        DownloadTaskCancelable cancelable, TemplateUtils.TemplateItem item) {
        final List ids = Collections.singletonList(item.getGuid());
        return Single.just(ids)
                .flatMap(list -> (SingleSource<List<TemplateHelper.TemplateContainer>>) ListPriorityMapper.create(requestId, priority).apply(list))
                .flatMap(containers -> makeTemplate(requestId, key, priority, cancelable, item, containers));
    }

    /**
     * The ID-system answer for an item: its new or changed components' files downloaded, their
     * rows made and stored with their records.
     */
    static Single<List<TemplateRecord>> makeTemplate(int requestId, String key, NetworkTaskManager.TaskPriority priority,
                                                     DownloadTaskCancelable cancelable, TemplateUtils.TemplateItem item,
                                                     List<TemplateHelper.TemplateContainer> containers) {
        final List ids = Collections.singletonList(item.getGuid());
        return Single.just(containers)
                .flatMap(new IdSystemDataLoader(requestId, ids, priority, cancelable))
                .flatMap(new IdSystemDataMaker(cancelable, requestId, ids, key, item.beautyMode, item.source,
                        TemplateConsts.convertBeautyModeToCategory(item.beautyMode), -1F))
                .map(FunStickerFiles::store);
    }

    private static List<TemplateRecord> store(Pair<List<TemplateRecord>, TemplateUtils.TemplateResult> data) {
        TemplateUtils.saveTemplate(data.second);
        for (TemplateRecord record : data.first) {
            IdSystemInfoDao.save(YMKDatabase.getWritableDatabase(), record);
        }
        return data.first;
    }

    /** The ID-system data of ids, asked in requests of at most MAX_IDS_PER_REQUEST ids each. */
    @SuppressWarnings("unchecked")
    static Single<List<TemplateHelper.TemplateContainer>> downloadComponents(int requestId, NetworkTaskManager.TaskPriority priority, List ids) {
        Log.d(TAG, "[#" + requestId + "] downloadComponents priority=" + priority + ", ids=" + ids);
        return Observable.fromIterable(Lists.partition(ids, MAX_IDS_PER_REQUEST))
                .concatMapSingle(IdListMapper.create(requestId))
                .map(container -> (TemplateHelper.TemplateContainer) container)
                .toList();
    }

    static Single<TemplateHelper.TemplateContainer> fetchIdSystemData(int requestId, List ids) {
        Log.d(TAG, "[#" + requestId + "] getIdSystemData ids=" + ids);
        return new NetworkCacheRequests.IdSystemDataBuilder((List<String>) ids).build();
    }

    /**
     * The patterns the ID system holds for the GUIDs, waiting for its answer; empty when it holds
     * none. The SKU asking is named in the log.
     */
    @SuppressWarnings("unchecked")
    public static List<TemplatePattern> queryPatterns(List<String> patternGuids, String skuGuid, int requestId) {
        Log.d(TAG, "[#" + requestId + "] queryPatterns sku=" + skuGuid);
        return (List<TemplatePattern>) fetchIdSystemData(requestId, patternGuids).blockingGet().getPatterns();
    }

    /**
     * Before an update-first SKU use: whether the SKU (of the type) has stored ID-system items whose
     * modified dates the metadata check compares; cancelled downloads fail it.
     */
    public static Single<Boolean> queryIfUpdated(final DownloadTaskCancelable cancelable, final String type,
                                                 final List<String> modifiedDates) {
        return Single.fromCallable(() -> {
            cancelable.throwIfCanceled();
            Log.d(TAG, "[queryIfUpdated] type=" + type + ", stored items=" + modifiedDates.size());
            return !modifiedDates.isEmpty();
        });
    }

    /** Downloads a pattern's thumbnail; its item zip, if any, is noted to be downloaded with its template. */
    static Observable<Map<String, IdcFileInfo>> downloadEComponent(TemplatePattern pattern, NetworkTaskManager.TaskPriority priority,
                                                                   DownloadTaskCancelable cancelable) {
        if (!TextUtils.isEmpty(pattern.attr_itemZIP)) {
            ZIP_URLS.put(pattern.attr_guid, pattern.attr_itemZIP);
        }
        return downloadFiles(pattern.attr_guid, Collections.singletonList(pattern.attr_thumbnail), priority, cancelable);
    }

    static Observable<Map<String, IdcFileInfo>> downloadHComponent(IdcTexture texture, NetworkTaskManager.TaskPriority priority,
                                                                   DownloadTaskCancelable cancelable) {
        return downloadFiles(texture.attr_guid, Collections.singletonList(texture.attr_thumbnail), priority, cancelable);
    }

    static Observable<Map<String, IdcFileInfo>> downloadDComponent(IdcPalette palette, NetworkTaskManager.TaskPriority priority,
                                                                   DownloadTaskCancelable cancelable) {
        return downloadFiles(palette.attr_guid, Collections.singletonList(palette.attr_thumbnail), priority, cancelable);
    }

    /** Each file (by its address) downloaded into the component's folder; emits address to file. */
    private static Observable<Map<String, IdcFileInfo>> downloadFiles(String guid, List<String> urls,
                                                                      NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        return Observable.fromIterable(urls)
                .filter(url -> !TextUtils.isEmpty(url))
                .flatMapSingle(url -> {
                    final URI uri = new URI(url);
                    final File folder = getFolder(guid);
                    folder.mkdirs();
                    final File file = new File(folder, new File(uri.getPath()).getName());
                    return download(guid, uri, file, priority, cancelable)
                            .map(done -> Collections.singletonMap(url, new IdcFileInfo(url, done)));
                });
    }

    private static Single<File> download(String guid, URI uri, File file, NetworkTaskManager.TaskPriority priority,
                                         DownloadTaskCancelable cancelable) {
        cancelable.throwIfCanceled();
        final DownloadTask task = new DownloadTask.Builder(uri, file)
                .setThreadPriority(DownloadPriority.getDownloadPriority())
                .setPriority(priority)
                .setKey(DownloadKey.Guid.make(guid))
                .setMonitor(DownloadStateMonitor.NOP)
                .build();
        return Singles.fromListenableFuture(NetworkTaskManagerHolder.get().downloadFuture(task), CallingThread.ANY);
    }

    /** Whether the builder holds the palette already. */
    public static boolean containsPalette(TemplateUtils.TemplateBuilder builder, String paletteGuid) {
        for (PaletteTemplate palette : builder.paletteTemplates) {
            if (palette.getGuid().equals(paletteGuid)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the palette is stored (hidden ones too). */
    public static boolean isPaletteStored(String paletteGuid) {
        return paletteGuid != null && PaletteInfoDao.existsIncludingHidden(YMKDatabase.getReadableDatabase(), paletteGuid);
    }

    /** Names a template's pattern as a component to download (an empty GUID names none). */
    public static void addPatternFiles(TemplateUtils.TemplateBuilder builder, String patternGuid, String category,
                                       YMKPrimitiveData.SourceType source) {
        addItem(builder, patternGuid, category, source);
    }

    /** Names a template's palette as a component to download (a missing GUID names none). */
    public static void addPaletteFiles(TemplateUtils.TemplateBuilder builder, String paletteGuid, String category,
                                       YMKPrimitiveData.SourceType source) {
        addItem(builder, paletteGuid, category, source);
    }

    private static void addItem(TemplateUtils.TemplateBuilder builder, String guid, String category, YMKPrimitiveData.SourceType source) {
        if (!TextUtils.isEmpty(guid)) {
            builder.templateItems.put(guid, new TemplateUtils.TemplateItem(guid, TemplateUtils.TemplateItem.IdType.ID_SYSTEM,
                    TemplateConsts.convertCategoryToBeautyMode(category), source));
        }
    }

    /** Registers the item zip of a pattern to be downloaded before its template is stored. */
    static void addPatternZipToTemplate(TemplateUtils.TemplateBuilder builder, String guid, String category) {
        builder.idcZipComponents.put(guid, new ZipComponent(guid, category, ZIP_URLS.get(guid)));
    }

    /** Downloads a pattern's item zip and unpacks it into the pattern's folder; emits the folder. */
    static Single<File> downloadZip(DownloadTaskCancelable cancelable, String guid, NetworkTaskManager.TaskPriority priority,
                                    int requestId, ZipComponent component) {
        return Single.defer(() -> {
            Log.d(TAG, "[#" + requestId + "] download zip, pattern id: " + guid + ", zip: " + component.url);
            final URI uri = new URI(component.url);
            final File zip = DownloadFolderHelper.getTempDownloadFileNoThrow(guid, uri);
            return download(guid, uri, zip, priority, cancelable)
                    .flatMap(file -> FileDownloader.toUnzipSingle(file, getFolder(guid)))
                    .doFinally(() -> PairCleanupTask.create(Pair.create(guid, zip)).run());
        });
    }

    /** After a zip download: forgets the pattern's zip address and removes the downloaded zip. */
    static void cleanupPair(Pair item) {
        ZIP_URLS.remove(item.first);
        if (item.second != null) {
            ((File) item.second).delete();
        }
    }

    /** After a failed download: removes the folders of the items that have no stored record. */
    static void cleanupItems(Collection items) {
        for (Object item : items) {
            final String guid = ((TemplateUtils.TemplateItem) item).getGuid();
            if (!IdSystemInfoDao.exists(YMKDatabase.getReadableDatabase(), guid)) {
                FileUtils.deleteRecursive(getFolder(guid));
            }
        }
    }
}
