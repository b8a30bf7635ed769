/*
 * Invite response data: one result string alongside the fields inherited from KryptonEppData.
 */
package com.samsung.ecomm.api.krypton.model;

import com.samsung.ecomm.api.krypton.model.base.KryptonEppData;

public class KryptonInviteFriendResponseResultData extends KryptonEppData {

    public String result;
}
