/*
 * Maps PromotionCard objects to the nine-column PROMOTION_CARD table for greenDAO's AbstractDao,
 * which calls these hooks during insert, load, refresh and update. bindValues writes fields into a
 * statement by 1-based index, and readEntity reads them back by offset plus ordinal.
 * updateKeyAfterInsert stores the new row id, and attachEntity passes the session so each card can
 * delete, refresh and update itself. The Properties ordinals, the column list in createTable, the
 * bind indexes and the cursor offsets all follow one order, id through title. Adding, removing or
 * moving a column means editing all of them and both bindValues overloads together.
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
 * DAO for table "PROMOTION_CARD" (greenDAO, generated form).
 */
public class PromotionCardDao extends AbstractDao<PromotionCard, Long> {

    /**
     * Same name as the one quoted in createTable and dropTable; renaming means changing all three.
     */
    public static final String TABLENAME = "PROMOTION_CARD";

    /**
     * Properties of entity PromotionCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the key; its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BundleMsrp = new Property(1, String.class, "bundleMsrp", false, "BUNDLE_MSRP");
        public final static Property BundleSale = new Property(2, String.class, "bundleSale", false, "BUNDLE_SALE");
        public final static Property FaqLink = new Property(3, String.class, "faqLink", false, "FAQ_LINK");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property PromoDescription = new Property(5, String.class, "promoDescription", false, "PROMO_DESCRIPTION");
        /**
         * promoId is an ordinary INTEGER column, not a key; queries on it go through this
         * Property.
         */
        public final static Property PromoId = new Property(6, Long.class, "promoId", false, "PROMO_ID");
        public final static Property PromoType = new Property(7, String.class, "promoType", false, "PROMO_TYPE");
        public final static Property Title = new Property(8, String.class, "title", false, "TITLE");
    }

    /**
     * Passed to every attached card; it stays null with the one-argument constructor, which leaves
     * cards without active methods.
     */
    private DaoSession daoSession;


    public PromotionCardDao(DaoConfig config) {
        super(config);
    }

    public PromotionCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is instead of causing an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id has a constraint; all other columns accept NULL, which matches the null checks
        // in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"BUNDLE_MSRP\" TEXT," + // 1: bundleMsrp
                "\"BUNDLE_SALE\" TEXT," + // 2: bundleSale
                "\"FAQ_LINK\" TEXT," + // 3: faqLink
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"PROMO_DESCRIPTION\" TEXT," + // 5: promoDescription
                "\"PROMO_ID\" INTEGER," + // 6: promoId
                "\"PROMO_TYPE\" TEXT," + // 7: promoType
                "\"TITLE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionCard entity) {
        // The statement is reused across entities, so it is cleared first; a field left null is
        // then stored as SQL NULL instead of the previous card's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind index is ordinal plus one; a null id is left unbound so SQLite assigns the row
            // id.
            stmt.bindLong(1, id_);
        }

        String bundleMsrp_ = entity.getBundleMsrp();
        if (bundleMsrp_ != null) {
            // Each string binds only when non-null, since a null would otherwise need an explicit
            // bindNull.
            stmt.bindString(2, bundleMsrp_);
        }

        String bundleSale_ = entity.getBundleSale();
        if (bundleSale_ != null) {
            stmt.bindString(3, bundleSale_);
        }

        String faqLink_ = entity.getFaqLink();
        if (faqLink_ != null) {
            stmt.bindString(4, faqLink_);
        }

        String imageUrl_ = entity.getImageUrl();
        if (imageUrl_ != null) {
            stmt.bindString(5, imageUrl_);
        }

        String promoDescription_ = entity.getPromoDescription();
        if (promoDescription_ != null) {
            stmt.bindString(6, promoDescription_);
        }

        Long promoId_ = entity.getPromoId();
        if (promoId_ != null) {
            // promoId, ordinal 6, binds at index 7; a null promoId is stored as SQL NULL.
            stmt.bindLong(7, promoId_);
        }

        String promoType_ = entity.getPromoType();
        if (promoType_ != null) {
            stmt.bindString(8, promoType_);
        }

        String title_ = entity.getTitle();
        if (title_ != null) {
            // Title is the last column, ordinal 8, so it binds at index 9, the highest index used.
            stmt.bindString(9, title_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionCard entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android statement; the two
        // must stay identical or the two statement paths would write different rows.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String bundleMsrp_ = entity.getBundleMsrp();
        if (bundleMsrp_ != null) {
            stmt.bindString(2, bundleMsrp_);
        }

        String bundleSale_ = entity.getBundleSale();
        if (bundleSale_ != null) {
            stmt.bindString(3, bundleSale_);
        }

        String faqLink_ = entity.getFaqLink();
        if (faqLink_ != null) {
            stmt.bindString(4, faqLink_);
        }

        String imageUrl_ = entity.getImageUrl();
        if (imageUrl_ != null) {
            stmt.bindString(5, imageUrl_);
        }

        String promoDescription_ = entity.getPromoDescription();
        if (promoDescription_ != null) {
            stmt.bindString(6, promoDescription_);
        }

        Long promoId_ = entity.getPromoId();
        // Index 7 here must match index 7 in the other overload and the seventh column in
        // createTable.
        if (promoId_ != null) {
            stmt.bindLong(7, promoId_);
        }

        String promoType_ = entity.getPromoType();
        if (promoType_ != null) {
            stmt.bindString(8, promoType_);
        }

        String title_ = entity.getTitle();
        if (title_ != null) {
            stmt.bindString(9, title_);
        }
    }

    @Override
    protected final void attachEntity(PromotionCard entity) {
        // The base class records the card first, then the session is set so the card's active
        // methods work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this card's columns begin in the row; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PromotionCard readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal; for example, with offset 3, title is read
        // from cursor column 11. isNull checks keep SQL NULL as null instead of 0 for the Long
        // columns.
        PromotionCard entity = new PromotionCard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bundleMsrp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bundleSale
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // faqLink
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // promoDescription
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // promoId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // promoType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PromotionCard entity, int offset) {
        // Refills an existing instance with the same offsets as the constructing overload, so
        // refresh keeps the caller's object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBundleMsrp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBundleSale(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFaqLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPromoDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // promoId uses getLong like id; reading it with getString would change its Java type and
        // break the Long field.
        entity.setPromoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPromoType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(PromotionCard entity, long rowId) {
        // Stores the row id SQLite assigned, e.g. 1 for the first insert into an empty table, so
        // later update or delete calls target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PromotionCard entity) {
        // A null card gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromotionCard entity) {
        // True once an id is present, either set by the caller or written after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for cards.
        return true;
    }

}
