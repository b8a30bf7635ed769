package com.samsung.ecomm.commons.ui.fragment.model;

import ra.c_2;

/**
 * iFrame data
 */
public class EcomIFrameData {
    /**
     * The nested object under the "data" key; its fields are declared in EcomIFrameDataData.
     */
    @c_2("event_id")
    public String eventId;

    @c_2("data")
    public EcomIFrameDataData data;
}
