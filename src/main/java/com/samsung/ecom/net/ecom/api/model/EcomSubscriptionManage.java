/*
 * Wraps the list of management actions on a subscription under the actions key.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionManage {

    @SerializedName("actions")
    public List<EcomSubscriptionManageActions> actions;
}
