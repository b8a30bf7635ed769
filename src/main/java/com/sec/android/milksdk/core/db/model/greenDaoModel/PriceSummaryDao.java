/*
 * Maps PriceSummary entities to rows of the PRICE_SUMMARY SQLite table through greenDAO's
 * AbstractDao, which calls the hooks here when it inserts, updates, loads and caches entities.
 * Every column is a nullable INTEGER: the _id key plus eight Long reference ids. Each value's
 * position is shared by three places that must agree: the Property ordinal in Properties, the
 * 1-based bind index in both bindValues overloads (ordinal plus one), and the cursor column at
 * offset plus ordinal in readKey and both readEntity methods. Adding or reordering a column
 * therefore means changing createTable, Properties, both bindValues methods and both readEntity
 * methods together.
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
 * DAO for table "PRICE_SUMMARY" (greenDAO, generated form).
 */
public class PriceSummaryDao extends AbstractDao<PriceSummary, Long> {

    /**
     * Name of the backing table; createTable and dropTable spell it out in their own SQL literals
     * rather than using this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "PRICE_SUMMARY";

    /**
     * Properties of entity PriceSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: it is read at offset + 0 and, plus one, bound
         * at index 1; the true flag marks the primary key, kept in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 8 follow the column order of createTable, and each is bound at ordinal +
         * 1, so DiscountId goes to index 2 and SubtotalId (ordinal 8) to index 9.
         */
        public final static Property DiscountId = new Property(1, Long.class, "discountId", false, "DISCOUNT_ID");
        public final static Property FinanceSummaryInfoId = new Property(2, Long.class, "financeSummaryInfoId", false, "FINANCE_SUMMARY_INFO_ID");
        public final static Property PriceSummaryDiscountId = new Property(3, Long.class, "priceSummaryDiscountId", false, "PRICE_SUMMARY_DISCOUNT_ID");
        public final static Property PriceSummaryEWasteId = new Property(4, Long.class, "priceSummaryEWasteId", false, "PRICE_SUMMARY_EWASTE_ID");
        public final static Property PriceSummaryShippingId = new Property(5, Long.class, "priceSummaryShippingId", false, "PRICE_SUMMARY_SHIPPING_ID");
        public final static Property PriceSummarySubTotalId = new Property(6, Long.class, "priceSummarySubTotalId", false, "PRICE_SUMMARY_SUB_TOTAL_ID");
        public final static Property PriceSummaryTaxId = new Property(7, Long.class, "priceSummaryTaxId", false, "PRICE_SUMMARY_TAX_ID");
        public final static Property SubtotalId = new Property(8, Long.class, "subtotalId", false, "SUBTOTAL_ID");
    }

    /**
     * Session handed to each entity in attachEntity; it stays null when the single-argument
     * constructor builds this DAO.
     */
    private DaoSession daoSession;


    public PriceSummaryDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session besides passing it to the superclass, because
     * attachEntity reads it from this field.
     */
    public PriceSummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PRICE_SUMMARY"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, so an insert with
        // no id bound lets SQLite choose the key that updateKeyAfterInsert then copies into the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PRICE_SUMMARY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DISCOUNT_ID\" INTEGER," + // 1: discountId
                "\"FINANCE_SUMMARY_INFO_ID\" INTEGER," + // 2: financeSummaryInfoId
                "\"PRICE_SUMMARY_DISCOUNT_ID\" INTEGER," + // 3: priceSummaryDiscountId
                "\"PRICE_SUMMARY_EWASTE_ID\" INTEGER," + // 4: priceSummaryEWasteId
                "\"PRICE_SUMMARY_SHIPPING_ID\" INTEGER," + // 5: priceSummaryShippingId
                "\"PRICE_SUMMARY_SUB_TOTAL_ID\" INTEGER," + // 6: priceSummarySubTotalId
                "\"PRICE_SUMMARY_TAX_ID\" INTEGER," + // 7: priceSummaryTaxId
                "\"SUBTOTAL_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; true makes
        // the drop tolerate a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRICE_SUMMARY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction;
     * the SQLiteStatement overload below must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PriceSummary entity) {
        // Statements are reused, and a null field is simply not bound; clearing first makes such a
        // field NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A null id leaves index 1 unbound, so it is NULL and, on insert, SQLite assigns a new
        // rowid.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long discountId_ = entity.getDiscountId();
        if (discountId_ != null) {
            stmt.bindLong(2, discountId_);
        }

        Long financeSummaryInfoId_ = entity.getFinanceSummaryInfoId();
        if (financeSummaryInfoId_ != null) {
            stmt.bindLong(3, financeSummaryInfoId_);
        }

        Long priceSummaryDiscountId_ = entity.getPriceSummaryDiscountId();
        if (priceSummaryDiscountId_ != null) {
            stmt.bindLong(4, priceSummaryDiscountId_);
        }

        Long priceSummaryEWasteId_ = entity.getPriceSummaryEWasteId();
        if (priceSummaryEWasteId_ != null) {
            stmt.bindLong(5, priceSummaryEWasteId_);
        }

        Long priceSummaryShippingId_ = entity.getPriceSummaryShippingId();
        if (priceSummaryShippingId_ != null) {
            stmt.bindLong(6, priceSummaryShippingId_);
        }

        Long priceSummarySubTotalId_ = entity.getPriceSummarySubTotalId();
        if (priceSummarySubTotalId_ != null) {
            stmt.bindLong(7, priceSummarySubTotalId_);
        }

        Long priceSummaryTaxId_ = entity.getPriceSummaryTaxId();
        if (priceSummaryTaxId_ != null) {
            stmt.bindLong(8, priceSummaryTaxId_);
        }

        Long subtotalId_ = entity.getSubtotalId();
        if (subtotalId_ != null) {
            stmt.bindLong(9, subtotalId_);
        }
    }

    /**
     * Same binding as the overload above, for Android's SQLiteStatement; any change to one must be
     * made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PriceSummary entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long discountId_ = entity.getDiscountId();
        if (discountId_ != null) {
            stmt.bindLong(2, discountId_);
        }

        Long financeSummaryInfoId_ = entity.getFinanceSummaryInfoId();
        if (financeSummaryInfoId_ != null) {
            stmt.bindLong(3, financeSummaryInfoId_);
        }

        Long priceSummaryDiscountId_ = entity.getPriceSummaryDiscountId();
        if (priceSummaryDiscountId_ != null) {
            stmt.bindLong(4, priceSummaryDiscountId_);
        }

        Long priceSummaryEWasteId_ = entity.getPriceSummaryEWasteId();
        if (priceSummaryEWasteId_ != null) {
            stmt.bindLong(5, priceSummaryEWasteId_);
        }

        Long priceSummaryShippingId_ = entity.getPriceSummaryShippingId();
        if (priceSummaryShippingId_ != null) {
            stmt.bindLong(6, priceSummaryShippingId_);
        }

        Long priceSummarySubTotalId_ = entity.getPriceSummarySubTotalId();
        if (priceSummarySubTotalId_ != null) {
            stmt.bindLong(7, priceSummarySubTotalId_);
        }

        Long priceSummaryTaxId_ = entity.getPriceSummaryTaxId();
        if (priceSummaryTaxId_ != null) {
            stmt.bindLong(8, priceSummaryTaxId_);
        }

        Long subtotalId_ = entity.getSubtotalId();
        if (subtotalId_ != null) {
            stmt.bindLong(9, subtotalId_);
        }
    }

    /**
     * Runs the superclass attach first, then passes daoSession to the entity; the entity gets null
     * if this DAO was built with the single-argument constructor.
     */
    @Override
    protected final void attachEntity(PriceSummary entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the primary key, from column offset + 0, returning null for a NULL cell; for a
     * row whose columns begin at position 3, the key comes from column 3.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from nine consecutive columns starting at offset, each NULL cell
     * becoming a null Long; the constructor arguments must follow the Properties ordinals.
     */
    @Override
    public PriceSummary readEntity(Cursor cursor, int offset) {
        PriceSummary entity = new PriceSummary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // discountId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // financeSummaryInfoId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // priceSummaryDiscountId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // priceSummaryEWasteId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // priceSummaryShippingId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // priceSummarySubTotalId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // priceSummaryTaxId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // subtotalId
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, setting a field to null where its cell is
     * NULL, so no earlier value survives the refresh.
     */
    @Override
    public void readEntity(Cursor cursor, PriceSummary entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiscountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFinanceSummaryInfoId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPriceSummaryDiscountId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPriceSummaryEWasteId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPriceSummaryShippingId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPriceSummarySubTotalId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPriceSummaryTaxId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setSubtotalId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    /**
     * Receives the rowid SQLite gave the inserted row and stores it as the id, so later updates
     * and deletes of the same object address that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PriceSummary entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(PriceSummary entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id, whether loaded, inserted or set by hand.
     */
    @Override
    public boolean hasKey(PriceSummary entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update-type operations on entities of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
