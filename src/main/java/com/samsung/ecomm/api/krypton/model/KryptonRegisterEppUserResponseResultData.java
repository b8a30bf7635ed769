package com.samsung.ecomm.api.krypton.model;

import com.samsung.ecomm.api.krypton.model.base.KryptonEppData;

import ra.c_2;

/**
 * Krypton Register EPP User Response POJO
 */
public class KryptonRegisterEppUserResponseResultData extends KryptonEppData {

    @c_2("existinguser")
    public Boolean existingUser;
    @c_2("invoke_api_details")
    public KryptonEppAttInvokeApiDetails invokeApiDetails;
    /**
     * Read through KryptonRegisterEppUserResponseResult, which treats null as false.
     */
    @c_2("invoke_api")
    public Boolean invokeApi;
    public String result;
}
