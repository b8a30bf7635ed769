/*
 * Database consumer used when no fetched product needs its masks queried. For every GUID left in
 * the shared queue it deletes the product rows first and then the mask rows.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.database.ymk.sku.ProductMaskTable;
import com.renvivel.perfectlib.ph.database.ymk.sku.ProductTable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ProductMaskHelper$$ExternalSyntheticLambda15 implements Consumer {
    public final ConcurrentLinkedQueue f$0;

    public ProductMaskHelper$$ExternalSyntheticLambda15(ConcurrentLinkedQueue productGuids) {
        f$0 = productGuids;
    }

    @Override
    public final void accept(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        ConcurrentLinkedQueue productGuids = f$0;

        // In this case every stored GUID that the response still lists is current and was already
        // removed by the version filter, so the queue holds only GUIDs the server dropped.
        for (String guid : (ConcurrentLinkedQueue<String>) productGuids) {
            ProductTable.dao.deleteByTextColumn(db, "productGuid", guid);
        }

        for (String guid : (ConcurrentLinkedQueue<String>) productGuids) {
            ProductMaskTable.dao.deleteByTextColumn(db, "productGuid", guid);
        }
    }
}
