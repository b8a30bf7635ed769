/*
 * Maps MyDevice objects to and from the MY_DEVICE SQLite table for greenDAO's AbstractDao, keyed
 * by a Long stored in the "_id" column. createTable and dropTable manage the schema. The two
 * bindValues overloads copy entity fields into a statement at bind index ordinal + 1. The
 * readEntity overloads copy cursor columns back at offset + ordinal. After insert,
 * updateKeyAfterInsert stores the new rowid in the entity. attachEntity hands the DAO's session to
 * the entity so its delete, refresh and update calls can reach this DAO.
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
 * DAO for table "MY_DEVICE" (greenDAO, generated form).
 */
public class MyDeviceDao extends AbstractDao<MyDevice, Long> {

    /**
     * Must equal the table name used in the CREATE TABLE and DROP TABLE strings below. The SQL
     * repeats it literally instead of using this constant.
     */
    public static final String TABLENAME = "MY_DEVICE";

    /**
     * Properties of entity MyDevice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal fixes both the statement bind index (ordinal + 1) and the cursor
         * column (offset + ordinal), so ordinals must match the column order in createTable. Id is
         * the only property marked as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FIPC = new Property(1, String.class, "fIPC", false, "F_IPC");
        public final static Property FPRCPage = new Property(2, String.class, "fPRCPage", false, "F_PRCPAGE");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property PRDGroup = new Property(4, String.class, "pRDGroup", false, "P_RDGROUP");
        public final static Property PRDate = new Property(5, String.class, "pRDate", false, "P_RDATE");
        public final static Property ProductDisplayName = new Property(6, String.class, "productDisplayName", false, "PRODUCT_DISPLAY_NAME");
        public final static Property ProductSku = new Property(7, String.class, "productSku", false, "PRODUCT_SKU");
        public final static Property ProductSubType = new Property(8, String.class, "productSubType", false, "PRODUCT_SUB_TYPE");
        public final static Property ProductType = new Property(9, String.class, "productType", false, "PRODUCT_TYPE");
        public final static Property PurchaseTimeStamp = new Property(10, String.class, "purchaseTimeStamp", false, "PURCHASE_TIME_STAMP");
        public final static Property RateSamsungPrd = new Property(11, String.class, "rateSamsungPrd", false, "RATE_SAMSUNG_PRD");
        public final static Property Serial = new Property(12, String.class, "serial", false, "SERIAL");
        public final static Property Src = new Property(13, String.class, "src", false, "SRC");
        public final static Property StoreCity = new Property(14, String.class, "storeCity", false, "STORE_CITY");
        public final static Property StoreName = new Property(15, String.class, "storeName", false, "STORE_NAME");
        public final static Property StoreState = new Property(16, String.class, "storeState", false, "STORE_STATE");
    }

    /**
     * Stays null when the single-argument constructor is used. Entities attached by such a DAO get
     * a null session, so their delete, refresh and update throw DaoException.
     */
    private DaoSession daoSession;


    public MyDeviceDao(DaoConfig config) {
        super(config);
    }

    public MyDeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix becomes "IF NOT EXISTS ", so creating an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is declared INTEGER PRIMARY KEY, which makes it an alias for SQLite's rowid. That
        // is why an insert with an unbound id gets a fresh key, and why updateKeyAfterInsert can
        // store the rowid as the id. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"F_IPC\" TEXT," + // 1: fIPC
                "\"F_PRCPAGE\" TEXT," + // 2: fPRCPage
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"P_RDGROUP\" TEXT," + // 4: pRDGroup
                "\"P_RDATE\" TEXT," + // 5: pRDate
                "\"PRODUCT_DISPLAY_NAME\" TEXT," + // 6: productDisplayName
                "\"PRODUCT_SKU\" TEXT," + // 7: productSku
                "\"PRODUCT_SUB_TYPE\" TEXT," + // 8: productSubType
                "\"PRODUCT_TYPE\" TEXT," + // 9: productType
                "\"PURCHASE_TIME_STAMP\" TEXT," + // 10: purchaseTimeStamp
                "\"RATE_SAMSUNG_PRD\" TEXT," + // 11: rateSamsungPrd
                "\"SERIAL\" TEXT," + // 12: serial
                "\"SRC\" TEXT," + // 13: src
                "\"STORE_CITY\" TEXT," + // 14: storeCity
                "\"STORE_NAME\" TEXT," + // 15: storeName
                "\"STORE_STATE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail. With true, that case
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyDevice entity) {
        // Statements are reused across entities. Clearing first makes each field skipped for being
        // null go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id is left unbound (NULL), so on insert SQLite assigns the next rowid. A set id
        // is written as given.
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        // The bind index is the property ordinal plus one. For example, fIPC has ordinal 1 and
        // binds at index 2, and storeState (ordinal 16) binds at 17 below.
        String fIPC_ = entity.getFIPC();
        if (fIPC_ != null) {
            stmt.bindString(2, fIPC_);
        }

        String fPRCPage_ = entity.getFPRCPage();
        if (fPRCPage_ != null) {
            stmt.bindString(3, fPRCPage_);
        }

        String imgUrl_ = entity.getImgUrl();
        if (imgUrl_ != null) {
            stmt.bindString(4, imgUrl_);
        }

        String pRDGroup_ = entity.getPRDGroup();
        if (pRDGroup_ != null) {
            stmt.bindString(5, pRDGroup_);
        }

        String pRDate_ = entity.getPRDate();
        if (pRDate_ != null) {
            stmt.bindString(6, pRDate_);
        }

        String productDisplayName_ = entity.getProductDisplayName();
        if (productDisplayName_ != null) {
            stmt.bindString(7, productDisplayName_);
        }

        String productSku_ = entity.getProductSku();
        if (productSku_ != null) {
            stmt.bindString(8, productSku_);
        }

        String productSubType_ = entity.getProductSubType();
        if (productSubType_ != null) {
            stmt.bindString(9, productSubType_);
        }

        String productType_ = entity.getProductType();
        if (productType_ != null) {
            stmt.bindString(10, productType_);
        }

        String purchaseTimeStamp_ = entity.getPurchaseTimeStamp();
        if (purchaseTimeStamp_ != null) {
            stmt.bindString(11, purchaseTimeStamp_);
        }

        String rateSamsungPrd_ = entity.getRateSamsungPrd();
        if (rateSamsungPrd_ != null) {
            stmt.bindString(12, rateSamsungPrd_);
        }

        String serial_ = entity.getSerial();
        if (serial_ != null) {
            stmt.bindString(13, serial_);
        }

        String src_ = entity.getSrc();
        if (src_ != null) {
            stmt.bindString(14, src_);
        }

        String storeCity_ = entity.getStoreCity();
        if (storeCity_ != null) {
            stmt.bindString(15, storeCity_);
        }

        String storeName_ = entity.getStoreName();
        if (storeName_ != null) {
            stmt.bindString(16, storeName_);
        }

        String storeState_ = entity.getStoreState();
        if (storeState_ != null) {
            // The last parameter, 17, must match the number of "?" placeholders in the statement
            // the base DAO builds from the Properties list.
            stmt.bindString(17, storeState_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyDevice entity) {
        // Does the same as the DatabaseStatement overload but for
        // android.database.sqlite.SQLiteStatement. Any column change must be made in both
        // overloads with the same indexes.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String fIPC_ = entity.getFIPC();
        if (fIPC_ != null) {
            stmt.bindString(2, fIPC_);
        }

        String fPRCPage_ = entity.getFPRCPage();
        if (fPRCPage_ != null) {
            stmt.bindString(3, fPRCPage_);
        }

        String imgUrl_ = entity.getImgUrl();
        if (imgUrl_ != null) {
            stmt.bindString(4, imgUrl_);
        }

        String pRDGroup_ = entity.getPRDGroup();
        if (pRDGroup_ != null) {
            stmt.bindString(5, pRDGroup_);
        }

        String pRDate_ = entity.getPRDate();
        if (pRDate_ != null) {
            stmt.bindString(6, pRDate_);
        }

        String productDisplayName_ = entity.getProductDisplayName();
        if (productDisplayName_ != null) {
            stmt.bindString(7, productDisplayName_);
        }

        String productSku_ = entity.getProductSku();
        if (productSku_ != null) {
            stmt.bindString(8, productSku_);
        }

        String productSubType_ = entity.getProductSubType();
        if (productSubType_ != null) {
            stmt.bindString(9, productSubType_);
        }

        String productType_ = entity.getProductType();
        if (productType_ != null) {
            stmt.bindString(10, productType_);
        }

        String purchaseTimeStamp_ = entity.getPurchaseTimeStamp();
        if (purchaseTimeStamp_ != null) {
            stmt.bindString(11, purchaseTimeStamp_);
        }

        String rateSamsungPrd_ = entity.getRateSamsungPrd();
        if (rateSamsungPrd_ != null) {
            stmt.bindString(12, rateSamsungPrd_);
        }

        String serial_ = entity.getSerial();
        if (serial_ != null) {
            stmt.bindString(13, serial_);
        }

        String src_ = entity.getSrc();
        if (src_ != null) {
            stmt.bindString(14, src_);
        }

        String storeCity_ = entity.getStoreCity();
        if (storeCity_ != null) {
            stmt.bindString(15, storeCity_);
        }

        String storeName_ = entity.getStoreName();
        if (storeName_ != null) {
            stmt.bindString(16, storeName_);
        }

        String storeState_ = entity.getStoreState();
        if (storeState_ != null) {
            stmt.bindString(17, storeState_);
        }
    }

    @Override
    protected final void attachEntity(MyDevice entity) {
        // The base class does its own attach work first. The session is then handed to the entity
        // so that its active-entity methods can reach getMyDeviceDao.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. An SQL NULL id comes back as null, not 0, because isNull is
        // checked before getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyDevice readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus the property ordinal. This lets the row start partway
        // into a wider cursor: with offset 5, productSku (ordinal 7) comes from column 12. Every
        // NULL column becomes a null field rather than 0 or an empty string.
        MyDevice entity = new MyDevice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fIPC
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fPRCPage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pRDGroup
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pRDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productDisplayName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productSku
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // productSubType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // productType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // purchaseTimeStamp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rateSamsungPrd
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // serial
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // src
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // storeCity
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // storeName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // storeState
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyDevice entity, int offset) {
        // Refills an existing instance field by field with the same offset + ordinal mapping.
        // refresh uses this to overwrite an entity's state in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFIPC(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFPRCPage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPRDGroup(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPRDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductDisplayName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductSku(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProductSubType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProductType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPurchaseTimeStamp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRateSamsungPrd(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSerial(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSrc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStoreCity(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStoreName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStoreState(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyDevice entity, long rowId) {
        // Stores SQLite's new rowid as the entity's id, so a later update or delete on the same
        // object finds its row. The returned key is the rowid boxed as a Long.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDevice entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyDevice entity) {
        // Unlike getKey, this dereferences the entity without a null check. A non-null id means
        // the entity is taken to already have a row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write keys back into entities after insert and refresh
        // them in place.
        return true;
    }

}
