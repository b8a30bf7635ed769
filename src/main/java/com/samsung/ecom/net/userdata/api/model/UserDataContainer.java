/*
 * Holds one user-data record exchanged as JSON through Gson: a data id plus optional raw data
 * string, uuid, timestamp and string map. The constructor fills only the id, timestamp and map.
 * Uuid and data are filled when a response is deserialized, and data can itself hold JSON for a
 * whole record; the get request reads that JSON to rebuild the map.
 */
package com.samsung.ecom.net.userdata.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.Map;

public class UserDataContainer implements OptionalAttribute {
    @Optional
    @SerializedName("data")
    @Expose
    public String data;
    @Optional
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @Expose
    @SerializedName("dataid")
    public String dataId;
    @Optional
    @SerializedName("timestamp")
    @Expose
    public Long timestamp;
    @Optional
    @SerializedName("map")
    @Expose
    public Map<String, String> map;

    /**
     * The map arrives as a raw Map, so its key and value types are not checked here. It is stored
     * as given, without copying.
     */
    public UserDataContainer(String _dataId, Long _timestamp, Map _map) {
        super();
        dataId = _dataId;
        timestamp = _timestamp;
        map = _map;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserDataContainer{");
        sb.append("dataId='").append(dataId).append('\'');
        sb.append(", timestamp=").append(timestamp);
        sb.append(", map=").append(map);
        sb.append(", uuid='").append(uuid).append('\'');
        sb.append(", data='").append(data).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
