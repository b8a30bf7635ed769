package com.renvivel.perfectlib.internal;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.NoNetworkConnectionException;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class InternalErrorRetriever
{
    /**
     * @return a SingleSource that fails with the given throwable, wrapped in a NoNetworkConnectionException if network is not available
     */
    public static SingleSource onErrorResumeSingle(final Throwable e)
    {
        return Single.error(wrapNoNetworkExceptionIfNecessary(e));
    }

    /**
     * Connectivity is checked when the error is handled, not when the request was sent.
     */
    public static Throwable wrapNoNetworkExceptionIfNecessary(Throwable e)
    {
    	final boolean isConnected = NetworkManager.isConnected();
        if (! isConnected)
        {
        	Log.e("InternalErrorRetriever", "Network is not available.", e);
            // The original throwable becomes the cause, so callers can still inspect it.
            e = new NoNetworkConnectionException(e);
        }
        return e;
    }
}
