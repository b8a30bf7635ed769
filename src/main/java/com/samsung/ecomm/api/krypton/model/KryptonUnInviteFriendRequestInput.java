/*
 * Request body whose method is fixed to friendsnfamilydelete, with a caller-supplied
 * email_address.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonUnInviteFriendRequestInput {
    final public String method = "friendsnfamilydelete";

    public String email_address;

    public KryptonUnInviteFriendRequestInput(String email_address) {
        this.email_address = email_address;
    }
}
