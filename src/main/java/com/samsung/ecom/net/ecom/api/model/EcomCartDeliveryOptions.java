/*
 * Typed delivery options where each field accepts either an FS or a CE key; for example a
 * DM_IM_CE_SDD entry fills sddOpt, and serializing writes the FS key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartDeliveryOptions {
    @SerializedName(value = "DM_IM_FS_EXPEDITED", alternate = {"DM_IM_CE_EXPEDITED"})
    public EcomCartDelivery epdOpt;
    @SerializedName(value = "DM_IM_FS_EXPRESS", alternate = {"DM_IM_CE_EXPRESS"})
    public EcomCartDelivery expOpt;
    @SerializedName(value = "DM_IM_FS_SDD", alternate = {"DM_IM_CE_SDD"})
    public EcomCartDelivery sddOpt;
    @SerializedName(value = "DM_IM_FS_STANDARD", alternate = {"DM_IM_CE_STANDARD"})
    public EcomCartDelivery stdOpt;
}
