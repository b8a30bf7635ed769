/*
 * Opens the legacy ppmt.db only to move its data into current storage. Because onCreate does
 * nothing, a new file just gets version 3 and never migrates. An older file triggers onUpgrade,
 * which decodes the cs rows of update_data, stores bAgreement as the opt-in preference and writes
 * every other pair to the app filter table through DBHandler.
 */
package com.samsung.android.sdk.smp.common.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.SecurityUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

public final class PpmtDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "PpmtDBHelper";
    private static final int PPMT_DB_VERSION_3 = 3;
    private static final String PPMT_DB_NAME = "ppmt.db";

    public final Context context;

    public PpmtDBHelper(Context context) {
        super(context, PPMT_DB_NAME, null, PPMT_DB_VERSION_3);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // nothing to create
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SmpLog.d(TAG, "migrate ppmt data");
        Cursor c = null;
        // Opened before the context check and may be null; both uses below guard for it, and
        // finally closes it.
        DBHandler dbHandler = DBHandler.open(this.context);
        try {
            if (this.context != null) {
                // A missing update_data table throws SQLException, caught below, so nothing is
                // migrated.
                c = db.query("update_data", new String[]{"key", "value"},
                        "type=?", new String[]{"cs"}, null, null, null);
                while (c.moveToNext()) {
                    String strKey = SecurityUtil.decode(this.context, c.getString(0));
                    String strValue = SecurityUtil.decode(this.context, c.getString(1));

                    if (!TextUtils.isEmpty(strKey) && !TextUtils.isEmpty(strValue)) {

                        if ("bAgreement".equals(strKey)) {
                            // Only the exact string true opts in; any other non-empty value sets
                            // opt-in to false.
                            PrefManager.getInstance(this.context).setOptIn("true".equals(strValue));
                        } else {
                            if (dbHandler != null) {
                                dbHandler.setAppFilter(strKey, strValue);
                            }
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // Only SQLException is caught; other runtime errors propagate after the finally block
            // closes the cursor and handler.
            SmpLog.e(TAG, e.toString());
        } finally {
            if (c != null) {
                c.close();
            }
            if (dbHandler != null) {
                dbHandler.close();
            }
        }
    }
}
