package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomLineItemFinancePlan {

    @c_2("line_item_id")
    public String lineItemId;

    @c_2("sku_id")
    public String skuId;

    @c_2("finance_info")
    public EcomFinanceInfo financeInfo;

}
