/*
 * Lets a holder release whatever an object keeps alive.
 */
package com.renvivel.thirdparty.io.reactivex.disposables;

public interface Disposable {
    void dispose();
}
