/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, so the holder exposes nothing
 * but getRoot. bind skips child lookups and only checks the root for null before casting it.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendevia.shopping.R;


public final class FwShoppingItemHiddenProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FwShoppingItemHiddenProductBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingItemHiddenProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingItemHiddenProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_shopping__item_hidden_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingItemHiddenProductBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since the NonNull annotation does not stop a null at runtime;
    // the exception message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
    return new FwShoppingItemHiddenProductBinding((ConstraintLayout) rootView);
  }
}
