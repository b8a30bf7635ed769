package com.rallelio.merchant.module;

/**
 * The SDK's feature switches, handed to each ButtonInternal call.
 */
public interface Features {
}
