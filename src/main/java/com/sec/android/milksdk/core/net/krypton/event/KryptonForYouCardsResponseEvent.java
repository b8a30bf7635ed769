package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.net.krypton.model.KryptonForYouCard;
import com.sec.android.milksdk.core.platform.PlatformEvent;

import java.util.List;

public class KryptonForYouCardsResponseEvent extends PlatformEvent {
    /**
     * Stored as passed, with no copy or null check, so getCards may return null or the sender's
     * own list.
     */
    private List<KryptonForYouCard> cards;

    public KryptonForYouCardsResponseEvent(List<KryptonForYouCard> cards) {
        this.cards = cards;
    }

    public List<KryptonForYouCard> getCards() {
        return cards;
    }
}
