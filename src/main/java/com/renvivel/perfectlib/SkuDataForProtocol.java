/*
 * Gathers everything a batch of SKU records needs before it can be stored: template results,
 * background infos, image-info builders and the download components still to be fetched.
 * collectData walks each record. Background records yield only image components, and every other
 * record goes through the palette, pattern and color collectors. A record with no template aborts
 * the whole batch. componentKeysBySku and skusByComponentKey link each SKU to the component keys
 * it waits on: onComponentReady strips a finished key and reports the SKUs left with none, and
 * removeComponentSkus drops the SKUs tied to a key. Download callbacks later fill in image paths
 * and late templates, and insertAllToDb writes all collected data in one transaction while holding
 * lock.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.common.debug.PerformanceCounter;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.io.IO;
import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.DownloadKey;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.exceptions.ContentIssueException;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuDbHelper;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.FunStickerFiles;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemParser;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdcFileInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuInfo;
import com.renvivel.perfectlib.ph.kernelctrl.sku.DownloadPathResolver;
import com.renvivel.perfectlib.ph.kernelctrl.sku.RoomImageInfo;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuManager;
import com.renvivel.perfectlib.ph.template.RoomTemplate;
import com.renvivel.perfectlib.ph.template.SkuTemplateUtils;
import com.renvivel.perfectlib.ph.template.TemplateEntry;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateItemGroup;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.template.idc.IdcColor;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class SkuDataForProtocol
{
    /**
     * Timing counters for collectData and insertAllToDb. Each is paired with a tracer that is
     * opened before the matching block and closed after it.
     */
    private static final PerformanceCounter collectDataCounter = PerformanceCounter.createIf(false, "SkuDataForProtocol::collectData");
    private static final PerformanceCounter insertToDbTotalCounter = PerformanceCounter.createIf(false, "SkuDataForProtocol::insertToDb::total");
    /**
     * insertAllToDbInTransaction traces steps 1 to 5 around its five insert loops, and uses the
     * step-6 counter's tracer around its whole body.
     */
    static final PerformanceCounter insertToDbStep1Counter = PerformanceCounter.createIf(false, "SkuDataForProtocol::insertToDb::1");
    static final PerformanceCounter insertToDbStep2Counter = PerformanceCounter.createIf(false, "SkuDataForProtocol::insertToDb::2");
    static final PerformanceCounter insertToDbStep3Counter = PerformanceCounter.createIf(false, "SkuDataForProtocol::insertToDb::3");
    static final PerformanceCounter insertToDbStep4Counter = PerformanceCounter.createIf(false, "SkuDataForProtocol::insertToDb::4");
    static final PerformanceCounter insertToDbStep5Counter = PerformanceCounter.createIf(false, "SkuDataForProtocol::insertToDb::5");
    static final PerformanceCounter insertToDbStep6Counter = PerformanceCounter.createIf(false, "SkuDataForProtocol::insertToDb::6");
    /**
     * Times the call to DBUtility.runInTransaction inside insertAllToDb, while
     * insertToDbTotalCounter also covers waiting for lock.
     */
    private static final PerformanceCounter insertToDbStep7Counter = PerformanceCounter.createIf(false, "SkuDataForProtocol::insertToDb::7");

    /**
     * One-element list of feature-type strings. When skuRecord.type is in it,
     * collectPatternComponents also reads the raw pattern guids in item.info.pattern.
     */
    private static final List earringFeatureTypes = Collections.singletonList(SkuBeautyMode.FeatureType.EARRINGS.toString());

    /**
     * Guards the collected data against concurrent access.
     */
    private final Object lock = new Object();

    /**
     * SKU guids in the order they passed collection. insertAllToDbInTransaction saves them in this
     * order and looks each one up in skuById, so a guid later dropped by removeComponentSkus is
     * skipped there rather than removed here.
     */
    final Queue pendingSkuGuids = new LinkedBlockingQueue<>();
    /**
     * skuGuid to SkuRecord, filled only after a record passes its template check (or right away
     * for background records).
     */
    final Map skuById = new ConcurrentHashMap<>();
    /**
     * ArrayListMultimap because one SKU can yield several template results, for example one per
     * palette, pattern and color of each item.
     */
    final Multimap templatesBySku = ArrayListMultimap.create();
    /**
     * skuGuid to the component keys that SKU still waits on. onComponentReady removes keys, and a
     * SKU whose set empties is reported ready.
     */
    private final SetMultimap componentKeysBySku = HashMultimap.create();
    /**
     * Reverse index of componentKeysBySku. Image registration also checks it, so an image URL
     * already claimed by one SKU does not get a second component.
     */
    private final SetMultimap skusByComponentKey = HashMultimap.create();
    /**
     * Pattern or template-item guid to the SKUs using it. Each pair becomes a TemplateRecord with
     * 0L in step 4 of the insert, and because this is a HashMultimap, a repeated pair is stored
     * once.
     */
    final Multimap skuByPatternGuid = HashMultimap.create();
    /**
     * Filled only from records that carry a backgroundInfo; each value is written with
     * insertOrReplace.
     */
    final Map backgroundInfos = new ConcurrentHashMap<>(); // key is guid

    /**
     * Concurrent set of every component to download; components exposes it read-only.
     */
    private final Set componentSet = Collections.newSetFromMap(new ConcurrentHashMap<DownloadComponent, Boolean>());
    final Set components = Collections.unmodifiableSet(componentSet);

    /**
     * URL to every DownloadImageInfo builder for that URL. Several SKUs can share one URL, and the
     * Image callback sets path and size on all of them.
     */
    final Multimap imageInfoBuilders = ArrayListMultimap.create();
    /**
     * Pattern guids that already have an IdSystemContentZip, so a pattern shared by several SKUs
     * is downloaded once while skuByPatternGuid still links every SKU to it.
     */
    private final Set addedPatternGuids = Sets.newConcurrentHashSet();

    /**
     * SKUs already returned by onComponentReady, so that each SKU is reported ready at most once.
     */
    private final Collection readySkuGuids = new HashSet<>();
    @FunctionalInterface
    public interface ExtraInfoImageProcessor
    {
        void process(String imageUrl, String destinationPath);
    }

    /**
     * Reported by getType. IdSystem and IdSystemContentZip both report IDC.
     */
    public enum DownloadType
    {
        IDC,
        IMAGE,
        IDC_FILES,
    }

    /**
     * One unit of download. getKey must return the same key that was put into skusByComponentKey
     * when the component was registered, since onComponentReady and removeComponentSkus look SKUs
     * up by it.
     */
    public interface DownloadComponent
    {
        Completable download(String downloadKey, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable);

        String getKey();

        DownloadType getType();

        String getLabel();
    }

    /**
     * Downloads a single image through DownloadImageHelper and passes the resulting file to
     * onSuccess.
     */
    public static class Image implements DownloadComponent
    {
        private DownloadImageHelper.DownloadComponent imageComponent;

        private Consumer onSuccess;
        Image(DownloadImageHelper.DownloadComponent imageComponent, Consumer onSuccess)
        {
            this.imageComponent = imageComponent;
            this.onSuccess = onSuccess;
        }

        @Override
        public final Completable download(String downloadKey, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable)
        {
            // Only one component is requested, so the first element of the result list is the
            // file. An empty list makes get(0) throw and the Single fail before onSuccess runs,
            // and ignoreElement drops the file once onSuccess has it.
            return Single.fromObservable(DownloadImageHelper.getDownloadImageObservable(Collections.singleton(imageComponent), priority, cancelable))
                    .map(result -> {
                        // keep only the first downloaded file
                        return ((List) result).get(0);
                    }).doOnSuccess(onSuccess)
                            .ignoreElement();
        }

        @Override
        public final String getKey()
        {
            // The URL is the key, matching the keys used in imageInfoBuilders and
            // skusByComponentKey.
            return imageComponent.getUrl();
        }

        @Override
        public final String getLabel()
        {
            return "image";
        }

        @Override
        public final DownloadType getType()
        {
            return DownloadType.IMAGE;
        }
    }

    /**
     * Downloads a set of IdcFileInfo files under one component key and runs onComplete once all of
     * them are done.
     */
    public static class IdSystemFiles implements DownloadComponent
    {
        String componentKey;
        private Collection files;
        private Action onComplete;

        IdSystemFiles(String componentKey, Collection files, Action onComplete)
        {
            this.componentKey = componentKey;
            this.files = files;
            this.onComplete = onComplete;
        }

        @Override
        public final Completable download(String downloadKey, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable)
        {
            // flatMapSingle starts every file download without waiting for the previous one, and
            // toList completes only after all of them succeed. An error in any download fails the
            // Completable, and onComplete does not run.
            return Observable.fromIterable(files)
                    .flatMapSingle(downloadInfo -> IdcFileInfo.createDownloader(componentKey, (IdcFileInfo) downloadInfo, priority)
                            .startDownload(NetworkTaskManagerHolder.get())
                            .toSingle())
                    .toList()
                    .ignoreElement()
                    .doOnComplete(onComplete);
        }

        @Override
        public final String getKey()
        {
            return componentKey;
        }

        @Override
        public final String getLabel()
        {
            return "IDC files";
        }

        @Override
        public final DownloadType getType()
        {
            return DownloadType.IDC_FILES;
        }
    }

    /**
     * Downloads one template item through FunStickerFiles.downloadItems, keyed by the item's guid.
     */
    public static class IdSystem implements DownloadComponent
    {
        private TemplateUtils.TemplateItem templateItem;

        IdSystem(TemplateUtils.TemplateItem templateItem)
        {
            this.templateItem = templateItem;
        }

        @Override
        public final Completable download(String downloadKey, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable)
        {
            return FunStickerFiles.downloadItems(Collections.singleton(templateItem), downloadKey, priority, cancelable)
                    .ignoreElement();
        }

        @Override
        public final String getKey()
        {
            return templateItem.getGuid();
        }

        @Override
        public final String getLabel()
        {
            return "IDC";
        }

        @Override
        public final DownloadType getType()
        {
            return DownloadType.IDC;
        }
    }

    /**
     * Fetches metadata for one pattern guid, downloads and unzips that pattern's content ZIP,
     * builds a template from it, and saves the template plus a TemplateRecord.
     */
    public static class IdSystemContentZip implements DownloadComponent
    {
        String patternGuid;
        TemplatePattern pattern; // used when the content ZIP has no template XML
        SkuRecord sku;

        /**
         * With sku and pattern left null, parseTemplate receives a null sku, and the fallback
         * branch for a missing template XML is never taken.
         */
        public IdSystemContentZip(String patternGuid)
        {
            this(patternGuid, null, null);
        }

        public IdSystemContentZip(String patternGuid, SkuRecord sku)
        {
            this(patternGuid, sku, null);
        }

        public IdSystemContentZip(String patternGuid, SkuRecord sku, TemplatePattern pattern)
        {
            this.patternGuid = patternGuid;
            this.pattern = pattern;
            this.sku = sku;
        }

        @Override
        public final Completable download(String downloadKey, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable)
        {
            return new NetworkCacheRequests.IdSystemDataBuilder(Collections.singletonList(patternGuid)).build()
                    .flatMapCompletable(response -> {
                        TemplateHelper.TemplateContainer container = response;
                        List<TemplatePattern> patterns = container.getPatterns();
                        // An unknown guid yields no patterns and fails the download with
                        // IdSystemDataNotFoundException.
                        if (patterns.isEmpty())
                        {
                            throw new IdSystemDataNotFoundException("Can't find pattern '" + patternGuid + "'");
                        }
                        // Only the first returned pattern is used; it must name a content ZIP.
                        TemplatePattern defaultContentPattern = patterns.get(0);
                        if (TextUtils.isEmpty(defaultContentPattern.attr_itemZIP))
                        {
                            throw new IdSystemDataNotFoundException("No content ZIP in pattern '" + patternGuid + "'");
                        }
                        // The result of mkdirs is ignored, because the isDirectory check catches
                        // both a failed create and a path that exists as a file. rethrowUnchecked
                        // lets the checked IOException leave the lambda as-is.
                        File tmpDir = new File(DownloadFolderHelper.getIdSystemDataPath());
                        tmpDir.mkdirs();
                        try
                        {
                            if (!tmpDir.isDirectory())
                                throw new IOException("Unable to create directories of " + tmpDir);
                        } catch (Throwable t)
                        {
                            throw rethrowUnchecked(t);
                        }

                        // The nanoTime suffix gives each attempt its own temporary file name,
                        // while the unzipped content always lands in a folder named after the
                        // pattern guid.
                        DownloadHandle downloadHandle = new DownloadTaskHelper.FileDownloader()
                                .setURI(NetworkManager.getHeDomainUri(defaultContentPattern.attr_itemZIP))
                                .setKey(DownloadKey.Guid.make(patternGuid))
                                .setMonitor(DownloadStateMonitors.DEFAULT)
                                .setPriority(priority)
                                .setThreadPriority(DownloadPriority.getDownloadPriority())
                                .setDestination(new File(DownloadFolderHelper.getIdSystemDataPath(), patternGuid + "_tmp_" + System.nanoTime()))
                                .setWithUnZip(new File(DownloadFolderHelper.getIdSystemDataPath(), patternGuid))
                                .startDownload(NetworkTaskManagerHolder.get());

                        // Registers the handle with the batch's cancelable, so cancelling the
                        // batch also stops this download.
                        cancelable.addDisposables(Collections.singletonList(DownloadTaskCancelable.toDisposable(downloadHandle)));

                        return downloadHandle.toSingle(null)
                                .flatMapCompletable(downloadReport -> {
                                    // getFile of the complete report is treated as the unzipped
                                    // folder and searched for makeup_template.xml.
                                    DownloadReport.CompleteReport report = (DownloadReport.CompleteReport) downloadReport;
                                    File fullGuidDataDir = report.getFile();
                                    final TemplateUtils.TemplateResult templateResult;
                                    // The fallback runs only when the ZIP has no template XML and
                                    // a pattern was given. Only the three-argument constructor
                                    // supplies one, which collectPatternComponents does for watch,
                                    // bracelet, ring and necklace SKUs.
                                    if (!new File(fullGuidDataDir.getAbsolutePath(), "makeup_template.xml").exists() && pattern != null)
                                    {
                                        File objFile = null;
                                        TemplatePattern pt = null;
                                        IdcFileInfo downloadInfo = null;
                                        Log.d("SkuDataForProtocol", "xml file does not exist.");

                                        Gson gson = GsonBaseResponse.GSON;
                                        // Round-trips the pattern through a Gson tree, setting
                                        // attr_guid from attr_patternGuid and copying
                                        // attr_thumbnail. The copy pt is then used for file
                                        // mapping and building.
                                        JsonObject obj = gson.toJsonTree(pattern).getAsJsonObject();

                                        obj.addProperty("attr_guid", pattern.attr_patternGuid);
                                        obj.addProperty("attr_thumbnail", pattern.attr_thumbnail);

                                        // Takes the first mask of the first mask group and throws
                                        // if either list is empty. objFile is that model file
                                        // inside the unzipped folder.
                                        String attr_obb_path = pattern.pattern_mask.get(0).mask.get(0).attr_obb_path;
                                        objFile = new File(fullGuidDataDir, attr_obb_path);

                                        pt = gson.fromJson(obj, TemplatePattern.class);
                                        Map map = SkuDataForProtocol.getPatternFileMap(sku, pt);
                                        downloadInfo = (IdcFileInfo) map.get(pattern.attr_thumbnail);
                                        // The thumbnail file is fetched synchronously with
                                        // blockingAwait before the builder is made, so it is in
                                        // place when the parser resolves it. This blocks the
                                        // thread running the download chain.
                                        if (Objects.nonNull(downloadInfo))
                                        {
                                            new IdSystemFiles(pattern.attr_patternGuid, Collections.singletonList(downloadInfo), Functions.EMPTY_ACTION)
                                                    .download(downloadKey, priority, cancelable)
                                                    .blockingAwait();
                                        }

                                        // The parser is given only the thumbnail mapping, and that
                                        // value is null when getPatternFileMap had no entry for
                                        // the thumbnail.
                                        TemplateUtils.TemplateBuilder builder = pt.toTemplateBuilderWithParser(null, YMKPrimitiveData.SourceType.DOWNLOAD,
                                                pattern.attr_type, SkuBeautyMode.FeatureType.getMakeupVersion(pattern.attr_type),
                                                new IdSystemParser(Collections.singletonMap(pattern.attr_thumbnail, downloadInfo)));
                                        // Every entry is rebuilt with the item ids of the first
                                        // item group and a single model path, objFile, while ids,
                                        // attributes and options stay the same. An empty
                                        // itemGroups makes next() throw.
                                        List<String> tmp = builder.itemGroups.iterator().next().getItemIds();
                                        Collection<TemplateEntry> newEntries = new ArrayList<>();
                                        for (TemplateEntry item : (Collection<TemplateEntry>) builder.entries)
                                        {
                                            List<String> ids = new ArrayList<>(item.getIds());
                                            List<String> itemIds = new ArrayList<>(tmp);
                                            List<String> list = new ArrayList<>();
                                            list.add(objFile.getAbsolutePath());
                                            newEntries.add(new TemplateEntry.Builder(item).setIds(ids)
                                                    .setAttributes(item.getAttributes())
                                                    .setModelPaths(list)
                                                    .setOptions(item.getOptions())
                                                    .setItemIds(itemIds)
                                                    .build());
                                        }

                                        // Replaces the builder's entries in place with the rebuilt
                                        // ones.
                                        builder.entries.clear();
                                        builder.entries.addAll(newEntries);

                                        templateResult = new TemplateUtils.TemplateResult(builder);
                                    } else
                                    {
                                        // Normal path: the template is parsed from the unzipped
                                        // makeup_template.xml with the SKU record, which may be
                                        // null.
                                        templateResult = TemplateUtils.parseTemplate(IO.makeDirPrefix(fullGuidDataDir.getAbsolutePath()),
                                                "makeup_template.xml",
                                                YMKPrimitiveData.SourceType.DOWNLOAD,
                                                null,
                                                sku);
                                    }

                                    // The template and its TemplateRecord are written in one
                                    // transaction, so the record is not stored without its
                                    // template or the other way round.
                                    DBUtility.runInTransaction(YMKDatabase.getWritableDatabase(), () -> {
                                        TemplateUtils.saveTemplate(templateResult);
                                        IdSystemInfoDao.save(YMKDatabase.getWritableDatabase(), new TemplateRecord(patternGuid));
                                    });

                                    return Completable.complete();
                                });
                    });
        }

        @Override
        public final String getKey()
        {
            return patternGuid;
        }

        @Override
        public final String getLabel()
        {
            return "IDC_CONTENT_ZIP";
        }

        @Override
        public final DownloadType getType()
        {
            return DownloadType.IDC;
        }
    }

    /**
     * No room suffix and no eyewear processor, so image builders get no local path at collection
     * time.
     */
    static SkuDataForProtocol fromSkus(Iterable skus, Configuration.ImageSource imageSource)
    {
        return collectData(skus, imageSource, null, null);
    }

    /**
     * roomFilePathSuffix enables copying images from a local room folder, and
     * eyewearImageProcessor produces eyewear frame thumbnails locally.
     */
    static SkuDataForProtocol fromSkusWithExtra(Iterable skus, Configuration.ImageSource imageSource, String roomFilePathSuffix, ExtraInfoImageProcessor eyewearImageProcessor)
    {
        return collectData(skus, imageSource, roomFilePathSuffix, eyewearImageProcessor);
    }

    /**
     * The callback reads sku.imageInfoBuilders when the download finishes, not at creation time,
     * so builders added later under the same URL also receive the path and size.
     */
    private static Image createImage(SkuDataForProtocol sku, String url)
    {
        return new Image(new DownloadImageHelper.DownloadComponent(url), obj -> {
            File f = (File) obj;
            for (DownloadImageInfo.Builder imageInfoBuilder : (Collection<DownloadImageInfo.Builder>) sku.imageInfoBuilders.get(url))
            {
                imageInfoBuilder.setPath(f.getAbsolutePath())
                        .setSize(f.length());
            }
        });
    }

    /**
     * In FILE mode, a download component is registered only for URLs that have no DownloadImageDao
     * row and are not claimed yet. Example: SKUs A and B share a new URL U. A registers U and
     * waits on it, while B gets no key for U, but B's builder still joins imageInfoBuilders under
     * U and is filled by A's download. In other modes, only builders are recorded and no SKU waits
     * on images.
     */
    private static void collectImages(SkuDataForProtocol sku, SkuRecord skuRecord, Configuration.ImageSource imageSource, String roomFilePathSuffix, ExtraInfoImageProcessor eyewearImageProcessor)
    {
        if (imageSource == Configuration.ImageSource.FILE)
        {
            Multimap imageInfoBuilders = collectImageInfoBuilders(skuRecord, roomFilePathSuffix, eyewearImageProcessor);
            for (Object key : imageInfoBuilders.keySet())
            {
                String url = (String) key;
                Collection infoBuilders = imageInfoBuilders.get(url);
                // An existing row for the URL means the image is already stored, so no component
                // is made, yet the builders are still recorded below.
                List images = DownloadImageDao.INSTANCE.getByUrl(YMKDatabase.getReadableDatabase(), url);
                Image image = createImage(sku, url);
                if (images.isEmpty() && !sku.skusByComponentKey.containsKey(image.getKey()))
                {
                    sku.componentKeysBySku.put(skuRecord.skuGUID, image.getKey());
                    sku.skusByComponentKey.put(image.getKey(), skuRecord.skuGUID);
                    sku.componentSet.add(image);
                }
                sku.imageInfoBuilders.putAll(url, infoBuilders);
            }
        } else
        {
            for (Map.Entry entry : (Collection<Map.Entry>) collectImageInfoBuilders(skuRecord, roomFilePathSuffix, eyewearImageProcessor)
                    .entries())
            {
                sku.imageInfoBuilders.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Builds one DownloadImageInfo builder per non-empty room image path and eyewear frame
     * thumbnail, keyed by URL. Builders get a local path only when a room copy succeeds or the
     * eyewear processor runs.
     */
    private static Multimap collectImageInfoBuilders(SkuRecord skuRecord, String roomFilePathSuffix, ExtraInfoImageProcessor eyewearImageProcessor)
    {
        // A non-null roomImageInfo switches on the local room copying below.
        final RoomImageInfo roomImageInfo = roomFilePathSuffix != null ? new RoomImageInfo(skuRecord, roomFilePathSuffix) : null;
        Multimap builders = ArrayListMultimap.create();
        for (RoomTemplate.SkuGroup fgSku : skuRecord.info.room.skus)
        {
            for (RoomTemplate.Sku sku : fgSku.sku)
            {
                for (RoomTemplate.Image image : sku.image)
                {
                    String path = image.attr_path;
                    if (!TextUtils.isEmpty(path))
                    {
                        DownloadImageInfo.Builder imageInfoBuilder = new DownloadImageInfo.Builder().setUrl(path)
                                .setReferenceId(skuRecord.skuGUID)
                                .setType(DownloadImageDao.Type.SKU);
                        if (roomImageInfo != null)
                        {
                            String roomImageName = image.attr_name;
                            if (roomImageName == null)
                            {
                                // With room info in use, an image without a name is skipped
                                // completely, including the plain builder at the end of the loop.
                                continue;
                            }
                            String roomImagePath;
                            switch (roomImageName)
                            {
                                case "menu":
                                    roomImagePath = roomImageInfo.getMenuImagePath();
                                    break;
                                case "item_thumbnail":
                                    roomImagePath = roomImageInfo.getItemThumbnailPath(image.attr_item_guid);
                                    break;
                                case "menu_popup_n":
                                    roomImagePath = roomImageInfo.getMenuPopupImagePath();
                                    break;
                                case "sku_thumbnail":
                                    roomImagePath = roomImageInfo.getSkuThumbnailPath();
                                    break;
                                default:
                                    // Unknown names get an empty path, so no copy is tried and the
                                    // plain builder is recorded.
                                    roomImagePath = "";
                                    break;
                            }
                            if (!TextUtils.isEmpty(roomImagePath))
                            {
                                try
                                {
                                    // The room file is copied to the same path the image
                                    // downloader would use for this URL, so later lookups find it
                                    // in the usual place.
                                    DownloadImageHelper.DownloadComponent downloadComponent = new DownloadImageHelper.DownloadComponent(path);
                                    File destinationFile = new File(downloadComponent.getDownloadPath());

                                    Files.copy(new File(roomImagePath), destinationFile);
                                    builders.put(path, imageInfoBuilder.setPath(destinationFile.getAbsolutePath())
                                            .setSize(destinationFile.length()));
                                    // Skips the plain put below, so a copied URL is recorded once,
                                    // with path and size.
                                    continue;
                                } catch (Throwable error)
                                {
                                    // On a failed copy, the error is logged and the loop falls
                                    // through to record the builder without a path.
                                    Log.e("SkuDataForProtocol", "[getImageInfoBuilders] can't copy image from room folder.", error);
                                }
                            }
                        }
                        builders.put(path, imageInfoBuilder);
                    }
                }
            }
        }
        SkuRecord.SkuRecordDetail extraInfo = skuRecord.extraInfo;
        if (extraInfo != null)
        {
            SkuRecord.SkuRecordDetail.EyewearSet eyewearSet = extraInfo.eyewearInfo;
            if (eyewearSet != null)
            {
                // eyewear_attributes and its frames are read without null checks once eyewearInfo
                // is present.
                for (SkuRecord.SkuRecordDetail.EyewearSet.EyewearAttributes.EyewearFrame frame : eyewearSet.eyewear_attributes.frames)
                {
                    String imageUrl = frame.frame_thumbnail;
                    if (!TextUtils.isEmpty(imageUrl))
                    {
                        DownloadImageInfo.Builder imageInfoBuilder = new DownloadImageInfo.Builder().setUrl(imageUrl)
                                .setReferenceId(skuRecord.skuGUID)
                                .setType(DownloadImageDao.Type.SKU);
                        if (eyewearImageProcessor != null)
                        {
                            DownloadImageHelper.DownloadComponent downloadComponent = new DownloadImageHelper.DownloadComponent(imageUrl);
                            File destinationFile = new File(downloadComponent.getDownloadPath());

                            // The size is read right after the processor returns, so a missing
                            // file gives File.length's 0.
                            eyewearImageProcessor.process(imageUrl, destinationFile.getAbsolutePath());
                            imageInfoBuilder.setPath(destinationFile.getAbsolutePath())
                                    .setSize(destinationFile.length());
                        }

                        builders.put(imageUrl, imageInfoBuilder);
                    }
                }
            }
        }
        return builders;
    }

    /**
     * Starts no transaction itself: insertAllToDb wraps the call. Steps run in order: SKU records,
     * background infos, templates, pattern-to-SKU records, image infos.
     */
    static void insertAllToDbInTransaction(SkuDataForProtocol sku)
    {
        PerformanceCounter.Tracer totalTracer = insertToDbStep6Counter.startTracing();
        PerformanceCounter.Tracer tracer = insertToDbStep1Counter.startTracing();
        for (String skuGuid : (Queue<String>) sku.pendingSkuGuids)
        {
            SkuRecord skuRecord = (SkuRecord) sku.skuById.get(skuGuid);
            if (skuRecord != null)
            {
                // recordSkuUsage runs only after the record is saved, and only for guids still in
                // skuById.
                SkuDbHelper.saveSku(YMKDatabase.getWritableDatabase(), skuRecord);
                SkuManager.recordSkuUsage(skuRecord);
            }
        }
        tracer.close();

        tracer = insertToDbStep2Counter.startTracing();
        for (BackgroundInfo info : (Collection<BackgroundInfo>) sku.backgroundInfos.values())
        {
            BackgroundInfoDao.INSTANCE.insertOrReplace(YMKDatabase.getWritableDatabase(), info);
        }
        tracer.close();

        tracer = insertToDbStep3Counter.startTracing();
        for (TemplateUtils.TemplateResult result : (Collection<TemplateUtils.TemplateResult>) sku.templatesBySku.values())
        {
            TemplateUtils.saveTemplate(result);
        }
        tracer.close();

        tracer = insertToDbStep4Counter.startTracing();
        for (Map.Entry patternGuidSkuGuid : (Collection<Map.Entry>) sku.skuByPatternGuid.entries())
        {
            String pattern = (String) patternGuidSkuGuid.getKey();
            String skuId = (String) patternGuidSkuGuid.getValue();
            // One TemplateRecord per pattern-SKU pair, always with 0L as the third value.
            IdSystemInfoDao.save(YMKDatabase.getWritableDatabase(), new TemplateRecord(pattern, skuId, 0L));
        }
        tracer.close();

        tracer = insertToDbStep5Counter.startTracing();
        for (DownloadImageInfo.Builder builder : (Collection<DownloadImageInfo.Builder>) sku.imageInfoBuilders.values())
        {
            // build() runs at insert time, so builders already filled by finished Image callbacks
            // are written with path and size, and the rest without.
            DownloadImageDao.INSTANCE.insertOrReplace(YMKDatabase.getWritableDatabase(), builder.build());
        }
        tracer.close();
        totalTracer.close();
    }

    /**
     * For each template already collected for the SKU, keeps that template's other builder
     * settings but swaps in the item groups and entries of templateResult, so the number of
     * templates per SKU stays the same. An empty item list leaves everything unchanged, and a SKU
     * with no templates stays with none.
     */
    public static void replaceTemplates(SkuRecord sku, SkuDataForProtocol skuDataForProtocol, TemplateUtils.TemplateResult templateResult)
    {
        if (MoreCollections.isEmpty(templateResult.getItems()))
            return;

        Collection<TemplateUtils.TemplateResult> originalTemplates = skuDataForProtocol.templatesBySku.get(sku.skuGUID);
        Collection<TemplateUtils.TemplateResult> newTemplates = new ArrayList<>();
        for (TemplateUtils.TemplateResult t : originalTemplates)
        {
            // Changes are made on the builder returned by copyBuilder, and the list under the SKU
            // is then replaced as a whole by removeAll and putAll.
            TemplateUtils.TemplateBuilder builder = TemplateUtils.copyBuilder(t.getBuilder());
            builder.itemGroups.clear();
            builder.itemGroups.addAll(templateResult.getBuilder().itemGroups);

            builder.entries.clear();
            builder.entries.addAll(templateResult.getBuilder().entries);

            newTemplates.add(new TemplateUtils.TemplateResult(builder));
        }

        skuDataForProtocol.templatesBySku.removeAll(sku.skuGUID);
        skuDataForProtocol.templatesBySku.putAll(sku.skuGUID, newTemplates);
    }

    /**
     * Reads the eyewear pattern section of makeup_template.xml to learn each pattern's mask file
     * names. It then copies those files from the unzipped folder to each pattern file's local path
     * and adds one template per pattern of the SKU's items.
     */
    public static void loadEyewearTemplates(SkuRecord skuRecord, SkuDataForProtocol skuDataForProtocol, File unzippedDirectory)
    {
        Map<String, Map<String, String>> ptMaskFiles = new HashMap<>();

        File templateXml = new File(unzippedDirectory, "makeup_template.xml");
        FileInputStream fis = null;

        try
        {
            fis = new FileInputStream(templateXml);
            // Reads makeup, then eye_wear, then patterns, taking the first element each time. A
            // missing element makes the next method call throw, and the catch below rethrows that
            // through Unchecked.of.
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(fis);
            doc.getDocumentElement().normalize();

            Element makeup = (Element) doc.getElementsByTagName("makeup").item(0);
            Element eyewear = (Element) makeup.getElementsByTagName("eye_wear").item(0);
            Element patterns = (Element) eyewear.getElementsByTagName("patterns").item(0);
            NodeList patternList = patterns.getElementsByTagName("pattern");

            for (int i = 0; i < patternList.getLength(); i++)
            {
                Element pattern = (Element) patternList.item(i);
                String patternGuid = pattern.getAttribute("guid");
                Element maskCube = (Element) pattern.getElementsByTagName("pattern_mask_cube_eyewear").item(0);
                Element maskElement = (Element) maskCube.getElementsByTagName("mask").item(0);

                Map<String, String> files = new HashMap<>();
                // Attributes that are empty or absent are left out of the map, so files.get
                // returns null for them.
                putAttribute(maskElement, files, "front_src");
                putAttribute(maskElement, files, "left_src");
                putAttribute(maskElement, files, "right_src");
                putAttribute(maskElement, files, "env_region_src");
                putAttribute(maskElement, files, "env_map_src");
                putAttribute(maskElement, files, "env_frame_src");
                ptMaskFiles.put(patternGuid, files);
            }
        } catch (Throwable ex)
        {
            throw Unchecked.of(ex);
        } finally
        {
            IO.closeNoThrow(fis);
        }

        for (SkuRecord.ItemRecord item : skuRecord.items)
        {
            for (TemplatePattern pt : MoreCollections.nullToEmpty(item.info.itemContent.patterns))
            {
                String patternGuid = pt.attr_guid;
                Map<String, IdcFileInfo> patternFiles = getPatternFileMap(skuRecord, pt);
                // Every pattern in the record must appear in the XML, and otherwise requireNonNull
                // throws.
                Map<String, String> files = Objects.requireNonNull(ptMaskFiles.get(patternGuid));

                // The record's own mask attribute picks the patternFiles entry for the
                // destination, while the XML value names the source file in the folder.
                TemplatePattern.CubeMask mask = pt.pattern_mask_cube_eyewear.get(0).getMask(0);
                copyTemplateFile(unzippedDirectory, patternGuid, mask.getAttribute("front_src"), files.get("front_src"), patternFiles);
                copyTemplateFile(unzippedDirectory, patternGuid, mask.getAttribute("left_src"), files.get("left_src"), patternFiles);
                copyTemplateFile(unzippedDirectory, patternGuid, mask.getAttribute("right_src"), files.get("right_src"), patternFiles);
                copyTemplateFile(unzippedDirectory, patternGuid, mask.getAttribute("env_region_src"), files.get("env_region_src"), patternFiles);
                copyTemplateFile(unzippedDirectory, patternGuid, mask.getAttribute("env_map_src"), files.get("env_map_src"), patternFiles);
                copyTemplateFile(unzippedDirectory, patternGuid, mask.getAttribute("env_frame_src"), files.get("env_frame_src"), patternFiles);

                // Called only after all six copies, so the parser finds the files already in
                // place.
                addPatternTemplate(skuDataForProtocol, skuRecord, pt, patternFiles);
            }
        }
    }

    /**
     * fileKey comes from the SKU record's pattern and picks the IdcFileInfo entry that gives the
     * destination path, while srcFileName comes from the XML. An empty fileKey means there is
     * nothing to copy.
     */
    private static void copyTemplateFile(File unzippedDirectory, String patternGuid, String fileKey, String srcFileName, Map<String, IdcFileInfo> patternFiles)
    {
        if (TextUtils.isEmpty(fileKey))
            return;

        File srcFile = new File(unzippedDirectory, srcFileName);
        String destPath = IdcFileInfo.getLocalPath(patternGuid, patternFiles.get(fileKey));
        File destFile = new File(destPath);
        try
        {
            // Rejects source names such as ones with ".." parts that resolve outside the unzipped
            // folder before anything is copied.
            if (!isInsideDirectory(unzippedDirectory, srcFile))
                throw new IOException("Template file " + srcFileName + " is outside of " + unzippedDirectory);
            Files.copy(srcFile, destFile);
        } catch (Throwable t)
        {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the compare. The separator is added
     * so that base /a/b does not accept /a/bc/x, because "/a/bc/x" does not start with "/a/b/".
     * The folder itself is not counted as inside it.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException
    {
        String base = directory.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    private static void putAttribute(Element element, Map<String, String> map, String name)
    {
        String value = element.getAttribute(name);
        if (!TextUtils.isEmpty(value))
        {
            map.put(name, value);
        }
    }

    /**
     * Turns each palette of the item into a template and registers an IdSystem component for each
     * of its template items. Outside accessory mode, the item whose guid equals the palette's own
     * guid is skipped. Returns true when at least one palette produced a builder.
     */
    private static boolean collectPaletteTemplates(SkuDataForProtocol sku, SkuRecord skuRecord, SkuRecord.ItemRecord item)
    {
        String skuGuid = skuRecord.skuGUID;
        boolean hasTemplate = false;

        for (IdcPalette palette : MoreCollections.nullToEmpty(item.info.itemContent.palettes))
        {
            // An absent Optional means the palette produced nothing and does not count as a
            // template.
            Optional itemBuilderOp = palette.toProcessData(null, skuRecord.type, YMKPrimitiveData.SourceType.SKU, IdSystemParser.DEFAULT);
            if (itemBuilderOp.isPresent())
            {
                // collect templates
                TemplateUtils.TemplateBuilder builder = (TemplateUtils.TemplateBuilder) itemBuilderOp.get();
                sku.templatesBySku.put(skuGuid, new TemplateUtils.TemplateResult(builder));

                for (TemplateUtils.TemplateItem templateItem : builder.templateItems.values())
                {
                    if (!usesSkuTemplate(skuRecord) && palette.attr_guid.equals(templateItem.getGuid()))
                        continue;

                    // Each template item becomes a key the SKU waits on and a pattern-to-SKU link
                    // for step 4 of the insert.
                    sku.componentKeysBySku.put(skuGuid, templateItem.getGuid());
                    sku.skusByComponentKey.put(templateItem.getGuid(), skuGuid);
                    sku.skuByPatternGuid.put(templateItem.getGuid(), skuGuid);
                    sku.componentSet.add(new IdSystem(templateItem));
                }

                hasTemplate = true;
            }
        }

        return hasTemplate;
    }

    /**
     * Accessory mode is decided from the beauty mode matching the SKU's feature-type string.
     */
    private static boolean usesSkuTemplate(SkuRecord skuRecord)
    {
        return SkuTemplateUtils.isAccessoryMode(BeautyMode.valueOfSkuFeatureType(skuRecord.type));
    }

    /**
     * True when any mask's obb path has the extension "obb", in any case. Example: "model.OBB"
     * gives true and "model.png" gives false.
     */
    private static boolean hasObbMask(TemplatePattern pattern)
    {
        for (TemplatePattern.PatternMask maskGroup : pattern.pattern_mask)
        {
            for (TemplatePattern.Mask mask : maskGroup.mask)
            {
                if ("obb".equalsIgnoreCase(FileUtils.getExtension(new File(mask.attr_obb_path))))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds a new instance from the records while holding its lock. Any ContentIssueException or
     * other uncaught error ends the call, and nothing is returned. The parameter named
     * eyewearImageSource is the image source passed to collectImages for every record.
     */
    private static SkuDataForProtocol collectData(Iterable skus, Configuration.ImageSource eyewearImageSource, String roomFilePathSuffix, ExtraInfoImageProcessor eyewearImageProcessor)
    {
        PerformanceCounter.Tracer collectDataTracer = collectDataCounter.startTracing();

        SkuDataForProtocol data = new SkuDataForProtocol();
        synchronized (data.lock)
        {
            for (final SkuRecord skuRecord : (Iterable<SkuRecord>) skus)
            {
                final String skuGuid = skuRecord.skuGUID;
                // Background records skip the template collectors and the template check, and are
                // accepted with only their images.
                if (skuRecord.backgroundInfo != null)
                {
                    if (skuRecord.backgroundInfo != null && skuRecord.backgroundInfo.payload != null)
                    {
                        SkuInfo.SkuInfoBuilder builder =
                                GsonHelper.GSON.fromJson(skuRecord.backgroundInfo.payload, SkuInfo.SkuInfoBuilder.class);
                        final Collection<String> image = new ArrayList<>();

                        // Up to three images: the data thumbnail, the first background image and
                        // the first foreground image. An empty background or foreground list makes
                        // get(0) throw.
                        if (!TextUtils.isEmpty(builder.data.thumbnail))
                            image.add(builder.data.thumbnail);
                        if (!TextUtils.isEmpty(builder.makeup.background.get(0).imageUrl))
                            image.add(builder.makeup.background.get(0).imageUrl);
                        if (!TextUtils.isEmpty(builder.makeup.foreground.get(0).imageUrl))
                            image.add(builder.makeup.foreground.get(0).imageUrl);

                        for (final String imagePath : image)
                        {
                            final DownloadImageInfo.Builder imageInfoBuilder = new DownloadImageInfo.Builder()
                                    .setUrl(imagePath)
                                    .setReferenceId(skuRecord.skuGUID)
                                    .setType(DownloadImageDao.Type.SKU);
                            List images = DownloadImageDao.INSTANCE.getByUrl(YMKDatabase.getReadableDatabase(), imagePath);
                            Image image2 = createImage(data, imagePath);
                            // Same rule as in collectImages: a component is made only for a URL
                            // with no stored row that no SKU has claimed yet.
                            if (images.isEmpty() && !data.skusByComponentKey.containsKey(image2.getKey()))
                            {

                                data.componentKeysBySku.put(skuRecord.skuGUID, image2.getKey());
                                data.skusByComponentKey.put(image2.getKey(), skuRecord.skuGUID);
                                data.componentSet.add(image2);
                            }
                            data.imageInfoBuilders.putAll(imagePath, Collections.singletonList(imageInfoBuilder));
                        }
                    }
                    data.backgroundInfos.put(skuRecord.backgroundInfo.guid, skuRecord.backgroundInfo);
                    data.pendingSkuGuids.add(skuGuid);
                    data.skuById.put(skuGuid, skuRecord);
                    continue;
                }
                // check whether there's at least one item has template
                boolean hasTemplate = false;

                for (final SkuRecord.ItemRecord item : skuRecord.items)
                {
                    // Each collector gets its own variable, so all three always run for every item
                    // and none is skipped once another has found a template.
                    boolean hasPaletteTemplate = collectPaletteTemplates(data, skuRecord, item);
                    boolean hasPatternTemplate = collectPatternComponents(data, skuRecord, item);
                    boolean hasColorTemplate = collectColorTemplates(data, skuRecord, item);

                    if (hasPaletteTemplate || hasPatternTemplate || hasColorTemplate)
                        hasTemplate = true;
                }

                // Images are collected before the template check, so a failing record's components
                // are already in place when the exception ends the batch.
                collectImages(data, skuRecord, eyewearImageSource, roomFilePathSuffix, eyewearImageProcessor);

                if (!hasTemplate)
                    throw new ContentIssueException("Invalid metadata for product ID=" + skuGuid);

                // assign product in the end to ensure it does not have bad data
                data.pendingSkuGuids.add(skuGuid);
                data.skuById.put(skuGuid, skuRecord);
            }
        }

        collectDataTracer.close();

        return data;
    }

    /**
     * Colors add only template results and no download components, so they never make a SKU wait.
     */
    private static boolean collectColorTemplates(SkuDataForProtocol data, SkuRecord skuRecord, SkuRecord.ItemRecord item)
    {
        String skuGuid = skuRecord.skuGUID;
        boolean hasTemplate = false;
        for (IdcColor color : MoreCollections.nullToEmpty(item.info.itemContent.colors))
        {
            // An absent Optional means the color yields no template.
            Optional templateBuilder = color.toTemplateBuilder(skuRecord.type, YMKPrimitiveData.SourceType.SKU);
            if (templateBuilder.isPresent())
            {
                // collect templates
                TemplateUtils.TemplateBuilder builder = (TemplateUtils.TemplateBuilder) templateBuilder.get();

                data.templatesBySku.put(skuGuid, new TemplateUtils.TemplateResult(builder));

                hasTemplate = true;
            }
        }
        return hasTemplate;
    }

    /**
     * Handles each pattern of the item in one of two ways. Real-3D patterns, and any pattern of a
     * ring, bracelet, watch or necklace SKU, get a content-ZIP component. Other patterns build a
     * template directly, with IdSystem components and, in accessory mode without an OBB mask, an
     * IdSystemFiles component. Any error is caught at the end, so the patterns after the failing
     * one are not handled.
     */
    private static boolean collectPatternComponents(SkuDataForProtocol data, SkuRecord skuRecord, SkuRecord.ItemRecord item)
    {
        String skuGuid = skuRecord.skuGUID;
        boolean hasTemplate = false;

        try
        {
            for (TemplatePattern pattern : MoreCollections.nullToEmpty(item.info.itemContent.patterns))
            {
                boolean is_supportReal3D =
                        YMKPrimitiveData.TextureSupportedMode
                                .of(pattern.attr_texture_supported_mode)
                                .contains(YMKPrimitiveData.TextureSupportedMode.REAL_3D);

                List<SkuBeautyMode.FeatureType> real3dFeatureType = ImmutableList
                        .of(SkuBeautyMode.FeatureType.RING,
                                SkuBeautyMode.FeatureType.BRACELET,
                                SkuBeautyMode.FeatureType.WATCH,
                                SkuBeautyMode.FeatureType.NECKLACE);

                // The real-3D path applies when the pattern's texture mode includes REAL_3D, or
                // when the SKU's feature type is in the four-item list above.
                if (is_supportReal3D || real3dFeatureType.contains(SkuTemplateUtils.getFeatureType(skuRecord.type)))
                {
                    // real 3d
                    String patternGuid = pattern.attr_patternGuid;
                    // Runs before the try, so an empty guid throws without setting hasTemplate,
                    // and the outer catch logs it.
                    Preconditions.checkArgument(!TextUtils.isEmpty(patternGuid), "patternGuid is empty. productGuid="
                            + skuGuid + ", skuGuid=" + pattern.attr_guid);
                    // the pattern counts as a template even if registering its download fails
                    try
                    {
                        // The component is registered only when queryPatterns returns a result.
                        // The content ZIP is not put in componentKeysBySku, so the SKU does not
                        // wait on it for readiness.
                        if (!FunStickerFiles.queryPatterns(Collections.singletonList(patternGuid), skuGuid, -98432).isEmpty())
                        {
                            data.skuByPatternGuid.put(patternGuid, skuGuid);
                            if (!data.addedPatternGuids.contains(patternGuid))
                            {
                                // For these four types the pattern is also passed to the
                                // component, which lets it build a template when the ZIP lacks
                                // makeup_template.xml.
                                if (skuRecord.type.equals(SkuBeautyMode.FeatureType.WATCH.toString())
                                        || skuRecord.type.equals(SkuBeautyMode.FeatureType.BRACELET.toString())
                                        || skuRecord.type.equals(SkuBeautyMode.FeatureType.RING.toString())
                                        || skuRecord.type.equals(SkuBeautyMode.FeatureType.NECKLACE.toString()))
                                {
                                    data.componentSet.add(new IdSystemContentZip(patternGuid, skuRecord, pattern));
                                } else
                                {
                                    data.componentSet.add(new IdSystemContentZip(patternGuid, skuRecord));
                                }
                                data.addedPatternGuids.add(patternGuid);
                            }
                        }
                    } finally
                    {
                        hasTemplate = true;
                    }
                } else
                {
                    // collect templates
                    TemplateUtils.TemplateBuilder builder = pattern.toTemplateBuilder(null, YMKPrimitiveData.SourceType.SKU, skuRecord.type, TemplateUtils.MAKEUP_VERSION);

                    try
                    {
                        // Stripped content is accessory-mode content whose masks have no OBB file.
                        // Its files are fetched as separate IdcFileInfo downloads, and its
                        // template is added only when they finish.
                        boolean isStrippedContent =
                                usesSkuTemplate(skuRecord) && !hasObbMask(pattern);

                        // add a component for template file if the content is not a pure OBB file
                        if (isStrippedContent)
                        {
                            Map templateFileMap = getPatternFileMap(skuRecord, pattern);
                            DownloadComponent downloadComponent =
                                    new IdSystemFiles(pattern.attr_guid, templateFileMap.values(),
                                            () -> addPatternTemplate(data, skuRecord, pattern, templateFileMap));
                            data.componentKeysBySku.put(skuGuid, downloadComponent.getKey());
                            data.skusByComponentKey.put(downloadComponent.getKey(), skuGuid);
                            data.componentSet.add(downloadComponent);
                        }

                        boolean templateAdded = false;
                        for (TemplateUtils.TemplateItem templateItem : builder.templateItems.values())
                        {
                            // For stripped content, the template item matching the pattern's own
                            // guid is skipped, because the IdSystemFiles component covers it.
                            if (isStrippedContent && pattern.attr_guid.equals(templateItem.getGuid()))
                                continue;
                            // The builder's template result is stored once, and only if at least
                            // one template item remains after the skip.
                            if (!templateAdded)
                            {
                                data.templatesBySku.put(skuGuid, new TemplateUtils.TemplateResult(builder));
                                templateAdded = true;
                            }
                            data.componentKeysBySku.put(skuGuid, templateItem.getGuid());
                            data.skusByComponentKey.put(templateItem.getGuid(), skuGuid);
                            data.skuByPatternGuid.put(templateItem.getGuid(), skuGuid);
                            // For eye-contact SKUs, the keys and pattern links are recorded, but
                            // no IdSystem component is added here.
                            if (!skuRecord.type.equals(SkuBeautyMode.FeatureType.EYE_CONTACT.toString()))
                                data.componentSet.add(new IdSystem(templateItem));
                        }
                    } finally
                    {
                        hasTemplate = true;
                    }
                }
            }

            // Raw pattern guids on the item follow the same query-then-register steps as the
            // real-3D path, without passing a pattern to the component.
            if (earringFeatureTypes.contains(skuRecord.type))
            {
                for (String patternGuid : (Iterable<String>) MoreCollections.nullToEmpty(item.info.pattern))
                {
                    Preconditions.checkArgument(!TextUtils.isEmpty(patternGuid), "patternGuid is empty. productGuid="
                            + skuGuid + ", skuGuid=" + item.itemGUID);

                    try
                    {
                        if (!FunStickerFiles.queryPatterns(Collections.singletonList(patternGuid), skuGuid, -84242).isEmpty())
                        {
                            data.skuByPatternGuid.put(patternGuid, skuGuid);
                            if (!data.addedPatternGuids.contains(patternGuid))
                            {
                                data.componentSet.add(new IdSystemContentZip(patternGuid, skuRecord));
                                data.addedPatternGuids.add(patternGuid);
                            }
                        }
                    } finally
                    {
                        hasTemplate = true;
                    }
                }
            }
        } catch (Throwable e)
        {
            // a broken pattern is logged and the result collected so far is returned
            Log.e("SkuDataForProtocol", "[collectData] parse pattern failed. skuId=" + skuGuid, e);
        }

        return hasTemplate;
    }

    /**
     * Maps the pattern's file keys to IdcFileInfo entries resolved under the SKU's content-ZIP
     * download folder.
     */
    private static Map getPatternFileMap(SkuRecord skuRecord, TemplatePattern pt)
    {
        return IdcFileInfo.mapPatternFiles(pt, DownloadPathResolver.resolve(skuRecord.getDownloadInfo(), DownloadPathResolver.SkuFolderType.CONTENT_ZIP));
    }

    /**
     * Builds the template with a parser that reads the given pattern files and appends it to the
     * SKU's templates. Build errors are rethrown through Unchecked.of.
     */
    private static void addPatternTemplate(SkuDataForProtocol data, SkuRecord skuRecord, TemplatePattern pattern, Map patternFiles)
    {
        final TemplateUtils.TemplateBuilder builder;
        try
        {
            builder = pattern.toTemplateBuilderWithParser(null, YMKPrimitiveData.SourceType.SKU, skuRecord.type, TemplateUtils.MAKEUP_VERSION, new IdSystemParser(patternFiles));
        } catch (Throwable error)
        {
            throw Unchecked.of(error);
        }

        // Locking is needed because this also runs as IdSystemFiles' completion action, outside
        // collectData's lock.
        synchronized (data.lock)
        {
            data.templatesBySku.put(skuRecord.skuGUID, new TemplateUtils.TemplateResult(builder));
        }
    }

    /**
     * Reads the eye-contact pattern section of makeup_template.xml for each pattern's thumbnail
     * and mask file names, copies the files named by the SKU record into their local paths, and
     * adds one template per pattern.
     */
    public static void loadEyeContactTemplates(SkuRecord skuRecord, SkuDataForProtocol skuDataForProtocol, File unzippedDirectory)
    {
        Map<String, String> thumbnails = new HashMap<>();
        Map<String, Map<String, String>> ptMaskFiles = new HashMap<>();

        File templateXml = new File(unzippedDirectory, "makeup_template.xml");
        FileInputStream fis = null;

        try
        {
            fis = new FileInputStream(templateXml);
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(fis);
            doc.getDocumentElement().normalize();

            Element makeup = (Element) doc.getElementsByTagName("makeup").item(0);
            Element eyeContact = (Element) makeup.getElementsByTagName("eye_contact").item(0);
            Element patterns = (Element) eyeContact.getElementsByTagName("patterns").item(0);
            NodeList patternList = patterns.getElementsByTagName("pattern");

            for (int i = 0; i < patternList.getLength(); i++)
            {
                Element pattern = (Element) patternList.item(i);
                String patternGuid = pattern.getAttribute("guid");
                thumbnails.put(patternGuid, pattern.getAttribute("thumbnail"));

                // Unlike the eyewear layout, masks here sit under pattern_mask, and only src and
                // imagesrc are read.
                Element maskCube = (Element) pattern.getElementsByTagName("pattern_mask").item(0);
                Element maskElement = (Element) maskCube.getElementsByTagName("mask").item(0);

                Map<String, String> files = new HashMap<>();
                putAttribute(maskElement, files, "src");
                putAttribute(maskElement, files, "imagesrc");

                ptMaskFiles.put(patternGuid, files);
            }
            // The finally block closes the stream again without throwing, which covers the paths
            // where parsing failed before this line.
            fis.close();
        } catch (Throwable ex)
        {
            throw Unchecked.of(ex);
        } finally
        {
            IO.closeNoThrow(fis);
        }

        for (SkuRecord.ItemRecord item : skuRecord.items)
        {
            for (TemplatePattern pt : MoreCollections.nullToEmpty(item.info.itemContent.patterns))
            {
                String patternGuid = pt.attr_guid;
                Map<String, IdcFileInfo> patternFiles = getPatternFileMap(skuRecord, pt);
                // The thumbnail is copied only when the record's pattern names one, and the source
                // name is the XML pattern's thumbnail attribute.
                copyTemplateFile(unzippedDirectory, patternGuid, pt.attr_thumbnail, thumbnails.get(patternGuid), patternFiles);

                Map<String, String> files = Objects.requireNonNull(ptMaskFiles.get(patternGuid));
                TemplatePattern.Mask mask = pt.pattern_mask.get(0).mask.get(0);
                copyTemplateFile(unzippedDirectory, patternGuid, mask.attr_src, files.get("src"), patternFiles);
                copyTemplateFile(unzippedDirectory, patternGuid, mask.attr_imagesrc, files.get("imagesrc"), patternFiles);

                addPatternTemplate(skuDataForProtocol, skuRecord, pt, patternFiles);
            }
        }
    }

    /**
     * Returns null for a guid that was never collected or was dropped by removeComponentSkus.
     */
    final SkuRecord getSku(String skuGuid)
    {
        synchronized (lock)
        {
            return (SkuRecord) skuById.get(skuGuid);
        }
    }

    /**
     * Lists the SKUs with no outstanding component keys, such as background SKUs whose images are
     * already stored or claimed by another SKU. They are not added to readySkuGuids, so
     * onComponentReady can never report them.
     */
    final List getSkusWithoutComponents()
    {
        synchronized (lock)
        {
            List skusWithoutComponents = new ArrayList<>();
            Map componentKeyMultimap = componentKeysBySku.asMap();
            for (Object o : skuById.keySet())
            {
                String skuId = (String) o;
                Collection componentKeys = (Collection) componentKeyMultimap.get(skuId);

                // if there's no components, then the product is ready
                if (MoreCollections.isEmpty(componentKeys))
                {
                    skusWithoutComponents.add(skuId);
                    Log.d("SkuDataForProtocol", "SKU contains no DownloadComponent. skuGuid=" + skuId);
                }
            }
            return skusWithoutComponents;
        }
    }

    /** Returns all the ready skus. */
    final List onComponentReady(DownloadComponent component)
    {
        synchronized (lock)
        {
            String componentKey = component.getKey();

            // remove the corresponding sku for the component
            List<String> readySkus = new ArrayList<>();
            // removeAll drops the key from the reverse index, so a second report of the same
            // component finds no SKUs and returns an empty list.
            for (String skuId : (List<String>) ImmutableSet.copyOf(MoreCollections.nullToEmpty(skusByComponentKey.removeAll(componentKey))).asList())
            {
                if (readySkuGuids.contains(skuId))
                {
                    // the product is got through another component and is sent back already
                } else
                {
                    Set componentKeys = componentKeysBySku.get(skuId);
                    // get returns a live view, so removing the key here updates componentKeysBySku
                    // directly.
                    componentKeys.remove(componentKey);
                    if (componentKeys.isEmpty())
                    {
                        readySkuGuids.add(skuId);
                        readySkus.add(skuId);
                    }
                }
            }

            return readySkus;
        }
    }

    /** Returns the skus to be removed. */
    final List removeComponentSkus(DownloadComponent component)
    {
        synchronized (lock)
        {
            List<String> skuIds = ImmutableSet.copyOf(
                    MoreCollections.nullToEmpty(skusByComponentKey.removeAll(component.getKey()))).asList();

            for (String skuId : skuIds)
            {
                componentKeysBySku.removeAll(skuId);
                templatesBySku.removeAll(skuId);
                skuById.remove(skuId);
            }

            return skuIds;
        }
    }

    /**
     * Holds lock for the whole transaction, so download callbacks cannot change the collected maps
     * or add templates while the inserts run.
     */
    final void insertAllToDb()
    {
        PerformanceCounter.Tracer tracer = insertToDbTotalCounter.startTracing();
        synchronized (lock)
        {
            PerformanceCounter.Tracer transactionTracer = insertToDbStep7Counter.startTracing();
            DBUtility.runInTransaction(YMKDatabase.getWritableDatabase(), () -> insertAllToDbInTransaction(this));
            transactionTracer.close();
        }
        tracer.close();
    }

    /**
     * T is inferred as RuntimeException at each call site, and the unchecked cast is erased at run
     * time, so any Throwable, including a checked IOException, is thrown unwrapped. The return
     * type lets callers write "throw rethrowUnchecked(t)", so the compiler treats the branch as
     * ended.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T
    {
        //noinspection unchecked
        throw (T) t;
    }
}
