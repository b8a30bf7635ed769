/*
 * Signed parameters for deleting user records. The table, the user's guid and the records to
 * remove are passed unchanged to UserDataSignedParams.
 */
package com.samsung.ecom.net.userdata.api.params;

import com.samsung.ecom.net.userdata.api.base.UserDataSignedParams;
import com.samsung.ecom.net.userdata.api.model.UserDataContainer;
import com.samsung.ecom.net.userdata.api.model.UserDataTable;

import java.util.List;

public class UserDataDeleteParams extends UserDataSignedParams {
    public UserDataDeleteParams(UserDataTable table, String userGuid, List<UserDataContainer> data) {
        super(table, userGuid, data);
    }
}
