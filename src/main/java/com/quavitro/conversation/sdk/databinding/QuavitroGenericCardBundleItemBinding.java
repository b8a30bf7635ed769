/*
 * Wraps the bundle item layout, whose root is itself a GenericCardView with no children bound. The
 * root and the single public field are the same object, and both inflate overloads end in bind,
 * which only checks for null and casts.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.GenericCardView;

public final class QuavitroGenericCardBundleItemBinding implements ViewBinding {
  @NonNull
  private final GenericCardView rootView;

  @NonNull
  public final GenericCardView quavitroGenericCardBundleItem;

  private QuavitroGenericCardBundleItemBinding(@NonNull GenericCardView rootView,
      @NonNull GenericCardView quavitroGenericCardBundleItem) {
    this.rootView = rootView;
    this.quavitroGenericCardBundleItem = quavitroGenericCardBundleItem;
  }

  @Override
  @NonNull
  public GenericCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroGenericCardBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroGenericCardBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so the caller gets the card rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_generic_card_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroGenericCardBundleItemBinding bind(@NonNull View rootView) {
    // There is no child lookup whose failure could name an ID, so a null root is rejected
    // directly, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. No findViewById call is ever made.
    GenericCardView quavitroGenericCardBundleItem = (GenericCardView) rootView;

    return new QuavitroGenericCardBundleItemBinding((GenericCardView) rootView,
        quavitroGenericCardBundleItem);
  }
}
