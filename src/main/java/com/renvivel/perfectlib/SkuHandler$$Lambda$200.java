package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.google.common.collect.Multimap;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Maps each String item through SkuHandler.indexSkuItems, together with a captured map and two
 * multimaps. All three collections are held by reference, so a change made through any holder is
 * visible to all the others.
 */
final /* synthetic */ class SkuHandler$$Lambda$200 implements Function {
    private final /* synthetic */ DownloadTaskCancelable cancelable;
    private final /* synthetic */ Map map;
    private final /* synthetic */ Multimap firstMultimap;
    private final /* synthetic */ Multimap secondMultimap;

    private SkuHandler$$Lambda$200(DownloadTaskCancelable cancelable, Map map, Multimap firstMultimap, Multimap secondMultimap) {
        this.cancelable = cancelable;
        this.map = map;
        this.firstMultimap = firstMultimap;
        this.secondMultimap = secondMultimap;
    }

    public static Function create(DownloadTaskCancelable cancelable, Map map, Multimap firstMultimap, Multimap secondMultimap) {
        return new SkuHandler$$Lambda$200(cancelable, map, firstMultimap, secondMultimap);
    }

    @Override
    public final Object apply(Object obj) {
        // firstMultimap comes before secondMultimap. Swapping them would still compile.
        return SkuHandler.indexSkuItems(this.cancelable, this.map, this.firstMultimap, this.secondMultimap, (String) obj);
    }
}
