package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collections;
import java.util.List;

/**
 * The server's answer to NetworkCacheRequests' StoreItemList request: the SKUs of one type and the
 * digest of the list (sent back on the next request, which the server answers 304 when unchanged).
 */
@Gsonlizable
public final class StoreItemListResponse extends GsonBaseResponse {
    private final List<Result> results = Collections.emptyList();
    private String messageDigest = "";

    public List<Result> getResults() {
        return Collections.unmodifiableList(results);
    }

    public String getMessageDigest() {
        return messageDigest;
    }

    @Gsonlizable
    public static final class Result {
        public String skuGUID = "";
        public long lastModified;
    }
}
