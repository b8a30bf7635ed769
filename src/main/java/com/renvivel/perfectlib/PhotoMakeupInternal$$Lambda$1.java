/*
 * Adapts a PhotoMakeupInternal instance to the On4SplitScreenIndexSwitchListener interface, so
 * each split-screen index switch reaches PhotoMakeupInternal.lambda$setup$0 together with the
 * bound instance.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternal$$Lambda$1 implements PhotoMakeup.On4SplitScreenIndexSwitchListener {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternal$$Lambda$1(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static PhotoMakeup.On4SplitScreenIndexSwitchListener create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternal$$Lambda$1(photoMakeupInternal);
    }

    @Override
    public void onSwitch(int i, boolean flag) {
        // Both listener arguments pass through unchanged, and the captured instance goes first.
        PhotoMakeupInternal.lambda$setup$0(this.photoMakeupInternal, i, flag);
    }
}
