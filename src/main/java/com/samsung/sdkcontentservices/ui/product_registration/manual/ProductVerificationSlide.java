/*
 * Drives one step of product registration, in which the user supplies a device ID by typing it or
 * by scanning a barcode with an external scanner activity, and then sends it for validation.
 * onViewCreated wires the input views, onClick routes the three buttons, and verifyDeviceId hands
 * the field text to the injected mediator. Results arrive either as an EventProductValidation on
 * the main thread or through the mediator listener callbacks. Each result path restores the verify
 * button, then either finishes the slide with the result added to its arguments or shows a retry
 * dialog. Permission and scan failures only set flags, which onResume turns into dialogs.
 */
package com.samsung.sdkcontentservices.ui.product_registration.manual;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.analytics.AnalyticsHandler;
import com.samsung.sdkcontentservices.module.product.events.EventProductValidation;
import com.samsung.sdkcontentservices.ui.framework.BaseDialog;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationDialog;
import com.samsung.sdkcontentservices.ui.product_registration.ProductSlide;
import com.samsung.chatbot.ui.widget.CustomFontButton;
import com.samsung.sdkcontentservices.ui.widgets.CustomFontEditText;
import com.samsung.chatbot.ui.widget.CustomFontTextView;
import com.samsung.sdkcontentservices.utils.Logger;
import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.zxing.BarcodeFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * Purpose - The ProductVerificationSlide class allows the user to manually input the Id of a product or select an error dialog option
 */
public class ProductVerificationSlide extends ProductSlide implements BaseDialog.DialogButtonClickedObserver,
        UserProfileApiMediator.Listener {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult. It is
     * never compared with the dialog types below, so sharing the value 1000 with
     * DIALOG_TYPE_PERMISSION is harmless.
     */
    public static final int REQ_CAMERA_PERMISSION = 1000;
    public static final int REQ_CODE_BARCODE_SCAN = 2000;
    /**
     * Type tags passed to setParams. Only DIALOG_TYPE_VALIDATION leads to any action in
     * onDialogButtonClicked, so the permission and invalid-barcode dialogs have no follow-up.
     */
    public static final int DIALOG_TYPE_PERMISSION = 1000;
    public static final int DIALOG_TYPE_VALIDATION = 2000;
    public static final int DIALOG_TYPE_INVALID_BAR_CODE = 3000;
    /**
     * Set from the permission and activity-result callbacks and consumed in onResume, where the
     * dialogs are shown. Each flag is cleared before its dialog is built, so each failure shows
     * its dialog once.
     */
    protected boolean mShowCameraPermissionError = false;
    protected boolean mShowInvalidBarcodeDialog = false;

    /**
     * Injecting in the constructor means mUserProfileApiMediator is already set when onAttach
     * registers this slide as a listener.
     */
    public ProductVerificationSlide() {
        CoreApplication.INJECTOR.inject(ProductVerificationSlide.this);
    }

    @Override
    public String getPageNameForAnalytics() {
        return "product_id_input";
    }

    ImageView mProductTypeImage;
    CustomFontTextView mProductTypeTitle;
    String mProductTypeName;
    String mProductType;
    /**
     * Either "manual" or "barcode". It is reported as event_type by trackProductVerification, so
     * it must be set before a verification result is tracked.
     */
    String verificationMode = "manual";


    UserProfileApiMediator mUserProfileApiMediator;

    /**
     * Compares the name case-insensitively with localized string resources and returns the
     * matching icon; for example, a name equal to the phone string gives ic_phone_android. Null,
     * empty or unmatched names return -1.
     */
    public int getProductTypeImageId(String typeName) {
        int imageId = -1;
        if (typeName != null && !typeName.isEmpty()) {
            if (typeName.equalsIgnoreCase(getString(R.string.product_type_appliance))) {
                imageId = R.drawable.ic_other;
            } else if (typeName.equalsIgnoreCase(getString(R.string.product_type_phone))) {
                imageId = R.drawable.ic_phone_android;
            } else if (typeName.equalsIgnoreCase(getString(R.string.product_type_bluetooth_smartwatch))) {
                imageId = R.drawable.ic_watch;
            } else if (typeName.equalsIgnoreCase(getString(R.string.product_type_cell_smartwatch))) {
                imageId = R.drawable.ic_cell_smartwatch;
            } else if (typeName.equalsIgnoreCase(getString(R.string.product_type_cell_tablet))) {
                imageId = R.drawable.ic_cell_tablet;
            } else if (typeName.equalsIgnoreCase(getString(R.string.product_type_wifi_tablet))) {
                imageId = R.drawable.ic_wifi_tablet;
            }
        }
        return imageId;
    }

    @Override
    protected int getLayout() {
        return R.layout.product_verification_slide;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The caller must supply arguments holding productName and productType. The same Bundle
        // later receives productDetails and is passed on when the slide finishes.
        Bundle args = getArguments();

        mProductTypeName = args.getString("productName");
        mProductType = args.getString("productType");

        mProductTypeImage = (ImageView) findViewById(view, R.id.checker);
        if (mProductTypeImage != null) {
            int resId = getProductTypeImageId(mProductTypeName);
            // Real resource IDs are non-negative, so the -1 from an unknown type leaves whatever
            // image the layout defines.
            if (resId >= 0) {
                mProductTypeImage.setImageResource(resId);
            }
        }

        mProductTypeTitle = (CustomFontTextView) findViewById(view, R.id.product_type_title);
        mProductTypeTitle.setText(mProductTypeName);

        containerIdInputSelection = findViewById(view, R.id.container_device_id_input_selection);
        containerIdManualInput = findViewById(view, R.id.container_device_id_manual_input);
        // The slide starts on the choice between scanning and manual entry. The manual container
        // appears only after that choice or after a successful scan, and INVISIBLE keeps its space
        // in the layout.
        containerIdManualInput.setVisibility(View.INVISIBLE);

        // set button listener
        btnScanBarCode = (CustomFontButton) findViewById(view, R.id.btn_scan_barcode);
        btnScanBarCode.setOnClickListener(this);
        btnManualInput = (CustomFontTextView) findViewById(view, R.id.btn_manual_input);
        btnManualInput.setOnClickListener(this);

        edtDeviceId = (CustomFontEditText) findViewById(view, R.id.edit_device_id);
        edtDeviceId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Putting the cursor at the end lets the user extend a scanned value without
                // tapping first.
                if (hasFocus) {
                    // move the cursor to the end
                    edtDeviceId.setSelection(edtDeviceId.length());
                } else {
                    hideKeyboard();
                }
            }
        });

        edtDeviceId.setDrawableClickListener(new CustomFontEditText.DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                // Only the right-side drawable is handled; it is the clear icon that the text
                // watcher below adds.
                switch (target) {
                    case RIGHT:
                        // clear all text
                        edtDeviceId.setText("");
                        break;
                }
            }
        });


        // to show or hide clear button
        edtDeviceId.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence starts, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence contents, int start,
                                          int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable string) {
                // Keeps the clear icon and the verify button in step with the text: non-empty text
                // shows the icon and enables verify, empty text hides both. btnVerifyId is
                // assigned further down in onViewCreated, before user input can fire this watcher.
                if (edtDeviceId.getText().toString().length() > 0) {
                    edtDeviceId.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_action_clear), null);
                    btnVerifyId.setEnabled(true);

                } else {
                    edtDeviceId.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    btnVerifyId.setEnabled(false);
                }
            }
        });

        deviceIdHint = (CustomFontTextView) findViewById(view, R.id.device_id_hint);

        btnVerifyId = (CustomFontButton) findViewById(view, R.id.btn_verify_id);
        btnVerifyId.setOnClickListener(this);
        // Verify starts disabled because the field starts empty; the watcher enables it once text
        // is entered.
        btnVerifyId.setEnabled(false);

        // Device ID info hint only available machine type is mobile
        if ("mobile".equalsIgnoreCase(mProductType)) {
            deviceIdHint.setVisibility(View.VISIBLE);
        } else {
            deviceIdHint.setVisibility(View.GONE);
        }

    }

    // CTA view and response view
    CustomFontTextView deviceIdHint;
    View containerIdInputSelection;
    CustomFontButton btnScanBarCode;
    CustomFontTextView btnManualInput;
    View containerIdManualInput;
    CustomFontEditText edtDeviceId;
    CustomFontButton btnVerifyId;

    @Override
    public void onClick(View view) {

        // One handler is built per click, and each branch adds the clicked item and originMode
        // before tracking.
        AnalyticsHandler analyticsHandler = new AnalyticsHandler(
                "product_registration_cta");
        if (view.getId() == R.id.btn_manual_input) {
            containerIdInputSelection.setVisibility(View.INVISIBLE);
            containerIdManualInput.setVisibility(View.VISIBLE);

            analyticsHandler.addProperty("item", "manual").addProperty("product_registration_origin_mode", originMode).trackEvent();
            verificationMode = "manual";

        } else if (view.getId() == R.id.btn_scan_barcode) {

            // If the camera permission is already granted, the scanner starts at once. Otherwise
            // the answer arrives in onRequestPermissionsResult, which either launches the scanner
            // or flags the error dialog.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                launchBarCode();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQ_CAMERA_PERMISSION);
            }

            // The mode is set even while the permission request is pending. A later verify is
            // therefore reported as barcode unless the user picks manual input.
            verificationMode = "barcode";

            analyticsHandler.addProperty("item", "barcode").addProperty("product_registration_origin_mode", originMode).trackEvent();

        } else if (view.getId() == R.id.btn_verify_id) {
            analyticsHandler.addProperty("item", "verify").addProperty("product_registration_origin_mode", originMode).trackEvent();

            verifyDeviceId();
        }
    }

    /**
     * The shorter overloads pass null for the missing message and error code.
     */
    private void trackProductVerification(String status) {
        trackProductVerification(status, null);
    }

    private void trackProductVerification(String status, String message) {
        trackProductVerification(status, message, null);
    }

    /**
     * Reads the current field text, product type, verificationMode and title text, so it must run
     * before anything changes the field. A null or empty message and a null error code are left
     * out of the event.
     */
    private void trackProductVerification(String status, String message, Object errorCode) {
        AnalyticsHandler analyticsHandler = new AnalyticsHandler("product_verification");
        analyticsHandler.addProperty("device_id",
                edtDeviceId.getText().toString())
                .addProperty("device_type", mProductType)
                .addProperty("event_type", verificationMode)
                .addProperty("status", status)
                .addProperty("product_kind", mProductTypeTitle.getText().toString());
        if (StringUtils.isNotEmpty(message)) {
            analyticsHandler.addProperty("message", message);
        }
        if (errorCode != null) {
            analyticsHandler.addProperty("error_code", errorCode);
        }
        analyticsHandler.trackEvent();
    }

    protected void launchBarCode() {
        new AnalyticsHandler("barcode_scanner")
                .addProperty("device_type", mProductType)
                .addProperty("product_kind", mProductTypeName)
                .addProperty("status", "initiate")
                .trackEvent();
        // Starts the scanner by action string; its reply comes back in onActivityResult under
        // REQ_CODE_BARCODE_SCAN.
        Intent scanBarcodeIntent = new Intent("com.google.zxing.client.android.custom_samsung.SCAN");
        startActivityForResult(scanBarcodeIntent, REQ_CODE_BARCODE_SCAN);
    }

    /**
     * The button stays disabled with the verifying label until a result handler re-enables it, so
     * the button cannot send a second request meanwhile. The mediator answers through a listener
     * callback or an EventProductValidation.
     */
    protected void verifyDeviceId() {
        if (edtDeviceId.getText() != null) {
            String deviceId = edtDeviceId.getText().toString();
            btnVerifyId.setEnabled(false);
            btnVerifyId.setText(R.string.verifying);
            hideKeyboard();
            mUserProfileApiMediator.validateProduct(deviceId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Three cases: a RESULT_OK scan with data is checked and applied, any other scanner result
        // is logged as a cancel, and all other request codes go to the superclass.
        if (requestCode == REQ_CODE_BARCODE_SCAN && resultCode == Activity.RESULT_OK && intent != null) {

            String scanResult = intent.getStringExtra("SCAN_RESULT");
            String scanResultFormat = intent.getStringExtra("SCAN_RESULT_FORMAT");
            Logger.d("Scanner type: " + scanResultFormat + " Data: " + scanResult);

            // Linear formats (UPC-A/E, Codabar, Code 39/93/128) are taken whole as the serial if
            // the value is non-empty and only letters and digits. For QR codes, the value after SN
            // is extracted and checked the same way. For example, CODE_128 with ABC123 passes,
            // while ABC-123 fails on the hyphen. Any other outcome only sets
            // mShowInvalidBarcodeDialog, which onResume shows when the fragment resumes after the
            // scanner closes.
            if ((scanResultFormat.equals(BarcodeFormat.UPC_A.name()) ||
                    scanResultFormat.equals(BarcodeFormat.UPC_E.name()) ||
                    scanResultFormat.equals(BarcodeFormat.CODABAR.name()) ||
                    scanResultFormat.equals(BarcodeFormat.CODE_39.name()) ||
                    scanResultFormat.equals(BarcodeFormat.CODE_93.name()) ||
                    scanResultFormat.equals(BarcodeFormat.CODE_128.name())) &&
                    StringUtils.isNotEmpty(scanResult) &&
                    validateScannedData(scanResult)) {
                processScannedDeviceSerial(scanResult);
            } else if (scanResultFormat.equals(BarcodeFormat.QR_CODE.name()) &&
                    StringUtils.isNotEmpty(scanResult)) {
                String content = extractSerial(scanResult);
                // validateScannedData accepts an empty string, so the non-empty check is what
                // rejects QR codes with no SN field.
                if (validateScannedData(content) && StringUtils.isNotEmpty(content)) {
                    processScannedDeviceSerial(content);
                } else {
                    mShowInvalidBarcodeDialog = true;
                }
            } else {
                mShowInvalidBarcodeDialog = true;
            }
        } else if (requestCode == REQ_CODE_BARCODE_SCAN && resultCode != Activity.RESULT_OK) {
            // Cancelled scans are only logged; the view stays as it is and no dialog is shown.
            new AnalyticsHandler("barcode_scanner")
                    .addProperty("device_type", mProductType)
                    .addProperty("product_kind", mProductTypeName)
                    .addProperty("status", "cancel")
                    .addProperty("product_registration_origin_mode", originMode)
                    .trackEvent();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Returns the text after the first "SN : " (a space on each side of the colon) up to the end
     * of that line, because . does not match line terminators by default. For "Model X\nSN :
     * R58M12\nLot 4" the result is R58M12. When there is no match, the result is the empty string,
     * which the caller rejects.
     */
    protected String extractSerial(String barcode) {
        // Return empty string if not found by design to reject.
        String result = "";
        Pattern pattern = Pattern.compile("SN\\ :\\ (.*)");
        Matcher matcher = pattern.matcher(barcode);
        if (matcher.find()) {
            result = matcher.group(1);
        }
        return result;
    }

    /**
     * Switching to manual entry and setting the text fires the watcher, which shows the clear icon
     * and enables verify; the user must still press verify. Success is logged only for non-empty
     * content.
     */
    protected void processScannedDeviceSerial(String content) {
        containerIdManualInput.setVisibility(View.VISIBLE);
        containerIdInputSelection.setVisibility(View.INVISIBLE);
        edtDeviceId.setText(content);
        edtDeviceId.requestFocus();
        if (content != null && !content.isEmpty()) {
            new AnalyticsHandler("barcode_scanner")
                    .addProperty("device_type", mProductType)
                    .addProperty("product_kind", mProductTypeName)
                    .addProperty("status", "success")
                    .trackEvent();
        }
    }

    /**
     * True when the content has no character outside ASCII letters and digits. An empty string has
     * none, so it passes; 352ABC passes and 35-2 fails.
     */
    protected boolean validateScannedData(String content) {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
        Matcher hasSpecial = pattern.matcher(content);
        return !hasSpecial.find();
    }

    @Override
    public void onDialogButtonClicked(int type, int clickIndex) {
        // Only validation dialogs lead to an action. Index 1 resends the current field text with
        // mode barcode. Any other index only sets mode manual and leaves the field for the user to
        // edit.
        if (type == DIALOG_TYPE_VALIDATION) {
            if (clickIndex == 1) {
                // This actually is retry.
                verificationMode = "barcode";
                new AnalyticsHandler("product_registration_cta")
                        .addProperty("item", "verify").trackEvent();
                verifyDeviceId();
            } else {
                // this is manual entry.
                verificationMode = "manual";
                new AnalyticsHandler("product_registration_cta")
                        .addProperty("item", "manual").trackEvent();
            }
        }
    }

    /**
     * Nothing to clean up on dismiss, since the pending-dialog flags are already cleared in
     * onResume.
     */
    @Override
    public void onDismissed() {

    }


    /**
     * Registers for EventBus events and mediator callbacks while attached. EventBus rejects
     * registering the same subscriber twice, so the check guards against a repeated attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mUserProfileApiMediator.addListener(this);
    }

    /**
     * Mirrors onAttach, so validation results stop reaching the slide once it is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        mUserProfileApiMediator.removeListener(this);
    }

    @Override
    public void onDestroyView() {
        // Hides the soft keyboard before calling super, while getView still returns the view whose
        // window token the hide call needs.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so views can be updated directly. A null response means the request
     * failed: a generic retry dialog is shown, and the platform error code is tracked when
     * present. A response that is not valid shows a dialog naming the IMEI for mobile products and
     * the serial otherwise. A valid response is stored as productDetails and the slide finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceValidationEvent(EventProductValidation event) {
        btnVerifyId.setEnabled(true);
        btnVerifyId.setText(R.string.verify);

        if (event.response != null) {
            if (!event.response.isValid()) {
                String title;
                String body;
                if (mProductType.equals("mobile")) {
                    title = String.format(getString(R.string.invalid_id), getString(R.string.product_imei));
                    body = String.format(getString(R.string.invalid_id_verify_msg), getString(R.string.product_imei));
                } else {
                    title = String.format(getString(R.string.invalid_id), getString(R.string.product_serial));
                    body = String.format(getString(R.string.invalid_id_verify_msg), getString(R.string.product_serial));
                }
                ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
                dialog.setParams(DIALOG_TYPE_VALIDATION,
                        BaseDialog.createArguments(title,
                                body, getString(R.string.try_again),
                                getString(R.string.manually_input), null, false), this);

                dialog.show(getChildFragmentManager(), "retry");
                trackProductVerification("failure", body);
            } else {
                trackProductVerification("success");
                Bundle bundle = getArguments();
                bundle.putSerializable("productDetails", event.response);
                finishSlide(slideManager, bundle);
            }
        } else {
            String title = getString(R.string.verification_error_title);
            String body = getString(R.string.verification_error_description);

            ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
            dialog.setParams(DIALOG_TYPE_VALIDATION,
                    BaseDialog.createArguments(title,
                            body, getString(R.string.try_again),
                            getString(R.string.manually_input), null, false), this);

            dialog.show(getChildFragmentManager(), "retry");

            if (event.platformException != null) {
                // The platform error's code becomes the error_code property of the failure event.
                trackProductVerification("failure", body, event.platformException.getPlatformError().getErrorCode());
            } else {
                trackProductVerification("failure", body);// No errorCode to be tracked, so passing null
            }
        }
    }

    /**
     * Posting to the button's view queue runs the UI work on the main thread whatever thread the
     * mediator calls from. On success the result is stored as productDetails and the slide
     * finishes, as for a valid response in deviceValidationEvent.
     */
    @Override
    public void onProductValidateSuccess(final UserProfileValidateProductResult response) {
        Logger.d("validation success " + response.toString());
        btnVerifyId.post(new Runnable() {
            @Override
            public void run() {
                btnVerifyId.setEnabled(true);
                btnVerifyId.setText(R.string.verify);
                trackProductVerification("success");
                Bundle bundle = getArguments();
                bundle.putSerializable("productDetails", response);
                finishSlide(slideManager, bundle);
            }
        });

    }

    /**
     * Shows the same generic retry dialog and posting as the success path, and tracks errorCode
     * only when it is non-null. The outer class is named as dialog observer because this inside
     * the Runnable refers to the Runnable.
     */
    @Override
    public void onProductValidateError(final String errorCode, final String errorMessage, final String errorResolution) {
        Logger.d("validation error " + errorCode + " " + errorMessage + " " + errorResolution);
        btnVerifyId.post(new Runnable() {
            @Override
            public void run() {
                btnVerifyId.setEnabled(true);
                btnVerifyId.setText(R.string.verify);

                String title = getString(R.string.verification_error_title);
                String body = getString(R.string.verification_error_description);

                ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
                dialog.setParams(DIALOG_TYPE_VALIDATION,
                        BaseDialog.createArguments(title,
                                body, getString(R.string.try_again),
                                getString(R.string.manually_input), null, false), ProductVerificationSlide.this);

                dialog.show(getChildFragmentManager(), "retry");

                if (errorCode != null) {
                    trackProductVerification("failure", body, errorCode);
                } else {
                    trackProductVerification("failure", body);// No errorCode to be tracked, so passing null
                }
            }
        });
    }

    /**
     * unused callback overrides
     */
    @Override
    public void onRegisterProductSuccess(UserProfileRegisterProductResult response) {

    }

    @Override
    public void onRegisterProductError(String errorCode, String errorMessage, String errorResolution) {

    }

    @Override
    public void onGetProductsSuccess(UserProfileGetProductsResult response) {

    }

    @Override
    public void onGetProductsError(String errorCode, String errorMessage, String errorResolution) {

    }


    /**
     * The outcome is read back with checkSelfPermission rather than from grantResults. A denial
     * only sets the flag; onResume shows the dialog when the fragment resumes after the permission
     * prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_CAMERA_PERMISSION) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                launchBarCode();
            } else {
                mShowCameraPermissionError = true;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * At most one pending dialog is shown per resume, with the camera error first. An
     * invalid-barcode flag that is still set then waits for the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mShowCameraPermissionError) {
            mShowCameraPermissionError = false;
            ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
            dialog.setParams(DIALOG_TYPE_PERMISSION,
                    BaseDialog.createArguments(getString(R.string.add_product_camera_title),
                            getString(R.string.add_product_camera_msg), getString(R.string.ok),
                            null, null, false), this);

            dialog.show(getChildFragmentManager(), "errorDialog");
        } else if (mShowInvalidBarcodeDialog) {
            mShowInvalidBarcodeDialog = false;
            // The scanner failure is logged here rather than in onActivityResult, so one event is
            // sent for each invalid-barcode dialog shown.
            new AnalyticsHandler("barcode_scanner")
                    .addProperty("device_type", mProductType)
                    .addProperty("product_kind", mProductTypeName)
                    .addProperty("status", "failure")
                    .trackEvent();
            ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
            dialog.setParams(DIALOG_TYPE_INVALID_BAR_CODE,
                    BaseDialog.createArguments(getString(R.string.add_product_invalid_barcode_title),
                            getString(R.string.add_product_invalid_barcode_msg), getString(R.string.ok),
                            null, null, false), this);

            dialog.show(getChildFragmentManager(), "invalidBarCode");
        }
    }
}
