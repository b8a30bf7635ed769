/*
 * Response event holding feed cards grouped into decks by string key, plus divider colors keyed by
 * string. The constructor stores both maps as passed.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.List;
import java.util.Map;

import feed.FeedCard;

public class FeedCardsResponseEvent extends BaseEvent {
    public Map<String, List<FeedCard>> decks;
    public Map<String, String> dividerColors;

    public FeedCardsResponseEvent(Map<String, List<FeedCard>> decks, Map<String, String> dividerColors) {
        this.decks = decks;
        this.dividerColors = dividerColors;
    }
}
