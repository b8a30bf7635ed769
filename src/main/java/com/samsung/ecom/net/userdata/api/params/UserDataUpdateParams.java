/*
 * Signed parameters for updating user records. The table, the user's guid and the changed records
 * are passed unchanged to UserDataSignedParams.
 */
package com.samsung.ecom.net.userdata.api.params;

import com.samsung.ecom.net.userdata.api.base.UserDataSignedParams;
import com.samsung.ecom.net.userdata.api.model.UserDataContainer;
import com.samsung.ecom.net.userdata.api.model.UserDataTable;

import java.util.List;

public class UserDataUpdateParams extends UserDataSignedParams {
    public UserDataUpdateParams(UserDataTable table, String userGuid, List<UserDataContainer> data) {
        super(table, userGuid, data);
    }
}
