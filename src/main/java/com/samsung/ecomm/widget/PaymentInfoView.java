/*
 * Renders payment lines from HTML strings as TextViews added to this LinearLayout, preceded by an
 * optional header. The constructor reads text size, colour and bottom padding from attributes and
 * the header size from a dimension resource. setItems then stores the lines and appends the views.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.ecomm.commons.ui.DimenIds;
import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.util.DealUtils;

import java.util.List;

/**
 * View control that renders typical payment/billing
 * information.
 *
 */
public class PaymentInfoView extends LinearLayout {

    private int textColor;
    private float itemPaddingBottom;
    private List<String> paymentItems;
    private String headerText;

    private float itemTextSize;
    private float headerTextSize;

    public PaymentInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Appends without removing existing children, so each setItems call adds to what earlier calls
     * added. A null list adds nothing, not even the header; an empty list adds only the header, if
     * one is set.
     */
    private void addTextViews() {

        if(paymentItems == null) {
            return;
        }

        if (headerText != null && headerText.length() > 0) {
            TextView headerView = new TextView(getContext());
            // Sizes are set in raw pixels because getDimension has already converted them.
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
            headerView.setTextColor(textColor);
            headerView.setTypeface(DealUtils.getHeaderTypeface());
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            headerView.setLayoutParams(params);
            headerView.setText(Html.fromHtml(headerText));
            addView(headerView);
        }

        for (int i = 0; i < paymentItems.size(); i++) {
            TextView lineView = new TextView(getContext());
            lineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
            lineView.setTextColor(textColor);
            // The float padding is truncated to int, so 7.8 px becomes 7.
            lineView.setPadding(0,0,0, (int)itemPaddingBottom);
            lineView.setTypeface(DealUtils.getBodyTypeface());
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lineView.setLayoutParams(params);
            lineView.setText(Html.fromHtml(paymentItems.get(i)));
            addView(lineView);
        }
    }


    /**
     * All attribute defaults are 0, so absent attributes give zero text size, a fully transparent
     * colour and no bottom padding.
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleAttributes.PaymentInfoView,
                0, 0);

        itemTextSize = ta.getDimension(StyleAttributes.PaymentInfoView_itemTextSize, 0);
        textColor = ta.getColor(StyleAttributes.PaymentInfoView_textColor, 0);
        itemPaddingBottom = ta.getDimension(StyleAttributes.PaymentInfoView_itemPaddingBottom, 0);
        ta.recycle();

        headerTextSize = getContext().getResources().getDimension(DimenIds.payment_info_header_text_size);
        // paymentItems is still null during construction, so this call adds nothing.
        addTextViews();
    }

    /**
     * Sets the payment information a list of lines.
     *
     * @param lines List of strings
     */
    public void setItems(List<String> lines, String header) {
        paymentItems = lines;
        headerText = header;

        addTextViews();
    }

}
