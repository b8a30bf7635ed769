/*
 * Maps order data from the network model (the Ecom types) into greenDAO entities, writing every
 * row as it goes, and removes those rows again through a matching set of recursive delete methods.
 * Conversion runs top-down: each converter first inserts the parent row to get its generated id,
 * then converts the children that point back at that id. Afterwards it resets the parent's cached
 * relation lists so the next getter reloads them from the database. The public entry points are
 * addOrder, addOrders and updateOrders. They wrap the work in a TransactionHelper built on the
 * shared lock inherited from HelperBase. deleteOrderRecurse and deleteOrder(String) open their own
 * transaction only when none is active, so they can also run inside a caller's transaction. The
 * read methods look orders up by order id, external reference id, line item id or SKU.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.database.Cursor;

import com.samsung.ecom.net.ecom.api.model.EcomCarrierActivationStatus;
import com.samsung.ecom.net.ecom.api.model.EcomDeviceInfo;
import com.samsung.ecom.net.ecom.api.model.EcomDiscountTriggerMetadata;
import com.samsung.ecom.net.ecom.api.model.EcomDrOrderInfo;
import com.samsung.ecom.net.ecom.api.model.EcomEmailPhoneFirstNameLastNameLine1Line2CityStateOrProvincePostalCodeCountryLocaleModel;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemCarrierInfo;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemDiscount;
import com.samsung.ecom.net.ecom.api.model.EcomOrderCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.ecom.api.model.EcomOrderDetailedStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemCancellationDetail;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemCancellationInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemCancellationStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemFulfillmentStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemShipmentInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTrackingHistory;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTrackingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTrackingLocation;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTrackingWeight;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInCharge;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInChargebackAmount;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInFailure;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInLabel;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInState;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInValuation;
import com.samsung.ecom.net.ecom.api.model.EcomPaybackDiscount;
import com.samsung.ecom.net.ecom.api.model.EcomPaybackDiscounts;
import com.samsung.ecom.net.ecom.api.model.EcomPromiseDeliveryDate;
import com.samsung.ecom.net.ecom.api.model.EcomSamsungProfile;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartSubmissionPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicableDiscounts;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseAddress;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CarrierActivationStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemBaseDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DROrderInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DetailedStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DetailedStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DeviceInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DiscountTriggerMetaData;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinanceSummaryInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemCarrierInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemDiscount;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemDiscountItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderAttachment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCartLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderCompositeCartLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemCancellationDetail;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemCancellationInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemCancellationStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemCancellationStatusDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemFulfillmentStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemReturnStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderLineItemShipmentInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTrackingHistory;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTrackingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTrackingInfoDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTrackingLocation;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTrackingWeight;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInCharge;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInChargebackAmount;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInFailure;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInLabel;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInLabelToOrderTrackingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInState;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInStatus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.OrderTradeInValuation;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PaybackDiscount;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PaybackDiscountLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PaybackDiscounts;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PriceSummary;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromiseDeliveryDate;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseOrder;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseOrderDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ReturnInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Rma;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoItems;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoShipping;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RmaInfoTracking;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungProfile;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SamsungProfileData;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartSubmissionPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartSubmissionPayloadDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.TradeInAttachment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.UpgradeDeviceOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.UpgradeInfoBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Stateless apart from the inherited lock and DBHelper DAOs, so one shared instance serves all
 * callers; every write goes through the greenDAO session that DBHelper exposes.
 */
public class HelperPurchaseOrderDAO extends HelperBase
{

    /**
     * Created eagerly when the class loads, so getInstance needs no synchronization and always
     * returns this same object.
     */
    private static HelperPurchaseOrderDAO instance = new HelperPurchaseOrderDAO();

    /**
     * Private so that the static instance is the only one and every caller shares the lock
     * inherited from HelperBase.
     */
    private HelperPurchaseOrderDAO()
    {
    }

    public static HelperPurchaseOrderDAO getInstance()
    {
        return instance;
    }

    /**
     * A null source gives null. Otherwise the row is inserted here so it has an id.
     * convertDetailedStatus then sets the detailed status link and key on the same object and
     * writes it a second time.
     */
    private CarrierActivationStatus convertCarrierActivationStatus( EcomCarrierActivationStatus sourceItem)
    {
        if(sourceItem != null)
        {
            CarrierActivationStatus targetItem = new CarrierActivationStatus();
            targetItem.setActivation_status(sourceItem.activation_status);
            targetItem.setApplication_status(sourceItem.application_status);
            DBHelper.getCarrierActivationStatusDao().insertOrReplace(targetItem);

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Copies the cart id, both dates and the three token and requisition fields, then inserts the
     * row so that getId() is set on the returned entity. The source must not be null, because it
     * is read without a check.
     */
    private DROrderInfo convertDROrderInfo( EcomDrOrderInfo sourceItem, PurchaseOrderContainer poc)
    {
        DROrderInfo targetItem = new DROrderInfo();

        targetItem.setCartId(sourceItem.cartId);
        targetItem.setCreatedDate(sourceItem.createdDate);
        targetItem.setDRFullAccessToken(sourceItem.drFullAccessToken);
        targetItem.setDRLimitedToken(sourceItem.drLimitedToken);
        targetItem.setDRRequisitionId(sourceItem.drRequisitionId);
        targetItem.setModifiedDate(sourceItem.modifiedDate);

        DBHelper.getDROrderInfoDAO().insertOrReplace(targetItem);

        return targetItem;
    }

    /**
     * Builds the detailed status tree. The three OrderStatus children are converted first so that
     * their ids are in place. The DetailedStatus row is then inserted, because every per-line-item
     * map below links its rows through detailedStatus.getId(). Each map is keyed by a line item id
     * string, and that string is stored as the child row's key.
     */
    private DetailedStatus convertDetailedStatus( EcomOrderDetailedStatus sourceItem)
    {
        if(sourceItem != null)
        {
            DetailedStatus targetItem = new DetailedStatus();
            targetItem.setFraud(convertOrderStatus(sourceItem.fraud));
            targetItem.setPayment(convertOrderStatus(sourceItem.payment));
            targetItem.setValidation(convertOrderStatus(sourceItem.validation));
            // Must happen before the map loops. Without this insert, getId() would still be null
            // and every child row would be written with no link to its parent.
            DBHelper.getDetailedStatusDAO().insertOrReplace(targetItem);
            DetailedStatus detailedStatus = targetItem;

            String keyid;
            // A null or empty map is skipped, and so is a null value within a map. A map like
            // {"L1": status, "L2": null} therefore yields exactly one cancellation status row,
            // keyed "L1".
            if((sourceItem.cancellation != null)&&(!sourceItem.cancellation.isEmpty()))
            {
                for(Iterator it = sourceItem.cancellation.keySet().iterator(); it.hasNext();)
                {
                    keyid = (String)it.next();
                    EcomOrderLineItemCancellationStatus cancellationStatus = sourceItem.cancellation.get(keyid);
                    if(cancellationStatus != null)
                        convertOrderLineItemCancellationStatus(detailedStatus, cancellationStatus, keyid);
                }
            }
            if((sourceItem.returns != null)&&(!sourceItem.returns.isEmpty()))
            {
                for(Iterator it = sourceItem.returns.keySet().iterator(); it.hasNext();)
                {
                    keyid = (String)it.next();
                    EcomOrderLineItemReturnStatus returnStatus = sourceItem.returns.get(keyid);
                    if(returnStatus != null)
                        convertOrderLineItemReturnStatus(detailedStatus, returnStatus, keyid);
                }
            }
            if((sourceItem.fulfillment != null)&&(!sourceItem.fulfillment.isEmpty()))
            {
                for(Iterator it = sourceItem.fulfillment.keySet().iterator(); it.hasNext();)
                {
                    keyid = (String)it.next();
                    EcomOrderLineItemFulfillmentStatus fulfillmentStatus = sourceItem.fulfillment.get(keyid);
                    if(fulfillmentStatus != null)
                        convertOrderLineItemFulfillmentStatus(detailedStatus, fulfillmentStatus, keyid);
                }
            }
            // Each activation status is inserted unlinked inside convertCarrierActivationStatus
            // and then updated here with the detailed status id and key. The else branch logs only
            // when the map is null or empty, not when individual values are null.
            if((sourceItem.carrierActivationStatus != null)&&(!sourceItem.carrierActivationStatus.isEmpty()))
            {
                for(Iterator it = sourceItem.carrierActivationStatus.keySet().iterator(); it.hasNext();)
                {
                    keyid = (String)it.next();
                    EcomCarrierActivationStatus carrierActivationStatus = sourceItem.carrierActivationStatus.get(keyid);
                    if(carrierActivationStatus != null)
                    {
                        CarrierActivationStatus convertedCarrierActivationStatus = convertCarrierActivationStatus(carrierActivationStatus);

                        if(convertedCarrierActivationStatus != null)
                        {
                            convertedCarrierActivationStatus.setDetailedStatusId(detailedStatus.getId());
                            convertedCarrierActivationStatus.setKey(keyid);
                            DBHelper.getCarrierActivationStatusDao().insertOrReplace(convertedCarrierActivationStatus);
                            // Logged at error level once for each stored status, not once for the
                            // whole map.
                            Logger2.e("CarrierActivation", "got carrier activation status");
                        }


                    }
                }
            }
            else
            {
                Logger2.e("CarrierActivation", "No carrier activation status");
            }

            // Trade-in statuses follow the same pattern as cancellations: a null value is skipped,
            // and each other value becomes one OrderTradeInStatus row keyed by its line item id.
            if((sourceItem.tradeIn != null)&&(!sourceItem.tradeIn.isEmpty()))
            {
                for(Iterator it = sourceItem.tradeIn.keySet().iterator(); it.hasNext();)
                {
                    keyid = (String)it.next();
                    EcomOrderTradeInStatus tradeInStatus = sourceItem.tradeIn.get(keyid);
                    if(tradeInStatus != null)
                        convertOrderTradeInStatus(detailedStatus, tradeInStatus, keyid);
                }
            }

            // detailedStatus and targetItem are the same object, so the returned entity is the one
            // whose id every child row now references.
            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Creates one LineItemDiscount under the given ApplicableDiscounts container, then one
     * LineItemDiscountItem row per line item id. For lineItemIds ["a","b"], two item rows are
     * written, both carrying this discount's id. The source must not be null.
     */
    private void convertLineItemDiscounts( ApplicableDiscounts lineItemDiscounts, EcomLineItemDiscount sourceItem)
    {
        LineItemDiscount targetItem = new LineItemDiscount();

        if(sourceItem.discountApplyMode != null)
        {
            targetItem.setLineItemDiscountDiscountApplyMode(sourceItem.discountApplyMode);
        }

        targetItem.setApplicableDiscounts(lineItemDiscounts);

        // The discount row must exist before the loop so that targetItem.getId() gives the foreign
        // key for each item row.
        DBHelper.getLineItemDiscountDAO().insertOrReplaceInTx(targetItem);

        if (sourceItem.lineItemIds != null)
        {
            for (String lineItemId : sourceItem.lineItemIds)
            {
                LineItemDiscountItem targetItemDetail = new LineItemDiscountItem();

                targetItemDetail.setLineItemDiscountItemId(lineItemId);
                targetItemDetail.setLineItemDiscountId(targetItem.getId());
                DBHelper.getLineItemDiscountItemDAO().insertOrReplaceInTx(targetItemDetail);
            }
            // Drops the cached item list. The rows were written through the DAO rather than the
            // entity, so the next getLineItemDiscountItems() reloads them from the database.
            targetItem.resetLineItemDiscountItems();
        }
    }

    /**
     * Null source gives null. The detail is inserted without a parent link;
     * convertOrderLineItemCancellationinfo sets the info id on it and writes it again.
     */
    private OrderLineItemCancellationDetail convertOrderLineItemCancellationDetail( EcomOrderLineItemCancellationDetail sourceItem)
    {
        if(sourceItem != null)
        {
            OrderLineItemCancellationDetail targetItem = new OrderLineItemCancellationDetail();

            targetItem.setCancellationDate(sourceItem.cancellationDate);
            targetItem.setStatus(sourceItem.status);
            targetItem.setQuantity(sourceItem.quantity);
            targetItem.setRejectionReason(sourceItem.rejectionReason);

            DBHelper.getOrderLineItemCancellationDetailDao().insertOrReplace(targetItem);

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * One row per line item key, linked to the given DetailedStatus by id. dstatus must already
     * have been inserted, or its id is null and the row has no parent.
     */
    private OrderLineItemCancellationStatus convertOrderLineItemCancellationStatus( DetailedStatus dstatus, EcomOrderLineItemCancellationStatus sourceItem, String key)
    {
        OrderLineItemCancellationStatus targetItem = new OrderLineItemCancellationStatus();

        targetItem.setDetailedStatusId(dstatus.getId());

        targetItem.setCancellable(sourceItem.cancellable);
        targetItem.setCancelled(sourceItem.cancelled);
        targetItem.setCancelInitiated(sourceItem.initiated);
        targetItem.setCancelRejected(sourceItem.rejected);
        targetItem.setKey(key);
        DBHelper.getOrderLineItemCancellationStatusDao().insertOrReplace(targetItem);

        return targetItem;
    }

    /**
     * Inserts the info row first, linked to the payload and keyed by line item, so that its id
     * exists. Each cancellation detail is then converted, linked to that id and written a second
     * time. A null or empty detail list leaves the info row with no details.
     */
    private void convertOrderLineItemCancellationinfo( ShoppingCartSubmissionPayload shoppingCartSubmissionPayload, EcomOrderLineItemCancellationInfo sourceItem, String key)
    {
        OrderLineItemCancellationInfo targetItem = new OrderLineItemCancellationInfo();

        targetItem.setShoppingCartSubmissionPayloadId(shoppingCartSubmissionPayload.getId());
        targetItem.setKey(key);
        DBHelper.getOrderLineItemCancellationInfo().insertOrReplace(targetItem);

        if((sourceItem.cancellationDetails != null) && !sourceItem.cancellationDetails.isEmpty())
        {
            for (EcomOrderLineItemCancellationDetail orderLineItemCancellationDetail : sourceItem.cancellationDetails)
            {
                OrderLineItemCancellationDetail cancellationDetail = convertOrderLineItemCancellationDetail(orderLineItemCancellationDetail);
                cancellationDetail.setOrderLineItemCancellationInfoId(targetItem.getId());
                DBHelper.getOrderLineItemCancellationDetailDao().insertOrReplace(cancellationDetail);
            }
        }
    }

    /**
     * Copies all fifteen fulfillment flags one to one and stores the line item key. The
     * DetailedStatus passed in supplies the parent id, so it must already be persisted.
     */
    private OrderLineItemFulfillmentStatus convertOrderLineItemFulfillmentStatus( DetailedStatus dstatus, EcomOrderLineItemFulfillmentStatus sourceItem, String key)
    {
        OrderLineItemFulfillmentStatus targetItem = new OrderLineItemFulfillmentStatus();

        targetItem.setDetailedStatusId(dstatus.getId());

        targetItem.setDelivered(sourceItem.delivered);
        targetItem.setInTransit(sourceItem.inTransit);
        targetItem.setShipped(sourceItem.shipped);
        targetItem.setLabelGenerated(sourceItem.labelGenerated);
        targetItem.setBackOrdered(sourceItem.backOrdered);
        targetItem.setPreorder(sourceItem.preorder);
        targetItem.setRefused(sourceItem.refused);
        targetItem.setInstalled(sourceItem.installed);
        targetItem.setAtHub(sourceItem.atHub);
        targetItem.setOutForDelivery(sourceItem.outForDelivery);
        targetItem.setPartiallyDelivered(sourceItem.partiallyDelivered);
        targetItem.setReplacementInitiated(sourceItem.replacementInitiated);
        targetItem.setReadyForPickUp(sourceItem.readyForPickUp);
        targetItem.setPartiallyPickedUp(sourceItem.partiallyPickedUp);
        targetItem.setPickedUp(sourceItem.pickedUp);


        targetItem.setKey(key);
        DBHelper.getOrderLineItemFufillmentStatusDao().insertOrReplace(targetItem);

        return targetItem;
    }

    /**
     * lastReturnDate is copied only when present, so a missing date leaves the entity's default
     * rather than overwriting it. All the other flags are copied unconditionally.
     */
    private OrderLineItemReturnStatus convertOrderLineItemReturnStatus( DetailedStatus dstatus, EcomOrderLineItemReturnStatus sourceItem, String key)
    {
        OrderLineItemReturnStatus targetItem = new OrderLineItemReturnStatus();

        targetItem.setDetailedStatusId(dstatus.getId());

        targetItem.setReturnable(sourceItem.returnable);
        targetItem.setReceived(sourceItem.received);
        targetItem.setReturnInitiated(sourceItem.returnInitiated);
        targetItem.setInTransit(sourceItem.inTransit);
        targetItem.setRefundSettled(sourceItem.refundSettled);
        targetItem.setNotReturnable(sourceItem.notReturnable);
        if (sourceItem.lastReturnDate != null)
        {
            targetItem.setLastReturnDate(sourceItem.lastReturnDate);
        }
        targetItem.setPartialReturnEligible(sourceItem.partialReturnEligible);
        targetItem.setKey(key);
        DBHelper.getOrderLineItemReturnStatusDAO().insertOrReplace(targetItem);

        return targetItem;
    }

    /**
     * Converts one line item's shipment info under the payload. The promise date is converted
     * first so the to-one link is set before the insert. Each shipment is then converted with its
     * map key and this row's id, which lets convertOrderTrackingInfo find and reuse a tracking
     * record stored earlier under the same key and shipment info.
     */
    private OrderLineItemShipmentInfo convertOrderLineItemShipmentInfo(ShoppingCartSubmissionPayload shoppingCartSubmissionPayload, EcomOrderLineItemShipmentInfo sourceItem, String key)
    {
        OrderLineItemShipmentInfo targetItem = new OrderLineItemShipmentInfo();

        targetItem.setKey(key);
        targetItem.setShoppingCartSubmissionPayloadId(shoppingCartSubmissionPayload.getId());

        if (sourceItem.promiseDeliveryDate != null)
        {
            PromiseDeliveryDate ppd = convertPromiseDeliveryDate(sourceItem.promiseDeliveryDate);
            targetItem.setPromiseDeliveryDate(ppd);
        }

        // Inserted before the shipment loop because the loop passes targetItem.getId() as the
        // owning shipment info id.
        DBHelper.getOrderLineItemShipmentInfoDAO().insertOrReplace(targetItem);

        if ((sourceItem.shipment != null) && (sourceItem.shipment.keySet() != null) && (!sourceItem.shipment.keySet().isEmpty()))
        {
            for (String shipmentKey : sourceItem.shipment.keySet())
            {
                EcomOrderTrackingInfo sourceChild = sourceItem.shipment.get(shipmentKey);
                convertOrderTrackingInfo(sourceChild, shipmentKey, targetItem.getId());
            }
        }
        // Runs even when no shipments were converted, so the cached shipment list is always
        // reloaded on the next access.
        targetItem.resetShipment();

        return targetItem;
    }

    /**
     * Every optional child (charge, label, failure, valuation, return to customer) is converted
     * only when present, and each converter inserts its own row. The trade-in info itself is
     * written last, once all those children have ids for its to-one links.
     */
    private void convertOrderLineItemTradeInInfo( ShoppingCartSubmissionPayload shoppingCartSubmissionPayload, EcomOrderTradeInInfo sourceItem, String key)
    {
        OrderTradeInInfo targetItem = new OrderTradeInInfo();

        targetItem.setShoppingCartSubmissionPayloadId(shoppingCartSubmissionPayload.getId());
        targetItem.setKey(key);

        if (sourceItem.isRTCEnabled != null)
        {
            targetItem.setOrderTradeInIsRtcEnabled(sourceItem.isRTCEnabled);
        }
        if (sourceItem.charge != null)
        {
            targetItem.setCharge(convertOrderTradeInCharge(sourceItem.charge));
        }
        if (sourceItem.label != null)
        {
            targetItem.setLabel(convertOrderTradeInLabel(sourceItem.label));
        }
        if (sourceItem.failure != null)
        {
            targetItem.setFailure(convertOrderTradeInFailure(sourceItem.failure));
        }
        if (sourceItem.valuation != null)
        {
            targetItem.setValuation(convertOrderTradeInValuation(sourceItem.valuation));
        }
        if (sourceItem.returnToCustomer != null)
        {
            //Follows the same convert logic as OrderTrackingInfo, and can be treated like it
            targetItem.setReturnToCustomer(convertOrderTrackingInfo(sourceItem.returnToCustomer, null, null));
        }
        DBHelper.getOrderTradeInInfoDao().insertOrReplace(targetItem);
    }

    /**
     * Null source gives null, which lets convertDetailedStatus pass its three optional status
     * fields straight through.
     */
    private OrderStatus convertOrderStatus( EcomOrderStatus sourceItem)
    {
        if(sourceItem != null)
        {
            OrderStatus targetItem = new OrderStatus();
            targetItem.setFailureReason(sourceItem.failureReason);
            targetItem.setStatus(sourceItem.status);
            DBHelper.getOrderStatusDAO().insertOrReplace(targetItem);

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Uses insert rather than insertOrReplace, so every call adds new history and location rows.
     * convertOrderTrackingInfo deletes the old history before calling this, which keeps the rows
     * from piling up. The tracking info link is set only when trackingInfo is non-null.
     */
    private OrderTrackingHistory convertOrderTrackingHistory( OrderTrackingInfo trackingInfo, EcomOrderTrackingHistory sourceItem)
    {
        if(sourceItem != null)
        {
            OrderTrackingHistory targetItem = new OrderTrackingHistory();

            if (sourceItem.status != null)
            {
                targetItem.setStatus(sourceItem.status);
            }

            targetItem.setDescription(sourceItem.description);
            targetItem.setTimestamp(sourceItem.timestamp);

            if (trackingInfo != null)
            {
                targetItem.setOrderTrackingInfoId(trackingInfo.getId());
            }
            targetItem.setLocation(convertOrderTrackingLocation(sourceItem.location));
            DBHelper.getOrderTrackingHistoryDAO().insert(targetItem);

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Upserts a tracking record. With a key, it looks up by key; without one, it looks up by
     * tracking id; with neither, it builds a fresh entity. A non-null shippmentInfoid narrows
     * either lookup to that shipment info. When a record is found it is reused, and only non-null
     * source fields overwrite it. Its history is then fully replaced from the source.
     */
    private OrderTrackingInfo convertOrderTrackingInfo(EcomOrderTrackingInfo sourceItem, String productLineKey, Long shippmentInfoid)
    {
        OrderTrackingInfo targetItem;
        List<OrderTrackingInfo> targetItems = null;

        // Null source gives null, which lets convertOrderLineItemTradeInInfo and
        // convertOrderTradeInLabel pass optional values straight in.
        if(sourceItem != null)
        {
            targetItem = new OrderTrackingInfo();

            //Looks up an existing tracking info by key, or by tracking id when no key is given.
            if (productLineKey == null)
            {
                //No Key, so try searching by trackingId
                if (sourceItem.trackingId != null)
                {
                    QueryBuilder<OrderTrackingInfo> qb =  DBHelper.getOrderTrackingInfoDAO().queryBuilder();
                    if(shippmentInfoid == null)
                    {
                        qb.where(OrderTrackingInfoDao.Properties.TrackingId.eq(sourceItem.trackingId));
                        targetItems = qb.list();
                    }
                    else
                    {
                        qb.where(OrderTrackingInfoDao.Properties.TrackingId.eq(sourceItem.trackingId), OrderTrackingInfoDao.Properties.OrderLineItemShipmentInfoId.eq(shippmentInfoid));
                        targetItems = qb.list();
                    }


                }
            }
            else
            {
                //I have a key, so search by that
                QueryBuilder<OrderTrackingInfo> qb =  DBHelper.getOrderTrackingInfoDAO().queryBuilder();
                if(shippmentInfoid == null)
                {
                    qb.where(OrderTrackingInfoDao.Properties.Key.eq(productLineKey));
                    targetItems = qb.list();
                }
                else
                {
                    qb.where(OrderTrackingInfoDao.Properties.Key.eq(productLineKey), OrderTrackingInfoDao.Properties.OrderLineItemShipmentInfoId.eq(shippmentInfoid));
                    targetItems = qb.list();
                }

            }
            //Reuse the stored record if one was found, otherwise keep the new one.
            if (targetItems != null && !targetItems.isEmpty())
            {
                // When several stored records match, only the first in query order is reused and
                // updated; the others are left as they are. With no match, the new entity built
                // above is kept and will receive a fresh id.
                targetItem = targetItems.get(0);
            }
            // The link and key are set only when supplied. A record reused through a tracking-id
            // lookup therefore keeps whatever key and shipment link it already had.
            if(shippmentInfoid != null)
            {
                targetItem.setOrderLineItemShipmentInfoId(shippmentInfoid);
            }
            if (productLineKey != null)
            {
                targetItem.setKey(productLineKey);
            }

            if (sourceItem.carrierShipmentMethod != null)
            {
                targetItem.setCarrierShipmentMethod(sourceItem.carrierShipmentMethod);
            }

            if (sourceItem.estimatedDeliveryDate != null)
            {
                targetItem.setEstimatedDeliveryDate(sourceItem.estimatedDeliveryDate);
            }

            if (sourceItem.fulfillmentCarrierId != null)
            {
                targetItem.setFulfillmentCarrierId(sourceItem.fulfillmentCarrierId);
            }

            if (sourceItem.fulfillmentMethod != null)
            {
                targetItem.setFulfillmentMethod(sourceItem.fulfillmentMethod);
            }

            // Quantity is copied even when every other field is skipped, so a reused record always
            // takes the source quantity.
            targetItem.setQuantity(sourceItem.quantity);

            if (sourceItem.status != null)
            {
                targetItem.setStatus(sourceItem.status);
            }

            if (sourceItem.statusTimestamp != null)
            {
                targetItem.setStatusTimestamp(sourceItem.statusTimestamp);
            }

            if (sourceItem.trackingId != null)
            {
                targetItem.setTrackingId(sourceItem.trackingId);
            }

            if (sourceItem.trackingUrl != null)
            {
                targetItem.setTrackingUrl(sourceItem.trackingUrl);
            }

            if (sourceItem.lastUpdateTime != null)
            {
                targetItem.setLastUpdateTime(sourceItem.lastUpdateTime);
            }

            if (sourceItem.rtcInitiatedDate != null)
            {
                targetItem.setRtcInitiatedDate(sourceItem.rtcInitiatedDate);
            }

            // Each conversion inserts a new weight row and points the record at it. The previously
            // linked weight row is not removed here.
            if (sourceItem.weight != null)
            {
                targetItem.setOrderTrackingWeight(convertOrderTrackingWeight(sourceItem.weight));
            }

            //This ensure we have an id for the children
            DBHelper.getOrderTrackingInfoDAO().insertOrReplace(targetItem);
            // For a reused record, the old history rows and their locations are deleted first.
            // resetHistory() then clears the stale cached list, so the replacement history is not
            // mixed with deleted entries.
            if(targetItem.getHistory() != null)
            {
                deleteOrderTrackingHistoryRecurse(targetItem.getHistory());
                targetItem.resetHistory();
            }
            // Each source entry becomes a new history row linked by targetItem's id, which exists
            // because of the insertOrReplace above.
            if ((sourceItem.history != null) && (!sourceItem.history.isEmpty()))
            {
                for (EcomOrderTrackingHistory history : sourceItem.history)
                {
                    convertOrderTrackingHistory(targetItem, history);
                }
            }
            // Attachments are keyed by this record's id and are converted on every call, whether
            // the record was new or reused.
            convertOrderAttachments(targetItem.getId(), sourceItem.attachments);

            //Force this entity to reload from the db, as new are created by the converter
            targetItem.resetHistory();

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Null source gives null. Otherwise copies city, country, country code, location type and
     * state code, then inserts a new row; it never looks for an existing location.
     */
    private OrderTrackingLocation convertOrderTrackingLocation( EcomOrderTrackingLocation sourceItem)
    {
        if(sourceItem != null)
        {
            OrderTrackingLocation targetItem = new OrderTrackingLocation();

            targetItem.setCity(sourceItem.city);
            targetItem.setCountry(sourceItem.country);
            targetItem.setCountryCode(sourceItem.countryCode);
            targetItem.setLocationType(sourceItem.locationType);
            targetItem.setStateCode(sourceItem.stateCode);
            DBHelper.getOrderTrackingLocationDAO().insert(targetItem);

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Only the unit is copied into a new row. The source must not be null; the single caller
     * checks for that before calling.
     */
    private OrderTrackingWeight convertOrderTrackingWeight( EcomOrderTrackingWeight sourceItem)
    {
        OrderTrackingWeight targetItem = new OrderTrackingWeight();

        targetItem.setUnit(sourceItem.unit);
        DBHelper.getOrderTrackingWeightDAO().insertOrReplace(targetItem);

        return targetItem;
    }

    /**
     * The caller has checked that the source is not null. Each date, id and reason is copied only
     * when present, while isPastShipDate is always copied.
     */
    private OrderTradeInCharge convertOrderTradeInCharge( EcomOrderTradeInCharge sourceItem)
    {
        OrderTradeInCharge targetItem = new OrderTradeInCharge();

        if (sourceItem.chargebackPoId != null)
        {
            targetItem.setChargebackPoId(sourceItem.chargebackPoId);
        }
        if (sourceItem.chargebackDROrderId != null)
        {
            targetItem.setChargebackDROrderId(sourceItem.chargebackDROrderId);
        }
        if (sourceItem.chargebackInitiatedDate != null)
        {
            targetItem.setChargebackInitiatedDate(sourceItem.chargebackInitiatedDate);
        }
        targetItem.setIsPastShipDate(sourceItem.isPastShipDate);
        if (sourceItem.chargebackCompletedDate != null)
        {
            targetItem.setChargebackCompletedDate(sourceItem.chargebackCompletedDate);
        }
        if (sourceItem.chargebackFailedDate != null)
        {
            targetItem.setChargebackFailedDate(sourceItem.chargebackFailedDate);
        }
        if (sourceItem.chargebackFailReason != null)
        {
            targetItem.setChargebackFailReason(sourceItem.chargebackFailReason);
        }
        DBHelper.getOrderTradeInChargeDAO().insertOrReplace(targetItem);

        return targetItem;
    }

    /**
     * Null source gives null. Otherwise the amount and currency are copied into a newly inserted
     * row.
     */
    private OrderTradeInChargebackAmount convertOrderTradeInChargebackAmount( EcomOrderTradeInChargebackAmount sourceItem)
    {
        if(sourceItem != null)
        {
            OrderTradeInChargebackAmount targetItem = new OrderTradeInChargebackAmount();

            targetItem.setAmount(sourceItem.amount);
            targetItem.setCurrency(sourceItem.currency);
            DBHelper.getOrderTradeInChargebackAmountDao().insertOrReplace(targetItem);
            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Null source gives null. Copies the reason, date and related order id into a new row.
     */
    private OrderTradeInFailure convertOrderTradeInFailure( EcomOrderTradeInFailure sourceItem)
    {
        if(sourceItem != null)
        {
            OrderTradeInFailure targetItem = new OrderTradeInFailure();

            targetItem.setFailiureReason(sourceItem.failureReason);
            targetItem.setFailureDate(sourceItem.failureDate);
            targetItem.setRelatedOrderId(sourceItem.relatedOrderId);
            DBHelper.getOrderTradeInFailureDao().insertOrReplace(targetItem);

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Inserts the label first to get its id. Each shipment entry is converted as a tracking record
     * looked up by its map key, and a join row OrderTradeInLabelToOrderTrackingInfo ties it to the
     * label. The attachments are then converted under the label id.
     */
    private OrderTradeInLabel convertOrderTradeInLabel(EcomOrderTradeInLabel sourceItem)
    {
        if(sourceItem != null)
        {
            OrderTradeInLabel targetItem = new OrderTradeInLabel();

            targetItem.setStatus(sourceItem.status);
            targetItem.setShipByDate(sourceItem.shipByDate);
            targetItem.setShipmentId(sourceItem.shipmentId);
            targetItem.setLabelGeneratedDate(sourceItem.labelGeneratedDate);

            DBHelper.getOrderTradeInLabelDao().insertOrReplace(targetItem);

            if (sourceItem.shipment != null && !sourceItem.shipment.isEmpty())
            {
                Iterator<Map.Entry<String, EcomOrderTrackingInfo>> it = sourceItem.shipment.entrySet().iterator();
                while(it.hasNext())
                {
                    Map.Entry<String, EcomOrderTrackingInfo> pairs = it.next();
                    String key = pairs.getKey();
                    EcomOrderTrackingInfo value = pairs.getValue();

                    OrderTrackingInfo converted = convertOrderTrackingInfo(value, key, null);
                    OrderTradeInLabelToOrderTrackingInfo mappingEntry = new OrderTradeInLabelToOrderTrackingInfo();
                    mappingEntry.setOrderTrackingInfo(converted);
                    mappingEntry.setOrderTradeInLabelId(targetItem.getId());
                    DBHelper.getOrderTradeInLabelToOrderTrackingInfoDAO().insertOrReplace(mappingEntry);

                    // Removes the entry through the iterator, which is the only way to remove
                    // while iterating without a ConcurrentModificationException. As a result, the
                    // caller's source shipment map is empty after this method returns.
                    it.remove();
                }
            }
            // Resets the cached join list so that the next
            // getOrderTradeInLabelToOrderTrackingInfo() reloads the rows written above.
            targetItem.resetOrderTradeInLabelToOrderTrackingInfo();
            convertTradeInAttachments(targetItem.getId(), sourceItem.attachments);
            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Null source gives null. Copies the sku, imei, device and every inspection flag one to one,
     * including the classification, then inserts the row.
     */
    private OrderTradeInState convertOrderTradeInState( EcomOrderTradeInState sourceItem)
    {
        if(sourceItem != null)
        {
            OrderTradeInState targetItem = new OrderTradeInState();

            targetItem.setSku(sourceItem.sku);
            targetItem.setImei(sourceItem.imei);
            targetItem.setDevice(sourceItem.device);
            targetItem.setBricked(sourceItem.bricked);
            targetItem.setPowersOn(sourceItem.powersOn);
            targetItem.setBlacklistPass(sourceItem.blackListPass);
            targetItem.setInspectionPass(sourceItem.inspectionPass);
            targetItem.setPhysicalDamage(sourceItem.physicalDamage);
            targetItem.setUsVersion(sourceItem.usVersion);
            targetItem.setDataClean(sourceItem.dataClean);
            targetItem.setVisualSpotless(sourceItem.visualSpotless);
            targetItem.setCrackedScreen(sourceItem.crackedScreen);
            targetItem.setNormalWearTear(sourceItem.normalWearTear);
            targetItem.setFindMyIPhoneDisabled(sourceItem.findMyIPhoneDisabled);
            targetItem.setHasCrackedCameraLens(sourceItem.hasCrackedCameraLens);
            targetItem.setIsLocksNotDisabled(sourceItem.isLocksNotDisabled);
            targetItem.setClassification(sourceItem.classification);
            DBHelper.getOrderTradeInStateDao().insertOrReplace(targetItem);
            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Stores one status string per line item key, linked to the persisted DetailedStatus through
     * its id.
     */
    private void convertOrderTradeInStatus(DetailedStatus dstatus, EcomOrderTradeInStatus sourceItem, String key)
    {
        OrderTradeInStatus targetItem = new OrderTradeInStatus();

        targetItem.setDetailedStatusId(dstatus.getId());
        targetItem.setStatus(sourceItem.status);
        targetItem.setKey(key);
        DBHelper.getOrderTradeInStatusDao().insertOrReplace(targetItem);
    }

    /**
     * Null source gives null. The state and chargeback amount are each inserted by their own
     * converter and then written again here with the same object, so the second write replaces the
     * same row. The valuation row is written last, once both child ids are set.
     */
    private OrderTradeInValuation convertOrderTradeInValuation( EcomOrderTradeInValuation sourceItem)
    {
        if(sourceItem != null)
        {
            OrderTradeInValuation targetItem = new OrderTradeInValuation();

            targetItem.setRelatedOrderId(sourceItem.relatedOrderId);
            targetItem.setStatus(sourceItem.status);
            if (sourceItem.receivedDate != null)
            {
                targetItem.setOrderTradeInReceivedDate(sourceItem.receivedDate);
            }
            if (sourceItem.tradeInCompletedDate != null)
            {
                targetItem.setOrderTradeInTradeInCompletedDate(sourceItem.tradeInCompletedDate);
            }
            if (sourceItem.state != null)
            {
                OrderTradeInState state = convertOrderTradeInState(sourceItem.state);
                DBHelper.getOrderTradeInStateDao().insertOrReplace(state);
                if (state != null)
                {
                    targetItem.setState(state);
                }
            }
            if (sourceItem.chargebackAmount != null)
            {
                OrderTradeInChargebackAmount chargebackAmount = convertOrderTradeInChargebackAmount(sourceItem.chargebackAmount);
                DBHelper.getOrderTradeInChargebackAmountDao().insertOrReplace(chargebackAmount);
                if (chargebackAmount != null)
                {
                    targetItem.setChargebackAmount(chargebackAmount);
                }
            }
            DBHelper.getOrderTradeInValuationDao().insertOrReplace(targetItem);

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Each optional field is copied only when present. The trigger metadata is inserted before the
     * discount so its link is set. The discount is then inserted under the PaybackDiscounts
     * container, and one PaybackDiscountLineItem row is written per line item id, all pointing at
     * this discount's id.
     */
    private PaybackDiscount convertPaybackDiscount(PaybackDiscounts pbd, EcomPaybackDiscount sourceItem)
    {
        PaybackDiscount targetItem = new PaybackDiscount();

        if(sourceItem.discountApplyMode != null)
        {
            targetItem.setLineItemDiscountDiscountApplyMode(sourceItem.discountApplyMode);
        }
        if(sourceItem.id != null)
        {
            targetItem.setPaybackDiscountId(sourceItem.id);
        }
        if(sourceItem.status != null)
        {
            targetItem.setPaybackDiscountStatus(sourceItem.status);
        }
        if(sourceItem.triggerCode != null)
        {
            targetItem.setPaybackDiscountTriggerCode(sourceItem.triggerCode);
        }
        if(sourceItem.triggerMetadata != null)
        {
            targetItem.setTriggerMetaData(convertTriggerMetaData(sourceItem.triggerMetadata));
        }

        targetItem.setPaybackDiscountsId(pbd.getId());
        DBHelper.getPaybackDiscountDAO().insertOrReplaceInTx(targetItem);

        if (sourceItem.lineItemIds != null)
        {
            for (String lineItemId : sourceItem.lineItemIds)
            {
                PaybackDiscountLineItem targetItemDetail = new PaybackDiscountLineItem();

                targetItemDetail.setLineItemId(lineItemId);
                targetItemDetail.setPaybackDiscountId(targetItem.getId());
                DBHelper.getPaybackDiscountLineItemDAO().insertOrReplaceInTx(targetItemDetail);
            }
            targetItem.resetPaybackDiscountLineItems();
        }

        return targetItem;
    }

    /**
     * The container is inserted empty so that its id can be passed to each child discount.
     * resetPaybackDiscounts() then makes the next getter reload the children from the database.
     */
    private PaybackDiscounts convertPaybackDiscounts( EcomPaybackDiscounts sourceItem)
    {
        PaybackDiscounts pbd = new PaybackDiscounts();
        DBHelper.getPaybackDiscountsDAO().insertOrReplaceInTx(pbd);

        for(EcomPaybackDiscount ec : sourceItem.lineItemDiscounts)
        {
            convertPaybackDiscount(pbd, ec);
        }

        pbd.resetPaybackDiscounts();
        return pbd;
    }

    /**
     * Null source gives null. Both counts are always copied, while each date and the stock message
     * are copied only when present, then a new row is inserted.
     */
    private PromiseDeliveryDate convertPromiseDeliveryDate( EcomPromiseDeliveryDate sourceItem)
    {
        if(sourceItem != null)
        {
            PromiseDeliveryDate targetItem = new PromiseDeliveryDate();

            targetItem.setUpdateCount(sourceItem.updateCount);
            targetItem.setNotificationCount(sourceItem.notificationCount);
            if (sourceItem.lastUpdateTime != null)
            {
                targetItem.setLastUpdateTime(sourceItem.lastUpdateTime);
            }
            if (sourceItem.latestPromiseDate != null)
            {
                targetItem.setLatestPromiseDate(sourceItem.latestPromiseDate);
            }
            if (sourceItem.customStockMessage != null)
            {
                targetItem.setCustomStockMessage(sourceItem.customStockMessage);
            }
            if (sourceItem.originalPromiseDate != null)
            {
                targetItem.setOriginalPromiseDate(sourceItem.originalPromiseDate);
            }
            if (sourceItem.targettedPromiseDate != null)
            {
                targetItem.setTargettedPromiseDate(sourceItem.targettedPromiseDate);
            }
            DBHelper.getPromiseDeliveryDateDAO().insertOrReplace(targetItem);

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Null source gives null. The nested profile data is converted first so its row and id exist
     * before the profile row is written.
     */
    private SamsungProfile convertSamsungProfile( EcomSamsungProfile sourceItem, PurchaseOrderContainer poc)
    {
        if(sourceItem != null)
        {
            SamsungProfile targetItem = new SamsungProfile();
            targetItem.setSamsungProfileData(convertSamsungProfileData(sourceItem.profile, poc));
            targetItem.setExternalReferenceId(sourceItem.externalReferenceId);
            targetItem.setLoginId(sourceItem.loginId);
            DBHelper.getSamsungProfileDAO().insertOrReplace(targetItem);

            return targetItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * Copies email, names, locale and phone from the nested model into a new row. The source must
     * not be null.
     */
    private SamsungProfileData convertSamsungProfileData(EcomEmailPhoneFirstNameLastNameLine1Line2CityStateOrProvincePostalCodeCountryLocaleModel sourceItem, PurchaseOrderContainer poc)
    {
        SamsungProfileData targetItem = new SamsungProfileData();

        targetItem.setEmail(sourceItem.email);
        targetItem.setFirstName(sourceItem.firstName);
        targetItem.setLastName(sourceItem.lastName);
        targetItem.setLocale(sourceItem.locale);
        targetItem.setPhone(sourceItem.phone);
        DBHelper.getSamsungProfileDataDAO().insertOrReplace(targetItem);

        return targetItem;
    }

    /**
     * Builds a whole payload. It first deletes every payload stored under the same cart id, then
     * converts the to-one children and inserts the payload to get its id. After that it converts
     * every to-many child that links back by that id, and finally refreshes the entity so the
     * returned object matches the database.
     */
    private ShoppingCartSubmissionPayload convertShoppingCartSubmissionPayload( EcomShoppingCartSubmissionPayload sourceItem, PurchaseOrderContainer poc)
    {
        ShoppingCartSubmissionPayload targetItem;

        //Remove any payloads already stored for this cart id
        if(sourceItem.cartId != null)
        {
            // Any number of matches is handled. Each one is removed with its full child tree, so
            // re-sending an order for the same cart replaces it rather than adding a duplicate.
            List<ShoppingCartSubmissionPayload> payloads = DBHelper.getShoppingCartSubmissionPayloadDAO().queryBuilder().where(ShoppingCartSubmissionPayloadDao.Properties.CartId.eq(sourceItem.cartId)).list();

            if(payloads != null && !payloads.isEmpty())
            {
                for(ShoppingCartSubmissionPayload scp : payloads)
                {
                    deleteOrderRecurseShoppingCartPayload(scp);
                }
            }
        }

        // A fresh entity is used even when payloads were just deleted, so the re-converted payload
        // gets a new database id.
        targetItem = new ShoppingCartSubmissionPayload();

        targetItem.setChannelCode(sourceItem.channelCode);
        targetItem.setGuestId(sourceItem.guestId);
        targetItem.setVisitorId(sourceItem.visitorId);
        targetItem.setShoppingCartSubSubmissionPayloadId(sourceItem.id);
        targetItem.setIdentityId(sourceItem.identityId);

        if (sourceItem.shippingInfo != null) {
            targetItem.setShippingInfoPayload(convertShippingInfoPayload(sourceItem.shippingInfo, true));
        }
        if (sourceItem.storeInfo != null) {
            targetItem.setStoreInfo(convertStoreInfo(sourceItem.storeInfo));
        }

        // convertDetailedStatus returns null when the source has no detailed status, which leaves
        // the link empty.
        targetItem.setDetailedStatus(convertDetailedStatus(sourceItem.detailedStatus));

        targetItem.setCartId(sourceItem.cartId);
        targetItem.setShippingMethod(convertShippingMethod(sourceItem.ecomShippingMethod));

        targetItem.setShippingType(sourceItem.shippingType);
        targetItem.setPriceSummary(convertPriceSummary(sourceItem.cost));

        if (sourceItem.secondaryPayment != null)
        {
            targetItem.setCartSecondaryPayment(convertCartPayment(sourceItem.secondaryPayment, true));
        }
        // The primary payment is converted unconditionally, whereas the secondary payment above is
        // converted only when present.
        CartPayment payment = convertCartPayment(sourceItem.payment, true);
        targetItem.setCartPayment(payment);
        targetItem.setPurchaseFlow(convertPurchaseFlow(sourceItem.ecomPurchaseFlowId));
        targetItem.setIsCancellable(sourceItem.isCancellable);
        targetItem.setPurchasePlanIncentiveTotal(sourceItem.purchasePlanIncentiveTotal);

        targetItem.setAppliedPlan(convertFinancePlan(sourceItem.appliedPlan));

        if (sourceItem.options != null)
        {
            targetItem.setOptions(convertShoppingCartOptions(sourceItem.options));
        }
        targetItem.setTotalRewardPoints(sourceItem.totalRewardsPoints);

        targetItem.setStatus(sourceItem.status);
        targetItem.setSubmissionDate(sourceItem.submissionDate);

        // The container is inserted empty so its id exists for each line item discount.
        // resetLineItemDiscounts() runs only when at least one discount was written.
        if(sourceItem.applicableDiscounts != null) {
            ApplicableDiscounts applicableDiscounts = new ApplicableDiscounts();
            DBHelper.getApplicableDiscountsDAO().insertOrReplaceInTx(applicableDiscounts);
            if (sourceItem.applicableDiscounts.lineItemDiscounts != null && !sourceItem.applicableDiscounts.lineItemDiscounts.isEmpty())
            {
                for (EcomLineItemDiscount ec : sourceItem.applicableDiscounts.lineItemDiscounts)
                {
                    convertLineItemDiscounts(applicableDiscounts, ec);
                }
                applicableDiscounts.resetLineItemDiscounts();
            }
            targetItem.setApplicableDiscounts(applicableDiscounts);

        }

        if (sourceItem.paybackDiscounts != null)
        {
            targetItem.setPaybackDiscounts(convertPaybackDiscounts(sourceItem.paybackDiscounts));
        }

        if (sourceItem.rewards != null)
        {
            targetItem.setRewards(convertRewards(sourceItem.rewards));
        }
        targetItem.setRewardsRedemptionEligible(sourceItem.rewardsRedemptionEligible);

        // Every write after this point links child rows through targetItem.getId(), so this insert
        // must stay ahead of them.
        DBHelper.getShoppingCartSubmissionPayloadDAO().insertOrReplace(targetItem);

        if ((sourceItem.validReturnChannels != null) && !sourceItem.validReturnChannels.isEmpty())
        {
            convertValidReturnChannels(sourceItem.validReturnChannels, targetItem.getId());
            targetItem.resetValidReturnChannels();
        }

        if (sourceItem.paymentMethods != null)
        {
            convertOrderPaymentMethods(sourceItem.paymentMethods, targetItem.getId());
            targetItem.resetPaymentMethods();
        }

        if (sourceItem.samsungFlexInfo != null)
        {
            // The payload id is passed as the owner of the converted flex info; the result is also
            // set as a to-one link on the payload.
            targetItem.setSamsungFlexInfo(convertSamsungFlexInfo(sourceItem.samsungFlexInfo, null, targetItem.getId()));
        }

        if ((sourceItem.bundleInfo != null) && !sourceItem.bundleInfo.isEmpty())
        {
            convertBundleInfo(sourceItem.bundleInfo, null, targetItem.getId());
            targetItem.resetBundleInfo();
        }

        if ((sourceItem.offerDetails != null) && !sourceItem.offerDetails.isEmpty())
        {
            convertOfferDetails(sourceItem.offerDetails, null, targetItem.getId());
            targetItem.resetOfferDetails();
        }

        if ((sourceItem.referralCodes != null) && !sourceItem.referralCodes.isEmpty())
        {
            convertReferralCodes(sourceItem.referralCodes, null, targetItem.getId());
            targetItem.resetReferralCodes();
        }

        if ((sourceItem.paymentEx != null) && !sourceItem.paymentEx.isEmpty())
        {
            convertCreditCardPaymentEx(sourceItem.paymentEx, null, targetItem.getId());
            targetItem.resetCartPaymentEx();
        }

        if (sourceItem.upgrade != null)
        {
            convertUpgradeInfoBase(targetItem.getId(), sourceItem.upgrade);
            targetItem.resetUpgrade();
        }

        if (sourceItem.channelInfo != null)
        {
            convertChannelInfo(sourceItem.channelInfo, null, targetItem.getId());
        }

        //Line items
        int i = 0;
        OrderCompositeCartLineItem targetCompositeLineItem;
        // The running index i gives each line item its position. Three source items are converted
        // with 0, 1 and 2, in list order. Each composite is linked to the payload and written
        // again after the link is set.
        for (EcomOrderCompositeCartLineItem cartLineItem : sourceItem.lineItems)
        {
            targetCompositeLineItem = convertOrderCompositeCartLineItem(i, cartLineItem, poc);
            targetCompositeLineItem.setShoppingCartSubmissionPayload(targetItem);
            DBHelper.getOrderCompositeCartLineItemDAO().insertOrReplace(targetCompositeLineItem);
            i++;
        }

        // Null or empty codes are skipped. A list ["A", "", null, "B"] stores two promo codes.
        if (sourceItem.promoCodes != null)
        {
            for (String code : sourceItem.promoCodes)
            {
                if ((code != null) && !code.isEmpty())
                {
                    insertPromoCode(targetItem, convertPromoCode(code));
                }
            }
        }

        // Each fulfillment entry is keyed by line item id. convertOrderLineItemShipmentInfo writes
        // a shipment info row for it and upserts that entry's tracking records.
        if ((sourceItem.fulfillment != null) && !sourceItem.fulfillment.isEmpty())
        {
            for (String key : sourceItem.fulfillment.keySet())
            {
                EcomOrderLineItemShipmentInfo orderLineItemShipmentInfo = sourceItem.fulfillment.get(key);
                convertOrderLineItemShipmentInfo(targetItem, orderLineItemShipmentInfo, key);
            }
        }

        if ((sourceItem.cancellation != null) && !sourceItem.cancellation.isEmpty())
        {
            for (String key : sourceItem.cancellation.keySet())
            {
                EcomOrderLineItemCancellationInfo info = sourceItem.cancellation.get(key);
                convertOrderLineItemCancellationinfo(targetItem, info, key);
            }
        }

        // The cached trade-in list is reset after each entry, so any read of getTradeInList()
        // reloads from the database.
        if ((sourceItem.tradeIn != null) && !sourceItem.tradeIn.isEmpty())
        {
            for (String key : sourceItem.tradeIn.keySet())
            {
                EcomOrderTradeInInfo info = sourceItem.tradeIn.get(key);
                convertOrderLineItemTradeInInfo(targetItem, info, key);
                targetItem.resetTradeInList();
            }
        }

        // A null conversion result is skipped. Each stored carrier info row is linked to the
        // payload and keyed by its line item id.
        if ((sourceItem.carrier_info != null) && !sourceItem.carrier_info.isEmpty())
        {
            for (String lineItemId : sourceItem.carrier_info.keySet())
            {
                EcomLineItemCarrierInfo carrierInfo = sourceItem.carrier_info.get(lineItemId);
                LineItemCarrierInfo mappedCarrierInfo = convertLineItemCarrierInfo(carrierInfo);
                if(mappedCarrierInfo != null)
                {
                    mappedCarrierInfo.setShoppingCartSubmissionPayloadId(targetItem.getId());
                    mappedCarrierInfo.setKey(lineItemId);
                    DBHelper.getLineItemCarrierInfoDAO().insertOrReplace(mappedCarrierInfo);
                }
            }
        }

        // A failure while converting returns is logged and swallowed, so device info below is
        // still converted and the caller's transaction is not aborted by it. Any return rows
        // written before the failure are kept.
        try
        {
            List<EcomOrderLineItemReturnInfo> returns = sourceItem.returns;
            if (returns != null && !returns.isEmpty())
            {
                for (EcomOrderLineItemReturnInfo info : returns)
                {
                    convertRma(info, targetItem.getId());
                }
            }

            // Reset even when there are no returns, so getRmaList() always reloads.
            targetItem.resetRmaList();
        }
        catch (Exception e)
        {
            Logger2.logError("debug_jordan", "return error: "+ e.getMessage(), e);
        }

        // Ordinal numbering restarts at zero for each line item. Line item "A" with two devices
        // gets ordinals 0 and 1, and "B" with one device gets 0. That keeps each device's position
        // within its own list.
        if ((sourceItem.device_info != null) && !sourceItem.device_info.isEmpty())
        {
            Logger2.e(LOG_TAG, "Got device info");
            Long ordinal;
            // Read once before the loop. When the list is non-null, each new device is also
            // appended to it, so the entity's cached list includes the devices written here.
            List<DeviceInfo> deviceInfos = targetItem.getDeviceInfos();
            for (String lineItemId : sourceItem.device_info.keySet())
            {
                List<EcomDeviceInfo> deviceInfoList = sourceItem.device_info.get(lineItemId);
                ordinal = Long.valueOf(0);
                if ((deviceInfoList != null) && !deviceInfoList.isEmpty())
                {
                    DeviceInfo interim;
                    for (EcomDeviceInfo deviceInfo : deviceInfoList)
                    {
                        interim = convertDeviceInfo(deviceInfo);
                        if(deviceInfos != null)
                        {
                            deviceInfos.add(interim);
                        }
                        interim.setShoppingCartSubmissionPayloadId(targetItem.getId());
                        interim.setLineItemId(lineItemId);
                        interim.setOrdinal(ordinal);
                        ordinal++;
                        DBHelper.getDeviceInfoDAO().insertOrReplace(interim);
                    }
                }
            }
        }

        // refresh() reloads the entity's own columns, and resetLineItems() drops the cached line
        // item list so the composites written above are read back on the next access.
        targetItem.refresh();
        targetItem.resetLineItems();

        return targetItem;
    }

    /**
     * Copies cheaperStore only when present, then inserts the row. The caller must not pass null.
     */
    private DiscountTriggerMetaData convertTriggerMetaData(EcomDiscountTriggerMetadata sourceItem)
    {
        DiscountTriggerMetaData targetItem = new DiscountTriggerMetaData();

        if(sourceItem.cheaperStore != null)
        {
            targetItem.setDiscountTriggerMetaDataCheaperStore(sourceItem.cheaperStore);
        }
        DBHelper.getDiscountTriggerMetaDataDAO().insertOrReplaceInTx(targetItem);

        return targetItem;
    }

    /**
     * Converts and stores one order inside a TransactionHelper on the shared lock. success() is
     * reached only when convertPurchaseOrder does not throw. close() always runs, and an exception
     * passes through to the caller. When no exception occurs the return is always true.
     */
    public boolean addOrder( EcomOrderContainer orderContainer)
    {
        TransactionHelper tx = null;
        try
        {
            tx = new TransactionHelper(lock, DBHelper.getPurchaseOrderDAO());
            convertPurchaseOrder(orderContainer);
            tx.success();
        }
        finally {
            if(tx != null)
            {
                tx.close();
            }
        }
        return true;

    }

    /**
     * Stores a list of orders inside one outer TransactionHelper and skips null containers. Only
     * the first container seen for each extRefId is stored, so [A(ext1), B(ext1), C(ext2)] stores
     * A and C. A null extRefId counts as a value too. Returns false only for a null list.
     */
    public boolean addOrders( List<EcomOrderContainer> orders)
    {
        if(orders != null)
        {
            TransactionHelper tx = null;
            try
            {
                tx = new TransactionHelper(lock, DBHelper.getPurchaseOrderDAO());
                HashSet externalRefIds = new HashSet();
                for (EcomOrderContainer orderContainer : orders)
                {
                    if(orderContainer != null && !externalRefIds.contains(orderContainer.extRefId))
                    {
                        addOrder(orderContainer);
                        externalRefIds.add(orderContainer.extRefId);
                    }
                }
                tx.success();
            }
            finally {
                if(tx != null)
                {
                    tx.close();
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Replaces or creates one order row. When an order with the same order id exists, its primary
     * key is reused so that insertOrReplace overwrites that row, and the old payload's children
     * are removed first. The payload is then rebuilt, which also deletes any payload stored under
     * the same cart id.
     */
    public PurchaseOrder convertPurchaseOrder( EcomOrderContainer sourceOrder)
    {
        PurchaseOrder targetorder = new PurchaseOrder();
        PurchaseOrderContainer poc = new PurchaseOrderContainer();

        PurchaseOrder existingOrder = getPurchaseOrderByOrderId(sourceOrder.id);
        if(existingOrder != null)
        {
            targetorder.setId(existingOrder.getId());
            // Only the children are deleted here, not the payload row; the old payload row goes
            // only when convertShoppingCartSubmissionPayload finds it by cart id.
            deleteOrderRecurseShoppingCartChildren(existingOrder.getShoppingCartSubmissionPayload());
        }

        ShoppingCartSubmissionPayload scsp = convertShoppingCartSubmissionPayload(sourceOrder.data, poc);
        targetorder.setShoppingCartSubmissionPayload(scsp);
        targetorder.setCreatedDate(sourceOrder.createdDate);
        targetorder.setModifiedDate(sourceOrder.modifiedDate);
        targetorder.setExtRefId(sourceOrder.extRefId);
        targetorder.setOpenCredit(sourceOrder.openCredit);
        targetorder.setOrderId(sourceOrder.id);
        // The payload is recorded in the local container under the order's id as it stands before
        // the insert; for a reused order that is the existing key.
        poc.payload.put(targetorder.getId(), scsp);

        DBHelper.getPurchaseOrderDAO().insertOrReplace(targetorder);
        return targetorder;
    }

    /**
     * Deletes orders one at a time and stops at the first failure, returning false with the
     * remaining orders still stored. Each deleteOrderRecurse opens its own transaction when none
     * is active, so deletions that already completed stay committed.
     */
    public boolean deleteAllOrdersRecurse()
    {
        List<PurchaseOrder> orderList = DBHelper.getPurchaseOrderDAO().loadAll();

        for(PurchaseOrder order : orderList)
        {
            boolean rc = deleteOrderRecurse(order);
            if(!rc)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes one currency row by primary key through the shared deleteByKey helper and returns
     * its result.
     */
    public boolean deleteCurrencyByKey( Long id)
    {
        return deleteByKey(DBHelper.getCurrencyDAO(), id);
    }

    /**
     * Removes only the order row; the payload and all its children stay in the database. Always
     * returns true.
     */
    public boolean deleteOrder( PurchaseOrder order)
    {
        DBHelper.getPurchaseOrderDAO().delete(order);
        return true;
    }

    /**
     * Each shipment info's tracking records are deleted with their history before the shipment
     * info row itself. A null list returns false, while an empty list returns true.
     */
    public boolean deleteOrderLineItemShipmentInfoRecurse( List<OrderLineItemShipmentInfo> fulfillmentList)
    {
        if(fulfillmentList != null)
        {
            for(OrderLineItemShipmentInfo fulfillment : fulfillmentList)
            {
                deleteOrderTrackingInfoRecurse(fulfillment.getShipment());
                DBHelper.getOrderLineItemShipmentInfoDAO().delete(fulfillment);
            }
            return true;
        }

        return false;
    }

    /**
     * Deletes an order with its payload tree and carrier info. When no transaction is active, it
     * takes the lock, opens one, and commits only after every step succeeds. When called inside a
     * caller's transaction it neither commits nor ends it. Any exception is logged and turned into
     * a false return. Null input returns false.
     */
    public boolean deleteOrderRecurse( PurchaseOrder order)
    {
        boolean rc = true;
        //true when this method opened the transaction and has to close it
        boolean intransaction = false;

        if(order == null)
        {
            return false;
        }

        try
        {
            // intransaction marks that this method owns the transaction. Only the owner sets it
            // successful, ends it and releases the lock, which keeps the lock and transaction
            // balanced across nested calls.
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                intransaction = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }
            else
            {
                intransaction = false;
            }
            // Children go first: the payload tree, then each carrier info row, and the order row
            // last.
            deleteOrderRecurseShoppingCartPayload(order.getShoppingCartSubmissionPayload());
            List<LineItemCarrierInfo> carrierInfo = order.getCarrierinfoList();
            if((carrierInfo != null) && !carrierInfo.isEmpty())
            {
                for(LineItemCarrierInfo item : carrierInfo)
                {
                    item.delete();
                }
            }
            DBHelper.getPurchaseOrderDAO().delete(order);
            if(intransaction == true)
            {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }

        }
        catch(Exception e)
        {
            rc = false;
            Logger2.logException(LOG_TAG, "Exception in transaction deleteOrderRecurse", e);
        }
        finally
        {
            if(intransaction == true)
            {
                // Ending the transaction without setTransactionSuccessful, after an exception,
                // rolls back every delete made in this call. The lock is released only by the call
                // that acquired it.
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

        return rc;
    }

    /**
     * Removes the billing info's base address by key, then the billing info row. Null returns
     * false.
     */
    public boolean deleteOrderRecurseBillingInfo( BillingInfo billingInfo)
    {
        if(billingInfo != null)
        {
            deleteByKey(DBHelper.getBaseAddressDAO(), billingInfo.getBillingInfoBaseAddressId());
            DBHelper.getBillingInfoDAO().delete(billingInfo);
        }
        else
        {
            return false;
        }

        return true;
    }

    /**
     * Removes the billing info, then the three payment-method rows referenced by id, then the
     * payment row. Null returns false.
     */
    public boolean deleteOrderRecurseCartPayment( CartPayment cartPayment)
    {
        if(cartPayment != null)
        {
            deleteOrderRecurseBillingInfo(cartPayment.getBillingInfo());
            deleteByKey(DBHelper.getCartCreditCardDAO(), cartPayment.getCartPaymentCreditCardId());
            deleteByKey(DBHelper.getCartTdFinancingDAO(), cartPayment.getCartPaymentTdFinancingId());
            deleteByKey(DBHelper.getCartPayPalDAO(), cartPayment.getCartPaymentCartPayPalID());
            DBHelper.getCartPaymentDAO().delete(cartPayment);
        }
        else
        {
            return false;
        }

        return true;
    }

    /**
     * Removes the two currency rows the summary points at before the summary itself. Null returns
     * false.
     */
    public boolean deleteOrderRecurseFinanceSummaryInfo( FinanceSummaryInfo financeSummaryInfo)
    {
        if (financeSummaryInfo != null)
        {
            deleteCurrencyByKey(financeSummaryInfo.getFinanceSummaryInfoDeviceFirstMonthTax());
            deleteCurrencyByKey(financeSummaryInfo.getFinanceSummaryInfoTotalCartAmount());
            DBHelper.getFinanceSummaryInfoDAO().delete(financeSummaryInfo);
        }
        else
        {
            return false;
        }

        return true;
    }

    /**
     * Removes the finance summary tree and the currency rows referenced by id, then the price
     * summary row. Null returns false.
     */
    public boolean deleteOrderRecursePriceSummary( PriceSummary targetPriceSummary)
    {
        if (targetPriceSummary != null)
        {
            deleteOrderRecurseFinanceSummaryInfo(targetPriceSummary.getFinanceSummaryInfo());
            deleteCurrencyByKey(targetPriceSummary.getPriceSummaryShippingId());
            deleteCurrencyByKey(targetPriceSummary.getPriceSummarySubTotalId());
            deleteCurrencyByKey(targetPriceSummary.getPriceSummaryDiscountId());
            deleteCurrencyByKey(targetPriceSummary.getPriceSummaryTaxId());
            deleteCurrencyByKey(targetPriceSummary.getPriceSummaryShippingId());

            DBHelper.getPriceSummaryDAO().delete(targetPriceSummary);
        }
        else
        {
            return false;
        }

        return true;
    }

    /**
     * Removes every child and then the payload row. Null returns false without touching the
     * database.
     */
    public boolean deleteOrderRecurseShoppingCartPayload( ShoppingCartSubmissionPayload shoppingCartSubmissionPayload)
    {
        if(shoppingCartSubmissionPayload != null)
        {
            deleteOrderRecurseShoppingCartChildren(shoppingCartSubmissionPayload);
            DBHelper.getShoppingCartSubmissionPayloadDAO().delete(shoppingCartSubmissionPayload);
        }
        else
        {
            return false;
        }

        return true;
    }

    /**
     * Each history row's location is removed by key before the history row. Null returns false.
     */
    public boolean deleteOrderTrackingHistoryRecurse( List<OrderTrackingHistory> history)
    {
        if(history != null)
        {
            for(OrderTrackingHistory h : history)
            {
                deleteByKey(DBHelper.getOrderTrackingLocationDAO(), h.getOrderTrackingLocationId());
                DBHelper.getOrderTrackingHistoryDAO().delete(h);
            }
        }
        else
        {
            return false;
        }

        return true;
    }

    /**
     * Each tracking record's history and locations are removed before the record itself. Null
     * returns false, while an empty list returns true.
     */
    public boolean deleteOrderTrackingInfoRecurse(List<OrderTrackingInfo> orderTrackingInfo)
    {

        if(orderTrackingInfo != null)
        {
            for(OrderTrackingInfo oti : orderTrackingInfo)
            {
                deleteOrderTrackingHistoryRecurse(oti.getHistory());
                DBHelper.getOrderTrackingInfoDAO().delete(oti);
            }
        }
        else
        {
            return false;
        }

        return true;
    }

    public OrderCompositeCartLineItem getOrderCompositeCartLineItemByLineItemId(PurchaseOrder po, String lineItemId)
    {
        if(po != null && po.getShoppingCartSubmissionPayload() != null && lineItemId != null)
        {
            List<OrderCompositeCartLineItem> lineItems = po.getShoppingCartSubmissionPayload().getLineItems();

            if(lineItems != null && !lineItems.isEmpty())
            {
                for(OrderCompositeCartLineItem lineItem : lineItems)
                {
                }
            }
        }

        return null;
    }

    /**
     * Returns a raw Cursor with order id, external reference id, SKU and line item id columns,
     * which the caller must close. The joins run from order to payload to detailed status to
     * cancellation status to line item base, matching the line item id against the cancellation
     * status key. Only line items that have a cancellation status row appear.
     */
    public Cursor getOrderNumbersBySkus(List<String> skuIdList)
    {
        // Column names come from the greenDAO Properties so they follow the generated schema; the
        // table names are written out literally.
        String rawString = "SELECT PURCHASE_ORDER." + PurchaseOrderDao.Properties.OrderId.columnName + ", "
                + PurchaseOrderDao.Properties.ExtRefId.columnName + ", "
                + CartLineItemBaseDao.Properties.CartLineItemSkuId.columnName + ", "
                + CartLineItemBaseDao.Properties.CartLineItemLineItemId.columnName + " ";
        String rawString1 = "FROM PURCHASE_ORDER ";
        String rawString2 = "INNER JOIN SHOPPING_CART_SUBMISSION_PAYLOAD s on s."
                + ShoppingCartSubmissionPayloadDao.Properties.Id.columnName + " = "
                + PurchaseOrderDao.Properties.ShoppingCartSubmissionPayloadId.columnName + " ";
        String rawString3 = "INNER JOIN DETAILED_STATUS d on d."
                + DetailedStatusDao.Properties.Id.columnName + " = "
                + ShoppingCartSubmissionPayloadDao.Properties.DetailsStatusId.columnName + " ";
        String rawString4 = "INNER JOIN ORDER_LINE_ITEM_CANCELLATION_STATUS on "
                + OrderLineItemCancellationStatusDao.Properties.DetailedStatusId.columnName + " = d."
                + DetailedStatusDao.Properties.Id.columnName + " ";
        String rawString5 = "INNER JOIN CART_LINE_ITEM_BASE on " +
                CartLineItemBaseDao.Properties.CartLineItemLineItemId.columnName + " = "
                + OrderLineItemCancellationStatusDao.Properties.Key.columnName + " ";
        // This AND extends the last join's ON condition. With an inner join, it acts as a filter
        // that keeps only rows whose SKU is in the comma-joined list.
        String rawString6 = "AND " +
                CartLineItemBaseDao.Properties.CartLineItemSkuId.columnName + " in (" + toComma(skuIdList) + ") ";

        return DBHelper.getDaoSession().getDatabase().rawQuery(
                rawString + rawString1 + rawString2 + rawString3 +
                        rawString4 + rawString5 + rawString6, null);
    }

    /**
     * Returns the first order with this external reference id, or null when none match. Query
     * order is not specified, so with duplicates any one of them may be returned.
     */
    public PurchaseOrder getPurchaseOrderByExtRefId( String extRefId)
    {
        QueryBuilder<PurchaseOrder> qb = DBHelper.getPurchaseOrderDAO().queryBuilder();
        qb.where(PurchaseOrderDao.Properties.ExtRefId.eq(extRefId));
        List<PurchaseOrder> purchaseOrders = qb.list();

        if((purchaseOrders != null) && (purchaseOrders.size() > 0))
        {
            return purchaseOrders.get(0);
        }

        return null;
    }

    /**
     * Returns the first order with this order id, or null when there is none.
     */
    public PurchaseOrder getPurchaseOrderByOrderId(String orderid)
    {
        QueryBuilder<PurchaseOrder> qb =  DBHelper.getPurchaseOrderDAO().queryBuilder();
        qb.where(PurchaseOrderDao.Properties.OrderId.eq(orderid));
        List<PurchaseOrder> orders = qb.list();

        if((orders != null) && (orders.size() > 0))
        {
            return orders.get(0);
        }

        return null;
    }

    /**
     * Orders by created date, newest first, then drops null entries and every later order that
     * repeats an extRefId, so only the newest per extRefId remains. For orders created at 3, 2 and
     * 1 with ext refs X, X and Y, the result holds the X from 3 and the Y.
     */
    public List<PurchaseOrder> getPurchaseOrdersNewestFirst()
    {
        QueryBuilder<PurchaseOrder> qb =  DBHelper.getPurchaseOrderDAO().queryBuilder();
        qb.orderDesc(PurchaseOrderDao.Properties.CreatedDate);
        List<PurchaseOrder> orders = qb.list();

        if(orders == null)
        {
            return null;
        }
        else
        {
            HashSet externalRefids = new HashSet();
            // An explicit iterator is used so entries can be removed during the loop without a
            // ConcurrentModificationException.
            for( Iterator iter = orders.iterator(); iter.hasNext(); )
            {
                PurchaseOrder order = (PurchaseOrder)iter.next();
                if((order != null) && !externalRefids.contains(order.getExtRefId()))
                {
                    externalRefids.add(order.getExtRefId());
                }
                else
                {
                    iter.remove();
                }
            }
            return orders;
        }
    }

    /**
     * Runs two four-step join chains and concatenates their results. The first links composite to
     * order line item through OrderCompositeCartLineItemId, and the second through the order line
     * item's own Id. An order matching both appears twice, and the newest-first order holds only
     * within each half. A null or empty id list returns null.
     */
    public List<PurchaseOrder> getPurchaseOrdersNewestFirstByLineItemId( List<String> lineItemIds)
    {
        if((lineItemIds != null) && !lineItemIds.isEmpty())
        {
            QueryBuilder qbRegular =  DBHelper.getPurchaseOrderDAO().queryBuilder();

            qbRegular.join(qbRegular.join(qbRegular.join(qbRegular.join(PurchaseOrderDao.Properties.ShoppingCartSubmissionPayloadId, ShoppingCartSubmissionPayload.class, ShoppingCartSubmissionPayloadDao.Properties.Id),
                    ShoppingCartSubmissionPayloadDao.Properties.Id, OrderCompositeCartLineItem.class, OrderCompositeCartLineItemDao.Properties.ShoppingCartSubmissionPayloadId),
                    OrderCompositeCartLineItemDao.Properties.OrderCartLineItemId, OrderCartLineItem.class, OrderCartLineItemDao.Properties.OrderCompositeCartLineItemId),
                    OrderCartLineItemDao.Properties.CartLineItemBaseId, CartLineItemBase.class, CartLineItemBaseDao.Properties.Id)
                    .where(CartLineItemBaseDao.Properties.CartLineItemLineItemId.in(lineItemIds));
            qbRegular.orderDesc(PurchaseOrderDao.Properties.CreatedDate);

            //Reverse join it
            QueryBuilder qbRev =  DBHelper.getPurchaseOrderDAO().queryBuilder();
            qbRev.join(qbRev.join(qbRev.join(qbRev.join(PurchaseOrderDao.Properties.ShoppingCartSubmissionPayloadId, ShoppingCartSubmissionPayload.class, ShoppingCartSubmissionPayloadDao.Properties.Id),
                    ShoppingCartSubmissionPayloadDao.Properties.Id, OrderCompositeCartLineItem.class, OrderCompositeCartLineItemDao.Properties.ShoppingCartSubmissionPayloadId),
                    OrderCompositeCartLineItemDao.Properties.OrderCartLineItemId, OrderCartLineItem.class, OrderCartLineItemDao.Properties.Id),
                    OrderCartLineItemDao.Properties.CartLineItemBaseId, CartLineItemBase.class, CartLineItemBaseDao.Properties.Id)
                    .where(CartLineItemBaseDao.Properties.CartLineItemLineItemId.in(lineItemIds));
            qbRev.orderDesc(PurchaseOrderDao.Properties.CreatedDate);

            List<PurchaseOrder> orders = new ArrayList<PurchaseOrder>();
            // Each list() call runs the query again, so every builder is queried twice: once for
            // the null check and once for addAll.
            if(qbRegular.list() != null)
            {
                orders.addAll(qbRegular.list());
            }

            if(qbRev.list() != null)
            {
                orders.addAll(qbRev.list());
            }

            return orders;
        }
        else
        {
            return null;
        }
    }

    /**
     * Deletes all stored orders and then adds the new list. When deletion stops early it returns
     * false and adds nothing. The two phases do not share one transaction.
     */
    public boolean updateOrders(List<EcomOrderContainer> orders)
    {
        if(deleteAllOrdersRecurse())
        {
            return addOrders(orders);
        }
        else
        {
            return false;
        }
    }

    /**
     * Looks up one order by order id and removes only its row, through deleteOrder(PurchaseOrder).
     * It uses the same ownership pattern as deleteOrderRecurse and joins a caller's transaction
     * when one is active. An absent order is logged and returns false, and any exception,
     * including unique() finding more than one match, also returns false.
     */
    public boolean deleteOrder(String orderId)
    {
        boolean rc = true;
        //true when this method opened the transaction and has to close it
        boolean commit = false;
        try {
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                commit = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }
            PurchaseOrder order = DBHelper.getPurchaseOrderDAO().queryBuilder().where(PurchaseOrderDao.Properties.OrderId.eq(orderId)).unique();

            if (order != null) {
                deleteOrder(order);
            } else {
                Logger2.e(LOG_TAG, "No order with ID: " + orderId + " could be found for deletion");
                rc  = false;
            }

            if (commit) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
        } catch (Exception ex) {
            Logger2.logError(LOG_TAG, "ERROR deleting order : " + orderId + " " + ex.getMessage(), ex);
            rc = false;
        } finally {
            if (commit) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }
        return rc;
    }

    /**
     * Inserts an already built entity graph child-first: profile data, address, profile, billing
     * info, order info, payload and finally the order, so that each parent is written after the
     * rows it references. Uses plain insert and opens no transaction. Null returns false.
     */
    public boolean addOrder(PurchaseOrder order)
    {
        if(order != null)
        {
            ShoppingCartSubmissionPayload shoppingCartSubmissionPayload = order.getShoppingCartSubmissionPayload();
            DROrderInfo drOrderInfo = shoppingCartSubmissionPayload.getDROrderInfo();
            SamsungProfile samsungProfile = shoppingCartSubmissionPayload.getSamsungProfile();
            BillingInfo shippingInfoPayload = shoppingCartSubmissionPayload.getShippingInfoPayload();
            SamsungProfileData samsungProfileData = samsungProfile.getSamsungProfileData();
            BaseAddress baseAddress = shippingInfoPayload.getBaseAddress();
            DBHelper.getSamsungProfileDataDAO().insert(samsungProfileData);
            DBHelper.getBaseAddressDAO().insert(baseAddress);
            DBHelper.getSamsungProfileDAO().insert(samsungProfile);
            DBHelper.getBillingInfoDAO().insert(shippingInfoPayload);
            DBHelper.getDROrderInfoDAO().insert(drOrderInfo);
            DBHelper.getShoppingCartSubmissionPayloadDAO().insert(shoppingCartSubmissionPayload);
            DBHelper.getPurchaseOrderDAO().insert(order);
            return true;
        }

        return false;
    }

    /**
     * Removes every child of a payload but leaves the payload row itself, which lets
     * convertPurchaseOrder clear an existing order's children before rebuilding. Rewards and
     * channel info are checked for null here, while the other helpers check for it themselves. An
     * exception is logged and returns false, and deletions made before it remain in the current
     * transaction.
     */
    private boolean deleteOrderRecurseShoppingCartChildren( ShoppingCartSubmissionPayload shoppingCartSubmissionPayload)
    {
        try
        {
            deleteOrderLineItemShipmentInfoRecurse(shoppingCartSubmissionPayload.getFufillList());
            deleteOrderRecurseBillingInfo(shoppingCartSubmissionPayload.getShippingInfoPayload());
            deleteStoreInfo(shoppingCartSubmissionPayload.getStoreInfo());
            deleteOrderRecurseCartPayment(shoppingCartSubmissionPayload.getCartSecondaryPayment());
            deleteOrderPaymentMethods(shoppingCartSubmissionPayload.getPaymentMethods());
            deleteOrderRecurseCartPayment(shoppingCartSubmissionPayload.getCartPayment());
            deleteOrderRecursePriceSummary(shoppingCartSubmissionPayload.getPriceSummary());
            deleteOrderCompositeCartLineItems(shoppingCartSubmissionPayload.getLineItems());
            deleteOrderTradeInInfoList(shoppingCartSubmissionPayload.getTradeInList());
            deleteOrderLineItemCancellationInfo(shoppingCartSubmissionPayload);
            deleteRMA(shoppingCartSubmissionPayload.getRmaList());

            deleteApplicableDiscounts(shoppingCartSubmissionPayload.getApplicableDiscounts());

            deletePaybackDiscounts(shoppingCartSubmissionPayload.getPaybackDiscounts());

            deleteUpgradeInfoBase(shoppingCartSubmissionPayload.getUpgrade());

            if(shoppingCartSubmissionPayload.getRewards() != null)
            {
                deleteRewards(shoppingCartSubmissionPayload.getRewards());
            }

            deletePaymentEx(shoppingCartSubmissionPayload.getCartPaymentEx());

            deleteOfferDetails(shoppingCartSubmissionPayload.getOfferDetails());

            deleteReferralCodes(shoppingCartSubmissionPayload.getReferralCodes());

            if(shoppingCartSubmissionPayload.getChannelInfo() != null)
            {
                DBHelper.getChannelInfoDao().delete(shoppingCartSubmissionPayload.getChannelInfo());
            }
            deleteBundleInfo(shoppingCartSubmissionPayload.getBundleInfo());

            deleteValidReturnChannels(shoppingCartSubmissionPayload.getValidReturnChannels());

            deleteByKey(DBHelper.getDROrderInfoDAO(), shoppingCartSubmissionPayload.getDROrderInfoId());
            deleteByKey(DBHelper.getShippingMethodDAO(), shoppingCartSubmissionPayload.getShippingMethodId());

            // The profile data key is read through the profile, so it has to be deleted before the
            // profile row that holds that key.
            if(shoppingCartSubmissionPayload.getSamsungProfile() != null)
            {
                deleteByKey(DBHelper.getSamsungProfileDataDAO(), shoppingCartSubmissionPayload.getSamsungProfile().getSamsungProfileDataId());
            }
            deleteByKey(DBHelper.getSamsungProfileDAO(), shoppingCartSubmissionPayload.getSamsungProfileId());
            deleteByKey(DBHelper.getShippingMethodDAO(), shoppingCartSubmissionPayload.getShippingMethodId());
            deleteByKey(DBHelper.getPurchaseFlowDAO(), shoppingCartSubmissionPayload.getPurchaseFlowId());
        }
        catch(Exception e)
        {
            Logger2.logError(LOG_TAG, "Error deleting shoppingcartsubmissionpayload children " + e.getMessage(), e);
            return false;
        }

        return true;
    }

    /**
     * Each cancellation info's details are deleted before the info row. Returns false when the
     * payload has no cancellation info.
     */
    private boolean deleteOrderLineItemCancellationInfo( ShoppingCartSubmissionPayload shoppingCartSubmissionPayload)
    {
        if(shoppingCartSubmissionPayload.getCancelList() != null && !shoppingCartSubmissionPayload.getCancelList().isEmpty())
        {
            for(OrderLineItemCancellationInfo cancellationInfo : shoppingCartSubmissionPayload.getCancelList())
            {
                if(cancellationInfo.getDetails() != null && !cancellationInfo.getDetails().isEmpty())
                {
                    for(OrderLineItemCancellationDetail cancellationDetail : cancellationInfo.getDetails())
                    {
                        cancellationDetail.delete();
                    }
                }
                cancellationInfo.delete();
            }
            return true;
        }

        return false;
    }

    /**
     * The chargeback currency is removed before the charge row. Null input does nothing.
     */
    private void deleteOrderTradInCharge( OrderTradeInCharge targetItem)
    {
        if(targetItem != null)
        {
            deleteCurrency(targetItem.getChargebackAmount());
            targetItem.delete();
        }
    }

    private void deleteOrderTradeInChargebackAmount( OrderTradeInChargebackAmount toDeleteTradeInChargeAmount)
    {
        if(toDeleteTradeInChargeAmount != null)
        {
            toDeleteTradeInChargeAmount.delete();
        }
    }

    private void deleteOrderTradeInFailure( OrderTradeInFailure toDeleteFailure)
    {
        if(toDeleteFailure != null)
        {
            toDeleteFailure.delete();
        }
    }

    /**
     * For each trade-in info, the label, failure, valuation, charge and return-to-customer
     * tracking record are deleted before the info row itself.
     */
    private void deleteOrderTradeInInfoList( List<OrderTradeInInfo> orderTradeInInfos)
    {
        if(orderTradeInInfos != null && !orderTradeInInfos.isEmpty())
        {
            for(OrderTradeInInfo orderTradeInInfo : orderTradeInInfos)
            {
                deleteOrderTradeInLabel(orderTradeInInfo.getLabel());
                deleteOrderTradeInFailure(orderTradeInInfo.getFailure());
                deleteOrderTradeInValuation(orderTradeInInfo.getValuation());
                deleteOrderTradInCharge(orderTradeInInfo.getCharge());
                deleteTradeInReturnToCustomer(orderTradeInInfo.getReturnToCustomer());
                orderTradeInInfo.delete();
            }
        }
    }

    /**
     * For each join row, the linked tracking record's history is removed, then the tracking
     * record, then the join row. The label's attachments and the label follow.
     */
    private void deleteOrderTradeInLabel( OrderTradeInLabel toDeleteLabel)
    {
        if(toDeleteLabel != null)
        {
            //Delete tracking info recursively
            if(toDeleteLabel.getOrderTradeInLabelToOrderTrackingInfo() != null)
            {
                for (OrderTradeInLabelToOrderTrackingInfo joiner : toDeleteLabel.getOrderTradeInLabelToOrderTrackingInfo()) {
                    deleteOrderTrackingHistoryRecurse(joiner.getOrderTrackingInfo().getHistory());
                    joiner.getOrderTrackingInfo().delete();
                    joiner.delete();
                }
            }

            deleteTradeInAttachments(toDeleteLabel.getAttachments());
            toDeleteLabel.delete();
        }
    }

    private void deleteOrderTradeInState(OrderTradeInState toDeleteState)
    {
        if(toDeleteState != null)
        {
            toDeleteState.delete();
        }
    }

    /**
     * The state and chargeback amount are removed before the valuation that references them. Null
     * input does nothing.
     */
    private void deleteOrderTradeInValuation( OrderTradeInValuation orderTradeInValuation)
    {
        if(orderTradeInValuation != null)
        {
            deleteOrderTradeInState(orderTradeInValuation.getState());
            deleteOrderTradeInChargebackAmount(orderTradeInValuation.getChargebackAmount());
            orderTradeInValuation.delete();
        }
    }

    /**
     * Delete a list of Payback discount entities
     * @param paybackDiscounts list of pay back discount
     */
    private void deletePaybackDiscount(List<PaybackDiscount> paybackDiscounts){
        if(paybackDiscounts == null || paybackDiscounts.isEmpty()){
            return;
        }

        // For each discount, its currency, line item rows and trigger metadata are removed before
        // the discount row.
        for(PaybackDiscount payback : paybackDiscounts){
            deleteCurrency(payback.getCurrency());
            deletePaybackDiscountLineItem(payback.getPaybackDiscountLineItems());
            deleteTriggerMetadata(payback.getTriggerMetaData());
            payback.delete();
        }

    }

    /**
     * Delete a list of PaybackDiscountLineItem line items
     * @param paybackDiscountLineItems list of DB PaybackDiscountLineItem objects
     */
    private void deletePaybackDiscountLineItem(List<PaybackDiscountLineItem> paybackDiscountLineItems)
    {
        if (paybackDiscountLineItems == null || paybackDiscountLineItems.isEmpty()) {
            return;
        }

        for (PaybackDiscountLineItem paybackDiscountLineItem : paybackDiscountLineItems) {
            DBHelper.getPaybackDiscountLineItemDAO().delete(paybackDiscountLineItem);
        }
    }

    /**
     * The container's currency and each child discount are removed before the container row. Null
     * input does nothing.
     */
    private void deletePaybackDiscounts(PaybackDiscounts paybackDiscounts){
        if(paybackDiscounts != null){
            deleteCurrency(paybackDiscounts.getCurrency());
            deletePaybackDiscount(paybackDiscounts.getPaybackDiscounts());
            paybackDiscounts.delete();
        }
    }

    /**
     * For each RMA, its info tree (items, shipping with attachments, tracking) and its return info
     * rows are removed before the RMA row.
     */
    private void deleteRMA( List<Rma> rmaList)
    {
        if(rmaList != null && !rmaList.isEmpty())
        {
            for(Rma rma : rmaList)
            {
                deleteRMAInfo(rma.getRmaInfoList());
                deleteRMAReturn(rma.getReturnInfoList());
                DBHelper.getRmaDAO().delete(rma);
            }
        }
    }

    private void deleteRMAInfo( List<RmaInfo> rmaInfoList)
    {
        if(rmaInfoList != null && !rmaInfoList.isEmpty())
        {
            for(RmaInfo rmaInfo : rmaInfoList)
            {
                deleteRMAInfoItems(rmaInfo.getRmaInfoItemsList());
                deleteRMAInfoShipping(rmaInfo.getRmaInfoShippingList());
                deleteRMAInfoTracking(rmaInfo.getRmaInfoTrackingList());
                DBHelper.getRmaInfoDAO().delete(rmaInfo);
            }
        }
    }

    private void deleteRMAInfoItems(List<RmaInfoItems> rmaInfoItems)
    {
        if(rmaInfoItems != null && !rmaInfoItems.isEmpty())
        {
            for(RmaInfoItems item : rmaInfoItems)
            {
                DBHelper.getRmaInfoItemsDAO().delete(item);
            }
        }
    }

    private void deleteRMAInfoShipping(List<RmaInfoShipping> rmaInfoShipping)
    {
        if(rmaInfoShipping != null && !rmaInfoShipping.isEmpty())
        {
            for(RmaInfoShipping shippingInfo : rmaInfoShipping)
            {
                deleteOrderAttachments(shippingInfo.getAttachments());
                DBHelper.getRmaInfoShippingDAO().delete(shippingInfo);
            }
        }
    }

    private void deleteRMAInfoTracking(List<RmaInfoTracking> rmaInfoTracking)
    {
        if(rmaInfoTracking != null && !rmaInfoTracking.isEmpty())
        {
            for(RmaInfoTracking trackingInfo : rmaInfoTracking)
            {
                DBHelper.getRmaInfoTrackingDAO().delete(trackingInfo);
            }
        }
    }

    private void deleteRMAReturn(List<ReturnInfo> returnInfo)
    {
        if(returnInfo != null && !returnInfo.isEmpty())
        {
            for(ReturnInfo info : returnInfo)
            {
                DBHelper.getReturnInfoDAO().delete(info);
            }
        }
    }

    /**
     * The container's currency and each line item discount, with its item rows, are removed before
     * the container row. Null input does nothing.
     */
    private void deleteApplicableDiscounts(ApplicableDiscounts lineItemDiscounts){
        if(lineItemDiscounts != null){
            deleteCurrency(lineItemDiscounts.getCurrency());
            deleteLineItemDiscounts(lineItemDiscounts.getLineItemDiscounts());
            lineItemDiscounts.delete();
        }
    }

    /**
     * Delete a list of LineItemDiscount entities
     * @param lineItemDiscounts list of line item discount
     */
    private void deleteLineItemDiscounts(List<LineItemDiscount> lineItemDiscounts){
        if(lineItemDiscounts == null || lineItemDiscounts.isEmpty()){
            return;
        }

        for(LineItemDiscount lineItemDiscount : lineItemDiscounts){
            deleteCurrency(lineItemDiscount.getCurrency());
            deleteLineItemDiscountItems(lineItemDiscount.getLineItemDiscountItems());
            lineItemDiscount.delete();
        }

    }
    /**
     * Delete a list of LineItemDiscountItem line items
     * @param lineItemDiscountItems list of DB LineItemDiscountItem objects
     */
    private void deleteLineItemDiscountItems(List<LineItemDiscountItem> lineItemDiscountItems)
    {
        if (lineItemDiscountItems == null || lineItemDiscountItems.isEmpty()) {
            return;
        }

        for (LineItemDiscountItem lineItemDiscountItem : lineItemDiscountItems) {
            DBHelper.getLineItemDiscountItemDAO().delete(lineItemDiscountItem);
        }
    }

    /**
     * Deletes each attachment entity directly. A null or empty list does nothing.
     */
    private void deleteOrderAttachments(List<OrderAttachment> orderAttachments)
    {
        if(orderAttachments != null && !orderAttachments.isEmpty())
        {
           for(OrderAttachment orderAttachment : orderAttachments)
           {
               orderAttachment.delete();
           }
        }
    }

    /**
     * Deletes each trade-in attachment directly. A null or empty list does nothing.
     */
    private void deleteTradeInAttachments(List<TradeInAttachment> tradeInAttachments)
    {
        if(tradeInAttachments != null && !tradeInAttachments.isEmpty())
        {
            for(TradeInAttachment tradeInAttachment : tradeInAttachments)
            {
                tradeInAttachment.delete();
            }
        }
    }

    private void deleteUpgradeDeviceOptions(List<UpgradeDeviceOptions> upgradeDeviceOptions)
    {
        if(upgradeDeviceOptions != null && !upgradeDeviceOptions.isEmpty())
        {
            for(UpgradeDeviceOptions option : upgradeDeviceOptions)
            {
                option.delete();
            }
        }
    }

    /**
     * Removes the return-to-customer tracking record's attachments and its weight row before the
     * record itself.
     */
    private void deleteTradeInReturnToCustomer( OrderTrackingInfo returnToCustomer)
    {
        if(returnToCustomer != null)
        {
            deleteOrderAttachments(returnToCustomer.getAttachments());
            OrderTrackingWeight orderTrackingWeight = returnToCustomer.getOrderTrackingWeight();
            if(orderTrackingWeight != null)
            {
                orderTrackingWeight.delete();
            }
            returnToCustomer.delete();
        }
    }

    private void deleteTriggerMetadata(DiscountTriggerMetaData discountTriggerMetaData){
        if(discountTriggerMetaData != null){
            DBHelper.getDiscountTriggerMetaDataDAO().delete(discountTriggerMetaData);
        }
    }

    /**
     * For each upgrade entry, the credit currency, device options and order details are removed
     * before the entry row. A null or empty list does nothing.
     */
    private void deleteUpgradeInfoBase(List<UpgradeInfoBase> upgradeInfoBase)
    {
        if(upgradeInfoBase != null && !upgradeInfoBase.isEmpty())
        {
            for(UpgradeInfoBase upgradeInfo : upgradeInfoBase)
            {
                deleteCurrency(upgradeInfo.getCreditAmount());
                deleteUpgradeDeviceOptions(upgradeInfo.getUpgradeDeviceOptions());
                deleteShoppingCartOrderDetailsBase(upgradeInfo.getOrderDetailsBase());
                upgradeInfo.delete();
            }
        }
    }
}
