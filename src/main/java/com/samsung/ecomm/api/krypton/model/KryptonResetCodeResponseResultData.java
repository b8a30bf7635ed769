/*
 * Response payload adding authCode and result strings to the inherited KryptonEppData fields.
 */
package com.samsung.ecomm.api.krypton.model;

import com.samsung.ecomm.api.krypton.model.base.KryptonEppData;

public class KryptonResetCodeResponseResultData extends KryptonEppData {
    public String authCode;
    public String result;

}
