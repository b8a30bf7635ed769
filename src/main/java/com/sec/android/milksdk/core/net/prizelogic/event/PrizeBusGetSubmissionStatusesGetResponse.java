/*
 * Typed response for the submission-status lookup, built by the visitor from the input id, the
 * call's code and the returned statuses.
 */
package com.sec.android.milksdk.core.net.prizelogic.event;

import com.samsung.ecom.net.promo.api.model.PromoSubmissionStatuses;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeBusResponse;

public class PrizeBusGetSubmissionStatusesGetResponse extends PrizeBusResponse<PromoSubmissionStatuses> {

    public PrizeBusGetSubmissionStatusesGetResponse(long id, RetroResponseCode code, PromoSubmissionStatuses result) {
        super(id, code, result);
    }
}
