package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.cyberlink.clgpuimage.hand.CLHandARFilter;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The nail virtual try-on applier for {@link com.renvivel.perfectlib.HandCam} or {@link com.renvivel.perfectlib.PhotoHandAr}.
 */
@Keep
@KeepPublicClassMembers
public abstract class NailVtoApplier {
    /**
     * @hide
     */
    NailVtoApplier() {}

    /**
     * Sent once for every NailVtoApplier that is created successfully.
     */
    private static void logNailFunctionality() {
        new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.NAILS).send();
    }

    /**
     * Create a NailVtoApplier for HandCam or PhotoHandAr.
     *
     * @param handApplierTarget HandCam or PhotoHandAr.
     * @param createCallback    the nail applier will be returned after creation succeed.
     */
    public static void create(HandApplierTarget handApplierTarget, CreateCallback createCallback) {
        // Both null checks run on the caller's thread before anything is scheduled, so a null
        // argument throws here and never reaches createCallback.onFailure.
        Objects.requireNonNull(handApplierTarget, "handApplierTarget can't be null");
        Objects.requireNonNull(createCallback, "createCallback can't be null");
        // Runs on an io thread. Anything thrown inside, such as a missing license or an unknown
        // target, is delivered to createCallback.onFailure on the main thread.
        Single.fromCallable(() -> {
            // When hand support is off in ModuleConfig, even a HandCam or PhotoHandAr skips both
            // branches and fails with the IllegalArgumentException below.
            if (ModuleConfig.SUPPORT_HAND) {
                if (handApplierTarget instanceof HandCam) {
                    // The license is checked before enableFunctionality, so an unlicensed camera
                    // is never switched into nail mode.
                    if (!PerfectLib.handFunctionalities.isNailLiveEnabled) {
                        throw new UnsupportedOperationException("Doesn't have a valid license.");
                    }
                    HandCam handCam = (HandCam) handApplierTarget;
                    handCam.enableFunctionality(Functionality.NAIL);
                    // The name and page type given here are what tell the live-camera applier
                    // apart from the photo one.
                    final NailVtoApplierImpl nailApplier = new NailVtoApplierImpl("NailVtoApplierHandCam", handCam.taskDisposables, TryoutEvent.PageType.LIVE_CAM) {
                        @Override
                        ListenableFuture renderParameters(CLHandARFilter.HandARParameters handARParameters) {
                            // The nail 3D object is loaded for these exact parameters, then handed
                            // to the engine together with them.
                            return handCam.handEngineCtrl.applyNail(handCam.loadNail3dObject(handARParameters), handARParameters);
                        }

                        @Override
                        void ensureReady() {
                            // Each applier call checks first that the camera has not been
                            // released.
                            handCam.assertNotReleased();
                        }
                    };
                    // This assignment replaces any earlier listener, so only the most recently
                    // created HandCam applier is notified when a picture is taken.
                    handCam.onPictureTakenListener = () -> nailApplier.releaseAsync();
                    return nailApplier;
                }
                if (handApplierTarget instanceof PhotoHandAr) {
                    if (!PerfectLib.handFunctionalities.isNailPhotoEnabled) {
                        throw new UnsupportedOperationException("Doesn't have a valid license.");
                    }
                    final PhotoHandAr photoHandAr = (PhotoHandAr) handApplierTarget;
                    photoHandAr.enableFunctionality(Functionality.NAIL);
                    return new NailVtoApplierImpl("NailVtoApplierPhotoHandAr", photoHandAr.taskDisposables, TryoutEvent.PageType.PHOTO_EDITING) {
                        @Override
                        ListenableFuture renderParameters(CLHandARFilter.HandARParameters handARParameters) {
                            return photoHandAr.handEngineCtrl.applyNail(photoHandAr.loadNail3dObject(handARParameters), handARParameters);
                        }

                        @Override
                        void ensureReady() {
                            photoHandAr.assertNotReleased();
                        }

                        // Only the photo variant overrides prepare, so it can validate the photo
                        // state before work starts; the HandCam variant keeps the default.
                        @Override
                        void prepare() {
                            photoHandAr.validateState();
                        }
                    };
                }
            }


            // Reached when hand support is off or the target is neither HandCam nor PhotoHandAr.
            throw new IllegalArgumentException("Unknown instance of nail applier target.");
        })
                .subscribeOn(Schedulers.io())
                .doOnSuccess(x -> logNailFunctionality())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(
                        x -> createCallback.onSuccess(x),
                        e -> createCallback.onFailure(e)
                ));
    }

    /**
     * Apply the nail virtual try-on with VtoSettings.
     *
     * @param vtoSettings   the list of VtoSettings.
     * @param applyCallback after applying nail virtual try-on, the handled bitmap will be returned.
     * @return Cancelable
     */
    public abstract Cancelable apply(List<VtoSetting> vtoSettings, ApplyCallback applyCallback);


    /**
     * Apply the nail virtual try-on with a LookSetting.
     *
     * @param lookSetting - NAIL LookSetting
     */
    public abstract Cancelable apply(LookSetting lookSetting, DownloadAndApplyCallback downloadAndApplyCallback);

    /**
     * Apply the nail virtual try-on with the list of EffectIds.
     *
     * @param nailEffectIds  - a list of effectIds
     * @param applyCallback - callback after applying
     */
    public abstract void applyEffectIds(List<EffectId> nailEffectIds, boolean sendUIRespond, ApplyCallback applyCallback);


    /**
     * Get effectIds from NailVtoApplier
     */
    public abstract void getEffectIds(EffectIdCallback callback);

    /**
     * Returns through the callback the product ids currently applied to the nails.
     */
    public abstract void getProductIds(ProductIdCallback callback);

    /**
     * Clears the effects of all nails.
     */
    public abstract void clearAllEffects(ApplyCallback applyCallback);

    /**
     * Clears the effects of the nails on the specified positions.
     */
    public abstract void clearEffects(Set<NailPosition> nailPositions, ApplyCallback applyCallback);

    /**
     * Returns through the callback the intensity currently set for each nail position.
     */
    public abstract void getIntensities(IntensitiesCallback callback);

    /**
     * Sets the intensity for each nail position given as a key in the map.
     */
    public abstract void setIntensities(Map<NailPosition, Integer> intensityMap, ApplyCallback applyCallback);

    /**
     * This interface is used to create a nail application function.
     */
    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        /**
         * This method will be called if the instance of NailVtoApplier is created successfully.
         *
         * @param nailApplier The instance of NailVtoApplier.
         */
        void onSuccess(NailVtoApplier nailApplier);

        /**
         * This method will be called if there is a problem to create the instance of NailVtoApplier.
         *
         * @param error The type of error depends on different problems.
         */
        void onFailure(Throwable error);
    }

    /**
     * This interface is used to apply nail virtual try-on with the specified VtoSettings.
     */
    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback {
        /**
         * A NULL implementation.
         */
        ApplyCallback NOP = new ApplyCallback() {
            // Lets a caller that does not need the result pass a callback that does nothing.
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFailure(Throwable error) {
            }
        };

        /**
         * This method be called if apply nail virtual try-on successfully.
         *
         * @param bitmap A bitmap with nail virtual try-on.
         */
        void onSuccess(Bitmap bitmap);

        /**
         * This method will be called if there is a problem.
         *
         * @param error The type of error depends on different problems.
         */
        void onFailure(Throwable error);
    }

    /**
     * This interface is used to download and then apply a {@link com.renvivel.perfectlib.LookSetting} to nail virtual try-on.
     */
    @Keep
    @KeepPublicClassMembers
    public interface DownloadAndApplyCallback {

        /**
         * A NULL implementation.
         */
        DownloadAndApplyCallback NOP = new DownloadAndApplyCallback() {
            // Progress updates and results are ignored.
            @Override
            public void downloadProgress(double progress) {

            }

            @Override
            public void onSuccess(Bitmap bitmap) {

            }

            @Override
            public void onFailure(Throwable error) {

            }
        };

        /**
         * This method will indicate the download progress of the content which is used to apply to nail virtual try-on.
         *
         * @param progress The progress of download.
         */
        void downloadProgress(double progress);

        /**
         * This method will be called after loading look successfully.
         *
         * @param bitmap The bitmap with nail effect.
         */
        void onSuccess(Bitmap bitmap);

        /**
         * This method will be called if there is a problem.
         *
         * @param error The type of error depends on different problems.
         */
        void onFailure(Throwable error);
    }

    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback {
        void onSuccess(List<EffectId> nailEffectIds);

        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ProductIdCallback {
        void onSuccess(List<ProductId> productIds);

        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface IntensitiesCallback {
        void onSuccess(Map<NailPosition, Integer> intensityMap);

        void onFailure(Throwable throwable);
    }
}
