/*
 * Contract for checking whether a PromotionCardData is stored and adding a batch.
 */
package com.sec.android.milksdk.core.db.helpers;

import java.util.List;

import cards.PromotionCardData;

public interface IHelperPromotionCardDAO {
    boolean doesExist(PromotionCardData o);
    void add(List<PromotionCardData> list);
}
