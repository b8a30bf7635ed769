package com.sec.android.milksdk.core.db.helpers;

import android.os.Build;
import android.util.Log;
import com.samsung.ecom.net.ecom.api.model.EcomCurrency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicablePaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePricing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Currency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DROrderInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FamilyDetail;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetailsTriggerTags;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Options;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchOfferDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchTerm;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchTermDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseOrder;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungProfile;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungProfileData;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingOption;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOptionsLineItemDateRange;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOrderDetailsBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartSubmissionPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Split;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TargetDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValidReturnChannels;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValidReturnChannelsList;
import com.sec.android.milksdk.core.util.PriceFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import logging.Logger2;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import collection.UniqueSet;

public abstract class HelperBase {

    /**
     * Not final, so subclasses can set their own tag.
     */
    protected String LOG_TAG = "HelperBase";

    /**
     * Does nothing here; a subclass may override it.
     */
    public void debugQueryOn() {
    }

    public void debugQueryOff() {
    }

    /**
     * Collects child rows of a shopping cart so the insert methods can link them to a
     * ShoppingCart2 by its id. Every list and map starts empty.
     */
    protected class ShoppingCartContainer {

        Map<Integer, ArrayList<CartLineItem>> compositeCartToCartLineItem = new HashMap<Integer, ArrayList<CartLineItem>>();

        Map<Integer, CompositeCartLineItem> compositeCartLineItemMap = new HashMap<>();

        Map<Integer, CartLineItem> compositeCardLineItemInfo = new HashMap<>();

        List<PromoCodes> shoppingCartPromoCodes = new ArrayList<>();
        List<ApplicablePaymentMethods> applicablePaymentMethods = new ArrayList<>();
        List<ShoppingCartOffer> shoppingCartOffers = new ArrayList<>();
        List<ShippingOption> shippingOptions = new ArrayList<>();
    }

    /**
     * Adds maps keyed by a Long for the order-related rows; they all start empty.
     */
    protected class PurchaseOrderContainer extends ShoppingCartContainer {

        Map<Long, ArrayList<PurchaseOrder>> purchaseOrders = new HashMap<>();
        Map<Long, ShoppingCartSubmissionPayload> payload = new HashMap<>();
        Map<Long, SamsungProfile> samsungProfile = new HashMap<>();
        Map<Long, SamsungProfileData> samsungProfileData = new HashMap<>();
        Map<Long, DROrderInfo> orderInfo = new HashMap<>();
        Map<Long, BillingInfo> shippingInfo = new HashMap<>();

        protected PurchaseOrderContainer() {
            super();
        }
    }

    /**
     * Deletes children before the parent: the options' delivery date, then each line item's own
     * delivery date and the line item, then the options row. A null argument does nothing.
     */
    protected void deleteShoppingCartOptions(ShoppingCartOptions shoppingCartOptions) {
        if (shoppingCartOptions != null) {

            if (shoppingCartOptions.getRequestDeliveryDate() != null) {
                shoppingCartOptions.getRequestDeliveryDate().delete();
            }

            List<ShoppingCartOptionsLineItemDateRange> shoppingCartOptionsLineItemDateRangeList = shoppingCartOptions.getLineItems();

            if (shoppingCartOptionsLineItemDateRangeList != null && !shoppingCartOptionsLineItemDateRangeList.isEmpty()) {
                for (ShoppingCartOptionsLineItemDateRange shoppingCartOptionsLineItemDateRange : shoppingCartOptionsLineItemDateRangeList) {
                    if (shoppingCartOptionsLineItemDateRange.getRequestDeliveryDate() != null) {
                        shoppingCartOptionsLineItemDateRange.getRequestDeliveryDate().delete();
                    }
                    shoppingCartOptionsLineItemDateRange.delete();
                }
            }

            shoppingCartOptions.delete();
        }
    }

    /**
     * A null argument does nothing.
     */
    protected void deleteShoppingCartOrderDetailsBase(ShoppingCartOrderDetailsBase shoppingCartOrderDetailsBase) {
        if (shoppingCartOrderDetailsBase != null) {
            DBHelper.getShoppingCartOrderDetailsBaseDAO().delete(shoppingCartOrderDetailsBase);
        }
    }

    /**
     * Unlike the other delete helpers, split must not be null.
     */
    protected void deleteSplit(Split split) {
        split.delete();
    }

    /**
     * Both store-hours lists are removed before the StoreInfo row itself. A null argument does
     * nothing.
     */
    protected void deleteStoreInfo(StoreInfo storeInfo) {
        if (storeInfo != null) {

            deleteStoreHours(storeInfo.getStoreHours());

            deleteStoreHoursFormatted(storeInfo.getStoreHoursFormattedList());

            storeInfo.delete();
        }
    }

    /**
     * A null or empty list does nothing.
     */
    protected void deleteTriggerTags(List<OfferDetailsTriggerTags> triggerTagsList) {
        if (triggerTagsList != null && !triggerTagsList.isEmpty()) {

            for (OfferDetailsTriggerTags tag : triggerTagsList) {
                DBHelper.getOfferDetailsTriggerTagsDAO().delete(tag);
            }
        }
    }

    /**
     * Each channel's nested list entries are deleted before the channel. A null or empty list does
     * nothing.
     */
    protected void deleteValidReturnChannels(List<ValidReturnChannels> returnChannelsList) {
        if (returnChannelsList != null && !returnChannelsList.isEmpty()) {

            for (ValidReturnChannels channel : returnChannelsList) {
                if (channel.getValidReturnChannelsList() != null && !channel.getValidReturnChannelsList().isEmpty()) {
                    for (ValidReturnChannelsList sublist : channel.getValidReturnChannelsList()) {
                        sublist.delete();
                    }
                }
                channel.delete();
            }
        }
    }

    /**
     * Returns the same FamilyDetail with its options list changed in place. Dropped options are
     * deleted from the database and also removed through the iterator, so the list never holds
     * deleted rows. Leading options with a null value are kept, because the first non-null value
     * becomes the reference. Example: values [null, A, B, A] keep null, A, A and delete B. The
     * match is exact and case-sensitive (compareTo == 0).
     */
    protected FamilyDetail filterFamilyDetails(FamilyDetail familyDetail) {
        String option = null;
        if (familyDetail == null) {
            return null;
        }

        List<Options> options = familyDetail.getOptionsList();

        // Keeps only the options whose value matches the first option's value; the others are deleted.
        if (options != null) {

            for (Iterator<Options> iterator = options.iterator(); iterator.hasNext(); ) {
                Options opt = iterator.next();

                if (option == null) {
                    option = opt.getOptionsOption();
                    continue;
                } else {
                    String nextOption = opt.getOptionsOption();
                    if (nextOption != null && option.compareTo(nextOption) == 0) {
                        continue;
                    }
                }

                DBHelper.getDaoSession().delete(opt);
                iterator.remove();
            }
        }
        return familyDetail;
    }

    /**
     * Builds a list of seven Product columns in a fixed order. Each column is prefixed with
     * "table." when tableName is given. Example: "P" gives P.<id column>, P.<name column>, and so
     * on.
     */
    protected String getProductSelectStatement(String tableName) {

        StringBuilder sb = new StringBuilder();
        if (tableName != null) {
            tableName = tableName + ".";
        }
        sb.append(tableName).append(ProductDao.Properties.ProductId.columnName).append(", ");
        sb.append(tableName).append(ProductDao.Properties.ProductName.columnName).append(", ");
        sb.append(tableName).append(ProductDao.Properties.ProductType.columnName).append(", ");
        sb.append(tableName).append(ProductDao.Properties.ProductDetailsId.columnName).append(", ");
        sb.append(tableName).append(ProductDao.Properties.ProductIsRoot.columnName).append(", ");
        sb.append(tableName).append(ProductDao.Properties.ProductImageUrl.columnName).append(", ");
        sb.append(tableName).append(ProductDao.Properties.ProductExtra.columnName);

        return sb.toString();
    }

    /**
     * Ten columns mixing Story and Target, unqualified. The names must therefore be unambiguous
     * across both tables in any query that uses this list.
     */
    protected String getProductStoryStatement() {

        StringBuilder sb = new StringBuilder();
        sb.append(StoryDao.Properties.StoryId.columnName).append(", ");
        sb.append(StoryDao.Properties.StoryTitle.columnName).append(", ");
        sb.append(StoryDao.Properties.StoryType.columnName).append(", ");
        sb.append(StoryDao.Properties.StoryContent.columnName).append(", ");
        sb.append(StoryDao.Properties.StoryImageUrl.columnName).append(", ");
        sb.append(TargetDao.Properties.TargetDisplayText.columnName).append(", ");
        sb.append(TargetDao.Properties.TargetType.columnName).append(", ");
        sb.append(TargetDao.Properties.TargetValue.columnName).append(", ");
        sb.append(StoryDao.Properties.StoryDisclaimer.columnName).append(", ");
        sb.append(StoryDao.Properties.StoryAccessibilityInfo.columnName);

        return sb.toString();
    }

    /**
     * Returns null when display is null, when nothing matches, or when unique() throws
     * DaoException because more than one row has this display text.
     */
    public PromoSearchOffer getPromoSearchOfferByDisplay(String display) {
        try {
            if (display == null) {
                Logger2.w(LOG_TAG, "Error:  display is null.  Cannot get promooffers.");
                return null;
            }

            QueryBuilder<PromoSearchOffer> qb = DBHelper.getPromoSearchOfferDao().queryBuilder();
            qb.where(PromoSearchOfferDao.Properties.DisplayText.eq(display));
            return qb.unique();

        } catch (DaoException e) {
            Log.e(LOG_TAG, "Error getting promo by display text:" + display);
            return null;
        }
    }

    /**
     * Returns null, not an empty list, when term is null, nothing matches, or the query fails.
     * Each matching term contributes its offer, and several terms can point to the same offer.
     */
    public List<PromoSearchOffer> getPromoSearchOfferByTerm(String term) {
        try {
            if (term == null) {
                Logger2.w(LOG_TAG, "Error:  term is null.  Cannot get promooffers.");
                return null;
            }

            //NOTE:  matching ONLY words that START with the search term
            Query query = null;
            // From API 21 the match is a case-insensitive REGEXP anchored at a word boundary (\b).
            // Below 21 the LIKE branch matches the term anywhere in the value, not only at word
            // starts.
            if (Build.VERSION.SDK_INT >= 21) {
                //need to escape the characters
                String escapedTerm = Pattern.quote(term.replace("'", "''"));

                query = DBHelper.getPromoSearchTermDao().queryBuilder().where(new WhereCondition.StringCondition(
                        PromoSearchTermDao.Properties.Term.columnName + " REGEXP '(?i).*\\b" + escapedTerm + ".*'")
                ).build();
            } else {
                // The term is lowercased and wrapped in %, so it matches any substring of the
                // stored term.
                query = DBHelper.getPromoSearchTermDao().queryBuilder().where(PromoSearchTermDao.Properties.Term.like("%" + term.toLowerCase() + "%")).build();
            }

            if (query == null) {
                return null;
            }

            List<PromoSearchTerm> searchTermList = query.list();
            if (searchTermList == null || searchTermList.isEmpty()) {
                return null;
            }

            UniqueSet<PromoSearchOffer> promoSearchOffers = new UniqueSet<>();

            for (PromoSearchTerm searchTerm : searchTermList) {
                if (searchTerm != null) {
                    if (searchTerm.getPromoSearchOffer() != null) {
                        promoSearchOffers.add(searchTerm.getPromoSearchOffer());
                    }
                }
            }

            return new ArrayList<>(promoSearchOffers);

        } catch (DaoException e) {
            Log.e(LOG_TAG, "Error getting promo by search text:" + term);
            return null;
        }
    }

    /**
     * Returns null for null or empty input. Null products and null ids are skipped, so the result
     * can be empty. Order and duplicates are kept.
     */
    public List<String> getSkus(List<Product> products) {
        if (products == null || products.isEmpty()) {
            return null;
        }

        List<String> potentialSKUs = new ArrayList<String>();
        for (Product p : products) {
            if (p != null) {
                if (p.getProductId() != null) {
                    potentialSKUs.add(p.getProductId());
                }
            }
        }

        return potentialSKUs;
    }

    /**
     * shoppingCart2 must already be persisted so getId() is set, because each item is stamped with
     * it before insertOrReplace. The reset makes the cached to-many list reload from the database
     * on its next access. It only runs when something was inserted.
     */
    protected void insertApplicablePaymentMethods(ShoppingCart2 shoppingCart2, ShoppingCartContainer container) {
        if (container.applicablePaymentMethods != null && !container.applicablePaymentMethods.isEmpty()) {
            for (ApplicablePaymentMethods applicablePaymentMethods : container.applicablePaymentMethods) {
                applicablePaymentMethods.setApplicablePaymentMethodsShoppingCart2Id(shoppingCart2.getId());
                DBHelper.getApplicablePaymentMethodsDAO().insertOrReplace(applicablePaymentMethods);
            }
            shoppingCart2.resetApplicablePaymentMethodsList();
        }
    }

    /**
     * Same pattern as the payment methods: stamp with the cart id, insertOrReplace, then reset the
     * cached chosen-offer list.
     */
    protected void insertCartOffers(ShoppingCart2 shoppingCart2, ShoppingCartContainer container) {
        if (container.shoppingCartOffers != null && !container.shoppingCartOffers.isEmpty()) {
            for (ShoppingCartOffer shoppingCartOffer : container.shoppingCartOffers) {
                shoppingCartOffer.setShoppingCartOfferShoppingCartId(shoppingCart2.getId());
                DBHelper.getShoppingCartOfferDAO().insertOrReplace(shoppingCartOffer);
            }
            shoppingCart2.resetChosenOfferList();
        }
    }

    /**
     * Same pattern for cart promo codes; the reset clears the cached promo code list.
     */
    protected void insertPromoCode(ShoppingCart2 shoppingCart2, ShoppingCartContainer container) {
        if (container.shoppingCartPromoCodes != null && !container.shoppingCartPromoCodes.isEmpty()) {
            for (PromoCodes promoCode : container.shoppingCartPromoCodes) {
                promoCode.setPromoCodeShoppingCart2Id(shoppingCart2.getId());
                DBHelper.getPromoCodesDAO().insertOrReplace(promoCode);
            }
            shoppingCart2.resetPromoCodesList();
        }
    }


    /**
     * Attaches one promo code to a submission payload rather than a cart. Both arguments must be
     * non-null, and the payload must already have an id.
     */
    protected void insertPromoCode(ShoppingCartSubmissionPayload shoppingCartSubmissionPayload, PromoCodes promoCode) {
        promoCode.setPromoCodeShoppingCartSubmissoinPayloadId(shoppingCartSubmissionPayload.getId());
        DBHelper.getPromoCodesDAO().insertOrReplace(promoCode);
    }

    /**
     * Same pattern for shipping options; the reset clears the cached shipping options.
     */
    protected void insertShippingOptions(ShoppingCart2 shoppingCart2, ShoppingCartContainer container) {
        if (container.shippingOptions != null && !container.shippingOptions.isEmpty()) {
            for (ShippingOption shippingOption : container.shippingOptions) {
                shippingOption.setShippingOptionShoppingCartId(shoppingCart2.getId());
                DBHelper.getShippingOptionDAO().insertOrReplace(shippingOption);
            }
            shoppingCart2.resetShippingOptions();
        }

    }

    /**
     * The product-to-product list reloads from the database on its next access.
     */
    protected void resetProduct(Product product) {
        product.resetProductToProductList();
    }

    /**
     * Each id is uppercased and double-quoted, with commas only between items. Example: [ab, Cd]
     * gives "AB","CD". An empty list gives an empty string.
     */
    protected String toComma(List<String> ids) {

        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String id : ids) {
            i++;
            sb.append("\"").append(id.toUpperCase()).append("\"");
            if (i < ids.size()) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Returns the discount as a fraction, not a percent. Example: msrp 200 and sale 150 give 50 /
     * 200 = 0.25. A sale at or above msrp gives 0, and missing pricing also gives 0.
     */
    public static float getDiscount(CatalogPrice catalogPrice) {

        if (catalogPrice != null && catalogPrice.getCatalogPricePricing() != null) {

            CatalogPricePricing catalogPricePricing = catalogPrice.getCatalogPricePricing();

            float salePrice = 0f;
            float msrpPrice = 0f;
            float discount = 0f;

            if (catalogPricePricing.getSalePrice() != null && catalogPricePricing.getSalePrice().getCurrencyAmount() != null) {
                salePrice = catalogPricePricing.getSalePrice().getCurrencyAmount();
            }
            if (catalogPricePricing.getMsrpPrice() != null && catalogPricePricing.getMsrpPrice().getCurrencyAmount() != null) {
                msrpPrice = catalogPricePricing.getMsrpPrice().getCurrencyAmount();
            }

            float difference = msrpPrice - salePrice;

            if (difference > 0) {
                discount = difference / msrpPrice;
            }
            return discount;
        }

        return 0;
    }

    public static Float getMSRPriceFloat(CatalogPrice catalogPrice) {

        if (catalogPrice != null && catalogPrice.getCatalogPricePricing() != null) {

            CatalogPricePricing catalogPricePricing = catalogPrice.getCatalogPricePricing();
            return getMSRPriceFloat(catalogPricePricing);
        }

        return null;
    }

    public static Float getSalePriceFloat(CatalogPrice catalogPrice) {

        if (catalogPrice != null && catalogPrice.getCatalogPricePricing() != null) {
            CatalogPricePricing catalogPricePricing = catalogPrice.getCatalogPricePricing();
            return getSalePriceFloat(catalogPricePricing);
        }
        return null;
    }

    /**
     * Returns null only when there is no pricing; otherwise the saving is clamped at zero.
     * Example: msrp 200 and sale 150 give 50; a sale of 210 gives 0.
     */
    public static Float getSavingsFloat(CatalogPrice catalogPrice) {

        if (catalogPrice != null && catalogPrice.getCatalogPricePricing() != null) {

            CatalogPricePricing catalogPricePricing = catalogPrice.getCatalogPricePricing();


            float salePrice = 0f;
            float msrpPrice = 0f;
            float savings = 0f;

            if (catalogPricePricing.getSalePrice() != null && catalogPricePricing.getSalePrice().getCurrencyAmount() != null) {
                salePrice = catalogPricePricing.getSalePrice().getCurrencyAmount();
            }
            if (catalogPricePricing.getMsrpPrice() != null && catalogPricePricing.getMsrpPrice().getCurrencyAmount() != null) {
                msrpPrice = catalogPricePricing.getMsrpPrice().getCurrencyAmount();
            }

            savings = msrpPrice - salePrice;

            if (savings > 0) {
                return savings;
            }

            return 0f;
        }
        return null;
    }


    public static String getMSRPriceString(CatalogPrice catalogPrice) {

        String MSRPriceString = null;
        if (catalogPrice != null && catalogPrice.getCatalogPricePricing() != null) {

            CatalogPricePricing catalogPricePricing = catalogPrice.getCatalogPricePricing();

            if (catalogPricePricing.getMsrpPrice() != null &&
                    catalogPricePricing.getMsrpPrice().getCurrencyAmount() != null) {
                MSRPriceString = PriceFormatter.format(catalogPricePricing.getMsrpPrice().getCurrencyAmount());
            }
        }

        return MSRPriceString;
    }

    /**
     * Prefers the sale price. A sale Currency with a null amount also falls back to msrp.
     */
    public static Float getPriceFloat(CatalogPrice catalogPrice) {

        Float sale = getSalePriceFloat(catalogPrice);
        if (sale != null) {
            return sale;
        }

        return getMSRPriceFloat(catalogPrice);
    }

    public static String getPriceString(CatalogPrice catalogPrice) {

        Float priceFloat = getPriceFloat(catalogPrice);
        if (priceFloat == null) {
            return null;
        }

        return PriceFormatter.format(priceFloat);
    }

    public static String getSalePriceString(CatalogPrice catalogPrice) {

        String salePriceString = null;
        if (catalogPrice != null && catalogPrice.getCatalogPricePricing() != null) {
            CatalogPricePricing catalogPricePricing = catalogPrice.getCatalogPricePricing();

            if (catalogPricePricing.getSalePrice() != null &&
                    catalogPricePricing.getSalePrice().getCurrencyAmount() != null) {
                salePriceString = PriceFormatter.format(catalogPricePricing.getSalePrice().getCurrencyAmount());
            }
        }

        return salePriceString;
    }

    /**
     * Formats a zero saving rather than returning null; null only when there is no pricing.
     */
    public static String getSavingsString(CatalogPrice catalogPrice) {

        Float savingsFloat = getSavingsFloat(catalogPrice);
        if (savingsFloat != null) {
            return PriceFormatter.format(savingsFloat);
        }
        return null;
    }

    /**
     * catalogPricePricing must be non-null. Returns null when msrp or its amount is missing.
     */
    public static Float getMSRPriceFloat(CatalogPricePricing catalogPricePricing) {

        if (catalogPricePricing.getMsrpPrice() != null) {
            return catalogPricePricing.getMsrpPrice().getCurrencyAmount();
        }

        return null;
    }

    public static Float getPriceFloat(CatalogPricePricing catalogPricePricing) {

        Float sale = getSalePriceFloat(catalogPricePricing);
        if (sale != null) {
            return sale;
        }

        return getMSRPriceFloat(catalogPricePricing);
    }

    /**
     * catalogPricePricing must be non-null. Returns null when the sale price or its amount is
     * missing.
     */
    public static Float getSalePriceFloat(CatalogPricePricing catalogPricePricing) {
        if (catalogPricePricing.getSalePrice() != null) {
            return catalogPricePricing.getSalePrice().getCurrencyAmount();
        }

        return null;
    }

    public static String getSavingsString(CatalogPrice catalogPrice, Float itemSales) {

        Float savingsFloat = getSavingsFloat(catalogPrice, itemSales);
        if (savingsFloat != null) {
            return PriceFormatter.format(savingsFloat);
        }

        return null;
    }

    /**
     * itemSales replaces the catalog sale price and must be non-null, since it is unboxed.
     * Example: msrp 200 and itemSales 180 give 20. A missing msrp counts as 0, so the result is 0.
     */
    public static Float getSavingsFloat(CatalogPrice catalogPrice, Float itemSales) {

        if (catalogPrice != null && catalogPrice.getCatalogPricePricing() != null) {

            CatalogPricePricing catalogPricePricing = catalogPrice.getCatalogPricePricing();


            float msrpPrice = 0f;
            float savings = 0f;

            if (catalogPricePricing.getMsrpPrice() != null && catalogPricePricing.getMsrpPrice().getCurrencyAmount() != null) {
                msrpPrice = catalogPricePricing.getMsrpPrice().getCurrencyAmount();
            }

            savings = msrpPrice - itemSales;

            if (savings > 0) {
                return savings;
            }

            return 0f;
        }
        return null;
    }

    /**
     * Always inserts or replaces a Currency row and returns it, even when currency or its fields
     * are null; the row then has no amount or value. The amount is narrowed to float.
     */
    protected Currency convertCurrency(EcomCurrency currency) {
        Currency convertCurrency = new Currency();
        if (currency != null && currency.amount != null) {
            convertCurrency.setCurrencyAmount(currency.amount.floatValue());
        }
        if (currency != null && currency.currency != null) {
            convertCurrency.setCurrencyValue(currency.currency.name());
        }

        DBHelper.getCurrencyDAO().insertOrReplace(convertCurrency);
        return convertCurrency;
    }

    /**
     * Returns null for a null price. The amount is an anonymous Number that reads
     * price.getCurrencyAmount() on every call, so it reflects the value at read time rather than
     * at conversion.
     */
    protected EcomCurrency convertCurrency(final Currency price) {
        if (price != null) {
            EcomCurrency ecomCurrency = new EcomCurrency();
            if (price.getCurrencyAmount() != null) {
                ecomCurrency.amount = new Number() {
                    @Override
                    public double doubleValue() {
                        return price.getCurrencyAmount().doubleValue();
                    }

                    @Override
                    public float floatValue() {
                        return price.getCurrencyAmount();
                    }

                    @Override
                    public int intValue() {
                        return price.getCurrencyAmount().intValue();
                    }

                    @Override
                    public long longValue() {
                        return price.getCurrencyAmount().longValue();
                    }
                };
            }

            // The currency is always set to USD.
            ecomCurrency.currency = EcomCurrency.Value.USD;
            return ecomCurrency;
        } else {
            Logger2.e(LOG_TAG, "Converting Currency returning a null");
        }

        return null;
    }
}
