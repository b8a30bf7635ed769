package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.jewelryLook;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collections;
import java.util.List;

/**
 * The server's list of looks of this kind: each look's GUID and last change, and the digest of the
 * list, which the next request sends so that an unchanged list is answered 304.
 */
@Gsonlizable
public final class JewelryLookResponse extends GsonBaseResponse {
    private String messageDigest = "";
    private final List<Entry> results = Collections.emptyList();

    public String getMessageDigest() {
        return messageDigest;
    }

    public List<Entry> getEntries() {
        return Collections.unmodifiableList(results);
    }

    @Gsonlizable
    public static final class Entry {
        public String guid = "";
        public long lastModified = 0L;
    }
}
