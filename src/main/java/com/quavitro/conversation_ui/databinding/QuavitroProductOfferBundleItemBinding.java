/*
 * Wraps the quavitro_product_offer_bundle_item layout, whose root is a ProductOfferView, in a
 * binding. The binding exposes that root twice, through getRoot and through a named field. bind
 * does no child lookups; it only checks the root for null and casts it.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.ProductOfferView;

public final class QuavitroProductOfferBundleItemBinding implements ViewBinding {
  @NonNull
  private final ProductOfferView rootView;

  @NonNull
  public final ProductOfferView quavitroProductOfferBundleItem;

  private QuavitroProductOfferBundleItemBinding(@NonNull ProductOfferView rootView,
      @NonNull ProductOfferView quavitroProductOfferBundleItem) {
    this.rootView = rootView;
    this.quavitroProductOfferBundleItem = quavitroProductOfferBundleItem;
  }

  @Override
  @NonNull
  public ProductOfferView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroProductOfferBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroProductOfferBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitro_product_offer_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroProductOfferBundleItemBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would catch a null root. Casting null succeeds, so
    // without this check both fields would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same object. A root of any class other than ProductOfferView throws
    // ClassCastException here.
    return new QuavitroProductOfferBundleItemBinding((ProductOfferView) rootView,
        (ProductOfferView) rootView);
  }
}
