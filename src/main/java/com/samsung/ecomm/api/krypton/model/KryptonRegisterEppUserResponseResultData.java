/*
 * Holds the register-EPP-user response on top of KryptonEppData: an existing-user flag, invoke-API
 * details, the invoke-API flag and a result string, mapped from snake_case keys by Gson.
 * KryptonRegisterEppUserResponseResult reads invokeApi and may set it to false.
 */
package com.samsung.ecomm.api.krypton.model;

import com.samsung.ecomm.api.krypton.model.base.KryptonEppData;

import com.google.gson.annotations.SerializedName;

/**
 * Krypton Register EPP User Response POJO
 */
public class KryptonRegisterEppUserResponseResultData extends KryptonEppData {

    @SerializedName("existinguser")
    public Boolean existingUser;
    @SerializedName("invoke_api_details")
    public KryptonEppAttInvokeApiDetails invokeApiDetails;
    @SerializedName("invoke_api")
    public Boolean invokeApi;
    public String result;
}
