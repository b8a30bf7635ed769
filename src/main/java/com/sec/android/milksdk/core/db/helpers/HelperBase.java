/*
 * Turns network models from the cart, order, alert, search and product-detail APIs into greenDAO
 * entities, saving each one as it is built and returning it so the caller can attach it to a
 * parent. Most converters save their to-one children first, so the parent can store their ids. The
 * parent is saved before its to-many children, which take the parent's new id, and the parent's
 * cached list is reset afterwards. Cart-level lists are instead staged unsaved in a
 * ShoppingCartContainer, and the insert methods write them once the cart has an id. The delete
 * methods walk the same graphs, removing children before owners, while static helpers read
 * CatalogPrice and Product pricing and format it through PriceFormatter.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;
import collection.UniqueSet;
import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import com.samsung.ecom.net.ecom.api.model.EcomBaseSplit;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomBundleInfo;
import com.samsung.ecom.net.ecom.api.model.EcomBundleInfoCost;
import com.samsung.ecom.net.ecom.api.model.EcomCarrier;
import com.samsung.ecom.net.ecom.api.model.EcomCartCreditCard;
import com.samsung.ecom.net.ecom.api.model.EcomCartCreditCardEx;
import com.samsung.ecom.net.ecom.api.model.EcomCartInventoryStatus;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemBase;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemRewardsInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCartPayment;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentExtended;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentSamsungPayPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaypal;
import com.samsung.ecom.net.ecom.api.model.EcomCartPaypalEx;
import com.samsung.ecom.net.ecom.api.model.EcomCartPriceSummary;
import com.samsung.ecom.net.ecom.api.model.EcomCartTdFinancing;
import com.samsung.ecom.net.ecom.api.model.EcomChannelInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomCouponDiscount;
import com.samsung.ecom.net.ecom.api.model.EcomCurrency;
import com.samsung.ecom.net.ecom.api.model.EcomCurrencyUpStream;
import com.samsung.ecom.net.ecom.api.model.EcomDefferedFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomDeviceInfo;
import com.samsung.ecom.net.ecom.api.model.EcomDiscount;
import com.samsung.ecom.net.ecom.api.model.EcomDiscountDetails;
import com.samsung.ecom.net.ecom.api.model.EcomEIPFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomExpectedDeliveryDate;
import com.samsung.ecom.net.ecom.api.model.EcomFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomFinanceSummaryInfo;
import com.samsung.ecom.net.ecom.api.model.EcomFlowTemplate;
import com.samsung.ecom.net.ecom.api.model.EcomImeiEsnMeidModel;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemCarrierInfo;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemFinanceInfo;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemPrice;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemPriceBase;
import com.samsung.ecom.net.ecom.api.model.EcomOfferDetails;
import com.samsung.ecom.net.ecom.api.model.EcomOrderAttachment;
import com.samsung.ecom.net.ecom.api.model.EcomOrderCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomOrderCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemInventoryStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnItems;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnRMA;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnRMALabel;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnRMATrackingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowId;
import com.samsung.ecom.net.ecom.api.model.EcomReferralCode;
import com.samsung.ecom.net.ecom.api.model.EcomRewards;
import com.samsung.ecom.net.ecom.api.model.EcomRewardsInfo;
import com.samsung.ecom.net.ecom.api.model.EcomRewardsInfoBase;
import com.samsung.ecom.net.ecom.api.model.EcomRewardsSplit;
import com.samsung.ecom.net.ecom.api.model.EcomSamsungFlexEligibleDevice;
import com.samsung.ecom.net.ecom.api.model.EcomSamsungFlexInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShippingInfoPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShippingMethod;
import com.samsung.ecom.net.ecom.api.model.EcomShippingOptions;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart2;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartAssurantWarrantyInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartHashes;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOffer;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOptions;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOrderDetails;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOrderDetailsBase;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartUpgradeInfo;
import com.samsung.ecom.net.ecom.api.model.EcomSkuOffer;
import com.samsung.ecom.net.ecom.api.model.EcomSplit;
import com.samsung.ecom.net.ecom.api.model.EcomStoreHours;
import com.samsung.ecom.net.ecom.api.model.EcomStoreInfo;
import com.samsung.ecom.net.ecom.api.model.EcomStoreInfoDay;
import com.samsung.ecom.net.ecom.api.model.EcomStoreInfoHour;
import com.samsung.ecom.net.ecom.api.model.EcomTotalCharge;
import com.samsung.ecom.net.ecom.api.model.EcomTotalChargeDetails;
import com.samsung.ecom.net.ecom.api.model.EcomUpgradeDeviceOptions;
import com.samsung.ecom.net.ecom.api.model.EcomUpgradeInfoPayload;
import com.samsung.ecom.net.radon.api.model.RadonAlertData;
import com.samsung.ecom.net.radon.api.model.RadonCartAlert;
import com.samsung.ecom.net.radon.api.model.RadonCartUserAlert;
import com.samsung.ecom.net.radon.api.model.RadonDateRange;
import com.samsung.ecomm.api.krypton.model.KryptonCustomSearch;
import com.samsung.ecomm.api.krypton.model.KryptonCustomSearchKeyword;
import com.samsung.ecomm.api.krypton.model.KryptonProductDetailsFamilyDetail;
import com.samsung.ecomm.api.krypton.model.KryptonProductDetailsOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.AlertData;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicablePaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.AssurantWarrantyInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseAddress;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseSplit;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfoCost;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfoLineItems;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartAlert;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartCreditCard;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartInventoryStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemRewardsInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayPal;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayPalEx;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPaymentEx;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartTdFinancing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartUserAlert;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePricing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ChannelInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CouponDiscount;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CreditCardDate;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CreditCardEx;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Currency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DROrderInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DateRange;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DefferedFinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DeviceInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Discount;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DiscountDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.EIPFinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ExpectedDeliveryDate;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FamilyDetail;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinanceSummaryInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptionsSkus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FutureDealPricing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ImeiEsnMeidModel;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemAttributes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemCarrierInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemFinanceInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetailsSalesPitch;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetailsTriggerTags;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Options;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OptionsProduct;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderAttachment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemInventoryStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderPaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PriceSummary;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchOfferDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchTerm;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchTermDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Prop65Warning;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseFlow;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseOrder;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReferralCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReturnInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Rewards;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsInfoBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsSplit;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Rma;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoItems;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoShipping;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoTracking;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungFlexEligibleDevice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungFlexInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungPayPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungProfile;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungProfileData;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingMethod;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingOption;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2PaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartHashes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOptionsLineItemDateRange;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOrderDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOrderDetailsBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartSubmissionPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartUpgradeInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SkuOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Split;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreHours;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreHoursFormatted;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfoDay;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfoHour;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TargetDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TotalCharge;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TotalChargeDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TradeInAttachment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TradeInOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.UpgradeDeviceOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.UpgradeInfoBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValidReturnChannels;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValidReturnChannelsList;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistDao;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.util.PriceFormatter;
import broadcast.BroadcastActions;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;
import logging.Logger2;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import util.StringUtils2;

/**
 * Converts e-commerce API models into local database entities and stores them
 * through the DB helper DAOs.
 */
public abstract class HelperBase {
    /**
     * Staging area for rows built while one cart is converted that cannot be saved yet because
     * they need the cart's id. The convert methods add to it and the matching insert methods later
     * set the cart id on each row and save it, so both halves must run, and in that order, for the
     * rows to be stored.
     */
    protected class ShoppingCartContainer {

        Map<Integer, ArrayList<CartLineItem>> compositeCartToCartLineItem = new HashMap<Integer, ArrayList<CartLineItem>>();

        Map<Integer, CompositeCartLineItem> compositeCartLineItemMap = new HashMap<>();

        /**
         * Filled by convertCompositeCartLineItem: the caller's index maps to the stored base
         * CartLineItem of that composite item. Passing the same index twice keeps only the later
         * item.
         */
        Map<Integer, CartLineItem> compositeCardLineItemInfo = new HashMap<>();

        /**
         * Unsaved promo codes from convertPromoCodes; insertPromoCode with a ShoppingCart2 sets
         * their cart id and saves them.
         */
        List<PromoCodes> shoppingCartPromoCodes = new ArrayList<>();
        /**
         * Unsaved entries from convertApplicablePaymentMethods, written by
         * insertApplicablePaymentMethods once the cart has an id.
         */
        List<ApplicablePaymentMethods> applicablePaymentMethods = new ArrayList<>();
        /**
         * Unsaved offers from convertChosenOfferList, written by insertCartOffers with the cart
         * id.
         */
        List<ShoppingCartOffer> shoppingCartOffers = new ArrayList<>();
        /**
         * Unsaved options from convertShippingOptions, written by insertShippingOptions with the
         * cart id.
         */
        List<ShippingOption> shippingOptions = new ArrayList<>();
    }

    /*********************
     * Class properties
     ***********************/
    protected final ReentrantLock lock = new ReentrantLock();
    /**
     * Tag for this class's Logger2 and Log output. It is a plain protected field, not a constant,
     * so a subclass can assign its own tag and the log lines here will use it.
     */
    protected String LOG_TAG = "HelperBase";
    protected double conversion = 1000000000D;
    protected static int transactions = 1000;

    /************************
     * Conversion Methods
     ***************************/

    private AssurantWarrantyInfo convertAssurantWarrantyInfo(EcomShoppingCartAssurantWarrantyInfo warrantyInfo) {
        // Returns null for null input. Otherwise it copies the warranty fields and saves the row
        // at once, so the returned entity already has an id. Callers then set the line-item link
        // and save again to record it. Only the serial number is checked for null; the other
        // fields are copied as they arrive, nulls included.
        AssurantWarrantyInfo assurantWarrantyInfo = null;
        if (warrantyInfo != null) {
            assurantWarrantyInfo = new AssurantWarrantyInfo();

            if (warrantyInfo.serialNumber != null) {
                assurantWarrantyInfo.setSerialNumber(warrantyInfo.serialNumber);
            }
            assurantWarrantyInfo.setModel(warrantyInfo.model);
            assurantWarrantyInfo.setProductPrice(warrantyInfo.productPrice);
            assurantWarrantyInfo.setProductSku(warrantyInfo.productSku);
            assurantWarrantyInfo.setProductPurchaseDate(warrantyInfo.productPurchaseDate);
            assurantWarrantyInfo.setMobileNumber(warrantyInfo.mobileNumber);
            assurantWarrantyInfo.setCarrier(warrantyInfo.carrier);
            assurantWarrantyInfo.setColor(warrantyInfo.color);
            assurantWarrantyInfo.setMemorySize(warrantyInfo.memorySize);


            DBHelper.getAssurantWarrantyInfoDAO().insertOrReplace(assurantWarrantyInfo);
        }

        return assurantWarrantyInfo;
    }

    /**
     * The cost argument must be non-null, because its fields are read without a check. Each price
     * that is present becomes its own stored Currency row through convertCurrency. The cost row is
     * saved after them, so its references point at rows that already exist.
     */
    private BundleInfoCost convertBundleInfoCost(EcomBundleInfoCost ecomBundleInfoCost) {
        BundleInfoCost bundleInfoCost = new BundleInfoCost();

        if (ecomBundleInfoCost.price != null) {
            bundleInfoCost.setPrice(convertCurrency(ecomBundleInfoCost.price));
        }
        if (ecomBundleInfoCost.regular_price != null) {
            bundleInfoCost.setRegularPrice(convertCurrency(ecomBundleInfoCost.regular_price));
        }
        DBHelper.getBundleInfoCostDAO().insertOrReplaceInTx(bundleInfoCost);
        return bundleInfoCost;
    }

    /**
     * Writes one BundleInfoLineItems row per string, each linked to the bundle by id, so id must
     * belong to a BundleInfo that is already saved. Every row goes through its own
     * insertOrReplaceInTx call, so a failure part way through leaves the earlier rows stored.
     * Duplicate strings become duplicate rows, and a null or empty list writes nothing.
     */
    private void convertBundleInfoLineItems(List<String> bundleInfoLineItems, Long id) {
        if ((bundleInfoLineItems != null) && (!bundleInfoLineItems.isEmpty())) {
            BundleInfoLineItems lineItem;
            for (String ecomBundleInfoLineItems : bundleInfoLineItems) {
                lineItem = new BundleInfoLineItems();

                lineItem.setBundleInfoId(id);
                lineItem.setLineItem(ecomBundleInfoLineItems);
                DBHelper.getBundleInfoLineItemsDAO().insertOrReplaceInTx(lineItem);
            }
        }
    }

    /**
     * Null in, null out. The status row is saved before its expected-delivery dates because each
     * date stores the status's generated id as its foreign key. Saving the dates first would leave
     * that link null. Optional message, delivery and ship-date strings are set only when present;
     * the other fields are copied as they are.
     */
    private CartInventoryStatus convertCartInventoryStatus(EcomCartInventoryStatus ecomCartInventoryStatus) {
        CartInventoryStatus cartInventoryStatus = null;
        if (ecomCartInventoryStatus != null) {
            cartInventoryStatus = new CartInventoryStatus();

            cartInventoryStatus.setCustomStockMessage(ecomCartInventoryStatus.customStockMessage);
            cartInventoryStatus.setExpectedInStockDate(ecomCartInventoryStatus.expectedInStockDate);
            cartInventoryStatus.setStatus(ecomCartInventoryStatus.status);
            cartInventoryStatus.setReleaseDate(ecomCartInventoryStatus.releaseDate);
            cartInventoryStatus.setIsAllowsBackOrders(ecomCartInventoryStatus.isAllowBackorders);
            cartInventoryStatus.setIsAvailableQuantityEstimated(ecomCartInventoryStatus.isAvailableQuantityEstimated);
            cartInventoryStatus.setIsRequestedQuantityAvailable(ecomCartInventoryStatus.isRequestedQuantityAvailable);
            cartInventoryStatus.setIsStatusEstimated(ecomCartInventoryStatus.isStatusEstimated);
            if (ecomCartInventoryStatus.isCustomMessage != null) {
                cartInventoryStatus.setIsCustomMessage(ecomCartInventoryStatus.isCustomMessage);
            }
            if (ecomCartInventoryStatus.expectedDelivery != null) {
                cartInventoryStatus.setExpectedDelivery(ecomCartInventoryStatus.expectedDelivery);
            }
            if (ecomCartInventoryStatus.shipDate != null) {
                cartInventoryStatus.setShipDate(ecomCartInventoryStatus.shipDate);
            }

            // Saving here assigns the id that every delivery date in the loop below copies.
            DBHelper.getCartInventoryStatusDAO().insertOrReplace(cartInventoryStatus);

            if ((ecomCartInventoryStatus.expectedDeliveryDates != null)
                    && (!ecomCartInventoryStatus.expectedDeliveryDates.isEmpty())) {
                ExpectedDeliveryDate expectedDeliveryDate;
                for (EcomExpectedDeliveryDate cartExpectedDeliveryDate : ecomCartInventoryStatus.expectedDeliveryDates) {
                    // convertExpectedDeliveryDate only builds the entity. The link is set here and
                    // then the entity is saved, one transaction per date.
                    expectedDeliveryDate = convertExpectedDeliveryDate(cartExpectedDeliveryDate);
                    expectedDeliveryDate.setCartInventoryStatusId(cartInventoryStatus.getId());

                    DBHelper.getExpectedDeliveryDateDAO().insertOrReplaceInTx(expectedDeliveryDate);
                }
            }
        }

        return cartInventoryStatus;
    }

    /**
     * Unlike most converters here, a null range still produces a stored, empty DateRange row.
     * Callers such as convertShoppingCartOptions therefore always get a non-null entity with an
     * id, whether or not a delivery date was requested.
     */
    private DateRange convertDateRange(RadonDateRange dateRange) {
        DateRange dateRangeLocal = new DateRange();

        if (dateRange != null) {
            if (dateRange.startDate != null) {
                dateRangeLocal.setStartDate(dateRange.startDate);
            }
            if (dateRange.endDate != null) {
                dateRangeLocal.setEndDate(dateRange.endDate);
            }
        }

        DBHelper.getDateRangeDAO().insertOrReplace(dateRangeLocal);
        return dateRangeLocal;
    }

    /**
     * Null in, null out. The APRs and payments arrive as Numbers and are stored as doubles. Each
     * one is skipped when absent, so the entity keeps its default value, while the two period
     * durations are copied without a check. The row is saved so convertFinancePlan can reference
     * its id.
     */
    private DefferedFinancePlan convertDefferedFinancePlan(EcomDefferedFinancePlan defferedFinancePlan) {
        DefferedFinancePlan defferedFinancePlan1 = null;
        if (defferedFinancePlan != null) {
            defferedFinancePlan1 = new DefferedFinancePlan();

            if (defferedFinancePlan.aprAfterDeferredPeriod != null) {
                defferedFinancePlan1.setAprAfterDeferredPeriod(defferedFinancePlan.aprAfterDeferredPeriod
                        .doubleValue());
            }
            if (defferedFinancePlan.aprForDeferredPeriod != null) {
                defferedFinancePlan1.setAprForDeferredPeriod(defferedFinancePlan.aprForDeferredPeriod
                        .doubleValue());
            }

            defferedFinancePlan1.setDeferredPeriodDurationInMonths(defferedFinancePlan.deferredPeriodDurationInMonths);
            defferedFinancePlan1.setPostDeferredPeriodDurationInMonths(defferedFinancePlan.postDeferredPeriodDurationInMonths);

            if (defferedFinancePlan.firstMonthlyPayment != null) {
                defferedFinancePlan1.setFirstMonthlyPayment(defferedFinancePlan.firstMonthlyPayment.doubleValue());
            }

            if (defferedFinancePlan.monthlyPayment != null) {
                defferedFinancePlan1.setMonthlyPayment(defferedFinancePlan.monthlyPayment.doubleValue());

            }

            DBHelper.getDefferedFinancePlanDAO().insertOrReplace(defferedFinancePlan1);
        }
        return defferedFinancePlan1;
    }

    /**
     * The discount must be non-null. Its amount goes through convertCurrency, which stores a
     * Currency row. The details are converted and stored before the Discount itself, so the
     * discount row can hold their id.
     */
    private Discount convertDiscount(EcomDiscount discust) {
        Discount cartDiscount = new Discount();

        cartDiscount.setCurrencyBase(convertCurrency(discust));

        if (discust.details != null) {
            cartDiscount.setDetails(convertDiscountDetails(discust.details));
        }

        DBHelper.getDiscountDao().insertOrReplace(cartDiscount);
        return cartDiscount;
    }

    /**
     * Stores the optional EPP, order-level and shipping amounts, then the details row, then the
     * coupon and SKU-offer children, which need the details' id. For example, two coupon discounts
     * and one SKU offer produce three Currency rows for them, two CouponDiscount rows and one
     * SkuOffer row, all pointing at this details id.
     */
    private DiscountDetails convertDiscountDetails(EcomDiscountDetails details) {
        DiscountDetails discountDetails = new DiscountDetails();

        if (details.epp != null) {
            discountDetails.setEpp(convertCurrency(details.epp));
        }

        if (details.orderLevel != null) {
            discountDetails.setOrderLevel(convertCurrency(details.orderLevel));
        }

        if (details.shipping != null) {
            discountDetails.setShipping(convertCurrency(details.shipping));
        }

        // The details row must exist before the two loops below, since each child copies its id.
        DBHelper.getDiscountDetailsDao().insertOrReplace(discountDetails);
        if (details.couponDiscounts != null) {
            Currency discount;
            for (EcomCouponDiscount data : details.couponDiscounts) {
                CouponDiscount couponDiscount = new CouponDiscount();

                discount = convertCurrency(data.discount);

                couponDiscount.setCouponDiscountDiscountDetailsId(discountDetails.getId());
                couponDiscount.setCurrency(discount);
                couponDiscount.setCouponDiscountCouponCode(data.couponCode);
                couponDiscount.setCouponDiscountOfferType(data.offerType);

                DBHelper.getCouponDiscountDAO().insertOrReplace(couponDiscount);
            }
            // Clears the cached coupon list so the next getCouponDiscounts call re-reads the rows
            // just inserted instead of returning a list loaded earlier.
            discountDetails.resetCouponDiscounts();
        }
        if ((details.skuOffer != null) && (!details.skuOffer.isEmpty())) {
            SkuOffer skuOffer;
            for (EcomSkuOffer offer : details.skuOffer) {
                Currency currencyBase = convertCurrency(offer);
                skuOffer = new SkuOffer();

                skuOffer.setCurrencyBase(currencyBase);
                skuOffer.setDiscountDetailsSkuOffersId(discountDetails.getId());
                skuOffer.setOfferId(offer.offerId);
                skuOffer.setOfferType(offer.offerType);

                DBHelper.getSkuOfferDao().insertOrReplace(skuOffer);
            }
        }

        return discountDetails;
    }

    /**
     * Null in, null out. The optional APR and the two monthly payments are converted from Number
     * to double, while durationInMonths is copied without a check. The row is saved before
     * returning so the owning FinancePlan can reference its id.
     */
    private EIPFinancePlan convertEIPFinancePlan(EcomEIPFinancePlan eipFinancePlan) {
        EIPFinancePlan eipFinancePlan1 = null;
        if (eipFinancePlan != null) {
            eipFinancePlan1 = new EIPFinancePlan();

            if (eipFinancePlan.apr != null) {
                eipFinancePlan1.setApr(eipFinancePlan.apr.doubleValue());
            }
            eipFinancePlan1.setDurationInMonths(eipFinancePlan.durationInMonths);

            if (eipFinancePlan.monthlyPayment != null) {
                eipFinancePlan1.setMonthlyPayment(eipFinancePlan.monthlyPayment.doubleValue());
            }

            if (eipFinancePlan.firstMonthlyPayment != null) {
                eipFinancePlan1.setFirstMontlyPayment(eipFinancePlan.firstMonthlyPayment.doubleValue());
            }

            DBHelper.getEIPFinancePlanDAO().insertOrReplace(eipFinancePlan1);
        }
        return eipFinancePlan1;
    }

    /**
     * Static because it touches no instance state. Writes one row per pitch string, each tied to
     * the OfferDetails id and saved in its own transaction. Repeated strings become separate rows,
     * because each new entity has no id and is inserted.
     */
    private static void convertOfferDetailsSalesPitch(List<String> salesPitchList, Long id) {
        if ((salesPitchList != null) && (!salesPitchList.isEmpty())) {
            OfferDetailsSalesPitch offerDetailsSalesPitch;

            for (String salesPitch : salesPitchList) {
                offerDetailsSalesPitch = new OfferDetailsSalesPitch();

                offerDetailsSalesPitch.setSalesPitch(salesPitch);
                offerDetailsSalesPitch.setOfferDetailsId(id);

                DBHelper.getOfferDetailsSalesPitchDAO().insertOrReplaceInTx(offerDetailsSalesPitch);
            }
        }
    }

    /**
     * Same pattern as the sales-pitch writer: one OfferDetailsTriggerTags row per string, linked
     * by the offer id. Each row is saved separately, and null or empty lists write nothing.
     */
    private static void convertOfferDetailsTriggerTags(List<String> triggerTagsList, Long id) {
        if ((triggerTagsList != null) && (!triggerTagsList.isEmpty())) {
            OfferDetailsTriggerTags triggerTags;

            for (String trigger : triggerTagsList) {
                triggerTags = new OfferDetailsTriggerTags();
                triggerTags.setTriggerTags(trigger);
                triggerTags.setOfferDetailsId(id);

                DBHelper.getOfferDetailsTriggerTagsDAO().insertOrReplaceInTx(triggerTags);
            }
        }
    }

    /**
     * Builds a PromoSearchTerm and links it to a PromoSearchOffer only when both display text and
     * intent are present. The offer is looked up by display text first, so several keywords with
     * the same text share one offer row. A new offer is saved only when the lookup returns null,
     * which also happens when the text matches more than one existing row.
     */
    private PromoSearchTerm convertPromoSearchTerm(KryptonCustomSearchKeyword customSearchKeyword) {
        PromoSearchTerm customKeyword = null;

        if (customSearchKeyword != null) {
            customKeyword = new PromoSearchTerm();
            PromoSearchOffer offer;

            if (customSearchKeyword.keyword != null) {
                customKeyword.setTerm(customSearchKeyword.keyword);
            }
            if ((customSearchKeyword.display != null) && (customSearchKeyword.intent != null)) {
                offer = getPromoSearchOfferByDisplay(customSearchKeyword.display);
                if (offer == null) {
                    offer = new PromoSearchOffer();
                    offer.setDestinationIntent(customSearchKeyword.intent);
                    offer.setDisplayText(customSearchKeyword.display);

                    DBHelper.getPromoSearchOfferDao().insertOrReplace(offer);
                }
                customKeyword.setPromoSearchOffer(offer);
            }
            DBHelper.getPromoSearchTermDao().insertOrReplace(customKeyword);
        }

        return customKeyword;
    }

    /**
     * Returns null both for null input and for a payload without a type, because the type's enum
     * name is the only field kept. When addToDataBase is false the entity comes back unsaved and
     * has no id.
     */
    private SamsungPayPayload convertSamsungPayPayload(EcomCartPaymentSamsungPayPayload ecomCartPaymentSamsungPayPayload, boolean addToDataBase) {
        SamsungPayPayload samsungPayPayload = null;

        if ((ecomCartPaymentSamsungPayPayload != null) && (ecomCartPaymentSamsungPayPayload.type != null)) {
            samsungPayPayload = new SamsungPayPayload();

            samsungPayPayload.setPaymentmethod(ecomCartPaymentSamsungPayPayload.type.name());
            if (addToDataBase) {
                DBHelper.getSamsungPayPayloadDAO().insertOrReplace(samsungPayPayload);
            }
        }

        return samsungPayPayload;
    }

    /**
     * The list must be non-null; convertSamsungFlexInfo calls this only with a non-empty one. Each
     * device becomes a row linked by the SamsungFlexInfo id. lineItemId is left unset when
     * StringUtils2.isEmpty reports it empty, and the two flex flags are copied as they are.
     */
    private void convertSamsungflexEligibleDevice(List<EcomSamsungFlexEligibleDevice> ecomSamsungFlexEligibleDevices, Long id) {
        SamsungFlexEligibleDevice samsungFlexEligibleDevice;
        for (EcomSamsungFlexEligibleDevice ecomSamsungFlexEligibleDevice : ecomSamsungFlexEligibleDevices) {
            samsungFlexEligibleDevice = new SamsungFlexEligibleDevice();

            samsungFlexEligibleDevice.setSamsungFlexInfoId(id);
            if (!StringUtils2.isEmpty(ecomSamsungFlexEligibleDevice.lineItemId)) {
                samsungFlexEligibleDevice.setLineItemId(ecomSamsungFlexEligibleDevice.lineItemId);
            }
            samsungFlexEligibleDevice.setFlexExclusive(ecomSamsungFlexEligibleDevice.flexExclusive);
            samsungFlexEligibleDevice.setIncludedWithFlex(ecomSamsungFlexEligibleDevice.includedWithFlex);

            DBHelper.getSamsungFlexEligibleDeviceDao().insertOrReplaceInTx(samsungFlexEligibleDevice);
        }
    }

    /**
     * Null in, null out. Each hash is copied only when present, and the row is saved so that
     * CartPayPalEx can hold its id.
     */
    private ShoppingCartHashes convertShoppingCartHashes(EcomShoppingCartHashes ecomShoppingCartHashes) {
        ShoppingCartHashes shoppingCartHashes = null;

        if (ecomShoppingCartHashes != null) {
            shoppingCartHashes = new ShoppingCartHashes();

            if (ecomShoppingCartHashes.couponCodeHash != null) {
                shoppingCartHashes.setCouponCodeHash(ecomShoppingCartHashes.couponCodeHash);
            }
            if (ecomShoppingCartHashes.lineItemHash != null) {
                shoppingCartHashes.setLineItemHash(ecomShoppingCartHashes.lineItemHash);
            }
            if (ecomShoppingCartHashes.shippingInfoHash != null) {
                shoppingCartHashes.setShippingInfoHash(ecomShoppingCartHashes.shippingInfoHash);
            }

            DBHelper.getShoppingCartHashesDAO().insertOrReplace(shoppingCartHashes);
        }

        return shoppingCartHashes;

    }

    /**
     * Each weekday is converted separately and may stay null. With a null input the returned
     * StoreHours is empty and not saved, so it has no id. With input, the day rows are saved first
     * and the hours row last, so it references them.
     */
    private StoreHours convertStoreHours(EcomStoreHours ecomStoreHours) {
        StoreHours storeHours = new StoreHours();

        if (ecomStoreHours != null) {
            storeHours.setSunday(convertStoreInfoDay(ecomStoreHours.sunday));
            storeHours.setMonday(convertStoreInfoDay(ecomStoreHours.monday));
            storeHours.setTuesday(convertStoreInfoDay(ecomStoreHours.tuesday));
            storeHours.setWednesday(convertStoreInfoDay(ecomStoreHours.wednesday));
            storeHours.setThursday(convertStoreInfoDay(ecomStoreHours.thursday));
            storeHours.setFriday(convertStoreInfoDay(ecomStoreHours.friday));
            storeHours.setSaturday(convertStoreInfoDay(ecomStoreHours.saturday));

            DBHelper.getStoreHoursDao().insertOrReplace(storeHours);
        }

        return storeHours;
    }

    /**
     * Flattens a list of day-to-hours maps into one row per key. For example, [{Mon: 9-5, Tue:
     * 9-5}, {Sat: 10-4}] writes three StoreHoursFormatted rows, all tied to storeInfoId. Within
     * one map the rows follow HashMap iteration order, which need not match the order the server
     * sent.
     */
    private void convertStoreHoursFormatted(Long storeInfoId, List<HashMap<String, String>> storeHoursFormatted) {

        StoreHoursFormatted databaseStoreHoursFormatted;
        if ((storeHoursFormatted != null) && (storeHoursFormatted.size() > 0)) {
            for (HashMap<String, String> hashMap : storeHoursFormatted) {
                for (String key : hashMap.keySet()) {
                    databaseStoreHoursFormatted = new StoreHoursFormatted();

                    databaseStoreHoursFormatted.setStoreInfoId(storeInfoId);
                    databaseStoreHoursFormatted.setDay(key);
                    databaseStoreHoursFormatted.setHours(hashMap.get(key));

                    DBHelper.getStoreHoursFormattedDao().insertOrReplace(databaseStoreHoursFormatted);
                }
            }
        }
    }

    /**
     * Null in, null out. A non-null day must carry both open and close, because
     * convertStoreInfoHour reads its argument without a null check. Both hour rows are saved
     * before the day row.
     */
    private StoreInfoDay convertStoreInfoDay(EcomStoreInfoDay ecomStoreInfoDay) {
        StoreInfoDay storeInfoDay = null;

        if (ecomStoreInfoDay != null) {
            storeInfoDay = new StoreInfoDay();

            storeInfoDay.setOpen(convertStoreInfoHour(ecomStoreInfoDay.open));
            storeInfoDay.setClose(convertStoreInfoHour(ecomStoreInfoDay.close));

            DBHelper.getStoreInfoDayDao().insertOrReplace(storeInfoDay);
        }

        return storeInfoDay;
    }

    /**
     * Copies hour and minute and saves the row. The argument must be non-null.
     */
    private StoreInfoHour convertStoreInfoHour(EcomStoreInfoHour ecomStoreInfoHour) {
        StoreInfoHour storeInfoHour = new StoreInfoHour();

        storeInfoHour.setHour(ecomStoreInfoHour.hour);
        storeInfoHour.setMinute(ecomStoreInfoHour.minute);

        DBHelper.getStoreInfoHourDao().insertOrReplace(storeInfoHour);
        return storeInfoHour;
    }

    /**
     * Null in, null out. The amount is narrowed to float, so for example 1234567.89 is stored as
     * 1234567.875. The charge is saved before its details so they can carry its id, and the cached
     * details list is reset after they are written.
     */
    private TotalCharge convertTotalCharge(EcomTotalCharge ecomTotalCharge) {
        TotalCharge totalCharge = null;
        List<EcomTotalChargeDetails> ecomTotalChargeDetails;

        if (ecomTotalCharge != null) {
            totalCharge = new TotalCharge();

            if (ecomTotalCharge.amount != null) {
                totalCharge.setCurrencyAmount(ecomTotalCharge.amount.floatValue());
            }
            if (ecomTotalCharge.currency != null) {
                totalCharge.setCurrencyValue(ecomTotalCharge.currency.name());
            }

            // Saving here assigns the id that each detail row stores as its total link.
            DBHelper.getTotalChargeDAO().insertOrReplace(totalCharge);

            ecomTotalChargeDetails = ecomTotalCharge.details;
            if ((ecomTotalChargeDetails != null) && (!ecomTotalChargeDetails.isEmpty())) {
                convertTotalChargeDetails(ecomTotalCharge.details, totalCharge.getId());
                totalCharge.resetDetails();
            }
        }

        return totalCharge;
    }

    /**
     * Builds all detail rows first and writes them with one insertOrReplaceInTx, so the batch is
     * stored or rolled back as a whole. Each present subtotal, tax and total is stored earlier as
     * its own Currency row, outside that batch. The id must belong to a saved TotalCharge.
     */
    private void convertTotalChargeDetails(List<EcomTotalChargeDetails> totalChargeDetails, long id) {
        if ((totalChargeDetails != null) && (!totalChargeDetails.isEmpty())) {
            TotalChargeDetails chargeDetails;
            List<TotalChargeDetails> chargeDetailsList = new ArrayList<TotalChargeDetails>();
            Currency currencyBase;

            for (EcomTotalChargeDetails chargeDetailsEcom : totalChargeDetails) {
                chargeDetails = new TotalChargeDetails();

                if (chargeDetailsEcom.lineItemId != null) {
                    chargeDetails.setLineItemId(chargeDetailsEcom.lineItemId);
                }

                if (chargeDetailsEcom.subtotal != null) {
                    currencyBase = convertCurrency(chargeDetailsEcom.subtotal);
                    chargeDetails.setSubtotal(currencyBase);
                }
                if (chargeDetailsEcom.tax != null) {
                    currencyBase = convertCurrency(chargeDetailsEcom.tax);
                    chargeDetails.setTax(currencyBase);
                }
                if (chargeDetailsEcom.total != null) {
                    currencyBase = convertCurrency(chargeDetailsEcom.total);
                    chargeDetails.setTotal(currencyBase);
                }
                chargeDetails.setTotalId(id);

                chargeDetailsList.add(chargeDetails);
            }

            DBHelper.getTotalChargeDetailsDAO().insertOrReplaceInTx(chargeDetailsList);
        }
    }

    /**********************
     * Helper Methods
     ****************************/
    private void deleteBillingInfo(BillingInfo billingInfo) {
        // Deletes only the BillingInfo row through the entity's own delete(); null is ignored.
        if (billingInfo != null) {
            billingInfo.delete();
        }
    }

    /**
     * Deletes each row through the DAO one at a time; a null or empty list does nothing.
     */
    private void deleteBundleLineItems(List<BundleInfoLineItems> bundleInfoLineItems) {
        if ((bundleInfoLineItems != null) && (!bundleInfoLineItems.isEmpty())) {
            for (BundleInfoLineItems bundleInfoLineItem : bundleInfoLineItems) {
                DBHelper.getBundleInfoLineItemsDAO().delete(bundleInfoLineItem);
            }
        }
    }



    /**
     * Mirrors convertCartLineItemRewardsInfo. The redemption, with its amount, and each accrual
     * split, with its rewards info and Split children, are deleted before the rewards-info row
     * that owns them.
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

    /**
     * Deletes through getCreditCardDAO, the same DAO that convertCartCreditCardEx writes with;
     * null is ignored.
     */
    private void deleteCreditCartEx(CreditCardEx creditCardEx) {
        if (creditCardEx != null) {
            DBHelper.getCreditCardDAO().delete(creditCardEx);
        }
    }

    /**
     * The details must be non-null. The three amounts, the SKU offers with their amounts and the
     * coupon discounts with their amounts go before the details row. The lists come from
     * greenDAO's lazily loaded relations, so the entity must be attached to a session or the
     * getters throw.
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
     * Clears user history through the singleton helpers and sends a broadcast after each clear, so
     * listeners can refresh. The wishlist is cleared and announced only when deleteWishList is
     * true. EventBusHolder must already hold a context, since every broadcast goes through it.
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
     * The hashes row is deleted before the PayPal row that refers to it; null is ignored.
     */
    private void deletePayPalEx(CartPayPalEx checkoutPayPalEx) {
        if (checkoutPayPalEx != null) {
            //shopping cart hashes deletion
            DBHelper.getShoppingCartHashesDAO().delete(checkoutPayPalEx.getShoppingCartHashes());
            DBHelper.getCartPayPalExDAO().delete(checkoutPayPalEx);
        }
    }

    /**
     * Null is ignored; otherwise the single row is removed through its DAO.
     */
    private void deleteSamsungPayload(SamsungPayPayload samsungPayPayload) {
        if (samsungPayPayload != null) {
            DBHelper.getSamsungPayPayloadDAO().delete(samsungPayPayload);
        }
    }

    /**
     * Each non-null day is deleted together with its open and close rows, then the hours row
     * itself. A null StoreHours is ignored.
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

    /**
     * Deletes each formatted-hours row through its own entity delete; null or empty lists do
     * nothing.
     */
    private void deleteStoreHoursFormatted(List<StoreHoursFormatted> list) {
        if (list != null && !list.isEmpty()) {
            for (StoreHoursFormatted item : list) {
                item.delete();
            }
        }
    }

    /**
     * The day must have both open and close set, as convertStoreInfoDay stores them. The two hour
     * rows go before the day row.
     */
    private void deleteStoreInfoDay(StoreInfoDay storeInfoDay) {
        storeInfoDay.getOpen().delete();
        storeInfoDay.getClose().delete();
        storeInfoDay.delete();
    }

    /**
     * When the charge has details, each detail is deleted with its three currencies before the
     * charge row itself.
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
     * Subtotal, tax and total go first; deleteCurrency skips any that are null or were never
     * saved, and then the detail row is removed through its DAO.
     */
    private void deleteTotalChargeDetail(TotalChargeDetails totalChargeDetails) {
        if (totalChargeDetails != null) {
            deleteCurrency(totalChargeDetails.getSubtotal());
            deleteCurrency(totalChargeDetails.getTax());
            deleteCurrency(totalChargeDetails.getTotal());
            DBHelper.getTotalChargeDetailsDAO().delete(totalChargeDetails);
        }
    }

    /**
     * A null product gives null. Otherwise this delegates to getDiscount(CatalogPrice) with the
     * product's price, whose float result is boxed, so a product without pricing yields 0 rather
     * than null.
     */
    public static Float getDiscount(Product product) {
        Float toReturn = null;
        if (product != null) {
            toReturn = getDiscount(product.getPrice());
        }
        return toReturn;
    }

    /**
     * Fractional discount from the future-deal prices: (msrp − sale) / msrp, or 0 when msrp is not
     * above sale or there is no future deal. For example, msrp 200 and sale 150 give 0.25. A
     * missing amount counts as 0, so a missing sale with msrp 200 yields 1.0, and a missing msrp
     * yields 0.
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
     * Returns the future-deal MSRP amount, which may itself be null. It also returns null when the
     * price or its future deal is absent.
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

    /**
     * Formats the future-deal MSRP amount with PriceFormatter.formatPrice. Returns null when there
     * is no price, no future deal or no MSRP entry.
     */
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

    /**
     * Returns the future-deal sale-with-quantity amount, possibly null. It also returns null when
     * the price, the deal or the sale entry is missing.
     */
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

    /**
     * Null unless the sale-with-quantity price and its amount both exist; the amount is then
     * formatted with formatPrice.
     */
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
     * Formats msrp − sale clamped at 0, taking missing amounts as 0. For example, msrp 200 and
     * sale 150 format 50. With msrp missing and sale 150 the difference is −150, which is clamped
     * to 0. Returns null only when there is no price or no future deal.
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

        float diff = msrpPrice - salePrice;
        if (diff < 0) {
            diff = 0;
        }

        text = PriceFormatter.formatPrice(diff);
        return text;
    }

    /**
     * Delegates to the CatalogPrice overload with the product's price; a null product gives null.
     */
    public static Float getMSRPriceFloat(Product product) {
        Float MSRPriceFloat = null;
        if (product != null) {
            MSRPriceFloat = getMSRPriceFloat(product.getPrice());
        }
        return MSRPriceFloat;
    }

    /**
     * Formats the MSRP with formatPrice, or returns null when no MSRP amount can be found.
     */
    public static String getMSRPriceString(Product product) {
        Float msrpPriceFloat = getMSRPriceFloat(product);
        String msrpPriceString = null;
        if (msrpPriceFloat != null) {
            msrpPriceString = PriceFormatter.formatPrice(msrpPriceFloat);
        }
        return msrpPriceString;
    }

    /**
     * The sale price wins. The MSRP is the fallback whenever the sale lookup gives null, including
     * when a sale entry exists but its amount is null.
     */
    public static Float getPriceFloat(Product product) {
        Float priceFloat = getSalePriceFloat(product);
        if (priceFloat == null) {
            priceFloat = getMSRPriceFloat(product);
        }
        return priceFloat;
    }

    /**
     * Formats the result of getPriceFloat, or returns null when neither a sale price nor an MSRP
     * is available.
     */
    public static String getPriceString(Product product) {
        Float priceFloat = getPriceFloat(product);
        return priceFloat == null ? null : PriceFormatter.formatPrice(priceFloat);
    }

    /**
     * A null product gives null; otherwise the CatalogPrice overload's sale amount, which may also
     * be null.
     */
    public static Float getSalePriceFloat(Product product) {
        Float SalePriceFloat = null;
        if (product != null) {
            SalePriceFloat = getSalePriceFloat(product.getPrice());
        }
        return SalePriceFloat;
    }

    /**
     * Formats the sale amount with formatPrice, or returns null when it is absent.
     */
    public static String getSalePriceString(Product product) {
        Float salePriceFloat = getSalePriceFloat(product);
        String salePriceString = null;
        if (salePriceFloat != null) {
            salePriceString = PriceFormatter.formatPrice(salePriceFloat);
        }
        return salePriceString;
    }

    /**
     * A null product gives null. Otherwise the result is the CatalogPrice overload's msrp − sale
     * clamped at 0, which is null only when there is no pricing.
     */
    public static Float getSavingsFloat(Product product) {
        Float savingsFloat = null;
        if (product != null) {
            savingsFloat = getSavingsFloat(product.getPrice());
        }
        return savingsFloat;
    }

    /**
     * Formats the savings with formatPrice. A product without pricing gives null, while a product
     * with pricing always yields a string, at least a formatted 0.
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
     * Returns the pricing's tiered sale-price list of Currency entities. Returns null when the
     * price, its pricing or the list is missing.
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
     * Returns 0 when any link in price, pricing, sale price and trade discount is missing;
     * otherwise the trade discount as a float.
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

    /**
     * Returns the trade-discount text from the sale price, or null when any link in that chain is
     * missing.
     */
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
     * Starts a transaction with SQLiteDatabase.beginTransactionNonExclusive, which opens it in
     * IMMEDIATE mode. This only happens when the greenDAO session wraps a StandardDatabase;
     * otherwise nothing starts and no error is raised. The caller must mark success and end the
     * transaction on the same SQLiteDatabase, because nothing here does.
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
     * The data must be non-null. Type and reason are copied only when StringUtils2.isEmpty returns
     * false for them. The row is saved so the owning CartAlert can reference its id.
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
     * Builds one unsaved ApplicablePaymentMethods per string and stages them in the container,
     * because the cart id is not known yet. insertApplicablePaymentMethods saves them later. With
     * a null container the entities are built and dropped, and nothing is stored.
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
     * The input must be non-null. Each present address field is copied, and pSave decides whether
     * the row is written. With pSave false the entity has no id, so no stored row can reference
     * it.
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
     * Stores the split's rewards-info part first, then the BaseSplit, then each Split child under
     * the new BaseSplit id, and finally resets the cached split list.
     * convertCartLineItemRewardsInfo passes its own id as pParentId, while convertRewardsSplit
     * passes null, leaving that link unset.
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
     * The billing model serves as its own base address, so the address and contact fields come
     * from one object. pSave applies to both rows. The address is saved first, so the BillingInfo
     * saved afterwards can reference its id. isDummy is copied only when present.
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
        if (ecomBillingInfo.isDummy != null) {
            billingInfo.setIsDummy(ecomBillingInfo.isDummy);
        }
        if (pSave) {
            DBHelper.getBillingInfoDAO().insertOrReplace(billingInfo);
        }
        return billingInfo;
    }




    /**
     * For each bundle, cost, discount and rewards are converted and saved first. The BundleInfo is
     * then saved, tied to the cart or submission payload; either id may be null and is then left
     * unset. Its line-item strings come last because they need the bundle's id. A null or empty
     * list returns at once.
     */
    public void convertBundleInfo(List<EcomBundleInfo> bundleInfos, Long cartId, Long submissionId) {
        if (bundleInfos == null || bundleInfos.isEmpty()) return;

        for (EcomBundleInfo eachBundleInfo : bundleInfos) {
            BundleInfo bundleInfo = new BundleInfo();

            if (cartId != null) {
                bundleInfo.setShoppingCart2Id(cartId);
            }

            if (submissionId != null) {
                bundleInfo.setSubmissionPayloadId(submissionId);
            }

            if (eachBundleInfo.cost != null) {
                bundleInfo.setCost(convertBundleInfoCost(eachBundleInfo.cost));
            }

            if (eachBundleInfo.offer_id != null) {
                bundleInfo.setOfferId(eachBundleInfo.offer_id);
            }

            if (eachBundleInfo.discount != null) {
                bundleInfo.setDiscount(convertDiscount(eachBundleInfo.discount));
            }

            if (eachBundleInfo.isStorePickupAvailable != null) {
                bundleInfo.setIsStorePickupEligible(eachBundleInfo.isStorePickupAvailable);
            }

            if (eachBundleInfo.rewards != null) {
                bundleInfo.setRewards(convertCartLineItemRewardsInfo(eachBundleInfo.rewards));
            }

            // Saved after cost, discount and rewards have ids and before the line items, which
            // copy this bundle's id.
            DBHelper.getBundleInfoDAO().insertOrReplaceInTx(bundleInfo);

            if (eachBundleInfo.lineItems != null && !eachBundleInfo.lineItems.isEmpty()) {
                convertBundleInfoLineItems(eachBundleInfo.lineItems, bundleInfo.getId());
                bundleInfo.resetLineItems();
            }
        }
    }

    /**
     * Writes one CartAlert per non-null alert, all tied to cartUserAlertId. Blank strings leave
     * fields unset, and the alert data is saved first so its id can be referenced.
     * convertCartUserAlert calls this twice with the same id, once for cart alerts and once for
     * line-item alerts.
     */
    public void convertCartAlert(Long cartUserAlertId, List<RadonCartAlert> cartAlerts) {
        if (cartAlerts == null || cartAlerts.isEmpty()) return;

        for (RadonCartAlert cartAlert : cartAlerts) {
            if (cartAlert == null) continue;

            CartAlert newCartAlert = new CartAlert();

            newCartAlert.setCartAlertId(cartUserAlertId);

            if (!StringUtils2.isEmpty(cartAlert.alertId)) {
                newCartAlert.setAlertId(cartAlert.alertId);
            }

            if (!StringUtils2.isEmpty(cartAlert.displayName)) {
                newCartAlert.setDisplayName(cartAlert.displayName);
            }

            if (!StringUtils2.isEmpty(cartAlert.modifiedDate)) {
                newCartAlert.setModifiedDate(cartAlert.modifiedDate);
            }

            if (!StringUtils2.isEmpty(cartAlert.lineItemId)) {
                newCartAlert.setLineItemId(cartAlert.lineItemId);
            }

            if (!StringUtils2.isEmpty(cartAlert.skuId)) {
                newCartAlert.setSkuId(cartAlert.skuId);
            }

            if (cartAlert.alertData != null) {
                newCartAlert.setAlertData(convertAlertData(cartAlert.alertData));
            }

            DBHelper.getCartAlertDao().insertOrReplace(newCartAlert);
        }
    }

    /**
     * The card must be non-null. The card type is stored as its string form, and the number and
     * expiry are copied when present. toDb decides whether the row is written; unsaved cards have
     * no id.
     */
    protected CartCreditCard convertCartCreditCard(EcomCartCreditCard creditCard, boolean toDb) {
        CartCreditCard cartCreditCard = new CartCreditCard();

        if (creditCard.cardType != null) {
            cartCreditCard.setCartCreditCardCardType(creditCard.cardType.toString());
        }

        if (creditCard.cardNumber != null) {
            cartCreditCard.setCartCreditCardCardNumber(creditCard.cardNumber);
        }

        if (creditCard.expirationMonth != null) {
            cartCreditCard.setCartCreditCardExpirationMonth(creditCard.expirationMonth);
        }

        if (creditCard.expirationYear != null) {
            cartCreditCard.setCartCreditCardExpirationYear(creditCard.expirationYear);
        }

        if (toDb) {
            DBHelper.getCartCreditCardDAO().insertOrReplace(cartCreditCard);
        }

        return cartCreditCard;
    }

    /**
     * Like convertCartCreditCard, but it also keeps isSaved and the nickname, and writes through
     * getCreditCardDAO when toDb is set. isSaved is copied without a null check.
     */
    protected CreditCardEx convertCartCreditCardEx(EcomCartCreditCardEx ecomCartCreditCard, boolean toDb) {
        CreditCardEx creditCardEx = new CreditCardEx();
        if (ecomCartCreditCard.cardType != null) {
            creditCardEx.setCartCreditCardCardType(ecomCartCreditCard.cardType.toString());
        }

        if (ecomCartCreditCard.cardNumber != null) {
            creditCardEx.setCartCreditCardCardNumber(ecomCartCreditCard.cardNumber);
        }

        if (ecomCartCreditCard.expirationMonth != null) {
            creditCardEx.setCartCreditCardExpirationMonth(ecomCartCreditCard.expirationMonth);
        }

        if (ecomCartCreditCard.expirationYear != null) {
            creditCardEx.setCartCreditCardExpirationYear(ecomCartCreditCard.expirationYear);
        }

        creditCardEx.setIsSaved(ecomCartCreditCard.isSaved);

        if (ecomCartCreditCard.nickName != null) {
            creditCardEx.setNickName(ecomCartCreditCard.nickName);
        }

        if (toDb) {
            DBHelper.getCreditCardDAO().insertOrReplace(creditCardEx);
        }

        return creditCardEx;
    }

    /**
     * Converts the base, which saves its own children, then the optional cost and inventory
     * status, and saves the line item so it references all three ids. No composite link is set
     * here; convertCompositeCartLineItem adds it and saves again.
     */
    protected CartLineItem convertCartLineItem(EcomCartLineItem cartLineItem) {
        CartLineItem cartLineItemObj = new CartLineItem();

        //CartLineItemBase
        cartLineItemObj.setBase(convertCartLineItemBase(cartLineItem));

        //EcomLineItemPrice
        if (cartLineItem.lineItemCost != null) {
            cartLineItemObj.setLineItemCost(convertLineItemPrice(cartLineItem.lineItemCost));
        }

        cartLineItemObj.setMustShipWithParent(cartLineItem.mustShipWithParent);

        if (cartLineItem.inventoryStatus != null) {
            cartLineItemObj.setInventoryStatus(convertCartInventoryStatus(cartLineItem.inventoryStatus));
        }

        DBHelper.getCartLineItemDAO().insertOrReplace(cartLineItemObj);

        return cartLineItemObj;
    }

    /**
     * Builds the base from optional scalar fields and from converted attributes, discount, options
     * and rewards. Each of those is saved before the base, so the base row references their ids.
     * Warranty rows need the base's id, so they are written after the base is saved.
     */
    protected CartLineItemBase convertCartLineItemBase(EcomCartLineItemBase lineItemBase) {
        CartLineItemBase cartLineBase = new CartLineItemBase();

        if (lineItemBase.lineItemId != null) {
            cartLineBase.setCartLineItemLineItemId(lineItemBase.lineItemId);
        }

        if (lineItemBase.quantity != null) {
            cartLineBase.setCartLineItemQuantity(lineItemBase.quantity);
        }

        if (lineItemBase.skuId != null) {
            cartLineBase.setCartLineItemSkuId(lineItemBase.skuId);
        }

        if (lineItemBase.status != null) {
            cartLineBase.setCartLineItemStatus(lineItemBase.status);
        }

        if (lineItemBase.storeId != null) {
            cartLineBase.setCartLineItemStoreId(lineItemBase.storeId);
        }

        if (lineItemBase.shippingType != null) {
            cartLineBase.setCartLineItemShippingType(lineItemBase.shippingType);
        }

        if (lineItemBase.attributes != null) {
            cartLineBase.setAttributes(convertLineItemAttributes(lineItemBase.attributes));
        }

        if (lineItemBase.discount != null) {
            cartLineBase.setDiscount(convertDiscount(lineItemBase.discount));
        }

        if (lineItemBase.options != null) {
            cartLineBase.setOptions(convertShoppingCartOptions(lineItemBase.options));
        }

        cartLineBase.setCartLineItemRewardPoints(lineItemBase.rewardPoints);

        if (lineItemBase.rewards != null) {
            cartLineBase.setRewardsInfo(convertCartLineItemRewardsInfo(lineItemBase.rewards));
        }

        // Saving here assigns the id that the warranty rows below are linked to.
        DBHelper.getCartLineItemBaseDAO().insertOrReplace(cartLineBase);

        //AssurantWarrantyInfo
        if (lineItemBase.assurantWarrantyInfo != null && lineItemBase.assurantWarrantyInfo.length > 0) {
            // Each array element, and the single warrantyInfo handled next, becomes a separate
            // AssurantWarrantyInfo row under this base. convertAssurantWarrantyInfo has already
            // saved it once; this second save records the base link.
            for (EcomShoppingCartAssurantWarrantyInfo assurantWarrantyInfo : lineItemBase.assurantWarrantyInfo) {
                AssurantWarrantyInfo assurantWarrantyInfoObj = convertAssurantWarrantyInfo(assurantWarrantyInfo);
                if (assurantWarrantyInfoObj != null) {
                    assurantWarrantyInfoObj.setCartLineItemBaseId(cartLineBase.getId());
                }
                DBHelper.getAssurantWarrantyInfoDAO().insertOrReplace(assurantWarrantyInfoObj);
            }
        }

        //AssurantWarrantyInfo warrantyInfo
        if (lineItemBase.warrantyInfo != null) {
            AssurantWarrantyInfo assurantWarrantyInfoObj = convertAssurantWarrantyInfo(lineItemBase.warrantyInfo);
            if (assurantWarrantyInfoObj != null) {
                assurantWarrantyInfoObj.setCartLineItemBaseId(cartLineBase.getId());
            }
            DBHelper.getAssurantWarrantyInfoDAO().insertOrReplace(assurantWarrantyInfoObj);
        }

        return cartLineBase;
    }

    /**
     * The redemption is stored first so the rewards-info row references it. The accrual splits
     * follow because each needs this row's id, and the cached accrual list is then reset so it
     * reloads them.
     */
    protected CartLineItemRewardsInfo convertCartLineItemRewardsInfo(EcomCartLineItemRewardsInfo lineItemRewardsInfo) {

        CartLineItemRewardsInfo cartLineItemRewardsInfo = new CartLineItemRewardsInfo();

        if (lineItemRewardsInfo.redemption != null) {
            cartLineItemRewardsInfo.setRedemption(convertRewardsInfoBase(lineItemRewardsInfo.redemption, null));
        }

        // Saving here assigns the id that each accrual split stores as its parent link.
        DBHelper.getCartLineItemRewardsInfoDAO().insertOrReplaceInTx(cartLineItemRewardsInfo);

        if (lineItemRewardsInfo.accrual != null && !lineItemRewardsInfo.accrual.isEmpty()) {
            for (EcomBaseSplit baseSplit : lineItemRewardsInfo.accrual) {
                convertBaseSplit(baseSplit, cartLineItemRewardsInfo.getId());
            }

            cartLineItemRewardsInfo.resetAccrual();
        }

        return cartLineItemRewardsInfo;
    }


    /**
     * Null in, null out. Copies the three URLs and the enum names of type and status, then saves
     * the row; this converter has no toDb switch.
     */
    public CartPayPal convertCartPayPal(EcomCartPaypal ecomCartPayPal) {
        if (ecomCartPayPal == null) return null;

        CartPayPal cartPayPal = new CartPayPal();

        if (ecomCartPayPal.cancelUrl != null) {
            cartPayPal.setCartPayPalCancelUrl(ecomCartPayPal.cancelUrl);
        }

        if (ecomCartPayPal.redirectUrl != null) {
            cartPayPal.setCartPayPalRedirectUrl(ecomCartPayPal.redirectUrl);
        }

        if (ecomCartPayPal.returnUrl != null) {
            cartPayPal.setCartPayPalReturnUrl(ecomCartPayPal.returnUrl);
        }

        if (ecomCartPayPal.type != null) {
            cartPayPal.setCartPayPalType(ecomCartPayPal.type.name());
        }

        if (ecomCartPayPal.paypalStatus != null) {
            cartPayPal.setCartPayPalPayPalStatus(ecomCartPayPal.paypalStatus.name());
        }

        DBHelper.getCartPayPalDAO().insertOrReplace(cartPayPal);

        return cartPayPal;
    }

    /**
     * Returns an empty, unsaved CartPayment for null input. Children are converted first so the
     * payment can reference them. toDb is passed to the billing, card, financing and Samsung Pay
     * conversions and controls the payment row, while convertCartPayPal saves the PayPal row
     * either way.
     */
    public CartPayment convertCartPayment(EcomCartPayment cartPayment, boolean toDb) {
        CartPayment cartPaymentObj = new CartPayment();

        if (cartPayment != null) {

            if (cartPayment.ecomBillingInfo != null) {
                BillingInfo billingInfoObj = convertBillingInfo(cartPayment.ecomBillingInfo, toDb);

                if (billingInfoObj != null) {
                    cartPaymentObj.setBillingInfo(billingInfoObj);
                }
            }

            if (cartPayment.paymentMethod != null) {
                cartPaymentObj.setCartPaymentPaymentMethod(cartPayment.paymentMethod.name());
            }

            if (cartPayment.billingRecordId != null) {
                cartPaymentObj.setCartPaymentBillingRecordId(cartPayment.billingRecordId);
            }

            if (cartPayment.creditCard != null) {
                cartPaymentObj.setCartCreditCard(convertCartCreditCard(cartPayment.creditCard, toDb));
            }

            if (cartPayment.tdFinancing != null) {
                cartPaymentObj.setCartTdFinancing(convertCartTDFinancing(cartPayment.tdFinancing, toDb));
            }

            if (cartPayment.paypal != null) {
                cartPaymentObj.setCartPayPal(convertCartPayPal(cartPayment.paypal));
            }

            if (cartPayment.samsungPay != null) {
                cartPaymentObj.setSamsungPayPayload(convertSamsungPayPayload(cartPayment.samsungPay, toDb));
            }

            if (toDb) {
                DBHelper.getCartPaymentDAO().insertOrReplace(cartPaymentObj);
            }

        }
        return cartPaymentObj;
    }

    /**
     * The input must be non-null. Account number and finance program are copied when present, and
     * toDb decides whether the row is stored.
     */
    protected CartTdFinancing convertCartTDFinancing(EcomCartTdFinancing cartTdFinancing, boolean toDb) {
        CartTdFinancing tdFinancingObj = new CartTdFinancing();

        if (cartTdFinancing.accountNumber != null) {
            tdFinancingObj.setCartTdFinancingAccountNumber(cartTdFinancing.accountNumber);
        }

        if (cartTdFinancing.financeProgram != null) {
            tdFinancingObj.setCartTdFinancingFinanceProgram(cartTdFinancing.financeProgram);
        }

        if (toDb) {
            DBHelper.getCartTdFinancingDAO().insertOrReplace(tdFinancingObj);
        }

        return tdFinancingObj;
    }


    /**
     * Null in, null out. The otherwise empty alert row is saved first only to obtain an id. Both
     * the cart alerts and the line-item alerts then use that id as their parent link, so the two
     * kinds share one foreign key value.
     */
    public CartUserAlert convertCartUserAlert(RadonCartUserAlert cartUserAlert) {
        CartUserAlert svcCartUserAlert = new CartUserAlert();

        if (cartUserAlert != null) {

            DBHelper.getCartUserAlertDao().insertOrReplace(svcCartUserAlert);

            if (cartUserAlert.cartAlerts != null) {
                convertCartAlert(svcCartUserAlert.getId(), cartUserAlert.cartAlerts);
            }

            if (cartUserAlert.lineItemAlerts != null) {
                convertCartAlert(svcCartUserAlert.getId(), cartUserAlert.lineItemAlerts);
            }

        } else {
            return null;
        }

        return svcCartUserAlert;
    }

    /**
     * Returns a new entity even for null input, but saves it only when input is present. The cart
     * id and payload id are set when given, and a store id that StringUtils2.isEmpty reports empty
     * is left unset.
     */
    public ChannelInfo convertChannelInfo(EcomChannelInfo channelInfo, Long cartId, Long submissionId) {

        ChannelInfo channelInfoObj = new ChannelInfo();

        if (channelInfo != null) {

            if (cartId != null) {
                channelInfoObj.setShoppingCart2ChannelInfoId(cartId);
            }

            if (submissionId != null) {
                channelInfoObj.setSubmissionPayloadChannelInfoId(submissionId);
            }

            //storeId
            if (!StringUtils2.isEmpty(channelInfo.storeId)) {
                channelInfoObj.setStoreId(channelInfo.storeId);
            }

            DBHelper.getChannelInfoDao().insertOrReplace(channelInfoObj);
        }

        return channelInfoObj;
    }

    /**
     * Converts each chosen offer into an unsaved ShoppingCartOffer and stages it in the container.
     * insertCartOffers later sets the cart id and saves it; with a null container the offers are
     * dropped.
     */
    protected void convertChosenOfferList(EcomShoppingCart2 cart, ShoppingCartContainer container) {
        if (cart.chosenOfferList != null) {
            for (EcomShoppingCartOffer eachOffer : cart.chosenOfferList) {
                ShoppingCartOffer shopCartOfferObj = convertShoppingCartOffer(eachOffer);

                if (container != null) {
                    container.shoppingCartOffers.add(shopCartOfferObj);
                }
            }
        }
    }

    /**
     * The composite is itself an EcomCartLineItem, so its own fields are converted into a base
     * CartLineItem. That item is saved and, only when a container is given, linked and recorded
     * there under cardId. Carrier info and attributes are saved before the composite. Child line
     * items are saved again once the composite has an id.
     */
    public CompositeCartLineItem convertCompositeCartLineItem(int cardId, EcomCompositeCartLineItem compositeCartLineItem, ShoppingCartContainer container) {
        CompositeCartLineItem compCardLineItem = new CompositeCartLineItem();

        EcomCartLineItem cartLineItem = compositeCartLineItem;

        CartLineItem cartLineItemObj = convertCartLineItem(cartLineItem);

        if (cartLineItemObj != null && container != null) {
            compCardLineItem.setBase(cartLineItemObj);
            container.compositeCardLineItemInfo.put(cardId, cartLineItemObj);
        }

        if (compositeCartLineItem.carrierInfo != null) {
            LineItemCarrierInfo lineItemCarrierInfoObj = convertLineItemCarrierInfo(compositeCartLineItem.carrierInfo);
            if (lineItemCarrierInfoObj != null) {
                compCardLineItem.setLineItemCarrierInfo(lineItemCarrierInfoObj);
            }
        }

        if (compositeCartLineItem.attributes != null) {
            compCardLineItem.setLineItemAttributes(convertLineItemAttributes(compositeCartLineItem.attributes));
        }

        compCardLineItem.setCompositeCartLineItemCompositeCartLineItemId(compositeCartLineItem.lineItemId);

        if (compositeCartLineItem.status != null && !compositeCartLineItem.status.isEmpty()) {
            compCardLineItem.setCompositeCartLineItemStatus(compositeCartLineItem.status);
        }

        // The composite must be stored here, before the loop, so getId() below is non-null.
        DBHelper.getCompositeCartLineItemDAO().insertOrReplace(compCardLineItem);

        if (compositeCartLineItem.lineItems != null) {
            for (EcomCartLineItem lineItem : compositeCartLineItem.lineItems) {
                CartLineItem lineItemObj = convertCartLineItem(lineItem);
                // The child was already saved by convertCartLineItem without this link; the link
                // is set now and the row saved again.
                lineItemObj.setCartLineItemCompositeCardId(compCardLineItem.getId());

                DBHelper.getCartLineItemDAO().insertOrReplace(lineItemObj);

            }
        }


        return compCardLineItem;
    }

    /**
     * Month and year are copied when present; toDb decides whether the row is written.
     */
    protected CreditCardDate convertCreditCardDate(Integer month, Integer year, boolean toDb) {

        CreditCardDate creditCardDate = new CreditCardDate();

        if (month != null) {
            creditCardDate.setCreditCardDateMonth(month);
        }

        if (year != null) {
            creditCardDate.setCreditCardDateYear(year);
        }

        if (toDb) {
            DBHelper.getCreditCardDateDAO().insertOrReplace(creditCardDate);
        }

        return creditCardDate;
    }



    /**
     * All child conversions save their rows, because true is passed everywhere, and all
     * CartPaymentEx rows are written in one batch after the loop, so each one references child ids
     * that already exist. Either parent id may be null and is then left unset. A null or empty
     * list writes nothing.
     */
    public void convertCreditCardPaymentEx(List<EcomCartPaymentExtended> ecomCartPaymentExtends, Long shoppingCartId, Long shoppingCartSubmissionPayloadId) {
        if (ecomCartPaymentExtends != null && !ecomCartPaymentExtends.isEmpty()) {
            List<CartPaymentEx> cartPaymentExList = new ArrayList<>();

            for (EcomCartPaymentExtended ecomCartPaymentExtend : ecomCartPaymentExtends) {
                CartPaymentEx cartPaymentEx = new CartPaymentEx();

                if (ecomCartPaymentExtend.billingInfo != null) {
                    cartPaymentEx.setBillingInfo(convertBillingInfo(ecomCartPaymentExtend.billingInfo, true));
                }

                if (ecomCartPaymentExtend.billingRecordId != null) {
                    cartPaymentEx.setBillingRecordId(ecomCartPaymentExtend.billingRecordId);
                }

                if (ecomCartPaymentExtend.billingRecordAccountProvider != null) {
                    cartPaymentEx.setBillingRecordAccountProvider(ecomCartPaymentExtend.billingRecordAccountProvider);
                }

                if (ecomCartPaymentExtend.creditCard != null) {
                    cartPaymentEx.setCreditCardEx(convertCartCreditCardEx(ecomCartPaymentExtend.creditCard, true));
                }

                if (ecomCartPaymentExtend.tdFinancing != null) {
                    cartPaymentEx.setTdFinancing(convertCartTDFinancing(ecomCartPaymentExtend.tdFinancing, true));
                }

                if (ecomCartPaymentExtend.paypal != null) {
                    cartPaymentEx.setPayPalEx(convertPayPalEx(ecomCartPaymentExtend.paypal));
                }

                if (ecomCartPaymentExtend.samsungPay != null) {
                    cartPaymentEx.setSamsungPayPayload(convertSamsungPayPayload(ecomCartPaymentExtend.samsungPay, true));
                }

                if (ecomCartPaymentExtend.paymentMethod != null) {
                    cartPaymentEx.setPaymentMethod(ecomCartPaymentExtend.paymentMethod.name());
                }

                if (ecomCartPaymentExtend.id != null) {
                    cartPaymentEx.setCartPaymentid(ecomCartPaymentExtend.id);
                }

                if (ecomCartPaymentExtend.type != null) {
                    cartPaymentEx.setType(ecomCartPaymentExtend.type);
                }

                if (ecomCartPaymentExtend.accountProvider != null) {
                    cartPaymentEx.setAccountProvider(ecomCartPaymentExtend.accountProvider);
                }

                if (ecomCartPaymentExtend.accountNumber != null) {
                    cartPaymentEx.setAccountNumber(ecomCartPaymentExtend.accountNumber);
                }

                if (ecomCartPaymentExtend.totalCharge != null) {
                    cartPaymentEx.setTotalCharge(convertTotalCharge(ecomCartPaymentExtend.totalCharge));
                }

                if (ecomCartPaymentExtend.creditCardDetailsEncrypted != null) {
                    cartPaymentEx.setCreditCardDetailsEncrypted(ecomCartPaymentExtend.creditCardDetailsEncrypted);
                }

                if (shoppingCartId != null) {
                    cartPaymentEx.setShoppingCart2Id(shoppingCartId);
                }

                if (shoppingCartSubmissionPayloadId != null) {
                    cartPaymentEx.setShoppingCartSubmissionPayloadId(shoppingCartSubmissionPayloadId);
                }

                cartPaymentExList.add(cartPaymentEx);
            }
            // One transaction for every payment built above; a failure rolls back this batch but
            // not the child rows saved earlier.
            DBHelper.getCartPaymentExDAO().insertOrReplaceInTx(cartPaymentExList);
        }
    }

    /**
     * Null in, null out. The amount is narrowed to float, so 1234567.89 is stored as 1234567.875,
     * and the currency enum is kept by its name. The row is saved so the caller can reference its
     * id.
     */
    protected Currency convertCurrency(EcomCurrencyUpStream ecomCurrency) {
        if (ecomCurrency == null) {
            return null;
        }
        Currency currency = new Currency();
        if (ecomCurrency.amount != null) {
            currency.setCurrencyAmount(ecomCurrency.amount.floatValue());
        }
        if (ecomCurrency.currency != null) {
            currency.setCurrencyValue(ecomCurrency.currency.name());
        }
        DBHelper.getCurrencyDAO().insertOrReplace(currency);
        return currency;
    }

    /**
     * Turns a stored Currency back into an upstream model. The float amount is widened to double,
     * so 19.99f comes out as 19.989999771118164. A null amount is logged and left null. A null
     * Currency is logged and gives null.
     */
    protected EcomCurrencyUpStream convertCurrencyUpstream(Currency currency) {
        Logger2.e(LOG_TAG, "ConvertCurrency");
        if (currency != null) {
            EcomCurrencyUpStream ecomCurrency = new EcomCurrencyUpStream();
            if (currency.getCurrencyAmount() != null) {
                ecomCurrency.amount = Double.valueOf(currency.getCurrencyAmount());
            } else {
                Logger2.e(LOG_TAG, "ConvertCurrency.getCurrencyAmount is null");

            }
            // Set to USD whatever currency value the stored entity holds.
            ecomCurrency.currency = EcomCurrencyUpStream.Value.USD;

            return ecomCurrency;
        } else {
            Logger2.e(LOG_TAG, "Converting Currency returning a null");
        }

        return null;
    }

    /**
     * The input must be non-null. The identifier model is saved before the device info, so the
     * device row references its id; the other fields are copied when present.
     */
    protected DeviceInfo convertDeviceInfo(EcomDeviceInfo ecomDeviceInfo) {
        DeviceInfo deviceInfo = new DeviceInfo();

        if (ecomDeviceInfo.iccid != null) {
            deviceInfo.setDeviceInfoIccid(ecomDeviceInfo.iccid);
        }

        if (ecomDeviceInfo.isReplacement != null) {
            deviceInfo.setDeviceInfoIsReplacement(ecomDeviceInfo.isReplacement);
        }

        if (ecomDeviceInfo.insuranceContractKey != null) {
            deviceInfo.setDeviceInfoInsuranceContractKey(ecomDeviceInfo.insuranceContractKey);
        }

        if (ecomDeviceInfo.ecomDeviceIdentifier != null) {

            ImeiEsnMeidModel imeiEsnMeidModel = convertImeiEsnMeidModel(ecomDeviceInfo.ecomDeviceIdentifier);
            if (imeiEsnMeidModel != null) {
                deviceInfo.setImeiEsnMeidModel(imeiEsnMeidModel);
            }
        }

        DBHelper.getDeviceInfoDAO().insertOrReplace(deviceInfo);
        return deviceInfo;
    }

    /**
     * Builds the entity but does not save it; callers set the parent link first and save it
     * themselves. selected and canRollback are copied without a check, and the method name and
     * date only when present.
     */
    protected ExpectedDeliveryDate convertExpectedDeliveryDate(EcomExpectedDeliveryDate ecomExpectedDeliveryDate) {
        ExpectedDeliveryDate expectedDeliveryDate = new ExpectedDeliveryDate();

        if (ecomExpectedDeliveryDate.shippingMethodName != null) {
            expectedDeliveryDate.setShippingMethodName(ecomExpectedDeliveryDate.shippingMethodName);
        }

        expectedDeliveryDate.setSelected(ecomExpectedDeliveryDate.selected);

        if (ecomExpectedDeliveryDate.date != null) {
            expectedDeliveryDate.setDate(ecomExpectedDeliveryDate.date);
        }

        expectedDeliveryDate.setCanRollback(ecomExpectedDeliveryDate.canRollback);

        return expectedDeliveryDate;
    }

    /**
     * The input must be non-null. The family detail is saved first so each option written by
     * convertOptions can carry its id. The cached option list is then reset so getOptionsList
     * reloads the new rows, which filterFamilyDetails relies on.
     */
    protected FamilyDetail convertFamilyDetail(KryptonProductDetailsFamilyDetail kryptonProductDetailsFamilyDetail) {
        FamilyDetail familyDetail = new FamilyDetail();

        if (kryptonProductDetailsFamilyDetail.name != null) {
            familyDetail.setFamilyDetailName(kryptonProductDetailsFamilyDetail.name);
        }

        if (kryptonProductDetailsFamilyDetail.id != null) {
            familyDetail.setFamilyDetailId(kryptonProductDetailsFamilyDetail.id);
        }

        if (kryptonProductDetailsFamilyDetail.taxonomyId != null) {
            familyDetail.setFamilyDetailTaxonomyId(kryptonProductDetailsFamilyDetail.taxonomyId);
        }

        DBHelper.getFamilyDetailDAO().insertOrReplace(familyDetail);

        List<KryptonProductDetailsOptions> kryptonProductDetailsOptionsList = kryptonProductDetailsFamilyDetail.options;

        if (kryptonProductDetailsOptionsList != null) {

            for (KryptonProductDetailsOptions kryptonProductDetailsOptions : kryptonProductDetailsOptionsList) {
                convertOptions(familyDetail.getId(), kryptonProductDetailsOptions);
            }

            familyDetail.resetOptionsList();

        }

        return familyDetail;
    }

    /**
     * Null in, null out. The deferred and EIP plans are converted first, and each may come back
     * null, so the plan can reference them. The two amounts become doubles, while the dates, ids
     * and provider are copied as given.
     */
    protected FinancePlan convertFinancePlan(EcomFinancePlan ecomFinancePlan) {

        FinancePlan financePlan = null;

        if (ecomFinancePlan != null) {
            financePlan = new FinancePlan();

            financePlan.setDefferedFinancePlan(convertDefferedFinancePlan(ecomFinancePlan.defferedFinancePlan));

            financePlan.setEipFinancePlan(convertEIPFinancePlan(ecomFinancePlan.eipFinancePlan));

            if (ecomFinancePlan.maximumAmount != null) {
                financePlan.setMaximumAmount(ecomFinancePlan.maximumAmount.doubleValue());
            }

            if (ecomFinancePlan.minimumAmt != null) {
                financePlan.setMinimumAmt(ecomFinancePlan.minimumAmt.doubleValue());

            }

            financePlan.setPromotionStartDate(ecomFinancePlan.promotionStartDate);

            financePlan.setPromotionEndDate(ecomFinancePlan.promotionEndDate);

            financePlan.setCreatedDate(ecomFinancePlan.createdDate);

            financePlan.setModifiedDate(ecomFinancePlan.modifiedDate);

            financePlan.setFinancePlanId(ecomFinancePlan.financePlanId);

            financePlan.setFinancePlanProvider(ecomFinancePlan.financePlanProvider);

            if (ecomFinancePlan.financePlanType != null) {
                financePlan.setFinancePlanType(ecomFinancePlan.financePlanType);
            }

            DBHelper.getFinancePlanDAO().insertOrReplace(financePlan);
        }

        return financePlan;

    }

    protected FinanceSummaryInfo convertFinanceSummaryInfo(EcomFinanceSummaryInfo ecomFinanceSummary) {
        FinanceSummaryInfo financeSummaryInfo = new FinanceSummaryInfo();
        DBHelper.getFinanceSummaryInfoDAO().insertOrReplace(financeSummaryInfo);
        return financeSummaryInfo;
    }


    /**
     * The input must be non-null. IMEI, ESN and MEID are each copied when present, and the row is
     * saved so DeviceInfo can reference it.
     */
    protected ImeiEsnMeidModel convertImeiEsnMeidModel(EcomImeiEsnMeidModel ecomImeiEsnMeidModel) {
        ImeiEsnMeidModel imeiEsnMeidModel = new ImeiEsnMeidModel();

        if (ecomImeiEsnMeidModel.imei != null) {
            imeiEsnMeidModel.setImeiEsnMeidModel_imei(ecomImeiEsnMeidModel.imei);
        }

        if (ecomImeiEsnMeidModel.esn != null) {
            imeiEsnMeidModel.setImeiEsnMeidModel_esn(ecomImeiEsnMeidModel.esn);
        }

        if (ecomImeiEsnMeidModel.meid != null) {
            imeiEsnMeidModel.setImeiEsnMeidModel_meid(ecomImeiEsnMeidModel.meid);
        }

        DBHelper.getImeiEsnMeidModelDAO().insertOrReplace(imeiEsnMeidModel);

        return imeiEsnMeidModel;
    }

    /**
     * Null in, null out. Scalar attributes are copied as they are, except shipping weight, which
     * is truncated to int, so 2.9 becomes 2. The row is saved before the Prop65 and trade-in maps
     * are expanded, because each key/value row needs the attributes' id. Entries with a null key
     * or value are skipped by those converters.
     */
    protected LineItemAttributes convertLineItemAttributes(EcomCartLineItemAttributes ecomCartLineItemAttributes) {

        if (ecomCartLineItemAttributes != null) {
            LineItemAttributes lineItemAttributes = new LineItemAttributes();

            lineItemAttributes.setDisplayName(ecomCartLineItemAttributes.displayName);
            lineItemAttributes.setDrProductId(ecomCartLineItemAttributes.drProductId);
            lineItemAttributes.setImageUrl(ecomCartLineItemAttributes.imageUrl);
            lineItemAttributes.setThumbnailUrl(ecomCartLineItemAttributes.thumbnailUrl);
            lineItemAttributes.setLongDescription(ecomCartLineItemAttributes.longDescription);
            lineItemAttributes.setShortDescription(ecomCartLineItemAttributes.shortDescription);
            lineItemAttributes.setProductType(ecomCartLineItemAttributes.productType);
            lineItemAttributes.setProductTypeCustom(ecomCartLineItemAttributes.productTypeCustom);
            lineItemAttributes.setProductDivision(ecomCartLineItemAttributes.productDivision);
            lineItemAttributes.setIsAssurantWarrantyProduct(ecomCartLineItemAttributes.isAssurantWarrantyProduct);
            lineItemAttributes.setIsHaDelivery(ecomCartLineItemAttributes.isHaDelivery);
            lineItemAttributes.setDiagonalScreenSize(ecomCartLineItemAttributes.diagonalScreenSize);
            lineItemAttributes.setPdpUrl(ecomCartLineItemAttributes.pdpUrl);
            lineItemAttributes.setProductFamily(ecomCartLineItemAttributes.productFamily);

            if (ecomCartLineItemAttributes.shippingWeight != null) {
                lineItemAttributes.setShippingWeight(ecomCartLineItemAttributes.shippingWeight.intValue());
            }

            lineItemAttributes.setTaxGroup(ecomCartLineItemAttributes.taxGroup);
            lineItemAttributes.setTaxType(ecomCartLineItemAttributes.taxType);
            lineItemAttributes.setIsUpgradeEligible(ecomCartLineItemAttributes.isUpgradeEligible);
            lineItemAttributes.setIsShipToStoreEligible(ecomCartLineItemAttributes.isShipToStoreEligible);
            lineItemAttributes.setIsBuyFromStoreEligible(ecomCartLineItemAttributes.isBuyFromStoreEligible);
            lineItemAttributes.setIsHazardous(ecomCartLineItemAttributes.isHazardous);
            lineItemAttributes.setIsHazmat(ecomCartLineItemAttributes.isHazmat);
            lineItemAttributes.setIsReferralEligible(ecomCartLineItemAttributes.isReferralEligible);
            lineItemAttributes.setIsSubscription(ecomCartLineItemAttributes.isSubscription);

            // Saving here assigns the id that the Prop65 and trade-in rows below copy.
            DBHelper.getLineItemAttributesDAO().insertOrReplace(lineItemAttributes);

            HashMap<String, String> prop65Warnings = ecomCartLineItemAttributes.prop65Warning;

            if (prop65Warnings != null) {
                for (String prop65WarningStr : prop65Warnings.keySet()) {
                    convertProp65Warning(lineItemAttributes, prop65WarningStr, ecomCartLineItemAttributes.prop65Warning.get(prop65WarningStr));
                }
            }

            HashMap<String, Boolean> tradeInOptions = ecomCartLineItemAttributes.tradeInOptions;

            if (tradeInOptions != null) {
                for (String tradeInOptionsStr : tradeInOptions.keySet()) {
                    convertTradeInOptions(lineItemAttributes, tradeInOptionsStr, ecomCartLineItemAttributes.tradeInOptions.get(tradeInOptionsStr));
                }
            }

            return lineItemAttributes;

        }

        return null;
    }

    /**
     * The input must be non-null. Each carrier field is copied when present, and the row is saved
     * so composite line items can reference it.
     */
    protected LineItemCarrierInfo convertLineItemCarrierInfo(EcomLineItemCarrierInfo ecomLineItemCarrierInfo) {
        LineItemCarrierInfo lineItemCarrierInfo = new LineItemCarrierInfo();

        if (ecomLineItemCarrierInfo.deviceCarrier != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoDeviceCarrier(ecomLineItemCarrierInfo.deviceCarrier);
        }

        if (ecomLineItemCarrierInfo.carrierDataPlan != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoCarrierDataPlan(ecomLineItemCarrierInfo.carrierDataPlan);
        }

        if (ecomLineItemCarrierInfo.activationStatus != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoActivationStatus(ecomLineItemCarrierInfo.activationStatus);
        }

        if (ecomLineItemCarrierInfo.carrierReferenceId != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoCarrierReferenceId(ecomLineItemCarrierInfo.carrierReferenceId);
        }

        if (ecomLineItemCarrierInfo.carrierLineItemReferenceId != null) {
            lineItemCarrierInfo.setLineItemCarrierInfoCarrierLineItemReferenceId(ecomLineItemCarrierInfo.carrierLineItemReferenceId);
        }

        DBHelper.getLineItemCarrierInfoDAO().insertOrReplace(lineItemCarrierInfo);

        return lineItemCarrierInfo;
    }

    protected LineItemFinanceInfo convertLineItemFinanceInfo(EcomLineItemFinanceInfo ecomLineItemFinanceInfo) {
        return new LineItemFinanceInfo();
    }

    /**
     * The input must be non-null. unitListPrice exists only on the EcomLineItemPrice subtype,
     * hence the instanceof check. Regular price, price and tax each become a Currency row. The
     * price row is saved last, so it references them and the finance info.
     */
    protected LineItemPrice convertLineItemPrice(EcomLineItemPriceBase ecomLineItemPriceBase) {
        LineItemPrice lineItemPrice = new LineItemPrice();

        if (ecomLineItemPriceBase instanceof EcomLineItemPrice) {
            EcomCurrency unitListPrice = ((EcomLineItemPrice) ecomLineItemPriceBase).unitListPrice;

            if (unitListPrice != null) {
                Currency currency = convertCurrency(unitListPrice);
                if (currency != null) {
                    DBHelper.getCurrencyDAO().insertOrReplace(currency);
                    lineItemPrice.setUnitListPrice(currency);
                }
            }
        }

        EcomCurrency regularPrice = ecomLineItemPriceBase.regularPrice;

        if (regularPrice != null) {
            Currency currency = convertCurrency(regularPrice);
            if (currency != null) {
                DBHelper.getCurrencyDAO().insertOrReplace(currency);
                lineItemPrice.setRegularPrice(currency);
            }
        }

        EcomCurrency price = ecomLineItemPriceBase.price;

        if (price != null) {
            Currency currency = convertCurrency(price);
            if (currency != null) {
                DBHelper.getCurrencyDAO().insertOrReplace(currency);
                lineItemPrice.setPrice(currency);
            }
        }

        EcomLineItemFinanceInfo ecomLineItemFinanceInfo = ecomLineItemPriceBase.financeInfo;

        if (ecomLineItemFinanceInfo != null) {
            LineItemFinanceInfo lineItemFinanceInfo = convertLineItemFinanceInfo(ecomLineItemFinanceInfo);
            if (lineItemFinanceInfo != null) {
                DBHelper.getLineItemFinanceInfoDAO().insertOrReplace(lineItemFinanceInfo);
                lineItemPrice.setLineItemFinanceInfo(lineItemFinanceInfo);
            }
        }

        EcomCurrency tax = ecomLineItemPriceBase.tax;

        if (tax != null) {
            Currency currency = convertCurrency(tax);
            if (currency != null) {
                DBHelper.getCurrencyDAO().insertOrReplace(currency);
                lineItemPrice.setTax(currency);
            }
        }

        // Saved last so the row stores the ids of the currencies and finance info set above.
        DBHelper.getLineItemPriceDAO().insertOrReplace(lineItemPrice);

        return lineItemPrice;
    }

    /**
     * Formats epoch milliseconds as ISO-8601 in UTC with millisecond precision. For example, 0
     * gives 1970-01-01T00:00:00.000Z and 1500 gives 1970-01-01T00:00:01.500Z. A new
     * SimpleDateFormat is built on every call, so no formatter instance is shared between callers.
     */
    protected String convertMillToUTC(long milliseconds) {

        String result;
        TimeZone tz = TimeZone.getTimeZone("UTC");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
        df.setTimeZone(tz);
        result = df.format(new Date(milliseconds));

        return result;
    }

    /**
     * Each offer row is saved before its sales pitches and trigger tags, which need its id. Either
     * parent id may be null and is then left unset. Only fields present in the input are copied,
     * and a null or empty list writes nothing.
     */
    public void convertOfferDetails(List<EcomOfferDetails> offerDetails, Long shopingCart2_id, Long ShoppingCartSubmissionPayload_id) {

        if (offerDetails != null && !offerDetails.isEmpty()) {

            for (EcomOfferDetails offerDetail : offerDetails) {

                OfferDetails offerDetailDB = new OfferDetails();

                if (shopingCart2_id != null) {
                    offerDetailDB.setShoppingCart2Id(shopingCart2_id);
                }

                if (ShoppingCartSubmissionPayload_id != null) {
                    offerDetailDB.setSubmissionPayloadId(ShoppingCartSubmissionPayload_id);
                }


                if (offerDetail.offerId != null) {
                    offerDetailDB.setOfferId(offerDetail.offerId);
                }

                if (offerDetail.type != null) {
                    offerDetailDB.setType(offerDetail.type);
                }

                if (offerDetail.name != null) {
                    offerDetailDB.setName(offerDetail.name);
                }

                if (offerDetail.isBundleOffer != null) {
                    offerDetailDB.setIsBundleOffer(offerDetail.isBundleOffer);
                }

                if (offerDetail.image != null) {
                    offerDetailDB.setImage(offerDetail.image);
                }

                // Saving here assigns the id passed to the pitch and tag writers below.
                DBHelper.getOfferDetailsDAO().insertOrReplaceInTx(offerDetailDB);

                List<String> salesPitchs = offerDetail.salesPitch;
                if (salesPitchs != null && !salesPitchs.isEmpty()) {
                    convertOfferDetailsSalesPitch(offerDetail.salesPitch, offerDetailDB.getId());
                }

                List<String> triggerTags = offerDetail.triggerTags;
                if (triggerTags != null && !triggerTags.isEmpty()) {
                    convertOfferDetailsTriggerTags(offerDetail.triggerTags, offerDetailDB.getId());
                }
            }
        }
    }

    /**
     * The unique id is the option followed by its value: option Color and value Black give
     * ColorBlack, and a missing part is simply left out. The option row is saved first so each
     * product string can carry its id, and the products are written in one batch before the cached
     * list is reset.
     */
    protected Options convertOptions(long familyDetail_id, KryptonProductDetailsOptions kryptonProductDetailsOptions) {

        Options options = new Options();
        StringBuilder optionToBeUnique = new StringBuilder();

        if (kryptonProductDetailsOptions.option != null) {
            options.setOptionsOption(kryptonProductDetailsOptions.option);
            optionToBeUnique.append(kryptonProductDetailsOptions.option);
        }

        if (kryptonProductDetailsOptions.optionValue != null) {
            options.setOptionsItem(kryptonProductDetailsOptions.optionValue);
            optionToBeUnique.append(kryptonProductDetailsOptions.optionValue);
        }

        options.setOptionsUniqueId(optionToBeUnique.toString());  // Unique key built from option and value

        options.setOptionsFamilyDetailId(familyDetail_id);

        DBHelper.getOptionsDAO().insertOrReplace(options);

        // getId() is non-null here because insertOrReplace has just set it; unboxing a null would
        // throw.
        long options_id = options.getId();

        List<OptionsProduct> optionsProducts = new ArrayList<>();

        if (kryptonProductDetailsOptions.product != null) {

            for (String product : kryptonProductDetailsOptions.product) {
                optionsProducts.add(convertOptionsProduct(options_id, product));
            }

            DBHelper.getOptionsProductDAO().insertOrReplaceInTx(optionsProducts);

            options.resetOptionsProductList();
        }

        return options;
    }

    /**
     * Builds the entity but does not save it; convertOptions writes the whole list at once.
     */
    protected OptionsProduct convertOptionsProduct(long options_id, String product) {

        OptionsProduct optionsProduct = new OptionsProduct();

        optionsProduct.setOptionsProductOptionsId(options_id);
        optionsProduct.setOptionsProductValue(product);

        return optionsProduct;
    }


    /**
     * Writes one row per attachment, linked to parentId, which convertRmaInfoShipping passes as
     * the shipping row's id. A null or empty list writes nothing.
     */
    protected void convertOrderAttachments(Long parentId, List<EcomOrderAttachment> list) {
        if (list != null && list.size() > 0) {
            for (EcomOrderAttachment orderAttachment : list) {
                OrderAttachment orderAttachment2 = new OrderAttachment();
                orderAttachment2.setParentId(parentId);
                orderAttachment2.setAttachmentId(orderAttachment.attachmentId);
                orderAttachment2.setAttachmentType(orderAttachment.attachmentType);
                DBHelper.getOrderAttachmentDAO().insertOrReplace(orderAttachment2);
            }
        }
    }

    /**
     * Order counterpart of convertCartLineItem. The base, cost and order inventory status are
     * stored first, then the line item that references them. The order line item is used as its
     * own base source.
     */
    protected OrderCartLineItem convertOrderCartLineItem(EcomOrderCartLineItem ecomOrderCartLineItem) {
        OrderCartLineItem orderCartLineItem = new OrderCartLineItem();
        CartLineItemBase convertCartLineItemBase = convertCartLineItemBase(ecomOrderCartLineItem);
        if (convertCartLineItemBase != null) {
            orderCartLineItem.setBase(convertCartLineItemBase);
        }
        EcomLineItemPriceBase ecomLineItemPriceBase = ecomOrderCartLineItem.lineItemCost;
        if (ecomLineItemPriceBase != null) {
            orderCartLineItem.setLineItemCost(convertLineItemPrice(ecomLineItemPriceBase));
        }
        EcomOrderLineItemInventoryStatus ecomOrderLineItemInventoryStatus = ecomOrderCartLineItem.inventoryStatus;
        if (ecomOrderLineItemInventoryStatus != null) {
            orderCartLineItem.setInventoryStatus(convertOrderLineItemInventoryStatus(ecomOrderLineItemInventoryStatus));
        }
        DBHelper.getOrderCartLineItemDAO().insertOrReplace(orderCartLineItem);
        return orderCartLineItem;
    }

    /**
     * Same pattern as convertCompositeCartLineItem for orders. The composite's own fields form a
     * base line item, attached only when a container is given. Carrier info is saved before the
     * composite, and the children are saved again once their composite id is set.
     */
    public OrderCompositeCartLineItem convertOrderCompositeCartLineItem(int index, EcomOrderCompositeCartLineItem ecomOrderCompositeCartLineItem, ShoppingCartContainer shoppingCartContainer) {
        OrderCompositeCartLineItem orderCompositeCartLineItem = new OrderCompositeCartLineItem();
        OrderCartLineItem convertOrderCartLineItem = convertOrderCartLineItem(ecomOrderCompositeCartLineItem);
        if (!(convertOrderCartLineItem == null || shoppingCartContainer == null)) {
            orderCompositeCartLineItem.setBase(convertOrderCartLineItem);
        }
        if (ecomOrderCompositeCartLineItem.carrierInfo != null) {
            LineItemCarrierInfo convertLineItemCarrierInfo = convertLineItemCarrierInfo(ecomOrderCompositeCartLineItem.carrierInfo);
            if (convertLineItemCarrierInfo != null) {
                orderCompositeCartLineItem.setCarrierInfo(convertLineItemCarrierInfo);
            }
        }
        DBHelper.getOrderCompositeCartLineItemDAO().insertOrReplace(orderCompositeCartLineItem);
        List list = ecomOrderCompositeCartLineItem.lineItems;
        if (list != null) {
            // The list is raw, so each element is cast to EcomOrderCartLineItem; an element of
            // another type would throw ClassCastException.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                convertOrderCartLineItem = convertOrderCartLineItem((EcomOrderCartLineItem) it.next());
                convertOrderCartLineItem.setOrderCompositeCartLineItemId(orderCompositeCartLineItem.getId());
                DBHelper.getOrderCartLineItemDAO().insertOrReplace(convertOrderCartLineItem);
            }
        }
        return orderCompositeCartLineItem;
    }

    /**
     * The order details model serves as its own base source. The base and attributes are stored
     * first so the details row can reference them.
     */
    protected ShoppingCartOrderDetails convertOrderDetails(EcomShoppingCartOrderDetails ecomShoppingCartOrderDetails) {
        ShoppingCartOrderDetails shoppingCartOrderDetails = new ShoppingCartOrderDetails();
        ShoppingCartOrderDetailsBase convertOrderDetailsBase = convertOrderDetailsBase(ecomShoppingCartOrderDetails);
        if (convertOrderDetailsBase != null) {
            shoppingCartOrderDetails.setBase(convertOrderDetailsBase);
        }
        EcomCartLineItemAttributes ecomCartLineItemAttributes = ecomShoppingCartOrderDetails.lineItemAttributes;
        if (ecomCartLineItemAttributes != null) {
            shoppingCartOrderDetails.setLineItemAttributes(convertLineItemAttributes(ecomCartLineItemAttributes));
        }
        String lineItemId = ecomShoppingCartOrderDetails.lineItemId;
        if (lineItemId != null) {
            shoppingCartOrderDetails.setLineItemId(lineItemId);
        }
        DBHelper.getShoppingCartOrderDetailsDAO().insertOrReplace(shoppingCartOrderDetails);
        return shoppingCartOrderDetails;
    }

    /**
     * Copies each id and date string only when present; the row is saved so owners can reference
     * it.
     */
    protected ShoppingCartOrderDetailsBase convertOrderDetailsBase(EcomShoppingCartOrderDetailsBase ecomShoppingCartOrderDetailsBase) {
        ShoppingCartOrderDetailsBase shoppingCartOrderDetailsBase = new ShoppingCartOrderDetailsBase();
        String value = ecomShoppingCartOrderDetailsBase.poId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setPoId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.skuId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setSkuId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.orderId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setOrderId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.shippedDate;
        if (value != null) {
            shoppingCartOrderDetailsBase.setShippedDate(value);
        }
        value = ecomShoppingCartOrderDetailsBase.submissionDate;
        if (value != null) {
            shoppingCartOrderDetailsBase.setSubmissionDate(value);
        }
        value = ecomShoppingCartOrderDetailsBase.billingRecordId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setBillingRecordId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.upgradedToOrderId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setUpgradedToOrderId(value);
        }
        value = ecomShoppingCartOrderDetailsBase.lineItemId;
        if (value != null) {
            shoppingCartOrderDetailsBase.setLineItemId(value);
        }
        DBHelper.getShoppingCartOrderDetailsBaseDAO().insertOrReplace(shoppingCartOrderDetailsBase);
        return shoppingCartOrderDetailsBase;
    }

    /**
     * Status is copied as it is and the other fields only when present. The status row is saved
     * first because each expected-delivery date stores its id; each date is then saved in its own
     * transaction.
     */
    protected OrderLineItemInventoryStatus convertOrderLineItemInventoryStatus(EcomOrderLineItemInventoryStatus ecomOrderLineItemInventoryStatus) {
        OrderLineItemInventoryStatus orderLineItemInventoryStatus = new OrderLineItemInventoryStatus();
        orderLineItemInventoryStatus.setStatus(ecomOrderLineItemInventoryStatus.status);
        Boolean isCustomMessage = ecomOrderLineItemInventoryStatus.isCustomMessage;
        if (isCustomMessage != null) {
            orderLineItemInventoryStatus.setIsCustomMessage(isCustomMessage);
        }
        String value = ecomOrderLineItemInventoryStatus.expectedDelivery;
        if (value != null) {
            orderLineItemInventoryStatus.setExpectedDelivery(value);
        }
        value = ecomOrderLineItemInventoryStatus.shipDate;
        if (value != null) {
            orderLineItemInventoryStatus.setShipDate(value);
        }
        value = ecomOrderLineItemInventoryStatus.customStockMessage;
        if (value != null) {
            orderLineItemInventoryStatus.setCustomStockMessage(value);
        }
        DBHelper.getOrderLineItemInventoryStatusDAO().insertOrReplace(orderLineItemInventoryStatus);
        List<EcomExpectedDeliveryDate> list = ecomOrderLineItemInventoryStatus.expectedDeliveryDates;
        if (list != null && !list.isEmpty()) {
            for (EcomExpectedDeliveryDate convertExpectedDeliveryDate : ecomOrderLineItemInventoryStatus.expectedDeliveryDates) {
                ExpectedDeliveryDate convertExpectedDeliveryDate2 = convertExpectedDeliveryDate(convertExpectedDeliveryDate);
                convertExpectedDeliveryDate2.setOrderLineItemInventoryStatusId(orderLineItemInventoryStatus.getId());
                DBHelper.getExpectedDeliveryDateDAO().insertOrReplaceInTx(new ExpectedDeliveryDate[]{convertExpectedDeliveryDate2});
            }
        }
        return orderLineItemInventoryStatus;
    }

    /**
     * Writes one row per method string, each in its own transaction, all under paymentMethodId. A
     * null or empty list writes nothing.
     */
    public void convertOrderPaymentMethods(List<String> list, Long paymentMethodId) {
        if (list != null && !list.isEmpty()) {
            for (String paymentMethod : list) {
                OrderPaymentMethods orderPaymentMethods = new OrderPaymentMethods();
                orderPaymentMethods.setPaymentMethod(paymentMethod);
                orderPaymentMethods.setPaymentMethodId(paymentMethodId);
                DBHelper.getOrderPaymentMethodDAO().insertOrReplaceInTx(new OrderPaymentMethods[]{orderPaymentMethods});
            }
        }
    }

    /**
     * Null in, null out. The hashes are saved first so the PayPal row can reference them; the row
     * itself is always saved.
     */
    public CartPayPalEx convertPayPalEx(EcomCartPaypalEx ecomCartPaypalEx) {
        CartPayPalEx cartPayPalEx = null;
        if (ecomCartPaypalEx != null) {
            cartPayPalEx = new CartPayPalEx();
            String value = ecomCartPaypalEx.cancelUrl;
            if (value != null) {
                cartPayPalEx.setCartPayPalCancelUrl(value);
            }
            value = ecomCartPaypalEx.redirectUrl;
            if (value != null) {
                cartPayPalEx.setCartPayPalRedirectUrl(value);
            }
            value = ecomCartPaypalEx.returnUrl;
            if (value != null) {
                cartPayPalEx.setCartPayPalReturnUrl(value);
            }
            EcomCartPayment.PaymentMethod paymentMethod = ecomCartPaypalEx.type;
            if (paymentMethod != null) {
                cartPayPalEx.setCartPayPalType(paymentMethod.name());
            }
            EcomCartPaypal.PaypalStatus paypalStatus = ecomCartPaypalEx.paypalStatus;
            if (paypalStatus != null) {
                cartPayPalEx.setCartPayPalPayPalStatus(paypalStatus.name());
            }
            EcomShoppingCartHashes ecomShoppingCartHashes = ecomCartPaypalEx.shoppingCartHashes;
            if (ecomShoppingCartHashes != null) {
                cartPayPalEx.setShoppingCartHashes(convertShoppingCartHashes(ecomShoppingCartHashes));
            }
            value = ecomCartPaypalEx.externalPaymentReferenceId;
            if (value != null) {
                cartPayPalEx.setExternalPaymentReferenceId(value);
            }
            DBHelper.getCartPayPalExDAO().insertOrReplace(cartPayPalEx);
        }
        return cartPayPalEx;
    }

    /**
     * One ShoppingCart2PaymentMethods row per string, each in its own transaction and all tied to
     * shoppingCart2Id.
     */
    public void convertPaymentMethods(List<String> list, Long shoppingCart2Id) {
        if (list != null && !list.isEmpty()) {
            for (String paymentMethod : list) {
                ShoppingCart2PaymentMethods shoppingCart2PaymentMethods = new ShoppingCart2PaymentMethods();
                shoppingCart2PaymentMethods.setPaymentMethod(paymentMethod);
                shoppingCart2PaymentMethods.setShoppingCart2Id(shoppingCart2Id);
                DBHelper.getShoppingCart2PaymentMethodsDAO().insertOrReplaceInTx(new ShoppingCart2PaymentMethods[]{shoppingCart2PaymentMethods});
            }
        }
    }

    /**
     * The input must be non-null. Each present amount becomes a Currency row and the discount a
     * full Discount graph. The summary is saved afterwards with references to them.
     */
    protected PriceSummary convertPriceSummary(EcomCartPriceSummary ecomCartPriceSummary) {
        PriceSummary priceSummary = new PriceSummary();
        EcomCurrency ecomCurrency = ecomCartPriceSummary.subtotal;
        if (ecomCurrency != null) {
            priceSummary.setSubtotal(convertCurrency(ecomCurrency));
        }
        ecomCurrency = ecomCartPriceSummary.tax;
        if (ecomCurrency != null) {
            priceSummary.setTax(convertCurrency(ecomCurrency));
        }
        EcomDiscount ecomDiscount = ecomCartPriceSummary.discount;
        if (ecomDiscount != null) {
            priceSummary.setDiscount(convertDiscount(ecomDiscount));
        }
        ecomCurrency = ecomCartPriceSummary.ewasteFee;
        if (ecomCurrency != null) {
            priceSummary.setEWaste(convertCurrency(ecomCurrency));
        }
        ecomCurrency = ecomCartPriceSummary.shipping;
        if (ecomCurrency != null) {
            priceSummary.setShipping(convertCurrency(ecomCurrency));
        }
        ecomCurrency = ecomCartPriceSummary.total;
        if (ecomCurrency != null) {
            priceSummary.setTotal(convertCurrency(ecomCurrency));
        }
        EcomFinanceSummaryInfo ecomFinanceSummaryInfo = ecomCartPriceSummary.financeInfo;
        if (ecomFinanceSummaryInfo != null) {
            FinanceSummaryInfo convertFinanceSummaryInfo = convertFinanceSummaryInfo(ecomFinanceSummaryInfo);
            if (convertFinanceSummaryInfo != null) {
                priceSummary.setFinanceSummaryInfo(convertFinanceSummaryInfo);
            }
        }
        DBHelper.getPriceSummaryDAO().insertOrReplace(priceSummary);
        return priceSummary;
    }

    /**
     * Builds an unsaved PromoCodes; insertPromoCode with a submission payload sets the link and
     * saves it.
     */
    protected PromoCodes convertPromoCode(String promoCode) {
        PromoCodes promoCodes = new PromoCodes();
        promoCodes.setPromoCodePromoCode(promoCode);
        return promoCodes;
    }

    /**
     * Builds one unsaved PromoCodes per string and stages it in the container for insertPromoCode
     * with the cart. With a null container they are dropped.
     */
    protected void convertPromoCodes(EcomShoppingCart2 ecomShoppingCart2, ShoppingCartContainer shoppingCartContainer) {
        if (ecomShoppingCart2.promoCodes != null) {
            for (String promoCode : ecomShoppingCart2.promoCodes) {
                PromoCodes promoCodes = new PromoCodes();
                promoCodes.setPromoCodePromoCode(promoCode);
                if (shoppingCartContainer != null) {
                    shoppingCartContainer.shoppingCartPromoCodes.add(promoCodes);
                }
            }
        }
    }

    /**
     * Returns null, not an empty list, when there are no terms. Null keywords are skipped, and
     * each other keyword is stored through convertPromoSearchTerm with its shared offer.
     */
    public List<PromoSearchTerm> convertPromoSearchTerms(KryptonCustomSearch kryptonCustomSearch) {
        if (kryptonCustomSearch != null && kryptonCustomSearch.terms != null && !kryptonCustomSearch.terms.isEmpty()) {
            List<PromoSearchTerm> arrayList = new ArrayList();
            for (KryptonCustomSearchKeyword kryptonCustomSearchKeyword : kryptonCustomSearch.terms) {
                if (kryptonCustomSearchKeyword != null) {
                    arrayList.add(convertPromoSearchTerm(kryptonCustomSearchKeyword));
                }
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Returns null and stores nothing when key or value is null. Otherwise it writes one row
     * linked to the attributes' id, so the attributes must already be saved.
     */
    protected Prop65Warning convertProp65Warning(LineItemAttributes lineItemAttributes, String key, String value) {
        if (key == null || value == null) {
            return null;
        }
        Prop65Warning prop65Warning = new Prop65Warning();
        prop65Warning.setKey(key);
        prop65Warning.setValue(value);
        prop65Warning.setProp65WarningId(lineItemAttributes.getId());
        DBHelper.getProp65WarningDao().insertOrReplace(prop65Warning);
        return prop65Warning;
    }

    /**
     * The input must be non-null. The template and carrier enums are kept by name, the other
     * fields are copied when present, and the row is saved.
     */
    protected PurchaseFlow convertPurchaseFlow(EcomPurchaseFlowId ecomPurchaseFlowId) {
        PurchaseFlow purchaseFlow = new PurchaseFlow();
        String value = ecomPurchaseFlowId.id;
        if (value != null) {
            purchaseFlow.setPurchaseFlowId(value);
        }
        EcomFlowTemplate ecomFlowTemplate = ecomPurchaseFlowId.templateId;
        if (ecomFlowTemplate != null) {
            purchaseFlow.setPurchaseFlowTemplateId(ecomFlowTemplate.name());
        }
        value = ecomPurchaseFlowId.baseSkuId;
        if (value != null) {
            purchaseFlow.setPurchaseFlowBaseSkuId(value);
        }
        EcomCarrier ecomCarrier = ecomPurchaseFlowId.carrier;
        if (ecomCarrier != null) {
            purchaseFlow.setPurchaseFlowCarrier(ecomCarrier.name());
        }
        DBHelper.getPurchaseFlowDAO().insertOrReplace(purchaseFlow);
        return purchaseFlow;
    }

    /**
     * Writes one ReferralCodes row per entry, each in its own transaction, with whichever parent
     * ids are given.
     */
    public void convertReferralCodes(List<EcomReferralCode> list, Long shoppingCart2Id, Long submissionPayloadId) {
        if (list != null && !list.isEmpty()) {
            for (EcomReferralCode ecomReferralCode : list) {
                ReferralCodes referralCodes = new ReferralCodes();
                if (shoppingCart2Id != null) {
                    referralCodes.setShoppingCart2Id(shoppingCart2Id);
                }
                if (submissionPayloadId != null) {
                    referralCodes.setSubmissionPayloadId(submissionPayloadId);
                }
                String code = ecomReferralCode.code;
                if (code != null) {
                    referralCodes.setCode(code);
                }
                DBHelper.gerReferralCodesDao().insertOrReplaceInTx(new ReferralCodes[]{referralCodes});
            }
        }
    }

    /**
     * The RMA must already be saved, since its id becomes the foreign key. lineItemId comes from
     * the key of the items map.
     */
    protected ReturnInfo convertReturnInfo(Rma rma, String lineItemId, EcomOrderLineItemReturnItems ecomOrderLineItemReturnItems) {
        ReturnInfo returnInfo = new ReturnInfo();
        returnInfo.setReturnInfolineItemId(lineItemId);
        returnInfo.setReturnInfoQuantity(ecomOrderLineItemReturnItems.quantity);
        returnInfo.setReturnInfoReason(ecomOrderLineItemReturnItems.reason);
        returnInfo.setReturnInfoRmaId(rma.getId());
        DBHelper.getReturnInfoDAO().insertOrReplace(returnInfo);
        return returnInfo;
    }

    /**
     * available and redeemed are stored first so Rewards can reference them. Rewards is then
     * saved, each accrued entry is stored with its id, and the cached accrued list is reset.
     */
    protected Rewards convertRewards(EcomRewards ecomRewards) {
        Rewards rewards = new Rewards();
        EcomRewardsInfo ecomRewardsInfo = ecomRewards.available;
        if (ecomRewardsInfo != null) {
            rewards.setAvailable(convertRewardsInfo(ecomRewardsInfo));
        }
        ecomRewardsInfo = ecomRewards.redeemed;
        if (ecomRewardsInfo != null) {
            rewards.setRedeemed(convertRewardsInfo(ecomRewardsInfo));
        }
        rewards.setDollarConversionMultiplier(ecomRewards.dollarConversionMultiplier);
        // Saving here assigns the id that each accrued entry below records as rewardsId.
        DBHelper.getRewardsDAO().insertOrReplaceInTx(new Rewards[]{rewards});
        List<EcomRewardsInfoBase> list = ecomRewards.accrued;
        if (list != null) {
            for (EcomRewardsInfoBase convertRewardsInfoBase : list) {
                convertRewardsInfoBase(convertRewardsInfoBase, rewards.getId());
            }
            rewards.resetAccrued();
        }
        return rewards;
    }

    /**
     * Its rewards-info base and optional split are stored first, then the RewardsInfo that
     * references both.
     */
    protected RewardsInfo convertRewardsInfo(EcomRewardsInfo ecomRewardsInfo) {
        RewardsInfo rewardsInfo = new RewardsInfo();
        rewardsInfo.setRewardsInfoBase(convertRewardsInfoBase(ecomRewardsInfo, null));
        EcomRewardsSplit ecomRewardsSplit = ecomRewardsInfo.rewardSplit;
        if (ecomRewardsSplit != null) {
            rewardsInfo.setRewardsSplit(convertRewardsSplit(ecomRewardsSplit));
        }
        DBHelper.getRewardsInfoDAO().insertOrReplaceInTx(new RewardsInfo[]{rewardsInfo});
        return rewardsInfo;
    }

    /**
     * rewardsId is non-null only for accrued entries from convertRewards; other callers pass null.
     * The amount, when present, is stored before the row.
     */
    protected RewardsInfoBase convertRewardsInfoBase(EcomRewardsInfoBase ecomRewardsInfoBase, Long rewardsId) {
        RewardsInfoBase rewardsInfoBase = new RewardsInfoBase();
        if (rewardsId != null) {
            rewardsInfoBase.setRewardsId(rewardsId);
        }
        rewardsInfoBase.setRewardPoints(ecomRewardsInfoBase.rewardPoints);
        rewardsInfoBase.setRewardPercentage(ecomRewardsInfoBase.rewardPercentage);
        rewardsInfoBase.setType(ecomRewardsInfoBase.type);
        rewardsInfoBase.setStatus(ecomRewardsInfoBase.status);
        EcomCurrency ecomCurrency = ecomRewardsInfoBase.amount;
        if (ecomCurrency != null) {
            rewardsInfoBase.setAmount(convertCurrency(ecomCurrency));
        }
        DBHelper.getRewardsInfoBaseDAO().insertOrReplaceInTx(new RewardsInfoBase[]{rewardsInfoBase});
        return rewardsInfoBase;
    }



    /**
     * Stores the actual and promotional parts first, each only when present, then the split that
     * references them.
     */
    protected RewardsSplit convertRewardsSplit(EcomRewardsSplit ecomRewardsSplit) {
        RewardsSplit rewardsSplit = new RewardsSplit();

        if(null != ecomRewardsSplit.actualRewards) {
            rewardsSplit.setActualRewards(convertRewardsInfoBase(ecomRewardsSplit.actualRewards, null));
        }
        if(null != ecomRewardsSplit.promotionalRewards) {
            rewardsSplit.setPromotionalRewards(convertBaseSplit(ecomRewardsSplit.promotionalRewards, null));
        }

        DBHelper.getRewardsSplitDAO().insertOrReplaceInTx(rewardsSplit);
        return rewardsSplit;
    }

    /**
     * The RMA is saved first so the return items and RMA infos can carry its id. Those come from
     * two maps, keyed by line-item id and by RMA number. Both cached lists are reset afterwards so
     * they reload the new rows.
     */
    protected Rma convertRma(EcomOrderLineItemReturnInfo ecomOrderLineItemReturnInfo, Long shoppingCartSubmissionPayloadId) {
        Rma dbRma = new Rma();
        dbRma.setSchemaVersion(ecomOrderLineItemReturnInfo.schemaVersion);

        dbRma.setRmaShoppingCartSubmissionPayloadId(shoppingCartSubmissionPayloadId);

        DBHelper.getRmaDAO().insertOrReplace(dbRma);

        if(null != ecomOrderLineItemReturnInfo.items && !ecomOrderLineItemReturnInfo.items.isEmpty()) {
            for(Map.Entry<String, EcomOrderLineItemReturnItems> returnInfoEntry : ecomOrderLineItemReturnInfo.items.entrySet()) {
                convertReturnInfo(dbRma, returnInfoEntry.getKey(), returnInfoEntry.getValue());
            }
        }

        if(null != ecomOrderLineItemReturnInfo.rma && !ecomOrderLineItemReturnInfo.rma.isEmpty()) {
            for(Map.Entry<String, EcomOrderLineItemReturnRMA> rmaInfoEntry : ecomOrderLineItemReturnInfo.rma.entrySet()) {
                convertRmaInfo(dbRma, rmaInfoEntry.getKey(), rmaInfoEntry.getValue());
            }
        }

        dbRma.resetReturnInfoList();
        dbRma.resetRmaInfoList();

        return dbRma;
    }

    /**
     * The info row is saved before its items, tracking entries and shipping labels, each of which
     * needs its id. All three cached lists are reset afterwards, including those that received no
     * rows.
     */
    protected RmaInfo convertRmaInfo(Rma dbRma, String rmaNumber, EcomOrderLineItemReturnRMA ecomOrderLineItemReturnRMA) {
        RmaInfo dbRmaInfo = new RmaInfo();

        dbRmaInfo.setRmaNumber(rmaNumber);

        dbRmaInfo.setRmaStatus(ecomOrderLineItemReturnRMA.status);
        dbRmaInfo.setRmaShippingMethod(ecomOrderLineItemReturnRMA.shippingMethod);
        dbRmaInfo.setRmaInfoRmaId(dbRma.getId());

        DBHelper.getRmaInfoDAO().insertOrReplace(dbRmaInfo);

        if(null != ecomOrderLineItemReturnRMA.items && !ecomOrderLineItemReturnRMA.items.isEmpty()) {
            for(Map.Entry<String, Integer> rmaInfoItemsEntry : ecomOrderLineItemReturnRMA.items.entrySet()) {
                convertRmaInfoItems(dbRmaInfo, rmaInfoItemsEntry.getKey(), rmaInfoItemsEntry.getValue());
            }
        }

        if(null != ecomOrderLineItemReturnRMA.trackingInfo && !ecomOrderLineItemReturnRMA.trackingInfo.isEmpty()) {
            for(Map.Entry<String, EcomOrderLineItemReturnRMATrackingInfo> trackingInfoEntry : ecomOrderLineItemReturnRMA.trackingInfo.entrySet()) {
                convertRmaInfoTracking(dbRmaInfo, trackingInfoEntry.getKey(), trackingInfoEntry.getValue());
            }
        }

        if(null != ecomOrderLineItemReturnRMA.label && !ecomOrderLineItemReturnRMA.label.isEmpty()) {
            for(EcomOrderLineItemReturnRMALabel ecomOrderLineItemReturnRMALabel : ecomOrderLineItemReturnRMA.label) {
                convertRmaInfoShipping(dbRmaInfo, ecomOrderLineItemReturnRMALabel);
            }
        }

        dbRmaInfo.resetRmaInfoShippingList();
        dbRmaInfo.resetRmaInfoTrackingList();
        dbRmaInfo.resetRmaInfoItemsList();

        return dbRmaInfo;
    }

    /**
     * setRmaInfo links through the entity, so dbRmaInfo must already have an id when this row is
     * saved.
     */
    protected RmaInfoItems convertRmaInfoItems(RmaInfo dbRmaInfo, String lineItemId, Integer quantity) {
        RmaInfoItems rmaInfoItems = new RmaInfoItems();
        rmaInfoItems.setRmaInfo(dbRmaInfo);
        rmaInfoItems.setRmaInfoItemLineItemId(lineItemId);
        rmaInfoItems.setRmaInfoItemQuantity(quantity);

        DBHelper.getRmaInfoItemsDAO().insertOrReplace(rmaInfoItems);

        return rmaInfoItems;
    }

    /**
     * Saved before its attachments, which use this row's id as their parentId.
     */
    protected RmaInfoShipping convertRmaInfoShipping(RmaInfo rmaInfo, EcomOrderLineItemReturnRMALabel ecomOrderLineItemReturnRMALabel) {
        RmaInfoShipping rmaInfoShipping = new RmaInfoShipping();

        rmaInfoShipping.setRmaInfoShippingRmaInfoId(rmaInfo.getId());

        rmaInfoShipping.setRmaInfoShippingShipmentId(ecomOrderLineItemReturnRMALabel.shipmentId);
        rmaInfoShipping.setRmaInfoShippingTrackingId(ecomOrderLineItemReturnRMALabel.trackingId);
        rmaInfoShipping.setRmaInfoShippingShipmentId(ecomOrderLineItemReturnRMALabel.shipmentId);
        rmaInfoShipping.setRmaInfoShippingShippingMethod(ecomOrderLineItemReturnRMALabel.shippingMethod);

        DBHelper.getRmaInfoShippingDAO().insertOrReplace(rmaInfoShipping);

        convertOrderAttachments(rmaInfoShipping.getId(), ecomOrderLineItemReturnRMALabel.attachments);

        return rmaInfoShipping;
    }

    /**
     * Copies the tracking id, update time and carrier id under the RMA info's id; the RMA info
     * must already be saved.
     */
    protected RmaInfoTracking convertRmaInfoTracking(RmaInfo rmaInfo, String lineItemId, EcomOrderLineItemReturnRMATrackingInfo ecomOrderLineItemReturnRMATrackingInfo) {
        RmaInfoTracking rmaInfoTracking = new RmaInfoTracking();

        rmaInfoTracking.setRmaInfoTrackingRmaInfoId(rmaInfo.getId());

        rmaInfoTracking.setRmaInfoTrackingId(ecomOrderLineItemReturnRMATrackingInfo.trackingId);
        rmaInfoTracking.setRmaInfoLastTimeUpdated(ecomOrderLineItemReturnRMATrackingInfo.lastTimeUpdated);
        rmaInfoTracking.setRmaInfoFulfillmentCarrierId(ecomOrderLineItemReturnRMATrackingInfo.fulfillmentCarrierId);

        DBHelper.getRmaInfoTrackingDAO().insertOrReplace(rmaInfoTracking);

        return rmaInfoTracking;
    }

    /**
     * The input must be non-null. orderDetailBaseLocalId is stored as the cart id. The info row is
     * saved before its eligible devices, which need its id.
     */
    public SamsungFlexInfo convertSamsungFlexInfo(EcomSamsungFlexInfo ecomSamsungFlexInfo, Long orderDetailBaseLocalId, Long submissionPayloadId) {
        SamsungFlexInfo samsungFlexInfo = new SamsungFlexInfo();
        if(null != orderDetailBaseLocalId) {
            samsungFlexInfo.setShoppingCart2Id(orderDetailBaseLocalId);
        }
        if(null != submissionPayloadId) {
            samsungFlexInfo.setSubmissionPayloadId(submissionPayloadId);
        }
        if(!StringUtils2.isEmpty(ecomSamsungFlexInfo.schemaVersion)) {
            samsungFlexInfo.setSchemaVersion(ecomSamsungFlexInfo.schemaVersion);
        }
        DBHelper.getSamsungFlexInfoDao().insertOrReplaceInTx(samsungFlexInfo);

        if(null != ecomSamsungFlexInfo.eligibleDevices && !ecomSamsungFlexInfo.eligibleDevices.isEmpty()) {
            convertSamsungflexEligibleDevice(ecomSamsungFlexInfo.eligibleDevices, samsungFlexInfo.getId());
        }

        return samsungFlexInfo;
    }

    /**
     * Shipping info uses the billing model, so it is stored as a BillingInfo; isShipping acts as
     * the save flag for both address and info.
     */
    public BillingInfo convertShippingInfoPayload(EcomShippingInfoPayload ecomShippingInfoPayload, boolean isShipping) {
        return convertBillingInfo(ecomShippingInfoPayload, isShipping);
    }

    /**
     * Null in, null out. The optional cost becomes a stored Currency before the method row is
     * saved.
     */
    protected ShippingMethod convertShippingMethod(EcomShippingMethod ecomShippingMethod) {

        if (ecomShippingMethod == null)
            return null;

        ShippingMethod shippingMethod = new ShippingMethod();
        if (ecomShippingMethod.id != null) {
            shippingMethod.setShippingMethodId(ecomShippingMethod.id);
        }
        if (ecomShippingMethod.name != null) {
            shippingMethod.setName(ecomShippingMethod.name);
        }
        if (ecomShippingMethod.description != null) {
            shippingMethod.setShippingMethodDescription(ecomShippingMethod.description);
        }
        if (ecomShippingMethod.carrierCode != null) {
            shippingMethod.setCarrierCode(ecomShippingMethod.carrierCode);
        }
        if (ecomShippingMethod.cost != null) {
            shippingMethod.setCost(convertCurrency(ecomShippingMethod.cost));
        }
        DBHelper.getShippingMethodDAO().insertOrReplace(shippingMethod);
        return shippingMethod;
    }

    /**
     * Builds an unsaved ShippingOption; insertShippingOptions later sets its cart id and saves it.
     * The input must be non-null.
     */
    protected ShippingOption convertShippingOption(EcomShippingOptions ecomShippingOption) {
        ShippingOption shippingOption = new ShippingOption();

        shippingOption.setShippingId(ecomShippingOption.id);
        shippingOption.setCarrierCode(ecomShippingOption.carrierCode);
        shippingOption.setDescription(ecomShippingOption.description);
        shippingOption.setCarrierCode(ecomShippingOption.carrierCode);
        shippingOption.setName(ecomShippingOption.name);

        return shippingOption;
    }

    /**
     * One unsaved ShippingOption per entry, staged in the container for insertShippingOptions;
     * dropped when the container is null.
     */
    protected void convertShippingOptions(EcomShoppingCart2 ecomShoppingCart2, ShoppingCartContainer shoppingCartContainer) {
        if (ecomShoppingCart2.shippingOptions != null) {
            for (EcomShippingOptions ecomShippingOption : ecomShoppingCart2.shippingOptions) {
                ShippingOption shippingOption = convertShippingOption(ecomShippingOption);

                if (shoppingCartContainer != null) {
                    shoppingCartContainer.shippingOptions.add(shippingOption);
                }
            }
        }
    }

    /**
     * Builds an unsaved offer holding the line item and offer ids; insertCartOffers saves it.
     */
    protected ShoppingCartOffer convertShoppingCartOffer(EcomShoppingCartOffer ecomShoppingCartOffer) {
        ShoppingCartOffer shoppingCartOffer = new ShoppingCartOffer();

        shoppingCartOffer.setLineItemId(ecomShoppingCartOffer.lineItemId);
        shoppingCartOffer.setOfferId(ecomShoppingCartOffer.offerId);

        return shoppingCartOffer;
    }

    /**
     * The request date range is always stored, even when absent, because convertDateRange writes
     * an empty row for null. The options row is saved before the per-line-item ranges. Each range
     * is keyed by line-item id and linked to the options' id.
     */
    public ShoppingCartOptions convertShoppingCartOptions(EcomShoppingCartOptions ecomShoppingCartOptions) {
        ShoppingCartOptions shoppingCartOptions = new ShoppingCartOptions();

        shoppingCartOptions.setDeliveryRemarks(ecomShoppingCartOptions.deliveryRemarks);
        shoppingCartOptions.setRequestDeliveryDate(convertDateRange(ecomShoppingCartOptions.requestDeliveryDate));
        if (ecomShoppingCartOptions.isHaRescheduleAllowed != null) {
            shoppingCartOptions.setIsHaRescheduleAllowed(ecomShoppingCartOptions.isHaRescheduleAllowed);
        }
        if (ecomShoppingCartOptions.isTvRescheduleAllowed != null) {
            shoppingCartOptions.setIsTvRescheduleAllowed(ecomShoppingCartOptions.isTvRescheduleAllowed);
        }
        DBHelper.getShoppingCartOptionsDAO().insertOrReplace(shoppingCartOptions);

        if (null != ecomShoppingCartOptions.lineItems && !ecomShoppingCartOptions.lineItems.isEmpty()) {
            for (Map.Entry<String, EcomShoppingCartOptions.LineItemDateRange> lineItemDateRangeEntry : ecomShoppingCartOptions.lineItems.entrySet()) {
                String key = lineItemDateRangeEntry.getKey();
                EcomShoppingCartOptions.LineItemDateRange ecomLineItemDateRange = lineItemDateRangeEntry.getValue();
                ShoppingCartOptionsLineItemDateRange shoppingCartOptionsLineItemDateRange = new ShoppingCartOptionsLineItemDateRange();

                if (null != ecomLineItemDateRange.carrierName) {
                    shoppingCartOptionsLineItemDateRange.setCarrierName(ecomLineItemDateRange.carrierName);
                }
                if (null != ecomLineItemDateRange.requestDeliveryDate) {
                    shoppingCartOptionsLineItemDateRange.setRequestDeliveryDate(convertDateRange(ecomLineItemDateRange.requestDeliveryDate));
                }
                shoppingCartOptionsLineItemDateRange.setLineItemId(key);
                shoppingCartOptionsLineItemDateRange.setShoppingCartOptionsId(shoppingCartOptions.getId());

                DBHelper.getShoppingCartOptionsLineItemDateRangeDao().insertOrReplace(shoppingCartOptionsLineItemDateRange);
            }
        }

        return shoppingCartOptions;
    }

    /**
     * Split fields are copied when present and rewardPoints as it is. The row is linked to
     * baseSplitId when one is given.
     */
    protected Split convertSplit(EcomSplit ecomSplit, Long baseSplitId) {
        Split split = new Split();
        if(null != baseSplitId) {
            split.setBaseSplitId(baseSplitId);
        }
        if(null != ecomSplit.offerId) {
            split.setOfferId(ecomSplit.offerId);
        }
        if(null != ecomSplit.offerName) {
            split.setOfferName(ecomSplit.offerName);
        }
        split.setRewardPoints(ecomSplit.rewardPoints);

        DBHelper.getSplitDAO().insertOrReplaceInTx(split);

        return split;
    }

    /**
     * Store hours are stored first so the info row can reference them. Formatted hours come after
     * because they need the info's id.
     */
    public StoreInfo convertStoreInfo(EcomStoreInfo ecomStoreInfo) {
        StoreInfo storeInfo = new StoreInfo();
        storeInfo.setStoreName(ecomStoreInfo.storeName);
        storeInfo.setStoreChannel(ecomStoreInfo.storeChannel);
        storeInfo.setPickupExpiryDays(ecomStoreInfo.pickupExpiryDays);
        if(ecomStoreInfo.storeHours != null) {
            storeInfo.setStoreHours(convertStoreHours(ecomStoreInfo.storeHours));
        }
        DBHelper.getStoreInfoDao().insertOrReplace(storeInfo);

        if(null != ecomStoreInfo.storeHoursFormatted) {
            convertStoreHoursFormatted(storeInfo.getId(), ecomStoreInfo.storeHoursFormatted);
        }
        return storeInfo;
    }

    /**
     * Only Y or y gives true; null, empty, Yes or N give false.
     */
    protected boolean convertToBool(String value) {
        if (value == null) return false;
        return value.equalsIgnoreCase("Y");
    }

    /**
     * Writes one TradeInAttachment row per attachment under parentId. A null or empty list writes
     * nothing.
     */
    protected void convertTradeInAttachments(Long parentId, List<EcomOrderAttachment> attachments) {
        if (attachments != null && attachments.size() > 0) {
            for (EcomOrderAttachment ecomOrderAttachment : attachments) {
                TradeInAttachment dbTradeInAttachment = new TradeInAttachment();

                dbTradeInAttachment.setParentId(parentId);
                dbTradeInAttachment.setAttachmentId(ecomOrderAttachment.attachmentId);
                dbTradeInAttachment.setAttachmentType(ecomOrderAttachment.attachmentType);

                DBHelper.getTradeInAttachmentDAO().insertOrReplace(dbTradeInAttachment);
            }
        }
    }

    /**
     * Returns null and stores nothing when key or value is null; otherwise one row tied to the
     * attributes' id.
     */
    protected TradeInOptions convertTradeInOptions(LineItemAttributes parent, String key, Boolean value) {

        TradeInOptions tradeInOptions = null;
        if (key != null && value != null) {
            tradeInOptions = new TradeInOptions();
            tradeInOptions.setKey(key);
            tradeInOptions.setValue(value);
            tradeInOptions.setCartLineItemAttributeId(parent.getId());

            DBHelper.getTradeInOptionsDAO().insertOrReplace(tradeInOptions);
        }
        return tradeInOptions;
    }

    /**
     * Stores one row per option under parentId and returns them. An empty list comes back for null
     * or empty input.
     */
    protected List<UpgradeDeviceOptions> convertUpgradeDeviceOptions(Long parentId, List<EcomUpgradeDeviceOptions> deviceOptions) {
        List<UpgradeDeviceOptions> upgradeDeviceOptionsList = new ArrayList<>();

        if (deviceOptions != null && !deviceOptions.isEmpty()) {
            for (EcomUpgradeDeviceOptions ecomUpgradeDeviceOption : deviceOptions) {
                UpgradeDeviceOptions upgradeDeviceOptions = new UpgradeDeviceOptions();

                upgradeDeviceOptions.setUpgradeInfoBaseId(parentId);
                if (ecomUpgradeDeviceOption.skuFamily != null) {
                    upgradeDeviceOptions.setSkuFamily(ecomUpgradeDeviceOption.skuFamily);
                }
                if (ecomUpgradeDeviceOption.familyName != null) {
                    upgradeDeviceOptions.setFamilyName(ecomUpgradeDeviceOption.familyName);
                }
                if (ecomUpgradeDeviceOption.upgradeWindowEndDate != null) {
                    upgradeDeviceOptions.setUpgradeWindowEndDate(ecomUpgradeDeviceOption.upgradeWindowEndDate);
                }
                if (ecomUpgradeDeviceOption.upgradeWindowStartDate != null) {
                    upgradeDeviceOptions.setUpgradeWindowStartDate(ecomUpgradeDeviceOption.upgradeWindowStartDate);
                }

                DBHelper.getUpgradeDeviceOptionsDAO().insertOrReplace(upgradeDeviceOptions);

                upgradeDeviceOptionsList.add(upgradeDeviceOptions);
            }
        }
        return upgradeDeviceOptionsList;
    }

    /**
     * The input must be non-null. The credit amount and order details are stored first, and the
     * upgrade info row is saved last, referencing them.
     */
    protected ShoppingCartUpgradeInfo convertUpgradeInfo(EcomShoppingCartUpgradeInfo ecomShoppingCartUpgradeInfo) {
        ShoppingCartUpgradeInfo shoppingCartUpgradeInfo = new ShoppingCartUpgradeInfo();
        if (ecomShoppingCartUpgradeInfo.creditAmount != null) {
            shoppingCartUpgradeInfo.setCreditAmount(convertCurrency(ecomShoppingCartUpgradeInfo.creditAmount));
        }
        if (ecomShoppingCartUpgradeInfo.upgradeDueDate != null) {
            shoppingCartUpgradeInfo.setUpgradeDueDate(ecomShoppingCartUpgradeInfo.upgradeDueDate);
        }
        if (ecomShoppingCartUpgradeInfo.orderDetails != null) {
            shoppingCartUpgradeInfo.setOrderDetails(convertOrderDetails(ecomShoppingCartUpgradeInfo.orderDetails));
        }
        if (ecomShoppingCartUpgradeInfo.upgradeExpiryDate != null) {
            shoppingCartUpgradeInfo.setUpgradeExpiryDate(ecomShoppingCartUpgradeInfo.upgradeExpiryDate);
        }

        DBHelper.getShoppingCartUpgradeInfoDAO().insertOrReplace(shoppingCartUpgradeInfo);

        return shoppingCartUpgradeInfo;
    }

    /**
     * Each order details base is stored before its upgrade info so it can be referenced. Device
     * options follow with the new id, and the cached device-option list is reset every time.
     * Returns all saved rows, or an empty list.
     */
    protected List<UpgradeInfoBase> convertUpgradeInfoBase(Long submissionPayloadId, List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> upgradeInfoBases) {
        List<UpgradeInfoBase> upgradeInfoBaseList = new ArrayList<>();
        if (upgradeInfoBases != null && !upgradeInfoBases.isEmpty()) {
            for (EcomUpgradeInfoPayload.EcomUpgradeInfoBase ecomUpgradeInfoBase : upgradeInfoBases) {
                UpgradeInfoBase upgradeInfoBase = new UpgradeInfoBase();

                upgradeInfoBase.setShoppingCartSubmissionPayloadId(submissionPayloadId);
                if (ecomUpgradeInfoBase.status != null) {
                    upgradeInfoBase.setStatus(ecomUpgradeInfoBase.status);
                }
                if (ecomUpgradeInfoBase.creditAmount != null) {
                    upgradeInfoBase.setCreditAmount(convertCurrency(ecomUpgradeInfoBase.creditAmount));
                }
                if (ecomUpgradeInfoBase.upgradeDueDate != null) {
                    upgradeInfoBase.setUpgradeDueDate(ecomUpgradeInfoBase.upgradeDueDate);
                }
                if (ecomUpgradeInfoBase.upgradeExpiryDate != null) {
                    upgradeInfoBase.setUpgradeExpiryDate(ecomUpgradeInfoBase.upgradeExpiryDate);
                }
                if (ecomUpgradeInfoBase.orderDetailsBase != null) {
                    upgradeInfoBase.setOrderDetailsBase(convertOrderDetailsBase(ecomUpgradeInfoBase.orderDetailsBase));
                }

                DBHelper.getUpgradeInfoBaseDAO().insertOrReplace(upgradeInfoBase);

                if (ecomUpgradeInfoBase.upgradeDeviceOptions != null && !ecomUpgradeInfoBase.upgradeDeviceOptions.isEmpty()) {
                    convertUpgradeDeviceOptions(upgradeInfoBase.getId(), ecomUpgradeInfoBase.upgradeDeviceOptions);
                }
                upgradeInfoBase.resetUpgradeDeviceOptions();

                upgradeInfoBaseList.add(upgradeInfoBase);
            }
        }

        return upgradeInfoBaseList;
    }



    /**
     * Pitches and tags are deleted before each offer row.
     */
    protected void deleteOfferDetails(List<OfferDetails> offerDetailsList) {
        if (offerDetailsList != null && !offerDetailsList.isEmpty()) {
            for (OfferDetails offerDetails : offerDetailsList) {
                if (offerDetails.getSalesPitch() != null && !offerDetails.salesPitch.isEmpty())
                    deleteSalesPitch(offerDetails.getSalesPitch());

                if (offerDetails.getTriggerTags() != null && !offerDetails.triggerTags.isEmpty())
                    deleteTriggerTags(offerDetails.getTriggerTags());

                offerDetails.delete();
            }
        }
    }

    /**
     * The data must be non-null; the row is removed through its entity delete.
     */
    protected void deleteAlertData(AlertData alertData) {
        alertData.delete();
    }

    /**
     * The rewards info, with its amount, and every Split child are deleted before the base split.
     */
    protected void deleteBaseSplit(BaseSplit baseSplit) {
        if (baseSplit.getRewardsInfoBase() != null)
            deleteRewardsInfoBase(baseSplit.getRewardsInfoBase() );
        if(baseSplit.getSplitList() != null){
            for(Split split :baseSplit.getSplitList()){
                deleteSplit(split);
            }
        }
        baseSplit.delete();
    }

    /**
     * The deferred and EIP plans are deleted before the plan; either may be null.
     */
    protected void deleteFinancePlan(FinancePlan financePlan) {

        if (financePlan != null) {
            deleteDefferedFinancePlan(financePlan.getDefferedFinancePlan());
            deleteEipFinancePlan(financePlan.getEipFinancePlan());
            DBHelper.getFinancePlanDAO().delete(financePlan);
        }
    }

    /**
     * Null is ignored; otherwise the row is removed through its DAO.
     */
    protected void deleteDefferedFinancePlan(DefferedFinancePlan defferedFinancePlan) {
        if (defferedFinancePlan != null) {
            DBHelper.getDefferedFinancePlanDAO().delete(defferedFinancePlan);
        }
    }

    /**
     * Null is ignored; otherwise the row is removed through its DAO.
     */
    protected void deleteEipFinancePlan(EIPFinancePlan eipFinancePlan) {
        if (eipFinancePlan != null) {
            DBHelper.getEIPFinancePlanDAO().delete(eipFinancePlan);
        }
    }

    /**
     * For each bundle, the line items, the discount graph, the cost with its two prices and the
     * rewards are removed before the bundle row.
     */
    protected void deleteBundleInfo(List<BundleInfo> bundleInfoList) {
        if (bundleInfoList != null && !bundleInfoList.isEmpty()) {
            for (BundleInfo bundleInfo : bundleInfoList) {
                if (bundleInfo.getLineItems() != null && !bundleInfo.getLineItems().isEmpty()) {
                    deleteBundleLineItems(bundleInfo.getLineItems());
                }
                if (bundleInfo.getDiscount() != null)
                    deleteDiscount(bundleInfo.getDiscount());

                if (bundleInfo.getCost() != null)
                    deleteCost(bundleInfo.getCost());

                if (bundleInfo.getRewards() != null)
                    deleteCartLineItemRewards(bundleInfo.getRewards());

                bundleInfo.delete();
            }
        }
    }

    /**
     * Deletes each offer through its entity delete; a null or empty list does nothing.
     */
    protected void deleteShoppingCartOffers(List<ShoppingCartOffer> shoppingCartOfferList) {
        if (shoppingCartOfferList != null && !shoppingCartOfferList.isEmpty()) {
            for (ShoppingCartOffer shoppingCartOffer : shoppingCartOfferList) {
                shoppingCartOffer.delete();
            }
        }
    }

    /**
     * Deletes each row through its entity delete; a null or empty list does nothing.
     */
    protected void deleteOrderPaymentMethods(List<OrderPaymentMethods> orderPaymentMethodsList) {
        if (orderPaymentMethodsList != null && !orderPaymentMethodsList.isEmpty()) {
            for (OrderPaymentMethods paymentMethods : orderPaymentMethodsList) {
                paymentMethods.delete();
            }
        }
    }

    /**
     * Deletes each referral code through its entity delete; a null or empty list does nothing.
     */
    protected void deleteReferralCodes(List<ReferralCodes> referralCodesList) {
        if (referralCodesList != null && !referralCodesList.isEmpty()) {
            for (ReferralCodes referralCodes : referralCodesList) {
                referralCodes.delete();
            }
        }
    }

    /**
     * Each option's cost currency goes before the option row.
     */
    protected void deleteShippingOptions(List<ShippingOption> shippingOptions) {
        if (shippingOptions != null && !shippingOptions.isEmpty()) {
            for (ShippingOption shippingOption : shippingOptions) {
                if (shippingOption.getCost() != null)
                    deleteCurrency(shippingOption.getCost());
                shippingOption.delete();
            }
        }
    }

    /**
     * Null is ignored. The amount and the details graph go before the discount row.
     */
    protected void deleteDiscount(Discount discount) {
        if (discount != null) {
            if (discount.getCurrencyBase() != null)
                deleteCurrency(discount.getCurrencyBase());
            if (discount.getDetails() != null)
                deleteDiscountDetails(discount.getDetails());

            discount.delete();
        }
    }

    /**
     * The device info is read once so its identifier model can be deleted before the device row.
     * The attributes, warranties, discount and options follow, and the base row goes last. A null
     * base is ignored.
     */
    protected void deleteCartLineItemBase(CartLineItemBase cartLineItemBase) {
        if (cartLineItemBase != null) {
            DeviceInfo deviceInfo = cartLineItemBase.getDeviceInfo();
            if (deviceInfo != null) {
                deleteImeiEsnMeidModel(deviceInfo.getImeiEsnMeidModel());
            }
            deleteLineItemAttributes(cartLineItemBase.getAttributes());
            if (deviceInfo != null) {
                deviceInfo.delete();
            }
            List<AssurantWarrantyInfo> assurantWarrantyInfoList = cartLineItemBase.getAssurantWarrantyInfo();
            if (assurantWarrantyInfoList != null && !assurantWarrantyInfoList.isEmpty()) {
                for (AssurantWarrantyInfo assurantWarrantyInfo : assurantWarrantyInfoList) {
                    if (assurantWarrantyInfo != null)
                        DBHelper.getAssurantWarrantyInfoDAO().delete(assurantWarrantyInfo);
                }
            }

            deleteDiscount(cartLineItemBase.getDiscount());
            deleteShoppingCartOptions(cartLineItemBase.getOptions());
            cartLineItemBase.delete();
        }
    }

    /**
     * Removes the base graph, the inventory status with its delivery dates, the cost currencies
     * and the finance info, then the line item. The finance info is read from the cost before
     * either is deleted. Any exception is logged and swallowed, so a partly deleted graph can
     * remain.
     */
    protected void deleteOrderCartLineItem(OrderCartLineItem orderCartLineItem) {
        if (orderCartLineItem != null) {
            try {
                if (orderCartLineItem.getBase() != null)
                    deleteCartLineItemBase(orderCartLineItem.getBase());

                LineItemPrice lineItemCost = orderCartLineItem.getLineItemCost();

                LineItemFinanceInfo lineItemFinanceInfo = lineItemCost != null ? lineItemCost.getLineItemFinanceInfo() : null;
                OrderLineItemInventoryStatus inventoryStatus = orderCartLineItem.getInventoryStatus();
                if (inventoryStatus != null) {
                    if (inventoryStatus.getExpectedDeliveryDates() != null && !inventoryStatus.getExpectedDeliveryDates().isEmpty()) {
                        for (ExpectedDeliveryDate expectedDeliveryDate : inventoryStatus.getExpectedDeliveryDates()) {
                            DBHelper.getExpectedDeliveryDateDAO().delete(expectedDeliveryDate);
                        }
                    }
                    inventoryStatus.delete();
                }

                if (lineItemCost != null) {
                    deleteCurrency(lineItemCost.getPrice());
                    deleteCurrency(lineItemCost.getRegularPrice());
                    deleteCurrency(lineItemCost.getUnitListPrice());
                    deleteCurrency(lineItemCost.getTax());
                }
                if (lineItemFinanceInfo != null) {
                    deleteCurrency(lineItemFinanceInfo.getMonthlyDevicePayment());
                    deleteCurrency(lineItemFinanceInfo.getMonthlyPaymentTotal());
                    deleteCurrency(lineItemFinanceInfo.getMonthlyDevicePayment());
                }

                if (lineItemCost != null) {
                    lineItemCost.delete();
                }
                if (lineItemFinanceInfo != null) {
                    lineItemFinanceInfo.delete();
                }
                if (orderCartLineItem.getInventoryStatus() != null)
                    orderCartLineItem.getInventoryStatus().delete();

                orderCartLineItem.delete();
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error deleting cartLineItem: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Cart counterpart of deleteOrderCartLineItem, in the same order. Entity delete() needs the
     * entity attached to a session, and any exception, including that one, is logged here rather
     * than thrown.
     */
    protected void deleteCartLineItem(CartLineItem cartLineItem) {
        if (cartLineItem != null) {
            try {
                if (cartLineItem.getBase() != null)
                    deleteCartLineItemBase(cartLineItem.getBase());

                LineItemPrice lineItemCost = cartLineItem.getLineItemCost();

                LineItemFinanceInfo lineItemFinanceInfo = lineItemCost != null ? lineItemCost.getLineItemFinanceInfo() : null;
                CartInventoryStatus inventoryStatus = cartLineItem.getInventoryStatus();
                if (inventoryStatus != null) {
                    if (inventoryStatus.getExpectedDeliveryDates() != null && !inventoryStatus.getExpectedDeliveryDates().isEmpty()) {
                        for (ExpectedDeliveryDate expectedDeliveryDate : inventoryStatus.getExpectedDeliveryDates()) {
                            DBHelper.getExpectedDeliveryDateDAO().delete(expectedDeliveryDate);
                        }
                    }
                    inventoryStatus.delete();
                }

                if (lineItemCost != null) {
                    deleteCurrency(lineItemCost.getPrice());
                    deleteCurrency(lineItemCost.getRegularPrice());
                    deleteCurrency(lineItemCost.getUnitListPrice());
                    deleteCurrency(lineItemCost.getTax());
                }
                if (lineItemFinanceInfo != null) {
                    deleteCurrency(lineItemFinanceInfo.getMonthlyDevicePayment());
                    deleteCurrency(lineItemFinanceInfo.getMonthlyPaymentTotal());
                    deleteCurrency(lineItemFinanceInfo.getMonthlyDevicePayment());
                }

                if (lineItemCost != null) {
                    lineItemCost.delete();
                }
                if (lineItemFinanceInfo != null) {
                    lineItemFinanceInfo.delete();
                }

                cartLineItem.delete();
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error deleting cartLineItem: " + e.getMessage(), e);
            }
        }
    }

    /**
     * For each composite, the base line item, each child and the carrier info with its monthly
     * price are removed before the composite row. Each line-item delete catches its own errors, so
     * one failure does not stop the rest.
     */
    protected void deleteCompositeCartLineItems(List<CompositeCartLineItem> compositeCartLineItemList) {
        if (compositeCartLineItemList != null) {
            for (CompositeCartLineItem compositeCartLineItem : compositeCartLineItemList) {
                deleteCartLineItem(compositeCartLineItem.getBase());
                List<CartLineItem> cartLineItemList = compositeCartLineItem.getCartLineItems();
                if (cartLineItemList != null) {
                    for (CartLineItem cartLineItem : cartLineItemList) {
                        deleteCartLineItem(cartLineItem);
                    }
                }
                LineItemCarrierInfo lineItemCarrierInfo = compositeCartLineItem.getLineItemCarrierInfo();
                if (lineItemCarrierInfo != null) {
                    deleteCurrency(lineItemCarrierInfo.getMonthlyPrice());
                    lineItemCarrierInfo.delete();
                }

                compositeCartLineItem.delete();
            }
        }
    }

    /**
     * Order counterpart of deleteCompositeCartLineItems, with the same order of deletes and the
     * same per-item error handling.
     */
    protected void deleteOrderCompositeCartLineItems(List<OrderCompositeCartLineItem> orderCompositeCartLineItems) {
        if (orderCompositeCartLineItems != null) {
            for (OrderCompositeCartLineItem orderCompositeCartLineItem : orderCompositeCartLineItems) {
                deleteOrderCartLineItem(orderCompositeCartLineItem.getBase());
                List<OrderCartLineItem> orderCartLineItemList = orderCompositeCartLineItem.getLineItems();
                if (orderCartLineItemList != null) {
                    for (OrderCartLineItem orderCartLineItem : orderCartLineItemList) {
                        deleteOrderCartLineItem(orderCartLineItem);
                    }
                }
                LineItemCarrierInfo lineItemCarrierInfo = orderCompositeCartLineItem.getCarrierInfo();
                if(lineItemCarrierInfo != null) {
                    deleteCurrency(lineItemCarrierInfo.getMonthlyPrice());
                    lineItemCarrierInfo.delete();
                }

                orderCompositeCartLineItem.delete();
            }
        }
    }

    /**
     * The user alert must be non-null. When it has cart alerts, each one's data and row are
     * removed, then each line-item alert the same way, and then the user alert.
     */
    protected void deleteCartUserAlert(CartUserAlert cartUserAlert) {
        if (cartUserAlert.getCartAlert() != null && !cartUserAlert.getCartAlert().isEmpty()) {
            for (CartAlert cartAlert : cartUserAlert.getCartAlert()) {
                if (cartAlert != null) {
                    deleteCartAlert(cartAlert);
                    cartAlert.delete();
                }
            }
            for (CartAlert lineItemAlert : cartUserAlert.getLineItemAlert()) {
                deleteCartAlert(lineItemAlert);
                lineItemAlert.delete();
            }
            cartUserAlert.delete();
        }
    }

    /**
     * Removes only the alert's data; callers delete the CartAlert row themselves.
     */
    protected void deleteCartAlert(CartAlert cartAlert) {
        if (cartAlert.getAlertData() != null)
            deleteAlertData(cartAlert.getAlertData());
    }

    /**
     * Skips null and unsaved entities, since deleting by entity needs a key.
     */
    protected void deleteCartTdFinancing(CartTdFinancing cartTdFinancing) {
        if (cartTdFinancing != null && cartTdFinancing.getId() != null)
            DBHelper.getCartTdFinancingDAO().delete(cartTdFinancing);
    }

    /**
     * Each payment's billing info, card, financing, PayPal, Samsung Pay payload and total charge
     * are removed before the payment row. Null entries are skipped.
     */
    protected void deletePaymentEx(List<CartPaymentEx> cartPaymentExs) {
        if (cartPaymentExs != null && !cartPaymentExs.isEmpty()) {
            for (CartPaymentEx cartPaymentEx : cartPaymentExs) {
                if (cartPaymentEx != null) {
                    deleteBillingInfo(cartPaymentEx.getBillingInfo());
                    deleteCreditCartEx(cartPaymentEx.getCreditCardEx());
                    deleteCartTdFinancing(cartPaymentEx.getTdFinancing());
                    deletePayPalEx(cartPaymentEx.getPayPalEx());
                    deleteSamsungPayload(cartPaymentEx.getSamsungPayPayload());
                    deleteTotalCharge(cartPaymentEx.getTotalCharge());
                    cartPaymentEx.delete();
                }
            }
        }
    }

    /**
     * Null is ignored; otherwise the row is removed through its DAO.
     */
    protected void deleteApplicablePaymentMethods(ApplicablePaymentMethods applicablePaymentMethods) {
        if (applicablePaymentMethods != null)
            DBHelper.getApplicablePaymentMethodsDAO().delete(applicablePaymentMethods);
    }

    /**
     * Deletes each row through its entity delete; a null or empty list does nothing.
     */
    protected void deletePaymentMethods(List<ShoppingCart2PaymentMethods> shoppingCart2PaymentMethodsList) {
        if (shoppingCart2PaymentMethodsList != null && !shoppingCart2PaymentMethodsList.isEmpty()) {
            for (ShoppingCart2PaymentMethods shoppingCart2PaymentMethods : shoppingCart2PaymentMethodsList) {
                shoppingCart2PaymentMethods.delete();
            }
        }
    }

    /**
     * Skips null and unsaved models, since deleting by entity needs a key.
     */
    protected void deleteImeiEsnMeidModel(ImeiEsnMeidModel imeiEsnMeidModel) {
        if (imeiEsnMeidModel != null && imeiEsnMeidModel.getId() != null)
            DBHelper.getImeiEsnMeidModelDAO().delete(imeiEsnMeidModel);
    }

    /**
     * The rewards info must be non-null. Its base and split graphs go before the row.
     */
    protected void deleteRewardsInfo(RewardsInfo rewardsInfo) {

        if (rewardsInfo.getRewardsInfoBase() != null) {
            deleteRewardsInfoBase(rewardsInfo.getRewardsInfoBase());
        }

        if (rewardsInfo.getRewardsSplit() != null) {
            deleteRewardsSplit(rewardsInfo.getRewardsSplit());
        }

        rewardsInfo.delete();
    }

    /**
     * The actual rewards and the promotional split graph go before the split row.
     */
    protected void deleteRewardsSplit(RewardsSplit rewardsSplit) {
        if (rewardsSplit.getActualRewards() != null) {
            deleteRewardsInfoBase(rewardsSplit.getActualRewards());
        }

        if (rewardsSplit.getPromotionalRewards() != null) {
            deleteBaseSplit(rewardsSplit.getPromotionalRewards());
        }
        rewardsSplit.delete();
    }

    /**
     * The amount currency goes before the row; the argument must be non-null.
     */
    protected void deleteRewardsInfoBase(RewardsInfoBase rewardsInfoBase) {
        if (rewardsInfoBase.getAmount() != null)
            deleteCurrency(rewardsInfoBase.getAmount());
        rewardsInfoBase.delete();
    }


    /**
     * Prop65 warnings and trade-in options are removed through their DAOs before the attributes
     * row. Null is ignored.
     */
    protected void deleteLineItemAttributes(LineItemAttributes lineItemAttributes) {
        if (lineItemAttributes != null) {
            if (lineItemAttributes.getProp65Warning() != null && !lineItemAttributes.getProp65Warning().isEmpty()) {
                List<Prop65Warning> prop65WarningListDAO = lineItemAttributes.getProp65Warning();
                if (prop65WarningListDAO != null && prop65WarningListDAO.size() > 0) {
                    for (Prop65Warning prop65WarningDAO : prop65WarningListDAO) {
                        DBHelper.getProp65WarningDao().delete(prop65WarningDAO);
                    }
                }
            }

            if (lineItemAttributes.getTradeInOptions() != null && !lineItemAttributes.getTradeInOptions().isEmpty()) {
                List<TradeInOptions> tradeInOptionsListDAO = lineItemAttributes.getTradeInOptions();
                if (tradeInOptionsListDAO != null && tradeInOptionsListDAO.size() > 0) {
                    for (TradeInOptions tradeInOptionsDAO : tradeInOptionsListDAO) {
                        DBHelper.getTradeInOptionsDAO().delete(tradeInOptionsDAO);
                    }
                }
            }

            DBHelper.getLineItemAttributesDAO().delete(lineItemAttributes);
        }
    }

    /**
     * The eligible SKUs are removed in one deleteInTx batch before the options row.
     */
    protected void deleteFinanceOptions(FinancingOptions financingOptions) {
        if (financingOptions != null) {
            List<FinancingOptionsSkus> financingOptionsSkusList = financingOptions.getFinancingEligibleSkus();

            if (financingOptionsSkusList != null && !financingOptionsSkusList.isEmpty())
                DBHelper.getFinancingOptionsSkusDAO().deleteInTx(financingOptionsSkusList);

            DBHelper.getFinancingOptionsDAO().delete(financingOptions);
        }
    }

    /**
     * The rewards must be non-null. Accrued entries, then available and redeemed infos, are
     * removed before the rewards row.
     */
    protected void deleteRewards(Rewards rewards) {
        if (rewards.getAccrued() != null) {
            for (RewardsInfoBase rewardsInfoBaseDAO : rewards.getAccrued()) {
                deleteRewardsInfoBase(rewardsInfoBaseDAO);
            }
        }

        if (rewards.getAvailable() != null) {
            deleteRewardsInfo(rewards.getAvailable());
        }

        if (rewards.getRedeemed() != null) {
            deleteRewardsInfo(rewards.getRedeemed());
        }

        rewards.delete();
    }

    /**
     * Skips null and unsaved currencies, because greenDAO's entity delete looks up the key and
     * fails when it is null.
     */
    protected void deleteCurrency(Currency currency) {
        if (currency != null && currency.getId() != null)
            DBHelper.getCurrencyDAO().delete(currency);
    }

    /**
     * Both prices are deleted through their entity delete before the cost row; null is ignored.
     */
    protected void deleteCost(BundleInfoCost bundleInfoCost) {
        if (bundleInfoCost != null) {
            if (bundleInfoCost.getPrice() != null)
                bundleInfoCost.getPrice().delete();
            if (bundleInfoCost.getRegularPrice() != null)
                bundleInfoCost.getRegularPrice().delete();
            bundleInfoCost.delete();
        }
    }

    /**
     * Deletes each pitch through its DAO; a null or empty list does nothing.
     */
    protected void deleteSalesPitch(List<OfferDetailsSalesPitch> salesPitchList) {
        if (salesPitchList != null && !salesPitchList.isEmpty()) {
            for (OfferDetailsSalesPitch salesPitch : salesPitchList) {
                DBHelper.getOfferDetailsSalesPitchDAO().delete(salesPitch);
            }
        }
    }

    /**
     * Both promo-search tables are emptied completely, offers first; no other table is touched.
     */
    public void deletePromoSearchTermsAndOffers() {
        DBHelper.getPromoSearchOfferDao().deleteAll();
        DBHelper.getPromoSearchTermDao().deleteAll();
    }

    /** Clears every table; the wishlist table is kept when {@code keepWishlistData} is set. */
    public void deleteAll(boolean keepWishlistData) {
        // Copies the session's DAO collection into an array and calls deleteAll on each DAO,
        // skipping only WishlistDao when keepWishlistData is set.
        AbstractDao abstractDaoArr[] = DBHelper.getDaoSession().getAllDaos().toArray(new AbstractDao[0]);
        for (AbstractDao abstractDao : abstractDaoArr) {
            if (keepWishlistData && abstractDao instanceof WishlistDao) {
                Logger2.e(LOG_TAG, "didnt delete wishlist table");
            } else {
                abstractDao.deleteAll();
            }

        }
    }

    /**
     * Each map entry becomes one ValidReturnChannels row keyed by line-item id. It is saved first
     * so its channel strings can be written as one batch under its id.
     */
    public void convertValidReturnChannels(HashMap<String, List<String>> validReturnChannelList, Long shoppingCartPayloadId) {
        if (validReturnChannelList!= null && !validReturnChannelList.isEmpty()) {
            Set<Map.Entry<String, List<String>>> entrySet = validReturnChannelList.entrySet();

            for (Map.Entry<String, List<String>> validReturnChannels : entrySet) {
                String lineItemId = validReturnChannels.getKey();
                List<String> value = validReturnChannels.getValue();
                ValidReturnChannels validReturnChannelsDAO = new ValidReturnChannels();
                validReturnChannelsDAO.setShoppingCartSubmissionPayloadId(shoppingCartPayloadId);
                validReturnChannelsDAO.setLineItemId(lineItemId);
                DBHelper.getValidReturnChannelsDAO().insertOrReplaceInTx(validReturnChannelsDAO);
                convertValidReturnChannelsList(value, validReturnChannelsDAO.getId());
            }
        }
    }

    /**
     * Builds one row per channel string and writes the list in a single insertOrReplaceInTx; a
     * null or empty list writes nothing.
     */
    public void convertValidReturnChannelsList(List<String> list, Long id) {
        if (list != null && !list.isEmpty()) {
            List<ValidReturnChannelsList> validReturnChannelsListDAO = new ArrayList<>();

            for (String validReturnChannel : list) {
                ValidReturnChannelsList validReturnChannelsList = new ValidReturnChannelsList();
                validReturnChannelsList.setValidReturnChannel(validReturnChannel);
                validReturnChannelsList.setValidReturnChannelId(id);
                validReturnChannelsListDAO.add(validReturnChannelsList);
            }

            DBHelper.getValidReturnChannelsListDAO().insertOrReplaceInTx(validReturnChannelsListDAO);
        }

    }

    /**
     * Returns true whenever both arguments are non-null and the delete call returns, whether or
     * not a row with that key existed.
     */
    public boolean deleteByKey(AbstractDao dao, Long id) {
        boolean isSuccess = false;
        if (id != null && dao != null) {
            dao.deleteByKey(id);
            isSuccess = true;
        }
        return isSuccess;
    }



    public void debugQueryOn() {
    }

    public void debugQueryOff() {
    }


    /**
     * Adds maps keyed by Long ids for purchase orders, submission payloads, Samsung profiles,
     * order info and shipping info, on top of the cart staging lists it inherits.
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
     * The request date range and each line item's range, with its own date range, go before the
     * options row. Null is ignored.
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
     * Null is ignored; otherwise the row is removed through its DAO.
     */
    protected void deleteShoppingCartOrderDetailsBase(ShoppingCartOrderDetailsBase shoppingCartOrderDetailsBase) {
        if (shoppingCartOrderDetailsBase != null) {
            DBHelper.getShoppingCartOrderDetailsBaseDAO().delete(shoppingCartOrderDetailsBase);
        }
    }

    /**
     * Removes the split through its entity delete; the argument must be non-null.
     */
    protected void deleteSplit(Split split) {
        split.delete();
    }

    /**
     * The store hours graph and the formatted hours go before the store row. Null is ignored.
     */
    protected void deleteStoreInfo(StoreInfo storeInfo) {
        if (storeInfo != null) {

            deleteStoreHours(storeInfo.getStoreHours());

            deleteStoreHoursFormatted(storeInfo.getStoreHoursFormattedList());

            storeInfo.delete();
        }
    }

    /**
     * Deletes each tag through its DAO; a null or empty list does nothing.
     */
    protected void deleteTriggerTags(List<OfferDetailsTriggerTags> triggerTagsList) {
        if (triggerTagsList != null && !triggerTagsList.isEmpty()) {

            for (OfferDetailsTriggerTags tag : triggerTagsList) {
                DBHelper.getOfferDetailsTriggerTagsDAO().delete(tag);
            }
        }
    }

    /**
     * Each channel's string rows are deleted before the channel row.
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
     * Returns null for null input; otherwise it prunes the detail's options in place, in the
     * database and in the cached list, and returns the same instance.
     */
    protected FamilyDetail filterFamilyDetails(FamilyDetail familyDetail) {
        String option = null;
        if (familyDetail == null) {
            return null;
        }

        List<Options> options = familyDetail.getOptionsList();

        // Keeps only the options whose value matches the first option's value; the others are deleted.
        if (options != null) {

            // The first option name seen becomes the reference. Each later option whose name
            // differs or is null is deleted and removed through the iterator, which keeps the
            // cached list in step without a ConcurrentModificationException. For example, names
            // Color, Color, Size, null keep the two Color rows. Leading options with a null name
            // are kept, and the reference stays unset until a named one appears.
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
     * Builds a comma-separated column list for raw SQL from ProductDao's column names. With a
     * table name p each column is written as p.<column>; with null the columns are unqualified.
     */
    protected String getProductSelectStatement(String tableName) {

        StringBuilder sb = new StringBuilder();
        if (tableName != null) {
            tableName = tableName + ".";
        } else {
            tableName = "";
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
     * Builds an unqualified column list that mixes Story and Target columns, in a fixed order, for
     * a raw query reading both tables.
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
     * Returns null for a null display text. unique() throws DaoException when more than one offer
     * has this text; that is caught below and reported as null, the same as no match.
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

    public List<PromoSearchOffer> getPromoSearchOfferByTerm(String term) {
        try {
            if (term == null) {
                Logger2.w(LOG_TAG, "Error:  term is null.  Cannot get promooffers.");
                return null;
            }

            //NOTE:  matching ONLY words that START with the search term
            Query query = null;
            // SDK 21 and above use a REGEXP condition; older versions fall back to LIKE.
            if (Build.VERSION.SDK_INT >= 21) {
                //need to escape the characters
                String escapedTerm = Pattern.quote(term.replace("'", "''"));

                // Single quotes are doubled for the SQL string literal, and Pattern.quote wraps
                // the term in \Q and \E so regex characters in it match literally. The (?i) flag
                // makes the match case-insensitive, and \b ties the term to the start of a word.
                query = DBHelper.getPromoSearchTermDao().queryBuilder().where(new WhereCondition.StringCondition(
                        PromoSearchTermDao.Properties.Term.columnName + " REGEXP '(?i).*\\b" + escapedTerm + ".*'")
                ).build();
            } else {
                // The term is lowercased and matched anywhere in the value, not only at a word
                // start.
                query = DBHelper.getPromoSearchTermDao().queryBuilder().where(PromoSearchTermDao.Properties.Term.like("%" + term.toLowerCase() + "%")).build();
            }

            if (query == null) {
                return null;
            }

            // Returns null when no term matches. Only terms linked to an offer contribute, and
            // their offers are gathered in a UniqueSet and then copied into a new ArrayList.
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
     * Returns null, not an empty list, for null or empty input. Null products and products without
     * an id are skipped, so the result can be shorter than the input.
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
     * Second half of the staging pattern. The cart must already be saved so its id exists. Each
     * staged row gets that id and is saved, and then the cart's cached list is reset.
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
     * Same as insertApplicablePaymentMethods for staged offers: set the cart id, save, reset the
     * cart's cached offer list.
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
     * Same pattern for staged promo codes; the cart must already have an id.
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
     * The payload must already be saved so its id can be stored on the code before the code is
     * written.
     */
    protected void insertPromoCode(ShoppingCartSubmissionPayload shoppingCartSubmissionPayload, PromoCodes promoCode) {
        promoCode.setPromoCodeShoppingCartSubmissoinPayloadId(shoppingCartSubmissionPayload.getId());
        DBHelper.getPromoCodesDAO().insertOrReplace(promoCode);
    }

    /**
     * Same pattern for staged shipping options; the cart must already have an id.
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
     * Resets the product's cached product-to-product list so the next read re-queries it; the
     * product must be non-null.
     */
    protected void resetProduct(Product product) {
        product.resetProductToProductList();
    }

    /**
     * Wraps each id in double quotes after upper-casing it and separates them with commas, with no
     * trailing comma: [ab, cd] gives "AB","CD". The list and its entries must be non-null, and an
     * empty list gives an empty string.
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
     * Returns the fraction (msrp − sale) / msrp when msrp is above sale, and 0 otherwise, with
     * missing amounts counted as 0. For example, msrp 100 and sale 80 give 0.2, while sale 120
     * gives 0. It also returns 0 when there is no price or pricing.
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

    /**
     * Null when there is no price or pricing; otherwise the MSRP amount, which may itself be null.
     */
    public static Float getMSRPriceFloat(CatalogPrice catalogPrice) {

        if (catalogPrice != null && catalogPrice.getCatalogPricePricing() != null) {

            CatalogPricePricing catalogPricePricing = catalogPrice.getCatalogPricePricing();
            return getMSRPriceFloat(catalogPricePricing);
        }

        return null;
    }

    /**
     * Null when there is no price or pricing; otherwise the sale amount, which may itself be null.
     */
    public static Float getSalePriceFloat(CatalogPrice catalogPrice) {

        if (catalogPrice != null && catalogPrice.getCatalogPricePricing() != null) {
            CatalogPricePricing catalogPricePricing = catalogPrice.getCatalogPricePricing();
            return getSalePriceFloat(catalogPricePricing);
        }
        return null;
    }

    /**
     * msrp − sale, with missing amounts taken as 0, clamped at 0. For example, msrp 100 and sale
     * 80 give 20, and a missing sale gives 100. Null only when the price or its pricing is absent.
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


    /**
     * Formats the MSRP amount with PriceFormatter.format; the Product overloads use formatPrice
     * instead.
     */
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
     * The sale amount when present, else the MSRP amount, else null.
     */
    public static Float getPriceFloat(CatalogPrice catalogPrice) {

        Float sale = getSalePriceFloat(catalogPrice);
        if (sale != null) {
            return sale;
        }

        return getMSRPriceFloat(catalogPrice);
    }

    /**
     * Formats getPriceFloat's result with PriceFormatter.format, or returns null.
     */
    public static String getPriceString(CatalogPrice catalogPrice) {

        Float priceFloat = getPriceFloat(catalogPrice);
        if (priceFloat == null) {
            return null;
        }

        return PriceFormatter.format(priceFloat);
    }

    /**
     * Formats the sale amount with PriceFormatter.format when both the sale entry and its amount
     * exist.
     */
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
     * Formats the clamped savings; null only when there is no price or pricing.
     */
    public static String getSavingsString(CatalogPrice catalogPrice) {

        Float savingsFloat = getSavingsFloat(catalogPrice);
        if (savingsFloat != null) {
            return PriceFormatter.format(savingsFloat);
        }
        return null;
    }

    /**
     * The pricing must be non-null. Returns the MSRP amount, possibly null, or null when there is
     * no MSRP entry.
     */
    public static Float getMSRPriceFloat(CatalogPricePricing catalogPricePricing) {

        if (catalogPricePricing.getMsrpPrice() != null) {
            return catalogPricePricing.getMsrpPrice().getCurrencyAmount();
        }

        return null;
    }

    /**
     * The pricing must be non-null. The sale amount is preferred and the MSRP amount is the
     * fallback.
     */
    public static Float getPriceFloat(CatalogPricePricing catalogPricePricing) {

        Float sale = getSalePriceFloat(catalogPricePricing);
        if (sale != null) {
            return sale;
        }

        return getMSRPriceFloat(catalogPricePricing);
    }

    /**
     * The pricing must be non-null. Returns the sale amount, possibly null, or null when there is
     * no sale entry.
     */
    public static Float getSalePriceFloat(CatalogPricePricing catalogPricePricing) {
        if (catalogPricePricing.getSalePrice() != null) {
            return catalogPricePricing.getSalePrice().getCurrencyAmount();
        }

        return null;
    }

    /**
     * Formats getSavingsFloat for a given sale figure, or returns null when there is no pricing.
     */
    public static String getSavingsString(CatalogPrice catalogPrice, Float itemSales) {

        Float savingsFloat = getSavingsFloat(catalogPrice, itemSales);
        if (savingsFloat != null) {
            return PriceFormatter.format(savingsFloat);
        }

        return null;
    }

    /**
     * Savings against a caller-supplied sale figure instead of the stored sale price. itemSales is
     * unboxed, so it must be non-null whenever pricing exists. For example, msrp 100 and itemSales
     * 70 give 30, itemSales 120 gives 0, and a missing msrp counts as 0.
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
     * Never returns null: a null input still yields a stored, empty Currency row. The amount is
     * narrowed to float and the currency enum is kept by name.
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
     * The amount Number reads price on every call instead of copying it. Later changes to the
     * entity therefore show up, and if its amount is set to null afterwards, reads throw. Null
     * input is logged and gives null.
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
