/*
 * Binds the quavitro_product_offer layout to typed final fields. The layout has a ConstraintLayout
 * root with an image and divider, a LinearLayout container, and five text views for name,
 * description, availability and two prices. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then call bind. bind casts the root, looks up eight children
 * by ID in a fixed order, and throws on the first one not found. Every field is therefore non-null
 * for the life of the binding.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

public final class QuavitroProductOfferBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as quavitroProductOffer, since bind passes the
   * cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout quavitroProductOffer;

  @NonNull
  public final TextView quavitroProductOfferAvailability;

  @NonNull
  public final TextView quavitroProductOfferDescription;

  @NonNull
  public final ShapeableImageView quavitroProductOfferImage;

  /**
   * Declared as a plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View quavitroProductOfferImageDivider;

  @NonNull
  public final LinearLayout quavitroProductOfferLinkLayout;

  @NonNull
  public final TextView quavitroProductOfferName;

  /**
   * Both price fields are plain TextViews, found separately by their own IDs. Neither is derived
   * from the other here.
   */
  @NonNull
  public final TextView quavitroProductOfferOriginPrice;

  @NonNull
  public final TextView quavitroProductOfferPrice;

  private QuavitroProductOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quavitroProductOffer,
      @NonNull TextView quavitroProductOfferAvailability,
      @NonNull TextView quavitroProductOfferDescription,
      @NonNull ShapeableImageView quavitroProductOfferImage,
      @NonNull View quavitroProductOfferImageDivider,
      @NonNull LinearLayout quavitroProductOfferLinkLayout,
      @NonNull TextView quavitroProductOfferName,
      @NonNull TextView quavitroProductOfferOriginPrice, @NonNull TextView quavitroProductOfferPrice) {
    this.rootView = rootView;
    this.quavitroProductOffer = quavitroProductOffer;
    this.quavitroProductOfferAvailability = quavitroProductOfferAvailability;
    this.quavitroProductOfferDescription = quavitroProductOfferDescription;
    this.quavitroProductOfferImage = quavitroProductOfferImage;
    this.quavitroProductOfferImageDivider = quavitroProductOfferImageDivider;
    this.quavitroProductOfferLinkLayout = quavitroProductOfferLinkLayout;
    this.quavitroProductOfferName = quavitroProductOfferName;
    this.quavitroProductOfferOriginPrice = quavitroProductOfferOriginPrice;
    this.quavitroProductOfferPrice = quavitroProductOfferPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no container layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view handed to bind is the layout's root, not the
    // parent. addView attaches it afterwards only when asked, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.quavitro_product_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroProductOfferBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this labelled block skips the constructor and goes to the exception below,
    // with id still holding the ID that failed.
    missingId: {
      // Cast before the lookups. A root of another type fails here with ClassCastException, ahead
      // of any missing-ID check.
      ConstraintLayout quavitroProductOffer = (ConstraintLayout) rootView;
      id = R.id.quavitro_product_offer_availability;
      // findViewById searches the root and its descendants. Lookups run in this order, and only
      // the first absent ID is reported.
      TextView quavitroProductOfferAvailability = rootView.findViewById(id);
      if (quavitroProductOfferAvailability == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_description;
      TextView quavitroProductOfferDescription = rootView.findViewById(id);
      if (quavitroProductOfferDescription == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_image;
      ShapeableImageView quavitroProductOfferImage = rootView.findViewById(id);
      if (quavitroProductOfferImage == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_image_divider;
      View quavitroProductOfferImageDivider = rootView.findViewById(id);
      if (quavitroProductOfferImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_link_layout;
      LinearLayout quavitroProductOfferLinkLayout = rootView.findViewById(id);
      if (quavitroProductOfferLinkLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_name;
      TextView quavitroProductOfferName = rootView.findViewById(id);
      if (quavitroProductOfferName == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_origin_price;
      TextView quavitroProductOfferOriginPrice = rootView.findViewById(id);
      if (quavitroProductOfferOriginPrice == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_price;
      // Final lookup. If only this ID is missing, the seven before it pass and id stays
      // R.id.quavitro_product_offer_price for the message.
      TextView quavitroProductOfferPrice = rootView.findViewById(id);
      if (quavitroProductOfferPrice == null) {
        break missingId;
      }

      // The same root view fills both rootView and quavitroProductOffer.
      return new QuavitroProductOfferBinding((ConstraintLayout) rootView, quavitroProductOffer,
          quavitroProductOfferAvailability, quavitroProductOfferDescription,
          quavitroProductOfferImage, quavitroProductOfferImageDivider,
          quavitroProductOfferLinkLayout, quavitroProductOfferName, quavitroProductOfferOriginPrice,
          quavitroProductOfferPrice);
    }
    // Converts the stored ID to its package:type/entry name and throws a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
