/*
 * Maps StoreHours objects to the STORE_HOURS table for greenDAO. It creates and drops the table
 * and binds the eight fields to statement parameters 1 to 8 in column order. It reads them back
 * from cursors and copies the generated row id into the entity after an insert. It also offers
 * "deep" loads: getSelectDeep builds one SELECT that LEFT JOINs STORE_INFO_DAY seven times.
 * loadCurrentDeep splits each result row into the StoreHours columns followed by seven
 * StoreInfoDay column blocks, and hands each block to the entity's day setter so the relations
 * start out resolved. Attaching entities and all deep methods rely on the DaoSession from the
 * two-argument constructor.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

public class StoreHoursDao extends AbstractDao<StoreHours, Long> {

    public static final String TABLENAME = "STORE_HOURS";
    /**
     * Stays null when the one-argument constructor is used; attachEntity and every deep method
     * rely on it.
     */
    private DaoSession daoSession;
    /**
     * Deep SELECT text, built on first use and then reused.
     */
    private String selectDeep;

    public StoreHoursDao(DaoConfig config) {
        super(config);
    }

    public StoreHoursDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statement, so both are skipped or
        // both are attempted.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, the bind indexes (ordinal + 1) and
        // the readEntity offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_HOURS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUNDAY_ID\" INTEGER," + // 1: sundayId
                "\"MONDAY_ID\" INTEGER," + // 2: mondayId
                "\"TUESDAY_ID\" INTEGER," + // 3: tuesdayId
                "\"WEDNESDAY_ID\" INTEGER," + // 4: wednesdayId
                "\"THURSDAY_ID\" INTEGER," + // 5: thursdayId
                "\"FRIDAY_ID\" INTEGER," + // 6: fridayId
                "\"SATURDAY_ID\" INTEGER);"); // 7: saturdayId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STORE_HOURS__id ON \"STORE_HOURS\"" +
                " (\"_id\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops only the table; with ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_HOURS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(StoreHours entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, hands it the session so its day getters and
        // its delete, refresh and update calls work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreHours entity) {
        // Bindings are cleared first so that a null field leaves its parameter unbound, which
        // SQLite treats as NULL, instead of keeping a value from an earlier entity. Example:
        // fridayId null leaves parameter 7 empty, so FRIDAY_ID is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id on insert leaves _id unbound, and SQLite assigns the row id for the INTEGER
        // PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long sundayId = entity.getSundayId();
        if (sundayId != null) {
            stmt.bindLong(2, sundayId);
        }

        Long mondayId = entity.getMondayId();
        if (mondayId != null) {
            stmt.bindLong(3, mondayId);
        }

        Long tuesdayId = entity.getTuesdayId();
        if (tuesdayId != null) {
            stmt.bindLong(4, tuesdayId);
        }

        Long wednesdayId = entity.getWednesdayId();
        if (wednesdayId != null) {
            stmt.bindLong(5, wednesdayId);
        }

        Long thursdayId = entity.getThursdayId();
        if (thursdayId != null) {
            stmt.bindLong(6, thursdayId);
        }

        Long fridayId = entity.getFridayId();
        if (fridayId != null) {
            stmt.bindLong(7, fridayId);
        }

        Long saturdayId = entity.getSaturdayId();
        if (saturdayId != null) {
            stmt.bindLong(8, saturdayId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreHours entity) {
        // Same binding as the DatabaseStatement version, for a plain Android SQLiteStatement; keep
        // the two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long sundayId = entity.getSundayId();
        if (sundayId != null) {
            stmt.bindLong(2, sundayId);
        }

        Long mondayId = entity.getMondayId();
        if (mondayId != null) {
            stmt.bindLong(3, mondayId);
        }

        Long tuesdayId = entity.getTuesdayId();
        if (tuesdayId != null) {
            stmt.bindLong(4, tuesdayId);
        }

        Long wednesdayId = entity.getWednesdayId();
        if (wednesdayId != null) {
            stmt.bindLong(5, wednesdayId);
        }

        Long thursdayId = entity.getThursdayId();
        if (thursdayId != null) {
            stmt.bindLong(6, thursdayId);
        }

        Long fridayId = entity.getFridayId();
        if (fridayId != null) {
            stmt.bindLong(7, fridayId);
        }

        Long saturdayId = entity.getSaturdayId();
        if (saturdayId != null) {
            stmt.bindLong(8, saturdayId);
        }
    }

    @Override
    public Long getKey(StoreHours entity) {
        // Safe on a null entity; hasKey below expects a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreHours entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets entities be changed in place through update().
        return true;
    }

    @SuppressWarnings("Duplicates")
    public List<StoreHours> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front. An empty cursor returns an empty list
        // without touching the identity scope.
        int count = cursor.getCount();
        List<StoreHours> list = new ArrayList<>(count);

        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for every row.
            // That is why loadCurrentDeep is called with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks even when reading a row throws, so the scope is not left locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    protected StoreHours loadCurrentDeep(Cursor cursor, boolean lock) {
        // Offsets step through the joined row in blocks. StoreHours takes 8 columns, so the Sunday
        // block starts at 8. If StoreInfoDay has n columns, Monday starts at 8 + n and Saturday at
        // 8 + 6n. The setter order must follow the T0 to T6 join order in getSelectDeep.
        StoreHours entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        StoreInfoDay sunday = loadCurrentOther(daoSession.getStoreInfoDayDao(), cursor, offset);
        entity.setSunday(sunday);
        offset += daoSession.getStoreInfoDayDao().getAllColumns().length;

        StoreInfoDay monday = loadCurrentOther(daoSession.getStoreInfoDayDao(), cursor, offset);
        entity.setMonday(monday);
        offset += daoSession.getStoreInfoDayDao().getAllColumns().length;

        StoreInfoDay tuesday = loadCurrentOther(daoSession.getStoreInfoDayDao(), cursor, offset);
        entity.setTuesday(tuesday);
        offset += daoSession.getStoreInfoDayDao().getAllColumns().length;

        StoreInfoDay wednesday = loadCurrentOther(daoSession.getStoreInfoDayDao(), cursor, offset);
        entity.setWednesday(wednesday);
        offset += daoSession.getStoreInfoDayDao().getAllColumns().length;

        StoreInfoDay thursday = loadCurrentOther(daoSession.getStoreInfoDayDao(), cursor, offset);
        entity.setThursday(thursday);
        offset += daoSession.getStoreInfoDayDao().getAllColumns().length;

        StoreInfoDay friday = loadCurrentOther(daoSession.getStoreInfoDayDao(), cursor, offset);
        entity.setFriday(friday);
        offset += daoSession.getStoreInfoDayDao().getAllColumns().length;

        StoreInfoDay saturday = loadCurrentOther(daoSession.getStoreInfoDayDao(), cursor, offset);
        entity.setSaturday(saturday);

        return entity;
    }

    public StoreHours loadDeep(Long key) {
        // A null key returns null without a query. The SQL matches the primary key column of alias
        // T against the single bound argument.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            // No row gives null; more than one row is an error, since a key lookup must be unique.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Lock is true here because no batch lock is held.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed whether loading succeeds, returns null or throws.
            cursor.close();
        }
    }

    /**
     * Closes the cursor even when loading throws; callers must not reuse it afterwards.
     */
    protected List<StoreHours> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads the values from the current position of the given cursor to a full entity object.
     */
    @Override
    public StoreHours readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 to offset + 7 in table order, turning SQL NULL into a null
        // Long. The offset lets the same code read the first block of a joined row.
        StoreHours entity = new StoreHours( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sundayId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // mondayId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // tuesdayId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // wednesdayId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // thursdayId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // fridayId
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // saturdayId
        );
        return entity;
    }

    /**
     * Reads the values from the current position of the given cursor into an existing entity.
     */
    @Override
    public void readEntity(Cursor cursor, StoreHours entity, int offset) {
        // Fills only the id and the seven keys; any cached day object whose key no longer matches
        // is reloaded on its next getter call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSundayId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMondayId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTuesdayId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setWednesdayId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setThursdayId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFridayId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSaturdayId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(StoreHours entity, long rowId) {
        // The insert's row id becomes the entity's id, so a later update or delete finds the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Reads the key in column 0 from the result.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public List<StoreHours> queryDeep(String where, String... selectionArg) {
        // The deep SELECT ends with a space, so where must start with its own keyword and name the
        // main table as T, for example "WHERE T.\"_id\" = ?" with argument "3".
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    protected String getSelectDeep() {
        // Built once and cached; it uses daoSession, so it needs the two-argument constructor.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');

            // Block order T0 to T6 is Sunday to Saturday and must match both the join order below
            // and the offsets in loadCurrentDeep.
            SqlUtils.appendColumns(builder, "T0", daoSession.getStoreInfoDayDao().getAllColumns());
            builder.append(',');

            SqlUtils.appendColumns(builder, "T1", daoSession.getStoreInfoDayDao().getAllColumns());
            builder.append(',');

            SqlUtils.appendColumns(builder, "T2", daoSession.getStoreInfoDayDao().getAllColumns());
            builder.append(',');

            SqlUtils.appendColumns(builder, "T3", daoSession.getStoreInfoDayDao().getAllColumns());
            builder.append(',');

            SqlUtils.appendColumns(builder, "T4", daoSession.getStoreInfoDayDao().getAllColumns());
            builder.append(',');

            SqlUtils.appendColumns(builder, "T5", daoSession.getStoreInfoDayDao().getAllColumns());
            builder.append(',');

            SqlUtils.appendColumns(builder, "T6", daoSession.getStoreInfoDayDao().getAllColumns());
            builder.append(" FROM STORE_HOURS T");

            // LEFT JOIN keeps the STORE_HOURS row even when a day key is null or points at no
            // STORE_INFO_DAY row.
            builder.append(" LEFT JOIN STORE_INFO_DAY T0 ON T.\"SUNDAY_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN STORE_INFO_DAY T1 ON T.\"MONDAY_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN STORE_INFO_DAY T2 ON T.\"TUESDAY_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN STORE_INFO_DAY T3 ON T.\"WEDNESDAY_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN STORE_INFO_DAY T4 ON T.\"THURSDAY_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN STORE_INFO_DAY T5 ON T.\"FRIDAY_ID\"=T5.\"_id\"");
            builder.append(" LEFT JOIN STORE_INFO_DAY T6 ON T.\"SATURDAY_ID\"=T6.\"_id\"");
            // Trailing space so a WHERE clause can be appended directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * Each Property holds the column's cursor index, Java type, field name, primary-key flag and
     * SQL column name; the indexes must match createTable and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SundayId = new Property(1, Long.class, "sundayId", false, "SUNDAY_ID");
        public final static Property MondayId = new Property(2, Long.class, "mondayId", false, "MONDAY_ID");
        public final static Property TuesdayId = new Property(3, Long.class, "tuesdayId", false, "TUESDAY_ID");
        public final static Property WednesdayId = new Property(4, Long.class, "wednesdayId", false, "WEDNESDAY_ID");
        public final static Property ThursdayId = new Property(5, Long.class, "thursdayId", false, "THURSDAY_ID");
        public final static Property FridayId = new Property(6, Long.class, "fridayId", false, "FRIDAY_ID");
        public final static Property SaturdayId = new Property(7, Long.class, "saturdayId", false, "SATURDAY_ID");
    }

}
