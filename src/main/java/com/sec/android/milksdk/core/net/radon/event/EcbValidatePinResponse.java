/*
 * Response event for PIN validation typed on Gson's raw LinkedTreeMap rather than a model class,
 * so the result is a generic key-value map whose fields are read by key.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.google.gson.internal.LinkedTreeMap;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.radon.event.common.RdbResponse;

/**
 * The LinkedTreeMap payload arrives wrapped in RadonResponsePayload and goes to RdbResponse unchanged.
 */
public class EcbValidatePinResponse extends RdbResponse<LinkedTreeMap>  {

    public EcbValidatePinResponse( long requestId, RetroResponseCode retroResponseCode, RadonResponsePayload<LinkedTreeMap> payload)
    {
         super(requestId,retroResponseCode, payload );

    }

}
