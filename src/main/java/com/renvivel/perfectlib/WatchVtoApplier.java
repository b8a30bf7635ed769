/*
 * Public entry point for watch try-on, with one factory and abstract operations that apply, clear
 * and query watch effects through callbacks. create checks its arguments on the caller's thread
 * and then, on an io thread, checks the hand module flag and the license for the target kind. It
 * then enables WATCH on the target and wraps it in an anonymous WatchVtoApplierImpl whose hooks
 * forward to that target. After success a functionality event is sent, and the result or error
 * reaches the callback on the Android main thread.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * The VTO helper class for watch module.
 */
@Keep
@KeepPublicClassMembers
public abstract class WatchVtoApplier {

    /**
     * Package-private, so only classes in this package, such as WatchVtoApplierImpl, can subclass
     * it.
     */
    WatchVtoApplier() {}

    /**
     * Callback for {@code apply}
     */
    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback extends HandVtoApplierImpl.ApplyCallback {
        /**
         * Shared do-nothing callback, used in place of a null apply callback so results can be
         * delivered without null checks.
         */
        ApplyCallback NOP = new ApplyCallback() {
            @Override
            public void onSuccess(Bitmap result) {
            }

            @Override
            public void onFailure(Throwable error) {
            }
        };

        @Override
        void onSuccess(Bitmap result);

        @Override
        void onFailure(Throwable error);
    }

    /**
     * Callback for {@code create}
     */
    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        void onSuccess(WatchVtoApplier result);

        void onFailure(Throwable error);
    }

    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback extends HandVtoApplierImpl.EffectIdCallback {
        @Override
        void onSuccess(List<EffectId> result);

        @Override
        void onFailure(Throwable error);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ProductIdCallback extends HandVtoApplierImpl.ProductIdCallback {
        @Override
        void onSuccess(List<ProductId> result);

        @Override
        void onFailure(Throwable error);
    }

    /**
     * Sends the analytics event that records a watch applier being created; create calls it only
     * on a successful build.
     */
    static void sendFunctionalityEvent() {
        new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.WATCH).send();
    }

    /**
     * Factory method which will asynchronously return {@link WatchVtoApplier}
     *
     * @param handApplierTarget The supported instances are {@link HandCam} and {@link PhotoHandAr}.
     */
    public static void create(HandApplierTarget handApplierTarget, CreateCallback createCallback) {
        // These null checks throw on the caller's thread, before any asynchronous work starts.
        Objects.requireNonNull(handApplierTarget, "handApplierTarget can't be null");
        Objects.requireNonNull(createCallback, "createCallback can't be null");
        // The callable runs on Schedulers.io(), and doOnSuccess sends the event on that thread
        // before observeOn moves delivery to the main thread. Both success and any exception
        // thrown inside reach createCallback.
        Single.<WatchVtoApplierImpl>fromCallable(() -> {
            // When the hand module is disabled, neither branch runs and control falls through to
            // the IllegalArgumentException below.
            if (ModuleConfig.SUPPORT_HAND) {
                if (handApplierTarget instanceof HandCam) {
                    // The license is checked before enableFunctionality, so an unlicensed camera
                    // is left unchanged.
                    if (!PerfectLib.handFunctionalities.isWatchLiveEnabled) {
                        throw new UnsupportedOperationException("Doesn't have a valid license.");
                    }
                    HandCam handCam = (HandCam) handApplierTarget;
                    handCam.enableFunctionality(Functionality.WATCH);
                    // The subclass sends release checks, effect application (through
                    // BraceletVtoApplier.applyWristEffects) and clearing to this camera, and keeps
                    // the default no-op validateState. It shares the camera's taskDisposables.
                    WatchVtoApplierImpl watchVtoApplier = new WatchVtoApplierImpl("WatchVtoApplierHandCam", handCam.taskDisposables, TryoutEvent.PageType.LIVE_CAM) {
                        private HandCam handCam = (HandCam) handApplierTarget;

                        @Override
                        void assertNotReleased() {
                            handCam.assertNotReleased();
                        }

                        @Override
                        ListenableFuture applyFuture(List<EffectItem> effectItems) {
                            return BraceletVtoApplier.applyWristEffects(handCam, effectItems);
                        }

                        @Override
                        ListenableFuture clearEffectsFuture() {
                            return handCam.handEngineCtrl.clearAllEffects();
                        }
                    };
                    // A picture taken by the camera logs a capture event through onPictureTaken.
                    // The field is assigned on each create, so the newest camera applier replaces
                    // an earlier one.
                    handCam.onPictureTakenListener = watchVtoApplier::onPictureTaken;
                    return watchVtoApplier;
                }
                if (handApplierTarget instanceof PhotoHandAr) {
                    // The photo target uses its own license flag, separate from the live camera's.
                    if (!PerfectLib.handFunctionalities.isWatchPhotoEnabled) {
                        throw new UnsupportedOperationException("Doesn't have a valid license.");
                    }
                    PhotoHandAr photoHandAr = (PhotoHandAr) handApplierTarget;
                    photoHandAr.enableFunctionality(Functionality.WATCH);
                    // Unlike the camera case, this subclass also forwards validateState to the
                    // photo target and sets no picture-taken listener.
                    return new WatchVtoApplierImpl("WatchVtoApplierPhotoHandAr", photoHandAr.taskDisposables, TryoutEvent.PageType.PHOTO_EDITING) {
                        private PhotoHandAr photoHandAr = (PhotoHandAr) handApplierTarget;

                        @Override
                        void assertNotReleased() {
                            photoHandAr.assertNotReleased();
                        }

                        @Override
                        void validateState() {
                            photoHandAr.validateState();
                        }

                        @Override
                        ListenableFuture applyFuture(List<EffectItem> effectItems) {
                            return BraceletVtoApplier.applyWristEffects(photoHandAr, effectItems);
                        }

                        @Override
                        ListenableFuture clearEffectsFuture() {
                            return photoHandAr.handEngineCtrl.clearAllEffects();
                        }
                    };
                }
            }
            // The exception is not thrown to the caller of create; it arrives through
            // createCallback.onFailure on the main thread.
            throw new IllegalArgumentException("Unknown instance of applier target.");
        })
                .subscribeOn(Schedulers.io()).doOnSuccess(watchVtoApplierImpl -> sendFunctionalityEvent()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(watchVtoApplierImpl -> createCallback.onSuccess(watchVtoApplierImpl), throwable -> createCallback.onFailure(throwable)));
    }

    /**
     * Applies the settings in the {@code vtoSettings}.
     */
    public abstract Cancelable apply(List<VtoSetting> vtoSettings, ApplyCallback applyCallback);

    /**
     * Applies the effects set by each effectId.
     */
    public abstract void applyEffectIds(List<EffectId> effectIds, ApplyCallback applyCallback);

    /**
     * Removes all effects from the bound target and reports the outcome through applyCallback.
     */
    public abstract void clearAllEffects(ApplyCallback applyCallback);

    /**
     * Reports the effect ids currently applied, through effectIdCallback.
     */
    public abstract void getEffectIds(EffectIdCallback effectIdCallback);

    /**
     * Reports the product ids currently applied, through productIdCallback.
     */
    public abstract void getProductIds(ProductIdCallback productIdCallback);
}
