package com.renvivel.perfectlib;

import com.renvivel.common.utility.Triple;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Maps each Triple item through SkuHandler.treeItemsOf. The cancelable, string and map are
 * captured once, so every item in the stream shares the same map instance.
 */
final /* synthetic */ class SkuHandler$$Lambda$205 implements Function {
    private final /* synthetic */ DownloadTaskCancelable cancelable;
    private final /* synthetic */ String str;
    private final /* synthetic */ Map map;

    private SkuHandler$$Lambda$205(DownloadTaskCancelable cancelable, String str, Map map) {
        this.cancelable = cancelable;
        this.str = str;
        this.map = map;
    }

    public static Function create(DownloadTaskCancelable cancelable, String str, Map map) {
        return new SkuHandler$$Lambda$205(cancelable, str, map);
    }

    @Override
    public final Object apply(Object obj) {
        return SkuHandler.treeItemsOf(this.cancelable, this.str, this.map, (Triple) obj);
    }
}
