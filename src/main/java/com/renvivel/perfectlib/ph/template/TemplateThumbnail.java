/*
 * Immutable thumbnail record for a template guid, holding a list of thumbnails and a single
 * thumbnail string, with a Builder that starts from an existing record and can replace the list.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class TemplateThumbnail {

  @Nonnull
  private final String guid;

  @Nonnull
  private final List thumbnails;

  @Nonnull
  private final String thumbnail;

  public TemplateThumbnail(@Nonnull String guid,
                           @Nonnull Collection thumbnails,
                           @Nonnull String thumbnail) {
    this.guid = guid;
    // Copied into an ImmutableList: later changes to the caller's collection do not show, and a
    // null element throws NullPointerException.
    this.thumbnails = ImmutableList.copyOf(thumbnails);
    this.thumbnail = thumbnail;
  }

  @Nonnull
  public final String getGuid() {
    return this.guid;
  }

  @Nonnull
  public final List getThumbnails() {
    return this.thumbnails;
  }

  @Nonnull
  public final String getThumbnail() {
    return this.thumbnail;
  }

  @Nonnull
  public final ContentValues toContentValues() {
    // Only GUID and the thumbnail list are written, the list as a JSON string under the Thumbnail
    // key; the single thumbnail field is not.
    final ContentValues values = new ContentValues();
    values.put("GUID", this.guid);
    values.put("Thumbnail", TemplatePaths.toJsonString(this.thumbnails));
    return values;
  }

  public static final class Builder {

    @Nullable
    private String guid;

    @Nullable
    private List thumbnails;

    @Nullable
    private String thumbnail;

    public Builder(final TemplateThumbnail template) {
      guid = template.guid;
      thumbnails = template.thumbnails;
      thumbnail = template.thumbnail;
    }

    @Nonnull
    public final Builder setThumbnails(@Nonnull List thumbnails) {
      this.thumbnails = thumbnails;
      return this;
    }

    @Nonnull
    public final TemplateThumbnail build() {
      // Goes through the constructor, so the list given to setThumbnails is copied again and the
      // new record does not share it.
      return new TemplateThumbnail(guid, thumbnails, thumbnail);
    }

  }

}
