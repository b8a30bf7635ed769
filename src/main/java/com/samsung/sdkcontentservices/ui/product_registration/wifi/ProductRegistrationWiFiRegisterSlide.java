/*
 * Shows the product passed in the productDetails argument, lets the user pick a purchase date, and
 * submits the registration through UserProfileApiMediator. The constructor injects the mediator
 * and the device provider. The slide adds itself as a mediator listener in onAttach(Context) and
 * removes itself in onDetach. Register stays disabled until onDateSet runs. Both register result
 * callbacks are posted onto the register button so their UI work runs on the main thread, and each
 * records an analytics event. On success the slide marks the device selected earlier as
 * registered, then either offers to register another unregistered device or finishes.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.samsung.sdkcontentservices.ui.framework.BaseDialog;
import com.samsung.sdkcontentservices.ui.framework.DatePickerDialogFragment;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationDialog;
import com.samsung.sdkcontentservices.ui.product_registration.ProductSlide;
import com.samsung.chatbot.ui.widget.CustomFontButton;
import com.samsung.chatbot.ui.widget.CustomFontTextView;
import com.samsung.sdkcontentservices.utils.DeviceUtils;
import com.samsung.sdkcontentservices.utils.Logger;
import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class ProductRegistrationWiFiRegisterSlide extends ProductSlide implements DatePickerDialog.OnDateSetListener, UserProfileApiMediator.Listener {

    /**
     * Set by injection in the constructor; takes the registerProduct call and reports the result
     * back through this slide's listener methods.
     */
    UserProfileApiMediator mUserProfileApiMediator;
    /**
     * Holds the scanned devices; after a successful registration it is indexed by the
     * selectedDevice argument.
     */
    NetworkDeviceProvider networkDeviceProvider;

    protected CustomFontTextView productName;
    protected CustomFontTextView productModelCode;
    protected CustomFontTextView productId;
    protected ImageView productImage;
    protected CustomFontTextView purchaseDate;
    protected ImageView btnDate;
    protected CustomFontButton btnRegisterDevice;

    private static final int DIALOG_ERROR_REGISTRATION = 1;
    private static final int DIALOG_REGISTRATION_SUCCESS = 2;
    /**
     * Read from the productDetails argument in onViewCreated; supplies the model code and number
     * for registerProduct and the imeiOrSerial value that picks the analytics device type.
     */
    protected UserProfileValidateProductResult validateDeviceResponse;

    protected View dateDivider, dateContainer;
    /**
     * Null until the user sets a date; after that it holds the M/d/yyyy text followed by a
     * trailing space.
     */
    protected String formattedPurchaseDate;

    /**
     * Calendar-style date parts, with mMonth zero-based so January is 0.
     */
    protected int mYear;
    protected int mMonth;
    protected int mDate;

    /**
     * Defaults the date parts to today so the picker opens on the current date; the inject call
     * fills mUserProfileApiMediator and networkDeviceProvider before onAttach(Context) uses the
     * mediator.
     */
    public ProductRegistrationWiFiRegisterSlide() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDate = calendar.get(Calendar.DATE);
        CoreApplication.INJECTOR.inject(this);
    }

    /**
     * The serial number is hashed to SHA-256 hex before it is sent; the error code and message are
     * added only when present, so success events carry neither.
     */
    private void trackProductRegistrationEvent(String serialNumber, String productType, String purchaseDate, String statusOfTheEvent, String errorCode, String errorMessage) {
        AnalyticsHandler analyticsHandler = new AnalyticsHandler("product_registration");
        analyticsHandler.addProperty("device_id", DeviceUtils.toSha256hex(serialNumber))
                .addProperty("device_type", productType)
                .addProperty("purchase_date", purchaseDate)
                .addProperty("status", statusOfTheEvent)
                .addProperty("product_kind", getArguments().getString("productName"))
                .addProperty("product_registration_origin_mode", originMode)
                .addProperty("event_type", "wifi");
        if (errorCode != null) {
            analyticsHandler.addProperty("error_code", errorCode);
        }
        if (StringUtils.isNotEmpty(errorMessage)) {
            analyticsHandler.addProperty("message", errorMessage);
        }
        analyticsHandler.trackEvent();
    }

    @Override
    protected int getLayout() {
        return R.layout.product_registration_wifi_register;
    }

    /**
     * Returns the purchase date as zero-padded MM/dd/yyyy, falling back to the stored fields with
     * month + 1 when no date was picked. Example: the stored text 3/5/yyyy parses leniently, the
     * trailing space is ignored because parsing stops at the last matched field, and the date
     * comes back as 03/05/yyyy.
     */
    protected String getSelectedDate() {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("M/d/yyyy");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        if (this.formattedPurchaseDate != null) {
            try {
                date = simpleDateFormat1.parse(formattedPurchaseDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                date = simpleDateFormat1.parse((mMonth + 1) + "/" + mDate + "/" + mYear);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return simpleDateFormat2.format(date);
    }


    @Override
    public String getPageNameForAnalytics() {
        return "product_register";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        // Tapping either the date text or the calendar icon logs a purchase_date event and opens
        // the picker.
        if (v.getId() == R.id.txt_purchase_date ||
                v.getId() == R.id.btn_date) {
            AnalyticsHandler analyticsHandler = new AnalyticsHandler("product_registration_cta");
            analyticsHandler.addProperty("item", "purchase_date");
            analyticsHandler.addProperty("product_registration_origin_mode", originMode);
            analyticsHandler.trackEvent();
            openDateDialog();
        } else if (v.getId() == R.id.btn_register_device) {
            // The outcome comes back through onRegisterProductSuccess or onRegisterProductError.
            mUserProfileApiMediator.registerProduct(validateDeviceResponse.modelCode, validateDeviceResponse.number);
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // months are zero-based, so only the year and the day are checked for zero
        if (year != 0 && day != 0) {
            this.mYear = year;
            this.mMonth = month;
            this.mDate = day;
        }
        // Rebuilt even when the guard above kept the old values; mMonth + 1 turns the zero-based
        // month into calendar form for getSelectedDate to parse.
        this.formattedPurchaseDate = this.mMonth + 1 + "/" + this.mDate + "/" + this.mYear + " ";
        // The month name is read at index mMonth + 1, so for months 0 to 11 the birth_date_month
        // array needs at least 13 entries, and index 0 is never used here.
        purchaseDate.setText(String.format(getString(R.string.register_date), getResources().getStringArray(R.array.birth_date_month)[this.mMonth + 1], this.mDate, this.mYear));
        if (!this.formattedPurchaseDate.isEmpty()) {
            btnRegisterDevice.setEnabled(true);
        }
        // The remaining calls restyle the date field, container, divider and icon to show that a
        // date has been picked.
        dateContainer.setBackgroundResource(R.drawable.button_blue_border_light);
        dateDivider.setVisibility(View.INVISIBLE);
        purchaseDate.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/samsungone-800.ttf"));
        btnDate.setColorFilter(ContextCompat.getColor(getActivity(), R.color.rgb_20A2FF));
    }

    @Override
    public void onDetach() {
        // Pairs with addListener in onAttach(Context) so that a detached slide receives no further
        // results.
        mUserProfileApiMediator.removeListener(this);
        super.onDetach();
    }

    @Override
    public void onGetProductsError(String errorCode, String errorMessage, String errorDescription) {

    }

    @Override
    public void onGetProductsSuccess(UserProfileGetProductsResult result) {

    }

    @Override
    public void onProductValidateError(String errorCode, String errorMessage, String errorDescription) {

    }

    @Override
    public void onProductValidateSuccess(
            UserProfileValidateProductResult result) {

    }

    @Override
    public void onRegisterProductError(final String errorCode, final String errorMessage, final String errorDescription) {
        // Posting onto the button runs this block on the UI thread, which the dialog and view
        // access below need.
        btnRegisterDevice.post(new Runnable() {
            @Override
            public void run() {
                // The device type is others when imeiOrSerial equals serial, ignoring case, and
                // mobile otherwise, including when it is empty.
                String productType = (!TextUtils.isEmpty(validateDeviceResponse.imeiOrSerial)) && "serial".equalsIgnoreCase(validateDeviceResponse.imeiOrSerial) ? "others" : "mobile";
                if (errorDescription != null) {
                    ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
                    String title;
                    String message;
                    // The server's error description is compared with a string resource to detect
                    // a duplicate device; any other description gets the generic error title and
                    // message.
                    if (errorDescription.equalsIgnoreCase(ProductRegistrationWiFiRegisterSlide.this.getString(R.string.duplicate_imei_error))) {
                        title = ProductRegistrationWiFiRegisterSlide.this.getString(R.string.duplicate_device);
                        message = ProductRegistrationWiFiRegisterSlide.this.getString(R.string.duplicate_imei_msg);
                    } else {
                        title = ProductRegistrationWiFiRegisterSlide.this.getString(R.string.unknown_error);
                        message = ProductRegistrationWiFiRegisterSlide.this.getString(R.string.unknown_error_msg);
                    }
                    if (dialog != null) {
                        dialog.setParams(DIALOG_ERROR_REGISTRATION, BaseDialog.createArguments(title, message, ProductRegistrationWiFiRegisterSlide.this.getString(R.string.ok), null, null, false), null);
                        dialog.show(getChildFragmentManager(), "registration");
                    }
                    trackProductRegistrationEvent(productId.getText().toString(), productType, getSelectedDate(), "failure", errorCode, message != null ? message : "");
                } else {
                    // Without a description the generic error dialog is shown, and the failure
                    // event carries no code or message.
                    ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
                    dialog.setParams(DIALOG_ERROR_REGISTRATION, BaseDialog.createArguments(getString(R.string.unknown_error), getString(R.string.unknown_error_msg), getString(R.string.ok), null, null, false), null);
                    dialog.show(getChildFragmentManager(), "registration");
                    trackProductRegistrationEvent(productId.getText().toString(), productType, getSelectedDate(), "failure", null, null);
                }
                Logger.e("Unable to register product");
            }
        });
    }

    @Override
    public void onRegisterProductSuccess(UserProfileRegisterProductResult result) {
        btnRegisterDevice.post(new Runnable() {
            @Override
            public void run() {
                String productType = (!TextUtils.isEmpty(validateDeviceResponse.imeiOrSerial)) && "serial".equalsIgnoreCase(validateDeviceResponse.imeiOrSerial) ? "others" : "mobile";
                trackProductRegistrationEvent(productId.getText().toString(), productType, getSelectedDate(), "success", null, null);
                Logger.e("Product registered");
                CSModuleFactory.get().products.getRegisteredProducts(false);

                // The bounds check keeps a selectedDevice index outside the provider's range from
                // being used; a missing argument reads as 0 from getInt.
                if(networkDeviceProvider.count() > 0 && getArguments().getInt("selectedDevice") < networkDeviceProvider.count() && getArguments().getInt("selectedDevice") >= 0) {
                    networkDeviceProvider.get(getArguments().getInt("selectedDevice")).setAlreadyRegistered(true);
                }
                // Counts the devices still unregistered after the mark above. Example: three
                // scanned devices, one already registered and one just marked, leave 1, so the
                // dialog offers to continue.
                int unregisteredCount = 0;
                for(int i = 0; i < networkDeviceProvider.count(); i++) {
                    if(!networkDeviceProvider.get(i).isAlreadyRegistered()) {
                        unregisteredCount++;
                    }
                }
                if(unregisteredCount > 0) {
                    ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
                    dialog.setParams(DIALOG_REGISTRATION_SUCCESS, BaseDialog.createArguments(getString(R.string.success_registration), getString(R.string.success_registration_msg), getString(R.string.yes), getString(R.string.done), null, false), new BaseDialog.DialogButtonClickedObserver() {
                        @Override
                        public void onDialogButtonClicked(int dialogId, int button) {
                            if (dialogId == DIALOG_REGISTRATION_SUCCESS) {
                                // Button 1 restarts the slide flow so another device can be
                                // registered; any other button finishes with the current
                                // arguments.
                                if (button == 1) {
                                    new AnalyticsHandler("product_registration_cta").addProperty("item", "continue_with_other").trackEvent();
                                    slideManager.restart();
                                } else {
                                    new AnalyticsHandler("product_registration_cta").addProperty("item", "done").trackEvent();
                                    finishSlide(slideManager, getArguments());
                                }

                            }
                        }

                        @Override
                        public void onDismissed() {

                        }
                    });
                    dialog.show(getChildFragmentManager(), "registered");
                } else {
                    // With nothing left to register, the slide finishes without showing a dialog.
                    finishSlide(slideManager, getArguments());
                }
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.productName = (CustomFontTextView) findViewById(view, R.id.product_name);
        this.productModelCode = (CustomFontTextView) findViewById(view, R.id.product_mode_code);
        this.productId = (CustomFontTextView) findViewById(view, R.id.product_id);
        this.productImage = (ImageView) findViewById(view, R.id.product_image);
        // productDetails must be present, because its fields are read straight away.
        this.validateDeviceResponse = (UserProfileValidateProductResult) getArguments().getSerializable("productDetails");
        productName.setText(validateDeviceResponse.title);
        this.productModelCode.setText(validateDeviceResponse.modelCode);
        String serialNumber = validateDeviceResponse.number;
        // When the number is null or empty, the id view keeps its layout text, and that text is
        // what the analytics events later hash.
        if (serialNumber != null && !serialNumber.isEmpty()) {
            this.productId.setText(serialNumber);
        }
        String productImageUrl = validateDeviceResponse.imageUrl;
        if (!TextUtils.isEmpty(productImageUrl)) {
            Picasso.get().load(productImageUrl).into(this.productImage);
        }
        this.purchaseDate = (CustomFontTextView) findViewById(view, R.id.txt_purchase_date);
        this.purchaseDate.setOnClickListener(this);

        this.btnDate = (ImageView) findViewById(view, R.id.btn_date);
        this.btnDate.setOnClickListener(this);

        this.btnRegisterDevice = (CustomFontButton) findViewById(view, R.id.btn_register_device);
        // Disabled here and enabled only by onDateSet.
        this.btnRegisterDevice.setEnabled(false);
        this.btnRegisterDevice.setOnClickListener(this);

        this.dateContainer = findViewById(view, R.id.date_container);
        this.dateDivider = findViewById(view, R.id.date_divider);
    }

    /**
     * Opens the picker on the stored date under the keys year, month and dom, with month
     * zero-based; onDateSet on this slide receives the user's choice.
     */
    protected void openDateDialog() {
        DatePickerDialogFragment datepickerDialog = new DatePickerDialogFragment();
        datepickerDialog.setListener(this);
        Bundle args = new Bundle();
        args.putInt("year", this.mYear);
        args.putInt("month", this.mMonth);
        args.putInt("dom", this.mDate);
        datepickerDialog.setArguments(args);
        datepickerDialog.show(getChildFragmentManager(), "dialog");
    }

    /**
     * Unlike the onAttach(Activity) overload above, this one adds the mediator listener that
     * onDetach later removes.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mUserProfileApiMediator.addListener(this);
    }
}
