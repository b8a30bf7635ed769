package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomExchangeNotifications {
    @c_2("TradeInWIllBeChargedPastShipDate")
    public boolean tradeInWillBeChargedPastShipDate;

    @c_2("TradeInLabelGenerated")
    public boolean tradeInLabelGenerated;
}
