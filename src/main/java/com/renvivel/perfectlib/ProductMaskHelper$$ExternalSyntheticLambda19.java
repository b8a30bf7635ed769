/*
 * Writes one feature type's sync result into the database it receives: product table first, then
 * mask table. For each table it deletes rows whose GUIDs remain in the shared queue and then calls
 * insertOrReplace with the new rows. Outdated and dropped products are cleared this way, while
 * current ones are never deleted. Product rows come from every product in the server response and
 * mask rows from the gathered mask list; both are built with the feature type.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.database.ymk.BaseDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.ProductMaskConverter$$ExternalSyntheticLambda0;
import com.renvivel.perfectlib.ph.database.ymk.sku.ProductMaskTable;
import com.renvivel.perfectlib.ph.database.ymk.sku.ProductTable;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductListResult;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ae;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.TrustArcFlutterApi$Companion$$ExternalSyntheticLambda2;

public final class ProductMaskHelper$$ExternalSyntheticLambda19 implements Consumer {
    public final String f$0;
    public final ConcurrentLinkedQueue f$1;
    public final ProductListResult f$2;
    public final List f$3;

    public ProductMaskHelper$$ExternalSyntheticLambda19(String featureType, ConcurrentLinkedQueue productGuids,
            ProductListResult response, List masks) {
        f$0 = featureType;
        f$1 = productGuids;
        f$2 = response;
        f$3 = masks;
    }

    @Override
    public final void accept(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;

        String str = f$0;
        Log.println(3, "ProductMaskHelper", "[syncServer] update product list for featureType=" + str);
        ConcurrentLinkedQueue productGuids = f$1;
        // Queue entries are stored GUIDs that are outdated or missing from the response. GUIDs
        // already current were removed by the version filter, so their rows survive this delete.
        for (String guid : (ConcurrentLinkedQueue<String>) productGuids) {
            ProductTable.dao.deleteByTextColumn(db, "productGuid", guid);
        }

        BaseDao productDao = ProductTable.dao;
        ObservableFromIterable products = Observable.fromIterable(f$2.getProducts());
        TrustArcFlutterApi$Companion$$ExternalSyntheticLambda2 toEntity = new TrustArcFlutterApi$Companion$$ExternalSyntheticLambda2(str);
        ae entities = new ae<>(products);
        entities.b = toEntity;
        // Every response product is written, current ones included. blockingGet waits for the
        // whole converted list, so a single insertOrReplace call receives all rows.
        productDao.insertOrReplace(db, (List) entities.toList().blockingGet());

        Log.println(3, "ProductMaskHelper", "[syncServer] update product mask for featureType=" + str);
        for (String guid : (ConcurrentLinkedQueue<String>) productGuids) {
            ProductMaskTable.dao.deleteByTextColumn(db, "productGuid", guid);
        }

        // Masks exist only for the GUIDs that were queried, so current products keep their earlier
        // mask rows, which the delete above did not touch.
        ProductMaskTable.dao.insertOrReplace(db,
                (List) Observable.fromIterable(f$3).a(new ProductMaskConverter$$ExternalSyntheticLambda0(str), Integer.MAX_VALUE).toList()
                .blockingGet());

        Log.println(3, "ProductMaskHelper", "[syncServer] DB updated for featureType=" + str);
    }
}
