/*
 * Checks for and stores promotion cards in the greenDAO PromotionCard table through DBHelper,
 * using one eagerly created shared instance. doesExist searches for a row whose fields all equal
 * those of a given PromotionCardData. add converts a batch and inserts it inside a transaction,
 * taking the inherited lock only when it opens that transaction itself. The promo type is kept in
 * its string form in both methods, so lookups match what add stored.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.util.Log;

import com.sec.android.milksdk.core.db.model.greenDaoModel.PromotionCard;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromotionCardDao;

import java.util.List;

import cards.PromotionCardData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HelperPromotionCardDAO extends HelperBase implements IHelperPromotionCardDAO {

    private static HelperPromotionCardDAO sInstance = new HelperPromotionCardDAO();

    public static HelperPromotionCardDAO getInstance() {
        return sInstance;
    }

    @Override
    public boolean doesExist(PromotionCardData card) {
        QueryBuilder queryBuilder = DBHelper.getPromotionCardDAO().queryBuilder();

        // All conditions are ANDed, and null fields use IS NULL because SQL equality never matches
        // NULL. The promo type is compared by its toString value, the same form that convert
        // writes.
        queryBuilder.where(
                card.getTitle() == null ? PromotionCardDao.Properties.Title.isNull() : PromotionCardDao.Properties.Title.eq(card.getTitle()),
                card.getImageUrl() == null ? PromotionCardDao.Properties.ImageUrl.isNull() : PromotionCardDao.Properties.ImageUrl.eq(card.getImageUrl()),
                card.getPromoId() == null ? PromotionCardDao.Properties.PromoId.isNull() : PromotionCardDao.Properties.PromoId.eq(card.getPromoId()),
                card.getPromoDescription() == null ? PromotionCardDao.Properties.PromoDescription.isNull() : PromotionCardDao.Properties.PromoDescription.eq(card.getPromoDescription()),
                card.getBundleMsrp() == null ? PromotionCardDao.Properties.BundleMsrp.isNull() : PromotionCardDao.Properties.BundleMsrp.eq(card.getBundleMsrp()),
                card.getBundleSale() == null ? PromotionCardDao.Properties.BundleSale.isNull() : PromotionCardDao.Properties.BundleSale.eq(card.getBundleSale()),
                card.getPromoType() == null ? PromotionCardDao.Properties.PromoType.isNull() : PromotionCardDao.Properties.PromoType.eq(card.getPromoType().toString()),
                card.getFaqLink() == null ? PromotionCardDao.Properties.FaqLink.isNull() : PromotionCardDao.Properties.FaqLink.eq(card.getFaqLink())
        );

        List list = queryBuilder.list();
        // One matching row is enough to return true.
        if (list.size() > 0) {
            return true;
        }

        return false;
    }

    @Override
    public void add(List<PromotionCardData> promotionCardDataList) {
        // Only the call that opens the transaction takes the lock, marks success, ends the
        // transaction and unlocks; a call made inside an existing transaction just adds its
        // inserts to it.
        boolean transactionStartedHere = false;
        try {
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                transactionStartedHere = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            AbstractDao abstractDao = DBHelper.getPromotionCardDAO();
            for (PromotionCardData promotionCard : promotionCardDataList) {
                PromotionCard objectToInsert = convert(promotionCard);
                // convert sets no id, so each element is written as a fresh entity through
                // insertOrReplace.
                abstractDao.insertOrReplace(objectToInsert);
            }

            if (transactionStartedHere) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }

        } catch (Exception e) {
            // Errors are logged. If this method began the transaction, the whole batch rolls back;
            // otherwise the error is rethrown so the caller's transaction does not commit.
            Log.e(LOG_TAG, "ERROR: " + e.getMessage(), e);
            if (!transactionStartedHere) {
                throw new RuntimeException(e);
            }
        } finally {
            if (transactionStartedHere) {
                // endTransaction runs before unlock, so the lock covers the whole transaction,
                // including any rollback.
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }
    }

    /**
     * Copies the eight fields that doesExist compares, one to one; no id is set.
     */
    private PromotionCard convert(PromotionCardData dataToConvert) {
        PromotionCard card = new PromotionCard();
        card.setTitle(dataToConvert.getTitle());
        card.setImageUrl(dataToConvert.getImageUrl());
        card.setPromoId(dataToConvert.getPromoId());
        card.setPromoDescription(dataToConvert.getPromoDescription());
        card.setBundleMsrp(dataToConvert.getBundleMsrp());
        card.setBundleSale(dataToConvert.getBundleSale());
        // A null promo type is stored as null, matching doesExist.
        card.setPromoType(dataToConvert.getPromoType() == null ? null : dataToConvert.getPromoType().toString());
        card.setFaqLink(dataToConvert.getFaqLink());
        return card;
    }
}
