/*
 * Keeps one process-wide handle to the writable SQLite database named "hobbesEcom", plus the
 * greenDAO DaoMaster and DaoSession built on it, and migrates that database from any older schema
 * version. The static DAO getters, getDaoMaster and getDaoSession each call the synchronized
 * open() first. open() creates or reopens the handle and rebuilds the master and session when
 * needed. The getters then return the session's DAO for one entity. Schema changes run in
 * onUpgrade, which the open helper calls while getWritableDatabase opens the file. It applies, in
 * ascending order, every version step whose threshold is above the stored version, patching tables
 * with dropTable and addColumnToTable, and finishes with a create-if-missing pass over the whole
 * schema. A DBHelper must be constructed once before any getter, because the constructor is the
 * only place the static context used by open() is set.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sec.android.milksdk.core.db.model.greenDaoModel.AlertDataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicableDiscountsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicablePaymentMethodsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.AssurantWarrantyInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseAddressDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseSplitDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfoCostDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfoLineItemsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CarrierActivationLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CarrierActivationStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartAlertDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartCreditCardDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartInventoryStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemBaseDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemRewardsInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayPalDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayPalExDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPaymentDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPaymentExDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartTdFinancingDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartUserAlertDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceInventoryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceOfferDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceOfferTypeDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePointOfPromotionDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePointOfPromotionToCatalogPriceOffersDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricePricingDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceProductOfferDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceRewardsInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPriceToCatalogPriceOffersDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricingDeliveryOptionInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPricingHAInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogSalesPitchBgColorDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ChannelInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ConfiguratorDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ConfiguratorFinanceInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ConfiguratorPricingDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CouponDiscountDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CreditCardDateDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CreditCardExDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CurrencyConversionInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CurrencyDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DROrderInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoMaster;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoSession;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DateRangeDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DefferedFinancePlanDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DetailedStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DetailsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DeviceInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DiscountDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DiscountDetailsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DiscountTriggerMetaDataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.EIPFinancePlanDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ExpectedDeliveryDateDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FamilyDetailDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedCardMetadataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedCarouselImageMetadataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedCountDownDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedDeckDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedGreetingMetadataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedListMetadataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedListMetadataSkuDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedMarketingMetadataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedOfferDetailsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedRecommendedMetadataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FeedSkuObjectDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterToDetailsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterToProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FilterValuesDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancePlanDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinanceSummaryInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptionsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptionsSkusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FrequentlyBoughtSkuDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FutureDealPricingDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.GalleryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.GroupedProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ImageDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ImagesDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ImeiEsnMeidModelDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemAttributesDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemCarrierInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemDiscountDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemDiscountItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemFinanceInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemFinancePlanDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemPriceDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.MarketingCardDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.MyDeviceDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.NotificationValueDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetailsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetailsSalesPitchDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetailsTriggerTagsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OptionsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OptionsProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderAttachmentDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCartLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCompositeCartLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemCancellationDetailDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemCancellationInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemCancellationStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemFulfillmentStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemInventoryStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemReturnStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemShipmentInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderPaymentMethodsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTrackingHistoryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTrackingInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTrackingLocationDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTrackingWeightDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInChargeDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInChargebackAmountDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInFailureDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInLabelDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInLabelToOrderTrackingInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInStateDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInValuationDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PaybackDiscountDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PaybackDiscountLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PaybackDiscountsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PriceDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PriceSummaryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ProductToProductDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromiseDeliveryDateDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoCodesDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchOfferDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoSearchTermDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromotionCardDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Prop65WarningDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseFlowDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseOrderDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RecentlyViewedDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReferralCodesDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReserveOnlineStoresDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReturnInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsInfoBaseDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsSplitDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoItemsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoShippingDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoTrackingDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungFlexEligibleDeviceDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungFlexInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungPayPayloadDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungProfileDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungProfileDataDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SearchHistoryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SeenFeedCardDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingAddressDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingMethodDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingOptionDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2Dao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2PaymentMethodsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartHashesDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOfferDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOptionsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOptionsLineItemDateRangeDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOrderDetailsBaseDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOrderDetailsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartSubmissionPayloadDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartUpgradeInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SkuOfferDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SplitDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreHoursDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreHoursFormattedDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfoDayDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfoHourDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreSavingsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoredNotificationDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoryDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SubscriptionDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SubscriptionOrderIdsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TargetDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TaxonomyDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TotalChargeDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TotalChargeDetailsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TradeInAttachmentDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TradeInOptionsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.UpgradeDeviceOptionsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.UpgradeInfoBaseDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValidReturnChannelsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValidReturnChannelsListDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValueActionPairDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValueActionPairValuesDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValuePropBannerDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValuePropDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistBaseDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistChildDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistChildTagsDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistTagsDao;

import java.util.Collection;

import logging.Logger2;
import util.PreferenceStore;

import config.ETagKeys;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class DBHelper extends DaoMaster.OpenHelper {

    /**
     * Column type names that onUpgrade passes to addColumnToTable. STRING maps to TEXT and LONG to
     * the literal text LONG. SQLite accepts any declared type name and derives the column's
     * affinity from it.
     */
    private static String BOOLEAN = "BOOLEAN";
    private static String STRING = "TEXT";
    private static String INTEGER = "INTEGER";

    public static final String INTEGER_TYPE = "INTEGER";

    private static String LONG = "LONG";

    /**
     * Static, and written only by the constructor. open() builds fresh helpers from it, so it
     * stays null until some DBHelper has been constructed, and each later construction replaces
     * it.
     */
    private static Context context;
    /**
     * The shared platform handle opened by open(). It is separate from the greenDAO Database
     * parameter, also named db, that onUpgrade and the table helpers receive.
     */
    private static SQLiteDatabase db;
    /**
     * Built from db on the first open(), and rebuilt when open() later replaces a closed db.
     */
    private static DaoMaster daoMaster;
    /**
     * The session whose DAOs every getter hands out. It is null until the first open(), and open()
     * clears it together with daoMaster when it replaces a closed handle, so a new one is built on
     * the new handle.
     */
    private static DaoSession daoSession;

    /**
     * Tag for info and error logging. dropTable and addColumnToTable also write each failure a
     * second time under the fixed tag "DBUpgrade".
     */
    private static String LOG_TAG = DBHelper.class.getSimpleName();

    /**
     * Passes the database name and cursor factory to the generated greenDAO open helper, then
     * stores the context in the shared static field. Every construction overwrites that field,
     * including the helpers that open() builds itself.
     */
    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
    }

    public static void createCartTables(Database db) {
    }

    /**
     * Creates the cart and order tables using the if-not-exists form. Tables that already exist
     * keep their columns and rows, and only the missing ones are added, so calling it twice does
     * no harm.
     */
    public static void createOrdersTables(Database db) {
        ShoppingCart2Dao.createTable(db, true);
        ShoppingCartSubmissionPayloadDao.createTable(db, true);
        DROrderInfoDao.createTable(db, true);
        SamsungProfileDao.createTable(db, true);
        SamsungProfileDataDao.createTable(db, true);
        BillingInfoDao.createTable(db, true);
        BaseAddressDao.createTable(db, true);
        PurchaseFlowDao.createTable(db, true);
        CartCreditCardDao.createTable(db, true);
        CartTdFinancingDao.createTable(db, true);
        CartPayPalDao.createTable(db, true);
        SamsungPayPayloadDao.createTable(db, true);
        ShippingMethodDao.createTable(db, true);
        CartPaymentDao.createTable(db, true);
        PriceSummaryDao.createTable(db, true);
        CurrencyDao.createTable(db, true);
        FinanceSummaryInfoDao.createTable(db, true);
        DetailedStatusDao.createTable(db, true);
        CompositeCartLineItemDao.createTable(db, true);
        LineItemCarrierInfoDao.createTable(db, true);
        CartLineItemDao.createTable(db, true);
        CartInventoryStatusDao.createTable(db, true);
        LineItemPriceDao.createTable(db, true);
        LineItemAttributesDao.createTable(db, true);
        PromoCodesDao.createTable(db, true);
        OrderLineItemCancellationStatusDao.createTable(db, true);
        OrderLineItemFulfillmentStatusDao.createTable(db, true);
    }

    /**
     * Drops sixteen cart-side tables by exact name through dropTable, so a missing table or a
     * failed drop is only logged and the remaining drops still run. BILLING_INFO, BASE_ADDRESS,
     * PURCHASE_FLOW and several others also appear in dropOrderTables. Calling both in a row, as
     * the version-10 step does, is therefore harmless thanks to IF EXISTS. No table is recreated
     * here.
     */
    public static void dropCartTables(Database db) {
        dropTable(db,"SHOPPING_CART2",true);
        dropTable(db,"PURCHASE_FLOW",true);
        dropTable(db,"CART_CREDIT_CARD",true);
        dropTable(db,"CART_TD_FINANCING",true);
        dropTable(db,"CART_PAY_PAL",true);
        dropTable(db,"SAMSUNG_PAY_PAYLOAD",true);
        dropTable(db,"PRICE_SUMMARY",true);
        dropTable(db,"CURRENCY",true);
        dropTable(db,"FINANCE_SUMMARY_INFO",true);
        dropTable(db,"BILLING_INFO",true);
        dropTable(db,"BASE_ADDRESS",true);
        dropTable(db,"SHIPPING_METHOD",true);
        dropTable(db,"CART_PAYMENT",true);
        dropTable(db,"COMPOSITE_CART_LINE_ITEM",true);
        dropTable(db,"CART_LINE_ITEM",true);
        dropTable(db,"CART_LINE_ITEM_BASE",true);
    }

    /**
     * Drops 28 order-side tables: purchase orders, submission payloads, profiles, payment pieces,
     * line items and their status tables. It creates nothing, so the caller must recreate what it
     * needs afterwards. The version-10 step does this with createAllTables.
     */
    public static void dropOrderTables(Database db) {
        dropTable(db,"PURCHASE_ORDER",true);
        dropTable(db,"SHOPPING_CART_SUBMISSION_PAYLOAD",true);
        dropTable(db,"DRORDER_INFO",true);
        dropTable(db,"SAMSUNG_PROFILE",true);
        dropTable(db,"SAMSUNG_PROFILE_DATA",true);
        dropTable(db,"SHIPPING_ADDRESS",true);
        dropTable(db,"BILLING_INFO",true);
        dropTable(db,"BASE_ADDRESS",true);
        dropTable(db,"PURCHASE_FLOW",true);
        dropTable(db,"CART_CREDIT_CARD",true);
        dropTable(db,"CART_TD_FINANCING",true);
        dropTable(db,"CART_PAY_PAL",true);
        dropTable(db,"SAMSUNG_PAY_PAYLOAD",true);
        dropTable(db,"SHIPPING_METHOD",true);
        dropTable(db,"CART_PAYMENT",true);
        dropTable(db,"PRICE_SUMMARY",true);
        dropTable(db,"CURRENCY",true);
        dropTable(db,"FINANCE_SUMMARY_INFO",true);
        dropTable(db,"DETAILED_STATUS",true);
        dropTable(db,"COMPOSITE_CART_LINE_ITEM",true);
        dropTable(db,"LINE_ITEM_CARRIER_INFO",true);
        dropTable(db,"CART_LINE_ITEM",true);
        dropTable(db,"CART_INVENTORY_STATUS",true);
        dropTable(db,"LINE_ITEM_PRICE",true);
        dropTable(db,"LINE_ITEM_ATTRIBUTES",true);
        dropTable(db,"PROMO_CODES",true);
        dropTable(db,"ORDER_LINE_ITEM_CANCELLATION_STATUS",true);
        dropTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",true);
    }


    /**
     * Wraps the name in double quotes so the exact identifier is matched. For example
     * ("SHOPPING_CART2", true) runs DROP TABLE IF EXISTS "SHOPPING_CART2", while ifExists false
     * omits the guard, so a missing table raises an error. Any exception is caught, logged under
     * LOG_TAG and "DBUpgrade", and not rethrown, so the calling upgrade step carries on after a
     * failed drop.
     */
    public static void dropTable(Database db, String tablename, boolean ifExists){
        try {
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"";
            db.execSQL(sql);
        }catch (Exception e) {
            Logger2.error(LOG_TAG, "droptable on upgrade error: " + e.getMessage(), e);
            Logger2.error("DBUpgrade", "droptable on upgrade error: " + e.getMessage(), e);
        }

    }

    /**
     * Like every getter in this class, it calls open() first, so daoSession exists and sits on an
     * open handle. The first such call in a process therefore opens the database file and may run
     * onUpgrade. For upgraded databases this DAO's table is created by the version-75 step.
     */
    public static ReferralCodesDao gerReferralCodesDao(){
        DBHelper.open();
        return daoSession.getReferralCodesDao();
    }

    /**
     * Its table is created by the version-77 step, together with the cart user-alert and
     * cart-alert tables.
     */
    public static AlertDataDao getAlertDataDao(){
        DBHelper.open();
        return daoSession.getAlertDataDao();
    }

    /**
     * Its table is created by the version-55 step, which also adds the line-item and payback
     * discount tables.
     */
    public static ApplicableDiscountsDao getApplicableDiscountsDAO(){
        DBHelper.open();
        return daoSession.getApplicableDiscountsDao();
    }

    /**
     * Its table is created by the version-14 step, which also clears the stored pricing ETag.
     */
    public static ApplicablePaymentMethodsDao getApplicablePaymentMethodsDAO(){
        DBHelper.open();
        return daoSession.getApplicablePaymentMethodsDao();
    }

    /**
     * Its table is created at version 21, and the version-26 step adds eight text columns to it:
     * model, price, SKU, purchase date, phone number, carrier, colour and memory size.
     */
    public static AssurantWarrantyInfoDao getAssurantWarrantyInfoDAO(){
        DBHelper.open();
        return daoSession.getAssurantWarrantyInfoDao();
    }

    public static BaseAddressDao getBaseAddressDAO(){
        DBHelper.open();
        return daoSession.getBaseAddressDao();
    }

    /**
     * Created by the version-68 step, along with the split and rewards-split tables.
     */
    public static BaseSplitDao getBaseSplitDAO(){
        DBHelper.open();
        return daoSession.getBaseSplitDao();
    }

    public static BillingInfoDao getBillingInfoDAO(){
        DBHelper.open();
        return daoSession.getBillingInfoDao();
    }

    public static BundleInfoCostDao getBundleInfoCostDAO(){
        DBHelper.open();
        return daoSession.getBundleInfoCostDao();
    }

    /**
     * Its table is created at version 70, together with the bundle line-item, bundle cost and
     * offer-details tables.
     */
    public static BundleInfoDao getBundleInfoDAO(){
        DBHelper.open();
        return daoSession.getBundleInfoDao();
    }

    public static BundleInfoLineItemsDao getBundleInfoLineItemsDAO(){
        DBHelper.open();
        return daoSession.getBundleInfoLineItemsDao();
    }

    /**
     * Created by the version-11 step, inside that step's try block.
     */
    public static CarrierActivationLineItemDao getCarrierActivationLineItemDao(){
        DBHelper.open();
        return daoSession.getCarrierActivationLineItemDao();
    }

    /**
     * Created by the version-20 step before the trade-in state table is rebuilt.
     */
    public static CarrierActivationStatusDao getCarrierActivationStatusDao(){
        DBHelper.open();
        return daoSession.getCarrierActivationStatusDao();
    }

    public static CartAlertDao getCartAlertDao(){
        DBHelper.open();
        return daoSession.getCartAlertDao();
    }

    public static CartCreditCardDao getCartCreditCardDAO(){
        DBHelper.open();
        return daoSession.getCartCreditCardDao();
    }

    public static CartInventoryStatusDao getCartInventoryStatusDAO(){
        DBHelper.open();
        return daoSession.getCartInventoryStatusDao();
    }

    public static CartLineItemBaseDao getCartLineItemBaseDAO(){
        DBHelper.open();
        return daoSession.getCartLineItemBaseDao();
    }

    public static CartLineItemDao getCartLineItemDAO(){
        DBHelper.open();
        return daoSession.getCartLineItemDao();
    }

    /**
     * The table is first created at version 59. The version-68 step then drops and recreates it,
     * so rows stored before that step are lost during such an upgrade.
     */
    public static CartLineItemRewardsInfoDao getCartLineItemRewardsInfoDAO(){
        DBHelper.open();
        return daoSession.getCartLineItemRewardsInfoDao();
    }

    public static CartPayPalDao getCartPayPalDAO(){
        DBHelper.open();
        return daoSession.getCartPayPalDao();
    }

    /**
     * Created by the version-69 step with the other extended payment tables and the total-charge
     * tables.
     */
    public static CartPayPalExDao getCartPayPalExDAO(){
        DBHelper.open();
        return daoSession.getCartPayPalExDao();
    }

    public static CartPaymentDao getCartPaymentDAO(){
        DBHelper.open();
        return daoSession.getCartPaymentDao();
    }

    public static CartPaymentExDao getCartPaymentExDAO(){
        DBHelper.open();
        return daoSession.getCartPaymentExDao();
    }

    public static CartTdFinancingDao getCartTdFinancingDAO(){
        DBHelper.open();
        return daoSession.getCartTdFinancingDao();
    }

    public static CartUserAlertDao getCartUserAlertDao(){
        DBHelper.open();
        return daoSession.getCartUserAlertDao();
    }

    public static CatalogPriceDao getCatalogPriceDao(){
        DBHelper.open();
        return daoSession.getCatalogPriceDao();
    }

    public static CatalogPriceInventoryDao getCatalogPriceInventoryDAO(){
        DBHelper.open();
        return daoSession.getCatalogPriceInventoryDao();
    }

    public static CatalogPriceOfferDao getCatalogPriceOfferDAO(){
        DBHelper.open();
        return daoSession.getCatalogPriceOfferDao();
    }

    public static CatalogPriceOfferTypeDao getCatalogPriceOfferTypeDAO(){
        DBHelper.open();
        return daoSession.getCatalogPriceOfferTypeDao();
    }

    public static CatalogPricePointOfPromotionDao getCatalogPricePointOfPromotionDAO(){
        DBHelper.open();
        return daoSession.getCatalogPricePointOfPromotionDao();
    }

    public static CatalogPricePointOfPromotionToCatalogPriceOffersDao getCatalogPricePointOfPromotionToCatalogPriceOffersDAO(){
        DBHelper.open();
        return daoSession.getCatalogPricePointOfPromotionToCatalogPriceOffersDao();
    }

    public static CatalogPricePricingDao getCatalogPricePricingDAO(){
        DBHelper.open();
        return daoSession.getCatalogPricePricingDao();
    }

    public static CatalogPriceProductOfferDao getCatalogPriceProductOfferDAO(){
        DBHelper.open();
        return daoSession.getCatalogPriceProductOfferDao();
    }

    /**
     * Its table is created at version 36, in the same step that adds the CATALOG_PRICE column
     * holding the id that points to it.
     */
    public static CatalogPriceRewardsInfoDao getCatalogPriceRewardsInfoDao(){
        DBHelper.open();
        return daoSession.getCatalogPriceRewardsInfoDao();
    }

    public static CatalogPriceToCatalogPriceOffersDao getCatalogPriceToCatalogPriceOffersDAO(){
        DBHelper.open();
        return daoSession.getCatalogPriceToCatalogPriceOffersDao();
    }

    public static CatalogPricingDeliveryOptionInfoDao getCatalogPricingDeliveryOptionInfoDao(){
        DBHelper.open();
        return daoSession.getCatalogPricingDeliveryOptionInfoDao();
    }

    /**
     * Created by the version-31 step, which also adds the CATALOG_PRICE column holding this
     * table's id.
     */
    public static CatalogPricingHAInfoDao getCatalogPricingHAInfoDao(){
        DBHelper.open();
        return daoSession.getCatalogPricingHAInfoDao();
    }

    /**
     * Created by the version-90 step, right after the CATALOG_PRICE column that refers to it by id
     * is added.
     */
    public static CatalogSalesPitchBgColorDao getCatalogSalesPitchBgColorDAO(){
        DBHelper.open();
        return daoSession.getCatalogSalesPitchBgColorDao();
    }

    /**
     * Created by the version-81 step, which also adds the channel-info id columns to the cart and
     * submission payload tables.
     */
    public static ChannelInfoDao getChannelInfoDao(){
        DBHelper.open();
        return daoSession.getChannelInfoDao();
    }

    public static CompositeCartLineItemDao getCompositeCartLineItemDAO(){
        DBHelper.open();
        return daoSession.getCompositeCartLineItemDao();
    }

    /**
     * Created at version 29, in the step that also adds PRODUCT's configurator id column.
     */
    public static ConfiguratorDao getConfiguratorDAO(){
        DBHelper.open();
        return daoSession.getConfiguratorDao();
    }

    public static ConfiguratorFinanceInfoDao getConfiguratorFinanceInfoDAO(){
        DBHelper.open();
        return daoSession.getConfiguratorFinanceInfoDao();
    }

    /**
     * Created at version 29 and then dropped and recreated at version 30. A database below 29
     * therefore creates it twice in one upgrade and ends with an empty table in the current
     * layout.
     */
    public static ConfiguratorPricingDao getConfiguratorPricingDAO(){
        DBHelper.open();
        return daoSession.getConfiguratorPricingDao();
    }

    /**
     * Created at version 44, in the step that also drops the old discount-to-coupon-currency link
     * table.
     */
    public static CouponDiscountDao getCouponDiscountDAO(){
        DBHelper.open();
        return daoSession.getCouponDiscountDao();
    }

    /**
     * Returns the CreditCardEx DAO from the session. Its table is created by the version-69 step.
     */
    public static CreditCardExDao getCreditCardDAO(){
        DBHelper.open();
        return daoSession.getCreditCardExDao();
    }

    public static CreditCardDateDao getCreditCardDateDAO(){
        DBHelper.open();
        return daoSession.getCreditCardDateDao();
    }

    /**
     * Created by the version-26 step, which also adds the SHOPPING_CART2 column that refers to it.
     */
    public static CurrencyConversionInfoDao getCurrencyConversionInfoDao(){
        DBHelper.open();
        return daoSession.getCurrencyConversionInfoDao();
    }

    public static CurrencyDao getCurrencyDAO(){
        DBHelper.open();
        return daoSession.getCurrencyDao();
    }

    public static DROrderInfoDao getDROrderInfoDAO(){
        DBHelper.open();
        return daoSession.getDROrderInfoDao();
    }

    /**
     * Returns the master bound to the current handle. After open() finds the handle closed it
     * builds a new master, so a reference obtained earlier still points to the object built on the
     * old handle.
     */
    public static DaoMaster getDaoMaster() {
        DBHelper.open();
        return daoMaster;
    }

    /**
     * Same reopen rule as getDaoMaster: the session is rebuilt whenever open() replaces a closed
     * handle, and the old session object is not reused.
     */
    public static DaoSession getDaoSession() {
        DBHelper.open();
        return daoSession;
    }

    /**
     * Created by the version-31 step.
     */
    public static DateRangeDao getDateRangeDAO(){
        DBHelper.open();
        return daoSession.getDateRangeDao();
    }

    public static DefferedFinancePlanDao getDefferedFinancePlanDAO(){
        DBHelper.open();
        return daoSession.getDefferedFinancePlanDao();
    }

    public static DetailedStatusDao getDetailedStatusDAO(){
        DBHelper.open();
        return daoSession.getDetailedStatusDao();
    }

    public static DetailsDao getDetailsDAO(){
        DBHelper.open();
        return daoSession.getDetailsDao();
    }

    public static DeviceInfoDao getDeviceInfoDAO(){
        DBHelper.open();
        return daoSession.getDeviceInfoDao();
    }

    public static DiscountDao getDiscountDao(){
        DBHelper.open();
        return daoSession.getDiscountDao();
    }

    public static DiscountDetailsDao getDiscountDetailsDao(){
        DBHelper.open();
        return daoSession.getDiscountDetailsDao();
    }

    /**
     * Created by the version-55 step.
     */
    public static DiscountTriggerMetaDataDao getDiscountTriggerMetaDataDAO(){
        DBHelper.open();
        return daoSession.getDiscountTriggerMetaDataDao();
    }

    public static EIPFinancePlanDao getEIPFinancePlanDAO(){
        DBHelper.open();
        return daoSession.getEIPFinancePlanDao();
    }

    /**
     * Created by the version-56 step, after that step adds the delivery and ship-date columns to
     * both inventory-status tables.
     */
    public static ExpectedDeliveryDateDao getExpectedDeliveryDateDAO(){
        DBHelper.open();
        return daoSession.getExpectedDeliveryDateDao();
    }

    public static FamilyDetailDao getFamilyDetailDAO(){
        DBHelper.open();
        return daoSession.getFamilyDetailDao();
    }

    /**
     * Created at version 53. The version-94 step drops and recreates it, which discards its rows
     * and replaces the columns earlier steps had added.
     */
    public static FeedCardMetadataDao getFeedCardMetadataDAO(){
        DBHelper.open();
        return daoSession.getFeedCardMetadataDao();
    }

    public static FeedCarouselImageMetadataDao getFeedCarouselImageMetadataDAO(){
        DBHelper.open();
        return daoSession.getFeedCarouselImageMetadataDao();
    }

    /**
     * Created by the version-95 step, which also adds FEED_CARD_METADATA's countdown id column.
     */
    public static FeedCountDownDao getFeedCountDownDAO(){
        DBHelper.open();
        return daoSession.getFeedCountDownDao();
    }

    public static FeedDeckDao getFeedDeckDAO(){
        DBHelper.open();
        return daoSession.getFeedDeckDao();
    }

    public static FeedGreetingMetadataDao getFeedGreetingMetadataDAO(){
        DBHelper.open();
        return daoSession.getFeedGreetingMetadataDao();
    }

    public static FeedListMetadataDao getFeedListMetadataDAO(){
        DBHelper.open();
        return daoSession.getFeedListMetadataDao();
    }

    public static FeedListMetadataSkuDao getFeedListMetadataSkuDAO(){
        DBHelper.open();
        return daoSession.getFeedListMetadataSkuDao();
    }

    public static FeedMarketingMetadataDao getFeedMarketingMetadataDAO(){
        DBHelper.open();
        return daoSession.getFeedMarketingMetadataDao();
    }

    /**
     * Created at version 91. Only a database stored at exactly 91 gets the offer-id column from
     * the version-92 step, and the version-94 step drops and recreates the table.
     */
    public static FeedOfferDetailsDao getFeedOfferDetailsDAO(){
        DBHelper.open();
        return daoSession.getFeedOfferDetailsDao();
    }

    public static FeedRecommendedMetadataDao getFeedRecommendedMetadataDAO(){
        DBHelper.open();
        return daoSession.getFeedRecommendedMetadataDao();
    }

    public static FeedSkuObjectDao getFeedSkuObjectDAO(){
        DBHelper.open();
        return daoSession.getFeedSkuObjectDao();
    }

    public static FilterDao getFilterDAO(){
        DBHelper.open();
        return daoSession.getFilterDao();
    }

    public static FilterToDetailsDao getFilterToDetailsDAO(){
        DBHelper.open();
        return daoSession.getFilterToDetailsDao();
    }

    public static FilterToProductDao getFilterToProductDAO(){
        DBHelper.open();
        return daoSession.getFilterToProductDao();
    }

    public static FilterValuesDao getFilterValuesDAO(){
        DBHelper.open();
        return daoSession.getFilterValuesDao();
    }

    public static FinancePlanDao getFinancePlanDAO(){
        DBHelper.open();
        return daoSession.getFinancePlanDao();
    }

    public static FinanceSummaryInfoDao getFinanceSummaryInfoDAO(){
        DBHelper.open();
        return daoSession.getFinanceSummaryInfoDao();
    }

    /**
     * Created by the version-11 step, which also adds the financing-info id columns to the plan,
     * options and catalog price tables.
     */
    public static FinancingInfoDao getFinancingInfoDao(){
        DBHelper.open();
        return daoSession.getFinancingInfoDao();
    }

    public static FinancingOptionsDao getFinancingOptionsDAO(){
        DBHelper.open();
        return daoSession.getFinancingOptionsDao();
    }

    public static FinancingOptionsSkusDao getFinancingOptionsSkusDAO(){
        DBHelper.open();
        return daoSession.getFinancingOptionsSkusDao();
    }

    /**
     * Created by the version-31 step.
     */
    public static FrequentlyBoughtSkuDao getFrequentlyBoughtSku(){
        DBHelper.open();
        return daoSession.getFrequentlyBoughtSkuDao();
    }

    /**
     * Returns the FutureDealPricing DAO. Its table is created by the version-41 step.
     */
    public static FutureDealPricingDao getFuturePricingDAO(){
        DBHelper.open();
        return daoSession.getFutureDealPricingDao();
    }

    public static GalleryDao getGalleryDAO(){
        DBHelper.open();
        return daoSession.getGalleryDao();
    }

    /**
     * Created by the version-23 step, which also adds PRODUCT's key-product SKU column.
     */
    public static GroupedProductDao getGroupedProductDAO(){
        DBHelper.open();
        return daoSession.getGroupedProductDao();
    }

    public static ImageDao getImageDAO(){
        DBHelper.open();
        return daoSession.getImageDao();
    }

    public static ImagesDao getImagesDAO(){
        DBHelper.open();
        return daoSession.getImagesDao();
    }

    public static ImeiEsnMeidModelDao getImeiEsnMeidModelDAO(){
        DBHelper.open();
        return daoSession.getImeiEsnMeidModelDao();
    }

    public static LineItemAttributesDao getLineItemAttributesDAO(){
        DBHelper.open();
        return daoSession.getLineItemAttributesDao();
    }

    public static LineItemCarrierInfoDao getLineItemCarrierInfoDAO(){
        DBHelper.open();
        return daoSession.getLineItemCarrierInfoDao();
    }

    /**
     * Created by the version-55 step.
     */
    public static LineItemDiscountDao getLineItemDiscountDAO(){
        DBHelper.open();
        return daoSession.getLineItemDiscountDao();
    }

    public static LineItemDiscountItemDao getLineItemDiscountItemDAO(){
        DBHelper.open();
        return daoSession.getLineItemDiscountItemDao();
    }

    public static LineItemFinanceInfoDao getLineItemFinanceInfoDAO(){
        DBHelper.open();
        return daoSession.getLineItemFinanceInfoDao();
    }

    public static LineItemFinancePlanDao getLineItemFinancePlanDAO(){
        DBHelper.open();
        return daoSession.getLineItemFinancePlanDao();
    }

    public static LineItemPriceDao getLineItemPriceDAO(){
        DBHelper.open();
        return daoSession.getLineItemPriceDao();
    }

    public static MarketingCardDao getMarketingCardDAO(){
        DBHelper.open();
        return daoSession.getMarketingCardDao();
    }

    public static MyDeviceDao getMyDeviceDAO(){
        DBHelper.open();
        return daoSession.getMyDeviceDao();
    }

    /**
     * Created by the version-34 step along with the stored-notification table.
     */
    public static NotificationValueDao getNotificationValueDao(){
        DBHelper.open();
        return daoSession.getNotificationValueDao();
    }

    public static OfferDetailsDao getOfferDetailsDAO(){
        DBHelper.open();
        return daoSession.getOfferDetailsDao();
    }

    public static OfferDetailsSalesPitchDao getOfferDetailsSalesPitchDAO(){
        DBHelper.open();
        return daoSession.getOfferDetailsSalesPitchDao();
    }

    /**
     * Created by the version-75 step.
     */
    public static OfferDetailsTriggerTagsDao getOfferDetailsTriggerTagsDAO(){
        DBHelper.open();
        return daoSession.getOfferDetailsTriggerTagsDao();
    }

    public static OptionsDao getOptionsDAO(){
        DBHelper.open();
        return daoSession.getOptionsDao();
    }

    public static OptionsProductDao getOptionsProductDAO(){
        DBHelper.open();
        return daoSession.getOptionsProductDao();
    }

    /**
     * Created by the version-76 step with the tracking-weight table.
     */
    public static OrderAttachmentDao getOrderAttachmentDAO(){
        DBHelper.open();
        return daoSession.getOrderAttachmentDao();
    }

    /**
     * Dropped and recreated by the version-40 step, so rows stored before that step do not survive
     * it.
     */
    public static OrderCartLineItemDao getOrderCartLineItemDAO(){
        DBHelper.open();
        return daoSession.getOrderCartLineItemDao();
    }

    public static OrderCompositeCartLineItemDao getOrderCompositeCartLineItemDAO(){
        DBHelper.open();
        return daoSession.getOrderCompositeCartLineItemDao();
    }

    public static OrderLineItemCancellationDetailDao getOrderLineItemCancellationDetailDao(){
        DBHelper.open();
        return daoSession.getOrderLineItemCancellationDetailDao();
    }

    public static OrderLineItemCancellationInfoDao getOrderLineItemCancellationInfo(){
        DBHelper.open();
        return daoSession.getOrderLineItemCancellationInfoDao();
    }

    public static OrderLineItemCancellationStatusDao getOrderLineItemCancellationStatusDao(){
        DBHelper.open();
        return daoSession.getOrderLineItemCancellationStatusDao();
    }

    public static OrderLineItemFulfillmentStatusDao getOrderLineItemFufillmentStatusDao(){
        DBHelper.open();
        return daoSession.getOrderLineItemFulfillmentStatusDao();
    }

    public static OrderLineItemInventoryStatusDao getOrderLineItemInventoryStatusDAO(){
        DBHelper.open();
        return daoSession.getOrderLineItemInventoryStatusDao();
    }

    public static OrderLineItemReturnStatusDao getOrderLineItemReturnStatusDAO(){
        DBHelper.open();
        return daoSession.getOrderLineItemReturnStatusDao();
    }

    public static OrderLineItemShipmentInfoDao getOrderLineItemShipmentInfoDAO(){
        DBHelper.open();
        return daoSession.getOrderLineItemShipmentInfoDao();
    }

    /**
     * Returns the OrderPaymentMethods DAO. Its table is created by the version-72 step.
     */
    public static OrderPaymentMethodsDao getOrderPaymentMethodDAO(){
        DBHelper.open();
        return daoSession.getOrderPaymentMethodsDao();
    }

    public static OrderStatusDao getOrderStatusDAO(){
        DBHelper.open();
        return daoSession.getOrderStatusDao();
    }

    public static OrderTrackingHistoryDao getOrderTrackingHistoryDAO(){
        DBHelper.open();
        return daoSession.getOrderTrackingHistoryDao();
    }

    public static OrderTrackingInfoDao getOrderTrackingInfoDAO(){
        DBHelper.open();
        return daoSession.getOrderTrackingInfoDao();
    }

    public static OrderTrackingLocationDao getOrderTrackingLocationDAO(){
        DBHelper.open();
        return daoSession.getOrderTrackingLocationDao();
    }

    /**
     * Created by the version-76 step, which also adds ORDER_TRACKING_INFO's weight id column.
     */
    public static OrderTrackingWeightDao getOrderTrackingWeightDAO(){
        DBHelper.open();
        return daoSession.getOrderTrackingWeightDao();
    }

    /**
     * Created by the version-53 step, which also adds ORDER_TRADE_IN_INFO's charge id column.
     */
    public static OrderTradeInChargeDao getOrderTradeInChargeDAO(){
        DBHelper.open();
        return daoSession.getOrderTradeInChargeDao();
    }

    /**
     * Created by the version-15 step with five other trade-in tables.
     */
    public static OrderTradeInChargebackAmountDao getOrderTradeInChargebackAmountDao(){
        DBHelper.open();
        return daoSession.getOrderTradeInChargebackAmountDao();
    }

    public static OrderTradeInFailureDao getOrderTradeInFailureDao(){
        DBHelper.open();
        return daoSession.getOrderTradeInFailureDao();
    }

    /**
     * Created by the version-16 step.
     */
    public static OrderTradeInInfoDao getOrderTradeInInfoDao(){
        DBHelper.open();
        return daoSession.getOrderTradeInInfoDao();
    }

    public static OrderTradeInLabelDao getOrderTradeInLabelDao(){
        DBHelper.open();
        return daoSession.getOrderTradeInLabelDao();
    }

    /**
     * Created by the version-46 step.
     */
    public static OrderTradeInLabelToOrderTrackingInfoDao getOrderTradeInLabelToOrderTrackingInfoDAO(){
        DBHelper.open();
        return daoSession.getOrderTradeInLabelToOrderTrackingInfoDao();
    }

    /**
     * Created at version 15 and rebuilt from scratch by both the version-20 and version-48 steps,
     * each time losing its rows.
     */
    public static OrderTradeInStateDao getOrderTradeInStateDao(){
        DBHelper.open();
        return daoSession.getOrderTradeInStateDao();
    }

    public static OrderTradeInStatusDao getOrderTradeInStatusDao(){
        DBHelper.open();
        return daoSession.getOrderTradeInStatusDao();
    }

    public static OrderTradeInValuationDao getOrderTradeInValuationDao(){
        DBHelper.open();
        return daoSession.getOrderTradeInValuationDao();
    }

    /**
     * Created by the version-55 step.
     */
    public static PaybackDiscountDao getPaybackDiscountDAO(){
        DBHelper.open();
        return daoSession.getPaybackDiscountDao();
    }

    public static PaybackDiscountLineItemDao getPaybackDiscountLineItemDAO(){
        DBHelper.open();
        return daoSession.getPaybackDiscountLineItemDao();
    }

    public static PaybackDiscountsDao getPaybackDiscountsDAO(){
        DBHelper.open();
        return daoSession.getPaybackDiscountsDao();
    }

    public static PriceDao getPriceDAO(){
        DBHelper.open();
        return daoSession.getPriceDao();
    }

    /**
     * Dropped and recreated by the version-26 and version-48 steps, so stored price summaries are
     * lost in either step.
     */
    public static PriceSummaryDao getPriceSummaryDAO(){
        DBHelper.open();
        return daoSession.getPriceSummaryDao();
    }

    public static ProductDao getProductDAO(){
        DBHelper.open();
        return daoSession.getProductDao();
    }

    public static ProductToProductDao getProductToProductDAO(){
        DBHelper.open();
        return daoSession.getProductToProductDao();
    }

    /**
     * Created by the version-62 step, which adds the shipment-info column holding its id.
     */
    public static PromiseDeliveryDateDao getPromiseDeliveryDateDAO(){
        DBHelper.open();
        return daoSession.getPromiseDeliveryDateDao();
    }

    public static PromoCodesDao getPromoCodesDAO(){
        DBHelper.open();
        return daoSession.getPromoCodesDao();
    }

    /**
     * Created at version 30, then dropped and recreated at version 31.
     */
    public static PromoSearchOfferDao getPromoSearchOfferDao(){
        DBHelper.open();
        return daoSession.getPromoSearchOfferDao();
    }

    public static PromoSearchTermDao getPromoSearchTermDao(){
        DBHelper.open();
        return daoSession.getPromoSearchTermDao();
    }

    public static PromotionCardDao getPromotionCardDAO(){
        DBHelper.open();
        return daoSession.getPromotionCardDao();
    }

    /**
     * Created by the version-57 step.
     */
    public static Prop65WarningDao getProp65WarningDao(){
        DBHelper.open();
        return daoSession.getProp65WarningDao();
    }

    public static PurchaseFlowDao getPurchaseFlowDAO(){
        DBHelper.open();
        return daoSession.getPurchaseFlowDao();
    }

    /**
     * One of the three tables the oldest step drops and recreates after wiping all rows.
     */
    public static PurchaseOrderDao getPurchaseOrderDAO(){
        DBHelper.open();
        return daoSession.getPurchaseOrderDao();
    }

    public static RecentlyViewedDao getRecentlyViewedDAO(){
        DBHelper.open();
        return daoSession.getRecentlyViewedDao();
    }

    /**
     * Created by the version-67 step.
     */
    public static ReserveOnlineStoresDao getReserveOnlineStoresDAO(){
        DBHelper.open();
        return daoSession.getReserveOnlineStoresDao();
    }

    public static ReturnInfoDao getReturnInfoDAO(){
        DBHelper.open();
        return daoSession.getReturnInfoDao();
    }

    /**
     * Created at version 59 and dropped and recreated by the version-68 step.
     */
    public static RewardsDao getRewardsDAO(){
        DBHelper.open();
        return daoSession.getRewardsDao();
    }

    public static RewardsInfoBaseDao getRewardsInfoBaseDAO(){
        DBHelper.open();
        return daoSession.getRewardsInfoBaseDao();
    }

    /**
     * Created at version 59, rebuilt at version 60 and rebuilt again at version 68. A database
     * below 59 therefore creates it three times in one upgrade.
     */
    public static RewardsInfoDao getRewardsInfoDAO(){
        DBHelper.open();
        return daoSession.getRewardsInfoDao();
    }

    public static RewardsSplitDao getRewardsSplitDAO(){
        DBHelper.open();
        return daoSession.getRewardsSplitDao();
    }

    /**
     * Created by the version-17 step together with the other RMA and return tables.
     */
    public static RmaDao getRmaDAO(){
        DBHelper.open();
        return daoSession.getRmaDao();
    }

    public static RmaInfoDao getRmaInfoDAO(){
        DBHelper.open();
        return daoSession.getRmaInfoDao();
    }

    public static RmaInfoItemsDao getRmaInfoItemsDAO(){
        DBHelper.open();
        return daoSession.getRmaInfoItemsDao();
    }

    public static RmaInfoShippingDao getRmaInfoShippingDAO(){
        DBHelper.open();
        return daoSession.getRmaInfoShippingDao();
    }

    public static RmaInfoTrackingDao getRmaInfoTrackingDAO(){
        DBHelper.open();
        return daoSession.getRmaInfoTrackingDao();
    }

    /**
     * Created by the version-80 step along with the flex-info table.
     */
    public static SamsungFlexEligibleDeviceDao getSamsungFlexEligibleDeviceDao(){
        DBHelper.open();
        return daoSession.getSamsungFlexEligibleDeviceDao();
    }

    public static SamsungFlexInfoDao getSamsungFlexInfoDao(){
        DBHelper.open();
        return daoSession.getSamsungFlexInfoDao();
    }

    /**
     * Created by the version-6 step. The version-5 step adds the CART_PAYMENT column that refers
     * to it.
     */
    public static SamsungPayPayloadDao getSamsungPayPayloadDAO(){
        DBHelper.open();
        return daoSession.getSamsungPayPayloadDao();
    }

    public static SamsungProfileDao getSamsungProfileDAO(){
        DBHelper.open();
        return daoSession.getSamsungProfileDao();
    }

    public static SamsungProfileDataDao getSamsungProfileDataDAO(){
        DBHelper.open();
        return daoSession.getSamsungProfileDataDao();
    }

    public static SearchHistoryDao getSearchHistoryDAO(){
        DBHelper.open();
        return daoSession.getSearchHistoryDao();
    }

    /**
     * Created by the version-39 step, which also drops the promotion-card and marketing-card
     * tables.
     */
    public static SeenFeedCardDao getSeenFeedCardDao(){
        DBHelper.open();
        return daoSession.getSeenFeedCardDao();
    }

    public static ShippingAddressDao getShippingAddressDAO(){
        DBHelper.open();
        return daoSession.getShippingAddressDao();
    }

    public static ShippingMethodDao getShippingMethodDAO(){
        DBHelper.open();
        return daoSession.getShippingMethodDao();
    }

    public static ShippingOptionDao getShippingOptionDAO(){
        DBHelper.open();
        return daoSession.getShippingOptionDao();
    }

    /**
     * Rebuilt by the oldest step together with the purchase order and submission payload tables.
     */
    public static ShippingStatusDao getShippingStatusDAO(){
        DBHelper.open();
        return daoSession.getShippingStatusDao();
    }

    /**
     * This table gains columns in many steps, but the version-54 step drops and recreates it, so
     * any stored cart rows are lost at that point.
     */
    public static ShoppingCart2Dao getShoppingCart2DAO(){
        DBHelper.open();
        return daoSession.getShoppingCart2Dao();
    }

    public static ShoppingCart2PaymentMethodsDao getShoppingCart2PaymentMethodsDAO(){
        DBHelper.open();
        return daoSession.getShoppingCart2PaymentMethodsDao();
    }

    /**
     * Created by the version-69 step.
     */
    public static ShoppingCartHashesDao getShoppingCartHashesDAO(){
        DBHelper.open();
        return daoSession.getShoppingCartHashesDao();
    }

    public static ShoppingCartOfferDao getShoppingCartOfferDAO(){
        DBHelper.open();
        return daoSession.getShoppingCartOfferDao();
    }

    /**
     * Created at version 31, then dropped and recreated at version 58 together with its line-item
     * date-range table.
     */
    public static ShoppingCartOptionsDao getShoppingCartOptionsDAO(){
        DBHelper.open();
        return daoSession.getShoppingCartOptionsDao();
    }

    public static ShoppingCartOptionsLineItemDateRangeDao getShoppingCartOptionsLineItemDateRangeDao(){
        DBHelper.open();
        return daoSession.getShoppingCartOptionsLineItemDateRangeDao();
    }

    public static ShoppingCartOrderDetailsBaseDao getShoppingCartOrderDetailsBaseDAO(){
        DBHelper.open();
        return daoSession.getShoppingCartOrderDetailsBaseDao();
    }

    public static ShoppingCartOrderDetailsDao getShoppingCartOrderDetailsDAO(){
        DBHelper.open();
        return daoSession.getShoppingCartOrderDetailsDao();
    }

    /**
     * Rebuilt by both the oldest step and the version-55 step, losing stored payloads each time.
     */
    public static ShoppingCartSubmissionPayloadDao getShoppingCartSubmissionPayloadDAO(){
        DBHelper.open();
        return daoSession.getShoppingCartSubmissionPayloadDao();
    }

    public static ShoppingCartUpgradeInfoDao getShoppingCartUpgradeInfoDAO(){
        DBHelper.open();
        return daoSession.getShoppingCartUpgradeInfoDao();
    }

    /**
     * Created by the version-28 step.
     */
    public static SkuOfferDao getSkuOfferDao(){
        DBHelper.open();
        return daoSession.getSkuOfferDao();
    }

    /**
     * Created by the version-68 step.
     */
    public static SplitDao getSplitDAO(){
        DBHelper.open();
        return daoSession.getSplitDao();
    }

    public static StoreHoursDao getStoreHoursDao(){
        DBHelper.open();
        return daoSession.getStoreHoursDao();
    }

    public static StoreHoursFormattedDao getStoreHoursFormattedDao(){
        DBHelper.open();
        return daoSession.getStoreHoursFormattedDao();
    }

    /**
     * Created by the version-69 step with the store-hours and day and hour tables.
     */
    public static StoreInfoDao getStoreInfoDao(){
        DBHelper.open();
        return daoSession.getStoreInfoDao();
    }

    public static StoreInfoDayDao getStoreInfoDayDao(){
        DBHelper.open();
        return daoSession.getStoreInfoDayDao();
    }

    public static StoreInfoHourDao getStoreInfoHourDao(){
        DBHelper.open();
        return daoSession.getStoreInfoHourDao();
    }

    /**
     * Created by the version-85 step.
     */
    public static StoreSavingsDao getStoreSavingsDAO(){
        DBHelper.open();
        return daoSession.getStoreSavingsDao();
    }
    /**
     * Returns the same StoreSavings DAO that getStoreSavingsDAO returns.
     */
    public static StoreSavingsDao getStoreSettingsDAO(){
        DBHelper.open();
        return daoSession.getStoreSavingsDao();
    }

    /**
     * Created at version 34. Later steps add columns to it: read state at 35, peek and in-app at
     * 45, and apk version range at 62.
     */
    public static StoredNotificationDao getStoredNotificationDao(){
        DBHelper.open();
        return daoSession.getStoredNotificationDao();
    }

    /**
     * Created by the version-4 step, inside that step's try block.
     */
    public static StoryDao getStoryDAO(){
        DBHelper.open();
        return daoSession.getStoryDao();
    }

    /**
     * Created by the version-27 step along with the subscription order-id table.
     */
    public static SubscriptionDao getSubscriptionDAO(){
        DBHelper.open();
        return daoSession.getSubscriptionDao();
    }

    public static SubscriptionOrderIdsDao getSubscriptionOrderIdsDAO(){
        DBHelper.open();
        return daoSession.getSubscriptionOrderIdsDao();
    }

    public static TargetDao getTargetDAO(){
        DBHelper.open();
        return daoSession.getTargetDao();
    }

    public static TaxonomyDao getTaxonomyDAO(){
        DBHelper.open();
        return daoSession.getTaxonomyDao();
    }

    /**
     * Created by the version-69 step.
     */
    public static TotalChargeDao getTotalChargeDAO(){
        DBHelper.open();
        return daoSession.getTotalChargeDao();
    }

    public static TotalChargeDetailsDao getTotalChargeDetailsDAO(){
        DBHelper.open();
        return daoSession.getTotalChargeDetailsDao();
    }

    /**
     * Created by the version-78 step.
     */
    public static TradeInAttachmentDao getTradeInAttachmentDAO(){
        DBHelper.open();
        return daoSession.getTradeInAttachmentDao();
    }

    /**
     * Created by the version-61 step.
     */
    public static TradeInOptionsDao getTradeInOptionsDAO(){
        DBHelper.open();
        return daoSession.getTradeInOptionsDao();
    }

    /**
     * Created by the version-62 step with the upgrade-info base table.
     */
    public static UpgradeDeviceOptionsDao getUpgradeDeviceOptionsDAO(){
        DBHelper.open();
        return daoSession.getUpgradeDeviceOptionsDao();
    }

    public static UpgradeInfoBaseDao getUpgradeInfoBaseDAO(){
        DBHelper.open();
        return daoSession.getUpgradeInfoBaseDao();
    }

    /**
     * Created by the version-72 step along with the list table.
     */
    public static ValidReturnChannelsDao getValidReturnChannelsDAO(){
        DBHelper.open();
        return daoSession.getValidReturnChannelsDao();
    }

    public static ValidReturnChannelsListDao getValidReturnChannelsListDAO(){
        DBHelper.open();
        return daoSession.getValidReturnChannelsListDao();
    }

    /**
     * Created by the version-50 step.
     */
    public static ValueActionPairDao getValueActionPairDAO(){
        DBHelper.open();
        return daoSession.getValueActionPairDao();
    }

    public static ValueActionPairValuesDao getValueActionPairValuesDAO(){
        DBHelper.open();
        return daoSession.getValueActionPairValuesDao();
    }

    /**
     * Created by the version-32 step.
     */
    public static ValuePropBannerDao getValuePropBannerDAO(){
        DBHelper.open();
        return daoSession.getValuePropBannerDao();
    }

    public static ValuePropDao getValuePropDAO(){
        DBHelper.open();
        return daoSession.getValuePropDao();
    }

    public static WishlistBaseDao getWishlistBaseDAO(){
        DBHelper.open();
        return daoSession.getWishlistBaseDao();
    }

    /**
     * Created by the version-50 step with the child-tags, base and tags tables.
     */
    public static WishlistChildDao getWishlistChildDAO(){
        DBHelper.open();
        return daoSession.getWishlistChildDao();
    }

    public static WishlistChildTagsDao getWishlistChildTagsDAO(){
        DBHelper.open();
        return daoSession.getWishlistChildTagsDao();
    }

    /**
     * WISHLIST is the one application table the oldest step leaves unwiped, and its sync-state
     * column is added by the version-4 step.
     */
    public static WishlistDao getWishlistDAO(){
        DBHelper.open();
        return daoSession.getWishlistDao();
    }

    public static WishlistTagsDao getWishlistTagsDAO(){
        DBHelper.open();
        return daoSession.getWishlistTagsDao();
    }

    /**
     * Synchronized so that two threads cannot both find a null or closed handle and open separate
     * ones. There are three cases. With no handle yet it opens one and lets the checks below build
     * the master and session. With a closed handle it opens a new one and discards the master and
     * session tied to the old handle. With an open handle nothing changes. Opening goes through
     * getWritableDatabase on a new helper, which is where the platform runs onCreate or onUpgrade,
     * so daoSession is still null while onUpgrade runs.
     */
    public static synchronized void open() {
        if (db == null) {
            db = new DBHelper(context, "hobbesEcom", null).getWritableDatabase();
            // Write-ahead logging lets reads on other connections continue while a write is in
            // progress. Both branches turn it on for each handle they open.
            db.enableWriteAheadLogging();
        } else {
            if (!db.isOpen()) {
                db = new DBHelper(context, "hobbesEcom", null).getWritableDatabase();
                db.enableWriteAheadLogging();
                daoMaster = null;
                daoSession = null;
            }
        }
        // These are built only while null. The branch above clears them when it replaces a closed
        // handle, so they are rebuilt on the new one.
        if (daoMaster == null) {
            daoMaster = new DaoMaster(db);
        }
        if (daoSession == null) {
            // Logged once per session build, which happens on the first open() and after each
            // reopen of a closed handle.
            Logger2.info(LOG_TAG, "Getting new DAOSession");
            daoSession = daoMaster.newSession();
        }
    }

    /**
     * Loads every row of every DAO in the current session, so each entity's full-column query runs
     * against the tables on disk. A table or column that a DAO expects but the database lacks
     * shows up as an exception, which this method does not catch. It does not call open(), so
     * before any getter has run it only logs and returns.
     */
    public static void testUpgrade(){
        Logger2.debug("DBHelper", "OnTestUpgrade");
        if(daoSession == null){
            Logger2.debug("DBHelper", "OnTestUpgrade No daoSession");
            return;
        }

        Collection<AbstractDao<?, ?>> dbs = daoSession.getAllDaos();
        for (AbstractDao<?, ?> dao : dbs) {
            dao.loadAll();
        }

        Logger2.debug("DBHelper", "OnTestUpgrade Complete");
    }


    /**
     * Builds ALTER TABLE <table> ADD <column> <type> and appends a default only when defValue is
     * non-null. notNull takes effect only together with a default, which fits SQLite's rule that
     * an added NOT NULL column needs a non-null default. For example, (..., "INTEGER", "0", true)
     * yields INTEGER NOT NULL DEFAULT(0), (..., LONG, "0", false) yields LONG DEFAULT(0), and a
     * null default yields just the type. Unlike dropTable, the table name is not quoted.
     */
    public void addColumnToTable(Database db, String tablename, String columnname, String type, String defValue, boolean notNull) {
        try {
            String stmt = "ALTER TABLE ";
            stmt += tablename;

            stmt += " ADD ";
            stmt += columnname;
            stmt += " " + type;

            if (defValue != null) {
                stmt += " " + (notNull ? "NOT NULL " : "");
                stmt += "DEFAULT(" + defValue + ")";
            }
            db.execSQL(stmt);
        } catch (Exception e) {
            // Failures, including a column that already exists, are logged under both tags and
            // swallowed. onUpgrade can therefore repeat an addition made by an earlier step, or
            // target a column a freshly created table already has, without aborting; a real
            // failure is visible only in the log.
            Logger2.error(LOG_TAG, "addcolumn on upgrade error: " + e.getMessage(), e);
            Logger2.error("DBUpgrade", "addcolumn on upgrade error: " + e.getMessage(), e);
        }
    }

    /**
     * The open helper calls this with the stored and current schema versions, and newVersion is
     * only logged. Each step is an independent block guarded by oldVersion < N and checked in
     * ascending N. A database stored at 58, for instance, skips every block through < 58 and runs
     * every block from < 59 up to the end. A fresh install goes through onCreate instead and runs
     * none of them. Column names come from each DAO's generated Properties, so an added column
     * matches the name the DAO reads and writes.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Logger2.debug("DBHelper", "OnUpgrade" + oldVersion + "<" + newVersion);
        Logger2.info(LOG_TAG, "on upgrade");

        // The oldest step clears the catalog, deals and pricing ETags, empties every table except
        // WISHLIST and android_metadata, and then rebuilds three order tables. The ETags and the
        // rows go in the same step, so no stored ETag is left describing data that has been
        // deleted.
        if (oldVersion < 2) {
            removeCatalogETag();
            removeDealsETag();
            removePricingETag();
            Logger2.debug("DBHelper", "OnUpgrade Proceeding");
            // Lists tables from sqlite_master in name order. WISHLIST is left out so saved
            // wishlist rows survive, and android_metadata, the platform's locale table, is left
            // out as well.
            String query = "SELECT name FROM sqlite_master WHERE type='table' and name not in('WISHLIST', 'android_metadata') order by name";
            Cursor c = db.rawQuery(query, null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs. The name is read and the cursor advanced before the DELETE, so each
            // listed table is emptied exactly once. DELETE removes rows but keeps the table and
            // its columns.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String tablename = c.getString(0);
                c.moveToNext();

                query = "DELETE FROM " + tablename;
                db.execSQL(query);
            }
            c.close();

            // Dropping before recreating matters. createTable with true adds IF NOT EXISTS, so
            // without the drop the old table and its old columns would stay.
            PurchaseOrderDao.dropTable(db, true);
            ShoppingCartSubmissionPayloadDao.dropTable(db, true);
            ShippingStatusDao.dropTable(db, true);

            PurchaseOrderDao.createTable(db, true);
            ShoppingCartSubmissionPayloadDao.createTable(db, true);
            ShippingStatusDao.createTable(db, true);
        }

        if (oldVersion < 3) {
            // The sales-pitch column is added with no default, so existing CATALOG_PRICE rows read
            // NULL for it.
            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.CatalogPriceSalesPitch.columnName, STRING, null, false);
        }

        if (oldVersion < 4) {
            Logger2.info(LOG_TAG, "on create table");
            // The try mainly guards StoryDao.createTable, because addColumnToTable already catches
            // its own errors. The sync-state column is added as integer NOT NULL DEFAULT(1), so
            // every existing wishlist row starts with state 1.
            try {
                StoryDao.createTable(db, true);

                String defVal = Integer.toString(1);
                addColumnToTable(db, "WISHLIST", WishlistDao.Properties.WishlistSyncState.columnName, "integer", defVal, true);
            } catch (Exception e) {
                Logger2.error(LOG_TAG, "v4 on upgrade error: " + e.getMessage(), e);
            }
        }

        if (oldVersion < 5) {
            try {
                // A nullable long column, so existing CART_PAYMENT rows read NULL until a Samsung
                // Pay payload id is written. The table it refers to is created by the following
                // step.
                addColumnToTable(db, "CART_PAYMENT", CartPaymentDao.Properties.CartPaymentSamsungPayPayload.columnName, "long", null, false);
            } catch (Exception e) {
                Logger2.error(LOG_TAG, "v5 on upgrade error: " + e.getMessage(), e);
            }
        }

        if (oldVersion < 6) {
            try {
                SamsungPayPayloadDao.createTable(db, true);
            } catch (Exception e) {
                Logger2.error(LOG_TAG, "v6 on upgrade error: " + e.getMessage(), e);
            }
        }

        // Adds the same WISHLIST sync-state column as the version-4 step. When it already exists,
        // for instance because the version-4 step ran earlier in this same upgrade, the ALTER
        // fails and is logged and the upgrade carries on.
        if (oldVersion < 7) {
            Logger2.info(LOG_TAG, "on create table");
            try {

                String defVal = Integer.toString(1);
                addColumnToTable(db, "WISHLIST", WishlistDao.Properties.WishlistSyncState.columnName, "integer", defVal, true);

            } catch (Exception e) {
                Logger2.error(LOG_TAG, "v7 on upgrade error: " + e.getMessage(), e);
            }
        }
        if (oldVersion < 8) {
            // The type names "boolean" and "string" are written into the schema exactly as given,
            // and the three columns have no default, so existing inventory rows read NULL.
            addColumnToTable(db, "CATALOG_PRICE_INVENTORY", CatalogPriceInventoryDao.Properties.ProductIsInStock.columnName, "boolean", null, false);
            addColumnToTable(db, "CATALOG_PRICE_INVENTORY", CatalogPriceInventoryDao.Properties.CustomStockMessage.columnName, "string", null, false);
            addColumnToTable(db, "CATALOG_PRICE_INVENTORY", CatalogPriceInventoryDao.Properties.ExpectedInStockDate.columnName, "string", null, false);
        }

        // Drops four old status tables by name and then every cart and order table, then rebuilds
        // the whole schema, so cart and order rows do not survive this step. The CATALOG_PRICE
        // column is added before createAllTables because CATALOG_PRICE is in neither drop list,
        // and createAllTables leaves existing tables unchanged.
        if (oldVersion < 10) {

            try {
                Logger2.debug("DBUpdgrade", "Dropping tables");
                dropTable(db, "ORDER_DETAILED_STATUS_TO_CANCEL", true);
                dropTable(db,"ORDER_DETAILED_STATUS_TO_FUFILL",true);
                dropTable(db,"ORDER_FUFILLMENT_STATUS",true);
                dropTable(db,"CART_PAYLOAD_TO_ORDER_FUFILLMENT_STATUS",true);

                dropCartTables(db);
                dropOrderTables(db);
                Logger2.debug("DBUpgrade", "Creating all tables");

                addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.FinancingInfoId.columnName, LONG, null, false);

                // Creates each table of the current generated schema that is missing. Tables that
                // already exist keep their current columns.
                DaoMaster.createAllTables(db,true);
            } catch (Exception e) {
                Logger2.error(LOG_TAG, "v10 on upgrade error: " + e.getMessage(), e);
            }
        }

        // Clears the pricing ETag and widens finance, offer and submission tables. The
        // CATALOG_PRICE financing column is also added by the version-10 step. A database below 10
        // gets it there, and the repeat here fails and is only logged. A database stored at
        // exactly 10 gets it only from this step.
        if (oldVersion < 11) {
            try {
                removePricingETag();

                addColumnToTable(db, "DEFFERED_FINANCE_PLAN", DefferedFinancePlanDao.Properties.FirstMonthlyPayment.columnName, "DOUBLE", null, false);
                addColumnToTable(db, "DEFFERED_FINANCE_PLAN", DefferedFinancePlanDao.Properties.MonthlyPayment.columnName, "DOUBLE", null, false);

                addColumnToTable(db, "FINANCE_PLAN", FinancePlanDao.Properties.FinancingInfoId.columnName, LONG, null, false);
                addColumnToTable(db, "FINANCING_OPTIONS", FinancingOptionsDao.Properties.FinancingInfoId.columnName, LONG, null, false);
                addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.FinancingInfoId.columnName, LONG, null, false);

                addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.PurchasePlanIncentiveTotal.columnName, STRING, null, false);
                addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.AppliedPlanId.columnName, LONG, null, false);
                addColumnToTable(db, "ORDER_LINE_ITEM_FULFILLMENT_STATUS", OrderLineItemFulfillmentStatusDao.Properties.Shipped.columnName, "INTEGER", null, false);
                addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.SalesPitch.columnName, STRING, null, false);
                addColumnToTable(db, "CATALOG_PRICE_PRODUCT_OFFER", CatalogPriceProductOfferDao.Properties.DisplayDesc.columnName, STRING, null, false);
                addColumnToTable(db, "CATALOG_PRICE_PRODUCT_OFFER", CatalogPriceProductOfferDao.Properties.PdpUrl.columnName, STRING, null, false);


                FinancingInfoDao.createTable(db, true);
                CarrierActivationLineItemDao.createTable(db,true);
            } catch (Exception e) {
                Logger2.error(LOG_TAG, "v11 on upgrade error: " + e.getMessage(), e);
            }
        }

        //Partial cancellation
        if (oldVersion < 12) {
            // Both cancellation flags are INTEGER NOT NULL DEFAULT(0), so existing rows read 0
            // instead of NULL. The two LINE_ITEM_CARRIER_INFO columns below are nullable and are
            // added again by the version-17 step, where they fail harmlessly for databases that
            // have already run this step.
            addColumnToTable(db, "ORDER_LINE_ITEM_CANCELLATION_STATUS", OrderLineItemCancellationStatusDao.Properties.CancelRejected.columnName, "INTEGER", "0", true);
            addColumnToTable(db, "ORDER_LINE_ITEM_CANCELLATION_STATUS", OrderLineItemCancellationStatusDao.Properties.CancelInitiated.columnName, "INTEGER", "0", true);

            addColumnToTable(db, "LINE_ITEM_CARRIER_INFO", LineItemCarrierInfoDao.Properties.ShoppingCartSubmissionPayloadId.columnName, LONG, null, false);
            addColumnToTable(db, "LINE_ITEM_CARRIER_INFO", LineItemCarrierInfoDao.Properties.Key.columnName, STRING, null, false);
        }

        if (oldVersion < 13) {
            // Three nullable text columns. Existing line-item attribute and catalog price rows
            // read NULL for them until new data is written.
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.ProductTypeCustom.columnName, STRING, null, false);
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.ProductDivision.columnName, STRING, null, false);

            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.DrType.columnName, STRING, null, false);
        }

        if (oldVersion < 14) {
            // Clears the pricing ETag once more and creates the applicable payment-methods table.
            removePricingETag();
            ApplicablePaymentMethodsDao.createTable(db,true);
        }

        if (oldVersion < 15) {
            // Six trade-in tables are created with the if-not-exists form, so a table already
            // present is left as it is.
            OrderTradeInChargebackAmountDao.createTable(db, true);
            OrderTradeInFailureDao.createTable(db, true);
            OrderTradeInLabelDao.createTable(db, true);
            OrderTradeInStateDao.createTable(db, true);
            OrderTradeInValuationDao.createTable(db, true);
            OrderTradeInStatusDao.createTable(db, true);
        }

        if (oldVersion < 16) {
            OrderTradeInInfoDao.createTable(db, true);
        }

        if (oldVersion < 17) {
            // Repeats the carrier-info columns from the version-12 step. When they already exist
            // the ALTERs fail and are logged, and then the return status and RMA tables are
            // created.
            addColumnToTable(db, "LINE_ITEM_CARRIER_INFO", LineItemCarrierInfoDao.Properties.ShoppingCartSubmissionPayloadId.columnName, LONG, null, false);
            addColumnToTable(db, "LINE_ITEM_CARRIER_INFO", LineItemCarrierInfoDao.Properties.Key.columnName, STRING, null, false);

            OrderLineItemReturnStatusDao.createTable(db, true);
            RmaDao.createTable(db, true);
            RmaInfoDao.createTable(db, true);
            RmaInfoItemsDao.createTable(db, true);
            ReturnInfoDao.createTable(db, true);
            RmaInfoTrackingDao.createTable(db, true);
            RmaInfoShippingDao.createTable(db, true);
        }

        if (oldVersion < 19) {
            // Adds six nullable point-of-promotion text columns to the catalog price offer table.
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.PopTitle.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.PopSubcopy.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.PopLandingPageLinkUrl.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.PopLandingPageLinkTitle.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.PopLegalPopUrl.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.PopLegalHtmlText.columnName, STRING, null, false);
        }

        if (oldVersion < 20) {
            CarrierActivationStatusDao.createTable(db, true);
            // ORDER_TRADE_IN_STATE is dropped and recreated from the current DAO, losing its rows.
            // Seven flags are then added as BOOLEAN NOT NULL DEFAULT(false). Any flag the fresh
            // table already defines makes its ALTER fail, and that failure is only logged.
            dropTable(db, "ORDER_TRADE_IN_STATE", true);
            OrderTradeInStateDao.createTable(db, true);
            addColumnToTable(db, "ORDER_TRADE_IN_STATE", OrderTradeInStateDao.Properties.Bricked.columnName, BOOLEAN, "false", true);
            addColumnToTable(db, "ORDER_TRADE_IN_STATE", OrderTradeInStateDao.Properties.BlacklistPass.columnName, BOOLEAN, "false", true);
            addColumnToTable(db, "ORDER_TRADE_IN_STATE", OrderTradeInStateDao.Properties.PowersOn.columnName, BOOLEAN, "false", true);
            addColumnToTable(db, "ORDER_TRADE_IN_STATE", OrderTradeInStateDao.Properties.InspectionPass.columnName, BOOLEAN, "false", true);
            addColumnToTable(db, "ORDER_TRADE_IN_STATE", OrderTradeInStateDao.Properties.PhysicalDamage.columnName, BOOLEAN, "false", true);
            addColumnToTable(db, "ORDER_TRADE_IN_STATE", OrderTradeInStateDao.Properties.UsVersion.columnName, BOOLEAN, "false", true);
            addColumnToTable(db, "ORDER_TRADE_IN_STATE", OrderTradeInStateDao.Properties.DataClean.columnName, BOOLEAN, "false", true);
        }

        if (oldVersion < 21) {
            // Two nullable return-status columns, followed by the warranty table, which the
            // version-26 step widens later.
            addColumnToTable(db, "ORDER_LINE_ITEM_RETURN_STATUS", OrderLineItemReturnStatusDao.Properties.RefundSettled.columnName, "INTEGER", null, false);
            addColumnToTable(db, "ORDER_LINE_ITEM_RETURN_STATUS", OrderLineItemReturnStatusDao.Properties.InTransit.columnName, "INTEGER", null, false);
            AssurantWarrantyInfoDao.createTable(db, true);
        }

        if (oldVersion < 22) {
            // A single nullable text column on the catalog price product offer table.
            addColumnToTable(db, "CATALOG_PRICE_PRODUCT_OFFER", CatalogPriceProductOfferDao.Properties.DisplayPricingSubText.columnName, STRING, null, false);
        }

        if (oldVersion < 23) {
            // Three offer display columns, one return-status column, the grouped-product table,
            // and PRODUCT's key-product SKU column, all nullable.
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.CartDisplayName.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.CartDisplayDesc.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.OrderConfirmDesc.columnName, STRING, null, false);

            addColumnToTable(db, "ORDER_LINE_ITEM_RETURN_STATUS", OrderLineItemReturnStatusDao.Properties.Received.columnName, "integer", null, false);

            GroupedProductDao.createTable(db, true);
            addColumnToTable(db, "PRODUCT", ProductDao.Properties.KeyProductSku.columnName, STRING, null, false);
        }

        if (oldVersion < 24) {

            // CART_LINE_ITEM_BASE is dropped and recreated, so stored line-item base rows are
            // lost. DEVICE_INFO then gains three nullable columns.
            dropTable(db, "CART_LINE_ITEM_BASE", true);
            CartLineItemBaseDao.createTable(db, true);

            addColumnToTable(db, "DEVICE_INFO", DeviceInfoDao.Properties.LineItemId.columnName, STRING, null, false);
            addColumnToTable(db, "DEVICE_INFO", DeviceInfoDao.Properties.Ordinal.columnName, LONG, null, false);
            addColumnToTable(db, "DEVICE_INFO", DeviceInfoDao.Properties.ShoppingCartSubmissionPayloadId.columnName, LONG, null, false);

        }


        if (oldVersion < 25) {
            // One nullable consumer-URL column on DETAILS.
            addColumnToTable(db, "DETAILS", DetailsDao.Properties.DetailsConsumerUrl.columnName, STRING, null, false);

        }

        if (oldVersion < 26) {
            // Widens carts, line items, shipping methods, submission payloads and warranty info
            // with nullable columns, then replaces PRICE_SUMMARY and creates the new discount,
            // offer, shipping-option and currency-conversion tables.
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.PoId.columnName, STRING, null, false);
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.SchemaVersion.columnName, STRING, null, false);
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2CurrencyConversionId.columnName, LONG, null, false);

            addColumnToTable(db, "CART_LINE_ITEM", CartLineItemDao.Properties.MustShipWithParent.columnName, "boolean", null, false);

            addColumnToTable(db, "CART_LINE_ITEM_BASE", CartLineItemBaseDao.Properties.CartLineItemDiscountId.columnName, LONG, null, false);
            addColumnToTable(db, "CART_LINE_ITEM_BASE", CartLineItemBaseDao.Properties.CartLineItemStoreId.columnName, LONG, null, false);

            addColumnToTable(db, "LINE_ITEM_PRICE", LineItemPriceDao.Properties.LineItemPriceTax.columnName, LONG, null, false);

            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.DiagonalScreenSize.columnName, STRING, null, false);
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.PdpUrl.columnName, STRING, null, false);

            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.ProductFamily.columnName, STRING, null, false);
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.ShippingWeight.columnName, INTEGER, null, false);
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.TaxGroup.columnName, STRING, null, false);
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.TaxType.columnName, STRING, null, false);

            addColumnToTable(db, "SHIPPING_METHOD", ShippingMethodDao.Properties.Name.columnName, STRING, null, false);
            addColumnToTable(db, "SHIPPING_METHOD", ShippingMethodDao.Properties.CarrierCode.columnName, STRING, null, false);
            addColumnToTable(db, "SHIPPING_METHOD", ShippingMethodDao.Properties.ShippingCostId.columnName, LONG, null, false);

            //Po ID
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.PoId.columnName, STRING, null, false);
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.CostId.columnName, LONG, null, false);

            //Warranty
            addColumnToTable(db, "ASSURANT_WARRANTY_INFO", AssurantWarrantyInfoDao.Properties.Model.columnName, STRING, null, false);
            addColumnToTable(db, "ASSURANT_WARRANTY_INFO", AssurantWarrantyInfoDao.Properties.ProductPrice.columnName, STRING, null, false);
            addColumnToTable(db, "ASSURANT_WARRANTY_INFO", AssurantWarrantyInfoDao.Properties.ProductSku.columnName, STRING, null, false);
            addColumnToTable(db, "ASSURANT_WARRANTY_INFO", AssurantWarrantyInfoDao.Properties.ProductPurchaseDate.columnName, STRING, null, false);
            addColumnToTable(db, "ASSURANT_WARRANTY_INFO", AssurantWarrantyInfoDao.Properties.MobileNumber.columnName, STRING, null, false);
            addColumnToTable(db, "ASSURANT_WARRANTY_INFO", AssurantWarrantyInfoDao.Properties.Carrier.columnName, STRING, null, false);
            addColumnToTable(db, "ASSURANT_WARRANTY_INFO", AssurantWarrantyInfoDao.Properties.Color.columnName, STRING, null, false);
            addColumnToTable(db, "ASSURANT_WARRANTY_INFO", AssurantWarrantyInfoDao.Properties.MemorySize.columnName, STRING, null, false);

            //Price Tables
            dropTable(db, "PRICE_SUMMARY", true);
            // PRICE_SUMMARY is rebuilt rather than altered, so its rows are gone after this step.
            PriceSummaryDao.createTable(db, true);
            ShippingOptionDao.createTable(db, true);
            DiscountDao.createTable(db, true);
            DiscountDetailsDao.createTable(db, true);
            ShoppingCartOfferDao.createTable(db, true);
            CurrencyConversionInfoDao.createTable(db, true);
        }

        // Creates the subscription table and its order-id table. The if-not-exists guard leaves
        // them alone if they already exist.
        if (oldVersion < 27) {
            //Subscription
            SubscriptionDao.createTable(db, true);
            SubscriptionOrderIdsDao.createTable(db,true);
        }

        if (oldVersion < 28) {
            // Creates the SKU offer table and adds the device-info id column to cart line-item
            // bases.
            SkuOfferDao.createTable(db, true);
            addColumnToTable(db, "CART_LINE_ITEM_BASE", CartLineItemBaseDao.Properties.CartLineItemDeviceInfoId.columnName, LONG, null, false);

        }

        // Creates the configurator tables and adds PRODUCT's configurator id as a nullable long.
        if (oldVersion < 29) {
            //Configurator
            ConfiguratorDao.createTable(db,true);
            ConfiguratorFinanceInfoDao.createTable(db,true);
            ConfiguratorPricingDao.createTable(db,true);
            addColumnToTable(db, "PRODUCT", ProductDao.Properties.ConfiguratorId.columnName, LONG, null, false);
        }

        if (oldVersion < 30) {
            // Rebuilds the configurator pricing table created one step earlier, adds the promo
            // search tables, and clears the catalog ETag.
            ConfiguratorPricingDao.dropTable(db,true);
            ConfiguratorPricingDao.createTable(db, true);

            PromoSearchOfferDao.createTable(db, true);
            PromoSearchTermDao.createTable(db, true);

            removeCatalogETag();

        }

        // Adds shopping-cart options, HA delivery flags, purchase-enabled and HA-info columns. The
        // promo search tables created at version 30 are dropped and recreated here, so a database
        // below 30 builds them twice in one run and ends with empty tables in the current layout.
        if (oldVersion < 31) {
            //Shopping Cart Options
            ShoppingCartOptionsDao.createTable(db,true);
            addColumnToTable(db, "CART_LINE_ITEM_BASE", CartLineItemBaseDao.Properties.CartLineItemShoppingCartOptionsId.columnName, LONG, null, false);
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2ShoppingCartOptionsId.columnName, LONG, null, false);
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.OrderShoppingCartOptionsId.columnName, LONG, null, false);

            addColumnToTable(db,"DETAILS", DetailsDao.Properties.DetailsIsHAProduct.columnName, "boolean", null, false);
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.IsHaDelivery.columnName, "boolean", null, false);

            //Purchase Enabled
            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.PurchaseEnabled.columnName, "boolean", null, false);

            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.CatalogPriceHAInfoId.columnName, LONG, null, false);
            addColumnToTable(db, "VALUE_PROP", ValuePropDao.Properties.ValuePropTargetUrl.columnName, STRING, null, false);

            CatalogPricingHAInfoDao.createTable(db,true);
            CatalogPricingDeliveryOptionInfoDao.createTable(db,true);
            DateRangeDao.createTable(db,true);
            PromoSearchOfferDao.dropTable(db,true);
            PromoSearchTermDao.dropTable(db,true);
            PromoSearchOfferDao.createTable(db, true);
            PromoSearchTermDao.createTable(db, true);
            FrequentlyBoughtSkuDao.createTable(db, true);

        }

        if (oldVersion < 32) {
            // Creates the value-prop banner table.
            ValuePropBannerDao.createTable(db,true);
        }

        if (oldVersion < 33) {
            // Adds two nullable inventory flags. The version-34 step issues the same two ALTERs
            // again, and when the columns already exist those fail and are logged.
            addColumnToTable(db, "CATALOG_PRICE_INVENTORY", CatalogPriceInventoryDao.Properties.DropShip.columnName, "boolean", null, false);
            addColumnToTable(db, "CATALOG_PRICE_INVENTORY", CatalogPriceInventoryDao.Properties.InStore.columnName, "boolean", null, false);
        }
        if (oldVersion < 34) {
            addColumnToTable(db, "CATALOG_PRICE_INVENTORY", CatalogPriceInventoryDao.Properties.DropShip.columnName, "boolean", null, false);
            addColumnToTable(db, "CATALOG_PRICE_INVENTORY", CatalogPriceInventoryDao.Properties.InStore.columnName, "boolean", null, false);

            // Creates the promotion-card and marketing-card tables, which the version-39 step
            // drops again, and the stored-notification and notification-value tables.
            PromotionCardDao.createTable(db,true);
            MarketingCardDao.createTable(db,true);

            StoredNotificationDao.createTable(db, true);
            NotificationValueDao.createTable(db,true);
        }

        if (oldVersion < 35) {
            // The read flag is added with no default, so existing notifications read NULL, not
            // false.
            addColumnToTable(db, "STORED_NOTIFICATION", StoredNotificationDao.Properties.IsRead.columnName, "boolean", null, false);
        }

        if (oldVersion < 36) {
            // Creates the rewards-info table for catalog prices and the CATALOG_PRICE column that
            // holds its id.
            CatalogPriceRewardsInfoDao.createTable(db,true);
            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.CatalogPriceRewardsInfoId.columnName, LONG, null, false);
        }

        if (oldVersion < 37) {
            // The default is passed with its quotes, so it is the SQL text 'false'. Because a
            // default is given, NOT NULL is applied and existing DETAILS rows read 'false'.
            addColumnToTable(db, "DETAILS", DetailsDao.Properties.DetailsIsUpgradeEligible.columnName, "boolean", "'false'", true);
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.TotalRewardPoints.columnName, INTEGER, null, false);
        }
        if (oldVersion < 38) {
            // Two nullable boolean columns: upgrade eligibility on line-item attributes and the
            // supplementary-cart flag on SHOPPING_CART2.
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.IsUpgradeEligible.columnName, "boolean", null, false);
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2IsSupCart.columnName, "boolean", null, false);
        }

        //Seen Feed Card
        if (oldVersion < 39) {
            // Creates the seen-feed-card table and drops the promotion and marketing card tables
            // created at version 34, together with their rows.
            SeenFeedCardDao.createTable(db,true);
            dropTable(db,"PROMOTION_CARD",true);
            dropTable(db,"MARKETING_CARD",true);
        }

        if (oldVersion < 40) {
            // ORDER_CART_LINE_ITEM is rebuilt from the current DAO, losing its rows, and
            // reward-point integer columns are added to line-item bases and carts.
            dropTable(db,"ORDER_CART_LINE_ITEM",true);
            OrderCartLineItemDao.createTable(db,true);
            addColumnToTable(db, "CART_LINE_ITEM_BASE", CartLineItemBaseDao.Properties.CartLineItemRewardPoints.columnName, INTEGER, null, false);
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2TotalRewardPoints.columnName, INTEGER, null, false);
        }

        if (oldVersion < 41) {
            //Deal Pricing
            FutureDealPricingDao.createTable(db,true);
            addColumnToTable(db, "DETAILS", DetailsDao.Properties.DetailsIsFutureDeal.columnName, "boolean", null, false);
            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.CatalogPriceFutureDealPriceId.columnName, LONG, null, false);
        }

        if (oldVersion < 42) {
            //Cart Discount
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2DiscountApplied.columnName, STRING, null, false);
        }

        // One nullable sales-pitch column on PRODUCT.
        if (oldVersion < 43) {
            addColumnToTable(db, "PRODUCT", ProductDao.Properties.ProductSalesPitch.columnName, STRING, null, false);
        }

        if (oldVersion < 44) {
            // Creates the coupon discount table and drops the old
            // discount-details-to-coupon-currency table by exact name.
            CouponDiscountDao.createTable(db,true);
            dropTable(db, "DISCOUNT_DETAILS_TO_COUPON_CURRENCY", true);
        }

        if (oldVersion < 45) {
            // Two nullable boolean notification columns: peek and in-app.
            addColumnToTable(db, "STORED_NOTIFICATION", StoredNotificationDao.Properties.Peek.columnName, "boolean", null, false);
            addColumnToTable(db, "STORED_NOTIFICATION", StoredNotificationDao.Properties.IsInAppNotification.columnName, "boolean", null, false);
        }

        if (oldVersion < 46) {
            // Adds the e-waste id to price summaries, nine long status columns to fulfillment
            // status, the not-returnable flag, the label date, and the trade-in label to
            // tracking-info link table.
            addColumnToTable(db, "PRICE_SUMMARY", PriceSummaryDao.Properties.PriceSummaryEWasteId.columnName, LONG, null, false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",OrderLineItemFulfillmentStatusDao.Properties.LabelGenerated.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",OrderLineItemFulfillmentStatusDao.Properties.BackOrdered.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",OrderLineItemFulfillmentStatusDao.Properties.Preorder.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",OrderLineItemFulfillmentStatusDao.Properties.Refused.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",OrderLineItemFulfillmentStatusDao.Properties.Installed.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",OrderLineItemFulfillmentStatusDao.Properties.AtHub.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",OrderLineItemFulfillmentStatusDao.Properties.OutForDelivery.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",OrderLineItemFulfillmentStatusDao.Properties.PartiallyDelivered.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS",OrderLineItemFulfillmentStatusDao.Properties.ReplacementInitiated.columnName,LONG,null,false);

            addColumnToTable(db,"ORDER_LINE_ITEM_RETURN_STATUS",OrderLineItemReturnStatusDao.Properties.NotReturnable.columnName,LONG,null,false);

            addColumnToTable(db,"ORDER_TRADE_IN_LABEL",OrderTradeInLabelDao.Properties.LabelGeneratedDate.columnName,STRING,null,false);
            OrderTradeInLabelToOrderTrackingInfoDao.createTable(db,true);

        }

        if (oldVersion < 47) {
            // One nullable submission-date text column on submission payloads.
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.SubmissionDate.columnName, STRING, null, false);
        }

        if (oldVersion < 48) {
            // Rebuilds five tables from their current DAO definitions: price summary, line-item
            // base, line item, composite line item and trade-in state. All rows in them are
            // discarded, and any columns earlier steps had added are replaced by the DAO's layout.
            dropTable(db,"PRICE_SUMMARY",true);
            PriceSummaryDao.createTable(db, true);

            dropTable(db,"CART_LINE_ITEM_BASE",true);
            CartLineItemBaseDao.createTable(db,true);

            dropTable(db,"CART_LINE_ITEM",true);
            CartLineItemDao.createTable(db,true);

            dropTable(db, "COMPOSITE_CART_LINE_ITEM",true);
            CompositeCartLineItemDao.createTable(db,true);

            dropTable(db,"ORDER_TRADE_IN_STATE",true);
            OrderTradeInStateDao.createTable(db, true);

        }

        if (oldVersion < 50) {
            // Creates the wishlist child, child-tags, base and tags tables and the two
            // value-action-pair tables.
            WishlistChildDao.createTable(db,true);
            WishlistChildTagsDao.createTable(db,true);
            WishlistBaseDao.createTable(db,true);
            ValueActionPairDao.createTable(db,true);
            ValueActionPairValuesDao.createTable(db,true);
            WishlistTagsDao.createTable(db,true);
        }

        if (oldVersion < 51) {
            // Two nullable text columns on the catalog price offer table.
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.DisplayPricingSubText.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.FinancingDuration.columnName, STRING, null, false);
        }

        if (oldVersion < 52){
            // One nullable product-family text column on DETAILS.
            addColumnToTable(db, "DETAILS", DetailsDao.Properties.BizProductFamily.columnName, STRING, null, false);
        }

        if (oldVersion < 53) {
            // Creates nine feed tables and the trade-in charge table. It also adds dates to
            // trade-in valuation, seven condition columns to trade-in state, the charge id to
            // trade-in info, and a last-update time to order tracking.
            FeedCardMetadataDao.createTable(db,true);
            FeedCarouselImageMetadataDao.createTable(db,true);
            FeedGreetingMetadataDao.createTable(db,true);
            FeedListMetadataDao.createTable(db,true);
            FeedListMetadataSkuDao.createTable(db,true);
            FeedMarketingMetadataDao.createTable(db,true);
            FeedRecommendedMetadataDao.createTable(db,true);
            FeedSkuObjectDao.createTable(db,true);
            FeedDeckDao.createTable(db,true);

            OrderTradeInChargeDao.createTable(db,true);
            addColumnToTable(db,"ORDER_TRADE_IN_VALUATION",OrderTradeInValuationDao.Properties.OrderTradeInReceivedDate.columnName,STRING,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_VALUATION",OrderTradeInValuationDao.Properties.OrderTradeInTradeInCompletedDate.columnName,STRING,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_STATE",OrderTradeInStateDao.Properties.VisualSpotless.columnName,BOOLEAN,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_STATE",OrderTradeInStateDao.Properties.CrackedScreen.columnName,BOOLEAN,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_STATE",OrderTradeInStateDao.Properties.NormalWearTear.columnName,BOOLEAN,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_STATE",OrderTradeInStateDao.Properties.FindMyIPhoneDisabled.columnName,BOOLEAN,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_STATE",OrderTradeInStateDao.Properties.HasCrackedCameraLens.columnName,BOOLEAN,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_STATE",OrderTradeInStateDao.Properties.IsLocksNotDisabled.columnName,BOOLEAN,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_STATE",OrderTradeInStateDao.Properties.Classification.columnName,STRING,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_INFO",OrderTradeInInfoDao.Properties.OrderTradeInChargeId.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_TRACKING_INFO",OrderTrackingInfoDao.Properties.LastUpdateTime.columnName,STRING,null,false);
        }

        if (oldVersion < 54){
            //UNUSED TABLES
            dropTable(db,"APIReport", true);
            dropTable(db,"AccessoryModels", true);
            dropTable(db,"Features", true);
            dropTable(db,"FilterToProductDetail", true);
            dropTable(db,"FullSpecs", true);
            dropTable(db,"KeyDetail", true);
            dropTable(db,"ProductDetail", true);
            dropTable(db,"SpecHighlights", true);
            dropTable(db,"TaxonomyToProduct", true);
            dropTable(db,"TaxonomyToProductDetail", true);
            dropTable(db,"CartPayloadToOrderFufillmentStatus", true);
            dropTable(db,"OrderFufillmentStatus", true);
            dropTable(db,"DiscountDetailsToSkuOfferCurrency", true);
            dropTable(db,"KeySummary", true);
            dropTable(db,"OrderStatusObject", true);
            dropTable(db,"ProviderCode", true);
            dropTable(db,"ProviderDetail", true);
            dropTable(db,"ProviderInfo", true);
            dropTable(db,"Special", true);
            dropTable(db,"SpecialModelCodes", true);
            dropTable(db,"SpecList", true);


            // ORDER_TRACKING_INFO and SHOPPING_CART2 are rebuilt from the current DAOs, so their
            // rows and earlier added columns are replaced.
            dropTable(db,"ORDER_TRACKING_INFO", true);
            OrderTrackingInfoDao.createTable(db,true);

            dropTable(db,"SHOPPING_CART2",true);
            ShoppingCart2Dao.createTable(db,true);

            // Three nullable columns on taxonomy, options and filter, for product id and unique
            // ids.
            addColumnToTable(db, "TAXONOMY", TaxonomyDao.Properties.TaxonomyProductId.columnName, LONG, null, false);
            addColumnToTable(db, "OPTIONS", OptionsDao.Properties.OptionsUniqueId.columnName, STRING, null, false);
            addColumnToTable(db, "FILTER", FilterDao.Properties.FilterUniqueId.columnName, STRING, null, false);
        }

        if(oldVersion < 55){
            // The submission payload table is rebuilt a second time, after the oldest step, and
            // the seven discount and payback tables are created.
            dropTable(db,"SHOPPING_CART_SUBMISSION_PAYLOAD",true);
            ShoppingCartSubmissionPayloadDao.createTable(db,true);

            ApplicableDiscountsDao.createTable(db,true);
            LineItemDiscountDao.createTable(db,true);
            LineItemDiscountItemDao.createTable(db,true);
            PaybackDiscountDao.createTable(db,true);
            PaybackDiscountsDao.createTable(db,true);
            DiscountTriggerMetaDataDao.createTable(db,true);
            PaybackDiscountLineItemDao.createTable(db,true);
        }

        if (oldVersion < 56) {
            // Adds three columns to the cart inventory status table and four to the order
            // line-item inventory status table, then creates the expected delivery date table.
            addColumnToTable(db, "CART_INVENTORY_STATUS", CartInventoryStatusDao.Properties.IsCustomMessage.columnName, BOOLEAN, null, false);
            addColumnToTable(db, "CART_INVENTORY_STATUS", CartInventoryStatusDao.Properties.ExpectedDelivery.columnName, STRING, null, false);
            addColumnToTable(db, "CART_INVENTORY_STATUS", CartInventoryStatusDao.Properties.ShipDate.columnName, STRING, null, false);

            addColumnToTable(db, "ORDER_LINE_ITEM_INVENTORY_STATUS", OrderLineItemInventoryStatusDao.Properties.IsCustomMessage.columnName, BOOLEAN, null, false);
            addColumnToTable(db, "ORDER_LINE_ITEM_INVENTORY_STATUS", OrderLineItemInventoryStatusDao.Properties.ExpectedDelivery.columnName, STRING, null, false);
            addColumnToTable(db, "ORDER_LINE_ITEM_INVENTORY_STATUS", OrderLineItemInventoryStatusDao.Properties.ShipDate.columnName, STRING, null, false);
            addColumnToTable(db, "ORDER_LINE_ITEM_INVENTORY_STATUS", OrderLineItemInventoryStatusDao.Properties.CustomStockMessage.columnName, STRING, null, false);

            ExpectedDeliveryDateDao.createTable(db, true);
        }

        if (oldVersion < 57) {
            // Creates the Prop 65 warning table.
            Prop65WarningDao.createTable(db,true);
        }

        if (oldVersion < 58) {
            // Shopping-cart options is rebuilt, so its rows are lost, and its line-item date-range
            // table is created.
            ShoppingCartOptionsDao.dropTable(db,true);
            ShoppingCartOptionsDao.createTable(db,true);
            ShoppingCartOptionsLineItemDateRangeDao.createTable(db,true);
        }
        if (oldVersion < 59) {
            // Creates the rewards, rewards-info and cart line-item rewards tables, which the
            // version-68 step rebuilds, and adds rewards ids and eligibility flags to carts,
            // payloads and line-item bases.
            RewardsDao.createTable(db,true);
            RewardsInfoDao.createTable(db,true);
            CartLineItemRewardsInfoDao.createTable(db,true);

            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.RewardsId.columnName, LONG, null, false);
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.RewardsRedemptionEligible.columnName, BOOLEAN, null, false);

            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.RewardsId.columnName, LONG, null, false);
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.RewardsRedemptionEligible.columnName, BOOLEAN, null, false);

            addColumnToTable(db, "CART_LINE_ITEM_BASE", CartLineItemBaseDao.Properties.RewardsId.columnName, LONG, null, false);

            addColumnToTable(db, "MARKETING_CARD", MarketingCardDao.Properties.TextColor.columnName, STRING, null, false);
            addColumnToTable(db, "FEED_MARKETING_METADATA", FeedMarketingMetadataDao.Properties.FeedMarkingMetadataTextColor.columnName, STRING, null, false);

            // The two date columns use LONG DEFAULT(0) without NOT NULL, so existing feed cards
            // read 0 while later inserts may still store NULL.
            addColumnToTable(db, "FEED_CARD_METADATA", FeedCardMetadataDao.Properties.FeedCardMetaDataStartDate.columnName, LONG, "0", false);
            addColumnToTable(db, "FEED_CARD_METADATA", FeedCardMetadataDao.Properties.FeedCardMetaDataEndDate.columnName, LONG, "0", false);

        }

        if(oldVersion < 60){
            // Drops and recreates the rewards-info table created one step earlier, losing any rows
            // in it.
            RewardsInfoDao.dropTable(db, true);
            RewardsInfoDao.createTable(db,true);
        }

        if(oldVersion < 61){
            // Creates the trade-in options table.
            TradeInOptionsDao.createTable(db,true);
        }

        if(oldVersion < 62){
            //Promise Delivery Date in Line Item Shipment Info
            PromiseDeliveryDateDao.createTable(db, true);
            addColumnToTable(db, "ORDER_LINE_ITEM_SHIPMENT_INFO", OrderLineItemShipmentInfoDao.Properties.PromiseDeliveryDateId.columnName, LONG, null, false);

            addColumnToTable(db, "VALUE_PROP", ValuePropDao.Properties.ValuePropStartDate.columnName, LONG, "0", false);
            addColumnToTable(db, "VALUE_PROP", ValuePropDao.Properties.ValuePropEndDate.columnName, LONG, "0", false);
            addColumnToTable(db, "STORED_NOTIFICATION", StoredNotificationDao.Properties.MinApkVersion.columnName, STRING, null, false);
            addColumnToTable(db, "STORED_NOTIFICATION", StoredNotificationDao.Properties.MaxApkVersion.columnName, STRING, null, false);

            //Upgrade constructs
            ShoppingCartUpgradeInfoDao.createTable(db,true);
            ShoppingCartOrderDetailsBaseDao.createTable(db,true);
            ShoppingCartOrderDetailsDao.createTable(db,true);
            addColumnToTable(db,"SHOPPING_CART2",ShoppingCart2Dao.Properties.ShoppingCart2UpgradedFromOrderId.columnName,STRING,null,false);
            addColumnToTable(db,"SHOPPING_CART2",ShoppingCart2Dao.Properties.ShoppingCart2UpgradeInfoId.columnName,LONG,null,false);

            //Upgrade Device Info
            UpgradeDeviceOptionsDao.createTable(db,true);
            UpgradeInfoBaseDao.createTable(db,true);

            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.ChannelCode.columnName, STRING, null, false);
        }
        if(oldVersion < 63){
            // Adds button-image, tag URL, tag text and tag colour columns, each one to both the
            // marketing card table and the feed marketing metadata table.
            addColumnToTable(db, "MARKETING_CARD", MarketingCardDao.Properties.ButtonImageUrl.columnName, STRING, null, false);
            addColumnToTable(db, "FEED_MARKETING_METADATA", FeedMarketingMetadataDao.Properties.FeedMarkingMetadataButtonImageUrl.columnName, STRING, null, false);
            addColumnToTable(db, "MARKETING_CARD", MarketingCardDao.Properties.TagUrl.columnName, STRING, null, false);
            addColumnToTable(db, "FEED_MARKETING_METADATA", FeedMarketingMetadataDao.Properties.FeedMarkingMetadataTagUrl.columnName, STRING, null, false);
            addColumnToTable(db, "MARKETING_CARD", MarketingCardDao.Properties.TagText.columnName, STRING, null, false);
            addColumnToTable(db, "FEED_MARKETING_METADATA", FeedMarketingMetadataDao.Properties.FeedMarkingMetadataTagText.columnName, STRING, null, false);
            addColumnToTable(db, "MARKETING_CARD", MarketingCardDao.Properties.TagColor.columnName, STRING, null, false);
            addColumnToTable(db, "FEED_MARKETING_METADATA", FeedMarketingMetadataDao.Properties.FeedMarkingMetadataTagColor.columnName, STRING, null, false);
        }

        if(oldVersion < 64){
            // Adds description and button colour columns to the same two marketing tables.
            addColumnToTable(db, "MARKETING_CARD", MarketingCardDao.Properties.DescriptionColor.columnName, STRING, null, false);
            addColumnToTable(db, "FEED_MARKETING_METADATA", FeedMarketingMetadataDao.Properties.FeedMarkingMetadataDescriptionColor.columnName, STRING, null, false);
            addColumnToTable(db, "MARKETING_CARD", MarketingCardDao.Properties.ButtonColor.columnName, STRING, null, false);
            addColumnToTable(db, "FEED_MARKETING_METADATA", FeedMarketingMetadataDao.Properties.FeedMarkingMetadataButtonColor.columnName, STRING, null, false);

        }
        if(oldVersion < 65){
            // One nullable divider-colour column on the feed deck table.
            addColumnToTable(db,"FEED_DECK",FeedDeckDao.Properties.DividerColor.columnName, STRING, null, false);
        }
        if(oldVersion < 66){
            // Two return-to-customer columns on trade-in info and an initiated date on order
            // tracking info.
            addColumnToTable(db, "ORDER_TRADE_IN_INFO",OrderTradeInInfoDao.Properties.TradeInReturnToCustomerId.columnName,LONG,null,false);
            addColumnToTable(db,"ORDER_TRADE_IN_INFO",OrderTradeInInfoDao.Properties.OrderTradeInIsRtcEnabled.columnName, BOOLEAN,null,false);
            addColumnToTable(db,"ORDER_TRACKING_INFO",OrderTrackingInfoDao.Properties.RtcInitiatedDate.columnName,STRING,null,false);

        }
        if(oldVersion < 67){
            // Creates the reserve-online stores table.
            ReserveOnlineStoresDao.createTable(db,true);
        }
        if(oldVersion < 68){
            // Drops the lower-case split_rewards_info table by exact name and the three rewards
            // tables from version 59. It recreates those three and adds four more (rewards-info
            // base, split, base split and rewards split), so all stored rewards rows are lost.
            dropTable(db, "split_rewards_info", true);
            RewardsDao.dropTable(db, true);
            RewardsInfoDao.dropTable(db,true);
            CartLineItemRewardsInfoDao.dropTable(db,true);

            CartLineItemRewardsInfoDao.createTable(db,true);
            RewardsDao.createTable(db,true);
            RewardsInfoDao.createTable(db,true);
            RewardsInfoBaseDao.createTable(db,true);
            SplitDao.createTable(db,true);
            BaseSplitDao.createTable(db,true);
            RewardsSplitDao.createTable(db,true);
        }
        if(oldVersion < 69){
            // Creates extended payment, total charge, hashes and payment method tables and then
            // the five store tables. It adds store and shipping columns, and the two DETAILS store
            // flags as boolean NOT NULL DEFAULT('false').
            CartPaymentExDao.createTable(db,true);
            CreditCardExDao.createTable(db,true);
            CartPayPalExDao.createTable(db,true);
            TotalChargeDao.createTable(db,true);
            TotalChargeDetailsDao.createTable(db,true);
            ShoppingCartHashesDao.createTable(db,true);
            ShoppingCart2PaymentMethodsDao.createTable(db,true);

            addColumnToTable(db, "BILLING_INFO", BillingInfoDao.Properties.IsDummy.columnName, BOOLEAN,null,false);
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.IsShipToStoreEligible.columnName, BOOLEAN,null,false);
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.IsBuyFromStoreEligible.columnName, BOOLEAN,null,false);
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.ShippingType.columnName, STRING,null,false);
            addColumnToTable(db, "BASE_ADDRESS", BaseAddressDao.Properties.BaseAddressStoreId.columnName, STRING,null,false);
            addColumnToTable(db, "CART_LINE_ITEM_BASE", CartLineItemBaseDao.Properties.CartLineItemShippingType.columnName, STRING,null,false);

            StoreInfoDao.createTable(db, true);
            StoreHoursDao.createTable(db,true);
            StoreInfoDayDao.createTable(db,true);
            StoreInfoHourDao.createTable(db,true);
            StoreHoursFormattedDao.createTable(db,true);

            addColumnToTable(db, "DETAILS", DetailsDao.Properties.BuyFromStore.columnName, "boolean","'false'",true);
            addColumnToTable(db, "DETAILS", DetailsDao.Properties.ShipToStore.columnName, "boolean","'false'",true);

            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2StoreInfoId.columnName, LONG,null,false);
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2SecondaryAddressId.columnName, LONG,null,false);

            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.StoreInfoId.columnName, LONG,null,false);

        }
        if(oldVersion < 70){
            // Creates bundle info, bundle line items, offer details, offer sales pitch and bundle
            // cost tables.
            BundleInfoDao.createTable(db,true);
            BundleInfoLineItemsDao.createTable(db,true);
            OfferDetailsDao.createTable(db,true);
            OfferDetailsSalesPitchDao.createTable(db,true);
            BundleInfoCostDao.createTable(db,true);

        }
        if(oldVersion < 71){
            // One nullable hazardous flag on line-item attributes.
            addColumnToTable(db,"LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.IsHazardous.columnName, "boolean", null, false);
        }
        if(oldVersion < 72){
            // Adds secondary payment ids, the subscription flag, three pickup statuses, the order
            // payment methods table and the valid return channel tables.
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2SecondaryPaymentId.columnName, LONG, null, false);
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.SecondaryPaymentId.columnName, LONG, null, false);

            //LineItem Attr
            addColumnToTable(db, "LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.IsSubscription.columnName, BOOLEAN, null, false);

            //Payment Methods
            OrderPaymentMethodsDao.createTable(db,true);

            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS", OrderLineItemFulfillmentStatusDao.Properties.ReadyForPickUp.columnName, INTEGER, null, false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS", OrderLineItemFulfillmentStatusDao.Properties.PickedUp.columnName, INTEGER, null, false);
            addColumnToTable(db,"ORDER_LINE_ITEM_FULFILLMENT_STATUS", OrderLineItemFulfillmentStatusDao.Properties.PartiallyPickedUp.columnName, INTEGER, null, false);

            ValidReturnChannelsDao.createTable(db,true);
            ValidReturnChannelsListDao.createTable(db,true);

        }

        if(oldVersion < 73){
            // One nullable pickup-expiry integer on the store info table.
            addColumnToTable(db,"STORE_INFO", StoreInfoDao.Properties.PickupExpiryDays.columnName, INTEGER, null, false);
        }
        if(oldVersion < 74){
            // One nullable hazmat flag on line-item attributes.
            addColumnToTable(db,"LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.IsHazmat.columnName, BOOLEAN, null, false);
        }
        if(oldVersion < 75){
            // Creates the referral codes and offer trigger tags tables and adds three nullable
            // boolean flags: partial return, referral enabled and referral eligible.
            ReferralCodesDao.createTable(db, true);
            OfferDetailsTriggerTagsDao.createTable(db, true);

            //partial return eligible
            addColumnToTable(db,"ORDER_LINE_ITEM_RETURN_STATUS", OrderLineItemReturnStatusDao.Properties.PartialReturnEligible.columnName, BOOLEAN, null, false);

            addColumnToTable(db,"PRODUCT", ProductDao.Properties.ReferralEnabled.columnName, BOOLEAN, null, false);
            addColumnToTable(db,"LINE_ITEM_ATTRIBUTES", LineItemAttributesDao.Properties.IsReferralEligible.columnName, BOOLEAN, null, false);
        }
        if(oldVersion < 76){
            //Attachments
            OrderAttachmentDao.createTable(db, true);
            OrderTrackingWeightDao.createTable(db, true);
            addColumnToTable(db, "ORDER_TRACKING_INFO", OrderTrackingInfoDao.Properties.OrderTrackingWeightId.columnName, LONG, null, false);

            addColumnToTable(db, "RMA_INFO_SHIPPING", RmaInfoShippingDao.Properties.RmaInfoShippingTrackingId.columnName, STRING, null, false);
            addColumnToTable(db, "RMA_INFO_SHIPPING", RmaInfoShippingDao.Properties.RmaInfoShippingShippingMethod.columnName, STRING, null, false);
            addColumnToTable(db, "RMA_INFO_SHIPPING", RmaInfoShippingDao.Properties.RmaInfoShippingLabelGeneratedDate.columnName, STRING, null, false);
        }
        if(oldVersion < 77){
            // The cart's alert id column is added before the alert tables exist. The ALTER does
            // not refer to them, so this order works.
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.CartUserAlertId.columnName, LONG, null, false);
            CartUserAlertDao.createTable(db,true);
            CartAlertDao.createTable(db,true);
            AlertDataDao.createTable(db,true);
        }
        if( oldVersion < 78 ){
            // Creates the trade-in attachment table.
            TradeInAttachmentDao.createTable(db,true);
        }
        if( oldVersion < 79 ){
            // Adds nullable accessibility text to feed card metadata, value props and stories.
            addColumnToTable(db,"FEED_CARD_METADATA", FeedCardMetadataDao.Properties.FeedCardMetaDataAccessibilityInfo.columnName, STRING, null, false);
            addColumnToTable(db,"VALUE_PROP", ValuePropDao.Properties.ValuePropAccessibilityInfo.columnName, STRING, null, false);
            addColumnToTable(db,"STORY", StoryDao.Properties.StoryAccessibilityInfo.columnName, STRING, null, false);
        }
        if(oldVersion < 80){
            //Flex
            SamsungFlexInfoDao.createTable(db,true);
            SamsungFlexEligibleDeviceDao.createTable(db, true);

            addColumnToTable(db, "DETAILS", DetailsDao.Properties.DaasFlag.columnName, STRING,null,false);
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.FlexInfoId.columnName, LONG,null,false);
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2FlexInfoId.columnName, LONG,null,false);
        }
        if(oldVersion < 81){
            // Creates the channel info table, then adds its id to payloads and carts and a channel
            // code to carts.
            ChannelInfoDao.createTable(db,true);
            //Channel Info
            addColumnToTable(db, "SHOPPING_CART_SUBMISSION_PAYLOAD", ShoppingCartSubmissionPayloadDao.Properties.SubmissionPayloadChannelInfoId.columnName, LONG,null,false);

            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2ChannelInfoId.columnName, LONG,null,false);
            addColumnToTable(db, "SHOPPING_CART2", ShoppingCart2Dao.Properties.ShoppingCart2ChannelCode.columnName, STRING,null,false);
        }
        if(oldVersion < 82){
            // One nullable bundle-flag text column on DETAILS.
            addColumnToTable(db, "DETAILS", DetailsDao.Properties.BundleFlag.columnName, STRING,null,false);

        }

        if(oldVersion < 83){
            // Adds tiered sale price ids to catalog pricing and currency, and a tier start
            // quantity to currency.
            addColumnToTable(db, "CATALOG_PRICE_PRICING", CatalogPricePricingDao.Properties.TieredSalePriceId.columnName, LONG,null,false);
            addColumnToTable(db, "CURRENCY", CurrencyDao.Properties.TierStartQuantity.columnName, INTEGER,null,false);
            addColumnToTable(db, "CURRENCY", CurrencyDao.Properties.TieredSalePriceId.columnName, LONG,null,false);

        }
        if(oldVersion < 84){
            // One nullable MLP URL column on PRODUCT.
            addColumnToTable(db, "PRODUCT", ProductDao.Properties.ProductMlpUrl.columnName, STRING,null,false);
        }
        if(oldVersion < 85){
            // Creates the store savings table.
            StoreSavingsDao.createTable(db,true);
        }
        if(oldVersion < 86){
            // Links catalog price offers to a pricing row id and a SKU, both nullable.
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.CatalogPricePricingId.columnName, LONG,null,false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.Sku.columnName, STRING,null,false);
        }
        if(oldVersion < 87){
            // Adds promo code, badge image and start and end date text columns to catalog pricing
            // and a display name to offers.
            addColumnToTable(db, "CATALOG_PRICE_PRICING", CatalogPricePricingDao.Properties.PromoCode.columnName, STRING,null,false);
            addColumnToTable(db, "CATALOG_PRICE_PRICING", CatalogPricePricingDao.Properties.PriceBadgeImageURL.columnName, STRING,null,false);
            addColumnToTable(db, "CATALOG_PRICE_PRICING", CatalogPricePricingDao.Properties.StartDate.columnName, STRING,null,false);
            addColumnToTable(db, "CATALOG_PRICE_PRICING", CatalogPricePricingDao.Properties.EndDate.columnName, STRING,null,false);
            addColumnToTable(db, "CATALOG_PRICE_OFFER", CatalogPriceOfferDao.Properties.DisplayName.columnName, STRING,null,false);
        }
        if(oldVersion < 88){
            // One nullable offer id text column on catalog pricing.
            addColumnToTable(db, "CATALOG_PRICE_PRICING", CatalogPricePricingDao.Properties.OfferCid.columnName, STRING,null,false);
        }
        if(oldVersion < 89){
            // A long trade discount and its text on the currency table.
            addColumnToTable(db, "CURRENCY", CurrencyDao.Properties.TradeDiscount.columnName, LONG,null,false);
            addColumnToTable(db, "CURRENCY", CurrencyDao.Properties.TradeDiscountText.columnName, STRING,null,false);
        }
        if(oldVersion < 90){
            // Adds three sales-pitch text columns and a colour id to CATALOG_PRICE, then creates
            // the colour table they refer to.
            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.CatalogPriceSalesPitchTitle.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.CatalogPriceSalesPitchIcon.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.CatalogPriceSalesPitchTextColor.columnName, STRING, null, false);
            addColumnToTable(db, "CATALOG_PRICE", CatalogPriceDao.Properties.CatalogSalesPitchBgColorId.columnName, LONG, null, false);
            CatalogSalesPitchBgColorDao.createTable(db,true);
        }
        if(oldVersion < 91){
            // Creates the feed offer details table.
            FeedOfferDetailsDao.createTable(db, true);
        }
        // Runs only when the stored version is exactly 91. For 85 or 92 the condition is false.
        // For anything below 91, the step above has just created the table from the current DAO,
        // which includes this column.
        if(oldVersion < 92 && oldVersion > 90 ){
            addColumnToTable(db, "FEED_OFFER_DETAILS", FeedOfferDetailsDao.Properties.SFeedOfferDetailsOfferId.columnName, STRING,null,false);
        }
        if(oldVersion<93){
            // One nullable promo-tag text column on feed card metadata.
            addColumnToTable(db, "FEED_CARD_METADATA", FeedCardMetadataDao.Properties.FeedCardMetaDataPromoTag.columnName, STRING, null, false);
        }
        if(oldVersion < 94){
            // Adds three carousel columns, then drops and recreates FEED_CARD_METADATA and
            // FEED_OFFER_DETAILS. Their rows are lost, and columns added to FEED_CARD_METADATA by
            // the version 59, 79 and 93 steps are replaced by the new table's own layout.
            addColumnToTable(db,"FEED_CAROUSEL_IMAGE_METADATA",FeedCarouselImageMetadataDao.Properties.FeedCardImageMetadataStartDate.columnName, LONG, null, false);
            addColumnToTable(db,"FEED_CAROUSEL_IMAGE_METADATA",FeedCarouselImageMetadataDao.Properties.FeedCardImageMetadataEndDate.columnName,LONG,null,false);
            addColumnToTable(db,"FEED_CAROUSEL_IMAGE_METADATA",FeedCarouselImageMetadataDao.Properties.FeedOfferDetailsId.columnName, LONG, null, false);
            dropTable(db,"FEED_CARD_METADATA", true);
            dropTable(db,"FEED_OFFER_DETAILS", true);

            FeedCardMetadataDao.createTable(db, true);
            FeedOfferDetailsDao.createTable(db, true);
        }
        if(oldVersion < 95){
            // Adds the countdown id to feed card metadata and creates the countdown table it
            // points to.
            addColumnToTable(db,"FEED_CARD_METADATA", FeedCardMetadataDao.Properties.FeedCardMetaDataCountDownMetadataId.columnName, LONG, null, false);
            FeedCountDownDao.createTable(db,true);
        }
        // Runs at the end of every upgrade. It creates any table of the current schema that the
        // steps above did not, while tables already present keep their columns. Errors are logged
        // and not rethrown.
        try {
            DaoMaster.createAllTables(db,true);
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "upgrade error: " + e.getMessage(), e);
        }
    }

    /**
     * Deletes the stored catalog ETag entry from PreferenceStore. It is called by the oldest
     * upgrade step and the version-30 step.
     */
    public void removeCatalogETag() {
        PreferenceStore.remove(ETagKeys.CATALOG_ETAG);
    }

    /**
     * Deletes the stored deals ETag. It is called only by the oldest upgrade step.
     */
    public void removeDealsETag() {
        PreferenceStore.remove(ETagKeys.DEALS_ETAG);
    }

    /**
     * Deletes the stored pricing ETag. The oldest step and the version-11 and version-14 steps
     * call it.
     */
    public void removePricingETag() {
        PreferenceStore.remove(ETagKeys.PRICING_ETAG);
    }
}
