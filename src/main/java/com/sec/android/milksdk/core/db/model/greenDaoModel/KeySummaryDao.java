/*
 * Maps KeySummary entities to and from the KEY_SUMMARY SQLite table for greenDAO's AbstractDao,
 * keyed by a Long row id. Each row has six columns: the id, a Long keySummaryProductDetailsId and
 * four text fields. The base class drives the work: createTable builds the table and two indexes,
 * bindValues writes each non-null field with ordinal n to parameter n+1, readKey and readEntity
 * read column offset+n, and updateKeyAfterInsert stores the new row id back in the entity.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KEY_SUMMARY".
*/
public class KeySummaryDao extends AbstractDao<KeySummary, Long> {

    /**
     * Must match the quoted table name in createTable's SQL.
     */
    public static final String TABLENAME = "KEY_SUMMARY";

    /**
     * Properties of entity KeySummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to _id; ordinals equal column positions and cursor
         * offsets, and parameters are ordinal plus one.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Long column stored as INTEGER and indexed in createTable; a null value stays NULL in the
         * row.
         */
        public final static Property keySummaryProductDetailsId = new Property(1, Long.class, "keySummaryProductDetailsId", false, "KEY_SUMMARY_PRODUCT_DETAILS_ID");
        public final static Property keySummaryDesc = new Property(2, String.class, "keySummaryDesc", false, "KEY_SUMMARY_DESC");
        public final static Property keySummaryIconUrl = new Property(3, String.class, "keySummaryIconUrl", false, "KEY_SUMMARY_ICON_URL");
        public final static Property keySummaryValue = new Property(4, String.class, "keySummaryValue", false, "KEY_SUMMARY_VALUE");
        public final static Property keySummaryDisplayValue = new Property(5, String.class, "keySummaryDisplayValue", false, "KEY_SUMMARY_DISPLAY_VALUE");
    }


    public KeySummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is applied to the table and both indexes, so with true a repeated call
        // does nothing; with false, a second call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, assigned automatically when an insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_SUMMARY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY_SUMMARY_PRODUCT_DETAILS_ID\" INTEGER," + // 1: keySummaryProductDetailsId
                "\"KEY_SUMMARY_DESC\" TEXT," + // 2: keySummaryDesc
                "\"KEY_SUMMARY_ICON_URL\" TEXT," + // 3: keySummaryIconUrl
                "\"KEY_SUMMARY_VALUE\" TEXT," + // 4: keySummaryValue
                "\"KEY_SUMMARY_DISPLAY_VALUE\" TEXT);"); // 5: keySummaryDisplayValue
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_KEY_SUMMARY__id ON KEY_SUMMARY" +
                " (\"_id\" ASC);");
        // This index lets queries that filter or sort on KEY_SUMMARY_PRODUCT_DETAILS_ID use the
        // index instead of scanning the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_KEY_SUMMARY_KEY_SUMMARY_PRODUCT_DETAILS_ID ON KEY_SUMMARY" +
                " (\"KEY_SUMMARY_PRODUCT_DETAILS_ID\" ASC);");
    }

    /**
     * Binds the six fields to parameters 1 to 6 through greenDAO's DatabaseStatement; it must stay
     * in step with the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeySummary entity) {
        // Statements are reused, so bindings are cleared first; otherwise a null field, which is
        // skipped, would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Both Long fields use bindLong; a null id leaves parameter 1 unbound so SQLite assigns
        // the row id on insert.
        Long keySummaryProductDetailsId = entity.getKeySummaryProductDetailsId();
        if (keySummaryProductDetailsId != null) {
            stmt.bindLong(2, keySummaryProductDetailsId);
        }
 
        String keySummaryDesc = entity.getKeySummaryDesc();
        if (keySummaryDesc != null) {
            stmt.bindString(3, keySummaryDesc);
        }
 
        String keySummaryIconUrl = entity.getKeySummaryIconUrl();
        if (keySummaryIconUrl != null) {
            stmt.bindString(4, keySummaryIconUrl);
        }
 
        String keySummaryValue = entity.getKeySummaryValue();
        if (keySummaryValue != null) {
            stmt.bindString(5, keySummaryValue);
        }
 
        String keySummaryDisplayValue = entity.getKeySummaryDisplayValue();
        if (keySummaryDisplayValue != null) {
            stmt.bindString(6, keySummaryDisplayValue);
        }
    }

    /**
     * Same binding for the plain Android SQLiteStatement path; columns added here must also be
     * added to the other overload and to readEntity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeySummary entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long keySummaryProductDetailsId = entity.getKeySummaryProductDetailsId();
        if (keySummaryProductDetailsId != null) {
            stmt.bindLong(2, keySummaryProductDetailsId);
        }
 
        String keySummaryDesc = entity.getKeySummaryDesc();
        if (keySummaryDesc != null) {
            stmt.bindString(3, keySummaryDesc);
        }
 
        String keySummaryIconUrl = entity.getKeySummaryIconUrl();
        if (keySummaryIconUrl != null) {
            stmt.bindString(4, keySummaryIconUrl);
        }
 
        String keySummaryValue = entity.getKeySummaryValue();
        if (keySummaryValue != null) {
            stmt.bindString(5, keySummaryValue);
        }
 
        String keySummaryDisplayValue = entity.getKeySummaryDisplayValue();
        if (keySummaryDisplayValue != null) {
            stmt.bindString(6, keySummaryDisplayValue);
        }
    }

    /**
     * Reads only the key at column offset, returning null for SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeySummary readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from column 2 and keySummaryDisplayValue from column 7; each
        // column is null-checked so SQL NULL becomes a Java null.
        KeySummary entity = new KeySummary(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // keySummaryProductDetailsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // keySummaryDesc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // keySummaryIconUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // keySummaryValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // keySummaryDisplayValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeySummary entity, int offset) {
        // Refills an existing instance from the same column layout, setting fields to null where
        // their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeySummaryProductDetailsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setKeySummaryDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKeySummaryIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKeySummaryValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeySummaryDisplayValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KeySummary entity, long rowId) {
        // Writes the inserted row id into the entity so it carries its key for later updates and
        // deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KeySummary entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(KeySummary entity) {
        // entity must be non-null here; a null id means no row key is known for it.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true reports to the base class that KeySummary instances may be changed and
        // written back with update.
        return true;
    }
    
}
