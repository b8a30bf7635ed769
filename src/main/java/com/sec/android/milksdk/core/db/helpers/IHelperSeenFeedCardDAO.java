package com.sec.android.milksdk.core.db.helpers;

import java.util.List;

import feed.FeedCard;

/**
 * doesExist checks a single card, while add takes a whole batch.
 */
public interface IHelperSeenFeedCardDAO {
    boolean doesExist(FeedCard o);
    void add(List<FeedCard> list);
}
