/*
 * Result of a delete, holding message and status; the constructor passes no data.
 */
package com.samsung.ecom.net.userdata.api.result;

public class UserDataDeleteResult extends UserDataResult<Void> {
    public UserDataDeleteResult(String message, Boolean status) {
        super(message, status, null);
    }
}
