/*
 * Maps ValueProp entities to the eleven-column VALUE_PROP table for greenDAO's AbstractDao.
 * bindValues feeds insert and update statements, readKey and readEntity turn cursor rows back into
 * entities, and updateKeyAfterInsert stores the new row id. attachEntity gives each entity the
 * session that ValueProp needs for its lazy Product link and its delete, refresh and update
 * methods. Properties, the CREATE TABLE text, both bindValues overloads and both readEntity
 * overloads follow the same column order. _queryProduct_ValuePropList returns the rows whose
 * VALUE_PROP_PRODUCT_ID equals a given id, through one cached query.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "VALUE_PROP" (greenDAO, generated form).
 */
public class ValuePropDao extends AbstractDao<ValueProp, Long> {

    public static final String TABLENAME = "VALUE_PROP";

    /**
     * Properties of entity ValueProp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n sits at position n in createTable, is read at offset + n and is bound at n +
         * 1; e.g. ValuePropType is ordinal 10, is read at offset + 10 and binds at 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ValuePropAccessibilityInfo = new Property(1, String.class, "valuePropAccessibilityInfo", false, "VALUE_PROP_ACCESSIBILITY_INFO");
        public final static Property ValuePropContent = new Property(2, String.class, "valuePropContent", false, "VALUE_PROP_CONTENT");
        /**
         * Dates are Long values in INTEGER columns; this DAO stores whatever number the entity
         * holds and does not convert it.
         */
        public final static Property ValuePropEndDate = new Property(3, Long.class, "valuePropEndDate", false, "VALUE_PROP_END_DATE");
        public final static Property ValuePropImgUrl = new Property(4, String.class, "valuePropImgUrl", false, "VALUE_PROP_IMG_URL");
        /**
         * The column that the Product to-many query matches, and the same id that
         * ValueProp.getValuePropProduct loads by.
         */
        public final static Property ValuePropProductId = new Property(5, Long.class, "valuePropProductId", false, "VALUE_PROP_PRODUCT_ID");
        public final static Property ValuePropPropId = new Property(6, String.class, "valuePropPropId", false, "VALUE_PROP_PROP_ID");
        public final static Property ValuePropStartDate = new Property(7, Long.class, "valuePropStartDate", false, "VALUE_PROP_START_DATE");
        public final static Property ValuePropTargetUrl = new Property(8, String.class, "valuePropTargetUrl", false, "VALUE_PROP_TARGET_URL");
        public final static Property ValuePropTitle = new Property(9, String.class, "valuePropTitle", false, "VALUE_PROP_TITLE");
        public final static Property ValuePropType = new Property(10, String.class, "valuePropType", false, "VALUE_PROP_TYPE");
    }

    /**
     * Passed to each entity in attachEntity; null with the config-only constructor.
     */
    private DaoSession daoSession;

    /**
     * Built once, on first use, under this DAO's lock.
     */
    private Query<ValueProp> product_ValuePropListQuery;

    public ValuePropDao(DaoConfig config) {
        super(config);
    }

    public ValuePropDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds "IF NOT EXISTS ", so running this on a database that already has the
        // table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the ordinals in Properties and the cursor offsets in readEntity.
        // VALUE_PROP_PRODUCT_ID is a plain INTEGER with no foreign key.
        db.execSQL("CREATE TABLE " + constraint + "\"VALUE_PROP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"VALUE_PROP_ACCESSIBILITY_INFO\" TEXT," + // 1: valuePropAccessibilityInfo
                "\"VALUE_PROP_CONTENT\" TEXT," + // 2: valuePropContent
                "\"VALUE_PROP_END_DATE\" INTEGER," + // 3: valuePropEndDate
                "\"VALUE_PROP_IMG_URL\" TEXT," + // 4: valuePropImgUrl
                "\"VALUE_PROP_PRODUCT_ID\" INTEGER," + // 5: valuePropProductId
                "\"VALUE_PROP_PROP_ID\" TEXT," + // 6: valuePropPropId
                "\"VALUE_PROP_START_DATE\" INTEGER," + // 7: valuePropStartDate
                "\"VALUE_PROP_TARGET_URL\" TEXT," + // 8: valuePropTargetUrl
                "\"VALUE_PROP_TITLE\" TEXT," + // 9: valuePropTitle
                "\"VALUE_PROP_TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS ", so a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALUE_PROP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ValueProp entity) {
        // Every parameter goes back to NULL. Each field skipped below because it is null is
        // therefore written as NULL, not carried over from the last row bound to this statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves "_id" NULL, which lets SQLite assign the rowid on insert.
            stmt.bindLong(1, id_);
        }

        String valuePropAccessibilityInfo_ = entity.getValuePropAccessibilityInfo();
        if (valuePropAccessibilityInfo_ != null) {
            // Strings go through bindString into TEXT columns and Longs through bindLong into
            // INTEGER columns, matching the types in createTable.
            stmt.bindString(2, valuePropAccessibilityInfo_);
        }

        String valuePropContent_ = entity.getValuePropContent();
        if (valuePropContent_ != null) {
            stmt.bindString(3, valuePropContent_);
        }

        Long valuePropEndDate_ = entity.getValuePropEndDate();
        if (valuePropEndDate_ != null) {
            // e.g. an end date holding 42 binds as the integer 42 at index 4, which is ordinal 3
            // plus one.
            stmt.bindLong(4, valuePropEndDate_);
        }

        String valuePropImgUrl_ = entity.getValuePropImgUrl();
        if (valuePropImgUrl_ != null) {
            stmt.bindString(5, valuePropImgUrl_);
        }

        Long valuePropProductId_ = entity.getValuePropProductId();
        if (valuePropProductId_ != null) {
            // Index 6 is ordinal 5, VALUE_PROP_PRODUCT_ID; leaving it null stores no product id
            // for this row.
            stmt.bindLong(6, valuePropProductId_);
        }

        String valuePropPropId_ = entity.getValuePropPropId();
        if (valuePropPropId_ != null) {
            stmt.bindString(7, valuePropPropId_);
        }

        Long valuePropStartDate_ = entity.getValuePropStartDate();
        if (valuePropStartDate_ != null) {
            stmt.bindLong(8, valuePropStartDate_);
        }

        String valuePropTargetUrl_ = entity.getValuePropTargetUrl();
        if (valuePropTargetUrl_ != null) {
            stmt.bindString(9, valuePropTargetUrl_);
        }

        String valuePropTitle_ = entity.getValuePropTitle();
        if (valuePropTitle_ != null) {
            stmt.bindString(10, valuePropTitle_);
        }

        String valuePropType_ = entity.getValuePropType();
        if (valuePropType_ != null) {
            // The last parameter, index 11, matches the eleventh column, VALUE_PROP_TYPE.
            stmt.bindString(11, valuePropType_);
        }
    }

    /**
     * Makes the same eleven bindings for Android's SQLiteStatement; any column change must be made
     * here, in the DatabaseStatement overload and in both readEntity methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ValueProp entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String valuePropAccessibilityInfo_ = entity.getValuePropAccessibilityInfo();
        if (valuePropAccessibilityInfo_ != null) {
            stmt.bindString(2, valuePropAccessibilityInfo_);
        }

        String valuePropContent_ = entity.getValuePropContent();
        if (valuePropContent_ != null) {
            stmt.bindString(3, valuePropContent_);
        }

        Long valuePropEndDate_ = entity.getValuePropEndDate();
        if (valuePropEndDate_ != null) {
            stmt.bindLong(4, valuePropEndDate_);
        }

        String valuePropImgUrl_ = entity.getValuePropImgUrl();
        if (valuePropImgUrl_ != null) {
            stmt.bindString(5, valuePropImgUrl_);
        }

        Long valuePropProductId_ = entity.getValuePropProductId();
        if (valuePropProductId_ != null) {
            stmt.bindLong(6, valuePropProductId_);
        }

        String valuePropPropId_ = entity.getValuePropPropId();
        if (valuePropPropId_ != null) {
            stmt.bindString(7, valuePropPropId_);
        }

        Long valuePropStartDate_ = entity.getValuePropStartDate();
        if (valuePropStartDate_ != null) {
            stmt.bindLong(8, valuePropStartDate_);
        }

        String valuePropTargetUrl_ = entity.getValuePropTargetUrl();
        if (valuePropTargetUrl_ != null) {
            stmt.bindString(9, valuePropTargetUrl_);
        }

        String valuePropTitle_ = entity.getValuePropTitle();
        if (valuePropTitle_ != null) {
            stmt.bindString(10, valuePropTitle_);
        }

        String valuePropType_ = entity.getValuePropType();
        if (valuePropType_ != null) {
            stmt.bindString(11, valuePropType_);
        }
    }

    @Override
    protected final void attachEntity(ValueProp entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which begin at offset in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ValueProp readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 10. isNull is tested first, so a NULL
        // column becomes null instead of whatever getLong or getString gives for NULL.
        ValueProp entity = new ValueProp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // valuePropAccessibilityInfo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // valuePropContent
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // valuePropEndDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // valuePropImgUrl
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // valuePropProductId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // valuePropPropId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // valuePropStartDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // valuePropTargetUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // valuePropTitle
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // valuePropType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ValueProp entity, int offset) {
        // Overwrites every field of an existing instance, setting a field to null when its column
        // is NULL; greenDAO's refresh reloads an entity this way.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValuePropAccessibilityInfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValuePropContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValuePropEndDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setValuePropImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Going through the setter changes valuePropProductId but leaves ValueProp's resolved key
        // as it was, so a different id makes the next getValuePropProduct call reload.
        entity.setValuePropProductId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setValuePropPropId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setValuePropStartDate(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setValuePropTargetUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setValuePropTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setValuePropType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(ValueProp entity, long rowId) {
        // The id column aliases the rowid, so the row id that SQLite returns is the primary key;
        // e.g. rowId 8 sets id 8 and is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ValueProp entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ValueProp entity) {
        // Dereferences the entity, so it must not be null; returns true once the entity has been
        // inserted or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "valuePropList" to-many relationship of Product. */
    public List<ValueProp> _queryProduct_ValuePropList(Long valuePropProductId) {
        synchronized (this) {
            // Checked and built inside the lock, so concurrent first callers compile a single
            // query; eq(null) is a placeholder for parameter 0.
            if (product_ValuePropListQuery == null) {
                QueryBuilder<ValueProp> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ValuePropProductId.eq(null));
                product_ValuePropListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own instance of the query, so setting parameter 0
        // here does not disturb another thread's call.
        Query<ValueProp> query = product_ValuePropListQuery.forCurrentThread();
        query.setParameter(0, valuePropProductId);
        // Runs the query and returns every ValueProp row whose VALUE_PROP_PRODUCT_ID equals the
        // argument.
        return query.list();
    }

}
