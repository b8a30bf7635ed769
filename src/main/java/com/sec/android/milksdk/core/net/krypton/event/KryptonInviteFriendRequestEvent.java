/*
 * Request event wrapping invite friend input.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonInviteFriendRequestInput;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonInviteFriendRequestEvent extends KryptonRequestEvent {
    public KryptonInviteFriendRequestInput input;

    public KryptonInviteFriendRequestEvent (KryptonInviteFriendRequestInput inp) {
        super();
        input = inp;
        // KryptonInviteFriendResponseEvent.getFriendDetails checks for this self-tag to read the
        // invited users back.
        tag = this;
    }
}
