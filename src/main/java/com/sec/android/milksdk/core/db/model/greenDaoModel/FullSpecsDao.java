/*
 * Maps FullSpecs entities to rows of a SQLite table holding an id, a product details id and a
 * group name, through greenDAO's AbstractDao. createTable makes the table plus indexes on the id
 * and product details id columns. The base class fills insert and update statements through
 * bindValues, rebuilds entities from cursors through readEntity, and writes the generated row id
 * back through updateKeyAfterInsert. All methods share one layout: position 0 is the id, 1 the
 * product details id, 2 the group name.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FullSpecsDao extends AbstractDao<FullSpecs, Long> {

    public static final String TABLENAME = "FULL_SPECS";
    /**
     * Session taken by the constructor and passed to every entity in attachEntity.
     */
    private DaoSession daoSession;

    @Override
    protected void bindValues(SQLiteStatement stmt, FullSpecs entity) {
        bindEntityValues(stmt, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, FullSpecs entity) {
        bindEntityValues(stmt, entity);
    }

    @Override
    public FullSpecs readEntity(Cursor cursor, int offset) {
        return readFullSpecs(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, FullSpecs entity, int offset) {
        readPropertiesInto(cursor, entity, offset);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readLongKey(cursor, offset);
    }

    @Override
    protected Long updateKeyAfterInsert(FullSpecs entity, long rowId) {
        return setKeyValue(entity, rowId);
    }

    public FullSpecsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database database, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The _id INTEGER PRIMARY KEY column is SQLite's row id, so inserts without an id get one
        // assigned; the group name is the only TEXT column.
        database.execSQL("CREATE TABLE " + constraint + "\"FULL_SPECS\" ("
                        + "\"_id\" INTEGER PRIMARY KEY ,"  // 0: id
                        + "\"FULL_SPECS_PRODUCT_DETAILS_ID\" INTEGER,"  // 1: productDetailsId
                        + "\"FULL_SPECS_GROUP_NAME\" TEXT);"); // 2: groupName
        database.execSQL("CREATE INDEX " + constraint + "IDX_FULL_SPECS__id " + "ON FULL_SPECS (\"_id\" ASC);");
        database.execSQL("CREATE INDEX " + constraint + "IDX_FULL_SPECS_FULL_SPECS_PRODUCT_DETAILS_ID " + "ON FULL_SPECS (\"FULL_SPECS_PRODUCT_DETAILS_ID\" ASC);");
    }

    protected final void bindEntityValues(DatabaseStatement stmt, FullSpecs entity) {
        // Clearing bindings first means a field that is null on this entity stays unbound and is
        // stored as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            stmt.bindLong(2, productDetailsId);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            // The group name is bound as text at parameter 3, one past its column position 2.
            stmt.bindString(3, groupName);
        }
    }

    protected final void bindEntityValues(SQLiteStatement stmt, FullSpecs entity) {
        // Binds the same values as the DatabaseStatement version for the platform SQLiteStatement
        // type, so the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            stmt.bindLong(2, productDetailsId);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
    }

    @Override
    protected final void attachEntity(FullSpecs entity) {
        super.attachEntity(entity);
        // Passes this DAO's session to the entity after the base class attaches it.
        entity.setDaoSession(daoSession);
    }

    public Long readLongKey(Cursor cursor, int offset) {
        // Yields null rather than 0 for a NULL id column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Columns are read relative to offset; with offset 2, the id, product details id and group
     * name come from columns 2, 3 and 4, and NULL columns become null.
     */
    public FullSpecs readFullSpecs(Cursor cursor, int offset) {
        return new FullSpecs(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Refills an existing entity from the same three columns instead of creating a new one.
     */
    public void readPropertiesInto(Cursor cursor, FullSpecs entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductDetailsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    protected final Long setKeyValue(FullSpecs entity, long rowId) {
        // Stores the row id assigned on insert so the entity is keyed from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FullSpecs entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FullSpecs entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity FullSpecs.
      * Can be used for QueryBuilder and for referencing column names.
      */
    public static class Properties {
        /**
         * Ordinals here match the cursor positions used when reading, and the final argument names
         * the SQL column used by queries.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property productDetailsIdProperty = new Property(1, Long.class, "fullSpecsProductDetailsId", false, "FULL_SPECS_PRODUCT_DETAILS_ID");
        public final static Property groupNameProperty = new Property(2, String.class, "fullSpecsGroupName", false, "FULL_SPECS_GROUP_NAME");
    }

}
