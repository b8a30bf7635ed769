/*
 * Binds a layout made of a single ImageView, which serves as both the root and the public
 * indicator0 field. bind checks the root for null, casts it and stores the same object in both
 * fields.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zendevia.shopping.R;


public final class FwShoppingItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * indicator0 and rootView refer to the same ImageView instance, so a change made through either
   * one is visible through getRoot.
   */
  @NonNull
  public final ImageView indicator0;

  private FwShoppingItemIndicatorBinding(@NonNull ImageView rootView,
      @NonNull ImageView indicator0) {
    this.rootView = rootView;
    this.indicator0 = indicator0;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_shopping__item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingItemIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the bound view is the root itself.
    ImageView indicator0 = (ImageView) rootView;

    return new FwShoppingItemIndicatorBinding((ImageView) rootView, indicator0);
  }
}
