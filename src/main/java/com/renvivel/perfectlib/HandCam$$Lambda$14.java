package com.renvivel.perfectlib;

import com.cyberlink.clgpuimage.hand.CLHandARFilter;

import java.util.List;
import java.util.Map;

/**
 * Runnable that captures a filter, two List/Map pairs, a flag and two ints, and forwards them in
 * creation order to HandCam.upload3dObject. Because the types are raw, swapped lists, maps or ints
 * still compile.
 */
final /* synthetic */ class HandCam$$Lambda$14 implements Runnable {
    private final CLHandARFilter arg$1;
    private final List arg$2;
    private final Map arg$3;
    private final List arg$4;
    private final Map arg$5;
    private final boolean arg$6;
    private final int arg$7;
    private final int arg$8;

    private HandCam$$Lambda$14(CLHandARFilter cLHandARFilter, List list, Map map, List list2, Map map2, boolean z, int i, int i2) {
        this.arg$1 = cLHandARFilter;
        this.arg$2 = list;
        this.arg$3 = map;
        this.arg$4 = list2;
        this.arg$5 = map2;
        this.arg$6 = z;
        this.arg$7 = i;
        this.arg$8 = i2;
    }

    public static Runnable lambdaFactory$(CLHandARFilter cLHandARFilter, List list, Map map, List list2, Map map2, boolean z, int i, int i2) {
        return new HandCam$$Lambda$14(cLHandARFilter, list, map, list2, map2, z, i, i2);
    }

    @Override
    public final void run() {
        HandCam.upload3dObject(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8);
    }
}
