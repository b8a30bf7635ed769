/*
 * Bus request that wraps a PrizeLogicInput. PrizeLogicComponent accepts this type and passes the
 * wrapped input to its visitor.
 */
package com.sec.android.milksdk.core.net.prizelogic.event;

import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusRequest;

public class PrizeBusRequest extends BusRequest<PrizeLogicInput> {

    public PrizeBusRequest(PrizeLogicInput prizeLogicInput) {

        super(prizeLogicInput);
    }
}
