package com.renvivel.perfectlib;

final class JewelryVtoApplier$$Lambda$5 implements HandCam.OnPictureTakenListener {
    private final JewelryVtoApplierImpl jewelryVtoApplierImpl;

    private JewelryVtoApplier$$Lambda$5(JewelryVtoApplierImpl jewelryVtoApplierImpl) {
        this.jewelryVtoApplierImpl = jewelryVtoApplierImpl;
    }

    public static HandCam.OnPictureTakenListener create(JewelryVtoApplierImpl jewelryVtoApplierImpl) {
        return new JewelryVtoApplier$$Lambda$5(jewelryVtoApplierImpl);
    }

    @Override
    public final void onTaken() {
        // Set as the camera's picture-taken listener, so taking a picture logs the capture event.
        this.jewelryVtoApplierImpl.release();
    }
}
