/*
 * Stores shipping addresses in a greenDAO database and converts them to and from the network
 * payload types, using three linked rows per address: BaseAddress, BillingInfo and
 * ShippingAddress. Every write method follows one pattern. If the database already has an open
 * transaction, it joins it. Otherwise it takes the inherited lock and begins its own transaction,
 * marks it successful only after every step has passed, and ends it and unlocks in finally. The
 * single shared instance caches the ids of the default and last-used addresses, filling each
 * lazily from the row that carries the flag. The set, unset and delete methods update that cache
 * after they write. Errors are logged and reported as a false return rather than thrown.
 */
package com.sec.android.milksdk.core.db.helpers;

import android.database.Cursor;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomShippingInfoPayload;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BaseAddress;
import com.sec.android.milksdk.core.db.model.greenDaoModel.BillingInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingAddress;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingAddressDao;

import java.util.List;

import logging.Logger2;

public class HelperShippingAddressDAO extends HelperBase implements IHelperShippingAddressDAO {

    protected static final boolean IS_DEBUG = false;

    /**
     * Created eagerly together with the class. The constructor is private, so getInstance is the
     * only way to reach this object and its two caches.
     */
    private static HelperShippingAddressDAO instance = new HelperShippingAddressDAO();

    /**
     * Cached id of the default address. Null means either that it has not been looked up yet or
     * that no row has the default flag, so getDefaultAddrId queries again on each call while no
     * default exists.
     */
    private String mDefaultAddressId;

    /**
     * Cached id of the last-used address. Null has the same two meanings as for the default id,
     * and it is refilled the same way.
     */
    private String mLastUsedAddressId;

    private HelperShippingAddressDAO() {
        mDefaultAddressId = null;
        mLastUsedAddressId = null;
    }

    /**
     * Copies only the name, contact and address fields. Id, dates and the override flag keep
     * whatever values a new EcomIdentityAddressResponsePayload starts with.
     */
    public static EcomIdentityAddressResponsePayload convertAddressPayload(EcomShippingInfoPayload shippingInfo) {
        EcomIdentityAddressResponsePayload address = new EcomIdentityAddressResponsePayload();

        address.firstName = shippingInfo.firstName;
        address.lastName = shippingInfo.lastName;
        address.middleInitial = shippingInfo.middleInitial;
        address.email = shippingInfo.email;
        address.phone = shippingInfo.phone;
        address.line1 = shippingInfo.line1;
        address.line2 = shippingInfo.line2;
        address.city = shippingInfo.city;
        address.stateOrProvince = shippingInfo.stateOrProvince;
        address.postalCode = shippingInfo.postalCode;
        address.country = shippingInfo.country;

        return address;
    }

    /**
     * Reads every field through getBillingInfo() and its getBaseAddress(). A row that lacks either
     * link makes the chained getter calls throw instead of leaving the fields empty.
     */
    public static EcomShippingInfoPayload convertShippingAddress(ShippingAddress shippingAddress) {
        EcomShippingInfoPayload shippingInfo = new EcomShippingInfoPayload();

        shippingInfo.email = shippingAddress.getBillingInfo().getBillingInfoEmail();
        shippingInfo.city = shippingAddress.getBillingInfo().getBaseAddress().getBaseAddressCity();
        shippingInfo.lastName = shippingAddress.getBillingInfo().getBillingInfoLastName();
        shippingInfo.firstName = shippingAddress.getBillingInfo().getBillingInfoFirstName();
        shippingInfo.country = shippingAddress.getBillingInfo().getBaseAddress().getBaseAddressCountry();
        shippingInfo.phone = shippingAddress.getBillingInfo().getBillingInfoPhone();
        shippingInfo.postalCode = shippingAddress.getBillingInfo().getBaseAddress().getBaseAddressPostalCode();
        shippingInfo.middleInitial = shippingAddress.getBillingInfo().getBillingInfoMiddleInitial();
        shippingInfo.line1 = shippingAddress.getBillingInfo().getBaseAddress().getBaseAddressLine1();
        shippingInfo.line2 = shippingAddress.getBillingInfo().getBaseAddress().getBaseAddressLine2();
        shippingInfo.stateOrProvince = shippingAddress.getBillingInfo().getBaseAddress().getBaseAddressStateOrProvince();

        return shippingInfo;
    }

    /**
     * Reads the default id from the cache, and fills the cache from the row flagged as default
     * when the cached value is null.
     */
    private String getDefaultAddrId() {
        if (mDefaultAddressId == null) {
            mDefaultAddressId = getDefaultShippingAddressId();
        }
        return mDefaultAddressId;
    }

    public static HelperShippingAddressDAO getInstance() {
        return instance;
    }

    /**
     * Same lazy lookup as getDefaultAddrId, but using the row flagged as last used.
     */
    private String getLastUsedAddrId() {
        if (mLastUsedAddressId == null) {
            mLastUsedAddressId = getLastShippingAddressId();
        }
        return mLastUsedAddressId;
    }

    /**
     * Takes the lock and begins a transaction. If the begin throws, the lock is released before
     * the exception goes on, because the callers' finally blocks unlock only a transaction they
     * have marked as their own.
     */
    private void lockAndBeginTransaction() {
        lock.lock();
        try {
            DBHelper.getDaoSession().getDatabase().beginTransaction();
        } catch (RuntimeException ex) {
            lock.unlock();
            throw ex;
        }
    }

    @Override
    public boolean addShippingAddress(EcomIdentityAddressResponsePayload shippingAddress) {

        boolean result = false;
        // Set to true only when this call began the transaction. A nested call therefore never
        // commits, ends or unlocks a transaction that belongs to an outer caller.
        boolean bControlTransaction = false;
        try {
            // When an outer transaction is already open, the lock is not taken here, and the outer
            // owner decides whether the write commits.
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                lockAndBeginTransaction();
                bControlTransaction = true;
            }

            // The payload's id must not be null. If it is, the equals check inside
            // convertToShippingAddress throws, the catch returns false, and an owned transaction
            // rolls back.
            convertToShippingAddress(shippingAddress, true);

            // If anything above threw, this line is skipped, and the endTransaction in finally
            // rolls back every insert made so far.
            if (bControlTransaction) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
            // True means only that the steps ran. When the transaction was joined, the data is
            // committed only if the outer owner also succeeds.
            result = true;
        } catch (Exception e) {
            Logger2.logException(LOG_TAG, "ERROR: " + e.getMessage(), e);
        } finally {
            if (bControlTransaction) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

        return result;
    }

    @Override
    public boolean addShippingAddresses(List<EcomIdentityAddressResponsePayload> addressList, boolean checkForNewItemsOnly) {

        boolean result = false;
        boolean bControlTransaction = false;
        try {
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                lockAndBeginTransaction();
                bControlTransaction = true;
            }

            // All payloads share one transaction, so a single failing entry rolls back the whole
            // list when this call owns it. An empty list commits nothing and returns true. A null
            // list throws, is logged, and returns false.
            for (EcomIdentityAddressResponsePayload shippingAddress : addressList) {
                convertToShippingAddress(shippingAddress, true);
            }

            if (bControlTransaction) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
            result = true;
        } catch (Exception e) {
            Logger2.logException(LOG_TAG, "ERROR: " + e.getMessage(), e);
        } finally {
            if (bControlTransaction) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }

        return result;
    }

    /**
     * With bPersist false, the three entities are built and linked in memory only. With bPersist
     * true, they are inserted in the order base, billing, shipping, so each row that is pointed to
     * is already stored before the row that links to it.
     */
    public ShippingAddress convertBillingInfoToShippingAddress(EcomBillingInfo billingInfo, boolean bPersist) {
        BaseAddress base = new BaseAddress();

        base.setBaseAddressCity(billingInfo.city);
        base.setBaseAddressCountry(billingInfo.country);
        base.setBaseAddressLine1(billingInfo.line1);
        base.setBaseAddressLine2(billingInfo.line2);
        base.setBaseAddressPostalCode(billingInfo.postalCode);
        base.setBaseAddressStateOrProvince(billingInfo.stateOrProvince);
        if (bPersist) {
            DBHelper.getBaseAddressDAO().insertOrReplace(base);
        }

        BillingInfo billing = new BillingInfo();

        billing.setBillingInfoEmail(billingInfo.email);
        billing.setBillingInfoFirstName(billingInfo.firstName);
        billing.setBillingInfoLastName(billingInfo.lastName);
        billing.setBillingInfoMiddleInitial(billingInfo.middleInitial);
        billing.setBillingInfoPhone(billingInfo.phone);
        // Links the billing row to the base address. Base was inserted first when persisting.
        billing.setBaseAddress(base);
        if (bPersist) {
            DBHelper.getBillingInfoDAO().insertOrReplace(billing);
        }

        ShippingAddress shipping = new ShippingAddress();

        // The shipping row is inserted here without an id, dates or flags.
        // convertToShippingAddress fills those fields and writes the same entity again.
        shipping.setBillingInfo(billing);
        if (bPersist) {
            DBHelper.getShippingAddressDAO().insertOrReplace(shipping);
        }

        return shipping;
    }

    /**
     * The payload is passed where an EcomBillingInfo is expected, which reuses the base, billing
     * and shipping construction above. The fields specific to shipping are then added on top.
     */
    public ShippingAddress convertToShippingAddress(EcomIdentityAddressResponsePayload eshipping, boolean bPersist) {
        ShippingAddress ship = convertBillingInfoToShippingAddress(eshipping, bPersist);

        ship.setShippingAddressCreatedDate(eshipping.createdDate);
        ship.setShippingAddressModifiedDate(eshipping.modifiedDate);
        ship.setShippingAddressId(eshipping.id);
        // Both flags start false. Only the default flag can be restored below, and the last-used
        // flag is set only by setLastUsedShippingAddress.
        ship.setShippingAddressIsDefault(false);
        ship.setShippingAddressIsLastUsed(false);
        ship.setShippingAddressOverrideSuggestion(eshipping.addressOverridden);

        // The default is decided by the cached id, not by any flag in the payload. For example, if
        // the cache holds "42", a payload with id "42" is marked default and a payload with id "7"
        // is not.
        String defaultAddrId = getDefaultAddrId();
        if (eshipping.id.equals(defaultAddrId)) {
            ship.setShippingAddressIsDefault(true);
        }

        if (bPersist) {
            DBHelper.getShippingAddressDAO().insertOrReplace(ship);
        }


        return ship;

    }

    @Override
    public boolean deleteAllShippingAddress() {
        boolean result = false;
        boolean bControlTransaction = false;

        try {
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                lockAndBeginTransaction();
                bControlTransaction = true;
            }

            // Each row's BillingInfo is deleted before the row itself. The BaseAddress rows are
            // not deleted by this loop.
            List<ShippingAddress> addressList = DBHelper.getShippingAddressDAO().loadAll();
            if (addressList != null) {
                for (ShippingAddress a : addressList) {
                    if (a != null) {
                        if (a.getBillingInfo() != null) {
                            a.getBillingInfo().delete();
                        }
                        a.delete();
                    } else {
                        Logger2.e(LOG_TAG, "No shipping address found for deletion");
                    }
                }
            }

            if (bControlTransaction) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
            result = true;
        } catch (Exception e) {
            Logger2.logException(LOG_TAG, "ERROR deleting shipping address : " + e.getMessage(), e);
        } finally {
            if (bControlTransaction) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }
        return result;

    }

    @Override
    public boolean deleteShippingAddress(String id) {
        boolean result = false;
        boolean bControlTransaction = false;

        try {
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                lockAndBeginTransaction();
                bControlTransaction = true;
            }

            ShippingAddressDao shippingDao = DBHelper.getShippingAddressDAO();
            // unique() returns null when no row has this id. That case is logged below, and the
            // method still counts as a success.
            ShippingAddress saved = shippingDao.queryBuilder().where(ShippingAddressDao.Properties.ShippingAddressId.eq(id)).unique();

            if (saved != null) {
                if (saved.getBillingInfo() != null) {
                    saved.getBillingInfo().delete();
                }
                saved.delete();
                // Clears a cache only when it names the deleted id. For example, with a cached
                // default of "A", deleting "A" sets the cache to null, and the next lookup queries
                // again. Because the row was removed first, a lookup made here can no longer find
                // it by its flag.
                mDefaultAddressId = (id.equals(getDefaultAddrId())) ? null : mDefaultAddressId;
                mLastUsedAddressId = (id.equals(getLastUsedAddrId())) ? null : mLastUsedAddressId;
            } else {
                Logger2.e(LOG_TAG, "No shipping address found for deletion");
            }

            if (bControlTransaction) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }
            result = true;
        } catch (Exception e) {
            Logger2.logException(LOG_TAG, "ERROR deleting shipping address : " + id + " " + e.getMessage(), e);
        } finally {
            if (bControlTransaction) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }
        return result;
    }

    @Override
    public ShippingAddress getDefaultShippingAddress() {
        ShippingAddressDao shippingDao = DBHelper.getShippingAddressDAO();

        // unique() expects at most one flagged row. setDefaultShippingAddress keeps it that way by
        // clearing the old default in the same transaction.
        return shippingDao.queryBuilder().where(ShippingAddressDao.Properties.ShippingAddressIsDefault.eq(true)).unique();
    }

    @Override
    public String getDefaultShippingAddressId() {
        String addrId = null;
        ShippingAddress defaultAddr = getDefaultShippingAddress();
        if (defaultAddr != null) {
            addrId = defaultAddr.getShippingAddressId();
        }
        return addrId;
    }

    @Override
    public String getLastShippingAddressId() {
        String addrId = null;
        ShippingAddress defaultAddr = getLastUsedShippingAddress();
        if (defaultAddr != null) {
            addrId = defaultAddr.getShippingAddressId();
        }
        return addrId;
    }

    @Override
    public ShippingAddress getLastUsedShippingAddress() {
        ShippingAddressDao shippingDao = DBHelper.getShippingAddressDAO();

        // Like the default query, this relies on there being at most one row with the last-used
        // flag.
        return shippingDao.queryBuilder().where(ShippingAddressDao.Properties.ShippingAddressIsLastUsed.eq(true)).unique();
    }

    @Override
    public ShippingAddress getShippingAddress(String id) {
        ShippingAddressDao shippingDao = DBHelper.getShippingAddressDAO();

        return shippingDao.queryBuilder().where(ShippingAddressDao.Properties.ShippingAddressId.eq(id)).unique();
    }

    @Override
    public Cursor getShippingAddressCursor() {
        // Builds a new cursor over all shipping rows. The caller owns it and is responsible for
        // closing it.
        return DBHelper.getShippingAddressDAO().queryBuilder().buildCursor().query();
    }

    @Override
    public List<ShippingAddress> getShippingAddresses() {
        ShippingAddressDao shippingDao = DBHelper.getShippingAddressDAO();

        return shippingDao.loadAll();
    }

    @Override
    public boolean setDefaultShippingAddress(String id) {
        boolean result = false;
        boolean bControlTransaction = false;

        ShippingAddress a = this.getShippingAddress(id);
        // Nothing is written, and false is returned, when the id is unknown or the address is
        // already the default.
        if (a != null && !a.getShippingAddressIsDefault()) {
            // The new flag is set in memory before the transaction, and the old default is read
            // inside it. Both rows are then written
            // together, so the old default is cleared in the same commit that sets the new one.
            a.setShippingAddressIsDefault(true);

            try {
                if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                    lockAndBeginTransaction();
                    bControlTransaction = true;
                }

                // Reading the old default inside the transaction means it is cleared in the same
                // commit that flags the new one.
                ShippingAddress old = this.getDefaultShippingAddress();
                if (old != null) {
                    old.setShippingAddressIsDefault(false);
                    DBHelper.getShippingAddressDAO().insertOrReplace(old);
                }

                DBHelper.getShippingAddressDAO().insertOrReplace(a);

                if (bControlTransaction) {
                    DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
                }

                // The cache is updated only after every write has succeeded. When any step throws,
                // the exception skips this line, and the old cached id stays.
                mDefaultAddressId = id;

                result = true;
            } catch (Exception e) {
                Logger2.logException(LOG_TAG, "ERROR updating default shipping address : " + id + " " + e.getMessage(), e);
            } finally {
                if (bControlTransaction) {
                    DBHelper.getDaoSession().getDatabase().endTransaction();
                    lock.unlock();
                }
            }
        }

        return result;
    }

    @Override
    public boolean setLastUsedShippingAddress(String id) {
        boolean result = false;
        boolean bControlTransaction = false;

        ShippingAddress a = this.getShippingAddress(id);
        // Returns false without writing when the id is unknown or the address is already the last
        // used. In the second case, the old row found below must therefore be a different row.
        if (a != null && !a.getShippingAddressIsLastUsed()) {
            a.setShippingAddressIsLastUsed(true);

            // Unlike in setDefaultShippingAddress, the old row is read and changed in memory
            // before the lock is taken, and both rows are written inside the transaction.
            ShippingAddress old = this.getLastUsedShippingAddress();
            if (old != null) {
                old.setShippingAddressIsLastUsed(false);
            }

            try {
                if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                    lockAndBeginTransaction();
                    bControlTransaction = true;
                }

                if (old != null) {
                    DBHelper.getShippingAddressDAO().insertOrReplace(old);
                }

                DBHelper.getShippingAddressDAO().insertOrReplace(a);

                if (bControlTransaction) {
                    DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
                }
                // Set only after both writes have succeeded, so a failure leaves the cached
                // last-used id unchanged.
                mLastUsedAddressId = id;
                result = true;
            } catch (Exception e) {
                Logger2.logException(LOG_TAG, "ERROR updating last shipping address : " + id + " " + e.getMessage(), e);
            } finally {
                if (bControlTransaction) {
                    DBHelper.getDaoSession().getDatabase().endTransaction();
                    lock.unlock();
                }
            }
        }

        return result;
    }

    @Override
    public boolean unsetDefaultShippingAddress(String id) {
        boolean result = false;
        boolean bControlTransaction = false;

        ShippingAddress a = this.getShippingAddress(id);
        // Acts only on the current default. Afterwards no row has the default flag, and the null
        // cache makes getDefaultAddrId query and find none.
        if (a != null && a.getShippingAddressIsDefault()) {
            a.setShippingAddressIsDefault(false);

            try {
                if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                    lockAndBeginTransaction();
                    bControlTransaction = true;
                }

                DBHelper.getShippingAddressDAO().insertOrReplace(a);

                if (bControlTransaction) {
                    DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
                }

                // Dropping the cache rather than setting another id matches the state where no
                // default exists.
                mDefaultAddressId = null;

                result = true;
            } catch (Exception e) {
                Logger2.logException(LOG_TAG, "ERROR updating default shipping address : " + id + " " + e.getMessage(), e);
            } finally {
                if (bControlTransaction) {
                    DBHelper.getDaoSession().getDatabase().endTransaction();
                    lock.unlock();
                }
            }
        }

        return result;
    }
}
