/*
 * Keeps wishlist entries in a local greenDAO database, keyed by SKU, and converts them to and from
 * the network wishlist models. Adding from an upstream payload or a Product updates the first row
 * with a matching SKU, or inserts a new one, with timestamps, a newly inserted Currency row and a
 * sync state. Child items, plain tags and value-action tag pairs are stored as separate rows, and
 * each group is deleted and reinserted as a whole whenever it is set. Server wishlists are merged
 * in with sync state 0. The state and delete helpers move rows between sync states or remove a
 * wishlist with its dependent rows, and the readers return wishlists by state or SKU, or as
 * Product lists grouped by stock flag.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.samsung.ecom.net.ecom.api.model.EcomCurrency;
import com.samsung.ecom.net.ecom.api.model.EcomCurrencyUpStream;
import com.samsung.ecom.net.ecom.api.model.EcomValueActionPair;
import com.samsung.ecom.net.ecom.api.model.EcomWishlist;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistBase;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistChild;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistDelete;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistUpstream;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Currency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValueActionPair;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValueActionPairValues;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Wishlist;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistChild;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistChildTags;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistTags;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import org.greenrobot.greendao.query.QueryBuilder;

public class HelperWishlistDAO extends HelperBase implements IHelperWishlistDAO {

    /**
     * Created eagerly when the class loads, and getInstance hands every caller this one object.
     */
    private static HelperWishlistDAO instance = new HelperWishlistDAO();

    public static HelperWishlistDAO getInstance() {
        return instance;
    }

    /**
     * Matches the SKU exactly and returns the first row the query gives. Other rows with the same
     * SKU are ignored. It returns null for a null SKU or when nothing matches.
     */
    private Wishlist getWishlistBySku(String skuId) {
        if (skuId != null) {
            List<Wishlist> wishlists = DBHelper.getWishlistDAO().queryBuilder().where(WishlistDao.Properties.WishlistSkuId.eq(skuId)).list();
            if (wishlists != null && !wishlists.isEmpty()) {
                return wishlists.get(0);
            }
        }
        return null;
    }

    /**
     * Always inserts a new Currency row, even when the payload has no price; that row has no value
     * or amount set. For example, a price amount of 19.99 is narrowed to the nearest float and
     * stored with the USD code. The method returns null only when the catch runs; otherwise it
     * returns the inserted row.
     */
    private Currency addCurrency(EcomWishlistUpstream wishlist) {
        Double curAmount = null;
        Currency currency = null;
        Float newCurrencyAmount = null;
        if (wishlist.price != null && wishlist.price.amount != null) {
            curAmount = wishlist.price.amount;
            newCurrencyAmount = curAmount.floatValue();
        }

        // A currency row is stored even when no amount is known
        Currency newCurrency = new Currency();
        try {
            if (newCurrencyAmount != null) {
                // The code is set to USD whatever currency the payload carries.
                newCurrency.setCurrencyValue(EcomCurrency.Value.USD.name());
                newCurrency.setCurrencyAmount(newCurrencyAmount);
            }

            DBHelper.getCurrencyDAO().insert(newCurrency);
            currency = newCurrency;
        } catch (NumberFormatException ex) {
            Logger2.error(LOG_TAG, "There was an error parsing the Currency.  " + newCurrencyAmount + " is not a valid number" + ex.getMessage(), ex);
        }
        return currency;
    }

    /**
     * Called from updateWishlist when the stored row has no plain tags and the payload tagsArray
     * is non-empty. The first "add" pair's values replace the plain tags. Stored value-action
     * pairs are then merged into the payload's own tagsArray list, which changes the caller's
     * object, and the merged list replaces the stored pairs. Each pair's action must be non-null,
     * because equalsIgnoreCase is called on it.
     */
    private Wishlist addNewTagsToWishlist(EcomWishlistUpstream wishlistUpstream, Wishlist wishlist) {
        for (EcomValueActionPair tag : wishlistUpstream.tagsArray) {
            // Only the first "add" pair counts. A null value list there just clears the plain
            // tags, because setTags treats null as empty.
            if (tag.action.equalsIgnoreCase("add")) {
                setTags(wishlist, tag.value);
                break;
            }
        }

        // setTags resets only the tag cache, so this still reads the stored pairs, which is what
        // gets merged back.
        List<ValueActionPair> wishlistTags = wishlist.getWishlistValueActionPairs();
        if (wishlistTags != null && !wishlistTags.isEmpty()) {
            List<EcomValueActionPair> wishList = convertDBValueActionPair(wishlistTags);
            for (EcomValueActionPair wTag : wishList) {
                boolean existingTag = false;
                // A stored pair with no values converts with its value unset. An empty list makes
                // the merge loops below run zero times instead of dereferencing null.
                if (wTag.value == null) {
                    wTag.value = new ArrayList<>();
                }
                if (wTag.action.equalsIgnoreCase("add")) {
                    for (EcomValueActionPair tag : wishlistUpstream.tagsArray) {
                        if (tag.action.equalsIgnoreCase("add")) {
                            for (String val : wTag.value) {
                                // Merging keeps order and skips duplicates. For example, stored
                                // add ["a","b"] and payload add ["b","c"] leave the payload pair
                                // as ["b","c","a"].
                                if (!tag.value.contains(val)) {
                                    tag.value.add(val);
                                }
                            }
                            existingTag = true;
                            break;
                        }
                    }
                    if (!existingTag) {
                        // When the payload has no pair with this action, the stored pair is
                        // appended whole. A later stored pair with the same action then merges
                        // into the appended one instead of being added again.
                        wishlistUpstream.tagsArray.add(wTag);
                    }
                } else if (wTag.action.equalsIgnoreCase("delete")) {
                    for (EcomValueActionPair tag : wishlistUpstream.tagsArray) {
                        if (tag.action.equalsIgnoreCase("delete")) {
                            for (String val : wTag.value) {
                                if (!tag.value.contains(val)) {
                                    tag.value.add(val);
                                }
                            }
                            existingTag = true;
                            break;
                        }
                    }
                    if (!existingTag) {
                        wishlistUpstream.tagsArray.add(wTag);
                    }
                }
            }
        }

        // Replaces every stored pair with the merged list, including any "delete" pairs.
        setTagsArray(wishlist, wishlistUpstream.tagsArray);
        return wishlist;
    }

    /**
     * Builds a new row with the created and modified times both set to timeStamp. A null syncState
     * falls back to 1, and the currency is linked only when non-null.
     */
    private Wishlist addWishlist(EcomWishlistUpstream wishlistUpstream, long timeStamp, Currency wishlistCurrency, Integer syncState) {
        Wishlist newWishlist = new Wishlist();
        newWishlist.setWishlistCreatedTimeStamp(convertMillToUTC(timeStamp));
        newWishlist.setWishlistModifiedTimeStamp(convertMillToUTC(timeStamp));
        if (wishlistCurrency != null) {
            newWishlist.setCurrency(wishlistCurrency);
        }
        newWishlist.setWishlistSkuId(wishlistUpstream.skuId);
        if (syncState != null) {
            newWishlist.setWishlistSyncState(syncState);
        } else {
            newWishlist.setWishlistSyncState(1);
        }
        // The insert must come before the child and tag writes, which use newWishlist.getId() as
        // their foreign key; before the insert that id has not been assigned.
        DBHelper.getWishlistDAO().insert(newWishlist);

        if (wishlistUpstream.childItems != null && !wishlistUpstream.childItems.isEmpty()) {
            setChildItems(newWishlist, wishlistUpstream.childItems);
        }

        if (wishlistUpstream.tagsArray != null && !wishlistUpstream.tagsArray.isEmpty()) {
            for (EcomValueActionPair tag : wishlistUpstream.tagsArray) {
                // Only the first "add" pair feeds the plain tags, and an empty one leaves the tags
                // untouched. "delete" pairs are not applied to plain tags for a new row.
                if (tag.action.equalsIgnoreCase("add")) {
                    if (tag.value != null && !tag.value.isEmpty()) {
                        setTags(newWishlist, tag.value);
                    }
                    break;
                }
            }

            // All payload pairs are kept as value-action rows, whatever their action.
            setTagsArray(newWishlist, wishlistUpstream.tagsArray);
        }

        return newWishlist;
    }

    /**
     * Each child's SKU and price come from its WishlistBase, which is dereferenced without a null
     * check. Its tags come from the child tag rows. An empty or null input gives null, not an
     * empty list.
     */
    private List<EcomWishlistChild> convertDBWishlistChildren(List<WishlistChild> wishlistChilds) {
        if (wishlistChilds == null || wishlistChilds.isEmpty()) {
            return null;
        }
        List<EcomWishlistChild> wishlistChildsList = new ArrayList<>();
        for (WishlistChild wishlistChild : wishlistChilds) {
            EcomWishlistChild ecomWishlistChild = new EcomWishlistChild();
            ecomWishlistChild.skuId = wishlistChild.getWishlistBase().getWishlistBaseSku();
            ecomWishlistChild.tags = convertDBChildTags(wishlistChild.getWishlistChildTagsList());
            ecomWishlistChild.price = convertCurrencyUpstream(wishlistChild.getWishlistBase().getWishListBaseCurrency());

            wishlistChildsList.add(ecomWishlistChild);
        }
        return wishlistChildsList;
    }

    /**
     * Returns null for no rows, so converted children carry null tags instead of an empty list.
     */
    private List<String> convertDBChildTags(List<WishlistChildTags> wishlistChildTagsList) {
        if (wishlistChildTagsList == null || wishlistChildTagsList.isEmpty()) {
            return null;
        }
        List<String> tags = new ArrayList<>();
        for (WishlistChildTags wishlistChildTag : wishlistChildTagsList) {
            tags.add(wishlistChildTag.getWishlistChildTag());
        }
        return tags;
    }

    /**
     * Returns null for no pairs, so callers must check before iterating. A pair whose values list
     * is null or empty keeps its value field unset, and callers treat that as empty.
     */
    private List<EcomValueActionPair> convertDBValueActionPair(List<ValueActionPair> valueActionPairs) {
        if (valueActionPairs == null || valueActionPairs.isEmpty()) {
            return null;
        }
        List<EcomValueActionPair> ecomValueActionPairs = new ArrayList<>();
        for (ValueActionPair valueActionPair : valueActionPairs) {
            EcomValueActionPair ecomValueActionPair = new EcomValueActionPair();
            ecomValueActionPair.action = valueActionPair.getValueActionPairAction();
            List<String> values = new ArrayList<>();
            if (valueActionPair.getValues() != null && !valueActionPair.getValues().isEmpty()) {
                for (ValueActionPairValues value : valueActionPair.getValues()) {
                    values.add(value.getValueActionPairValue());
                }
                ecomValueActionPair.value = values;
            }
            ecomValueActionPairs.add(ecomValueActionPair);
        }
        return ecomValueActionPairs;
    }

    /**
     * Replaces the children wholesale. Each existing child is deleted together with its base, the
     * base's currency and its tags. Then one child row per entry is inserted under this wishlist's
     * id. Null or empty input just clears the children, and the row itself is saved with
     * insertOrReplace.
     */
    @Override
    public Wishlist setChildItems(Wishlist wishlist, List<EcomWishlistChild> wishlistChilds) {
        if (wishlist.getWishlistChildList() != null && !wishlist.getWishlistChildList().isEmpty()) {
            deleteWishlistChildren(wishlist.getWishlistChildList());
        }

        if (wishlistChilds != null && !wishlistChilds.isEmpty()) {
            for (EcomWishlistChild wishlistChild : wishlistChilds) {
                convertServerWishlistChild(wishlistChild, wishlist.getId());
            }
        }

        DBHelper.getWishlistDAO().insertOrReplace(wishlist);
        // greenDAO caches to-many lists on the entity. Without this reset, later reads would still
        // see the child rows just deleted.
        wishlist.resetWishlistChildList();
        return wishlist;
    }

    /**
     * Same replace-all pattern for plain tags: existing tag rows are deleted, each non-null string
     * becomes a new row under this wishlist's id, and the cached list is reset so the next read
     * reloads it.
     */
    @Override
    public Wishlist setTags(Wishlist wishlist, List<String> tags) {
        if (wishlist.getWishlistTagsList() != null && !wishlist.getWishlistTagsList().isEmpty()) {
            deleteWishlistTags(wishlist.getWishlistTagsList());
        }
        if (tags != null && !tags.isEmpty()) {
            for (String tag : tags) {
                convertServerWishlistTags(tag, wishlist.getId());
            }
        }

        DBHelper.getWishlistDAO().insertOrReplace(wishlist);
        wishlist.resetWishlistTagsList();
        return wishlist;
    }

    /**
     * Replaces all stored value-action pairs, with their value rows, by the given list. A null or
     * empty list leaves the wishlist with no pairs.
     */
    @Override
    public Wishlist setTagsArray(Wishlist wishlist, List<EcomValueActionPair> tagsArray) {
        if (wishlist.getWishlistValueActionPairs() != null && !wishlist.getWishlistValueActionPairs().isEmpty()) {
            deleteWishlistValueActionPairs(wishlist.getWishlistValueActionPairs());
        }

        if (tagsArray != null && !tagsArray.isEmpty()) {
            for (EcomValueActionPair tag : tagsArray) {
                convertServerValueActionPair(tag, wishlist.getId());
            }
        }
        DBHelper.getWishlistDAO().insertOrReplace(wishlist);
        wishlist.resetWishlistValueActionPairs();

        return wishlist;
    }

    /**
     * Called from updateWishlist when the stored row already has plain tags. The new plain tag
     * list is the stored tags with the payload pairs applied in order: "add" appends missing
     * values and "delete" removes them. For example, stored ["a","b"] with payload add ["c"] then
     * delete ["a"] becomes ["b","c"]. If pairs are also stored, they are merged into the payload
     * list the same way as in addNewTagsToWishlist before being saved.
     */
    private Wishlist checkExistingTagsOfWishlist(EcomWishlistUpstream wishlistUpstream, Wishlist wishlist, List<WishlistTags> wishlistTagsList) {
        List<ValueActionPair> wishlistTags = wishlist.getWishlistValueActionPairs();

        if (wishlistTags != null && !wishlistTags.isEmpty()) {
            // convertDBTags builds a fresh list, so editing totalTags does not touch the stored
            // rows until setTags runs. It is non-null here because the caller passed a non-empty
            // list.
            List<String> totalTags = convertDBTags(wishlistTagsList);

            for (EcomValueActionPair tag : wishlistUpstream.tagsArray) {
                if (tag.action.equalsIgnoreCase("add")) {
                    for (String val : tag.value) {
                        if (!totalTags.contains(val)) {
                            totalTags.add(val);
                        }
                    }
                } else if (tag.action.equalsIgnoreCase("delete")) {
                    // removeAll drops every occurrence. Order matters: add ["x"] followed by
                    // delete ["x"] leaves x out, while the reverse order leaves it in.
                    totalTags.removeAll(tag.value);
                }
            }

            // The plain tags are rewritten before the pair merge. The merge below changes only the
            // pair lists, so it does not affect this tag set.
            setTags(wishlist, totalTags);

            List<EcomValueActionPair> wishList = convertDBValueActionPair(wishlistTags);
            // Stored "add" values join the first payload "add" pair, and stored "delete" values
            // join the first payload "delete" pair, without duplicates. A stored pair whose action
            // has no payload counterpart is appended as is.
            for (EcomValueActionPair wTag : wishList) {
                boolean tagExists = false;
                if (wTag.value == null) {
                    wTag.value = new ArrayList<>();
                }
                if (wTag.action.equalsIgnoreCase("add")) {

                    for (EcomValueActionPair tag : wishlistUpstream.tagsArray) {
                        if (tag.action.equalsIgnoreCase("add")) {
                            for (String val : wTag.value) {
                                if (!tag.value.contains(val)) {
                                    tag.value.add(val);
                                }
                            }
                            tagExists = true;
                            break;
                        }
                    }

                    if (!tagExists) {
                        wishlistUpstream.tagsArray.add(wTag);
                    }
                } else if (wTag.action.equalsIgnoreCase("delete")) {
                    for (EcomValueActionPair tag : wishlistUpstream.tagsArray) {
                        if (tag.action.equalsIgnoreCase("delete")) {
                            for (String val : wTag.value) {
                                if (!tag.value.contains(val)) {
                                    tag.value.add(val);
                                }
                            }
                            tagExists = true;
                            break;
                        }
                    }
                    if (!tagExists) {
                        wishlistUpstream.tagsArray.add(wTag);
                    }
                }
            }

            // Stores the merged pair list in place of the old pairs.
            setTagsArray(wishlist, wishlistUpstream.tagsArray);
        } else {
            // stored wishlist has tags but no value-action pairs yet
            List<String> totalTags = convertDBTags(wishlistTagsList);

            // As in the branch above, an added value already in the list is not added again.
            for (EcomValueActionPair tag : wishlistUpstream.tagsArray) {
                if (tag.action.equalsIgnoreCase("add")) {
                    for (String val : tag.value) {
                        if (!totalTags.contains(val)) {
                            totalTags.add(val);
                        }
                    }
                } else if (tag.action.equalsIgnoreCase("delete")) {
                    totalTags.removeAll(tag.value);
                }
            }

            // With no stored pairs there is nothing to merge, so the payload list below is stored
            // exactly as received.
            setTags(wishlist, totalTags);

            setTagsArray(wishlist, wishlistUpstream.tagsArray);
        }

        return wishlist;
    }

    /**
     * Updates a row that already exists. The created time is kept and the modified time becomes
     * timeStamp. A non-null currency replaces the link, and a null syncState becomes 1.
     */
    private Wishlist updateWishlist(EcomWishlistUpstream wishlistUpstream, Wishlist wishlist, long timeStamp, Currency currency, Integer syncState) {
        wishlist.setWishlistModifiedTimeStamp(convertMillToUTC(timeStamp));
        if (currency != null) {
            wishlist.setCurrency(currency);
        }
        if (syncState != null) {
            wishlist.setWishlistSyncState(syncState);
        } else {
            wishlist.setWishlistSyncState(1);
        }

        // Runs even when the payload has no children, so a null or empty childItems removes every
        // stored child. Its insertOrReplace also saves the timestamp, currency and state set
        // above.
        setChildItems(wishlist, wishlistUpstream.childItems);

        // Plain tags and pairs change only when the payload carries pairs; otherwise the stored
        // ones are left as they are.
        if (wishlistUpstream.tagsArray != null && !wishlistUpstream.tagsArray.isEmpty()) {
            List<WishlistTags> wishlistTagsList = wishlist.getWishlistTagsList();
            if (wishlistTagsList != null && !wishlistTagsList.isEmpty()) {
                wishlist = checkExistingTagsOfWishlist(wishlistUpstream, wishlist, wishlistTagsList);
            } else {
                wishlist = addNewTagsToWishlist(wishlistUpstream, wishlist);
            }
            // The tag helpers may hand back the same entity after several saves. This update
            // writes the final field values once more.
            DBHelper.getWishlistDAO().update(wishlist);
        }

        return wishlist;
    }

    /**
     * Returns null for no rows, which convertDBWishlist passes on as a null tags field.
     */
    private List<String> convertDBTags(List<WishlistTags> dbTags) {
        if (dbTags == null || dbTags.isEmpty()) {
            return null;
        }
        List<String> tags = new ArrayList<>();
        for (WishlistTags dbTag : dbTags) {
            tags.add(dbTag.getWishlistTag());
        }
        return tags;
    }

    //region DELETE
    private void deleteWishlistChildren(List<WishlistChild> wishlistChilds) {
        // Each child's dependents are removed first: its base along with the base's currency, then
        // its tag rows, and finally the child row.
        for (WishlistChild wishlistChild : wishlistChilds) {
            if (wishlistChild.getWishlistBase() != null) {
                deleteWishlistBase(wishlistChild.getWishlistBase());
            }
            if (wishlistChild.getWishlistChildTagsList() != null) {
                for (WishlistChildTags wishlistChildTag : wishlistChild.getWishlistChildTagsList()) {
                    wishlistChildTag.delete();
                }
            }
            wishlistChild.delete();
        }
    }

    /**
     * A null or empty list does nothing, so callers may pass the entity's list unchecked.
     */
    private void deleteWishlistTags(List<WishlistTags> wishlistTagsList) {
        if (wishlistTagsList == null || wishlistTagsList.isEmpty()) {
            return;
        }
        for (WishlistTags wishlistTags : wishlistTagsList) {
            wishlistTags.delete();
        }
    }

    /**
     * The value rows of each pair are deleted before the pair row itself. Null or empty input does
     * nothing.
     */
    private void deleteWishlistValueActionPairs(List<ValueActionPair> wishlistValueActionPairs) {
        if (wishlistValueActionPairs == null || wishlistValueActionPairs.isEmpty()) {
            return;
        }
        for (ValueActionPair valueActionPair : wishlistValueActionPairs) {
            if (valueActionPair.getValues() != null && !valueActionPair.getValues().isEmpty()) {
                for (ValueActionPairValues value : valueActionPair.getValues()) {
                    value.delete();
                }
            }
            valueActionPair.delete();
        }
    }

    /**
     * Deletes the base's currency row before the base.
     */
    private void deleteWishlistBase(WishlistBase wishlistBase) {
        if (wishlistBase.getWishListBaseCurrency() != null) {
            wishlistBase.getWishListBaseCurrency().delete();
        }
        wishlistBase.delete();
    }
    //endregion DELETE

    //region CONVERTERS to/from DB
    @Override
    public EcomWishlistDelete convertDBWishlistDelete(Wishlist dbWishlist) {
        // Only the SKU is carried over. A null row gives null.
        if (dbWishlist != null) {
            EcomWishlistDelete wishlist = new EcomWishlistDelete();
            wishlist.skuId = dbWishlist.getWishlistSkuId();
            return wishlist;
        }
        return null;
    }

    @Override
    public EcomWishlist convertDBWishlist(Wishlist dbWishlist) {
        // Copies the scalar fields and converts the currency, pairs, plain tags and children. Each
        // collection that has no rows comes back as null, not as an empty list.
        if (dbWishlist != null) {
            EcomWishlist wishlist = new EcomWishlist();
            wishlist.createdDate = dbWishlist.getWishlistCreatedTimeStamp();
            wishlist.id = dbWishlist.getWishlisWishlistId();
            wishlist.identityId = dbWishlist.getWishlistIdentityId();
            wishlist.skuId = dbWishlist.getWishlistSkuId();
            wishlist.modifiedDate = dbWishlist.getWishlistModifiedTimeStamp();
            wishlist.price = convertCurrency(dbWishlist.getCurrency());
            wishlist.tagsArray = convertDBValueActionPair(dbWishlist.getWishlistValueActionPairs());
            wishlist.tags = convertDBTags(dbWishlist.getWishlistTagsList());
            wishlist.childItems = convertDBWishlistChildren(dbWishlist.getWishlistChildList());
            return wishlist;
        }
        return null;
    }

    /**
     * Builds the payload sent upstream: the SKU, children, pairs and a price. When the stored
     * currency or its amount is missing, the price is looked up from the matching Product. If one
     * is found and a currency row exists, the amount is written into that row and the wishlist is
     * saved again with insertOrReplace, so this conversion can write to the database.
     */
    public EcomWishlistUpstream convertDBWishlistUpstream(Wishlist dbWishlist) {
        if (dbWishlist != null) {
            EcomWishlist wishlist = convertDBWishlist(dbWishlist);
            EcomWishlistUpstream wishlistUpstream = new EcomWishlistUpstream();
            wishlistUpstream.childItems = wishlist.childItems;

            wishlistUpstream.tagsArray = wishlist.tagsArray;

            wishlistUpstream.skuId = wishlist.skuId;
            if (dbWishlist.getCurrency() == null || dbWishlist.getCurrency().getCurrencyAmount() == null) {
                Float wishlistPrice = getPrice(dbWishlist);
                if (wishlistPrice != null) {
                    // The float widens to a double; for example, 9.5f becomes 9.5.
                    wishlistUpstream.price = new EcomCurrencyUpStream(new Double(wishlistPrice));
                    // Without a currency row, the looked-up price goes only into the payload and
                    // nothing is stored.
                    if (dbWishlist.getCurrency() != null) {
                        dbWishlist.getCurrency().setCurrencyAmount(wishlistPrice);
                        DBHelper.getWishlistDAO().insertOrReplace(dbWishlist);
                    }
                }
            } else {
                wishlistUpstream.price = convertCurrencyUpstream(dbWishlist.getCurrency());
            }
            return wishlistUpstream;
        }
        return null;
    }

    /**
     * Inserts the pair row first so that valueActionPair.getId() is set before each value row
     * references it. A null pair gives null and writes nothing.
     */
    @Override
    public ValueActionPair convertServerValueActionPair(EcomValueActionPair ecomValueActionPair, Long wishlistId) {

        if (ecomValueActionPair != null) {
            ValueActionPair valueActionPair = new ValueActionPair();
            valueActionPair.setValueActionPairAction(ecomValueActionPair.action);
            valueActionPair.setValueActionPairWishlistId(wishlistId);

            DBHelper.getValueActionPairDAO().insertOrReplace(valueActionPair);
            if (ecomValueActionPair.value != null && !ecomValueActionPair.value.isEmpty()) {
                for (String value : ecomValueActionPair.value) {
                    convertServerValueActionPairValues(value, valueActionPair.getId());
                }
            }
            return valueActionPair;
        }
        return null;
    }

    /**
     * Inserts one value row under the given pair id. A null value is skipped and returns null.
     */
    @Override
    public ValueActionPairValues convertServerValueActionPairValues(String value, Long valueActionPairId) {
        if (value != null) {
            ValueActionPairValues valueActionPairValues = new ValueActionPairValues();
            valueActionPairValues.setValueActionPairValue(value);
            valueActionPairValues.setValueActionPairId(valueActionPairId);

            DBHelper.getValueActionPairValuesDAO().insertOrReplace(valueActionPairValues);
            return valueActionPairValues;
        }
        return null;
    }

    /**
     * The child object itself is passed as its base, so its SKU and price land in a new
     * WishlistBase row. The child is inserted before its tags so that the tags can use its id. A
     * null wishlistId leaves the child without a parent link.
     */
    @Override
    public WishlistChild convertServerWishlistChild(EcomWishlistChild ecomWishlistChild, Long wishlistId) {
        if (ecomWishlistChild != null) {
            WishlistChild wishlistChild = new WishlistChild();
            wishlistChild.setWishlistBase(convertServerWishlistBase(ecomWishlistChild));
            if (wishlistId != null) {
                wishlistChild.setWishlistChildWishlistId(wishlistId);
            }

            DBHelper.getWishlistChildDAO().insertOrReplace(wishlistChild);
            if (ecomWishlistChild.tags != null && !ecomWishlistChild.tags.isEmpty()) {
                for (String tag : ecomWishlistChild.tags) {
                    convertServerWishlistChildTags(tag, wishlistChild.getId());
                }
                // Resets the tag cache so the tags just inserted show up on the next read.
                wishlistChild.resetWishlistChildTagsList();
            }
            return wishlistChild;
        }
        return null;
    }

    /**
     * Inserts one plain tag row under the given wishlist id. A null tag writes nothing.
     */
    @Override
    public WishlistTags convertServerWishlistTags(String tag, Long wishlistId) {
        if (tag != null) {
            WishlistTags wListTags = new WishlistTags();
            wListTags.setWishlistId(wishlistId);
            wListTags.setWishlistTag(tag);
            DBHelper.getWishlistTagsDAO().insertOrReplace(wListTags);
            return wListTags;
        }
        return null;
    }

    /**
     * Inserts one tag row under the given child id. A null tag writes nothing.
     */
    @Override
    public WishlistChildTags convertServerWishlistChildTags(String tag, Long wishlistChildId) {
        if (tag != null) {
            WishlistChildTags wListChildTags = new WishlistChildTags();
            wListChildTags.setWishlistChildId(wishlistChildId);
            wListChildTags.setWishlistChildTag(tag);
            DBHelper.getWishlistChildTagsDAO().insertOrReplace(wListChildTags);
            return wListChildTags;
        }
        return null;
    }

    /**
     * Stores the SKU, and a currency only when convertCurrency gives one back. The base row is
     * inserted either way and returned.
     */
    @Override
    public WishlistBase convertServerWishlistBase(EcomWishlistBase ecomWishlistBase) {
        if (ecomWishlistBase != null) {
            WishlistBase wishlistBase = new WishlistBase();
            if (ecomWishlistBase.skuId != null) {
                wishlistBase.setWishlistBaseSku(ecomWishlistBase.skuId);
            }
            if (ecomWishlistBase.price != null) {
                Currency currency = convertCurrency(ecomWishlistBase.price);
                if (currency != null) {
                    wishlistBase.setWishListBaseCurrency(currency);
                }
            }

            DBHelper.getWishlistBaseDAO().insertOrReplace(wishlistBase);
            return wishlistBase;
        }
        return null;
    }

    /**
     * Merges a wishlist sent by the server. It reuses the first row with the same SKU, which keeps
     * its local id and timestamps, or creates one with both times set to now. The currency,
     * identity, server id and state 0 are overwritten. The pairs, children and plain tags are then
     * each deleted and rebuilt from the server lists.
     */
    @Override
    public Wishlist convertServerWishlist(EcomWishlist ecomWishlist) {
        if (ecomWishlist != null) {
            Wishlist wishlist = getWishlistBySku(ecomWishlist.skuId);
            if (wishlist == null) {
                wishlist = new Wishlist();
                wishlist.setWishlistCreatedTimeStamp(convertMillToUTC(System.currentTimeMillis()));
                wishlist.setWishlistModifiedTimeStamp(convertMillToUTC(System.currentTimeMillis()));
            }
            wishlist.setWishlistSkuId(ecomWishlist.skuId);
            wishlist.setCurrency(convertCurrency(ecomWishlist.price));
            wishlist.setWishlistIdentityId(ecomWishlist.identityId);

            wishlist.setWishlisWishlistId(ecomWishlist.id);
            wishlist.setWishlistSyncState(0);

            // Saving here assigns the id that the pair, child and tag rows below use as their
            // foreign key.
            DBHelper.getWishlistDAO().insertOrReplace(wishlist);

            if (wishlist.getWishlistValueActionPairs() != null && !wishlist.getWishlistValueActionPairs().isEmpty()) {
                deleteWishlistValueActionPairs(wishlist.getWishlistValueActionPairs());
            }
            if (ecomWishlist.tagsArray != null && !ecomWishlist.tagsArray.isEmpty()) {
                for (EcomValueActionPair ecomValueActionPair : ecomWishlist.tagsArray) {
                    convertServerValueActionPair(ecomValueActionPair, wishlist.getId());
                }
            }
            // Each reset follows its rebuild so the entity's cached lists match the new rows.
            wishlist.resetWishlistValueActionPairs();

            if (wishlist.getWishlistChildList() != null && !wishlist.getWishlistChildList().isEmpty()) {
                deleteWishlistChildren(wishlist.getWishlistChildList());
            }

            if (ecomWishlist.childItems != null && !ecomWishlist.childItems.isEmpty()) {
                for (EcomWishlistChild ecomWishlistChild : ecomWishlist.childItems) {
                    convertServerWishlistChild(ecomWishlistChild, wishlist.getId());
                }
            }
            wishlist.resetWishlistChildList();

            if (wishlist.getWishlistTagsList() != null && !wishlist.getWishlistTagsList().isEmpty()) {
                deleteWishlistTags(wishlist.getWishlistTagsList());
            }

            if (ecomWishlist.tags != null && !ecomWishlist.tags.isEmpty()) {
                for (String tag : ecomWishlist.tags) {
                    convertServerWishlistTags(tag, wishlist.getId());
                }
            }
            wishlist.resetWishlistTagsList();
            return wishlist;
        }
        return null;
    }

    /**
     * Converts each server wishlist on its own, not inside one shared transaction, and skips null
     * results. Null or empty input returns null.
     */
    @Override
    public List<Wishlist> convertServerWishlists(List<EcomWishlist> ecomWishlists) {
        if (ecomWishlists == null || ecomWishlists.isEmpty()) {
            return null;
        }
        List<Wishlist> wishlistList = new ArrayList<>();
        for (EcomWishlist ecomWishlist : ecomWishlists) {
            Wishlist wishlist = convertServerWishlist(ecomWishlist);
            if (wishlist != null) {
                wishlistList.add(wishlist);
            }
        }
        return wishlistList;
    }

    /**
     * Skips entries that convert to null. Null or empty input gives null, not an empty list.
     */
    @Override
    public List<EcomWishlistDelete> convertDBWishlistsDelete(List<Wishlist> wishlists) {
        if (wishlists == null || wishlists.isEmpty()) {
            return null;
        }
        List<EcomWishlistDelete> ecomWishlists = new ArrayList<>();
        for (Wishlist wishlist : wishlists) {
            EcomWishlistDelete ecomWishlist = convertDBWishlistDelete(wishlist);
            if (ecomWishlist != null) {
                ecomWishlists.add(ecomWishlist);
            }
        }
        return ecomWishlists;
    }

    /**
     * Skips entries that convert to null. Null or empty input gives null.
     */
    @Override
    public List<EcomWishlist> convertDBWishlists(List<Wishlist> wishlists) {
        if (wishlists == null || wishlists.isEmpty()) {
            return null;
        }
        List<EcomWishlist> ecomWishlists = new ArrayList<>();
        for (Wishlist wishlist : wishlists) {
            EcomWishlist ecomWishlist = convertDBWishlist(wishlist);
            if (ecomWishlist != null) {
                ecomWishlists.add(ecomWishlist);
            }
        }
        return ecomWishlists;
    }

    /**
     * Each conversion may look up a price and save it back, as convertDBWishlistUpstream does.
     * Null or empty input gives null.
     */
    public List<EcomWishlistUpstream> convertDBWishlistsUpstream(List<Wishlist> wishlists) {
        if (wishlists == null || wishlists.isEmpty()) {
            return null;
        }

        List<EcomWishlistUpstream> ecomWishlists = new ArrayList<>();
        for (Wishlist wishlist : wishlists) {
            EcomWishlistUpstream ecomWishlist = convertDBWishlistUpstream(wishlist);
            if (ecomWishlist != null) {
                ecomWishlists.add(ecomWishlist);
            }
        }
        return ecomWishlists;
    }
    //endregion CONVERTERS to/from DB

    @Override
    public Wishlist getWishlist(EcomWishlistUpstream wishlist) {
        // Finds the first row whose SKU equals the payload's skuId exactly. A null payload or SKU
        // gives null.
        if (wishlist != null && wishlist.skuId != null) {
            List<Wishlist> wishlists = DBHelper.getWishlistDAO().queryBuilder()
                    .where(WishlistDao.Properties.WishlistSkuId.eq(wishlist.skuId))
                    .list();

            if (wishlists != null && !wishlists.isEmpty()) {
                return wishlists.get(0);
            }
        }
        return null;
    }

    /**
     * Uses the current time and sync state 1.
     */
    @Override
    public Wishlist add(EcomWishlistUpstream wishlist) {
        return add(wishlist, System.currentTimeMillis());
    }

    /**
     * Uses sync state 1.
     */
    @Override
    public Wishlist add(EcomWishlistUpstream wishlist, long timeStamp) {
        return add(wishlist, timeStamp, Integer.valueOf(1));
    }

    /**
     * The main upsert for payloads. Nothing is written when the payload or its SKU is null. A new
     * Currency row is inserted before choosing between update and insert, so both paths get a
     * fresh currency, possibly with no amount. success() is reached only if every step ran without
     * throwing, close() runs in the finally either way, and any exception still reaches the
     * caller.
     */
    @Override
    public Wishlist add(EcomWishlistUpstream wishlistUpstream, long timeStamp, Integer syncState) {
        TransactionHelper transactionHelper = null;
        Wishlist wishlist;
        if (wishlistUpstream != null && wishlistUpstream.skuId != null) {
            try {
                transactionHelper = new TransactionHelper(lock, DBHelper.getWishlistDAO());

                wishlist = getWishlist(wishlistUpstream);
                Currency wishlistCurrency = addCurrency(wishlistUpstream);

                if (wishlist != null) {
                    wishlist = updateWishlist(wishlistUpstream, wishlist, timeStamp, wishlistCurrency, syncState);
                } else {
                    wishlist = addWishlist(wishlistUpstream, timeStamp, wishlistCurrency, syncState);
                }
                transactionHelper.success();
            } finally {
                if (transactionHelper != null) {
                    transactionHelper.close();
                }
            }
            return wishlist;
        }
        return null;
    }

    /**
     * Uses the current time and sync state 1.
     */
    @Override
    public Wishlist add(Product product) {
        return add(product, System.currentTimeMillis());
    }

    /**
     * Uses sync state 1.
     */
    @Override
    public Wishlist add(Product product, long timeStamp) {
        return add(product, timeStamp, Integer.valueOf(1));
    }

    /**
     * Upsert keyed by the product id used as the SKU, with the price from getPriceFloat. It runs
     * without the TransactionHelper used by the payload add. An existing row keeps its created
     * time and only its modified time, currency and state change. Children and tags are never
     * touched here. When the catch runs, newCurrency is null, so no currency is linked.
     */
    @Override
    public Wishlist add(Product product, long timeStamp, Integer syncState) {
        if (product != null && product.getProductId() != null) {

            Wishlist wishlist = getWishlist(product);
            Float wishlistPrice = getPriceFloat(product);
            Currency newCurrency = new Currency();
            try {
                if (wishlistPrice != null) {
                    newCurrency.setCurrencyValue(EcomCurrency.Value.USD.name());
                    newCurrency.setCurrencyAmount(wishlistPrice);
                }

                DBHelper.getCurrencyDAO().insert(newCurrency);
            } catch (NumberFormatException ex) {
                newCurrency = null;
                Logger2.error(LOG_TAG, "There was an error parsing the Currency.  " + wishlistPrice + " is not a valid number" + ex.getMessage(), ex);
            }

            if (wishlist != null) {
                // We want to preserve the created time
                wishlist.setWishlistModifiedTimeStamp(convertMillToUTC(timeStamp));
                if (newCurrency != null) {
                    wishlist.setCurrency(newCurrency);
                }
                if (syncState != null) {
                    wishlist.setWishlistSyncState(syncState);
                } else {
                    wishlist.setWishlistSyncState(1);
                }
                DBHelper.getWishlistDAO().update(wishlist);
            } else {
                wishlist = new Wishlist();
                wishlist.setWishlistCreatedTimeStamp(convertMillToUTC(timeStamp));
                wishlist.setWishlistModifiedTimeStamp(convertMillToUTC(timeStamp));

                if (newCurrency != null) {
                    wishlist.setCurrency(newCurrency);
                }
                wishlist.setWishlistSkuId(product.getProductId());
                if (syncState != null) {
                    wishlist.setWishlistSyncState(syncState);
                } else {
                    wishlist.setWishlistSyncState(1);
                }
                DBHelper.getWishlistDAO().insert(wishlist);
            }
            return wishlist;
        }
        return null;
    }

    /**
     * Matches the product id against the SKU exactly and returns the first row. A null product or
     * id gives null.
     */
    @Override
    public Wishlist getWishlist(Product product) {

        if (product != null) {
            if (product.getProductId() != null) {
                List<Wishlist> wishlists = DBHelper.getWishlistDAO().queryBuilder()
                        .where(WishlistDao.Properties.WishlistSkuId.eq(product.getProductId()))
                        .list();

                if (wishlists != null && !wishlists.isEmpty()) {
                    return wishlists.get(0);
                }
            }
        }
        return null;
    }

    /**
     * Returns false and writes nothing when either argument is null.
     */
    @Override
    public boolean changeState(Wishlist wishlist, Integer syncState) {
        if (wishlist != null && syncState != null) {
            wishlist.setWishlistSyncState(syncState);
            DBHelper.getWishlistDAO().update(wishlist);
            return true;
        }
        return false;
    }

    /**
     * Returns true whenever a row is found, even with a null syncState, which leaves that row
     * unchanged.
     */
    @Override
    public boolean changeState(Product product, Integer syncState) {
        Wishlist wishlist = getWishlist(product);
        if (wishlist != null) {
            changeState(wishlist, syncState);
            return true;
        }
        return false;
    }

    /**
     * Moves the row to sync state 3 instead of removing it.
     */
    @Override
    public boolean markForDelete(Wishlist wishlist) {
        if (wishlist != null) {
            changeState(wishlist, Integer.valueOf(3));
            return true;
        }
        return false;
    }

    /**
     * Moves the row to sync state 4.
     */
    @Override
    public boolean markForDeleting(Wishlist wishlist) {
        if (wishlist != null) {
            changeState(wishlist, Integer.valueOf(4));
            return true;
        }
        return false;
    }

    /**
     * Looks up the row by product id; returns false when there is none.
     */
    @Override
    public boolean markForDelete(Product product) {
        Wishlist wishlist = getWishlist(product);
        if (wishlist != null) {
            return markForDelete(wishlist);
        }
        return false;
    }

    /**
     * Looks up the row by product id; returns false when there is none.
     */
    @Override
    public boolean markForDeleting(Product product) {
        Wishlist wishlist = getWishlist(product);
        if (wishlist != null) {
            return markForDeleting(wishlist);
        }
        return false;
    }

    /**
     * Removes the row's currency, its pairs with their values, its children with their bases, its
     * plain tags and then the row itself. The SKU is read first so it can be returned after the
     * row is gone. Null input gives null.
     */
    @Override
    public String delete(Wishlist wishlist) {
        if (wishlist != null) {
            String wishlistSkuId = wishlist.getWishlistSkuId();

            if (wishlist.getCurrency() != null) {
                DBHelper.getCurrencyDAO().delete(wishlist.getCurrency());
            }
            if (wishlist.getWishlistValueActionPairs() != null) {
                deleteWishlistValueActionPairs(wishlist.getWishlistValueActionPairs());
            }
            if (wishlist.getWishlistChildList() != null) {
                deleteWishlistChildren(wishlist.getWishlistChildList());
            }
            if (wishlist.getWishlistTagsList() != null) {
                deleteWishlistTags(wishlist.getWishlistTagsList());
            }
            DBHelper.getWishlistDAO().delete(wishlist);
            return wishlistSkuId;
        }
        return null;
    }

    /**
     * Returns the SKU of the removed row, or null when no row matches the product id.
     */
    @Override
    public String delete(Product product) {
        Wishlist wishlist = getWishlist(product);
        if (wishlist != null) {
            return delete(wishlist);
        }
        return null;
    }

    /**
     * A null state skips the state filter, so every wishlist row and its dependents are removed.
     */
    @Override
    public boolean deleteAll() {
        // Returns the result of deleteAll(null).
        return deleteAll(null);
    }

    /**
     * Deletes all rows in one sync state, or every row when syncState is null, together with their
     * dependents and currencies. It returns false, after logging, when anything throws. If this
     * call began the transaction, the success mark is then skipped, so endTransaction discards the
     * changes. Inside an outer transaction the work joins it and the outer caller decides whether
     * it commits.
     */
    @Override
    public boolean deleteAll(Integer syncState) {
        // Protect against nested transactions
        boolean didBegin = false;
        boolean success = true;
        try {
            // The lock is taken only when this call starts the transaction, and it is released in
            // the finally only in that same case, so lock and unlock always pair up.
            didBegin = !DBHelper.getDaoSession().getDatabase().inTransaction();
            if (didBegin) {
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }
            List<Wishlist> wishlists;
            if (syncState != null) {
                wishlists = DBHelper.getWishlistDAO().queryBuilder().where(WishlistDao.Properties.WishlistSyncState.eq(syncState)).list();
            } else {
                wishlists = DBHelper.getWishlistDAO().loadAll();
            }

            // Currency ids are collected while the rows can still be read. The currencies are
            // deleted by key after the wishlist rows that reference them are gone.
            List<Long> currencyCascadingDelete = new ArrayList<Long>();
            for (Wishlist wishlist : wishlists) {
                if (wishlist != null) {
                    if (wishlist.getWislistCurrencyId() != null) {
                        currencyCascadingDelete.add(wishlist.getWislistCurrencyId());
                    }
                    // The pair and tag delete helpers accept null or empty lists, so only the
                    // child list needs a check here.
                    deleteWishlistValueActionPairs(wishlist.getWishlistValueActionPairs());
                    if (wishlist.getWishlistChildList() != null) {
                        deleteWishlistChildren(wishlist.getWishlistChildList());
                    }
                    deleteWishlistTags(wishlist.getWishlistTagsList());
                }
            }

            // Removes all selected wishlist rows in one batch once their dependents are gone.
            DBHelper.getWishlistDAO().deleteInTx(wishlists);

            if (!currencyCascadingDelete.isEmpty()) {
                DBHelper.getCurrencyDAO().deleteByKeyInTx(currencyCascadingDelete);
            }

            if (didBegin) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
        } catch (Exception e) {
            success = false;
            Logger2.error(LOG_TAG, "ERROR deleting reventlyViewed : " + e.getMessage(), e);
        } finally {
            if (didBegin) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

        return success;
    }

    /**
     * Returns rows whose sync state is in Wishlist.VisibleStates, sorted by the stored created
     * timestamp in ascending order.
     */
    @Override
    public List<Wishlist> getVisibleWishlists() {
        QueryBuilder<Wishlist> wishList = DBHelper.getWishlistDAO().queryBuilder();
        wishList = wishList.orderAsc(WishlistDao.Properties.WishlistCreatedTimeStamp);
        wishList = wishList.where(WishlistDao.Properties.WishlistSyncState.in(Wishlist.VisibleStates));

        return wishList.list();
    }

    /**
     * Returns every row whatever its sync state.
     */
    @Override
    public List<Wishlist> getAllWishlists() {
        return DBHelper.getWishlistDAO().loadAll();
    }

    /**
     * A null state gives null, not all rows.
     */
    @Override
    public List<Wishlist> getWishlists(Integer syncState) {
        if (syncState != null) {
            return DBHelper.getWishlistDAO().queryBuilder().where(WishlistDao.Properties.WishlistSyncState.eq(syncState)).list();
        }
        return null;
    }

    /**
     * Looks up rows by the SKUs getSkus takes from the products. Null or empty input, or no SKUs,
     * gives null.
     */
    @Override
    public List<Wishlist> getWishlists(List<Product> products) {
        if (products != null && !products.isEmpty()) {
            List<String> productIds = getSkus(products);
            if (productIds != null && !productIds.isEmpty()) {
                return DBHelper.getWishlistDAO().queryBuilder().where(WishlistDao.Properties.WishlistSkuId.in(productIds)).list();
            }
        }
        return null;
    }

    /**
     * Resolves the product through HelperProductDAO using the row's SKU. A null row gives null.
     */
    @Override
    public Product getProduct(Wishlist wishlist) {
        if (wishlist != null) {
            return HelperProductDAO.getInstance().getProduct(wishlist.getWishlistSkuId());
        }
        return null;
    }

    /**
     * Returns null when the row is null or no product matches its SKU.
     */
    protected Float getPrice(Wishlist wishlist) {
        if (wishlist != null) {
            Product product = getProduct(wishlist);
            if (product != null) {
                return getPriceFloat(product);
            }
        }
        return null;
    }

    /**
     * Runs an exact SKU query, then returns true if any matching row also passes a
     * case-insensitive SKU check and isVisible(). With no rows, it returns false.
     */
    @Override
    public boolean getIsInWishlist(String skuId) {
        List<Wishlist> wishlistList = DBHelper.getWishlistDAO().queryBuilder().where(WishlistDao.Properties.WishlistSkuId.eq(skuId)).list();
        boolean isWishlist = false;
        for (Wishlist wishlist : wishlistList) {
            if (wishlist.getWishlistSkuId().equalsIgnoreCase(skuId) && wishlist.isVisible()) {
                isWishlist = true;
            }
        }
        return isWishlist;
    }

    /**
     * true reads only visible rows, oldest first, and false reads every row. Each row is mapped to
     * its Product, and rows with no product are skipped. Products are sorted into "P", "R" and
     * other buckets by stock flag, where a missing flag counts as other. Each bucket is built by
     * prepending, so it comes out in reverse order. Null is returned only when there are no rows.
     */
    private List<Product> getWishlistProducts(boolean useCachedList) {
        List<Wishlist> wishlists;
        if (useCachedList) {
            wishlists = getVisibleWishlists();
        } else {
            wishlists = getAllWishlists();
        }

        if (wishlists != null && !wishlists.isEmpty()) {
            List<Product> productsPT = new ArrayList<>();
            List<Product> productsRE = new ArrayList<>();
            List<Product> productsSortedByStockFlags = new ArrayList<>();

            for (Wishlist wishlist : wishlists) {
                Product product = getProduct(wishlist);
                if (product != null) {
                    if (product.getDetails() != null && product.getDetails().getDetailsStockFlag() != null) {
                        // Upper-casing lets lower-case flags such as "p" or "r" match too.
                        switch (product.getDetails().getDetailsStockFlag().toUpperCase()) {
                            case "P":
                                productsPT.add(0, product);
                                break;
                            case "R":
                                productsRE.add(0, product);
                                break;
                            default:
                                productsSortedByStockFlags.add(0, product);
                                break;
                        }
                    } else {
                        productsSortedByStockFlags.add(0, product);
                    }
                }
            }

            // "R" products go in front of the rest, then "P" products in front of those
            if (!productsRE.isEmpty()) {
                for (Product product : productsRE) {
                    // Prepending the already reversed bucket one item at a time restores its
                    // original order at the front.
                    productsSortedByStockFlags.add(0, product);
                }
            }

            if (!productsPT.isEmpty()) {
                for (Product product : productsPT) {
                    productsSortedByStockFlags.add(0, product);
                }
            }
            // For example, visible rows w1(P), w2(other), w3(P), w4(R) give PT [w3,w1], RE [w4]
            // and rest [w2]. Prepending RE gives [w4,w2], and prepending w3 then w1 gives
            // [w1,w3,w4,w2].
            return productsSortedByStockFlags;
        }
        return null;
    }

    /**
     * Includes rows in every sync state.
     */
    @Override
    public List<Product> getAllWishlistProducts() {
        return getWishlistProducts(false);
    }

    /**
     * Only rows in visible states, oldest first before grouping.
     */
    @Override
    public List<Product> getVisibleWishlistProducts() {
        return getWishlistProducts(true);
    }

    /**
     * Moves every row in priorState to newState, one update per row. A null priorState finds no
     * rows and a null newState leaves each row unchanged, so either does nothing.
     */
    @Override
    public void transitionWishlistItems(Integer priorState, Integer newState) {
        List<Wishlist> wishlists = getWishlists(priorState);
        if (wishlists != null && !wishlists.isEmpty()) {
            for (Wishlist wishlist : wishlists) {
                changeState(wishlist, newState);
            }
        }
    }
}
