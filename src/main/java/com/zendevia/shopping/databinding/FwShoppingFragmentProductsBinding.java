/*
 * Binds the products fragment layout, giving typed access to its ConstraintLayout root, a
 * NestedScrollableRecyclerView and the split line view. Inflation creates the root detached,
 * attaches it only when requested, then passes it to bind. bind finds both children by id in turn
 * and throws on the first absent one, so callers never receive a partly filled binding.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.shopping.R;
import com.zendevia.shopping.view.NestedScrollableRecyclerView;

public final class FwShoppingFragmentProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableRecyclerView rvProducts;

  @NonNull
  public final View splitLine;

  private FwShoppingFragmentProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableRecyclerView rvProducts, @NonNull View splitLine) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingFragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingFragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only shapes the root's layout parameters. If attachToParent is true, the
    // following addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.fw_shopping__fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingFragmentProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The list is checked before the line, so when both are missing the message names rvProducts.
    // With only the line absent, id has moved on to split_line, and that is what gets reported.
    missingId: {
      id = R.id.rvProducts;
      NestedScrollableRecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      return new FwShoppingFragmentProductsBinding((ConstraintLayout) rootView, rvProducts,
          splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
