/*
 * Request to remove an invited friend, given the input that holds the friend's details.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonUnInviteFriendRequestInput;

public class KryptonUnInviteFriendRequestEvent extends KryptonRequestEvent {
    public KryptonUnInviteFriendRequestInput input;

    public KryptonUnInviteFriendRequestEvent(KryptonUnInviteFriendRequestInput input) {
        this.input = input;
        // The request tags itself, so the reply event copies this object and can read its input
        // back.
        this.tag = this;
    }
}
