/*
 * Shows the devices held in NetworkDeviceProvider as a RecyclerView list, reading count, items and
 * view types straight from the provider rather than from a copy. Devices flagged as already
 * registered get their own layout and holder. The others use the selectable layout, where the row
 * equal to currentSelection shows the confirm state. setCurrentSelection refreshes both the old
 * and the new row.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.model.NetworkDevice;

import javax.inject.Inject;

public class ProductSelectionAdapter extends RecyclerView.Adapter<ScannedProductBaseViewHolder> {

    /**
     * onCreateViewHolder treats any view type other than HOLDER_TYPE_REGISTERED as regular.
     */
    private static final int HOLDER_TYPE_REGULAR = 1;
    private static final int HOLDER_TYPE_REGISTERED = 2;

    /**
     * Index into the provider's list; -1 means nothing is selected. It is not adjusted when the
     * provider's contents change.
     */
    protected int currentSelection = -1;

    // Tracking click listener
    protected ScannedProductBaseViewHolder.ViewClickListener clickListener;

    @Inject
    NetworkDeviceProvider networkDeviceProvider;

    @Inject
    Context context;

    public ProductSelectionAdapter(ScannedProductBaseViewHolder.ViewClickListener clickListener) {
        CoreApplication.INJECTOR.inject(this);

        this.clickListener = clickListener;
    }

    public NetworkDevice getCurrentSelectedDevice() {
        // Returns null while nothing is selected; otherwise the device at the stored index is read
        // from the provider.
        return this.currentSelection >= 0 ? this.networkDeviceProvider.get(currentSelection) : null;
    }

    public int getCurrentSelection() {
        return this.currentSelection;
    }

    @Override
    public int getItemCount() {
        // Because the provider is the live data source, a change to it shows in the list only
        // after a notify call on this adapter.
        return this.networkDeviceProvider.count();
    }

    @Override
    public int getItemViewType (int position) {
        NetworkDevice networkDevice = this.networkDeviceProvider.get(position);
        // The flag is set by ScannedProductLoader when a device's serial matches a stored
        // registered device.
        if (networkDevice.isAlreadyRegistered()) {
            return HOLDER_TYPE_REGISTERED;
        } else {
            return HOLDER_TYPE_REGULAR;
        }
    }

    public void setCurrentSelection(int position) {
        // Selecting the current row again does nothing. Example: moving from 2 to 5 refreshes rows
        // 2 and 5, while moving from -1 to 5 refreshes only row 5.
        if (this.currentSelection != position) {
            int old = this.currentSelection;
            this.currentSelection = position;

            // Check if this is a deselection
            if (old != -1) {
                this.notifyItemChanged(old);
            }

            // Notify the change
            this.notifyItemChanged(this.currentSelection);
        }
    }

    @Override
    public void onBindViewHolder(ScannedProductBaseViewHolder holder, int position) {
        NetworkDevice networkDevice = this.networkDeviceProvider.get(position);

        // Only regular holders show the confirm state; registered holders are bound with the same
        // product data but never show a selection.
        if (holder instanceof ScannedProductViewHolder) {
            ScannedProductViewHolder scannedProductViewHolder = (ScannedProductViewHolder) holder;
            // Update the view with the current object
            scannedProductViewHolder.setProductImage(networkDevice.getValidateDeviceResponse().imageUrl);
            UserProfileValidateProductResult deviceResponse = networkDevice.getValidateDeviceResponse();
            scannedProductViewHolder.setProductName(deviceResponse.title);
            // The model_no and serial_no strings are used as format strings, with the single
            // response value substituted into each.
            scannedProductViewHolder.setProductModelCode(String.format(context.getString(R.string.model_no), deviceResponse.modelCode));
            scannedProductViewHolder.setProductSerialNumber(String.format(context.getString(R.string.serial_no), deviceResponse.number));

            if (position == this.currentSelection) {
                scannedProductViewHolder.showProductConfirm(true);
            } else {
                scannedProductViewHolder.showProductConfirm(false);
            }
        } else if (holder instanceof  ScannedProductRegisteredViewHolder) {
            ScannedProductRegisteredViewHolder scannedProductRegisteredViewHolder = (ScannedProductRegisteredViewHolder) holder;
            // Update the view with the current object
            scannedProductRegisteredViewHolder.setProductImage(networkDevice.getValidateDeviceResponse().imageUrl);
            UserProfileValidateProductResult deviceResponse = networkDevice.getValidateDeviceResponse();
            scannedProductRegisteredViewHolder.setProductName(deviceResponse.title);
            scannedProductRegisteredViewHolder.setProductModelCode(String.format(context.getString(R.string.model_no), deviceResponse.modelCode));
            scannedProductRegisteredViewHolder.setProductSerialNumber(String.format(context.getString(R.string.serial_no), deviceResponse.number));
        }
    }

    @Override
    public ScannedProductBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create the view
        View view = null;
        // Any view type other than registered, including unexpected values, inflates the
        // selectable layout. attachToRoot is false because RecyclerView adds the row itself.
        if (viewType != HOLDER_TYPE_REGISTERED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.product_selection_item, parent, false);
            // Construct the view holder

            return new ScannedProductViewHolder(view, clickListener);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.product_selection_already_registered_item, parent, false);
            // Construct the view holder

            return new ScannedProductRegisteredViewHolder(view, clickListener);
        }

    }


}
