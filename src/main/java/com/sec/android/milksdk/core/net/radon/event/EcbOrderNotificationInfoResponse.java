/*
 * Event carrying the EcomNotificationInfoResult for an order, with request id and
 * RetroResponseCode, passed unchanged to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomNotificationInfoResult;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbOrderNotificationInfoResponse extends EcbResponse<EcomNotificationInfoResult>{


    public EcbOrderNotificationInfoResponse( long requestId, RetroResponseCode retroResponseCode,  EcomNotificationInfoResult ecomNotificationInfoResult )
    {
        super( requestId, retroResponseCode, ecomNotificationInfoResult );



    }
}
