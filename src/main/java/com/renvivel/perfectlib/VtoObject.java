package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import java.util.List;

/** A VTO data object with a guid, a name and a thumbnail url. */
@Keep
@KeepPublicClassMembers
public class VtoObject {
  private String name;
  private String thumbnailUrl;
  /**
   * The guid is fixed after construction, and this class gives name and thumbnailUrl no setters.
   */
  final String guid;

  VtoObject(final String guid, final String name, final String thumbnailUrl) {
    // Calling getClass() on a null argument throws NullPointerException, so a null guid, name or
    // thumbnail URL fails here at construction.
    this.guid = guid.getClass().cast(guid);
    this.name = name.getClass().cast(name);
    this.thumbnailUrl = thumbnailUrl.getClass().cast(thumbnailUrl);
  }

  /**
   * Get name.
   *
   * @return name of data.
   */
  public final String getName() {
    return name;
  }

  /**
   * Get thumbnail url.
   *
   * @return thumbnailUrl of data.
   */
  public final String getThumbnailUrl() {
    return thumbnailUrl;
  }

  /**
   * Get guid.
   *
   * @return guid of data.
   */
  public final String getGuid() {
    return guid;
  }

  /**
   * The callback of getting result.
   *
   * @param <T> type of VtoObject
   */
  @Keep
  @KeepPublicClassMembers
  public interface Callback<T extends VtoObject> {
    void onSuccess(List<T> result);

    void onFailure(Throwable exception);
  }
}
