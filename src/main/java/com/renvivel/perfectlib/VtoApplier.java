package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.makeupcam.camera.FunStickerTemplate;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Applier of different effects. */
@Keep
@KeepPublicClassMembers
public abstract class VtoApplier {
  /** The callback of getting the hint from FunSticker */
  @FunctionalInterface
  @Keep
  @KeepPublicClassMembers
  public interface FunStickerActionHintCallback {

    /**
     * Ignores all hints. The applier uses it whenever no hint callback is set, so hintCallback is
     * never null.
     */
    FunStickerActionHintCallback NOP = hints -> {};

    /** The callback of getting the hint from FunSticker */
    void onTrigger(List<FunStickerActionHint> hints);
  }

  /** The possible hint in FunSticker. */
  @Keep
  @KeepPublicClassMembers
  public enum FunStickerActionHint {
    /** The expression of open mouth */
    MOUTH_OPEN(FunStickerTemplate.ActionHint.MOUTH_OPEN),
    /** The expression of blink */
    BLINK(FunStickerTemplate.ActionHint.BLINK),
    /**
     * The lone semicolon ends the constant list so the field and constructor can follow.
     */
    ;

    /**
     * Each public hint wraps exactly one internal hint, and fromActionHint relies on that pairing.
     */
    private FunStickerTemplate.ActionHint actionHint;

    FunStickerActionHint(FunStickerTemplate.ActionHint actionHint) {
      this.actionHint = actionHint;
    }

    /**
     * Linear scan over the values. It returns absent when no constant maps to the given hint,
     * including when the hint is null.
     */
    static Optional<FunStickerActionHint> fromActionHint(FunStickerTemplate.ActionHint actionHint) {
      for (FunStickerActionHint value : values()) {
        if (value.actionHint == actionHint) {
          return Optional.of(value);
        }
      }

      return Optional.absent();
    }
  }

  /**
   * Package-private so that only the two nested appliers can subclass; instances come from create.
   */
  VtoApplier() {}

  /**
   * Volatile because the setter may run on a different thread from the calls that read it. It is
   * never null, since the field starts as NOP and the setter substitutes NOP for null.
   */
  volatile FunStickerActionHintCallback hintCallback = FunStickerActionHintCallback.NOP;

  /**
   * Creates a VtoApplier
   *
   * @param applierTarget can be {@link PhotoMakeup} or {@link MakeupCam}
   */
  public static void create(final ApplierTarget applierTarget, final CreateCallback createCallback) {

    // Null arguments are rejected synchronously on the caller's thread before any async work
    // starts, so they never reach createCallback.
    Objects.requireNonNull(applierTarget, "applierTarget can't be null");
    Objects.requireNonNull(createCallback, "createCallback can't be null");

    // The applier is built on the io scheduler and the result is delivered on the main thread. The
    // IllegalArgumentException thrown inside this callable goes to createCallback.onFailure and is
    // not thrown to the caller.
    Single.fromCallable(
            () -> {
              final VtoApplier applier;

              // When the makeup module is off, every target is rejected, even a MakeupCam or
              // PhotoMakeup.
              if (ModuleConfig.SUPPORT_MAKEUP) {
                // The cast through Object keeps the instanceof and cast legal at compile time,
                // whatever the static relation between ApplierTarget and these classes.
                if ((Object) applierTarget instanceof MakeupCam) {
                  applier = new MakeupCamApplier((MakeupCam) (Object) applierTarget);
                } else if ((Object) applierTarget instanceof PhotoMakeup) {
                  applier = new PhotoMakeupApplier((PhotoMakeup) (Object) applierTarget);
                } else {
                  throw new IllegalArgumentException("Unknown instance of applier target.");
                }
              } else {
                throw new IllegalArgumentException("Unknown instance of applier target.");
              }

              return applier;
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new ConsumerSingleObserver<VtoApplier>(
                createCallback::onSuccess, createCallback::onFailure));
  }

  /**
   * Set style. This method will download data of style and apply required EffectEntry.
   *
   * @param lookSetting the look to apply.
   * @param callback the application callback for downloading and applying.
   * @return a cancelable object for cancel the task
   */
  public abstract Cancelable apply(
      final LookSetting lookSetting, final DownloadAndApplyCallback callback);

  /**
   * Set style. This method will download data of style and apply required EffectEntry.
   *
   * @param vtoSettings specified a list of settings on a single type of product
   * @param effectConfig if not null, apply this specified effect config.
   * @param callback the application callback for downloading and applying.
   * @return a cancelable object for cancel the task
   */
  public abstract Cancelable apply(
      final List<VtoSetting> vtoSettings,
      final EffectConfig effectConfig,
      final ApplyCallback callback);

  /**
   * Set style with EffectIds.
   *
   * @param effectIds the effectIds to apply.
   * @param reshapeEffectIds the reshapeEffectIds to apply.
   * @param allowCameraSwitch whether camera switching is allowed.
   * @param callback the callback for applying effectIds.
   */
  public abstract void applyEffectIds(
      List<EffectId> effectIds,
      List<ReshapeEffectId> reshapeEffectIds,
      boolean allowCameraSwitch,
      ApplyCallback callback);

  /**
   * Sets the lipstick transition.
   *
   * @param start start of the transition
   * @param end end of the transition
   */
  public abstract void setLipstickTransition(int start, int end);

  /**
   * Clear effect applied previously.
   *
   * @param effect effect to clear.
   * @param callback the callback for clearing the effect.
   */
  public abstract void clearEffect(final PerfectEffect effect, final ApplyCallback callback);

  /**
   * Clear all effect applied previously.
   *
   * @param callback the callback for clearing all effects.
   */
  public abstract void clearAllEffects(final ApplyCallback callback);

  /**
   * Sets the callback of the hint from FunSticker
   *
   * @param callback the callback of FunSticker hint
   */
  public void setFunStickerActionHintCallback(FunStickerActionHintCallback callback) {
    // Passing null resets the callback to NOP instead of storing null, which keeps hintCallback
    // non-null.
    hintCallback = callback != null ? callback : FunStickerActionHintCallback.NOP;
  }

  /**
   * Gets a video source of VTO.
   *
   * @see {@link MakeupVideoSource}
   */
  public abstract Object getMakeupVideoSource();

  /** Gets EffectIds currently applied. */
  public abstract void getEffectIds(final EffectIdCallback callback);

  /** Gets ReshapeEffectIds currently applied. */
  public abstract void getReshapeEffectIds(final ReshapeEffectIdCallback callback);

  /** Gets ProductIds currently applied. */
  public abstract void getProductIds(final ProductIdCallback callback);

  /**
   * Gets effect application intensities.
   *
   * @param callback the callback for returning the intensities.
   */
  public abstract void getIntensities(final IntensitiesCallback callback);

  /** Gets reshape effect application intensities */
  public abstract void getReshapeIntensities(final ReshapeIntensitiesCallback callback);

  /**
   * Sets specified effect application intensities.
   *
   * @param intensities the map of effect and its intensities.
   * @param callback the callback for applying intensities.
   */
  public abstract void setIntensities(Map<PerfectEffect, int[]> intensities, ApplyCallback callback);

  /**
   * Sets specified reshape effect application intensities.
   *
   * @param intensities the intensities.
   * @param callback the callback for applying intensities.
   */
  public abstract void setReshapeIntensities(
      Map<ReshapeEffect, Integer> intensities, ApplyCallback callback);

  /**
   * The callback of applying
   *
   * @see {@link VtoApplier#apply(com.renvivel.perfectlib.LookSetting,
   *     DownloadAndApplyCallback)}
   * @see {@link VtoApplier#apply(List, EffectConfig, ApplyCallback)}
   */
  @Keep
  @KeepPublicClassMembers
  public interface ApplyCallback {

    // No-op callback used when the caller passes null.
    ApplyCallback NOP =
        new ApplyCallback() {
          // Both events are ignored, so a caller that passes null gets no results and no errors.
          @Override
          public void onSuccess(Bitmap bitmap) {}

          @Override
          public void onFailure(Throwable e) {}
        };

    /**
     * Invoked on success.
     *
     * @param bitmap the resulting bitmap.
     */
    void onSuccess(Bitmap bitmap);

    /**
     * Invoked when applying fails.
     */
    void onFailure(Throwable e);
  }

  /**
   * The callback of downloading and applying
   *
   * @see {@link VtoApplier#apply(com.renvivel.perfectlib.LookSetting,
   *     DownloadAndApplyCallback)}
   */
  @Keep
  @KeepPublicClassMembers
  public interface DownloadAndApplyCallback {

    // No-op callback used when the caller passes null.
    DownloadAndApplyCallback NOP =
        new DownloadAndApplyCallback() {
          // All three events are ignored, including progress updates.
          @Override
          public void downloadProgress(double progress) {}

          @Override
          public void onSuccess(Bitmap bitmap) {}

          @Override
          public void onFailure(Throwable e) {}
        };

    /**
     * Reports download progress before onSuccess or onFailure.
     */
    void downloadProgress(double progress);

    /**
     * Invoked on success.
     *
     * @param bitmap the resulting bitmap.
     */
    void onSuccess(Bitmap bitmap);

    /**
     * Invoked when downloading or applying fails.
     */
    void onFailure(Throwable e);
  }

  /**
   * The callback of getting ProductId
   *
   * @see {@link VtoApplier#getProductIds(ProductIdCallback)}
   */
  @Keep
  @KeepPublicClassMembers
  public interface ProductIdCallback {
    void onSuccess(List<ProductId> prdIds);

    void onFailure(Throwable e);
  }

  /**
   * The callback of getting EffectId
   *
   * @see {@link VtoApplier#getEffectIds(EffectIdCallback)}
   */
  @Keep
  @KeepPublicClassMembers
  public interface EffectIdCallback {
    void onSuccess(List<EffectId> effectIds);

    void onFailure(Throwable e);
  }

  /**
   * The callback of getting ReshapeEffectId
   *
   * @see {@link VtoApplier#getReshapeEffectIds(ReshapeEffectIdCallback)}
   */
  @Keep
  @KeepPublicClassMembers
  public interface ReshapeEffectIdCallback {
    void onSuccess(List<ReshapeEffectId> reshapeEffectIds);

    void onFailure(Throwable e);
  }

  /**
   * The callback of getting intensity
   *
   * @see {@link VtoApplier#getIntensities(IntensitiesCallback)}
   */
  @Keep
  @KeepPublicClassMembers
  public interface IntensitiesCallback {
    void onSuccess(Map<PerfectEffect, int[]> intensities);

    void onFailure(Throwable e);
  }

  /**
   * The callback of getting reshape intensity
   *
   * @see {@link VtoApplier#getReshapeIntensities(ReshapeIntensitiesCallback)}
   */
  @Keep
  @KeepPublicClassMembers
  public interface ReshapeIntensitiesCallback {
    void onSuccess(Map<ReshapeEffect, Integer> intensities);

    void onFailure(Throwable e);
  }

  /**
   * The callback of creating
   *
   * @see {@link VtoApplier#create(ApplierTarget, CreateCallback)}
   */
  @Keep
  @KeepPublicClassMembers
  public interface CreateCallback {

    void onSuccess(VtoApplier applier);

    void onFailure(Throwable exception);
  }

  /**
   * Substitutes the no-op callback for null so downstream code can always invoke the callback.
   */
  static ApplyCallback nonNullApplyCallback(final ApplyCallback callback) {
    return callback != null ? callback : ApplyCallback.NOP;
  }

  /**
   * Same null substitution as nonNullApplyCallback, for the download-and-apply callback type.
   */
  static DownloadAndApplyCallback nonNullDownloadAndApplyCallback(
      final DownloadAndApplyCallback callback) {
    return callback != null ? callback : DownloadAndApplyCallback.NOP;
  }

  /**
   * Applier for a live camera. It forwards every call to MakeupCamInternal and wraps caller
   * callbacks first.
   */
  static final class MakeupCamApplier extends VtoApplier {
    final MakeupCamInternal implementation;

    private final MakeupVideoSourceImpl videoSource;

    MakeupCamApplier(final MakeupCam camera) {
      super();
      implementation = new MakeupCamInternal(camera);
      // The video source exists only if the camera had a capture source at construction time;
      // otherwise getMakeupVideoSource returns null.
      videoSource = camera.getVideoCaptureSource() != null ? new MakeupVideoSourceImpl(this) : null;
    }

    @Override
    public Cancelable apply(final LookSetting lookSetting, final DownloadAndApplyCallback callback) {
      // The static strategy is read once per call, so the logged value and the branch taken always
      // agree even if it changes concurrently.
      DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
      Log.d("VtoApplier", "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + cacheStrategy);

      // With CACHE_ONLY no download task is started and the look is applied directly. There is
      // nothing to cancel, so the NOP cancelable is returned and the caller can't abort this path.
      if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
        // The null substitution happens before the proxy wrap, so the proxy always wraps a real
        // callback object.
        implementation.applyLookByGuid(
            lookSetting.getLookGuid(),
            (DownloadAndApplyCallback)
                Proxies.dispatchUncaughtException(
                    DownloadAndApplyCallback.class, nonNullDownloadAndApplyCallback(callback)),
            hintCallback);

        return DownloadTaskCancelable.NOP;
      } else {
        return implementation.downloadAndApplyLook(
            lookSetting.getLookGuid(),
            cacheStrategy,
            (DownloadAndApplyCallback)
                Proxies.dispatchUncaughtException(
                    DownloadAndApplyCallback.class, nonNullDownloadAndApplyCallback(callback)),
            hintCallback);
      }
    }

    @Override
    public Cancelable apply(
        final List<VtoSetting> vtoSettings,
        final EffectConfig effectConfig,
        final ApplyCallback callback) {
      // Read once, as in the look overload, so the log line and the chosen branch match.
      DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
      Log.d(
          "VtoApplier",
          "[apply] vtoSettings="
              + Iterables.toString(vtoSettings)
              + ", cacheStrategy"
              + cacheStrategy
              + ", effectConfig="
              + effectConfig);

      // The CACHE_ONLY path applies the SKUs without a download and returns a cancelable that does
      // nothing.
      if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
        implementation.applySkus(
            vtoSettings,
            effectConfig,
            (ApplyCallback)
                Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)));

        return DownloadTaskCancelable.NOP;
      } else {
        return implementation.downloadAndApplySkus(
            vtoSettings,
            effectConfig,
            cacheStrategy,
            (ApplyCallback)
                Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)),
            null);
      }
    }

    @Override
    public void applyEffectIds(
        final List<EffectId> effectIds,
        final List<ReshapeEffectId> reshapeEffectIds,
        final boolean allowCameraSwitch,
        final ApplyCallback callback) {
      implementation.applyEffectIds(
          effectIds,
          reshapeEffectIds,
          allowCameraSwitch,
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)),
          hintCallback);
    }

    @Override
    public void setLipstickTransition(int start, int end) {
      implementation.setLipstickTransition(start, end);
    }

    @Override
    public void clearEffect(final PerfectEffect effect, final ApplyCallback callback) {
      implementation.clearEffects(
          effect,
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)),
          hintCallback);
    }

    @Override
    public void clearAllEffects(final ApplyCallback callback) {
      implementation.clearAllEffects(
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)),
          hintCallback);
    }

    @Override
    public Object getMakeupVideoSource() {
      return videoSource;
    }

    @Override
    public void getEffectIds(final EffectIdCallback callback) {
      // Unlike the apply and set methods, the getters pass the caller's callback through without
      // substituting a NOP for null.
      implementation.getEffectIds(
          (EffectIdCallback) Proxies.dispatchUncaughtException(EffectIdCallback.class, callback));
    }

    @Override
    public void getReshapeEffectIds(final ReshapeEffectIdCallback callback) {
      implementation.getReshapeEffectIds(
          (ReshapeEffectIdCallback)
              Proxies.dispatchUncaughtException(ReshapeEffectIdCallback.class, callback));
    }

    @Override
    public void getProductIds(final ProductIdCallback callback) {
      implementation.getProductIds(
          (ProductIdCallback) Proxies.dispatchUncaughtException(ProductIdCallback.class, callback));
    }

    @Override
    public void getIntensities(final IntensitiesCallback callback) {
      implementation.getIntensities(
          (IntensitiesCallback)
              Proxies.dispatchUncaughtException(IntensitiesCallback.class, callback));
    }

    @Override
    public void getReshapeIntensities(final ReshapeIntensitiesCallback callback) {
      implementation.getReshapeIntensities(
          (ReshapeIntensitiesCallback)
              Proxies.dispatchUncaughtException(ReshapeIntensitiesCallback.class, callback));
    }

    @Override
    public void setIntensities(
        final Map<PerfectEffect, int[]> intensities, final ApplyCallback callback) {
      implementation.setIntensities(
          intensities,
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)));
    }

    @Override
    public void setReshapeIntensities(
        final Map<ReshapeEffect, Integer> intensities, final ApplyCallback callback) {
      implementation.setReshapeIntensities(
          intensities,
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)));
    }
  }

  /**
   * Applier for a still photo. It forwards to PhotoMakeupInternal, and lipstick transition and the
   * video source are unsupported.
   */
  static final class PhotoMakeupApplier extends VtoApplier {
    private final PhotoMakeupInternal internal;

    PhotoMakeupApplier(final PhotoMakeup photoMakeup) {
      super();
      internal = new PhotoMakeupInternal(photoMakeup);
    }

    @Override
    public Cancelable apply(final LookSetting lookSetting, final DownloadAndApplyCallback callback) {
      DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
      Log.d("VtoApplier", "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + cacheStrategy);

      if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
        internal.applyLookByGuid(
            lookSetting.getLookGuid(),
            (DownloadAndApplyCallback)
                Proxies.dispatchUncaughtException(
                    DownloadAndApplyCallback.class, nonNullDownloadAndApplyCallback(callback)),
            hintCallback);

        return DownloadTaskCancelable.NOP;
      } else {
        return internal.downloadAndApplyLook(
            lookSetting.getLookGuid(),
            cacheStrategy,
            (DownloadAndApplyCallback)
                Proxies.dispatchUncaughtException(
                    DownloadAndApplyCallback.class, nonNullDownloadAndApplyCallback(callback)),
            hintCallback);
      }
    }

    @Override
    public Cancelable apply(
        final List<VtoSetting> vtoSettings,
        final EffectConfig effectConfig,
        final ApplyCallback callback) {
      DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
      Log.d(
          "VtoApplier",
          "[apply] vtoSettings="
              + Iterables.toString(vtoSettings)
              + ", cacheStrategy"
              + cacheStrategy
              + ", effectConfig="
              + effectConfig);

      if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
        internal.applySkus(
            vtoSettings,
            effectConfig,
            (ApplyCallback)
                Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)));

        return DownloadTaskCancelable.NOP;
      } else {
        return internal.downloadAndApplySkus(
            vtoSettings,
            effectConfig,
            cacheStrategy,
            (ApplyCallback)
                Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)),
            null);
      }
    }

    @Override
    public void applyEffectIds(
        final List<EffectId> effectIds,
        final List<ReshapeEffectId> reshapeEffectIds,
        final boolean allowCameraSwitch,
        final ApplyCallback callback) {
      // Only the photo applier rejects a null reshape list here; the camera applier passes it on
      // unchecked.
      Objects.requireNonNull(reshapeEffectIds, "reshapeEffectIds can't be null");

      internal.applyEffectIds(
          effectIds,
          reshapeEffectIds,
          allowCameraSwitch,
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)),
          hintCallback);
    }

    @Override
    public void setLipstickTransition(int start, int end) {
      // Unsupported for photos. The call only logs a warning and returns; it neither throws nor
      // invokes any callback.
      Log.w("VtoApplier", "[setLipstickTransition] Unsupported usage.");
    }

    @Override
    public void setReshapeIntensities(
        final Map<ReshapeEffect, Integer> intensities, final ApplyCallback callback) {
      internal.setReshapeIntensities(
          intensities,
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)));
    }

    @Override
    public void setIntensities(
        final Map<PerfectEffect, int[]> intensities, final ApplyCallback callback) {
      internal.setIntensities(
          intensities,
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)));
    }

    @Override
    public void getEffectIds(final EffectIdCallback callback) {
      internal.getEffectIds(
          (EffectIdCallback) Proxies.dispatchUncaughtException(EffectIdCallback.class, callback));
    }

    @Override
    public void getReshapeEffectIds(final ReshapeEffectIdCallback callback) {
      internal.getReshapeEffectIds(
          (ReshapeEffectIdCallback)
              Proxies.dispatchUncaughtException(ReshapeEffectIdCallback.class, callback));
    }

    @Override
    public void getProductIds(final ProductIdCallback callback) {
      internal.getProductIds(
          (ProductIdCallback) Proxies.dispatchUncaughtException(ProductIdCallback.class, callback));
    }

    @Override
    public void getIntensities(final IntensitiesCallback callback) {
      internal.getIntensities(
          (IntensitiesCallback)
              Proxies.dispatchUncaughtException(IntensitiesCallback.class, callback));
    }

    @Override
    public void getReshapeIntensities(ReshapeIntensitiesCallback callback) {
      internal.getReshapeIntensities(
          (ReshapeIntensitiesCallback)
              Proxies.dispatchUncaughtException(ReshapeIntensitiesCallback.class, callback));
    }

    @Override
    public void clearEffect(final PerfectEffect effect, final ApplyCallback callback) {
      internal.clearEffect(
          effect,
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)),
          hintCallback);
    }

    @Override
    public void clearAllEffects(final ApplyCallback callback) {
      // Unlike the camera applier and clearEffect, this call does not pass hintCallback.
      internal.clearAllEffects(
          (ApplyCallback)
              Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullApplyCallback(callback)));
    }

    @Override
    public Object getMakeupVideoSource() {
      // Photo appliers never expose a video source.
      return null;
    }
  }
}
