/*
 * Binds the avatar layout: the avatar image, the presence image and the root layout around them.
 * bind finds the avatar, casts the root, then finds the presence view; the first missing id ends
 * in a NullPointerException naming it. The message bundle binding reuses this bind for its
 * included avatar.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavitro.conversation.sdk.R;

/**
 * View binding for quavitro_message_avatar. The root ConstraintLayout is also exposed as
 * quavitroConversationItemAvatarLayout, so both refer to the same object.
 */
public final class QuavitroMessageAvatarBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView quavitroConversationItemAvatar;
   @NonNull
   public final ConstraintLayout quavitroConversationItemAvatarLayout;
   @NonNull
   public final ImageView quavitroConversationItemPresence;

   /**
    * Private so only bind creates instances, after both images are found.
    */
   private QuavitroMessageAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView quavitroConversationItemAvatar, @NonNull ConstraintLayout quavitroConversationItemAvatarLayout, @NonNull ImageView quavitroConversationItemPresence) {
      this.rootView = rootView;
      this.quavitroConversationItemAvatar = quavitroConversationItemAvatar;
      this.quavitroConversationItemAvatarLayout = quavitroConversationItemAvatarLayout;
      this.quavitroConversationItemPresence = quavitroConversationItemPresence;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static QuavitroMessageAvatarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static QuavitroMessageAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params; attachment is the addView below, which requires a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.quavitro_message_avatar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static QuavitroMessageAvatarBinding bind(@NonNull View rootView) {
      // id is set before each lookup so the error path names the view that was missing.
      int id = R.id.quavitro_conversation_item_avatar;
      ImageView quavitroConversationItemAvatar = (ImageView)rootView.findViewById(id);
      if (quavitroConversationItemAvatar != null) {
         // The root cast sits between the two lookups. A missing avatar is reported as a missing
         // view, but with the avatar present, a root that is not a ConstraintLayout throws
         // ClassCastException before presence is checked.
         ConstraintLayout quavitroConversationItemAvatarLayout = (ConstraintLayout)rootView;
         id = R.id.quavitro_conversation_item_presence;
         ImageView quavitroConversationItemPresence = (ImageView)rootView.findViewById(id);
         if (quavitroConversationItemPresence != null) {
            return new QuavitroMessageAvatarBinding(quavitroConversationItemAvatarLayout, quavitroConversationItemAvatar, quavitroConversationItemAvatarLayout, quavitroConversationItemPresence);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
