/*
 * Signed parameters for reading user records from one table. Every constructor passes the table
 * and user guid on. The two-argument form sends no data, one form adds a row limit, and the
 * three-argument form carries a record list instead.
 */
package com.samsung.ecom.net.userdata.api.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.userdata.api.base.UserDataSignedParams;
import com.samsung.ecom.net.userdata.api.model.UserDataContainer;
import com.samsung.ecom.net.userdata.api.model.UserDataTable;
import com.samsung.ecom.net.util.retro.gson.Optional;

import java.util.List;

public class UserDataGetParams extends UserDataSignedParams {
  /**
   * Stays null unless the limit constructor sets it.
   */
  @SerializedName("limit")
  @Expose
  @Optional
  protected Integer mLimit;

  public UserDataGetParams(UserDataTable table, String userGuid) {
    super(table, userGuid, null);
  }

  /**
   * Passing a null limit gives the same state as the two-argument constructor.
   */
  public UserDataGetParams(UserDataTable table, String userGuid, Integer limit) {
    super(table, userGuid, null);
    this.mLimit = limit;
  }

  public UserDataGetParams(
      final UserDataTable table, final String userGuid, final List<UserDataContainer> data) {
    super(table, userGuid, data);
  }
}
