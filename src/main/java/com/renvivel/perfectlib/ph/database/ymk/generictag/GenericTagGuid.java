/*
 * Defines the GenericTagGuid table and column names and an immutable record linking a guid to a
 * tag id under a type, subtype and 3D flag. Instances come only from newBuilder, since the
 * Builder's constructor is private, and build hands the builder to the private constructor.
 */
package com.renvivel.perfectlib.ph.database.ymk.generictag;

import java.util.Objects;

public final class GenericTagGuid {
    //@@off

    public static final String TABLE_NAME           = "GenericTagGuid";

    public static final String COLUMN_TYPE          = "Type";
    public static final String COLUMN_SUB_TYPE      = "SubType";
    public static final String COLUMN_TAG_ID        = "TagId";
    public static final String COLUMN_IS_3D         = "Is3d";
    public static final String COLUMN_GUID          = "Guid";
    //@@on


    private final String type;
    private final String subType;
    private final long tagId;
    private final boolean is3d;
    private final String guid;
    /**
     * Rejects with NullPointerException a builder whose type, subType or guid was never set; tagId
     * defaults to 0 and is3d to false.
     */
    private GenericTagGuid(Builder builder) {
        //@@off
        this.type       = Objects.requireNonNull(builder.type);
        this.subType    = Objects.requireNonNull(builder.subType);
        this.tagId      = builder.tagId;
        this.is3d       = builder.is3d;
        this.guid       = Objects.requireNonNull(builder.guid);
        //@@on
    }

    /**
     * The only way to obtain a Builder outside this class.
     */
    public final static Builder newBuilder(){
        return new Builder();
    }

    public final String getType() { return type; }
    public final String getSubType() { return subType; }
    public final long getTagId() { return tagId; }
    public final boolean is3d() {return is3d;}
    public final String getGuid(){return guid;}

    /**
     * Each setter returns this builder for chaining; the three string setters reject null as soon
     * as they are called.
     */
    public static final class Builder {
        //@@off
        private String type;
        private String subType;
        private long tagId;
        private boolean is3d;
        private String guid;
        //@@on

        private Builder() { }

        public final Builder setType(String type) { this.type = Objects.requireNonNull(type); return this; }
        public final Builder setSubType(String subType) { this.subType = Objects.requireNonNull(subType); return this; }

        public final Builder setTagId(long tagId) { this.tagId = tagId; return this; }
        public final Builder setIs3d(boolean value){this.is3d = value; return this;}
        public final Builder setGuid(String value){this.guid = Objects.requireNonNull(value);return this;}


        public final GenericTagGuid build() { return new GenericTagGuid(this); }
    }
}
