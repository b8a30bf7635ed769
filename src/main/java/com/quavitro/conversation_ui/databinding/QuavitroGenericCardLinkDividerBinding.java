/*
 * Holds the inflated divider layout's root and exposes it through getRoot; there are no child
 * views, so bind only needs a non-null root.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;

/**
 * View binding for quavitro_generic_card_link_divider. The root is kept as a plain View, so any
 * root type is accepted.
 */
public final class QuavitroGenericCardLinkDividerBinding {
   @NonNull
   private final View rootView;

   private QuavitroGenericCardLinkDividerBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static QuavitroGenericCardLinkDividerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static QuavitroGenericCardLinkDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches; addView below does, and it requires a non-null parent whenever
      // attachToParent is true.
      View root = inflater.inflate(R.layout.quavitro_generic_card_link_divider, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static QuavitroGenericCardLinkDividerBinding bind(@NonNull View rootView) {
      // @NonNull is only an annotation, so null is checked here and reported with the parameter
      // name.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // No cast and no lookups, so any non-null view succeeds.
         return new QuavitroGenericCardLinkDividerBinding(rootView);
      }
   }
}
