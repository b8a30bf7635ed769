/*
 * Defines the GenericTag table and column names together with an immutable tag value that the
 * Builder assembles; build passes the builder to the private constructor, which copies its fields
 * and rejects a missing type, name or image URL.
 */
package com.renvivel.perfectlib.ph.database.ymk.generictag;

import java.util.Objects;

public final class GenericTag {
    //@@off

    public static final String TABLE_NAME           = "GenericTag";

    public static final String COLUMN_TYPE          = "Type";
    public static final String COLUMN_ID            = "Id";
    public static final String COLUMN_NAME          = "Name";
    public static final String COLUMN_IMG_URL       = "ImgURL";
    public static final String COLUMN_TAG_GROUP_ID  = "TagGroupId";
    //@@on


    private final String type;
    private final long id;
    private final String name;
    private final String imgUrl;
    private final long tagGroupId;

    /**
     * Throws NullPointerException if setType, setName or setImgUrl was never called; id and
     * tagGroupId fall back to 0 when their setters were skipped.
     */
    private GenericTag(Builder builder) {
        //@@off
        this.type          = Objects.requireNonNull(builder.type);
        this.id            = builder.id;
        this.name          = Objects.requireNonNull(builder.name);
        this.imgUrl        = Objects.requireNonNull(builder.imgUrl);
        this.tagGroupId    = builder.tagGroupId;
        //@@on
    }

    public final String getType() { return type; }

    public final long getId() { return id; }

    public final String getName() { return name; }

    public final String getImgUrl() { return imgUrl; }

    public final long getTagGroupId() { return tagGroupId; }



    /**
     * Mutable and reusable: each setter returns the same builder for chaining, the string setters
     * reject null at once, and each build call yields a new GenericTag from the current values.
     */
    public static final class Builder {
        //@@off
        private String  type;
        private long    id;
        private String  name;
        private String  imgUrl;
        private long    tagGroupId;
        //@@on

        public Builder() { }

        public final Builder setType(String type) { this.type = Objects.requireNonNull(type); return this; }

        public final Builder setId(long id) { this.id = id; return this; }

        public final Builder setName(String name) { this.name = Objects.requireNonNull(name); return this; }

        public final Builder setImgUrl(String imgUrl) { this.imgUrl = Objects.requireNonNull(imgUrl); return this; }

        public final Builder setTagGroupId(long tagGroupId) { this.tagGroupId = tagGroupId; return this; }



        public final GenericTag build() { return new GenericTag(this); }
    }
}
