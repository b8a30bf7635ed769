/*
 * Static entry points for SKU metadata requests, plus helpers for SKU files, usage records and
 * supported feature types. Both metadata requests check the id collection, drop null or empty ids
 * and copy SkuRequestOptions into SkuGuidRequest.Params. They then hand those parameters to a
 * request object whose Single carries a SkuMetadataResult, and requestSkuMetadata unwraps that
 * result through valueOf. The scheduler and the feature-type list are built once, at class load,
 * and shared by every caller.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.concurrent.ThreadFactoryBuilder;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.google.common.base.Joiner;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public final class SkuManager {

  /**
   * Backed by a single-thread executor, so work scheduled here runs one task at a time in
   * submission order.
   */
  @SuppressWarnings("NullableProblems")
  static final Scheduler scheduler;

  static {
    scheduler = Schedulers.from(Executors.newSingleThreadExecutor(new ThreadFactoryBuilder().withName("SkuManagerThread").withPriority(10).build()));
  }

  /**
   * Feature-type names, as strings, of the modes the enabled modules cover; empty when no
   * ModuleConfig flag is set.
   */
  private static final List featureTypes;

  static {
    // The order of the adds is the list order: with every flag on, 16 makeup names come first,
    // then 4 hand names, then the necklace, 21 in all.
    final ImmutableList.Builder builder = ImmutableList.builder();
    if (ModuleConfig.SUPPORT_MAKEUP) {
      builder.add(BeautyMode.EYE_SHADOW.getFeatureType().toString());
      builder.add(BeautyMode.EYE_LINES.getFeatureType().toString());
      builder.add(BeautyMode.EYE_LASHES.getFeatureType().toString());
      builder.add(BeautyMode.LIP_STICK.getFeatureType().toString());
      builder.add(BeautyMode.BLUSH.getFeatureType().toString());
      builder.add(BeautyMode.SKIN_TONER.getFeatureType().toString());
      builder.add(BeautyMode.EYE_CONTACT.getFeatureType().toString());
      builder.add(BeautyMode.EYE_BROW.getFeatureType().toString());
      builder.add(BeautyMode.FACE_CONTOUR.getFeatureType().toString());
      builder.add(BeautyMode.LIP_LINER.getFeatureType().toString());
      builder.add(BeautyMode.BACKGROUND.getFeatureType().toString());
      builder.add(BeautyMode.BRONZER.getFeatureType().toString());
      builder.add(BeautyMode.CONCEALER.getFeatureType().toString());
      builder.add(BeautyMode.EYE_WEAR.getFeatureType().toString());
      builder.add(BeautyMode.EARRINGS.getFeatureType().toString());
      builder.add(BeautyMode.HAIR_DYE.getFeatureType().toString());

    }
    if (ModuleConfig.SUPPORT_HAND) {
      builder.add(BeautyMode.NAIL.getFeatureType().toString());
      builder.add(BeautyMode.RING.getFeatureType().toString());
      builder.add(BeautyMode.BRACELET.getFeatureType().toString());
      builder.add(BeautyMode.WATCH.getFeatureType().toString());
    }
    if (ModuleConfig.SUPPORT_ACCESSORY) {
      builder.add(BeautyMode.NECKLACE.getFeatureType().toString());
    }

    // ImmutableList, so callers of getFeatureTypes cannot change the shared list.
    featureTypes = builder.build();
  }


  /**
   * maxConcurrentRequests travels with the guids into SkuGuidRequest.Params, and the request's own
   * Single is returned unchanged.
   */
  @Nonnull
  public static Single<SkuMetadataResult<List<SkuRecord>>> requestSkuMetadataByGuids(@Nonnull Collection guids,
                                                 int maxConcurrentRequests,
                                                 @Nonnull SkuRequestOptions options) {
    // When MoreCollections.isEmpty holds, the Single still succeeds, carrying the
    // IllegalArgumentException inside the result, so callers must check hasValue rather than rely
    // on onError.
    if (MoreCollections.isEmpty(guids)) {
      IllegalArgumentException argumentException = new IllegalArgumentException("guid is null or empty");
      Log.wtf("SkuManager", "requestSkuMetadataByGuids error", argumentException);
      return Single.just(new SkuMetadataResult<>(argumentException));
    }

    // Collections2.filter gives a live view, so size() walks every element; null and empty guids
    // are skipped, e.g. ["a", "", null] becomes a view of ["a"], and 1 != 3 triggers the log.
    Collection<String> validGUIDs = Collections2.filter(guids, NonEmptyStringPredicate.instance());
    if (validGUIDs.size() != guids.size()) {
      // useForNull keeps the join from throwing on null elements; for the example above the logged
      // text is a,,null.
      Log.wtf("SkuManager", "guids validate failed!", new Throwable(Joiner.on(",").useForNull("null").join(guids)));
    }

    // Unlike the empty-input case above, a collection with no valid guid fails the Single itself
    // through onError.
    if (MoreCollections.isEmpty(validGUIDs)) {
      return Single.error(new IllegalArgumentException("empty guid collection"));
    }

    // Options are copied field by field; their private fields are readable here because
    // SkuRequestOptions is nested in this class.
    SkuGuidRequest.Params.Builder builder = new SkuGuidRequest.Params.Builder()
            .setGuids(validGUIDs, maxConcurrentRequests)
            .setPriority(options.priority)
            .setCacheEnabled(options.cacheEnabled)
            .setRetryEnabled(options.retryEnabled)
            .setVerifyEnabled(options.verifyEnabled);
    return new SkuGuidRequest(builder.build()).request();
  }

  /**
   * The records of the SKUs (one request per SKU, at most four at a time); a failed answer fails
   * the Single. A positive timeout (seconds) bounds the whole request.
   */
  @Nonnull
  public static Single<List<SkuRecord>> requestSkuMetadata(@Nonnull Collection guids, int timeout,
                                                           @Nonnull SkuRequestOptions options) {
    // Concurrency is fixed at 4; map runs valueOf, whose thrown exception becomes the Single's
    // onError, so callers get the list or an error, never the wrapper.
    final Single<List<SkuRecord>> records = requestSkuMetadataByGuids(guids, 4, options).map(SkuManager::valueOf);
    // A timeout of zero or less leaves the Single unbounded; with 30, no answer within 30 seconds
    // ends it with a TimeoutException.
    return timeout > 0 ? records.timeout(timeout, TimeUnit.SECONDS) : records;
  }

  /**
   * The value of a metadata answer, or its error thrown.
   */
  public static <T> T valueOf(@Nonnull SkuMetadataResult<T> result) throws Exception {
    if (!result.hasValue()) {
      final Throwable error = result.getError();
      // Exceptions are rethrown as they are; any other Throwable, such as an Error, is wrapped in
      // RuntimeException to fit the throws clause.
      throw error instanceof Exception ? (Exception) error : new RuntimeException(error);
    }
    return result.getValue();
  }

  @Nonnull
  public static List getFeatureTypes() {
    return featureTypes;
  }

  /**
   * Resolves the SKU's files folder path through DownloadPathResolver and passes it, with the SKU
   * guid and type SKU, to IdUsageDao.addOrUpdate on the writable database.
   */
  public static void recordSkuUsage(@Nonnull SkuRecord skuRecord) {
    final String packageName = DownloadFolderHelper.getFilesFolderPath(new DownloadPathResolver.SkuPathRequest(skuRecord));
    IdUsageDao.addOrUpdate(YMKDatabase.getWritableDatabase(), IdUsageDao.Row.create(skuRecord.skuGUID, IdUsageDao.Type.SKU, packageName, 0));
  }

  /**
   * Deletes the SKU's folder for each type from SkuFolderType.all(). Because && short-circuits,
   * nothing after the first failed delete is attempted: with three types and the second failing,
   * the third folder stays and false is returned.
   */
  public static boolean deleteSkuFiles(@Nonnull final Sku sku) {
    boolean success = true;
    final DownloadPathResolver.SkuFolderType[] skuFolderTypes = DownloadPathResolver.SkuFolderType.all();
    for (final DownloadPathResolver.SkuFolderType skuFolderType : skuFolderTypes) {
      success = success && FileUtils.deleteRecursive(new File(DownloadPathResolver.getSkuFolderPath(sku, skuFolderType)));
    }
    return success;
  }

  /**
   * True when SkuSetUnit classes the mode as face makeup, hand or accessory; this method itself
   * reads no ModuleConfig flag.
   */
  public static boolean isSupportedMode(BeautyMode beautyMode) {
    return SkuSetUnit.isFaceMakeupMode(beautyMode)
        || SkuSetUnit.isHandMode(beautyMode)
        || SkuSetUnit.isAccessoryMode(beautyMode);
  }

  /**
   * Same checks and parameter building as requestSkuMetadataByGuids, but the ids are filtered with
   * NonEmptyGuidPredicate and sent through SkuSingleRequest instead of SkuGuidRequest.
   */
  @Nonnull
  public static Single<SkuMetadataResult<List<SkuRecord>>> requestSkuMetadataByShadeIds(@Nonnull Collection guids,
                                                    int maxConcurrentRequests,
                                                    @Nonnull SkuRequestOptions options) {
    if (MoreCollections.isEmpty(guids)) {
      IllegalArgumentException argumentException = new IllegalArgumentException("guid is null or empty");
      Log.wtf("SkuManager", "requestSkuMetadataByShadeIds error", argumentException);
      return Single.just(new SkuMetadataResult<>(argumentException));
    }

    Collection<String> validGUIDs = Collections2.filter(guids, NonEmptyGuidPredicate.instance());
    if (validGUIDs.size() != guids.size()) {
      Log.wtf("SkuManager", "guids validate failed!", new Throwable(Joiner.on(",").useForNull("null").join(guids)));
    }

    if (MoreCollections.isEmpty(validGUIDs)) {
      return Single.error(new IllegalArgumentException("empty guid collection"));
    }

    SkuGuidRequest.Params.Builder builder = new SkuGuidRequest.Params.Builder()
            .setGuids(validGUIDs, maxConcurrentRequests)
            .setPriority(options.priority)
            .setCacheEnabled(options.cacheEnabled)
            .setRetryEnabled(options.retryEnabled)
            .setVerifyEnabled(options.verifyEnabled);
    return new SkuSingleRequest(builder.build()).request();
  }

  /**
   * Immutable set of request settings, read by the request methods above; only Builder.build
   * creates one.
   */
  public static final class SkuRequestOptions {

    private final boolean cacheEnabled;
    private final boolean retryEnabled;
    private final boolean verifyEnabled;
    @Nonnull
    private final NetworkTaskManager.TaskPriority priority;

    /**
     * Copies each field, so changing the Builder after build() leaves this instance as it was.
     */
    private SkuRequestOptions(@Nonnull Builder builder) {
      this.cacheEnabled = builder.cacheEnabled;
      this.retryEnabled = builder.retryEnabled;
      this.verifyEnabled = builder.verifyEnabled;
      this.priority = builder.priority;
    }

    public static final class Builder {

      /**
       * Defaults are cache, retry and verification all on with NORMAL priority, so build() on a
       * fresh Builder gives exactly those settings.
       */
      private boolean cacheEnabled = true;
      private boolean retryEnabled = true;
      private boolean verifyEnabled = true;
      @Nonnull
      private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;


      public final Builder setPriority(@Nonnull NetworkTaskManager.TaskPriority priority) {
        this.priority = priority;
        return this;
      }

      // Disables the cache when the argument is true.
      public final Builder disableCache(boolean disable) {
        this.cacheEnabled = !disable;
        return this;
      }

      @Nonnull
      public final SkuRequestOptions build() {
        return new SkuRequestOptions(this);
      }

      // Disables retries when the argument is true.
      public final Builder disableRetry(boolean disable) {
        this.retryEnabled = !disable;
        return this;
      }

      // Disables verification when the argument is true.
      public final Builder disableVerify(boolean disable) {
        this.verifyEnabled = !disable;
        return this;
      }

    }
  }

  // True when the makeup or the hand module is enabled.
  public static boolean isSkuSupported() {
    return ModuleConfig.SUPPORT_MAKEUP || ModuleConfig.SUPPORT_HAND;
  }

}
