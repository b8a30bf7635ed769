/*
 * Binds a layout whose root is itself a ProductOfferView. inflate builds the tree, optionally
 * attaches it, and passes the root to bind, which performs no child lookups.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.ProductOfferView;

import java.util.Objects;

/**
 * The layout is a single ProductOfferView with no child lookups. The root and
 * quavitroProductOfferBundleItem are the same instance.
 */
public final class QuavitroProductOfferBundleItemBinding {
  @NonNull
  private final ProductOfferView rootView;

  @NonNull
  public final ProductOfferView quavitroProductOfferBundleItem;

  private QuavitroProductOfferBundleItemBinding(@NonNull ProductOfferView rootView,
      @NonNull ProductOfferView quavitroProductOfferBundleItem) {
    this.rootView = rootView;
    this.quavitroProductOfferBundleItem = quavitroProductOfferBundleItem;
  }

  @NonNull
  public ProductOfferView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroProductOfferBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroProductOfferBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; addView attaches the tree only when asked, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.quavitro_product_offer_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroProductOfferBundleItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null root would yield a binding
    // whose two fields were both null.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ProductOfferView throws ClassCastException; no children are checked, so
    // no missing-view error is possible.
    ProductOfferView quavitroProductOfferBundleItem = (ProductOfferView) rootView;

    return new QuavitroProductOfferBundleItemBinding(quavitroProductOfferBundleItem,
        quavitroProductOfferBundleItem);
  }
}
