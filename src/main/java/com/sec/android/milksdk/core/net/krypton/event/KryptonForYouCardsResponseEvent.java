/*
 * Platform event wrapping a list of For You card metadata; the constructor stores the reference it
 * is given, null included, and getCards returns that same reference.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonForYouCardMetadata;
import com.sec.android.milksdk.core.platform.PlatformEvent;

import java.util.List;

public class KryptonForYouCardsResponseEvent extends PlatformEvent {
    private List<KryptonForYouCardMetadata> cards;

    public KryptonForYouCardsResponseEvent(List<KryptonForYouCardMetadata> cards) {
        this.cards = cards;
    }

    public List<KryptonForYouCardMetadata> getCards() {
        return cards;
    }
}
