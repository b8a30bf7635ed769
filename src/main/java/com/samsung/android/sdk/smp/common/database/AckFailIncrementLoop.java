/*
 * Raises the stored fail count by one for each ack entity in a list, one update of the "ack" table
 * per entity, matched by its request id. It is run as the body of a database transaction through
 * the loop interface of the database handler.
 */
package com.samsung.android.sdk.smp.common.database;

import android.content.ContentValues;

import com.samsung.android.sdk.smp.common.database.entity.AckDataEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class AckFailIncrementLoop implements DBHandler.TransactionWithinLoop {
    /**
     * Handler whose open database receives the updates; it must still be open when execute runs.
     */
    public final DBHandler handler;
    public final ArrayList list;

    public AckFailIncrementLoop(DBHandler dBHandler, ArrayList arrayList) {
        this.handler = dBHandler;
        this.list = arrayList;
    }

    @Override
    public final void execute() {
        Iterator it = this.list.iterator();
        while (it.hasNext()) {
            AckDataEntity ackDataEntity = (AckDataEntity) it.next();
            ContentValues contentValues = new ContentValues();
            // The new count comes from the entity's in-memory count, not the row. An entity read
            // with fail 2 writes 3 even if the row changed since.
            contentValues.put("fail", Long.valueOf(ackDataEntity.mFailCount + ((long) 1)));
            this.handler.mDb.update("ack", contentValues, "rid=?", new String[]{ackDataEntity.mRequestId});
        }
    }
}
