package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

public class EcomOrderLineItemInventoryStatus {


    @c_2("status")
    public String status;

    @c_2("ship_date")
    public String shipDate;

    @c_2("expected_delivery")
    public String expectedDelivery;

    @c_2("custom_stock_message")
    public String customStockMessage;

    @c_2("custom_message")
    public String customMessage;

    /**
     * Boxed and can be null, while isWindow below is primitive and reads false when unset.
     */
    @c_2("is_custom_message")
    public Boolean isCustomMessage;

    /**
     * startDate and endDate are raw strings and are not parsed here.
     */
    @c_2("start_date")
    public String startDate;

    @c_2("end_date")
    public String endDate;

    @c_2("is_window")
    public boolean isWindow;

    @c_2("expected_delivery_dates")
    public List<EcomExpectedDeliveryDate> expectedDeliveryDates;

}
