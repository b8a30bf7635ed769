/*
 * Maps MarketingCard to the MARKETING_CARD SQLite table for greenDAO's AbstractDao. It creates and
 * drops the table, binds a card's nineteen fields to statement parameters on writes, and rebuilds
 * cards from cursor rows on reads. One column order ties these pieces together: Property ordinal
 * n, the n-th column in createTable, cursor offset+n and bind index n+1 all name the same field,
 * so a new field must go at the same position in each. attachEntity hands cards the session so
 * that their delete, refresh and update calls work. Types are converted at this boundary: Integer
 * and Boolean go to INTEGER, Double to REAL, and String to TEXT.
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
 * DAO for table "MARKETING_CARD" (greenDAO, generated form).
 */
public class MarketingCardDao extends AbstractDao<MarketingCard, Long> {

    public static final String TABLENAME = "MARKETING_CARD";

    /**
     * Properties of entity MarketingCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the Java name id maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 18 follow the order of the CREATE TABLE columns. The column-name strings
         * must equal those in createTable, because queries built from these properties use them
         * exactly as written.
         */
        public final static Property AspectRatioX = new Property(1, Integer.class, "aspectRatioX", false, "ASPECT_RATIO_X");
        public final static Property AspectRatioY = new Property(2, Integer.class, "aspectRatioY", false, "ASPECT_RATIO_Y");
        public final static Property ButtonColor = new Property(3, String.class, "buttonColor", false, "BUTTON_COLOR");
        public final static Property ButtonImageUrl = new Property(4, String.class, "buttonImageUrl", false, "BUTTON_IMAGE_URL");
        public final static Property ButtonTargetUrl = new Property(5, String.class, "buttonTargetUrl", false, "BUTTON_TARGET_URL");
        public final static Property ButtonText = new Property(6, String.class, "buttonText", false, "BUTTON_TEXT");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property DescriptionColor = new Property(8, String.class, "descriptionColor", false, "DESCRIPTION_COLOR");
        /**
         * Declared as Boolean even though the column is INTEGER; bindValues and readEntity do the
         * conversion.
         */
        public final static Property IsFullscreen = new Property(9, Boolean.class, "isFullscreen", false, "IS_FULLSCREEN");
        public final static Property MediaTargetUrl = new Property(10, String.class, "mediaTargetUrl", false, "MEDIA_TARGET_URL");
        public final static Property MediaType = new Property(11, String.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property MediaUrl = new Property(12, String.class, "mediaUrl", false, "MEDIA_URL");
        public final static Property PriceTag = new Property(13, Double.class, "priceTag", false, "PRICE_TAG");
        public final static Property TagColor = new Property(14, String.class, "tagColor", false, "TAG_COLOR");
        public final static Property TagText = new Property(15, String.class, "tagText", false, "TAG_TEXT");
        public final static Property TagUrl = new Property(16, String.class, "tagUrl", false, "TAG_URL");
        public final static Property TextColor = new Property(17, String.class, "textColor", false, "TEXT_COLOR");
        public final static Property Title = new Property(18, String.class, "title", false, "TITLE");
    }

    /**
     * Stored for attachEntity; it stays null if the single-argument constructor was used.
     */
    private DaoSession daoSession;


    /**
     * Creates the DAO without a session. Cards attached by it then get a null session and throw
     * DaoException from delete, refresh and update.
     */
    public MarketingCardDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes to the base class, and this field keeps a copy that attachEntity passes to
     * each card.
     */
    public MarketingCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "MARKETING_CARD" (...), so
        // repeated creation does nothing; with false, creation fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is nullable and unconstrained. _id INTEGER PRIMARY KEY aliases
        // SQLite's rowid, so an insert without an id gets a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"MARKETING_CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ASPECT_RATIO_X\" INTEGER," + // 1: aspectRatioX
                "\"ASPECT_RATIO_Y\" INTEGER," + // 2: aspectRatioY
                "\"BUTTON_COLOR\" TEXT," + // 3: buttonColor
                "\"BUTTON_IMAGE_URL\" TEXT," + // 4: buttonImageUrl
                "\"BUTTON_TARGET_URL\" TEXT," + // 5: buttonTargetUrl
                "\"BUTTON_TEXT\" TEXT," + // 6: buttonText
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"DESCRIPTION_COLOR\" TEXT," + // 8: descriptionColor
                "\"IS_FULLSCREEN\" INTEGER," + // 9: isFullscreen
                "\"MEDIA_TARGET_URL\" TEXT," + // 10: mediaTargetUrl
                "\"MEDIA_TYPE\" TEXT," + // 11: mediaType
                "\"MEDIA_URL\" TEXT," + // 12: mediaUrl
                "\"PRICE_TAG\" REAL," + // 13: priceTag
                "\"TAG_COLOR\" TEXT," + // 14: tagColor
                "\"TAG_TEXT\" TEXT," + // 15: tagText
                "\"TAG_URL\" TEXT," + // 16: tagUrl
                "\"TEXT_COLOR\" TEXT," + // 17: textColor
                "\"TITLE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when dropping a table that is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARKETING_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MarketingCard entity) {
        // The statement is reused across cards and null fields are skipped below, so clearing is
        // what makes a null field reach the row as NULL instead of the previous card's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // Bind positions are one-based: column ordinal 0 binds at index 1, and ordinal 18
            // (title) binds at index 19.
            stmt.bindLong(1, id_);
        }

        Integer aspectRatioX_ = entity.getAspectRatioX();
        if (aspectRatioX_ != null) {
            // The Integer widens to long for bindLong into the INTEGER column; aspectRatioY at
            // index 3 is handled the same way.
            stmt.bindLong(2, aspectRatioX_);
        }

        Integer aspectRatioY_ = entity.getAspectRatioY();
        if (aspectRatioY_ != null) {
            stmt.bindLong(3, aspectRatioY_);
        }

        String buttonColor_ = entity.getButtonColor();
        if (buttonColor_ != null) {
            // Each String field from here on is bound as text at its ordinal plus one; a null one
            // is skipped and left NULL by the clear above.
            stmt.bindString(4, buttonColor_);
        }

        String buttonImageUrl_ = entity.getButtonImageUrl();
        if (buttonImageUrl_ != null) {
            stmt.bindString(5, buttonImageUrl_);
        }

        String buttonTargetUrl_ = entity.getButtonTargetUrl();
        if (buttonTargetUrl_ != null) {
            stmt.bindString(6, buttonTargetUrl_);
        }

        String buttonText_ = entity.getButtonText();
        if (buttonText_ != null) {
            stmt.bindString(7, buttonText_);
        }

        String description_ = entity.getDescription();
        if (description_ != null) {
            stmt.bindString(8, description_);
        }

        String descriptionColor_ = entity.getDescriptionColor();
        if (descriptionColor_ != null) {
            stmt.bindString(9, descriptionColor_);
        }

        Boolean isFullscreen_ = entity.getIsFullscreen();
        if (isFullscreen_ != null) {
            // The flag is stored as 1 for true and 0 for false; readEntity turns any non-zero
            // value back into true.
            stmt.bindLong(10, isFullscreen_ ? 1L : 0L);
        }

        String mediaTargetUrl_ = entity.getMediaTargetUrl();
        if (mediaTargetUrl_ != null) {
            stmt.bindString(11, mediaTargetUrl_);
        }

        String mediaType_ = entity.getMediaType();
        if (mediaType_ != null) {
            stmt.bindString(12, mediaType_);
        }

        String mediaUrl_ = entity.getMediaUrl();
        if (mediaUrl_ != null) {
            stmt.bindString(13, mediaUrl_);
        }

        Double priceTag_ = entity.getPriceTag();
        if (priceTag_ != null) {
            // priceTag is bound as a double into the REAL column.
            stmt.bindDouble(14, priceTag_);
        }

        String tagColor_ = entity.getTagColor();
        if (tagColor_ != null) {
            stmt.bindString(15, tagColor_);
        }

        String tagText_ = entity.getTagText();
        if (tagText_ != null) {
            stmt.bindString(16, tagText_);
        }

        String tagUrl_ = entity.getTagUrl();
        if (tagUrl_ != null) {
            stmt.bindString(17, tagUrl_);
        }

        String textColor_ = entity.getTextColor();
        if (textColor_ != null) {
            stmt.bindString(18, textColor_);
        }

        String title_ = entity.getTitle();
        if (title_ != null) {
            // title is the last column, ordinal 18, bound at index 19.
            stmt.bindString(19, title_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MarketingCard entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Integer aspectRatioX_ = entity.getAspectRatioX();
        if (aspectRatioX_ != null) {
            stmt.bindLong(2, aspectRatioX_);
        }

        Integer aspectRatioY_ = entity.getAspectRatioY();
        if (aspectRatioY_ != null) {
            stmt.bindLong(3, aspectRatioY_);
        }

        String buttonColor_ = entity.getButtonColor();
        if (buttonColor_ != null) {
            stmt.bindString(4, buttonColor_);
        }

        String buttonImageUrl_ = entity.getButtonImageUrl();
        if (buttonImageUrl_ != null) {
            stmt.bindString(5, buttonImageUrl_);
        }

        String buttonTargetUrl_ = entity.getButtonTargetUrl();
        if (buttonTargetUrl_ != null) {
            stmt.bindString(6, buttonTargetUrl_);
        }

        String buttonText_ = entity.getButtonText();
        if (buttonText_ != null) {
            stmt.bindString(7, buttonText_);
        }

        String description_ = entity.getDescription();
        if (description_ != null) {
            stmt.bindString(8, description_);
        }

        String descriptionColor_ = entity.getDescriptionColor();
        if (descriptionColor_ != null) {
            stmt.bindString(9, descriptionColor_);
        }

        Boolean isFullscreen_ = entity.getIsFullscreen();
        if (isFullscreen_ != null) {
            // Uses the same 1/0 encoding as the other overload.
            stmt.bindLong(10, isFullscreen_ ? 1L : 0L);
        }

        String mediaTargetUrl_ = entity.getMediaTargetUrl();
        if (mediaTargetUrl_ != null) {
            stmt.bindString(11, mediaTargetUrl_);
        }

        String mediaType_ = entity.getMediaType();
        if (mediaType_ != null) {
            stmt.bindString(12, mediaType_);
        }

        String mediaUrl_ = entity.getMediaUrl();
        if (mediaUrl_ != null) {
            stmt.bindString(13, mediaUrl_);
        }

        Double priceTag_ = entity.getPriceTag();
        if (priceTag_ != null) {
            stmt.bindDouble(14, priceTag_);
        }

        String tagColor_ = entity.getTagColor();
        if (tagColor_ != null) {
            stmt.bindString(15, tagColor_);
        }

        String tagText_ = entity.getTagText();
        if (tagText_ != null) {
            stmt.bindString(16, tagText_);
        }

        String tagUrl_ = entity.getTagUrl();
        if (tagUrl_ != null) {
            stmt.bindString(17, tagUrl_);
        }

        String textColor_ = entity.getTextColor();
        if (textColor_ != null) {
            stmt.bindString(18, textColor_);
        }

        String title_ = entity.getTitle();
        if (title_ != null) {
            stmt.bindString(19, title_);
        }
    }

    @Override
    protected final void attachEntity(MarketingCard entity) {
        super.attachEntity(entity);
        // Passes the session to the card, which also derives its own DAO handle from it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset+0; offset is where this card's columns begin, which can be
        // past zero in a cursor that has other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MarketingCard readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so NULL comes back as null rather
        // than a number or false. isFullscreen is read with getShort and compared to 0, so 1 and
        // any other non-zero value such as 2 give true.
        MarketingCard entity = new MarketingCard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // aspectRatioX
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // aspectRatioY
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // buttonColor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // buttonImageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // buttonTargetUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // buttonText
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // descriptionColor
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isFullscreen
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mediaTargetUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mediaType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mediaUrl
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // priceTag
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tagColor
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tagText
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tagUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // textColor
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MarketingCard entity, int offset) {
        // Refills an existing card in place from the same column layout, using the setters rather
        // than the constructor; a field whose column is NULL is set to null, not left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAspectRatioX(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAspectRatioY(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setButtonColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setButtonImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setButtonTargetUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setButtonText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescriptionColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Uses the same non-zero-is-true decoding as the constructor path.
        entity.setIsFullscreen(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setMediaTargetUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMediaType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMediaUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPriceTag(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setTagColor(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTagText(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTagUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTextColor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTitle(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(MarketingCard entity, long rowId) {
        // The SQLite row id becomes the card's id; for example, row id 42 sets id 42 and is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MarketingCard entity) {
        // A null card yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MarketingCard entity) {
        // Needs a non-null card, unlike getKey. A card has a key only once its id is set, either
        // by hand or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that cards in this table may be updated.
        return true;
    }

}
