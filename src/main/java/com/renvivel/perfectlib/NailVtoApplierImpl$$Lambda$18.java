/*
 * An RxJava Function that needs no NailVtoApplierImpl instance: it maps each VtoSetting through
 * the static NailVtoApplierImpl.access$8400 together with the List captured at construction.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class NailVtoApplierImpl$$Lambda$18 implements Function {
    private final List list;

    private NailVtoApplierImpl$$Lambda$18(List list) {
        this.list = list;
    }

    public static Function settingFunction(List list) {
        return new NailVtoApplierImpl$$Lambda$18(list);
    }

    @Override
    public final Object apply(Object obj) {
        return NailVtoApplierImpl.access$8400(this.list, (VtoSetting) obj);
    }
}
