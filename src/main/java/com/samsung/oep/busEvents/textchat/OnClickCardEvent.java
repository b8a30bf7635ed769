/*
 * Immutable event carrying the view type and the tapped card, both set once in the constructor.
 */
package com.samsung.oep.busEvents.textchat;

import com.samsung.oep.rest.textchat.models.Data;

public class OnClickCardEvent {
    public final int mViewType;
    public final Data.Card mSelectedCard;

    public OnClickCardEvent(int viewType, Data.Card selectedCard) {
        mViewType = viewType;
        mSelectedCard = selectedCard;
    }
}
