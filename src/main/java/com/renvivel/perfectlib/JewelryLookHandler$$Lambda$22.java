/*
 * Completion action that only logs the end of clearAll. It holds no state, so the single instance
 * made in the static initializer is shared by every caller of get$Lambda.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Action;

final class JewelryLookHandler$$Lambda$22 implements Action {
    private static final JewelryLookHandler$$Lambda$22 instance;

    private JewelryLookHandler$$Lambda$22() {
    }

    static {
        instance = new JewelryLookHandler$$Lambda$22();
    }

    public static Action get$Lambda() {
        return JewelryLookHandler$$Lambda$22.instance;
    }

    @Override
    public final void run() {
        Log.d("JewelryLookHandler", "[clearAll] ended.");
    }
}
