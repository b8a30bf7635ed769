/*
 * Keeps received notifications in greenDAO. Each StoredNotification row carries read, peek and
 * in-app flags plus a receive time, and its payload is kept as one NotificationValue row per map
 * key. addStoredNotification writes both kinds of row inside a transaction. The query methods list
 * rows newest first, split them by the in-app flag, or count unread ones, and the mark methods
 * change a flag and update the row at once. One shared instance behind a private constructor
 * serves all callers.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.util.Log;

import com.sec.android.milksdk.core.db.model.greenDaoModel.NotificationValue;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoredNotification;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoredNotificationDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class HelperNotificationDao extends HelperBase {

    private static HelperNotificationDao instance = new HelperNotificationDao();

    public static HelperNotificationDao getInstance() {
        return instance;
    }

    private HelperNotificationDao() {
    }

    public void addStoredNotification(Map<String, String> dataMap, boolean isInAppNotification) {
        boolean transactionStartedHere = false;
        try {

            // Only when no transaction is open does this call take the inherited lock and begin
            // its own, through the base class's non-exclusive begin.
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                transactionStartedHere = true;
                lock.lock();
                beginNonExclusiveTransaction();
            }

            // A null map writes nothing, yet an owned transaction is still marked successful and
            // ends normally.
            if (dataMap != null) {


                StoredNotification storedNotification = new StoredNotification();

                // New rows start unread and unpeeked, stamped with the current time in
                // milliseconds, which the query methods sort on.
                storedNotification.setReceiveTimestamp(System.currentTimeMillis());
                storedNotification.setIsRead(false);
                storedNotification.setPeek(false);
                storedNotification.setIsInAppNotification(isInAppNotification);

                // When present, the two version keys are copied into their own columns; the loop
                // below also saves them again as ordinary value rows.
                if (dataMap.containsKey("min_apk_version_code")) {
                    storedNotification.setMinApkVersion(dataMap.get("min_apk_version_code"));
                }
                if (dataMap.containsKey("max_apk_version_code")) {
                    storedNotification.setMaxApkVersion(dataMap.get("max_apk_version_code"));
                }

                // The header row is inserted first so greenDAO assigns its id, which every value
                // row then stores as its notification id.
                DBHelper.getStoredNotificationDao().insertOrReplace(storedNotification);
                Iterator<Map.Entry<String, String>> it = dataMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();

                    NotificationValue notificationValues = new NotificationValue();
                    notificationValues.setNotificationId(storedNotification.getId());
                    notificationValues.setKey(entry.getKey());
                    notificationValues.setValue(entry.getValue());

                    DBHelper.getNotificationValueDao().insertOrReplace(notificationValues);
                }
            }
            if (transactionStartedHere) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
        } catch (Exception e) {
            // Failures are logged and never rethrown, even inside a caller's transaction. When
            // this call owns the transaction, ending it without the success mark rolls back the
            // header and all values together.
            Log.e(LOG_TAG, "ERROR: " + e.getMessage(), e);
        } finally {
            if (transactionStartedHere) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }
    }

    /**
     * Deletes the value rows first and the header last, each through the entity's own delete,
     * which needs the entity to be attached to a DAO session.
     */
    public void deleteNotification(StoredNotification SN) {
        List<NotificationValue> notificationValuesList = SN.getValues();
        if (notificationValuesList != null) {
            for (NotificationValue notificationValue : notificationValuesList) {
                notificationValue.delete();
            }
        }
        SN.delete();
    }


    public List<StoredNotification> getAllNotifications() {
        QueryBuilder queryBuilder = DBHelper.getStoredNotificationDao().queryBuilder();
        queryBuilder.orderDesc(StoredNotificationDao.Properties.ReceiveTimestamp);
        return queryBuilder.list();

    }

    public List<StoredNotification> getInAppNotifications() {
        QueryBuilder queryBuilder = DBHelper.getStoredNotificationDao().queryBuilder();
        queryBuilder.where(StoredNotificationDao.Properties.IsInAppNotification.eq(true));
        queryBuilder.orderDesc(StoredNotificationDao.Properties.ReceiveTimestamp);
        return queryBuilder.list();

    }

    public List<StoredNotification> getStoredNotifications() {
        QueryBuilder queryBuilder = DBHelper.getStoredNotificationDao().queryBuilder();
        queryBuilder.where(StoredNotificationDao.Properties.IsInAppNotification.eq(false));
        queryBuilder.orderDesc(StoredNotificationDao.Properties.ReceiveTimestamp);
        return queryBuilder.list();

    }

    public int getUnreadNotificationCount() {
        QueryBuilder queryBuilder = DBHelper.getStoredNotificationDao().queryBuilder();
        queryBuilder.where(StoredNotificationDao.Properties.IsRead.eq(false));
        // The query returns the count as a long, which is narrowed to int here.
        return (int) queryBuilder.count();
    }

    /**
     * Updates rows one at a time with no transaction opened here, so rows updated before a failure
     * stay marked; the sort order has no effect on the result.
     */
    public void markAllRead() {
        QueryBuilder queryBuilder = DBHelper.getStoredNotificationDao().queryBuilder();
        queryBuilder.orderDesc(StoredNotificationDao.Properties.ReceiveTimestamp);
        List list = queryBuilder.list();
        for (Object o : list) {
            StoredNotification tmp = (StoredNotification) o;
            tmp.setIsRead(true);
            DBHelper.getStoredNotificationDao().update(tmp);
        }
    }

    /**
     * Changes the flag on the given entity and writes the whole row back at once.
     */
    public void markPeeked(StoredNotification storedNotification, boolean isPeeked) {
        storedNotification.setPeek(isPeeked);
        DBHelper.getStoredNotificationDao().update(storedNotification);
    }

    /**
     * Like markPeeked, this writes the full row as soon as the flag is set.
     */
    public void markRead(StoredNotification storedNotification, boolean isRead) {
        storedNotification.setIsRead(isRead);
        DBHelper.getStoredNotificationDao().update(storedNotification);
    }

}
