/*
 * Builds a per-session set of greenDAO DAOs and lets callers reach them either by entity class or
 * through a getter. The constructor works in three phases. First it takes each DAO's DaoConfig,
 * either cloned from daoConfigMap or, for eight DAOs, built from db, and gives each copy an
 * identity scope of the requested type. Next it creates every DAO with its config and this
 * session. Finally it registers each DAO under its entity class with AbstractDaoSession. The
 * configs hold the state shared between phases, and clear() later empties their identity scopes.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configs, one per DAO. Each is final and assigned exactly once in the
     * constructor, so a constructor that skips one does not compile. Each also owns the identity
     * scope its DAO caches entities in, which is why clear() works through these fields rather
     * than through the DAOs.
     */
    private final DaoConfig alertDataDaoConfig;
    private final DaoConfig applicableDiscountsDaoConfig;
    private final DaoConfig applicablePaymentMethodsDaoConfig;
    private final DaoConfig assurantWarrantyInfoDaoConfig;
    private final DaoConfig baseAddressDaoConfig;
    private final DaoConfig baseSplitDaoConfig;
    private final DaoConfig billingInfoDaoConfig;
    private final DaoConfig bundleInfoCostDaoConfig;
    private final DaoConfig bundleInfoDaoConfig;
    private final DaoConfig bundleInfoLineItemsDaoConfig;
    private final DaoConfig carrierActivationLineItemDaoConfig;
    private final DaoConfig carrierActivationStatusDaoConfig;
    private final DaoConfig cartAlertDaoConfig;
    private final DaoConfig cartCreditCardDaoConfig;
    private final DaoConfig cartInventoryStatusDaoConfig;
    private final DaoConfig cartLineItemBaseDaoConfig;
    private final DaoConfig cartLineItemDaoConfig;
    private final DaoConfig cartLineItemRewardsInfoDaoConfig;
    private final DaoConfig cartPayPalDaoConfig;
    private final DaoConfig cartPayPalExDaoConfig;
    private final DaoConfig cartPaymentDaoConfig;
    private final DaoConfig cartPaymentExDaoConfig;
    private final DaoConfig cartTdFinancingDaoConfig;
    private final DaoConfig cartUserAlertDaoConfig;
    private final DaoConfig catalogPriceDaoConfig;
    private final DaoConfig catalogPriceInventoryDaoConfig;
    private final DaoConfig catalogPriceOfferDaoConfig;
    private final DaoConfig catalogPriceOfferTypeDaoConfig;
    private final DaoConfig catalogPricePointOfPromotionDaoConfig;
    private final DaoConfig catalogPricePointOfPromotionToCatalogPriceOffersDaoConfig;
    private final DaoConfig catalogPricePricingDaoConfig;
    private final DaoConfig catalogPriceProductOfferDaoConfig;
    private final DaoConfig catalogPriceRewardsInfoDaoConfig;
    private final DaoConfig catalogPriceToCatalogPriceOffersDaoConfig;
    private final DaoConfig catalogPricingDeliveryOptionInfoDaoConfig;
    private final DaoConfig catalogPricingHAInfoDaoConfig;
    private final DaoConfig catalogSalesPitchBgColorDaoConfig;
    private final DaoConfig channelInfoDaoConfig;
    private final DaoConfig compositeCartLineItemDaoConfig;
    private final DaoConfig configuratorDaoConfig;
    private final DaoConfig configuratorFinanceInfoDaoConfig;
    private final DaoConfig configuratorPricingDaoConfig;
    private final DaoConfig couponDiscountDaoConfig;
    private final DaoConfig creditCardDateDaoConfig;
    private final DaoConfig creditCardExDaoConfig;
    private final DaoConfig currencyConversionInfoDaoConfig;
    private final DaoConfig currencyDaoConfig;
    /**
     * Config for the DROrderInfoDao in this package. It is cloned from the map, so its table name
     * and column data are whatever the map's DROrderInfoDao entry holds, and the DAO reads them
     * when it is built.
     */
    private final DaoConfig dROrderInfoDaoConfig;
    private final DaoConfig dateRangeDaoConfig;
    private final DaoConfig defferedFinancePlanDaoConfig;
    private final DaoConfig detailedStatusDaoConfig;
    private final DaoConfig detailsDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig discountDaoConfig;
    private final DaoConfig discountDetailsDaoConfig;
    private final DaoConfig discountTriggerMetaDataDaoConfig;
    private final DaoConfig eIPFinancePlanDaoConfig;
    private final DaoConfig expectedDeliveryDateDaoConfig;
    private final DaoConfig familyDetailDaoConfig;
    private final DaoConfig feedCardMetadataDaoConfig;
    private final DaoConfig feedCarouselImageMetadataDaoConfig;
    private final DaoConfig feedCountDownDaoConfig;
    private final DaoConfig feedDeckDaoConfig;
    private final DaoConfig feedGreetingMetadataDaoConfig;
    private final DaoConfig feedListMetadataDaoConfig;
    private final DaoConfig feedListMetadataSkuDaoConfig;
    private final DaoConfig feedMarketingMetadataDaoConfig;
    private final DaoConfig feedOfferDetailsDaoConfig;
    private final DaoConfig feedRecommendedMetadataDaoConfig;
    private final DaoConfig feedSkuObjectDaoConfig;
    private final DaoConfig filterDaoConfig;
    private final DaoConfig filterToDetailsDaoConfig;
    private final DaoConfig filterToProductDaoConfig;
    /**
     * Built in the constructor from db and the DAO class rather than cloned from daoConfigMap.
     * After that it is handled exactly like the cloned configs, clear() included.
     */
    private final DaoConfig filterToProductDetailDaoConfig;
    private final DaoConfig filterValuesDaoConfig;
    private final DaoConfig financePlanDaoConfig;
    private final DaoConfig financeSummaryInfoDaoConfig;
    private final DaoConfig financingInfoDaoConfig;
    private final DaoConfig financingOptionsDaoConfig;
    private final DaoConfig financingOptionsSkusDaoConfig;
    private final DaoConfig frequentlyBoughtSkuDaoConfig;
    /**
     * Another config built from db and its DAO class, so a map without an entry for FullSpecsDao
     * does not stop the session from being constructed.
     */
    private final DaoConfig fullSpecsDaoConfig;
    private final DaoConfig futureDealPricingDaoConfig;
    private final DaoConfig galleryDaoConfig;
    private final DaoConfig groupedProductDaoConfig;
    private final DaoConfig imageDaoConfig;
    private final DaoConfig imagesDaoConfig;
    private final DaoConfig imeiEsnMeidModelDaoConfig;
    /**
     * This config and the next are both built from db. They still get their identity scope from
     * the same type argument as every other config.
     */
    private final DaoConfig keyDetailDaoConfig;
    private final DaoConfig keySummaryDaoConfig;
    private final DaoConfig lineItemAttributesDaoConfig;
    private final DaoConfig lineItemCarrierInfoDaoConfig;
    private final DaoConfig lineItemDiscountDaoConfig;
    private final DaoConfig lineItemDiscountItemDaoConfig;
    private final DaoConfig lineItemFinanceInfoDaoConfig;
    private final DaoConfig lineItemFinancePlanDaoConfig;
    private final DaoConfig lineItemPriceDaoConfig;
    private final DaoConfig marketingCardDaoConfig;
    private final DaoConfig myDeviceDaoConfig;
    private final DaoConfig notificationValueDaoConfig;
    private final DaoConfig offerDetailsDaoConfig;
    private final DaoConfig offerDetailsSalesPitchDaoConfig;
    private final DaoConfig offerDetailsTriggerTagsDaoConfig;
    private final DaoConfig optionsDaoConfig;
    private final DaoConfig optionsProductDaoConfig;
    private final DaoConfig orderAttachmentDaoConfig;
    private final DaoConfig orderCartLineItemDaoConfig;
    private final DaoConfig orderCompositeCartLineItemDaoConfig;
    private final DaoConfig orderDetailedStatusToCancelDaoConfig;
    private final DaoConfig orderDetailedStatusToFufillDaoConfig;
    private final DaoConfig orderLineItemCancellationDetailDaoConfig;
    private final DaoConfig orderLineItemCancellationInfoDaoConfig;
    private final DaoConfig orderLineItemCancellationStatusDaoConfig;
    private final DaoConfig orderLineItemFulfillmentStatusDaoConfig;
    private final DaoConfig orderLineItemInventoryStatusDaoConfig;
    private final DaoConfig orderLineItemReturnStatusDaoConfig;
    private final DaoConfig orderLineItemShipmentInfoDaoConfig;
    private final DaoConfig orderPaymentMethodsDaoConfig;
    private final DaoConfig orderStatusDaoConfig;
    private final DaoConfig orderTrackingHistoryDaoConfig;
    private final DaoConfig orderTrackingInfoDaoConfig;
    private final DaoConfig orderTrackingLocationDaoConfig;
    private final DaoConfig orderTrackingWeightDaoConfig;
    private final DaoConfig orderTradeInChargeDaoConfig;
    private final DaoConfig orderTradeInChargebackAmountDaoConfig;
    private final DaoConfig orderTradeInFailureDaoConfig;
    private final DaoConfig orderTradeInInfoDaoConfig;
    private final DaoConfig orderTradeInLabelDaoConfig;
    private final DaoConfig orderTradeInLabelToOrderTrackingInfoDaoConfig;
    private final DaoConfig orderTradeInStateDaoConfig;
    private final DaoConfig orderTradeInStatusDaoConfig;
    private final DaoConfig orderTradeInValuationDaoConfig;
    private final DaoConfig paybackDiscountDaoConfig;
    private final DaoConfig paybackDiscountLineItemDaoConfig;
    private final DaoConfig paybackDiscountsDaoConfig;
    private final DaoConfig priceDaoConfig;
    private final DaoConfig priceSummaryDaoConfig;
    private final DaoConfig productDaoConfig;
    private final DaoConfig productToProductDaoConfig;
    private final DaoConfig promiseDeliveryDateDaoConfig;
    private final DaoConfig promoCodesDaoConfig;
    private final DaoConfig promoSearchOfferDaoConfig;
    private final DaoConfig promoSearchTermDaoConfig;
    private final DaoConfig promotionCardDaoConfig;
    private final DaoConfig prop65WarningDaoConfig;
    private final DaoConfig purchaseFlowDaoConfig;
    private final DaoConfig purchaseOrderDaoConfig;
    private final DaoConfig recentlyViewedDaoConfig;
    private final DaoConfig referralCodesDaoConfig;
    private final DaoConfig reserveOnlineStoresDaoConfig;
    private final DaoConfig returnInfoDaoConfig;
    private final DaoConfig rewardsDaoConfig;
    private final DaoConfig rewardsInfoBaseDaoConfig;
    private final DaoConfig rewardsInfoDaoConfig;
    private final DaoConfig rewardsSplitDaoConfig;
    private final DaoConfig rmaDaoConfig;
    private final DaoConfig rmaInfoDaoConfig;
    private final DaoConfig rmaInfoItemsDaoConfig;
    private final DaoConfig rmaInfoShippingDaoConfig;
    private final DaoConfig rmaInfoTrackingDaoConfig;
    private final DaoConfig samsungFlexEligibleDeviceDaoConfig;
    private final DaoConfig samsungFlexInfoDaoConfig;
    private final DaoConfig samsungPayPayloadDaoConfig;
    private final DaoConfig samsungProfileDaoConfig;
    private final DaoConfig samsungProfileDataDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig seenFeedCardDaoConfig;
    private final DaoConfig shippingAddressDaoConfig;
    private final DaoConfig shippingMethodDaoConfig;
    private final DaoConfig shippingOptionDaoConfig;
    private final DaoConfig shippingStatusDaoConfig;
    private final DaoConfig shoppingCart2DaoConfig;
    private final DaoConfig shoppingCart2PaymentMethodsDaoConfig;
    private final DaoConfig shoppingCartHashesDaoConfig;
    private final DaoConfig shoppingCartOfferDaoConfig;
    private final DaoConfig shoppingCartOptionsDaoConfig;
    private final DaoConfig shoppingCartOptionsLineItemDateRangeDaoConfig;
    private final DaoConfig shoppingCartOrderDetailsBaseDaoConfig;
    private final DaoConfig shoppingCartOrderDetailsDaoConfig;
    private final DaoConfig shoppingCartSubmissionPayloadDaoConfig;
    private final DaoConfig shoppingCartUpgradeInfoDaoConfig;
    private final DaoConfig skuOfferDaoConfig;
    private final DaoConfig splitDaoConfig;
    private final DaoConfig storeHoursDaoConfig;
    private final DaoConfig storeHoursFormattedDaoConfig;
    private final DaoConfig storeInfoDaoConfig;
    private final DaoConfig storeInfoDayDaoConfig;
    private final DaoConfig storeInfoHourDaoConfig;
    private final DaoConfig storeSavingsDaoConfig;
    private final DaoConfig storedNotificationDaoConfig;
    private final DaoConfig storyDaoConfig;
    private final DaoConfig subscriptionDaoConfig;
    private final DaoConfig subscriptionOrderIdsDaoConfig;
    private final DaoConfig targetDaoConfig;
    private final DaoConfig taxonomyDaoConfig;
    /**
     * Both TaxonomyTo… configs here are built from db, while the TaxonomyDao config just above is
     * cloned. All three must be ready before the DAO phase starts.
     */
    private final DaoConfig taxonomyToProductDaoConfig;
    private final DaoConfig taxonomyToProductDetailDaoConfig;
    private final DaoConfig totalChargeDaoConfig;
    private final DaoConfig totalChargeDetailsDaoConfig;
    private final DaoConfig tradeInAttachmentDaoConfig;
    private final DaoConfig tradeInOptionsDaoConfig;
    private final DaoConfig upgradeDeviceOptionsDaoConfig;
    private final DaoConfig upgradeInfoBaseDaoConfig;
    private final DaoConfig validReturnChannelsDaoConfig;
    private final DaoConfig validReturnChannelsListDaoConfig;
    private final DaoConfig valueActionPairDaoConfig;
    private final DaoConfig valueActionPairValuesDaoConfig;
    private final DaoConfig valuePropBannerDaoConfig;
    private final DaoConfig valuePropDaoConfig;
    private final DaoConfig wishlistBaseDaoConfig;
    private final DaoConfig wishlistChildDaoConfig;
    private final DaoConfig wishlistChildTagsDaoConfig;
    private final DaoConfig wishlistDaoConfig;
    /**
     * Last config field. A new DAO needs a config field, a DAO field, a config block, a
     * construction line, a registerDao call, a clear() line and a getter. Leaving out the clear()
     * line still compiles, but that DAO's cached entities then survive clear().
     */
    private final DaoConfig wishlistTagsDaoConfig;

    /**
     * DAOs, one per config, each created once per session with its matching config and with this
     * session as its owner. Because they are final, every getter below returns the same instance
     * for the session's whole lifetime.
     */
    private final AlertDataDao alertDataDao;
    private final ApplicableDiscountsDao applicableDiscountsDao;
    private final ApplicablePaymentMethodsDao applicablePaymentMethodsDao;
    private final AssurantWarrantyInfoDao assurantWarrantyInfoDao;
    private final BaseAddressDao baseAddressDao;
    private final BaseSplitDao baseSplitDao;
    private final BillingInfoDao billingInfoDao;
    private final BundleInfoCostDao bundleInfoCostDao;
    private final BundleInfoDao bundleInfoDao;
    private final BundleInfoLineItemsDao bundleInfoLineItemsDao;
    private final CarrierActivationLineItemDao carrierActivationLineItemDao;
    private final CarrierActivationStatusDao carrierActivationStatusDao;
    private final CartAlertDao cartAlertDao;
    private final CartCreditCardDao cartCreditCardDao;
    private final CartInventoryStatusDao cartInventoryStatusDao;
    private final CartLineItemBaseDao cartLineItemBaseDao;
    private final CartLineItemDao cartLineItemDao;
    private final CartLineItemRewardsInfoDao cartLineItemRewardsInfoDao;
    private final CartPayPalDao cartPayPalDao;
    private final CartPayPalExDao cartPayPalExDao;
    private final CartPaymentDao cartPaymentDao;
    private final CartPaymentExDao cartPaymentExDao;
    private final CartTdFinancingDao cartTdFinancingDao;
    private final CartUserAlertDao cartUserAlertDao;
    private final CatalogPriceDao catalogPriceDao;
    private final CatalogPriceInventoryDao catalogPriceInventoryDao;
    private final CatalogPriceOfferDao catalogPriceOfferDao;
    private final CatalogPriceOfferTypeDao catalogPriceOfferTypeDao;
    private final CatalogPricePointOfPromotionDao catalogPricePointOfPromotionDao;
    private final CatalogPricePointOfPromotionToCatalogPriceOffersDao catalogPricePointOfPromotionToCatalogPriceOffersDao;
    private final CatalogPricePricingDao catalogPricePricingDao;
    private final CatalogPriceProductOfferDao catalogPriceProductOfferDao;
    private final CatalogPriceRewardsInfoDao catalogPriceRewardsInfoDao;
    private final CatalogPriceToCatalogPriceOffersDao catalogPriceToCatalogPriceOffersDao;
    private final CatalogPricingDeliveryOptionInfoDao catalogPricingDeliveryOptionInfoDao;
    private final CatalogPricingHAInfoDao catalogPricingHAInfoDao;
    private final CatalogSalesPitchBgColorDao catalogSalesPitchBgColorDao;
    private final ChannelInfoDao channelInfoDao;
    private final CompositeCartLineItemDao compositeCartLineItemDao;
    private final ConfiguratorDao configuratorDao;
    private final ConfiguratorFinanceInfoDao configuratorFinanceInfoDao;
    private final ConfiguratorPricingDao configuratorPricingDao;
    private final CouponDiscountDao couponDiscountDao;
    private final CreditCardDateDao creditCardDateDao;
    private final CreditCardExDao creditCardExDao;
    private final CurrencyConversionInfoDao currencyConversionInfoDao;
    private final CurrencyDao currencyDao;
    /**
     * Holds the DROrderInfoDao whose attachEntity passes this session to each DROrderInfo it
     * attaches. It is built with the two-argument constructor, so its daoSession field is this
     * object and not null.
     */
    private final DROrderInfoDao dROrderInfoDao;
    private final DateRangeDao dateRangeDao;
    private final DefferedFinancePlanDao defferedFinancePlanDao;
    private final DetailedStatusDao detailedStatusDao;
    private final DetailsDao detailsDao;
    private final DeviceInfoDao deviceInfoDao;
    private final DiscountDao discountDao;
    private final DiscountDetailsDao discountDetailsDao;
    private final DiscountTriggerMetaDataDao discountTriggerMetaDataDao;
    private final EIPFinancePlanDao eIPFinancePlanDao;
    private final ExpectedDeliveryDateDao expectedDeliveryDateDao;
    private final FamilyDetailDao familyDetailDao;
    private final FeedCardMetadataDao feedCardMetadataDao;
    private final FeedCarouselImageMetadataDao feedCarouselImageMetadataDao;
    private final FeedCountDownDao feedCountDownDao;
    private final FeedDeckDao feedDeckDao;
    private final FeedGreetingMetadataDao feedGreetingMetadataDao;
    private final FeedListMetadataDao feedListMetadataDao;
    private final FeedListMetadataSkuDao feedListMetadataSkuDao;
    private final FeedMarketingMetadataDao feedMarketingMetadataDao;
    private final FeedOfferDetailsDao feedOfferDetailsDao;
    private final FeedRecommendedMetadataDao feedRecommendedMetadataDao;
    private final FeedSkuObjectDao feedSkuObjectDao;
    private final FilterDao filterDao;
    private final FilterToDetailsDao filterToDetailsDao;
    private final FilterToProductDao filterToProductDao;
    private final FilterToProductDetailDao filterToProductDetailDao;
    private final FilterValuesDao filterValuesDao;
    private final FinancePlanDao financePlanDao;
    private final FinanceSummaryInfoDao financeSummaryInfoDao;
    private final FinancingInfoDao financingInfoDao;
    private final FinancingOptionsDao financingOptionsDao;
    private final FinancingOptionsSkusDao financingOptionsSkusDao;
    private final FrequentlyBoughtSkuDao frequentlyBoughtSkuDao;
    private final FullSpecsDao fullSpecsDao;
    private final FutureDealPricingDao futureDealPricingDao;
    private final GalleryDao galleryDao;
    private final GroupedProductDao groupedProductDao;
    /**
     * ImageDao and ImagesDao are two distinct DAOs with their own configs, scopes and entity
     * classes. Swapping their class literals in the config phase would still compile, because
     * every config is a plain DaoConfig.
     */
    private final ImageDao imageDao;
    private final ImagesDao imagesDao;
    private final ImeiEsnMeidModelDao imeiEsnMeidModelDao;
    private final KeyDetailDao keyDetailDao;
    private final KeySummaryDao keySummaryDao;
    private final LineItemAttributesDao lineItemAttributesDao;
    private final LineItemCarrierInfoDao lineItemCarrierInfoDao;
    private final LineItemDiscountDao lineItemDiscountDao;
    private final LineItemDiscountItemDao lineItemDiscountItemDao;
    private final LineItemFinanceInfoDao lineItemFinanceInfoDao;
    private final LineItemFinancePlanDao lineItemFinancePlanDao;
    private final LineItemPriceDao lineItemPriceDao;
    private final MarketingCardDao marketingCardDao;
    private final MyDeviceDao myDeviceDao;
    private final NotificationValueDao notificationValueDao;
    private final OfferDetailsDao offerDetailsDao;
    private final OfferDetailsSalesPitchDao offerDetailsSalesPitchDao;
    private final OfferDetailsTriggerTagsDao offerDetailsTriggerTagsDao;
    private final OptionsDao optionsDao;
    private final OptionsProductDao optionsProductDao;
    private final OrderAttachmentDao orderAttachmentDao;
    private final OrderCartLineItemDao orderCartLineItemDao;
    private final OrderCompositeCartLineItemDao orderCompositeCartLineItemDao;
    private final OrderDetailedStatusToCancelDao orderDetailedStatusToCancelDao;
    private final OrderDetailedStatusToFufillDao orderDetailedStatusToFufillDao;
    private final OrderLineItemCancellationDetailDao orderLineItemCancellationDetailDao;
    private final OrderLineItemCancellationInfoDao orderLineItemCancellationInfoDao;
    private final OrderLineItemCancellationStatusDao orderLineItemCancellationStatusDao;
    private final OrderLineItemFulfillmentStatusDao orderLineItemFulfillmentStatusDao;
    private final OrderLineItemInventoryStatusDao orderLineItemInventoryStatusDao;
    private final OrderLineItemReturnStatusDao orderLineItemReturnStatusDao;
    private final OrderLineItemShipmentInfoDao orderLineItemShipmentInfoDao;
    private final OrderPaymentMethodsDao orderPaymentMethodsDao;
    private final OrderStatusDao orderStatusDao;
    private final OrderTrackingHistoryDao orderTrackingHistoryDao;
    private final OrderTrackingInfoDao orderTrackingInfoDao;
    private final OrderTrackingLocationDao orderTrackingLocationDao;
    private final OrderTrackingWeightDao orderTrackingWeightDao;
    private final OrderTradeInChargeDao orderTradeInChargeDao;
    private final OrderTradeInChargebackAmountDao orderTradeInChargebackAmountDao;
    private final OrderTradeInFailureDao orderTradeInFailureDao;
    private final OrderTradeInInfoDao orderTradeInInfoDao;
    private final OrderTradeInLabelDao orderTradeInLabelDao;
    private final OrderTradeInLabelToOrderTrackingInfoDao orderTradeInLabelToOrderTrackingInfoDao;
    private final OrderTradeInStateDao orderTradeInStateDao;
    private final OrderTradeInStatusDao orderTradeInStatusDao;
    private final OrderTradeInValuationDao orderTradeInValuationDao;
    private final PaybackDiscountDao paybackDiscountDao;
    private final PaybackDiscountLineItemDao paybackDiscountLineItemDao;
    private final PaybackDiscountsDao paybackDiscountsDao;
    private final PriceDao priceDao;
    private final PriceSummaryDao priceSummaryDao;
    private final ProductDao productDao;
    private final ProductToProductDao productToProductDao;
    private final PromiseDeliveryDateDao promiseDeliveryDateDao;
    private final PromoCodesDao promoCodesDao;
    private final PromoSearchOfferDao promoSearchOfferDao;
    private final PromoSearchTermDao promoSearchTermDao;
    private final PromotionCardDao promotionCardDao;
    private final Prop65WarningDao prop65WarningDao;
    private final PurchaseFlowDao purchaseFlowDao;
    private final PurchaseOrderDao purchaseOrderDao;
    private final RecentlyViewedDao recentlyViewedDao;
    private final ReferralCodesDao referralCodesDao;
    private final ReserveOnlineStoresDao reserveOnlineStoresDao;
    private final ReturnInfoDao returnInfoDao;
    private final RewardsDao rewardsDao;
    private final RewardsInfoBaseDao rewardsInfoBaseDao;
    private final RewardsInfoDao rewardsInfoDao;
    private final RewardsSplitDao rewardsSplitDao;
    private final RmaDao rmaDao;
    private final RmaInfoDao rmaInfoDao;
    private final RmaInfoItemsDao rmaInfoItemsDao;
    private final RmaInfoShippingDao rmaInfoShippingDao;
    private final RmaInfoTrackingDao rmaInfoTrackingDao;
    private final SamsungFlexEligibleDeviceDao samsungFlexEligibleDeviceDao;
    private final SamsungFlexInfoDao samsungFlexInfoDao;
    private final SamsungPayPayloadDao samsungPayPayloadDao;
    private final SamsungProfileDao samsungProfileDao;
    private final SamsungProfileDataDao samsungProfileDataDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SeenFeedCardDao seenFeedCardDao;
    private final ShippingAddressDao shippingAddressDao;
    private final ShippingMethodDao shippingMethodDao;
    private final ShippingOptionDao shippingOptionDao;
    private final ShippingStatusDao shippingStatusDao;
    private final ShoppingCart2Dao shoppingCart2Dao;
    private final ShoppingCart2PaymentMethodsDao shoppingCart2PaymentMethodsDao;
    private final ShoppingCartHashesDao shoppingCartHashesDao;
    private final ShoppingCartOfferDao shoppingCartOfferDao;
    private final ShoppingCartOptionsDao shoppingCartOptionsDao;
    private final ShoppingCartOptionsLineItemDateRangeDao shoppingCartOptionsLineItemDateRangeDao;
    private final ShoppingCartOrderDetailsBaseDao shoppingCartOrderDetailsBaseDao;
    private final ShoppingCartOrderDetailsDao shoppingCartOrderDetailsDao;
    private final ShoppingCartSubmissionPayloadDao shoppingCartSubmissionPayloadDao;
    private final ShoppingCartUpgradeInfoDao shoppingCartUpgradeInfoDao;
    private final SkuOfferDao skuOfferDao;
    private final SplitDao splitDao;
    private final StoreHoursDao storeHoursDao;
    private final StoreHoursFormattedDao storeHoursFormattedDao;
    private final StoreInfoDao storeInfoDao;
    private final StoreInfoDayDao storeInfoDayDao;
    private final StoreInfoHourDao storeInfoHourDao;
    private final StoreSavingsDao storeSavingsDao;
    private final StoredNotificationDao storedNotificationDao;
    private final StoryDao storyDao;
    private final SubscriptionDao subscriptionDao;
    private final SubscriptionOrderIdsDao subscriptionOrderIdsDao;
    private final TargetDao targetDao;
    private final TaxonomyDao taxonomyDao;
    private final TaxonomyToProductDao taxonomyToProductDao;
    private final TaxonomyToProductDetailDao taxonomyToProductDetailDao;
    private final TotalChargeDao totalChargeDao;
    private final TotalChargeDetailsDao totalChargeDetailsDao;
    private final TradeInAttachmentDao tradeInAttachmentDao;
    private final TradeInOptionsDao tradeInOptionsDao;
    private final UpgradeDeviceOptionsDao upgradeDeviceOptionsDao;
    private final UpgradeInfoBaseDao upgradeInfoBaseDao;
    private final ValidReturnChannelsDao validReturnChannelsDao;
    private final ValidReturnChannelsListDao validReturnChannelsListDao;
    private final ValueActionPairDao valueActionPairDao;
    private final ValueActionPairValuesDao valueActionPairValuesDao;
    private final ValuePropBannerDao valuePropBannerDao;
    private final ValuePropDao valuePropDao;
    private final WishlistBaseDao wishlistBaseDao;
    private final WishlistChildDao wishlistChildDao;
    private final WishlistChildTagsDao wishlistChildTagsDao;
    private final WishlistDao wishlistDao;
    private final WishlistTagsDao wishlistTagsDao;

    /**
     * Preconditions: daoConfigMap must hold an entry for every DAO class looked up below, or get
     * returns null and the clone call throws NullPointerException. The eight configs built from db
     * need no entry. The map is only read, never changed. type applies to every config alike. With
     * IdentityScopeType.Session each DAO keeps loaded entities by key, so two loads of one row
     * return the same object. With IdentityScopeType.None no scope is kept and each load builds a
     * new object.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps db for its own work, such as the transaction helpers runInTx
        // and callInTx. Only the configs built with new DaoConfig use this handle; cloned configs
        // keep the database of the template they were copied from. The map and db are therefore
        // expected to refer to the same database.
        super(db);

        // Cloning gives this session its own config object. initIdentityScope on the next line
        // then changes only the copy, and the map's template stays untouched for the next
        // DaoSession built from the same map. As a result, two sessions never share cached
        // entities.
        alertDataDaoConfig = daoConfigMap.get(AlertDataDao.class).clone();
        // Must run before the DAO is built. AbstractDao reads the config's identity scope in its
        // constructor and keeps that reference, so a DAO created before this call would hold no
        // scope and would cache nothing for this session.
        alertDataDaoConfig.initIdentityScope(type);

        // The class literal selects the template. The map's value type is plain DaoConfig, so
        // passing another DAO's class here would compile and give this DAO another table's name
        // and columns.
        applicableDiscountsDaoConfig = daoConfigMap.get(ApplicableDiscountsDao.class).clone();
        applicableDiscountsDaoConfig.initIdentityScope(type);

        // Every block passes the same type, so within one session either every DAO caches entities
        // or none does; this constructor offers no per-DAO choice.
        applicablePaymentMethodsDaoConfig = daoConfigMap.get(ApplicablePaymentMethodsDao.class).clone();
        applicablePaymentMethodsDaoConfig.initIdentityScope(type);

        // If a lookup here or later throws, the constructor ends without a usable session and
        // before any DAO is created or registered. The map entries stay as they were, because only
        // clones were changed.
        assurantWarrantyInfoDaoConfig = daoConfigMap.get(AssurantWarrantyInfoDao.class).clone();
        assurantWarrantyInfoDaoConfig.initIdentityScope(type);

        // The blocks run in alphabetical order of DAO name, and that order carries no meaning:
        // each block reads one map entry and writes one field. What matters is that every block
        // finishes before the DAO construction phase begins.
        baseAddressDaoConfig = daoConfigMap.get(BaseAddressDao.class).clone();
        baseAddressDaoConfig.initIdentityScope(type);

        baseSplitDaoConfig = daoConfigMap.get(BaseSplitDao.class).clone();
        baseSplitDaoConfig.initIdentityScope(type);

        // initIdentityScope chooses the cache class from the DAO's key type. A numeric key, such
        // as DROrderInfo's Long id, gets greenDAO's long-keyed scope; other key types get an
        // object-keyed scope. The same type argument can therefore yield different scope classes
        // for different DAOs.
        billingInfoDaoConfig = daoConfigMap.get(BillingInfoDao.class).clone();
        billingInfoDaoConfig.initIdentityScope(type);

        bundleInfoCostDaoConfig = daoConfigMap.get(BundleInfoCostDao.class).clone();
        bundleInfoCostDaoConfig.initIdentityScope(type);

        // Neither clone nor initIdentityScope touches the database; this phase only builds objects
        // in memory, so no table needs to exist while it runs.
        bundleInfoDaoConfig = daoConfigMap.get(BundleInfoDao.class).clone();
        bundleInfoDaoConfig.initIdentityScope(type);

        bundleInfoLineItemsDaoConfig = daoConfigMap.get(BundleInfoLineItemsDao.class).clone();
        bundleInfoLineItemsDaoConfig.initIdentityScope(type);

        carrierActivationLineItemDaoConfig = daoConfigMap.get(CarrierActivationLineItemDao.class).clone();
        carrierActivationLineItemDaoConfig.initIdentityScope(type);

        carrierActivationStatusDaoConfig = daoConfigMap.get(CarrierActivationStatusDao.class).clone();
        carrierActivationStatusDaoConfig.initIdentityScope(type);

        // When a config ends up with no scope, as with IdentityScopeType.None, its DAO creates a
        // new entity object for every row it loads. Code that compares entities with == only gets
        // a match under the Session type.
        cartAlertDaoConfig = daoConfigMap.get(CartAlertDao.class).clone();
        cartAlertDaoConfig.initIdentityScope(type);

        cartCreditCardDaoConfig = daoConfigMap.get(CartCreditCardDao.class).clone();
        cartCreditCardDaoConfig.initIdentityScope(type);

        cartInventoryStatusDaoConfig = daoConfigMap.get(CartInventoryStatusDao.class).clone();
        cartInventoryStatusDaoConfig.initIdentityScope(type);

        cartLineItemBaseDaoConfig = daoConfigMap.get(CartLineItemBaseDao.class).clone();
        cartLineItemBaseDaoConfig.initIdentityScope(type);

        // CartLineItemDao and CartLineItemBaseDao, one block up, each get a separate config and a
        // separate scope, so an entity cached through one is never returned from the other's
        // cache.
        cartLineItemDaoConfig = daoConfigMap.get(CartLineItemDao.class).clone();
        cartLineItemDaoConfig.initIdentityScope(type);

        cartLineItemRewardsInfoDaoConfig = daoConfigMap.get(CartLineItemRewardsInfoDao.class).clone();
        cartLineItemRewardsInfoDaoConfig.initIdentityScope(type);

        cartPayPalDaoConfig = daoConfigMap.get(CartPayPalDao.class).clone();
        cartPayPalDaoConfig.initIdentityScope(type);

        cartPayPalExDaoConfig = daoConfigMap.get(CartPayPalExDao.class).clone();
        cartPayPalExDaoConfig.initIdentityScope(type);

        // greenDAO's scopes hold entities through weak references, so emptying them is not needed
        // to free memory. clear() serves to drop cached objects that may no longer match the rows,
        // for example after writes that bypass the DAOs.
        cartPaymentDaoConfig = daoConfigMap.get(CartPaymentDao.class).clone();
        cartPaymentDaoConfig.initIdentityScope(type);

        cartPaymentExDaoConfig = daoConfigMap.get(CartPaymentExDao.class).clone();
        cartPaymentExDaoConfig.initIdentityScope(type);

        cartTdFinancingDaoConfig = daoConfigMap.get(CartTdFinancingDao.class).clone();
        cartTdFinancingDaoConfig.initIdentityScope(type);

        cartUserAlertDaoConfig = daoConfigMap.get(CartUserAlertDao.class).clone();
        cartUserAlertDaoConfig.initIdentityScope(type);

        // The lookup key is the DAO class object itself, here CatalogPriceDao.class. Another DAO
        // class for the same entity would need an entry of its own.
        catalogPriceDaoConfig = daoConfigMap.get(CatalogPriceDao.class).clone();
        catalogPriceDaoConfig.initIdentityScope(type);

        catalogPriceInventoryDaoConfig = daoConfigMap.get(CatalogPriceInventoryDao.class).clone();
        catalogPriceInventoryDaoConfig.initIdentityScope(type);

        // CatalogPriceOfferDao and CatalogPriceOfferTypeDao, the next block, are separate entries;
        // each lookup must name the DAO whose field receives the config.
        catalogPriceOfferDaoConfig = daoConfigMap.get(CatalogPriceOfferDao.class).clone();
        catalogPriceOfferDaoConfig.initIdentityScope(type);

        catalogPriceOfferTypeDaoConfig = daoConfigMap.get(CatalogPriceOfferTypeDao.class).clone();
        catalogPriceOfferTypeDaoConfig.initIdentityScope(type);

        catalogPricePointOfPromotionDaoConfig = daoConfigMap.get(CatalogPricePointOfPromotionDao.class).clone();
        catalogPricePointOfPromotionDaoConfig.initIdentityScope(type);

        // Long names are matched only by class literal. This block and the matching lines in the
        // construction, registration and clear() phases must name the same class.
        // CatalogPriceToCatalogPriceOffersDao, a few blocks on, is a different entry.
        catalogPricePointOfPromotionToCatalogPriceOffersDaoConfig = daoConfigMap.get(CatalogPricePointOfPromotionToCatalogPriceOffersDao.class).clone();
        catalogPricePointOfPromotionToCatalogPriceOffersDaoConfig.initIdentityScope(type);

        catalogPricePricingDaoConfig = daoConfigMap.get(CatalogPricePricingDao.class).clone();
        catalogPricePricingDaoConfig.initIdentityScope(type);

        catalogPriceProductOfferDaoConfig = daoConfigMap.get(CatalogPriceProductOfferDao.class).clone();
        catalogPriceProductOfferDaoConfig.initIdentityScope(type);

        catalogPriceRewardsInfoDaoConfig = daoConfigMap.get(CatalogPriceRewardsInfoDao.class).clone();
        catalogPriceRewardsInfoDaoConfig.initIdentityScope(type);

        // The second of the two …ToCatalogPriceOffers configs. It is cloned and scoped
        // independently of the PointOfPromotion one, so the two keep separate caches.
        catalogPriceToCatalogPriceOffersDaoConfig = daoConfigMap.get(CatalogPriceToCatalogPriceOffersDao.class).clone();
        catalogPriceToCatalogPriceOffersDaoConfig.initIdentityScope(type);

        catalogPricingDeliveryOptionInfoDaoConfig = daoConfigMap.get(CatalogPricingDeliveryOptionInfoDao.class).clone();
        catalogPricingDeliveryOptionInfoDaoConfig.initIdentityScope(type);

        catalogPricingHAInfoDaoConfig = daoConfigMap.get(CatalogPricingHAInfoDao.class).clone();
        catalogPricingHAInfoDaoConfig.initIdentityScope(type);

        catalogSalesPitchBgColorDaoConfig = daoConfigMap.get(CatalogSalesPitchBgColorDao.class).clone();
        catalogSalesPitchBgColorDaoConfig.initIdentityScope(type);

        channelInfoDaoConfig = daoConfigMap.get(ChannelInfoDao.class).clone();
        channelInfoDaoConfig.initIdentityScope(type);

        // Each cloned config costs one map lookup and one clone, and all of them are paid every
        // time a DaoSession is constructed, before any query runs.
        compositeCartLineItemDaoConfig = daoConfigMap.get(CompositeCartLineItemDao.class).clone();
        compositeCartLineItemDaoConfig.initIdentityScope(type);

        configuratorDaoConfig = daoConfigMap.get(ConfiguratorDao.class).clone();
        configuratorDaoConfig.initIdentityScope(type);

        configuratorFinanceInfoDaoConfig = daoConfigMap.get(ConfiguratorFinanceInfoDao.class).clone();
        configuratorFinanceInfoDaoConfig.initIdentityScope(type);

        configuratorPricingDaoConfig = daoConfigMap.get(ConfiguratorPricingDao.class).clone();
        configuratorPricingDaoConfig.initIdentityScope(type);

        couponDiscountDaoConfig = daoConfigMap.get(CouponDiscountDao.class).clone();
        couponDiscountDaoConfig.initIdentityScope(type);

        // CreditCardDateDao and CreditCardExDao, the next block, are independent entries with
        // independent scopes, despite the shared prefix.
        creditCardDateDaoConfig = daoConfigMap.get(CreditCardDateDao.class).clone();
        creditCardDateDaoConfig.initIdentityScope(type);

        creditCardExDaoConfig = daoConfigMap.get(CreditCardExDao.class).clone();
        creditCardExDaoConfig.initIdentityScope(type);

        currencyConversionInfoDaoConfig = daoConfigMap.get(CurrencyConversionInfoDao.class).clone();
        currencyConversionInfoDaoConfig.initIdentityScope(type);

        currencyDaoConfig = daoConfigMap.get(CurrencyDao.class).clone();
        currencyDaoConfig.initIdentityScope(type);

        // The template for the DROrderInfoDao in this package. Its clone is what that DAO's
        // constructor receives, so the DAO's statements and identity scope come from this copy.
        dROrderInfoDaoConfig = daoConfigMap.get(DROrderInfoDao.class).clone();
        // Under IdentityScopeType.Session, DROrderInfo rows loaded through this session are cached
        // by their Long id. After an insert, the id returned by updateKeyAfterInsert is the key
        // the new entity is cached under.
        dROrderInfoDaoConfig.initIdentityScope(type);

        dateRangeDaoConfig = daoConfigMap.get(DateRangeDao.class).clone();
        dateRangeDaoConfig.initIdentityScope(type);

        defferedFinancePlanDaoConfig = daoConfigMap.get(DefferedFinancePlanDao.class).clone();
        defferedFinancePlanDaoConfig.initIdentityScope(type);

        detailedStatusDaoConfig = daoConfigMap.get(DetailedStatusDao.class).clone();
        detailedStatusDaoConfig.initIdentityScope(type);

        detailsDaoConfig = daoConfigMap.get(DetailsDao.class).clone();
        detailsDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        discountDaoConfig = daoConfigMap.get(DiscountDao.class).clone();
        discountDaoConfig.initIdentityScope(type);

        discountDetailsDaoConfig = daoConfigMap.get(DiscountDetailsDao.class).clone();
        discountDetailsDaoConfig.initIdentityScope(type);

        discountTriggerMetaDataDaoConfig = daoConfigMap.get(DiscountTriggerMetaDataDao.class).clone();
        discountTriggerMetaDataDaoConfig.initIdentityScope(type);

        eIPFinancePlanDaoConfig = daoConfigMap.get(EIPFinancePlanDao.class).clone();
        eIPFinancePlanDaoConfig.initIdentityScope(type);

        expectedDeliveryDateDaoConfig = daoConfigMap.get(ExpectedDeliveryDateDao.class).clone();
        expectedDeliveryDateDaoConfig.initIdentityScope(type);

        familyDetailDaoConfig = daoConfigMap.get(FamilyDetailDao.class).clone();
        familyDetailDaoConfig.initIdentityScope(type);

        feedCardMetadataDaoConfig = daoConfigMap.get(FeedCardMetadataDao.class).clone();
        feedCardMetadataDaoConfig.initIdentityScope(type);

        feedCarouselImageMetadataDaoConfig = daoConfigMap.get(FeedCarouselImageMetadataDao.class).clone();
        feedCarouselImageMetadataDaoConfig.initIdentityScope(type);

        feedCountDownDaoConfig = daoConfigMap.get(FeedCountDownDao.class).clone();
        feedCountDownDaoConfig.initIdentityScope(type);

        feedDeckDaoConfig = daoConfigMap.get(FeedDeckDao.class).clone();
        feedDeckDaoConfig.initIdentityScope(type);

        feedGreetingMetadataDaoConfig = daoConfigMap.get(FeedGreetingMetadataDao.class).clone();
        feedGreetingMetadataDaoConfig.initIdentityScope(type);

        feedListMetadataDaoConfig = daoConfigMap.get(FeedListMetadataDao.class).clone();
        feedListMetadataDaoConfig.initIdentityScope(type);

        // FeedListMetadataDao and FeedListMetadataSkuDao, the previous block, are separate
        // entries; one lookup must not be used to fill both fields.
        feedListMetadataSkuDaoConfig = daoConfigMap.get(FeedListMetadataSkuDao.class).clone();
        feedListMetadataSkuDaoConfig.initIdentityScope(type);

        feedMarketingMetadataDaoConfig = daoConfigMap.get(FeedMarketingMetadataDao.class).clone();
        feedMarketingMetadataDaoConfig.initIdentityScope(type);

        feedOfferDetailsDaoConfig = daoConfigMap.get(FeedOfferDetailsDao.class).clone();
        feedOfferDetailsDaoConfig.initIdentityScope(type);

        feedRecommendedMetadataDaoConfig = daoConfigMap.get(FeedRecommendedMetadataDao.class).clone();
        feedRecommendedMetadataDaoConfig.initIdentityScope(type);

        feedSkuObjectDaoConfig = daoConfigMap.get(FeedSkuObjectDao.class).clone();
        feedSkuObjectDaoConfig.initIdentityScope(type);

        filterDaoConfig = daoConfigMap.get(FilterDao.class).clone();
        filterDaoConfig.initIdentityScope(type);

        filterToDetailsDaoConfig = daoConfigMap.get(FilterToDetailsDao.class).clone();
        filterToDetailsDaoConfig.initIdentityScope(type);

        filterToProductDaoConfig = daoConfigMap.get(FilterToProductDao.class).clone();
        // Last cloned block before the first one built from db. From here on the two ways of
        // getting a config alternate, but both end in initIdentityScope with the same type.
        filterToProductDaoConfig.initIdentityScope(type);

        // not registered with DaoMaster (no table of its own in the schema): a config of its own
        filterToProductDetailDaoConfig = new DaoConfig(db, FilterToProductDetailDao.class);
        // A config built with new DaoConfig starts with no identity scope, just like a fresh
        // clone, so it needs this call too. It also uses db from the constructor argument, whereas
        // cloned configs keep their template's database.
        filterToProductDetailDaoConfig.initIdentityScope(type);

        filterValuesDaoConfig = daoConfigMap.get(FilterValuesDao.class).clone();
        // Back to cloning. The previous config was built without the map, so a map that lacks
        // FilterToProductDetailDao does not fail there.
        filterValuesDaoConfig.initIdentityScope(type);

        financePlanDaoConfig = daoConfigMap.get(FinancePlanDao.class).clone();
        financePlanDaoConfig.initIdentityScope(type);

        financeSummaryInfoDaoConfig = daoConfigMap.get(FinanceSummaryInfoDao.class).clone();
        financeSummaryInfoDaoConfig.initIdentityScope(type);

        financingInfoDaoConfig = daoConfigMap.get(FinancingInfoDao.class).clone();
        financingInfoDaoConfig.initIdentityScope(type);

        financingOptionsDaoConfig = daoConfigMap.get(FinancingOptionsDao.class).clone();
        financingOptionsDaoConfig.initIdentityScope(type);

        financingOptionsSkusDaoConfig = daoConfigMap.get(FinancingOptionsSkusDao.class).clone();
        financingOptionsSkusDaoConfig.initIdentityScope(type);

        frequentlyBoughtSkuDaoConfig = daoConfigMap.get(FrequentlyBoughtSkuDao.class).clone();
        frequentlyBoughtSkuDaoConfig.initIdentityScope(type);

        // not registered with DaoMaster (no table of its own in the schema): a config of its own
        fullSpecsDaoConfig = new DaoConfig(db, FullSpecsDao.class);
        // In greenDAO, new DaoConfig reads the DAO's table name and Properties fields by
        // reflection. This block therefore costs more than a clone, and that work is repeated for
        // every new session.
        fullSpecsDaoConfig.initIdentityScope(type);

        futureDealPricingDaoConfig = daoConfigMap.get(FutureDealPricingDao.class).clone();
        futureDealPricingDaoConfig.initIdentityScope(type);

        galleryDaoConfig = daoConfigMap.get(GalleryDao.class).clone();
        galleryDaoConfig.initIdentityScope(type);

        groupedProductDaoConfig = daoConfigMap.get(GroupedProductDao.class).clone();
        groupedProductDaoConfig.initIdentityScope(type);

        imageDaoConfig = daoConfigMap.get(ImageDao.class).clone();
        imageDaoConfig.initIdentityScope(type);

        imagesDaoConfig = daoConfigMap.get(ImagesDao.class).clone();
        imagesDaoConfig.initIdentityScope(type);

        imeiEsnMeidModelDaoConfig = daoConfigMap.get(ImeiEsnMeidModelDao.class).clone();
        imeiEsnMeidModelDaoConfig.initIdentityScope(type);

        // not registered with DaoMaster (no table of its own in the schema): a config of its own
        keyDetailDaoConfig = new DaoConfig(db, KeyDetailDao.class);
        // Built from db, so the KeyDetailDao it feeds uses the same handle that super(db) stored.
        keyDetailDaoConfig.initIdentityScope(type);

        // not registered with DaoMaster (no table of its own in the schema): a config of its own
        keySummaryDaoConfig = new DaoConfig(db, KeySummaryDao.class);
        // KeySummaryDao likewise gets a config built from db, and its scope comes from the same
        // type as every other config.
        keySummaryDaoConfig.initIdentityScope(type);

        lineItemAttributesDaoConfig = daoConfigMap.get(LineItemAttributesDao.class).clone();
        lineItemAttributesDaoConfig.initIdentityScope(type);

        lineItemCarrierInfoDaoConfig = daoConfigMap.get(LineItemCarrierInfoDao.class).clone();
        lineItemCarrierInfoDaoConfig.initIdentityScope(type);

        lineItemDiscountDaoConfig = daoConfigMap.get(LineItemDiscountDao.class).clone();
        lineItemDiscountDaoConfig.initIdentityScope(type);

        lineItemDiscountItemDaoConfig = daoConfigMap.get(LineItemDiscountItemDao.class).clone();
        lineItemDiscountItemDaoConfig.initIdentityScope(type);

        lineItemFinanceInfoDaoConfig = daoConfigMap.get(LineItemFinanceInfoDao.class).clone();
        lineItemFinanceInfoDaoConfig.initIdentityScope(type);

        lineItemFinancePlanDaoConfig = daoConfigMap.get(LineItemFinancePlanDao.class).clone();
        lineItemFinancePlanDaoConfig.initIdentityScope(type);

        lineItemPriceDaoConfig = daoConfigMap.get(LineItemPriceDao.class).clone();
        lineItemPriceDaoConfig.initIdentityScope(type);

        marketingCardDaoConfig = daoConfigMap.get(MarketingCardDao.class).clone();
        marketingCardDaoConfig.initIdentityScope(type);

        myDeviceDaoConfig = daoConfigMap.get(MyDeviceDao.class).clone();
        myDeviceDaoConfig.initIdentityScope(type);

        notificationValueDaoConfig = daoConfigMap.get(NotificationValueDao.class).clone();
        notificationValueDaoConfig.initIdentityScope(type);

        offerDetailsDaoConfig = daoConfigMap.get(OfferDetailsDao.class).clone();
        offerDetailsDaoConfig.initIdentityScope(type);

        offerDetailsSalesPitchDaoConfig = daoConfigMap.get(OfferDetailsSalesPitchDao.class).clone();
        offerDetailsSalesPitchDaoConfig.initIdentityScope(type);

        offerDetailsTriggerTagsDaoConfig = daoConfigMap.get(OfferDetailsTriggerTagsDao.class).clone();
        offerDetailsTriggerTagsDaoConfig.initIdentityScope(type);

        // OptionsDao and OptionsProductDao, the next block, each have their own scope, so an
        // entity loaded through one is never served from the other's cache.
        optionsDaoConfig = daoConfigMap.get(OptionsDao.class).clone();
        optionsDaoConfig.initIdentityScope(type);

        optionsProductDaoConfig = daoConfigMap.get(OptionsProductDao.class).clone();
        optionsProductDaoConfig.initIdentityScope(type);

        orderAttachmentDaoConfig = daoConfigMap.get(OrderAttachmentDao.class).clone();
        orderAttachmentDaoConfig.initIdentityScope(type);

        orderCartLineItemDaoConfig = daoConfigMap.get(OrderCartLineItemDao.class).clone();
        orderCartLineItemDaoConfig.initIdentityScope(type);

        orderCompositeCartLineItemDaoConfig = daoConfigMap.get(OrderCompositeCartLineItemDao.class).clone();
        orderCompositeCartLineItemDaoConfig.initIdentityScope(type);

        // not registered with DaoMaster (no table of its own in the schema): a config of its own
        orderDetailedStatusToCancelDaoConfig = new DaoConfig(db, OrderDetailedStatusToCancelDao.class);
        // Built from db: reflection over OrderDetailedStatusToCancelDao supplies the table name
        // and columns, and the session's db supplies the connection.
        orderDetailedStatusToCancelDaoConfig.initIdentityScope(type);

        // not registered with DaoMaster (no table of its own in the schema): a config of its own
        orderDetailedStatusToFufillDaoConfig = new DaoConfig(db, OrderDetailedStatusToFufillDao.class);
        // The second OrderDetailedStatusTo… config built from db. The class literal on the line
        // above must name the same DAO class as the construction, registration and clear() lines
        // for this field.
        orderDetailedStatusToFufillDaoConfig.initIdentityScope(type);

        orderLineItemCancellationDetailDaoConfig = daoConfigMap.get(OrderLineItemCancellationDetailDao.class).clone();
        orderLineItemCancellationDetailDaoConfig.initIdentityScope(type);

        orderLineItemCancellationInfoDaoConfig = daoConfigMap.get(OrderLineItemCancellationInfoDao.class).clone();
        orderLineItemCancellationInfoDaoConfig.initIdentityScope(type);

        orderLineItemCancellationStatusDaoConfig = daoConfigMap.get(OrderLineItemCancellationStatusDao.class).clone();
        orderLineItemCancellationStatusDaoConfig.initIdentityScope(type);

        orderLineItemFulfillmentStatusDaoConfig = daoConfigMap.get(OrderLineItemFulfillmentStatusDao.class).clone();
        orderLineItemFulfillmentStatusDaoConfig.initIdentityScope(type);

        orderLineItemInventoryStatusDaoConfig = daoConfigMap.get(OrderLineItemInventoryStatusDao.class).clone();
        orderLineItemInventoryStatusDaoConfig.initIdentityScope(type);

        orderLineItemReturnStatusDaoConfig = daoConfigMap.get(OrderLineItemReturnStatusDao.class).clone();
        orderLineItemReturnStatusDaoConfig.initIdentityScope(type);

        orderLineItemShipmentInfoDaoConfig = daoConfigMap.get(OrderLineItemShipmentInfoDao.class).clone();
        orderLineItemShipmentInfoDaoConfig.initIdentityScope(type);

        orderPaymentMethodsDaoConfig = daoConfigMap.get(OrderPaymentMethodsDao.class).clone();
        orderPaymentMethodsDaoConfig.initIdentityScope(type);

        orderStatusDaoConfig = daoConfigMap.get(OrderStatusDao.class).clone();
        orderStatusDaoConfig.initIdentityScope(type);

        orderTrackingHistoryDaoConfig = daoConfigMap.get(OrderTrackingHistoryDao.class).clone();
        orderTrackingHistoryDaoConfig.initIdentityScope(type);

        orderTrackingInfoDaoConfig = daoConfigMap.get(OrderTrackingInfoDao.class).clone();
        orderTrackingInfoDaoConfig.initIdentityScope(type);

        orderTrackingLocationDaoConfig = daoConfigMap.get(OrderTrackingLocationDao.class).clone();
        orderTrackingLocationDaoConfig.initIdentityScope(type);

        orderTrackingWeightDaoConfig = daoConfigMap.get(OrderTrackingWeightDao.class).clone();
        orderTrackingWeightDaoConfig.initIdentityScope(type);

        orderTradeInChargeDaoConfig = daoConfigMap.get(OrderTradeInChargeDao.class).clone();
        orderTradeInChargeDaoConfig.initIdentityScope(type);

        orderTradeInChargebackAmountDaoConfig = daoConfigMap.get(OrderTradeInChargebackAmountDao.class).clone();
        orderTradeInChargebackAmountDaoConfig.initIdentityScope(type);

        orderTradeInFailureDaoConfig = daoConfigMap.get(OrderTradeInFailureDao.class).clone();
        orderTradeInFailureDaoConfig.initIdentityScope(type);

        orderTradeInInfoDaoConfig = daoConfigMap.get(OrderTradeInInfoDao.class).clone();
        orderTradeInInfoDaoConfig.initIdentityScope(type);

        // OrderTradeInLabelDao and OrderTradeInLabelToOrderTrackingInfoDao, the next block, are
        // separate entries; the shared prefix does not link their configs or caches.
        orderTradeInLabelDaoConfig = daoConfigMap.get(OrderTradeInLabelDao.class).clone();
        orderTradeInLabelDaoConfig.initIdentityScope(type);

        orderTradeInLabelToOrderTrackingInfoDaoConfig = daoConfigMap.get(OrderTradeInLabelToOrderTrackingInfoDao.class).clone();
        orderTradeInLabelToOrderTrackingInfoDaoConfig.initIdentityScope(type);

        orderTradeInStateDaoConfig = daoConfigMap.get(OrderTradeInStateDao.class).clone();
        orderTradeInStateDaoConfig.initIdentityScope(type);

        orderTradeInStatusDaoConfig = daoConfigMap.get(OrderTradeInStatusDao.class).clone();
        orderTradeInStatusDaoConfig.initIdentityScope(type);

        orderTradeInValuationDaoConfig = daoConfigMap.get(OrderTradeInValuationDao.class).clone();
        orderTradeInValuationDaoConfig.initIdentityScope(type);

        // PaybackDiscountDao, PaybackDiscountLineItemDao and PaybackDiscountsDao take three
        // separate map entries. The singular and plural names refer to different DAO classes.
        paybackDiscountDaoConfig = daoConfigMap.get(PaybackDiscountDao.class).clone();
        paybackDiscountDaoConfig.initIdentityScope(type);

        paybackDiscountLineItemDaoConfig = daoConfigMap.get(PaybackDiscountLineItemDao.class).clone();
        paybackDiscountLineItemDaoConfig.initIdentityScope(type);

        paybackDiscountsDaoConfig = daoConfigMap.get(PaybackDiscountsDao.class).clone();
        paybackDiscountsDaoConfig.initIdentityScope(type);

        priceDaoConfig = daoConfigMap.get(PriceDao.class).clone();
        priceDaoConfig.initIdentityScope(type);

        priceSummaryDaoConfig = daoConfigMap.get(PriceSummaryDao.class).clone();
        priceSummaryDaoConfig.initIdentityScope(type);

        // ProductDao and ProductToProductDao, the next block, each clone their own entry, so
        // ProductToProduct entities are cached apart from Product entities.
        productDaoConfig = daoConfigMap.get(ProductDao.class).clone();
        productDaoConfig.initIdentityScope(type);

        productToProductDaoConfig = daoConfigMap.get(ProductToProductDao.class).clone();
        productToProductDaoConfig.initIdentityScope(type);

        promiseDeliveryDateDaoConfig = daoConfigMap.get(PromiseDeliveryDateDao.class).clone();
        promiseDeliveryDateDaoConfig.initIdentityScope(type);

        promoCodesDaoConfig = daoConfigMap.get(PromoCodesDao.class).clone();
        promoCodesDaoConfig.initIdentityScope(type);

        promoSearchOfferDaoConfig = daoConfigMap.get(PromoSearchOfferDao.class).clone();
        promoSearchOfferDaoConfig.initIdentityScope(type);

        promoSearchTermDaoConfig = daoConfigMap.get(PromoSearchTermDao.class).clone();
        promoSearchTermDaoConfig.initIdentityScope(type);

        promotionCardDaoConfig = daoConfigMap.get(PromotionCardDao.class).clone();
        promotionCardDaoConfig.initIdentityScope(type);

        prop65WarningDaoConfig = daoConfigMap.get(Prop65WarningDao.class).clone();
        prop65WarningDaoConfig.initIdentityScope(type);

        purchaseFlowDaoConfig = daoConfigMap.get(PurchaseFlowDao.class).clone();
        purchaseFlowDaoConfig.initIdentityScope(type);

        purchaseOrderDaoConfig = daoConfigMap.get(PurchaseOrderDao.class).clone();
        purchaseOrderDaoConfig.initIdentityScope(type);

        recentlyViewedDaoConfig = daoConfigMap.get(RecentlyViewedDao.class).clone();
        recentlyViewedDaoConfig.initIdentityScope(type);

        referralCodesDaoConfig = daoConfigMap.get(ReferralCodesDao.class).clone();
        referralCodesDaoConfig.initIdentityScope(type);

        reserveOnlineStoresDaoConfig = daoConfigMap.get(ReserveOnlineStoresDao.class).clone();
        reserveOnlineStoresDaoConfig.initIdentityScope(type);

        returnInfoDaoConfig = daoConfigMap.get(ReturnInfoDao.class).clone();
        returnInfoDaoConfig.initIdentityScope(type);

        // RewardsDao is the first of four related entries, followed by RewardsInfoBaseDao,
        // RewardsInfoDao and RewardsSplitDao. Each is looked up by its own class and scoped
        // independently.
        rewardsDaoConfig = daoConfigMap.get(RewardsDao.class).clone();
        rewardsDaoConfig.initIdentityScope(type);

        rewardsInfoBaseDaoConfig = daoConfigMap.get(RewardsInfoBaseDao.class).clone();
        rewardsInfoBaseDaoConfig.initIdentityScope(type);

        rewardsInfoDaoConfig = daoConfigMap.get(RewardsInfoDao.class).clone();
        rewardsInfoDaoConfig.initIdentityScope(type);

        rewardsSplitDaoConfig = daoConfigMap.get(RewardsSplitDao.class).clone();
        rewardsSplitDaoConfig.initIdentityScope(type);

        // RmaDao and the four RmaInfo… DAOs that follow each get their own clone, so their caches
        // are independent of one another.
        rmaDaoConfig = daoConfigMap.get(RmaDao.class).clone();
        rmaDaoConfig.initIdentityScope(type);

        rmaInfoDaoConfig = daoConfigMap.get(RmaInfoDao.class).clone();
        rmaInfoDaoConfig.initIdentityScope(type);

        rmaInfoItemsDaoConfig = daoConfigMap.get(RmaInfoItemsDao.class).clone();
        rmaInfoItemsDaoConfig.initIdentityScope(type);

        rmaInfoShippingDaoConfig = daoConfigMap.get(RmaInfoShippingDao.class).clone();
        rmaInfoShippingDaoConfig.initIdentityScope(type);

        rmaInfoTrackingDaoConfig = daoConfigMap.get(RmaInfoTrackingDao.class).clone();
        rmaInfoTrackingDaoConfig.initIdentityScope(type);

        samsungFlexEligibleDeviceDaoConfig = daoConfigMap.get(SamsungFlexEligibleDeviceDao.class).clone();
        samsungFlexEligibleDeviceDaoConfig.initIdentityScope(type);

        samsungFlexInfoDaoConfig = daoConfigMap.get(SamsungFlexInfoDao.class).clone();
        samsungFlexInfoDaoConfig.initIdentityScope(type);

        samsungPayPayloadDaoConfig = daoConfigMap.get(SamsungPayPayloadDao.class).clone();
        samsungPayPayloadDaoConfig.initIdentityScope(type);

        samsungProfileDaoConfig = daoConfigMap.get(SamsungProfileDao.class).clone();
        samsungProfileDaoConfig.initIdentityScope(type);

        samsungProfileDataDaoConfig = daoConfigMap.get(SamsungProfileDataDao.class).clone();
        samsungProfileDataDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        seenFeedCardDaoConfig = daoConfigMap.get(SeenFeedCardDao.class).clone();
        seenFeedCardDaoConfig.initIdentityScope(type);

        shippingAddressDaoConfig = daoConfigMap.get(ShippingAddressDao.class).clone();
        shippingAddressDaoConfig.initIdentityScope(type);

        shippingMethodDaoConfig = daoConfigMap.get(ShippingMethodDao.class).clone();
        shippingMethodDaoConfig.initIdentityScope(type);

        shippingOptionDaoConfig = daoConfigMap.get(ShippingOptionDao.class).clone();
        shippingOptionDaoConfig.initIdentityScope(type);

        shippingStatusDaoConfig = daoConfigMap.get(ShippingStatusDao.class).clone();
        shippingStatusDaoConfig.initIdentityScope(type);

        // ShoppingCart2Dao and ShoppingCart2PaymentMethodsDao, the next block, are distinct map
        // keys; the class literal alone tells them apart.
        shoppingCart2DaoConfig = daoConfigMap.get(ShoppingCart2Dao.class).clone();
        shoppingCart2DaoConfig.initIdentityScope(type);

        shoppingCart2PaymentMethodsDaoConfig = daoConfigMap.get(ShoppingCart2PaymentMethodsDao.class).clone();
        shoppingCart2PaymentMethodsDaoConfig.initIdentityScope(type);

        shoppingCartHashesDaoConfig = daoConfigMap.get(ShoppingCartHashesDao.class).clone();
        shoppingCartHashesDaoConfig.initIdentityScope(type);

        shoppingCartOfferDaoConfig = daoConfigMap.get(ShoppingCartOfferDao.class).clone();
        shoppingCartOfferDaoConfig.initIdentityScope(type);

        shoppingCartOptionsDaoConfig = daoConfigMap.get(ShoppingCartOptionsDao.class).clone();
        shoppingCartOptionsDaoConfig.initIdentityScope(type);

        shoppingCartOptionsLineItemDateRangeDaoConfig = daoConfigMap.get(ShoppingCartOptionsLineItemDateRangeDao.class).clone();
        shoppingCartOptionsLineItemDateRangeDaoConfig.initIdentityScope(type);

        // ShoppingCartOrderDetailsBaseDao and ShoppingCartOrderDetailsDao, the next block, are
        // cloned separately and keep separate scopes.
        shoppingCartOrderDetailsBaseDaoConfig = daoConfigMap.get(ShoppingCartOrderDetailsBaseDao.class).clone();
        shoppingCartOrderDetailsBaseDaoConfig.initIdentityScope(type);

        shoppingCartOrderDetailsDaoConfig = daoConfigMap.get(ShoppingCartOrderDetailsDao.class).clone();
        shoppingCartOrderDetailsDaoConfig.initIdentityScope(type);

        shoppingCartSubmissionPayloadDaoConfig = daoConfigMap.get(ShoppingCartSubmissionPayloadDao.class).clone();
        shoppingCartSubmissionPayloadDaoConfig.initIdentityScope(type);

        shoppingCartUpgradeInfoDaoConfig = daoConfigMap.get(ShoppingCartUpgradeInfoDao.class).clone();
        shoppingCartUpgradeInfoDaoConfig.initIdentityScope(type);

        skuOfferDaoConfig = daoConfigMap.get(SkuOfferDao.class).clone();
        skuOfferDaoConfig.initIdentityScope(type);

        splitDaoConfig = daoConfigMap.get(SplitDao.class).clone();
        splitDaoConfig.initIdentityScope(type);

        // The StoreHours… and StoreInfo… blocks that follow each read their own entry; none of
        // them reuses a neighbour's config.
        storeHoursDaoConfig = daoConfigMap.get(StoreHoursDao.class).clone();
        storeHoursDaoConfig.initIdentityScope(type);

        storeHoursFormattedDaoConfig = daoConfigMap.get(StoreHoursFormattedDao.class).clone();
        storeHoursFormattedDaoConfig.initIdentityScope(type);

        storeInfoDaoConfig = daoConfigMap.get(StoreInfoDao.class).clone();
        storeInfoDaoConfig.initIdentityScope(type);

        storeInfoDayDaoConfig = daoConfigMap.get(StoreInfoDayDao.class).clone();
        storeInfoDayDaoConfig.initIdentityScope(type);

        storeInfoHourDaoConfig = daoConfigMap.get(StoreInfoHourDao.class).clone();
        storeInfoHourDaoConfig.initIdentityScope(type);

        storeSavingsDaoConfig = daoConfigMap.get(StoreSavingsDao.class).clone();
        storeSavingsDaoConfig.initIdentityScope(type);

        storedNotificationDaoConfig = daoConfigMap.get(StoredNotificationDao.class).clone();
        storedNotificationDaoConfig.initIdentityScope(type);

        storyDaoConfig = daoConfigMap.get(StoryDao.class).clone();
        storyDaoConfig.initIdentityScope(type);

        subscriptionDaoConfig = daoConfigMap.get(SubscriptionDao.class).clone();
        subscriptionDaoConfig.initIdentityScope(type);

        subscriptionOrderIdsDaoConfig = daoConfigMap.get(SubscriptionOrderIdsDao.class).clone();
        subscriptionOrderIdsDaoConfig.initIdentityScope(type);

        targetDaoConfig = daoConfigMap.get(TargetDao.class).clone();
        targetDaoConfig.initIdentityScope(type);

        taxonomyDaoConfig = daoConfigMap.get(TaxonomyDao.class).clone();
        // TaxonomyDao is cloned from the map, while the two TaxonomyTo… configs that follow are
        // built from db. All three paths end in initIdentityScope.
        taxonomyDaoConfig.initIdentityScope(type);

        // not registered with DaoMaster (no table of its own in the schema): a config of its own
        taxonomyToProductDaoConfig = new DaoConfig(db, TaxonomyToProductDao.class);
        // Built from db. With IdentityScopeType.None this call keeps no scope, as it does for
        // every config, and clear() then has nothing to empty for it.
        taxonomyToProductDaoConfig.initIdentityScope(type);

        // not registered with DaoMaster (no table of its own in the schema): a config of its own
        taxonomyToProductDetailDaoConfig = new DaoConfig(db, TaxonomyToProductDetailDao.class);
        // The last config built from db; TaxonomyToProductDetailDao is created from it in the next
        // phase.
        taxonomyToProductDetailDaoConfig.initIdentityScope(type);

        totalChargeDaoConfig = daoConfigMap.get(TotalChargeDao.class).clone();
        totalChargeDaoConfig.initIdentityScope(type);

        totalChargeDetailsDaoConfig = daoConfigMap.get(TotalChargeDetailsDao.class).clone();
        totalChargeDetailsDaoConfig.initIdentityScope(type);

        tradeInAttachmentDaoConfig = daoConfigMap.get(TradeInAttachmentDao.class).clone();
        tradeInAttachmentDaoConfig.initIdentityScope(type);

        tradeInOptionsDaoConfig = daoConfigMap.get(TradeInOptionsDao.class).clone();
        tradeInOptionsDaoConfig.initIdentityScope(type);

        upgradeDeviceOptionsDaoConfig = daoConfigMap.get(UpgradeDeviceOptionsDao.class).clone();
        upgradeDeviceOptionsDaoConfig.initIdentityScope(type);

        upgradeInfoBaseDaoConfig = daoConfigMap.get(UpgradeInfoBaseDao.class).clone();
        upgradeInfoBaseDaoConfig.initIdentityScope(type);

        // ValidReturnChannelsDao and ValidReturnChannelsListDao, the next block, are separate
        // entries with separate caches.
        validReturnChannelsDaoConfig = daoConfigMap.get(ValidReturnChannelsDao.class).clone();
        validReturnChannelsDaoConfig.initIdentityScope(type);

        validReturnChannelsListDaoConfig = daoConfigMap.get(ValidReturnChannelsListDao.class).clone();
        validReturnChannelsListDaoConfig.initIdentityScope(type);

        // ValueActionPairDao and ValueActionPairValuesDao, the next block, differ only by suffix
        // and must each be looked up by their own class.
        valueActionPairDaoConfig = daoConfigMap.get(ValueActionPairDao.class).clone();
        valueActionPairDaoConfig.initIdentityScope(type);

        valueActionPairValuesDaoConfig = daoConfigMap.get(ValueActionPairValuesDao.class).clone();
        valueActionPairValuesDaoConfig.initIdentityScope(type);

        valuePropBannerDaoConfig = daoConfigMap.get(ValuePropBannerDao.class).clone();
        valuePropBannerDaoConfig.initIdentityScope(type);

        valuePropDaoConfig = daoConfigMap.get(ValuePropDao.class).clone();
        valuePropDaoConfig.initIdentityScope(type);

        // The five Wishlist… blocks each clone a separate entry. The base, child and tag DAOs do
        // not share a config or a scope.
        wishlistBaseDaoConfig = daoConfigMap.get(WishlistBaseDao.class).clone();
        wishlistBaseDaoConfig.initIdentityScope(type);

        wishlistChildDaoConfig = daoConfigMap.get(WishlistChildDao.class).clone();
        wishlistChildDaoConfig.initIdentityScope(type);

        wishlistChildTagsDaoConfig = daoConfigMap.get(WishlistChildTagsDao.class).clone();
        wishlistChildTagsDaoConfig.initIdentityScope(type);

        wishlistDaoConfig = daoConfigMap.get(WishlistDao.class).clone();
        wishlistDaoConfig.initIdentityScope(type);

        wishlistTagsDaoConfig = daoConfigMap.get(WishlistTagsDao.class).clone();
        // Last config prepared. Only now is every scope set up, which the DAO phase relies on
        // because each DAO copies its config's scope reference when it is constructed.
        wishlistTagsDaoConfig.initIdentityScope(type);

        // Second phase: each DAO receives its own config and this session. Passing this from
        // inside the constructor works because the DAOs store the reference for later use, as
        // DROrderInfoDao does in attachEntity. DAO constructors must not call this session's
        // getters, though, since DAO fields further down this list are still null at that point.
        alertDataDao = new AlertDataDao(alertDataDaoConfig, this);
        applicableDiscountsDao = new ApplicableDiscountsDao(applicableDiscountsDaoConfig, this);
        applicablePaymentMethodsDao = new ApplicablePaymentMethodsDao(applicablePaymentMethodsDaoConfig, this);
        assurantWarrantyInfoDao = new AssurantWarrantyInfoDao(assurantWarrantyInfoDaoConfig, this);
        baseAddressDao = new BaseAddressDao(baseAddressDaoConfig, this);
        baseSplitDao = new BaseSplitDao(baseSplitDaoConfig, this);
        billingInfoDao = new BillingInfoDao(billingInfoDaoConfig, this);
        bundleInfoCostDao = new BundleInfoCostDao(bundleInfoCostDaoConfig, this);
        bundleInfoDao = new BundleInfoDao(bundleInfoDaoConfig, this);
        bundleInfoLineItemsDao = new BundleInfoLineItemsDao(bundleInfoLineItemsDaoConfig, this);
        carrierActivationLineItemDao = new CarrierActivationLineItemDao(carrierActivationLineItemDaoConfig, this);
        carrierActivationStatusDao = new CarrierActivationStatusDao(carrierActivationStatusDaoConfig, this);
        cartAlertDao = new CartAlertDao(cartAlertDaoConfig, this);
        cartCreditCardDao = new CartCreditCardDao(cartCreditCardDaoConfig, this);
        cartInventoryStatusDao = new CartInventoryStatusDao(cartInventoryStatusDaoConfig, this);
        cartLineItemBaseDao = new CartLineItemBaseDao(cartLineItemBaseDaoConfig, this);
        // Each construction line pairs a config field with the DAO of the same name. Giving a DAO
        // the wrong config still compiles, since every config is a plain DaoConfig, but the DAO
        // would then use another table's statements and scope.
        cartLineItemDao = new CartLineItemDao(cartLineItemDaoConfig, this);
        cartLineItemRewardsInfoDao = new CartLineItemRewardsInfoDao(cartLineItemRewardsInfoDaoConfig, this);
        cartPayPalDao = new CartPayPalDao(cartPayPalDaoConfig, this);
        cartPayPalExDao = new CartPayPalExDao(cartPayPalExDaoConfig, this);
        cartPaymentDao = new CartPaymentDao(cartPaymentDaoConfig, this);
        cartPaymentExDao = new CartPaymentExDao(cartPaymentExDaoConfig, this);
        cartTdFinancingDao = new CartTdFinancingDao(cartTdFinancingDaoConfig, this);
        cartUserAlertDao = new CartUserAlertDao(cartUserAlertDaoConfig, this);
        catalogPriceDao = new CatalogPriceDao(catalogPriceDaoConfig, this);
        catalogPriceInventoryDao = new CatalogPriceInventoryDao(catalogPriceInventoryDaoConfig, this);
        catalogPriceOfferDao = new CatalogPriceOfferDao(catalogPriceOfferDaoConfig, this);
        catalogPriceOfferTypeDao = new CatalogPriceOfferTypeDao(catalogPriceOfferTypeDaoConfig, this);
        catalogPricePointOfPromotionDao = new CatalogPricePointOfPromotionDao(catalogPricePointOfPromotionDaoConfig, this);
        catalogPricePointOfPromotionToCatalogPriceOffersDao = new CatalogPricePointOfPromotionToCatalogPriceOffersDao(catalogPricePointOfPromotionToCatalogPriceOffersDaoConfig, this);
        catalogPricePricingDao = new CatalogPricePricingDao(catalogPricePricingDaoConfig, this);
        catalogPriceProductOfferDao = new CatalogPriceProductOfferDao(catalogPriceProductOfferDaoConfig, this);
        catalogPriceRewardsInfoDao = new CatalogPriceRewardsInfoDao(catalogPriceRewardsInfoDaoConfig, this);
        catalogPriceToCatalogPriceOffersDao = new CatalogPriceToCatalogPriceOffersDao(catalogPriceToCatalogPriceOffersDaoConfig, this);
        catalogPricingDeliveryOptionInfoDao = new CatalogPricingDeliveryOptionInfoDao(catalogPricingDeliveryOptionInfoDaoConfig, this);
        catalogPricingHAInfoDao = new CatalogPricingHAInfoDao(catalogPricingHAInfoDaoConfig, this);
        catalogSalesPitchBgColorDao = new CatalogSalesPitchBgColorDao(catalogSalesPitchBgColorDaoConfig, this);
        channelInfoDao = new ChannelInfoDao(channelInfoDaoConfig, this);
        compositeCartLineItemDao = new CompositeCartLineItemDao(compositeCartLineItemDaoConfig, this);
        configuratorDao = new ConfiguratorDao(configuratorDaoConfig, this);
        configuratorFinanceInfoDao = new ConfiguratorFinanceInfoDao(configuratorFinanceInfoDaoConfig, this);
        configuratorPricingDao = new ConfiguratorPricingDao(configuratorPricingDaoConfig, this);
        couponDiscountDao = new CouponDiscountDao(couponDiscountDaoConfig, this);
        creditCardDateDao = new CreditCardDateDao(creditCardDateDaoConfig, this);
        creditCardExDao = new CreditCardExDao(creditCardExDaoConfig, this);
        currencyConversionInfoDao = new CurrencyConversionInfoDao(currencyConversionInfoDaoConfig, this);
        currencyDao = new CurrencyDao(currencyDaoConfig, this);
        // Uses the two-argument DROrderInfoDao constructor, which stores this session in the DAO's
        // daoSession field for attachEntity.
        dROrderInfoDao = new DROrderInfoDao(dROrderInfoDaoConfig, this);
        dateRangeDao = new DateRangeDao(dateRangeDaoConfig, this);
        defferedFinancePlanDao = new DefferedFinancePlanDao(defferedFinancePlanDaoConfig, this);
        detailedStatusDao = new DetailedStatusDao(detailedStatusDaoConfig, this);
        detailsDao = new DetailsDao(detailsDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        discountDao = new DiscountDao(discountDaoConfig, this);
        discountDetailsDao = new DiscountDetailsDao(discountDetailsDaoConfig, this);
        discountTriggerMetaDataDao = new DiscountTriggerMetaDataDao(discountTriggerMetaDataDaoConfig, this);
        eIPFinancePlanDao = new EIPFinancePlanDao(eIPFinancePlanDaoConfig, this);
        expectedDeliveryDateDao = new ExpectedDeliveryDateDao(expectedDeliveryDateDaoConfig, this);
        familyDetailDao = new FamilyDetailDao(familyDetailDaoConfig, this);
        feedCardMetadataDao = new FeedCardMetadataDao(feedCardMetadataDaoConfig, this);
        feedCarouselImageMetadataDao = new FeedCarouselImageMetadataDao(feedCarouselImageMetadataDaoConfig, this);
        feedCountDownDao = new FeedCountDownDao(feedCountDownDaoConfig, this);
        feedDeckDao = new FeedDeckDao(feedDeckDaoConfig, this);
        feedGreetingMetadataDao = new FeedGreetingMetadataDao(feedGreetingMetadataDaoConfig, this);
        feedListMetadataDao = new FeedListMetadataDao(feedListMetadataDaoConfig, this);
        feedListMetadataSkuDao = new FeedListMetadataSkuDao(feedListMetadataSkuDaoConfig, this);
        feedMarketingMetadataDao = new FeedMarketingMetadataDao(feedMarketingMetadataDaoConfig, this);
        feedOfferDetailsDao = new FeedOfferDetailsDao(feedOfferDetailsDaoConfig, this);
        feedRecommendedMetadataDao = new FeedRecommendedMetadataDao(feedRecommendedMetadataDaoConfig, this);
        feedSkuObjectDao = new FeedSkuObjectDao(feedSkuObjectDaoConfig, this);
        filterDao = new FilterDao(filterDaoConfig, this);
        filterToDetailsDao = new FilterToDetailsDao(filterToDetailsDaoConfig, this);
        filterToProductDao = new FilterToProductDao(filterToProductDaoConfig, this);
        // FilterToProductDetailDao gets its config built from db here; from this point on it
        // behaves like the DAOs built on cloned configs.
        filterToProductDetailDao = new FilterToProductDetailDao(filterToProductDetailDaoConfig, this);
        filterValuesDao = new FilterValuesDao(filterValuesDaoConfig, this);
        financePlanDao = new FinancePlanDao(financePlanDaoConfig, this);
        financeSummaryInfoDao = new FinanceSummaryInfoDao(financeSummaryInfoDaoConfig, this);
        financingInfoDao = new FinancingInfoDao(financingInfoDaoConfig, this);
        financingOptionsDao = new FinancingOptionsDao(financingOptionsDaoConfig, this);
        financingOptionsSkusDao = new FinancingOptionsSkusDao(financingOptionsSkusDaoConfig, this);
        frequentlyBoughtSkuDao = new FrequentlyBoughtSkuDao(frequentlyBoughtSkuDaoConfig, this);
        fullSpecsDao = new FullSpecsDao(fullSpecsDaoConfig, this);
        futureDealPricingDao = new FutureDealPricingDao(futureDealPricingDaoConfig, this);
        galleryDao = new GalleryDao(galleryDaoConfig, this);
        groupedProductDao = new GroupedProductDao(groupedProductDaoConfig, this);
        imageDao = new ImageDao(imageDaoConfig, this);
        imagesDao = new ImagesDao(imagesDaoConfig, this);
        imeiEsnMeidModelDao = new ImeiEsnMeidModelDao(imeiEsnMeidModelDaoConfig, this);
        // KeyDetailDao and KeySummaryDao, the next line, receive configs built from db, so they
        // work through the same handle that super(db) holds.
        keyDetailDao = new KeyDetailDao(keyDetailDaoConfig, this);
        keySummaryDao = new KeySummaryDao(keySummaryDaoConfig, this);
        lineItemAttributesDao = new LineItemAttributesDao(lineItemAttributesDaoConfig, this);
        lineItemCarrierInfoDao = new LineItemCarrierInfoDao(lineItemCarrierInfoDaoConfig, this);
        lineItemDiscountDao = new LineItemDiscountDao(lineItemDiscountDaoConfig, this);
        lineItemDiscountItemDao = new LineItemDiscountItemDao(lineItemDiscountItemDaoConfig, this);
        lineItemFinanceInfoDao = new LineItemFinanceInfoDao(lineItemFinanceInfoDaoConfig, this);
        lineItemFinancePlanDao = new LineItemFinancePlanDao(lineItemFinancePlanDaoConfig, this);
        lineItemPriceDao = new LineItemPriceDao(lineItemPriceDaoConfig, this);
        marketingCardDao = new MarketingCardDao(marketingCardDaoConfig, this);
        myDeviceDao = new MyDeviceDao(myDeviceDaoConfig, this);
        notificationValueDao = new NotificationValueDao(notificationValueDaoConfig, this);
        offerDetailsDao = new OfferDetailsDao(offerDetailsDaoConfig, this);
        offerDetailsSalesPitchDao = new OfferDetailsSalesPitchDao(offerDetailsSalesPitchDaoConfig, this);
        offerDetailsTriggerTagsDao = new OfferDetailsTriggerTagsDao(offerDetailsTriggerTagsDaoConfig, this);
        optionsDao = new OptionsDao(optionsDaoConfig, this);
        optionsProductDao = new OptionsProductDao(optionsProductDaoConfig, this);
        orderAttachmentDao = new OrderAttachmentDao(orderAttachmentDaoConfig, this);
        orderCartLineItemDao = new OrderCartLineItemDao(orderCartLineItemDaoConfig, this);
        orderCompositeCartLineItemDao = new OrderCompositeCartLineItemDao(orderCompositeCartLineItemDaoConfig, this);
        // The two OrderDetailedStatusTo… DAOs are constructed on configs built from db, using the
        // same pattern as every cloned one.
        orderDetailedStatusToCancelDao = new OrderDetailedStatusToCancelDao(orderDetailedStatusToCancelDaoConfig, this);
        orderDetailedStatusToFufillDao = new OrderDetailedStatusToFufillDao(orderDetailedStatusToFufillDaoConfig, this);
        orderLineItemCancellationDetailDao = new OrderLineItemCancellationDetailDao(orderLineItemCancellationDetailDaoConfig, this);
        orderLineItemCancellationInfoDao = new OrderLineItemCancellationInfoDao(orderLineItemCancellationInfoDaoConfig, this);
        orderLineItemCancellationStatusDao = new OrderLineItemCancellationStatusDao(orderLineItemCancellationStatusDaoConfig, this);
        orderLineItemFulfillmentStatusDao = new OrderLineItemFulfillmentStatusDao(orderLineItemFulfillmentStatusDaoConfig, this);
        orderLineItemInventoryStatusDao = new OrderLineItemInventoryStatusDao(orderLineItemInventoryStatusDaoConfig, this);
        orderLineItemReturnStatusDao = new OrderLineItemReturnStatusDao(orderLineItemReturnStatusDaoConfig, this);
        orderLineItemShipmentInfoDao = new OrderLineItemShipmentInfoDao(orderLineItemShipmentInfoDaoConfig, this);
        orderPaymentMethodsDao = new OrderPaymentMethodsDao(orderPaymentMethodsDaoConfig, this);
        orderStatusDao = new OrderStatusDao(orderStatusDaoConfig, this);
        orderTrackingHistoryDao = new OrderTrackingHistoryDao(orderTrackingHistoryDaoConfig, this);
        orderTrackingInfoDao = new OrderTrackingInfoDao(orderTrackingInfoDaoConfig, this);
        orderTrackingLocationDao = new OrderTrackingLocationDao(orderTrackingLocationDaoConfig, this);
        orderTrackingWeightDao = new OrderTrackingWeightDao(orderTrackingWeightDaoConfig, this);
        orderTradeInChargeDao = new OrderTradeInChargeDao(orderTradeInChargeDaoConfig, this);
        orderTradeInChargebackAmountDao = new OrderTradeInChargebackAmountDao(orderTradeInChargebackAmountDaoConfig, this);
        orderTradeInFailureDao = new OrderTradeInFailureDao(orderTradeInFailureDaoConfig, this);
        orderTradeInInfoDao = new OrderTradeInInfoDao(orderTradeInInfoDaoConfig, this);
        orderTradeInLabelDao = new OrderTradeInLabelDao(orderTradeInLabelDaoConfig, this);
        orderTradeInLabelToOrderTrackingInfoDao = new OrderTradeInLabelToOrderTrackingInfoDao(orderTradeInLabelToOrderTrackingInfoDaoConfig, this);
        orderTradeInStateDao = new OrderTradeInStateDao(orderTradeInStateDaoConfig, this);
        orderTradeInStatusDao = new OrderTradeInStatusDao(orderTradeInStatusDaoConfig, this);
        orderTradeInValuationDao = new OrderTradeInValuationDao(orderTradeInValuationDaoConfig, this);
        paybackDiscountDao = new PaybackDiscountDao(paybackDiscountDaoConfig, this);
        paybackDiscountLineItemDao = new PaybackDiscountLineItemDao(paybackDiscountLineItemDaoConfig, this);
        paybackDiscountsDao = new PaybackDiscountsDao(paybackDiscountsDaoConfig, this);
        priceDao = new PriceDao(priceDaoConfig, this);
        priceSummaryDao = new PriceSummaryDao(priceSummaryDaoConfig, this);
        productDao = new ProductDao(productDaoConfig, this);
        productToProductDao = new ProductToProductDao(productToProductDaoConfig, this);
        promiseDeliveryDateDao = new PromiseDeliveryDateDao(promiseDeliveryDateDaoConfig, this);
        promoCodesDao = new PromoCodesDao(promoCodesDaoConfig, this);
        promoSearchOfferDao = new PromoSearchOfferDao(promoSearchOfferDaoConfig, this);
        promoSearchTermDao = new PromoSearchTermDao(promoSearchTermDaoConfig, this);
        promotionCardDao = new PromotionCardDao(promotionCardDaoConfig, this);
        prop65WarningDao = new Prop65WarningDao(prop65WarningDaoConfig, this);
        purchaseFlowDao = new PurchaseFlowDao(purchaseFlowDaoConfig, this);
        purchaseOrderDao = new PurchaseOrderDao(purchaseOrderDaoConfig, this);
        recentlyViewedDao = new RecentlyViewedDao(recentlyViewedDaoConfig, this);
        referralCodesDao = new ReferralCodesDao(referralCodesDaoConfig, this);
        reserveOnlineStoresDao = new ReserveOnlineStoresDao(reserveOnlineStoresDaoConfig, this);
        returnInfoDao = new ReturnInfoDao(returnInfoDaoConfig, this);
        rewardsDao = new RewardsDao(rewardsDaoConfig, this);
        rewardsInfoBaseDao = new RewardsInfoBaseDao(rewardsInfoBaseDaoConfig, this);
        rewardsInfoDao = new RewardsInfoDao(rewardsInfoDaoConfig, this);
        rewardsSplitDao = new RewardsSplitDao(rewardsSplitDaoConfig, this);
        rmaDao = new RmaDao(rmaDaoConfig, this);
        rmaInfoDao = new RmaInfoDao(rmaInfoDaoConfig, this);
        rmaInfoItemsDao = new RmaInfoItemsDao(rmaInfoItemsDaoConfig, this);
        rmaInfoShippingDao = new RmaInfoShippingDao(rmaInfoShippingDaoConfig, this);
        rmaInfoTrackingDao = new RmaInfoTrackingDao(rmaInfoTrackingDaoConfig, this);
        samsungFlexEligibleDeviceDao = new SamsungFlexEligibleDeviceDao(samsungFlexEligibleDeviceDaoConfig, this);
        samsungFlexInfoDao = new SamsungFlexInfoDao(samsungFlexInfoDaoConfig, this);
        samsungPayPayloadDao = new SamsungPayPayloadDao(samsungPayPayloadDaoConfig, this);
        samsungProfileDao = new SamsungProfileDao(samsungProfileDaoConfig, this);
        samsungProfileDataDao = new SamsungProfileDataDao(samsungProfileDataDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        seenFeedCardDao = new SeenFeedCardDao(seenFeedCardDaoConfig, this);
        shippingAddressDao = new ShippingAddressDao(shippingAddressDaoConfig, this);
        shippingMethodDao = new ShippingMethodDao(shippingMethodDaoConfig, this);
        shippingOptionDao = new ShippingOptionDao(shippingOptionDaoConfig, this);
        shippingStatusDao = new ShippingStatusDao(shippingStatusDaoConfig, this);
        shoppingCart2Dao = new ShoppingCart2Dao(shoppingCart2DaoConfig, this);
        shoppingCart2PaymentMethodsDao = new ShoppingCart2PaymentMethodsDao(shoppingCart2PaymentMethodsDaoConfig, this);
        shoppingCartHashesDao = new ShoppingCartHashesDao(shoppingCartHashesDaoConfig, this);
        shoppingCartOfferDao = new ShoppingCartOfferDao(shoppingCartOfferDaoConfig, this);
        shoppingCartOptionsDao = new ShoppingCartOptionsDao(shoppingCartOptionsDaoConfig, this);
        shoppingCartOptionsLineItemDateRangeDao = new ShoppingCartOptionsLineItemDateRangeDao(shoppingCartOptionsLineItemDateRangeDaoConfig, this);
        shoppingCartOrderDetailsBaseDao = new ShoppingCartOrderDetailsBaseDao(shoppingCartOrderDetailsBaseDaoConfig, this);
        shoppingCartOrderDetailsDao = new ShoppingCartOrderDetailsDao(shoppingCartOrderDetailsDaoConfig, this);
        shoppingCartSubmissionPayloadDao = new ShoppingCartSubmissionPayloadDao(shoppingCartSubmissionPayloadDaoConfig, this);
        shoppingCartUpgradeInfoDao = new ShoppingCartUpgradeInfoDao(shoppingCartUpgradeInfoDaoConfig, this);
        skuOfferDao = new SkuOfferDao(skuOfferDaoConfig, this);
        splitDao = new SplitDao(splitDaoConfig, this);
        storeHoursDao = new StoreHoursDao(storeHoursDaoConfig, this);
        storeHoursFormattedDao = new StoreHoursFormattedDao(storeHoursFormattedDaoConfig, this);
        storeInfoDao = new StoreInfoDao(storeInfoDaoConfig, this);
        storeInfoDayDao = new StoreInfoDayDao(storeInfoDayDaoConfig, this);
        storeInfoHourDao = new StoreInfoHourDao(storeInfoHourDaoConfig, this);
        storeSavingsDao = new StoreSavingsDao(storeSavingsDaoConfig, this);
        storedNotificationDao = new StoredNotificationDao(storedNotificationDaoConfig, this);
        storyDao = new StoryDao(storyDaoConfig, this);
        subscriptionDao = new SubscriptionDao(subscriptionDaoConfig, this);
        subscriptionOrderIdsDao = new SubscriptionOrderIdsDao(subscriptionOrderIdsDaoConfig, this);
        targetDao = new TargetDao(targetDaoConfig, this);
        taxonomyDao = new TaxonomyDao(taxonomyDaoConfig, this);
        // TaxonomyToProductDao and TaxonomyToProductDetailDao, the next line, are the last DAOs
        // here built on configs made from db.
        taxonomyToProductDao = new TaxonomyToProductDao(taxonomyToProductDaoConfig, this);
        taxonomyToProductDetailDao = new TaxonomyToProductDetailDao(taxonomyToProductDetailDaoConfig, this);
        totalChargeDao = new TotalChargeDao(totalChargeDaoConfig, this);
        totalChargeDetailsDao = new TotalChargeDetailsDao(totalChargeDetailsDaoConfig, this);
        tradeInAttachmentDao = new TradeInAttachmentDao(tradeInAttachmentDaoConfig, this);
        tradeInOptionsDao = new TradeInOptionsDao(tradeInOptionsDaoConfig, this);
        upgradeDeviceOptionsDao = new UpgradeDeviceOptionsDao(upgradeDeviceOptionsDaoConfig, this);
        upgradeInfoBaseDao = new UpgradeInfoBaseDao(upgradeInfoBaseDaoConfig, this);
        validReturnChannelsDao = new ValidReturnChannelsDao(validReturnChannelsDaoConfig, this);
        validReturnChannelsListDao = new ValidReturnChannelsListDao(validReturnChannelsListDaoConfig, this);
        valueActionPairDao = new ValueActionPairDao(valueActionPairDaoConfig, this);
        valueActionPairValuesDao = new ValueActionPairValuesDao(valueActionPairValuesDaoConfig, this);
        valuePropBannerDao = new ValuePropBannerDao(valuePropBannerDaoConfig, this);
        valuePropDao = new ValuePropDao(valuePropDaoConfig, this);
        wishlistBaseDao = new WishlistBaseDao(wishlistBaseDaoConfig, this);
        wishlistChildDao = new WishlistChildDao(wishlistChildDaoConfig, this);
        wishlistChildTagsDao = new WishlistChildTagsDao(wishlistChildTagsDaoConfig, this);
        wishlistDao = new WishlistDao(wishlistDaoConfig, this);
        // Last DAO built. Every DAO field is now set, so the registration phase below never passes
        // a null DAO. Moving any registerDao call above its DAO's construction would register
        // null.
        wishlistTagsDao = new WishlistTagsDao(wishlistTagsDaoConfig, this);

        // Third phase: registerDao stores each DAO in AbstractDaoSession under its entity class.
        // This lets the session's generic methods, such as insert(entity) or load(Class, key),
        // find the DAO from the entity's runtime class. The lookup uses the exact class, so
        // session methods throw for an entity class missing from this list, even when its DAO has
        // a getter.
        registerDao(AlertData.class, alertDataDao);
        registerDao(ApplicableDiscounts.class, applicableDiscountsDao);
        registerDao(ApplicablePaymentMethods.class, applicablePaymentMethodsDao);
        registerDao(AssurantWarrantyInfo.class, assurantWarrantyInfoDao);
        registerDao(BaseAddress.class, baseAddressDao);
        registerDao(BaseSplit.class, baseSplitDao);
        registerDao(BillingInfo.class, billingInfoDao);
        registerDao(BundleInfoCost.class, bundleInfoCostDao);
        registerDao(BundleInfo.class, bundleInfoDao);
        registerDao(BundleInfoLineItems.class, bundleInfoLineItemsDao);
        // The raw Class and AbstractDao casts switch off the compile-time check that the entity
        // class matches the DAO's entity type, a check every other call here still gets. The
        // pairing of CarrierActivationLineItem with its DAO therefore rests on this line alone.
        registerDao((Class) CarrierActivationLineItem.class, (AbstractDao) carrierActivationLineItemDao);
        registerDao(CarrierActivationStatus.class, carrierActivationStatusDao);
        registerDao(CartAlert.class, cartAlertDao);
        registerDao(CartCreditCard.class, cartCreditCardDao);
        registerDao(CartInventoryStatus.class, cartInventoryStatusDao);
        // CartLineItemBase and CartLineItem are registered separately, each to its own DAO. The
        // session selects a DAO by exact runtime class, so an object of either class is routed to
        // its own DAO.
        registerDao(CartLineItemBase.class, cartLineItemBaseDao);
        registerDao(CartLineItem.class, cartLineItemDao);
        registerDao(CartLineItemRewardsInfo.class, cartLineItemRewardsInfoDao);
        registerDao(CartPayPal.class, cartPayPalDao);
        registerDao(CartPayPalEx.class, cartPayPalExDao);
        registerDao(CartPayment.class, cartPaymentDao);
        registerDao(CartPaymentEx.class, cartPaymentExDao);
        registerDao(CartTdFinancing.class, cartTdFinancingDao);
        registerDao(CartUserAlert.class, cartUserAlertDao);
        registerDao(CatalogPrice.class, catalogPriceDao);
        registerDao(CatalogPriceInventory.class, catalogPriceInventoryDao);
        registerDao(CatalogPriceOffer.class, catalogPriceOfferDao);
        registerDao(CatalogPriceOfferType.class, catalogPriceOfferTypeDao);
        registerDao(CatalogPricePointOfPromotion.class, catalogPricePointOfPromotionDao);
        registerDao(CatalogPricePointOfPromotionToCatalogPriceOffers.class, catalogPricePointOfPromotionToCatalogPriceOffersDao);
        registerDao(CatalogPricePricing.class, catalogPricePricingDao);
        registerDao(CatalogPriceProductOffer.class, catalogPriceProductOfferDao);
        registerDao(CatalogPriceRewardsInfo.class, catalogPriceRewardsInfoDao);
        registerDao(CatalogPriceToCatalogPriceOffers.class, catalogPriceToCatalogPriceOffersDao);
        registerDao(CatalogPricingDeliveryOptionInfo.class, catalogPricingDeliveryOptionInfoDao);
        registerDao(CatalogPricingHAInfo.class, catalogPricingHAInfoDao);
        registerDao(CatalogSalesPitchBgColor.class, catalogSalesPitchBgColorDao);
        registerDao(ChannelInfo.class, channelInfoDao);
        registerDao(CompositeCartLineItem.class, compositeCartLineItemDao);
        registerDao(Configurator.class, configuratorDao);
        registerDao(ConfiguratorFinanceInfo.class, configuratorFinanceInfoDao);
        registerDao(ConfiguratorPricing.class, configuratorPricingDao);
        registerDao(CouponDiscount.class, couponDiscountDao);
        registerDao(CreditCardDate.class, creditCardDateDao);
        registerDao(CreditCardEx.class, creditCardExDao);
        registerDao(CurrencyConversionInfo.class, currencyConversionInfoDao);
        registerDao(Currency.class, currencyDao);
        // With this entry, session-level calls on a DROrderInfo, such as insert or delete, are
        // routed to the DROrderInfoDao built above.
        registerDao(DROrderInfo.class, dROrderInfoDao);
        registerDao(DateRange.class, dateRangeDao);
        registerDao(DefferedFinancePlan.class, defferedFinancePlanDao);
        registerDao(DetailedStatus.class, detailedStatusDao);
        registerDao(Details.class, detailsDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(Discount.class, discountDao);
        registerDao(DiscountDetails.class, discountDetailsDao);
        registerDao(DiscountTriggerMetaData.class, discountTriggerMetaDataDao);
        registerDao(EIPFinancePlan.class, eIPFinancePlanDao);
        registerDao(ExpectedDeliveryDate.class, expectedDeliveryDateDao);
        registerDao(FamilyDetail.class, familyDetailDao);
        registerDao(FeedCardMetadata.class, feedCardMetadataDao);
        registerDao(FeedCarouselImageMetadata.class, feedCarouselImageMetadataDao);
        registerDao(FeedCountDown.class, feedCountDownDao);
        registerDao(FeedDeck.class, feedDeckDao);
        registerDao(FeedGreetingMetadata.class, feedGreetingMetadataDao);
        registerDao(FeedListMetadata.class, feedListMetadataDao);
        registerDao(FeedListMetadataSku.class, feedListMetadataSkuDao);
        registerDao(FeedMarketingMetadata.class, feedMarketingMetadataDao);
        registerDao(FeedOfferDetails.class, feedOfferDetailsDao);
        registerDao(FeedRecommendedMetadata.class, feedRecommendedMetadataDao);
        registerDao(FeedSkuObject.class, feedSkuObjectDao);
        registerDao(Filter.class, filterDao);
        registerDao(FilterToDetails.class, filterToDetailsDao);
        registerDao(FilterToProduct.class, filterToProductDao);
        // DAOs built on configs made from db are registered the same way as the rest, so their
        // entity classes resolve through the session like any other.
        registerDao(FilterToProductDetail.class, filterToProductDetailDao);
        registerDao(FilterValues.class, filterValuesDao);
        registerDao(FinancePlan.class, financePlanDao);
        registerDao(FinanceSummaryInfo.class, financeSummaryInfoDao);
        registerDao(FinancingInfo.class, financingInfoDao);
        registerDao(FinancingOptions.class, financingOptionsDao);
        registerDao(FinancingOptionsSkus.class, financingOptionsSkusDao);
        registerDao(FrequentlyBoughtSku.class, frequentlyBoughtSkuDao);
        registerDao(FullSpecs.class, fullSpecsDao);
        registerDao(FutureDealPricing.class, futureDealPricingDao);
        registerDao(Gallery.class, galleryDao);
        registerDao(GroupedProduct.class, groupedProductDao);
        // Image and Images are distinct entity classes with distinct DAOs. Swapping them in these
        // calls would fail to compile, because registerDao's generic signature ties the entity
        // class to the DAO's entity type.
        registerDao(Image.class, imageDao);
        registerDao(Images.class, imagesDao);
        registerDao(ImeiEsnMeidModel.class, imeiEsnMeidModelDao);
        registerDao(KeyDetail.class, keyDetailDao);
        registerDao(KeySummary.class, keySummaryDao);
        registerDao(LineItemAttributes.class, lineItemAttributesDao);
        registerDao(LineItemCarrierInfo.class, lineItemCarrierInfoDao);
        registerDao(LineItemDiscount.class, lineItemDiscountDao);
        registerDao(LineItemDiscountItem.class, lineItemDiscountItemDao);
        registerDao(LineItemFinanceInfo.class, lineItemFinanceInfoDao);
        registerDao(LineItemFinancePlan.class, lineItemFinancePlanDao);
        registerDao(LineItemPrice.class, lineItemPriceDao);
        registerDao(MarketingCard.class, marketingCardDao);
        registerDao(MyDevice.class, myDeviceDao);
        registerDao(NotificationValue.class, notificationValueDao);
        registerDao(OfferDetails.class, offerDetailsDao);
        registerDao(OfferDetailsSalesPitch.class, offerDetailsSalesPitchDao);
        registerDao(OfferDetailsTriggerTags.class, offerDetailsTriggerTagsDao);
        registerDao(Options.class, optionsDao);
        registerDao(OptionsProduct.class, optionsProductDao);
        registerDao(OrderAttachment.class, orderAttachmentDao);
        registerDao(OrderCartLineItem.class, orderCartLineItemDao);
        registerDao(OrderCompositeCartLineItem.class, orderCompositeCartLineItemDao);
        registerDao(OrderDetailedStatusToCancel.class, orderDetailedStatusToCancelDao);
        registerDao(OrderDetailedStatusToFufill.class, orderDetailedStatusToFufillDao);
        registerDao(OrderLineItemCancellationDetail.class, orderLineItemCancellationDetailDao);
        registerDao(OrderLineItemCancellationInfo.class, orderLineItemCancellationInfoDao);
        registerDao(OrderLineItemCancellationStatus.class, orderLineItemCancellationStatusDao);
        registerDao(OrderLineItemFulfillmentStatus.class, orderLineItemFulfillmentStatusDao);
        registerDao(OrderLineItemInventoryStatus.class, orderLineItemInventoryStatusDao);
        registerDao(OrderLineItemReturnStatus.class, orderLineItemReturnStatusDao);
        registerDao(OrderLineItemShipmentInfo.class, orderLineItemShipmentInfoDao);
        registerDao(OrderPaymentMethods.class, orderPaymentMethodsDao);
        registerDao(OrderStatus.class, orderStatusDao);
        registerDao(OrderTrackingHistory.class, orderTrackingHistoryDao);
        registerDao(OrderTrackingInfo.class, orderTrackingInfoDao);
        registerDao(OrderTrackingLocation.class, orderTrackingLocationDao);
        registerDao(OrderTrackingWeight.class, orderTrackingWeightDao);
        registerDao(OrderTradeInCharge.class, orderTradeInChargeDao);
        registerDao(OrderTradeInChargebackAmount.class, orderTradeInChargebackAmountDao);
        registerDao(OrderTradeInFailure.class, orderTradeInFailureDao);
        registerDao(OrderTradeInInfo.class, orderTradeInInfoDao);
        registerDao(OrderTradeInLabel.class, orderTradeInLabelDao);
        registerDao(OrderTradeInLabelToOrderTrackingInfo.class, orderTradeInLabelToOrderTrackingInfoDao);
        registerDao(OrderTradeInState.class, orderTradeInStateDao);
        registerDao(OrderTradeInStatus.class, orderTradeInStatusDao);
        registerDao(OrderTradeInValuation.class, orderTradeInValuationDao);
        registerDao(PaybackDiscount.class, paybackDiscountDao);
        registerDao(PaybackDiscountLineItem.class, paybackDiscountLineItemDao);
        registerDao(PaybackDiscounts.class, paybackDiscountsDao);
        registerDao(Price.class, priceDao);
        registerDao(PriceSummary.class, priceSummaryDao);
        registerDao(Product.class, productDao);
        registerDao(ProductToProduct.class, productToProductDao);
        registerDao(PromiseDeliveryDate.class, promiseDeliveryDateDao);
        registerDao(PromoCodes.class, promoCodesDao);
        registerDao(PromoSearchOffer.class, promoSearchOfferDao);
        registerDao(PromoSearchTerm.class, promoSearchTermDao);
        registerDao(PromotionCard.class, promotionCardDao);
        registerDao(Prop65Warning.class, prop65WarningDao);
        registerDao(PurchaseFlow.class, purchaseFlowDao);
        registerDao(PurchaseOrder.class, purchaseOrderDao);
        registerDao(RecentlyViewed.class, recentlyViewedDao);
        registerDao(ReferralCodes.class, referralCodesDao);
        registerDao(ReserveOnlineStores.class, reserveOnlineStoresDao);
        registerDao(ReturnInfo.class, returnInfoDao);
        registerDao(Rewards.class, rewardsDao);
        registerDao(RewardsInfoBase.class, rewardsInfoBaseDao);
        registerDao(RewardsInfo.class, rewardsInfoDao);
        registerDao(RewardsSplit.class, rewardsSplitDao);
        registerDao(Rma.class, rmaDao);
        registerDao(RmaInfo.class, rmaInfoDao);
        registerDao(RmaInfoItems.class, rmaInfoItemsDao);
        registerDao(RmaInfoShipping.class, rmaInfoShippingDao);
        registerDao(RmaInfoTracking.class, rmaInfoTrackingDao);
        registerDao(SamsungFlexEligibleDevice.class, samsungFlexEligibleDeviceDao);
        registerDao(SamsungFlexInfo.class, samsungFlexInfoDao);
        registerDao(SamsungPayPayload.class, samsungPayPayloadDao);
        registerDao(SamsungProfile.class, samsungProfileDao);
        registerDao(SamsungProfileData.class, samsungProfileDataDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(SeenFeedCard.class, seenFeedCardDao);
        registerDao(ShippingAddress.class, shippingAddressDao);
        registerDao(ShippingMethod.class, shippingMethodDao);
        registerDao(ShippingOption.class, shippingOptionDao);
        registerDao(ShippingStatus.class, shippingStatusDao);
        // ShoppingCart2 and ShoppingCart2PaymentMethods, the next line, are registered under
        // separate classes, so session calls route each to its own DAO.
        registerDao(ShoppingCart2.class, shoppingCart2Dao);
        registerDao(ShoppingCart2PaymentMethods.class, shoppingCart2PaymentMethodsDao);
        registerDao(ShoppingCartHashes.class, shoppingCartHashesDao);
        registerDao(ShoppingCartOffer.class, shoppingCartOfferDao);
        registerDao(ShoppingCartOptions.class, shoppingCartOptionsDao);
        registerDao(ShoppingCartOptionsLineItemDateRange.class, shoppingCartOptionsLineItemDateRangeDao);
        registerDao(ShoppingCartOrderDetailsBase.class, shoppingCartOrderDetailsBaseDao);
        registerDao(ShoppingCartOrderDetails.class, shoppingCartOrderDetailsDao);
        registerDao(ShoppingCartSubmissionPayload.class, shoppingCartSubmissionPayloadDao);
        registerDao(ShoppingCartUpgradeInfo.class, shoppingCartUpgradeInfoDao);
        registerDao(SkuOffer.class, skuOfferDao);
        registerDao(Split.class, splitDao);
        registerDao(StoreHours.class, storeHoursDao);
        registerDao(StoreHoursFormatted.class, storeHoursFormattedDao);
        registerDao(StoreInfo.class, storeInfoDao);
        registerDao(StoreInfoDay.class, storeInfoDayDao);
        registerDao(StoreInfoHour.class, storeInfoHourDao);
        registerDao(StoreSavings.class, storeSavingsDao);
        registerDao(StoredNotification.class, storedNotificationDao);
        registerDao(Story.class, storyDao);
        registerDao(Subscription.class, subscriptionDao);
        registerDao(SubscriptionOrderIds.class, subscriptionOrderIdsDao);
        registerDao(Target.class, targetDao);
        registerDao(Taxonomy.class, taxonomyDao);
        // The TaxonomyTo… entity classes are registered here and resolve through the session like
        // every other entity class.
        registerDao(TaxonomyToProduct.class, taxonomyToProductDao);
        registerDao(TaxonomyToProductDetail.class, taxonomyToProductDetailDao);
        registerDao(TotalCharge.class, totalChargeDao);
        registerDao(TotalChargeDetails.class, totalChargeDetailsDao);
        registerDao(TradeInAttachment.class, tradeInAttachmentDao);
        registerDao(TradeInOptions.class, tradeInOptionsDao);
        registerDao(UpgradeDeviceOptions.class, upgradeDeviceOptionsDao);
        registerDao(UpgradeInfoBase.class, upgradeInfoBaseDao);
        registerDao(ValidReturnChannels.class, validReturnChannelsDao);
        registerDao(ValidReturnChannelsList.class, validReturnChannelsListDao);
        registerDao(ValueActionPair.class, valueActionPairDao);
        registerDao(ValueActionPairValues.class, valueActionPairValuesDao);
        registerDao(ValuePropBanner.class, valuePropBannerDao);
        registerDao(ValueProp.class, valuePropDao);
        registerDao(WishlistBase.class, wishlistBaseDao);
        registerDao(WishlistChild.class, wishlistChildDao);
        registerDao(WishlistChildTags.class, wishlistChildTagsDao);
        registerDao(Wishlist.class, wishlistDao);
        // Last registration. registerDao keeps one DAO per entity class, so a second call for the
        // same class would replace the first.
        registerDao(WishlistTags.class, wishlistTagsDao);
    }

    /**
     * Empties the identity scope of every config this session holds, so later loads read rows
     * fresh instead of returning cached objects. Entities already handed out are neither changed
     * nor detached; the next load of the same key simply no longer returns them. With
     * IdentityScopeType.None there are no scopes, and these calls have nothing to clear.
     */
    public void clear() {
        // The calls here follow the config fields one to one. A config missing from this list
        // would keep its cached entities after clear().
        alertDataDaoConfig.clearIdentityScope();
        applicableDiscountsDaoConfig.clearIdentityScope();
        applicablePaymentMethodsDaoConfig.clearIdentityScope();
        assurantWarrantyInfoDaoConfig.clearIdentityScope();
        baseAddressDaoConfig.clearIdentityScope();
        baseSplitDaoConfig.clearIdentityScope();
        billingInfoDaoConfig.clearIdentityScope();
        bundleInfoCostDaoConfig.clearIdentityScope();
        bundleInfoDaoConfig.clearIdentityScope();
        bundleInfoLineItemsDaoConfig.clearIdentityScope();
        carrierActivationLineItemDaoConfig.clearIdentityScope();
        carrierActivationStatusDaoConfig.clearIdentityScope();
        cartAlertDaoConfig.clearIdentityScope();
        cartCreditCardDaoConfig.clearIdentityScope();
        cartInventoryStatusDaoConfig.clearIdentityScope();
        cartLineItemBaseDaoConfig.clearIdentityScope();
        cartLineItemDaoConfig.clearIdentityScope();
        cartLineItemRewardsInfoDaoConfig.clearIdentityScope();
        cartPayPalDaoConfig.clearIdentityScope();
        cartPayPalExDaoConfig.clearIdentityScope();
        cartPaymentDaoConfig.clearIdentityScope();
        cartPaymentExDaoConfig.clearIdentityScope();
        cartTdFinancingDaoConfig.clearIdentityScope();
        cartUserAlertDaoConfig.clearIdentityScope();
        catalogPriceDaoConfig.clearIdentityScope();
        catalogPriceInventoryDaoConfig.clearIdentityScope();
        catalogPriceOfferDaoConfig.clearIdentityScope();
        catalogPriceOfferTypeDaoConfig.clearIdentityScope();
        catalogPricePointOfPromotionDaoConfig.clearIdentityScope();
        catalogPricePointOfPromotionToCatalogPriceOffersDaoConfig.clearIdentityScope();
        catalogPricePricingDaoConfig.clearIdentityScope();
        catalogPriceProductOfferDaoConfig.clearIdentityScope();
        catalogPriceRewardsInfoDaoConfig.clearIdentityScope();
        catalogPriceToCatalogPriceOffersDaoConfig.clearIdentityScope();
        catalogPricingDeliveryOptionInfoDaoConfig.clearIdentityScope();
        catalogPricingHAInfoDaoConfig.clearIdentityScope();
        catalogSalesPitchBgColorDaoConfig.clearIdentityScope();
        channelInfoDaoConfig.clearIdentityScope();
        compositeCartLineItemDaoConfig.clearIdentityScope();
        configuratorDaoConfig.clearIdentityScope();
        configuratorFinanceInfoDaoConfig.clearIdentityScope();
        configuratorPricingDaoConfig.clearIdentityScope();
        couponDiscountDaoConfig.clearIdentityScope();
        creditCardDateDaoConfig.clearIdentityScope();
        creditCardExDaoConfig.clearIdentityScope();
        currencyConversionInfoDaoConfig.clearIdentityScope();
        currencyDaoConfig.clearIdentityScope();
        // Drops cached DROrderInfo objects, so the next load of an id builds a new entity through
        // readEntity instead of returning the earlier instance.
        dROrderInfoDaoConfig.clearIdentityScope();
        dateRangeDaoConfig.clearIdentityScope();
        defferedFinancePlanDaoConfig.clearIdentityScope();
        detailedStatusDaoConfig.clearIdentityScope();
        detailsDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        discountDaoConfig.clearIdentityScope();
        discountDetailsDaoConfig.clearIdentityScope();
        discountTriggerMetaDataDaoConfig.clearIdentityScope();
        eIPFinancePlanDaoConfig.clearIdentityScope();
        expectedDeliveryDateDaoConfig.clearIdentityScope();
        familyDetailDaoConfig.clearIdentityScope();
        feedCardMetadataDaoConfig.clearIdentityScope();
        feedCarouselImageMetadataDaoConfig.clearIdentityScope();
        feedCountDownDaoConfig.clearIdentityScope();
        feedDeckDaoConfig.clearIdentityScope();
        feedGreetingMetadataDaoConfig.clearIdentityScope();
        feedListMetadataDaoConfig.clearIdentityScope();
        feedListMetadataSkuDaoConfig.clearIdentityScope();
        feedMarketingMetadataDaoConfig.clearIdentityScope();
        feedOfferDetailsDaoConfig.clearIdentityScope();
        feedRecommendedMetadataDaoConfig.clearIdentityScope();
        feedSkuObjectDaoConfig.clearIdentityScope();
        filterDaoConfig.clearIdentityScope();
        filterToDetailsDaoConfig.clearIdentityScope();
        filterToProductDaoConfig.clearIdentityScope();
        // Configs built from db are cleared just like cloned ones, because their scopes were set
        // up by the same initIdentityScope call.
        filterToProductDetailDaoConfig.clearIdentityScope();
        filterValuesDaoConfig.clearIdentityScope();
        financePlanDaoConfig.clearIdentityScope();
        financeSummaryInfoDaoConfig.clearIdentityScope();
        financingInfoDaoConfig.clearIdentityScope();
        financingOptionsDaoConfig.clearIdentityScope();
        financingOptionsSkusDaoConfig.clearIdentityScope();
        frequentlyBoughtSkuDaoConfig.clearIdentityScope();
        fullSpecsDaoConfig.clearIdentityScope();
        futureDealPricingDaoConfig.clearIdentityScope();
        galleryDaoConfig.clearIdentityScope();
        groupedProductDaoConfig.clearIdentityScope();
        imageDaoConfig.clearIdentityScope();
        imagesDaoConfig.clearIdentityScope();
        imeiEsnMeidModelDaoConfig.clearIdentityScope();
        keyDetailDaoConfig.clearIdentityScope();
        keySummaryDaoConfig.clearIdentityScope();
        lineItemAttributesDaoConfig.clearIdentityScope();
        lineItemCarrierInfoDaoConfig.clearIdentityScope();
        lineItemDiscountDaoConfig.clearIdentityScope();
        lineItemDiscountItemDaoConfig.clearIdentityScope();
        lineItemFinanceInfoDaoConfig.clearIdentityScope();
        lineItemFinancePlanDaoConfig.clearIdentityScope();
        lineItemPriceDaoConfig.clearIdentityScope();
        marketingCardDaoConfig.clearIdentityScope();
        myDeviceDaoConfig.clearIdentityScope();
        notificationValueDaoConfig.clearIdentityScope();
        offerDetailsDaoConfig.clearIdentityScope();
        offerDetailsSalesPitchDaoConfig.clearIdentityScope();
        offerDetailsTriggerTagsDaoConfig.clearIdentityScope();
        optionsDaoConfig.clearIdentityScope();
        optionsProductDaoConfig.clearIdentityScope();
        orderAttachmentDaoConfig.clearIdentityScope();
        orderCartLineItemDaoConfig.clearIdentityScope();
        orderCompositeCartLineItemDaoConfig.clearIdentityScope();
        // Both OrderDetailedStatusTo… configs are cleared here along with the rest, even though
        // neither came from the map.
        orderDetailedStatusToCancelDaoConfig.clearIdentityScope();
        orderDetailedStatusToFufillDaoConfig.clearIdentityScope();
        orderLineItemCancellationDetailDaoConfig.clearIdentityScope();
        orderLineItemCancellationInfoDaoConfig.clearIdentityScope();
        orderLineItemCancellationStatusDaoConfig.clearIdentityScope();
        orderLineItemFulfillmentStatusDaoConfig.clearIdentityScope();
        orderLineItemInventoryStatusDaoConfig.clearIdentityScope();
        orderLineItemReturnStatusDaoConfig.clearIdentityScope();
        orderLineItemShipmentInfoDaoConfig.clearIdentityScope();
        orderPaymentMethodsDaoConfig.clearIdentityScope();
        orderStatusDaoConfig.clearIdentityScope();
        orderTrackingHistoryDaoConfig.clearIdentityScope();
        orderTrackingInfoDaoConfig.clearIdentityScope();
        orderTrackingLocationDaoConfig.clearIdentityScope();
        orderTrackingWeightDaoConfig.clearIdentityScope();
        orderTradeInChargeDaoConfig.clearIdentityScope();
        orderTradeInChargebackAmountDaoConfig.clearIdentityScope();
        orderTradeInFailureDaoConfig.clearIdentityScope();
        orderTradeInInfoDaoConfig.clearIdentityScope();
        orderTradeInLabelDaoConfig.clearIdentityScope();
        orderTradeInLabelToOrderTrackingInfoDaoConfig.clearIdentityScope();
        orderTradeInStateDaoConfig.clearIdentityScope();
        orderTradeInStatusDaoConfig.clearIdentityScope();
        orderTradeInValuationDaoConfig.clearIdentityScope();
        paybackDiscountDaoConfig.clearIdentityScope();
        paybackDiscountLineItemDaoConfig.clearIdentityScope();
        paybackDiscountsDaoConfig.clearIdentityScope();
        priceDaoConfig.clearIdentityScope();
        priceSummaryDaoConfig.clearIdentityScope();
        productDaoConfig.clearIdentityScope();
        productToProductDaoConfig.clearIdentityScope();
        promiseDeliveryDateDaoConfig.clearIdentityScope();
        promoCodesDaoConfig.clearIdentityScope();
        promoSearchOfferDaoConfig.clearIdentityScope();
        promoSearchTermDaoConfig.clearIdentityScope();
        promotionCardDaoConfig.clearIdentityScope();
        prop65WarningDaoConfig.clearIdentityScope();
        purchaseFlowDaoConfig.clearIdentityScope();
        purchaseOrderDaoConfig.clearIdentityScope();
        recentlyViewedDaoConfig.clearIdentityScope();
        referralCodesDaoConfig.clearIdentityScope();
        reserveOnlineStoresDaoConfig.clearIdentityScope();
        returnInfoDaoConfig.clearIdentityScope();
        rewardsDaoConfig.clearIdentityScope();
        rewardsInfoBaseDaoConfig.clearIdentityScope();
        rewardsInfoDaoConfig.clearIdentityScope();
        rewardsSplitDaoConfig.clearIdentityScope();
        rmaDaoConfig.clearIdentityScope();
        rmaInfoDaoConfig.clearIdentityScope();
        rmaInfoItemsDaoConfig.clearIdentityScope();
        rmaInfoShippingDaoConfig.clearIdentityScope();
        rmaInfoTrackingDaoConfig.clearIdentityScope();
        samsungFlexEligibleDeviceDaoConfig.clearIdentityScope();
        samsungFlexInfoDaoConfig.clearIdentityScope();
        samsungPayPayloadDaoConfig.clearIdentityScope();
        samsungProfileDaoConfig.clearIdentityScope();
        samsungProfileDataDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        seenFeedCardDaoConfig.clearIdentityScope();
        shippingAddressDaoConfig.clearIdentityScope();
        shippingMethodDaoConfig.clearIdentityScope();
        shippingOptionDaoConfig.clearIdentityScope();
        shippingStatusDaoConfig.clearIdentityScope();
        shoppingCart2DaoConfig.clearIdentityScope();
        shoppingCart2PaymentMethodsDaoConfig.clearIdentityScope();
        shoppingCartHashesDaoConfig.clearIdentityScope();
        shoppingCartOfferDaoConfig.clearIdentityScope();
        shoppingCartOptionsDaoConfig.clearIdentityScope();
        shoppingCartOptionsLineItemDateRangeDaoConfig.clearIdentityScope();
        shoppingCartOrderDetailsBaseDaoConfig.clearIdentityScope();
        shoppingCartOrderDetailsDaoConfig.clearIdentityScope();
        shoppingCartSubmissionPayloadDaoConfig.clearIdentityScope();
        shoppingCartUpgradeInfoDaoConfig.clearIdentityScope();
        skuOfferDaoConfig.clearIdentityScope();
        splitDaoConfig.clearIdentityScope();
        storeHoursDaoConfig.clearIdentityScope();
        storeHoursFormattedDaoConfig.clearIdentityScope();
        storeInfoDaoConfig.clearIdentityScope();
        storeInfoDayDaoConfig.clearIdentityScope();
        storeInfoHourDaoConfig.clearIdentityScope();
        storeSavingsDaoConfig.clearIdentityScope();
        storedNotificationDaoConfig.clearIdentityScope();
        storyDaoConfig.clearIdentityScope();
        subscriptionDaoConfig.clearIdentityScope();
        subscriptionOrderIdsDaoConfig.clearIdentityScope();
        targetDaoConfig.clearIdentityScope();
        taxonomyDaoConfig.clearIdentityScope();
        // The two TaxonomyTo… configs built from db are cleared in sequence with the cloned
        // configs.
        taxonomyToProductDaoConfig.clearIdentityScope();
        taxonomyToProductDetailDaoConfig.clearIdentityScope();
        totalChargeDaoConfig.clearIdentityScope();
        totalChargeDetailsDaoConfig.clearIdentityScope();
        tradeInAttachmentDaoConfig.clearIdentityScope();
        tradeInOptionsDaoConfig.clearIdentityScope();
        upgradeDeviceOptionsDaoConfig.clearIdentityScope();
        upgradeInfoBaseDaoConfig.clearIdentityScope();
        validReturnChannelsDaoConfig.clearIdentityScope();
        validReturnChannelsListDaoConfig.clearIdentityScope();
        valueActionPairDaoConfig.clearIdentityScope();
        valueActionPairValuesDaoConfig.clearIdentityScope();
        valuePropBannerDaoConfig.clearIdentityScope();
        valuePropDaoConfig.clearIdentityScope();
        wishlistBaseDaoConfig.clearIdentityScope();
        wishlistChildDaoConfig.clearIdentityScope();
        wishlistChildTagsDaoConfig.clearIdentityScope();
        wishlistDaoConfig.clearIdentityScope();
        // Last scope cleared. The DAOs and registrations stay in place, so the session remains
        // usable after clear().
        wishlistTagsDaoConfig.clearIdentityScope();
    }

    /**
     * Getters return the DAO fields built in the constructor. Each call gives the same instance,
     * tied to this session's identity scopes, so entities loaded through it are cached by this
     * session and not by any other DaoSession.
     */
    public AlertDataDao getAlertDataDao() {
        return alertDataDao;
    }

    public ApplicableDiscountsDao getApplicableDiscountsDao() {
        return applicableDiscountsDao;
    }

    public ApplicablePaymentMethodsDao getApplicablePaymentMethodsDao() {
        return applicablePaymentMethodsDao;
    }

    public AssurantWarrantyInfoDao getAssurantWarrantyInfoDao() {
        return assurantWarrantyInfoDao;
    }

    public BaseAddressDao getBaseAddressDao() {
        return baseAddressDao;
    }

    public BaseSplitDao getBaseSplitDao() {
        return baseSplitDao;
    }

    public BillingInfoDao getBillingInfoDao() {
        return billingInfoDao;
    }

    public BundleInfoCostDao getBundleInfoCostDao() {
        return bundleInfoCostDao;
    }

    public BundleInfoDao getBundleInfoDao() {
        return bundleInfoDao;
    }

    public BundleInfoLineItemsDao getBundleInfoLineItemsDao() {
        return bundleInfoLineItemsDao;
    }

    /**
     * Returns the DAO registered through the raw-typed registerDao call, so session-level calls on
     * its entity class and this getter reach the same object.
     */
    public CarrierActivationLineItemDao getCarrierActivationLineItemDao() {
        return carrierActivationLineItemDao;
    }

    public CarrierActivationStatusDao getCarrierActivationStatusDao() {
        return carrierActivationStatusDao;
    }

    public CartAlertDao getCartAlertDao() {
        return cartAlertDao;
    }

    public CartCreditCardDao getCartCreditCardDao() {
        return cartCreditCardDao;
    }

    public CartInventoryStatusDao getCartInventoryStatusDao() {
        return cartInventoryStatusDao;
    }

    public CartLineItemBaseDao getCartLineItemBaseDao() {
        return cartLineItemBaseDao;
    }

    public CartLineItemDao getCartLineItemDao() {
        return cartLineItemDao;
    }

    public CartLineItemRewardsInfoDao getCartLineItemRewardsInfoDao() {
        return cartLineItemRewardsInfoDao;
    }

    public CartPayPalDao getCartPayPalDao() {
        return cartPayPalDao;
    }

    public CartPayPalExDao getCartPayPalExDao() {
        return cartPayPalExDao;
    }

    public CartPaymentDao getCartPaymentDao() {
        return cartPaymentDao;
    }

    public CartPaymentExDao getCartPaymentExDao() {
        return cartPaymentExDao;
    }

    public CartTdFinancingDao getCartTdFinancingDao() {
        return cartTdFinancingDao;
    }

    public CartUserAlertDao getCartUserAlertDao() {
        return cartUserAlertDao;
    }

    public CatalogPriceDao getCatalogPriceDao() {
        return catalogPriceDao;
    }

    public CatalogPriceInventoryDao getCatalogPriceInventoryDao() {
        return catalogPriceInventoryDao;
    }

    public CatalogPriceOfferDao getCatalogPriceOfferDao() {
        return catalogPriceOfferDao;
    }

    public CatalogPriceOfferTypeDao getCatalogPriceOfferTypeDao() {
        return catalogPriceOfferTypeDao;
    }

    public CatalogPricePointOfPromotionDao getCatalogPricePointOfPromotionDao() {
        return catalogPricePointOfPromotionDao;
    }

    public CatalogPricePointOfPromotionToCatalogPriceOffersDao getCatalogPricePointOfPromotionToCatalogPriceOffersDao() {
        return catalogPricePointOfPromotionToCatalogPriceOffersDao;
    }

    public CatalogPricePricingDao getCatalogPricePricingDao() {
        return catalogPricePricingDao;
    }

    public CatalogPriceProductOfferDao getCatalogPriceProductOfferDao() {
        return catalogPriceProductOfferDao;
    }

    public CatalogPriceRewardsInfoDao getCatalogPriceRewardsInfoDao() {
        return catalogPriceRewardsInfoDao;
    }

    public CatalogPriceToCatalogPriceOffersDao getCatalogPriceToCatalogPriceOffersDao() {
        return catalogPriceToCatalogPriceOffersDao;
    }

    public CatalogPricingDeliveryOptionInfoDao getCatalogPricingDeliveryOptionInfoDao() {
        return catalogPricingDeliveryOptionInfoDao;
    }

    public CatalogPricingHAInfoDao getCatalogPricingHAInfoDao() {
        return catalogPricingHAInfoDao;
    }

    public CatalogSalesPitchBgColorDao getCatalogSalesPitchBgColorDao() {
        return catalogSalesPitchBgColorDao;
    }

    public ChannelInfoDao getChannelInfoDao() {
        return channelInfoDao;
    }

    public CompositeCartLineItemDao getCompositeCartLineItemDao() {
        return compositeCartLineItemDao;
    }

    public ConfiguratorDao getConfiguratorDao() {
        return configuratorDao;
    }

    public ConfiguratorFinanceInfoDao getConfiguratorFinanceInfoDao() {
        return configuratorFinanceInfoDao;
    }

    public ConfiguratorPricingDao getConfiguratorPricingDao() {
        return configuratorPricingDao;
    }

    public CouponDiscountDao getCouponDiscountDao() {
        return couponDiscountDao;
    }

    public CreditCardDateDao getCreditCardDateDao() {
        return creditCardDateDao;
    }

    public CreditCardExDao getCreditCardExDao() {
        return creditCardExDao;
    }

    public CurrencyConversionInfoDao getCurrencyConversionInfoDao() {
        return currencyConversionInfoDao;
    }

    public CurrencyDao getCurrencyDao() {
        return currencyDao;
    }

    /**
     * Returns the DROrderInfoDao defined in this package; every entity it attaches receives this
     * session.
     */
    public DROrderInfoDao getDROrderInfoDao() {
        return dROrderInfoDao;
    }

    public DateRangeDao getDateRangeDao() {
        return dateRangeDao;
    }

    public DefferedFinancePlanDao getDefferedFinancePlanDao() {
        return defferedFinancePlanDao;
    }

    public DetailedStatusDao getDetailedStatusDao() {
        return detailedStatusDao;
    }

    public DetailsDao getDetailsDao() {
        return detailsDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DiscountDao getDiscountDao() {
        return discountDao;
    }

    public DiscountDetailsDao getDiscountDetailsDao() {
        return discountDetailsDao;
    }

    public DiscountTriggerMetaDataDao getDiscountTriggerMetaDataDao() {
        return discountTriggerMetaDataDao;
    }

    public EIPFinancePlanDao getEIPFinancePlanDao() {
        return eIPFinancePlanDao;
    }

    public ExpectedDeliveryDateDao getExpectedDeliveryDateDao() {
        return expectedDeliveryDateDao;
    }

    public FamilyDetailDao getFamilyDetailDao() {
        return familyDetailDao;
    }

    public FeedCardMetadataDao getFeedCardMetadataDao() {
        return feedCardMetadataDao;
    }

    public FeedCarouselImageMetadataDao getFeedCarouselImageMetadataDao() {
        return feedCarouselImageMetadataDao;
    }

    public FeedCountDownDao getFeedCountDownDao() {
        return feedCountDownDao;
    }

    public FeedDeckDao getFeedDeckDao() {
        return feedDeckDao;
    }

    public FeedGreetingMetadataDao getFeedGreetingMetadataDao() {
        return feedGreetingMetadataDao;
    }

    public FeedListMetadataDao getFeedListMetadataDao() {
        return feedListMetadataDao;
    }

    public FeedListMetadataSkuDao getFeedListMetadataSkuDao() {
        return feedListMetadataSkuDao;
    }

    public FeedMarketingMetadataDao getFeedMarketingMetadataDao() {
        return feedMarketingMetadataDao;
    }

    public FeedOfferDetailsDao getFeedOfferDetailsDao() {
        return feedOfferDetailsDao;
    }

    public FeedRecommendedMetadataDao getFeedRecommendedMetadataDao() {
        return feedRecommendedMetadataDao;
    }

    public FeedSkuObjectDao getFeedSkuObjectDao() {
        return feedSkuObjectDao;
    }

    public FilterDao getFilterDao() {
        return filterDao;
    }

    public FilterToDetailsDao getFilterToDetailsDao() {
        return filterToDetailsDao;
    }

    public FilterToProductDao getFilterToProductDao() {
        return filterToProductDao;
    }

    /**
     * Returns a DAO built on a config made from db; callers use it exactly like the DAOs on cloned
     * configs.
     */
    public FilterToProductDetailDao getFilterToProductDetailDao() {
        return filterToProductDetailDao;
    }

    public FilterValuesDao getFilterValuesDao() {
        return filterValuesDao;
    }

    public FinancePlanDao getFinancePlanDao() {
        return financePlanDao;
    }

    public FinanceSummaryInfoDao getFinanceSummaryInfoDao() {
        return financeSummaryInfoDao;
    }

    public FinancingInfoDao getFinancingInfoDao() {
        return financingInfoDao;
    }

    public FinancingOptionsDao getFinancingOptionsDao() {
        return financingOptionsDao;
    }

    public FinancingOptionsSkusDao getFinancingOptionsSkusDao() {
        return financingOptionsSkusDao;
    }

    public FrequentlyBoughtSkuDao getFrequentlyBoughtSkuDao() {
        return frequentlyBoughtSkuDao;
    }

    /**
     * Like the getter above, returns a DAO whose config was built from db; the getter itself shows
     * no difference from the others.
     */
    public FullSpecsDao getFullSpecsDao() {
        return fullSpecsDao;
    }

    public FutureDealPricingDao getFutureDealPricingDao() {
        return futureDealPricingDao;
    }

    public GalleryDao getGalleryDao() {
        return galleryDao;
    }

    public GroupedProductDao getGroupedProductDao() {
        return groupedProductDao;
    }

    public ImageDao getImageDao() {
        return imageDao;
    }

    public ImagesDao getImagesDao() {
        return imagesDao;
    }

    public ImeiEsnMeidModelDao getImeiEsnMeidModelDao() {
        return imeiEsnMeidModelDao;
    }

    /**
     * KeyDetailDao, and KeySummaryDao in the next getter, are both built on configs made from db.
     * Their scopes are emptied by clear() like every other.
     */
    public KeyDetailDao getKeyDetailDao() {
        return keyDetailDao;
    }

    public KeySummaryDao getKeySummaryDao() {
        return keySummaryDao;
    }

    public LineItemAttributesDao getLineItemAttributesDao() {
        return lineItemAttributesDao;
    }

    public LineItemCarrierInfoDao getLineItemCarrierInfoDao() {
        return lineItemCarrierInfoDao;
    }

    public LineItemDiscountDao getLineItemDiscountDao() {
        return lineItemDiscountDao;
    }

    public LineItemDiscountItemDao getLineItemDiscountItemDao() {
        return lineItemDiscountItemDao;
    }

    public LineItemFinanceInfoDao getLineItemFinanceInfoDao() {
        return lineItemFinanceInfoDao;
    }

    public LineItemFinancePlanDao getLineItemFinancePlanDao() {
        return lineItemFinancePlanDao;
    }

    public LineItemPriceDao getLineItemPriceDao() {
        return lineItemPriceDao;
    }

    public MarketingCardDao getMarketingCardDao() {
        return marketingCardDao;
    }

    public MyDeviceDao getMyDeviceDao() {
        return myDeviceDao;
    }

    public NotificationValueDao getNotificationValueDao() {
        return notificationValueDao;
    }

    public OfferDetailsDao getOfferDetailsDao() {
        return offerDetailsDao;
    }

    public OfferDetailsSalesPitchDao getOfferDetailsSalesPitchDao() {
        return offerDetailsSalesPitchDao;
    }

    public OfferDetailsTriggerTagsDao getOfferDetailsTriggerTagsDao() {
        return offerDetailsTriggerTagsDao;
    }

    public OptionsDao getOptionsDao() {
        return optionsDao;
    }

    public OptionsProductDao getOptionsProductDao() {
        return optionsProductDao;
    }

    public OrderAttachmentDao getOrderAttachmentDao() {
        return orderAttachmentDao;
    }

    public OrderCartLineItemDao getOrderCartLineItemDao() {
        return orderCartLineItemDao;
    }

    public OrderCompositeCartLineItemDao getOrderCompositeCartLineItemDao() {
        return orderCompositeCartLineItemDao;
    }

    /**
     * This getter and the next return the two OrderDetailedStatusTo… DAOs, whose configs were
     * built from db.
     */
    public OrderDetailedStatusToCancelDao getOrderDetailedStatusToCancelDao() {
        return orderDetailedStatusToCancelDao;
    }

    public OrderDetailedStatusToFufillDao getOrderDetailedStatusToFufillDao() {
        return orderDetailedStatusToFufillDao;
    }

    public OrderLineItemCancellationDetailDao getOrderLineItemCancellationDetailDao() {
        return orderLineItemCancellationDetailDao;
    }

    public OrderLineItemCancellationInfoDao getOrderLineItemCancellationInfoDao() {
        return orderLineItemCancellationInfoDao;
    }

    public OrderLineItemCancellationStatusDao getOrderLineItemCancellationStatusDao() {
        return orderLineItemCancellationStatusDao;
    }

    public OrderLineItemFulfillmentStatusDao getOrderLineItemFulfillmentStatusDao() {
        return orderLineItemFulfillmentStatusDao;
    }

    public OrderLineItemInventoryStatusDao getOrderLineItemInventoryStatusDao() {
        return orderLineItemInventoryStatusDao;
    }

    public OrderLineItemReturnStatusDao getOrderLineItemReturnStatusDao() {
        return orderLineItemReturnStatusDao;
    }

    public OrderLineItemShipmentInfoDao getOrderLineItemShipmentInfoDao() {
        return orderLineItemShipmentInfoDao;
    }

    public OrderPaymentMethodsDao getOrderPaymentMethodsDao() {
        return orderPaymentMethodsDao;
    }

    public OrderStatusDao getOrderStatusDao() {
        return orderStatusDao;
    }

    public OrderTrackingHistoryDao getOrderTrackingHistoryDao() {
        return orderTrackingHistoryDao;
    }

    public OrderTrackingInfoDao getOrderTrackingInfoDao() {
        return orderTrackingInfoDao;
    }

    public OrderTrackingLocationDao getOrderTrackingLocationDao() {
        return orderTrackingLocationDao;
    }

    public OrderTrackingWeightDao getOrderTrackingWeightDao() {
        return orderTrackingWeightDao;
    }

    public OrderTradeInChargeDao getOrderTradeInChargeDao() {
        return orderTradeInChargeDao;
    }

    public OrderTradeInChargebackAmountDao getOrderTradeInChargebackAmountDao() {
        return orderTradeInChargebackAmountDao;
    }

    public OrderTradeInFailureDao getOrderTradeInFailureDao() {
        return orderTradeInFailureDao;
    }

    public OrderTradeInInfoDao getOrderTradeInInfoDao() {
        return orderTradeInInfoDao;
    }

    public OrderTradeInLabelDao getOrderTradeInLabelDao() {
        return orderTradeInLabelDao;
    }

    public OrderTradeInLabelToOrderTrackingInfoDao getOrderTradeInLabelToOrderTrackingInfoDao() {
        return orderTradeInLabelToOrderTrackingInfoDao;
    }

    public OrderTradeInStateDao getOrderTradeInStateDao() {
        return orderTradeInStateDao;
    }

    public OrderTradeInStatusDao getOrderTradeInStatusDao() {
        return orderTradeInStatusDao;
    }

    public OrderTradeInValuationDao getOrderTradeInValuationDao() {
        return orderTradeInValuationDao;
    }

    public PaybackDiscountDao getPaybackDiscountDao() {
        return paybackDiscountDao;
    }

    public PaybackDiscountLineItemDao getPaybackDiscountLineItemDao() {
        return paybackDiscountLineItemDao;
    }

    public PaybackDiscountsDao getPaybackDiscountsDao() {
        return paybackDiscountsDao;
    }

    public PriceDao getPriceDao() {
        return priceDao;
    }

    public PriceSummaryDao getPriceSummaryDao() {
        return priceSummaryDao;
    }

    public ProductDao getProductDao() {
        return productDao;
    }

    public ProductToProductDao getProductToProductDao() {
        return productToProductDao;
    }

    public PromiseDeliveryDateDao getPromiseDeliveryDateDao() {
        return promiseDeliveryDateDao;
    }

    public PromoCodesDao getPromoCodesDao() {
        return promoCodesDao;
    }

    public PromoSearchOfferDao getPromoSearchOfferDao() {
        return promoSearchOfferDao;
    }

    public PromoSearchTermDao getPromoSearchTermDao() {
        return promoSearchTermDao;
    }

    public PromotionCardDao getPromotionCardDao() {
        return promotionCardDao;
    }

    public Prop65WarningDao getProp65WarningDao() {
        return prop65WarningDao;
    }

    public PurchaseFlowDao getPurchaseFlowDao() {
        return purchaseFlowDao;
    }

    public PurchaseOrderDao getPurchaseOrderDao() {
        return purchaseOrderDao;
    }

    public RecentlyViewedDao getRecentlyViewedDao() {
        return recentlyViewedDao;
    }

    public ReferralCodesDao getReferralCodesDao() {
        return referralCodesDao;
    }

    public ReserveOnlineStoresDao getReserveOnlineStoresDao() {
        return reserveOnlineStoresDao;
    }

    public ReturnInfoDao getReturnInfoDao() {
        return returnInfoDao;
    }

    public RewardsDao getRewardsDao() {
        return rewardsDao;
    }

    public RewardsInfoBaseDao getRewardsInfoBaseDao() {
        return rewardsInfoBaseDao;
    }

    public RewardsInfoDao getRewardsInfoDao() {
        return rewardsInfoDao;
    }

    public RewardsSplitDao getRewardsSplitDao() {
        return rewardsSplitDao;
    }

    public RmaDao getRmaDao() {
        return rmaDao;
    }

    public RmaInfoDao getRmaInfoDao() {
        return rmaInfoDao;
    }

    public RmaInfoItemsDao getRmaInfoItemsDao() {
        return rmaInfoItemsDao;
    }

    public RmaInfoShippingDao getRmaInfoShippingDao() {
        return rmaInfoShippingDao;
    }

    public RmaInfoTrackingDao getRmaInfoTrackingDao() {
        return rmaInfoTrackingDao;
    }

    public SamsungFlexEligibleDeviceDao getSamsungFlexEligibleDeviceDao() {
        return samsungFlexEligibleDeviceDao;
    }

    public SamsungFlexInfoDao getSamsungFlexInfoDao() {
        return samsungFlexInfoDao;
    }

    public SamsungPayPayloadDao getSamsungPayPayloadDao() {
        return samsungPayPayloadDao;
    }

    public SamsungProfileDao getSamsungProfileDao() {
        return samsungProfileDao;
    }

    public SamsungProfileDataDao getSamsungProfileDataDao() {
        return samsungProfileDataDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SeenFeedCardDao getSeenFeedCardDao() {
        return seenFeedCardDao;
    }

    public ShippingAddressDao getShippingAddressDao() {
        return shippingAddressDao;
    }

    public ShippingMethodDao getShippingMethodDao() {
        return shippingMethodDao;
    }

    public ShippingOptionDao getShippingOptionDao() {
        return shippingOptionDao;
    }

    public ShippingStatusDao getShippingStatusDao() {
        return shippingStatusDao;
    }

    public ShoppingCart2Dao getShoppingCart2Dao() {
        return shoppingCart2Dao;
    }

    public ShoppingCart2PaymentMethodsDao getShoppingCart2PaymentMethodsDao() {
        return shoppingCart2PaymentMethodsDao;
    }

    public ShoppingCartHashesDao getShoppingCartHashesDao() {
        return shoppingCartHashesDao;
    }

    public ShoppingCartOfferDao getShoppingCartOfferDao() {
        return shoppingCartOfferDao;
    }

    public ShoppingCartOptionsDao getShoppingCartOptionsDao() {
        return shoppingCartOptionsDao;
    }

    public ShoppingCartOptionsLineItemDateRangeDao getShoppingCartOptionsLineItemDateRangeDao() {
        return shoppingCartOptionsLineItemDateRangeDao;
    }

    public ShoppingCartOrderDetailsBaseDao getShoppingCartOrderDetailsBaseDao() {
        return shoppingCartOrderDetailsBaseDao;
    }

    public ShoppingCartOrderDetailsDao getShoppingCartOrderDetailsDao() {
        return shoppingCartOrderDetailsDao;
    }

    public ShoppingCartSubmissionPayloadDao getShoppingCartSubmissionPayloadDao() {
        return shoppingCartSubmissionPayloadDao;
    }

    public ShoppingCartUpgradeInfoDao getShoppingCartUpgradeInfoDao() {
        return shoppingCartUpgradeInfoDao;
    }

    public SkuOfferDao getSkuOfferDao() {
        return skuOfferDao;
    }

    public SplitDao getSplitDao() {
        return splitDao;
    }

    public StoreHoursDao getStoreHoursDao() {
        return storeHoursDao;
    }

    public StoreHoursFormattedDao getStoreHoursFormattedDao() {
        return storeHoursFormattedDao;
    }

    public StoreInfoDao getStoreInfoDao() {
        return storeInfoDao;
    }

    public StoreInfoDayDao getStoreInfoDayDao() {
        return storeInfoDayDao;
    }

    public StoreInfoHourDao getStoreInfoHourDao() {
        return storeInfoHourDao;
    }

    public StoreSavingsDao getStoreSavingsDao() {
        return storeSavingsDao;
    }

    public StoredNotificationDao getStoredNotificationDao() {
        return storedNotificationDao;
    }

    public StoryDao getStoryDao() {
        return storyDao;
    }

    public SubscriptionDao getSubscriptionDao() {
        return subscriptionDao;
    }

    public SubscriptionOrderIdsDao getSubscriptionOrderIdsDao() {
        return subscriptionOrderIdsDao;
    }

    public TargetDao getTargetDao() {
        return targetDao;
    }

    public TaxonomyDao getTaxonomyDao() {
        return taxonomyDao;
    }

    /**
     * The two TaxonomyTo… getters return DAOs on configs built from the constructor's db.
     */
    public TaxonomyToProductDao getTaxonomyToProductDao() {
        return taxonomyToProductDao;
    }

    public TaxonomyToProductDetailDao getTaxonomyToProductDetailDao() {
        return taxonomyToProductDetailDao;
    }

    public TotalChargeDao getTotalChargeDao() {
        return totalChargeDao;
    }

    public TotalChargeDetailsDao getTotalChargeDetailsDao() {
        return totalChargeDetailsDao;
    }

    public TradeInAttachmentDao getTradeInAttachmentDao() {
        return tradeInAttachmentDao;
    }

    public TradeInOptionsDao getTradeInOptionsDao() {
        return tradeInOptionsDao;
    }

    public UpgradeDeviceOptionsDao getUpgradeDeviceOptionsDao() {
        return upgradeDeviceOptionsDao;
    }

    public UpgradeInfoBaseDao getUpgradeInfoBaseDao() {
        return upgradeInfoBaseDao;
    }

    public ValidReturnChannelsDao getValidReturnChannelsDao() {
        return validReturnChannelsDao;
    }

    public ValidReturnChannelsListDao getValidReturnChannelsListDao() {
        return validReturnChannelsListDao;
    }

    public ValueActionPairDao getValueActionPairDao() {
        return valueActionPairDao;
    }

    public ValueActionPairValuesDao getValueActionPairValuesDao() {
        return valueActionPairValuesDao;
    }

    public ValuePropBannerDao getValuePropBannerDao() {
        return valuePropBannerDao;
    }

    public ValuePropDao getValuePropDao() {
        return valuePropDao;
    }

    public WishlistBaseDao getWishlistBaseDao() {
        return wishlistBaseDao;
    }

    public WishlistChildDao getWishlistChildDao() {
        return wishlistChildDao;
    }

    public WishlistChildTagsDao getWishlistChildTagsDao() {
        return wishlistChildTagsDao;
    }

    public WishlistDao getWishlistDao() {
        return wishlistDao;
    }

    /**
     * Last getter. No getter creates anything, so each call is a single field read and never
     * touches the database.
     */
    public WishlistTagsDao getWishlistTagsDao() {
        return wishlistTagsDao;
    }

}
