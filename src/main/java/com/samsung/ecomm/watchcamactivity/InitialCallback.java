/*
 * Reports either successful initialization or failure with the causing throwable.
 */
package com.samsung.ecomm.watchcamactivity;

public interface InitialCallback {
    void onInitialized();

    void onFailure(Throwable throwable);
}
