/*
 * Answers the order interface for two API versions from one shared body. Each subclass hands over
 * raw pieces through the package-private abstract accessors, and every public getter builds its
 * result from them. The line items are flattened once into a cached list, and most per-item
 * questions look an item up by line item id in that list. The answer then comes from the item's
 * attributes, the detailed-status maps keyed by line item id, the shipment list or the trade-in
 * info list. Status checks compare folded strings with the lowercase constants, and clearCache
 * must run before the flattened list reflects changed items.
 */
package orderinfo;

import com.samsung.ecom.net.ecom.api.model.*;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomLineItemPrice;
import com.samsung.ecom.net.ecom.api.model.v4.EcomShoppingCart4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The answers both order versions give alike, worked out from what each version's data holds:
 * its line items (whose common base is EcomCartLineItemBase, with the product attributes), the
 * detailed status (cancellation, returns and trade-in per line item), the shipments, the cost and
 * the addresses. The subclasses for v3 and v4 read those parts from their own containers.
 */
abstract class AbstractOrderInfo implements EcomOrderInfo {

    /**
     * Status constants are stored already folded, so they compare directly with the output of
     * fold; a shipment status of "Ready_For-Pickup" folds to "readyforpickup" and matches
     * STATUS_READY_FOR_PICKUP.
     */
    static final String STATUS_SHIPPED = "shipped";
    static final String STATUS_DELIVERED = "delivered";
    static final String STATUS_IN_TRANSIT = "intransit";
    static final String STATUS_PICKED_UP = "pickedup";
    static final String STATUS_READY_FOR_PICKUP = "readyforpickup";
    static final String STATUS_INSTALLED = "installed";
    static final String STATUS_CANCELLED = "cancelled";
    /**
     * Product types are compared ignoring case, against both productType and productTypeCustom of
     * an item's attributes.
     */
    static final String PRODUCT_TYPE_TRADE_IN = "Trade In";
    static final String PRODUCT_TYPE_SUBSCRIPTION = "Subscription";
    static final String PRODUCT_TYPE_BUNDLE = "Bundle";
    static final String PRODUCT_FAMILY_PHONES = "phones";
    /**
     * Matched as a substring of each lowercased return channel name, so "In-Store" and
     * "store-dropoff" both count.
     */
    static final String CHANNEL_STORE_DROP_OFF = "store";
    /**
     * The two values getTradeInType can return, chosen by whether the device count exceeds one.
     */
    static final String TRADE_IN_TYPE_MULTI = "multi";
    static final String TRADE_IN_TYPE_SINGLE = "single";
    /**
     * Price kinds passed to itemPrice; getLineItemPrice falls back to PRICE_SALE when the caller
     * passes a null kind.
     */
    static final String PRICE_SALE = "sale";
    static final String PRICE_REGULAR = "regular";
    static final String PRICE_RENEWAL = "renewal";
    static final String PRICE_TOTAL = "total";

    /**
     * Built lazily by allItems and reset to null by clearCache; null means not built yet, while an
     * empty list means the order has no usable items.
     */
    private List<EcomCartLineItemBase> mAllItems;

    // ---------------------------------------------------------------- what each version supplies

    abstract String apiVersion();

    abstract String orderId();

    abstract String createdDate();

    abstract String modifiedDate();

    abstract String submissionDate();

    abstract String orderStatus();

    abstract String externalReference();

    abstract String identityId();

    abstract String channelCode();

    abstract String poId();

    /**
     * May be null, which is treated as an order with no items; null entries are skipped by
     * allItems, parentOf and getFirstLineItemId.
     */
    abstract List<? extends EcomCartLineItemBase> topLineItems();

    /**
     * May return null, which every caller here treats as no children.
     */
    abstract List<? extends EcomCartLineItemBase> childLineItems(EcomCartLineItemBase item);

    /** the item's price of the given kind: PRICE_SALE, PRICE_REGULAR, PRICE_RENEWAL or PRICE_TOTAL */
    abstract Float itemPrice(EcomCartLineItemBase item, String priceType);

    /**
     * May be null; carrierOf then falls back to the parent item's carrier info.
     */
    abstract EcomLineItemCarrierInfo carrierInfo(EcomCartLineItemBase item);

    /** "subtotal", "tax", "shipping", "total", "discount" or "ewaste" of the order's cost */
    abstract Float cost(String part);

    abstract EcomShippingInfoPayload shippingInfo();

    abstract EcomBillingInfo billingInfo();

    abstract EcomStoreInfo storeInfo();

    abstract CartPayment payment();

    abstract CartPayment secondaryPayment();

    abstract List<String> paymentMethods();

    /**
     * Holds the cancellation, returns and tradeIn maps keyed by line item id; a null status or a
     * null map makes each per-item lookup return null.
     */
    abstract EcomOrderDetailedStatus detailedStatus();

    /**
     * Matched to items by lineItemId, and when two shipments share an id the first in the list
     * wins.
     */
    abstract List<EcomOrderLineItemShipmentInfo> shipments();

    /**
     * Matched to items by each entry's key field, not by a lineItemId field.
     */
    abstract List<EcomOrderTradeInInfo> tradeInInfos();

    abstract List<RMAinfo> rmaInfos();

    /**
     * Entries and their lineItemIds are read without null checks by getBundleId and
     * getOrderBundleInfoIndex, so both must be non-null.
     */
    abstract List<BundleInfo> bundles();

    /**
     * Iterated without a null check by getBundleName, getBundleImage and hasOfferApplied, so it
     * must not be null when those run.
     */
    abstract List<OfferDetail> offers();

    abstract EcomShoppingCartOptions options();

    abstract EcomApplicableDiscounts applicableDiscounts();

    /** the total of the payback discounts */
    abstract Float paybackTotal();

    abstract List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> upgrade();

    abstract EcomFinancePlan financePlan();

    abstract Float rewardsRedeemed();

    abstract int totalRewardPoints();

    /**
     * Consulted only by isCancellable when it is called with a null line item id, meaning the
     * whole order.
     */
    abstract boolean orderCancellable();

    /**
     * Keyed by line item id; each value lists the return channel names checked by the store
     * drop-off methods.
     */
    abstract Map<String, List<String>> validReturnChannels();

    abstract List<String> promoCodes();

    /**
     * isMultiTradeInOrder also answers true without this flag when more than one trade-in item is
     * found.
     */
    abstract boolean multiTradeIn();

    // ---------------------------------------------------------------- helpers

    static Float toFloat(Number n) {
        // Null passes through, so callers can tell a missing amount from a zero one.
        return n == null ? null : n.floatValue();
    }

    static Float toFloat(EcomCurrency c) {
        // A null currency and a currency with a null amount both give null.
        return c == null || c.amount == null ? null : c.amount.floatValue();
    }

    static float orZero(Float f) {
        // Used where the interface returns a primitive float, so a missing price reads as 0.
        return f == null ? 0 : f;
    }

    /** the status folded for comparison: lower case, no spaces, dashes or underscores */
    static String fold(String status) {
        // Null folds to the empty string, which equals no status constant, so a missing status
        // never counts as any state; Locale.ROOT keeps the lowercasing the same on every device
        // locale, e.g. "Picked Up" always becomes "pickedup".
        return status == null ? "" : status.toLowerCase(Locale.ROOT).replaceAll("[\\s_\\-]", "");
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** every line item, each top-level item followed by its children */
    List<EcomCartLineItemBase> allItems() {
        // Built on the first call and reused until clearCache; changes the subclass makes to its
        // items before then are not seen.
        if (mAllItems == null) {
            List<EcomCartLineItemBase> items = new ArrayList<>();
            List<? extends EcomCartLineItemBase> top = topLineItems();
            if (top != null) {
                for (EcomCartLineItemBase item : top) {
                    // A null top-level item is dropped together with its children, since
                    // childLineItems is never asked for them.
                    if (item == null) continue;
                    items.add(item);
                    List<? extends EcomCartLineItemBase> children = childLineItems(item);
                    if (children != null) {
                        for (EcomCartLineItemBase child : children) {
                            // Children follow their parent, so top items [A, B] where A has child
                            // a1 flatten to [A, a1, B]; only one level is walked, because
                            // childLineItems is called for top-level items alone.
                            if (child != null) items.add(child);
                        }
                    }
                }
            }
            mAllItems = items;
        }
        return mAllItems;
    }

    /**
     * Linear scan of the flattened list; the first item with an equal id wins, and a null id
     * returns null without scanning.
     */
    EcomCartLineItemBase item(String lineItemId) {
        if (lineItemId == null) return null;
        for (EcomCartLineItemBase item : allItems()) {
            if (lineItemId.equals(item.lineItemId)) return item;
        }
        return null;
    }

    /**
     * Returns the first item carrying the SKU when several share it.
     */
    EcomCartLineItemBase itemBySku(String skuId) {
        if (skuId == null) return null;
        for (EcomCartLineItemBase item : allItems()) {
            if (skuId.equals(item.skuId)) return item;
        }
        return null;
    }

    EcomCartLineItemAttributes attributes(String lineItemId) {
        EcomCartLineItemBase item = item(lineItemId);
        return item == null ? null : item.attributes;
    }

    /** the top-level item that holds the given child, or null for a top-level item */
    EcomCartLineItemBase parentOf(String lineItemId) {
        // Walks the top-level items and their children directly, without the cache, so a top-level
        // id and an unknown id both give null.
        List<? extends EcomCartLineItemBase> top = topLineItems();
        if (top == null || lineItemId == null) return null;
        for (EcomCartLineItemBase item : top) {
            if (item == null) continue;
            List<? extends EcomCartLineItemBase> children = childLineItems(item);
            if (children == null) continue;
            for (EcomCartLineItemBase child : children) {
                if (child != null && lineItemId.equals(child.lineItemId)) return item;
            }
        }
        return null;
    }

    /**
     * Null when the detailed status, its cancellation map or the id is missing.
     */
    EcomOrderLineItemCancellationStatus cancellation(String lineItemId) {
        EcomOrderDetailedStatus status = detailedStatus();
        return status == null || status.cancellation == null || lineItemId == null ? null : status.cancellation.get(lineItemId);
    }

    EcomOrderLineItemReturnStatus returnStatus(String lineItemId) {
        EcomOrderDetailedStatus status = detailedStatus();
        return status == null || status.returns == null || lineItemId == null ? null : status.returns.get(lineItemId);
    }

    EcomOrderTradeInStatus tradeInStatus(String lineItemId) {
        EcomOrderDetailedStatus status = detailedStatus();
        return status == null || status.tradeIn == null || lineItemId == null ? null : status.tradeIn.get(lineItemId);
    }

    /**
     * Returns the first shipment whose lineItemId equals the id.
     */
    EcomOrderLineItemShipmentInfo shipment(String lineItemId) {
        List<EcomOrderLineItemShipmentInfo> shipments = shipments();
        if (shipments == null || lineItemId == null) return null;
        for (EcomOrderLineItemShipmentInfo shipment : shipments) {
            if (shipment != null && lineItemId.equals(shipment.lineItemId)) return shipment;
        }
        return null;
    }

    /**
     * Only the first tracking entry of the item's shipment is used; the getters built on this
     * method never see later entries.
     */
    EcomOrderTrackingInfo tracking(String lineItemId) {
        EcomOrderLineItemShipmentInfo shipment = shipment(lineItemId);
        if (shipment == null) return null;
        List<EcomOrderTrackingInfo> list = shipment.getTrackingInfo();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Compares the id with each entry's key; the first match wins.
     */
    EcomOrderTradeInInfo tradeInInfo(String lineItemId) {
        List<EcomOrderTradeInInfo> infos = tradeInInfos();
        if (infos == null || lineItemId == null) return null;
        for (EcomOrderTradeInInfo info : infos) {
            if (info != null && lineItemId.equals(info.key)) return info;
        }
        return null;
    }

    /** the status of a line item: its shipment's status, else the item's own */
    String lineStatus(String lineItemId) {
        // A non-empty shipment status wins over the item's own: an item marked "processing" whose
        // shipment says "Delivered" reports "Delivered", while an empty shipment status falls
        // through to the item.
        EcomOrderLineItemShipmentInfo shipment = shipment(lineItemId);
        if (shipment != null && !isEmpty(shipment.status)) return shipment.status;
        EcomCartLineItemBase item = item(lineItemId);
        return item == null ? null : item.status;
    }

    /**
     * The folded argument must already be folded; the line status is folded here, so a missing
     * status never matches.
     */
    boolean lineStatusIs(String lineItemId, String folded) {
        return folded.equals(fold(lineStatus(lineItemId)));
    }

    /**
     * True when either the productType or the productTypeCustom of the item equals the type,
     * ignoring case.
     */
    boolean isProductType(String lineItemId, String type) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a != null && (type.equalsIgnoreCase(a.productType) || type.equalsIgnoreCase(a.productTypeCustom));
    }

    /**
     * Looks only at the direct children that childLineItems returns for the item, matching either
     * type field ignoring case.
     */
    boolean hasChildOfType(String lineItemId, String type) {
        EcomCartLineItemBase item = item(lineItemId);
        if (item == null) return false;
        List<? extends EcomCartLineItemBase> children = childLineItems(item);
        if (children == null) return false;
        for (EcomCartLineItemBase child : children) {
            if (child != null && child.attributes != null
                    && (type.equalsIgnoreCase(child.attributes.productType) || type.equalsIgnoreCase(child.attributes.productTypeCustom))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tags are compared ignoring case; missing attributes or tags give false.
     */
    boolean hasTag(String lineItemId, String tag) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        if (a == null || a.tags == null) return false;
        for (String t : a.tags) {
            if (tag.equalsIgnoreCase(t)) return true;
        }
        return false;
    }

    /**
     * Collects trade-ins in flattened order (parent, then its children) into a new list on each
     * call, matching either type field ignoring case.
     */
    List<EcomCartLineItemBase> tradeInItems() {
        List<EcomCartLineItemBase> list = new ArrayList<>();
        for (EcomCartLineItemBase item : allItems()) {
            if (item.attributes != null && (PRODUCT_TYPE_TRADE_IN.equalsIgnoreCase(item.attributes.productTypeCustom)
                    || PRODUCT_TYPE_TRADE_IN.equalsIgnoreCase(item.attributes.productType))) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Merges three sources into one trade-in: the item's own fields, the trade-in info whose key
     * is the item's id, and the detailed trade-in status.
     */
    EcomTradeIn toTradeIn(EcomCartLineItemBase item) {
        EcomTradeIn tradeIn = new EcomTradeIn();
        tradeIn.lineItemId = item.lineItemId;
        tradeIn.skuId = item.skuId;
        tradeIn.displayName = item.attributes != null ? item.attributes.displayName : null;
        EcomOrderTradeInInfo info = tradeInInfo(item.lineItemId);
        if (info != null) {
            // Without a label the label status, shipment id and ship-by date stay null.
            if (info.label != null) {
                tradeIn.labelStatus = info.label.status;
                tradeIn.shipmentId = info.label.shipmentId;
                tradeIn.shipByDate = info.label.shipByDate;
            }
            if (info.valuation != null) {
                tradeIn.valuationStatus = info.valuation.status;
            }
            // A null isRTCEnabled counts as false.
            tradeIn.returnToCustomerEnabled = Boolean.TRUE.equals(info.isRTCEnabled);
        }
        EcomOrderTradeInStatus status = tradeInStatus(item.lineItemId);
        // The valuation status from the trade-in info takes precedence; the detailed status fills
        // it in only when the info had none.
        if (tradeIn.valuationStatus == null && status != null) {
            tradeIn.valuationStatus = status.status;
        }
        return tradeIn;
    }

    EcomOrderTrackingInfo returnToCustomer(String lineItemId) {
        EcomOrderTradeInInfo info = tradeInInfo(lineItemId);
        return info == null ? null : info.returnToCustomer;
    }

    /**
     * parentOf is a full scan, so converting every item costs one scan of the top-level items and
     * their children per item.
     */
    EcomLineItem toLineItem(EcomCartLineItemBase item) {
        EcomLineItem line = new EcomLineItem();
        line.lineItemId = item.lineItemId;
        EcomCartLineItemBase parent = parentOf(item.lineItemId);
        line.parentLineItemId = parent != null ? parent.lineItemId : null;
        line.skuId = item.skuId;
        if (item.attributes != null) {
            line.displayName = item.attributes.displayName;
            // The full image URL is preferred and the thumbnail is the fallback, the same rule
            // getImageUrl uses.
            line.imageUrl = item.attributes.imageUrl != null ? item.attributes.imageUrl : item.attributes.thumbnailUrl;
            line.productType = item.attributes.productType;
            line.productFamily = item.attributes.productFamily;
        }
        // A null quantity becomes 0.
        line.quantity = item.quantity == null ? 0 : item.quantity;
        line.status = lineStatus(item.lineItemId);
        line.regularPrice = itemPrice(item, PRICE_REGULAR);
        Float sale = itemPrice(item, PRICE_SALE);
        // The sale price is shown when present, else the regular price: regular 99 with no sale
        // price gives a price of 99.
        line.price = sale != null ? sale : line.regularPrice;
        return line;
    }

    // ---------------------------------------------------------------- the order

    @Override
    public String getApiVersion() {
        return apiVersion();
    }

    @Override
    public String getOrderId() {
        return orderId();
    }

    @Override
    public String getOrderDate() {
        return createdDate();
    }

    @Override
    public String getOrderPlaceDate() {
        return createdDate();
    }

    @Override
    public String getOrderPlaced() {
        // The submission date is preferred; the created date is used only when no submission date
        // is set.
        return submissionDate() != null ? submissionDate() : createdDate();
    }

    @Override
    public String getModifiedDate() {
        return modifiedDate();
    }

    @Override
    public String getIdentityId() {
        return identityId();
    }

    @Override
    public String getChannelCode() {
        return channelCode();
    }

    @Override
    public String getOrderExternalReference() {
        return externalReference();
    }

    @Override
    public String getNotificationNumber() {
        return poId();
    }

    @Override
    public int getOrderIndex() {
        // Always 0 at this level.
        return 0;
    }

    @Override
    public EcomOrderDetailedStatus getOrderDetailedStatus() {
        return detailedStatus();
    }

    @Override
    public EcomShoppingCartOptions getOptions() {
        return options();
    }

    @Override
    public EcomApplicableDiscounts getApplicableDiscounts() {
        return applicableDiscounts();
    }

    @Override
    public List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> getUpgradeInfo() {
        return upgrade();
    }

    @Override
    public EcomCurrency getUpgradeInfoCreditAmount() {
        // Null at this level, as are the cart, composite-item, price-object and summary getters
        // below.
        return null;
    }

    @Override
    public void clearCache() {
        // The next allItems call rebuilds the flattened list from topLineItems.
        mAllItems = null;
    }

    @Override
    public void processDeliverModes() {
        // Only clears the cache, so the flattened list is rebuilt on the next item query.
        clearCache();
    }

    @Override
    public boolean isSup() {
        return false;
    }

    @Override
    public boolean isGrvOrder() {
        // True as soon as any flattened item, child or top-level, is marked as a GRV SKU.
        for (EcomCartLineItemBase item : allItems()) {
            if (item.attributes != null && item.attributes.isGrvSku) return true;
        }
        return false;
    }

    @Override
    public EcomShoppingCart4 getCart() {
        return null;
    }

    @Override
    public com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem getCompositeLineItem(String lineItemId) {
        return null;
    }

    @Override
    public com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem getTvMountServiceLineItem() {
        return null;
    }

    @Override
    public com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem getGRVLineItem(String grvlineItemId) {
        return null;
    }

    @Override
    public EcomLineItemPrice getLineItemPriceObject(String id) {
        return null;
    }

    @Override
    public EcomGrvSummary getGRVSummary(String offerId) {
        return null;
    }

    // ---------------------------------------------------------------- line items

    @Override
    public List<EcomLineItem> getLineItems() {
        // Yields one entry per flattened item, children included, in parent-then-children order.
        List<EcomLineItem> list = new ArrayList<>();
        for (EcomCartLineItemBase item : allItems()) {
            list.add(toLineItem(item));
        }
        return list;
    }

    @Override
    public boolean hasLineItem(String id) {
        return item(id) != null;
    }

    @Override
    public String getFirstLineItemId() {
        // Reads the top-level list directly and returns the id of the first non-null item, even
        // when that id is null.
        List<? extends EcomCartLineItemBase> top = topLineItems();
        if (top != null) {
            for (EcomCartLineItemBase item : top) {
                if (item != null) return item.lineItemId;
            }
        }
        return null;
    }

    @Override
    public String getParentLineItemId(String id) {
        EcomCartLineItemBase parent = parentOf(id);
        return parent == null ? null : parent.lineItemId;
    }

    @Override
    public String getSkuId(String lineItemId) {
        EcomCartLineItemBase item = item(lineItemId);
        return item == null ? null : item.skuId;
    }

    @Override
    public ArrayList<String> getSkuIds() {
        // Items without a SKU are skipped; duplicate SKUs are kept, one per item.
        ArrayList<String> skus = new ArrayList<>();
        for (EcomCartLineItemBase item : allItems()) {
            if (item.skuId != null) skus.add(item.skuId);
        }
        return skus;
    }

    @Override
    public String getDisplayName(String id) {
        EcomCartLineItemAttributes a = attributes(id);
        return a == null ? null : a.displayName;
    }

    @Override
    public String getTitle(String lineItemId, String priceId) {
        // The price id is not used; the title is the display name.
        return getDisplayName(lineItemId);
    }

    @Override
    public String getImageUrl(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        if (a == null) return null;
        return a.imageUrl != null ? a.imageUrl : a.thumbnailUrl;
    }

    @Override
    public int getImageResource(String lineItemId) {
        // Always 0 at this level.
        return 0;
    }

    @Override
    public String getProductType(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a == null ? null : a.productType;
    }

    @Override
    public String getProductFamily(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a == null ? null : a.productFamily;
    }

    @Override
    public String getPrimaryFilter(String id) {
        EcomCartLineItemAttributes a = attributes(id);
        return a == null ? null : a.primaryFilter;
    }

    @Override
    public List<String> getLineItemAttributeTags(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a == null ? null : a.tags;
    }

    @Override
    public int getLineItemQuantity(String lineItemId) {
        EcomCartLineItemBase item = item(lineItemId);
        return item == null || item.quantity == null ? 0 : item.quantity;
    }

    @Override
    public float getLineItemPrice(String lineItemId, String pricetype) {
        EcomCartLineItemBase item = item(lineItemId);
        // A null price kind defaults to the sale price; an unknown item and a missing price both
        // give 0, so they cannot be told apart from a free item.
        return item == null ? 0 : orZero(itemPrice(item, pricetype == null ? PRICE_SALE : pricetype));
    }

    @Override
    public Float getLineItemDiscount(String lineItemId) {
        EcomCartLineItemBase item = item(lineItemId);
        return item == null ? null : toFloat(item.discount);
    }

    @Override
    public String getLineItemDiscountMode(String lineItemId) {
        // Always null at this level.
        return null;
    }

    @Override
    public String getDiscountApplyMode(String val) {
        EcomApplicableDiscounts discounts = applicableDiscounts();
        // The argument is not used; the answer is the order-level discount description type, or
        // null when there is none.
        return discounts == null || discounts.discountDescription == null ? null : discounts.discountDescription.type;
    }

    @Override
    public String getItemStatus(String id) {
        return lineStatus(id);
    }

    @Override
    public String getStatus(String lineItemId, String status) {
        // The caller's status is returned only when neither the shipment nor the item has one.
        String s = lineStatus(lineItemId);
        return s != null ? s : status;
    }

    @Override
    public ArrayList<String> getChildrenStatus() {
        // Collects the status of every flattened item, top-level ones included, and skips nulls.
        ArrayList<String> statuses = new ArrayList<>();
        for (EcomCartLineItemBase item : allItems()) {
            String s = lineStatus(item.lineItemId);
            if (s != null) statuses.add(s);
        }
        return statuses;
    }

    @Override
    public SyncState queryStateSync(String lineItemId) {
        // Checks run in a fixed order and the first match wins: unknown, cancelled, returned,
        // delivered, shipped, then processing; an item with one unit cancelled whose shipment says
        // "Delivered" reports CANCELLED.
        if (item(lineItemId) == null) return SyncState.UNKNOWN;
        if (isItemCancelled(lineItemId)) return SyncState.CANCELLED;
        EcomOrderLineItemReturnStatus r = returnStatus(lineItemId);
        // An item counts as returned once any unit is received or any refund is settled; a return
        // that is only initiated does not count.
        if (r != null && (r.received > 0 || r.refundSettled > 0)) return SyncState.RETURNED;
        if (getIsDelivered(lineItemId)) return SyncState.DELIVERED;
        // getIsShipped is also true for delivered items, but those were already answered by the
        // check above.
        if (getIsShipped(lineItemId)) return SyncState.SHIPPED;
        return SyncState.PROCESSING;
    }

    // ---------------------------------------------------------------- kinds of product

    @Override
    public boolean isTv(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a != null && a.isTVProduct();
    }

    @Override
    public boolean hasTVProduct() {
        for (EcomCartLineItemBase item : allItems()) {
            if (item.attributes != null && item.attributes.isTVProduct()) return true;
        }
        return false;
    }

    @Override
    public boolean isHA(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a != null && a.isHAProduct();
    }

    @Override
    public boolean hasHAProduct() {
        for (EcomCartLineItemBase item : allItems()) {
            if (item.attributes != null && item.attributes.isHAProduct()) return true;
        }
        return false;
    }

    @Override
    public boolean isInstallation(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a != null && a.isInstallationProduct();
    }

    @Override
    public boolean hasTVInstallation(String lineItemId) {
        // The item must itself be a TV and have a direct child of the installation product type.
        return isTv(lineItemId) && hasChildOfType(lineItemId, EcomCartLineItemAttributes.PRODUCT_TYPE_INSTALLATION);
    }

    @Override
    public boolean isHaulAway(String lineItemId) {
        EcomCartLineItemBase item = item(lineItemId);
        // The SKU must equal one of the three haul-away or recycle SKU constants exactly, with
        // case counted.
        return item != null && (EcomCartLineItemBase.SKU_HAUL_AWAY.equals(item.skuId)
                || EcomCartLineItemBase.SKU_RECYCLE_HA.equals(item.skuId) || EcomCartLineItemBase.SKU_RECYCLE_TV.equals(item.skuId));
    }

    @Override
    public float getHAHaulAwayCost(String lineItemId) {
        // Sums the regular prices of the haul-away children and counts a missing price as 0, so
        // children priced 20 and null give 20; the item itself need not be a home appliance.
        float sum = 0;
        EcomCartLineItemBase item = item(lineItemId);
        if (item == null) return 0;
        List<? extends EcomCartLineItemBase> children = childLineItems(item);
        if (children != null) {
            for (EcomCartLineItemBase child : children) {
                if (child != null && isHaulAway(child.lineItemId)) sum += orZero(itemPrice(child, PRICE_REGULAR));
            }
        }
        return sum;
    }

    @Override
    public float getHAInstallationCost(String lineItemId) {
        // Sums the regular prices of the installation children that are not haul-away SKUs, so a
        // haul-away child typed as installation is counted only by getHAHaulAwayCost.
        float sum = 0;
        EcomCartLineItemBase item = item(lineItemId);
        if (item == null) return 0;
        List<? extends EcomCartLineItemBase> children = childLineItems(item);
        if (children != null) {
            for (EcomCartLineItemBase child : children) {
                if (child != null && child.attributes != null && child.attributes.isInstallationProduct()
                        && !isHaulAway(child.lineItemId)) {
                    sum += orZero(itemPrice(child, PRICE_REGULAR));
                }
            }
        }
        return sum;
    }

    @Override
    public boolean isTvMountAvailable() {
        return getTvMountServiceLineItemId() != null;
    }

    @Override
    public String getTvMountServiceLineItemId() {
        for (EcomCartLineItemBase item : allItems()) {
            // Returns the first installation item, in flattened order, whose parent is a TV;
            // parentOf is rescanned up to three times per candidate.
            if (item.attributes != null && item.attributes.isInstallationProduct() && parentOf(item.lineItemId) != null
                    && parentOf(item.lineItemId).attributes != null && parentOf(item.lineItemId).attributes.isTVProduct()) {
                return item.lineItemId;
            }
        }
        return null;
    }

    @Override
    public boolean shouldDisplayUnMountingAssistanceMsg(String lineItemId) {
        // hasTVInstallation being true implies the item exists, so item(lineItemId) is non-null
        // below; orEmpty covers a null child list.
        if (!hasTVInstallation(lineItemId)) return false;
        for (EcomCartLineItemBase child : orEmpty(childLineItems(item(lineItemId)))) {
            if (child != null && isHaulAway(child.lineItemId)) return true;
        }
        return false;
    }

    @Override
    public boolean isAppStackSku(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a != null && a.isAppstackSku;
    }

    @Override
    public boolean isProtectionPlan(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        // Either an insurance product or an item flagged as an extended warranty counts.
        return a != null && (a.isInsuranceProduct() || a.isAssurantWarrantyProduct);
    }

    @Override
    public boolean isPremiumCare(String lineItemId) {
        // Same answer as isProtectionPlan.
        return isProtectionPlan(lineItemId);
    }

    @Override
    public boolean isPhoneAccess(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a != null && a.isSimCard;
    }

    @Override
    public boolean isBundle(String lineItemId) {
        // True when any bundle lists the id among its line items.
        return getBundleId(lineItemId) != null;
    }

    @Override
    public boolean isCombo(String lineItemId) {
        // Same answer as isBundle.
        return isBundle(lineItemId);
    }

    @Override
    public boolean isAssociatedLineItem(String lineItemId) {
        // True when any item's associated groups list the id; the item that lists it is not itself
        // counted.
        for (EcomCartLineItemBase item : allItems()) {
            if (item.associatedLineItems == null) continue;
            for (EcomAssociatedLineItems associated : item.associatedLineItems) {
                if (associated != null && associated.lineItemIds != null && associated.lineItemIds.contains(lineItemId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isPreOrderSku(String skuId) {
        // Looks only at the first item with the SKU, and its tags must contain one of two exact
        // spellings, with case counted.
        EcomCartLineItemBase item = itemBySku(skuId);
        return item != null && item.attributes != null && item.attributes.tags != null
                && (item.attributes.tags.contains("PRE_ORDER") || item.attributes.tags.contains("preorder"));
    }

    @Override
    public boolean isTMOCarrierLineItem(String lineItemId) {
        // The carrier matches either the three-letter code ignoring case or a name containing the
        // hyphenated spelling after lowercasing.
        String carrier = getLineItemDeviceCarrier(lineItemId);
        return carrier != null && (carrier.equalsIgnoreCase("TMO") || carrier.toLowerCase(Locale.ROOT).contains("t-mobile"));
    }

    // ---------------------------------------------------------------- bundles and offers

    @Override
    public List<BundleInfo> getBundleInfo() {
        return bundles();
    }

    @Override
    public String getBundleId(String lineItemId) {
        // Returns the bundle SKU of the first bundle listing the id, or null when there is none.
        List<BundleInfo> bundles = bundles();
        if (bundles == null || lineItemId == null) return null;
        for (BundleInfo bundle : bundles) {
            if (bundle.lineItemIds.contains(lineItemId)) return bundle.bundleSku;
        }
        return null;
    }

    @Override
    public int getOrderBundleInfoIndex(String lineItemId) {
        // Zero-based position of the first bundle listing the id; -1 when none does or there are
        // no bundles.
        List<BundleInfo> bundles = bundles();
        if (bundles != null) {
            for (int i = 0; i < bundles.size(); i++) {
                if (bundles.get(i).lineItemIds.contains(lineItemId)) return i;
            }
        }
        return -1;
    }

    @Override
    public String getBundleName(String lineItemId) {
        // The bundle SKU is matched back against every bundle, so the first bundle with that SKU
        // and an offerId supplies the offer whose name is returned.
        String bundleSku = getBundleId(lineItemId);
        if (bundleSku == null) return null;
        for (BundleInfo bundle : bundles()) {
            if (bundleSku.equals(bundle.bundleSku) && bundle.offerId != null) {
                for (OfferDetail offer : offers()) {
                    if (bundle.offerId.equals(offer.offerId)) return offer.name;
                }
            }
        }
        return null;
    }

    @Override
    public String getBundleImage(String lineItemId) {
        // Uses the same lookup as getBundleName but returns the offer's image.
        String bundleSku = getBundleId(lineItemId);
        if (bundleSku == null) return null;
        for (BundleInfo bundle : bundles()) {
            if (bundleSku.equals(bundle.bundleSku) && bundle.offerId != null) {
                for (OfferDetail offer : offers()) {
                    if (bundle.offerId.equals(offer.offerId)) return offer.image;
                }
            }
        }
        return null;
    }

    @Override
    public EcomOrderInfo getBundleWrapper(String lineItemId) {
        // A bundled item is answered by this same object; any other item gives null.
        return isBundle(lineItemId) ? this : null;
    }

    @Override
    public List<OfferDetail> getOfferDetails() {
        return offers();
    }

    @Override
    public boolean hasOfferApplied(String offerId, String offerName) {
        // Matches the offer id exactly or the name ignoring case; a null argument skips its test,
        // so two nulls always give false.
        for (OfferDetail offer : offers()) {
            if ((offerId != null && offerId.equals(offer.offerId)) || (offerName != null && offerName.equalsIgnoreCase(offer.name))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCancellationOfferApplied(String lineItemId) {
        EcomOrderLineItemCancellationStatus c = cancellation(lineItemId);
        // Needs a non-empty list of allowed cancellation actions and at least one initiated
        // cancellation.
        return c != null && c.allowedCancellationActions != null && !c.allowedCancellationActions.isEmpty() && c.initiated > 0;
    }

    @Override
    public boolean hasUsedPromoCodes() {
        List<String> codes = promoCodes();
        return codes != null && !codes.isEmpty();
    }

    @Override
    public EcomTrialInfo getTrialInfo(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a == null ? null : a.trialInfo;
    }

    @Override
    public boolean isTbybEligibleOrderLineItem(String lineItemId) {
        EcomTrialInfo trial = getTrialInfo(lineItemId);
        // A null applicability flag on the trial object is not checked here; the trial info must
        // exist and be applicable.
        return trial != null && trial.isApplicable;
    }

    @Override
    public boolean isTbybTrialExpired(String lineItemId) {
        // Always false at this level.
        return false;
    }

    @Override
    public String getTbybTrialEndDate(String lineItemId) {
        EcomOrderLineItemReturnStatus r = returnStatus(lineItemId);
        // The trial end is the item's last return date, given only when the trial applies and a
        // return status exists.
        return isTbybEligibleOrderLineItem(lineItemId) && r != null ? r.lastReturnDate : null;
    }

    // ---------------------------------------------------------------- prices

    @Override
    public Float getPriceSubtotal() {
        // The order-level cost parts come straight from cost, so a missing part is null rather
        // than 0.
        return cost("subtotal");
    }

    @Override
    public Float getPriceTax() {
        return cost("tax");
    }

    @Override
    public Float getPriceShipping() {
        return cost("shipping");
    }

    @Override
    public Float getPriceTotal() {
        return cost("total");
    }

    @Override
    public Float getPriceDiscount() {
        return cost("discount");
    }

    @Override
    public Float getPriceEWaste() {
        return cost("ewaste");
    }

    @Override
    public Float getPaybackDiscountAmount() {
        return paybackTotal();
    }

    @Override
    public Float getRewardPointsRedeemed() {
        return rewardsRedeemed();
    }

    @Override
    public Float getActualRewardsAmount() {
        // Same value as getRewardPointsRedeemed; getAppliedRewardsAmount below maps null to 0.
        return rewardsRedeemed();
    }

    @Override
    public float getAppliedRewardsAmount() {
        return orZero(rewardsRedeemed());
    }

    @Override
    public Float getPromotionalRewardsAmount() {
        // Always null at this level.
        return null;
    }

    @Override
    public int getTotalRewardPoints() {
        return totalRewardPoints();
    }

    @Override
    public float getRenewalPrice() {
        // The first item, in flattened order, with a renewal price supplies it: items [phone
        // without one, plan at 9.99] give 9.99, and no renewal price at all gives 0.
        for (EcomCartLineItemBase item : allItems()) {
            Float renewal = itemPrice(item, PRICE_RENEWAL);
            if (renewal != null) return renewal;
        }
        return 0;
    }

    @Override
    public float getRenewalPrice(String lineItemId) {
        EcomCartLineItemBase item = item(lineItemId);
        return item == null ? 0 : orZero(itemPrice(item, PRICE_RENEWAL));
    }

    @Override
    public Float getGrvOfferAmount() {
        // Null at this level, as is the per-item GRV return amount.
        return null;
    }

    @Override
    public Float getLineItemGRVReturnAmount(String lineItemId) {
        return null;
    }

    @Override
    public boolean isGRVParent(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        // True when the item's own attributes mark it as a GRV SKU.
        return a != null && a.isGrvSku;
    }

    // ---------------------------------------------------------------- payment and finance

    @Override
    public CartPayment getCartPayment() {
        return payment();
    }

    @Override
    public CartPayment getCartSecondaryPayment() {
        return secondaryPayment();
    }

    @Override
    public List<String> getPaymentMethods() {
        return paymentMethods();
    }

    @Override
    public EcomFinancePlan getFinancePlan() {
        return financePlan();
    }

    @Override
    public String getFinancePlanProvider() {
        EcomFinancePlan plan = financePlan();
        return plan == null ? null : plan.financePlanProvider;
    }

    @Override
    public boolean isFinanced() {
        // Any finance plan object counts as financed, whatever its contents.
        return financePlan() != null;
    }

    @Override
    public boolean isAffirmFinancing() {
        String provider = getFinancePlanProvider();
        // The provider name is lowercased and searched for the provider word; no plan or no
        // provider gives false.
        return provider != null && provider.toLowerCase(Locale.ROOT).contains("affirm");
    }

    // ---------------------------------------------------------------- addresses and contacts

    @Override
    public EcomShippingInfoPayload getShippingInfo() {
        return shippingInfo();
    }

    @Override
    public EcomBillingInfo getBillingInfo() {
        return billingInfo();
    }

    @Override
    public String getShippingAddress(boolean isOfferAddress) {
        EcomShippingInfoPayload shipping = shippingInfo();
        if (shipping == null) return null;
        // The offer form of the address leaves out the name.
        return isOfferAddress ? shipping.getAddressStringWithoutName() : shipping.getAddressString();
    }

    @Override
    public String getShippingName() {
        EcomShippingInfoPayload shipping = shippingInfo();
        if (shipping == null) return null;
        return address.AddressFormatter.joinWithSpace(shipping.firstName, shipping.lastName);
    }

    @Override
    public String getShippingZip() {
        EcomShippingInfoPayload shipping = shippingInfo();
        return shipping == null ? null : shipping.postalCode;
    }

    @Override
    public String getBillingZip() {
        EcomBillingInfo billing = billingInfo();
        return billing == null ? null : billing.postalCode;
    }

    @Override
    public String getBillingInfoPhone() {
        EcomBillingInfo billing = billingInfo();
        return billing == null ? null : billing.phone;
    }

    @Override
    public String getEmailId() {
        EcomBillingInfo billing = billingInfo();
        // A non-empty billing email is preferred; otherwise the shipping email is returned, which
        // may itself be null or empty.
        if (billing != null && !isEmpty(billing.email)) return billing.email;
        EcomShippingInfoPayload shipping = shippingInfo();
        return shipping == null ? null : shipping.email;
    }

    @Override
    public String getPhoneNumber() {
        EcomShippingInfoPayload shipping = shippingInfo();
        // The phone order is the reverse of the email order: shipping first, then billing.
        if (shipping != null && !isEmpty(shipping.phone)) return shipping.phone;
        return getBillingInfoPhone();
    }

    @Override
    public String getOrderUserName() {
        EcomBillingInfo billing = billingInfo();
        // The billing name is used only when the billing first name is non-empty; otherwise the
        // shipping name is used.
        if (billing != null && !isEmpty(billing.firstName)) {
            return address.AddressFormatter.joinWithSpace(billing.firstName, billing.lastName);
        }
        return getShippingName();
    }

    @Override
    public boolean showShipping(String lineItemId) {
        // The line item id is not used; any store pickup for the order hides shipping.
        return !hasStoreInfo() && shippingInfo() != null;
    }

    // ---------------------------------------------------------------- store pickup

    @Override
    public boolean hasStoreInfo() {
        return storeInfo() != null;
    }

    @Override
    public StoreInfo getStoreInfo() {
        EcomStoreInfo store = storeInfo();
        if (store == null) return null;
        // A new StoreInfo is built on each call; the display name falls back to the store name,
        // and the address is set only when store address info is present.
        StoreInfo info = new StoreInfo();
        info.storeId = store.storeId;
        info.displayName = store.displayName != null ? store.displayName : store.storeName;
        info.address = store.storeAddressInfo != null ? store.storeAddressInfo.getAddressString() : null;
        info.phone = store.phone;
        info.pickupExpiryDays = store.pickupExpiryDays;
        return info;
    }

    @Override
    public String getStoreId() {
        EcomStoreInfo store = storeInfo();
        return store == null ? null : store.storeId;
    }

    @Override
    public String getStoreDisplayName() {
        EcomStoreInfo store = storeInfo();
        if (store == null) return null;
        return store.displayName != null ? store.displayName : store.storeName;
    }

    @Override
    public int getPickupExiryDays() {
        EcomStoreInfo store = storeInfo();
        // 0 when the order has no store.
        return store == null ? 0 : store.pickupExpiryDays;
    }

    @Override
    public String getCheaperStore(String id) {
        // Always null at this level.
        return null;
    }

    @Override
    public boolean hasStoreDropOff(String lineItemId) {
        // True when any channel for the item contains "store" after lowercasing, e.g. ["mail",
        // "In-Store"] gives true.
        Map<String, List<String>> channels = validReturnChannels();
        if (channels == null || lineItemId == null) return false;
        List<String> list = channels.get(lineItemId);
        if (list == null) return false;
        for (String channel : list) {
            if (channel != null && channel.toLowerCase(Locale.ROOT).contains(CHANNEL_STORE_DROP_OFF)) return true;
        }
        return false;
    }

    @Override
    public boolean isReturnInStoreOnly(String lineItemId) {
        // Every channel must contain "store"; ["In-Store", "mail"] gives false, and an empty list,
        // a missing list or a null channel also gives false.
        Map<String, List<String>> channels = validReturnChannels();
        if (channels == null || lineItemId == null) return false;
        List<String> list = channels.get(lineItemId);
        if (list == null || list.isEmpty()) return false;
        for (String channel : list) {
            if (channel == null || !channel.toLowerCase(Locale.ROOT).contains(CHANNEL_STORE_DROP_OFF)) return false;
        }
        return true;
    }

    @Override
    public boolean getIsReadyForPickup(String lineItemId) {
        return lineStatusIs(lineItemId, STATUS_READY_FOR_PICKUP);
    }

    @Override
    public boolean getIsPickedUp(String lineItemId) {
        return lineStatusIs(lineItemId, STATUS_PICKED_UP);
    }

    @Override
    public boolean getIsPartiallyPickedup(String lineItemId) {
        // The literal is already folded, like the status constants.
        return lineStatusIs(lineItemId, "partiallypickedup");
    }

    // ---------------------------------------------------------------- shipping and delivery

    @Override
    public List<EcomOrderLineItemShipmentInfo> getShipmentInfos() {
        return shipments();
    }

    @Override
    public TrackingInfo getTrackingInfo(String lineItemId) {
        // Copies the fields of the first tracking entry into a new TrackingInfo on each call.
        EcomOrderTrackingInfo t = tracking(lineItemId);
        if (t == null) return null;
        TrackingInfo info = new TrackingInfo();
        info.trackingNumber = t.trackingId;
        info.trackingUrl = t.trackingUrl;
        info.carrierId = t.fulfillmentCarrierId;
        info.shipDate = t.shipDate;
        info.status = t.status;
        info.estimatedDeliveryDate = t.estimatedDeliveryDate;
        return info;
    }

    @Override
    public String getLineItemTrackingNumber(String lineItemId) {
        EcomOrderTrackingInfo t = tracking(lineItemId);
        return t == null ? null : t.trackingId;
    }

    @Override
    public String getLineItemTrackingUrl(String lineItemId) {
        EcomOrderTrackingInfo t = tracking(lineItemId);
        return t == null ? null : t.trackingUrl;
    }

    @Override
    public String getCarrierId(String lineItemId) {
        EcomOrderTrackingInfo t = tracking(lineItemId);
        return t == null ? null : t.fulfillmentCarrierId;
    }

    @Override
    public String getShipDate(String lineItemId) {
        EcomOrderTrackingInfo t = tracking(lineItemId);
        return t == null ? null : t.shipDate;
    }

    @Override
    public String getExpectedDeliveryDate(String lineItemId) {
        // The tracking estimate is preferred; otherwise the shipment's latest promise date is
        // used, the same value getDeliveryRangeEndDate returns.
        EcomOrderTrackingInfo t = tracking(lineItemId);
        if (t != null && t.estimatedDeliveryDate != null) return t.estimatedDeliveryDate;
        EcomOrderLineItemShipmentInfo shipment = shipment(lineItemId);
        if (shipment != null && shipment.promiseDeliveryDate != null) return shipment.promiseDeliveryDate.latestPromiseDate;
        return null;
    }

    @Override
    public String getDeliveryRangeStartDate(String lineItemId) {
        // The range starts at the original promise date and ends at the latest promise date of the
        // item's shipment.
        EcomOrderLineItemShipmentInfo shipment = shipment(lineItemId);
        return shipment == null || shipment.promiseDeliveryDate == null ? null : shipment.promiseDeliveryDate.originalPromiseDate;
    }

    @Override
    public String getDeliveryRangeEndDate(String lineItemId) {
        EcomOrderLineItemShipmentInfo shipment = shipment(lineItemId);
        return shipment == null || shipment.promiseDeliveryDate == null ? null : shipment.promiseDeliveryDate.latestPromiseDate;
    }

    @Override
    public String getDisplayDeliveryStartDate(String lineItemId) {
        // The display dates equal the range dates at this level.
        return getDeliveryRangeStartDate(lineItemId);
    }

    @Override
    public String getDisplayDeliveryEndDate(String lineItemId) {
        return getDeliveryRangeEndDate(lineItemId);
    }

    @Override
    public String getTvInstallationRangeStartDate(String lineItemId) {
        // Installation dates are the item's delivery range, given only when it is a TV with an
        // installation child.
        return hasTVInstallation(lineItemId) ? getDeliveryRangeStartDate(lineItemId) : null;
    }

    @Override
    public String getTvInstallationRangeEndDate(String lineItemId) {
        return hasTVInstallation(lineItemId) ? getDeliveryRangeEndDate(lineItemId) : null;
    }

    @Override
    public boolean getIsShipped(String lineItemId) {
        // Later states count as shipped, so an in-transit or delivered item also answers true.
        return lineStatusIs(lineItemId, STATUS_SHIPPED) || getIsInTransit(lineItemId) || getIsDelivered(lineItemId);
    }

    @Override
    public boolean getIsInTransit(String lineItemId) {
        return lineStatusIs(lineItemId, STATUS_IN_TRANSIT);
    }

    @Override
    public boolean getIsDelivered(String lineItemId) {
        return lineStatusIs(lineItemId, STATUS_DELIVERED);
    }

    @Override
    public boolean getIsInstalled(String lineItemId) {
        return lineStatusIs(lineItemId, STATUS_INSTALLED);
    }

    @Override
    public boolean hasWhiteGloveDelivery() {
        // True when any flattened item has the home-appliance delivery flag.
        for (EcomCartLineItemBase item : allItems()) {
            if (item.attributes != null && item.attributes.isHaDelivery) return true;
        }
        return false;
    }

    @Override
    public boolean isReschedulable(String lineItemId) {
        // Schedulable items qualify only while they are not shipped, in transit, delivered or
        // cancelled; missing attributes give false.
        return !getIsShipped(lineItemId) && !isItemCancelled(lineItemId) && attributes(lineItemId) != null
                && attributes(lineItemId).isSchedulable();
    }

    @Override
    public boolean isTvReschedulable(String lineItemId) {
        return isTv(lineItemId) && isReschedulable(lineItemId);
    }

    @Override
    public boolean getIsTvRescheduleAllowed(String lineItemId) {
        return isTvReschedulable(lineItemId);
    }

    @Override
    public boolean getIsTvInstallRescheduleAllowed(String lineItemId) {
        // The TV item must have an installation child and be reschedulable itself; the child's own
        // state is not checked.
        return hasTVInstallation(lineItemId) && isReschedulable(lineItemId);
    }

    @Override
    public boolean getIsHaRescheduleAllowed(String lineItemId) {
        return isHA(lineItemId) && isReschedulable(lineItemId);
    }

    // ---------------------------------------------------------------- cancellation

    @Override
    public List<String> getCancelledLineitems() {
        // Ids of cancelled flattened items, in parent-then-children order.
        List<String> ids = new ArrayList<>();
        for (EcomCartLineItemBase item : allItems()) {
            if (isItemCancelled(item.lineItemId)) ids.add(item.lineItemId);
        }
        return ids;
    }

    @Override
    public List<EcomOrderLineItemCancellationStatus> getOrderCancellationStatus() {
        EcomOrderDetailedStatus status = detailedStatus();
        // A new empty list when there is no detailed status.
        return status == null ? new ArrayList<>() : status.getOrderCancellationStatus();
    }

    @Override
    public boolean hasOrderCancellationStatus(String lineItemId) {
        return cancellation(lineItemId) != null;
    }

    @Override
    public int getCancellable(String lineItemId) {
        // Counts come from the cancellation status; a missing status reads as 0.
        EcomOrderLineItemCancellationStatus c = cancellation(lineItemId);
        return c == null ? 0 : c.cancellable;
    }

    @Override
    public int getCancelled(String lineItemId) {
        EcomOrderLineItemCancellationStatus c = cancellation(lineItemId);
        return c == null ? 0 : c.cancelled;
    }

    @Override
    public int getCancelInitiated(String lineItemId) {
        EcomOrderLineItemCancellationStatus c = cancellation(lineItemId);
        return c == null ? 0 : c.initiated;
    }

    @Override
    public boolean isCancellable(String lineItemId) {
        // A null id asks about the whole order; otherwise the item needs a positive cancellable
        // count.
        if (lineItemId == null) return orderCancellable();
        return getCancellable(lineItemId) > 0;
    }

    @Override
    public boolean isItemCancelled(String lineItemId) {
        // One cancelled unit is enough, so an item with one of two units cancelled counts as
        // cancelled, as does a folded status of "cancelled".
        return getCancelled(lineItemId) > 0 || lineStatusIs(lineItemId, STATUS_CANCELLED);
    }

    @Override
    public boolean isItemCancelledOrReturned(String lineItemId) {
        EcomOrderLineItemReturnStatus r = returnStatus(lineItemId);
        // Uses the same return rule as queryStateSync: received or refund settled above zero.
        return isItemCancelled(lineItemId) || (r != null && (r.received > 0 || r.refundSettled > 0));
    }

    @Override
    public String getCancellationRejectionCode(String lineItemId) {
        EcomOrderLineItemCancellationStatus c = cancellation(lineItemId);
        // Gives the rejected count as a decimal string when it is positive, e.g. 2 becomes "2";
        // otherwise null.
        return c != null && c.rejected > 0 ? String.valueOf(c.rejected) : null;
    }

    @Override
    public int getItemsRemaining(String lineItemId) {
        // Quantity minus the cancelled units, floored at 0: a quantity of 3 with 1 cancelled gives
        // 2, and an unknown item gives 0.
        return Math.max(0, getLineItemQuantity(lineItemId) - getCancelled(lineItemId));
    }

    @Override
    public boolean isShowWarningDialog(String lineItemId) {
        // Shown while any cancellation is initiated for the item.
        return getCancelInitiated(lineItemId) > 0;
    }

    // ---------------------------------------------------------------- returns

    @Override
    public List<RMAinfo> getRMAinfos() {
        return rmaInfos();
    }

    @Override
    public List<EcomOrderLineItemReturnStatus> getDetailedReturnStatus() {
        EcomOrderDetailedStatus status = detailedStatus();
        // A new empty list when there is no detailed status.
        return status == null ? new ArrayList<>() : status.getReturns();
    }

    @Override
    public boolean isReturnable(String lineItemId) {
        EcomOrderLineItemReturnStatus r = returnStatus(lineItemId);
        // Needs a positive returnable count in the item's return status.
        return r != null && r.returnable > 0;
    }

    @Override
    public ArrayList<String> getReturnableLineItemIds() {
        // Ids of returnable flattened items, in parent-then-children order.
        ArrayList<String> ids = new ArrayList<>();
        for (EcomCartLineItemBase item : allItems()) {
            if (isReturnable(item.lineItemId)) ids.add(item.lineItemId);
        }
        return ids;
    }

    @Override
    public boolean isReturnInitiated(String lineItemId) {
        EcomOrderLineItemReturnStatus r = returnStatus(lineItemId);
        return r != null && r.returnInitiated > 0;
    }

    @Override
    public boolean isPartialReturnEligible(String lineItemId) {
        EcomOrderLineItemReturnStatus r = returnStatus(lineItemId);
        return r != null && r.partialReturnEligible;
    }

    @Override
    public List<String> getAttachmentIds(String lineItemId) {
        // Read only from the first tracking entry; null attachments and null ids are skipped, and
        // the result is never null.
        List<String> ids = new ArrayList<>();
        EcomOrderTrackingInfo t = tracking(lineItemId);
        if (t != null && t.attachments != null) {
            for (EcomOrderAttachment attachment : t.attachments) {
                if (attachment != null && attachment.attachmentId != null) ids.add(attachment.attachmentId);
            }
        }
        return ids;
    }

    @Override
    public String getChargeBackStatus(String lineItemId) {
        EcomOrderTradeInInfo info = tradeInInfo(lineItemId);
        // Null unless the trade-in info and its charge both exist.
        return info == null || info.charge == null ? null : info.charge.chargebackStatus;
    }

    @Override
    public List<String> getChargebackReasons(String lineItemId) {
        // A new empty list on every call at this level.
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- trade-ins

    @Override
    public boolean hasTradeIn() {
        // True when any item is typed as a trade-in or any trade-in info entry exists, even
        // without such an item.
        return !tradeInItems().isEmpty() || (tradeInInfos() != null && !tradeInInfos().isEmpty());
    }

    @Override
    public boolean hasTradeIn(String lineItemId) {
        // True when the item carries exchange trade-in info or has a direct child typed as a
        // trade-in.
        EcomCartLineItemBase item = item(lineItemId);
        if (item == null) return false;
        if (item.exchangeTradeInInfo != null) return true;
        return hasChildOfType(lineItemId, PRODUCT_TYPE_TRADE_IN);
    }

    @Override
    public boolean isTradeIn(String lineItemId) {
        return isProductType(lineItemId, PRODUCT_TYPE_TRADE_IN);
    }

    @Override
    public boolean isMultiTradeInOrder() {
        // True when the subclass flag is set or more than one trade-in item is found.
        return multiTradeIn() || tradeInItems().size() > 1;
    }

    @Override
    public List<EcomTradeIn> getTradeInList() {
        List<EcomTradeIn> list = new ArrayList<>();
        for (EcomCartLineItemBase item : tradeInItems()) {
            list.add(toTradeIn(item));
        }
        return list;
    }

    @Override
    public List<EcomTradeIn> getTradeInList(String lineItemId) {
        // A null id returns every trade-in; otherwise it keeps trade-ins that are the id itself or
        // whose parent is the id, so phone P with trade-ins T1 and T2 gives [T1, T2], and T1 alone
        // gives [T1].
        List<EcomTradeIn> list = new ArrayList<>();
        for (EcomCartLineItemBase item : tradeInItems()) {
            EcomCartLineItemBase parent = parentOf(item.lineItemId);
            if (lineItemId == null || (parent != null && lineItemId.equals(parent.lineItemId)) || lineItemId.equals(item.lineItemId)) {
                list.add(toTradeIn(item));
            }
        }
        return list;
    }

    @Override
    public List<EcomOrderTradeInInfo> getTradeInInfo() {
        List<EcomOrderTradeInInfo> infos = tradeInInfos();
        // A null info list becomes a new empty list; a non-null one is returned as the subclass
        // gave it.
        return infos == null ? new ArrayList<>() : infos;
    }

    @Override
    public List<EcomOrderTradeInStatus> getTradeInStatus() {
        EcomOrderDetailedStatus status = detailedStatus();
        // A new empty list when there is no detailed status.
        return status == null ? new ArrayList<>() : status.getTradeInStatuss();
    }

    @Override
    public EcomOrderTradeInStatus.Status getTradeInStatus(String orderId, String tradeInId) {
        // The order id is not used; the status string is matched to an enum constant name ignoring
        // case, and no match gives null.
        EcomOrderTradeInStatus status = tradeInStatus(tradeInId);
        if (status == null || status.status == null) return null;
        for (EcomOrderTradeInStatus.Status s : EcomOrderTradeInStatus.Status.values()) {
            if (s.name().equalsIgnoreCase(status.status)) return s;
        }
        return null;
    }

    @Override
    public String getTradeInIndex(String lineItemId, String parentLineItemId) {
        // One-based position of the trade-in within its parent's trade-in list, as a string: T2
        // under P with [T1, T2] gives "2"; a null parent searches every trade-in.
        List<EcomTradeIn> list = getTradeInList(parentLineItemId);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).lineItemId != null && list.get(i).lineItemId.equals(lineItemId)) return String.valueOf(i + 1);
        }
        return null;
    }

    @Override
    public String getTradeInShipmentId(String tradeInId) {
        // Read from the trade-in info label; missing info or a missing label gives null.
        EcomOrderTradeInInfo info = tradeInInfo(tradeInId);
        return info == null || info.label == null ? null : info.label.shipmentId;
    }

    @Override
    public String getTradeInShipmentDate(String tradeInId) {
        EcomOrderTradeInInfo info = tradeInInfo(tradeInId);
        return info == null || info.label == null ? null : info.label.shipByDate;
    }

    @Override
    public String getTradeInDevices() {
        // Names are joined with ", ", e.g. "A, B"; null when no trade-in has a display name.
        List<String> names = new ArrayList<>();
        for (EcomCartLineItemBase item : tradeInItems()) {
            if (item.attributes != null && item.attributes.displayName != null) names.add(item.attributes.displayName);
        }
        return names.isEmpty() ? null : String.join(", ", names);
    }

    @Override
    public int getTradeInDeviceCount(String tradeInId) {
        // A trade-in item counts its own quantity, or 1 when that is null; any other id counts the
        // trade-ins under it, and a null id counts every trade-in in the order.
        EcomCartLineItemBase item = item(tradeInId);
        if (item != null && isTradeIn(tradeInId)) return item.quantity == null ? 1 : item.quantity;
        return getTradeInList(tradeInId).size();
    }

    @Override
    public String getTradeInType(String tradeInId) {
        // Based on getTradeInDeviceCount, so a single trade-in item with quantity 2 is already
        // multi.
        return getTradeInDeviceCount(tradeInId) > 1 ? TRADE_IN_TYPE_MULTI : TRADE_IN_TYPE_SINGLE;
    }

    @Override
    public EcomOrderInfo getTradeInWrapper(String lineItemId) {
        // The item is answered by this same object when it is or has a trade-in; otherwise null.
        return hasTradeIn(lineItemId) || isTradeIn(lineItemId) ? this : null;
    }

    @Override
    public boolean hasTradeInOffer(String lineItemId, String offerId, String tradeInId) {
        // The trade-in id is not used, and the offer is matched by id only.
        return hasTradeIn(lineItemId) && hasOfferApplied(offerId, null);
    }

    @Override
    public boolean hasTradeInTDCredit(String lineItemId, String offerId) {
        // The credit is always 0 at this level, so this is false.
        return getTradeInTDCredit(lineItemId, offerId) > 0;
    }

    @Override
    public double getTradeInTDCredit(String lineItemId, String offerId) {
        return 0;
    }

    @Override
    public double getTradeInChargebackAmount(String tradeInId) {
        // The charge's original amount is converted with toFloat; missing info, a missing charge
        // or a missing amount gives 0.
        EcomOrderTradeInInfo info = tradeInInfo(tradeInId);
        if (info == null || info.charge == null) return 0;
        Float amount = toFloat(info.charge.originalAmount);
        return amount == null ? 0 : amount;
    }

    @Override
    public boolean isTradeInReturnInitiated(String tradeInId) {
        // Any return-to-customer tracking object counts as initiated.
        return returnToCustomer(tradeInId) != null;
    }

    @Override
    public boolean isTradeInRtcEnabled(String tradeInId, String lineItemId) {
        // The line item id is not used; a null flag counts as false.
        EcomOrderTradeInInfo info = tradeInInfo(tradeInId);
        return info != null && Boolean.TRUE.equals(info.isRTCEnabled);
    }

    @Override
    public boolean isRTCRequested(String tradeInId) {
        EcomOrderTradeInStatus status = tradeInStatus(tradeInId);
        // Either the folded-free status "RTCRequested", compared ignoring case, or an existing
        // return-to-customer tracking object counts.
        return (status != null && "RTCRequested".equalsIgnoreCase(status.status)) || returnToCustomer(tradeInId) != null;
    }

    @Override
    public boolean isRTCShipped(String tradeInId) {
        EcomOrderTrackingInfo rtc = returnToCustomer(tradeInId);
        // Counts shipped or in-transit return shipments only; unlike getIsShipped, a delivered
        // return is not counted here.
        return rtc != null && (STATUS_SHIPPED.equals(fold(rtc.status)) || STATUS_IN_TRANSIT.equals(fold(rtc.status)));
    }

    @Override
    public boolean isRTCInTransit(String tradeInId) {
        EcomOrderTrackingInfo rtc = returnToCustomer(tradeInId);
        return rtc != null && STATUS_IN_TRANSIT.equals(fold(rtc.status));
    }

    @Override
    public boolean isRTCDelivered(String tradeInId) {
        EcomOrderTrackingInfo rtc = returnToCustomer(tradeInId);
        return rtc != null && STATUS_DELIVERED.equals(fold(rtc.status));
    }

    @Override
    public String getRTCCarrierId(String tradeInId) {
        EcomOrderTrackingInfo rtc = returnToCustomer(tradeInId);
        return rtc == null ? null : rtc.fulfillmentCarrierId;
    }

    @Override
    public boolean isB2BTradeIn(String lineItemId) {
        // Always false at this level.
        return false;
    }

    @Override
    public boolean isManyToOneTradeIn(String lineItemId, String orderId) {
        // The order id is not used; true when any relevant trade-in is listed by more than one
        // other item.
        for (ManyToOneTradeInInfo info : manyToOneTradeInInfo(lineItemId)) {
            if (info.lineItemIds.size() > 1) return true;
        }
        return false;
    }

    @Override
    public List<ManyToOneTradeInInfo> manyToOneTradeInInfo(String lineItemId) {
        // For each trade-in, collects the ids of items whose associated groups list it; an item
        // listing it in two groups is added twice, and one full flattened scan runs per trade-in.
        List<ManyToOneTradeInInfo> list = new ArrayList<>();
        for (EcomCartLineItemBase item : tradeInItems()) {
            ManyToOneTradeInInfo info = new ManyToOneTradeInInfo();
            info.tradeInLineItemId = item.lineItemId;
            for (EcomCartLineItemBase other : allItems()) {
                if (other.associatedLineItems == null) continue;
                for (EcomAssociatedLineItems associated : other.associatedLineItems) {
                    if (associated != null && associated.lineItemIds != null && associated.lineItemIds.contains(item.lineItemId)) {
                        info.lineItemIds.add(other.lineItemId);
                    }
                }
            }
            // A null id keeps every trade-in; otherwise a trade-in is kept when it is the id or
            // when the id is one of its associated items. Phones P1 and P2 both listing T give one
            // entry for T with [P1, P2].
            if (lineItemId == null || lineItemId.equals(item.lineItemId) || info.lineItemIds.contains(lineItemId)) {
                list.add(info);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- carrier activation

    @Override
    public String getLineItemDeviceCarrier(String lineItemId) {
        EcomLineItemCarrierInfo c = carrierOf(lineItemId);
        return c == null ? null : c.deviceCarrier;
    }

    @Override
    public String getLineItemCarrierName(String lineItemId) {
        // Same value as the device carrier.
        return getLineItemDeviceCarrier(lineItemId);
    }

    EcomLineItemCarrierInfo carrierOf(String lineItemId) {
        // The item's own carrier info is preferred, else its parent's; an unknown item, or a
        // top-level item without its own info, gives null.
        EcomCartLineItemBase item = item(lineItemId);
        if (item == null) return null;
        EcomLineItemCarrierInfo c = carrierInfo(item);
        if (c == null) {
            EcomCartLineItemBase parent = parentOf(lineItemId);
            if (parent != null) c = carrierInfo(parent);
        }
        return c;
    }

    @Override
    public boolean isPortActivationEnabled(String lineItemId) {
        EcomLineItemCarrierInfo c = carrierOf(lineItemId);
        // Any non-null activation status counts as enabled, even an empty one.
        return c != null && c.portActivationStatus != null;
    }

    @Override
    public boolean isPortActivated(String lineItemId) {
        EcomLineItemCarrierInfo c = carrierOf(lineItemId);
        // The folded status must be "completed".
        return c != null && "completed".equals(fold(c.portActivationStatus));
    }

    @Override
    public boolean isSimActivationEnabled(String lineItemId) {
        EcomLineItemCarrierInfo c = carrierOf(lineItemId);
        return c != null && c.simActivationStatus != null;
    }

    @Override
    public boolean isSimActivated(String lineItemId) {
        EcomLineItemCarrierInfo c = carrierOf(lineItemId);
        // Either "completed" or "activated", after folding, counts as done.
        return c != null && ("completed".equals(fold(c.simActivationStatus)) || "activated".equals(fold(c.simActivationStatus)));
    }

    // ---------------------------------------------------------------- subscriptions

    @Override
    public boolean isSubscription(String lineItemId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        // A TRUE subscription flag or the Subscription product type counts; a null flag counts as
        // false.
        return a != null && (Boolean.TRUE.equals(a.isSubscription) || PRODUCT_TYPE_SUBSCRIPTION.equalsIgnoreCase(a.productType));
    }

    @Override
    public boolean hasSubscriptionData(String lineItemId) {
        // getSubscriptionIds is empty at this level, so this reduces to isSubscription.
        return isSubscription(lineItemId) || !getSubscriptionIds(lineItemId).isEmpty();
    }

    @Override
    public List<String> getSubscriptionIds(String lineItemId) {
        // A new empty list on every call at this level.
        return new ArrayList<>();
    }

    @Override
    public String getSubscriptionId(String lineItemId) {
        List<String> ids = getSubscriptionIds(lineItemId);
        return ids.isEmpty() ? null : ids.get(0);
    }

    @Override
    public String getLineItemSubscriptionFrequency(String lineItemId, String priceId) {
        EcomCartLineItemAttributes a = attributes(lineItemId);
        return a == null ? null : a.subscriptionFrequency;
    }

    @Override
    public EcomSubscription getSubscription(String lineItemId) {
        // isSubscription needs attributes, which needs the item, so item is non-null below; the id
        // is null at this level and the start date is the order's created date.
        if (!isSubscription(lineItemId)) return null;
        EcomCartLineItemBase item = item(lineItemId);
        EcomSubscription subscription = new EcomSubscription();
        subscription.id = getSubscriptionId(lineItemId);
        subscription.orderId = orderId();
        subscription.lineItemId = lineItemId;
        subscription.skuId = item.skuId;
        subscription.status = lineStatus(lineItemId);
        subscription.startDate = createdDate();
        subscription.quantity = item.quantity == null ? 0 : item.quantity;
        return subscription;
    }

    @Override
    public String getSubScriptionGUID(String lineItemId) {
        // The line item id is not used; every line answers with the order's identity id.
        return identityId();
    }

    @Override
    public String getSubScriptionSkuId(String lineItemId) {
        return isSubscription(lineItemId) ? getSkuId(lineItemId) : null;
    }

    @Override
    public String getSubscriptionStartDate(String lineItemId) {
        // The order's created date stands as the start date for subscription items; other items
        // give null.
        return isSubscription(lineItemId) ? createdDate() : null;
    }

    @Override
    public String getSubscriptionRenewalDate(String lineItemId) {
        // Null at this level, as are the cancel date and, for the count below, 0.
        return null;
    }

    @Override
    public String getSubscriptionCancelDate(String lineItemId) {
        return null;
    }

    @Override
    public int getSubscriptionRenewalCount(String lineItemId) {
        return 0;
    }

    @Override
    public boolean isB2BSubscriptionSetup(String id) {
        // False at this level, as is showB2BSetupAccount.
        return false;
    }

    @Override
    public boolean showB2BSetupAccount(String id) {
        return false;
    }

    static <T> List<T> orEmpty(List<T> list) {
        // The empty list returned for null cannot be added to, so callers must only read it.
        return list == null ? Collections.emptyList() : list;
    }

    static <K, V> Map<K, V> orEmpty(Map<K, V> map) {
        // Unlike the list overload, a null map becomes a new mutable HashMap on each call.
        return map == null ? new HashMap<>() : map;
    }
}
