/*
 * Signed parameter block naming a table, a uuid and an optional list of data containers. The
 * fields map to tablename, uuid and data in JSON, and the constructor sets them once.
 */
package com.samsung.ecom.net.userdata.api.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.userdata.api.model.UserDataContainer;
import com.samsung.ecom.net.userdata.api.model.UserDataTable;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.jsonrpc.request.SignedParams;

import java.util.List;

public class UserDataSignedParams extends SignedParams<Long> {

    @Expose
    @SerializedName("tablename")
    protected UserDataTable mTable;

    @Expose
    @SerializedName("uuid")
    protected String mUuid;

    @Optional
    @Expose
    @SerializedName("data")
    protected List<UserDataContainer> mData;

    public UserDataSignedParams(UserDataTable table, String uuid, List<UserDataContainer> data) {
        mTable = table;
        mUuid = uuid;
        mData = data;
    }

    public String getUuid() {
        return mUuid;
    }

    /**
     * Returns the same list reference the constructor received, so callers share and can change
     * that list.
     */
    public List<UserDataContainer> getData() {
        return mData;
    }

    public UserDataTable getTable() {
        return mTable;
    }

    @Override
    public String toString() {
        // Example: table T, uuid abc and null data print UserDataSignedParams{table=T, uuid='abc',
        // data=null}.
        return "UserDataSignedParams{" +
                "table=" + mTable +
                ", uuid='" + mUuid + '\'' +
                ", data=" + mData +
                '}';
    }
}
