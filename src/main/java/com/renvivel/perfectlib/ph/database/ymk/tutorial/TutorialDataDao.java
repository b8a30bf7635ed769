/*
 * Stores tutorial records in the TutorialInfo table through the generic BaseDao. It supplies the
 * two mappings that BaseDao uses: from a cursor row to a TutorialData and from a TutorialData to
 * ContentValues. The payload object is kept as a Gson JSON string and parsed back on read, and the
 * downloaded flag is kept as an integer. setDownloaded changes that flag for a batch of GUIDs with
 * one UPDATE statement, and asserts that it runs on a worker thread.
 */
package com.renvivel.perfectlib.ph.database.ymk.tutorial;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.BaseDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.GetTutorialByGuidResponse;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

@Instrumented
public final class TutorialDataDao extends BaseDao<GetTutorialByGuidResponse.TutorialData> {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final TutorialDataDao INSTANCE = new TutorialDataDao();

    private TutorialDataDao() {
        super("TutorialInfoDao", "TutorialInfo", Contract.TutorialInfo.ALL_COLUMNS);
    }

    @Override
    protected final GetTutorialByGuidResponse.TutorialData makeItem(final Cursor cursor) {
        final String guid = getString(cursor, "guid");
        final String type = getString(cursor, "type");
        final String payloadJson = getString(cursor, "payload");
        final String expiredDate = getString(cursor, "expiredDate");
        final long lastModified = getLong(cursor, "lastModified");
        final boolean isDownloaded = getInt(cursor, "isDownloaded") != 0;

        final GetTutorialByGuidResponse.Payload payload =
                GsonHelper.GSON.fromJson(payloadJson, GetTutorialByGuidResponse.Payload.class);
        return new GetTutorialByGuidResponse.TutorialData.Builder()
                .guid(guid)
                .type(type)
                .payload(payload)
                .expiredDate(expiredDate)
                .lastModified(lastModified)
                .isDownloaded(isDownloaded)
                .build();
    }

    @Override
    protected final ContentValues toContentValues(final GetTutorialByGuidResponse.TutorialData item) {
        final ContentValues cv = new ContentValues();
        cv.put("guid", item.guid);
        cv.put("payload", GsonHelper.GSON.toJson(item.payload));
        cv.put("type", item.type);
        cv.put("expiredDate", item.expiredDate);
        cv.put("lastModified", item.lastModified);
        cv.put("isDownloaded", item.isDownloaded);
        return cv;
    }

    /**
     * guids are copied into a HashSet, so each GUID appears once in the IN clause that getInClause
     * appends after the column name. The flag goes in as a literal 1 or 0. The method returns true
     * once execSQL returns, without telling whether any row matched, and returns false after
     * logging any failure.
     */
    public final boolean setDownloaded(final SQLiteDatabase db, final Collection<String> guids,
            final boolean isDownloaded) {
        Threads.assertWorkerThread();

        final Set<String> tmpGuids = new HashSet<>(guids);
        try {
            final String mutableTableName = YMKDatabase.getMutableTableName(db, tableName);
            final StringBuffer query = new StringBuffer();
            query.append("UPDATE ").append(mutableTableName).append(" SET ")
                    .append("isDownloaded").append("=")
                    .append(isDownloaded ? 1 : 0)
                    .append(" WHERE ").append("guid")
                    .append(DBUtility.getInClause(tmpGuids));
            SQLiteInstrumentation.execSQL(db, query.toString());
            return true;
        } catch (final Throwable th) {
            Log.e("TutorialInfoDao", "[setDeleted] failed. guids=" + tmpGuids, th);
            return false;
        }
    }
}
