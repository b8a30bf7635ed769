package com.samsung.ecom.net.srewards.api.model;

import ra.c_2;

/**
 * Unlike the other wrappers, this one is not marked optional. getResult() can still be null.
 */
public class SRewardsEnroll {

    @c_2("result")
    private SRewardsEnrollResult result;

    public SRewardsEnroll(SRewardsEnrollResult result) {
        this.result = result;
    }

    public SRewardsEnrollResult getResult() {
        return result;
    }
}
