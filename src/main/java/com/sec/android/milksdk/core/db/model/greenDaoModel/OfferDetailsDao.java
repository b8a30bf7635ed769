/*
 * Maps OfferDetails to the OFFER_DETAILS table for greenDAO's AbstractDao. Properties give each
 * field's ordinal and column; createTable and dropTable manage the schema. bindValues writes
 * fields into statement slots 1 to 9, and readKey and readEntity read cursor columns offset+0 to
 * offset+8. Those four places must keep the same column order, or values land in the wrong fields.
 * attachEntity gives each managed entity the session, and two cached queries return the rows that
 * belong to a given parent id.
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
 * DAO for table "OFFER_DETAILS" (greenDAO, generated form).
 */
public class OfferDetailsDao extends AbstractDao<OfferDetails, Long> {

    public static final String TABLENAME = "OFFER_DETAILS";

    /**
     * Properties of entity OfferDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key. The ordinals of all nine properties
         * must match the cursor offsets and bind slots used below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property IsBundleOffer = new Property(2, Boolean.class, "isBundleOffer", false, "IS_BUNDLE_OFFER");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property OfferId = new Property(4, String.class, "offerId", false, "OFFER_ID");
        public final static Property ShoppingCart2Id = new Property(5, Long.class, "shoppingCart2Id", false, "SHOPPING_CART2_ID");
        public final static Property ShoppingCartSubmissionPayloadId = new Property(6, Long.class, "shoppingCartSubmissionPayloadId", false, "SHOPPING_CART_SUBMISSION_PAYLOAD_ID");
        public final static Property SubmissionPayloadId = new Property(7, Long.class, "submissionPayloadId", false, "SUBMISSION_PAYLOAD_ID");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
    }

    /**
     * Kept so attachEntity can hand it to entities, which need it for lazy relations and active
     * operations.
     */
    private DaoSession daoSession;

    /**
     * Built on first use under the DAO's lock and then shared. Each call takes a per-thread copy
     * before setting its parameter.
     */
    private Query<OfferDetails> shoppingCart2_OfferDetailsQuery;
    private Query<OfferDetails> shoppingCartSubmissionPayload_OfferDetailsQuery;

    public OfferDetailsDao(DaoConfig config) {
        super(config);
    }

    public OfferDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS \"OFFER_DETAILS\"
        // (". Otherwise it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OFFER_DETAILS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"IMAGE\" TEXT," + // 1: image
                "\"IS_BUNDLE_OFFER\" INTEGER," + // 2: isBundleOffer
                "\"NAME\" TEXT," + // 3: name
                "\"OFFER_ID\" TEXT," + // 4: offerId
                "\"SHOPPING_CART2_ID\" INTEGER," + // 5: shoppingCart2Id
                "\"SHOPPING_CART_SUBMISSION_PAYLOAD_ID\" INTEGER," + // 6: shoppingCartSubmissionPayloadId
                "\"SUBMISSION_PAYLOAD_ID\" INTEGER," + // 7: submissionPayloadId
                "\"TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "OFFER_DETAILS", which does nothing
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFER_DETAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfferDetails entity) {
        // Clearing first matters because null fields are skipped below. Their slots must be left
        // unbound, and so NULL, rather than keep a value from the previous entity bound to this
        // reused statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves slot 1 NULL, which lets SQLite assign the INTEGER PRIMARY KEY on
            // insert.
            stmt.bindLong(1, id_);
        }

        String image_ = entity.getImage();
        if (image_ != null) {
            stmt.bindString(2, image_);
        }

        Boolean isBundleOffer_ = entity.getIsBundleOffer();
        if (isBundleOffer_ != null) {
            // Booleans are stored as integers, for example true becomes 1L and false becomes 0L.
            stmt.bindLong(3, isBundleOffer_ ? 1L : 0L);
        }

        String name_ = entity.getName();
        if (name_ != null) {
            stmt.bindString(4, name_);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(5, offerId_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(6, shoppingCart2Id_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(7, shoppingCartSubmissionPayloadId_);
        }

        Long submissionPayloadId_ = entity.getSubmissionPayloadId();
        if (submissionPayloadId_ != null) {
            stmt.bindLong(8, submissionPayloadId_);
        }

        String type_ = entity.getType();
        if (type_ != null) {
            stmt.bindString(9, type_);
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant above, for Android's SQLiteStatement. Any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfferDetails entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        String image_ = entity.getImage();
        if (image_ != null) {
            stmt.bindString(2, image_);
        }

        Boolean isBundleOffer_ = entity.getIsBundleOffer();
        if (isBundleOffer_ != null) {
            stmt.bindLong(3, isBundleOffer_ ? 1L : 0L);
        }

        String name_ = entity.getName();
        if (name_ != null) {
            stmt.bindString(4, name_);
        }

        String offerId_ = entity.getOfferId();
        if (offerId_ != null) {
            stmt.bindString(5, offerId_);
        }

        Long shoppingCart2Id_ = entity.getShoppingCart2Id();
        if (shoppingCart2Id_ != null) {
            stmt.bindLong(6, shoppingCart2Id_);
        }

        Long shoppingCartSubmissionPayloadId_ = entity.getShoppingCartSubmissionPayloadId();
        if (shoppingCartSubmissionPayloadId_ != null) {
            stmt.bindLong(7, shoppingCartSubmissionPayloadId_);
        }

        Long submissionPayloadId_ = entity.getSubmissionPayloadId();
        if (submissionPayloadId_ != null) {
            stmt.bindLong(8, submissionPayloadId_);
        }

        String type_ = entity.getType();
        if (type_ != null) {
            stmt.bindString(9, type_);
        }
    }

    @Override
    protected final void attachEntity(OfferDetails entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity, so the entity can then lazy-load children
        // and call delete, refresh or update.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. For example, with offset 0 it reads
        // column 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OfferDetails readEntity(Cursor cursor, int offset) {
        // Builds a new instance from the columns starting at offset, so the entity's block can sit
        // mid-row. Each NULL column becomes null. IS_BUNDLE_OFFER is read as a short, so 1 gives
        // true and 0 gives false.
        OfferDetails entity = new OfferDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isBundleOffer
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // offerId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // shoppingCart2Id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // shoppingCartSubmissionPayloadId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // submissionPayloadId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OfferDetails entity, int offset) {
        // Overwrites every field of an existing instance in place, including setting fields to
        // null when columns are NULL. Cached child lists are left as they are.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsBundleOffer(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOfferId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShoppingCart2Id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setShoppingCartSubmissionPayloadId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSubmissionPayloadId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(OfferDetails entity, long rowId) {
        // For example, an insert that returns row id 42 sets the entity's id to 42, which is also
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfferDetails entity) {
        // A null entity yields a null key here instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfferDetails entity) {
        // Unlike getKey, this dereferences entity without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update and refresh for this entity type.
        return true;
    }

    /** Internal query to resolve the "offerDetails" to-many relationship of ShoppingCart2. */
    public List<OfferDetails> _queryShoppingCart2_OfferDetails(Long shoppingCart2Id) {
        // Locks the DAO so the shared query is built only once, even when several threads make
        // their first call together.
        synchronized (this) {
            if (shoppingCart2_OfferDetailsQuery == null) {
                QueryBuilder<OfferDetails> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0. The real parent id is set on each call
                // below.
                queryBuilder.where(Properties.ShoppingCart2Id.eq(null));
                shoppingCart2_OfferDetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setParameter cannot change
        // a query that another thread is running.
        Query<OfferDetails> query = shoppingCart2_OfferDetailsQuery.forCurrentThread();
        query.setParameter(0, shoppingCart2Id);
        // Returns every row whose SHOPPING_CART2_ID equals the argument, or an empty list when
        // none match.
        return query.list();
    }

    /** Internal query to resolve the "offerDetails" to-many relationship of ShoppingCartSubmissionPayload. */
    public List<OfferDetails> _queryShoppingCartSubmissionPayload_OfferDetails(Long shoppingCartSubmissionPayloadId) {
        // Same lazy, locked build as the query above, filtering on
        // SHOPPING_CART_SUBMISSION_PAYLOAD_ID instead.
        synchronized (this) {
            if (shoppingCartSubmissionPayload_OfferDetailsQuery == null) {
                QueryBuilder<OfferDetails> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ShoppingCartSubmissionPayloadId.eq(null));
                shoppingCartSubmissionPayload_OfferDetailsQuery = queryBuilder.build();
            }
        }
        // Per-thread copy, then parameter 0 is set to the parent id and all matching rows are
        // returned.
        Query<OfferDetails> query = shoppingCartSubmissionPayload_OfferDetailsQuery.forCurrentThread();
        query.setParameter(0, shoppingCartSubmissionPayloadId);
        return query.list();
    }

}
