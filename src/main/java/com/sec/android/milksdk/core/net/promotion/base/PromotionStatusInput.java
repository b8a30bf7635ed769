package com.sec.android.milksdk.core.net.promotion.base;

/**
 * The input of a request about one promotion.
 */
public abstract class PromotionStatusInput<DataType> extends PromotionInput<DataType> implements PromotionStatusParamsGetter {

    public PromotionStatusInput(DataType data) {
        super(data);
    }
}
