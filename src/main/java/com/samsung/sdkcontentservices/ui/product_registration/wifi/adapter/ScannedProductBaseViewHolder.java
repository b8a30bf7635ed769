package com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base ViewHolder class for representing scanned products.
 */
public abstract class ScannedProductBaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    // Tracking the click for informing click listener
    protected ViewClickListener clickListener;

    /**
     * Instantiates a new ScannedProductBaseViewHolder
     *
     * @param itemView      - view type
     * @param clickListener - click listener
     */
    public ScannedProductBaseViewHolder(View itemView, ViewClickListener clickListener) {
        super(itemView);

        // Store the click listener
        this.clickListener = clickListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // A null listener drops clicks silently.
        if (clickListener != null) {
            // The position can be RecyclerView.NO_POSITION (-1) while the item is being removed,
            // so listeners must check it.
            clickListener.onViewHolderViewClicked(v, getAdapterPosition());
        }
    }

    /**
     * Helper interface for the WiFi scan activity to track 'on click' events.
     */
    public interface ViewClickListener {
        void onViewHolderViewClicked(View view, int position);
    }
}
