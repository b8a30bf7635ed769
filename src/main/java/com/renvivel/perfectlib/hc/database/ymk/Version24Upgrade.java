/*
 * Upgrade step at encodeVersion(1, 24): adds a lastModified column to ProductMaskDetail and a type
 * column to DownloadImage, both through DBUtility.addColumnIfNotExist, then indexes
 * DownloadImage.type.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;

@Instrumented
final class Version24Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version24Upgrade(final int minor, final int major) {
        super(1, 24);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        DBUtility.addColumnIfNotExist(db, "ProductMaskDetail", "lastModified", "INTEGER");

        DBUtility.addColumnIfNotExist(db, "DownloadImage", "type", "TEXT");
        // The index is created after the type column is added, because an index on a missing
        // column would fail.
        final String indexName = "index_downloaded_image_type";
        final String indexCommand = Contract.getCreateIndexCommand(indexName, "DownloadImage", "type");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(indexCommand);
        } else {
            SQLiteInstrumentation.execSQL(db, indexCommand);
        }
    }
}
