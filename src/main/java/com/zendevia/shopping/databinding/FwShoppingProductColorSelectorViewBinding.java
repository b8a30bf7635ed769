/*
 * Gives typed access to the views of the color selector layout. It exposes a RecyclerView for
 * color images and two text views for the color label and value. Inflation creates the tree from
 * the layout resource and hands its root to bind. bind looks up the three children under that root
 * and stores them with the root. Callers reach the views through the public fields and getRoot.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.shopping.R;

public final class FwShoppingProductColorSelectorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColorImages;

  @NonNull
  public final TextView tvColorLabel;

  @NonNull
  public final TextView tvColorValue;

  /**
   * The constructor is private, so instances come only from bind, with all three children already
   * checked non-null.
   */
  private FwShoppingProductColorSelectorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvColorImages, @NonNull TextView tvColorLabel,
      @NonNull TextView tvColorValue) {
    this.rootView = rootView;
    this.rvColorImages = rvColorImages;
    this.tvColorLabel = tvColorLabel;
    this.tvColorValue = tvColorValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingProductColorSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingProductColorSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout params.
    // attachToParent then decides whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_shopping__product_color_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingProductColorSelectorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its ID.
    int id;
    // The lookup order fixes which ID gets reported. If tv_color_label and tv_color_value are both
    // missing, only tv_color_label appears in the message, because the block exits at the first
    // null.
    missingId: {
      id = R.id.rv_color_images;
      RecyclerView rvColorImages = ViewBindings.findChildViewById(rootView, id);
      if (rvColorImages == null) {
        break missingId;
      }

      id = R.id.tv_color_label;
      TextView tvColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvColorLabel == null) {
        break missingId;
      }

      id = R.id.tv_color_value;
      TextView tvColorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvColorValue == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FwShoppingProductColorSelectorViewBinding((ConstraintLayout) rootView,
          rvColorImages, tvColorLabel, tvColorValue);
    }
    // id keeps the ID of the failed lookup, so a missing tv_color_value yields a message ending in
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
