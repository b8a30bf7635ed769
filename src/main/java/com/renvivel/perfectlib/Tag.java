/*
 * Describes a search tag as an immutable value built through Builder, with an id, a display name
 * and a thumbnail. Every builder setter and the constructor reject null. The constructor resolves
 * the thumbnail once by passing the image source and the relative thumbnail to
 * DownloadImageHelper.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import com.google.common.base.Preconditions;

/**
 * Information about a tag representing a search category.
 */
@Keep
@KeepPublicClassMembers
public final class Tag {

    /**
     * Thumbnail image path.
     */
    private final String thumbnail;
    /**
     * Display name.
     */
    private final String name;
    /**
     * Tag id.
     */
    private final String tagId;

    /**
     * Each field is checked again here because a setter may never have been called; leaving any of
     * the four unset makes build() throw NullPointerException.
     */
    private Tag(Builder builder) {
        tagId = Preconditions.checkNotNull(builder.tagId);
        name = Preconditions.checkNotNull(builder.name);
        Configuration.ImageSource imageSource = Preconditions.checkNotNull(builder.imageSource);
        String relativePath = Preconditions.checkNotNull(builder.thumbnail);
        // The stored thumbnail is the resolved path, not the relative value handed to
        // setThumbnail.
        thumbnail = DownloadImageHelper.getImagePath(imageSource, relativePath);
    }

    /**
     * Thumbnail image path.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Display name.
     */
    public String getName() {
        return name;
    }

    /**
     * Tag id.
     */
    public String getTagId() {
        return tagId;
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        /**
         * All four fields are null until their setters run.
         */
        private Configuration.ImageSource imageSource;
        private String tagId;
        private String thumbnail;
        private String name;

        Builder setImageSource(Configuration.ImageSource imageSource) {
            this.imageSource = Preconditions.checkNotNull(imageSource);
            return this;
        }

        Builder setTagId(String tagId) {
            this.tagId = Preconditions.checkNotNull(tagId);
            return this;
        }

        Builder setName(String name) {
            this.name = Preconditions.checkNotNull(name);
            return this;
        }

        Builder setThumbnail(String thumbnail) {
            this.thumbnail = Preconditions.checkNotNull(thumbnail);
            return this;
        }

        Tag build() {
            return new Tag(this);
        }
    }
}
