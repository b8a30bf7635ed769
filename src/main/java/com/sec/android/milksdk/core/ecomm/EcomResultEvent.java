package com.sec.android.milksdk.core.ecomm;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * The outcome of an ecommerce operation, posted on the bus with the id of what it answers.
 */
public class EcomResultEvent extends BaseEvent {

    private final Long mId;

    public EcomResultEvent(Long id) {
        mId = id;
    }

    public Long getId() {
        return mId;
    }
}
