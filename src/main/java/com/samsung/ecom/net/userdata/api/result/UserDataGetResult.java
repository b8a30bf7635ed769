/*
 * Result of a get, whose data is the list of user records the server returned.
 */
package com.samsung.ecom.net.userdata.api.result;

import com.samsung.ecom.net.userdata.api.model.UserDataContainer;

import java.util.List;

public class UserDataGetResult extends UserDataResult<List<UserDataContainer>> {
    public UserDataGetResult(String message, Boolean status, List<UserDataContainer> data) {
        super(message, status, data);
    }
}
