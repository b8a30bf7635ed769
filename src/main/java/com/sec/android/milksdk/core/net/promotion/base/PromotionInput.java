package com.sec.android.milksdk.core.net.promotion.base;

import com.sec.android.milksdk.core.net.util.bus.event.BusInput;

/**
 * The input of a promotion bus request, with the data it carries (none for most).
 */
public abstract class PromotionInput<DataType> extends BusInput {

    protected final DataType mData;

    public PromotionInput(DataType data) {
        mData = data;
    }

    public DataType getData() {
        return mData;
    }
}
