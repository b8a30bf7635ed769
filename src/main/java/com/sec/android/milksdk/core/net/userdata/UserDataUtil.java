/*
 * Builds the inputs that UserDataVisitor sends to the user data service and converts local
 * GreenDao rows into service models. The two Transformers turn RecentlyViewed and SearchHistory
 * entities into UserDataRecentlyViewed and UserDataSearchHistory, and lists of those are what the
 * insert, update and delete builders take. Each builder serializes every item to a JSON string
 * with the default Gson, stores it in a one-entry map keyed by a MAP_KEY name, wraps that in a
 * UserDataContainer, and targets the HISTORY table for recently viewed items or SEARCH_HISTORY for
 * search terms.
 */
package com.sec.android.milksdk.core.net.userdata;

import transform.Transformer;

import com.google.gson.Gson;
import com.samsung.ecom.net.userdata.api.model.UserDataContainer;
import com.samsung.ecom.net.userdata.api.model.UserDataTable;
import com.samsung.ecom.net.userdata.api.params.UserDataDeleteParams;
import com.samsung.ecom.net.userdata.api.params.UserDataGetParams;
import com.samsung.ecom.net.userdata.api.params.UserDataInsertParams;
import com.samsung.ecom.net.userdata.api.params.UserDataUpdateParams;
import com.samsung.ecom.net.util.retro.RetrofitServer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.RecentlyViewed;
import com.sec.android.milksdk.core.db.model.greenDaoModel.SearchHistory;
import com.sec.android.milksdk.core.net.userdata.event.UdiDeleteInput;
import com.sec.android.milksdk.core.net.userdata.event.UdiGetInput;
import com.sec.android.milksdk.core.net.userdata.event.UdiInsertInput;
import com.sec.android.milksdk.core.net.userdata.event.UdiUpdateInput;
import com.sec.android.milksdk.core.net.userdata.model.UserDataRecentlyViewed;
import com.sec.android.milksdk.core.net.userdata.model.UserDataSearchHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers that convert GreenDao entities to user data models and build user data request inputs
 */
public class UserDataUtil {

    public static final String LOG_TAG = "UserDataUtil";

    public static Gson gson = RetrofitServer.DefaultGsonHolder.GSON;


    // MAP_KEY is used/required to build JSONRPC request
    public enum MAP_KEY {
        /**
         * Each constant's name() is the literal map key, e.g. "RECENTLY_VIEWED", so renaming a
         * constant changes what the service receives.
         */
        RECENTLY_VIEWED,
        SEARCH_HISTORY
    }


    /**
     * Null in gives null out; otherwise it copies timestamp, product SKU and price, in that
     * constructor order.
     */
    public static Transformer<RecentlyViewed, UserDataRecentlyViewed> transformRecentlyViewedFunction = new Transformer<RecentlyViewed, UserDataRecentlyViewed>() {
        @Override
        public UserDataRecentlyViewed apply(RecentlyViewed value) {

            if (value == null)
                return null;

            return new UserDataRecentlyViewed(
                    value.getRecentlyViewedTimeStamp(),
                    value.getRecentlyViewedProductSku(),
                    value.getRecentlyViewedPrice());
        }

    };

    /**
     * Same null rule; it copies timestamp, search term and product id.
     */
    public static Transformer<SearchHistory, UserDataSearchHistory> transformSearchHistoryFunction = new Transformer<SearchHistory, UserDataSearchHistory>() {
        @Override
        public UserDataSearchHistory apply(SearchHistory value) {

            if (value == null)
                return null;

            return new UserDataSearchHistory(
                    value.getSearchHistoryTimeStamp(),
                    value.getSearchHistoryTerm(),
                    value.getSearchHistoryProductId());
        }
    };


    /**
     * Uses the record-count constructor of UserDataGetParams, unlike the field-list overload
     * below.
     */
    public static UdiGetInput getGetInput(UserDataTable identifier, String input, Long personIdx, Integer recordCount) {
        UserDataGetParams params = new UserDataGetParams(identifier, input, recordCount);

        return new UdiGetInput(params);
    }

    /**
     * Makes one container per field name, each tagged with personIdx and a null data map; fields
     * ["a","b"] yield two containers, an empty list yields none, and a null list throws
     * NullPointerException in the loop.
     */
    public static UdiGetInput getGetInput(UserDataTable identifier, String input, List<String> fields, Long personIdx) {
        List<UserDataContainer> params = new ArrayList<UserDataContainer>();

        for (String s : fields) {
            UserDataContainer container = new UserDataContainer(s, personIdx, null);
            params.add(container);
        }

        UserDataGetParams query = new UserDataGetParams(identifier, input, params);

        return new UdiGetInput(query);
    }

    /* INSERT */
    public static UdiInsertInput getInsertRecentlyViewedInput(String input, String data, Long personIdx, List<UserDataRecentlyViewed> params) {
        // Here data names each container and personIdx tags it, while input goes to the params;
        // two items give two containers, each with one entry RECENTLY_VIEWED mapped to that item's
        // JSON. A null params list throws NullPointerException.
        List<UserDataContainer> list = new ArrayList<UserDataContainer>();

        for (UserDataRecentlyViewed p : params) {
            // A fresh map per item, so no two containers share one.
            HashMap map = new HashMap<>();

            map.put(MAP_KEY.RECENTLY_VIEWED.name(), RetrofitServer.DefaultGsonHolder.GSON.toJson(p));

            UserDataContainer container = new UserDataContainer(data, personIdx, map);
            list.add(container);
        }

        // Recently viewed items go to the HISTORY table; UserDataVisitor turns HISTORY gets into
        // UdbGetRecentlyViewedResponse.
        UserDataInsertParams params1 = new UserDataInsertParams(UserDataTable.HISTORY, input, list);

        return new UdiInsertInput(params1);
    }

    /**
     * Same as the recently viewed insert, but keyed SEARCH_HISTORY and sent to the SEARCH_HISTORY
     * table.
     */
    public static UdiInsertInput getInsertSearchHistoryInput(String input, String data, Long personIdx, List<UserDataSearchHistory> params) {
        List<UserDataContainer> list = new ArrayList<UserDataContainer>();

        for (UserDataSearchHistory p : params) {
            HashMap map = new HashMap<>();

            map.put(MAP_KEY.SEARCH_HISTORY.name(), RetrofitServer.DefaultGsonHolder.GSON.toJson(p));

            UserDataContainer container = new UserDataContainer(data, personIdx, map);
            list.add(container);
        }

        UserDataInsertParams params1 = new UserDataInsertParams(UserDataTable.SEARCH_HISTORY, input, list);

        return new UdiInsertInput(params1);
    }


    /* UPDATE */

    public static UdiUpdateInput getUpdateRecentlyViewedInput(String identifier, String input, Long version, List<UserDataRecentlyViewed> params) {
        // Argument roles differ from the insert builders: input names each container, version
        // fills the slot personIdx had, and identifier goes to the params.
        List<UserDataContainer> list = new ArrayList<UserDataContainer>();

        for (UserDataRecentlyViewed p : params) {
            HashMap map = new HashMap<>();

            map.put(UserDataUtil.MAP_KEY.RECENTLY_VIEWED.name(), RetrofitServer.DefaultGsonHolder.GSON.toJson(p));

            UserDataContainer container = new UserDataContainer(input, version, map);
            list.add(container);
        }

        UserDataUpdateParams params1 = new UserDataUpdateParams(UserDataTable.HISTORY, identifier, list);

        return new UdiUpdateInput(params1);
    }

    /**
     * Search history counterpart of the update above, with the same argument roles.
     */
    public static UdiUpdateInput getUpdateSearchHistoryInput(String identifier, String input, Long version, List<UserDataSearchHistory> params) {
        List<UserDataContainer> list = new ArrayList<UserDataContainer>();

        for (UserDataSearchHistory p : params) {
            HashMap map = new HashMap<>();

            map.put(UserDataUtil.MAP_KEY.SEARCH_HISTORY.name(), RetrofitServer.DefaultGsonHolder.GSON.toJson(p));

            UserDataContainer container = new UserDataContainer(input, version, map);
            list.add(container);
        }

        UserDataUpdateParams params1 = new UserDataUpdateParams(UserDataTable.SEARCH_HISTORY, identifier, list);

        return new UdiUpdateInput(params1);
    }


    /* DELETE */

    public static UdiDeleteInput getDeleteRecentlyViewedInput(String identifier, String input, Long version, List<UserDataRecentlyViewed> params) {
        // Delete sends each item's full JSON, not just a key, in the same container shape as the
        // update builders.
        List<UserDataContainer> list = new ArrayList<UserDataContainer>();

        for (UserDataRecentlyViewed p : params) {
            HashMap map = new HashMap<>();

            map.put(UserDataUtil.MAP_KEY.RECENTLY_VIEWED.name(), RetrofitServer.DefaultGsonHolder.GSON.toJson(p));

            UserDataContainer container = new UserDataContainer(input, version, map);
            list.add(container);
        }

        UserDataDeleteParams params1 = new UserDataDeleteParams(UserDataTable.HISTORY, identifier, list);

        return new UdiDeleteInput(params1);
    }

    /**
     * Search history delete: SEARCH_HISTORY key and table, otherwise the same as the recently
     * viewed delete.
     */
    public static UdiDeleteInput getDeleteSearchHistoryInput(String identifier, String input, Long version, List<UserDataSearchHistory> params) {
        List<UserDataContainer> list = new ArrayList<UserDataContainer>();

        for (UserDataSearchHistory p : params) {
            HashMap map = new HashMap<>();

            map.put(UserDataUtil.MAP_KEY.SEARCH_HISTORY.name(), RetrofitServer.DefaultGsonHolder.GSON.toJson(p));

            UserDataContainer container = new UserDataContainer(input, version, map);
            list.add(container);
        }

        UserDataDeleteParams params1 = new UserDataDeleteParams(UserDataTable.SEARCH_HISTORY, identifier, list);

        return new UdiDeleteInput(params1);
    }

}
