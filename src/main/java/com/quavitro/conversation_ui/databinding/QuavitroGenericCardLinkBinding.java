/*
 * Wraps a layout made only of a TextView, with getRoot as the single accessor. bind does no child
 * lookups, so it fails only on a null root or a root that is not a TextView.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;

/**
 * View binding for quavitro_generic_card_link, whose whole layout is a single TextView.
 */
public final class QuavitroGenericCardLinkBinding {
   @NonNull
   private final TextView rootView;

   private QuavitroGenericCardLinkBinding(@NonNull TextView rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public TextView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static QuavitroGenericCardLinkBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static QuavitroGenericCardLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false leaves attachment to the addView below, which needs a non-null parent when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.quavitro_generic_card_link, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static QuavitroGenericCardLinkBinding bind(@NonNull View rootView) {
      // Explicit check, since @NonNull is not enforced at runtime.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // A root that is not a TextView throws ClassCastException.
         return new QuavitroGenericCardLinkBinding((TextView)rootView);
      }
   }
}
