/*
 * Defines the GenericTagGroup table and column names and an immutable group value, which holds a
 * type, id, name and free-tag flag and is created only through its Builder.
 */
package com.renvivel.perfectlib.ph.database.ymk.generictag;

import java.util.Objects;

public class GenericTagGroup {
    //@@off

    public static final String TABLE_NAME           = "GenericTagGroup";

    public static final String COLUMN_TYPE          = "Type";
    public static final String COLUMN_ID            = "Id";
    public static final String COLUMN_NAME          = "Name";
    public static final String COLUMN_IS_FREE_TAG   = "IsFreeTag";
    //@@on



    private final String type;
    private final long id;
    private final String name;
    private final boolean isFreeTag;

    /**
     * Fails with NullPointerException when type or name was never set; an unset id is 0 and an
     * unset free-tag flag is false.
     */
    private GenericTagGroup(Builder builder) {
        //@@off
        this.type          = Objects.requireNonNull(builder.type);
        this.id            = builder.id;
        this.name          = Objects.requireNonNull(builder.name);
        this.isFreeTag     = builder.isFreeTag;
        //@@on
    }

    public final String getType() { return type; }

    public final long getId() { return id; }

    public final String getName() { return name; }

    public final boolean isFreeTag() { return isFreeTag; }



    /**
     * Setters chain by returning this builder; setType and setName reject null immediately, and
     * each build creates a new group from the values set so far.
     */
    public static final class Builder {
        //@@off
        private String  type;
        private long    id;
        private String  name;
        private boolean isFreeTag;
        //@@on

        public Builder() { }

        public final Builder setType(String type) { this.type = Objects.requireNonNull(type); return this; }

        public final Builder setId(long id) { this.id = id; return this; }

        public final Builder setName(String name) { this.name = Objects.requireNonNull(name); return this; }

        public final Builder setFreeTag(boolean freeTag) { this.isFreeTag = freeTag; return this; }



        public final GenericTagGroup build() { return new GenericTagGroup(this); }
    }
}
