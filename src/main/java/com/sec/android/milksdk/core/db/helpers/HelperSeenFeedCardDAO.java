/*
 * Records which feed cards have been seen by storing each card's hashCode and checks later cards
 * against those stored hashes. Saving a batch runs in one transaction that only the outermost
 * caller opens, commits and unlocks, so it can nest inside a caller's transaction. Cards with
 * equal hashCode count as the same card.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.util.Log;

import com.sec.android.milksdk.core.db.model.greenDaoModel.SeenFeedCard;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SeenFeedCardDao;

import java.util.List;

import feed.FeedCard;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HelperSeenFeedCardDAO extends HelperBase implements IHelperSeenFeedCardDAO {

    private static HelperSeenFeedCardDAO sInstance = new HelperSeenFeedCardDAO();

    public static HelperSeenFeedCardDAO getInstance() {
        return sInstance;
    }

    @Override
    public void add(List<FeedCard> feedCardList) {
        // When a transaction is already open, the lock is not taken and commit is left to whoever
        // opened it.
        boolean closeTxn = false;
        try {
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                closeTxn = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            AbstractDao<SeenFeedCard, ?> seenFeedCardDao = DBHelper.getSeenFeedCardDao();

            for (FeedCard feedCard : feedCardList) {
                // insertOrReplace lets a card already seen be saved again without error.
                seenFeedCardDao.insertOrReplace(new SeenFeedCard(feedCard.hashCode()));
            }

            if (closeTxn) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
        } catch (Exception e) {
            // Errors are logged and swallowed; because success was never marked, ending the
            // transaction rolls back the whole batch.
            Log.e(LOG_TAG, "ERROR: " + e.getMessage(), e);
        } finally {
            if(closeTxn) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }
    }

    @Override
    public boolean doesExist(FeedCard feedCard) {

        QueryBuilder<SeenFeedCard> qb = DBHelper.getSeenFeedCardDao().queryBuilder();

        qb.where(SeenFeedCardDao.Properties.Hash.eq(feedCard.hashCode()));
        List<SeenFeedCard> list = qb.list();

        // Any stored row with the card's hash counts as a match.
        if(list.size() > 0){
            return true;
        }

        return false;
    }
}
