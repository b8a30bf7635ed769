package com.renvivel.perfectlib;

import com.cyberlink.clgpuimage.hand.CLHandARFilter;

import java.util.List;
import java.util.Map;

/**
 * Runnable that fixes a filter, its parameters and two List/Map pairs at creation, then passes
 * them to HandCam.uploadNail3dObject on every run.
 */
final /* synthetic */ class HandCam$$Lambda$13 implements Runnable {
    private final CLHandARFilter arg$1;
    private final CLHandARFilter.HandARParameters arg$2;
    private final List arg$3;
    private final Map arg$4;
    private final List arg$5;
    private final Map arg$6;

    private HandCam$$Lambda$13(CLHandARFilter cLHandARFilter, CLHandARFilter.HandARParameters handARParameters, List list, Map map, List list2, Map map2) {
        this.arg$1 = cLHandARFilter;
        this.arg$2 = handARParameters;
        this.arg$3 = list;
        this.arg$4 = map;
        this.arg$5 = list2;
        this.arg$6 = map2;
    }

    public static Runnable lambdaFactory$(CLHandARFilter cLHandARFilter, CLHandARFilter.HandARParameters handARParameters, List list, Map map, List list2, Map map2) {
        return new HandCam$$Lambda$13(cLHandARFilter, handARParameters, list, map, list2, map2);
    }

    /**
     * This order must match uploadNail3dObject. List and Map are raw types, so swapping the two pairs
     * would still compile.
     */
    @Override
    public final void run() {
        HandCam.uploadNail3dObject(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6);
    }
}
