/*
 * Response payload adding eppTable, fnfTable, result and verifyTable strings to the inherited
 * KryptonEppData fields.
 */
package com.samsung.ecomm.api.krypton.model;

import com.samsung.ecomm.api.krypton.model.base.KryptonEppData;

public class KryptonUnInviteFriendResponseResultData extends KryptonEppData {
    public String eppTable;
    public String fnfTable;
    public String result;
    public String verifyTable;

}
