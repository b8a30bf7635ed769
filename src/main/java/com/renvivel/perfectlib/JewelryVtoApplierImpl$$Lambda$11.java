/*
 * Function that keeps the given list and pairs it with each incoming list through
 * JewelryVtoApplierImpl.pairEffectIds, so the result is Pair(incoming, kept).
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class JewelryVtoApplierImpl$$Lambda$11 implements Function
{
    private List list;

    private JewelryVtoApplierImpl$$Lambda$11(List list)
    {
        this.list = list;
    }

    public static Function lambdaFactory$(List list)
    {
        return new JewelryVtoApplierImpl$$Lambda$11(list);
    }

    @Override
    public final Object apply(Object obj)
    {
        return JewelryVtoApplierImpl.pairEffectIds(this.list, (List) obj);
    }
}
