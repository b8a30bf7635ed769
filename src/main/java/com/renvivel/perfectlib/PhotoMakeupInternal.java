/*
 * Runs makeup edits on a still photo: looks, SKUs, effect IDs, intensities, reshape settings and
 * clears. Each entry point runs on the main thread, checks that the photo is not released and that
 * a face is set, then builds an RxJava chain and adds its disposable to
 * photoMakeup.taskDisposables. The chains move between a single-thread download executor, a
 * single-thread apply executor, the IO scheduler, the GL frame processing thread and the main
 * thread. Sequence counters let a newer request make older in-flight steps throw
 * SkipCallbackException, which the error handlers log and do not report. A per-face map keeps the
 * last applied IDs and a half-scale copy of the result for up to four faces.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.rx.Singles;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.internal.AppliedResult;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.clflurry.TrackingEvent;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.unit.sku.SkuIds;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

final class PhotoMakeupInternal {
  static {
    ImmutableSet.of(BeautyMode.LIP_LINER);
  }

  // Our executors are single thread execution.
  private final ExecutorService downloadExecutor =
      Executors.newSingleThreadExecutor(NamedThreadFactory.withName(
          PhotoMakeupInternal.class.getSimpleName() + '#' + "downloadTaskExecutor"));
  /**
   * Wraps the executor as an Rx Scheduler so chains can subscribeOn or observeOn the download
   * thread.
   */
  final Scheduler downloadTaskExecutor = Schedulers.from(downloadExecutor);

  /**
   * downloadAndApplyLook and downloadAndApplySkus increment this counter and keep the new value,
   * and checkDownloadTaskSN compares that value with the current one. If request A gets 1 and
   * request B then gets 2, A's next check sees 2 != 1 and throws SkipCallbackException, so A stops
   * before it downloads more.
   */
  private final AtomicInteger downloadTaskSn = new AtomicInteger();

  /**
   * A second single thread, kept apart from the download thread so that applying one request's
   * effects does not wait behind another request's blocking download.
   */
  private final ExecutorService applyExecutor =
      Executors.newSingleThreadExecutor(NamedThreadFactory.withName(
          PhotoMakeupInternal.class.getSimpleName() + '#' + "applyTaskExecutor"));
  final Scheduler applyTaskExecutor = Schedulers.from(applyExecutor);

  /**
   * Advanced by both download entry points, applyLookGuid, applySkus and applyEffectIds.
   * setIntensities, setReshapeIntensities and the clear methods leave it unchanged.
   * checkApplyTaskSN compares against it.
   */
  private final AtomicInteger applyTaskSn = new AtomicInteger();

  /**
   * Starts as the no-op cancelable. Each download request cancels the one stored here and stores
   * its own. It is read and written only in the two download entry points, and both assert the
   * main thread first.
   */
  private Cancelable currentCancelable = DownloadTaskCancelable.NOP;

  final PhotoMakeup photoMakeup;
  private final PhotoMakeup.LiveMakeupCtrl liveMakeupCtrl;
  final LiveSettingCtrl liveSettingCtrl;
  final ApplyEffectCtrl applyEffectCtrl;
  final PhotoMakeup.PhotoMakeupFrameProcessingThread frameProcessingThread;
  /**
   * Read once from the global configuration when the instance is built, so later configuration
   * changes do not reach this instance.
   */
  final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;
  final MakeupCamInternal.Logger logger = new MakeupCamInternal.Logger();
  /**
   * Keys 0 to 3 are face slots, all filled in the constructor. access$5100 reads the slot for
   * photoMakeup.currentFaceIndex and fails with a NullPointerException for any index outside 0 to
   * 3.
   */
  final Map applyEffectIdsInfos = new ConcurrentHashMap();

  PhotoMakeupInternal(PhotoMakeup photoMakeup) {
    this.photoMakeup = photoMakeup;
    // liveSettingCtrl is taken from liveMakeupCtrl, so liveMakeupCtrl has to be assigned first.
    this.liveMakeupCtrl = photoMakeup.liveMakeupCtrl;
    this.liveSettingCtrl = this.liveMakeupCtrl.getLiveSettingCtrl();
    this.applyEffectCtrl = photoMakeup.applyEffectCtrl;
    this.frameProcessingThread = photoMakeup.frameProcessingThread;
    // Disposing the photo's task disposables ends these threads too.
    photoMakeup.taskDisposables.add(Disposables.fromAction(() -> {
      downloadExecutor.shutdown();
      applyExecutor.shutdown();
    }));
    // Builds a half-scale thumbnail with filtering. A 1000x800 scaledBitmap gives a 500x400
    // thumbnail, which is the quadrant size used when four faces are drawn into one bitmap.
    Bitmap bitmap = photoMakeup.scaledBitmap;
    Matrix matrix = new Matrix();
    matrix.postScale(0.5f, 0.5f);
    Bitmap bitmap2 =
        Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    // All four slots start with the same thumbnail object and empty ID lists. access$5100 replaces
    // a slot's bitmap reference and never draws into it, so the shared thumbnail is not changed,
    // and untouched quadrants keep showing the unedited photo.
    applyEffectIdsInfos.put(0, new ApplyEffectIdsInfo(new ArrayList<>(), new ArrayList<>(), bitmap2));
    applyEffectIdsInfos.put(1, new ApplyEffectIdsInfo(new ArrayList<>(), new ArrayList<>(), bitmap2));
    applyEffectIdsInfos.put(2, new ApplyEffectIdsInfo(new ArrayList<>(), new ArrayList<>(), bitmap2));
    applyEffectIdsInfos.put(3, new ApplyEffectIdsInfo(new ArrayList<>(), new ArrayList<>(), bitmap2));
    photoMakeup.on4SplitScreenIndexSwitchListener = PhotoMakeupInternal$$Lambda$1.a(this);
  }

  /**
   * Face checks apply only when face tracking models are loaded: detectFace must have run and a
   * face must have been chosen, in that order of checks. Without models only the thread and
   * release checks remain. The entry points catch what this throws and post it to their callback,
   * but they run assertMainThread and assertNotReleased once before the try, so those two failures
   * reach the caller directly.
   */
  private void validateState() {
    Threads.assertMainThread();
    photoMakeup.assertNotReleased();

    final boolean isFaceDetected = photoMakeup.isFaceDetected;
    final boolean hasSetFace = photoMakeup.selectedFace != null;
    Log.d("PhotoMakeupInternal", "[validateState] hasFaceTrackingModels=" + photoMakeup.hasFaceTrackingModels
        + ", isFaceDetected=" + isFaceDetected + ", hasSetFace=" + hasSetFace);
    if (photoMakeup.hasFaceTrackingModels) {
      if (!isFaceDetected) throw new IllegalStateException("Must call " + PhotoMakeup.class.getSimpleName() + "#detectFace first.");
      if (!hasSetFace) throw new IllegalStateException("Must call " + PhotoMakeup.class.getSimpleName() + "#setFace() first.");
    }
  }

  /**
   * A mismatch means a newer download request started after this one. The exception carries both
   * numbers for the log, and the error handlers treat this type as a silent cancel.
   */
  private void checkDownloadTaskSN(int expectedDownloadTaskSn) {
    int currentDownloadTaskSN = this.downloadTaskSn.get();
    if (currentDownloadTaskSN != expectedDownloadTaskSn) {
      throw new SkipCallbackException("currentDownloadTaskSN(" + currentDownloadTaskSN + ") != expectedDownloadTaskSN(" + expectedDownloadTaskSn + ")");
    }
  }

  /**
   * Splits the settings by a grouping key and processes each group in access$9600 style: batch or
   * one-by-one downloads that append to appliedVtoSettings. toList waits until every group is
   * done. The chain then moves to the apply executor to apply the collected settings, then to the
   * main thread for the callback. Its disposable goes to taskDisposables and is not added to the
   * passed cancelable.
   */
  final void downloadAndApplySkusInternal(int expectedDownloadTaskSn, int expectedApplyTaskSn, List vtoSettings,
      EffectConfig effectConfig, DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback,
      DownloadTaskCancelable cancelable, boolean isShadeId, ProgressCallback progressCallback) {
    Log.d("PhotoMakeupInternal",
        "[downloadAndApplySkusInternal] Start download. vtoSettings=" + Iterables.toString(vtoSettings));
    // The download steps fill this list, and the apply step reads it only after toList has
    // completed. Each call gets its own list, so two parallel calls from access$11400 do not mix
    // their settings.
    ArrayList appliedVtoSettings = new ArrayList<>();
    Disposable disposable = Observable.fromIterable(vtoSettings).groupBy(PhotoMakeupInternal$$Lambda$28.a())
        .flatMapSingle(PhotoMakeupInternal$$Lambda$29.a(this, expectedDownloadTaskSn, appliedVtoSettings, cacheStrategy, cancelable, isShadeId, progressCallback))
        .toList().observeOn(applyTaskExecutor)
        .flatMap(PhotoMakeupInternal$$Lambda$30.a(this, expectedApplyTaskSn, appliedVtoSettings, effectConfig))
        .flatMap(PhotoMakeupInternal$$Lambda$31.a(this)).observeOn(AndroidSchedulers.mainThread())
        .subscribe(PhotoMakeupInternal$$Lambda$32.a(callback), PhotoMakeupInternal$$Lambda$33.a(vtoSettings, callback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  /**
   * Passes 0, 0 as the two position arguments that applyPhotoMakeupEffectTask also passes. Uses
   * the same result transformer with clearEffect false, so applying SKUs adds to the current
   * effects rather than clearing them first.
   */
  private Single applySkuEffects(int expectedApplyTaskSn, List vtoSettings, EffectConfig effectConfig) {
    return MakeupCamInternal
        .applyVtoSettings(applyEffectCtrl, liveSettingCtrl, 0, 0, vtoSettings, effectConfig)
        .compose(PhotoMakeupInternal$$Lambda$20.a(this, false, expectedApplyTaskSn));
  }

  /**
   * Sorts the given IDs by type. With two non-sticker IDs and one FUN_STICKER ID, effectIds0 holds
   * the two non-sticker IDs, and only they go to MakeupCamInternal.applyEffectIds. The sticker ID
   * is collected separately and is not passed on. The loop casts each element to EffectId, so an
   * element of another type throws ClassCastException before anything is applied.
   */
  private Single applyPhotoMakeupEffectTask(int expectedApplyTaskSn, boolean clearEffect, Iterable effectIds, Iterable reshapeEffectIds) {
    final Collection effectIds0 = new ArrayList<>();

    final List funStickerEffectIds = new ArrayList<>();

    for (EffectId effectId : (Iterable<EffectId>) effectIds) {
      if (effectId.type != PerfectEffect.FUN_STICKER) {
        effectIds0.add(effectId);
      } else {
        funStickerEffectIds.add(effectId);
      }
    }

    return MakeupCamInternal
        .applyEffectIds(applyEffectCtrl, liveSettingCtrl, clearEffect, effectIds0, reshapeEffectIds, 0, 0)
        .compose(PhotoMakeupInternal$$Lambda$20.a(this, clearEffect, expectedApplyTaskSn));
  }

  /**
   * Builds the state reported after an apply. The effect-ID query and the reshape-ID task both
   * start here. The reshape task is posted to the GL thread right away, not at subscription, and
   * the defer only wraps its future. zip waits for both, then combines them with the bitmap.
   */
  private Single loadLiveConfiguration(Bitmap bitmap) {
    final Single stringDeferredResult = loadEffectIds();
    final ListenableFutureTask reshapeStringDefferedResult = MakeupCamInternal.getReshapeEffectIdsTask(liveSettingCtrl);
    frameProcessingThread.runOnGLThread(reshapeStringDefferedResult);
    return Single.zip(stringDeferredResult, Single.defer(PhotoMakeupInternal$$Lambda$59.a(reshapeStringDefferedResult)), PhotoMakeupInternal$$Lambda$86.a(this, bitmap));
  }

  /**
   * Each call creates a new AtomicReference, so concurrent look requests do not share the slot
   * that carries a look's cached effects from the apply step to the logging step.
   */
  private SingleTransformer lookTransformer(int expectedApplyTaskSn, String lookGuid) {
    return PhotoMakeupInternal$$Lambda$7.a(this, expectedApplyTaskSn, lookGuid, new AtomicReference<>());
  }

  /**
   * Passes the GL thread's runOnGLThread as the way to run the query. The mapping-mode flag is
   * read on every call, so a configuration change affects the next query.
   */
  private Single loadEffectIds() {
    Set allPhotoMakeupEffects = ApplyEffectCtrl.ALL_PHOTO_EFFECTS;
    LiveSettingCtrl liveSettingCtrl = this.liveSettingCtrl;
    PhotoMakeup.LiveMakeupCtrl liveMakeupCtrl = this.liveMakeupCtrl;
    PhotoMakeup.PhotoMakeupFrameProcessingThread frameProcessingThread = this.frameProcessingThread;
    return MakeupCamInternal.getEffectIds(allPhotoMakeupEffects, liveSettingCtrl, liveMakeupCtrl, frameProcessingThread::runOnGLThread, PerfectLib.configuration.isMappingMode);
  }

  /**
   * Package-visible, unlike the download check. Objects.equals on the boxed ints gives the same
   * result as comparing the two ints, so any difference throws SkipCallbackException.
   */
  final void checkApplyTaskSN(int expectedApplyTaskSn) {
    int currentApplyTaskSN = this.applyTaskSn.get();
    if(Objects.equals(currentApplyTaskSN, expectedApplyTaskSn)) {
      return;
    }
    else {
      throw new SkipCallbackException("currentApplyTaskSN(" + currentApplyTaskSN + ") != expectedApplyTaskSN(" + expectedApplyTaskSn + ")");
    }
  }

  // Stores the applied IDs and bitmap of the current face; in 4-split-screen mode the four faces are merged into one bitmap.
  static Bitmap access$5100(PhotoMakeupInternal internal, Bitmap bitmap, List effectIds, List reshapeEffectIds) {
    // Only the half-scale copy is stored in the slot. Outside split-screen mode the caller gets
    // back the full-size input bitmap.
    Matrix matrix = new Matrix();
    matrix.postScale(0.5F, 0.5F);
    Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    ApplyEffectIdsInfo info = (ApplyEffectIdsInfo) internal.applyEffectIdsInfos.get(internal.photoMakeup.currentFaceIndex);
    Objects.requireNonNull(info, "applyEffectIdsInfo can't be null");
    info.bitmap = scaledBitmap;
    // Clears and refills the slot's existing queues rather than replacing them, since the fields
    // are final. The put below stores the same instance again.
    info.effectIds.clear();
    info.effectIds.addAll(effectIds);
    info.reshapeEffectIds.clear();
    info.reshapeEffectIds.addAll(reshapeEffectIds);
    internal.applyEffectIdsInfos.put(internal.photoMakeup.currentFaceIndex, info);
    // In split-screen mode the result is a new bitmap that shows the latest stored thumbnail of
    // every slot, not just the current face.
    if (internal.photoMakeup.enable4SplitScreen) {
      ApplyEffectIdsInfo leftTop = (ApplyEffectIdsInfo) internal.applyEffectIdsInfos.get(0);
      ApplyEffectIdsInfo rightTop = (ApplyEffectIdsInfo) internal.applyEffectIdsInfos.get(1);
      ApplyEffectIdsInfo leftDown = (ApplyEffectIdsInfo) internal.applyEffectIdsInfos.get(2);
      ApplyEffectIdsInfo rightDown = (ApplyEffectIdsInfo) internal.applyEffectIdsInfos.get(3);
      Objects.requireNonNull(leftTop, "leftTop can't be null");
      Objects.requireNonNull(rightTop, "rightTop can't be null");
      Objects.requireNonNull(leftDown, "leftDown can't be null");
      Objects.requireNonNull(rightDown, "rightDown can't be null");
      // Canvas size and draw offsets come only from the top-left thumbnail. With 500x400
      // quadrants, the canvas is 1000x800 and the other three are drawn at (500,0), (0,400) and
      // (500,400). ARGB_4444 uses two bytes per pixel, so this example takes 1,600,000 bytes.
      int width = leftTop.bitmap.getWidth();
      int height = leftTop.bitmap.getHeight();
      Bitmap splitBitmap = Bitmap.createBitmap(width << 1, height << 1, Bitmap.Config.ARGB_4444);
      Canvas canvas = new Canvas(splitBitmap);
      canvas.drawBitmap(leftTop.bitmap, 0.0F, 0.0F, null);
      float left = width;
      canvas.drawBitmap(rightTop.bitmap, left, 0.0F, null);
      float top = height;
      canvas.drawBitmap(leftDown.bitmap, 0.0F, top, null);
      canvas.drawBitmap(rightDown.bitmap, left, top, null);
      return splitBitmap;
    }
    return bitmap;
  }

  static Bitmap access$5200(AppliedResult result) {
    return result.getBitmap();
  }

  /**
   * Keeps the look's cached effects in the per-request reference so a later step can log them, and
   * passes the bitmap on.
   */
  static Bitmap access$6900(AtomicReference reference, AppliedResult result) {
    reference.set(result.getConfiguration().getLook().getCachedEffects());
    return result.getBitmap();
  }

  /**
   * The mapping row's SKU GUID goes into the EffectId's product GUID, and its SKU item GUID goes
   * into the SKU GUID. The two levels move up one step.
   */
  static EffectId access$7200(EffectId effectId, IdRow row) {
    return EffectId.builder(effectId).setProductGuid(row.getSkuGuid()).setSkuGuid(row.getSkuItemGuid()).build();
  }

  /**
   * Covers every photo effect, so effects missing from the list can be treated as not applied.
   * clearEffect decides whether the current effects are cleared first.
   */
  static MakeupCamInternal.ConfigureData access$7600(PhotoMakeupInternal internal, boolean clearEffect, List list) {
    return MakeupCamInternal.createConfigureData(ApplyEffectCtrl.ALL_PHOTO_EFFECTS, internal.applyEffectCtrl, list, clearEffect);
  }

  static VtoSetting access$7700(VtoSetting setting, IdRow row) {
    // Same field shift as for EffectId: row SKU GUID becomes productGuid, row SKU item GUID
    // becomes skuGuid.
    return VtoSetting.builder(setting).setProductGuid(row.getSkuGuid()).setSkuGuid(row.getSkuItemGuid()).build();
  }

  static VtoSetting access$7800(VtoSetting setting, List shadeIdVtoSettings, IdRow row) {
    // IdRow.EMPTY is compared by identity and marks a setting with no mapping. The original
    // skuGuid becomes the productGuid of a new setting built from an empty builder, so the
    // setting's other fields are not copied. The same instance is added to shadeIdVtoSettings and
    // returned, which lets access$11400 remove it from the mapped list by reference.
    if (IdRow.EMPTY == row) {
      VtoSetting shadeIdSetting = VtoSetting.builder().setProductGuid(setting.skuGuid).build();
      shadeIdVtoSettings.add(shadeIdSetting);
      return shadeIdSetting;
    }
    return VtoSetting.builder(setting).setProductGuid(row.getSkuGuid()).setSkuGuid(row.getSkuItemGuid()).build();
  }

  static ApplyEffectCtrl.Configuration access$8000(PhotoMakeupInternal internal, Map intensities) {
    return MakeupCamInternal.buildReshapeConfiguration(internal.applyEffectCtrl, intensities);
  }

  static ApplyEffectCtrl.Configuration access$8100(ApplyEffectCtrl.ConfigurationBuilder builder) {
    return builder.build();
  }

  /**
   * Collections2.transform returns a live view, so each builder is built again every time the
   * wrapper iterates over it, not once here.
   */
  static ApplyEffectCtrl.ConfigurationWrapper access$8200(List builders) {
    return new ApplyEffectCtrl.ConfigurationWrapper(Collections2.transform(builders, PhotoMakeupInternal$$Lambda$92.a()));
  }

  static YMKPrimitiveData.Look access$8300(PhotoMakeupInternal internal, int expectedDownloadTaskSn, String lookGuid,
      DownloadCacheStrategy cacheStrategy, VtoApplier.DownloadAndApplyCallback callback,
      DownloadTaskCancelable cancelable) {
    // The sequence check comes before the blocking download, so a request that has already been
    // superseded starts no network work.
    internal.checkDownloadTaskSN(expectedDownloadTaskSn);
    Configuration.ImageSource imageSource = internal.imageSource;
    // Blocks the download thread until the look download ends and ignores interrupts. Progress is
    // reported through the passed callback, and the cancelable lets a newer request stop the
    // transfer.
    return (YMKPrimitiveData.Look) MoreFutures.getUninterruptibly(ApplyEffectUtility.downloadLook(lookGuid, cacheStrategy, imageSource,
        PhotoMakeupInternal$$Lambda$106.a(callback), cancelable).toFuture());
  }

  static YMKPrimitiveData.Look access$8400(String lookGuid) {
    // Reads a look that is already stored locally, without downloading. An absent look becomes
    // LookNotFoundException, which goes to the chain's error path.
    Optional validLook = ApplyEffectUtility.getValidLook(lookGuid);
    if (!validLook.isPresent()) {
      throw new LookNotFoundException("Can't find look=" + lookGuid);
    }
    return (YMKPrimitiveData.Look) validLook.get();
  }

  static Sku access$8500(PhotoMakeupInternal internal, AtomicReference reference, int expectedDownloadTaskSn,
      DownloadCacheStrategy cacheStrategy, DownloadTaskCancelable cancelable, boolean isShadeId,
      ProgressCallback progressCallback, VtoSetting setting) {
    // The setting is saved before the sequence check so the next map step can rebuild it from the
    // downloaded SKU. Both steps run one after the other for each item on the same thread, so the
    // shared reference always holds the current item's setting. Putting an asynchronous operator
    // between them would break that pairing.
    reference.set(setting);
    internal.checkDownloadTaskSN(expectedDownloadTaskSn);
    return (Sku) MoreFutures.getUninterruptibly(ApplyEffectUtility.downloadSku(setting.productGuid, cacheStrategy, internal.imageSource,
        cancelable, NetworkTaskManager.TaskPriority.NORMAL, isShadeId, progressCallback).toFuture());
  }

  /**
   * With isShadeId, productGuid becomes the downloaded SKU's GUID. If the original skuGuid is
   * empty, a GUID found from the original productGuid fills it, and an empty lookup result leaves
   * it unset. Without isShadeId the setting is copied unchanged. Either way the setting is
   * recorded for the apply step, and the SKU passes through.
   */
  static Sku access$8600(AtomicReference reference, boolean isShadeId, List appliedVtoSettings, Sku sku) {
    VtoSetting.Builder builder = VtoSetting.builder((VtoSetting) reference.get());
    if (isShadeId) {
      builder.setProductGuid(sku.getSkuGuid());
      if (TextUtils.isEmpty(((VtoSetting) reference.get()).skuGuid)) {
        String skuGuid = SkuGuidFinder.find(((VtoSetting) reference.get()).productGuid);
        if (!TextUtils.isEmpty(skuGuid)) {
          builder.setSkuGuid(skuGuid);
        }
      }
    }
    appliedVtoSettings.add(builder.build());
    return sku;
  }

  static Single access$8700(PhotoMakeupInternal internal, Bitmap bitmap) {
    return internal.loadLiveConfiguration(bitmap);
  }

  static SingleSource access$8800(EffectId effectId) {
    // Effects whose beauty mode needs no product mapping pass through at once. All others are
    // looked up by product and SKU GUID and rebuilt from the mapping row.
    if (ApplyEffectUtility.NO_MAPPING_BEAUTY_MODES.contains(effectId.type.beautyMode)) {
      return Single.just(effectId);
    }
    return ProductMappingUtility.getMappedIdRow(effectId.productGuid, effectId.skuGuid).map(PhotoMakeupInternal$$Lambda$91.a(effectId));
  }

  static SingleSource access$8900(PhotoMakeupInternal internal, int expectedApplyTaskSn, EffectConfig effectConfig, List vtoSettings) {
    return internal.applySkuEffects(expectedApplyTaskSn, vtoSettings, effectConfig);
  }

  static SingleSource access$9000(PhotoMakeupInternal internal, int expectedApplyTaskSn, MakeupCamInternal.ConfigureData data) {
    // Checks the apply sequence number before the configuration reaches the frame thread, so a
    // superseded apply never changes the image. The result then moves to the IO scheduler for the
    // next steps.
    internal.checkApplyTaskSN(expectedApplyTaskSn);
    return Singles.fromListenableFuture(internal.frameProcessingThread.applyConfiguration(data.configuration), CallingThread.ANY)
        .observeOn(Schedulers.io()).flatMap(PhotoMakeupInternal$$Lambda$102.a(internal, data));
  }

  static SingleSource access$9100(PhotoMakeupInternal internal, int expectedApplyTaskSn, ApplyEffectIdsInfo info) {
    // Applies the slot's stored effect and reshape IDs again with clearEffect true, so the image
    // shows exactly that slot's set.
    Collection effectIds = info.effectIds;
    Collection reshapeEffectIds = info.reshapeEffectIds;
    VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback = VtoApplier.FunStickerActionHintCallback.NOP;
    return internal.applyPhotoMakeupEffectTask(expectedApplyTaskSn, true, effectIds, reshapeEffectIds);
  }

  static SingleSource access$9200(PhotoMakeupInternal internal, int expectedApplyTaskSn, ApplyEffectIdsInfo info, Iterable effectIds) {
    // Uses the given effect IDs but the slot's stored reshape IDs, again clearing first.
    Collection reshapeEffectIds = info.reshapeEffectIds;
    VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback = VtoApplier.FunStickerActionHintCallback.NOP;
    return internal.applyPhotoMakeupEffectTask(expectedApplyTaskSn, true, effectIds, reshapeEffectIds);
  }

  static SingleSource access$9300(PhotoMakeupInternal internal, int expectedApplyTaskSn, Single single) {
    return single.flatMap(PhotoMakeupInternal$$Lambda$101.a(internal, expectedApplyTaskSn));
  }

  static SingleSource access$9400(PhotoMakeupInternal internal, int expectedApplyTaskSn, String lookGuid, YMKPrimitiveData.Look look) {
    // Checks the apply sequence number before decoding, so a look superseded during its download
    // is never applied.
    internal.checkApplyTaskSN(expectedApplyTaskSn);
    Log.d("PhotoMakeupInternal", "[applyLookTransform] Start apply. lookGuid=" + lookGuid);
    ListenableFuture future = MakeupCamInternal.decodeLook(internal.applyEffectCtrl, internal.liveSettingCtrl, look, 0, 0);
    PhotoMakeup.PhotoMakeupFrameProcessingThread frameProcessingThread = internal.frameProcessingThread;
    AsyncFunction applyFunction = PhotoMakeupInternal$$Lambda$110.a(frameProcessingThread);
    CallingThread callingThread = CallingThread.ANY;
    // The decoded configuration is applied on the frame thread once decoding finishes.
    // CallingThread.ANY lets that step and the Single's result run on whichever thread completes
    // the future.
    return Singles.fromListenableFuture(Futures.transformAsync(future, applyFunction, callingThread), callingThread);
  }

  static SingleSource access$9500(PhotoMakeupInternal internal, int expectedApplyTaskSn, String lookGuid, AtomicReference reference,
      Single single) {
    // Applies the look, moves to IO, maps the result with the per-request reference, then runs the
    // success side effect with the same reference. The reference is read only after the map step
    // has filled it.
    return single.flatMap(PhotoMakeupInternal$$Lambda$107.a(internal, expectedApplyTaskSn, lookGuid)).observeOn(Schedulers.io())
        .map(PhotoMakeupInternal$$Lambda$108.a(reference))
        .doOnSuccess(PhotoMakeupInternal$$Lambda$109.a(internal, lookGuid, reference));
  }

  static SingleSource access$9600(PhotoMakeupInternal internal, int expectedDownloadTaskSn, List appliedVtoSettings,
      DownloadCacheStrategy cacheStrategy, DownloadTaskCancelable cancelable, boolean isShadeId,
      ProgressCallback progressCallback, GroupedObservable observable) {
    // The Boolean key selects the path. In the true group, the settings are recorded unchanged and
    // their IDs go to one batch download on the download thread. For example, true-keyed A and B
    // plus false-keyed C give one downloadSkus call for the IDs of A and B and one downloadSku
    // call for C. The true path ignores isShadeId and progressCallback.
    internal.checkDownloadTaskSN(expectedDownloadTaskSn);
    if ((Boolean) observable.getKey()) {
      return observable.map(PhotoMakeupInternal$$Lambda$94.a(appliedVtoSettings)).toList().observeOn(internal.downloadTaskExecutor)
          .map(PhotoMakeupInternal$$Lambda$95.a(internal, expectedDownloadTaskSn, cacheStrategy, cancelable));
    }
    // One reference serves the whole false group; see access$8500 for why that works.
    AtomicReference reference = new AtomicReference<>();
    return observable.observeOn(internal.downloadTaskExecutor)
        .map(PhotoMakeupInternal$$Lambda$96.a(internal, reference, expectedDownloadTaskSn, cacheStrategy, cancelable, isShadeId, progressCallback))
        .map(PhotoMakeupInternal$$Lambda$97.a(reference, isShadeId, appliedVtoSettings)).toList();
  }

  static SingleSource access$9700(PhotoMakeupInternal internal, int expectedApplyTaskSn, List vtoSettings, EffectConfig effectConfig) {
    return internal.applySkuEffects(expectedApplyTaskSn, vtoSettings, effectConfig);
  }

  static SingleSource access$9800(PhotoMakeupInternal internal, int expectedApplyTaskSn, boolean clearEffect, List reshapeEffectIds,
      VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback, Iterable effectIds) {
    return internal.applyPhotoMakeupEffectTask(expectedApplyTaskSn, clearEffect, effectIds, reshapeEffectIds);
  }

  static SingleSource access$9900(PhotoMakeupInternal internal, int expectedApplyTaskSn, boolean clearEffect, List effectIds,
      List reshapeEffectIds, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
    return internal.applyPhotoMakeupEffectTask(expectedApplyTaskSn, clearEffect, effectIds, reshapeEffectIds);
  }

  static SingleSource access$10000(PhotoMakeupInternal internal, MakeupCamInternal.ConfigureData data,
      AppliedResult result) {
    // Runs the configure data through effect tracking for the logger, then returns the applied
    // result unchanged.
    return Single.just(data).compose(MakeupCamInternal.trackEffects(internal.logger, internal.liveSettingCtrl))
        .map(PhotoMakeupInternal$$Lambda$103.a(result));
  }

  static SingleSource access$10100(PhotoMakeupInternal internal, AppliedResult result) {
    return internal.loadLiveConfiguration(result.getBitmap());
  }

  static SingleSource access$10200(PhotoMakeupInternal internal, ApplyEffectCtrl.Configuration configuration) {
    return Singles.fromListenableFuture(internal.frameProcessingThread.applyConfiguration(configuration), CallingThread.ANY);
  }

  static SingleSource access$10300(PhotoMakeupInternal internal, ApplyEffectCtrl.ConfigurationWrapper wrapper) {
    return Singles.fromListenableFuture(internal.frameProcessingThread.applyConfiguration(wrapper), CallingThread.ANY);
  }

  static SingleSource access$10400(PhotoMakeupInternal internal, Runnable runnable, ListenableFuture future) {
    // Posts the runnable to the GL thread when this runs, then waits on the future the runnable
    // completes. getProductIds calls this from a defer.
    internal.frameProcessingThread.runOnGLThread(runnable);
    return Singles.fromListenableFuture(future, CallingThread.ANY);
  }

  static SingleSource access$10500(PhotoMakeupInternal internal, List intensitySettings) {
    // Builds the intensity configuration from the current controller state when this runs, then
    // applies it on the frame thread.
    return Singles.fromListenableFuture(internal.frameProcessingThread.applyConfiguration(
        MakeupCamInternal.createIntensityConfiguration(internal.applyEffectCtrl, internal.liveSettingCtrl, intensitySettings)),
        CallingThread.ANY);
  }

  static SingleSource access$10600(PhotoMakeupInternal internal, boolean clearEffect, int expectedApplyTaskSn, Single single) {
    // Turns the raw apply output into configure data for the given clearEffect. It then moves to
    // the apply executor so the next transformer runs there, whatever thread the frame thread
    // finished on.
    return single.map(PhotoMakeupInternal$$Lambda$104.a(internal, clearEffect)).observeOn(internal.applyTaskExecutor)
        .compose(PhotoMakeupInternal$$Lambda$21.a(internal, expectedApplyTaskSn));
  }

  static SingleSource access$10700(ListenableFutureTask task) {
    return Singles.fromListenableFuture(task, CallingThread.ANY);
  }

  static Boolean access$10800(VtoSetting setting) {
    // The key used to group settings: whether the setting's ID is already a mapped SKU ID.
    return SkuIds.isMapped(setting.id);
  }

  /**
   * Records the setting for the apply step and returns its ID for the batch download.
   */
  static String access$10900(List appliedVtoSettings, VtoSetting setting) {
    appliedVtoSettings.add(setting);
    return setting.id;
  }

  static List access$11000(PhotoMakeupInternal internal, int expectedDownloadTaskSn, DownloadCacheStrategy cacheStrategy,
      DownloadTaskCancelable cancelable, List ids) {
    // Downloads the whole batch with one blocking call. The final false means these IDs are never
    // treated as shade IDs.
    internal.checkDownloadTaskSN(expectedDownloadTaskSn);
    return (List) MoreFutures.getUninterruptibly(ApplyEffectUtility.downloadSkus(ids, cacheStrategy, internal.imageSource, cancelable,
        NetworkTaskManager.TaskPriority.NORMAL, false).toFuture());
  }

  static Map access$11100(PhotoMakeupInternal internal) {
    ImmutableMap.Builder builder = ImmutableMap.builder();
    // Only reshape effects whose beauty mode is enabled appear in the result. Each intensity is
    // passed through getValidIntensity before it is stored. values() lists each effect once, so
    // the ImmutableMap builder never sees a duplicate key.
    for (ReshapeEffect effect : ReshapeEffect.values()) {
      BeautyMode beautyMode = effect.beautyMode;
      if (internal.liveSettingCtrl.isEnabled(beautyMode)) {
        builder.put(effect, effect.getValidIntensity(internal.liveSettingCtrl.getReshapeIntensity(beautyMode)));
      }
    }
    return builder.build();
  }

  static void access$11200(PhotoMakeupInternal internal, int expectedDownloadTaskSn, int expectedApplyTaskSn, EffectConfig effectConfig,
      DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback, DownloadTaskCancelable cancelable,
      ProgressCallback progressCallback, List mappedVtoSettings) {
    Log.d("PhotoMakeupInternal",
        "[downloadAndApplySkus] product GUIDs are found. mappedVtoSettings=" + Iterables.toString(mappedVtoSettings));
    internal.downloadAndApplySkusInternal(expectedDownloadTaskSn, expectedApplyTaskSn, mappedVtoSettings, effectConfig, cacheStrategy,
        callback, cancelable, false, progressCallback);
  }

  static void access$11300(PhotoMakeupInternal internal, String lookGuid, AtomicReference reference) {
    // Writes the current time as the look's last use before logging the look's effects kept in the
    // reference.
    IdUsageDao.updateTimestamp(YMKDatabase.getWritableDatabase(), lookGuid, System.currentTimeMillis());
    internal.logger.logLook(lookGuid, internal.liveSettingCtrl, (List) reference.get());
  }

  static void access$11400(PhotoMakeupInternal internal, List shadeIdVtoSettings, int expectedDownloadTaskSn, int expectedApplyTaskSn,
      EffectConfig effectConfig, DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback,
      DownloadTaskCancelable cancelable, ProgressCallback progressCallback, List mappedVtoSettings) {
    Log.d("PhotoMakeupInternal",
        "[downloadAndApplySkus] vtoSettings are mapped. mappedVtoSettings=" + Iterables.toString(mappedVtoSettings));
    // The placeholders in mappedVtoSettings are the same objects that were added to
    // shadeIdVtoSettings, so removeAll leaves only settings that had a real mapping.
    List existingMapping = new ArrayList<>(mappedVtoSettings);
    existingMapping.removeAll(shadeIdVtoSettings);
    // Settings with a real mapping and shade-ID placeholders run as two separate pipelines with
    // the same sequence numbers and cancelable. Each pipeline reports its own result to the same
    // callback, and an empty part starts nothing.
    if (!MoreCollections.isEmpty(existingMapping)) {
      Log.d("PhotoMakeupInternal", "[downloadAndApplySkus] existingMapping = " + Iterables.toString(existingMapping));
      internal.downloadAndApplySkusInternal(expectedDownloadTaskSn, expectedApplyTaskSn, existingMapping, effectConfig, cacheStrategy,
          callback, cancelable, false, progressCallback);
    }
    if (!MoreCollections.isEmpty(shadeIdVtoSettings)) {
      Log.d("PhotoMakeupInternal", "[downloadAndApplySkus] shadeIdVtoSettings = " + Iterables.toString(shadeIdVtoSettings));
      internal.downloadAndApplySkusInternal(expectedDownloadTaskSn, expectedApplyTaskSn, shadeIdVtoSettings, effectConfig, cacheStrategy,
          callback, cancelable, true, progressCallback);
    }
  }

  static void access$11500(PhotoMakeupInternal internal, Map intensities, VtoApplier.ApplyCallback callback, Bitmap bitmap) {
    Log.d("PhotoMakeupInternal", "[setReshapeIntensities] complete");
    // Logs one tracking event for each reshape effect the caller asked for, before the success
    // callback.
    for (ReshapeEffect effect : (Set<ReshapeEffect>) intensities.keySet()) {
      internal.logger.logReshapeEffect(effect, TrackingEvent.Source.PHOTO_EDITING);
    }
    callback.onSuccess(bitmap);
  }

  static void access$11600(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
    Log.d("PhotoMakeupInternal", "[setIntensities] complete");
    callback.onSuccess(bitmap);
  }

  static void access$11700(VtoApplier.ApplyCallback callback, Throwable e) {
    // SkipCallbackException means a newer request replaced this one, so it is logged at debug
    // level and the callback is not called. Every other error is reported.
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[setReshapeIntensities] task canceled.", e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[setReshapeIntensities] failed", e);
    callback.onFailure(e);
  }

  static void access$11800(VtoApplier.EffectIdCallback callback, Throwable e) {
    Log.e("PhotoMakeupInternal", "[getEffectIds] failed", e);
    callback.onFailure(e);
  }

  static void access$11900(VtoApplier.EffectIdCallback callback, List effectIds) {
    Log.d("PhotoMakeupInternal", "[getEffectIds] success");
    callback.onSuccess(effectIds);
  }

  static void access$12000(VtoApplier.IntensitiesCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[getIntensities] task canceled.", e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[getIntensities] failed", e);
    callback.onFailure(e);
  }

  static void access$12100(VtoApplier.IntensitiesCallback callback, Map intensities) {
    Log.d("PhotoMakeupInternal", "[getIntensities] complete");
    callback.onSuccess(intensities);
  }

  static void access$12200(VtoApplier.ProductIdCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[getProductIds] task canceled.", e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[getProductIds] failed", e);
    callback.onFailure(e);
  }

  static void access$12300(VtoApplier.ProductIdCallback callback, List productIds) {
    Log.d("PhotoMakeupInternal", "[getProductIds] success");
    callback.onSuccess(productIds);
  }

  static void access$12400(VtoApplier.ReshapeEffectIdCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[getReshapeEffectIds] task canceled.", e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[getReshapeEffectIds] failed", e);
    callback.onFailure(e);
  }

  static void access$12500(VtoApplier.ReshapeEffectIdCallback callback, List reshapeEffectIds) {
    Log.d("PhotoMakeupInternal", "[getReshapeEffectIds] complete");
    callback.onSuccess(reshapeEffectIds);
  }

  static void access$12600(VtoApplier.ReshapeIntensitiesCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[getReshapeIntensities] task canceled.", e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[getReshapeIntensities] failed", e);
    callback.onFailure(e);
  }

  static void access$12700(VtoApplier.ReshapeIntensitiesCallback callback, Map intensities) {
    Log.d("PhotoMakeupInternal", "[getReshapeIntensities] complete");
    callback.onSuccess(intensities);
  }

  static void access$12800(ImmutableList copiedVtoSettings, VtoApplier.ApplyCallback callback, Throwable e) {
    // No step of the mapping chain moves to the main thread, so the failure is handed to
    // PfCommons.post instead of calling the callback on the thread where the error happened.
    Log.e("PhotoMakeupInternal",
        "[downloadAndApplySkus] find product GUIDs failed. copiedVtoSettings=" + Iterables.toString(copiedVtoSettings), e);
    PfCommons.post(PhotoMakeupInternal$$Lambda$98.a(callback, e));
  }

  static void access$12900(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, Bitmap bitmap) {
    Log.d("PhotoMakeupInternal", "[downloadAndApplyLookInternal] Look applied. lookGuid=" + lookGuid);
    callback.onSuccess(bitmap);
  }

  static void access$13000(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[downloadAndApplyLookInternal] task canceled. lookGuid=" + lookGuid, e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[downloadAndApplyLookInternal] onFailure. lookGuid=" + lookGuid, e);
    callback.onFailure(e);
  }

  static void access$13100(Throwable e, VtoApplier.ApplyCallback callback) {
    Log.e("PhotoMakeupInternal", "[setReshapeIntensities] failed", e);
    callback.onFailure(e);
  }

  static void access$13200(Throwable e, VtoApplier.DownloadAndApplyCallback callback) {
    Log.e("PhotoMakeupInternal", "[downloadAndApplyLook] failed", e);
    callback.onFailure(e);
  }

  static void access$13300(Throwable e, VtoApplier.EffectIdCallback callback) {
    Log.e("PhotoMakeupInternal", "[getEffectIds] failed", e);
    callback.onFailure(e);
  }

  static void access$13500(Throwable e, VtoApplier.IntensitiesCallback callback) {
    Log.e("PhotoMakeupInternal", "[getIntensities] failed", e);
    callback.onFailure(e);
  }

  static void access$13600(Throwable e, VtoApplier.ProductIdCallback callback) {
    Log.e("PhotoMakeupInternal", "[getProductIds] failed", e);
    callback.onFailure(e);
  }

  static void access$13700(Throwable e, VtoApplier.ReshapeIntensitiesCallback callback) {
    Log.e("PhotoMakeupInternal", "[getReshapeIntensities] failed", e);
    callback.onFailure(e);
  }

  static void access$13800(List vtoSettings, VtoApplier.ApplyCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal",
          "[downloadAndApplySkusInternal] task canceled. vtoSettings=" + Iterables.toString(vtoSettings), e);
      return;
    }
    Log.e("PhotoMakeupInternal",
        "[downloadAndApplySkusInternal] onFailure. vtoSettings=" + Iterables.toString(vtoSettings), e);
    callback.onFailure(e);
  }

  static boolean access$13900(PerfectEffect effect) {
    // Filter used to drop FUN_STICKER targets. Clearing only a fun sticker therefore runs with an
    // empty list.
    return effect != PerfectEffect.FUN_STICKER;
  }

  static EffectId access$14000(EffectId effectId, IdRow row) {
    // Same shift as access$7200: row SKU GUID becomes productGuid, SKU item GUID becomes skuGuid.
    return EffectId.builder(effectId).setProductGuid(row.getSkuGuid()).setSkuGuid(row.getSkuItemGuid()).build();
  }

  static Single access$14100(PhotoMakeupInternal internal, Bitmap bitmap) {
    return internal.loadLiveConfiguration(bitmap);
  }

  static SingleSource access$14200(EffectId effectId) {
    // Same choice as access$8800: modes that need no mapping pass through, and all others are
    // rebuilt from their mapping row.
    if (ApplyEffectUtility.NO_MAPPING_BEAUTY_MODES.contains(effectId.type.beautyMode)) {
      return Single.just(effectId);
    }
    return ProductMappingUtility.getMappedIdRow(effectId.productGuid, effectId.skuGuid).map(PhotoMakeupInternal$$Lambda$93.a(effectId));
  }

  static SingleSource access$14300(PhotoMakeupInternal internal) {
    // Clears the tracking log first, then sends one invalid configuration for each photo effect
    // mode as a single wrapper, which removes every effect in one frame-thread pass.
    internal.logger.clear();
    List configurations = new ArrayList<>();
    for (BeautyMode mode : (Set<BeautyMode>) (Set) ApplyEffectCtrl.ALL_PHOTO_EFFECTS) {
      configurations.add(internal.applyEffectCtrl.buildInvalidConfiguration(mode));
    }
    return Singles.fromListenableFuture(internal.frameProcessingThread.applyConfiguration(new ApplyEffectCtrl.ConfigurationWrapper(configurations)),
        CallingThread.ANY);
  }

  static SingleSource access$14400(PhotoMakeupInternal internal, int expectedApplyTaskSn, EffectConfig effectConfig, List vtoSettings) {
    return internal.applySkuEffects(expectedApplyTaskSn, vtoSettings, effectConfig);
  }

  static SingleSource access$14500(PhotoMakeupInternal internal, AppliedResult result) {
    return internal.loadLiveConfiguration(result.getBitmap());
  }

  static SingleSource access$14600(VtoSetting setting) {
    // IDs that are already mapped pass through. Otherwise getMappedIdRow is used, with no empty
    // fallback, unlike access$14900.
    if (SkuIds.isMapped(setting.id)) {
      return Single.just(setting);
    }
    return ProductMappingUtility.getMappedIdRow(setting.productGuid, setting.skuGuid).map(PhotoMakeupInternal$$Lambda$105.a(setting));
  }

  static SingleSource access$14700(ListenableFutureTask task) {
    return Singles.fromListenableFuture(task, CallingThread.ANY);
  }

  static SingleSource access$14900(List shadeIdVtoSettings, VtoSetting setting) {
    // Uses the OrEmpty lookup, so a setting without a mapping becomes a shade-ID placeholder
    // through access$7800 and does not fail the chain.
    if (SkuIds.isMapped(setting.id)) {
      return Single.just(setting);
    }
    return ProductMappingUtility.getMappedIdRowOrEmpty(setting.productGuid, setting.skuGuid)
        .map(PhotoMakeupInternal$$Lambda$100.a(setting, shadeIdVtoSettings));
  }

  static List access$15000(PhotoMakeupInternal internal, Map intensities) {
    // Turns the caller's intensity map into settings from the current controller state. This runs
    // inside a task on the GL thread, so it reads that state on the GL thread.
    return MakeupCamInternal.createIntensitySettings(internal.applyEffectCtrl, internal.liveSettingCtrl, intensities);
  }

  static void access$15100(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
    Log.d("PhotoMakeupInternal", "[applyEffectIds] success");
    callback.onSuccess(bitmap);
  }

  static void access$15200(VtoApplier.ApplyCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[setIntensities] task canceled.", e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[setIntensities] failed", e);
    callback.onFailure(e);
  }

  static void access$15300(ImmutableList vtoSettings, VtoApplier.ApplyCallback callback, Throwable e) {
    Log.e("PhotoMakeupInternal",
        "[downloadAndApplySkus] mapping SKUs failed. vtoSettings=" + Iterables.toString(vtoSettings), e);
    PfCommons.post(PhotoMakeupInternal$$Lambda$99.a(callback, e));
  }

  static void access$15400(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, Bitmap bitmap) {
    Log.d("PhotoMakeupInternal", "[applyLookByGuid] Look applied. lookGuid=" + lookGuid);
    callback.onSuccess(bitmap);
  }

  static void access$15500(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[applyLookByGuid] task canceled. lookGuid=" + lookGuid, e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[applyLookByGuid] onFailure. lookGuid=" + lookGuid, e);
    callback.onFailure(e);
  }

  static void access$15600(Throwable e, VtoApplier.ApplyCallback callback) {
    Log.e("PhotoMakeupInternal", "[setIntensities] failed", e);
    callback.onFailure(e);
  }

  static void access$15700(Throwable e, VtoApplier.DownloadAndApplyCallback callback) {
    Log.e("PhotoMakeupInternal", "[applyLookGuid] failed", e);
    callback.onFailure(e);
  }

  static Single access$15800(PhotoMakeupInternal internal, Bitmap bitmap) {
    return internal.loadLiveConfiguration(bitmap);
  }

  static SingleSource access$15900(PhotoMakeupInternal internal, AppliedResult result) {
    return internal.loadLiveConfiguration(result.getBitmap());
  }

  static SingleSource access$16000(ListenableFutureTask task) {
    return Singles.fromListenableFuture(task, CallingThread.ANY);
  }

  static void access$16100(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
    Log.d("PhotoMakeupInternal", "[clearAllEffects] success");
    callback.onSuccess(bitmap);
  }

  static void access$16200(VtoApplier.ApplyCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[applyEffectIds] task canceled.", e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[applyEffectIds] failed", e);
    callback.onFailure(e);
  }

  static void access$16300(Throwable e, VtoApplier.ApplyCallback callback) {
    Log.e("PhotoMakeupInternal", "[applyEffectIds] failed", e);
    callback.onFailure(e);
  }

  static Single access$16400(PhotoMakeupInternal internal, Bitmap bitmap) {
    return internal.loadLiveConfiguration(bitmap);
  }

  static SingleSource access$16500(PhotoMakeupInternal internal, AppliedResult result) {
    return internal.loadLiveConfiguration(result.getBitmap());
  }

  static SingleSource access$16600(ListenableFutureTask task) {
    return Singles.fromListenableFuture(task, CallingThread.ANY);
  }

  static void access$16800(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
    Log.d("PhotoMakeupInternal", "[clearEffects] success");
    callback.onSuccess(bitmap);
  }

  static void access$16900(VtoApplier.ApplyCallback callback, Throwable e) {
    Log.e("PhotoMakeupInternal", "[clearAllEffects] failed", e);
    callback.onFailure(e);
  }

  static void access$17000(Throwable e, VtoApplier.ApplyCallback callback) {
    Log.e("PhotoMakeupInternal", "[clearAllEffects] failed", e);
    callback.onFailure(e);
  }

  static Single access$17100(PhotoMakeupInternal internal, Bitmap bitmap) {
    return internal.loadLiveConfiguration(bitmap);
  }

  static void access$17200(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
    Log.d("PhotoMakeupInternal", "[downloadAndApplySkusInternal] Sku applied.");
    callback.onSuccess(bitmap);
  }

  static void access$17300(VtoApplier.ApplyCallback callback, Throwable e) {
    Log.e("PhotoMakeupInternal", "[clearEffects] failed", e);
    callback.onFailure(e);
  }

  static void access$17400(Throwable e, VtoApplier.ApplyCallback callback) {
    Log.e("PhotoMakeupInternal", "[clearEffects] failed", e);
    callback.onFailure(e);
  }

  static Single access$17500(PhotoMakeupInternal internal, Bitmap bitmap) {
    return internal.loadLiveConfiguration(bitmap);
  }

  static void access$17600(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
    Log.d("PhotoMakeupInternal", "[applySkus] succeed.");
    callback.onSuccess(bitmap);
  }

  static void access$17700(VtoApplier.ApplyCallback callback, Throwable e) {
    // Reports every error, with no check for SkipCallbackException.
    callback.onFailure(e);
  }

  static void access$17800(Throwable e, VtoApplier.ApplyCallback callback) {
    Log.e("PhotoMakeupInternal", "[downloadAndApplySkus] failed", e);
    callback.onFailure(e);
  }

  static void access$17900(VtoApplier.ApplyCallback callback, Throwable e) {
    callback.onFailure(e);
  }

  static void access$18000(Throwable e, VtoApplier.ApplyCallback callback) {
    Log.e("PhotoMakeupInternal", "[applySkus] failed", e);
    callback.onFailure(e);
  }

  static void access$18100(VtoApplier.ApplyCallback callback, Throwable e) {
    if (e instanceof SkipCallbackException) {
      Log.d("PhotoMakeupInternal", "[applySkus] task canceled.", e);
      return;
    }
    Log.e("PhotoMakeupInternal", "[applySkus] failed.", e);
    callback.onFailure(e);
  }

  final Cancelable downloadAndApplyLook(String lookGuid, DownloadCacheStrategy cacheStrategy, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
    // Thread and release checks throw at once. Face-state problems go to callback.onFailure and
    // return the no-op cancelable, so nothing starts.
    Threads.assertMainThread();
    photoMakeup.assertNotReleased();
    Objects.requireNonNull(lookGuid, "lookGuid can\'t be null");
    Objects.requireNonNull(cacheStrategy, "cacheStrategy can\'t be null");
    Objects.requireNonNull(callback, "callback can\'t be null");

    try {
      validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$8.a(e, callback));
      return DownloadTaskCancelable.NOP;
    }

    Log.d("PhotoMakeupInternal", "downloadAndApplyLook::lookGuid=" + lookGuid);
    Log.d("PhotoMakeupInternal", "[downloadAndApplyLookInternal] Start checking. lookGuid=" + lookGuid);
    // Both counters advance before the previous cancelable is cancelled, so any step of an older
    // request that checks its numbers after this point stops.
    final int expectedDownloadTaskSN = this.downloadTaskSn.incrementAndGet();
    int expectedApplyTaskSN = this.applyTaskSn.incrementAndGet();
    this.currentCancelable.cancel();
    DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplyLook");
    this.currentCancelable = cancelable;
    // Registers the new cancelable so that releasing looks also cancels this download.
    LookHandler.cancelOnReleased(cancelable);
    // The look is fetched on the download thread, decoded and applied on the apply thread, and the
    // result is reported on the main thread. The returned cancelable stops the download, and the
    // chain's disposable lives in taskDisposables.
    Disposable disposable = Single.fromCallable(PhotoMakeupInternal$$Lambda$9.a(this, expectedDownloadTaskSN, lookGuid, cacheStrategy, callback, cancelable))
        .subscribeOn(this.downloadTaskExecutor).observeOn(this.applyTaskExecutor)
        .compose(this.lookTransformer(expectedApplyTaskSN, lookGuid))
        .flatMap(PhotoMakeupInternal$$Lambda$10.a(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(PhotoMakeupInternal$$Lambda$11.a(lookGuid, callback), PhotoMakeupInternal$$Lambda$12.a(lookGuid, callback));
    this.photoMakeup.taskDisposables.add(disposable);
    return cancelable;
  }

  final Cancelable downloadAndApplySkus(List vtoSettings, EffectConfig effectConfig, DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback, ProgressCallback downloadProgressCallback) {
    Threads.assertMainThread();
    photoMakeup.assertNotReleased();
    Objects.requireNonNull(vtoSettings, "vtoSettings can\'t be null");
    Objects.requireNonNull(effectConfig, "effectConfig can\'t be null");
    Objects.requireNonNull(cacheStrategy, "cacheStrategy can\'t be null");
    Objects.requireNonNull(callback, "callback can\'t be null");

    try {
      validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$22.a(e, callback));
      return DownloadTaskCancelable.NOP;
    }

    // Progress callbacks are wrapped so they reach the caller on the main thread.
    ProgressCallback wrappedProgressCallback = ApplyEffectUtility.wrapOnMainThread(downloadProgressCallback);
    // The snapshot keeps later changes to the caller's list out of this request and is the list
    // used in the failure log.
    ImmutableList copiedVtoSettings = ImmutableList.copyOf(vtoSettings);
    Log.d("PhotoMakeupInternal", "[downloadAndApplySkus] copiedVtoSettings=" + Iterables.toString(copiedVtoSettings));
    final int expectedDownloadTaskSN = this.downloadTaskSn.incrementAndGet();
    int expectedApplyTaskSN = this.applyTaskSn.incrementAndGet();
    this.currentCancelable.cancel();
    DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplySkus");
    this.currentCancelable = cancelable;
    SkuHandler.cancelOnReleased(cancelable);
    Disposable skuRxTaskDisposable;
    // In mapping mode each setting is mapped on IO, and settings with no mapping become shade-ID
    // placeholders collected in dataList. Otherwise handleNoSkuGuidSettings prepares the list with
    // true, the value applySkus passes as false.
    if (PerfectLib.configuration.isMappingMode) {
      final ArrayList dataList = new ArrayList<>();
      skuRxTaskDisposable = Observable.fromIterable(copiedVtoSettings)
          .subscribeOn(Schedulers.io())
          .flatMapSingle(PhotoMakeupInternal$$Lambda$23.a(dataList))
          .toList()
          .subscribe(PhotoMakeupInternal$$Lambda$24.a(this, dataList, expectedDownloadTaskSN, expectedApplyTaskSN, effectConfig, cacheStrategy, callback, cancelable, wrappedProgressCallback), PhotoMakeupInternal$$Lambda$25.a(copiedVtoSettings, callback));
    } else {
      skuRxTaskDisposable = ApplyEffectUtility.handleNoSkuGuidSettings(copiedVtoSettings, true)
          .subscribe(PhotoMakeupInternal$$Lambda$26.a(this, expectedDownloadTaskSN, expectedApplyTaskSN, effectConfig, cacheStrategy, callback, cancelable, wrappedProgressCallback), PhotoMakeupInternal$$Lambda$27.a(copiedVtoSettings, callback));
    }
    // Only the mapping or preparation subscription is tied to the returned cancelable. The
    // download and apply pipeline started from it is registered in taskDisposables.
    cancelable.addDisposables(Collections.singletonList(skuRxTaskDisposable));
    return cancelable;
  }

  final void clearEffect(PerfectEffect perfectEffect, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
    // The single effect is wrapped in a list so that the check below and the filter work on a
    // collection.
    List perfectEffects = Collections.singletonList(perfectEffect);
    Threads.assertMainThread();
    photoMakeup.assertNotReleased();
    Objects.requireNonNull(perfectEffects, "perfectEffects can\'t be null");
    Objects.requireNonNull(callback, "callback can\'t be null");

    try {
      validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$34.a(e, callback));
      return;
    }

    Log.d("PhotoMakeupInternal", "[clearEffects] perfectEffects=" + perfectEffects);
    // Does not advance applyTaskSn, so an apply already running is not replaced. The filtered list
    // is built now, and the clear work itself is deferred to subscription on IO.
    Disposable disposable = Single.defer(PhotoMakeupInternal$$Lambda$36.a(this, FluentIterable.from(perfectEffects).filter(PhotoMakeupInternal$$Lambda$35.a()).toList())).flatMap(PhotoMakeupInternal$$Lambda$37.a(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$38.a(callback), PhotoMakeupInternal$$Lambda$39.a(callback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  final void clearAllEffects(VtoApplier.ApplyCallback callback) {
    Threads.assertMainThread();
    photoMakeup.assertNotReleased();
    Objects.requireNonNull(callback, "callback can\'t be null");

    try {
      validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$40.a(e, callback));
      return;
    }

    Log.d("PhotoMakeupInternal", "[clearAllEffects] start");
    // Like clearEffect, leaves both sequence counters unchanged, and the reset starts only at
    // subscription on IO.
    Disposable disposable = Single.defer(PhotoMakeupInternal$$Lambda$41.a(this)).flatMap(PhotoMakeupInternal$$Lambda$42.a(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$43.a(callback), PhotoMakeupInternal$$Lambda$44.a(callback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  final void getEffectIds(VtoApplier.EffectIdCallback effectIdCallback) {
    Threads.assertMainThread();
    photoMakeup.assertNotReleased();
    Objects.requireNonNull(effectIdCallback, "effectIdCallback can\'t be null");

    try {
      validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$52.a(e, effectIdCallback));
      return;
    }

    Log.d("PhotoMakeupInternal", "[getEffectIds] start");
    // Runs the same query that loadLiveConfiguration uses and reports the IDs on the main thread.
    Disposable disposable = loadEffectIds().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$53.a(effectIdCallback), PhotoMakeupInternal$$Lambda$54.a(effectIdCallback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  final void getIntensities(VtoApplier.IntensitiesCallback intensitiesCallback) {
    Threads.assertMainThread();
    this.photoMakeup.assertNotReleased();
    Objects.requireNonNull(intensitiesCallback, "intensitiesCallback can\'t be null");

    try {
      this.validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$78.a(e, intensitiesCallback));
      return;
    }

    Log.d("PhotoMakeupInternal", "[getIntensities] start");
    // The task is posted to the GL thread at once, so the controllers are read there. The Single
    // only waits for the task's future.
    ListenableFutureTask getIntensitiesFutureTask = MakeupCamInternal.getIntensitiesTask(this.liveMakeupCtrl, this.liveSettingCtrl);
    this.frameProcessingThread.runOnGLThread(getIntensitiesFutureTask);
    Disposable disposable = Singles.fromListenableFuture(getIntensitiesFutureTask, CallingThread.ANY).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$79.a(intensitiesCallback), PhotoMakeupInternal$$Lambda$80.a(intensitiesCallback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  /**
   * defer delays posting the runnable to the GL thread until subscription. The callbacks are
   * delivered on the main thread.
   */
  final void getProductIds(VtoApplier.ProductIdCallback productIdCallback) {
    Threads.assertMainThread();
    this.photoMakeup.assertNotReleased();
    Objects.requireNonNull(productIdCallback, "productIdCallback can\'t be null");

    try {
      this.validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$60.a(e, productIdCallback));
      return;
    }

    Log.d("PhotoMakeupInternal", "[getProductIds] start");
    // The pair holds a runnable that does the work and a future it completes. Both are passed on
    // unchanged, and the runnable is posted only when the Single below is subscribed.
    Pair copMessageRunnableAndFutureIdPair = MakeupCamInternal.getProductIdsTask(ApplyEffectCtrl.ALL_PHOTO_EFFECTS, liveSettingCtrl, PerfectLib.configuration.isMappingMode);
    Disposable disposable = Single.defer(PhotoMakeupInternal$$Lambda$61.a(this, (Runnable)copMessageRunnableAndFutureIdPair.first, (ListenableFuture)copMessageRunnableAndFutureIdPair.second)).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$62.a(productIdCallback), PhotoMakeupInternal$$Lambda$63.a(productIdCallback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  /**
   * Unlike the other queries, there is no validateState call, so reshape IDs can be read before a
   * face is detected or chosen.
   */
  final void getReshapeEffectIds(VtoApplier.ReshapeEffectIdCallback reshapeEffectIdCallback) {
    Threads.assertMainThread();
    this.photoMakeup.assertNotReleased();
    Objects.requireNonNull(reshapeEffectIdCallback, "reshapeEffectIdCallback can\'t be null");
    Log.d("PhotoMakeupInternal", "[getReshapeEffectIds] start");
    ListenableFutureTask getReshapeEffectIdsFutureTask = MakeupCamInternal.getReshapeEffectIdsTask(liveSettingCtrl);
    this.frameProcessingThread.runOnGLThread(getReshapeEffectIdsFutureTask);
    Disposable disposable = Single.defer(PhotoMakeupInternal$$Lambda$56.a(getReshapeEffectIdsFutureTask)).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$57.a(reshapeEffectIdCallback), PhotoMakeupInternal$$Lambda$58.a(reshapeEffectIdCallback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  final void getReshapeIntensities(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
    Threads.assertMainThread();
    this.photoMakeup.assertNotReleased();
    Objects.requireNonNull(reshapeIntensitiesCallback, "reshapeIntensitiesCallback can\'t be null");

    try {
      this.validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$81.a(e, reshapeIntensitiesCallback));
      return;
    }

    Log.d("PhotoMakeupInternal", "[getReshapeIntensities] start");
    // The reshape map is built inside a task on the GL thread, so the live settings are read on
    // the GL thread.
    ListenableFutureTask getReshapeIntensitiesFutureTask =  ListenableFutureTask.create(PhotoMakeupInternal$$Lambda$82.a(this));
    this.frameProcessingThread.runOnGLThread(getReshapeIntensitiesFutureTask);
    Disposable disposable = Single.defer(PhotoMakeupInternal$$Lambda$83.a(getReshapeIntensitiesFutureTask)).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$84.a(reshapeIntensitiesCallback), PhotoMakeupInternal$$Lambda$85.a(reshapeIntensitiesCallback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  final void applyLookGuid(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
    Threads.assertMainThread();
    this.photoMakeup.assertNotReleased();
    Objects.requireNonNull(lookGuid, "lookGuid can\'t be null");
    Objects.requireNonNull(callback, "callback can\'t be null");

    try {
      this.validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$2.a(e, callback));
      return;
    }

    Log.d("PhotoMakeupInternal", "applyLookGuid::lookGuid=" + lookGuid);
    Log.d("PhotoMakeupInternal", "[applyLookByGuid] Start apply. lookGuid=" + lookGuid);
    // Only the apply counter advances. The current download and currentCancelable are left alone,
    // but any checkApplyTaskSN call holding an older number will now throw.
    final int expectedApplyTaskSN = this.applyTaskSn.incrementAndGet();
    // The look comes from local storage on IO, is applied on the apply thread, and is reported on
    // the main thread. Nothing is downloaded.
    Disposable disposable = Single.fromCallable(PhotoMakeupInternal$$Lambda$3.a(lookGuid))
        .subscribeOn(Schedulers.io()).
            observeOn(this.applyTaskExecutor)
        .compose(this.lookTransformer(expectedApplyTaskSN, lookGuid))
        .flatMap(PhotoMakeupInternal$$Lambda$4.a(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(PhotoMakeupInternal$$Lambda$5.a(lookGuid, callback), PhotoMakeupInternal$$Lambda$6.a(lookGuid, callback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  final void applySkus(List vtoSettings, EffectConfig effectConfig, VtoApplier.ApplyCallback callback) {
    Threads.assertMainThread();
    this.photoMakeup.assertNotReleased();
    Objects.requireNonNull(vtoSettings, "vtoSettings can\'t be null");
    Objects.requireNonNull(effectConfig, "effectConfig can\'t be null");
    Objects.requireNonNull(callback, "callback can\'t be null");

    try {
      this.validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$13.a(e, callback));
      return;
    }

    ImmutableList copiedVtoSettings = ImmutableList.copyOf(vtoSettings);
    Log.d("PhotoMakeupInternal", "[applySkus] copiedVtoSettings=" + Iterables.toString(copiedVtoSettings));
    final int expectedApplyTaskSN = this.applyTaskSn.incrementAndGet();

    Single tempSingle;
    Function tempFunction;
    if (PerfectLib.configuration.isMappingMode) {
      // In mapping mode each setting is mapped on IO, and one without a mapping fails the chain,
      // because no empty fallback is used here.
      tempSingle = Observable.fromIterable(copiedVtoSettings).subscribeOn(Schedulers.io()).flatMapSingle(PhotoMakeupInternal$$Lambda$14.a()).toList();

      tempFunction = PhotoMakeupInternal$$Lambda$15.a(this, expectedApplyTaskSN, effectConfig);
    } else {
      tempSingle = ApplyEffectUtility.handleNoSkuGuidSettings(copiedVtoSettings, false);
      tempFunction = PhotoMakeupInternal$$Lambda$16.a(this, expectedApplyTaskSN, effectConfig);
    }

    // The prepared settings are applied, then the result is passed on, then delivered on the main
    // thread.
    Disposable disposable = tempSingle.flatMap(tempFunction)
        .flatMap(PhotoMakeupInternal$$Lambda$17.a(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(PhotoMakeupInternal$$Lambda$18.a(callback), PhotoMakeupInternal$$Lambda$19.a(callback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  final void applyEffectIds(List effectIds, List reshapeEffectIds, boolean clearEffect, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
    Threads.assertMainThread();
    this.photoMakeup.assertNotReleased();
    Objects.requireNonNull(effectIds, "effectIds can\'t be null");
    Objects.requireNonNull(reshapeEffectIds, "reshapeEffectIds can\'t be null");
    Objects.requireNonNull(callback, "callback can\'t be null");

    try {
      this.validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$45.a(e, callback));
      return;
    }

    Log.d("PhotoMakeupInternal", "[applyEffectIds] start");
    Log.d("PhotoMakeupInternal", "EffectIDs = " + effectIds);
    final int expectedApplyTaskSN = this.applyTaskSn.incrementAndGet();

    Disposable disposable;
    Single tempSingle;
    // In mapping mode each ID is first mapped on IO and then applied with the caller's clearEffect
    // and reshape IDs. The other branch applies the IDs as given and returns after registering its
    // own disposable.
    if (PerfectLib.configuration.isMappingMode) {
      tempSingle = Observable.fromIterable(effectIds).subscribeOn(Schedulers.io()).flatMapSingle(PhotoMakeupInternal$$Lambda$46.a()).toList();
    } else {
      tempSingle = Single.defer(PhotoMakeupInternal$$Lambda$48.a(this, expectedApplyTaskSN, clearEffect, effectIds, reshapeEffectIds, funStickerActionHintCallback)).subscribeOn(Schedulers.io());
      disposable = tempSingle.flatMap(PhotoMakeupInternal$$Lambda$49.a(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$50.a(callback), PhotoMakeupInternal$$Lambda$51.a(callback));
      this.photoMakeup.taskDisposables.add(disposable);
      return;
    }

    disposable = tempSingle.flatMap(PhotoMakeupInternal$$Lambda$47.a(this, expectedApplyTaskSN, clearEffect, reshapeEffectIds, funStickerActionHintCallback)).flatMap(PhotoMakeupInternal$$Lambda$49.a(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$50.a(callback), PhotoMakeupInternal$$Lambda$51.a(callback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  final void setIntensities(Map intensities, VtoApplier.ApplyCallback callback) {
    Threads.assertMainThread();
    this.photoMakeup.assertNotReleased();
    Objects.requireNonNull(intensities, "intensities can\'t be null");
    Objects.requireNonNull(callback, "callback can\'t be null");

    try {
      this.validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$64.a(e, callback));
      return;
    }

    Log.d("PhotoMakeupInternal", "[setIntensities] start. intensities=" + intensities);
    // The task runs on the GL thread, so controller state is read there. Its result then goes
    // through configuration and apply steps on IO before the main-thread callback.
    ListenableFutureTask intensitiesFutureTask = ListenableFutureTask.create(PhotoMakeupInternal$$Lambda$65.a(this, intensities));
    this.frameProcessingThread.runOnGLThread(intensitiesFutureTask);
    Disposable disposable = Single.defer(PhotoMakeupInternal$$Lambda$66.a(intensitiesFutureTask)).observeOn(Schedulers.io()).map(PhotoMakeupInternal$$Lambda$67.a()).flatMap(PhotoMakeupInternal$$Lambda$68.a(this)).flatMap(PhotoMakeupInternal$$Lambda$69.a(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$70.a(callback), PhotoMakeupInternal$$Lambda$71.a(callback));
    this.photoMakeup.taskDisposables.add(disposable);
  }

  final void setReshapeIntensities(Map intensities, VtoApplier.ApplyCallback callback) {
    Threads.assertMainThread();
    this.photoMakeup.assertNotReleased();
    Objects.requireNonNull(intensities, "intensities can\'t be null");
    Objects.requireNonNull(callback, "callback can\'t be null");

    try {
      this.validateState();
    } catch (Throwable e) {
      PfCommons.post(PhotoMakeupInternal$$Lambda$72.a(e, callback));
      return;
    }

    Log.d("PhotoMakeupInternal", "[setReshapeIntensities] start");
    // The reshape configuration is built on the apply thread. On success, each requested effect is
    // logged before the callback, through access$11500.
    Disposable disposable = Single.fromCallable(PhotoMakeupInternal$$Lambda$73.a(this, intensities)).subscribeOn(this.applyTaskExecutor).flatMap(PhotoMakeupInternal$$Lambda$74.a(this)).flatMap(PhotoMakeupInternal$$Lambda$75.a(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(PhotoMakeupInternal$$Lambda$76.a(this, intensities, callback), PhotoMakeupInternal$$Lambda$77.a(callback));
    this.photoMakeup.taskDisposables.add(disposable);
  }


  /**
   * Holds the last applied state of one face slot.
   */
  static class ApplyEffectIdsInfo {
    final Collection effectIds;
    final Collection reshapeEffectIds;
    volatile Bitmap bitmap;

    ApplyEffectIdsInfo(Collection effectIds, Collection reshapeEffectIds, Bitmap bitmap) {
      // The given collections are copied into concurrent queues, so changing the caller's lists
      // later has no effect, and the queues can be iterated while another thread refills them.
      this.effectIds = new ConcurrentLinkedQueue(effectIds);
      this.reshapeEffectIds = new ConcurrentLinkedQueue(reshapeEffectIds);
      // volatile so that a thumbnail replaced on one thread is seen by the thread that draws the
      // split-screen bitmap.
      this.bitmap = bitmap;
    }
  }
}
