/*
 * Maps Gallery objects to the three-column GALLERY table for greenDAO's AbstractDao: an _id key
 * and two INTEGER foreign keys. The base class calls the bind methods to write rows, the
 * readEntity methods to turn cursor rows into objects, and updateKeyAfterInsert to store the new
 * row id. The Properties ordinals, the CREATE TABLE order, the bind indexes (ordinal plus one) and
 * the cursor offsets (offset plus ordinal) must stay aligned.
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
 * DAO for table "GALLERY" (greenDAO, generated form).
 */
public class GalleryDao extends AbstractDao<Gallery, Long> {

    public static final String TABLENAME = "GALLERY";

    /**
     * Properties of entity Gallery.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key; ordinal 0 maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GalleryImageId = new Property(1, Long.class, "galleryImageId", false, "GALLERY_IMAGE_ID");
        public final static Property ImagesId = new Property(2, Long.class, "imagesId", false, "IMAGES_ID");
    }

    /**
     * Null when the DAO is built with the one-argument constructor, and then passed as null to
     * each attached Gallery.
     */
    private DaoSession daoSession;


    public GalleryDao(DaoConfig config) {
        super(config);
    }

    public GalleryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so inserts with a null id get one
        // assigned; the two foreign key columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GALLERY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"GALLERY_IMAGE_ID\" INTEGER," + // 1: galleryImageId
                "\"IMAGES_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GALLERY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Gallery entity) {
        // SQLite reads unbound slots as NULL, so clearing first keeps a null field from inheriting
        // the previous entity's value on a reused statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long galleryImageId_ = entity.getGalleryImageId();
        if (galleryImageId_ != null) {
            stmt.bindLong(2, galleryImageId_);
        }

        Long imagesId_ = entity.getImagesId();
        if (imagesId_ != null) {
            stmt.bindLong(3, imagesId_);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Gallery entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long galleryImageId_ = entity.getGalleryImageId();
        if (galleryImageId_ != null) {
            stmt.bindLong(2, galleryImageId_);
        }

        Long imagesId_ = entity.getImagesId();
        if (imagesId_ != null) {
            stmt.bindLong(3, imagesId_);
        }
    }

    @Override
    protected final void attachEntity(Gallery entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so getImage, getImages and the active methods can
        // run.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Gallery readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field; arguments follow the constructor order id,
        // galleryImageId, imagesId.
        Gallery entity = new Gallery( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // galleryImageId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // imagesId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Gallery entity, int offset) {
        // Writing the foreign keys through setters changes what getImage and getImages compare
        // against, so changed keys cause a reload on next access.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGalleryImageId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImagesId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Gallery entity, long rowId) {
        // Stores the SQLite row id in the entity; for example, row 12 sets the id to 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Gallery entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Gallery entity) {
        // Whether id is set decides if the entity already has a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
