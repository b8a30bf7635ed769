/*
 * Builds and migrates the local SQLite schema for cards, feedback, acks, app filters, start and
 * session records, external feedback and app referrers. onCreate creates all eight tables and a
 * delete trigger on a fresh database, and onUpgrade brings older files forward through
 * version-gated steps. Every SQL error is caught and logged rather than thrown, so a failed step
 * leaves the schema partly applied while the helper still records the new version.
 */
package com.samsung.android.sdk.smp.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.android.sdk.smp.common.util.SmpLog;

public final class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";

    /**
     * The version passed here decides whether SQLiteOpenHelper calls onCreate for a new file or
     * onUpgrade for an older one.
     */
    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SmpLog.d(TAG, "create tables");
        // All statements share one try, so an error stops the remaining ones; IF NOT EXISTS makes
        // rerunning them on an existing file harmless. The trigger deletes feedback rows for a
        // removed card whether or not foreign keys are enforced on the connection.
        try {
            // CARD_TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS card ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "mid TEXT NOT NULL UNIQUE,"
                    + "msgtype TEXT,"
                    + "data TEXT,"
                    + "state TEXT NOT NULL,"
                    + "extra TEXT,"
                    + "mrt INTEGER NOT NULL,"
                    + "mdt INTEGER,"
                    + "mct INTEGER,"
                    + "expdt INTEGER,"
                    + "landingredirected INTEGER,"
                    + "fail INTEGER NOT NULL "
                    + ");");

            // FEEDBACK_TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS feedback ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "mid TEXT NOT NULL UNIQUE"
                    + " CONSTRAINT fk_cardtable_mid REFERENCES card(mid) ON DELETE CASCADE,"
                    + "lfbid INTEGER NOT NULL,"
                    + "lts INTEGER NOT NULL,"
                    + "feedbacks TEXT NOT NULL,"
                    + "state TEXT NOT NULL,"
                    + "appupdateadded INTEGER,"
                    + "rebootadded INTEGER,"
                    + "debugaction TEXT "
                    + ");");

            //mid is related with card table, so if record in card table is deleted, feedback records also should be deleted.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS trigger_delete_fb BEFORE DELETE ON card FOR EACH ROW BEGIN " +
                    " DELETE FROM feedback WHERE feedback.mid= OLD.mid;" +
                    " END");

            // ACK_TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS ack ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "rid TEXT NOT NULL UNIQUE,"
                    + "ts INTEGER NOT NULL,"
                    + "type TEXT NOT NULL,"
                    + "fail INTEGER NOT NULL,"
                    + "errorcode TEXT,"
                    + "errormsg TEXT "
                    + ");");

            // APP_FILTER_TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS appfilter ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "key TEXT NOT NULL UNIQUE,"
                    + "value TEXT "
                    + ");");

            // START_TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS start ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "start TEXT NOT NULL,"
                    + "fail INTEGER NOT NULL "
                    + ");");

            // SESSION_TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS session ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "session TEXT NOT NULL,"
                    + "count INTEGER NOT NULL,"
                    + "fail INTEGER NOT NULL "
                    + ");");

            // Same definition as the oldVersion < 3 upgrade step; keep both identical or fresh and
            // upgraded databases will differ.
            db.execSQL("CREATE TABLE IF NOT EXISTS externalfeedback ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "path TEXT NOT NULL UNIQUE,"
                    + "fail INTEGER NOT NULL,"
                    + "timestamp INTEGER NOT NULL "
                    + ");");

            // Same definition as the oldVersion < 4 upgrade step, and must match it.
            db.execSQL("CREATE TABLE IF NOT EXISTS appreferrer ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "key TEXT NOT NULL UNIQUE,"
                    + "value TEXT "
                    + ");");
        } catch (Exception e) {
            // Logged only; the exception is not rethrown, so opening the database still succeeds.
            SmpLog.e(TAG, "create db fail. " + e.toString());
        }
    }

    /**
     * Steps are cumulative and run in ascending order: from version 1 all four blocks run, and
     * from version 3 to 5 only the < 4 and < 5 blocks run. Each block has its own try, so one
     * failing does not skip later blocks.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SmpLog.i(TAG, "onUpgrade. oldVersion : " + oldVersion + ", newVersion : " + newVersion);

        if (oldVersion < 2) {
            /* ack table */
            try {
                // Fresh databases already have these columns from onCreate; only files older than
                // version 2 reach here. Re-adding an existing column fails and is just logged.
                db.execSQL("ALTER TABLE ack ADD COLUMN errorcode TEXT;");
                db.execSQL("ALTER TABLE ack ADD COLUMN errormsg TEXT;");
            } catch (Exception e) {
                SmpLog.e(TAG, "upgrade db fail. " + e.toString());
            }
        }

        if (oldVersion < 3) {
            // These statements share one try: if the card ALTER fails, the feedback columns and
            // the externalfeedback table are not created either.
            try {
                /* card table */
                db.execSQL("ALTER TABLE card ADD COLUMN landingredirected INTEGER;");

                /* feedback table */
                db.execSQL("ALTER TABLE feedback ADD COLUMN appupdateadded INTEGER;");
                db.execSQL("ALTER TABLE feedback ADD COLUMN rebootadded INTEGER;");

                /* external feedback table */
                db.execSQL("CREATE TABLE IF NOT EXISTS externalfeedback ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "path TEXT NOT NULL UNIQUE,"
                        + "fail INTEGER NOT NULL,"
                        + "timestamp INTEGER NOT NULL "
                        + ");");
            } catch (Exception e) {
                SmpLog.e(TAG, "upgrade db fail. " + e.toString());
            }
        }

        if (oldVersion < 4) {
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS appreferrer ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "key TEXT NOT NULL UNIQUE,"
                        + "value TEXT "
                        + ");");
            } catch (Exception e) {
                SmpLog.e(TAG, "upgrade db fail. " + e.toString());
            }
        }

        if (oldVersion < 5) {
            try {
                // Adds the column that onCreate's feedback table already has, bringing upgraded
                // files in line with new ones.
                db.execSQL("ALTER TABLE feedback ADD COLUMN debugaction TEXT;");
            } catch (Exception e) {
                SmpLog.e(TAG, "upgrade db fail. " + e.toString());
            }
        }
    }
}
