/*
 * Mirrors catalog pricing responses into the local greenDAO database and answers pricing questions
 * from it. addCatalogPrices wipes every pricing table through deleteAllCatalogPrice, then walks
 * each KryptonPricing through the convert methods. Those methods build entity objects, insert
 * them, and reuse the generated ids as foreign keys for the rows beneath, so a parent row must be
 * inserted before its children. Writes share the database transaction and the inherited lock: a
 * method opens, commits and ends a transaction only when none is active, so nested calls join the
 * caller's transaction. The get methods load CatalogPrice rows by sku and walk their lazily
 * resolved promotion and offer relations, filtering by pop id and offer type strings.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.util.Log;

import com.samsung.ecomm.api.krypton.model.KryptonFutureDealPricing;
import com.samsung.ecomm.api.krypton.model.KryptonPrice;
import com.samsung.ecomm.api.krypton.model.KryptonPricing;
import com.samsung.ecomm.api.krypton.model.KryptonPricingDeliveryOptionInfo;
import com.samsung.ecomm.api.krypton.model.KryptonPricingFinancingInfo;
import com.samsung.ecomm.api.krypton.model.KryptonPricingFinancingInfoFinancePlan;
import com.samsung.ecomm.api.krypton.model.KryptonPricingFinancingInfoFinancePlanDeferredFinancePlan;
import com.samsung.ecomm.api.krypton.model.KryptonPricingFinancingInfoFinancePlanEIPFinancePlan;
import com.samsung.ecomm.api.krypton.model.KryptonPricingFinancingInfoFinancingOption;
import com.samsung.ecomm.api.krypton.model.KryptonPricingHAInfo;
import com.samsung.ecomm.api.krypton.model.KryptonPricingInventory;
import com.samsung.ecomm.api.krypton.model.KryptonPricingOffer;
import com.samsung.ecomm.api.krypton.model.KryptonPricingOfferProduct;
import com.samsung.ecomm.api.krypton.model.KryptonPricingPricing;
import com.samsung.ecomm.api.krypton.model.KryptonPricingPromotion;
import com.samsung.ecomm.api.krypton.model.KryptonPricingPromotionOffer;
import com.samsung.ecomm.api.krypton.model.KryptonPricingPromotionOfferProduct;
import com.samsung.ecomm.api.krypton.model.KryptonPricingRewardsInfo;
import com.samsung.ecomm.api.krypton.model.KryptonSalesPitchBgColor;
import com.samsung.ecomm.api.krypton.model.KryptonStoreSavings;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceInventory;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceOfferType;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePointOfPromotion;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePointOfPromotionToCatalogPriceOffers;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePricing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceProductOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceProductOfferDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceRewardsInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceToCatalogPriceOffers;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricingDeliveryOptionInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricingHAInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogSalesPitchBgColor;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Currency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DefferedFinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.EIPFinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptionsSkus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FrequentlyBoughtSku;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FutureDealPricing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreSavings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Helper class to access the SQL API to TAKE Catalog price.
 *
 */
public class HelperCatalogPriceDAO extends HelperBase {

    /**
     * Eagerly created single instance. The private constructor leaves getInstance as the only way
     * in, so every caller works through this one object and its inherited lock.
     */
    private static HelperCatalogPriceDAO instance = new HelperCatalogPriceDAO();

    /**
     * The pop id and offer type strings below are matched against stored values with compareTo
     * equal to 0, an exact, case-sensitive test. getCandyRackPremiumCareProductOffers is the
     * exception: it compares CANDY_RACK_HA_PREMIUM_OPTIONS ignoring case.
     */
    public static final String ACTIVATION_SAMSUNG = "Activation_Samsung";
    public static final String CANDY_RACK_SHOPPING_CART = "CandyRack_ShoppingCart";
    public static final String CANDY_RACK_TV_INSTALLATION = "CandyRack_TVInstallation";
    public static final String CANDY_RACK_HA_DELIVERY_OPTIONS = "CandyRack_HADeliveryOptions";
    public static final String CANDY_RACK_HA_PREMIUM_OPTIONS = "CandyRack_PremiumCareOptions";
    /**
     * Holds the same string as PREMIUM_CARE_ID. The premium care lookups in this class use
     * PREMIUM_CARE_ID.
     */
    public static final String HA_CROSS_SELL_POP_ID = "KryptonPremiumCare2";
    public static final String KRYPTON_HAUL_AWAY_RECYCLING = "KryptonHaulAwayRecycling";
    public static final String FREE_GIFT_SAMSUNG = "FreeGift_Samsung";
    public static final String CONFIGURATOR_ADDON = "ConfiguratorAddon";
    /**
     * Pop id for trade-in promotions. getTradeInPriceOffer, getTradeInProductOffers and
     * getTradeInOffers pair it with TRADE_IN_TYPE.
     */
    public static final String TRADE_IN_ID = "KryptonTradeIn2";
    /**
     * Pop id checked by getSupPriceOffer, getSupSalesPitch and getSamsungUpgradeOffers, none of
     * which filters by offer type.
     */
    public static final String SAMSUNG_UPGRADE_ID = "KryptonSamsungUpgrade2";
    /**
     * Offer type values compared against CatalogPriceOffer.getType() when a lookup narrows a pop's
     * offers.
     */
    public static final String TRADE_IN_TYPE = "Trade-In";
    public static final String CROSS_SELL = "Cross-sell";
    private static final String PREMIUM_CARE_ID = "KryptonPremiumCare2";

    public static HelperCatalogPriceDAO getInstance() {
        return instance;
    }

    private HelperCatalogPriceDAO() {
        super();
    }

//**************************************************************************************************************
//* ADD Methods
//**************************************************************************************************************

    public boolean addCatalogPrices(List<KryptonPricing> prices) {
        // Replaces the whole pricing store with the given list. A null list returns false without
        // touching the database; otherwise the method returns true once every entry is converted.
        // If a conversion throws, the finally block still runs and the exception then propagates
        // to the caller.
        long start = System.nanoTime();
        Logger2.e(LOG_TAG, "Start Add Prices");
        // Records whether this call opened the transaction. Only the opener commits, ends it and
        // releases the lock; when a caller already holds a transaction, all work here joins it and
        // the caller decides its outcome.
        boolean startedTransaction = false;
        int size = 0;
        if (prices != null) {
            try {
                size = prices.size();
                if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                    startedTransaction = true;
                    // The lock is taken before the transaction begins and released only after it
                    // ends in the finally block, keeping the two paired for the opener.
                    lock.lock();
                    beginNonExclusiveTransaction();
                }
                // Runs inside the transaction just opened, so deleteAllCatalogPrice sees
                // inTransaction() as true and does not open or commit its own. If a later
                // conversion throws, the transaction ends without its success mark and the delete
                // is undone along with the partial inserts.
                deleteAllCatalogPrice();
                for (KryptonPricing pricing : prices) {
                    // The returned entity is not needed here, because each call writes its own
                    // rows. A null entry in the list produces nothing, since convertCatalogPrice
                    // returns null for it.
                    convertCatalogPrice(pricing);
                }
                // Marked successful only after every entry has converted. Reaching endTransaction
                // without this mark discards the whole batch, deletes included.
                if (startedTransaction)
                    DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();

            } finally {
                if (startedTransaction) {
                    DBHelper.getDaoSession().getDatabase().endTransaction();
                    lock.unlock();
                }
                // Elapsed nanoseconds and the list size are logged on both the success path and
                // the failure path.
                long end = System.nanoTime();
                Logger2.e(LOG_TAG,"Added " + size + " CatalogAddPrices:"+  (end-start));
            }
        } else {
            return false;
        }
        return true;
    }

//**************************************************************************************************************
//* Convert Methods
//**************************************************************************************************************

    public CatalogPrice convertCatalogPrice(KryptonPricing pricing) {
        // Builds and stores one CatalogPrice with its whole subtree and returns it, or returns
        // null for null input. Scalar fields are copied straight across first.
        if (pricing != null) {
            CatalogPrice catalogPrice = new CatalogPrice();
            catalogPrice.setDisplayName(pricing.displayName);
            catalogPrice.setProductImageUrl(pricing.productImage);
            catalogPrice.setSku(pricing.sku);
            catalogPrice.setThumbnailImageUrl(pricing.thumbnailImage);
            catalogPrice.setCatalogPriceSalesPitch(pricing.salesPitch);
            catalogPrice.setCatalogPriceSalesPitchTitle(pricing.salesPitchTitle);
            catalogPrice.setCatalogPriceSalesPitchIcon(pricing.salesPitchIcon);
            catalogPrice.setCatalogPriceSalesPitchTextColor(pricing.salesPitchTextColor);
            catalogPrice.setPurchaseEnabled(pricing.purchaseEnabled);

            // drType is copied only when present, so the entity keeps its own default value
            // otherwise.
            if (pricing.drType != null) {
                catalogPrice.setDrType(pricing.drType);
            }

            // To-one children are converted and inserted before the price row, so their generated
            // ids exist when the price row is written. A missing section yields a null child and a
            // null link.
            catalogPrice.setCatalogPriceInventory(
                    convertCatalogPriceInventory(pricing.inventory));
            catalogPrice.setCatalogSalesPitchBgColor(
                    convertCatalogSalesPitchBgColor(pricing.salesPitchBgColor));
            catalogPrice.setCatalogPricePricing(
                    convertCatalogPricePricing(pricing.pricing));
            catalogPrice.setFinancingInfo(convertFinancingInfo(pricing.financingInfo));
            catalogPrice.setCatalogPricingHAInfo(convertCatalogPricingHAInfo(pricing.haInfo));
            catalogPrice.setCatalogPriceRewardsInfo(
                    convertCatalogPriceRewardsInfo(pricing.rewardsInfo));
            // Future deal pricing is converted only when present; otherwise the relation is left
            // unset.
            if (pricing.futureDealPricing != null) {
                catalogPrice.setCatalogPriceFutureDealPrice(
                        convertFutureDealPricing(pricing.futureDealPricing));
            }
            // The price row must be inserted here, before any to-many child. Store savings, offer
            // links, promotions and frequently bought skus all copy catalogPrice.getId(), which
            // greenDAO fills in on insert.
            DBHelper.getCatalogPriceDao().insertOrReplace(catalogPrice);

            if (pricing.storeSavings != null) {
               for (KryptonStoreSavings ks : pricing.storeSavings) {
                   convertStoreSavings(catalogPrice, ks);
               }
                // Clears greenDAO's cached store savings list so the next getter reloads the rows
                // just written rather than an earlier, stale list.
                catalogPrice.resetCatalogPriceStoreSavings();
            }
            if (pricing.bundleOffers != null) {
                for (KryptonPricingOffer offer : pricing.bundleOffers) {
                    // Each bundle offer becomes an offer row plus a
                    // CatalogPriceToCatalogPriceOffers link row that points at this price.
                    convertCatalogPriceOffer(catalogPrice, offer);
                }
            }
            // Runs even when there are no bundle offers, dropping any cached link list so later
            // reads go to the database.
            catalogPrice.resetCatalogPriceToCatalogPriceOffersList();
            if (pricing.pointOfPromotions != null) {
                for (KryptonPricingPromotion promotion : pricing.pointOfPromotions) {
                    // Each promotion row is tied to this price by id and brings its own offers and
                    // offer type rows with it.
                    convertCatalogPricePointOfPromotion(promotion, catalogPrice);
                }
            }
            catalogPrice.resetCatalogPricePointOfPromotionList();
            // Each sku string becomes its own FrequentlyBoughtSku row carrying this price's id. A
            // null or empty list writes nothing.
            if (pricing.frequentlyBoughtSkus != null && !pricing.frequentlyBoughtSkus.isEmpty()) {
                for (String sku : pricing.frequentlyBoughtSkus) {
                    FrequentlyBoughtSku frequentlyBoughtSku = new FrequentlyBoughtSku();
                    frequentlyBoughtSku.setSku(sku);
                    frequentlyBoughtSku.setCatalogPriceId(catalogPrice.getId());
                    DBHelper.getFrequentlyBoughtSku().insertOrReplace(frequentlyBoughtSku);
                }
            }
            // Products with this sku are pointed at the new price and saved again. This restores
            // the product links that deleteAllCatalogPrice set to null. When several products
            // share the sku, each one gets the same price.
            if (pricing.sku != null) {
                List<Product> prods = HelperProductDAO.getInstance().getProductList(pricing.sku);
                if (prods != null) {
                    for (Product prod : prods) {
                        prod.setCatalogPrice(catalogPrice);
                        DBHelper.getProductDAO().insertOrReplace(prod);
                    }
                }
            }
            return catalogPrice;
        }
        return null;
    }

    /**
     * Stores one promotion row, then its offers and offer type rows, which need the promotion's
     * generated id. A null catalogPrice leaves the promotion without a price id; a null promotion
     * returns null and writes nothing.
     */
    public CatalogPricePointOfPromotion convertCatalogPricePointOfPromotion(
            KryptonPricingPromotion promotion, CatalogPrice catalogPrice) {
        if (promotion != null) {
            CatalogPricePointOfPromotion pointOfPromotion = new CatalogPricePointOfPromotion();
            pointOfPromotion.setPopId(promotion.popId);
            if (catalogPrice != null) {
                pointOfPromotion.setCatalogPriceId(catalogPrice.getId());
            }
            // Inserted first so pointOfPromotion.getId() is set before any child row copies it.
            DBHelper.getCatalogPricePointOfPromotionDAO().insertOrReplace(pointOfPromotion);

            if (promotion.offers != null) {
                for (KryptonPricingPromotionOffer offer : promotion.offers) {
                    // Each offer gets an offer row and a link row that ties it to this promotion.
                    convertCatalogPriceOffer(pointOfPromotion, offer);
                }
            }
            if (promotion.offerTypes != null) {
                for (String offerType : promotion.offerTypes) {
                    convertOfferType(pointOfPromotion, offerType);
                }
            }
            // Both cached lists are reset after the children are written, so later getters read
            // the fresh rows.
            pointOfPromotion.resetCatalogPriceOfferTypeList();
            pointOfPromotion.resetCatalogPricePointOfPromotionToCatalogPriceOffersList();
            return pointOfPromotion;
        }
        return null;
    }

    /**
     * Writes one offer type string as its own row, stamped with the promotion's id so the
     * promotion's getCatalogPriceOfferTypeList can find it. The promotion must already be
     * inserted.
     */
    private CatalogPriceOfferType convertOfferType(CatalogPricePointOfPromotion promotion,
                                                   String value) {
        CatalogPriceOfferType offerType = new CatalogPriceOfferType();
        offerType.setValue(value);
        offerType.setCatalogPriceProductOfferId(promotion.getId());
        DBHelper.getCatalogPriceOfferTypeDAO().insertOrReplace(offerType);
        return offerType;
    }

    /**
     * Builds and stores a pricing block; prices, offers, product offers and delivery options all
     * use this method. Optional text and date fields are copied only when present. Returns null
     * for null input.
     */
    public CatalogPricePricing convertCatalogPricePricing(KryptonPricingPricing pricing) {
        if (pricing != null) {
            CatalogPricePricing catalogPricePricing = new CatalogPricePricing();
            if (pricing.promoCode != null) {
                catalogPricePricing.setPromoCode(pricing.promoCode);
            }
            if (pricing.priceBadgeImageURL != null) {
                catalogPricePricing.setPriceBadgeImageURL(pricing.priceBadgeImageURL);
            }
            if (pricing.startDate != null) {
                catalogPricePricing.setStartDate(pricing.startDate);
            }
            if (pricing.endDate != null) {
                catalogPricePricing.setEndDate(pricing.endDate);
            }
            if (pricing.offerCID != null) {
                catalogPricePricing.setOfferCid(pricing.offerCID);
            }
            // The list, msrp and sale prices are stored as separate Currency rows first, so the
            // pricing row can hold their ids. A missing price gives a null link.
            catalogPricePricing.setListPrice(convertKryptonPrice(pricing.listPriceWithQuantity));
            catalogPricePricing.setMsrpPrice(convertKryptonPrice(pricing.msrpPrice));
            catalogPricePricing.setSalePrice(convertKryptonPrice(pricing.salePriceWithQuantity));
            // Inserted before the tiered prices, because each tiered Currency row stores this
            // pricing's id.
            DBHelper.getCatalogPricePricingDAO().insertOrReplace(catalogPricePricing);

            if (pricing.tieredSalePriceList != null) {
                for (KryptonPrice kryptonPrice : pricing.tieredSalePriceList) {
                    convertTieredSalePrice(kryptonPrice, catalogPricePricing);
                }
                // Reset so getTieredSalePrice reloads the rows just added.
                // deleteCatalogPricePricing later walks the same list to remove them.
                catalogPricePricing.resetTieredSalePrice();
            }

            return catalogPricePricing;
        }
        return null;
    }

    /**
     * Turns one price into a stored Currency row and returns it, or returns null for null input.
     * Other converters link the returned row through its generated id.
     */
    public Currency convertKryptonPrice(KryptonPrice newPrice) {
        if (newPrice != null) {
            Currency currency = new Currency();
            if (newPrice.amount != null) {
                // The amount is narrowed to float, so a value such as 1299.99 is kept only to
                // float precision.
                currency.setCurrencyAmount(newPrice.amount.floatValue());
            }
            // The currency is stored as the string returned by its name().
            currency.setCurrencyValue(newPrice.currency.name());
            // Tier start quantity and the trade discount fields are copied only when present,
            // leaving the entity defaults otherwise.
            if (newPrice.tierStartQuantity != null) {
                currency.setTierStartQuantity(newPrice.tierStartQuantity.intValue());
            }
            if (newPrice.tradeDiscount != null) {
                currency.setTradeDiscount(newPrice.tradeDiscount.floatValue());
            }
            if (newPrice.tradeDiscountText != null) {
                currency.setTradeDiscountText(newPrice.tradeDiscountText);
            }
            DBHelper.getCurrencyDAO().insertOrReplace(currency);
            return currency;
        }
        return null;
    }

    /**
     * Stores one tier of a tiered sale price as a Currency row linked back through
     * tieredSalePriceId. Unlike convertKryptonPrice, it copies no trade discount fields and
     * returns nothing. The pricing row must already be inserted so getId() is set.
     */
    public void convertTieredSalePrice(KryptonPrice newPrice,
                                       CatalogPricePricing catalogPricePricing) {
        if (newPrice != null) {
            Currency currency = new Currency();
            currency.setTieredSalePriceId(catalogPricePricing.getId());
            if (newPrice.amount != null) {
                currency.setCurrencyAmount(newPrice.amount.floatValue());
            }
            currency.setCurrencyValue(newPrice.currency.name());
            if (newPrice.tierStartQuantity != null) {
                currency.setTierStartQuantity(newPrice.tierStartQuantity.intValue());
            }
            DBHelper.getCurrencyDAO().insertOrReplace(currency);
        }
    }

    /**
     * Converts an offer reached from the bundle offer path, where offers are linked to the price
     * rather than to a promotion, so pop id is set to null. The offer id is stored as text through
     * toString(). Returns null for null input.
     */
    public CatalogPriceOffer convertCatalogPriceOffer(KryptonPricingOffer offer) {
        if (offer != null) {
            CatalogPriceOffer catalogPriceOffer = new CatalogPriceOffer();
            catalogPriceOffer.setImageUrl(offer.image);
            catalogPriceOffer.setPopId(null);
            catalogPriceOffer.setOfferId(offer.offerId.toString());
            catalogPriceOffer.setType(offer.type);
            catalogPriceOffer.setUniqueId(offer.id);
            // Inserted before its product offers, which each store this offer's id.
            DBHelper.getCatalogPriceOfferDAO().insertOrReplace(catalogPriceOffer);

            if (offer.productOffers != null) {
                for (KryptonPricingOfferProduct product : offer.productOffers) {
                    convertCatalogPriceProductOffer(product, catalogPriceOffer);
                }
            }
            return catalogPriceOffer;
        }
        return null;
    }

    /**
     * Stores the offer, then a link row that ties it to the price. catalogPrice must be non-null
     * and already inserted, because its id becomes the link's price id.
     */
    public CatalogPriceOffer convertCatalogPriceOffer(CatalogPrice catalogPrice, KryptonPricingOffer offer) {
        CatalogPriceOffer catalogPriceOffer = convertCatalogPriceOffer(offer);
        CatalogPriceToCatalogPriceOffers catalogPriceToCatalogPriceOffers =
                new CatalogPriceToCatalogPriceOffers();
        catalogPriceToCatalogPriceOffers.setCatalogPriceId(catalogPrice.getId());
        catalogPriceToCatalogPriceOffers.setCatalogPriceOffer(catalogPriceOffer);
        DBHelper.getCatalogPriceToCatalogPriceOffersDAO()
                .insertOrReplace(catalogPriceToCatalogPriceOffers);
        return catalogPriceOffer;

    }

    /**
     * Promotion counterpart of the bundle linking overload. It links through
     * CatalogPricePointOfPromotionToCatalogPriceOffers to the promotion's id, which must already
     * be set.
     */
    public CatalogPriceOffer convertCatalogPriceOffer(CatalogPricePointOfPromotion promotion,
                                               KryptonPricingPromotionOffer offer) {
        CatalogPriceOffer catalogPriceOffer = convertCatalogPriceOffer(offer);
        CatalogPricePointOfPromotionToCatalogPriceOffers catalogPricePointOfPromotionToCatalogPriceOffers = new CatalogPricePointOfPromotionToCatalogPriceOffers();
        catalogPricePointOfPromotionToCatalogPriceOffers
                .setCatalogPricePopId(promotion.getId());
        catalogPricePointOfPromotionToCatalogPriceOffers
                .setCatalogPriceOffer(catalogPriceOffer);
        DBHelper.getCatalogPricePointOfPromotionToCatalogPriceOffersDAO()
                .insertOrReplace(catalogPricePointOfPromotionToCatalogPriceOffers);
        return catalogPriceOffer;

    }

    /**
     * Builds the product offer without saving it (addToDB false), sets the parent offer id, then
     * saves it once. The row is therefore written a single time, with its foreign key already in
     * place.
     */
    public CatalogPriceProductOffer convertCatalogPriceProductOffer(KryptonPricingOfferProduct offerProduct, CatalogPriceOffer catalogPriceOffer) {
        CatalogPriceProductOffer catalogPriceProductOffer =
                convertCatalogPriceProductOffer(offerProduct, false);
        catalogPriceProductOffer.setCatalogPriceOfferId(catalogPriceOffer.getId());
        DBHelper.getCatalogPriceProductOfferDAO().insertOrReplace(catalogPriceProductOffer);
        return catalogPriceProductOffer;
    }

    /**
     * Promotion variant of the parent-linking product offer converter, with the same build, set
     * id, save-once order.
     */
    public CatalogPriceProductOffer convertCatalogPriceProductOffer(KryptonPricingPromotionOfferProduct offer, CatalogPriceOffer catalogPriceOffer) {
        // A null product offer is logged and skipped. The loop in the offer converter ignores the
        // null result.
        if(offer == null){
            Logger2.e(LOG_TAG, "offer is null in convertCPPo parent");
            return null;
        }
        CatalogPriceProductOffer catalogPriceProductOffer = convertCatalogPriceProductOffer(offer, false);
        catalogPriceProductOffer.setCatalogPriceOfferId(catalogPriceOffer.getId());
        DBHelper.getCatalogPriceProductOfferDAO().insertOrReplace(catalogPriceProductOffer);
        return catalogPriceProductOffer;
    }

    /**
     * Copies one bundle product offer and its nested pricing. addToDB decides whether to save
     * here; the parent-linking overload passes false so it can set the offer id before the single
     * save. Returns null for null input.
     */
    public CatalogPriceProductOffer convertCatalogPriceProductOffer(KryptonPricingOfferProduct offerProduct, boolean addToDB) {
        if (offerProduct != null) {
            CatalogPriceProductOffer catalogPriceProductOffer =
                    new CatalogPriceProductOffer();
            catalogPriceProductOffer.setThumbnailImageUrl(offerProduct.thumbnailImageUrl);
            catalogPriceProductOffer.setProductImageUrl(offerProduct.productImageUrl);
            catalogPriceProductOffer.setSku(offerProduct.sku);
            catalogPriceProductOffer.setDisplayName(offerProduct.displayName);
            catalogPriceProductOffer.setCatalogPricePricing(
                    convertCatalogPricePricing(offerProduct.pricing));
            if (addToDB) {
                DBHelper.getCatalogPriceProductOfferDAO().insertOrReplace(catalogPriceProductOffer);
            }
            return catalogPriceProductOffer;
        }
        return null;
    }

    /**
     * Promotion variant of the product offer converter. It also copies the description, page link
     * and pricing subtext fields, and takes image urls from the thumbnailImage and productImage
     * fields. A null input is logged and returns null.
     */
    public CatalogPriceProductOffer convertCatalogPriceProductOffer(KryptonPricingPromotionOfferProduct offerProduct, boolean addToDB) {
        if (offerProduct != null) {
            CatalogPriceProductOffer catalogPriceProductOffer =
                    new CatalogPriceProductOffer();
            catalogPriceProductOffer.setThumbnailImageUrl(offerProduct.thumbnailImage);
            catalogPriceProductOffer.setProductImageUrl(offerProduct.productImage);
            catalogPriceProductOffer.setSku(offerProduct.sku);
            catalogPriceProductOffer.setDisplayName(offerProduct.displayName);
            catalogPriceProductOffer.setDisplayDesc(offerProduct.displayDesc);
            catalogPriceProductOffer.setPdpUrl(offerProduct.pdpUrl);
            catalogPriceProductOffer.setDisplayPricingSubText(offerProduct.displayPricingSubText);
            catalogPriceProductOffer.setCatalogPricePricing(
                    convertCatalogPricePricing(offerProduct.pricing));
            if (addToDB) {
                DBHelper.getCatalogPriceProductOfferDAO().insertOrReplace(catalogPriceProductOffer);
            }
            return catalogPriceProductOffer;
        }
        Logger2.e(LOG_TAG,"Returning null for convertCPPO");
        return null;
    }

    /**
     * Converts a promotion offer and keeps the offer's own popId value. The trade-in title,
     * subcopy, landing page and legal fields are mapped onto the pop title, subcopy, link and
     * legal fields. Returns null for null input.
     */
    public CatalogPriceOffer convertCatalogPriceOffer(KryptonPricingPromotionOffer offer) {
        if (offer != null) {
            CatalogPriceOffer catalogPriceOffer = new CatalogPriceOffer();
            catalogPriceOffer.setImageUrl(offer.image);
            catalogPriceOffer.setPopId(offer.popId);
            // A missing offer id is logged and the field is left unset, so one bad offer does not
            // stop the whole conversion.
            if (offer.offerId == null) {
                Logger2.x(LOG_TAG, "Missing offerId value for offer: " + offer.id);
            } else {
                catalogPriceOffer.setOfferId(offer.offerId.toString());
            }
            catalogPriceOffer.setType(offer.type);
            catalogPriceOffer.setUniqueId(offer.id);
            catalogPriceOffer.setSalesPitch(offer.salesPitch);
            catalogPriceOffer.setSku(offer.sku);
            catalogPriceOffer.setPopTitle(offer.tradeInTitle);
            catalogPriceOffer.setPopSubcopy(offer.tradeInSubcopy);
            catalogPriceOffer.setPopLandingPageLinkUrl(offer.tradeInLandingPageLinkUrl);
            catalogPriceOffer.setPopLandingPageLinkTitle(offer.tradeInLandingPageLinkTitle);
            catalogPriceOffer.setPopLegalPopUrl(offer.tradeInLegalPopUrl);
            catalogPriceOffer.setPopLegalHtmlText(offer.tradeInLegalHtmlText);
            catalogPriceOffer.setDisplayName(offer.displayName);
            catalogPriceOffer.setCartDisplayName(offer.cartDisplayName);
            catalogPriceOffer.setCartDisplayDesc(offer.cartDisplayDesc);
            catalogPriceOffer.setOrderConfirmDesc(offer.orderConfirmDesc);
            catalogPriceOffer.setDisplayPricingSubText(offer.displayPricingSubText);
            catalogPriceOffer.setFinancingDuration(offer.financingDuration);
            // The nested pricing is stored first so the offer row can reference its id.
            catalogPriceOffer.setCatalogPricePricing(
                    convertCatalogPricePricing(offer.pricing));
            // Inserted before its product offers, which each carry this offer's id.
            DBHelper.getCatalogPriceOfferDAO().insertOrReplace(catalogPriceOffer);
            if (offer.productOffers != null) {
                for (KryptonPricingPromotionOfferProduct product : offer.productOffers) {
                    convertCatalogPriceProductOffer(product, catalogPriceOffer);
                }
            }
            return catalogPriceOffer;
        }
        return null;
    }

    /**
     * Copies stock details into a stored CatalogPriceInventory. availableQuantity is narrowed to
     * int and copied only when present. Returns null for null input.
     */
    public CatalogPriceInventory convertCatalogPriceInventory(KryptonPricingInventory inventory) {
        if (inventory != null) {
            CatalogPriceInventory catalogPriceInventory = new CatalogPriceInventory();
            catalogPriceInventory.setAllowsBackOrders(
                    inventory.productIsAllowsBackorders);
            if (inventory.availableQuantity != null) {
                catalogPriceInventory.setAvailableQuantity(
                        inventory.availableQuantity.intValue());
            }
            catalogPriceInventory.setProductIsInStock(inventory.productIsInStock);
            catalogPriceInventory.setCustomStockMessage(inventory.customStockMessage);
            catalogPriceInventory.setExpectedInStockDate(inventory.expectedInStockDate);
            catalogPriceInventory.setInStore(inventory.instore);
            catalogPriceInventory.setDropShip(inventory.dropship);
            DBHelper.getCatalogPriceInventoryDAO().insertOrReplace(catalogPriceInventory);
            return catalogPriceInventory;
        }
        return null;
    }

    /**
     * Stores the top and bottom sales pitch colours as one row, or returns null for null input.
     */
    public CatalogSalesPitchBgColor convertCatalogSalesPitchBgColor(
            KryptonSalesPitchBgColor bgColor) {
        if (bgColor != null) {
            CatalogSalesPitchBgColor catalogSalesPitchBgColor = new CatalogSalesPitchBgColor();
            catalogSalesPitchBgColor.setColorBottom(bgColor.bottom);
            catalogSalesPitchBgColor.setColorTop(bgColor.top);
            DBHelper.getCatalogSalesPitchBgColorDAO().insertOrReplace(catalogSalesPitchBgColor);
            return catalogSalesPitchBgColor;
        }

        return null;
    }

    /**
     * Converts financing data into a FinancingInfo with its plans and options. The info row is
     * inserted empty first so its id exists. Each child, already inserted by its own converter,
     * then gets that id and is saved again, which replaces the same row because its id is set.
     * Example: two plans give one info insert and four plan writes. The children are also added to
     * the info's in-memory lists.
     */
    private FinancingInfo convertFinancingInfo(KryptonPricingFinancingInfo financingInfo) {
        if (financingInfo != null) {
            FinancingInfo fi = new FinancingInfo();
            DBHelper.getFinancingInfoDao().insertOrReplace(fi);

            if (financingInfo.financePlans != null && !financingInfo.financePlans
                    .isEmpty()) {
                for (KryptonPricingFinancingInfoFinancePlan plan : financingInfo
                        .financePlans) {
                    FinancePlan fplan = convertFinancePlan(plan);
                    // The plan was already inserted without a parent id, so this second
                    // insertOrReplace rewrites the same row with the id.
                    fplan.setFinancingInfoId(fi.getId());
                    fi.getFinancePlanList().add(fplan);
                    DBHelper.getFinancePlanDAO().insertOrReplace(fplan);
                }
            }

            if (financingInfo.financingOptions != null && !financingInfo
                    .financingOptions.isEmpty()) {
                for (KryptonPricingFinancingInfoFinancingOption option : financingInfo
                        .financingOptions) {
                    FinancingOptions financingOptions = convertFinancingOptions(option);
                    // Same two-step write as the plans: the option row exists already and is
                    // rewritten with the info id.
                    financingOptions.setFinancingInfoId(fi.getId());
                    fi.getFinancingOptionsList().add(financingOptions);
                    DBHelper.getFinancingOptionsDAO().insertOrReplace(financingOptions);
                }
            }
            return fi;
        }

        return null;
    }

    /**
     * Stores a financing option, then one FinancingOptionsSkus row per eligible sku, each carrying
     * the option's id. The option row must go in first to supply that id. Returns null for null
     * input.
     */
    private FinancingOptions convertFinancingOptions(
            KryptonPricingFinancingInfoFinancingOption financingOption) {
        if (financingOption != null) {
            FinancingOptions finOptions = new FinancingOptions();
            finOptions.setFinancePlanId(financingOption.financePlanId);
            finOptions.setSkuId(financingOption.skuId);
            DBHelper.getFinancingOptionsDAO().insertOrReplace(finOptions);
            if (financingOption.financingEligibleSkus != null &&
                    !financingOption.financingEligibleSkus.isEmpty()) {
                for (String s : financingOption.financingEligibleSkus) {
                    FinancingOptionsSkus finSkus = new FinancingOptionsSkus();
                    finSkus.setFinancingOptionsId(finOptions.getId());
                    finSkus.setSku(s);
                    DBHelper.getFinancingOptionsSkusDAO().insertOrReplace(finSkus);
                }
            }
            return finOptions;
        }
        return null;
    }

    /**
     * Stores a finance plan after its deferred and EIP sub-plans, so their ids can be referenced.
     * The amount limits become double, and financePlanType is copied only when present. Returns
     * null for null input.
     */
    private FinancePlan convertFinancePlan(
            KryptonPricingFinancingInfoFinancePlan financePlan) {
        if (financePlan != null) {
            FinancePlan fp = new FinancePlan();
            fp.setDefferedFinancePlan(
                    convertDefferedFinancePlan(financePlan.deferredFinancePlan));
            fp.setEipFinancePlan(
                    convertEIPFinancePlan(financePlan.eipFinancePlan));

            if (financePlan.maximumAmount != null) {
                fp.setMaximumAmount(financePlan.maximumAmount.doubleValue());
            }
            if (financePlan.minimumAmount != null) {
                fp.setMinimumAmt(financePlan.minimumAmount.doubleValue());
            }
            fp.setPromotionStartDate(financePlan.promotionStartDate);
            fp.setPromotionEndDate(financePlan.promotionEndDate);
            fp.setCreatedDate(financePlan.createdDate);
            fp.setModifiedDate(financePlan.modifiedDate);
            fp.setFinancePlanId(financePlan.financePlanId);
            fp.setFinancePlanProvider(financePlan.financePlanProvider);
            if (financePlan.financePlanType != null) {
                fp.setFinancePlanType(financePlan.financePlanType);
            }
            DBHelper.getFinancePlanDAO().insertOrReplace(fp);
            return fp;
        }
        return null;
    }

    /**
     * Stores an EIP plan, copying the apr, duration, monthly payment and first monthly payment
     * only when present. The rates and payments become double and the duration becomes int.
     * Returns null for null input.
     */
    private EIPFinancePlan convertEIPFinancePlan(
            KryptonPricingFinancingInfoFinancePlanEIPFinancePlan eipFinancePlan) {
        if (eipFinancePlan != null) {
            EIPFinancePlan eipfp = new EIPFinancePlan();
            if (eipFinancePlan.apr != null) {
                eipfp.setApr(eipFinancePlan.apr.doubleValue());
            }
            if (eipFinancePlan.durationInMonths != null) {
                eipfp.setDurationInMonths(eipFinancePlan.durationInMonths.intValue());
            }
            if (eipFinancePlan.monthlyPayment != null) {
                eipfp.setMonthlyPayment(eipFinancePlan.monthlyPayment.doubleValue());
            }
            if (eipFinancePlan.firstMonthlyPayment != null) {
                eipfp.setFirstMontlyPayment(
                        eipFinancePlan.firstMonthlyPayment.doubleValue());
            }
            DBHelper.getEIPFinancePlanDAO().insertOrReplace(eipfp);
            return eipfp;
        }
        return null;
    }

    /**
     * Deferred plan counterpart: each rate, duration and payment is copied only when present, then
     * the row is stored. Returns null for null input.
     */
    private DefferedFinancePlan convertDefferedFinancePlan(
            KryptonPricingFinancingInfoFinancePlanDeferredFinancePlan defferedFinancePlan) {
        if (defferedFinancePlan != null) {
            DefferedFinancePlan dfp = new DefferedFinancePlan();
            if (defferedFinancePlan.aprAfterDeferredPeriod != null) {
                dfp.setAprAfterDeferredPeriod(
                        defferedFinancePlan.aprAfterDeferredPeriod.doubleValue());
            }
            if (defferedFinancePlan.aprForDeferredPeriod != null) {
                dfp.setAprForDeferredPeriod(
                        defferedFinancePlan.aprForDeferredPeriod.doubleValue());
            }

            if (defferedFinancePlan.deferredPeriodDurationInMonths != null) {
                dfp.setDeferredPeriodDurationInMonths(
                        defferedFinancePlan.deferredPeriodDurationInMonths.intValue());
            }

            if (defferedFinancePlan.postDeferredPeriodDurationInMonths != null) {
                dfp.setPostDeferredPeriodDurationInMonths(
                        defferedFinancePlan.postDeferredPeriodDurationInMonths.intValue());
            }

            if (defferedFinancePlan.firstMonthlyPayment != null) {
                dfp.setFirstMonthlyPayment(
                        defferedFinancePlan.firstMonthlyPayment.doubleValue());
            }
            if (defferedFinancePlan.monthlyPayment != null) {
                dfp.setMonthlyPayment(defferedFinancePlan.monthlyPayment.doubleValue());
            }
            DBHelper.getDefferedFinancePlanDAO().insertOrReplace(dfp);
            return dfp;
        }
        return null;
    }

    /**
     * Stores the installation and haul-away options first, then the HA info row that points at
     * them; either option may be null. Returns null for null input.
     */
    private CatalogPricingHAInfo convertCatalogPricingHAInfo(KryptonPricingHAInfo pricingHAInfo) {
        if (pricingHAInfo != null) {
            CatalogPricingHAInfo cp = new CatalogPricingHAInfo();
            CatalogPricingDeliveryOptionInfo installInfo =
                    convertCatalogPricingDeliveryOptionInfo(pricingHAInfo.installation);
            cp.setInstalation(installInfo);
            CatalogPricingDeliveryOptionInfo hauAwayInfo =
                    convertCatalogPricingDeliveryOptionInfo(pricingHAInfo.haulaway);
            cp.setHaulaway(hauAwayInfo);
            DBHelper.getCatalogPricingHAInfoDao().insertOrReplace(cp);
            return cp;
        }
        return null;
    }

    /**
     * Stores one delivery option with its own nested pricing, which is inserted beforehand.
     * Returns null for null input.
     */
    private CatalogPricingDeliveryOptionInfo convertCatalogPricingDeliveryOptionInfo(
            KryptonPricingDeliveryOptionInfo deliveryOptionInfo) {
        if (deliveryOptionInfo != null) {
            CatalogPricingDeliveryOptionInfo catalogPricingDeliveryOptionInfo =
                    new CatalogPricingDeliveryOptionInfo();
            catalogPricingDeliveryOptionInfo.setDescription(deliveryOptionInfo.description);
            catalogPricingDeliveryOptionInfo.setSku(deliveryOptionInfo.sku);
            catalogPricingDeliveryOptionInfo.setPricing(
                    convertCatalogPricePricing(deliveryOptionInfo.pricing));
            DBHelper.getCatalogPricingDeliveryOptionInfoDao().insertOrReplace(catalogPricingDeliveryOptionInfo);
            return catalogPricingDeliveryOptionInfo;
        }
        return null;
    }

    /**
     * Copies the rewards points and texts into one stored row, or returns null for null input.
     */
    private CatalogPriceRewardsInfo convertCatalogPriceRewardsInfo(
            KryptonPricingRewardsInfo kryptonPricingRewardsInfo) {
        if (kryptonPricingRewardsInfo != null) {
            CatalogPriceRewardsInfo cp = new CatalogPriceRewardsInfo();
            cp.setCatalogPriceRewardsPoints(kryptonPricingRewardsInfo.points);
            cp.setCatalogPriceRewardsDisclaimerText(
                    kryptonPricingRewardsInfo.disclaimerText);
            cp.setCatalogPriceRewardsLearnMoreTargetUrl(
                    kryptonPricingRewardsInfo.learnMoreTargetUrl);
            cp.setCatalogPriceRewardsLearnMoreText(kryptonPricingRewardsInfo.learnMoreText);
            cp.setCatalogPriceRewardsSalesPitch(kryptonPricingRewardsInfo.salesPitch);
            DBHelper.getCatalogPriceRewardsInfoDao().insertOrReplace(cp);
            return cp;
        }
        return null;
    }

    /**
     * Builds future deal pricing from only the fields that are present. Its msrp and sale prices
     * become Currency rows through convertKryptonPrice before the deal row is saved. Returns null
     * when given null.
     */
    private FutureDealPricing convertFutureDealPricing(KryptonFutureDealPricing kryptonFutureDealPricing) {
        FutureDealPricing futureDealPricing = null;

        if (kryptonFutureDealPricing != null) {
            futureDealPricing = new FutureDealPricing();

            if (kryptonFutureDealPricing.name != null) {
                futureDealPricing.setFutureDealPricingName(kryptonFutureDealPricing.name);
            }

            if (kryptonFutureDealPricing.type != null) {
                futureDealPricing.setFutureDealPricingType(kryptonFutureDealPricing.type);
            }

            if (kryptonFutureDealPricing.startDate != null) {
                futureDealPricing.setFutureDealPricingStartDate(kryptonFutureDealPricing.startDate);
            }

            if (kryptonFutureDealPricing.endDate != null) {
                futureDealPricing.setFutureDealPricingEndDate(kryptonFutureDealPricing.endDate);
            }

            if (kryptonFutureDealPricing.dealSalesPitch != null) {
                futureDealPricing.setFutureDealPricingDealSalesPitch(kryptonFutureDealPricing.dealSalesPitch);
            }

            if (kryptonFutureDealPricing.msrpPrice != null) {
                Currency msrpPrice = convertKryptonPrice(kryptonFutureDealPricing.msrpPrice);
                futureDealPricing.setFutureDealPricingMsrpPrice(msrpPrice);
            }

            if (kryptonFutureDealPricing.salePriceWithQuantity != null) {
                Currency salePriceWithQuantity = convertKryptonPrice(kryptonFutureDealPricing.salePriceWithQuantity);
                futureDealPricing.setFutureDealPricingSalePriceWithQuantity(salePriceWithQuantity);
            }

            DBHelper.getFuturePricingDAO().insertOrReplace(futureDealPricing);
        }

        return futureDealPricing;
    }

    /**
     * Stores one store's savings, linked to the price by id; the price must already be inserted.
     * The percentage becomes float and the total becomes a Currency row. A null input returns null
     * and writes nothing.
     */
    public StoreSavings convertStoreSavings(CatalogPrice pricing,
            KryptonStoreSavings storeSavings) {
        if (storeSavings != null) {
            StoreSavings catalogStoreSavings = new StoreSavings();
            catalogStoreSavings.setCatalogPriceId(pricing.getId());
            if (storeSavings.storeId != null) {
                catalogStoreSavings.setStoreId(storeSavings.storeId);
            }
            if (storeSavings.percentageSavings != null) {
                catalogStoreSavings.setPercentageSavings(
                        storeSavings.percentageSavings.floatValue());
            }
            if (storeSavings.totalSavings != null) {
                catalogStoreSavings.setTotalSavings(
                        convertKryptonPrice(storeSavings.totalSavings));
            }
            DBHelper.getStoreSettingsDAO().insertOrReplace(catalogStoreSavings);
            return catalogStoreSavings;
        }
        return null;
    }


//**************************************************************************************************************
//* DELETE Methods
//**************************************************************************************************************

    public void deleteAllCatalogPrice() {

        // Empties every pricing table. It opens a transaction only when none is active; otherwise
        // it joins the caller's transaction.
        DBHelper.getCatalogPriceDao().loadAll();
        boolean startedTransaction = false;
        try {

            long start = System.nanoTime();
            // Same ownership rule as addCatalogPrices: only the call that opens the transaction
            // takes the lock, commits and ends it. This path uses a plain beginTransaction.
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                startedTransaction = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            // delete the foreign key reference first -  product table
            DBHelper.getDaoSession().getDatabase().execSQL("update product set product_price_id = null;");

            // Each pricing table is cleared whole with deleteAll, with the CatalogPrice table
            // itself near the end. The convert methods rebuild all of these rows and re-link
            // products afterwards.
            DBHelper.getCatalogPriceInventoryDAO().deleteAll();
            DBHelper.getCatalogSalesPitchBgColorDAO().deleteAll();
            DBHelper.getCatalogPriceRewardsInfoDao().deleteAll();
            DBHelper.getFuturePricingDAO().deleteAll();
            DBHelper.getCurrencyDAO().deleteAll();
            DBHelper.getCatalogPricePointOfPromotionToCatalogPriceOffersDAO().deleteAll();
            DBHelper.getCatalogPriceOfferTypeDAO().deleteAll();
            DBHelper.getCatalogPricePointOfPromotionDAO().deleteAll();
            DBHelper.getCatalogPriceToCatalogPriceOffersDAO().deleteAll();
            DBHelper.getCatalogPriceProductOfferDAO().deleteAll();
            DBHelper.getCatalogPriceOfferDAO().deleteAll();
            DBHelper.getFinancingOptionsSkusDAO().deleteAll();
            DBHelper.getFinancingOptionsDAO().deleteAll();
            DBHelper.getDefferedFinancePlanDAO().deleteAll();
            DBHelper.getEIPFinancePlanDAO().deleteAll();
            DBHelper.getFinancePlanDAO().deleteAll();
            DBHelper.getFinancingInfoDao().deleteAll();
            DBHelper.getCatalogPricingHAInfoDao().deleteAll();
            DBHelper.getCatalogPricePricingDAO().deleteAll();
            DBHelper.getCatalogPricingDeliveryOptionInfoDao().deleteAll();
            DBHelper.getFrequentlyBoughtSku().deleteAll();
            DBHelper.getStoreSettingsDAO().deleteAll();
            DBHelper.getCatalogPriceDao().deleteAll();

            DBHelper.getStoreSavingsDAO().deleteAll();
            if (startedTransaction)
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();

            // Elapsed time is measured in nanoseconds and logged both raw and divided by the
            // inherited conversion value.
            long end = System.nanoTime();
            float total = end - start;
            Logger2.e("debug_morgan", "TOTAL TIME TO DELETE PRICING: " + total + " or: " + (total / conversion) + "seconds");

        } finally {
            // Only the opener ends the transaction and unlocks. Without the success mark, every
            // deleteAll above is rolled back.
            if (startedTransaction) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

    }

    /**
     * Removes one price and the rows it owns by walking its relations child-first, then deletes
     * the price itself. Returns false for null, true otherwise. greenDAO resolves the relations
     * lazily, so each getter may query the database inside this transaction.
     */
    public boolean deleteCatalogPrice(CatalogPrice catalogPrice) {
        if (catalogPrice != null) {
            boolean startedTransaction = false;
            try {
                if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                    startedTransaction = true;
                    lock.lock();
                    DBHelper.getDaoSession().getDatabase().beginTransaction();
                }
                // Inventory and colour rows are removed by key, using the ids stored on the price.
                deleteByKey(DBHelper.getCatalogPriceInventoryDAO(), catalogPrice.getCatalogPriceInventoryId());
                deleteByKey(DBHelper.getCatalogSalesPitchBgColorDAO(), catalogPrice.getCatalogSalesPitchBgColorId());
                deleteCatalogPricePricing(catalogPrice.getCatalogPricePricing());
                deleteCatalogPOP(catalogPrice.getCatalogPricePointOfPromotionList());
                deleteOffers(catalogPrice);
                deleteFinancingInfo(catalogPrice.getFinancingInfo());
                deleteCatalogPricingHAInfo(catalogPrice.getCatalogPricingHAInfo());
                deleteFrequentlyBoughtSkus(catalogPrice.getCatalogPriceFrequentlyBoughtSkus());
                deleteStoreSavings(catalogPrice.getCatalogPriceStoreSavings());
                // The price row goes last, after the rows that reference it.
                DBHelper.getCatalogPriceDao().delete(catalogPrice);
                if (startedTransaction)
                    DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            } finally {
                if (startedTransaction) {
                    DBHelper.getDaoSession().getDatabase().endTransaction();
                    lock.unlock();
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Deletes each store savings row through its own entity. The list comes from the price's
     * lazily loaded relation.
     */
    private void deleteStoreSavings(List<StoreSavings> savingsList) {
        for (StoreSavings ss : savingsList) {
            ss.delete();
        }
    }

    /**
     * Deletes each frequently bought sku row; a null or empty list does nothing.
     */
    private void deleteFrequentlyBoughtSkus(List<FrequentlyBoughtSku> list) {
        if (list != null && !list.isEmpty()) {
            for (FrequentlyBoughtSku f : list) {
                f.delete();
            }
        }
    }

    /**
     * Removes both delivery options, each with its pricing row, before deleting the HA info row.
     */
    private void deleteCatalogPricingHAInfo(CatalogPricingHAInfo catalogPricingHAInfo) {
        if (catalogPricingHAInfo != null) {
            deleteCatalogPricingDeliveryOptionInfo(catalogPricingHAInfo.getHaulaway());
            deleteCatalogPricingDeliveryOptionInfo(catalogPricingHAInfo.getInstalation());
            catalogPricingHAInfo.delete();
        }
    }

    /**
     * Deletes the option's pricing row first, then the option; null input does nothing.
     */
    private void deleteCatalogPricingDeliveryOptionInfo(
            CatalogPricingDeliveryOptionInfo catalogPricingDeliveryOptionInfo) {
        if (catalogPricingDeliveryOptionInfo != null) {
            if (catalogPricingDeliveryOptionInfo.getPricing() != null) {
                catalogPricingDeliveryOptionInfo.getPricing().delete();
            }
            catalogPricingDeliveryOptionInfo.delete();
        }
    }

    /**
     * Removes the financing options and finance plans through deleteFinanceOptions and
     * deleteFinancePlan, skipping null entries, then deletes the info row.
     */
    private void deleteFinancingInfo(FinancingInfo financingInfo) {
        if (financingInfo != null) {
            if (financingInfo.getFinancingOptionsList() != null &&
                    !financingInfo.getFinancingOptionsList().isEmpty()) {
                for (FinancingOptions f : financingInfo.getFinancingOptionsList()) {
                    if (f != null) {
                        deleteFinanceOptions(f);
                    }
                }
            }

            if (financingInfo.getFinancePlanList() != null &&
                    !financingInfo.getFinancePlanList().isEmpty()) {
                for (FinancePlan f : financingInfo.getFinancePlanList()) {
                    if (f != null) {
                        deleteFinancePlan(f);
                    }
                }
            }
            DBHelper.getFinancingInfoDao().delete(financingInfo);
        }

    }

    /**
     * For each promotion, removes its offers together with their link rows, then its offer type
     * rows, then the promotion itself. The method returns false in every case, and
     * deleteCatalogPrice does not read the result.
     */
    private boolean deleteCatalogPOP(List<CatalogPricePointOfPromotion> promotionList) {
        if (promotionList != null) {
            for (CatalogPricePointOfPromotion popToBeRemoved : promotionList) {
                deleteCatalogPricePointOfPromotionToCatalogPriceOffersList(
                        popToBeRemoved.getCatalogPricePointOfPromotionToCatalogPriceOffersList());
                List<CatalogPriceOfferType> typeList = popToBeRemoved.getCatalogPriceOfferTypeList();
                if (typeList != null && !typeList.isEmpty()) {
                    for (CatalogPriceOfferType popOfferType : typeList) {
                        if (popOfferType != null) {
                            DBHelper.getCatalogPriceOfferTypeDAO().delete(popOfferType);
                        }
                    }
                }
                DBHelper.getCatalogPricePointOfPromotionDAO().delete(popToBeRemoved);
            }
        }
        return false;
    }

    /* Deletes the offers linked to the catalog price, then the link rows themselves */
    private boolean deleteOffers(CatalogPrice catalogPrice) {
        if (catalogPrice != null) {
            // The link list comes from greenDAO's lazy relation. Each linked offer is deleted with
            // its product offers before its link row.
            for (CatalogPriceToCatalogPriceOffers cp : catalogPrice
                    .getCatalogPriceToCatalogPriceOffersList()) {
                deleteOffer(cp.getCatalogPriceOffer());
                DBHelper.getCatalogPriceToCatalogPriceOffersDAO().delete(cp);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Deletes each linked offer with its product offers, then the link row. Returns false when the
     * list is null or empty, true otherwise.
     */
    private boolean deleteCatalogPricePointOfPromotionToCatalogPriceOffersList(
            List<CatalogPricePointOfPromotionToCatalogPriceOffers> catalogList) {
        if (catalogList != null && !catalogList.isEmpty()) {
            for (CatalogPricePointOfPromotionToCatalogPriceOffers c : catalogList) {
                if (c != null) {
                    deleteOffer(c.getCatalogPriceOffer());
                    DBHelper.getCatalogPricePointOfPromotionToCatalogPriceOffersDAO().delete(c);
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Deletes the offer's product offers, then the offer. A null offer is ignored, and the result
     * is true in every case.
     */
    private boolean deleteOffer(CatalogPriceOffer catalogPriceOffer) {
        if (catalogPriceOffer != null) {
            deleteCatalogPriceProductOfferList(catalogPriceOffer.getCatalogPriceProductOfferList());
            DBHelper.getCatalogPriceOfferDAO().delete(catalogPriceOffer);
        }
        return true;
    }

    /**
     * For each product offer, removes its pricing block and that block's Currency rows before the
     * product offer row. Returns false for a null or empty list.
     */
    private boolean deleteCatalogPriceProductOfferList(
            List<CatalogPriceProductOffer> catalogPriceProductOfferList) {
        if (catalogPriceProductOfferList != null && !catalogPriceProductOfferList.isEmpty()) {
            for (CatalogPriceProductOffer productOffer : catalogPriceProductOfferList) {
                deleteCatalogPricePricing(productOffer.getCatalogPricePricing());
                DBHelper.getCatalogPriceProductOfferDAO().delete(productOffer);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Deletes a pricing block: first its list, msrp and sale Currency rows by key, then each
     * tiered sale Currency row, then the pricing row by its id. Returns false for null, true
     * otherwise.
     */
    public boolean deleteCatalogPricePricing(CatalogPricePricing catalogPricePricing) {
        if (catalogPricePricing != null) {
            deleteByKey(DBHelper.getCurrencyDAO(), catalogPricePricing.getListPriceWithQuantityId());
            deleteByKey(DBHelper.getCurrencyDAO(), catalogPricePricing.getMsrpPriceId());
            deleteByKey(DBHelper.getCurrencyDAO(), catalogPricePricing.getSalePriceWithQuantityId());
            if (catalogPricePricing.getTieredSalePrice() != null &&
                    !catalogPricePricing.getTieredSalePrice().isEmpty()) {
                for (Currency c : catalogPricePricing.getTieredSalePrice()) {
                    DBHelper.getCurrencyDAO().delete(c);
                }
            }
            deleteByKey(DBHelper.getCatalogPricePricingDAO(), catalogPricePricing.getId());
        } else {
            return false;
        }
        return true;
    }


//**************************************************************************************************************
//* GET Methods
//**************************************************************************************************************

    public CatalogPriceOffer getTradeInPriceOffer(String sku) {
        // Trade-in offer for one sku: the first Trade-In offer found under a trade-in pop.
        return getPOPPriceOffer(sku, TRADE_IN_ID, TRADE_IN_TYPE);
    }

    public CatalogPriceOffer getPremiumCarePriceOffer(String sku) {
        // Premium care offer for one sku: the first Cross-sell offer found under a premium care
        // pop.
        return getPOPPriceOffer(sku, PREMIUM_CARE_ID, CROSS_SELL);
    }

    /**
     * Returns the first non-null offer from the first Samsung upgrade pop on the sku's price that
     * has one, with no offer type check. Returns null when the sku is null, has no price, or has
     * no such offer.
     */
    public CatalogPriceOffer getSupPriceOffer(String sku) {
        if (sku == null)
            return null;
        CatalogPrice cp = getCatalogPriceBySku(sku);

        if (cp != null) {
            List<CatalogPricePointOfPromotion> popList = cp.getCatalogPricePointOfPromotionList();
            if (popList != null && !popList.isEmpty()) {
                for (CatalogPricePointOfPromotion pop : popList) {
                    // A pop matches only when its id equals SAMSUNG_UPGRADE_ID exactly; pops with
                    // a null id are skipped.
                    if (pop != null && pop.getPopId() != null && pop.getPopId().compareTo(SAMSUNG_UPGRADE_ID) == 0) {
                        List<CatalogPriceOffer> catalogPriceOffers = pop.getCatalogPriceOffers();
                        if (catalogPriceOffers != null && !catalogPriceOffers.isEmpty()) {
                            for (CatalogPriceOffer offer : catalogPriceOffers) {
                                if (offer == null) {
                                    continue;
                                }
                                return offer;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the sales pitch of the first offer under the first Samsung upgrade pop that has any
     * offers. Once such a pop is found, later pops are not consulted, even if that pitch is null.
     * Returns null when nothing matches.
     */
    public String getSupSalesPitch(String sku) {
        if (sku == null)
            return null;
        Map<String, List<CatalogPriceProductOffer>> supProducts = new HashMap<>();
        CatalogPrice cp = getCatalogPriceBySku(sku);
        String supSalesPitch = null;

        if (cp != null) {
            List<CatalogPricePointOfPromotion> popList = cp.getCatalogPricePointOfPromotionList();
            if (popList != null && !popList.isEmpty()) {
                for (CatalogPricePointOfPromotion pop : popList) {
                    if (pop != null && pop.getPopId() != null && pop.getPopId().
                            compareTo(SAMSUNG_UPGRADE_ID) == 0) {
                        List<CatalogPriceOffer> catalogPriceOffers = pop.getCatalogPriceOffers();
                        if (catalogPriceOffers != null && !catalogPriceOffers.isEmpty()) {
                            return catalogPriceOffers.get(0).getSalesPitch();
                        }
                    }
                }
            }
        }
        return supSalesPitch;
    }

    /**
     * Premium care product offers per sku, drawn from Cross-sell offers under PREMIUM_CARE_ID
     * pops.
     */
    public Map<String, List<CatalogPriceProductOffer>> getPremiumCareProductOffers(
            List<String> skuList) {
        return getPOPProductOffers(skuList, PREMIUM_CARE_ID, CROSS_SELL);
    }

    /**
     * Collects product offers under Samsung upgrade pops into a map keyed by the price's sku.
     * Every put uses that same key, so the last offer with product offers wins. Example: offers A
     * with 2 products and B with 3 leave B's 3. Returns null when none are found.
     */
    public Map<String, List<CatalogPriceProductOffer>> getSamsungUpgradeOffers(String sku) {
        if (sku == null)
            return null;
        Map<String, List<CatalogPriceProductOffer>> supProducts = new HashMap<>();
        CatalogPrice cp = getCatalogPriceBySku(sku);
        if (cp != null) {
            List<CatalogPricePointOfPromotion> popList = cp.getCatalogPricePointOfPromotionList();
            if (popList != null && !popList.isEmpty()) {
                for (CatalogPricePointOfPromotion pop : popList) {
                    if (pop != null && pop.getPopId() != null && pop.getPopId().
                            compareTo(SAMSUNG_UPGRADE_ID) == 0) {
                        List<CatalogPriceOffer> catalogPriceOffers = pop.getCatalogPriceOffers();
                        if (catalogPriceOffers != null && !catalogPriceOffers.isEmpty()) {
                            for (CatalogPriceOffer offer : catalogPriceOffers) {
                                if (offer != null) {
                                    List<CatalogPriceProductOffer> catalogPriceProductOfferList =
                                            offer.getCatalogPriceProductOfferList();
                                    if (catalogPriceProductOfferList != null
                                            && !catalogPriceProductOfferList.isEmpty()) {
                                        List<CatalogPriceProductOffer> supList = new ArrayList<>();
                                        for (CatalogPriceProductOffer o : catalogPriceProductOfferList) {
                                            supList.add(o);
                                        }
                                        if (!supList.isEmpty()) {
                                            // Replaces any list stored for an earlier offer rather
                                            // than appending to it.
                                            supProducts.put(cp.getSku(), supList);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!supProducts.isEmpty())
            return supProducts;
        else
            return null;
    }

    /**
     * Trade-in product offers per sku: Trade-In offers under the trade-in pop.
     */
    public Map<String, List<CatalogPriceProductOffer>> getTradeInProductOffers(
            List<String> skuList) {
        return getPOPProductOffers(skuList, TRADE_IN_ID, TRADE_IN_TYPE);
    }

    /**
     * Trade-in offers themselves per sku, using the same pop id and type as the product offer
     * lookup.
     */
    public Map<String, List<CatalogPriceOffer>> getTradeInOffers(List<String> skuList) {
        return getPOPOffers(skuList, TRADE_IN_ID, TRADE_IN_TYPE);
    }

    /**
     * Cross-sell offers under the carrier activation pop, grouped per sku.
     */
    public Map<String, List<CatalogPriceOffer>> getCarrierActivationOffers(List<String> skuList) {
        return getPOPOffers(skuList, ACTIVATION_SAMSUNG, CROSS_SELL);
    }

    /**
     * Product offers of the carrier activation Cross-sell offers, per sku.
     */
    public Map<String, List<CatalogPriceProductOffer>> getCarrierActivationProductOffers(
            List<String> skuList) {
        return getPOPProductOffers(skuList, ACTIVATION_SAMSUNG, CROSS_SELL);
    }

    /**
     * Product offers of the Cross-sell offers under the free gift pop, per sku.
     */
    public Map<String, List<CatalogPriceProductOffer>> getFreeGiftOffers(List<String> skuList) {
        return getPOPProductOffers(skuList, FREE_GIFT_SAMSUNG, CROSS_SELL);
    }

    /**
     * Haul-away recycling offers, matched by pop id and the ConfiguratorAddon offer type.
     */
    public Map<String, List<CatalogPriceOffer>> getPOPRecyclingOffers(List<String> skuList) {
        return getPOPOffers(skuList, KRYPTON_HAUL_AWAY_RECYCLING, CONFIGURATOR_ADDON);
    }

    /**
     * Narrows the candy rack shopping cart Cross-sell offers to those whose own popId equals
     * CandyRack_PremiumCareOptions, ignoring case, and merges their product offers per sku. Unlike
     * most lookups here, it returns an empty map rather than null when nothing matches.
     */
    public Map<String, List<CatalogPriceProductOffer>> getCandyRackPremiumCareProductOffers(
            List<String> skuList) {
        Map<String, List<CatalogPriceProductOffer>> premiumCareProducts = new HashMap<>();
        Map<String, List<CatalogPriceOffer>> offers = getPOPCandyRackOffers(skuList);
        List<CatalogPriceProductOffer> productOffers = new ArrayList<>();
        if (offers != null && !offers.isEmpty()) {
            for (String key : offers.keySet()) {
                List<CatalogPriceOffer> listOffers = offers.get(key);
                if (listOffers != null) {
                    List<CatalogPriceProductOffer> list = new ArrayList<>();
                    for (CatalogPriceOffer o : listOffers) {
                        if (o != null && CANDY_RACK_HA_PREMIUM_OPTIONS.
                                equalsIgnoreCase(o.getPopId())) {
                            // Appends the matching offer's lazily loaded product offer list, so
                            // several matching offers for one sku accumulate.
                            list.addAll(o.getCatalogPriceProductOfferList());
                        }
                    }
                    if (!list.isEmpty()) {
                        premiumCareProducts.put(key, list);
                    }
                }
            }
        }
        return premiumCareProducts;
    }

    /**
     * Returns a map of all prices where the offers have default CandyRackShoppingCart pop and
     * offers of type crossSell. First String parameter is the sku, List of CatalogPriceOffer
     * are the offers with the specific sku
     *
     * @param skuList List of skus we are looking up
     * @return the offers per sku, or null if none were found
     */
    public Map<String, List<CatalogPriceOffer>> getPOPCandyRackOffers(List<String> skuList) {
        return getPOPOffers(skuList, CANDY_RACK_SHOPPING_CART, CROSS_SELL);
    }

    /**
     * Product offers of the candy rack shopping cart Cross-sell offers, per sku.
     */
    public Map<String, List<CatalogPriceProductOffer>> getPOPCandyRackProductOffers(
            List<String> skuList) {
        return getPOPProductOffers(skuList, CANDY_RACK_SHOPPING_CART, CROSS_SELL);
    }

    /**
     * Cross-sell offers under the HA delivery options candy rack pop, per sku.
     */
    public Map<String, List<CatalogPriceOffer>> getPOPCandyRackHADeliveryOptions(
            List<String> skuList) {
        return getPOPOffers(skuList, CANDY_RACK_HA_DELIVERY_OPTIONS, CROSS_SELL);
    }

    /**
     * Cross-sell offers under the TV installation candy rack pop, per sku.
     */
    public Map<String, List<CatalogPriceOffer>> getTVInstallationCandyRackOffers(
            List<String> skuList) {
        return getPOPOffers(skuList, CANDY_RACK_TV_INSTALLATION, CROSS_SELL);
    }

    /**
     * Returns a map of bundleProductOffers of type bundle
     * with specific sku as the key
     *
     * @param skuList skus to look up
     * @return the product offers per sku, or null if none were found
     */
    public Map<String, List<CatalogPriceProductOffer>> getBundleProductOffersOfTypeBundle(
            List<String> skuList) {
        // Bundle product offers whose offer type is exactly the string Bundling.
        return getBundleProductOffers(skuList, "Bundling");
    }


    /**
     * Returns a map of bundleProductOffers of a specific type
     * with specific sku as the key
     *
     * @param skuList skus to look up
     * @param offerType offer type to match
     * @return the product offers per sku, or null if none were found
     */
    public Map<String, List<CatalogPriceProductOffer>> getBundleProductOffers(
            List<String> skuList, String offerType) {
        // Searches the price's own bundle offers, not its promotions. Each matching offer replaces
        // the sku's map entry, so only the product offers of the last match are kept. A null sku
        // list or type returns null.
        if (skuList == null || offerType == null)
            return null;
        Map<String, List<CatalogPriceProductOffer>> bundleMap = new HashMap<>();
        List<CatalogPrice> prices = getCatalogPricesBySku(skuList);
        if (prices != null && !prices.isEmpty()) {
            for (CatalogPrice price : prices) {
                List<CatalogPriceOffer> catalogPriceOffers = price.getCatalogPriceOffers();
                if (catalogPriceOffers != null && !catalogPriceOffers.isEmpty()) {
                    for (CatalogPriceOffer offer : catalogPriceOffers) {
                        if (offer == null || offer.getType() == null) {
                            continue;
                        }
                        if (offer.getType().compareTo(offerType) == 0) {
                            List<CatalogPriceProductOffer> catalogPriceProductOfferList =
                                    offer.getCatalogPriceProductOfferList();
                            if (catalogPriceProductOfferList != null
                                    && !catalogPriceProductOfferList.isEmpty()) {
                                List<CatalogPriceProductOffer> bundleOffers = new ArrayList<>();
                                for (CatalogPriceProductOffer o : catalogPriceProductOfferList) {
                                    bundleOffers.add(o);
                                }
                                if (!bundleOffers.isEmpty()) {
                                    bundleMap.put(price.getSku(), bundleOffers);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!bundleMap.isEmpty()) {
            return bundleMap;
        }
        return null;
    }

    /**
     * Groups offers of the given type under pops with the given id, per sku; both comparisons are
     * case-sensitive. Lists from several matching pops on one sku are concatenated. Example: sku X
     * with two CandyRack_ShoppingCart pops holding 1 and 2 Cross-sell offers maps to 3 offers.
     * Returns null when no price or no offer matches.
     */
    public Map<String, List<CatalogPriceOffer>> getPOPOffers(List<String> skuList, String popId,
                                                             String offerType) {
        Map<String, List<CatalogPriceOffer>> returnList = null;
        // Any null argument yields no result
        if (skuList == null || popId == null || offerType == null)
            return returnList;
        List<CatalogPrice> prices = getCatalogPricesBySku(skuList);
        if (prices != null && !prices.isEmpty()) {
            returnList = new HashMap<>();
            for (CatalogPrice price : prices) {
                List<CatalogPricePointOfPromotion> catalogPricePointOfPromotionList =
                        price.getCatalogPricePointOfPromotionList();
                if (catalogPricePointOfPromotionList != null && !catalogPricePointOfPromotionList
                        .isEmpty()) {
                    for (CatalogPricePointOfPromotion popPromotion : catalogPricePointOfPromotionList) {
                        if (popPromotion == null || popPromotion.getPopId() == null) {
                            continue;
                        }
                        if (popPromotion.getPopId().compareTo(popId) == 0) {
                            List<CatalogPriceOffer> catalogPriceOffers = popPromotion
                                    .getCatalogPriceOffers();
                            if (catalogPriceOffers != null && !catalogPriceOffers.isEmpty()) {
                                List<CatalogPriceOffer> crossSellList = new ArrayList<>();
                                for (CatalogPriceOffer offer : catalogPriceOffers) {
                                    if (offer == null || offer.getType() == null) {
                                        continue;
                                    }
                                    if (offer.getType().compareTo(offerType) == 0) {
                                        crossSellList.add(offer);
                                    }
                                }

                                if (!crossSellList.isEmpty()) {
                                    String scannedSku = price.getSku();
                                    // Appending keeps the offers already collected from earlier
                                    // matching pops for the same sku.
                                    if (returnList.get(scannedSku) != null) {
                                        returnList.get(scannedSku).addAll(crossSellList);
                                    } else {
                                        returnList.put(scannedSku, crossSellList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // An empty map is turned into null, so callers only need to test for null.
            if (returnList.isEmpty()) {
                returnList = null;
            }
        }
        return returnList;
    }


    /**
     * Like getPOPOffers, but returns the matched offers' product offers. Each match replaces the
     * sku's entry, so only the last matching offer's list survives. Example: two Trade-In offers
     * with 2 and 1 products leave 1. Returns null when nothing matched.
     */
    public Map<String, List<CatalogPriceProductOffer>> getPOPProductOffers(List<String> skuList,
                                                                           String popId,
                                                                           String offerType) {
        // Any null argument yields no result
        if (skuList == null || popId == null || offerType == null)
            return null;
        Map<String, List<CatalogPriceProductOffer>> returnMap = new HashMap<>();
        List<CatalogPrice> prices = getCatalogPricesBySku(skuList);
        if (prices != null && !prices.isEmpty()) {
            for (CatalogPrice price : prices) {
                List<CatalogPricePointOfPromotion> catalogPricePointOfPromotionList =
                        price.getCatalogPricePointOfPromotionList();
                if (catalogPricePointOfPromotionList != null && !catalogPricePointOfPromotionList
                        .isEmpty()) {
                    for (CatalogPricePointOfPromotion promotion : catalogPricePointOfPromotionList) {
                        if (promotion == null || promotion.getPopId() == null) {
                            continue;
                        }
                        if (promotion.getPopId().compareTo(popId) == 0) {
                            List<CatalogPriceOffer> catalogPriceOffers = promotion
                                    .getCatalogPriceOffers();
                            if (catalogPriceOffers != null && !catalogPriceOffers.isEmpty()) {
                                for (CatalogPriceOffer offer : catalogPriceOffers) {
                                    if (offer == null || offer.getType() == null) {
                                        continue;
                                    }
                                    if (offer.getType().compareTo(offerType) == 0) {
                                        List<CatalogPriceProductOffer> catalogPriceProductOfferList =
                                                offer.getCatalogPriceProductOfferList();
                                        if (catalogPriceProductOfferList != null
                                                && !catalogPriceProductOfferList.isEmpty()) {
                                            List<CatalogPriceProductOffer> tradeinList = new ArrayList<>();
                                            for (CatalogPriceProductOffer o : catalogPriceProductOfferList) {
                                                tradeinList.add(o);
                                            }
                                            if (!tradeinList.isEmpty()) {
                                                // put replaces rather than merges, unlike the append
                                                // in getPOPOffers.
                                                returnMap.put(price.getSku(), tradeinList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!returnMap.isEmpty())
            return returnMap;
        else
            return null;
    }

    /**
     * Gets all the cross-sell offers for a list of products
     *
     * @param skuList skus to look up
     * @return returns a map all cross-sell offers per sku
     */
    public Map<String, List<CatalogPriceOffer>> getAllCrossSellOffers(List<String> skuList) {
        // Ignores pop id and collects Cross-sell offers from every pop. The map entry is replaced
        // per pop, so a sku keeps only the cross-sell offers of its last pop that had any.
        if (skuList == null)
            return null;
        List<CatalogPrice> prices = getCatalogPricesBySku(skuList);
        Map<String, List<CatalogPriceOffer>> allCrossSellOffers = null;
        if (prices != null && !prices.isEmpty()) {
            allCrossSellOffers = new HashMap<>();
            for (CatalogPrice price : prices) {
                List<CatalogPricePointOfPromotion> catalogPricePointOfPromotionList =
                        price.getCatalogPricePointOfPromotionList();
                if (catalogPricePointOfPromotionList == null || catalogPricePointOfPromotionList
                        .isEmpty()) {
                    continue;
                }
                for (CatalogPricePointOfPromotion promotion : catalogPricePointOfPromotionList) {
                    if (promotion == null) {
                        continue;
                    }
                    List<CatalogPriceOffer> catalogPriceOffers = promotion.getCatalogPriceOffers();
                    if (catalogPriceOffers != null && !catalogPriceOffers.isEmpty()) {
                        List<CatalogPriceOffer> crossSellOffers = new ArrayList<>();
                        for (CatalogPriceOffer o : catalogPriceOffers) {
                            if (o != null && o.getType() != null && o.getType()
                                    .compareTo(CROSS_SELL) == 0) {
                                crossSellOffers.add(o);
                            }
                        }
                        if (!crossSellOffers.isEmpty()) {
                            allCrossSellOffers.put(price.getSku(), crossSellOffers);
                        }
                    }
                }
            }
            if (allCrossSellOffers.isEmpty()) {
                allCrossSellOffers = null;
            }
        }
        return allCrossSellOffers;
    }

    /**
     * Scans the sku's matching pops in order and returns the first offer of the given type.
     * Returns null when nothing matches or any argument is null.
     */
    public CatalogPriceOffer getPOPPriceOffer(String sku, String popId, String offerType) {
        if (sku == null || popId == null || offerType == null)
            return null;
        CatalogPrice cp = getCatalogPriceBySku(sku);
        if (cp != null) {
            List<CatalogPricePointOfPromotion> pops = cp.getCatalogPricePointOfPromotionList();
            if (pops != null && !pops.isEmpty()) {
                for (CatalogPricePointOfPromotion pop : pops) {
                    if (pop != null && pop.getPopId() != null && pop.getPopId()
                            .compareTo(popId) == 0) {
                        List<CatalogPriceOffer> offers = pop.getCatalogPriceOffers();
                        if (offers != null && !offers.isEmpty()) {
                            for (CatalogPriceOffer o : offers) {
                                if (o != null && o.getType() != null && o.getType()
                                        .compareTo(offerType) == 0) {
                                    return o;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the store savings total with the largest amount for the sku. Ties keep the earlier
     * row, and rows without a total are skipped. Example: totals of 5, 12 and 12 return the first
     * 12. Returns null when the sku has no price or no totals.
     */
    public Currency getDeepestDollarDiscount(String sku) {

        List<StoreSavings> storeSavings;
        CatalogPrice cp = getCatalogPriceBySku(sku);

        Currency currencyDiscount = null;

        if (cp != null) {
            storeSavings = cp.getCatalogPriceStoreSavings();
            if (storeSavings != null && !storeSavings.isEmpty()) {
                for (StoreSavings ss : storeSavings) {
                    if (ss.getTotalSavings() != null) {
                        if (currencyDiscount == null) {
                            currencyDiscount = ss.getTotalSavings();
                        } else {
                            // Strict greater-than keeps the first of equal totals.
                            if (ss.getTotalSavings().getCurrencyAmount() > currencyDiscount
                                    .getCurrencyAmount()) {
                                currencyDiscount = ss.getTotalSavings();
                            }
                        }
                    }
                }
            }
        }

        return currencyDiscount;
    }

    /**
     * Returns the highest percentage saving across all stores of all listed skus, or null if none
     * is set. Example: 10, unset and 25 give 25.
     */
    public Float getDeepestPercentDiscount(List<String> skuList) {

        List<StoreSavings> storeSavings = null;
        List<CatalogPrice> prices = getCatalogPricesBySku(skuList);
        Float percentDiscount = null;

        if (prices != null && !prices.isEmpty()) {
            for (CatalogPrice cp : prices) {
                if (cp != null) {
                    storeSavings = cp.getCatalogPriceStoreSavings();
                    if (storeSavings != null && !storeSavings.isEmpty()) {
                        for (StoreSavings ss : storeSavings) {
                            if (ss.getPercentageSavings() != null && (percentDiscount == null || ss
                                    .getPercentageSavings() > percentDiscount)) {
                                percentDiscount = ss.getPercentageSavings();
                            }
                        }
                    }
                }
            }
        }

        return percentDiscount;
    }

    /**
     * Offer CID of the sku's pricing block, or null when there is no price or no pricing. A
     * DaoException raised while resolving the pricing relation is logged and also yields null.
     */
    public String getPricingOfferCid(String sku) {
        try {
            CatalogPrice cp = getCatalogPriceBySku(sku);
            if (cp == null || cp.getCatalogPricePricing() == null) {
                return null;
            }
            return cp.getCatalogPricePricing().getOfferCid();
        } catch (DaoException daoE) {
            Log.e(LOG_TAG, "Error getting products by SKU ID: " + sku, daoE);
        }
        return null;
    }

    /**
     * Returns the one price with this sku, or null when none matches. greenDAO's unique() throws
     * DaoException when more than one row matches; that is logged here and also yields null.
     */
    public CatalogPrice getCatalogPriceBySku(String sku) {
        try {
            QueryBuilder<CatalogPrice> queryBuilder =
                    DBHelper.getCatalogPriceDao().queryBuilder();
            queryBuilder.where(CatalogPriceDao.Properties.Sku.eq(sku)).build();
            return queryBuilder.unique();
        } catch (DaoException daoE) {
            Log.e(LOG_TAG, "Error getting products by SKU ID: " + sku, daoE);
        }
        return null;
    }

    /**
     * Loads every price whose sku is in the list. A DaoException is logged and returns null, so
     * callers treat null and an empty list as no prices.
     */
    public List<CatalogPrice> getCatalogPricesBySku(List<String> skuList) {
        try {
            QueryBuilder<CatalogPrice> queryBuilder =
                    DBHelper.getCatalogPriceDao().queryBuilder();
            queryBuilder.where(CatalogPriceDao.Properties.Sku.in(skuList)).build();
            return queryBuilder.list();
        } catch (DaoException daoE) {
            Log.e(LOG_TAG, "Error getting products for list of SKUs", daoE);
        }
        return null;
    }

    /**
     * Product offers whose own sku is in the list, whatever their parent offer; a DaoException is
     * logged and gives null.
     */
    public List<CatalogPriceProductOffer> getCatalogPriceProductOffersBySku(List<String> skuList) {

        try {
            QueryBuilder<CatalogPriceProductOffer> queryBuilder =
                    DBHelper.getCatalogPriceProductOfferDAO().queryBuilder();
            queryBuilder.where(CatalogPriceProductOfferDao.Properties.Sku.in(skuList)).build();
            return queryBuilder.list();
        } catch (DaoException daoE) {
            Log.e(LOG_TAG, "Error getting products for list of SKUs", daoE);
        }
        return null;
    }

    /**
     * Adds an optional offset to the sale price read through HelperBase. Example: a sale price of
     * 799.99 with offset -50 gives 749.99; with a null offset it gives 799.99. Returns null when
     * there is no sale price.
     */
    public static Float getDiscountAndApplyOffset(CatalogPrice catalogPrice, Float hPromoOffset) {
        Float discount = HelperBase.getSalePriceFloat(catalogPrice);

        if (discount != null) {
            float fDiscount = discount.floatValue();
            if (hPromoOffset != null) {
                fDiscount += hPromoOffset;
            }
            return fDiscount;
        }

        return null;
    }

    /**
     * Same offset arithmetic applied to the future deal sale price; it returns null when
     * HelperBase finds no future deal price.
     */
    public static Float getFutureDealDiscountAndApplyOffset(CatalogPrice catalogPrice, Float hPromoOffset) {
        Float futureDealDiscount = HelperBase.getFutureDealSalePriceFloat(catalogPrice);

        if (futureDealDiscount != null) {
            float fDiscount = futureDealDiscount.floatValue();
            if (hPromoOffset != null) {
                fDiscount += hPromoOffset;
            }
            return fDiscount;
        }

        return null;
    }
}
