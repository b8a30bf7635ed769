/*
 * Saves, reads and removes shopping carts in the local greenDAO database. addShoppingCart turns a
 * server cart model into entity rows. It first deletes any stored cart with the same cart id, then
 * converts line items into a ShoppingCartContainer keyed by list position and fills the cart's
 * one-to-one parts. It inserts the cart row to get its key, and only then writes the child rows
 * that point at that key. Deletion works in the other direction, removing child rows before the
 * cart row. Each public write method joins a transaction that is already open; otherwise it takes
 * the shared lock and opens its own transaction, and only in that case does it commit, end the
 * transaction and unlock.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.util.Log;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.EcomFinanceInfo;
import com.samsung.ecom.net.ecom.api.model.EcomFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomFinancingOptions;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart2;
import com.samsung.ecom.net.radon.api.model.RadonCartCurrencyConversionInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ApplicablePaymentMethods;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseAddress;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartCreditCard;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemBaseDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItem;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItemDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CreditCardDate;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CurrencyConversionInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinanceSummaryInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptions;
import com.sec.android.milksdk.core.db.model.greenDaoModel.FinancingOptionsSkus;
import com.sec.android.milksdk.core.db.model.greenDaoModel.LineItemFinancePlan;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PriceSummary;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PromoCodes;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PurchaseFlow;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingMethod;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2Dao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartOrderDetails;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCartUpgradeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * One instance serves all callers and keeps no per-call state; every call works on the DBHelper
 * DAO session and the inherited lock.
 */
public class HelperShoppingCartDAO extends HelperBase implements IHelperShoppingCartDAO {

    /**
     * Tag for Log and Logger2 output; it is public and not final, so other code can reassign it.
     */
    public static String LOG_TAG = HelperShoppingCartDAO.class.getSimpleName();

    /* Private constructor */
    private HelperShoppingCartDAO() {

    }

    /* Singleton */
    private static HelperShoppingCartDAO instance = new HelperShoppingCartDAO();

    /**
     * Returns the instance built eagerly when the class loads; the constructor is private, so
     * callers cannot create another.
     */
    public static HelperShoppingCartDAO getInstance() {
        return instance;
    }

    @Override
    public boolean addShoppingCart(EcomShoppingCart2 shoppingCart2) {

        boolean result = false;

        Log.e(LOG_TAG, "ADD to Shopping Cart");

        // Records whether this call opened the transaction. Only then does it take the lock,
        // commit and end the transaction, so a call made inside a caller's transaction leaves
        // commit and rollback to that caller.
        boolean startedTx = false;
        try {
            // The lock is taken before beginTransaction and released in finally after
            // endTransaction, so code using the same lock cannot start its own transaction in
            // between.
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                startedTx = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            // Start of the timing logged at the end; System.nanoTime suits elapsed time only, not
            // the time of day.
            long startTime = System.nanoTime();
            // Collects rows that need the cart's database key, such as line items, promo codes and
            // offers, until the cart row has been inserted.
            ShoppingCartContainer shoppingCartContainer = new ShoppingCartContainer();

            // Only the cart id and the sup-cart flag are copied here; the steps below add every
            // other part.
            ShoppingCart2 sc2 = convertShoppingCart2(shoppingCart2);
            // Any stored cart with the same cart id is deleted first, together with its child
            // rows, so saving a refreshed cart replaces it instead of adding a duplicate. If
            // several rows match, each one is removed.
            List<ShoppingCart2> shoppingCart2List = DBHelper.getShoppingCart2DAO()
                    .queryBuilder()
                    .where(ShoppingCart2Dao.Properties.ShoppingCart2CartId.eq(shoppingCart2.cartId))
                    .list();

            if (shoppingCart2List != null && shoppingCart2List.size() >= 1) {

                for (ShoppingCart2 temp : shoppingCart2List) {
                    deleteShoppingCart2(temp);
                }
            }


            List<EcomCompositeCartLineItem> lineItems = shoppingCart2.lineItems;
            if (lineItems != null) {

                // The position i is the key for this composite item in the container.
                // insertCartLineItems uses the same key to find its base and child line items. For
                // example, three line items get keys 0, 1 and 2 in list order.
                int i = 0;
                for (EcomCompositeCartLineItem ccli : lineItems) {

                    CompositeCartLineItem compositeCartLineItem = convertCompositeCartLineItem(i, ccli, shoppingCartContainer);
                    shoppingCartContainer.compositeCartLineItemMap.put(i, compositeCartLineItem);

                    i++;
                }
            }

            // Purchase Flow
            if (shoppingCart2.ecomPurchaseFlowId != null) {
                // One-to-one parts are converted and attached before the cart row is written. Only
                // non-null server fields are set; absent ones stay null on the entity.
                PurchaseFlow purchaseFlow = convertPurchaseFlow(shoppingCart2.ecomPurchaseFlowId);
                sc2.setPurchaseFlow(purchaseFlow);
            }

            if (shoppingCart2.cost != null) {
                PriceSummary priceSummary = convertPriceSummary(shoppingCart2.cost);
                sc2.setPriceSummary(priceSummary);
            }

            // ShippingInfoPayload
            if (shoppingCart2.shippingInfo != null) {
                sc2.setShippingInfoPayload(convertShippingInfoPayload(shoppingCart2.shippingInfo, true));
            }

            if (shoppingCart2.secondaryAddress != null) {
                sc2.setSecondaryAddress(convertShippingInfoPayload(shoppingCart2.secondaryAddress, true));
            }

            // StoreInfo
            if (shoppingCart2.storeInfo != null) {
                sc2.setStoreInfo(convertStoreInfo(shoppingCart2.storeInfo));
            }

            if (shoppingCart2.schemaVersion != null) {
                sc2.setSchemaVersion(shoppingCart2.schemaVersion);
            }

            // CurrencyConversionInfo;
            if (shoppingCart2.currencyConversionInfo != null) {
                sc2.setCurrencyConversionInfo(convertCurrencyConversionInfo(shoppingCart2.currencyConversionInfo));
            }

            if (shoppingCart2.chosenOfferList != null) {
                // List fields go into the container instead of onto sc2, because their rows need
                // the cart key; they are written by the insert calls near the end.
                convertChosenOfferList(shoppingCart2, shoppingCartContainer);
            }

            // PoId;
            if (shoppingCart2.poId != null) {
                sc2.setPoId(shoppingCart2.poId);
            }

            if (shoppingCart2.shippingOptions != null) {
                convertShippingOptions(shoppingCart2, shoppingCartContainer);
            }

            // shipping method
            if (shoppingCart2.ecomShippingMethod != null) {
                ShippingMethod shippingMethod = convertShippingMethod(shoppingCart2.ecomShippingMethod);
                sc2.setShippingMethod(shippingMethod);
            }

            // payment
            if (shoppingCart2.payment != null) {
                sc2.setCartPayment(convertCartPayment(shoppingCart2.payment, true));
            }

            // Promo Code List
            if (shoppingCart2.promoCodes != null) {
                convertPromoCodes(shoppingCart2, shoppingCartContainer);
            }

            // Applicable Payment Methods
            if (shoppingCart2.applicablePaymentMethods != null) {
                convertApplicablePaymentMethods(shoppingCart2, shoppingCartContainer);
            }

            // Secondary Payment
            if (shoppingCart2.secondaryPayment != null) {
                sc2.setSecondaryCartPayment(convertCartPayment(shoppingCart2.secondaryPayment, true));
            }

            // Discount Campaign id
            if (shoppingCart2.discountCampaignId != null) {
                sc2.setShoppingCart2DiscountApplied(shoppingCart2.discountCampaignId);
            }

            // ChannelCode
            if (shoppingCart2.channelCode != null) {
                sc2.setShoppingCart2ChannelCode(shoppingCart2.channelCode);
            }

            // ChannelInfo
            if (shoppingCart2.channelInfo != null) {
                sc2.setChannelInfo(convertChannelInfo(shoppingCart2.channelInfo, sc2.getId(), null));
            }

            if (shoppingCart2.appliedPlan != null) {
                sc2.setAppliedPlan(convertFinancePlan(shoppingCart2.appliedPlan));
            }

            if (shoppingCart2.options != null) {
                sc2.setOptions(convertShoppingCartOptions(shoppingCart2.options));
            }

            if (shoppingCart2.rewards != null) {
                sc2.setRewards(convertRewards(shoppingCart2.rewards));

            }
            if (shoppingCart2.upgradedFromOrderId != null) {
                sc2.setShoppingCart2UpgradedFromOrderId(shoppingCart2.upgradedFromOrderId);
            }

            if (shoppingCart2.upgradeInfo != null) {
                sc2.setUpgradeInfo(convertUpgradeInfo(shoppingCart2.upgradeInfo));
            }

            // These two values are copied every time, unlike the guarded fields above.
            sc2.setRewardsRedemptionEligible(shoppingCart2.rewardsRedemptionEligible);
            sc2.setShoppingCart2TotalRewardPoints(shoppingCart2.totalRewardsPoints);

            // The first insert gives sc2 its row key, which greenDAO stores on the entity. Every
            // later step that passes sc2.getId() depends on this insert happening first.
            DBHelper.getShoppingCart2DAO().insertOrReplace(sc2);

            if (shoppingCart2.userAlert != null) {
                sc2.setCartUserAlert(convertCartUserAlert(shoppingCart2.userAlert));
            }

            // Writes the cart row again so the user alert attached after the first insert is
            // stored as well.
            DBHelper.getShoppingCart2DAO().insertOrReplace(sc2);

            // Only non-empty lists are written, each with the cart key. resetBundleInfo clears
            // greenDAO's cached relation list, so the next getBundleInfo reloads the rows just
            // inserted; the other reset calls below do the same for their lists.
            if (shoppingCart2.bundleInfo != null && !shoppingCart2.bundleInfo.isEmpty()) {

                convertBundleInfo(shoppingCart2.bundleInfo, sc2.getId(), null);
                sc2.resetBundleInfo();
            }

            if (shoppingCart2.samsungFlexInfo != null) {

                sc2.setSamsungFlexInfos(convertSamsungFlexInfo(shoppingCart2.samsungFlexInfo, sc2.getId(), null));
            }


            if (shoppingCart2.offerDetails != null && !shoppingCart2.offerDetails.isEmpty()) {

                convertOfferDetails(shoppingCart2.offerDetails, sc2.getId(), null);
                sc2.resetOfferDetails();
            }

            if (shoppingCart2.referralCodes != null && !shoppingCart2.referralCodes.isEmpty()) {

                convertReferralCodes(shoppingCart2.referralCodes, sc2.getId(), null);
                sc2.resetReferralCodes();
            }

            if (shoppingCart2.paymentMethod != null && !shoppingCart2.paymentMethod.isEmpty()) {

                convertPaymentMethods(shoppingCart2.paymentMethod, sc2.getId());
                sc2.resetPaymentMethods();
            }

            if (shoppingCart2.paymentEx != null && !shoppingCart2.paymentEx.isEmpty()) {

                convertCreditCardPaymentEx(shoppingCart2.paymentEx, sc2.getId(), null);
                sc2.resetCartPaymentEx();
            }

            List<FinancePlan> financePlans;
            if (shoppingCart2.applicableFinancePlans != null && !shoppingCart2.applicableFinancePlans.isEmpty()) {
                Logger2.e(LOG_TAG, "Got applicable financeplans");
                // Loads the relation list once. Each new plan is added to it as well as inserted,
                // so the cached list matches the table without a reset. Each plan gets the cart
                // key before its insert.
                financePlans = sc2.getApplicableFinancePlans();
                FinancePlan fp;

                for (EcomFinancePlan ecomFinancePlan : shoppingCart2.applicableFinancePlans) {
                    fp = convertFinancePlan(ecomFinancePlan);
                    if (financePlans != null) {
                        financePlans.add(fp);
                    }
                    fp.setShoppingCart2Id(sc2.getId());
                    DBHelper.getFinancePlanDAO().insertOrReplace(fp);
                }

            } else {
                Logger2.e(LOG_TAG, "No applicable finance plans");
            }

            LineItemFinancePlan lineItemFinancePlan;
            if (shoppingCart2.lineItemFinancePlan != null && !shoppingCart2.lineItemFinancePlan.isEmpty()) {
                Logger2.e(LOG_TAG, "Got applicable lineitem financeplans");
                // convertLineItemFinancePlan has already inserted each plan; this second
                // insertOrReplace stores the cart key on that row. The plan is also added to the
                // loaded relation list.
                List<LineItemFinancePlan> lineItemFinancePlanList = sc2.getLineItemFinancePlan();

                for (EcomLineItemFinancePlan plan : shoppingCart2.lineItemFinancePlan) {
                    lineItemFinancePlan = convertLineItemFinancePlan(plan);

                    if (lineItemFinancePlanList != null) {
                        lineItemFinancePlanList.add(lineItemFinancePlan);
                    }

                    lineItemFinancePlan.setShoppingCart2Id(sc2.getId());
                    DBHelper.getLineItemFinancePlanDAO().insertOrReplace(lineItemFinancePlan);
                }

            } else {
                Logger2.e(LOG_TAG, "No applicable line item finance plans");
            }


            // Container rows are written only now, because each of them needs sc2's key.
            insertCartLineItems(sc2, shoppingCartContainer);

            insertPromoCode(sc2, shoppingCartContainer);

            insertApplicablePaymentMethods(sc2, shoppingCartContainer);

            insertCartOffers(sc2, shoppingCartContainer);

            insertShippingOptions(sc2, shoppingCartContainer);

            long finishTime = System.nanoTime();
            // Logs the elapsed nanoseconds and the same value in seconds; for example 250,000,000
            // ns divided by 1,000,000,000 gives 0.25 seconds.
            Log.e(LOG_TAG, "TOTAL TIME TO RUN SHOPPING CART: " + (finishTime - startTime) + " or: " + ((finishTime - startTime) / 1000000000f) + "seconds");

            // Only the call that opened the transaction marks it successful; a joined transaction
            // is committed by its owner.
            if (startedTx) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }

            // true means the writes reached the database inside the transaction. When an outer
            // transaction was joined, its owner can still roll them back.
            result = true;

        } catch (Exception e) {
            // Any exception leaves result false. Because setTransactionSuccessful was not reached,
            // endTransaction in finally rolls back everything written when this call owns the
            // transaction.
            Log.e(LOG_TAG, "ERROR: " + e.getMessage(), e);

        } finally {
            if (startedTx) {
                // Runs on success, failure and early return alike, so an owned transaction is
                // always ended and the lock always released.
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

        return result;
    }


    @Override
    public boolean deleteShoppingCart(ShoppingCart2 shoppingCart) {

        boolean result = false;

        boolean startedTx = false;
        try {
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                startedTx = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            // A null cart is ignored by deleteShoppingCart2 and still reports true. Delete
            // failures arrive as the RuntimeException it throws and give false.
            deleteShoppingCart2(shoppingCart);

            if (startedTx) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }

            result = true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "ERROR: " + e.getMessage(), e);

        } finally {
            if (startedTx) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

        return result;
    }

    @Override
    public boolean deleteShoppingCart(String shoppingCartId) {

        boolean result = false;

        boolean startedTx = false;
        try {
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                startedTx = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            // A null id is rejected before any query. unique() throws DaoException when more than
            // one row has the id, and the catch turns that into false. No match is not an error
            // and still returns true.
            if (shoppingCartId != null) {
                ShoppingCart2 shoppingCart2 = DBHelper.getShoppingCart2DAO()
                        .queryBuilder()
                        .where(ShoppingCart2Dao.Properties.ShoppingCart2CartId.eq(shoppingCartId))
                        .unique();
                if (shoppingCart2 != null) {
                    deleteShoppingCart2(shoppingCart2);
                } else {
                    Log.d(LOG_TAG, "No shopping cart with ID: " + shoppingCartId + " could be found for deletion");
                }
            } else {

                Logger2.log(LOG_TAG, "deleteShoppingCart() Could not delete shopping cart.  ShoppingCartId is null...");
                // This return still runs finally, which ends the unused transaction without
                // marking it successful and releases the lock.
                return false;
            }

            if (startedTx) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }

            result = true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "ERROR deleting shopping cart: " + shoppingCartId + " " + e.getMessage(), e);
        } finally {
            if (startedTx) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

        return result;
    }

    @Override
    public boolean deleteAllShoppingCarts() {

        boolean startedTx = false;
        try {

            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                startedTx = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            // If deleting any cart fails, the loop stops and false is returned. When this call
            // owns the transaction, every deletion made so far is rolled back.
            List<ShoppingCart2> shoppingCart2List = DBHelper.getShoppingCart2DAO().loadAll();
            for (ShoppingCart2 shoppingCart2 : shoppingCart2List) {
                deleteShoppingCart2(shoppingCart2);
            }

            if (startedTx) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "ERROR: " + e.getMessage(), e);
            return false;
        } finally {
            if (startedTx) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

        return true;
    }

    @Override
    public List<ShoppingCart2> getAllShoppingCarts() {

        List<ShoppingCart2> result = null;

        try {
            // null signals a DAO error, as distinct from an empty list when no carts are stored.
            result = DBHelper.getShoppingCart2DAO().loadAll();
        } catch (DaoException e) {
            result = null;
            Log.e(LOG_TAG, "There was an error getting shopping carts");
        }

        return result;
    }

    @Override
    public ShoppingCart2 getShoppingCart(String shoppingCart2Id) {
        ShoppingCart2 result = null;

        try {
            // null when no row has the id, or when unique() throws because more than one row
            // matches.
            result = DBHelper.getShoppingCart2DAO()
                    .queryBuilder()
                    .where(ShoppingCart2Dao.Properties.ShoppingCart2CartId.eq(shoppingCart2Id))
                    .unique();
        } catch (DaoException e) {
            result = null;
            Log.e(LOG_TAG, "There was an error getting shopping cart: " + shoppingCart2Id);
        }

        return result;
    }

    /**
     * Looks only at the first cart from loadAll and returns the first composite item whose SKU
     * equals skuCode exactly. A null skuCode, no stored carts or no match all give null.
     */
    public CompositeCartLineItem getLineItemFromCartBySku(String skuCode) {

        CompositeCartLineItem result = null;
        List<ShoppingCart2> shoppingCart2List = getAllShoppingCarts();

        if (skuCode != null && shoppingCart2List != null && !shoppingCart2List.isEmpty()) {

            ShoppingCart2 shoppingCart2 = getAllShoppingCarts().get(0);
            if (shoppingCart2 != null && shoppingCart2.getCompositeCartLineItemList() != null && !shoppingCart2.getCompositeCartLineItemList().isEmpty()) {

                // Example: for items with SKUs A, null and B and skuCode B, the null entry is
                // skipped and the third item is returned.
                for (CompositeCartLineItem lineItem : shoppingCart2.getCompositeCartLineItemList()) {
                    if (lineItem != null && lineItem.getSku() != null) {
                        if (lineItem.getSku().equals(skuCode)) {
                            result = lineItem;
                            break;
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    public boolean isInShoppingCart(List<String> skuIdList) {

        try {
            // A null or empty list returns false without running a query.
            if (skuIdList != null && !skuIdList.isEmpty()) {

                // First query: base line item rows with a listed SKU whose CartLineItem is the
                // base of a composite item, that is, where the composite's CartLineItemId equals
                // that CartLineItem's id.
                QueryBuilder qb = DBHelper.getCartLineItemBaseDAO().queryBuilder();

                Join join = qb.join(CartLineItemBaseDao.Properties.Id, CartLineItem.class, CartLineItemDao.Properties.CartLineItemBaseId);

                join = qb.join(join, CartLineItemDao.Properties.Id, CompositeCartLineItem.class, CompositeCartLineItemDao.Properties.CompositeCartLineItemCartLineItemId);

                qb.where(CartLineItemBaseDao.Properties.CartLineItemSkuId.in(skuIdList));

                // Any matching row is enough; the rows themselves are not used.
                List list = qb.list();
                if (list != null && !list.isEmpty()) {
                    return true;
                }

                // Second query: base rows with a listed SKU whose CartLineItem is a child whose
                // composite id points at an existing composite item.
                qb = DBHelper.getCartLineItemBaseDAO().queryBuilder();

                join = qb.join(CartLineItemBaseDao.Properties.Id, CartLineItem.class, CartLineItemDao.Properties.CartLineItemBaseId);

                join = qb.join(join, CartLineItemDao.Properties.CartLineItemCompositeCardId, CompositeCartLineItem.class, CompositeCartLineItemDao.Properties.Id);

                qb.where(CartLineItemBaseDao.Properties.CartLineItemSkuId.in(skuIdList));

                list = qb.list();
                if (list != null && !list.isEmpty()) {
                    return true;
                }
            }
        } catch (Exception e) {

            // Query errors are logged and the method falls through to false, so callers cannot
            // tell a failure from "not in cart".
            Logger2.logException("debug_jordan", "ERROR: " + e.getMessage(), e);
        }

        return false;
    }

    /**
     * Removes every child row owned by the cart, then the cart row itself. A null cart is a no-op.
     * Failures are logged here and rethrown, so the calling method does not commit and reports
     * failure.
     */
    private void deleteShoppingCart2(ShoppingCart2 shoppingCart2) {

        // Returning early lets callers pass a lookup result straight in without checking it first.
        if (shoppingCart2 == null) {

            return;
        }

        Log.e(LOG_TAG, "Deleting Shopping cart: " + shoppingCart2.getShoppingCart2CartId());

        try {

            // The payment and the composite item list are captured before any child rows are
            // removed; both are deleted further down.
            CartPayment cartPayment = shoppingCart2.getCartPayment();
            List<CompositeCartLineItem> ccliList = shoppingCart2.getCompositeCartLineItemList();

            // purchase flow
            deletePurchaseFlow(shoppingCart2.getPurchaseFlow());

            // Each base address is deleted before the payload row that holds it.
            if (shoppingCart2.getShippingInfoPayload() != null) {
                deleteBaseAddress(shoppingCart2.getShippingInfoPayload().getBaseAddress());
                shoppingCart2.getShippingInfoPayload().delete();
            }

            if (shoppingCart2.getSecondaryAddress() != null) {
                deleteBaseAddress(shoppingCart2.getSecondaryAddress().getBaseAddress());
                shoppingCart2.getSecondaryAddress().delete();
            }

            if (shoppingCart2.getStoreInfo() != null) {
                deleteStoreInfo(shoppingCart2.getStoreInfo());
            }

            // The null checks here skip parts the cart never had; the helpers called below check
            // for null themselves.
            if (shoppingCart2.getCartPaymentEx() != null) {
                deletePaymentEx(shoppingCart2.getCartPaymentEx());
            }

            if (shoppingCart2.getPaymentMethods() != null) {
                deletePaymentMethods(shoppingCart2.getPaymentMethods());
            }

            if (shoppingCart2.getBundleInfo() != null) {
                deleteBundleInfo(shoppingCart2.getBundleInfo());
            }

            if (shoppingCart2.getOfferDetails() != null) {
                deleteOfferDetails(shoppingCart2.getOfferDetails());
            }


            if (shoppingCart2.getReferralCodes() != null) {
                deleteReferralCodes(shoppingCart2.getReferralCodes());
            }

            if (shoppingCart2.getCartUserAlert() != null) {
                deleteCartUserAlert(shoppingCart2.getCartUserAlert());
            }

            // shippingMethod
            deleteShippingMethod(shoppingCart2.getShippingMethod());

            // payment
            deletePayment(cartPayment);

            // Secondary Payment
            if (shoppingCart2.getSecondaryCartPayment() != null) {
                deletePayment(shoppingCart2.getSecondaryCartPayment());
            }

            if (shoppingCart2.getUpgradeInfo() != null) {
                deleteShoppingCartUpgradeInfo(shoppingCart2.getUpgradeInfo());
            }

            // Each currency amount is deleted before the price summary. The finance summary's
            // monthly and total amounts go before the finance summary row, and that row goes
            // before the price summary row.
            PriceSummary priceSummary = shoppingCart2.getPriceSummary();
            if (priceSummary != null) {
                // discount
                deleteDiscount(priceSummary.getDiscount());

                // shipping
                deleteCurrency(priceSummary.getShipping());

                // subtotal
                deleteCurrency(priceSummary.getSubtotal());

                // total
                deleteCurrency(priceSummary.getTotal());

                deleteCurrency(priceSummary.getEWaste());

                deleteCurrency(priceSummary.getTax());

                FinanceSummaryInfo financeSummaryInfo = priceSummary.getFinanceSummaryInfo();
                if (financeSummaryInfo != null) {
                    deleteCurrency(financeSummaryInfo.getMonthly());
                    deleteCurrency(financeSummaryInfo.getTotal());

                    financeSummaryInfo.delete();
                }

                priceSummary.delete();
            }

            if (shoppingCart2.getCurrencyConversionInfo() != null) {
                shoppingCart2.getCurrencyConversionInfo().delete();
            }

            if (shoppingCart2.getRewards() != null) {
                deleteRewards(shoppingCart2.getRewards());

            }

            // List children are removed next: composite items, promo codes, chosen offers,
            // shipping options and options.
            deleteCompositeCartLineItems(ccliList);

            deletePromoCodes(shoppingCart2.getPromoCodesList());

            deleteShoppingCartOffers(shoppingCart2.getChosenOfferList());

            deleteShippingOptions(shoppingCart2.getShippingOptions());

            deleteShoppingCartOptions(shoppingCart2.getOptions());

            // Each line item finance plan is removed together with its own finance plans and
            // financing options.
            List<LineItemFinancePlan> lineItemFinancePlans = shoppingCart2.getLineItemFinancePlan();
            if (lineItemFinancePlans != null && !lineItemFinancePlans.isEmpty()) {

                for (LineItemFinancePlan lineItemFinancePlan : lineItemFinancePlans) {
                    if (lineItemFinancePlan != null) {
                        deleteLineItemFinancePlan(lineItemFinancePlan);
                    }
                }
            }

            List<FinancePlan> financePlans = shoppingCart2.getApplicableFinancePlans();
            // application finance plans
            if (financePlans != null && !financePlans.isEmpty()) {

                for (FinancePlan financePlan : financePlans) {
                    if (financePlan != null) {
                        deleteFinancePlan(financePlan);
                    }
                }
            }

            // The applied plan is held in its own field, apart from the applicable list, so it is
            // deleted separately.
            deleteFinancePlan(shoppingCart2.getAppliedPlan());

            List<ApplicablePaymentMethods> applicablePaymentMethodsList = shoppingCart2.getApplicablePaymentMethodsList();
            // applicable payment methods
            if (applicablePaymentMethodsList != null && !applicablePaymentMethodsList.isEmpty()) {
                for (ApplicablePaymentMethods currAPM : applicablePaymentMethodsList) {
                    if (currAPM != null) {
                        deleteApplicablePaymentMethods(currAPM);
                    }
                }
            }

            // channel info
            if (shoppingCart2.getChannelInfo() != null) {
                DBHelper.getChannelInfoDao().delete(shoppingCart2.getChannelInfo());
            }

            // The cart row is deleted last, after every child row that refers to it.
            shoppingCart2.delete();

        } catch (Exception e) {
            Log.e(LOG_TAG, "Error deleting shoppingcart2: " + e.getMessage(), e);
            // Wrapping in an unchecked exception with the original as cause lets the public
            // methods' catch blocks report failure and skip the commit.
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes the line item finance plan together with its finance plans and financing options.
     *
     * @param lineItemFinancePlan the plan to delete
     */
    private void deleteLineItemFinancePlan(LineItemFinancePlan lineItemFinancePlan) {

        if (lineItemFinancePlan != null) {
            // Child finance plans and financing options are removed before the line item plan row
            // itself.
            List<FinancePlan> financePlans = lineItemFinancePlan.getFinancePlans();
            if (financePlans != null && !financePlans.isEmpty()) {

                for (FinancePlan finance : financePlans) {
                    if (finance != null) {
                        deleteFinancePlan(finance);
                    }
                }
            }

            List<FinancingOptions> financingOptions = lineItemFinancePlan.getFinancingOptions();
            if (financingOptions != null && !financingOptions.isEmpty()) {

                for (FinancingOptions option : financingOptions) {
                    // Options are passed on without a null check, unlike the finance plans above.
                    deleteFinanceOptions(option);
                }
            }

            DBHelper.getLineItemFinancePlanDAO().delete(lineItemFinancePlan);

        }
    }

    private void deletePayment(CartPayment cartPayment) {
        if (cartPayment != null) {

            // The billing address is removed before the billing info row that holds it.
            BillingInfo billingInfo = cartPayment.getBillingInfo();
            if (billingInfo != null) {
                if (billingInfo.getBaseAddress() != null) {
                    deleteBaseAddress(billingInfo.getBaseAddress());
                }
            }

            if (billingInfo != null) {
                billingInfo.delete();
            }

            // The TD financing row is removed only when a credit card is attached to the payment.
            CartCreditCard cartCreditCard = cartPayment.getCartCreditCard();
            if (cartCreditCard != null) {
                DBHelper.getCartCreditCardDAO().delete(cartCreditCard);
                deleteCartTdFinancing(cartPayment.getCartTdFinancing());
            }

            // The payment row goes last, after its billing and card rows.
            cartPayment.delete();
        }
    }

    private void deleteBaseAddress(BaseAddress baseAddress) {
        // Only objects with a key are deleted; an object that was never stored has a null id and
        // is skipped.
        if (baseAddress != null && baseAddress.getId() != null) {
            DBHelper.getBaseAddressDAO().delete(baseAddress);
        }
    }

    private void deleteCreditCardDate(CreditCardDate creditCardDate) {
        // Same key check as deleteBaseAddress: unsaved or absent card dates are skipped.
        if (creditCardDate != null && creditCardDate.getId() != null) {
            DBHelper.getCreditCardDateDAO().delete(creditCardDate);
        }
    }

    private void deleteShippingMethod(ShippingMethod shippingMethod) {
        // Skips null methods and methods without a stored key.
        if (shippingMethod != null && shippingMethod.getId() != null) {
            DBHelper.getShippingMethodDAO().delete(shippingMethod);
        }
    }

    private void deletePurchaseFlow(PurchaseFlow purchaseFlow) {
        // Skips null flows and flows without a stored key.
        if (purchaseFlow != null && purchaseFlow.getId() != null) {
            DBHelper.getPurchaseFlowDAO().delete(purchaseFlow);
        }
    }

    /**
     * A null or empty list does nothing; each element is deleted by its key without a null check
     * of its own.
     */
    private void deletePromoCodes(List<PromoCodes> promoCodesList) {

        if (promoCodesList != null && !promoCodesList.isEmpty()) {

            for (PromoCodes promoCode : promoCodesList) {
                DBHelper.getPromoCodesDAO().delete(promoCode);
            }
        }
    }

    /**
     * The credit amount and order details are removed before the upgrade info row.
     */
    private void deleteShoppingCartUpgradeInfo(ShoppingCartUpgradeInfo shoppingCartUpgradeInfo) {

        if (shoppingCartUpgradeInfo != null) {

            if (shoppingCartUpgradeInfo.getCreditAmount() != null) {
                deleteCurrency(shoppingCartUpgradeInfo.getCreditAmount());
            }

            if (shoppingCartUpgradeInfo.getOrderDetails() != null) {
                deleteShoppingCartOrderDetails(shoppingCartUpgradeInfo.getOrderDetails());
            }

            DBHelper.getShoppingCartUpgradeInfoDAO().delete(shoppingCartUpgradeInfo);
        }
    }

    /**
     * The argument must not be null, because it is dereferenced at once; the caller checks for
     * this. Only the line item attributes and the base part are removed here.
     */
    private void deleteShoppingCartOrderDetails(ShoppingCartOrderDetails shoppingCartOrderDetails) {

        if (shoppingCartOrderDetails.getLineItemAttributes() != null) {
            deleteLineItemAttributes(shoppingCartOrderDetails.getLineItemAttributes());
        }

        if (shoppingCartOrderDetails.getBase() != null) {
            deleteShoppingCartOrderDetailsBase(shoppingCartOrderDetails.getBase());
        }
    }

    /**
     * Appends converted items to any list already stored under index and stores it back only if it
     * holds something. For example, with [a] stored under key 2 and two new items, key 2 ends up
     * with [a, b, c]. With nothing stored and an empty input, no key 2 is added.
     */
    private void populateCartLineItem(int index, List<EcomCartLineItem> ecomCartLineItems, ShoppingCartContainer shoppingCartContainer) {

        ArrayList<CartLineItem> cartLineItems = shoppingCartContainer.compositeCartToCartLineItem.remove(Integer.valueOf(index));
        if (cartLineItems == null) {
            cartLineItems = new ArrayList<>();
        }

        for (EcomCartLineItem ecomCartLineItem : ecomCartLineItems) {
            CartLineItem cartLineItem = convertCartLineItem(ecomCartLineItem);
            Log.w(LOG_TAG, "adding cartLine Item to list");
            cartLineItems.add(cartLineItem);
        }

        if (!cartLineItems.isEmpty()) {
            shoppingCartContainer.compositeCartToCartLineItem.put(index, cartLineItems);
        }
    }

    /**
     * For each composite item, in container key order, this writes its base line item, then the
     * composite row, then its child line items.
     */
    private void insertCartLineItems(ShoppingCart2 sc2, ShoppingCartContainer shoppingCartContainer) {

        for (Map.Entry<Integer, CompositeCartLineItem> entry : shoppingCartContainer.compositeCartLineItemMap.entrySet()) {

            Integer compositeCartLineItemId = entry.getKey();
            CompositeCartLineItem compositeCartLineItem = entry.getValue();
            ArrayList<CartLineItem> cartLineItems = shoppingCartContainer.compositeCartToCartLineItem.get(compositeCartLineItemId);
            // When the container has base info, the entry with the same key is stored and set as
            // the composite item's base before the composite row is written.
            if (shoppingCartContainer.compositeCardLineItemInfo != null) {

                CartLineItem base = shoppingCartContainer.compositeCardLineItemInfo.get(compositeCartLineItemId);
                DBHelper.getCartLineItemDAO().insertOrReplace(base);
                compositeCartLineItem.setBase(base);
            }
            // The composite row is inserted before its children, so getId below holds the key that
            // links them.
            compositeCartLineItem.setShoppingCart2(sc2);
            DBHelper.getCompositeCartLineItemDAO().insertOrReplace(compositeCartLineItem);

            if (cartLineItems != null) {
                for (CartLineItem cartLineItem : cartLineItems) {
                    cartLineItem.setCartLineItemCompositeCardId(compositeCartLineItem.getId());
                    DBHelper.getCartLineItemDAO().insertOrReplace(cartLineItem);
                }
                // Clears the cached child list, so the next read loads the rows just written; the
                // cart's composite list is cleared the same way after each item.
                compositeCartLineItem.resetCartLineItems();
            }

            sc2.resetCompositeCartLineItemList();
        }
    }

    /**
     * Every code and rate field must be non-null; a null one throws, which makes addShoppingCart
     * return false. Currency codes are stored by enum name, and rates are narrowed with
     * floatValue, so they can lose precision.
     */
    private CurrencyConversionInfo convertCurrencyConversionInfo(RadonCartCurrencyConversionInfo currencyConversionInfo) {

        CurrencyConversionInfo result = new CurrencyConversionInfo();

        result.setGlobalCurrencyCode(currencyConversionInfo.globalCurrencyCode.name());
        result.setBaseCurrencyCode(currencyConversionInfo.baseCurrencyCode.name());
        result.setStoreCurrencyCode(currencyConversionInfo.storeCurrencyCode.name());
        result.setQuoteCurrencyCode(currencyConversionInfo.quoteCurrencyCode.name());
        result.setStoreToBaseRate(currencyConversionInfo.storeToBaseRate.floatValue());
        result.setStoreToQuoteRate(currencyConversionInfo.storeToQuoteRate.floatValue());
        result.setBaseToGlobalRate(currencyConversionInfo.baseToGlobalRate.floatValue());
        result.setBaseToQuoteRate(currencyConversionInfo.baseToQuoteRate.floatValue());

        // insert now
        DBHelper.getCurrencyConversionInfoDao().insertOrReplace(result);

        return result;
    }


    /**
     * Copies only the identifying fields; addShoppingCart fills in the rest.
     */
    private ShoppingCart2 convertShoppingCart2(EcomShoppingCart2 ecomShoppingCart2) {
        ShoppingCart2 result = new ShoppingCart2();

        result.setShoppingCart2CartId(ecomShoppingCart2.cartId);
        result.setShoppingCart2IsSupCart(ecomShoppingCart2.isSupCart);

        return result;
    }

    /**
     * Returns null for null input. Otherwise it inserts the options row first so its key exists,
     * then adds one FinancingOptionsSkus row per eligible SKU, duplicates included. For example,
     * SKUs X and Y give one options row and two SKU rows that both carry that key.
     */
    private FinancingOptions convertFinancingPlanOptions
            (EcomFinancingOptions financingOptions) {

        FinancingOptions result = null;

        if (financingOptions != null) {
            result = new FinancingOptions();
            result.setFinancePlanId(financingOptions.financePlanId);
            result.setCreatedDate(financingOptions.createdDate);
            result.setModifiedDate(financingOptions.modifiedDate);
            result.setOption_id(financingOptions.id);

            DBHelper.getFinancingOptionsDAO().insertOrReplace(result);

            List<String> skuList = financingOptions.financingEligibleSkus;
            if (skuList != null && !skuList.isEmpty()) {

                for (String sku : financingOptions.financingEligibleSkus) {

                    FinancingOptionsSkus financingOptionsSkus = new FinancingOptionsSkus();
                    financingOptionsSkus.setFinancingOptionsId(result.getId());
                    financingOptionsSkus.setSku(sku);
                    DBHelper.getFinancingOptionsSkusDAO().insertOrReplace(financingOptionsSkus);

                }
            }
        }

        return result;
    }

    /**
     * Returns null for null input. Otherwise it inserts the plan row first so its key can link the
     * finance plans and financing options created below.
     */
    private LineItemFinancePlan convertLineItemFinancePlan(EcomLineItemFinancePlan m) {
        LineItemFinancePlan result = null;

        if (m != null) {
            result = new LineItemFinancePlan();
            result.setLineItemId(m.lineItemId);
            result.setSkuid(m.skuId);

            DBHelper.getLineItemFinancePlanDAO().insertOrReplace(result);

            EcomFinanceInfo ecomFinanceInfo = m.financeInfo;
            if (ecomFinanceInfo != null) {
                List<EcomFinancePlan> financePlanList = ecomFinanceInfo.financePlans;

                if (financePlanList != null && !financePlanList.isEmpty()) {
                    // New plans are added to the loaded relation list as well as inserted, keeping
                    // the cached list in step with the table.
                    List<FinancePlan> financePlans = result.getFinancePlans();
                    FinancePlan financePlan;

                    for (EcomFinancePlan fp : m.financeInfo.financePlans) {
                        financePlan = convertFinancePlan(fp);
                        financePlan.setLineItemFinancePlanId(result.getId());
                        DBHelper.getFinancePlanDAO().insertOrReplace(financePlan);
                        if (financePlans != null) {
                            financePlans.add(financePlan);
                        }
                    }
                }

            }

            EcomFinanceInfo ecomFinanceInfo1 = m.financeInfo;
            if (ecomFinanceInfo1 != null) {
                List<EcomFinancingOptions> financingOptions = ecomFinanceInfo1.financingOptions;

                if (financingOptions != null && !financingOptions.isEmpty()) {
                    List<FinancingOptions> financingOptionses = result.getFinancingOptions();

                    FinancingOptions finance;

                    for (EcomFinancingOptions options : m.financeInfo.financingOptions) {
                        // convertFinancingPlanOptions has already inserted this row; the second
                        // insertOrReplace stores the link to the line item plan.
                        finance = convertFinancingPlanOptions(options);
                        finance.setLineItemFinancePlanId(result.getId());
                        DBHelper.getFinancingOptionsDAO().insertOrReplace(finance);
                        if (financingOptionses != null) {
                            financingOptionses.add(finance);
                        }
                    }
                }

            }
        }

        return result;
    }

}
