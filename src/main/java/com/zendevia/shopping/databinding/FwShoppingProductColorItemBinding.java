/*
 * Gives typed access to the views of the product color item layout. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind. bind finds the
 * frameColorUnavailable view and the ivProductColor image under that root and keeps them alongside
 * the root. Callers then reach the views through the public fields and through getRoot.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.shopping.R;

public final class FwShoppingProductColorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View frameColorUnavailable;

  @NonNull
  public final AppCompatImageView ivProductColor;

  /**
   * The constructor is private, so instances come only from bind, and every field then holds a
   * non-null view found under the same root.
   */
  private FwShoppingProductColorItemBinding(@NonNull FrameLayout rootView,
      @NonNull View frameColorUnavailable, @NonNull AppCompatImageView ivProductColor) {
    this.rootView = rootView;
    this.frameColorUnavailable = frameColorUnavailable;
    this.ivProductColor = ivProductColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingProductColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingProductColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fw_shopping__product_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingProductColorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.frameColorUnavailable;
      View frameColorUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (frameColorUnavailable == null) {
        break missingId;
      }

      id = R.id.ivProductColor;
      AppCompatImageView ivProductColor = ViewBindings.findChildViewById(rootView, id);
      if (ivProductColor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FwShoppingProductColorItemBinding((FrameLayout) rootView, frameColorUnavailable,
          ivProductColor);
    }
    // id still holds the ID of the lookup that failed. For example, a missing ivProductColor
    // leaves R.id.ivProductColor here, so the message names that entry and not
    // frameColorUnavailable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
