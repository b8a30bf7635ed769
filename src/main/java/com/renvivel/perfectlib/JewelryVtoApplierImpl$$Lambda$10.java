/*
 * Function that keeps the given list and passes it, with the incoming value cast to VtoSetting, to
 * JewelryVtoApplierImpl.mapSettingProductIds, returning that method's SingleSource.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The kept list is handed to mapSettingProductIds, which appends a product-only setting to it each
 * time an id lookup finds no mapping.
 */
final class JewelryVtoApplierImpl$$Lambda$10 implements Function
{
    private List list;

    private JewelryVtoApplierImpl$$Lambda$10(List list)
    {
        this.list = list;
    }

    public static Function lambdaFactory$(List list)
    {
        return new JewelryVtoApplierImpl$$Lambda$10(list);
    }

    @Override
    public final Object apply(Object obj)
    {
        return JewelryVtoApplierImpl.mapSettingProductIds(this.list, (VtoSetting) obj);
    }
}
