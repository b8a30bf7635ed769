/*
 * Immutable event carrying the selected option with its adapter position, both fixed at
 * construction.
 */
package com.samsung.oep.busEvents.textchat;

import com.samsung.oep.rest.textchat.models.Data;

public class OnClickOptionEvent {
    public final Data.Option mSelectedOption;
    public final int mAdapterPos;

    public OnClickOptionEvent(int adapterPos, Data.Option selectedOption) {
        mAdapterPos = adapterPos;
        mSelectedOption = selectedOption;
    }
}
