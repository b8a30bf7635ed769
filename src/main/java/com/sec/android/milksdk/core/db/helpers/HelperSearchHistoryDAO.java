/*
 * Stores a capped search history in which each entry holds a typed term, a product id, or both,
 * plus the time it was last used. add reuses an entry already holding the same product id, or the
 * same term when no product id is given, refreshing its timestamp, and otherwise inserts a new
 * entry. After a successful add the table is trimmed to the newest entries. Reads return entries,
 * or just their terms, ordered by timestamp. Entries can also be imported from user-data records.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.sec.android.milksdk.core.db.model.greenDaoModel.SearchHistory;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SearchHistoryDao;
import com.sec.android.milksdk.core.net.userdata.model.UserDataSearchHistory;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public class HelperSearchHistoryDAO extends HelperBase implements IHelperSearchHistoryDAO {

    private static HelperSearchHistoryDAO instance = new HelperSearchHistoryDAO();
    /**
     * Cap used by trimTable; it is a mutable static, so changing it affects every later trim.
     */
    public static int MAX_ENTRIES = 25;
    /**
     * Instance field that hides any inherited LOG_TAG, so this class logs under its own simple
     * name.
     */
    private String LOG_TAG = HelperSearchHistoryDAO.class.getSimpleName();

    public static HelperSearchHistoryDAO getInstance() {
        return instance;
    }

    // ---------------------------------------------------------
    // Interface public functions - Add/Edit/Delete
    // ---------------------------------------------------------

    /**
     * Search history is a collection of both searched terms, product suggestions and Product Ids, this
     * as a result only one object can be added per run. Decisions must be made before calling this method
     */
    @Override
    public boolean add(String term, String productId) {

        // At least one of the two keys is required; with both null nothing is written and false is
        // returned.
        if (term == null && productId == null) {
            return false;
        }

        TransactionHelper txHelper = null;

        try {
            SearchHistory searchHistory = null;

            txHelper = new TransactionHelper(lock, DBHelper.getSearchHistoryDAO());

            // A product id takes precedence as the lookup key; a term is used only when the
            // product id is null.
            if (productId != null) {

                searchHistory = getHistoryByProductID(productId);

            } else if (term != null) {

                searchHistory = getHistoryByTerm(term);

            }

            // A reused entry keeps its stored term and product id and only gets a new timestamp;
            // new values are written only on insert.
            if (searchHistory == null) {
                searchHistory = new SearchHistory();
                searchHistory.setSearchHistoryTimeStamp(System.currentTimeMillis());

                if(term != null) {
                    searchHistory.setSearchHistoryTerm(term);
                }

                if (productId != null) {
                    searchHistory.setSearchHistoryProductId(productId);
                }

                // Add new search entry
                DBHelper.getSearchHistoryDAO().insert(searchHistory);
            } else {
                // Update current entry
                searchHistory.setSearchHistoryTimeStamp(System.currentTimeMillis());
                DBHelper.getSearchHistoryDAO().update(searchHistory);
            }

            txHelper.success();
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "Error: " + e.getMessage(), e);
            // On failure the method returns before trimTable, so trimming happens only after a
            // committed add.
            return false;
        } finally {
            if (txHelper != null)
                txHelper.close();
        }

        // Runs after the transaction helper is closed, outside the lock this method used.
        trimTable();

        return true;
    }

    @Override
    public boolean addByProductId(String productId) {
        return add(null, productId);
    }

    @Override
    public boolean addByTerm(String term) {
        return add(term, null);
    }

    @Override
    public SearchHistory convertSearchHistory(UserDataSearchHistory userDataSearchHistory) {

        // A null record returns null; otherwise the entry is written with insertOrReplace, with no
        // transaction or lock taken here.
        SearchHistory searchHistory = new SearchHistory();

        if (userDataSearchHistory != null) {
            searchHistory.setSearchHistoryTerm(userDataSearchHistory.getSearchHistoryTerm());
            searchHistory.setSearchHistoryTimeStamp(userDataSearchHistory.getSearchHistoryTimeStamp());
            searchHistory.setSearchHistoryProductId(userDataSearchHistory.getProductId());
            DBHelper.getSearchHistoryDAO().insertOrReplace(searchHistory);

            return searchHistory;
        }

        return null;
    }

    @Override
    public boolean delete(String term) {

        // Removes only the first entry matching the term, so any duplicate entries for the same
        // term remain.
        SearchHistory searchHistory = getHistoryByTerm(term);

        if (searchHistory != null) {
            DBHelper.getSearchHistoryDAO().delete(searchHistory);
            return true;
        }

        return false;
    }

    @Override
    public void deleteAll() {

        DBHelper.getSearchHistoryDAO().deleteAll();

    }

    @Override
    public List<SearchHistory> getSearchHistoryByNewest() {
        List<SearchHistory> list = DBHelper.getSearchHistoryDAO().queryBuilder().orderDesc(SearchHistoryDao.Properties.SearchHistoryTimeStamp).list();

        return list;
    }

    @Override
    public List<SearchHistory> getSearchHistoryByOldest() {
        List<SearchHistory> list = DBHelper.getSearchHistoryDAO().queryBuilder().orderAsc(SearchHistoryDao.Properties.SearchHistoryTimeStamp).list();

        return list;
    }

    @Override
    public List<String> getSearchTermsByNewest() {
        return searchHistoryToString(getSearchHistoryByNewest());
    }

    @Override
    public List<String> getSearchTermsByOldest() {
        return searchHistoryToString(getSearchHistoryByOldest());
    }

    // ---------------------------------------------------------
    // Protected Methods
    // ---------------------------------------------------------


    protected List<String> searchHistoryToString(List<SearchHistory> list) {
        // Yields one element per entry in the same order, holding whatever term the entry has;
        // entries created from a product id alone never had a term set.
        List<String> terms = new ArrayList<>();

        for (SearchHistory searchHistory : list) {
            terms.add(searchHistory.getSearchHistoryTerm());
        }

        return terms;
    }

    public void trimTable() {
        // Uses a cheap count before loading rows; with exactly MAX_ENTRIES rows the list loads but
        // entriesToDelete is 0 and nothing is removed.
        if (DBHelper.getSearchHistoryDAO().count() >= MAX_ENTRIES) {

            List<SearchHistory> list = getSearchHistoryByOldest();
            int entriesToDelete = list.size() - MAX_ENTRIES;

            if (entriesToDelete > 0) {
                // The list is oldest first, so deleting indices entriesToDelete minus 1 down to 0
                // drops the oldest rows; with 28 rows and a cap of 25, indices 2, 1 and 0 go.
                while (entriesToDelete > 0) {
                    SearchHistory searchHistory = list.get(entriesToDelete - 1);
                    DBHelper.getSearchHistoryDAO().delete(searchHistory);
                    entriesToDelete--;
                }
            }
        }
    }

    /**
     * Returns the first match, or null when none exists.
     */
    private SearchHistory getHistoryByProductID(String productID) {
        SearchHistory searchHistory = null;

        List<SearchHistory> historyList = DBHelper.getSearchHistoryDAO().queryBuilder().where(SearchHistoryDao.Properties.SearchHistoryProductId.eq(productID)).list();

        if(historyList != null && !historyList.isEmpty()) {
            searchHistory = historyList.get(0);
        }

        return searchHistory;
    }

    private SearchHistory getHistoryByTerm(String term) {
        SearchHistory searchHistory = null;

        List<SearchHistory> historyList = DBHelper.getSearchHistoryDAO().queryBuilder().where(SearchHistoryDao.Properties.SearchHistoryTerm.eq(term)).list();

        if(historyList != null && !historyList.isEmpty()) {
            searchHistory = historyList.get(0);
        }

        return searchHistory;
    }
}
