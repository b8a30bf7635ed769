package com.samsung.sdkcontentservices.model;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the content services database; an older schema is dropped and created again.
 */
public class SDKDatabaseOpenHelper extends DaoMaster.OpenHelper {
    public static final String DATABASE_NAME = "sdk-content-services-db";

    public SDKDatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
