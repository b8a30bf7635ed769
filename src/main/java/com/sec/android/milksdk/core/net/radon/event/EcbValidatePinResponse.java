package com.sec.android.milksdk.core.net.radon.event;

import com.google.gson.internal.g_2;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.radon.event.common.RdbResponse;

/**
 * The g_2 payload arrives wrapped in RadonResponsePayload and goes to RdbResponse unchanged.
 */
public class EcbValidatePinResponse extends RdbResponse<g_2>  {

    public EcbValidatePinResponse( long requestId, RetroResponseCode retroResponseCode, RadonResponsePayload<g_2> payload)
    {
         super(requestId,retroResponseCode, payload );

    }

}
