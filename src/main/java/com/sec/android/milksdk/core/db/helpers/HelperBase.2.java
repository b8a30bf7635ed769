package com.sec.android.milksdk.core.db.helpers;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import com.samsung.ecom.net.ecom.api.model.EcomBaseSplit;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart2;
import com.samsung.ecom.net.ecom.api.model.EcomSplit;
import com.samsung.ecom.net.radon.api.model.RadonAlertData;
import com.sec.android.milksdk.core.db.model.greenDaoModel.AlertData;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicablePaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseAddress;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseSplit;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemRewardsInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayPalEx;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePricing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CouponDiscount;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CreditCardEx;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Currency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DiscountDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FutureDealPricing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungPayPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingOption;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SkuOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreHours;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreHoursFormatted;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfoDay;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TotalCharge;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TotalChargeDetails;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.util.PriceFormatter;

import events.BroadcastActions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import util.StringUtils2;

public abstract class HelperBase {

    /**
     * Holds the objects gathered while converting one shopping cart, so they can be linked
     * together and stored afterwards. Every collection starts empty, never null.
     */
    protected class ShoppingCartContainer {
        Map<Integer, ArrayList<CartLineItem>> compositeCartToCartLineItem = new HashMap<>();
        Map<Integer, CompositeCartLineItem> compositeCartLineItemMap = new HashMap<>();
        Map<Integer, CartLineItem> compositeCardLineItemInfo = new HashMap<>();
        List<PromoCodes> shoppingCartPromoCodes = new ArrayList<>();
        List<ApplicablePaymentMethods> applicablePaymentMethods = new ArrayList<>();
        List<ShoppingCartOffer> shoppingCartOffers = new ArrayList<>();
        List<ShippingOption> shippingOptions = new ArrayList<>();
    }

    /**
     * Deletes the redemption and every accrual split before the rewards row itself, so no child
     * row outlives its parent. A null argument does nothing.
     */
    private void deleteCartLineItemRewards(CartLineItemRewardsInfo cartLineItemRewardsInfo) {
        if (cartLineItemRewardsInfo != null) {
            if (cartLineItemRewardsInfo.getRedemption() != null) {
                deleteRewardsInfoBase(cartLineItemRewardsInfo.getRedemption());
            }
            if (cartLineItemRewardsInfo.getAccrual() != null && !cartLineItemRewardsInfo.getAccrual().isEmpty()) {
                for (BaseSplit baseSplit : cartLineItemRewardsInfo.getAccrual()) {
                    deleteBaseSplit(baseSplit);
                }
            }
            cartLineItemRewardsInfo.delete();
        }
    }

    private void deleteCreditCartEx(CreditCardEx creditCardEx) {
        if (creditCardEx != null) {
            DBHelper.getCreditCardDAO().delete(creditCardEx);
        }
    }

    /**
     * Unlike the other delete helpers, this one has no null guard, so callers must pass a non-null
     * DiscountDetails. The currency rows of each SKU offer and coupon go before the offer or
     * coupon that owns them.
     */
    private void deleteDiscountDetails(DiscountDetails discountDetails) {
        if (discountDetails.getEpp() != null) {
            deleteCurrency(discountDetails.getEpp());
        }
        if (discountDetails.getOrderLevel() != null) {
            deleteCurrency(discountDetails.getOrderLevel());
        }
        if (discountDetails.getShipping() != null) {
            deleteCurrency(discountDetails.getShipping());
        }
        if (discountDetails.getSkuOffers() != null && !discountDetails.getSkuOffers().isEmpty()) {
            for (SkuOffer skuOffer : discountDetails.getSkuOffers()) {
                deleteCurrency(skuOffer.getCurrencyBase());
                skuOffer.delete();
            }
        }
        if (discountDetails.getCouponDiscounts() != null && !discountDetails.getCouponDiscounts().isEmpty()) {
            for (CouponDiscount couponDiscount : discountDetails.getCouponDiscounts()) {
                deleteCurrency(couponDiscount.getCurrency());
                couponDiscount.delete();
            }
        }
        discountDetails.delete();
    }

    /**
     * Each table is emptied before its broadcast goes out, so receivers that reload on the
     * broadcast see the cleared data. The wishlist is only cleared, and only announced, when
     * deleteWishList is true.
     */
    public static void deleteOldRecords(boolean deleteWishList) {
        HelperShippingAddressDAO.getInstance().deleteAllShippingAddress();
        EventBusHolder.getInstance().getContext().sendBroadcast(new Intent(BroadcastActions.ACTION_SHIPPING_ADDRESS_UPDATED));
        HelperRecentlyViewedDAO.getInstance().deleteAll();
        EventBusHolder.getInstance().getContext().sendBroadcast(new Intent(BroadcastActions.ACTION_RECENTLY_VIEWED_UPDATED));
        HelperSearchHistoryDAO.getInstance().deleteAll();
        EventBusHolder.getInstance().getContext().sendBroadcast(new Intent(BroadcastActions.ACTION_SEARCH_HISTORY_UPDATED));
        if (deleteWishList) {
            HelperWishlistDAO.getInstance().deleteAll();
            EventBusHolder.getInstance().getContext().sendBroadcast(new Intent(BroadcastActions.ACTION_WISHLIST_UPDATED));
        }
    }

    /**
     * The cart hashes row is deleted together with the PayPal record that points to it.
     */
    private void deletePayPalEx(CartPayPalEx checkoutPayPalEx) {
        if (checkoutPayPalEx != null) {
            //shopping cart hashes deletion
            DBHelper.getShoppingCartHashesDAO().delete(checkoutPayPalEx.getShoppingCartHashes());
            DBHelper.getCartPayPalExDAO().delete(checkoutPayPalEx);
        }
    }

    private void deleteSamsungPayload(SamsungPayPayload samsungPayPayload) {
        if (samsungPayPayload != null) {
            DBHelper.getSamsungPayPayloadDAO().delete(samsungPayPayload);
        }
    }

    /**
     * Each non-null day is deleted, along with its open and close entries, before the StoreHours
     * row. Days that are null are skipped.
     */
    private void deleteStoreHours(StoreHours storeHours) {
        if (storeHours != null) {
            if (storeHours.getSunday() != null) {
                deleteStoreInfoDay(storeHours.getSunday());
            }
            if (storeHours.getMonday() != null) {
                deleteStoreInfoDay(storeHours.getMonday());
            }
            if (storeHours.getTuesday() != null) {
                deleteStoreInfoDay(storeHours.getTuesday());
            }
            if (storeHours.getWednesday() != null) {
                deleteStoreInfoDay(storeHours.getWednesday());
            }
            if (storeHours.getThursday() != null) {
                deleteStoreInfoDay(storeHours.getThursday());
            }
            if (storeHours.getFriday() != null) {
                deleteStoreInfoDay(storeHours.getFriday());
            }
            if (storeHours.getSaturday() != null) {
                deleteStoreInfoDay(storeHours.getSaturday());
            }
            storeHours.delete();
        }
    }

    private void deleteStoreHoursFormatted(List<StoreHoursFormatted> list) {
        if (list != null && !list.isEmpty()) {
            for (StoreHoursFormatted item : list) {
                item.delete();
            }
        }
    }

    /**
     * Precondition: storeInfoDay and both of its open and close entries are non-null.
     * deleteStoreHours checks only the day itself.
     */
    private void deleteStoreInfoDay(StoreInfoDay storeInfoDay) {
        storeInfoDay.getOpen().delete();
        storeInfoDay.getClose().delete();
        storeInfoDay.delete();
    }

    /**
     * The TotalCharge row is removed only when it has at least one detail. A null or empty details
     * list leaves every row in place.
     */
    private void deleteTotalCharge(TotalCharge totalCharge) {
        if (totalCharge != null && totalCharge.getDetails() != null) {
            if (!totalCharge.getDetails().isEmpty()) {
                for (TotalChargeDetails totalChargeDetails : totalCharge.getDetails()) {
                    deleteTotalChargeDetail(totalChargeDetails);
                }
                totalCharge.delete();
            }
        }
    }

    /**
     * Deletes the subtotal, tax and total currency rows before the detail row that references
     * them.
     */
    private void deleteTotalChargeDetail(TotalChargeDetails totalChargeDetails) {
        if (totalChargeDetails != null) {
            DBHelper.getCurrencyDAO().delete(totalChargeDetails.getSubtotal());
            DBHelper.getCurrencyDAO().delete(totalChargeDetails.getTax());
            DBHelper.getCurrencyDAO().delete(totalChargeDetails.getTotal());
            DBHelper.getTotalChargeDetailsDAO().delete(totalChargeDetails);
        }
    }

    /**
     * Returns null for a null product, otherwise whatever the CatalogPrice overload returns.
     */
    public static Float getDiscount(Product product) {
        Float toReturn = null;
        if (product != null) {
            toReturn = getDiscount(product.getPrice());
        }
        return toReturn;
    }

    /**
     * Returns the future-deal discount as a fraction from 0 up to 1. For example, MSRP 100 and
     * sale 80 give 20 / 100 = 0.2. An absent price or amount counts as 0.
     */
    public static float getFutureDealDiscount(CatalogPrice price) {
        float ret = 0;

        if (price != null && price.getCatalogPriceFutureDealPrice() != null) {
            FutureDealPricing futureDealPricing = price.getCatalogPriceFutureDealPrice();

            float salePrice = 0;
            float msrpPrice = 0;
            if (futureDealPricing.getFutureDealPricingSalePriceWithQuantity() != null && futureDealPricing.getFutureDealPricingSalePriceWithQuantity().getCurrencyAmount() != null) {
                salePrice = futureDealPricing.getFutureDealPricingSalePriceWithQuantity().getCurrencyAmount().floatValue();
            }
            if (futureDealPricing.getFutureDealPricingMsrpPrice() != null && futureDealPricing.getFutureDealPricingMsrpPrice().getCurrencyAmount() != null) {
                msrpPrice = futureDealPricing.getFutureDealPricingMsrpPrice().getCurrencyAmount().floatValue();
            }

            // This check keeps the division away from a zero or negative MSRP, because a positive
            // difference requires msrpPrice > salePrice >= 0 for usual amounts. When the sale
            // amount is missing and the MSRP is 100, the result is 1.0.
            if (msrpPrice - salePrice > 0) {
                float diff = msrpPrice - salePrice;
                ret = diff / msrpPrice;
            } else {
                ret = 0;
            }
        }

        return ret;
    }

    /**
     * Returns null when there is no future deal or no MSRP. It can also return null when the MSRP
     * exists but its amount is null.
     */
    public static Float getFutureDealMSRPriceFloat(CatalogPrice price) {
        Float msrpPrice = null;
        if (price != null && price.getCatalogPriceFutureDealPrice() != null) {
            FutureDealPricing futureDealPricing = price.getCatalogPriceFutureDealPrice();
            if (futureDealPricing.getFutureDealPricingMsrpPrice() != null) {
                msrpPrice = futureDealPricing.getFutureDealPricingMsrpPrice().getCurrencyAmount();
            }
        }
        return msrpPrice;
    }

    public static String getFutureDealMSRPriceString(CatalogPrice price) {
        String text = null;
        if (price != null && price.getCatalogPriceFutureDealPrice() != null) {
            FutureDealPricing futureDealPricing = price.getCatalogPriceFutureDealPrice();
            if (futureDealPricing.getFutureDealPricingMsrpPrice() != null) {
                text = PriceFormatter.formatPrice(futureDealPricing.getFutureDealPricingMsrpPrice().getCurrencyAmount());
            }
        }
        return text;
    }

    public static Float getFutureDealSalePriceFloat(CatalogPrice price) {
        Float salePrice = null;
        if (price != null && price.getCatalogPriceFutureDealPrice() != null) {
            FutureDealPricing futureDealPricing = price.getCatalogPriceFutureDealPrice();
            if (futureDealPricing.getFutureDealPricingSalePriceWithQuantity() != null) {
                salePrice = futureDealPricing.getFutureDealPricingSalePriceWithQuantity().getCurrencyAmount();
            }
        }
        return salePrice;
    }

    public static String getFutureDealSalePriceString(CatalogPrice price) {
        String text = null;
        if (price != null && price.getCatalogPriceFutureDealPrice() != null) {
            FutureDealPricing futureDealPricing = price.getCatalogPriceFutureDealPrice();
            if (futureDealPricing.getFutureDealPricingSalePriceWithQuantity() != null && futureDealPricing.getFutureDealPricingSalePriceWithQuantity().getCurrencyAmount() != null) {
                text = PriceFormatter.formatPrice(futureDealPricing.getFutureDealPricingSalePriceWithQuantity().getCurrencyAmount());
            }
        }
        return text;
    }

    /**
     * Returns null only when there is no future deal at all. Otherwise an amount is always
     * formatted, with missing prices counted as 0.
     */
    public static String getFutureDealSavingsString(CatalogPrice price) {
        String text = null;
        if (price == null || price.getCatalogPriceFutureDealPrice() == null) {
            return text;
        }

        float salePrice = 0;
        float msrpPrice = 0;
        FutureDealPricing futureDealPricing = price.getCatalogPriceFutureDealPrice();
        if (futureDealPricing.getFutureDealPricingSalePriceWithQuantity() != null && futureDealPricing.getFutureDealPricingSalePriceWithQuantity().getCurrencyAmount() != null) {
            salePrice = futureDealPricing.getFutureDealPricingSalePriceWithQuantity().getCurrencyAmount().floatValue();
        }
        if (futureDealPricing.getFutureDealPricingMsrpPrice() != null && futureDealPricing.getFutureDealPricingMsrpPrice().getCurrencyAmount() != null) {
            msrpPrice = futureDealPricing.getFutureDealPricingMsrpPrice().getCurrencyAmount().floatValue();
        }

        // Clamped so savings never show as negative. For example, MSRP 100 and sale 80 give 20,
        // while MSRP 80 and sale 100 give 0.
        float diff = msrpPrice - salePrice;
        if (diff < 0) {
            diff = 0;
        }

        text = PriceFormatter.formatPrice(diff);
        return text;
    }

    public static Float getMSRPriceFloat(Product product) {
        Float MSRPriceFloat = null;
        if (product != null) {
            MSRPriceFloat = getMSRPriceFloat(product.getPrice());
        }
        return MSRPriceFloat;
    }

    public static String getMSRPriceString(Product product) {
        Float msrpPriceFloat = getMSRPriceFloat(product);
        String msrpPriceString = null;
        if (msrpPriceFloat != null) {
            msrpPriceString = PriceFormatter.formatPrice(msrpPriceFloat);
        }
        return msrpPriceString;
    }

    /**
     * Prefers the sale price and falls back to MSRP. Returns null only when neither is available.
     */
    public static Float getPriceFloat(Product product) {
        Float priceFloat = getSalePriceFloat(product);
        if (priceFloat == null) {
            priceFloat = getMSRPriceFloat(product);
        }
        return priceFloat;
    }

    public static String getPriceString(Product product) {
        Float priceFloat = getPriceFloat(product);
        return priceFloat == null ? null : PriceFormatter.formatPrice(priceFloat);
    }

    public static Float getSalePriceFloat(Product product) {
        Float SalePriceFloat = null;
        if (product != null) {
            SalePriceFloat = getSalePriceFloat(product.getPrice());
        }
        return SalePriceFloat;
    }

    public static String getSalePriceString(Product product) {
        Float salePriceFloat = getSalePriceFloat(product);
        String salePriceString = null;
        if (salePriceFloat != null) {
            salePriceString = PriceFormatter.formatPrice(salePriceFloat);
        }
        return salePriceString;
    }

    public static Float getSavingsFloat(Product product) {
        Float savingsFloat = null;
        if (product != null) {
            savingsFloat = getSavingsFloat(product.getPrice());
        }
        return savingsFloat;
    }

    /**
     * Null when the product is null or has no savings value. Otherwise the value is formatted as a
     * price.
     */
    public static String getSavingsString(Product product) {
        String savingsText = null;
        if (product != null) {
            Float savingsFloat = getSavingsFloat(product);
            if (savingsFloat != null) {
                savingsText = PriceFormatter.formatPrice(savingsFloat);
            }
        }
        return savingsText;
    }

    /**
     * Null when there is no pricing or no tiered sale price.
     */
    public static List<Currency> getTieredSalePriceFloat(CatalogPrice price) {
        List<Currency> currencyList = null;
        if (price != null && price.getCatalogPricePricing() != null) {
            if (price.getCatalogPricePricing().getTieredSalePrice() != null) {
                currencyList = price.getCatalogPricePricing().getTieredSalePrice();
            }
        }
        return currencyList;

    }

    /**
     * Returns 0 both when no trade-in discount exists and when the discount really is 0. Callers
     * cannot tell these two cases apart.
     */
    public static float getTradeinDiscount(CatalogPrice price) {
        float discount = 0.0f;
        if (price != null && price.getCatalogPricePricing() != null) {
            CatalogPricePricing pricing = price.getCatalogPricePricing();
            if (pricing.getSalePrice() != null && pricing.getSalePrice().getTradeDiscount() != null) {
                discount = pricing.getSalePrice().getTradeDiscount().floatValue();
            }
        }
        return discount;
    }

    public static String getTradeinDiscountText(CatalogPrice price) {
        String text = null;
        if (price != null && price.getCatalogPricePricing() != null) {
            CatalogPricePricing pricing = price.getCatalogPricePricing();
            if (pricing.getSalePrice() != null && pricing.getSalePrice().getTradeDiscountText() != null) {
                text = pricing.getSalePrice().getTradeDiscountText();
            }
        }
        return text;
    }

    /**
     * A transaction is started only when the greenDAO database wraps an Android SQLiteDatabase.
     * Otherwise nothing happens, so callers cannot assume a transaction is open. Under the Android
     * rule, each begin must be paired with an endTransaction on the same thread.
     */
    public void beginNonExclusiveTransaction() {
        Database db = DBHelper.getDaoSession().getDatabase();

        if (db != null && db instanceof StandardDatabase) {
            StandardDatabase standardDatabase = (StandardDatabase) db;
            SQLiteDatabase sqLiteDatabase = standardDatabase.getSQLiteDatabase();
            if (sqLiteDatabase != null) {
                Logger2.e("DevUser", "Start Non Exclusive Transaction");
                sqLiteDatabase.beginTransactionNonExclusive();
            }
        }
    }

    /**
     * radonAlertData must be non-null. Null or empty strings leave the matching field unset. The
     * result is always inserted, whatever the fields hold.
     */
    public AlertData convertAlertData(RadonAlertData radonAlertData) {
        AlertData ecomAlertData = new AlertData();
        if (!StringUtils2.isEmpty(radonAlertData.alertType)) {
            ecomAlertData.setAlertType(radonAlertData.alertType);
        }
        if (!StringUtils2.isEmpty(radonAlertData.alertReason)) {
            ecomAlertData.setAlertReason(radonAlertData.alertReason);
        }
        DBHelper.getAlertDataDao().insertOrReplace(ecomAlertData);
        return ecomAlertData;
    }

    /**
     * Creates one ApplicablePaymentMethods per method string, in source order. Nothing is stored
     * here. When pContainer is null, the converted objects are dropped.
     */
    protected void convertApplicablePaymentMethods(EcomShoppingCart2 ecomShoppingCart, ShoppingCartContainer pContainer) {
        if (ecomShoppingCart.applicablePaymentMethods != null) {
            for (String apm : ecomShoppingCart.applicablePaymentMethods) {
                ApplicablePaymentMethods ecomApplicablePaymentMethods = new ApplicablePaymentMethods();
                ecomApplicablePaymentMethods.setPaymentMethod(apm);
                if (pContainer != null) {
                    pContainer.applicablePaymentMethods.add(ecomApplicablePaymentMethods);
                }
            }
        }
    }

    /**
     * Null source fields leave the target field at its default value. The row is written only when
     * pSave is true. Either way, a new object is returned, never null.
     */
    protected BaseAddress convertBaseAddress(EcomBaseAddress ecomBaseAddress, boolean pSave) {
        BaseAddress baseAddress = new BaseAddress();
        if (ecomBaseAddress.line1 != null) {
            baseAddress.setBaseAddressLine1(ecomBaseAddress.line1);
        }
        if (ecomBaseAddress.line2 != null) {
            baseAddress.setBaseAddressLine2(ecomBaseAddress.line2);
        }
        if (ecomBaseAddress.city != null) {
            baseAddress.setBaseAddressCity(ecomBaseAddress.city);
        }
        if (ecomBaseAddress.stateOrProvince != null) {
            baseAddress.setBaseAddressStateOrProvince(ecomBaseAddress.stateOrProvince);
        }
        if (ecomBaseAddress.postalCode != null) {
            baseAddress.setBaseAddressPostalCode(ecomBaseAddress.postalCode);
        }
        if (ecomBaseAddress.country != null) {
            baseAddress.setBaseAddressCountry(ecomBaseAddress.country);
        }
        if (ecomBaseAddress.dob != null) {
            baseAddress.setBaseAddressDOB(ecomBaseAddress.dob);
        }
        if (ecomBaseAddress.storeId != null) {
            baseAddress.setBaseAddressStoreId(ecomBaseAddress.storeId);
        }
        if (pSave) {
            DBHelper.getBaseAddressDAO().insertOrReplace(baseAddress);
        }
        return baseAddress;
    }

    /**
     * The split is inserted before its children are converted, so that getId() carries the
     * generated key into each convertSplit call. resetSplitList then drops the cached to-many
     * list, so the next read includes the new children. pParentId may be null, which leaves the
     * rewards-info link unset.
     */
    protected BaseSplit convertBaseSplit(EcomBaseSplit ecomBaseSplit, Long pParentId) {
        BaseSplit baseSplit = new BaseSplit();
        if (pParentId != null) {
            baseSplit.setCartLineItemRewardsInfoId(pParentId);
        }
        baseSplit.setRewardsInfoBase(convertRewardsInfoBase(ecomBaseSplit, null));
        DBHelper.getBaseSplitDAO().insertOrReplaceInTx(baseSplit);
        if (ecomBaseSplit.split != null && !ecomBaseSplit.split.isEmpty()) {
            for (EcomSplit ecomSplit : ecomBaseSplit.split) {
                convertSplit(ecomSplit, baseSplit.getId());
            }
            baseSplit.resetSplitList();
        }
        return baseSplit;
    }

    /**
     * EcomBillingInfo is passed where an EcomBaseAddress is expected, so the address fields come
     * from the billing object itself. The address is converted, and saved under the same pSave
     * flag, before it is attached, so that the link can pick up its generated id.
     */
    protected BillingInfo convertBillingInfo(EcomBillingInfo ecomBillingInfo, boolean pSave) {
        BillingInfo billingInfo = new BillingInfo();
        BaseAddress baseAddress = convertBaseAddress(ecomBillingInfo, pSave);
        if (baseAddress != null) {
            billingInfo.setBaseAddress(baseAddress);
        }
        if (ecomBillingInfo.email != null) {
            billingInfo.setBillingInfoEmail(ecomBillingInfo.email);
        }
        if (ecomBillingInfo.phone != null) {
            billingInfo.setBillingInfoPhone(ecomBillingInfo.phone);
        }
        if (ecomBillingInfo.firstName != null) {
            billingInfo.setBillingInfoFirstName(ecomBillingInfo.firstName);
        }
        if (ecomBillingInfo.lastName != null) {
            billingInfo.setBillingInfoLastName(ecomBillingInfo.lastName);
        }
        if (ecomBillingInfo.middleInitial != null) {
            billingInfo.setBillingInfoMiddleInitial(ecomBillingInfo.middleInitial);
        }
        // isDummy is copied only when present. Otherwise the BillingInfo keeps its default value.
        if (ecomBillingInfo.isDummy != null) {
            billingInfo.setIsDummy(ecomBillingInfo.isDummy);
        }
        if (pSave) {
            DBHelper.getBillingInfoDAO().insertOrReplace(billingInfo);
        }
        return billingInfo;
    }
}
