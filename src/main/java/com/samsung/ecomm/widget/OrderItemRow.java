package com.samsung.ecomm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.samsung.ecomm.commons.ui.StringIds;
import com.sec.android.milksdk.core.util.PriceFormatter;
import com.squareup.picasso.Picasso;

/**
 * An ordered product in an order summary: its image, name, SKU, quantity and, when asked, its
 * price.
 */
public class OrderItemRow extends InfoRow {

    public OrderItemRow(Context context) {
        super(context);
    }

    /**
     * Shows the product. With showPriceInfo the unit price is shown; with showBeforeAfterPrice and
     * more than one unit, the line total follows it.
     */
    public void bind(int quantity, String imageUrl, String productName, String skuNo, boolean showPriceInfo, double price, boolean showBeforeAfterPrice) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageView image = new ImageView(getContext());
            content.addView(image);
            Picasso.get().load(imageUrl).into(image);
        }
        addLine(productName);
        addLine(skuNo);
        addLine(getContext().getString(StringIds.app_stack_quantity_format, quantity));
        if (showPriceInfo) {
            String text = PriceFormatter.format(price);
            if (showBeforeAfterPrice && quantity > 1) {
                text = getContext().getString(StringIds.order_item_total_format, text, PriceFormatter.format(price * quantity));
            }
            addLine(text);
        }
    }
}
