/*
 * Wraps a layout whose root is a GenericCardView and that has no child views to bind. bind does no
 * lookups, so its only failures are a null root and a root of another class.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.GenericCardView;

/**
 * View binding for quavitro_generic_card_bundle_item. The root is a GenericCardView and is stored
 * in both fields.
 */
public final class QuavitroGenericCardBundleItemBinding {
   @NonNull
   private final GenericCardView rootView;
   @NonNull
   public final GenericCardView quavitroGenericCardBundleItem;

   private QuavitroGenericCardBundleItemBinding(@NonNull GenericCardView rootView, @NonNull GenericCardView quavitroGenericCardBundleItem) {
      this.rootView = rootView;
      this.quavitroGenericCardBundleItem = quavitroGenericCardBundleItem;
   }

   @NonNull
   public GenericCardView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static QuavitroGenericCardBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static QuavitroGenericCardBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here; attachment is the addView below, which
      // requires a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.quavitro_generic_card_bundle_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static QuavitroGenericCardBundleItemBinding bind(@NonNull View rootView) {
      // @NonNull is not checked at runtime, so a null root is rejected explicitly with a
      // NullPointerException naming the parameter.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // A root of any other class throws ClassCastException here.
         GenericCardView quavitroGenericCardBundleItem = (GenericCardView)rootView;
         return new QuavitroGenericCardBundleItemBinding((GenericCardView)rootView, quavitroGenericCardBundleItem);
      }
   }
}
