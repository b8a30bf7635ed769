/*
 * Binds one selectable scanned-device row. The constructor looks up the row's views and sends taps
 * on the root layout to the base class onClick, which reports the adapter position to the
 * listener. The adapter then calls the setters with the image, name, model and serial values. It
 * also calls showProductConfirm to mark whether this row is the current selection.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter;

import android.view.View;
import android.widget.ImageView;

import com.samsung.sdkcontentservices.R;
import com.samsung.chatbot.ui.widget.CustomFontTextView;
import com.squareup.picasso.Picasso;

public class ScannedProductViewHolder extends ScannedProductBaseViewHolder {

    protected View rootLayout;

    protected ImageView productIcon;

    protected CustomFontTextView productModelCode;

    protected CustomFontTextView productName;

    protected CustomFontTextView productSerialNumber;

    protected View productBorder;

    protected View confirmBorder;

    protected View productAlreadyRegistered;

    protected ImageView productConfirmCheck;

    public ScannedProductViewHolder(View itemView,ScannedProductBaseViewHolder.ViewClickListener clickListener) {
        super(itemView, clickListener);

        // Get the views
        rootLayout = itemView.findViewById(R.id.root_layout);
        productIcon = itemView.findViewById(R.id.product_icon);
        productName = itemView.findViewById(R.id.product_name);
        productModelCode = itemView.findViewById(R.id.product_mode_code);
        productSerialNumber = itemView.findViewById(R.id.product_serial_number);
        productBorder = itemView.findViewById(R.id.product_border);
        confirmBorder = itemView.findViewById(R.id.confirm_border);
        productAlreadyRegistered = itemView.findViewById(R.id.product_already_registered);
        productConfirmCheck = itemView.findViewById(R.id.product_confirm_check);

        // Assign the click listener
        rootLayout.setOnClickListener(this);
    }

    public void setProductImage(String imageUrl) {
        // The no_product_icon drawable shows while the image loads and also when the URL is null
        // or empty, so the empty case replaces any earlier picture with the same default icon.
        if (imageUrl!= null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.no_product_icon).into(productIcon);
        } else {
            this.productIcon.setImageResource(R.drawable.no_product_icon);
        }
    }

    public void setProductModelCode(String productModelCode) {
        // A null or empty value hides the view instead of showing a blank line; the name and
        // serial setters use the same rule.
        if (productModelCode != null && !productModelCode.isEmpty()) {
            this.productModelCode.setVisibility(View.VISIBLE);
            this.productModelCode.setText(productModelCode);
        } else {
            this.productModelCode.setVisibility(View.GONE);
        }
    }

    public void setProductName(String productName) {
        if (productName != null && !productName.isEmpty()) {
            this.productName.setVisibility(View.VISIBLE);
            this.productName.setText(productName);
        } else {
            this.productName.setVisibility(View.GONE);
        }
    }

    public void setProductSerialNumber(String productSerialNumber) {
        if (productSerialNumber != null && !productSerialNumber.isEmpty()) {
            this.productSerialNumber.setVisibility(View.VISIBLE);
            this.productSerialNumber.setText(productSerialNumber);
        } else {
            this.productSerialNumber.setVisibility(View.GONE);
        }
    }

    public void showProductConfirm(boolean show) {
        // The two borders are mutually exclusive: a selected row shows the check and the confirm
        // border and hides the plain border, and an unselected row shows the reverse. Each branch
        // sets all three views and the adapter calls this on every bind, so a recycled row never
        // keeps a stale selection.
        if (show) {
            this.productConfirmCheck.setVisibility(View.VISIBLE);
            confirmBorder.setVisibility(View.VISIBLE);
            productBorder.setVisibility(View.GONE);
        } else {
            this.productConfirmCheck.setVisibility(View.GONE);
            confirmBorder.setVisibility(View.GONE);
            productBorder.setVisibility(View.VISIBLE);
        }
    }
}
