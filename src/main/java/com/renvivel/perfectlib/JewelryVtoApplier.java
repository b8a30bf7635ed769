/*
 * Public entry point for jewelry virtual try-on. create() builds an applier off the main thread,
 * bound to either a live HandCam or a PhotoHandAr target. It checks the license flag for that
 * mode, records a creation event and hands the applier to the caller on the Android main thread.
 * Both concrete appliers built here apply effects through applyJewelryEffects, which splits the
 * requested items into wrist and ring groups and delegates each group to its own applier. The
 * nested callback interfaces give jewelry-specific public types for the hand-level callbacks, and
 * the abstract methods are the contract that the returned applier implements.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Class JewelryVtoApplier
 * <p> A VTO effect applier to apply Jewelry look on the target hand applier target
 */
@Keep
@KeepPublicClassMembers
public abstract class JewelryVtoApplier {

    /**
     * Both methods are re-declared from the hand-level callback, so any instance can be passed
     * wherever HandVtoApplierImpl.ProductIdCallback is expected.
     */
    @Keep
    @KeepPublicClassMembers
    public interface ProductIdCallback extends HandVtoApplierImpl.ProductIdCallback {
        @Override
        void onFailure(Throwable throwable);

        @Override
        void onSuccess(List<ProductId> integers);
    }

    /**
     * Same narrowing as ProductIdCallback, for lists of internal effect ids.
     */
    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback extends HandVtoApplierImpl.EffectIdCallback {
        @Override
        void onFailure(Throwable throwable);

        @Override
        void onSuccess(List<EffectId> integers);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback extends HandVtoApplierImpl.ApplyCallback {
        /**
         * Shared do-nothing callback for callers that ignore the outcome; it keeps no state, so
         * one instance can serve every call.
         */
        ApplyCallback NOP = new ApplyCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        };

        @Override
        void onFailure(Throwable throwable);

        @Override
        void onSuccess(Bitmap bitmap);
    }

    @Keep
    @KeepPublicClassMembers
    public interface DownloadAndApplyCallback {
        /**
         * Shared do-nothing callback that also ignores progress reports, for callers that need
         * neither the result nor the download progress.
         */
        DownloadAndApplyCallback NOP = new DownloadAndApplyCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void downloadProgress(final double progress) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        };

        void onSuccess(Bitmap bitmap);

        void downloadProgress(final double progress);

        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        void onSuccess(JewelryVtoApplier jewelryVtoApplier);

        void onFailure(Throwable throwable);
    }

    /**
     * Both arguments are checked on the calling thread, so a null fails at once with
     * NullPointerException instead of arriving through onFailure.
     */
    public static void create(final HandApplierTarget handApplierTarget, final CreateCallback createCallback) {
        Objects.requireNonNull(handApplierTarget, "handApplierTarget can't be null");
        Objects.requireNonNull(createCallback, "createCallback can't be null");

        // createApplier runs on an io thread. The creation event is sent there as well, and only
        // on success, because doOnSuccess sits before observeOn. Then onSuccess or onFailure runs
        // on the Android main thread, so an exception from createApplier, such as a missing
        // license, reaches the caller as onFailure.
        Single.fromCallable(JewelryVtoApplier$$Lambda$1.create(handApplierTarget))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(JewelryVtoApplier$$Lambda$2.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver(JewelryVtoApplier$$Lambda$3.create(createCallback),
                        JewelryVtoApplier$$Lambda$4.create(createCallback)));
    }

    /**
     * Chooses the applier by the target's runtime type. A target that is neither HandCam nor
     * PhotoHandAr ends in IllegalArgumentException, and so does every target when hand support is
     * off in ModuleConfig.
     */
    static JewelryVtoApplierImpl createApplier(final HandApplierTarget handApplierTarget) {
        if (ModuleConfig.SUPPORT_HAND) {
            if (handApplierTarget instanceof HandCam) {
                // The license is checked before the camera is touched, so a refused request leaves
                // the camera's functionalities and listener unchanged.
                if (!PerfectLib.handFunctionalities.isJewelryLiveEnabled) {
                    throw new UnsupportedOperationException("Doesn't have a valid license.");
                }

                final HandCam handCam = (HandCam) handApplierTarget;
                handCam.enableFunctionality(Functionality.JEWELRY);
                final JewelryVtoApplierImpl jewelryVtoApplier = new JewelryVtoApplier$1("JewelryVtoApplierHandCam", handCam.taskDisposables, TryoutEvent.PageType.LIVE_CAM, handCam);
                // Replaces any listener set earlier, so the camera's picture-taken callback now
                // calls release() on this applier; a later create() on the same camera replaces it
                // again.
                handCam.onPictureTakenListener = JewelryVtoApplier$$Lambda$5.create(jewelryVtoApplier);

                return jewelryVtoApplier;
            } else if (handApplierTarget instanceof PhotoHandAr) {
                if (!PerfectLib.handFunctionalities.isJewelryPhotoEnabled) {
                    throw new UnsupportedOperationException("Doesn't have a valid license.");
                }

                final PhotoHandAr photoHandAr = (PhotoHandAr) handApplierTarget;

                photoHandAr.enableFunctionality(Functionality.JEWELRY);

                // Unlike the camera branch, no picture-taken listener is installed here.
                return new JewelryVtoApplier$2("JewelryVtoApplierPhotoHandAr", photoHandAr.taskDisposables, TryoutEvent.PageType.PHOTO_EDITING, photoHandAr);
            }
        }

        throw new IllegalArgumentException("Unknown instance of applier target.");
    }

    // Wrist items (watches and bracelets) and rings are applied separately; the ring result wins when present.
    static ListenableFuture applyJewelryEffects(final HandApplierTarget handApplierTarget, final List effectItemList) {
        final List<EffectItem> braceletEffectItems = new ArrayList<>();
        final List<EffectItem> ringEffectItems = new ArrayList<>();
        // Items are routed only by their effect, and an item that is neither WATCH, BRACELET nor
        // RING is dropped. For [WATCH, RING, BRACELET], the wrist list gets the watch and the
        // bracelet, and the ring list gets the ring. The raw list is cast unchecked, so an element
        // that is not an EffectItem fails here with ClassCastException.
        for (EffectItem effectItem : (List<EffectItem>) effectItemList) {
            if (PerfectEffect.WATCH == effectItem.effect || PerfectEffect.BRACELET == effectItem.effect) {
                braceletEffectItems.add(effectItem);
            } else if (PerfectEffect.RING == effectItem.effect) {
                ringEffectItems.add(effectItem);
            }
        }
        // Both appliers are called, wrist first and then ring, even when their list is empty.
        final ListenableFuture future = BraceletVtoApplier.applyWristEffects(handApplierTarget, braceletEffectItems);
        final ListenableFuture ringFuture = RingVtoApplier.applyRingsToTarget(handApplierTarget, ringEffectItems);

        // The two futures are never combined: when ringFuture is non-null, the caller waits only
        // on it and never sees the wrist future.
        return null != ringFuture ? ringFuture : future;
    }

    /**
     * Package-private, so only classes in this package can extend it, such as the two subclasses
     * built in createApplier.
     */
    JewelryVtoApplier() {
    }

    /**
     * Clear the applied effects
     *
     * @param callback effects clear result callback
     */
    public abstract void clearAllEffects(ApplyCallback callback);

    /**
     * Get applied effect internal id
     *
     * @param callback effect id result callback
     */
    public abstract void getEffectIds(EffectIdCallback callback);

    /**
     * Get applied effect product id
     *
     * @param callback product id result callback
     */
    public abstract void getProductIds(ProductIdCallback callback);

    /**
     * Apply applied effect by effect id collection
     *
     * @param effectIds     effect id collection
     * @param applyCallback effect apply result callback
     */
    public abstract void applyEffectIds(List<EffectId> effectIds, ApplyCallback applyCallback);

    /**
     * Apply jewelry settings
     *
     * @param lookSetting   jewelry look setting to apply
     * @param applyCallback effect apply result callback
     * @return an object for cancelling this task
     */
    public abstract Cancelable apply(LookSetting lookSetting, DownloadAndApplyCallback applyCallback);

    /**
     * Apply jewelry settings
     *
     * @param vtoSettings   vto setting list
     * @param applyCallback effect apply result callback
     * @return an object for cancelling this task
     */
    public abstract Cancelable apply(List<VtoSetting> vtoSettings, ApplyCallback applyCallback);

    /**
     * Runs from the doOnSuccess step in create(), so the event is sent once per successful
     * creation, on the io thread.
     */
    static void sendJewelryEvent() {
        new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.JEWELRY).send();
    }
}
