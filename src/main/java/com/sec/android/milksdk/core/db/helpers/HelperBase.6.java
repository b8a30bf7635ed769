package com.sec.android.milksdk.core.db.helpers;
import com.samsung.ecom.net.ecom.api.model.EcomOrderAttachment;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnItems;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnRMA;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnRMALabel;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnRMATrackingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomRewardsSplit;
import com.samsung.ecom.net.ecom.api.model.EcomSamsungFlexInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShippingInfoPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShippingMethod;
import com.samsung.ecom.net.ecom.api.model.EcomShippingOptions;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart2;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOffer;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOptions;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartUpgradeInfo;
import com.samsung.ecom.net.ecom.api.model.EcomSplit;
import com.samsung.ecom.net.ecom.api.model.EcomStoreInfo;
import com.samsung.ecom.net.ecom.api.model.EcomUpgradeDeviceOptions;
import com.samsung.ecom.net.ecom.api.model.EcomUpgradeInfoPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicablePaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemAttributes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsSplit;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Rma;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoItems;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoShipping;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoTracking;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungFlexInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingMethod;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingOption;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOptionsLineItemDateRange;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartUpgradeInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Split;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoreInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TradeInAttachment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TradeInOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.UpgradeDeviceOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.UpgradeInfoBase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.StringUtils2;

// Converters that turn ecom API models into local database models and store them through the DAOs.
public abstract class HelperBase {

    /**
     * Per-conversion scratch holder. The maps are keyed by an integer index and the lists gather
     * converted objects that the converters in this class do not store themselves.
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
     * The two child parts are converted with a null parent id, and they are stored before the
     * RewardsSplit row that refers to them.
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
     * Converts one return payload into an Rma row plus its return-info and RMA-info children. A
     * null or empty items or rma map simply yields no children.
     */
    protected Rma convertRma(EcomOrderLineItemReturnInfo ecomOrderLineItemReturnInfo, Long shoppingCartSubmissionPayloadId) {
        Rma dbRma = new Rma();
        dbRma.setSchemaVersion(ecomOrderLineItemReturnInfo.schemaVersion);

        dbRma.setRmaShoppingCartSubmissionPayloadId(shoppingCartSubmissionPayloadId);

        // The parent row is written before any child so that dbRma.getId() holds the stored key;
        // every return-info and RMA-info row below links back through that id.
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

        // greenDAO caches to-many lists on first access. Resetting them makes the next getter
        // reload from the database and pick up the children just written.
        dbRma.resetReturnInfoList();
        dbRma.resetRmaInfoList();

        return dbRma;
    }

    /**
     * rmaNumber is the map key from the payload. Items, tracking entries and labels each become
     * their own rows under this RmaInfo.
     */
    protected RmaInfo convertRmaInfo(Rma dbRma, String rmaNumber, EcomOrderLineItemReturnRMA ecomOrderLineItemReturnRMA) {
        RmaInfo dbRmaInfo = new RmaInfo();

        dbRmaInfo.setRmaNumber(rmaNumber);

        dbRmaInfo.setRmaStatus(ecomOrderLineItemReturnRMA.status);
        dbRmaInfo.setRmaShippingMethod(ecomOrderLineItemReturnRMA.shippingMethod);
        // The RMA must already be stored here, or the link id is null and the row is orphaned.
        dbRmaInfo.setRmaInfoRmaId(dbRma.getId());

        // This inserts before the items, tracking and label children, because each of them reads
        // dbRmaInfo.getId() as its foreign key.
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

        // These clear the cached child lists so that later reads include the rows inserted above.
        dbRmaInfo.resetRmaInfoShippingList();
        dbRmaInfo.resetRmaInfoTrackingList();
        dbRmaInfo.resetRmaInfoItemsList();

        return dbRmaInfo;
    }

    /**
     * One row per line item, holding the returned quantity taken from the items map value.
     */
    protected RmaInfoItems convertRmaInfoItems(RmaInfo dbRmaInfo, String lineItemId, Integer quantity) {
        RmaInfoItems rmaInfoItems = new RmaInfoItems();
        // Unlike its siblings, this row is linked through the to-one setter on the RmaInfo entity,
        // so dbRmaInfo must already carry its id.
        rmaInfoItems.setRmaInfo(dbRmaInfo);
        rmaInfoItems.setRmaInfoItemLineItemId(lineItemId);
        rmaInfoItems.setRmaInfoItemQuantity(quantity);

        DBHelper.getRmaInfoItemsDAO().insertOrReplace(rmaInfoItems);

        return rmaInfoItems;
    }

    /**
     * One row per return label. Its attachments are stored under this shipping row's id.
     */
    protected RmaInfoShipping convertRmaInfoShipping(RmaInfo rmaInfo, EcomOrderLineItemReturnRMALabel ecomOrderLineItemReturnRMALabel) {
        RmaInfoShipping rmaInfoShipping = new RmaInfoShipping();

        rmaInfoShipping.setRmaInfoShippingRmaInfoId(rmaInfo.getId());

        rmaInfoShipping.setRmaInfoShippingShipmentId(ecomOrderLineItemReturnRMALabel.shipmentId);
        rmaInfoShipping.setRmaInfoShippingTrackingId(ecomOrderLineItemReturnRMALabel.trackingId);
        rmaInfoShipping.setRmaInfoShippingShipmentId(ecomOrderLineItemReturnRMALabel.shipmentId);
        rmaInfoShipping.setRmaInfoShippingShippingMethod(ecomOrderLineItemReturnRMALabel.shippingMethod);

        // The insert comes before the attachments are converted, because they use
        // rmaInfoShipping.getId() as their parent key.
        DBHelper.getRmaInfoShippingDAO().insertOrReplace(rmaInfoShipping);

        convertOrderAttachments(rmaInfoShipping.getId(), ecomOrderLineItemReturnRMALabel.attachments);

        return rmaInfoShipping;
    }

    /**
     * Stores one tracking entry linked to the given RmaInfo.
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
     * Either link id may be null, in which case that link field is left unset. An empty or null
     * schema version is not copied.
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
        // The flex row is stored first so that eligible devices can be linked to
        // samsungFlexInfo.getId().
        DBHelper.getSamsungFlexInfoDao().insertOrReplaceInTx(samsungFlexInfo);

        if(null != ecomSamsungFlexInfo.eligibleDevices && !ecomSamsungFlexInfo.eligibleDevices.isEmpty()) {
            convertSamsungflexEligibleDevice(ecomSamsungFlexInfo.eligibleDevices, samsungFlexInfo.getId());
        }

        return samsungFlexInfo;
    }

    /**
     * Shipping and billing payloads share one model, and isShipping tells convertBillingInfo which
     * kind is being stored.
     */
    public BillingInfo convertShippingInfoPayload(EcomShippingInfoPayload ecomShippingInfoPayload, boolean isShipping) {
        return convertBillingInfo(ecomShippingInfoPayload, isShipping);
    }

    /**
     * A null input stores nothing and returns null. Otherwise only non-null fields are copied, so
     * absent ones keep the entity defaults.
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
     * This builds the entity but does not persist it. The caller collects it through
     * ShoppingCartContainer.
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
     * With a null option list nothing happens. With a null container each option is still
     * converted but then dropped.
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
     * Not persisted here either. It is only the in-memory entity for the caller to collect.
     */
    protected ShoppingCartOffer convertShoppingCartOffer(EcomShoppingCartOffer ecomShoppingCartOffer) {
        ShoppingCartOffer shoppingCartOffer = new ShoppingCartOffer();

        shoppingCartOffer.setLineItemId(ecomShoppingCartOffer.lineItemId);
        shoppingCartOffer.setOfferId(ecomShoppingCartOffer.offerId);

        return shoppingCartOffer;
    }

    /**
     * The two reschedule flags are copied only when present, so a missing flag leaves the entity
     * default instead of writing null.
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

        // Each map key is a line item id. One date-range row is stored per key, linked to the
        // options row inserted just above.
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
     * A null baseSplitId leaves the split unlinked. rewardPoints is copied as-is even when null.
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

    public StoreInfo convertStoreInfo(EcomStoreInfo ecomStoreInfo) {
        StoreInfo storeInfo = new StoreInfo();
        storeInfo.setStoreName(ecomStoreInfo.storeName);
        storeInfo.setStoreChannel(ecomStoreInfo.storeChannel);
        storeInfo.setPickupExpiryDays(ecomStoreInfo.pickupExpiryDays);
        if(ecomStoreInfo.storeHours != null) {
            storeInfo.setStoreHours(convertStoreHours(ecomStoreInfo.storeHours));
        }
        DBHelper.getStoreInfoDao().insertOrReplace(storeInfo);

        // Formatted hours are stored as separate rows keyed by the store id, so this must follow
        // the insert.
        if(null != ecomStoreInfo.storeHoursFormatted) {
            convertStoreHoursFormatted(storeInfo.getId(), ecomStoreInfo.storeHoursFormatted);
        }
        return storeInfo;
    }

    /**
     * Only "Y" in either case gives true. Null, "N", "yes" and "" all give false.
     */
    protected boolean convertToBool(String value) {
        if (value == null) return false;
        return value.equalsIgnoreCase("Y");
    }

    /**
     * Each attachment becomes its own row under parentId. Nothing is deduplicated, so repeating a
     * call writes the rows again unless the keys collide.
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
     * When either key or value is null, nothing is stored and null is returned, so callers must
     * handle a null result. When both are set, parent must be non-null because its id is read.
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
     * This always returns a list, which is empty when deviceOptions is null or empty. Rows are
     * stored in input order.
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
     * The upgrade-info row is stored with no parent link. Only non-null fields are copied, and
     * order details are converted and stored as their own entity first.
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
     * Every base is stored under submissionPayloadId. The returned list keeps input order and is
     * empty for null or empty input.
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

                // Device options need the base row's id, so they are converted only after the
                // insert above.
                if (ecomUpgradeInfoBase.upgradeDeviceOptions != null && !ecomUpgradeInfoBase.upgradeDeviceOptions.isEmpty()) {
                    convertUpgradeDeviceOptions(upgradeInfoBase.getId(), ecomUpgradeInfoBase.upgradeDeviceOptions);
                }
                // This reset runs even when no options were written, so a later getter always
                // reloads from the database rather than returning a stale cached list.
                upgradeInfoBase.resetUpgradeDeviceOptions();

                upgradeInfoBaseList.add(upgradeInfoBase);
            }
        }

        return upgradeInfoBaseList;
    }

}
