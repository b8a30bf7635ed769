/*
 * Package-private contract for search history: entries are added from a query and url, a product
 * id or a plain term, removed singly or all, and read in either order.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.sec.android.milksdk.core.db.model.greenDaoModel.SearchHistory;
import com.sec.android.milksdk.core.net.userdata.model.UserDataSearchHistory;

import java.util.List;

interface  IHelperSearchHistoryDAO {
    boolean add(String query, String url);

    void deleteAll();

    boolean delete(String searchItem);

    boolean addByProductId(String productId);

    boolean addByTerm(String searchString);

    /**
     * Maps a user-data search history item to the database SearchHistory type.
     */
    SearchHistory convertSearchHistory(UserDataSearchHistory historyItem);

    List<SearchHistory> getSearchHistoryByNewest();
    List<SearchHistory> getSearchHistoryByOldest();

    /**
     * Term readers return bare strings instead of SearchHistory rows.
     */
    List<String> getSearchTermsByNewest();
    List<String> getSearchTermsByOldest();

}
