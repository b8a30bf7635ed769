/*
 * Declares storage of feed decks: reads return either database FeedDeck rows or KryptonFeedDeck
 * models, all or filtered by feed id, and writes add a batch or clear everything.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.samsung.ecomm.api.krypton.model.KryptonFeedDeck;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedDeck;

import java.util.List;

public interface IHelperFeedDAO {

    List<FeedDeck> getFeedDeck();

    List<FeedDeck> getFeedDeck(String feedId);

    List<KryptonFeedDeck> getKryptonFeedDeck();

    List<KryptonFeedDeck> getKryptonFeedDeck(String feedId);

    boolean addFeedDecks(List<KryptonFeedDeck> kryptonFeedDecks);

    boolean removeAll();
}
