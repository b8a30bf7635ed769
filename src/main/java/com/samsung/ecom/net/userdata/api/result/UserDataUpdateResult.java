/*
 * Result of an update, holding message and status; the constructor passes no data.
 */
package com.samsung.ecom.net.userdata.api.result;

public class UserDataUpdateResult extends UserDataResult<Void> {
    public UserDataUpdateResult(String message, Boolean status) {
        super(message, status, null);
    }
}
