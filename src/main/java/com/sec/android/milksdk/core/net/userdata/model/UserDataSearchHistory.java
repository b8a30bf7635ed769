package com.sec.android.milksdk.core.net.userdata.model;

import java.util.List;

/**
 * Data the app hands to the database helpers.
 */
public class UserDataSearchHistory {

    private String productId;
    private String searchHistoryTerm;
    private Long searchHistoryTimeStamp;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSearchHistoryTerm() {
        return searchHistoryTerm;
    }

    public void setSearchHistoryTerm(String searchHistoryTerm) {
        this.searchHistoryTerm = searchHistoryTerm;
    }

    public Long getSearchHistoryTimeStamp() {
        return searchHistoryTimeStamp;
    }

    public void setSearchHistoryTimeStamp(Long searchHistoryTimeStamp) {
        this.searchHistoryTimeStamp = searchHistoryTimeStamp;
    }

}
