package com.samsung.ecom.net.userprofile.api.result;

import json.JsonField;
import json.JsonName;

/**
 * One service option of a registered product: its type and link.
 */
public class UserProfileProductServiceType {
    @JsonField
    @JsonName("link")
    public String link;
    @JsonField
    @JsonName("type")
    public String type;
}
