/*
 * Binds the message avatar layout: the avatar and presence images found by ID, plus the root
 * ConstraintLayout exposed under a second field name. bind is also called by the message card and
 * bundle bindings on their included avatar view. Whatever view carries the avatar ID there must
 * therefore be a ConstraintLayout that contains both images.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Binds the avatar image and the presence image inside a ConstraintLayout root.
 * QuavitroMessageBundleBinding and QuavitroMessageCardBinding also bind this layout from their
 * included avatar view.
 */
public final class QuavitroMessageAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView quavitroConversationItemAvatar;

  /**
   * Never looked up by ID. bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout quavitroConversationItemAvatarLayout;

  @NonNull
  public final ImageView quavitroConversationItemPresence;

  private QuavitroMessageAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView quavitroConversationItemAvatar,
      @NonNull ConstraintLayout quavitroConversationItemAvatarLayout,
      @NonNull ImageView quavitroConversationItemPresence) {
    this.rootView = rootView;
    this.quavitroConversationItemAvatar = quavitroConversationItemAvatar;
    this.quavitroConversationItemAvatarLayout = quavitroConversationItemAvatarLayout;
    this.quavitroConversationItemPresence = quavitroConversationItemPresence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so bind gets the ConstraintLayout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_message_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quavitro_conversation_item_avatar;
      ImageView quavitroConversationItemAvatar = rootView.findViewById(id);
      if (quavitroConversationItemAvatar == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing avatar image is therefore reported first,
      // and a root that is not a ConstraintLayout throws ClassCastException only after the avatar
      // image is found.
      ConstraintLayout quavitroConversationItemAvatarLayout = (ConstraintLayout) rootView;

      id = R.id.quavitro_conversation_item_presence;
      ImageView quavitroConversationItemPresence = rootView.findViewById(id);
      if (quavitroConversationItemPresence == null) {
        break missingId;
      }

      return new QuavitroMessageAvatarBinding((ConstraintLayout) rootView,
          quavitroConversationItemAvatar, quavitroConversationItemAvatarLayout,
          quavitroConversationItemPresence);
    }
    // When reached through the message bindings, a missing avatar or presence image is reported
    // here with this inner ID, not with the ID of the included view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
