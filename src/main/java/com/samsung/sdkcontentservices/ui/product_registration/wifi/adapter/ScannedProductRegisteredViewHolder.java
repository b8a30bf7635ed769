/*
 * Binds one already-registered device row. The constructor looks up the icon and three text views,
 * and the adapter then calls the setters with the product image URL and the formatted name, model
 * and serial texts. Each text setter shows its view with the text when the value is non-empty and
 * hides it otherwise. The constructor attaches no view to the click listener, so this holder
 * forwards no clicks by itself.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter;

import android.view.View;
import android.widget.ImageView;

import com.samsung.sdkcontentservices.R;
import com.samsung.chatbot.ui.widget.CustomFontTextView;
import com.squareup.picasso.Picasso;

public class ScannedProductRegisteredViewHolder extends ScannedProductBaseViewHolder {

    protected ImageView productIcon;

    protected CustomFontTextView productModelCode;

    protected CustomFontTextView productName;

    protected CustomFontTextView productSerialNumber;

    public ScannedProductRegisteredViewHolder(View itemView,ScannedProductBaseViewHolder.ViewClickListener clickListener) {
        super(itemView, clickListener);

        // Get the views
        productIcon = itemView.findViewById(R.id.product_icon);
        productName = itemView.findViewById(R.id.product_name);
        // The model view is found by the product_mode_code id, the same id the regular row holder
        // uses.
        productModelCode = itemView.findViewById(R.id.product_mode_code);
        productSerialNumber = itemView.findViewById(R.id.product_serial_number);
    }

    public void setProductImage(String imageUrl) {
        // With no URL any pending load is cancelled and the icon is cleared. There is no placeholder here, unlike
        // ScannedProductViewHolder.
        if (imageUrl!= null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).into(productIcon);
        } else {
            Picasso.get().cancelRequest(productIcon);
            productIcon.setImageDrawable(null);
        }
    }

    public void setProductModelCode(String productModelCode) {
        // Hiding rather than clearing matters because holders are recycled: a row bound earlier
        // keeps its old text, but only while the view is hidden. The name and serial setters below
        // follow the same rule.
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
}
