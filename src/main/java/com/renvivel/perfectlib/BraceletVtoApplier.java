/*
 * Entry point for bracelet virtual try-on on a hand target. create checks its arguments and then,
 * on an io thread, picks the target kind: a live HandCam or a still PhotoHandAr. For that kind it
 * checks the matching license flag, enables the bracelet functionality and builds an anonymous
 * BraceletVtoApplierImpl whose hooks call that target and its handEngineCtrl. On success it sends
 * a functionality event and hands the applier to CreateCallback on the main thread; any throw from
 * the build goes to onFailure instead. applyWristEffects is the shared render step those hooks
 * call, and the abstract methods are the public API the implementation fills in.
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

@Keep
@KeepPublicClassMembers
public abstract class BraceletVtoApplier {
    /**
     * Each item's list index becomes its render id, and the list size is passed as the total, so
     * item 1 of a 3-item list renders in slot 1 of 3. The method returns the future of the last
     * applyWrist call, or null when the list is empty or the target is neither HandCam nor
     * PhotoHandAr.
     */
    static ListenableFuture applyWristEffects(HandApplierTarget applierTarget, List<EffectItem> effectItems) {
        ListenableFuture future = null;
        for (int renderId = 0; renderId < effectItems.size(); renderId++) {
            EffectItem effectItem = effectItems.get(renderId);

            boolean isWatch = false;
            // Only WATCH loads the object as a watch; any other effect, BRACELET included, goes
            // down the non-watch path.
            if (effectItem.effect == PerfectEffect.WATCH) {
                isWatch = true;
            }

            if (applierTarget instanceof HandCam) {
                HandCam handCam = (HandCam) applierTarget;
                // The 3D object load is wrapped in a Runnable and passed to applyWrist, together
                // with this item's slot, distance ratio and rigid-body flag.
                Runnable wristRunnable = handCam.loadWrist3dObject(effectItem.obbPath, isWatch, renderId, 5);
                future = handCam.handEngineCtrl.applyWrist(wristRunnable, renderId, effectItems.size(), isWatch, effectItem.objectDistanceRatio, effectItem.rigidBody);

            } else if (applierTarget instanceof PhotoHandAr) {
                PhotoHandAr photoHandAr = (PhotoHandAr) applierTarget;
                Runnable wristRunnable = photoHandAr.loadWrist3dObject(effectItem.obbPath, isWatch, renderId, 5);
                future = photoHandAr.handEngineCtrl.applyWrist(wristRunnable, renderId, effectItems.size(), isWatch, effectItem.objectDistanceRatio, effectItem.rigidBody);
            }
        }
        return future;
    }

    /**
     * Called from doOnSuccess in create, so it fires once for each applier that is built
     * successfully, on the io thread before results move to the main thread.
     */
    static void sendBraceletEvent() {
        new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.BRACELET).send();
    }

    /**
     * @throws NullPointerException if handApplierTarget is null or createCallback is null.
     */
    public static void create(HandApplierTarget handApplierTarget,
            CreateCallback createCallback) {
        // These null checks run on the caller's thread before anything is scheduled, so null
        // arguments throw right away rather than reaching onFailure.
        Objects.requireNonNull(handApplierTarget, "handApplierTarget can't be null");
        Objects.requireNonNull(createCallback, "createCallback can't be null");
        Single
            .fromCallable(() -> {
                // If hand support is off, or the target is some other type, control falls through
                // to the IllegalArgumentException at the end, and that exception reaches
                // createCallback.onFailure.
                if (ModuleConfig.SUPPORT_HAND) {
                    if (handApplierTarget instanceof HandCam) {
                        // Licensing is checked per target kind: a live camera needs
                        // isBraceletLiveEnabled, while a photo needs isBraceletPhotoEnabled. A
                        // missing license throws inside the callable, so it also ends in onFailure
                        // on the main thread.
                        if (!PerfectLib.handFunctionalities.isBraceletLiveEnabled) {
                            throw new UnsupportedOperationException("Doesn't have a valid license.");
                        }

                        HandCam handCam = (HandCam) handApplierTarget;

                        handCam.enableFunctionality(Functionality.BRACELET);

                        // The live variant does not override validateState, so the delegate's
                        // readiness check uses the empty default here.
                        BraceletVtoApplierImpl impl = new BraceletVtoApplierImpl(
                                "BraceletVtoApplierHandCam",
                                handCam.taskDisposables,
                                TryoutEvent.PageType.LIVE_CAM) {
                            @Override
                            void assertNotReleased() {
                                handCam.assertNotReleased();
                            }

                            @Override
                            ListenableFuture applyEffects(List<EffectItem> effectItems) {
                                return BraceletVtoApplier.applyWristEffects(handCam, effectItems);
                            }

                            @Override
                            ListenableFuture clearEngineEffects() {
                                return handCam.handEngineCtrl.clearAllEffects();
                            }
                        };

                        // Replaces any earlier listener on this camera, so pictures taken from now
                        // on are logged through this applier's notifyPictureTaken. Only the live
                        // variant wires this up.
                        handCam.onPictureTakenListener = impl::notifyPictureTaken;
                        return impl;
                    } else if (handApplierTarget instanceof PhotoHandAr) {
                        if (!PerfectLib.handFunctionalities.isBraceletPhotoEnabled) {
                            throw new UnsupportedOperationException("Doesn't have a valid license.");
                        }
                        PhotoHandAr photoHandAr = (PhotoHandAr) handApplierTarget;
                        photoHandAr.enableFunctionality(Functionality.BRACELET);
                        return new BraceletVtoApplierImpl(
                                "BraceletVtoApplierPhotoHandAr",
                                photoHandAr.taskDisposables,
                                TryoutEvent.PageType.PHOTO_EDITING) {
                            @Override
                            void assertNotReleased() {
                                photoHandAr.assertNotReleased();
                            }

                            // Only the photo variant forwards validateState, so the delegate's
                            // verifyReady hook reaches the photo target's own state check.
                            @Override
                            void validateState() {
                                photoHandAr.validateState();
                            }

                            @Override
                            ListenableFuture applyEffects(List<EffectItem> effectItems) {
                                return BraceletVtoApplier.applyWristEffects(photoHandAr, effectItems);
                            }

                            @Override
                            ListenableFuture clearEngineEffects() {
                                return photoHandAr.handEngineCtrl.clearAllEffects();
                            }
                        };
                    }
                }

                // Reached for unsupported target types and when hand support is disabled; the two
                // supported branches return before this line.
                throw new IllegalArgumentException("Unknown instance of applier target.");
            })
            .subscribeOn(Schedulers.io())
            .doOnSuccess(unused -> sendBraceletEvent())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ConsumerSingleObserver<>(
                createCallback::onSuccess,
                createCallback::onFailure));
    }

    /**
     * Apply {@link VtoSetting} to result.
     *
     * @param settings {@link List} of {@link VtoSetting}.
     * @param callback {@link ApplyCallback}
     * @return {@link Cancelable}.
     */
    public abstract Cancelable apply(List<VtoSetting> settings, ApplyCallback callback);

    /**
     * Apply effect id to result.
     *
     * @param effectIds {@link List} of {@link EffectId}.
     * @param callback  {@link ApplyCallback}
     */
    public abstract void applyEffectIds(List<EffectId> effectIds, ApplyCallback callback);

    /**
     * Clear all applied bracelet effects.
     *
     * @param callback {@link ApplyCallback}
     */
    public abstract void clearAllEffects(ApplyCallback callback);

    /**
     * Get all applied bracelet effect IDs.
     *
     * @param callback {@link BraceletVtoApplier.EffectIdCallback}
     */
    public abstract void getEffectIds(EffectIdCallback callback);

    /**
     * Get product IDs of the applied effects.
     *
     * @param callback {@link BraceletVtoApplier.ProductIdCallback}
     */
    public abstract void getProductIds(ProductIdCallback callback);

    /**
     * The constructor is package-private, so only classes in this package, such as
     * BraceletVtoApplierImpl, can extend this class.
     */
    BraceletVtoApplier() {

    }

    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        /**
         * Called on UI Thread
         */
        void onSuccess(BraceletVtoApplier result);

        /**
         * Called on UI Thread
         */
        void onFailure(Throwable cause);
    }

    /**
     * Callback interface of asynchronous VTO.
     */
    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback extends HandVtoApplierImpl.ApplyCallback {
        /**
         * Apply success.
         */
        @Override
        void onSuccess(Bitmap bitmap);

        /**
         * Apply failed.
         */
        @Override
        void onFailure(Throwable cause);

        /**
         * Empty implementation.
         */
        ApplyCallback NOP = new ApplyCallback() {
            // NOP is what BraceletVtoApplierImpl substitutes for a null ApplyCallback, so both of
            // its methods ignore their argument.
            @Override
            public void onSuccess(Bitmap bitmap) {

            }

            @Override
            public void onFailure(Throwable cause) {

            }
        };
    }

    /**
     * BraceletVtoApplierImpl passes this callback to its delegate exactly as given, without the
     * NOP substitution that ApplyCallback gets.
     */
    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback extends HandVtoApplierImpl.EffectIdCallback {
        /**
         * getEffectIds success.
         */
        @Override
        void onSuccess(List<EffectId> effectIds);

        /**
         * getEffectIds failed.
         */
        @Override
        void onFailure(Throwable cause);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ProductIdCallback extends HandVtoApplierImpl.ProductIdCallback {
        /**
         * getProductIds success.
         */
        @Override
        void onSuccess(List<ProductId> productIds);

        /**
         * getProductIds failed.
         */
        @Override
        void onFailure(Throwable cause);
    }
}
