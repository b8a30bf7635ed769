/*
 * Maps CatalogPriceRewardsInfo entities to the CATALOG_PRICE_REWARDS_INFO SQLite table through
 * greenDAO's AbstractDao. The Properties ordinals, the CREATE TABLE column order, the 1-based bind
 * indexes and the cursor offsets all follow the same six-column order, so they must change
 * together. Entities are written through bindValues and read through readEntity. attachEntity then
 * gives them this DAO's session, so their delete, refresh and update methods work. With no
 * relations there is no cached query, unlike the product offer DAO.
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
 * DAO for table "CATALOG_PRICE_REWARDS_INFO" (greenDAO, generated form).
 */
public class CatalogPriceRewardsInfoDao extends AbstractDao<CatalogPriceRewardsInfo, Long> {

    public static final String TABLENAME = "CATALOG_PRICE_REWARDS_INFO";

    /**
     * Properties of entity CatalogPriceRewardsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset, and ordinal plus one is the bind index; true marks it as
         * the primary key stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogPriceRewardsDisclaimerText = new Property(1, String.class, "catalogPriceRewardsDisclaimerText", false, "CATALOG_PRICE_REWARDS_DISCLAIMER_TEXT");
        public final static Property CatalogPriceRewardsLearnMoreTargetUrl = new Property(2, String.class, "catalogPriceRewardsLearnMoreTargetUrl", false, "CATALOG_PRICE_REWARDS_LEARN_MORE_TARGET_URL");
        public final static Property CatalogPriceRewardsLearnMoreText = new Property(3, String.class, "catalogPriceRewardsLearnMoreText", false, "CATALOG_PRICE_REWARDS_LEARN_MORE_TEXT");
        /**
         * Integer property stored in an INTEGER column; it is bound with bindLong and read back
         * with getInt.
         */
        public final static Property CatalogPriceRewardsPoints = new Property(4, Integer.class, "catalogPriceRewardsPoints", false, "CATALOG_PRICE_REWARDS_POINTS");
        public final static Property CatalogPriceRewardsSalesPitch = new Property(5, String.class, "catalogPriceRewardsSalesPitch", false, "CATALOG_PRICE_REWARDS_SALES_PITCH");
    }

    private DaoSession daoSession;


    public CatalogPriceRewardsInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * daoSession is kept only when passed here; the one-argument constructor leaves it null, so
     * attached entities get no DAO.
     */
    public CatalogPriceRewardsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a second call does nothing; with false, SQLite fails if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting an entity with a null
        // id lets SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_PRICE_REWARDS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATALOG_PRICE_REWARDS_DISCLAIMER_TEXT\" TEXT," + // 1: catalogPriceRewardsDisclaimerText
                "\"CATALOG_PRICE_REWARDS_LEARN_MORE_TARGET_URL\" TEXT," + // 2: catalogPriceRewardsLearnMoreTargetUrl
                "\"CATALOG_PRICE_REWARDS_LEARN_MORE_TEXT\" TEXT," + // 3: catalogPriceRewardsLearnMoreText
                "\"CATALOG_PRICE_REWARDS_POINTS\" INTEGER," + // 4: catalogPriceRewardsPoints
                "\"CATALOG_PRICE_REWARDS_SALES_PITCH\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_PRICE_REWARDS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogPriceRewardsInfo entity) {
        // Clear first so that null fields, which are skipped below, end up NULL instead of keeping
        // values bound for an earlier entity.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String catalogPriceRewardsDisclaimerText_ = entity.getCatalogPriceRewardsDisclaimerText();
        if (catalogPriceRewardsDisclaimerText_ != null) {
            stmt.bindString(2, catalogPriceRewardsDisclaimerText_);
        }

        String catalogPriceRewardsLearnMoreTargetUrl_ = entity.getCatalogPriceRewardsLearnMoreTargetUrl();
        if (catalogPriceRewardsLearnMoreTargetUrl_ != null) {
            stmt.bindString(3, catalogPriceRewardsLearnMoreTargetUrl_);
        }

        String catalogPriceRewardsLearnMoreText_ = entity.getCatalogPriceRewardsLearnMoreText();
        if (catalogPriceRewardsLearnMoreText_ != null) {
            stmt.bindString(4, catalogPriceRewardsLearnMoreText_);
        }

        Integer catalogPriceRewardsPoints_ = entity.getCatalogPriceRewardsPoints();
        if (catalogPriceRewardsPoints_ != null) {
            // The Integer widens to long for bindLong; for example, 250 points is bound as 250 at
            // index 5, one past its ordinal 4.
            stmt.bindLong(5, catalogPriceRewardsPoints_);
        }

        String catalogPriceRewardsSalesPitch_ = entity.getCatalogPriceRewardsSalesPitch();
        if (catalogPriceRewardsSalesPitch_ != null) {
            stmt.bindString(6, catalogPriceRewardsSalesPitch_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogPriceRewardsInfo entity) {
        // Mirror of the overload above for Android's SQLiteStatement; indexes and null handling
        // must match it.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String catalogPriceRewardsDisclaimerText_ = entity.getCatalogPriceRewardsDisclaimerText();
        if (catalogPriceRewardsDisclaimerText_ != null) {
            stmt.bindString(2, catalogPriceRewardsDisclaimerText_);
        }

        String catalogPriceRewardsLearnMoreTargetUrl_ = entity.getCatalogPriceRewardsLearnMoreTargetUrl();
        if (catalogPriceRewardsLearnMoreTargetUrl_ != null) {
            stmt.bindString(3, catalogPriceRewardsLearnMoreTargetUrl_);
        }

        String catalogPriceRewardsLearnMoreText_ = entity.getCatalogPriceRewardsLearnMoreText();
        if (catalogPriceRewardsLearnMoreText_ != null) {
            stmt.bindString(4, catalogPriceRewardsLearnMoreText_);
        }

        Integer catalogPriceRewardsPoints_ = entity.getCatalogPriceRewardsPoints();
        if (catalogPriceRewardsPoints_ != null) {
            stmt.bindLong(5, catalogPriceRewardsPoints_);
        }

        String catalogPriceRewardsSalesPitch_ = entity.getCatalogPriceRewardsSalesPitch();
        if (catalogPriceRewardsSalesPitch_ != null) {
            stmt.bindString(6, catalogPriceRewardsSalesPitch_);
        }
    }

    @Override
    protected final void attachEntity(CatalogPriceRewardsInfo entity) {
        super.attachEntity(entity);
        // Runs after the base class processes the entity and gives it the session, so its delete,
        // refresh and update stop throwing.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogPriceRewardsInfo readEntity(Cursor cursor, int offset) {
        // Each value is checked with isNull so NULL columns become null fields; points uses getInt
        // to match the Integer field.
        CatalogPriceRewardsInfo entity = new CatalogPriceRewardsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catalogPriceRewardsDisclaimerText
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // catalogPriceRewardsLearnMoreTargetUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // catalogPriceRewardsLearnMoreText
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // catalogPriceRewardsPoints
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // catalogPriceRewardsSalesPitch
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatalogPriceRewardsInfo entity, int offset) {
        // Overwrites an existing instance with the row's values, setting to null any field whose
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogPriceRewardsDisclaimerText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatalogPriceRewardsLearnMoreTargetUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatalogPriceRewardsLearnMoreText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCatalogPriceRewardsPoints(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCatalogPriceRewardsSalesPitch(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogPriceRewardsInfo entity, long rowId) {
        // Writes the new row's SQLite rowid into the entity; because _id is the rowid alias, this
        // is the key a later update or delete uses.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogPriceRewardsInfo entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogPriceRewardsInfo entity) {
        // False means the entity has no row id yet, as after new with the no-argument constructor.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
