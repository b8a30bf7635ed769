/*
 * An RxJava Function that pairs the List captured at construction with each incoming List and
 * returns the result of the static NailVtoApplierImpl.access$10300.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class NailVtoApplierImpl$$Lambda$19 implements Function {
    private final List list;

    private NailVtoApplierImpl$$Lambda$19(List list) {
        this.list = list;
    }

    public static Function listFunction(List list) {
        return new NailVtoApplierImpl$$Lambda$19(list);
    }

    @Override
    public final Object apply(Object obj) {
        return NailVtoApplierImpl.access$10300(this.list, (List) obj);
    }
}
