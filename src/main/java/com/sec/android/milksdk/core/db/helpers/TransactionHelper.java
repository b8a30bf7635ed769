/*
 * Guards a greenDAO transaction with a Lock: the constructor locks and begins one only if none is
 * open; success() then close() act only on that owned one.
 */
package com.sec.android.milksdk.core.db.helpers;

import java.util.concurrent.locks.Lock;

import org.greenrobot.greendao.AbstractDao;

public class TransactionHelper {
    Lock lock;
    AbstractDao dao;
    /**
     * True only for the helper that began the transaction; nested helpers keep null lock and dao.
     */
    boolean own;

    public TransactionHelper(Lock lock, AbstractDao dao) {
        // Only start (and own) a transaction when none is already running
        if (dao.getDatabase().inTransaction() == false) {
            own = true;
            this.lock = lock;
            this.dao = dao;

            lock.lock();
            dao.getDatabase().beginTransaction();
        }
    }

    public void close() {
        if (own == true) {
            dao.getDatabase().endTransaction();
            lock.unlock();
        }

        lock = null;
        dao = null;
    }

    public void success() {
        if (own == true) {
            dao.getDatabase().setTransactionSuccessful();
        }
    }
}
