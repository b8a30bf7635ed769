/*
 * Maps OrderTradeInState objects to and from the ORDER_TRADE_IN_STATE SQLite table for greenDAO's
 * AbstractDao, keyed by a Long in column _id. The Properties ordinals, the CREATE TABLE column
 * order, the bind positions (ordinal plus one) and the cursor offsets all follow the same order 0
 * to 17, so adding or moving a column means changing every one of them together. Writes go through
 * bindValues, which stores Booleans as 1 or 0 and leaves nulls unbound. Reads go through
 * readEntity, which turns any nonzero integer back into true. After insert the row id is copied
 * into the entity, and attachEntity gives the entity the session its own delete, refresh and
 * update need.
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
 * DAO for table "ORDER_TRADE_IN_STATE" (greenDAO, generated form).
 */
public class OrderTradeInStateDao extends AbstractDao<OrderTradeInState, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable, which do not use
     * this constant.
     */
    public static final String TABLENAME = "ORDER_TRADE_IN_STATE";

    /**
     * Properties of entity OrderTradeInState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, the same index used in createTable and as
         * the cursor offset in readEntity. Id is the only property that passes true, marking it as
         * the primary key; its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boolean properties map to INTEGER columns holding 1, 0 or NULL.
         */
        public final static Property BlacklistPass = new Property(1, Boolean.class, "blacklistPass", false, "BLACKLIST_PASS");
        public final static Property Bricked = new Property(2, Boolean.class, "bricked", false, "BRICKED");
        public final static Property Classification = new Property(3, String.class, "classification", false, "CLASSIFICATION");
        public final static Property CrackedScreen = new Property(4, Boolean.class, "crackedScreen", false, "CRACKED_SCREEN");
        public final static Property DataClean = new Property(5, Boolean.class, "dataClean", false, "DATA_CLEAN");
        public final static Property Device = new Property(6, String.class, "device", false, "DEVICE");
        public final static Property FindMyIPhoneDisabled = new Property(7, Boolean.class, "findMyIPhoneDisabled", false, "FIND_MY_IPHONE_DISABLED");
        public final static Property HasCrackedCameraLens = new Property(8, Boolean.class, "hasCrackedCameraLens", false, "HAS_CRACKED_CAMERA_LENS");
        public final static Property Imei = new Property(9, String.class, "imei", false, "IMEI");
        public final static Property InspectionPass = new Property(10, Boolean.class, "inspectionPass", false, "INSPECTION_PASS");
        public final static Property IsLocksNotDisabled = new Property(11, Boolean.class, "isLocksNotDisabled", false, "IS_LOCKS_NOT_DISABLED");
        public final static Property NormalWearTear = new Property(12, Boolean.class, "normalWearTear", false, "NORMAL_WEAR_TEAR");
        public final static Property PhysicalDamage = new Property(13, Boolean.class, "physicalDamage", false, "PHYSICAL_DAMAGE");
        public final static Property PowersOn = new Property(14, Boolean.class, "powersOn", false, "POWERS_ON");
        public final static Property Sku = new Property(15, String.class, "sku", false, "SKU");
        public final static Property UsVersion = new Property(16, Boolean.class, "usVersion", false, "US_VERSION");
        public final static Property VisualSpotless = new Property(17, Boolean.class, "visualSpotless", false, "VISUAL_SPOTLESS");
    }

    /**
     * The session this DAO was built with. It is null when the one-argument constructor was used,
     * and attachEntity then passes null on, leaving entities detached.
     */
    private DaoSession daoSession;


    /**
     * Builds a DAO without a session. Entities it attaches get no DAO, so their delete, refresh
     * and update throw DaoException.
     */
    public OrderTradeInStateDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so attachEntity can hand it to every entity this DAO loads or inserts.
     */
    public OrderTradeInStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of the CREATE
        // statement failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one when an
        // insert leaves it NULL. Boolean fields use INTEGER and String fields TEXT, and no column
        // has NOT NULL, so all of them accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRADE_IN_STATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BLACKLIST_PASS\" INTEGER," + // 1: blacklistPass
                "\"BRICKED\" INTEGER," + // 2: bricked
                "\"CLASSIFICATION\" TEXT," + // 3: classification
                "\"CRACKED_SCREEN\" INTEGER," + // 4: crackedScreen
                "\"DATA_CLEAN\" INTEGER," + // 5: dataClean
                "\"DEVICE\" TEXT," + // 6: device
                "\"FIND_MY_IPHONE_DISABLED\" INTEGER," + // 7: findMyIPhoneDisabled
                "\"HAS_CRACKED_CAMERA_LENS\" INTEGER," + // 8: hasCrackedCameraLens
                "\"IMEI\" TEXT," + // 9: imei
                "\"INSPECTION_PASS\" INTEGER," + // 10: inspectionPass
                "\"IS_LOCKS_NOT_DISABLED\" INTEGER," + // 11: isLocksNotDisabled
                "\"NORMAL_WEAR_TEAR\" INTEGER," + // 12: normalWearTear
                "\"PHYSICAL_DAMAGE\" INTEGER," + // 13: physicalDamage
                "\"POWERS_ON\" INTEGER," + // 14: powersOn
                "\"SKU\" TEXT," + // 15: sku
                "\"US_VERSION\" INTEGER," + // 16: usVersion
                "\"VISUAL_SPOTLESS\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the database raise an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRADE_IN_STATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTradeInState entity) {
        // Clearing first matters on a reused statement. A null field skips its bind, and without
        // the clear the previous entity's value would stay in that slot. Positions are 1-based,
        // one more than the Property ordinal.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id_);
        }

        Boolean blacklistPass_ = entity.getBlacklistPass();
        if (blacklistPass_ != null) {
            // true binds 1 and false binds 0; for example, blacklistPass false binds 0 at position
            // 2.
            stmt.bindLong(2, blacklistPass_ ? 1L : 0L);
        }

        Boolean bricked_ = entity.getBricked();
        if (bricked_ != null) {
            stmt.bindLong(3, bricked_ ? 1L : 0L);
        }

        String classification_ = entity.getClassification();
        if (classification_ != null) {
            // String fields are bound as text at their position; a null string leaves the slot
            // NULL after the clear above.
            stmt.bindString(4, classification_);
        }

        Boolean crackedScreen_ = entity.getCrackedScreen();
        if (crackedScreen_ != null) {
            stmt.bindLong(5, crackedScreen_ ? 1L : 0L);
        }

        Boolean dataClean_ = entity.getDataClean();
        if (dataClean_ != null) {
            stmt.bindLong(6, dataClean_ ? 1L : 0L);
        }

        String device_ = entity.getDevice();
        if (device_ != null) {
            stmt.bindString(7, device_);
        }

        Boolean findMyIPhoneDisabled_ = entity.getFindMyIPhoneDisabled();
        if (findMyIPhoneDisabled_ != null) {
            stmt.bindLong(8, findMyIPhoneDisabled_ ? 1L : 0L);
        }

        Boolean hasCrackedCameraLens_ = entity.getHasCrackedCameraLens();
        if (hasCrackedCameraLens_ != null) {
            stmt.bindLong(9, hasCrackedCameraLens_ ? 1L : 0L);
        }

        String imei_ = entity.getImei();
        if (imei_ != null) {
            stmt.bindString(10, imei_);
        }

        Boolean inspectionPass_ = entity.getInspectionPass();
        if (inspectionPass_ != null) {
            stmt.bindLong(11, inspectionPass_ ? 1L : 0L);
        }

        Boolean isLocksNotDisabled_ = entity.getIsLocksNotDisabled();
        if (isLocksNotDisabled_ != null) {
            stmt.bindLong(12, isLocksNotDisabled_ ? 1L : 0L);
        }

        Boolean normalWearTear_ = entity.getNormalWearTear();
        if (normalWearTear_ != null) {
            stmt.bindLong(13, normalWearTear_ ? 1L : 0L);
        }

        Boolean physicalDamage_ = entity.getPhysicalDamage();
        if (physicalDamage_ != null) {
            stmt.bindLong(14, physicalDamage_ ? 1L : 0L);
        }

        Boolean powersOn_ = entity.getPowersOn();
        if (powersOn_ != null) {
            stmt.bindLong(15, powersOn_ ? 1L : 0L);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(16, sku_);
        }

        Boolean usVersion_ = entity.getUsVersion();
        if (usVersion_ != null) {
            stmt.bindLong(17, usVersion_ ? 1L : 0L);
        }

        Boolean visualSpotless_ = entity.getVisualSpotless();
        if (visualSpotless_ != null) {
            stmt.bindLong(18, visualSpotless_ ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTradeInState entity) {
        // Same mapping as the DatabaseStatement overload above, but for Android's SQLiteStatement.
        // Both overloads must keep identical positions and conversions, or rows will differ
        // depending on which statement type is used.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Boolean blacklistPass_ = entity.getBlacklistPass();
        if (blacklistPass_ != null) {
            stmt.bindLong(2, blacklistPass_ ? 1L : 0L);
        }

        Boolean bricked_ = entity.getBricked();
        if (bricked_ != null) {
            stmt.bindLong(3, bricked_ ? 1L : 0L);
        }

        String classification_ = entity.getClassification();
        if (classification_ != null) {
            stmt.bindString(4, classification_);
        }

        Boolean crackedScreen_ = entity.getCrackedScreen();
        if (crackedScreen_ != null) {
            stmt.bindLong(5, crackedScreen_ ? 1L : 0L);
        }

        Boolean dataClean_ = entity.getDataClean();
        if (dataClean_ != null) {
            stmt.bindLong(6, dataClean_ ? 1L : 0L);
        }

        String device_ = entity.getDevice();
        if (device_ != null) {
            stmt.bindString(7, device_);
        }

        Boolean findMyIPhoneDisabled_ = entity.getFindMyIPhoneDisabled();
        if (findMyIPhoneDisabled_ != null) {
            stmt.bindLong(8, findMyIPhoneDisabled_ ? 1L : 0L);
        }

        Boolean hasCrackedCameraLens_ = entity.getHasCrackedCameraLens();
        if (hasCrackedCameraLens_ != null) {
            stmt.bindLong(9, hasCrackedCameraLens_ ? 1L : 0L);
        }

        String imei_ = entity.getImei();
        if (imei_ != null) {
            stmt.bindString(10, imei_);
        }

        Boolean inspectionPass_ = entity.getInspectionPass();
        if (inspectionPass_ != null) {
            stmt.bindLong(11, inspectionPass_ ? 1L : 0L);
        }

        Boolean isLocksNotDisabled_ = entity.getIsLocksNotDisabled();
        if (isLocksNotDisabled_ != null) {
            stmt.bindLong(12, isLocksNotDisabled_ ? 1L : 0L);
        }

        Boolean normalWearTear_ = entity.getNormalWearTear();
        if (normalWearTear_ != null) {
            stmt.bindLong(13, normalWearTear_ ? 1L : 0L);
        }

        Boolean physicalDamage_ = entity.getPhysicalDamage();
        if (physicalDamage_ != null) {
            stmt.bindLong(14, physicalDamage_ ? 1L : 0L);
        }

        Boolean powersOn_ = entity.getPowersOn();
        if (powersOn_ != null) {
            stmt.bindLong(15, powersOn_ ? 1L : 0L);
        }

        String sku_ = entity.getSku();
        if (sku_ != null) {
            stmt.bindString(16, sku_);
        }

        Boolean usVersion_ = entity.getUsVersion();
        if (usVersion_ != null) {
            stmt.bindLong(17, usVersion_ ? 1L : 0L);
        }

        Boolean visualSpotless_ = entity.getVisualSpotless();
        if (visualSpotless_ != null) {
            stmt.bindLong(18, visualSpotless_ ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(OrderTradeInState entity) {
        // The superclass attach runs first. The session is then handed to the entity so that
        // delete, refresh and update called on it reach this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column counted from offset. offset lets the entity's columns start
        // partway through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderTradeInState readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset+17, in constructor order. Each
        // SQL NULL becomes a null field, and a Boolean is true for any nonzero stored value, so a
        // stored 2 reads as true.
        OrderTradeInState entity = new OrderTradeInState( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // blacklistPass
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // bricked
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classification
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // crackedScreen
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // dataClean
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // device
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // findMyIPhoneDisabled
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // hasCrackedCameraLens
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imei
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // inspectionPass
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isLocksNotDisabled
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // normalWearTear
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // physicalDamage
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // powersOn
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sku
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // usVersion
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0 // visualSpotless
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderTradeInState entity, int offset) {
        // Overwrites every field of an existing entity in place, as refresh needs. A NULL in the
        // row sets the matching field to null instead of leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBlacklistPass(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setBricked(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setClassification(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCrackedScreen(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataClean(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDevice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFindMyIPhoneDisabled(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setHasCrackedCameraLens(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setImei(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInspectionPass(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIsLocksNotDisabled(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setNormalWearTear(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setPhysicalDamage(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setPowersOn(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setSku(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUsVersion(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setVisualSpotless(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderTradeInState entity, long rowId) {
        // Copies the row id returned by the insert into the entity. For example, an entity
        // inserted with a null id that lands as row 42 now has id 42, and the same value is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderTradeInState entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTradeInState entity) {
        // A null id means the entity has no key yet, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh be used on these entities, not only insert and
        // delete.
        return true;
    }

}
