package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Adds a split list to the inherited rewards fields.
 */
public class EcomBaseSplit extends EcomRewardsInfo {

    @c_2("split")
    public List<EcomSplit> split;


}
