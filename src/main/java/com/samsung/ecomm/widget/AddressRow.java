package com.samsung.ecomm.widget;

import android.content.Context;
import android.text.TextUtils;

/**
 * A shipment of an order in an order summary: the order, its program, delivery date and address,
 * shipping method and tracking. The order detail's reference is the row's tag.
 */
public class AddressRow extends InfoRow {

    public AddressRow(Context context) {
        super(context);
    }

    public void bind(String orderNumber, String deliveryDate, String deliveryAddress, String programName, String shippingMethod, String trackingNumber, String trackingStatus, String orderDetailRefId) {
        addLine(orderNumber);
        addLine(programName);
        addLine(deliveryDate);
        addLine(deliveryAddress);
        addLine(shippingMethod);
        if (!TextUtils.isEmpty(trackingStatus) && !TextUtils.isEmpty(trackingNumber)) {
            addLine(trackingStatus + ": " + trackingNumber);
        } else {
            addLine(TextUtils.isEmpty(trackingNumber) ? trackingStatus : trackingNumber);
        }
        setTag(orderDetailRefId);
    }
}
