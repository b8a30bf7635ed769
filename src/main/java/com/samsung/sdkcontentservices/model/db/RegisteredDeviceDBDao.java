/*
 * Maps RegisteredDeviceDB objects to the twenty columns of REGISTERED_DEVICE_DB for greenDAO. A
 * row holds a device's text fields, three Long ids for its warranty, product warranty and service
 * provider, and a thisProduct flag stored as 0 or 1. Properties, createTable, both bindValues
 * methods and both readEntity methods rely on one column order, ordinals 0 to 19, with binding
 * slots one higher. This DAO also keeps the DaoSession it was built with and hands it to each
 * entity it attaches.
 */
package com.samsung.sdkcontentservices.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.samsung.sdkcontentservices.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REGISTERED_DEVICE_DB" (greenDAO).
 */
public class RegisteredDeviceDBDao extends AbstractDao<RegisteredDeviceDB, Long> {

    public static final String TABLENAME = "REGISTERED_DEVICE_DB";

    /**
     * Ordinals here are the column positions in createTable and readEntity; Id is the only primary
     * key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The three *Id properties hold plain Long values; nothing in this DAO loads the objects
         * they point to.
         */
        public final static Property WarrantyId = new Property(1, Long.class, "warrantyId", false, "WARRANTY_ID");
        public final static Property ProductWarrantyId = new Property(2, Long.class, "productWarrantyId", false, "PRODUCT_WARRANTY_ID");
        public final static Property ServiceProviderId = new Property(3, Long.class, "serviceProviderId", false, "SERVICE_PROVIDER_ID");
        public final static Property Serial = new Property(4, String.class, "serial", false, "SERIAL");
        public final static Property ProductGroupIconPath = new Property(5, String.class, "productGroupIconPath", false, "PRODUCT_GROUP_ICON_PATH");
        public final static Property PrdDisplayname = new Property(6, String.class, "prdDisplayname", false, "PRD_DISPLAYNAME");
        public final static Property Pd = new Property(7, String.class, "pd", false, "PD");
        public final static Property Mdlcd = new Property(8, String.class, "mdlcd", false, "MDLCD");
        public final static Property PrdGroup = new Property(9, String.class, "prdGroup", false, "PRD_GROUP");
        public final static Property PrdSubType = new Property(10, String.class, "prdSubType", false, "PRD_SUB_TYPE");
        public final static Property ServiceVersion = new Property(11, String.class, "serviceVersion", false, "SERVICE_VERSION");
        public final static Property Storestate = new Property(12, String.class, "storestate", false, "STORESTATE");
        public final static Property Fipc = new Property(13, String.class, "fipc", false, "FIPC");
        public final static Property Prd = new Property(14, String.class, "prd", false, "PRD");
        public final static Property Fprcpage = new Property(15, String.class, "fprcpage", false, "FPRCPAGE");
        public final static Property PrdType = new Property(16, String.class, "prdType", false, "PRD_TYPE");
        public final static Property Src = new Property(17, String.class, "src", false, "SRC");
        public final static Property Ratesamsungprd = new Property(18, String.class, "ratesamsungprd", false, "RATESAMSUNGPRD");
        /**
         * Declared with the primitive boolean type, which is why its column is NOT NULL and is
         * always bound.
         */
        public final static Property ThisProduct = new Property(19, boolean.class, "thisProduct", false, "THIS_PRODUCT");
    }

    /**
     * Set only by the two-argument constructor; it stays null when the DAO is built with the
     * one-argument constructor.
     */
    private DaoSession daoSession;

    public RegisteredDeviceDBDao(DaoConfig config) {
        super(config);
    }

    public RegisteredDeviceDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can pass the same session on to every entity it attaches.
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The *_ID columns are plain INTEGER columns with no foreign key clause, so SQLite does
        // not check the ids they hold. THIS_PRODUCT is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"REGISTERED_DEVICE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"+ // 0: id
                "\"WARRANTY_ID\" INTEGER,"+ // 1: warrantyId
                "\"PRODUCT_WARRANTY_ID\" INTEGER,"+ // 2: productWarrantyId
                "\"SERVICE_PROVIDER_ID\" INTEGER,"+ // 3: serviceProviderId
                "\"SERIAL\" TEXT,"+ // 4: serial
                "\"PRODUCT_GROUP_ICON_PATH\" TEXT,"+ // 5: productGroupIconPath
                "\"PRD_DISPLAYNAME\" TEXT,"+ // 6: prdDisplayname
                "\"PD\" TEXT,"+ // 7: pd
                "\"MDLCD\" TEXT,"+ // 8: mdlcd
                "\"PRD_GROUP\" TEXT,"+ // 9: prdGroup
                "\"PRD_SUB_TYPE\" TEXT,"+ // 10: prdSubType
                "\"SERVICE_VERSION\" TEXT,"+ // 11: serviceVersion
                "\"STORESTATE\" TEXT,"+ // 12: storestate
                "\"FIPC\" TEXT,"+ // 13: fipc
                "\"PRD\" TEXT,"+ // 14: prd
                "\"FPRCPAGE\" TEXT,"+ // 15: fprcpage
                "\"PRD_TYPE\" TEXT,"+ // 16: prdType
                "\"SRC\" TEXT,"+ // 17: src
                "\"RATESAMSUNGPRD\" TEXT,"+ // 18: ratesamsungprd
                "\"THIS_PRODUCT\" INTEGER NOT NULL);"); // 19: thisProduct
    }

    /**
     * With ifExists false, dropping a table that is not there fails; with true, the statement does
     * nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGISTERED_DEVICE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegisteredDeviceDB entity) {
        // Null fields below are skipped, so without this clear, a reused statement would keep a
        // previous device's value in that slot.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The three related ids bind to slots 2 to 4; a null id leaves its slot NULL.
        Long warrantyId = entity.getWarrantyId();
        if (warrantyId != null) {
            stmt.bindLong(2, warrantyId);
        }
        Long productWarrantyId = entity.getProductWarrantyId();
        if (productWarrantyId != null) {
            stmt.bindLong(3, productWarrantyId);
        }
        Long serviceProviderId = entity.getServiceProviderId();
        if (serviceProviderId != null) {
            stmt.bindLong(4, serviceProviderId);
        }
        // Text fields follow in ordinal order, each in slot ordinal + 1: serial (ordinal 4) goes
        // to slot 5, and so on up to ratesamsungprd (ordinal 18) in slot 19.
        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(5, serial);
        }
        String productGroupIconPath = entity.getProductGroupIconPath();
        if (productGroupIconPath != null) {
            stmt.bindString(6, productGroupIconPath);
        }
        String prdDisplayname = entity.getPrdDisplayname();
        if (prdDisplayname != null) {
            stmt.bindString(7, prdDisplayname);
        }
        String pd = entity.getPd();
        if (pd != null) {
            stmt.bindString(8, pd);
        }
        String mdlcd = entity.getMdlcd();
        if (mdlcd != null) {
            stmt.bindString(9, mdlcd);
        }
        String prdGroup = entity.getPrdGroup();
        if (prdGroup != null) {
            stmt.bindString(10, prdGroup);
        }
        String prdSubType = entity.getPrdSubType();
        if (prdSubType != null) {
            stmt.bindString(11, prdSubType);
        }
        String serviceVersion = entity.getServiceVersion();
        if (serviceVersion != null) {
            stmt.bindString(12, serviceVersion);
        }
        String storestate = entity.getStorestate();
        if (storestate != null) {
            stmt.bindString(13, storestate);
        }
        String fipc = entity.getFipc();
        if (fipc != null) {
            stmt.bindString(14, fipc);
        }
        String prd = entity.getPrd();
        if (prd != null) {
            stmt.bindString(15, prd);
        }
        String fprcpage = entity.getFprcpage();
        if (fprcpage != null) {
            stmt.bindString(16, fprcpage);
        }
        String prdType = entity.getPrdType();
        if (prdType != null) {
            stmt.bindString(17, prdType);
        }
        String src = entity.getSrc();
        if (src != null) {
            stmt.bindString(18, src);
        }
        String ratesamsungprd = entity.getRatesamsungprd();
        if (ratesamsungprd != null) {
            stmt.bindString(19, ratesamsungprd);
        }
        // Slot 20 is bound for every entity because the column is NOT NULL: true stores 1 and
        // false stores 0.
        stmt.bindLong(20, entity.getThisProduct() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegisteredDeviceDB entity) {
        stmt.clearBindings();
        // Same slot map as above: id 1, warrantyId 2, productWarrantyId 3, serviceProviderId 4,
        // then the text fields from slot 5 to 19.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long warrantyId = entity.getWarrantyId();
        if (warrantyId != null) {
            stmt.bindLong(2, warrantyId);
        }
        Long productWarrantyId = entity.getProductWarrantyId();
        if (productWarrantyId != null) {
            stmt.bindLong(3, productWarrantyId);
        }
        Long serviceProviderId = entity.getServiceProviderId();
        if (serviceProviderId != null) {
            stmt.bindLong(4, serviceProviderId);
        }
        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(5, serial);
        }
        String productGroupIconPath = entity.getProductGroupIconPath();
        if (productGroupIconPath != null) {
            stmt.bindString(6, productGroupIconPath);
        }
        String prdDisplayname = entity.getPrdDisplayname();
        if (prdDisplayname != null) {
            stmt.bindString(7, prdDisplayname);
        }
        String pd = entity.getPd();
        if (pd != null) {
            stmt.bindString(8, pd);
        }
        String mdlcd = entity.getMdlcd();
        if (mdlcd != null) {
            stmt.bindString(9, mdlcd);
        }
        String prdGroup = entity.getPrdGroup();
        if (prdGroup != null) {
            stmt.bindString(10, prdGroup);
        }
        String prdSubType = entity.getPrdSubType();
        if (prdSubType != null) {
            stmt.bindString(11, prdSubType);
        }
        String serviceVersion = entity.getServiceVersion();
        if (serviceVersion != null) {
            stmt.bindString(12, serviceVersion);
        }
        String storestate = entity.getStorestate();
        if (storestate != null) {
            stmt.bindString(13, storestate);
        }
        String fipc = entity.getFipc();
        if (fipc != null) {
            stmt.bindString(14, fipc);
        }
        String prd = entity.getPrd();
        if (prd != null) {
            stmt.bindString(15, prd);
        }
        String fprcpage = entity.getFprcpage();
        if (fprcpage != null) {
            stmt.bindString(16, fprcpage);
        }
        String prdType = entity.getPrdType();
        if (prdType != null) {
            stmt.bindString(17, prdType);
        }
        String src = entity.getSrc();
        if (src != null) {
            stmt.bindString(18, src);
        }
        String ratesamsungprd = entity.getRatesamsungprd();
        if (ratesamsungprd != null) {
            stmt.bindString(19, ratesamsungprd);
        }
        // Same 1 or 0 encoding as the other overload.
        stmt.bindLong(20, entity.getThisProduct() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(RegisteredDeviceDB entity) {
        // The base class handles the entity first. The entity then gets this DAO's session, which
        // is null if the one-argument constructor built the DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the first of this entity's columns; offset lets those columns start
        // anywhere in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RegisteredDeviceDB readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset + 19 in ordinal order, and each NULL
        // column becomes null. With offset 0, serial comes from column 4; with offset 5, it comes
        // from column 9. The flag column has no null check because the schema forbids NULL, and
        // any nonzero value reads as true.
        return new RegisteredDeviceDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.getShort(offset + 19) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, RegisteredDeviceDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The three related ids come from columns offset + 1 to offset + 3.
        entity.setWarrantyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProductWarrantyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setServiceProviderId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // Text fields come from columns offset + 4 through offset + 18.
        entity.setSerial(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductGroupIconPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrdDisplayname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMdlcd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrdGroup(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPrdSubType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setServiceVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStorestate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFipc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrd(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFprcpage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPrdType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSrc(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRatesamsungprd(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Nonzero means true, matching the 1 or 0 that bindValues writes.
        entity.setThisProduct(cursor.getShort(offset + 19) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(RegisteredDeviceDB entity, long rowId) {
        // Stores the row id SQLite assigned to the AUTOINCREMENT key, so the entity can later be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RegisteredDeviceDB entity) {
        // Returns null for a null entity or for one that was never inserted and has no id.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RegisteredDeviceDB entity) {
        // Throws on a null entity; otherwise true once the entity has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports these entities to greenDAO as ones that can be updated.
        return true;
    }
}
