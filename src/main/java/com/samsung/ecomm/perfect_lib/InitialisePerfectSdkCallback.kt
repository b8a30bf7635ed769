package com.samsung.ecomm.perfect_lib

/**
 * The result of SdkUtility.initSdk: callback gets the success, onFailure the error.
 */
abstract class InitialisePerfectSdkCallback(val callback: (Result<Unit>) -> Unit) {
    abstract fun onFailure(throwable: Throwable?)
}
