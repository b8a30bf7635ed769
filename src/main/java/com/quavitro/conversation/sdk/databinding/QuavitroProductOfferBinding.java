/*
 * Binds the product-offer layout. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind takes the root ConstraintLayout by cast and then resolves eight
 * children by id: name, description, availability, current and original price, image, image
 * divider and a link container. The first id that cannot be found ends bind with a
 * NullPointerException naming that resource. Otherwise every reference is stored in final fields,
 * and the root is exposed both through getRoot and through quavitroProductOffer.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

/**
 * Typed handles for the quavitro_product_offer layout. The root ConstraintLayout is also exposed as
 * quavitroProductOffer, so getRoot() and that field are the same object.
 */
public final class QuavitroProductOfferBinding {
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
   * Declared as a plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View quavitroProductOfferImageDivider;

  /**
   * Kept as a LinearLayout so callers can add or remove children inside it.
   */
  @NonNull
  public final LinearLayout quavitroProductOfferLinkLayout;

  @NonNull
  public final TextView quavitroProductOfferName;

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
      @NonNull TextView quavitroProductOfferName, @NonNull TextView quavitroProductOfferOriginPrice,
      @NonNull TextView quavitroProductOfferPrice) {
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; no parent supplies LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams; addView attaches the tree when asked, and
    // attachToParent true with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.quavitro_product_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroProductOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast precedes the lookups, so a root of another type fails with ClassCastException
      // before any child is searched for.
      ConstraintLayout quavitroProductOffer = (ConstraintLayout) rootView;

      // With eight lookups in this order, only the first missing one is reported. If both the
      // price and the name views are absent, the message names quavitro_product_offer_name,
      // because name is checked before price.
      id = R.id.quavitro_product_offer_availability;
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
      // Any view class carrying this id passes, since the target type is View.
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
      TextView quavitroProductOfferPrice = rootView.findViewById(id);
      if (quavitroProductOfferPrice == null) {
        break missingId;
      }

      // The root is cast once more and is the same object as quavitroProductOffer, so both fields
      // point at one view.
      return new QuavitroProductOfferBinding((ConstraintLayout) rootView, quavitroProductOffer,
          quavitroProductOfferAvailability, quavitroProductOfferDescription, quavitroProductOfferImage,
          quavitroProductOfferImageDivider, quavitroProductOfferLinkLayout, quavitroProductOfferName,
          quavitroProductOfferOriginPrice, quavitroProductOfferPrice);
    }
    // Reached only after a break, with id holding the first child id that findViewById returned
    // null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
