/*
 * Holds one downloaded image's url, path, reference id, type and size, and can be created only
 * through its Builder, which copies each field into final fields. Fields never set stay null, or 0
 * for size. getContentValues turns the record back into a row through DownloadImageDao.
 */
package com.renvivel.perfectlib.hc.database.ymk.downloadimage;

import android.content.ContentValues;

public class DownloadImageInfo {

  private final String url;
  private final String path;
  private final String referenceId;
  private final DownloadImageDao.Type type;
  private final long size;

  private DownloadImageInfo(final Builder builder) {
    url = builder.url;
    path = builder.path;
    referenceId = builder.referenceId;
    type = builder.type;
    size = builder.size;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getUrl() {
    return url;
  }

  public String getPath() {
    return path;
  }

  public final String getReferenceId() {
    return referenceId;
  }

  public final DownloadImageDao.Type getType() {
    return type;
  }

  public long getSize() {
    return size;
  }

  /**
   * Throws NullPointerException when the record was built without a type, since the conversion
   * reads the type's value.
   */
  public ContentValues getContentValues() {
    return DownloadImageDao.createContentValues(this);
  }

  public static final class Builder {
    private String url;
    private String path;
    private String referenceId;
    private DownloadImageDao.Type type;
    private long size;

    public Builder setUrl(final String url) {
      this.url = url;
      return this;
    }

    public Builder setPath(final String path) {
      this.path = path;
      return this;
    }

    public final Builder setReferenceId(final String referenceId) {
      this.referenceId = referenceId;
      return this;
    }

    public final Builder setType(final DownloadImageDao.Type type) {
      this.type = type;
      return this;
    }

    public Builder setSize(final long size) {
      this.size = size;
      return this;
    }

    /**
     * Each call makes a new instance from the Builder's current fields, so one Builder can produce
     * several records.
     */
    public DownloadImageInfo build() {
      return new DownloadImageInfo(this);
    }
  }

}
