/*
 * Contract for checking whether a MarketingCardData is stored and adding a batch.
 */
package com.sec.android.milksdk.core.db.helpers;

import java.util.List;

import cards.MarketingCardData;

public interface IHelperMarketingCardDAO {
    boolean doesExist(MarketingCardData o);
    void add(List<MarketingCardData> list);
}
