/*
 * Binds the product card layout's root ConstraintLayout and six child views into one object with
 * final fields, so callers reach the image, title, price texts, price container and sold-out label
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds each child by id; bind also accepts a view inflated elsewhere. Every lookup must
 * succeed before an instance exists, so a binding never holds a null view.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.videofeed.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FwVideoFeedPlayerDeckProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final TextView productOriginalPrice;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final LinearLayout productPriceContainer;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView soldOutLabel;

  /**
   * Private so that instances come only from bind, after it has found every view.
   */
  private FwVideoFeedPlayerDeckProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView productImage, @NonNull TextView productOriginalPrice,
      @NonNull TextView productPrice, @NonNull LinearLayout productPriceContainer,
      @NonNull TextView productTitle, @NonNull TextView soldOutLabel) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productOriginalPrice = productOriginalPrice;
    this.productPrice = productPrice;
    this.productPriceContainer = productPriceContainer;
    this.productTitle = productTitle;
    this.soldOutLabel = soldOutLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwVideoFeedPlayerDeckProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, because LayoutInflater returns the parent rather
    // than the new root when told to attach. The parent is still passed so the root's layout
    // attributes resolve against it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fw_video_feed__player_deck_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor; only a full set of six views reaches the return.
    missingId: {
      id = R.id.productImage;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productOriginalPrice;
      TextView productOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOriginalPrice == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productPriceContainer;
      LinearLayout productPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPriceContainer == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.soldOutLabel;
      TextView soldOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FwVideoFeedPlayerDeckProductBinding((ConstraintLayout) rootView, productImage,
          productOriginalPrice, productPrice, productPriceContainer, productTitle, soldOutLabel);
    }
    // id holds the first lookup that failed, and later views are never checked. For example, if
    // productImage and productOriginalPrice are found but productPrice is not, the message names
    // productPrice's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
