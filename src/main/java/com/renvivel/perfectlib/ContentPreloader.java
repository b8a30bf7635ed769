/*
 * Copies bundled makeup content into the download folders and the database, so it is available
 * without a network fetch. The content comes from a debug folder when one exists on the device,
 * and from the app assets otherwise. preload runs the stages in preloadAll one after another:
 * built-in ID system components, fun stickers, SKUs, SKU sets, looks, then per-feature product
 * mappings. The stages share two things. loadedIds is a concurrent set of GUIDs that are already
 * present or were just loaded, and the SKU and look checks read it later. issues records each
 * failed item under its id instead of stopping the run.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.PfCommons;
import com.renvivel.common.android.Apk;
import com.renvivel.common.downloader.UnzipHelper;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.io.IO;
import com.renvivel.common.network.DownloadKey;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.exceptions.ContentIssueException;
import com.renvivel.perfectlib.exceptions.FunStickerNotSupportedException;
import com.renvivel.perfectlib.exceptions.LookNotSupportedException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.makeupcam.camera.FunStickerTemplate;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.database.ymk.makeupitem.ReferenceElementInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.TextureInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.MakeupItemResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.FunStickerFiles;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.SdkResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuMetadataParser;
import com.renvivel.perfectlib.ph.kernelctrl.sku.ContentZipTask;
import com.renvivel.perfectlib.ph.kernelctrl.sku.DownloadPathResolver;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.PatternItem;
import com.renvivel.perfectlib.ph.template.SkuTemplateUtils;
import com.renvivel.perfectlib.ph.template.TemplateParser;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKDownloadLookEvent;
import com.renvivel.perfectlib.ymk.kernelctrl.BaseConfigHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.functions.Functions;

import org.json.JSONException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each subscription to preload runs every stage again against the same loadedIds and issues. The
 * content root and paths are fixed once, in the constructor.
 */
@Keep
final class ContentPreloader {
   /**
    * Chooses the content root. The debug folder BaseConfigHelper.DEBUG_ROOT_FOLDER + "preload/"
    * wins whenever it is a directory. Otherwise path must point into the assets, or an
    * UnsupportedOperationException is thrown. Every content path is that root plus a fixed
    * subfolder. For example, with quality SD, funStickerPath becomes the prefixed root followed by
    * "FunSticker/SD/".
    */
   @Keep
   ContentPreloader(Path path, PerfectLib.InitialCallbackWrapper issues, Configuration.ImageSource imageSource, Configuration.FunStickerQuality quality) {
      String root = BaseConfigHelper.DEBUG_ROOT_FOLDER + "preload/";
      File debugFolder = new File(root);
      String qualityFolder;
      // Any quality other than SD, including null, selects the HD folder.
      if (quality == Configuration.FunStickerQuality.SD) {
         qualityFolder = "SD";
      } else {
         qualityFolder = "HD";
      }

      if (debugFolder.isDirectory()) {
         Log.d("ContentPreloader", "preload test folder exist! use this folder to preload content");
         this.useDebugFolder = true;
         this.builtInPath = root + "Built-in";
         this.funStickerPath = root + "FunSticker/" + qualityFolder + "/";
         this.skuPath = root + "SKU/";
         this.skuSetPath = root + "SKU_SET/";
         this.lookPath = root + "LOOK/";
         this.mappingPath = root + "MAPPING/";
         root = root + "TUTORIAL/";
      } else {
         // This check runs only when no debug folder exists. While the debug folder is present,
         // path is ignored entirely.
         if (!path.isAssets) {
            throw new UnsupportedOperationException("External path isn't supported.");
         }

         Log.d("ContentPreloader", "use assets folder to preload content");
         this.useDebugFolder = false;
         root = IO.makeDirPrefix(path.path);
         this.builtInPath = root + "Built-in";
         this.funStickerPath = root + "FunSticker/" + qualityFolder + "/";
         this.skuPath = root + "SKU/";
         this.skuSetPath = root + "SKU_SET/";
         this.lookPath = root + "LOOK/";
         this.mappingPath = root + "MAPPING/";
         root = root + "TUTORIAL/";
      }

      // In both branches root already holds the TUTORIAL folder by this point.
      this.tutorialPath = root;
      this.issues = issues;
      this.imageSource = imageSource;
   }

   /**
    * Unpacks the zip into the ID system data folder under guid, parses makeup_template.xml from
    * there as DOWNLOAD content, and saves the template and its ID system record inside
    * runInTransaction. The guid joins loadedIds only after those steps return, so any exception
    * before that point propagates and leaves the id unmarked. preloadBuiltInComponent and
    * reloadComponent both use this method and differ only in where the zip lives.
    */
   private String preloadIdSystemComponent(String guid, String zipPath) {
      Log.d("ContentPreloader", "[preloadIdSystemContent] copy component id=" + guid);
      File folder = new File(DownloadFolderHelper.getIdSystemDataPath(), guid);
      this.copyAssetTo(zipPath, folder);
      Log.d("ContentPreloader", "[preloadIdSystemContent] unzip from " + zipPath);
      Log.d("ContentPreloader", "[preloadIdSystemContent] to " + folder);
      Log.d("ContentPreloader", "[preloadIdSystemContent] parse and insert component id=" + guid);
      TemplateUtils.TemplateResult result = TemplateUtils.parseTemplate(IO.makeDirPrefix(folder.getAbsolutePath()), "makeup_template.xml", YMKPrimitiveData.SourceType.DOWNLOAD);
      DBUtility.runInTransaction(YMKDatabase.getWritableDatabase(), () -> insertTemplate(result, guid));
      this.loadedIds.add(guid);
      return guid;
   }

   /**
    * Streams one asset into destinationPath, and try-with-resources closes both streams. Any
    * failure, including a missing asset, is logged and rethrown through Unchecked.of.
    */
   private static void copyAssetFile(String assetPath, String destinationPath) {
      try (InputStream input = Apk.openAsset(PfCommons.getApplicationContext(), assetPath);
           FileOutputStream output = new FileOutputStream(destinationPath)) {
         ByteStreams.copy(input, output);
      } catch (Throwable t) {
         Log.e("ContentPreloader", "Copy asset files failed, file=" + assetPath, t);
         throw Unchecked.of(t);
      }
   }

   /**
    * Unpacks the zip at zipPath into folder. In debug mode zipPath is a file path; otherwise it is
    * an asset path opened as a stream. An IOException from opening the asset is rethrown through
    * Unchecked.of.
    */
   private void copyAssetTo(String zipPath, File folder) {
      if (this.useDebugFolder) {
         UnzipHelper.unzip(new File(zipPath), folder);
      } else {
         try {
            UnzipHelper.unzip(Apk.openAsset(PfCommons.getApplicationContext(), zipPath), folder);
         } catch (IOException e) {
            throw Unchecked.of(e);
         }
      }
   }

   /**
    * Copies sourceFolder/fileName to destinationPath, creating the destination's parent folders
    * first. An empty or null fileName makes this a no-op, which is how an absent zip URL in the
    * metadata is skipped. Callers then find nothing at destinationPath: unzipSkuContent throws and
    * getRoomFolder returns null. checkNotNull fails only when destinationPath has no parent.
    */
   private void copyFileToFolder(String sourceFolder, String fileName, String destinationPath) throws FileNotFoundException {
      if (!TextUtils.isEmpty(fileName)) {
         Preconditions.checkNotNull(new File(destinationPath).getParentFile()).mkdirs();
         if (this.useDebugFolder) {
            FileUtils.copy(new File(sourceFolder, fileName), new File(destinationPath));
         } else {
            copyAssetFile(IO.makeDirPrefix(sourceFolder) + fileName, destinationPath);
         }
      }

   }

   /**
    * Copies the SKU's content zip from SKU/<guid>/ to the CONTENT_ZIP path given by
    * DownloadPathResolver, unzips it with ContentUnzipTask, and returns the unpacked folder. With
    * allowMissing set, a FileNotFoundException from the copy yields null; without it, the
    * exception propagates. An empty content_zip copies nothing, so the existence check throws
    * IllegalStateException. unzipAll is passed straight to the task.
    */
   private File unzipSkuContent(SkuRecord sku, boolean unzipAll, boolean allowMissing) throws FileNotFoundException {
      String skuFolder = IO.makeDirPrefix(this.skuPath) + IO.makeDirPrefix(sku.skuGUID);
      String fileName = getFileNameFromUrl(sku.content_zip);
      String destinationFilePath = DownloadFolderHelper.getDestinationFilePath(DownloadPathResolver.getFilePath(sku, DownloadPathResolver.SkuFolderType.CONTENT_ZIP));

      try {
         this.copyFileToFolder(skuFolder, fileName, destinationFilePath);
      } catch (FileNotFoundException e) {
         if (!allowMissing) {
            throw e;
         } else {
            Log.e("ContentPreloader", "content zip is not in asset folder. SKU guid=" + sku.skuGUID);
            return null;
         }
      }

      if (!(new File(destinationFilePath)).exists()) {
         throw new IllegalStateException("No content ZIP. SKU guid=" + sku.skuGUID);
      } else {
         ContentZipTask.Task task = new ContentZipTask.ContentUnzipTask(sku, unzipAll);
         // A task that is not ready fails here with IllegalStateException, before any unzip
         // starts.
         Preconditions.checkState(task.isReady());
         task.unzip(true);
         File folder = new File(task.getFolderPath());
         // After unzip(true), the existence of the target folder is the only success signal
         // checked.
         if (folder.exists()) {
            return folder;
         } else {
            throw new IllegalStateException("Content ZIP file unzip failed. SKU guid=" + sku.skuGUID);
         }
      }
   }

   /**
    * Unpacks the whole content zip and lets SkuDataForProtocol load eye contact templates from it.
    * It then adds every item's pattern attr_guid to loadedIds, so the component check in
    * preloadSkuByProtocol finds them. The unpacked folder is deleted at the end, so whatever the
    * templates need from it must be read inside loadEyeContactTemplates.
    */
   private void preloadEyeContactSku(SkuRecord sku, SkuDataForProtocol protocol) throws FileNotFoundException {
      File folder = this.unzipSkuContent(sku, true, false);
      SkuDataForProtocol.loadEyeContactTemplates(sku, protocol, folder);
      Iterator<SkuRecord.ItemRecord> items = sku.items.iterator();

      while(items.hasNext()) {
         for (TemplatePattern pattern : MoreCollections.nullToEmpty(items.next().info.itemContent.patterns)) {
            this.loadedIds.add(pattern.attr_guid);
         }
      }

      FileUtils.deleteRecursive(folder);
   }

   /**
    * Checks each reference element id against the keys of the look map built by readLookMetadata.
    * It logs every missing id rather than stopping at the first, and returns false if any is
    * absent. An empty element list counts as intact.
    */
   private static boolean isReferenceElementIdIntact(Iterable<LookMetadata.ReferenceElement> elements, Map<String, LookMetadata> looks) {
      boolean intact = true;

      for (LookMetadata.ReferenceElement element : elements) {
         if (!looks.containsKey(element.id)) {
            Log.e("ContentPreloader", "[isReferenceElementIdIntegrity] lack of element id=" + element.id);
            intact = false;
         }
      }

      return intact;
   }

   /**
    * Retries a missing pattern component by loading the SKU's content zip, found at skuPath plus
    * sku.content_zip as given, as an ID system component registered under guid. guid joins
    * loadedIds only if preloadIdSystemComponent returns normally. An exception from it leaves
    * preloadSkuByProtocol and reaches onSkuFailed.
    */
   private void reloadComponent(String guid, String contentZip) {
      Log.d("ContentPreloader", "reloading ");
      this.preloadIdSystemComponent(guid, IO.makeDirPrefix(this.skuPath) + contentZip);
   }

   /**
    * Only the nail branch of preloadSkuByProtocol calls this. It unpacks with unzipAll false and
    * tolerates a missing zip; in that case nothing is parsed and the SKU goes straight to the
    * component check. The parsed templates replace those held in protocol, and each pattern GUID
    * joins loadedIds.
    */
   private void preloadTemplateSku(SkuRecord sku, SkuDataForProtocol protocol) throws FileNotFoundException {
      boolean hasPattern = false;
      File folder = this.unzipSkuContent(sku, false, true);
      if (folder != null) {
         // Parsed with the SKU source type, while ID system components use DOWNLOAD.
         TemplateUtils.TemplateResult result = TemplateUtils.parseTemplate(IO.makeDirPrefix(folder.getAbsolutePath()), "makeup_template.xml", YMKPrimitiveData.SourceType.SKU);
         SkuDataForProtocol.replaceTemplates(sku, protocol, result);

         for (PatternItem item : result.getPatterns()) {
            this.loadedIds.add(item.getGuid());
            hasPattern = true;
         }

         // Nothing from the unzipped folder is used, so it can go.
         if (!hasPattern) {
            FileUtils.deleteRecursive(folder);
         }
      }

   }

   /**
    * Accepts a look only when 1.0 <= version <= currentVersion, compared with Float.compare. For
    * example, version 3.0 against currentVersion 15.0 is stored, while 0.5 or 16.0 goes to issues
    * as a LookNotSupportedException. A null version would fail on unboxing, which is why
    * readLookMetadata filters null out first. A later look with the same id replaces the earlier
    * one in the map.
    */
   final void putValidLook(Map<String, LookMetadata> looks, LookMetadata look, Float version, Float currentVersion) {
      String id = look.getId();
      if (Float.compare(version, 1.0F) >= 0 && Float.compare(currentVersion, version) >= 0) {
         looks.put(id, look);
      } else {
         String message = id + " makeupVer is " + version + ", it's out of version, current is " + currentVersion;
         Log.e("ContentPreloader", "[putValidMetadata] " + message);
         this.issues.put(id, new LookNotSupportedException(message));
      }
   }

   /**
    * Returns true only if every id is in loadedIds, and logs each missing one. An empty iterable
    * counts as intact, so a SKU with no IDC components always passes.
    */
   final boolean isDownloadComponentsIntact(Iterable<String> ids) {
      Log.d("ContentPreloader", "[isDownloadComponentsIntact] check component available");
      boolean intact = true;

      for (String id : ids) {
         if (!this.loadedIds.contains(id)) {
            Log.e("ContentPreloader", "[isDownloadComponentsIntact] lack of component id=" + id);
            intact = false;
         }
      }

      return intact;
   }

   /**
    * Works only for ImageSource.FILE. It copies the SKU's room image zip to its IMAGE_ZIP download
    * path, unzips it with RoomImageUnzipTask, and returns the unpacked folder path. It returns
    * null for other image sources, when the SKU has no room zip (nothing is copied, so the
    * existence check fails), and on any failure. Failures are logged at debug level and never
    * thrown.
    */
   final String getRoomFolder(SkuRecord sku) {
      if (this.imageSource == Configuration.ImageSource.FILE) {
         try {
            String skuFolder = IO.makeDirPrefix(this.skuPath) + IO.makeDirPrefix(sku.skuGUID);
            String fileName = getFileNameFromUrl(sku.sku_images_room_zip);
            String destinationFilePath = DownloadFolderHelper.getDestinationFilePath(DownloadPathResolver.getFilePath(sku, DownloadPathResolver.SkuFolderType.IMAGE_ZIP));
            this.copyFileToFolder(skuFolder, fileName, destinationFilePath);
            if ((new File(destinationFilePath)).exists()) {
               ContentZipTask.Task task = new ContentZipTask.RoomImageUnzipTask(sku, true);
               Preconditions.checkState(task.isReady());
               task.unzip(true);
               return task.getFolderPath();
            }
         } catch (Throwable t) {
            Log.d("ContentPreloader", "[getRoomFolder] failed. id=" + sku.skuGUID);
            return null;
         }
      }

      return null;
   }

   /**
    * Returns the text after the last slash. With no slash, lastIndexOf gives -1 and the whole
    * string comes back: "a/b/c.zip" gives "c.zip", and "c.zip" stays "c.zip". Null or empty input
    * yields an empty string, which copyFileToFolder treats as nothing to copy.
    */
   static String getFileNameFromUrl(String url) {
      return TextUtils.isEmpty(url) ? "" : url.substring(url.lastIndexOf("/") + 1);
   }

   static void logFunStickerDone() {
      Log.d("ContentPreloader", "[preloadFunStickerContent] done");
   }

   static void logLookComplete() {
      Log.d("ContentPreloader", "[preloadLook] complete");
   }

   static void logSkuComplete() {
      Log.d("ContentPreloader", "[preloadSku] complete");
   }

   /**
    * Opens filePath as a plain file in debug mode or as an asset otherwise. FileNotFoundException
    * stays checked in both cases, so the stage error handlers can log it as text without a stack
    * trace; other IOExceptions go through Unchecked.of. The opened stream is passed to
    * FileUtils.readText.
    */
   final String readFileText(String filePath) throws FileNotFoundException {
      InputStream stream;
      if (this.useDebugFolder) {
         stream = new FileInputStream(filePath);
      } else {
         try {
            stream = Apk.openAsset(PfCommons.getApplicationContext(), filePath);
         } catch (FileNotFoundException e) {
            throw e;
         } catch (IOException e) {
            throw Unchecked.of(e);
         }
      }

      return FileUtils.readText(stream);
   }

   /**
    * The reader is opened only here, through readerCallable, and try-with-resources closes it once
    * Gson has parsed it as SdkResponse. The result pairs the feature type with the response's SKU
    * list. Gson returns null for an empty document, so getSkus would then throw, and
    * preloadMapping turns that into an empty result.
    */
   static Pair<String, List<SdkResponse.Sku>> parseMapping(Callable<Reader> readerCallable, String featureType) throws Exception {
      SdkResponse response;
      try (Reader reader = readerCallable.call()) {
         response = GsonBaseResponse.GSON.fromJson(reader, SdkResponse.class);
      }
      Log.d("ContentPreloader", "Feature type \"" + featureType + "\" mapping file preloaded.");
      return Pair.create(featureType, response.getSkus());
   }

   /**
    * Runs only after the look's copy, download and insert have succeeded. It deletes the copied
    * zip file and then notifies LookHandler.
    */
   static LookMetadata finishLookPreload(LookMetadata look, File file) {
      FileUtils.deleteRecursive(file);
      LookHandler.onPreloaded(look);
      return look;
   }

   /**
    * A SKU that fails a content check gets an issue and is returned without insertAllToDb, so the
    * stream carries on. Only exceptions reach onSkuFailed, for example from unzipping or
    * reloading. The pattern checks rely on loadedIds being filled by the earlier ID system and fun
    * sticker stages.
    */
   SkuRecord preloadSkuByProtocol(SkuRecord sku) throws FileNotFoundException {
      Log.d("ContentPreloader", "[preloadSkuByProtocolMethod] sku id=" + sku.skuGUID);
      // The room images are needed only while protocol is built, so the unpacked folder is removed
      // right after fromSkusWithExtra.
      String roomFolder = this.getRoomFolder(sku);
      // Extra-info images are resolved against the SKU folder root, not the per-SKU subfolder that
      // content zips use.
      SkuDataForProtocol.ExtraInfoImageProcessor processor = this::copySkuFile;
      SkuDataForProtocol protocol = SkuDataForProtocol.fromSkusWithExtra(Collections.singleton(sku), this.imageSource, roomFolder, processor);
      if (roomFolder != null) {
         FileUtils.deleteRecursive(new File(roomFolder));
      }

      // Eyewear branch. An empty or unknown subType returns the SKU with no issue and no
      // insertAllToDb. Cube eyewear loads its templates from the whole content zip. 3D eyewear
      // requires every pattern GUID to be non-empty and already in loadedIds, with no reload
      // attempt.
      if (SkuTemplateUtils.getFeatureType(sku.type) == SkuBeautyMode.FeatureType.EYE_WEAR) {
         if (TextUtils.isEmpty(sku.subType)) {
            Log.e("ContentPreloader", "Skip empty sub type for eyewear SKU.");
            return sku;
         }
         if (ItemSubType.EYEWEAR_CUBE.getKey().equals(sku.subType)) {
            File folder = this.unzipSkuContent(sku, true, false);
            SkuDataForProtocol.loadEyewearTemplates(sku, protocol, folder);
            FileUtils.deleteRecursive(folder);
         } else {
            if (!ItemSubType.EYEWEAR_3D.getKey().equals(sku.subType)) {
               Log.e("ContentPreloader", "Skip unknown sub type '" + sku.subType + "' for eyewear SKU.");
               return sku;
            }
            // One empty GUID or missing pattern records a single issue and abandons the whole SKU,
            // so none of it reaches the database.
            for (SkuRecord.ItemRecord item : sku.items) {
               for (TemplatePattern pattern : item.info.itemContent.patterns) {
                  if (TextUtils.isEmpty(pattern.attr_patternGuid)) {
                     String message = "No pattern GUID can be found in SKU '" + item.itemGUID + "'";
                     Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                     this.issues.put(sku.skuGUID, new ContentIssueException(message));
                     return sku;
                  }
                  if (!this.loadedIds.contains(pattern.attr_patternGuid)) {
                     String message = "preload sku failed, lack of pattern=" + pattern.attr_patternGuid + ", id=" + sku.skuGUID;
                     Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                     this.issues.put(sku.skuGUID, new ContentIssueException(message));
                     return sku;
                  }
               }
            }
         }
         // Reached for cube eyewear, and for 3D eyewear once every pattern was found.
         protocol.insertAllToDb();
         return sku;
      }

      // Ring, bracelet, watch and necklace SKUs check their patterns like 3D eyewear, but a
      // missing pattern gets one retry through reloadComponent. For example, a pattern P absent
      // from loadedIds is reloaded from skuPath plus content_zip. If P is present afterwards, the
      // loop moves to the next pattern; otherwise the SKU gets an issue and is returned.
      if (ImmutableList.of(SkuBeautyMode.FeatureType.RING, SkuBeautyMode.FeatureType.BRACELET,
            SkuBeautyMode.FeatureType.WATCH, SkuBeautyMode.FeatureType.NECKLACE)
            .contains(SkuTemplateUtils.getFeatureType(sku.type))) {
         for (SkuRecord.ItemRecord item : sku.items) {
            for (TemplatePattern pattern : item.info.itemContent.patterns) {
               if (TextUtils.isEmpty(pattern.attr_patternGuid)) {
                  String message = "No pattern GUID can be found in SKU '" + item.itemGUID + "'";
                  Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                  this.issues.put(sku.skuGUID, new ContentIssueException(message));
                  return sku;
               }
               if (!this.loadedIds.contains(pattern.attr_patternGuid)) {
                  String message = "preload sku failed, lack of pattern=" + pattern.attr_patternGuid + ", id=" + sku.skuGUID;
                  Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                  File contentZip = new File(IO.makeDirPrefix(this.skuPath) + sku.content_zip);
                  new File("");
                  Log.d("ContentPreloader", "try to reload " + contentZip.getAbsolutePath());
                  this.reloadComponent(pattern.attr_patternGuid, sku.content_zip);
                  if (this.loadedIds.contains(pattern.attr_patternGuid)) {
                     Log.d("ContentPreloader", "Content zip of " + pattern.attr_patternGuid + "reloaded.");
                     continue;
                  }
                  this.issues.put(sku.skuGUID, new ContentIssueException(message));
                  return sku;
               }
            }
         }
         protocol.insertAllToDb();
         return sku;
      }

      // Earrings read their pattern GUIDs from item.info.pattern instead of itemContent.patterns,
      // and otherwise follow the same reload-once rule.
      if (SkuTemplateUtils.getFeatureType(sku.type) == SkuBeautyMode.FeatureType.EARRINGS) {
         for (SkuRecord.ItemRecord item : sku.items) {
            for (String patternGuid : item.info.pattern) {
               if (TextUtils.isEmpty(patternGuid)) {
                  String message = "No pattern GUID can be found in SKU '" + item.itemGUID + "'";
                  Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                  this.issues.put(sku.skuGUID, new ContentIssueException(message));
                  return sku;
               }
               if (!this.loadedIds.contains(patternGuid)) {
                  String message = "preload sku failed, lack of pattern=" + patternGuid + ", id=" + sku.skuGUID;
                  Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                  Log.d("ContentPreloader",
                        "try to reload " + new File(IO.makeDirPrefix(this.skuPath) + sku.content_zip).getAbsolutePath());
                  this.reloadComponent(patternGuid, sku.content_zip);
                  if (this.loadedIds.contains(patternGuid)) {
                     Log.d("ContentPreloader", "Content zip of " + patternGuid + " reloaded.");
                     continue;
                  }
                  this.issues.put(sku.skuGUID, new ContentIssueException(message));
                  return sku;
               }
            }
         }
         protocol.insertAllToDb();
         return sku;
      }

      // All other types take the generic path. Nail and eye contact SKUs first unpack their
      // content and add their pattern ids, and then every such SKU is checked against its
      // components.
      if (SkuTemplateUtils.getFeatureType(sku.type) == SkuBeautyMode.FeatureType.NAIL) {
         this.preloadTemplateSku(sku, protocol);
      } else if (SkuTemplateUtils.getFeatureType(sku.type) == SkuBeautyMode.FeatureType.EYE_CONTACT) {
         this.preloadEyeContactSku(sku, protocol);
      }

      // Only components of type IDC or IDC_FILES are checked. Their keys must all be in loadedIds,
      // filled by the earlier stages or by the nail and eye contact steps just above.
      if (this.isDownloadComponentsIntact(FluentIterable.from((Set<SkuDataForProtocol.DownloadComponent>) protocol.components)
            .filter(component -> component.getType() == SkuDataForProtocol.DownloadType.IDC
                  || component.getType() == SkuDataForProtocol.DownloadType.IDC_FILES)
            .transform(SkuDataForProtocol.DownloadComponent::getKey).toList())) {
         protocol.insertAllToDb();
      } else {
         String message = "preload sku failed, lack of download component, id=" + sku.skuGUID;
         Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
         this.issues.put(sku.skuGUID, new ContentIssueException(message));
      }
      return sku;
   }

   /**
    * Emits at most one pair of feature type and SKU list, read from MAPPING/<featureType>.json. A
    * missing or unopenable file gives an empty observable, so that feature type is skipped. Parse
    * errors are logged by onMappingError and also become empty. The reader used for parsing is
    * opened only when the returned Single is subscribed.
    */
   ObservableSource<Pair<String, List<SdkResponse.Sku>>> preloadMapping(String featureType) {
      Callable<Reader> readerCallable;
      if (this.useDebugFolder) {
         File file = new File(this.mappingPath, featureType + ".json");
         if (!file.exists()) {
            Log.d("ContentPreloader", "Feature type \"" + featureType + "\" isn't existed.");
            return Observable.empty();
         }
         if (!file.isFile()) {
            Log.d("ContentPreloader", "Mapping file isn't a file. path=" + file);
            return Observable.empty();
         }
         // Only the reader creation is deferred; the exists and isFile checks run as soon as
         // preloadMapping is called.
         readerCallable = () -> openFileReader(file);
      } else {
         String assetPath = this.mappingPath + featureType + ".json";
         InputStream stream = null;
         // Only checks that the asset can be opened.
         try {
            stream = Apk.openAsset(PfCommons.getApplicationContext(), assetPath);
         } catch (Throwable t) {
            Log.d("ContentPreloader", "Mapping file isn't existed or isn't a file. path=" + assetPath);
            return Observable.empty();
         } finally {
            Closeables.closeQuietly(stream);
         }
         readerCallable = () -> openAssetReader(assetPath);
      }
      return Single.fromCallable(() -> parseMapping(readerCallable, featureType)).toObservable()
            .onErrorResumeNext((Throwable e) -> onMappingError(featureType, e));
   }

   /**
    * Splits the validated looks into two groups. Entries whose type is neither Look nor NailLook
    * count as reference elements, and readLookMetadata leaves only Earrings and EyeWear in that
    * group. Reference elements are queued only if the reference_element table has no row for the
    * id. Looks and nail looks are queued only if every reference element they name is in the same
    * map and their version is above LookHandler's stored one.
    */
   ObservableSource<LookMetadata> filterLooksToPreload(Map<String, LookMetadata> looks) {
      List<LookMetadata> referenceElements = new ArrayList<>();
      List<LookMetadata> lookList = new ArrayList<>();
      for (LookMetadata look : looks.values()) {
         if (!"Look".equalsIgnoreCase(look.getType()) && !"NailLook".equalsIgnoreCase(look.getType())) {
            // Every reference element is marked here, even one already in the database. loadedIds
            // is passed to each look download through setFunStickerIds, and onLookDownloadError
            // removes the id again if its download fails.
            this.loadedIds.add(look.getId());
            if (ReferenceElementInfoDao.getById(YMKDatabase.getReadableDatabase(), look.getId()) == null) {
               referenceElements.add(look);
               continue;
            }
            Log.d("ContentPreloader", "[preloadLook] pass already in database reference_element, id=" + look.getId());
         } else {
            if (!isReferenceElementIdIntact(look.getReferenceElements(), looks)) {
               String message = "preload failed, lack of reference_element, id=" + look.getId();
               Log.e("ContentPreloader", message);
               this.issues.put(look.getId(), new ContentIssueException(message));
               continue;
            }
            // A look whose version is not above the stored one is skipped. For example, stored 2.0
            // and bundled 2.0 is skipped, while bundled 3.0 clears the cached copy first and is
            // then queued.
            if (look.getVersion() > LookHandler.getVersion(look)) {
               CacheCleaner.deleteById(look.getId(), true);
               lookList.add(look);
               continue;
            }
            Log.d("ContentPreloader", "[preloadLook] pass already in database look, id=" + look.getId());
         }
      }
      Log.d("ContentPreloader",
            "[preloadLook] preload referenceElementList.size()=" + referenceElements.size() + ", lookList.size()=" + lookList.size());
      // Reference elements go first so that looks can refer to them.
      Collection<LookMetadata> toPreload = new ArrayList<>(referenceElements);
      toPreload.addAll(lookList);
      return Observable.fromIterable(toPreload);
   }

   /**
    * Logs the error and returns an empty source, so a bad mapping file drops only its own feature
    * type and the concatMap in preloadAll carries on.
    */
   static <T> ObservableSource<T> onMappingError(String featureType, Throwable e) {
      Log.e("ContentPreloader", "Preload mapping table failed. type=" + featureType, e);
      return Observable.empty();
   }

   /**
    * copyFunSticker runs on subscription. Any error, including an unsupported template version,
    * goes to onFunStickerFailed, which deletes the sticker folder and still emits the guid so the
    * stage's list completes.
    */
   SingleSource<String> preloadFunSticker(FunStickerMetadata.Template template) {
      String guid = template.guid;
      File folder = FunStickerFiles.getFolder(guid);
      return Single.fromCallable(() -> copyFunSticker(guid, template, folder))
            .onErrorResumeNext((Throwable e) -> onFunStickerFailed(folder, guid, e));
   }

   /**
    * Single.defer runs downloadLook only on subscription and turns a FileNotFoundException thrown
    * by its copy into an error signal. Errors from the copy, download or insert end in
    * onLookFailed, which records an issue and emits the look anyway.
    */
   SingleSource<LookMetadata> preloadLook(LookMetadata look) {
      return Single.defer(() -> downloadLook(look)).map(file -> finishLookPreload(look, file))
            .onErrorResumeNext((Throwable e) -> onLookFailed(look, e));
   }

   /**
    * Wraps the failure in a ContentIssueException under the look id and emits the look, so the
    * stage's toList completes instead of ending the stage.
    */
   SingleSource<LookMetadata> onLookFailed(LookMetadata look, Throwable e) {
      Log.e("ContentPreloader", "[preloadLook] failed, id=" + look.getId(), e);
      this.issues.put(look.getId(), new ContentIssueException(e));
      return Single.just(look);
   }

   /**
    * Same rule as for looks: the SKU's failure becomes an issue and the SKU is still emitted.
    */
   SingleSource<SkuRecord> onSkuFailed(SkuRecord sku, Throwable e) {
      Log.e("ContentPreloader", "[preloadSku] failed, id=" + sku.skuGUID, e);
      this.issues.put(sku.skuGUID, new ContentIssueException(e));
      return Single.just(sku);
   }

   /**
    * The partly unpacked folder is deleted first. A FunStickerNotSupportedException is stored as
    * the issue itself, so the recorded issue keeps that type; every other error is wrapped in
    * ContentIssueException.
    */
   SingleSource<String> onFunStickerFailed(File folder, String guid, Throwable e) {
      FileUtils.deleteRecursive(folder);
      Log.e("ContentPreloader", "preload fun sticker content failed, id=" + guid, e);
      if (e instanceof FunStickerNotSupportedException) {
         this.issues.put(guid, e);
      } else {
         this.issues.put(guid, new ContentIssueException(e));
      }
      return Single.fromCallable(() -> guid);
   }

   /**
    * Records the component failure under its guid and still emits the guid, so one broken built-in
    * folder does not end the ID system stage.
    */
   SingleSource<String> onIdSystemFailed(String guid, Throwable e) {
      Log.e("ContentPreloader", "preload ID system content failed, id=" + guid, e);
      this.issues.put(guid, new ContentIssueException(e));
      return Single.fromCallable(() -> guid);
   }

   /**
    * Handler for the whole look stage. A FileNotFoundException, for example a missing
    * LOOK_info.json or metadata.json, is logged as text only; anything else is logged with its
    * stack trace. Either way the stage completes, so the mapping stage still runs.
    */
   static CompletableSource onPreloadLookError(Throwable e) {
      if (e instanceof FileNotFoundException) {
         Log.e("ContentPreloader",
               "[preloadLook] error, please check json files format and void empty(null) item." + e);
      } else {
         Log.e("ContentPreloader", "[preloadLook] error, please check json files format and void empty(null) item", e);
      }
      return Completable.complete();
   }

   /**
    * Returns a buffered reader that the caller must close. If opening fails, the partial
    * FileReader is closed quietly and the error is rethrown through Unchecked.of.
    */
   static Reader openFileReader(File file) {
      FileReader reader = null;
      try {
         reader = new FileReader(file);
         return new BufferedReader(reader);
      } catch (Throwable t) {
         Closeables.closeQuietly(reader);
         throw Unchecked.of(t);
      }
   }

   /**
    * Same contract as openFileReader, for an asset. The InputStreamReader decodes with the default
    * charset.
    */
   static Reader openAssetReader(String assetPath) {
      InputStream stream = null;
      try {
         stream = Apk.openAsset(PfCommons.getApplicationContext(), assetPath);
         return new BufferedReader(new InputStreamReader(stream));
      } catch (Throwable t) {
         Closeables.closeQuietly(stream);
         throw Unchecked.of(t);
      }
   }

   /**
    * Unpacks FunSticker/<quality>/<guid>/<downloadURL> into the sticker's folder and loads the
    * template through TemplateParser to check its version. Only after that check does it record
    * guid in the ID system table and in loadedIds. An unsupported version throws
    * FunStickerNotSupportedException before any database write, and onFunStickerFailed then
    * removes the unpacked folder.
    */
   String copyFunSticker(String guid, FunStickerMetadata.Template template, File folder) {
      Log.d("ContentPreloader", "[preloadFunStickerContent] copy component id=" + guid);
      this.copyAssetTo(IO.makeDirPrefix(this.funStickerPath) + IO.makeDirPrefix(guid) + template.downloadURL, folder);
      Log.d("ContentPreloader", "[preloadFunStickerContent] validate version id=" + guid);
      FunStickerTemplate funStickerTemplate = TemplateParser.loadFunStickerTemplate(guid, false);
      if (!funStickerTemplate.isSupportedVersion()) {
         throw new FunStickerNotSupportedException("SDK supports version 5 but template \"" + guid + "\" is version "
               + funStickerTemplate.getVersion());
      }
      Log.d("ContentPreloader", "[preloadFunStickerContent] insert component id=" + guid);
      SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase();
      DBUtility.runInTransaction(writableDatabase, () -> insertIdSystemRecord(writableDatabase, guid));
      this.loadedIds.add(guid);
      return guid;
   }

   /**
    * Reads versions from LOOK_info.json and looks from metadata.json, and returns a map from look
    * id to look holding only those that pass the checks. A look missing from LOOK_info.json
    * becomes an issue. Type matching ignores case. NailLook is checked against a fixed ceiling of
    * 15.0, and Look, Earrings and EyeWear against TemplateUtils.MAKEUP_VERSION. Any other type is
    * dropped without an issue.
    */
   Map<String, LookMetadata> readLookMetadata() throws FileNotFoundException, JSONException {
      String versionFilePath = this.lookPath + "LOOK_info.json";
      Log.d("ContentPreloader", "[preloadLook] read versionFilePath=" + versionFilePath);
      String versionJson = this.readFileText(versionFilePath);
      LookVersions versions = GsonHelper.GSON.fromJson(versionJson, LookVersions.class);
      Log.d("ContentPreloader", "[preloadLook] check versions, size=" + versions.looks.size());
      String metadataFilePath = this.lookPath + "metadata.json";
      Log.d("ContentPreloader", "[preloadLook] read metadataFilePath=" + metadataFilePath);
      String metadataJson = this.readFileText(metadataFilePath);
      List<LookMetadata> looks = new MakeupItemResponse(metadataJson).getLooks();
      // Builds a map from id to makeupVer. If LOOK_info.json lists an id twice, the later entry
      // wins because HashMap.put overwrites.
      Map<String, Float> versionMap = Observable.fromIterable(versions.looks)
            .collect(HashMap<String, Float>::new, ContentPreloader::putLookVersion).blockingGet();
      HashMap<String, LookMetadata> validLooks = new HashMap<>();
      for (LookMetadata look : looks) {
         String id = look.getId();
         Float version = versionMap.get(look.getId());
         if (version == null) {
            String message = id + " is only defined in metadata.json, also has to be defined in LOOK_info.json!";
            Log.e("ContentPreloader", "[preloadLook] " + message);
            this.issues.put(id, new ContentIssueException(message));
            continue;
         }
         float currentVersion;
         if ("NailLook".equalsIgnoreCase(look.getType())) {
            currentVersion = 15.0F;
         } else {
            if (!"Look".equalsIgnoreCase(look.getType()) && !"Earrings".equalsIgnoreCase(look.getType())
                  && !"EyeWear".equalsIgnoreCase(look.getType())) {
               continue;
            }
            currentVersion = TemplateUtils.MAKEUP_VERSION;
         }
         this.putValidLook(validLooks, look, version, currentVersion);
      }
      return validLooks;
   }

   /**
    * Called inside runInTransaction by copyFunSticker.
    */
   static void insertIdSystemRecord(SQLiteDatabase database, String guid) {
      IdSystemInfoDao.save(database, new TemplateRecord(guid));
   }

   /**
    * Serves as the SkuDataForProtocol.ExtraInfoImageProcessor in preloadSkuByProtocol. It copies
    * fileName from the SKU folder root and turns IOException into an unchecked exception.
    */
   void copySkuFile(String fileName, String destinationPath) {
      try {
         this.copyFileToFolder(this.skuPath, fileName, destinationPath);
      } catch (IOException e) {
         throw Unchecked.of(e);
      }
   }

   /**
    * preloadIdSystemComponent runs this inside runInTransaction, around both the template save and
    * the ID system record.
    */
   static void insertTemplate(TemplateUtils.TemplateResult result, String guid) {
      TemplateUtils.saveTemplate(result);
      IdSystemInfoDao.save(YMKDatabase.getWritableDatabase(), new TemplateRecord(guid));
   }

   /**
    * startTime comes from System.nanoTime in preload, and dividing the difference by 1,000,000
    * gives milliseconds. For example, 2,500,000,000 ns logs as 2500 ms.
    */
   static void logTotalTime(Long startTime) {
      Log.d("ContentPreloader", "preload total time=" + (System.nanoTime() - startTime) / 1000000L + " ms");
   }

   /**
    * Collector for the version map in readLookMetadata; duplicate guids overwrite.
    */
   static void putLookVersion(HashMap<String, Float> versions, LookVersions.LookVersion version) {
      versions.put(version.guid, version.makeupVer);
   }

   static void logLookSuccess(List list) {
      Log.d("ContentPreloader", "[preloadLook] success, preloaded size=" + list.size());
   }

   /**
    * Copies the look zip from LOOK/<id>/ into the look's files folder. It then builds a
    * MakeupDownloader with forZipFile and setPreload(true), and on success updates the look's row
    * through MakeupDao and emits the file. The copy runs synchronously when this method is called.
    * If it throws, preloadLook's defer reports the exception as an error. On a pipeline error,
    * onLookDownloadError withdraws the id from loadedIds for non-Look types.
    */
   SingleSource<File> downloadLook(LookMetadata look) throws FileNotFoundException {
      Log.d("ContentPreloader", "[preloadLook] id=" + look.getId());
      String fileName = getFileNameFromUrl(look.getDownloadUrl());
      String filePath = DownloadFolderHelper.getFilesFolderPath(look) + "/" + fileName;
      this.copyFileToFolder(this.lookPath + look.getId() + "/", fileName, filePath);
      File file = new File(filePath);
      return MakeupDownloader.MakeupDownloadBuilder.forZipFile(look, file).setPreload(true)
            .setKey2(DownloadKey.Guid.make(look.getGuid()))
            .setMonitor2(DownloadStateMonitors.createDownloadLookMonitor(MCSDKDownloadLookEvent.Source.CAM, look.getId(), look.getName()))
            .setFunStickerIds(this.loadedIds).build4().toSingle().map(result -> insertLook(look, file))
            .doOnError(e -> onLookDownloadError(look));
   }

   /**
    * preloadSkuByProtocol runs on subscription. Content problems it finds are already recorded as
    * issues. Any exception it throws becomes an issue through onSkuFailed, so the SKU stage always
    * completes its list.
    */
   SingleSource<SkuRecord> preloadSku(SkuRecord sku) {
      Log.d("ContentPreloader", "[preloadSku] preload the new SKU, id=" + sku.skuGUID);
      return Single.fromCallable(() -> preloadSkuByProtocol(sku))
            .onErrorResumeNext((Throwable e) -> onSkuFailed(sku, e));
   }

   /**
    * Preloads one Built-in folder named guid. Failures go to onIdSystemFailed, and the guid is
    * still emitted.
    */
   SingleSource<String> preloadIdSystem(String guid) {
      return Single.fromCallable(() -> preloadBuiltInComponent(guid))
            .onErrorResumeNext((Throwable e) -> onIdSystemFailed(guid, e));
   }

   /**
    * Reads SKU_SET_info.json. At the first SKU set whose makeupVer lies outside 1.0 to 7.0, the
    * stage completes at once without inserting anything, so one out-of-range entry skips every
    * set. Otherwise every listed guid must appear among the SKU sets of metadata.json, or a
    * RuntimeException names the missing ones; extra sets in metadata.json are allowed. All sets
    * from metadata.json are then inserted through EffectTemplates.
    */
   CompletableSource preloadSkuSet() throws FileNotFoundException {
      String versionFilePath = this.skuSetPath + "SKU_SET_info.json";
      Log.d("ContentPreloader", "[preloadSkuSet] read versionFilePath=" + versionFilePath);
      String versionJson = this.readFileText(versionFilePath);
      SkuSetIds ids = GsonHelper.GSON.fromJson(versionJson, SkuSetIds.class);
      List<String> guids = new ArrayList<>();
      for (SkuSetIds.SkuSetId id : ids.skuSets) {
         guids.add(id.guid);
         // Range check: 1.0 <= makeupVer <= 7.0. For example, 7.0 passes and 7.5 ends the stage.
         if (Float.compare(id.makeupVer, 1.0F) >= 0 && Float.compare(7.0F, id.makeupVer) >= 0) {
            continue;
         }
         Log.d("ContentPreloader", "Version of skuSetID : " + id.guid + " is not supported.");
         return Completable.complete();
      }
      String metadataFilePath = this.skuSetPath + "metadata.json";
      Log.d("ContentPreloader", "[preloadSkuSet] read metadataFilePath=" + metadataFilePath);
      String metadataJson = this.readFileText(metadataFilePath);
      // Starts from all listed guids and removes each one that metadata.json provides.
      // ArrayList.remove drops only the first matching occurrence.
      Collection<String> missing = new ArrayList<>(guids);
      SkuSetResponse response = GsonHelper.GSON.fromJson(metadataJson, SkuSetResponse.class);
      for (SkuSetResponse.SkuSet skuSet : response.getSkuSets()) {
         Log.d("ContentPreloader", "[queryAndSyncToDB] getSkuSetList::skuSetId=" + skuSet.skuSetId);
         missing.remove(skuSet.skuSetId);
      }
      if (!missing.isEmpty()) {
         Log.e("ContentPreloader", "[queryAndSyncToDB] Can't get these SKU sets=" + missing);
         throw new RuntimeException("Can't get these SKU sets=" + missing);
      }
      return EffectTemplates.TemplateSkuSetLookup.insertSkuSets(response.getSkuSets(), true);
   }

   /**
    * Same policy as the look stage handler: log the error, then complete so the following stages
    * still run.
    */
   static CompletableSource onPreloadSkuSetError(Throwable e) {
      if (e instanceof FileNotFoundException) {
         Log.e("ContentPreloader",
               "[preloadSkuSet] error, please check json files format and void empty(null) item." + e);
      } else {
         Log.e("ContentPreloader", "[preloadSkuSet] error, please check json files format and void empty(null) item", e);
      }
      return Completable.complete();
   }

   /**
    * Updates the look's row by GUID and passes the file on, so finishLookPreload can delete it.
    */
   static File insertLook(LookMetadata look, File file) {
      MakeupDao.update(YMKDatabase.getWritableDatabase(), look.getGuid(), look);
      return file;
   }

   static void logSkuSetComplete() {
      Log.d("ContentPreloader", "[preloadSkuSet] complete");
   }

   static void logSkuSuccess(List list) {
      Log.d("ContentPreloader", "[preloadSku] success, preloaded size=" + list.size());
   }

   /**
    * Filter for the fun sticker stage, where true means the template still needs preloading. A
    * template already in the ID system table is added to loadedIds instead, so the SKU checks
    * still count it.
    */
   boolean isFunStickerNotInDatabase(FunStickerMetadata.Template template) {
      String guid = template.guid;
      if (!IdSystemInfoDao.getById(YMKDatabase.getReadableDatabase(), guid).isPresent()) {
         return true;
      }
      this.loadedIds.add(guid);
      Log.d("ContentPreloader", "[preloadFunStickerContent] pass already in database component, id=" + guid);
      return false;
   }

   /**
    * Reads SKU_info.json and metadata.json, and emits the SKUs that pass the version filter in the
    * order given by ApplyEffectUtility.orderSkus. An id found only in SKU_info.json, or only in
    * metadata.json, becomes an issue. SKUs outside the version range are dropped without an issue.
    */
   ObservableSource<SkuRecord> readSkuMetadata() throws FileNotFoundException {
      String versionFilePath = this.skuPath + "SKU_info.json";
      Log.d("ContentPreloader", "[preloadSku] read versionFilePath=" + versionFilePath);
      String versionJson = this.readFileText(versionFilePath);
      SkuVersions versions = GsonHelper.GSON.fromJson(versionJson, SkuVersions.class);
      Log.d("ContentPreloader", "[preloadSku] check versions, size=" + versions.skus.size());
      String metadataFilePath = this.skuPath + "metadata.json";
      Log.d("ContentPreloader", "[preloadSku] read metadataFilePath=" + metadataFilePath);
      String metadataJson = this.readFileText(metadataFilePath);
      SkuMetadataParser parser = new SkuMetadataParser(metadataJson);
      Collection<SkuRecord> skus = parser.getSkus();
      List<String> skuIds = FluentIterable.from(skus).transform(sku -> sku.skuGUID).toList();
      Map<String, SkuVersions.SkuVersion> versionMap = new HashMap<>();
      for (SkuVersions.SkuVersion version : versions.skus) {
         versionMap.put(version.guid, version);
         if (!skuIds.contains(version.guid)) {
            String message = "sku id=" + version.guid
                  + " only define in file SKU_info.json, also has to define in metadata.json!";
            Log.e("ContentPreloader", "[preloadSku] " + message);
            this.issues.put(version.guid, new ContentIssueException(message));
         }
      }
      List<SkuRecord> validSkus = new ArrayList<>();
      for (SkuRecord sku : skus) {
         SkuVersions.SkuVersion version = versionMap.get(sku.skuGUID);
         if (version == null) {
            String message = "sku id=" + sku.skuGUID
                  + " only define in file metadata.json, also has to define in SKU_info.json correctly!";
            Log.e("ContentPreloader", "[preloadSku] " + message);
            this.issues.put(sku.skuGUID, new ContentIssueException(message));
            continue;
         }
         // Keeps a SKU when 1.0 <= makeupVer <= its feature type's makeup version and 1.0 <=
         // skuFormatVer <= 4.0. For example, makeupVer 2.0 with skuFormatVer 4.0 passes if the
         // type allows 2.0, while skuFormatVer 4.5 drops the SKU.
         if (Float.compare(version.makeupVer, 1.0F) >= 0
               && Float.compare(SkuBeautyMode.FeatureType.getMakeupVersion(sku.type), version.makeupVer) >= 0
               && Float.compare(version.skuFormatVer, 1.0F) >= 0 && Float.compare(4.0F, version.skuFormatVer) >= 0) {
            validSkus.add(sku);
         }
      }
      Log.d("ContentPreloader",
            "[preloadSku] preload metadata size=" + parser.getSkus().size() + ", after version filter size=" + validSkus.size());
      return Observable.fromIterable(ApplyEffectUtility.orderSkus(validSkus));
   }

   /**
    * Stage handler for SKUs: log the error, then complete so SKU sets, looks and mappings still
    * run.
    */
   static CompletableSource onPreloadSkuError(Throwable e) {
      if (e instanceof FileNotFoundException) {
         Log.e("ContentPreloader",
               "[preloadSku] error, please check json files format and void empty(null) item." + e);
      } else {
         Log.e("ContentPreloader", "[preloadSku] error, please check json files format and void empty(null) item", e);
      }
      return Completable.complete();
   }

   /**
    * A built-in component is read from Built-in/<guid>/content.zip, where guid is the folder name
    * returned by listBuiltInFolder.
    */
   String preloadBuiltInComponent(String guid) {
      return this.preloadIdSystemComponent(guid, IO.makeDirPrefix(this.builtInPath) + IO.makeDirPrefix(guid) + "content.zip");
   }

   /**
    * Undoes the entry filterLooksToPreload added to loadedIds for a reference element. Look
    * entries were never added, and removing an absent id has no effect.
    */
   void onLookDownloadError(LookMetadata look) {
      if (!"Look".equalsIgnoreCase(look.getType())) {
         this.loadedIds.remove(look.getId());
      }
   }

   /**
    * Stage handler for fun stickers, for example when metadata.json is missing. The stage
    * completes, so the SKU stage still runs.
    */
   static CompletableSource onPreloadFunStickerError(Throwable e) {
      if (e instanceof FileNotFoundException) {
         Log.e("ContentPreloader", "preload fun sticker content error." + e);
      } else {
         Log.e("ContentPreloader", "preload fun sticker content error", e);
      }
      return Completable.complete();
   }

   /**
    * Parses FunSticker/<quality>/metadata.json. Gson builds the object through its no-argument
    * constructor, so a missing templates key leaves the empty list.
    */
   Collection<FunStickerMetadata.Template> readFunStickerTemplates() throws FileNotFoundException {
      String metadataFilePath = this.funStickerPath + "metadata.json";
      Log.d("ContentPreloader", "[preloadFunStickerContent] read metadataFilePath=" + metadataFilePath);
      String metadataJson = this.readFileText(metadataFilePath);
      Collection<FunStickerMetadata.Template> templates = GsonHelper.GSON.fromJson(metadataJson, FunStickerMetadata.class).templates;
      Log.d("ContentPreloader", "[preloadFunStickerContent] parse templates, size=" + templates.size());
      return templates;
   }

   /**
    * An id counts as present if the pattern table has it or the texture table has rows for it as a
    * palette id. A present id is added to loadedIds and skipped.
    */
   boolean isIdSystemNotInDatabase(String guid) {
      SQLiteDatabase readableDatabase = YMKDatabase.getReadableDatabase();
      if (PatternInfoDao.getByID(readableDatabase, guid) == null
            && TextureInfoDao.getByPaletteID(readableDatabase, guid).isEmpty()) {
         return true;
      }
      this.loadedIds.add(guid);
      Log.d("ContentPreloader", "[preloadIdSystemContent] pass already in database component, id=" + guid);
      return false;
   }

   /**
    * Ends only the ID system stage, for example when listBuiltInFolder throws; fun stickers and
    * the later stages still run.
    */
   static CompletableSource onPreloadIdSystemError(Throwable e) {
      Log.e("ContentPreloader", "preload ID system content error", e);
      return Completable.complete();
   }

   static void logIdSystemDone() {
      Log.d("ContentPreloader", "[preloadIdSystemContent] done");
   }

   /**
    * Lists the Built-in folder, through the file system in debug mode or the asset manager
    * otherwise. A null listing, which File.list returns for a missing folder, raises
    * NullPointerException and ends the ID system stage through onPreloadIdSystemError.
    */
   String[] listBuiltInFolder() throws IOException {
      String[] names;
      if (this.useDebugFolder) {
         names = new File(this.builtInPath).list();
      } else {
         names = PfCommons.getApplicationContext().getAssets().list(this.builtInPath);
      }
      Objects.requireNonNull(names, "asset folder is invalid, path=" + this.builtInPath);
      return names;
   }

   // Built-in ID system content, fun stickers, SKUs, SKU sets, looks and product mappings, one after another.
   CompletableSource preloadAll() {
      // Each stage turns its own error into completion, so one failing stage never stops the later
      // ones. The order matters. ID system components and fun stickers fill loadedIds before SKUs
      // check their patterns. Reference elements and looks come after SKUs. Mappings use
      // concatMap, so they are read one feature type at a time in enum order. A failing mapping
      // file is already swallowed in preloadMapping, but an error from updateMappingConsumer is not
      // handled here.
      return Observable.fromCallable(this::listBuiltInFolder)
            .flatMapIterable(Arrays::asList).map(path -> new File(path).getName())
            .filter(guid -> !TextUtils.isEmpty(guid)).filter(this::isIdSystemNotInDatabase)
            .flatMapSingle(this::preloadIdSystem).toList().ignoreElement()
            .onErrorResumeNext(ContentPreloader::onPreloadIdSystemError).doOnComplete(ContentPreloader::logIdSystemDone)
            .andThen(Observable.fromCallable(this::readFunStickerTemplates)
            .flatMapIterable(Functions.identity()).filter(template -> !TextUtils.isEmpty(template.guid))
            .filter(this::isFunStickerNotInDatabase)
            .flatMapSingle(this::preloadFunSticker).toList().ignoreElement()
            .onErrorResumeNext(ContentPreloader::onPreloadFunStickerError).doOnComplete(ContentPreloader::logFunStickerDone))
            .andThen(Observable.defer(this::readSkuMetadata)
            .flatMapSingle(this::preloadSku).toList()
            .doOnSuccess(ContentPreloader::logSkuSuccess).ignoreElement()
            .onErrorResumeNext(ContentPreloader::onPreloadSkuError).doOnComplete(ContentPreloader::logSkuComplete))
            .andThen(Completable.defer(this::preloadSkuSet)
            .onErrorResumeNext(ContentPreloader::onPreloadSkuSetError).doOnComplete(ContentPreloader::logSkuSetComplete))
            .andThen(Single.fromCallable(this::readLookMetadata)
            .flatMapObservable(this::filterLooksToPreload)
            .flatMapSingle(this::preloadLook).toList()
            .doOnSuccess(ContentPreloader::logLookSuccess).ignoreElement()
            .onErrorResumeNext(ContentPreloader::onPreloadLookError).doOnComplete(ContentPreloader::logLookComplete))
            .andThen(Observable.fromArray(SkuBeautyMode.FeatureType.values())
            .filter(type -> type != SkuBeautyMode.FeatureType.UNDEFINED).map(SkuBeautyMode.FeatureType::toString)
            .concatMap(this::preloadMapping).toList().doOnSuccess(ProductMappingUtility.updateMappingConsumer)
            .ignoreElement());
   }

   /**
    * Completable.using takes a nanoTime at each subscription, runs preloadAll, and logs the
    * elapsed time when the run completes, fails or is disposed.
    */
   @Keep
   final Completable preload() {
      return Completable.using(System::nanoTime, startTime -> preloadAll(), ContentPreloader::logTotalTime);
   }

   /**
    * Holds the GUIDs known to be present, whether found in the database, loaded by a stage, or
    * marked as reference elements. It is backed by ConcurrentHashMap. Nothing in this class clears
    * it; only onLookDownloadError removes entries.
    */
   final Set loadedIds = Collections.newSetFromMap(new ConcurrentHashMap());
   // True when content is read from the debug folder instead of the assets.
   final boolean useDebugFolder;
   /**
    * builtInPath is the only content path without a trailing slash, so its users join it through
    * IO.makeDirPrefix.
    */
   final String builtInPath;
   final String funStickerPath;
   final String skuPath;
   final String skuSetPath;
   final String lookPath;
   final String mappingPath;
   private final String tutorialPath;
   /**
    * Receives per-item failures keyed by id. Every handler puts into it rather than failing the
    * chain.
    */
   final PerfectLib.InitialCallbackWrapper issues;
   /**
    * getRoomFolder copies room images only when this is FILE.
    */
   final Configuration.ImageSource imageSource;

   /**
    * Gson shape of the fun sticker metadata.json. The empty defaults from the constructor remain
    * when keys are absent, and templates with an empty guid are filtered out in preloadAll.
    */
   @Gsonlizable
   static final class FunStickerMetadata {
      final List<ContentPreloader.FunStickerMetadata.Template> templates;

      FunStickerMetadata() {
         this.templates = Collections.emptyList();
      }

      @Gsonlizable
      static final class Template {
         final String guid;
         final String downloadURL;

         Template() {
            this.guid = "";
            this.downloadURL = "";
         }
      }
   }

   /**
    * Gson shape of LOOK_info.json. With no constructor of its own, a missing looks key leaves the
    * list null, and readLookMetadata then throws, which ends the look stage.
    */
   @Gsonlizable
   static final class LookVersions {
      List<ContentPreloader.LookVersions.LookVersion> looks;

      @Gsonlizable
      static final class LookVersion {
         String guid;
         float makeupVer;
      }
   }

   /**
    * Gson shape of SKU_SET_info.json. preloadSkuSet checks each makeupVer against the range 1.0 to
    * 7.0.
    */
   @Gsonlizable
   static final class SkuSetIds {
      List<ContentPreloader.SkuSetIds.SkuSetId> skuSets;

      @Gsonlizable
      static final class SkuSetId {
         String guid;
         float makeupVer;
      }
   }

   /**
    * Gson shape of SKU_info.json. A missing number stays at the default 0, which is below the 1.0
    * minimum, so readSkuMetadata drops that SKU.
    */
   @Gsonlizable
   static final class SkuVersions {
      List<ContentPreloader.SkuVersions.SkuVersion> skus;

      @Gsonlizable
      static final class SkuVersion {
         String guid;
         float makeupVer;
         float skuFormatVer;
      }
   }
}
