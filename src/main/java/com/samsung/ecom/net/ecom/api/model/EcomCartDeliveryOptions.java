package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomCartDeliveryOptions {
    /**
     * Each option is listed under a DM_IM_FS_ key, with the matching DM_IM_CE_ key as its
     * alternate.
     */
    @c_2(value = "DM_IM_FS_EXPEDITED", alternate = {"DM_IM_CE_EXPEDITED"})
    public EcomCartDelivery epdOpt;
    @c_2(value = "DM_IM_FS_EXPRESS", alternate = {"DM_IM_CE_EXPRESS"})
    public EcomCartDelivery expOpt;
    @c_2(value = "DM_IM_FS_SDD", alternate = {"DM_IM_CE_SDD"})
    public EcomCartDelivery sddOpt;
    @c_2(value = "DM_IM_FS_STANDARD", alternate = {"DM_IM_CE_STANDARD"})
    public EcomCartDelivery stdOpt;
}
