package com.renvivel.perfectlib.ph.database.ymk.makeup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The metadata of the looks kept on this device: table MakeupItemCache, one row a look, the
 * look's GUID in Ext_1 and its metadata JSON in JsonString (as the look requests store it).
 */
public final class MakeupDao {
    private static final String TAG = "MakeupDao";
    private static final String TABLE = "MakeupItemCache";

    private MakeupDao() {
    }

    /** The stored metadata of the look, or null when none is kept or it does not parse. */
    public static LookMetadata query(SQLiteDatabase db, String guid) {
        final Cursor cursor = db.query(YMKDatabase.getMutableTableName(db, TABLE), new String[]{"JsonString"},
                "Ext_1=?", new String[]{guid}, null, null, "_id DESC", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new LookMetadata(new JSONObject(cursor.getString(0)));
        } catch (JSONException | RuntimeException e) {
            Log.e(TAG, "[query] bad metadata of " + guid, e);
            return null;
        } finally {
            cursor.close();
        }
    }

    public static void delete(SQLiteDatabase db, String guid) {
        db.delete(YMKDatabase.getMutableTableName(db, TABLE), "Ext_1=?", new String[]{guid});
    }

    /** Replaces the stored metadata of the look with the given one. */
    public static void update(SQLiteDatabase db, String guid, LookMetadata metadata) {
        final String table = YMKDatabase.getMutableTableName(db, TABLE);
        final ContentValues values = new ContentValues();
        values.put("JsonString", metadata.toString());
        values.put("Ext_1", guid);
        if (db.update(table, values, "Ext_1=?", new String[]{guid}) == 0) {
            db.insert(table, null, values);
        }
    }
}
