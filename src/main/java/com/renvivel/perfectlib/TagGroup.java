/*
 * Holds a tag group's id, name and free flag as an immutable value built through Builder. The id
 * and name are required, and freeTag defaults to false.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.google.common.base.Preconditions;

/**
 * Information that stores tags with the same tag group.
 */
@Keep
@KeepPublicClassMembers
public final class TagGroup {

    private final String tagGroupId;
    private final String name;
    private final boolean freeTag;

    /**
     * Calling build() without setTagGroupId or setName throws NullPointerException here, since
     * those fields stay null until set.
     */
    private TagGroup(Builder builder) {
        tagGroupId = Preconditions.checkNotNull(builder.tagGroupId);
        name = Preconditions.checkNotNull(builder.name);
        freeTag = builder.freeTag;
    }

    /**
     * Whether the tags of this tag group are free.
     */
    public boolean isFreeTag() {
        return freeTag;
    }

    /**
     * The id of this tag group.
     */
    public String getTagGroupId() {
        return tagGroupId;
    }

    public String getName() {
        return name;
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private String tagGroupId;
        private String name;
        /**
         * A primitive, so it needs no null check and stays false unless setFreeTag is called.
         */
        private boolean freeTag;

        Builder setTagGroupId(String tagGroupId) {
            this.tagGroupId = Preconditions.checkNotNull(tagGroupId);
            return this;
        }

        Builder setFreeTag(boolean freeTag) {
            this.freeTag = freeTag;
            return this;
        }

        Builder setName(String name) {
            this.name = Preconditions.checkNotNull(name);
            return this;
        }

        public TagGroup build() {
            return new TagGroup(this);
        }
    }
}
