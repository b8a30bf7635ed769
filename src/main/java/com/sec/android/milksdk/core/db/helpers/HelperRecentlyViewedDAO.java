/*
 * Keeps a capped table of recently viewed products, one row per product SKU, with each row's price
 * and view timestamp. Adding a product updates the existing row for that SKU or inserts a new one,
 * then trims the table to the 25 newest rows, all inside one transaction guarded by the shared
 * lock from HelperBase. Reads return rows or their linked products ordered by timestamp. Rows can
 * also come from user-data records, and repairLinkage re-attaches rows whose linked product no
 * longer matches their stored SKU.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RecentlyViewed;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RecentlyViewedDao;
import com.sec.android.milksdk.core.net.userdata.model.UserDataRecentlyViewed;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public class HelperRecentlyViewedDAO extends HelperBase implements IHelperRecentlyViewedDAO {

    /**
     * Upper bound on stored rows; add trims the table back down to this count once it is exceeded.
     */
    public static final int MAX_ENTRIES = 25;
    /**
     * Eagerly created single instance; the private constructor leaves getInstance as the only way
     * to reach it.
     */
    private static HelperRecentlyViewedDAO instance = new HelperRecentlyViewedDAO();

    private HelperRecentlyViewedDAO() {
    }

    public static HelperRecentlyViewedDAO getInstance() {
        return instance;
    }

    /**
     * Keeps the input order, so newest-first rows give newest-first products, and skips rows whose
     * linked product resolves to null, so the result can be shorter than the input.
     */
    private List<Product> recentlyViewedListtoProductList(List<RecentlyViewed> list) {
        List<Product> products = new ArrayList<>();

        for (RecentlyViewed recentlyViewed : list) {
            Product product = recentlyViewed.getProduct();
            if (product != null) {
				products.add(product);
            }
        }

        return products;
    }

    @Override
    public boolean add(Product product) {
        return add(product, System.currentTimeMillis());
    }

    /**
     * A row counts as correctly linked only when it has both a product and a SKU and the SKU
     * equals that product's id exactly; any null makes it fail, so repairLinkage treats the row as
     * broken.
     */
    protected boolean checkLink(RecentlyViewed reco) {
        Product product = reco.getProduct();
        String sku = reco.getRecentlyViewedProductSku();
        return product != null && sku != null && sku.compareTo(product.getProductId()) == 0;
    }

    /**
     * Builds and stores a row from a user-data record, returning null with no database write when
     * the record is null.
     */
    public RecentlyViewed convertRecentlyViewed(UserDataRecentlyViewed recentlyViewed) {
        if (recentlyViewed != null) {
            RecentlyViewed newViewed = new RecentlyViewed();

            newViewed.setRecentlyViewedProductSku(recentlyViewed.getRecentlyViewedProductSku());

            // The product link is set only if the SKU already resolves to a local product;
            // otherwise the row is stored with its SKU but no product id, a state repairLinkage
            // can fix later.
            Product product = getProductBySku(recentlyViewed.getRecentlyViewedProductSku());
            if (product != null) {
                newViewed.setRecentlyViewedProductId(product.getId());
            }

            newViewed.setRecentlyViewedPrice(recentlyViewed.getRecentlyViewedPrice());
            newViewed.setRecentlyViewedTimeStamp(recentlyViewed.getRecentlyViewedTimeStamp());
            // insertOrReplace runs on its own here, without the lock or a transaction opened by
            // this method.
            DBHelper.getRecentlyViewedDAO().insertOrReplace(newViewed);

            return newViewed;
        }
        return null;
    }


    @Override
    public boolean delete(Product product) {

        boolean ok = false;
        boolean shouldCloseTx = false;
        try {

            // Begin Transaction
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                // Only the call that opens the transaction takes the lock and later ends it, so
                // this method can run inside a caller's transaction without committing or
                // unlocking on that caller's behalf.
                shouldCloseTx = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            // Rows are looked up by product id matched against the stored SKU column; if no row
            // exists the method returns false.
            RecentlyViewed recentlyViewed = getRecentlyViewedFromProductID(product.getProductId());
            if (recentlyViewed != null) {
                ok = true;
                DBHelper.getRecentlyViewedDAO().delete(recentlyViewed);
            }

            //Complete transaction
            if (shouldCloseTx) {
                // Marked successful only after the delete completes; if an exception skips this,
                // ending the transaction in the finally block rolls the change back under SQLite
                // transaction rules.
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }

        } catch (Exception e) {
            Logger2.error(LOG_TAG, "ERROR deleting reventlyViewed : " + e.getMessage(), e);

        } finally {
            if (shouldCloseTx) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }
        return ok;
    }

    @Override
    public boolean deleteAll() {

        boolean ok = false;
        boolean shouldCloseTx = false;
        try {

            // Begin Transaction
            if (!DBHelper.getDaoSession().getDatabase().inTransaction()) {
                shouldCloseTx = true;
                lock.lock();
                DBHelper.getDaoSession().getDatabase().beginTransaction();
            }

            // All rows are loaded, then removed in one batch delete; ok is true whenever the load
            // returns a list, including an empty one.
            List<RecentlyViewed> recentlyViewedList = DBHelper.getRecentlyViewedDAO().loadAll();
            if (recentlyViewedList != null) {
                DBHelper.getRecentlyViewedDAO().deleteInTx(recentlyViewedList);
                ok = true;
            }

            //Complete transaction
            if (shouldCloseTx) {
                DBHelper.getDaoSession().getDatabase().setTransactionSuccessful();
            }

        } catch (Exception e) {
            Logger2.error(LOG_TAG, "ERROR deleting reventlyViewed : " + e.getMessage(), e);

        } finally {
            if (shouldCloseTx) {
                DBHelper.getDaoSession().getDatabase().endTransaction();
                lock.unlock();
            }
        }
        return ok;
    }

    protected Product getProductBySku(String sku) {
        Product product = null;

        if (sku != null) {
            product = HelperProductDAO.getInstance().getProduct(sku);
        }
        return product;
    }

    @Override
    public List<Product> getProductsByNewest() {
        return recentlyViewedListtoProductList(getRecentlyViewedByNewest());
    }

    @Override
    public List<Product> getProductsByOldest() {
        return recentlyViewedListtoProductList(getRecentlyViewedByOldest());
    }

    @Override
    public List<RecentlyViewed> getRecentlyViewedByNewest() {
        // Sorted by timestamp descending, so index 0 is the most recent view.
        List<RecentlyViewed> list = DBHelper.getRecentlyViewedDAO().queryBuilder().orderDesc(RecentlyViewedDao.Properties.RecentlyViewedTimeStamp).list();

        return list;
    }

    @Override
    public List<RecentlyViewed> getRecentlyViewedByOldest() {
        return DBHelper.getRecentlyViewedDAO().queryBuilder().orderAsc(RecentlyViewedDao.Properties.RecentlyViewedTimeStamp).list();
    }

    @Override
    public RecentlyViewed getRecentlyViewedFromProductID(String recentlyViewedProductSku) {
        // greenDAO's unique returns null when no row matches and throws when more than one does,
        // so this relies on at most one row per SKU, which add maintains by updating instead of
        // inserting.
        return DBHelper.getRecentlyViewedDAO().queryBuilder().where(RecentlyViewedDao.Properties.RecentlyViewedProductSku.eq(recentlyViewedProductSku)).unique();
    }

    public boolean repairLinkage() {
        boolean result = false;
        List<RecentlyViewed> list = DBHelper.getRecentlyViewedDAO().loadAll();

        for (RecentlyViewed reco : list) {
            // For each row that fails checkLink, the product is looked up again by the row's SKU;
            // if none is found, updateLink leaves the row unchanged.
            if (!checkLink(reco)) {
                Product product = getProductBySku(reco.getRecentlyViewedProductSku());
                updateLink(product, reco);
            }
        }
        return result;
    }

    public void trimTable() {
        // Rows are sorted oldest first, so the first size minus MAX_ENTRIES indices hold the rows
        // to drop; with 27 rows, entriesToDelete is 2 and the loop deletes index 1, then index 0.
        List<RecentlyViewed> list = getRecentlyViewedByOldest();
        int entriesToDelete = list.size() - MAX_ENTRIES;

        if (entriesToDelete > 0) {
            while (entriesToDelete > 0) {
                DBHelper.getRecentlyViewedDAO().delete(list.get(entriesToDelete - 1));
                entriesToDelete--;
            }
        }
    }


    // ---------------------------------------------------------
    // Protected functions
    // ---------------------------------------------------------

    protected boolean updateLink(Product product, RecentlyViewed recentlyViewed) {
        boolean ok = false;

        // Returns false and writes nothing when either argument is null.
        if (product != null && recentlyViewed != null) {
            recentlyViewed.setProduct(product);
            recentlyViewed.update();
            ok = true;
        }

        return ok;
    }

    public boolean add(Product product, long timeAdded) {

        if (product == null) {
            return false;
        }

        TransactionHelper txHelper = null;

        try {
            // Everything up to success, including the trim, runs under one TransactionHelper;
            // exceptions are not caught here and reach the caller after close runs in the finally
            // block.
            txHelper = new TransactionHelper(lock, DBHelper.getRecentlyViewedDAO());

            RecentlyViewed recentlyViewed = getRecentlyViewedFromProductID(product.getProductId());
            String productPriceString = getPriceString(product);

            // An existing row keeps the later of its stored and new timestamps: stored 5000 with
            // timeAdded 4000 stays 5000. Its price is always overwritten with the current one.
            if (recentlyViewed != null) {
                // Entry is already in database
                // Don't replace time if timestamp is newer than new time
                if (recentlyViewed.getRecentlyViewedTimeStamp() == null ||
                        recentlyViewed.getRecentlyViewedTimeStamp() < timeAdded) {
                    recentlyViewed.setRecentlyViewedTimeStamp(timeAdded);
                }
                recentlyViewed.setRecentlyViewedPrice(productPriceString);
                DBHelper.getRecentlyViewedDAO().update(recentlyViewed);

            } else {
                RecentlyViewed recentlyViewed1 = new RecentlyViewed();
                recentlyViewed1.setProduct(product);
                recentlyViewed1.setRecentlyViewedPrice(productPriceString);
                // The SKU column stores the product id, which is the key that
                // getRecentlyViewedFromProductID and checkLink match on.
                recentlyViewed1.setRecentlyViewedProductSku(product.getProductId());
                recentlyViewed1.setRecentlyViewedTimeStamp(timeAdded);
                DBHelper.getRecentlyViewedDAO().insertOrReplace(recentlyViewed1);
            }
            // After each add, we attempt to trim the table
            if (DBHelper.getRecentlyViewedDAO().count() > MAX_ENTRIES) {
                // Trimming runs inside the same transaction as the insert, so the table never
                // commits with more than MAX_ENTRIES rows from this path.
                trimTable();
            }

            txHelper.success();

        } finally {
            if (txHelper != null)
                txHelper.close();
        }

        return true;
    }
}
