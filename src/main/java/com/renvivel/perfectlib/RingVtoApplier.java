package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;
import com.renvivel.perfectlib.ymk.utility.RingPositionHelper;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Beautify the Hand Applier Target.
 * i.e HandCam, PhotoHandAr
 */
@Keep
@KeepPublicClassMembers
public abstract class RingVtoApplier {
    RingVtoApplier() {
    }

    /**
     * Groups the items by ring position and sends each one to the target's hand engine. Returns
     * only the future from the last applyRing call, or null if ringEffectItems is empty or the
     * target is neither a HandCam nor a PhotoHandAr.
     */
    static ListenableFuture applyRingsToTarget(final HandApplierTarget target, final List<EffectItem> ringEffectItems) {
        final Map<RingPosition, List<EffectItem>> groupedRings = new HashMap<>();
        for (final EffectItem item : ringEffectItems) {
            // Items that share a ring position go into one list and keep their input order. That
            // order becomes the per-position index i below.
            final List<EffectItem> group = (groupedRings.containsKey(item.ringPosition) ?
                    groupedRings.get(item.ringPosition) : new ArrayList<>());
            group.add(item);

            groupedRings.put(item.ringPosition, group);
        }

        ListenableFuture future = null;

        // Every occupied position is listed in the engine's string form. The full list goes with
        // each applyRing call, so the engine knows all positions in use.
        final String[] hasRingInPosition = new String[groupedRings.keySet().size()];
        int index = 0;
        // The map is not modified between this loop and the next, so both iterate keySet in the
        // same order.
        for (final RingPosition position : groupedRings.keySet()) {
            hasRingInPosition[index] = RingPositionHelper.getEngineTypeString(position);
            ++index;
        }

        // Counts items across all positions. It is used only to flag the very last item overall,
        // while i restarts at 0 for each position.
        int itemIndex = 0;
        for (final RingPosition position : groupedRings.keySet()) {
            final List<EffectItem> ringItems = groupedRings.get(position);

            for (int i = 0; i < ringItems.size(); ++i) {
                final EffectItem item = ringItems.get(i);

                final int ringPosIndex = (RingPositionHelper.getFingerIndex(item.ringPosition));

                if (target instanceof HandCam) {
                    final HandCam cam = (HandCam) target;

                    // i is the item's slot within its position group, and ringPosIndex is the
                    // numeric index of that position.
                    final Runnable runnable = cam.loadRing3dObject(item.obbPath, i, ringPosIndex);

                    // For example, with 2 index-finger items and 1 ring-finger item, only the
                    // third item processed gets isLast true.
                    final boolean isLast = (itemIndex == ringEffectItems.size() - 1);
                    future = cam.handEngineCtrl.applyRing(runnable, i, ringItems.size(), isLast, item.objectDistanceRatioBack,
                            item.objectDistanceRatioPalm, item.adaptiveRotate, item.ringPosition, hasRingInPosition);
                } else if (target instanceof PhotoHandAr) {
                    final PhotoHandAr photoAr = (PhotoHandAr) target;

                    final Runnable runnable = photoAr.loadRing3dObject(item.obbPath, i, ringPosIndex);

                    final boolean isLast = (itemIndex == ringEffectItems.size() - 1);
                    future = photoAr.handEngineCtrl.applyRing(runnable, i, ringItems.size(), isLast, item.objectDistanceRatioBack,
                            item.objectDistanceRatioPalm, item.adaptiveRotate, item.ringPosition, hasRingInPosition);
                }

                itemIndex++;
            }
        }
        return future;
    }

    /**
     * Sends one analytics event marking that the ring functionality was created.
     */
    static void sendRingEvent() {
        new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.RING).send();
    }

    /**
     * Create {@link RingVtoApplier} that beautifies the provided {@link HandApplierTarget}.
     *
     * @param handApplierTarget a valid {@link HandApplierTarget}.
     * @param createCallback    callback to receive the result upon success or failure.
     * @throws NullPointerException if {@code handApplierTarget} or {@code createCallback} is {@code null}
     */
    public static void create(final HandApplierTarget handApplierTarget, final CreateCallback createCallback) {
        Objects.requireNonNull(handApplierTarget, "handApplierTarget can't be null");
        Objects.requireNonNull(createCallback, "createCallback can't be null");
        // @formatter:off
        Single.<RingVtoApplier>fromCallable(() -> {
                // If hand support is not compiled in, every target falls through to the
                // IllegalArgumentException below.
                if (ModuleConfig.SUPPORT_HAND) {
                    if (handApplierTarget instanceof HandCam) {
                        if (!PerfectLib.handFunctionalities.isRingLiveEnabled) {
                            throw new UnsupportedOperationException("Doesn't have a valid license.");
                        }
                        final HandCam handCam = (HandCam) handApplierTarget;

                        handCam.enableFunctionality(Functionality.RING);

                        // Binds the applier to this HandCam and its taskDisposables, with the
                        // live-cam page type for tryout events.
                        final RingVtoApplierImpl applier = new RingVtoApplier$1("RingVtoApplierHandCam", handCam.taskDisposables,
                                TryoutEvent.PageType.LIVE_CAM, handCam);
                        // Only the live camera gets a picture-taken hook. The photo target has no
                        // equivalent.
                        handCam.onPictureTakenListener = () -> applier.onPictureTaken();

                        return applier;
                    } else if (handApplierTarget instanceof PhotoHandAr) {
                        if (!PerfectLib.handFunctionalities.isRingPhotoEnabled) {
                            throw new UnsupportedOperationException("Doesn't have a valid license.");
                        }
                        final PhotoHandAr photoHandAr = (PhotoHandAr) handApplierTarget;

                        photoHandAr.enableFunctionality(Functionality.RING);

                        // Binds the applier to this PhotoHandAr, with the photo-editing page type.
                        return new RingVtoApplier$2("RingVtoApplierPhotoHandAr", photoHandAr.taskDisposables,
                                                                                  TryoutEvent.PageType.PHOTO_EDITING, photoHandAr);
                    }
                }
                throw new IllegalArgumentException("Unknown instance of applier target.");
        }).subscribeOn(Schedulers.io())
                .doOnSuccess(ringApplier -> sendRingEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<RingVtoApplier>(applier -> {
            if (createCallback != null) {
                createCallback.onSuccess(applier);
            }
        }, throwable -> {
            if (createCallback != null) {
                createCallback.onFailure(throwable);
            }
        }));
        // @formatter:on
    }

    /**
     * Results from a create operation would be delivered using methods of this interface.
     */
    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {

        /**
         * Create operation was successful
         *
         * @param applier {@link RingVtoApplier} associated with the request.
         */
        void onSuccess(RingVtoApplier applier);

        /**
         * Create operation failed.
         *
         * @param throwable the error.
         */
        void onFailure(Throwable throwable);
    }

    /**
     * Apply a given {@link List<VtoSetting>} on the HandApplierTarget.
     *
     * @param vtoSettings List of {@link VtoSetting}.
     * @param callback    listener which is associated to receive the result upon success or
     *                    failure.
     * @return a cancelable for batches of apply requests.
     */
    public abstract Cancelable apply(final List<VtoSetting> vtoSettings, final ApplyCallback callback);

    /**
     * Use this api to apply the previous {@link EffectId}s obtained by onSuccess getEffectIds(EffectIdCallback). <br>
     * <br>
     *
     * @param effectIds A non null list of {@link EffectId}.
     * @param callback  Specify null if you <b>don't care the result</b> of the apply operation.
     */
    public abstract void applyEffectIds(List<EffectId> effectIds, final ApplyCallback callback);

    /**
     * Remove all {@link PerfectEffect} that has been applied.<br>
     * <br>
     *
     * @param callback listener which is associated to receive the result upon success or
     *                 failure.
     */
    public abstract void clearAllEffects(ApplyCallback callback);

    /**
     * Get {@link ProductId}s of effects that are in progress. Refer to
     * {@link #applyEffectIds(List, RingVtoApplier.ApplyCallback)} <br>
     * <br>
     *
     * @param callback listener which is associated to receive the result upon success or
     *                 failure.
     */
    public abstract void getProductIds(final ProductIdCallback callback);

    /**
     * Get {@link EffectId}s of effects that are in progress. Refer to
     * {@link #applyEffectIds(List, RingVtoApplier.ApplyCallback)} <br>
     * <br>
     *
     * @param callback listener which is associated to receive the result upon success or
     *                 failure.
     */
    public abstract void getEffectIds(final EffectIdCallback callback);

    /**
     * Puts the given effects on the given fingers (the i-th effect on the i-th position, the last
     * position for the rest) and applies them.
     */
    public void setRingPositionAndApply(List<EffectId> effectIds, List<RingPosition> positions, ApplyCallback callback) {
        Objects.requireNonNull(effectIds, "effectIds can't be null");
        Preconditions.checkArgument(!positions.isEmpty(), "no ring position");
        final List<EffectId> moved = new ArrayList<>();
        for (int i = 0; i < effectIds.size(); i++) {
            final RingPosition position = positions.get(Math.min(i, positions.size() - 1));
            moved.add(EffectId.builder(effectIds.get(i))
                    .setParameter(RingParameter.builder().ringPosition(position).build()).build());
        }
        applyEffectIds(moved, callback);
    }

    /**
     * Result from an apply operation would be delivered using methods of this interface.
     */
    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback extends HandVtoApplierImpl.ApplyCallback {
        /**
         * The operation was successful, and output bitmap was returned.
         *
         * @param bitmap {@link Bitmap} output bitmap.
         */
        @Override
        void onSuccess(Bitmap bitmap);

        /**
         * The operation failed, and output bitmap couldn't be returned.
         *
         * @param throwable {@link Throwable} associated with the error.
         */
        @Override
        void onFailure(Throwable throwable);

        /**
         * Shared do-nothing callback. The apply methods substitute it when the caller passes null.
         */
        ApplyCallback NOP = new ApplyCallback() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
            }

            @Override
            public void onFailure(final Throwable throwable) {
            }
        };
    }

    /**
     * Result from an apply operation would be delivered using methods of this interface.
     * <br>
     */
    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback extends HandVtoApplierImpl.EffectIdCallback {

        /**
         * Operation was successful and list of currently applied {@link EffectId}s was returned.
         *
         * @param effectIds {@link List<EffectId>} currently being applied.
         */
        @Override
        void onSuccess(final List<EffectId> effectIds);

        /**
         * Operation failed and list of currently applied {@link EffectId}s couldn't be returned.
         *
         * @param throwable {@link Throwable} associated with the operation.
         */
        @Override
        void onFailure(final Throwable throwable);
    }

    /**
     * Result from an apply operation would be delivered using methods of this interface.
     * <br>
     */
    @Keep
    @KeepPublicClassMembers
    public interface ProductIdCallback extends HandVtoApplierImpl.ProductIdCallback {

        /**
         * Operation was successful and list of currently applied {@link ProductId}s was returned.
         *
         * @param productIds {@link List<ProductId>} currently being applied.
         */
        @Override
        void onSuccess(final List<ProductId> productIds);

        /**
         * Operation failed and list of currently applied {@link ProductId}s couldn't be returned.
         *
         * @param throwable {@link Throwable} associated with the operation.
         */
        @Override
        void onFailure(final Throwable throwable);
    }
}
