/*
 * Shows the devices found by a network scan as a selectable list and passes the chosen one to the
 * next slide. When the view is created it starts a loader whose Integer result the code treats as
 * a device count. onLoadFinished then builds the adapter. When exactly one device was found it
 * preselects it, and when none were found it restarts the slide flow. Row clicks set the adapter's
 * selection and enable Confirm. Confirm packs the selected device's validation response and its
 * list index into a Bundle for finishSlide. The adapter field stays null until the loader reports
 * a positive count.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi;

import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.model.NetworkDevice;
import com.samsung.sdkcontentservices.ui.framework.BaseDialog;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationDialog;
import com.samsung.sdkcontentservices.ui.product_registration.ProductSlide;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter.ProductSelectionAdapter;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter.ScannedProductBaseViewHolder;
import com.samsung.chatbot.ui.widget.CustomFontButton;
import com.samsung.chatbot.ui.widget.CustomFontTextView;

public class ProductRegistrationWiFiProductSelection extends ProductSlide implements LoaderManager.LoaderCallbacks<Integer>, ScannedProductBaseViewHolder.ViewClickListener, BaseDialog.DialogButtonClickedObserver {
    /**
     * Dialog ids that onDialogButtonClicked compares to tell which dialog a button press came
     * from; DIALOG_NO_PRODUCTS is the one raised by the not-your-product link.
     */
    protected static final int DIALOG_NO_PRODUCTS = 100;
    protected static final int DIALOG_NO_SERIAL_PRODUCT = 200;
    protected RecyclerView productSelectionRecyclerView;
    protected CustomFontTextView btnNotYourProduct;
    protected CustomFontButton btnConfirm;
    protected CustomFontTextView txtConfirmText;
    /**
     * Assigned only in onLoadFinished with a positive result, so the click and dialog handlers
     * below depend on the loader having delivered at least one device first.
     */
    protected ProductSelectionAdapter productSelectionAdapter = null;
    /**
     * Loader id passed to initLoader; calling initLoader again with the same id reconnects to the
     * existing loader instead of creating a new one.
     */
    private static final int LOADER_SCANNED_PRODUCTS = 1;

    public ProductRegistrationWiFiProductSelection() {
    }

    @Override
    protected int getLayout() {
        return R.layout.product_registration_wifi_product_selection;
    }

    @Override
    public void onClick(View v) {
        // One analytics event is built per click, and the item property it records depends on
        // which button was hit.
        AnalyticsHandler analyticsHandler = new AnalyticsHandler("product_registration_cta");
        if (v.getId() == R.id.btn_confirm) {
            analyticsHandler.addProperty("item", "confirm");
            analyticsHandler.addProperty("product_registration_origin_mode", originMode);
            // Confirm does nothing more while no row is selected; the selected index goes on as
            // selectedDevice so the register slide can mark that device as registered later.
            NetworkDevice device = productSelectionAdapter.getCurrentSelectedDevice();
            if (device != null) {
                Bundle arguments = new Bundle();
                arguments.putSerializable("productDetails", device.getValidateDeviceResponse());
                arguments.putString("productType", "others");
                arguments.putString("productName", getString(R.string.product_type_appliance));
                arguments.putInt("selectedDevice", productSelectionAdapter.getCurrentSelection());
                finishSlide(slideManager, arguments);
            }
        } else if (v.getId() == R.id.btn_not_your_product) {
            analyticsHandler.addProperty("item", "not_my_product");
            analyticsHandler.addProperty("product_registration_origin_mode", originMode);
            try {
                analyticsHandler.trackEvent();
            } catch (Exception ignored) {}
            // The dialog gets a single OK button, and the observer argument passed to setParams is
            // null.
            ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
            if (dialog != null) {
                dialog.setParams(DIALOG_NO_PRODUCTS, BaseDialog.createArguments(getString(R.string.dont_see_products), getString(R.string.dont_see_products_msg), getString(R.string.ok), null, null, false), null);
                dialog.show(getChildFragmentManager(), "noProducts");
            }
        }
        analyticsHandler.trackEvent();
    }

    @Override
    public Loader<Integer> onCreateLoader(int id, Bundle args) {
        // A ScannedProductLoader bound to the hosting activity is created each time; the id and
        // args parameters are not read.
        return new ScannedProductLoader(getActivity());
    }

    @Override
    public void onDialogButtonClicked(int dialogId, int button) {
        // Only button 1 of DIALOG_NO_SERIAL_PRODUCT continues the flow; it sends the same extras
        // as Confirm plus startWiFiManual set to true.
        if (dialogId == DIALOG_NO_SERIAL_PRODUCT && button == 1) {
            NetworkDevice device = productSelectionAdapter.getCurrentSelectedDevice();
            Bundle arguments = new Bundle();
            arguments.putSerializable("productDetails", device.getValidateDeviceResponse());
            arguments.putBoolean("startWiFiManual", true);
            arguments.putString("productType", "others");
            arguments.putString("productName", getString(R.string.product_type_appliance));
            arguments.putInt("selectedDevice", productSelectionAdapter.getCurrentSelection());
            finishSlide(slideManager, arguments);
        }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.productSelectionRecyclerView = (RecyclerView) findViewById(view, R.id.recycler_view_product_selection);
        this.productSelectionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A zero change duration stops the item animator from cross-fading rows that rebind when
        // the selection moves.
        this.productSelectionRecyclerView.getItemAnimator().setChangeDuration(0L);
        this.btnConfirm = (CustomFontButton) view.findViewById(R.id.btn_confirm);
        this.btnNotYourProduct = (CustomFontTextView) view.findViewById(R.id.btn_not_your_product);
        this.btnConfirm.setOnClickListener(this);
        this.btnNotYourProduct.setOnClickListener(this);
        // Confirm starts disabled until there is a selection, either from a row tap or from the
        // single-result preselect in onLoadFinished.
        btnConfirm.setEnabled(false);
        txtConfirmText = (CustomFontTextView) view.findViewById(R.id.confirm_text);
        // The result arrives in onLoadFinished, which uses the views assigned above, so this call
        // has to come after them.
        getLoaderManager().initLoader(LOADER_SCANNED_PRODUCTS, null, this);
    }

    @Override
    public void onViewHolderViewClicked(View view, int position) {
        // Any row tap counts as a valid choice, so Confirm is enabled without further checks.
        productSelectionAdapter.setCurrentSelection(position);
        btnConfirm.setEnabled(true);
    }

    @Override
    public void onLoadFinished(Loader<Integer> loader, Integer data) {
        // Example: a result of 1 preselects row 0, enables Confirm and shows the singular title; 3
        // shows the plural title and waits for a tap; 0 or less restarts the slide sequence.
        if (data > 0) {
            // A fresh adapter is built on every positive result, so any earlier selection is
            // dropped.
            productSelectionAdapter = new ProductSelectionAdapter(this);
            productSelectionRecyclerView.setAdapter(productSelectionAdapter);
            if (data == 1) {
                productSelectionAdapter.setCurrentSelection(0);
                btnConfirm.setEnabled(true);
                txtConfirmText.setText(R.string.wifi_scan_product_selection_title);
            } else {
                txtConfirmText.setText(R.string.wifi_scan_products_selection_title);
                btnConfirm.setEnabled(false);
            }
        } else {
            slideManager.restart();
        }
    }

    @Override
    public void onLoaderReset(Loader<Integer> loader) {

    }

    @Override
    public String getPageNameForAnalytics() {
        return "scanned_products_page";
    }
}
