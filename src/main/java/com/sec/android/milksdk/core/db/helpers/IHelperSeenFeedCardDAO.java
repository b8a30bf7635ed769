package com.sec.android.milksdk.core.db.helpers;

import java.util.List;

import cards.SeenFeedCardData;

/**
 * doesExist checks a single card, while add takes a whole batch.
 */
public interface IHelperSeenFeedCardDAO {
    boolean doesExist(SeenFeedCardData o);
    void add(List<SeenFeedCardData> list);
}
