/*
 * A boxed result flag that stays null when the JSON has no result field.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonEppAttInvokeResult {

    public Boolean result;
}
