package com.samsung.ecom.net.srewards.api.model;

/**
 * The sale price of a points history item.
 */
public class SRewardsSalePrice {
}
