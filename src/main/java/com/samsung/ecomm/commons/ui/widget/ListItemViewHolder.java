package com.samsung.ecomm.commons.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row with an image and a title, which the adapter binds.
 */
public class ListItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;

    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
