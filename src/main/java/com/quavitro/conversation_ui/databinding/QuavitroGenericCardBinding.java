/*
 * Binds the generic card layout's title, content, image, divider and link container into final
 * fields. Either inflate overload ends in bind, which checks the child views one at a time in a
 * fixed order. It stops at the first missing id with a NullPointerException naming it, so a
 * returned binding holds no null view.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

/**
 * View binding for quavitro_generic_card. The root is exposed both through getRoot() and as
 * quavitroGenericCard.
 */
public final class QuavitroGenericCardBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout quavitroGenericCard;
   @NonNull
   public final TextView quavitroGenericCardContent;
   @NonNull
   public final ShapeableImageView quavitroGenericCardImage;
   @NonNull
   public final View quavitroGenericCardImageDivider;
   @NonNull
   public final LinearLayout quavitroGenericCardLinkLayout;
   @NonNull
   public final TextView quavitroGenericCardTitle;
   @NonNull
   public final ConstraintLayout quavitroGenericCardTitleContentLayout;

   /**
    * Private so instances exist only once bind has found every view.
    */
   private QuavitroGenericCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout quavitroGenericCard, @NonNull TextView quavitroGenericCardContent, @NonNull ShapeableImageView quavitroGenericCardImage, @NonNull View quavitroGenericCardImageDivider, @NonNull LinearLayout quavitroGenericCardLinkLayout, @NonNull TextView quavitroGenericCardTitle, @NonNull ConstraintLayout quavitroGenericCardTitleContentLayout) {
      this.rootView = rootView;
      this.quavitroGenericCard = quavitroGenericCard;
      this.quavitroGenericCardContent = quavitroGenericCardContent;
      this.quavitroGenericCardImage = quavitroGenericCardImage;
      this.quavitroGenericCardImageDivider = quavitroGenericCardImageDivider;
      this.quavitroGenericCardLinkLayout = quavitroGenericCardLinkLayout;
      this.quavitroGenericCardTitle = quavitroGenericCardTitle;
      this.quavitroGenericCardTitleContentLayout = quavitroGenericCardTitleContentLayout;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static QuavitroGenericCardBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attachment, so the root gets no parent layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static QuavitroGenericCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps inflation from attaching; the parent only supplies layout params.
      // Attachment is the addView below, which needs a non-null parent whenever attachToParent is
      // true.
      View root = inflater.inflate(R.layout.quavitro_generic_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static QuavitroGenericCardBinding bind(@NonNull View rootView) {
      // The root is cast before any child is checked, so a root that is not a ConstraintLayout
      // throws ClassCastException even if every child exists.
      ConstraintLayout quavitroGenericCard = (ConstraintLayout)rootView;
      // id always holds the id of the lookup in progress, which is what the error path after the
      // nested checks names.
      int id = R.id.quavitro_generic_card_content;
      TextView quavitroGenericCardContent = (TextView)rootView.findViewById(id);
      if (quavitroGenericCardContent != null) {
         id = R.id.quavitro_generic_card_image;
         // ShapeableImageView is the Material Components image view; a view with this id of any
         // other class would fail the cast.
         ShapeableImageView quavitroGenericCardImage = (ShapeableImageView)rootView.findViewById(id);
         if (quavitroGenericCardImage != null) {
            id = R.id.quavitro_generic_card_image_divider;
            // No cast here, so the divider may be any View subclass.
            View quavitroGenericCardImageDivider = rootView.findViewById(id);
            if (quavitroGenericCardImageDivider != null) {
               id = R.id.quavitro_generic_card_link_layout;
               LinearLayout quavitroGenericCardLinkLayout = (LinearLayout)rootView.findViewById(id);
               if (quavitroGenericCardLinkLayout != null) {
                  id = R.id.quavitro_generic_card_title;
                  TextView quavitroGenericCardTitle = (TextView)rootView.findViewById(id);
                  if (quavitroGenericCardTitle != null) {
                     id = R.id.quavitro_generic_card_title_content_layout;
                     ConstraintLayout quavitroGenericCardTitleContentLayout = (ConstraintLayout)rootView.findViewById(id);
                     if (quavitroGenericCardTitleContentLayout != null) {
                        // The root is passed twice, as rootView and as quavitroGenericCard; both
                        // fields point at one object.
                        return new QuavitroGenericCardBinding((ConstraintLayout)rootView, quavitroGenericCard, quavitroGenericCardContent, quavitroGenericCardImage, quavitroGenericCardImageDivider, quavitroGenericCardLinkLayout, quavitroGenericCardTitle, quavitroGenericCardTitleContentLayout);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName renders the id as
      // package:type/name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
