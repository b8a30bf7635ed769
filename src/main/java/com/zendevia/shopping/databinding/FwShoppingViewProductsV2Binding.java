/*
 * Gives typed access to the products view layout: a RecyclerView of highlighted products and a
 * LinearLayout that holds indicators. Inflation builds the tree from the layout resource and
 * passes its LinearLayout root to bind. bind finds both children under that root and keeps them
 * with it. Callers reach the views through the public fields and getRoot.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.shopping.R;

public final class FwShoppingViewProductsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView highlightProductsView;

  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * The constructor is private, so the only way in is bind, which has already checked both
   * children non-null.
   */
  private FwShoppingViewProductsV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView highlightProductsView, @NonNull LinearLayout indicatorContainer) {
    this.rootView = rootView;
    this.highlightProductsView = highlightProductsView;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingViewProductsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingViewProductsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params, and the
    // addView below, which needs a non-null parent, does any attaching.
    View root = inflater.inflate(R.layout.fw_shopping__view_products_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingViewProductsV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its ID.
    int id;
    // The lookup order decides the report. If both children are missing, only
    // highlight_products_view is named, because the block exits at the first null.
    missingId: {
      id = R.id.highlight_products_view;
      RecyclerView highlightProductsView = ViewBindings.findChildViewById(rootView, id);
      if (highlightProductsView == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FwShoppingViewProductsV2Binding((LinearLayout) rootView, highlightProductsView,
          indicatorContainer);
    }
    // id holds the failed lookup's ID. A missing indicator_container leaves
    // R.id.indicator_container here, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
