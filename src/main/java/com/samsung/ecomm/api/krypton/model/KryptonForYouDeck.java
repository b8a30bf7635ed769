/*
 * Gson-mapped deck whose JSON key deck holds the list of card metadata.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KryptonForYouDeck
{
    @SerializedName(value = "deck")
    public List<KryptonForYouCardMetadata> cardMetadataList;
}
