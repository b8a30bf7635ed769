/*
 * Reply to an un-invite request that exposes the email address sent with it. It reaches that
 * address through the request object copied into the inherited tag.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonUnInviteFriendResponseResult;

public class KryptonUnInviteFriendResponseEvent extends KryptonResponseEvent<KryptonUnInviteFriendResponseResult> {

    public KryptonUnInviteFriendResponseEvent(KryptonRequestEvent request) {
        super(request);
    }

    public String getRequestEmail() {
        // instanceof is false for a null tag. A missing tag, another request type or a null input
        // therefore all lead to the null return.
        if (tag instanceof KryptonUnInviteFriendRequestEvent) {
            KryptonUnInviteFriendRequestEvent requestEvent = (KryptonUnInviteFriendRequestEvent) tag;
            if (requestEvent.input != null)
                return requestEvent.input.email_address;
        }
        return null;
    }
}
