/*
 * Inflates R.layout.quavitro_chatbox_activity and wraps its LinearLayout root with the
 * conversation Toolbar and the FrameLayout that hosts the conversation fragment. Both inflate
 * overloads end in bind, which resolves each child once by id so callers reach them as fields; a
 * layout missing either view makes bind throw a NullPointerException naming that view's resource.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.quavitro.conversation.sdk.R;

/**
 * Binding for R.layout.quavitro_chatbox_activity, holding the root, the toolbar and the fragment
 * container.
 */
public final class QuavitroChatboxActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar conversationToolbar;

  @NonNull
  public final FrameLayout quavitroConversationFragmentContainer;

  private QuavitroChatboxActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar conversationToolbar,
      @NonNull FrameLayout quavitroConversationFragmentContainer) {
    this.rootView = rootView;
    this.conversationToolbar = conversationToolbar;
    this.quavitroConversationFragmentContainer = quavitroConversationFragmentContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroChatboxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachment off means the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroChatboxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; addView below attaches only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_chatbox_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroChatboxActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      // The toolbar is checked first, so if both views are missing the message names
      // conversation_toolbar.
      id = R.id.conversation_toolbar;
      Toolbar conversationToolbar = rootView.findViewById(id);
      if (conversationToolbar == null) {
        break missingId;
      }

      id = R.id.quavitro_conversation_fragment_container;
      FrameLayout quavitroConversationFragmentContainer = rootView.findViewById(id);
      if (quavitroConversationFragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new QuavitroChatboxActivityBinding((LinearLayout) rootView, conversationToolbar,
          quavitroConversationFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
