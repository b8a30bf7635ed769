/*
 * Sends a JwtApiRequest and retries on auth and server errors with the same status list and caps
 * of 2 and 4 sends as EcomTokenRequest. It attaches no JWT, registers no callback and blocks on no
 * latch. Before a 401/403 retry it only asks the mediator to refresh, and before a 409
 * order-not-ready retry it sleeps.
 */
package com.sec.android.milksdk.core.net.ecom;

import com.samsung.ecom.net.util.retro.Sender;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.samsung.ecom.net.util.retro.request.JwtApiRequest;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import logging.Logger2;

public class EcomTokenRequestV3<OutputType> extends BaseEcomTokenRequest implements Sender<RetroResponseCode> {
    /**
     * Logs under EcomTokenRequest's simple name, so both classes share one tag.
     */
    static final String TAG =  EcomTokenRequest.class.getSimpleName();
    private JwtApiRequest<?,?,OutputType> request;
    private RetroResponseCode mCode = null;

    public EcomTokenRequestV3(JwtApiRequest<?,?,OutputType> request){
        this.request = request;
        EventBusHolder.getComponent().inject(this);
    }

    public RetroResponseCode getCode() {
        return mCode;
    }

    public OutputType getResult() {
        return request.getResult();
    }

    static final int MAX_NUM_REQUEST_ORDER_NOT_READY = 4;
    static final int MAX_NUM_REQUEST = 2;

    @Override
    public RetroResponseCode send() {
        Logger2.e(TAG, "EcomAuthComponent request =" + request.getClass().getSimpleName());

        int maxNumRequests = MAX_NUM_REQUEST;
        int numRequests = 0;
        int lastStatusCode = 0;
        boolean countReset = false;
        do {
            numRequests++;
            maxNumRequests = MAX_NUM_REQUEST;
            if(numRequests > 1) {
                Logger2.e(TAG, "send : Retrying status code = " + getCode().statusCode + " numRequest = " + numRequests);
                if(getCode().statusCode == 401 || getCode().statusCode == 403 || getCode().statusCode == 409 ) {
                    if ( getCode().statusCode == 401 || getCode().statusCode == 403)
                    {
                        // send does not wait for the refresh to finish before the next attempt
                        // goes out.
                        if (getCode().error == null || "JWTTokenValidationError".equals(getCode().error)){
                            mEcomAuth.refreshAuthToken(false);
                        }
                        else if (MediatorAccess.getInstance().isLoggedIn() && ("InvalidOAuthToken".equals(getCode().error) || "CredentialsMismatch".equals(getCode().error) || "Unauthorized".equals(getCode().error) || "Unauthenticated".equals(getCode().error) )){
                            mEcomAuth.refreshAuthToken(true);
                        }
                    }
                    else
                    {
                        maxNumRequests = MAX_NUM_REQUEST_ORDER_NOT_READY;
                        // Sleeps 1000, 2000 and then 3000 ms before the 2nd, 3rd and 4th send.
                        long timeout = ((numRequests-2) * 1000) + 1000;
                        try {
                            Thread.sleep(timeout);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            request.send();
            mCode = request.getCode();
            // The first change to a different error status restarts the attempt budget, as in
            // EcomTokenRequest.
            if (!countReset && mCode.statusCode != 200 && mCode.statusCode != 201 && mCode.statusCode != 208  && lastStatusCode != 0 && lastStatusCode != mCode.statusCode)
            {
                // the first different error code starts the retry count over
                numRequests = 1;
                countReset = true;
            }
            // The loop test has no token check here, so any listed status retries until the cap;
            // for example, 401 followed by 401 means two sends.
            lastStatusCode = mCode.statusCode;
        } while((getCode().statusCode == 401 || getCode().statusCode == 403 || (getCode().statusCode == 409 && "order-not-ready".equals(getCode().error)) || getCode().statusCode == 500 || getCode().statusCode ==  502 || getCode().statusCode == 503 || getCode().statusCode == 504)
                && numRequests < maxNumRequests);

        // Example: three 409 order-not-ready answers and then a 200 leave the counter at 4, so
        // numRetries is 3.
        mCode.numRetries = numRequests - 1;
        Logger2.e(TAG, "Returning mCode- done");
        return mCode;
    }

}
