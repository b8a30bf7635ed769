/*
 * Maps Images objects to the IMAGES table for greenDAO's AbstractDao, keyed by the Long id in _id
 * and holding four nullable INTEGER ids of IMAGE rows. bindValues writes the five fields by
 * position into insert and update statements, and readKey and readEntity read them back from a
 * cursor at a given offset. updateKeyAfterInsert copies the new row id into the entity.
 * attachEntity passes the session on, so the entity can resolve its Image relations and run its
 * own delete, refresh and update. Property ordinals, CREATE TABLE column order, bind indexes and
 * cursor offsets have to stay in step.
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
 * DAO for table "IMAGES" (greenDAO, generated form).
 */
public class ImagesDao extends AbstractDao<Images, Long> {

    public static final String TABLENAME = "IMAGES";

    /**
     * Properties of entity Images.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n maps to cursor column offset+n and bind index n+1; ImagesSupportImageId,
         * ordinal 4, is read at offset+4 and bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImagesLargeImageId = new Property(1, Long.class, "imagesLargeImageId", false, "IMAGES_LARGE_IMAGE_ID");
        public final static Property ImagesMediumImageId = new Property(2, Long.class, "imagesMediumImageId", false, "IMAGES_MEDIUM_IMAGE_ID");
        public final static Property ImagesSmallImageId = new Property(3, Long.class, "imagesSmallImageId", false, "IMAGES_SMALL_IMAGE_ID");
        public final static Property ImagesSupportImageId = new Property(4, Long.class, "imagesSupportImageId", false, "IMAGES_SUPPORT_IMAGE_ID");
    }

    /**
     * Only the two-argument constructor sets this; entities attached by a DAO built with one
     * argument get a null session, so their relation getters throw DaoException.
     */
    private DaoSession daoSession;


    public ImagesDao(DaoConfig config) {
        super(config);
    }

    public ImagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The image id columns carry no FOREIGN KEY clause, so the table itself does not check
        // that they name existing IMAGE rows.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"IMAGES_LARGE_IMAGE_ID\" INTEGER," + // 1: imagesLargeImageId
                "\"IMAGES_MEDIUM_IMAGE_ID\" INTEGER," + // 2: imagesMediumImageId
                "\"IMAGES_SMALL_IMAGE_ID\" INTEGER," + // 3: imagesSmallImageId
                "\"IMAGES_SUPPORT_IMAGE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Images entity) {
        // Clearing first makes each null id go in as NULL instead of a value bound earlier on the
        // same statement.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long imagesLargeImageId_ = entity.getImagesLargeImageId();
        if (imagesLargeImageId_ != null) {
            stmt.bindLong(2, imagesLargeImageId_);
        }

        Long imagesMediumImageId_ = entity.getImagesMediumImageId();
        if (imagesMediumImageId_ != null) {
            stmt.bindLong(3, imagesMediumImageId_);
        }

        Long imagesSmallImageId_ = entity.getImagesSmallImageId();
        if (imagesSmallImageId_ != null) {
            stmt.bindLong(4, imagesSmallImageId_);
        }

        Long imagesSupportImageId_ = entity.getImagesSupportImageId();
        if (imagesSupportImageId_ != null) {
            stmt.bindLong(5, imagesSupportImageId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Images entity) {
        // Mirrors the DatabaseStatement overload; a column added or moved must change in both.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long imagesLargeImageId_ = entity.getImagesLargeImageId();
        if (imagesLargeImageId_ != null) {
            stmt.bindLong(2, imagesLargeImageId_);
        }

        Long imagesMediumImageId_ = entity.getImagesMediumImageId();
        if (imagesMediumImageId_ != null) {
            stmt.bindLong(3, imagesMediumImageId_);
        }

        Long imagesSmallImageId_ = entity.getImagesSmallImageId();
        if (imagesSmallImageId_ != null) {
            stmt.bindLong(4, imagesSmallImageId_);
        }

        Long imagesSupportImageId_ = entity.getImagesSupportImageId();
        if (imagesSupportImageId_ != null) {
            stmt.bindLong(5, imagesSupportImageId_);
        }
    }

    @Override
    protected final void attachEntity(Images entity) {
        super.attachEntity(entity);
        // Gives the entity the session that its getLarge, getMedium, getSmall and getSupport use
        // to load Image rows.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Images readEntity(Cursor cursor, int offset) {
        // The ids go to the constructor in column order; all five are Long, so a swapped pair
        // would still compile and only show up as wrong links.
        Images entity = new Images( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // imagesLargeImageId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // imagesMediumImageId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // imagesSmallImageId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // imagesSupportImageId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Images entity, int offset) {
        // Overwrites every field of an existing entity, setting ids to null where the column is
        // NULL; cached Image objects are not touched here and are re-checked by key on the next
        // getter call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagesLargeImageId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImagesMediumImageId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setImagesSmallImageId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setImagesSupportImageId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Images entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY it is SQLite's rowid, so the inserted row id becomes
        // the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Images entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Images entity) {
        // Dereferences entity directly, so null throws NullPointerException where getKey returns
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
