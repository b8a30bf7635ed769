package com.samsung.android.sdk.smp.common.database;

import com.samsung.android.sdk.smp.common.database.entity.AckDataEntity;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.ArrayList;

/**
 * The transaction AckManager runs after a failed ack send: raises the fail count of each given
 * ack by one (DBHandler.deleteOverRetryAck removes those past the limit).
 */
public final class DBHandler$2 implements DBHandler.TransactionWithinLoop {
    private final DBHandler mDbHandler;
    private final ArrayList<AckDataEntity> mAckList;

    public DBHandler$2(DBHandler dbHandler, ArrayList<AckDataEntity> ackList) {
        mDbHandler = dbHandler;
        mAckList = ackList;
    }

    @Override
    public final void execute() {
        for (AckDataEntity ack : mAckList) {
            synchronized (mDbHandler) {
                try {
                    mDbHandler.mDb.execSQL("UPDATE ack SET fail = fail + 1 WHERE rid = ?", new Object[]{ack.mRequestId});
                } catch (Exception e) {
                    SmpLog.e("DBHandler", "[" + ack.mRequestId + "] fail to increment ack fail count. " + e.toString());
                }
            }
        }
    }
}
