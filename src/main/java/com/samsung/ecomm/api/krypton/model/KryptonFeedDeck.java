/*
 * A deck of feed cards with a colour and a deck type, where the constants give the known deck type
 * strings.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonFeedDeck {

  // Deck Types
  public static final String DECK_TYPE_SHOP = "shop";
  public static final String DECK_TYPE_DISCOVER = "discover";
  public static final String DECK_TYPE_OFFERS = "offers";
  /**
   * Built from DECK_TYPE_OFFERS, so it equals offers. with a trailing dot, and changing the offers
   * constant changes this prefix too.
   */
  public static final String DECK_TYPE_BANNERS_PREFIX = DECK_TYPE_OFFERS + ".";
  public static final String DECK_TYPE_FOR_YOU = "forYou";
  public static final String DECK_TYPE_PROMO_INBOX = "promoInbox";

  /**
   * The JSON key backgroundColor is stored in dividerColor.
   */
  @SerializedName("backgroundColor")
  public String dividerColor;

  @SerializedName("deckType")
  public String deckType;

  @SerializedName("deck")
  public List<KryptonFeedCardMetadata> cardMetadataList;
}
