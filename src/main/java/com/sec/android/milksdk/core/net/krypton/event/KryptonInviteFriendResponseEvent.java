/*
 * Response to an invite friend request that exposes the friends from the request's input, found
 * through the inherited tag.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonFriendDetails;
import com.samsung.ecomm.api.krypton.model.KryptonInviteFriendRequestInput;
import com.samsung.ecomm.api.krypton.model.KryptonInviteFriendResponseResult;

import java.util.List;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonInviteFriendResponseEvent extends KryptonResponseEvent<KryptonInviteFriendResponseResult> {

    public KryptonInviteFriendResponseEvent(KryptonRequestEvent request) {
        super(request);
    }

    /**
     * Returns the input.users list itself, not a copy, when tag is a
     * KryptonInviteFriendRequestEvent with non-null input. Otherwise it returns null, so callers
     * must handle null as well as an empty list.
     */
    public List<KryptonFriendDetails> getFriendDetails() {
        List<KryptonFriendDetails> friends = null;
        if (tag != null && tag instanceof KryptonInviteFriendRequestEvent) {
            KryptonInviteFriendRequestInput input = ((KryptonInviteFriendRequestEvent)tag).input;
            if (input != null) {
                friends = input.users;
            }
        }
        return  friends;
    }
}
