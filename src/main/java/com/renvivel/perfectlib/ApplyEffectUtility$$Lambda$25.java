/*
 * A Function that passes each incoming Triple to ApplyEffectUtility.handleDownloadResult, together
 * with a progress callback, a flag and an id fixed at creation, and returns that method's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.utility.Triple;
import io.reactivex.functions.Function;

final class ApplyEffectUtility$$Lambda$25 implements Function {
    private final ProgressCallback callback;
    private final boolean flag;
    private final String id;

    private ApplyEffectUtility$$Lambda$25(ProgressCallback callback, boolean flag, String id) {
        this.callback = callback;
        this.flag = flag;
        this.id = id;
    }

    public static Function create(ProgressCallback callback, boolean flag, String id) {
        return new ApplyEffectUtility$$Lambda$25(callback, flag, id);
    }

    @Override
    public Object apply(Object obj) {
        // The Triple comes last; the captured values come first, in the order callback, flag, id.
        return ApplyEffectUtility.handleDownloadResult(this.callback, this.flag, this.id, (Triple) obj);
    }
}
