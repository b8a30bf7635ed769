/*
 * Holds one package-private hash string, read from the JSON key "hash".
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomAttachmentMetadata {
    @SerializedName("hash")
    String              hash;

}
