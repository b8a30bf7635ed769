/*
 * Defines the greenDAO schema entry point for a local SQLite store: it creates, drops and
 * registers one table or DAO for each DAO class listed, and turns a database handle into sessions.
 * The open helpers tie SCHEMA_VERSION to Android's SQLiteOpenHelper lifecycle. Opening a new file
 * runs table creation, and with DevOpenHelper a lower stored version runs drop-and-recreate. The
 * DaoMaster constructor builds a configuration map once per master, and each newSession call hands
 * the same database and map to a new DaoSession. The usual path is newDevSession: helper, then
 * writable database (which triggers create or upgrade), then master, then session.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 95): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed both to the open helpers and to AbstractDaoMaster. Android keeps it in
     * the file's user_version and compares it on open. A stored 0 (a new file) leads to onCreate,
     * a stored 94 against this 95 leads to onUpgrade(db, 94, 95), and a stored 95 leads to
     * neither. Raising this number therefore makes every existing install go through onUpgrade,
     * which under DevOpenHelper erases all rows in the listed tables.
     */
    public static final int SCHEMA_VERSION = 95;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call runs the CREATE TABLE statement generated for that DAO. With ifNotExists
        // false, as onCreate passes, an existing table makes the statement throw, so that form
        // only fits an empty file or one just cleared by dropAllTables. With true, existing tables
        // are skipped and keep their current columns, so new columns are never added that way.
        AlertDataDao.createTable(db, ifNotExists);
        ApplicableDiscountsDao.createTable(db, ifNotExists);
        ApplicablePaymentMethodsDao.createTable(db, ifNotExists);
        AssurantWarrantyInfoDao.createTable(db, ifNotExists);
        BaseAddressDao.createTable(db, ifNotExists);
        BaseSplitDao.createTable(db, ifNotExists);
        BillingInfoDao.createTable(db, ifNotExists);
        BundleInfoDao.createTable(db, ifNotExists);
        BundleInfoCostDao.createTable(db, ifNotExists);
        BundleInfoLineItemsDao.createTable(db, ifNotExists);
        CarrierActivationLineItemDao.createTable(db, ifNotExists);
        CarrierActivationStatusDao.createTable(db, ifNotExists);
        CartAlertDao.createTable(db, ifNotExists);
        CartCreditCardDao.createTable(db, ifNotExists);
        CartInventoryStatusDao.createTable(db, ifNotExists);
        CartLineItemDao.createTable(db, ifNotExists);
        CartLineItemBaseDao.createTable(db, ifNotExists);
        CartLineItemRewardsInfoDao.createTable(db, ifNotExists);
        CartPayPalDao.createTable(db, ifNotExists);
        CartPayPalExDao.createTable(db, ifNotExists);
        CartPaymentDao.createTable(db, ifNotExists);
        CartPaymentExDao.createTable(db, ifNotExists);
        CartTdFinancingDao.createTable(db, ifNotExists);
        CartUserAlertDao.createTable(db, ifNotExists);
        CatalogPriceDao.createTable(db, ifNotExists);
        CatalogPriceInventoryDao.createTable(db, ifNotExists);
        CatalogPriceOfferDao.createTable(db, ifNotExists);
        CatalogPriceOfferTypeDao.createTable(db, ifNotExists);
        CatalogPricePointOfPromotionDao.createTable(db, ifNotExists);
        CatalogPricePointOfPromotionToCatalogPriceOffersDao.createTable(db, ifNotExists);
        CatalogPricePricingDao.createTable(db, ifNotExists);
        CatalogPriceProductOfferDao.createTable(db, ifNotExists);
        CatalogPriceRewardsInfoDao.createTable(db, ifNotExists);
        CatalogPriceToCatalogPriceOffersDao.createTable(db, ifNotExists);
        CatalogPricingDeliveryOptionInfoDao.createTable(db, ifNotExists);
        CatalogPricingHAInfoDao.createTable(db, ifNotExists);
        CatalogSalesPitchBgColorDao.createTable(db, ifNotExists);
        ChannelInfoDao.createTable(db, ifNotExists);
        CompositeCartLineItemDao.createTable(db, ifNotExists);
        ConfiguratorDao.createTable(db, ifNotExists);
        ConfiguratorFinanceInfoDao.createTable(db, ifNotExists);
        ConfiguratorPricingDao.createTable(db, ifNotExists);
        CouponDiscountDao.createTable(db, ifNotExists);
        CreditCardDateDao.createTable(db, ifNotExists);
        CreditCardExDao.createTable(db, ifNotExists);
        CurrencyDao.createTable(db, ifNotExists);
        CurrencyConversionInfoDao.createTable(db, ifNotExists);
        DROrderInfoDao.createTable(db, ifNotExists);
        DateRangeDao.createTable(db, ifNotExists);
        DefferedFinancePlanDao.createTable(db, ifNotExists);
        DetailedStatusDao.createTable(db, ifNotExists);
        DetailsDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        DiscountDao.createTable(db, ifNotExists);
        DiscountDetailsDao.createTable(db, ifNotExists);
        DiscountTriggerMetaDataDao.createTable(db, ifNotExists);
        EIPFinancePlanDao.createTable(db, ifNotExists);
        ExpectedDeliveryDateDao.createTable(db, ifNotExists);
        FamilyDetailDao.createTable(db, ifNotExists);
        FeedCardMetadataDao.createTable(db, ifNotExists);
        FeedCarouselImageMetadataDao.createTable(db, ifNotExists);
        FeedCountDownDao.createTable(db, ifNotExists);
        FeedDeckDao.createTable(db, ifNotExists);
        FeedGreetingMetadataDao.createTable(db, ifNotExists);
        FeedListMetadataDao.createTable(db, ifNotExists);
        FeedListMetadataSkuDao.createTable(db, ifNotExists);
        FeedMarketingMetadataDao.createTable(db, ifNotExists);
        FeedOfferDetailsDao.createTable(db, ifNotExists);
        FeedRecommendedMetadataDao.createTable(db, ifNotExists);
        FeedSkuObjectDao.createTable(db, ifNotExists);
        FilterDao.createTable(db, ifNotExists);
        FilterToDetailsDao.createTable(db, ifNotExists);
        FilterToProductDao.createTable(db, ifNotExists);
        FilterValuesDao.createTable(db, ifNotExists);
        FinancePlanDao.createTable(db, ifNotExists);
        FinanceSummaryInfoDao.createTable(db, ifNotExists);
        FinancingInfoDao.createTable(db, ifNotExists);
        FinancingOptionsDao.createTable(db, ifNotExists);
        FinancingOptionsSkusDao.createTable(db, ifNotExists);
        FrequentlyBoughtSkuDao.createTable(db, ifNotExists);
        FutureDealPricingDao.createTable(db, ifNotExists);
        GalleryDao.createTable(db, ifNotExists);
        GroupedProductDao.createTable(db, ifNotExists);
        ImageDao.createTable(db, ifNotExists);
        ImagesDao.createTable(db, ifNotExists);
        ImeiEsnMeidModelDao.createTable(db, ifNotExists);
        LineItemAttributesDao.createTable(db, ifNotExists);
        LineItemCarrierInfoDao.createTable(db, ifNotExists);
        LineItemDiscountDao.createTable(db, ifNotExists);
        LineItemDiscountItemDao.createTable(db, ifNotExists);
        LineItemFinanceInfoDao.createTable(db, ifNotExists);
        LineItemFinancePlanDao.createTable(db, ifNotExists);
        LineItemPriceDao.createTable(db, ifNotExists);
        MarketingCardDao.createTable(db, ifNotExists);
        MyDeviceDao.createTable(db, ifNotExists);
        NotificationValueDao.createTable(db, ifNotExists);
        OfferDetailsDao.createTable(db, ifNotExists);
        OfferDetailsSalesPitchDao.createTable(db, ifNotExists);
        OfferDetailsTriggerTagsDao.createTable(db, ifNotExists);
        OptionsDao.createTable(db, ifNotExists);
        OptionsProductDao.createTable(db, ifNotExists);
        OrderAttachmentDao.createTable(db, ifNotExists);
        OrderCartLineItemDao.createTable(db, ifNotExists);
        OrderCompositeCartLineItemDao.createTable(db, ifNotExists);
        OrderLineItemCancellationDetailDao.createTable(db, ifNotExists);
        OrderLineItemCancellationInfoDao.createTable(db, ifNotExists);
        OrderLineItemCancellationStatusDao.createTable(db, ifNotExists);
        OrderLineItemFulfillmentStatusDao.createTable(db, ifNotExists);
        OrderLineItemInventoryStatusDao.createTable(db, ifNotExists);
        OrderLineItemReturnStatusDao.createTable(db, ifNotExists);
        OrderLineItemShipmentInfoDao.createTable(db, ifNotExists);
        OrderPaymentMethodsDao.createTable(db, ifNotExists);
        OrderStatusDao.createTable(db, ifNotExists);
        OrderTrackingHistoryDao.createTable(db, ifNotExists);
        OrderTrackingInfoDao.createTable(db, ifNotExists);
        OrderTrackingLocationDao.createTable(db, ifNotExists);
        OrderTrackingWeightDao.createTable(db, ifNotExists);
        OrderTradeInChargeDao.createTable(db, ifNotExists);
        OrderTradeInChargebackAmountDao.createTable(db, ifNotExists);
        OrderTradeInFailureDao.createTable(db, ifNotExists);
        OrderTradeInInfoDao.createTable(db, ifNotExists);
        OrderTradeInLabelDao.createTable(db, ifNotExists);
        OrderTradeInLabelToOrderTrackingInfoDao.createTable(db, ifNotExists);
        OrderTradeInStateDao.createTable(db, ifNotExists);
        OrderTradeInStatusDao.createTable(db, ifNotExists);
        OrderTradeInValuationDao.createTable(db, ifNotExists);
        PaybackDiscountDao.createTable(db, ifNotExists);
        PaybackDiscountLineItemDao.createTable(db, ifNotExists);
        PaybackDiscountsDao.createTable(db, ifNotExists);
        PriceDao.createTable(db, ifNotExists);
        PriceSummaryDao.createTable(db, ifNotExists);
        ProductDao.createTable(db, ifNotExists);
        ProductToProductDao.createTable(db, ifNotExists);
        PromiseDeliveryDateDao.createTable(db, ifNotExists);
        PromoCodesDao.createTable(db, ifNotExists);
        PromoSearchOfferDao.createTable(db, ifNotExists);
        PromoSearchTermDao.createTable(db, ifNotExists);
        PromotionCardDao.createTable(db, ifNotExists);
        Prop65WarningDao.createTable(db, ifNotExists);
        PurchaseFlowDao.createTable(db, ifNotExists);
        PurchaseOrderDao.createTable(db, ifNotExists);
        RecentlyViewedDao.createTable(db, ifNotExists);
        ReferralCodesDao.createTable(db, ifNotExists);
        ReserveOnlineStoresDao.createTable(db, ifNotExists);
        ReturnInfoDao.createTable(db, ifNotExists);
        RewardsDao.createTable(db, ifNotExists);
        RewardsInfoDao.createTable(db, ifNotExists);
        RewardsInfoBaseDao.createTable(db, ifNotExists);
        RewardsSplitDao.createTable(db, ifNotExists);
        RmaDao.createTable(db, ifNotExists);
        RmaInfoDao.createTable(db, ifNotExists);
        RmaInfoItemsDao.createTable(db, ifNotExists);
        RmaInfoShippingDao.createTable(db, ifNotExists);
        RmaInfoTrackingDao.createTable(db, ifNotExists);
        SamsungFlexEligibleDeviceDao.createTable(db, ifNotExists);
        SamsungFlexInfoDao.createTable(db, ifNotExists);
        SamsungPayPayloadDao.createTable(db, ifNotExists);
        SamsungProfileDao.createTable(db, ifNotExists);
        SamsungProfileDataDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SeenFeedCardDao.createTable(db, ifNotExists);
        ShippingAddressDao.createTable(db, ifNotExists);
        ShippingMethodDao.createTable(db, ifNotExists);
        ShippingOptionDao.createTable(db, ifNotExists);
        ShippingStatusDao.createTable(db, ifNotExists);
        ShoppingCart2Dao.createTable(db, ifNotExists);
        ShoppingCart2PaymentMethodsDao.createTable(db, ifNotExists);
        ShoppingCartHashesDao.createTable(db, ifNotExists);
        ShoppingCartOfferDao.createTable(db, ifNotExists);
        ShoppingCartOptionsDao.createTable(db, ifNotExists);
        ShoppingCartOptionsLineItemDateRangeDao.createTable(db, ifNotExists);
        ShoppingCartOrderDetailsDao.createTable(db, ifNotExists);
        ShoppingCartOrderDetailsBaseDao.createTable(db, ifNotExists);
        ShoppingCartSubmissionPayloadDao.createTable(db, ifNotExists);
        ShoppingCartUpgradeInfoDao.createTable(db, ifNotExists);
        SkuOfferDao.createTable(db, ifNotExists);
        SplitDao.createTable(db, ifNotExists);
        StoreHoursDao.createTable(db, ifNotExists);
        StoreHoursFormattedDao.createTable(db, ifNotExists);
        StoreInfoDao.createTable(db, ifNotExists);
        StoreInfoDayDao.createTable(db, ifNotExists);
        StoreInfoHourDao.createTable(db, ifNotExists);
        StoreSavingsDao.createTable(db, ifNotExists);
        StoredNotificationDao.createTable(db, ifNotExists);
        StoryDao.createTable(db, ifNotExists);
        SubscriptionDao.createTable(db, ifNotExists);
        SubscriptionOrderIdsDao.createTable(db, ifNotExists);
        TargetDao.createTable(db, ifNotExists);
        TaxonomyDao.createTable(db, ifNotExists);
        TotalChargeDao.createTable(db, ifNotExists);
        TotalChargeDetailsDao.createTable(db, ifNotExists);
        TradeInAttachmentDao.createTable(db, ifNotExists);
        TradeInOptionsDao.createTable(db, ifNotExists);
        UpgradeDeviceOptionsDao.createTable(db, ifNotExists);
        UpgradeInfoBaseDao.createTable(db, ifNotExists);
        ValidReturnChannelsDao.createTable(db, ifNotExists);
        ValidReturnChannelsListDao.createTable(db, ifNotExists);
        ValueActionPairDao.createTable(db, ifNotExists);
        ValueActionPairValuesDao.createTable(db, ifNotExists);
        ValuePropDao.createTable(db, ifNotExists);
        ValuePropBannerDao.createTable(db, ifNotExists);
        WishlistDao.createTable(db, ifNotExists);
        WishlistBaseDao.createTable(db, ifNotExists);
        WishlistChildDao.createTable(db, ifNotExists);
        WishlistChildTagsDao.createTable(db, ifNotExists);
        // A DAO added to the schema has to appear here, in dropAllTables and in the constructor's
        // registrations. If it were created here but missing from dropAllTables, the next
        // DevOpenHelper upgrade would leave its table in place. The following createAllTables(db,
        // false) would then throw on that table and the upgrade would fail.
        WishlistTagsDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true, as onUpgrade passes, makes each statement a DROP TABLE IF EXISTS, so
        // tables absent from an older file are skipped. With false, the first missing table throws
        // and none of the drops below it run.
        AlertDataDao.dropTable(db, ifExists);
        ApplicableDiscountsDao.dropTable(db, ifExists);
        ApplicablePaymentMethodsDao.dropTable(db, ifExists);
        AssurantWarrantyInfoDao.dropTable(db, ifExists);
        BaseAddressDao.dropTable(db, ifExists);
        BaseSplitDao.dropTable(db, ifExists);
        BillingInfoDao.dropTable(db, ifExists);
        BundleInfoDao.dropTable(db, ifExists);
        BundleInfoCostDao.dropTable(db, ifExists);
        BundleInfoLineItemsDao.dropTable(db, ifExists);
        CarrierActivationLineItemDao.dropTable(db, ifExists);
        CarrierActivationStatusDao.dropTable(db, ifExists);
        CartAlertDao.dropTable(db, ifExists);
        CartCreditCardDao.dropTable(db, ifExists);
        CartInventoryStatusDao.dropTable(db, ifExists);
        CartLineItemDao.dropTable(db, ifExists);
        CartLineItemBaseDao.dropTable(db, ifExists);
        CartLineItemRewardsInfoDao.dropTable(db, ifExists);
        CartPayPalDao.dropTable(db, ifExists);
        CartPayPalExDao.dropTable(db, ifExists);
        CartPaymentDao.dropTable(db, ifExists);
        CartPaymentExDao.dropTable(db, ifExists);
        CartTdFinancingDao.dropTable(db, ifExists);
        CartUserAlertDao.dropTable(db, ifExists);
        CatalogPriceDao.dropTable(db, ifExists);
        CatalogPriceInventoryDao.dropTable(db, ifExists);
        CatalogPriceOfferDao.dropTable(db, ifExists);
        CatalogPriceOfferTypeDao.dropTable(db, ifExists);
        CatalogPricePointOfPromotionDao.dropTable(db, ifExists);
        CatalogPricePointOfPromotionToCatalogPriceOffersDao.dropTable(db, ifExists);
        CatalogPricePricingDao.dropTable(db, ifExists);
        CatalogPriceProductOfferDao.dropTable(db, ifExists);
        CatalogPriceRewardsInfoDao.dropTable(db, ifExists);
        CatalogPriceToCatalogPriceOffersDao.dropTable(db, ifExists);
        CatalogPricingDeliveryOptionInfoDao.dropTable(db, ifExists);
        CatalogPricingHAInfoDao.dropTable(db, ifExists);
        CatalogSalesPitchBgColorDao.dropTable(db, ifExists);
        ChannelInfoDao.dropTable(db, ifExists);
        CompositeCartLineItemDao.dropTable(db, ifExists);
        ConfiguratorDao.dropTable(db, ifExists);
        ConfiguratorFinanceInfoDao.dropTable(db, ifExists);
        ConfiguratorPricingDao.dropTable(db, ifExists);
        CouponDiscountDao.dropTable(db, ifExists);
        CreditCardDateDao.dropTable(db, ifExists);
        CreditCardExDao.dropTable(db, ifExists);
        CurrencyDao.dropTable(db, ifExists);
        CurrencyConversionInfoDao.dropTable(db, ifExists);
        DROrderInfoDao.dropTable(db, ifExists);
        DateRangeDao.dropTable(db, ifExists);
        DefferedFinancePlanDao.dropTable(db, ifExists);
        DetailedStatusDao.dropTable(db, ifExists);
        DetailsDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        DiscountDao.dropTable(db, ifExists);
        DiscountDetailsDao.dropTable(db, ifExists);
        DiscountTriggerMetaDataDao.dropTable(db, ifExists);
        EIPFinancePlanDao.dropTable(db, ifExists);
        ExpectedDeliveryDateDao.dropTable(db, ifExists);
        FamilyDetailDao.dropTable(db, ifExists);
        FeedCardMetadataDao.dropTable(db, ifExists);
        FeedCarouselImageMetadataDao.dropTable(db, ifExists);
        FeedCountDownDao.dropTable(db, ifExists);
        FeedDeckDao.dropTable(db, ifExists);
        FeedGreetingMetadataDao.dropTable(db, ifExists);
        FeedListMetadataDao.dropTable(db, ifExists);
        FeedListMetadataSkuDao.dropTable(db, ifExists);
        FeedMarketingMetadataDao.dropTable(db, ifExists);
        FeedOfferDetailsDao.dropTable(db, ifExists);
        FeedRecommendedMetadataDao.dropTable(db, ifExists);
        FeedSkuObjectDao.dropTable(db, ifExists);
        FilterDao.dropTable(db, ifExists);
        FilterToDetailsDao.dropTable(db, ifExists);
        FilterToProductDao.dropTable(db, ifExists);
        FilterValuesDao.dropTable(db, ifExists);
        FinancePlanDao.dropTable(db, ifExists);
        FinanceSummaryInfoDao.dropTable(db, ifExists);
        FinancingInfoDao.dropTable(db, ifExists);
        FinancingOptionsDao.dropTable(db, ifExists);
        FinancingOptionsSkusDao.dropTable(db, ifExists);
        FrequentlyBoughtSkuDao.dropTable(db, ifExists);
        FutureDealPricingDao.dropTable(db, ifExists);
        GalleryDao.dropTable(db, ifExists);
        GroupedProductDao.dropTable(db, ifExists);
        ImageDao.dropTable(db, ifExists);
        ImagesDao.dropTable(db, ifExists);
        ImeiEsnMeidModelDao.dropTable(db, ifExists);
        LineItemAttributesDao.dropTable(db, ifExists);
        LineItemCarrierInfoDao.dropTable(db, ifExists);
        LineItemDiscountDao.dropTable(db, ifExists);
        LineItemDiscountItemDao.dropTable(db, ifExists);
        LineItemFinanceInfoDao.dropTable(db, ifExists);
        LineItemFinancePlanDao.dropTable(db, ifExists);
        LineItemPriceDao.dropTable(db, ifExists);
        MarketingCardDao.dropTable(db, ifExists);
        MyDeviceDao.dropTable(db, ifExists);
        NotificationValueDao.dropTable(db, ifExists);
        OfferDetailsDao.dropTable(db, ifExists);
        OfferDetailsSalesPitchDao.dropTable(db, ifExists);
        OfferDetailsTriggerTagsDao.dropTable(db, ifExists);
        OptionsDao.dropTable(db, ifExists);
        OptionsProductDao.dropTable(db, ifExists);
        OrderAttachmentDao.dropTable(db, ifExists);
        OrderCartLineItemDao.dropTable(db, ifExists);
        OrderCompositeCartLineItemDao.dropTable(db, ifExists);
        OrderLineItemCancellationDetailDao.dropTable(db, ifExists);
        OrderLineItemCancellationInfoDao.dropTable(db, ifExists);
        OrderLineItemCancellationStatusDao.dropTable(db, ifExists);
        OrderLineItemFulfillmentStatusDao.dropTable(db, ifExists);
        OrderLineItemInventoryStatusDao.dropTable(db, ifExists);
        OrderLineItemReturnStatusDao.dropTable(db, ifExists);
        OrderLineItemShipmentInfoDao.dropTable(db, ifExists);
        OrderPaymentMethodsDao.dropTable(db, ifExists);
        OrderStatusDao.dropTable(db, ifExists);
        OrderTrackingHistoryDao.dropTable(db, ifExists);
        OrderTrackingInfoDao.dropTable(db, ifExists);
        OrderTrackingLocationDao.dropTable(db, ifExists);
        OrderTrackingWeightDao.dropTable(db, ifExists);
        OrderTradeInChargeDao.dropTable(db, ifExists);
        OrderTradeInChargebackAmountDao.dropTable(db, ifExists);
        OrderTradeInFailureDao.dropTable(db, ifExists);
        OrderTradeInInfoDao.dropTable(db, ifExists);
        OrderTradeInLabelDao.dropTable(db, ifExists);
        OrderTradeInLabelToOrderTrackingInfoDao.dropTable(db, ifExists);
        OrderTradeInStateDao.dropTable(db, ifExists);
        OrderTradeInStatusDao.dropTable(db, ifExists);
        OrderTradeInValuationDao.dropTable(db, ifExists);
        PaybackDiscountDao.dropTable(db, ifExists);
        PaybackDiscountLineItemDao.dropTable(db, ifExists);
        PaybackDiscountsDao.dropTable(db, ifExists);
        PriceDao.dropTable(db, ifExists);
        PriceSummaryDao.dropTable(db, ifExists);
        ProductDao.dropTable(db, ifExists);
        ProductToProductDao.dropTable(db, ifExists);
        PromiseDeliveryDateDao.dropTable(db, ifExists);
        PromoCodesDao.dropTable(db, ifExists);
        PromoSearchOfferDao.dropTable(db, ifExists);
        PromoSearchTermDao.dropTable(db, ifExists);
        PromotionCardDao.dropTable(db, ifExists);
        Prop65WarningDao.dropTable(db, ifExists);
        PurchaseFlowDao.dropTable(db, ifExists);
        PurchaseOrderDao.dropTable(db, ifExists);
        RecentlyViewedDao.dropTable(db, ifExists);
        ReferralCodesDao.dropTable(db, ifExists);
        ReserveOnlineStoresDao.dropTable(db, ifExists);
        ReturnInfoDao.dropTable(db, ifExists);
        RewardsDao.dropTable(db, ifExists);
        RewardsInfoDao.dropTable(db, ifExists);
        RewardsInfoBaseDao.dropTable(db, ifExists);
        RewardsSplitDao.dropTable(db, ifExists);
        RmaDao.dropTable(db, ifExists);
        RmaInfoDao.dropTable(db, ifExists);
        RmaInfoItemsDao.dropTable(db, ifExists);
        RmaInfoShippingDao.dropTable(db, ifExists);
        RmaInfoTrackingDao.dropTable(db, ifExists);
        SamsungFlexEligibleDeviceDao.dropTable(db, ifExists);
        SamsungFlexInfoDao.dropTable(db, ifExists);
        SamsungPayPayloadDao.dropTable(db, ifExists);
        SamsungProfileDao.dropTable(db, ifExists);
        SamsungProfileDataDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        SeenFeedCardDao.dropTable(db, ifExists);
        ShippingAddressDao.dropTable(db, ifExists);
        ShippingMethodDao.dropTable(db, ifExists);
        ShippingOptionDao.dropTable(db, ifExists);
        ShippingStatusDao.dropTable(db, ifExists);
        ShoppingCart2Dao.dropTable(db, ifExists);
        ShoppingCart2PaymentMethodsDao.dropTable(db, ifExists);
        ShoppingCartHashesDao.dropTable(db, ifExists);
        ShoppingCartOfferDao.dropTable(db, ifExists);
        ShoppingCartOptionsDao.dropTable(db, ifExists);
        ShoppingCartOptionsLineItemDateRangeDao.dropTable(db, ifExists);
        ShoppingCartOrderDetailsDao.dropTable(db, ifExists);
        ShoppingCartOrderDetailsBaseDao.dropTable(db, ifExists);
        ShoppingCartSubmissionPayloadDao.dropTable(db, ifExists);
        ShoppingCartUpgradeInfoDao.dropTable(db, ifExists);
        SkuOfferDao.dropTable(db, ifExists);
        SplitDao.dropTable(db, ifExists);
        StoreHoursDao.dropTable(db, ifExists);
        StoreHoursFormattedDao.dropTable(db, ifExists);
        StoreInfoDao.dropTable(db, ifExists);
        StoreInfoDayDao.dropTable(db, ifExists);
        StoreInfoHourDao.dropTable(db, ifExists);
        StoreSavingsDao.dropTable(db, ifExists);
        StoredNotificationDao.dropTable(db, ifExists);
        StoryDao.dropTable(db, ifExists);
        SubscriptionDao.dropTable(db, ifExists);
        SubscriptionOrderIdsDao.dropTable(db, ifExists);
        TargetDao.dropTable(db, ifExists);
        TaxonomyDao.dropTable(db, ifExists);
        TotalChargeDao.dropTable(db, ifExists);
        TotalChargeDetailsDao.dropTable(db, ifExists);
        TradeInAttachmentDao.dropTable(db, ifExists);
        TradeInOptionsDao.dropTable(db, ifExists);
        UpgradeDeviceOptionsDao.dropTable(db, ifExists);
        UpgradeInfoBaseDao.dropTable(db, ifExists);
        ValidReturnChannelsDao.dropTable(db, ifExists);
        ValidReturnChannelsListDao.dropTable(db, ifExists);
        ValueActionPairDao.dropTable(db, ifExists);
        ValueActionPairValuesDao.dropTable(db, ifExists);
        ValuePropDao.dropTable(db, ifExists);
        ValuePropBannerDao.dropTable(db, ifExists);
        WishlistDao.dropTable(db, ifExists);
        WishlistBaseDao.dropTable(db, ifExists);
        WishlistChildDao.dropTable(db, ifExists);
        WishlistChildTagsDao.dropTable(db, ifExists);
        // Dropping removes rows together with the table definitions; nothing in this method copies
        // data elsewhere first.
        WishlistTagsDao.dropTable(db, ifExists);
    }

    /** Opens the database through a {@link DevOpenHelper} and creates a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the database file called name, resolved through the
        // Context's database directory. During that open it runs onCreate or
        // DevOpenHelper.onUpgrade as the stored version requires, so the tables exist before the
        // master is built. Under SQLiteOpenHelper rules, a null name gives an in-memory database
        // that is lost when closed. The helper object is not kept; only the Database it returns is
        // passed on.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // Building a master registers all DAO classes listed in the constructor against this
        // database. Each newDevSession call repeats that work and opens a new helper.
        DaoMaster daoMaster = new DaoMaster(db);
        // The no-argument newSession below is used, so the returned session has
        // IdentityScopeType.Session.
        return daoMaster.newSession();
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * A non-null factory is forwarded to SQLiteOpenHelper and used to build the cursors
         * returned by queries on this database.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * SQLiteOpenHelper calls this only when the stored version is lower than SCHEMA_VERSION,
         * for example oldVersion 90 and newVersion 95. The gap between the two is not examined, so
         * every older version, one step behind or many, gets the same full wipe.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Logged at info level under the tag greenDAO with both version numbers, so a data
            // wipe shows up in logcat.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every listed table is dropped with IF EXISTS, so an older file that lacks some newer
            // tables still upgrades; all rows in these tables are lost. SQLiteOpenHelper runs the
            // upgrade inside one transaction and writes the new version only on success. A failure
            // here or in onCreate therefore rolls the file back to its previous version and
            // contents.
            dropAllTables(db, true);
            // Recreates the tables with ifNotExists false. This depends on the drop above having
            // removed each table that the creation list covers. After this method returns, Android
            // records newVersion as the stored version, so the next open calls neither onCreate
            // nor onUpgrade.
            onCreate(db);
        }
    }
    
    /**
     * Base class for helpers bound to this schema: both constructors fix the version to
     * SCHEMA_VERSION, and onCreate builds all tables on a new file. How an upgrade is handled is
     * left to the subclass, such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Callers cannot choose the version, so the helper and the DaoMaster agree on it.
            // SQLiteOpenHelper rejects versions below 1, and 95 satisfies that.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Same as the two-argument form, except that the given cursor factory is passed
            // through to SQLiteOpenHelper.
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * SQLiteOpenHelper calls this when the file's stored version is 0, meaning no schema has
         * been recorded yet. DevOpenHelper.onUpgrade also calls it after dropping everything. In
         * both cases it runs inside the open transaction.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists false means any table already present throws. The open then fails, the
            // creation transaction rolls back, and the stored version stays 0.
            createAllTables(db, false);
        }
    }
    
    /** Wraps a raw SQLiteDatabase in a StandardDatabase. */
    public DaoMaster(SQLiteDatabase db) {
        // Lets a caller that already holds an android SQLiteDatabase, for example from its own
        // SQLiteOpenHelper, work through greenDAO's Database interface. Nothing in this class
        // opens or closes that handle, and no create or upgrade step runs on this path, so the
        // caller must make sure the tables exist.
        this(new StandardDatabase(db));
    }

    /**
     * The Database must already be open. Registration below only reads DAO metadata and creates no
     * tables, so a file without matching tables is only noticed when a query runs.
     */
    public DaoMaster(Database db) {
        // AbstractDaoMaster keeps db and the schema version. db is the field newSession reads
        // later, so every session from this master works on this one Database object.
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig for the class by reading its table name and column
        // properties through reflection. It then puts that config into daoConfigMap keyed by the
        // class. Because the work happens once per class for the whole list, building a master
        // costs more than building a session.
        registerDaoClass(AlertDataDao.class);
        registerDaoClass(ApplicableDiscountsDao.class);
        registerDaoClass(ApplicablePaymentMethodsDao.class);
        registerDaoClass(AssurantWarrantyInfoDao.class);
        registerDaoClass(BaseAddressDao.class);
        registerDaoClass(BaseSplitDao.class);
        registerDaoClass(BillingInfoDao.class);
        registerDaoClass(BundleInfoDao.class);
        registerDaoClass(BundleInfoCostDao.class);
        registerDaoClass(BundleInfoLineItemsDao.class);
        registerDaoClass(CarrierActivationLineItemDao.class);
        registerDaoClass(CarrierActivationStatusDao.class);
        registerDaoClass(CartAlertDao.class);
        registerDaoClass(CartCreditCardDao.class);
        registerDaoClass(CartInventoryStatusDao.class);
        registerDaoClass(CartLineItemDao.class);
        registerDaoClass(CartLineItemBaseDao.class);
        registerDaoClass(CartLineItemRewardsInfoDao.class);
        registerDaoClass(CartPayPalDao.class);
        registerDaoClass(CartPayPalExDao.class);
        registerDaoClass(CartPaymentDao.class);
        registerDaoClass(CartPaymentExDao.class);
        registerDaoClass(CartTdFinancingDao.class);
        registerDaoClass(CartUserAlertDao.class);
        registerDaoClass(CatalogPriceDao.class);
        registerDaoClass(CatalogPriceInventoryDao.class);
        registerDaoClass(CatalogPriceOfferDao.class);
        registerDaoClass(CatalogPriceOfferTypeDao.class);
        registerDaoClass(CatalogPricePointOfPromotionDao.class);
        registerDaoClass(CatalogPricePointOfPromotionToCatalogPriceOffersDao.class);
        registerDaoClass(CatalogPricePricingDao.class);
        registerDaoClass(CatalogPriceProductOfferDao.class);
        registerDaoClass(CatalogPriceRewardsInfoDao.class);
        registerDaoClass(CatalogPriceToCatalogPriceOffersDao.class);
        registerDaoClass(CatalogPricingDeliveryOptionInfoDao.class);
        registerDaoClass(CatalogPricingHAInfoDao.class);
        registerDaoClass(CatalogSalesPitchBgColorDao.class);
        registerDaoClass(ChannelInfoDao.class);
        registerDaoClass(CompositeCartLineItemDao.class);
        registerDaoClass(ConfiguratorDao.class);
        registerDaoClass(ConfiguratorFinanceInfoDao.class);
        registerDaoClass(ConfiguratorPricingDao.class);
        registerDaoClass(CouponDiscountDao.class);
        registerDaoClass(CreditCardDateDao.class);
        registerDaoClass(CreditCardExDao.class);
        registerDaoClass(CurrencyDao.class);
        registerDaoClass(CurrencyConversionInfoDao.class);
        registerDaoClass(DROrderInfoDao.class);
        registerDaoClass(DateRangeDao.class);
        registerDaoClass(DefferedFinancePlanDao.class);
        registerDaoClass(DetailedStatusDao.class);
        registerDaoClass(DetailsDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(DiscountDao.class);
        registerDaoClass(DiscountDetailsDao.class);
        registerDaoClass(DiscountTriggerMetaDataDao.class);
        registerDaoClass(EIPFinancePlanDao.class);
        registerDaoClass(ExpectedDeliveryDateDao.class);
        registerDaoClass(FamilyDetailDao.class);
        registerDaoClass(FeedCardMetadataDao.class);
        registerDaoClass(FeedCarouselImageMetadataDao.class);
        registerDaoClass(FeedCountDownDao.class);
        registerDaoClass(FeedDeckDao.class);
        registerDaoClass(FeedGreetingMetadataDao.class);
        registerDaoClass(FeedListMetadataDao.class);
        registerDaoClass(FeedListMetadataSkuDao.class);
        registerDaoClass(FeedMarketingMetadataDao.class);
        registerDaoClass(FeedOfferDetailsDao.class);
        registerDaoClass(FeedRecommendedMetadataDao.class);
        registerDaoClass(FeedSkuObjectDao.class);
        registerDaoClass(FilterDao.class);
        registerDaoClass(FilterToDetailsDao.class);
        registerDaoClass(FilterToProductDao.class);
        registerDaoClass(FilterValuesDao.class);
        registerDaoClass(FinancePlanDao.class);
        registerDaoClass(FinanceSummaryInfoDao.class);
        registerDaoClass(FinancingInfoDao.class);
        registerDaoClass(FinancingOptionsDao.class);
        registerDaoClass(FinancingOptionsSkusDao.class);
        registerDaoClass(FrequentlyBoughtSkuDao.class);
        registerDaoClass(FutureDealPricingDao.class);
        registerDaoClass(GalleryDao.class);
        registerDaoClass(GroupedProductDao.class);
        registerDaoClass(ImageDao.class);
        registerDaoClass(ImagesDao.class);
        registerDaoClass(ImeiEsnMeidModelDao.class);
        registerDaoClass(LineItemAttributesDao.class);
        registerDaoClass(LineItemCarrierInfoDao.class);
        registerDaoClass(LineItemDiscountDao.class);
        registerDaoClass(LineItemDiscountItemDao.class);
        registerDaoClass(LineItemFinanceInfoDao.class);
        registerDaoClass(LineItemFinancePlanDao.class);
        registerDaoClass(LineItemPriceDao.class);
        registerDaoClass(MarketingCardDao.class);
        registerDaoClass(MyDeviceDao.class);
        registerDaoClass(NotificationValueDao.class);
        registerDaoClass(OfferDetailsDao.class);
        registerDaoClass(OfferDetailsSalesPitchDao.class);
        registerDaoClass(OfferDetailsTriggerTagsDao.class);
        registerDaoClass(OptionsDao.class);
        registerDaoClass(OptionsProductDao.class);
        registerDaoClass(OrderAttachmentDao.class);
        registerDaoClass(OrderCartLineItemDao.class);
        registerDaoClass(OrderCompositeCartLineItemDao.class);
        registerDaoClass(OrderLineItemCancellationDetailDao.class);
        registerDaoClass(OrderLineItemCancellationInfoDao.class);
        registerDaoClass(OrderLineItemCancellationStatusDao.class);
        registerDaoClass(OrderLineItemFulfillmentStatusDao.class);
        registerDaoClass(OrderLineItemInventoryStatusDao.class);
        registerDaoClass(OrderLineItemReturnStatusDao.class);
        registerDaoClass(OrderLineItemShipmentInfoDao.class);
        registerDaoClass(OrderPaymentMethodsDao.class);
        registerDaoClass(OrderStatusDao.class);
        registerDaoClass(OrderTrackingHistoryDao.class);
        registerDaoClass(OrderTrackingInfoDao.class);
        registerDaoClass(OrderTrackingLocationDao.class);
        registerDaoClass(OrderTrackingWeightDao.class);
        registerDaoClass(OrderTradeInChargeDao.class);
        registerDaoClass(OrderTradeInChargebackAmountDao.class);
        registerDaoClass(OrderTradeInFailureDao.class);
        registerDaoClass(OrderTradeInInfoDao.class);
        registerDaoClass(OrderTradeInLabelDao.class);
        registerDaoClass(OrderTradeInLabelToOrderTrackingInfoDao.class);
        registerDaoClass(OrderTradeInStateDao.class);
        registerDaoClass(OrderTradeInStatusDao.class);
        registerDaoClass(OrderTradeInValuationDao.class);
        registerDaoClass(PaybackDiscountDao.class);
        registerDaoClass(PaybackDiscountLineItemDao.class);
        registerDaoClass(PaybackDiscountsDao.class);
        registerDaoClass(PriceDao.class);
        registerDaoClass(PriceSummaryDao.class);
        registerDaoClass(ProductDao.class);
        registerDaoClass(ProductToProductDao.class);
        registerDaoClass(PromiseDeliveryDateDao.class);
        registerDaoClass(PromoCodesDao.class);
        registerDaoClass(PromoSearchOfferDao.class);
        registerDaoClass(PromoSearchTermDao.class);
        registerDaoClass(PromotionCardDao.class);
        registerDaoClass(Prop65WarningDao.class);
        registerDaoClass(PurchaseFlowDao.class);
        registerDaoClass(PurchaseOrderDao.class);
        registerDaoClass(RecentlyViewedDao.class);
        registerDaoClass(ReferralCodesDao.class);
        registerDaoClass(ReserveOnlineStoresDao.class);
        registerDaoClass(ReturnInfoDao.class);
        registerDaoClass(RewardsDao.class);
        registerDaoClass(RewardsInfoDao.class);
        registerDaoClass(RewardsInfoBaseDao.class);
        registerDaoClass(RewardsSplitDao.class);
        registerDaoClass(RmaDao.class);
        registerDaoClass(RmaInfoDao.class);
        registerDaoClass(RmaInfoItemsDao.class);
        registerDaoClass(RmaInfoShippingDao.class);
        registerDaoClass(RmaInfoTrackingDao.class);
        registerDaoClass(SamsungFlexEligibleDeviceDao.class);
        registerDaoClass(SamsungFlexInfoDao.class);
        registerDaoClass(SamsungPayPayloadDao.class);
        registerDaoClass(SamsungProfileDao.class);
        registerDaoClass(SamsungProfileDataDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(SeenFeedCardDao.class);
        registerDaoClass(ShippingAddressDao.class);
        registerDaoClass(ShippingMethodDao.class);
        registerDaoClass(ShippingOptionDao.class);
        registerDaoClass(ShippingStatusDao.class);
        registerDaoClass(ShoppingCart2Dao.class);
        registerDaoClass(ShoppingCart2PaymentMethodsDao.class);
        registerDaoClass(ShoppingCartHashesDao.class);
        registerDaoClass(ShoppingCartOfferDao.class);
        registerDaoClass(ShoppingCartOptionsDao.class);
        registerDaoClass(ShoppingCartOptionsLineItemDateRangeDao.class);
        registerDaoClass(ShoppingCartOrderDetailsDao.class);
        registerDaoClass(ShoppingCartOrderDetailsBaseDao.class);
        registerDaoClass(ShoppingCartSubmissionPayloadDao.class);
        registerDaoClass(ShoppingCartUpgradeInfoDao.class);
        registerDaoClass(SkuOfferDao.class);
        registerDaoClass(SplitDao.class);
        registerDaoClass(StoreHoursDao.class);
        registerDaoClass(StoreHoursFormattedDao.class);
        registerDaoClass(StoreInfoDao.class);
        registerDaoClass(StoreInfoDayDao.class);
        registerDaoClass(StoreInfoHourDao.class);
        registerDaoClass(StoreSavingsDao.class);
        registerDaoClass(StoredNotificationDao.class);
        registerDaoClass(StoryDao.class);
        registerDaoClass(SubscriptionDao.class);
        registerDaoClass(SubscriptionOrderIdsDao.class);
        registerDaoClass(TargetDao.class);
        registerDaoClass(TaxonomyDao.class);
        registerDaoClass(TotalChargeDao.class);
        registerDaoClass(TotalChargeDetailsDao.class);
        registerDaoClass(TradeInAttachmentDao.class);
        registerDaoClass(TradeInOptionsDao.class);
        registerDaoClass(UpgradeDeviceOptionsDao.class);
        registerDaoClass(UpgradeInfoBaseDao.class);
        registerDaoClass(ValidReturnChannelsDao.class);
        registerDaoClass(ValidReturnChannelsListDao.class);
        registerDaoClass(ValueActionPairDao.class);
        registerDaoClass(ValueActionPairValuesDao.class);
        registerDaoClass(ValuePropDao.class);
        registerDaoClass(ValuePropBannerDao.class);
        registerDaoClass(WishlistDao.class);
        registerDaoClass(WishlistBaseDao.class);
        registerDaoClass(WishlistChildDao.class);
        registerDaoClass(WishlistChildTagsDao.class);
        // daoConfigMap is looked up by class, so the order of registrations does not change which
        // config a DAO gets. A DAO missing from this list is simply absent from every map handed
        // to sessions.
        registerDaoClass(WishlistTagsDao.class);
    }
    
    /**
     * With IdentityScopeType.Session, loading the same row by key twice in one session returns the
     * object already in memory instead of a new one. Changes made to that object are therefore
     * seen by later lookups in the same session.
     */
    @Override
    public DaoSession newSession() {
        // Every session receives this master's db and daoConfigMap, so sessions made from one
        // master run against the same Database object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * The caller picks the identity scope. With IdentityScopeType.None, each load builds a fresh
     * object and nothing is cached between queries.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
