package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class JewelryVtoApplierImpl$$Lambda$12 implements Function
{
    private List list;

    @Override
    public final Object apply(Object obj)
    {
        // Yields Pair(obj, list) because pairMappedSettings swaps its arguments.
        return JewelryVtoApplierImpl.pairMappedSettings(this.list, (List) obj);
    }
}
