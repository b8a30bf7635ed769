/*
 * Binds the conversation-button layout. inflate builds the tree, optionally adds it to a parent,
 * and passes the root to bind. bind finds a badge TextView and a background ImageView by id, then
 * casts the root to RelativeLayout. A missing child is reported by resource name before the root's
 * type is checked.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;

/**
 * Typed handles for the quavitro_view_conversation_button layout. The root RelativeLayout doubles
 * as quavitroViewConversationButtonParent.
 */
public final class QuavitroViewConversationButtonBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView quavitroViewConversationBadge;

  @NonNull
  public final ImageView quavitroViewConversationButtonBackground;

  @NonNull
  public final RelativeLayout quavitroViewConversationButtonParent;

  private QuavitroViewConversationButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView quavitroViewConversationBadge,
      @NonNull ImageView quavitroViewConversationButtonBackground,
      @NonNull RelativeLayout quavitroViewConversationButtonParent) {
    this.rootView = rootView;
    this.quavitroViewConversationBadge = quavitroViewConversationBadge;
    this.quavitroViewConversationButtonBackground = quavitroViewConversationButtonBackground;
    this.quavitroViewConversationButtonParent = quavitroViewConversationButtonParent;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroViewConversationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroViewConversationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is left to addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.quavitro_view_conversation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroViewConversationButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById works on any View, so both children are looked up before the root's class
      // matters.
      id = R.id.quavitro_view_conversation_badge;
      TextView quavitroViewConversationBadge = rootView.findViewById(id);
      if (quavitroViewConversationBadge == null) {
        break missingId;
      }

      id = R.id.quavitro_view_conversation_button_background;
      // A view of another class carrying this id makes the assignment throw ClassCastException.
      ImageView quavitroViewConversationButtonBackground = rootView.findViewById(id);
      if (quavitroViewConversationButtonBackground == null) {
        break missingId;
      }

      // Cast after both lookups, so a root that is not a RelativeLayout fails only once both
      // children have been found.
      RelativeLayout quavitroViewConversationButtonParent = (RelativeLayout) rootView;

      return new QuavitroViewConversationButtonBinding((RelativeLayout) rootView,
          quavitroViewConversationBadge, quavitroViewConversationButtonBackground,
          quavitroViewConversationButtonParent);
    }
    // Reached only after a break, with id holding the badge or background id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
