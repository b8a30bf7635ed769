/*
 * Maps UpgradeDeviceOptions objects to the UPGRADE_DEVICE_OPTIONS table through greenDAO's
 * AbstractDao, keyed by a nullable Long held in _id. The Properties ordinals, the CREATE TABLE
 * order, the bind positions and the cursor offsets all list the same six columns in one order. Any
 * schema change has to update all of them together. attachEntity gives each entity this DAO's
 * session. _queryUpgradeInfoBase_UpgradeDeviceOptions lists the rows for one UpgradeInfoBase id,
 * and UpgradeInfoBase.getUpgradeDeviceOptions calls it to fill its list.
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
 * DAO for table "UPGRADE_DEVICE_OPTIONS" (greenDAO, generated form).
 */
public class UpgradeDeviceOptionsDao extends AbstractDao<UpgradeDeviceOptions, Long> {

    /**
     * The table name is repeated as a literal in createTable and dropTable, so a rename has to
     * change it in all three places.
     */
    public static final String TABLENAME = "UPGRADE_DEVICE_OPTIONS";

    /**
     * Properties of entity UpgradeDeviceOptions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N maps to cursor offset+N and bind position N+1. For example, UpgradeInfoBaseId
         * is ordinal 3, bound at position 4 and read from offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FamilyName = new Property(1, String.class, "familyName", false, "FAMILY_NAME");
        public final static Property SkuFamily = new Property(2, String.class, "skuFamily", false, "SKU_FAMILY");
        /**
         * This is the column the cached query filters on. The schema declares no foreign-key
         * constraint, so SQLite does not check that the value refers to an existing
         * UPGRADE_INFO_BASE row.
         */
        public final static Property UpgradeInfoBaseId = new Property(3, Long.class, "upgradeInfoBaseId", false, "UPGRADE_INFO_BASE_ID");
        public final static Property UpgradeWindowEndDate = new Property(4, String.class, "upgradeWindowEndDate", false, "UPGRADE_WINDOW_END_DATE");
        public final static Property UpgradeWindowStartDate = new Property(5, String.class, "upgradeWindowStartDate", false, "UPGRADE_WINDOW_START_DATE");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * the entities.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryUpgradeInfoBase_UpgradeDeviceOptions and reused afterwards;
     * it is only assigned under synchronized(this).
     */
    private Query<UpgradeDeviceOptions> upgradeInfoBase_UpgradeDeviceOptionsQuery;

    /**
     * Leaves daoSession null, so entities attached by this DAO get no session and cannot use their
     * persistence methods.
     */
    public UpgradeDeviceOptionsDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is stored here so that attachEntity can pass it to each entity.
     */
    public UpgradeDeviceOptionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating a table that already exists does nothing; with false, it raises an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, it is the rowid and SQLite fills it when no id is
        // bound. The two date columns are plain TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"UPGRADE_DEVICE_OPTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FAMILY_NAME\" TEXT," + // 1: familyName
                "\"SKU_FAMILY\" TEXT," + // 2: skuFamily
                "\"UPGRADE_INFO_BASE_ID\" INTEGER," + // 3: upgradeInfoBaseId
                "\"UPGRADE_WINDOW_END_DATE\" TEXT," + // 4: upgradeWindowEndDate
                "\"UPGRADE_WINDOW_START_DATE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPGRADE_DEVICE_OPTIONS\"";
        db.execSQL(sql);
    }

    /**
     * Binds positions 1 to 6 in CREATE TABLE order. Null fields are skipped and therefore stay SQL
     * NULL after clearBindings.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UpgradeDeviceOptions entity) {
        // Clearing first stops values bound for a previous entity on this statement object from
        // landing in columns this entity leaves null.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // When the id is null, SQLite assigns the rowid on insert, and updateKeyAfterInsert
            // then stores it in the entity.
            stmt.bindLong(1, id_);
        }

        String familyName_ = entity.getFamilyName();
        if (familyName_ != null) {
            stmt.bindString(2, familyName_);
        }

        String skuFamily_ = entity.getSkuFamily();
        if (skuFamily_ != null) {
            stmt.bindString(3, skuFamily_);
        }

        Long upgradeInfoBaseId_ = entity.getUpgradeInfoBaseId();
        if (upgradeInfoBaseId_ != null) {
            stmt.bindLong(4, upgradeInfoBaseId_);
        }

        String upgradeWindowEndDate_ = entity.getUpgradeWindowEndDate();
        if (upgradeWindowEndDate_ != null) {
            // The string is stored exactly as held by the entity, with no date conversion.
            stmt.bindString(5, upgradeWindowEndDate_);
        }

        String upgradeWindowStartDate_ = entity.getUpgradeWindowStartDate();
        if (upgradeWindowStartDate_ != null) {
            stmt.bindString(6, upgradeWindowStartDate_);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, on a raw SQLiteStatement. Both
     * overloads must keep the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpgradeDeviceOptions entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String familyName_ = entity.getFamilyName();
        if (familyName_ != null) {
            stmt.bindString(2, familyName_);
        }

        String skuFamily_ = entity.getSkuFamily();
        if (skuFamily_ != null) {
            stmt.bindString(3, skuFamily_);
        }

        Long upgradeInfoBaseId_ = entity.getUpgradeInfoBaseId();
        if (upgradeInfoBaseId_ != null) {
            stmt.bindLong(4, upgradeInfoBaseId_);
        }

        String upgradeWindowEndDate_ = entity.getUpgradeWindowEndDate();
        if (upgradeWindowEndDate_ != null) {
            stmt.bindString(5, upgradeWindowEndDate_);
        }

        String upgradeWindowStartDate_ = entity.getUpgradeWindowStartDate();
        if (upgradeWindowStartDate_ != null) {
            stmt.bindString(6, upgradeWindowStartDate_);
        }
    }

    /**
     * The base class registers the entity first, and then this DAO's session is handed to it.
     */
    @Override
    protected final void attachEntity(UpgradeDeviceOptions entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads the key from offset+0, where offset is the position of this table's first column in
     * the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Checks every column with isNull before reading it, so NULL in the database becomes a null
     * field instead of a value made up by the cursor getter.
     */
    @Override
    public UpgradeDeviceOptions readEntity(Cursor cursor, int offset) {
        UpgradeDeviceOptions entity = new UpgradeDeviceOptions( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // familyName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // skuFamily
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // upgradeInfoBaseId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // upgradeWindowEndDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // upgradeWindowStartDate
        );
        return entity;
    }

    /**
     * Uses the same mapping as the constructor form, but overwrites the fields of an existing
     * instance.
     */
    @Override
    public void readEntity(Cursor cursor, UpgradeDeviceOptions entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFamilyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSkuFamily(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpgradeInfoBaseId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUpgradeWindowEndDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpgradeWindowStartDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * For example, an insert that SQLite gave rowid 20 leaves getId() returning 20, so later
     * updates and deletes find that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(UpgradeDeviceOptions entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted.
     */
    @Override
    public Long getKey(UpgradeDeviceOptions entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Becomes true once the caller or updateKeyAfterInsert has set an id.
     */
    @Override
    public boolean hasKey(UpgradeDeviceOptions entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO to issue UPDATE statements for these entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "upgradeDeviceOptions" to-many relationship of UpgradeInfoBase. */
    public List<UpgradeDeviceOptions> _queryUpgradeInfoBase_UpgradeDeviceOptions(Long upgradeInfoBaseId) {
        // The lock ensures that concurrent first calls build the cached query only once.
        synchronized (this) {
            if (upgradeInfoBase_UpgradeDeviceOptionsQuery == null) {
                QueryBuilder<UpgradeDeviceOptions> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The owning id is supplied on each call.
                queryBuilder.where(Properties.UpgradeInfoBaseId.eq(null));
                upgradeInfoBase_UpgradeDeviceOptionsQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own instance of the cached query, so the parameter set next is not
        // shared with other threads.
        Query<UpgradeDeviceOptions> query = upgradeInfoBase_UpgradeDeviceOptionsQuery.forCurrentThread();
        // For example, an UpgradeInfoBase with id 4 gets every row whose UPGRADE_INFO_BASE_ID is
        // 4, or an empty list when none match.
        query.setParameter(0, upgradeInfoBaseId);
        return query.list();
    }

}
