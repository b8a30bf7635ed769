/*
 * Shows the validated product from the bundle (name, model code, id and image), lets the user pick
 * a purchase date, and sends the registration through the user profile mediator. The register
 * button stays disabled until a date is set. The slide listens to the mediator from
 * onAttach(Context) until onDetach. Each result is handled in a runnable posted to the register
 * button, which runs on the UI thread. On success the selected network device is marked as
 * registered, and the user can either register another device or finish. On failure an error
 * dialog is shown. Both outcomes send an analytics event.
 */
package com.samsung.sdkcontentservices.ui.product_registration.manual;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.R;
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

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ProductRegisterSlide extends ProductSlide implements DatePickerDialog.OnDateSetListener, UserProfileApiMediator.Listener {
  /**
   * Dialog ids. The success observer compares against its id before acting on button clicks.
   */
  private final static int DIALOG_ERROR_REGISTRATION = 1;
  private final static int DIALOG_REGISTRATION_SUCCESS = 2;
  /**
   * Read from the arguments in onViewCreated. It supplies the model code and number for
   * registration and the id kind for analytics.
   */
  protected UserProfileValidateProductResult validateDeviceResponse;
  protected CustomFontTextView purchaseDate;
  protected CustomFontTextView productName;
  protected CustomFontTextView productModelCode;
  protected CustomFontTextView productId;
  protected ImageView productImage;
  protected CustomFontButton btnRegisterDevice;
  /**
   * Null until a date is picked. After that it holds the date as month/day/year with a trailing
   * space, and getSelectedDate parses it.
   */
  protected String formattedPurchaseDate;
  /**
   * The picked date, with the month zero-based as in Calendar. The constructor sets it to today.
   */
  protected int mYear;
  protected int mMonth;
  protected int mDate;
  /**
   * Both injected fields are set in the constructor, before onAttach registers with the mediator.
   */
  @Inject
  UserProfileApiMediator mUserProfileApiMediator;
  @Inject
  NetworkDeviceProvider networkDeviceProvider;

  public ProductRegisterSlide() {
    super();
    // Seeding with today makes the picker open on the current day.
    final Calendar cal = Calendar.getInstance();
    mYear = cal.get(Calendar.YEAR);
    mMonth = cal.get(Calendar.MONTH);
    mDate = cal.get(Calendar.DAY_OF_MONTH);
    CoreApplication.INJECTOR.inject(this);
  }

  /**
   * The id passes through DeviceUtils.toSha256hex before it is sent. The error code is added only
   * when it is not null, and the message only when it is not blank.
   */
  private void trackProductRegistrationEvent(String id, String type, String date, String status, String errorCode, String msg) {
    AnalyticsHandler handler = new AnalyticsHandler("product_registration");
    handler.addProperty("device_id", DeviceUtils.toSha256hex(id))
        .addProperty("device_type", type)
        .addProperty("purchase_date", date)
        .addProperty("status", status)
        .addProperty("product_kind", getArguments().getString(EXTRA_PRODUCT_TYPE_NAME))
        .addProperty("product_registration_origin_mode", originMode);

    if (errorCode != null) {
      handler.addProperty("error_code", errorCode);
    }
    if (StringUtils.isNotBlank(msg)) {
      handler.addProperty("message", msg);
    }
    handler.trackEvent();
  }

  @Override
  protected int getLayout() {
    return R.layout.product_registration_slide;
  }

  /**
   * Returns the purchase date as MM/dd/yyyy, using the picked text if there is any and the stored
   * fields otherwise. For example, mMonth 2 and mDate 7 build "3/7/<year>", which is reformatted
   * with zero padding as "03/07/<year>".
   */
  protected String getSelectedDate() {
    final SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy");
    SimpleDateFormat sdfW = new SimpleDateFormat("MM/dd/yyyy");
    Date mValue = null;
    if (formattedPurchaseDate != null) {
      try {
        mValue = sdf.parse(formattedPurchaseDate);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    } else {
      try {
        // Adding 1 turns the zero-based Calendar month into the one-based M pattern.
        mValue = sdf.parse(((mMonth + 1) + "/" + mDate + "/" + mYear));
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return sdfW.format(mValue);
  }

  /**
   * Only forwards to the superclass. Listener registration happens in onAttach(Context).
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.txt_purchase_date) {
      new AnalyticsHandler("product_registration_cta")
          .addProperty("item", "purchase_date").trackEvent();
      openDateDialog();
    } else if (view.getId() == R.id.btn_register_device) {
      // Relies on validateDeviceResponse from onViewCreated. The outcome comes back through
      // onRegisterProductSuccess or onRegisterProductError.
      mUserProfileApiMediator.registerProduct(validateDeviceResponse.modelCode, validateDeviceResponse.number);
    }
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // month is zero-based, so January (0) is a valid value
    if (year != 0 && dayOfMonth != 0) {
      // A zero year or day keeps the previous date, but the text and button below are still
      // updated.
      mYear = year;
      mMonth = month;
      mDate = dayOfMonth;
    }

    // The trailing space does not disturb getSelectedDate, because parsing stops once the pattern
    // is matched.
    formattedPurchaseDate = (mMonth + 1) + "/" + mDate + "/" + mYear + " ";
    // The month-name array is indexed by mMonth + 1, so it is read one-based; mMonth 0 reads index
    // 1.
    purchaseDate.setText(String.format(getString(R.string.register_date), getResources().getStringArray(R.array.birth_date_month)[mMonth + 1], mDate, mYear));
    // The string always has content here, so every date set enables registration.
    if (!formattedPurchaseDate.isEmpty()) {
      btnRegisterDevice.setEnabled(true);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Pairs with addListener in onAttach(Context), so a detached slide receives no more mediator
    // callbacks.
    mUserProfileApiMediator.removeListener(this);
  }

  /**
   * These four callbacks are required by the listener interface, but the slide does nothing with
   * product-list or validation results.
   */
  @Override
  public void onGetProductsError(String status, String message, String detail) {

  }

  @Override
  public void onGetProductsSuccess(UserProfileGetProductsResult result) {

  }

  @Override
  public void onProductValidateError(String status, String message, String detail) {

  }

  @Override
  public void onProductValidateSuccess(UserProfileValidateProductResult result) {

  }

  @Override
  public void onRegisterProductError(final String status, final String message, final String detail) {
    // Posting to the button runs the handling on the UI thread, where dialogs and views may be
    // touched.
    btnRegisterDevice.post(new Runnable() {
      @Override
      public void run() {
        // The analytics device type is "others" only when the id kind is "serial", and "mobile"
        // otherwise.
        String type = "mobile";
        if (!TextUtils.isEmpty(validateDeviceResponse.imeiOrSerial) && "serial".equalsIgnoreCase(validateDeviceResponse.imeiOrSerial)) {
          type = "others";
        }
        if (detail != null) {
          String restMessage;
          String title;
          final ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
          // A detail equal to the duplicate-IMEI string gets the duplicate-device dialog. Any
          // other detail gets the unknown-error dialog.
          if (detail.equalsIgnoreCase(getString(R.string.duplicate_imei_error))) {
            restMessage = getString(R.string.duplicate_imei_msg);
            title = getString(R.string.duplicate_device);
          } else {
            restMessage = getString(R.string.unknown_error_msg);
            title = getString(R.string.unknown_error);
          }
          if (dialog != null) {
            dialog.setParams(DIALOG_ERROR_REGISTRATION, BaseDialog.createArguments(title, restMessage, getString(R.string.ok), null, null, false), null);
            dialog.show(getChildFragmentManager(), "registration");
          }
          // The status is tracked as the error code and the dialog message as the message.
          trackProductRegistrationEvent(productId.getText().toString(), type, getSelectedDate(), "failure", status, restMessage != null ? restMessage : "");
        } else {
          // With no detail, the unknown-error dialog is shown and the event carries no error code
          // or message.
          final ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
          dialog.setParams(DIALOG_ERROR_REGISTRATION, BaseDialog.createArguments(getString(R.string.unknown_error), getString(R.string.unknown_error_msg), getString(R.string.ok), null, null, false), null);
          dialog.show(getChildFragmentManager(), "registration");
          trackProductRegistrationEvent(productId.getText().toString(), type, getSelectedDate(), "failure", null, null);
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
        String type = "mobile";
        if (!TextUtils.isEmpty(validateDeviceResponse.imeiOrSerial) && "serial".equalsIgnoreCase(validateDeviceResponse.imeiOrSerial)) {
          type = "others";
        }
        trackProductRegistrationEvent(productId.getText().toString(), type, getSelectedDate(), "success", null, null);
        Logger.e("Product registered");
        CSModuleFactory.get().products.getRegisteredProducts(false);
        int availableDeviceCount = 0;
        // The selected index is used only if it lies within 0 to count-1. A missing key makes
        // getInt return 0, so the first device is marked whenever any exist.
        if (networkDeviceProvider.count() > 0 && getArguments().getInt(ProductSlide.EXTRA_SELECTED_DEVICE_INDEX) < networkDeviceProvider.count()
            && getArguments().getInt(ProductSlide.EXTRA_SELECTED_DEVICE_INDEX) >= 0) {
          networkDeviceProvider.get(getArguments().getInt(ProductSlide.EXTRA_SELECTED_DEVICE_INDEX)).setAlreadyRegistered(true);
        }
        // Counts devices still unregistered after marking this one. For example, three devices
        // with one registered earlier and this one just marked leaves 1, so the dialog is offered.
        for (int i = 0; i < networkDeviceProvider.count(); i++) {
          if (!networkDeviceProvider.get(i).isAlreadyRegistered()) {
            availableDeviceCount++;
          }
        }

        // With at least one device left, the user may go on to another. Otherwise the slide
        // finishes at once with its arguments.
        if (availableDeviceCount > 0) {
          final ProductRegistrationDialog dialog = instantiateDialog(ProductRegistrationDialog.class);
          dialog.setParams(DIALOG_REGISTRATION_SUCCESS, BaseDialog.createArguments(getString(R.string.success_registration), getString(R.string.success_registration_msg), getString(R.string.yes), getString(R.string.done), null, false), new BaseDialog.DialogButtonClickedObserver() {
            @Override
            public void onDialogButtonClicked(int id, int button) {
              if (id == DIALOG_REGISTRATION_SUCCESS) {
                // Button 1 restarts the slide flow from the beginning; any other button finishes
                // this slide.
                if (button == 1) {
                  new AnalyticsHandler("product_registration_cta")
                      .addProperty("item", "continue_with_other").trackEvent();
                  slideManager.restart(); // register another device
                } else {
                  new AnalyticsHandler("product_registration_cta")
                      .addProperty("item", "done").trackEvent();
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
          finishSlide(slideManager, getArguments());
        }
      }
    });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    productName = (CustomFontTextView) findViewById(view, R.id.product_name);
    productModelCode = (CustomFontTextView) findViewById(view, R.id.product_mode_code);
    productId = (CustomFontTextView) findViewById(view, R.id.product_id);
    productImage = (ImageView) findViewById(view, R.id.product_image);
    Bundle args = getArguments();
    // The previous slide must have put the validation result under EXTRA_PRODUCT_DETAILS.
    validateDeviceResponse = (UserProfileValidateProductResult) args.getSerializable(ProductSlide.EXTRA_PRODUCT_DETAILS);
    productName.setText(validateDeviceResponse.title);
    productModelCode.setText(validateDeviceResponse.modelCode);
    // When the number is null or empty, the id field keeps its layout text.
    if (validateDeviceResponse.number != null && !validateDeviceResponse.number.isEmpty()) {
      productId.setText(validateDeviceResponse.number);
    }
    String imageUri = validateDeviceResponse.imageUrl;
    if (!TextUtils.isEmpty(imageUri)) {
      // No image is requested for an empty URL.
      Picasso.get().load(imageUri).into(productImage);
    }

    purchaseDate = (CustomFontTextView) findViewById(view, R.id.txt_purchase_date);
    purchaseDate.setOnClickListener(this);
    btnRegisterDevice = (CustomFontButton) findViewById(view, R.id.btn_register_device);
    // Stays disabled until onDateSet runs, so registration cannot start without a chosen date.
    btnRegisterDevice.setEnabled(false);
    btnRegisterDevice.setOnClickListener(this);
  }

  /**
   * Opens the date picker seeded with the stored fields. The choice comes back through onDateSet.
   */
  protected void openDateDialog() {
    DatePickerDialogFragment dlg = new DatePickerDialogFragment();
    dlg.setListener(this);
    Bundle args = new Bundle();
    args.putInt("year", mYear);
    args.putInt("month", mMonth);
    args.putInt("dom", mDate);
    dlg.setArguments(args);
    dlg.show(getChildFragmentManager(), "dialog");
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Registers for mediator results. Registration happens here rather than in onAttach(Activity),
    // which only calls super.
    mUserProfileApiMediator.addListener(this);
  }

  @Override
  public String getPageNameForAnalytics() {
    return "product_register";
  }
}
