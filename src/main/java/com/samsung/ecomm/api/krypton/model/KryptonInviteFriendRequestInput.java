/*
 * Request body for an invite call: the constructor fixes method to friendsnfamilyinvite and stores
 * the user list and the domain prefix it is given.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonInviteFriendRequestInput {

    public final String method;

    public List<KryptonFriendDetails> users;

    /**
     * Private, but Gson still serializes it under domain_prefix; the constructor is the only place
     * that sets it.
     */
    @SerializedName("domain_prefix")
    private String domainPrefix;

    public KryptonInviteFriendRequestInput(List<KryptonFriendDetails> users, String domainPrefix) {
        this.method = "friendsnfamilyinvite";
        this.users = users;
        this.domainPrefix = domainPrefix;
    }
}
