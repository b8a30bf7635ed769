/*
 * Checks for and stores marketing cards in the greenDAO MarketingCard table reached through
 * DBHelper. doesExist looks for a stored row whose content fields all equal those of a given
 * MarketingCardData. add converts a batch of such data objects into entities and writes them
 * inside a transaction, holding the lock inherited from HelperBase only while a transaction it
 * opened itself is active. One eagerly created instance is shared through getInstance.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.util.Log;

import com.sec.android.milksdk.core.db.model.greenDaoModel.MarketingCard;
import com.sec.android.milksdk.core.db.model.greenDaoModel.MarketingCardDao;

import java.util.List;

import cards.MarketingCardData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HelperMarketingCardDAO extends HelperBase implements IHelperMarketingCardDAO {

    private static HelperMarketingCardDAO sInstance = new HelperMarketingCardDAO();

    public static HelperMarketingCardDAO getInstance() {
        return sInstance;
    }

    @Override
    public boolean doesExist(MarketingCardData card) {
        QueryBuilder queryBuilder = DBHelper.getMarketingCardDAO().queryBuilder();

        // The conditions are combined with AND. A null field is matched with IS NULL because an
        // SQL equality test against NULL never matches. Text color is not compared, so two cards
        // that differ only in text color count as the same card.
        queryBuilder.where(
                card.getTitle() == null ? MarketingCardDao.Properties.Title.isNull() : MarketingCardDao.Properties.Title.eq(card.getTitle()),
                card.getMediaType() == null ? MarketingCardDao.Properties.MediaType.isNull() : MarketingCardDao.Properties.MediaType.eq(card.getMediaType()),
                card.getMediaUrl() == null ? MarketingCardDao.Properties.MediaUrl.isNull() : MarketingCardDao.Properties.MediaUrl.eq(card.getMediaUrl()),
                card.getDescription() == null ? MarketingCardDao.Properties.Description.isNull() : MarketingCardDao.Properties.Description.eq(card.getDescription()),
                card.getButtonText() == null ? MarketingCardDao.Properties.ButtonText.isNull() : MarketingCardDao.Properties.ButtonText.eq(card.getButtonText()),
                card.getButtonTargetUrl() == null ? MarketingCardDao.Properties.ButtonTargetUrl.isNull() : MarketingCardDao.Properties.ButtonTargetUrl.eq(card.getButtonTargetUrl()),
                card.getMediaTargetUrl() == null ? MarketingCardDao.Properties.MediaTargetUrl.isNull() : MarketingCardDao.Properties.MediaTargetUrl.eq(card.getMediaTargetUrl()),
                card.getPriceTag() == null ? MarketingCardDao.Properties.PriceTag.isNull() : MarketingCardDao.Properties.PriceTag.eq(card.getPriceTag()),
                MarketingCardDao.Properties.IsFullscreen.eq(card.getIsFullscreen()),
                MarketingCardDao.Properties.AspectRatioX.eq(card.getAspectRatioX()),
                MarketingCardDao.Properties.AspectRatioY.eq(card.getAspectRatioY())
        );

        List list = queryBuilder.list();
        // A single matching row is enough for the card to count as existing.
        if (list.size() > 0) {
            return true;
        }

        return false;
    }

    @Override
    public void add(List<MarketingCardData> marketingCardDataList) {
        // Records whether this call owns the transaction; only the owner takes the lock, marks
        // success, ends the transaction and unlocks.
        boolean transactionStartedHere = false;
        try {
            // When a caller already has a transaction open, these inserts join it, and the
            // caller's outcome decides whether they commit.
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                transactionStartedHere = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            AbstractDao abstractDao = DBHelper.getMarketingCardDAO();
            for (MarketingCardData marketingCard : marketingCardDataList) {
                MarketingCard objectToInsert = convert(marketingCard);
                // insertOrReplace overwrites any row with the same key instead of failing on a
                // duplicate.
                abstractDao.insertOrReplace(objectToInsert);
            }

            if (transactionStartedHere) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }

        } catch (Exception e) {
            // Errors are logged. If this method began the transaction, ending it without success
            // rolls back every insert from the batch; otherwise the error is rethrown so the
            // caller's transaction does not commit.
            Log.e(LOG_TAG, "ERROR: " + e.getMessage(), e);
            if (!transactionStartedHere) {
                throw new RuntimeException(e);
            }
        } finally {
            if (transactionStartedHere) {
                // The transaction ends before the lock is released, so another locking writer
                // cannot begin while this one is still open.
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }
    }

    /**
     * Copies every field, including text color, which doesExist does not compare; no id is set
     * here.
     */
    private MarketingCard convert(MarketingCardData data) {
        MarketingCard card = new MarketingCard();
        card.setTitle(data.getTitle());
        card.setMediaType(data.getMediaType());
        card.setMediaUrl(data.getMediaUrl());
        card.setDescription(data.getDescription());
        card.setButtonText(data.getButtonText());
        card.setButtonTargetUrl(data.getButtonTargetUrl());
        card.setMediaTargetUrl(data.getMediaTargetUrl());
        card.setPriceTag(data.getPriceTag());
        card.setIsFullscreen(data.getIsFullscreen());
        card.setAspectRatioX(data.getAspectRatioX());
        card.setAspectRatioY(data.getAspectRatioY());
        card.setTextColor(data.getTextColor());
        return card;
    }
}
