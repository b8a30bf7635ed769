package com.sec.android.milksdk.core.db.helpers;
import android.util.Log;
import com.sec.android.milksdk.core.db.model.greenDaoModel.AlertData;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicablePaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.AssurantWarrantyInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseSplit;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BundleInfoCost;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartAlert;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartInventoryStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPaymentEx;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartTdFinancing;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartUserAlert;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Currency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DefferedFinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DeviceInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Discount;
import com.sec.android.milksdk.core.db.model.greenDaoModel.EIPFinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ExpectedDeliveryDate;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptionsSkus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ImeiEsnMeidModel;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemAttributes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemCarrierInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemFinanceInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OfferDetailsSalesPitch;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemInventoryStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderPaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Prop65Warning;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReferralCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Rewards;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsInfoBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RewardsSplit;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingOption;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2PaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOffer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Split;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TradeInOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValidReturnChannels;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValidReturnChannelsList;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger2;

import org.greenrobot.greendao.AbstractDao;

public abstract class HelperBase {

    /**
     * Subclasses may overwrite this so that log lines from the shared delete helpers carry their
     * own tag.
     */
    protected String LOG_TAG = "HelperBase";

    /**
     * Removes each offer's sales pitches and trigger tags before the offer row itself. A null or
     * empty list is a no-op, but each element must be non-null.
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
     * The argument must be non-null; callers check it before calling.
     */
    protected void deleteAlertData(AlertData alertData) {
        alertData.delete();
    }

    /**
     * The argument must be non-null. Its rewards base and every split are removed first, and the
     * split row goes last.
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
     * Both child helpers accept null, so a plan with no deferred or EIP part is still deleted.
     */
    protected void deleteFinancePlan(FinancePlan financePlan) {

        if (financePlan != null) {
            deleteDefferedFinancePlan(financePlan.getDefferedFinancePlan());
            deleteEipFinancePlan(financePlan.getEipFinancePlan());
            DBHelper.getFinancePlanDAO().delete(financePlan);
        }
    }

    protected void deleteDefferedFinancePlan(DefferedFinancePlan defferedFinancePlan) {
        if (defferedFinancePlan != null) {
            DBHelper.getDefferedFinancePlanDAO().delete(defferedFinancePlan);
        }
    }

    protected void deleteEipFinancePlan(EIPFinancePlan eipFinancePlan) {
        if (eipFinancePlan != null) {
            DBHelper.getEIPFinancePlanDAO().delete(eipFinancePlan);
        }
    }

    /**
     * For each bundle, its line items, discount, cost and rewards are removed before the bundle
     * row. Elements of the list must be non-null.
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

    protected void deleteShoppingCartOffers(List<ShoppingCartOffer> shoppingCartOfferList) {
        if (shoppingCartOfferList != null && !shoppingCartOfferList.isEmpty()) {
            for (ShoppingCartOffer shoppingCartOffer : shoppingCartOfferList) {
                shoppingCartOffer.delete();
            }
        }
    }

    protected void deleteOrderPaymentMethods(List<OrderPaymentMethods> orderPaymentMethodsList) {
        if (orderPaymentMethodsList != null && !orderPaymentMethodsList.isEmpty()) {
            for (OrderPaymentMethods paymentMethods : orderPaymentMethodsList) {
                paymentMethods.delete();
            }
        }
    }

    protected void deleteReferralCodes(List<ReferralCodes> referralCodesList) {
        if (referralCodesList != null && !referralCodesList.isEmpty()) {
            for (ReferralCodes referralCodes : referralCodesList) {
                referralCodes.delete();
            }
        }
    }

    /**
     * Each option's cost currency is removed before the option row.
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
     * A null discount is a no-op. Its base currency and details go before the discount row.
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
     * The IMEI/ESN/MEID model is reached through the device info, so it is deleted while the
     * device info row still exists. The device info row goes after that.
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
                    // Null entries in the warranty list are skipped rather than failing the whole
                    // base delete.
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
     * Same steps as deleteCartLineItem, for the order variant of a line item.
     */
    protected void deleteOrderCartLineItem(OrderCartLineItem orderCartLineItem) {
        if (orderCartLineItem != null) {
            // Any exception from here on is logged and swallowed, so the caller never sees it.
            // Rows deleted before the failure stay deleted, since nothing here rolls them back.
            try {
                if (orderCartLineItem.getBase() != null)
                    deleteCartLineItemBase(orderCartLineItem.getBase());

                LineItemPrice lineItemCost = orderCartLineItem.getLineItemCost();

                // The finance info is read from the price row before any of the price's currencies
                // or the price row are deleted.
                LineItemFinanceInfo lineItemFinanceInfo = lineItemCost.getLineItemFinanceInfo();
                OrderLineItemInventoryStatus inventoryStatus = orderCartLineItem.getInventoryStatus();
                if (inventoryStatus != null) {
                    if (inventoryStatus.getExpectedDeliveryDates() != null && !inventoryStatus.getExpectedDeliveryDates().isEmpty()) {
                        for (ExpectedDeliveryDate expectedDeliveryDate : inventoryStatus.getExpectedDeliveryDates()) {
                            DBHelper.getExpectedDeliveryDateDAO().delete(expectedDeliveryDate);
                        }
                    }
                    inventoryStatus.delete();
                }

                deleteCurrency(lineItemCost.getPrice());
                deleteCurrency(lineItemCost.getRegularPrice());
                deleteCurrency(lineItemCost.getUnitListPrice());
                deleteCurrency(lineItemCost.getTax());
                if (lineItemFinanceInfo != null) {
                    deleteCurrency(lineItemFinanceInfo.getMonthlyDevicePayment());
                    deleteCurrency(lineItemFinanceInfo.getMonthlyPaymentTotal());
                    deleteCurrency(lineItemFinanceInfo.getMonthlyDevicePayment());
                }

                lineItemCost.delete();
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
     * A null line item is a no-op. The base, inventory status, currencies and price rows are
     * removed before the line item row itself.
     */
    protected void deleteCartLineItem(CartLineItem cartLineItem) {
        if (cartLineItem != null) {
            // Any exception from here on is logged and swallowed, and earlier deletes are not
            // undone. For example, a line item whose base was removed but whose later steps throw
            // keeps only the rows deleted so far.
            try {
                if (cartLineItem.getBase() != null)
                    deleteCartLineItemBase(cartLineItem.getBase());

                LineItemPrice lineItemCost = cartLineItem.getLineItemCost();

                // Read before the price row and its currencies are removed.
                LineItemFinanceInfo lineItemFinanceInfo = lineItemCost.getLineItemFinanceInfo();
                CartInventoryStatus inventoryStatus = cartLineItem.getInventoryStatus();
                // Expected delivery dates are deleted one by one before their inventory status
                // row.
                if (inventoryStatus != null) {
                    if (inventoryStatus.getExpectedDeliveryDates() != null && !inventoryStatus.getExpectedDeliveryDates().isEmpty()) {
                        for (ExpectedDeliveryDate expectedDeliveryDate : inventoryStatus.getExpectedDeliveryDates()) {
                            DBHelper.getExpectedDeliveryDateDAO().delete(expectedDeliveryDate);
                        }
                    }
                    inventoryStatus.delete();
                }

                deleteCurrency(lineItemCost.getPrice());
                deleteCurrency(lineItemCost.getRegularPrice());
                deleteCurrency(lineItemCost.getUnitListPrice());
                deleteCurrency(lineItemCost.getTax());
                if (lineItemFinanceInfo != null) {
                    deleteCurrency(lineItemFinanceInfo.getMonthlyDevicePayment());
                    deleteCurrency(lineItemFinanceInfo.getMonthlyPaymentTotal());
                    deleteCurrency(lineItemFinanceInfo.getMonthlyDevicePayment());
                }

                lineItemCost.delete();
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
     * A null list is a no-op. The composite's base line item and each child line item go through
     * deleteCartLineItem, which tolerates null and logs its own failures, so one bad child does
     * not stop the loop.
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
                // The carrier's monthly price currency is removed before the carrier info row.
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
     * Order counterpart of deleteCompositeCartLineItems, with the same order of steps.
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
     * The argument must be non-null. Nothing, including the user alert row itself, is deleted when
     * its cart alert list is null or empty. Line item alerts are only visited inside that branch.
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
     * Removes only the alert's data. The caller deletes the alert row itself afterwards.
     */
    protected void deleteCartAlert(CartAlert cartAlert) {
        if (cartAlert.getAlertData() != null)
            deleteAlertData(cartAlert.getAlertData());
    }

    /**
     * An entity without a key is skipped, because a greenDAO delete by entity needs the key.
     */
    protected void deleteCartTdFinancing(CartTdFinancing cartTdFinancing) {
        if (cartTdFinancing != null && cartTdFinancing.getId() != null)
            DBHelper.getCartTdFinancingDAO().delete(cartTdFinancing);
    }

    /**
     * A null or empty list is a no-op and null elements are skipped. Each payment's parts are
     * removed before the payment row.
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

    protected void deleteApplicablePaymentMethods(ApplicablePaymentMethods applicablePaymentMethods) {
        if (applicablePaymentMethods != null)
            DBHelper.getApplicablePaymentMethodsDAO().delete(applicablePaymentMethods);
    }

    protected void deletePaymentMethods(List<ShoppingCart2PaymentMethods> shoppingCart2PaymentMethodsList) {
        if (shoppingCart2PaymentMethodsList != null && !shoppingCart2PaymentMethodsList.isEmpty()) {
            for (ShoppingCart2PaymentMethods shoppingCart2PaymentMethods : shoppingCart2PaymentMethodsList) {
                shoppingCart2PaymentMethods.delete();
            }
        }
    }

    /**
     * An entity without a key is skipped, as in deleteCurrency.
     */
    protected void deleteImeiEsnMeidModel(ImeiEsnMeidModel imeiEsnMeidModel) {
        if (imeiEsnMeidModel != null && imeiEsnMeidModel.getId() != null)
            DBHelper.getImeiEsnMeidModelDAO().delete(imeiEsnMeidModel);
    }

    /**
     * The argument must be non-null. Its base and split go before the info row.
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
     * The argument must be non-null. Actual rewards are deleted as a rewards base, and promotional
     * rewards as a base split, which also removes its splits.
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
     * The argument must be non-null. Its amount currency goes before the base row.
     */
    protected void deleteRewardsInfoBase(RewardsInfoBase rewardsInfoBase) {
        if (rewardsInfoBase.getAmount() != null)
            deleteCurrency(rewardsInfoBase.getAmount());
        rewardsInfoBase.delete();
    }


    /**
     * A null argument is a no-op. Prop 65 warnings and trade-in options are removed before the
     * attributes row.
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
     * All eligible SKUs are deleted in one transaction before the options row.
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
     * The argument must be non-null. Accrued entries must be non-null, because
     * deleteRewardsInfoBase does not check its argument.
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
     * Null, or a currency never inserted (null id), is a no-op. Many helpers above call this
     * unguarded and rely on it.
     */
    protected void deleteCurrency(Currency currency) {
        if (currency != null && currency.getId() != null)
            DBHelper.getCurrencyDAO().delete(currency);
    }

    /**
     * A null cost is a no-op. Each present price is deleted through the entity itself.
     */
    protected void deleteCost(BundleInfoCost bundleInfoCost) {
        if (bundleInfoCost != null) {
            if (bundleInfoCost.getPrice() != null)
                bundleInfoCost.getPrice().delete();
            if (bundleInfoCost.getRegularPrice() != null)
                bundleInfoCost.getRegularPrice().delete();
        }
    }

    protected void deleteSalesPitch(List<OfferDetailsSalesPitch> salesPitchList) {
        if (salesPitchList != null && !salesPitchList.isEmpty()) {
            for (OfferDetailsSalesPitch salesPitch : salesPitchList) {
                DBHelper.getOfferDetailsSalesPitchDAO().delete(salesPitch);
            }
        }
    }

    /**
     * Offers are cleared before search terms.
     */
    public void deletePromoSearchTermsAndOffers() {
        DBHelper.getPromoSearchOfferDao().deleteAll();
        DBHelper.getPromoSearchTermDao().deleteAll();
    }

    /** Clears every table; the wishlist table is kept when {@code keepWishlistData} is set. */
    public void deleteAll(boolean keepWishlistData) {
        // Covers every DAO the session registers, so a newly added entity table is cleared too
        // without changing this method.
        AbstractDao abstractDaoArr[] = DBHelper.getDaoSession().getAllDaos();
        for (AbstractDao abstractDao : abstractDaoArr) {
            if (keepWishlistData && abstractDao instanceof WishlistDao) {
                // Logged at error level on every call that keeps the wishlist.
                Logger2.e(LOG_TAG, "didnt delete wishlist table");
            } else {
                abstractDao.deleteAll();
            }

        }
    }

    /**
     * Writes one parent row per line item key and then that key's channel strings as child rows. A
     * null or empty map writes nothing. Each parent is written in its own transaction.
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
                // The insert must come before the child rows. After it, greenDAO has set the
                // generated key on the entity, and getId() below passes that key to the children
                // as their foreign key.
                DBHelper.getValidReturnChannelsDAO().insertOrReplaceInTx(validReturnChannelsDAO);
                convertValidReturnChannelsList(value, validReturnChannelsDAO.getId());
            }
        }
    }

    /**
     * All rows for one parent go in a single transaction. A null or empty list writes nothing. A
     * null id is stored as given.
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
     * Returns true when the delete was issued, not when a row existed. For example, an id with no
     * matching row still returns true. A null dao or id returns false without touching the
     * database.
     */
    public boolean deleteByKey(AbstractDao dao, Long id) {
        boolean isSuccess = false;
        if (id != null && dao != null) {
            dao.deleteByKey(id);
            isSuccess = true;
        }
        return isSuccess;
    }

}
