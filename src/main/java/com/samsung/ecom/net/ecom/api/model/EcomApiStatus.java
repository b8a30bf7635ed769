package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * isSuccess is boxed, so toString prints null when it is unset.
 */
public class EcomApiStatus {

    @c_2("success")
    public Boolean isSuccess;

    @Override
    public String toString() {
        return "EcomApiStatus{" +
                "isSuccess=" + isSuccess +
                '}';
    }
}
