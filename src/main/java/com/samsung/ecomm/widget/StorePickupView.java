/*
 * Builds an in-store pickup form: a ZIP search box, a radio list of stores built from a store-info
 * response, and four contact fields prefilled from the cart or the signed-in account. A host
 * registers a StorePickupListener. Store checks, field edits and focus loss call refreshSelection,
 * which compares the entered contact data and store with the cart's shipping info. If they differ,
 * it hands PickupCallbacks to the host; if not, it reports the selection as saved. Submitting
 * through those callbacks validates the fields and sends a shipping payload built from
 * selectedStore's address. Most handlers return early while no listener is set, so setListener
 * must come before user interaction.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.location.Location;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemBase;
import com.samsung.ecom.net.ecom.api.model.EcomShippingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShippingInfoPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartStoreInfoResponse;
import com.samsung.ecom.net.ecom.api.model.EcomStoreInfo;
import com.samsung.ecom.net.ecom.api.model.EcomStoresItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomShoppingCart4;
import com.samsung.ecomm.commons.ui.fragment.StoreModel;
import com.samsung.ecomm.commons.ui.ColorIds;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.commons.ui.ViewIds;
import com.samsung.ecomm.commons.ui.StringIds;
import com.samsung.ecomm.commons.ui.widget.RadioGroupPlus;
import com.samsung.ecomm.commons.ui.widget.StyledEditListener;
import com.samsung.ecomm.commons.ui.widget.StyledInputEditText;
import com.samsung.ecomm.commons.ui.widget.StyledTextInputLayout;
import com.samsung.ecomm.commons.ui.LayoutIds;
import com.sec.android.milksdk.core.Mediators.AccountMediator;
import com.sec.android.milksdk.core.Mediators.CartMediator;
import com.sec.android.milksdk.core.Mediators.ConfigMediator;
import com.sec.android.milksdk.core.util.CartUtils;
import com.sec.android.milksdk.core.util.LocationUtils;

import location.LocationResult;
import logging.AppLog;
import objects.ObjectUtils;
import pickup.PickupActions;
import util.StringUtils2;

import java.util.List;

public class StorePickupView extends LinearLayout
{

  /**
   * Holds one inflated row per store added by showStores; each row's radio button carries its
   * StoreModel as a tag.
   */
  RadioGroupPlus storeRadioGroup;

  TextView noStoresView;

  TextView ineligibleHeaderView;

  TextView ineligibleItemsView;

  StyledInputEditText zipInput;

  StyledTextInputLayout zipLayout;

  TextView storeHintView;

  private TextView selectionHintView;

  private WarningBoxView warningBox;

  private View changeZipView;

  private TextView searchButton;

  private ViewGroup formContainer;

  private ViewGroup pickupContainer;

  /**
   * Supplies the address and store id for the payload and is set only through setStoreInfo, never
   * by checking a row. While it is null, getEnteredShippingInfo returns null and
   * hasShippingChanged reports a change.
   */
  private StoreModel selectedStore;

  private StyledInputEditText firstNameInput;

  private TextInputLayout firstNameLayout;

  private StyledInputEditText lastNameInput;

  private TextInputLayout lastNameLayout;

  private StyledInputEditText emailInput;

  private TextInputLayout emailLayout;

  private StyledInputEditText phoneInput;

  private TextInputLayout phoneLayout;

  /**
   * Kept as one field so selectCurrentStore can disable and re-enable this same instance around a
   * programmatic check.
   */
  StoreRadioListener storeCheckListener = new StoreRadioListener();

  /**
   * One reused instance, so each refreshSelection removes and re-adds the same object.
   */
  private PickupCallbacks pickupCallbacks = new PickupCallbacks();

  /**
   * Last value given to setLocation; setData reuses its location only when its zip equals the ZIP
   * currently typed.
   */
  private LocationResult locationResult;

  StorePickupListener listener;

  /**
   * Binds one store row. The row view keeps this holder as its tag, while the radio button keeps
   * the StoreModel, which is what the check listener and selectCurrentStore read.
   */
  static public class StoreRowHolder
  {
    RadioButton radioButton;
    TextView nameView;
    TextView detailsView;
    StoreModel store;
    View expiryLayout;
    TextView expiryView;

    public StoreRowHolder(View itemView)
    {
      // A click anywhere on the row is forwarded to the radio button, so the group sees the same
      // check as a direct tap.
      itemView.setOnClickListener(this::onRowClicked);
      radioButton = itemView.findViewById(ViewIds.storeRadioButton);
      nameView = itemView.findViewById(ViewIds.storeName);
      detailsView = itemView.findViewById(ViewIds.storeDetails);
      expiryView = itemView.findViewById(ViewIds.storeExpiry);
      expiryLayout = itemView.findViewById(ViewIds.storeExpiryLayout);
    }

    /**
     * The availability line appears only for a store marked available whose availability text is
     * non-empty; otherwise its whole layout is hidden.
     */
    private void updateExpiry()
    {
      if (store.available && !StringUtils2.isEmpty(store.getAvailability()))
      {
        expiryView.setText(expiryView.getResources().getString(StringIds.storeAvailability, store.getAvailability()));
        expiryLayout.setVisibility(View.VISIBLE);
      }
      else
      {
        expiryLayout.setVisibility(View.GONE);
      }
    }

    private void onRowClicked(View view)
    {
      radioButton.performClick();
    }

    /**
     * Sets store before calling updateExpiry, which reads it.
     */
    public void bind(StoreModel store)
    {
      radioButton.setTag(store);
      this.store = store;
      nameView.setText(store.getName());
      detailsView.setText(store.getDetails());
      updateExpiry();

    }
  }

  /**
   * Validates all four contact fields. Only when showErrors is true does a failure reach
   * onInvalidField. A valid form produces a payload only if a store was set through setStoreInfo;
   * otherwise the failure is just logged.
   */
  private void submitSelection(boolean showErrors)
  {
    if (listener == null)
    {
      return;
    }
    View errorView = validateFields(showErrors);
    if (errorView != null)
    {
      if (listener != null && showErrors)
      {
        listener.onInvalidField(errorView);
      }
      return;
    }
    EcomShippingInfoPayload shippingInfo = getEnteredShippingInfo();
    if (shippingInfo != null)
    {
      if (listener != null)
      {
        listener.onShippingInfoEntered(shippingInfo);
      }
    }
    else
    {
      AppLog.error("StorePickupView", "Unable to get selected address");
    }

  }

  /**
   * With no fields passed, checks email, phone, last name and first name in that order; with
   * fields passed, as the focus and editor callbacks do, checks only those. Email and phone need a
   * value first and get their format check only when one is present. Returns null when every
   * checked field passes, otherwise a non-null layout.
   */
  private View validateFields(boolean showErrors, View... fields)
  {
    boolean isValid = true;
    boolean highlightInvalidFields = false;
    View errorView = null;

    if (fields != null && fields.length != 0)
    {
      highlightInvalidFields = true;
    }

    if (!highlightInvalidFields || DealUtils.containsView(emailInput, fields))
    {
      boolean result = DealUtils.validateRequired(emailInput, emailLayout, showErrors, getStringRes(StringIds.fieldRequired));

      if (result)
      {
        result = DealUtils.validateEmail(emailInput, emailLayout, showErrors, getStringRes(StringIds.invalidEmail));
      }

      isValid = isValid && result;
      errorView = chooseView(errorView, isValid, emailLayout);
    }

    if (!highlightInvalidFields || DealUtils.containsView(phoneInput, fields))
    {
      boolean result = DealUtils.validateRequired(phoneInput, phoneLayout, showErrors, getStringRes(StringIds.fieldRequired));

      if (result)
      {
        result = DealUtils.validatePhone(phoneInput.getText().toString(), phoneLayout, showErrors, getStringRes(StringIds.invalidPhone));
        if (result)
        {
          // Clears the phone layout error once both phone checks pass.
          phoneLayout.setError(null);
        }
      }

      isValid = isValid && result;
      errorView = chooseView(errorView, isValid, phoneLayout);
    }

    if (!highlightInvalidFields || DealUtils.containsView(lastNameInput, fields))
    {
      // The &= keeps isValid false once any earlier field has failed.
      isValid &= DealUtils.validateNotEmpty(lastNameInput, lastNameLayout, showErrors, getStringRes(StringIds.fieldRequired));
      errorView = chooseView(errorView, isValid, lastNameLayout);
    }

    if (!highlightInvalidFields || DealUtils.containsView(firstNameInput, fields))
    {
      isValid &= DealUtils.validateNotEmpty(firstNameInput, firstNameLayout, showErrors, getStringRes(StringIds.fieldRequired));
      errorView = chooseView(errorView, isValid, firstNameLayout);
    }

    return errorView;
  }

  /**
   * Returns b when isValid is false and a otherwise; isValid is the running result across fields,
   * not only the latest field's.
   */
  View chooseView(View a, boolean isValid, View b)
  {
    if (!isValid)
      return b;
    else
      return a;
  }

  private EcomShippingInfo getCartShippingInfo()
  {
    EcomShoppingCart4 cart = CartMediator.getInstance().getCart();
    if (cart != null)
    {
      return cart.shippingInfo;
    }
    return null;
  }

  /**
   * Merges the typed contact details with the selected store's address and id, with the country
   * fixed to "US"; returns null while no store is set.
   */
  private EcomShippingInfoPayload getEnteredShippingInfo()
  {
    final StoreModel store = selectedStore;
    if (store == null)
    {
      return null;
    }
    EcomShippingInfoPayload res = new EcomShippingInfoPayload();
    res.email = DealUtils.getText(emailInput);
    res.firstName = DealUtils.getText(firstNameInput);
    res.lastName = DealUtils.getText(lastNameInput);
    res.phone = DealUtils.getPhone(phoneInput);
    res.line1 = store.line1;
    res.line2 = store.line2;
    res.city = store.city;
    res.postalCode = store.postalCode;
    res.storeId = store.storeId;
    res.stateOrProvince = store.state;
    res.country = "US";
    return res;
  }

  /**
   * Defaults to 5 and is replaced only by a positive pickupExpiryDays in the cart's store info.
   * For example, 0 or -1 keeps 5, and 7 gives 7.
   */
  private int getStorePickupExpiryDays()
  {
    int days = 5;
    EcomShoppingCart4 cart = CartMediator.getInstance().getCart();
    if (cart != null)
    {
      EcomStoreInfo storeInfo = cart.storeInfo;
      if (storeInfo != null)
      {
        if (storeInfo.pickupExpiryDays > 0)
        {
          days = storeInfo.pickupExpiryDays;
        }
      }
    }
    return days;
  }

  /**
   * Acts only when a RadioButton becomes checked. refreshSelection runs even while disabled, so a
   * silent programmatic check still updates the hint; only onStoreSelected and the auto-submit are
   * suppressed.
   */
  private class StoreRadioListener implements RadioGroupPlus.CheckedViewListener
  {
    private boolean enabled = true;

    @Override
    public void onCheckedViewChanged(RadioGroupPlus buttonPlus, View checkedView)
    {
      if (checkedView instanceof RadioButton && ((RadioButton) checkedView).isChecked())
      {
        refreshSelection();

        if (!enabled)
        {
          return;
        }

        if (listener != null)
        {
          Object tag = checkedView.getTag();
          if (tag instanceof StoreModel)
          {
            listener.onStoreSelected((StoreModel) tag);
          }
          if (hasShippingChanged())
          {
            // Submits without showing errors, so an incomplete or invalid form is skipped quietly
            // here.
            submitSelection(false);
          }
        }
      }
    }

    public void disable()
    {
      enabled = false;
    }

    public void enable()
    {
      enabled = true;
    }

  }

  /**
   * Inflates the row with no parent, then appends it to the radio group; the row is returned so
   * the caller can find its radio button.
   */
  private View addStoreRow(StoreModel store)
  {
    View view = inflate(getContext(), LayoutIds.storePickupRow, null);
    StoreRowHolder storeRowHolder = new StoreRowHolder(view);
    storeRowHolder.bind(store);
    view.setTag(storeRowHolder);
    storeRadioGroup.addView(view);
    return view;
  }

  /**
   * Backs PickupCallbacks.isValid by checking all fields with showErrors false.
   */
  private boolean isFormValid()
  {
    return validateFields(false) == null;
  }

  private void resetErrors()
  {
    DealUtils.clearErrors(firstNameLayout,lastNameLayout,emailLayout,phoneLayout);
    setSelectableAddressError(false);
  }

  /**
   * Reports a change when no store is set, the cart has no shipping info, or the payload lacks
   * mandatory fields. Otherwise it compares the store id and four contact fields.
   */
  private boolean hasShippingChanged()
  {
    EcomShippingInfoPayload enteredShippingInfo = getEnteredShippingInfo();
    EcomShoppingCart4 cart = CartMediator.getInstance().getCart();
    EcomShippingInfo cartShippingInfo = cart != null ? cart.shippingInfo : null;

    if (enteredShippingInfo == null)
    {
      return true;
    }
    if (cartShippingInfo == null)
    {
      return true;
    }
    if (!enteredShippingInfo.hasMandatoryFields())
    {
      return true;
    }

    // cart is non-null here, because a null cart gives null cartShippingInfo, which has already
    // returned.
    EcomStoreInfo storeInfo = cart.storeInfo;
    String cartStoreIdCompare = null;
    // The cart's store id counts only when its store info has a store name; otherwise null is
    // compared. For example, cart id "12" with an empty store name against selected "12" compares
    // null with "12" and reports a change.
    if (storeInfo != null && !StringUtils2.isEmpty(storeInfo.storeName))
    {
      cartStoreIdCompare = cartShippingInfo.storeId;
    }

    if (!ObjectUtils.areEqual(cartStoreIdCompare, enteredShippingInfo.storeId) || !ObjectUtils.areEqual(cartShippingInfo.firstName, enteredShippingInfo.firstName) || !ObjectUtils.areEqual(cartShippingInfo.lastName, enteredShippingInfo.lastName) || !ObjectUtils.areEqual(cartShippingInfo.email, enteredShippingInfo.email) || !ObjectUtils.areEqual(cartShippingInfo.phone, enteredShippingInfo.phone))
    {
      return true;
    }

    return false;
  }

  /**
   * A change removes and re-adds pickupCallbacks and hides the hint. No change tells the listener
   * the selection is saved and shows the expiry notice with the day count from
   * getStorePickupExpiryDays.
   */
  private void refreshSelection()
  {
    if (listener == null)
    {
      return;
    }
    if (hasShippingChanged())
    {
      listener.removeActions(pickupCallbacks);
      listener.addActions(pickupCallbacks);
      selectionHintView.setVisibility(View.GONE);
    }
    else
    {
      listener.onSelectionSaved();
      selectionHintView.setText(getFormattedString(StringIds.pickupExpiryNotice, getStorePickupExpiryDays()));
      selectionHintView.setVisibility(View.VISIBLE);
    }

  }

  /**
   * On the four contact inputs, leaving a field or finishing an edit refreshes the selection and
   * validates just that field with errors shown. Typing only refreshes, and gaining focus clears
   * that field's error. The ZIP input separately recolors the search button.
   */
  private void setupValidation()
  {
    StyledInputEditText[] hookEditText = new StyledInputEditText[]{
        firstNameInput,
        lastNameInput,
        emailInput,
        phoneInput};
    DealUtils.addEditListener(new StyledEditListener()
    {
      @Override
      public void onEditorDone(View v)
      {
        validateField(v);
      }

      @Override
      public void onClicked(View v)
      {
      }

      public void validateField(View v)
      {
        StorePickupView.this.refreshSelection();
        // v is the edit text itself, so validateFields checks only the field it matches.
        StorePickupView.this.validateFields(true, v);
      }

      @Override
      public void onFocusChanged(boolean hasFocus, View v)
      {
        if (!hasFocus)
        {
          validateField(v);
        }
        else
        {
          if (v instanceof TextInputEditText)
          {
            // Expects the TextInputLayout to be the edit text's grandparent; any other nesting
            // leaves errors untouched.
            ViewParent vv = v.getParent() != null ? v.getParent().getParent() : null;
            if (vv instanceof TextInputLayout)
            {
              TextInputLayout v2 = (TextInputLayout) vv;
              DealUtils.clearErrors(v2);
            }
          }
        }
      }

      @Override
      public void onTextChanged(View v)
      {
        StorePickupView.this.refreshSelection();
      }
    }, hookEditText);
    zipInput.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
      {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
      {

      }

      @Override
      public void afterTextChanged(Editable editable)
      {
        int validColor = getResources().getColor(ColorIds.searchEnabled);
        int invalidColor = getResources().getColor(ColorIds.searchDisabled);
        // validateZip requests no error display, so the button color is the only feedback given on
        // each edit.
        searchButton.setTextColor(!validateZip() ? invalidColor : validColor);
      }

    });

  }

  private void initListeners()
  {
    storeRadioGroup.setOnCheckedChangeListener(storeCheckListener);

    searchButton.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (listener == null)
        {
          return;
        }
        String zip = DealUtils.getText(zipInput);
        // An invalid ZIP does nothing on click; no message is requested because validateZip passes
        // showErrors false.
        if (validateZip())
        {
          listener.onSearchZip(zip);
        }
      }
    });

    changeZipView.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (listener == null)
        {
          return;
        }
        // Clears the ZIP before notifying the listener; the ZIP watcher then recolors the search
        // button.
        setZip(null);
        listener.onChangeZip();
      }
    });

    // All three callbacks are overridden without calling super, so only this code formats the
    // phone. Digits are kept, then 3 or more become "(ddd) rest" and 6 or more become "(ddd)
    // ddd-rest"; deletions are never reformatted.
    this.phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher()
    {
      private boolean isFormatting = false;
      private boolean isDeleting = false;
      private int cursorFromEnd;

      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
        // The cursor is stored as its distance from the end, because formatting inserts characters
        // before it. Typing at the end gives 0, so the cursor goes back to the new end.
        cursorFromEnd = s.length() - phoneInput.getSelectionStart();

        // An edit that removes more characters than it inserts counts as a deletion.
        if (count > after)
          isDeleting = true;
        else
          isDeleting = false;

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {}

      @Override
      public void afterTextChanged(Editable s)
      {
        String orig = s.toString();
        String cleaned = orig.replaceAll("[^\\d]", "");

        if (!isFormatting)
        {

          // For example, typed digits "5551234" are split as "555", "123" and "4", giving "(555)
          // 123-4"; exactly six digits give "(555) 123-".
          if (cleaned.length() >= 6 && !isDeleting)
          {
            isFormatting = true;

            String formatted =
                "(" + cleaned.substring(0, 3) + ") " + cleaned.substring(3, 6) + "-" + cleaned.substring(6);

            // setText calls afterTextChanged again; isFormatting makes that nested call only reset
            // the flag.
            phoneInput.setText(formatted);
            restoreSelection();
          }
          else if (cleaned.length() >= 3 && !isDeleting)
          {
            isFormatting = true;

            String formatted = "(" + cleaned.substring(0, 3) + ") " + cleaned.substring(3);

            phoneInput.setText(formatted);
            restoreSelection();
          }
        }
        else
        {
          // This branch is reached by the nested call from setText and ends the recursion.
          isFormatting = false;
        }
      }

      // Puts the cursor back at its former distance from the end, skipping empty text or an
      // out-of-range position.
      private void restoreSelection()
      {
        int size = phoneInput != null && phoneInput.getText() != null ? phoneInput.getText().length() : -1;

        if (size <= 0)
          return;

        int pos = size - cursorFromEnd;

        if (pos < 0 || pos > size)
          return;

        phoneInput.setSelection(pos);
      }
    });

    setupValidation();
  }

  /**
   * Checks presence first and format only if present, with error display off for both.
   */
  boolean validateZip()
  {
    boolean isValid = DealUtils.validateNotEmpty(zipInput, zipLayout, false, getStringRes(StringIds.fieldRequired));
    if (isValid)
    {
      isValid = DealUtils.validateZip(zipInput, zipLayout, false, getStringRes(StringIds.invalidZip));
    }

    return isValid;
  }

  public StoreModel getStoreInfo()
  {
    return selectedStore;
  }

  public String getZip()
  {
    return DealUtils.getText(zipInput);
  }

  /**
   * Rebuilds the list from scratch, clearing checks first. Null or empty input shows the no-stores
   * view and stops, and null entries are skipped. prefillFromCart also refills the contact fields,
   * and the id it returns checks the matching row. The method ends with refreshSelection.
   */
  public void showStores(List<StoreModel> stores)
  {
    this.storeRadioGroup.clearChecked();
    this.storeRadioGroup.removeAllViews();
    if (stores == null || stores.isEmpty())
    {
      noStoresView.setVisibility(View.VISIBLE);
      AppLog.warn("StorePickupView", "No stores available to add");
      return;
    }

    View firstStore = null;
    String selectedCartStoreId = prefillFromCart();

    noStoresView.setVisibility(View.GONE);

    boolean hasNoStock = false;
    boolean hasStock = false;
    for (StoreModel sm : stores)
    {
      if (sm == null)
      {
        AppLog.error("StorePickupView", "Empty store found!");
        continue;
      }

      if (sm.available)
      {
        hasStock = true;

      }

      // Fires at most once, and only when no available store came before it. The no-stores view is
      // shown in that case only if a ZIP is typed.
      if (!sm.available && !hasStock && !hasNoStock)
      {
        if (StringUtils2.isEmpty(zipInput.getText().toString()))
        {
          hasNoStock = true;
        }
        else
        {
          noStoresView.setVisibility(View.VISIBLE);
          hasNoStock = true;
        }

      }

      RadioButton button = addStoreRow(sm).findViewById(ViewIds.storeRadioButton);
      if (firstStore == null)
      {
        firstStore = button;
      }
      if (selectedCartStoreId != null && selectedCartStoreId.equals(sm.storeId))
      {
        storeRadioGroup.checkView(button);
      }
    }

    refreshSelection();
  }

  /**
   * Picks one source in priority order: a valid cart's billing info, whose names are then locked;
   * else the cart's shipping info; else the signed-in account. Only the shipping branch can return
   * a store id, and only when the cart's store info has a name.
   */
  public String prefillFromCart()
  {
    String selectedCartStoreId = null;
    EcomShoppingCart cart = CartMediator.getInstance().getCart();

    // Names are re-enabled first, so a call that takes a non-billing branch leaves them editable.
    lastNameInput.setEnabled(true);
    firstNameInput.setEnabled(true);
    if (cart != null && CartUtils.isValidCart(cart) && cart.billingInfo != null)
    {
      emailInput.setText(cart.billingInfo.email);

      String n = cart.billingInfo.phone;
      // The phone is rewritten only when non-empty and different from the field's text. Spaces and
      // hyphens are stripped, and more than 6 characters get formatted: "555 123 4567" becomes
      // "(555) 123-4567". Shorter values leave the field unchanged.
      if (!StringUtils2.isEmpty(n) && !phoneInput.getText().toString().trim().equalsIgnoreCase(cart.billingInfo.phone))
      {
        n = cart.billingInfo.phone.replaceAll("[ -]", "");
        if (n.length() > 6)
        {
          phoneInput.setText("(" + n.substring(0, 3) + ") " + n.substring(3, 6) + "-" + n.substring(6));
        }
      }
      lastNameInput.setText(cart.billingInfo.lastName);
      firstNameInput.setText(cart.billingInfo.firstName);
      lastNameInput.setEnabled(false);
      firstNameInput.setEnabled(false);
    }
    else if (cart != null && cart.shippingInfo != null)
    {
      EcomStoreInfo storeInfo = cart.storeInfo;
      if (storeInfo != null && !StringUtils2.isEmpty(storeInfo.storeName))
      {
        selectedCartStoreId = cart.shippingInfo.storeId;
      }

      emailInput.setText(cart.shippingInfo.email);

      String n = cart.shippingInfo.phone;
      if (!TextUtils.isEmpty(n) && !phoneInput.getText().toString().trim().equalsIgnoreCase(cart.shippingInfo.phone))
      {
        n = cart.shippingInfo.phone.replaceAll("[ -]", "");
        if (n.length() > 6)
        {
          phoneInput.setText("(" + n.substring(0, 3) + ") " + n.substring(3, 6) + "-" + n.substring(6));
        }
      }
      lastNameInput.setText(cart.shippingInfo.lastName);
      firstNameInput.setText(cart.shippingInfo.firstName);
    }
    else if (AccountMediator.getInstance().isSignedIn())
    {
      emailInput.setText(AccountMediator.getInstance().getEmail());
      String full = AccountMediator.getInstance().getFullName();
      if (!StringUtils2.isEmpty(full))
      {
        // Splits at the first space: "Ab Cd Ef" gives first "Ab" and last "Cd Ef". With no space,
        // or a leading space, the whole string goes to the first name.
        int i = full.indexOf(' ');
        if (i > 0)
        {
          firstNameInput.setText(full.substring(0, i));
          lastNameInput.setText(full.substring(i + 1));
        }
        else
        {
          firstNameInput.setText(full);
        }
      }
    }
    return selectedCartStoreId;
  }

  /**
   * Actions offered to the host: no secondary action, a primary label from a string resource,
   * validity from a silent check of all fields, and a submit that shows errors.
   */
  private class PickupCallbacks implements PickupActions
  {
    PickupCallbacks()
    {
    }

    @Override
    public boolean isSecondaryActionEnabled()
    {
      return false;
    }

    @Override
    public String getSecondaryActionLabel()
    {
      return null;
    }

    @Override
    public boolean isValid()
    {
      return isFormValid();
    }

    @Override
    public String getActionLabel()
    {
      return getStringRes(StringIds.pickupActionLabel);
    }

    @Override
    public boolean hasSecondaryAction()
    {
      return false;
    }

    @Override
    public void submit()
    {
      submitSelection(true);
    }

    @Override
    public void onSecondaryAction()
    {

    }

  }

  public String getStringRes(int id)
  {
    return getResources().getString(id);
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility)
  {
    super.onVisibilityChanged(changedView, visibility);
    // Field errors are cleared each time the view becomes visible.
    if (visibility == VISIBLE)
    {
      resetErrors();
    }
  }

  public String getFormattedString(int stringId, Object... args)
  {
    return getResources().getString(stringId, args);
  }

  public void hideAll()
  {
    this.storeRadioGroup.setVisibility(View.GONE);
    this.formContainer.setVisibility(View.GONE);
    this.storeHintView.setVisibility(View.GONE);
    this.pickupContainer.setVisibility(View.GONE);
  }

  public StorePickupView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context, attrs);
  }

  /**
   * Order matters: the layout must be inflated before bindViews finds children, and the fields
   * must be bound before initListeners uses them. The change-ZIP link shows only when config
   * allows location but device location is off.
   */
  protected void init(Context context, AttributeSet attrs)
  {
    inflate(context, LayoutIds.storePickupView, this);
    setOrientation(LinearLayout.VERTICAL);
    bindViews();
    onReadAttributes(context, attrs);
    initListeners();
    if (!ConfigMediator.isLocationDisabled())
    {
      if (!LocationUtils.isLocationEnabled())
      {
        changeZipView.setVisibility(View.VISIBLE);
      }
      else
      {
        changeZipView.setVisibility(View.GONE);
      }
    }
    else
    {
      changeZipView.setVisibility(View.GONE);
    }
  }

  public void setData(EcomShoppingCartStoreInfoResponse responsePayload)
  {
    if (responsePayload != null && responsePayload.storeInfo != null && !responsePayload.storeInfo.isEmpty())
    {
      String zip = DealUtils.getRawText(zipInput);
      // Reuses the last setLocation location only when the typed ZIP is non-empty and equals that
      // result's zip; otherwise the location comes from LocationUtils for the typed ZIP.
      Location locationInfo = !StringUtils2.isEmpty(zip) && locationResult != null && locationResult.location != null && zip.equals(locationResult.zip) ? locationResult.location : LocationUtils.getLocation(zip);
      showStores(StoreModel.fromStoreInfo(responsePayload.storeInfo, locationInfo));
    }
    else
    {
      showStores(null);
      AppLog.error("StorePickupView", "No stores found!");
    }
  }

  /**
   * Joins non-null items with "\n- " and puts no prefix before the first entry, so [A, null, B]
   * gives "A\n- B". Items without attributes fall back to their sku.
   */
  public void setIneligibleItems(List<EcomCartLineItem> items)
  {
    if (items == null || items.isEmpty())
    {
      this.ineligibleItemsView.setVisibility(View.GONE);
      this.ineligibleHeaderView.setVisibility(View.GONE);
    }
    else
    {
      StringBuilder s = new StringBuilder();
      boolean i = false;
      for (EcomCartLineItemBase li : items)
      {
        if (li == null)
        {
          continue;
        }
        if (i)
        {
          s.append("\n- ");
        }
        else
        {
          i = true;
        }
        if (li.attributes != null)
        {
          s.append(li.attributes.displayName);
        }
        else
        {
          s.append("Item with sku: ").append(li.skuId);
        }
      }
      this.ineligibleItemsView.setText(s.toString());
      this.ineligibleItemsView.setVisibility(View.VISIBLE);
      this.ineligibleHeaderView.setVisibility(View.VISIBLE);
    }
  }

  public void setListener(StorePickupListener listener)
  {
    this.listener = listener;
  }

  /**
   * This is the only setter of selectedStore; the payload and the change check depend on it.
   */
  public void setStoreInfo(EcomStoresItem storeInfo)
  {
    this.selectedStore = StoreModel.fromStoresItem(storeInfo);
  }

  /**
   * Nothing in this class hides the warning box again.
   */
  public void setWarning(String content)
  {
    this.warningBox.setContent(content);
    this.warningBox.setVisibility(View.VISIBLE);
  }

  /**
   * Setting the text fires the ZIP watcher, which recolors the search button.
   */
  public void setZip(String zip)
  {
    this.zipInput.setText(zip);
  }

  public interface StorePickupListener
  {
    void onChangeZip();

    void onSearchZip(String zip);

    void onStoreSelected(StoreModel checked);

    void addActions(PickupActions callbacks);

    boolean removeActions(PickupActions callbacks);

    void onInvalidField(View focusView);

    void onSelectionSaved();

    void onShippingInfoEntered(EcomShippingInfoPayload shippingInfo);
  }

  /**
   * initListeners and the validators use these fields directly, so an override must still assign
   * each of them.
   */
  protected void bindViews()
  {
    selectionHintView = findViewById(ViewIds.selectionHint);
    warningBox = findViewById(ViewIds.warningBox);
    storeHintView = findViewById(ViewIds.storeHint);
    storeRadioGroup = findViewById(ViewIds.storeRadioGroup);
    noStoresView = findViewById(ViewIds.noStores);
    ineligibleHeaderView = findViewById(ViewIds.ineligibleHeader);
    ineligibleItemsView = findViewById(ViewIds.ineligibleItems);
    zipInput = findViewById(ViewIds.zipInput);
    zipLayout = findViewById(ViewIds.zipLayout);
    changeZipView = findViewById(ViewIds.changeZip);
    searchButton = findViewById(ViewIds.searchButton);
    formContainer = findViewById(ViewIds.formContainer);
    pickupContainer = findViewById(ViewIds.pickupContainer);
    firstNameInput = findViewById(ViewIds.firstNameInput);
    firstNameLayout = findViewById(ViewIds.firstNameLayout);
    lastNameInput = findViewById(ViewIds.lastNameInput);
    lastNameLayout = findViewById(ViewIds.lastNameLayout);
    emailInput = findViewById(ViewIds.emailInput);
    emailLayout = findViewById(ViewIds.emailLayout);
    phoneInput = findViewById(ViewIds.phoneInput);
    phoneLayout = findViewById(ViewIds.phoneLayout);
  }

  /**
   * Empty hook called from init after bindViews and before initListeners.
   */
  protected void onReadAttributes(Context context, AttributeSet attrs)
  {
  }

  /**
   * result must be non-null. A known location hides the change-ZIP link, and setting the ZIP fires
   * the watcher; the final validateZip result is not used.
   */
  public void setLocation(LocationResult result)
  {
    this.locationResult = result;
    if (result.location != null)
    {
      changeZipView.setVisibility(View.GONE);
    }
    else
    {
      changeZipView.setVisibility(View.VISIBLE);
    }
    zipInput.setText(result.zip);
    validateZip();
  }

  /**
   * Clears the check, then re-checks the row whose store id matches the cart's, but only when the
   * cart's store info has a store name. If nothing matches, it refreshes the selection directly.
   */
  public void selectCurrentStore()
  {
    storeRadioGroup.clearChecked();
    EcomShoppingCart4 cart = CartMediator.getInstance().getCart();
    String storeId = null;
    if (cart != null && cart.shippingInfo != null)
    {
      storeId = cart.shippingInfo.storeId;
    }
    if (cart != null)
    {
      EcomStoreInfo storeInfo = cart.storeInfo;
      if (storeInfo == null || StringUtils2.isEmpty(storeInfo.storeName))
      {
        storeId = null;
      }
    }
    if (StringUtils2.isEmpty(storeId))
    {
      refreshSelection();
      return;
    }
    for (int i = 0; i < storeRadioGroup.getChildCount(); i++)
    {
      View childAt = storeRadioGroup.getChildAt(i);
      if (childAt != null)
      {
        View rb = childAt.findViewById(ViewIds.storeRadioButton);
        if (rb instanceof RadioButton)
        {
          Object tag = rb.getTag();
          if (tag instanceof StoreModel)
          {
            if (storeId.equals(((StoreModel) tag).storeId))
            {
              // Check the stored selection without notifying the listener
              storeCheckListener.disable();
              storeRadioGroup.checkView(rb);
              storeCheckListener.enable();

              // The disabled listener still ran refreshSelection during the check, so no separate
              // refresh is needed after a match.
              return;
            }
          }
        }
      }
    }
    refreshSelection();
  }

  public void setNoStoresVisible(boolean visible)
  {
    this.noStoresView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void setSelectableAddressError(boolean b)
  {
  }
}
