/*
 * Binds a PhotoMakeupInternal instance, a boolean and an int into an RxJava SingleTransformer. A
 * Single chain can then apply it with compose and let PhotoMakeupInternal.access$10600 wrap the
 * upstream Single.
 */
package com.renvivel.perfectlib;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

final class PhotoMakeupInternal$$Lambda$20 implements SingleTransformer {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final boolean flag;
    private final int i;

    private PhotoMakeupInternal$$Lambda$20(PhotoMakeupInternal photoMakeupInternal, boolean flag, int i) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.flag = flag;
        this.i = i;
    }

    public static SingleTransformer create(PhotoMakeupInternal photoMakeupInternal, boolean flag, int i) {
        return new PhotoMakeupInternal$$Lambda$20(photoMakeupInternal, flag, i);
    }

    @Override
    public SingleSource apply(Single single) {
        // This receives the whole upstream Single, not its value, and returns the SingleSource
        // that replaces it in the chain. The boolean goes before the int.
        return PhotoMakeupInternal.access$10600(this.photoMakeupInternal, this.flag, this.i, single);
    }
}
