package com.renvivel.perfectlib.ph.utility.networkcache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.CacheStrategies;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.MakeupItemResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookServerResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Where the answers of the look requests are kept: the look list as last received, and the
 * metadata of each look fetched by GUID (table MakeupItemCache, the GUID in Ext_1).
 */
public final class MakeupItemCache {
    private MakeupItemCache() {
    }

    public static final class LookCache {
        private static final BasicPreferences preferences = new BasicPreferences(DatabaseSharedPreferences.create("LookListCache"));

        void put(LookServerResponse response) {
            preferences.edit().putString("LOOK_LIST", GsonBaseResponse.GSON.toJson(response)).commit();
        }

        /** The look list as last received, or null when none is kept (or it does not parse). */
        public LookServerResponse getCachedResponse() {
            final String json = preferences.getString("LOOK_LIST", null);
            try {
                return json == null ? null : GsonBaseResponse.GSON.fromJson(json, LookServerResponse.class);
            } catch (RuntimeException e) {
                return null;
            }
        }

        public void evictAll() {
            preferences.edit().remove("LOOK_LIST").commit();
        }
    }

    /**
     * Stores the looks of an answer and gives back those of the requested GUIDs, in the order
     * requested; a GUID the server did not answer fails the request.
     */
    static final class ByGuidsCache implements CacheStrategies.CacheHandler<List<LookMetadata>, MakeupItemResponse> {
        private final Collection<String> guids;
        /** Whether the request was made to bypass looks already kept. */
        final boolean forceNetwork;

        ByGuidsCache(Collection<String> guids, boolean forceNetwork) {
            this.guids = guids;
            this.forceNetwork = forceNetwork;
        }

        @Override
        public List<LookMetadata> updateCache(MakeupItemResponse response) {
            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            final String table = YMKDatabase.getMutableTableName(db, "MakeupItemCache");
            DBUtility.runInTransaction(db, () -> {
                for (LookMetadata look : response.getLooks()) {
                    if (LookMetadata.isInvalid(look)) {
                        continue;
                    }
                    db.delete(table, "Ext_1=?", new String[]{look.getGuid()});
                    final ContentValues values = new ContentValues();
                    values.put("JsonString", look.toString());
                    values.put("Ext_1", look.getGuid());
                    db.insert(table, null, values);
                }
            });
            final List<LookMetadata> looks = new ArrayList<>();
            for (String guid : guids) {
                LookMetadata found = null;
                for (LookMetadata look : response.getLooks()) {
                    if (guid.equals(look.getGuid())) {
                        found = look;
                        break;
                    }
                }
                if (found == null) {
                    throw new IllegalStateException("no metadata for look " + guid);
                }
                looks.add(found);
            }
            return looks;
        }
    }
}
