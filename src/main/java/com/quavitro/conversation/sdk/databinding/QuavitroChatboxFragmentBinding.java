/*
 * Inflates R.layout.quavitro_chatbox_fragment and wraps its RelativeLayout root with four required
 * children: the ComposeView input, the ConversationErrorView, a ProgressBar loader and the message
 * RecyclerView. Both inflate overloads funnel into bind, which resolves the children once by id in
 * a fixed order and hands them to the private constructor, so a binding only exists with every
 * field non-null. The first absent child stops the lookup and becomes the id named in the thrown
 * NullPointerException.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation.sdk.view.common.ConversationErrorView;
import com.quavitro.conversation_ui.views.ComposeView;

/**
 * Binding for R.layout.quavitro_chatbox_fragment: compose view, error view, loader and message
 * list, all required.
 */
public final class QuavitroChatboxFragmentBinding {
  /**
   * Held privately and returned by getRoot; the four public fields are descendants found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView quavitroConversationComposeview;

  @NonNull
  public final ConversationErrorView quavitroConversationErrorView;

  @NonNull
  public final ProgressBar quavitroConversationLoader;

  @NonNull
  public final RecyclerView quavitroConversationRecyclerView;

  private QuavitroChatboxFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView quavitroConversationComposeview,
      @NonNull ConversationErrorView quavitroConversationErrorView,
      @NonNull ProgressBar quavitroConversationLoader,
      @NonNull RecyclerView quavitroConversationRecyclerView) {
    this.rootView = rootView;
    this.quavitroConversationComposeview = quavitroConversationComposeview;
    this.quavitroConversationErrorView = quavitroConversationErrorView;
    this.quavitroConversationLoader = quavitroConversationLoader;
    this.quavitroConversationRecyclerView = quavitroConversationRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroChatboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroChatboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_chatbox_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroChatboxFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      // Lookup order is compose view, error view, loader, recycler view; for example, with the
      // loader and recycler view both absent, the error names quavitro_conversation_loader.
      id = R.id.quavitro_conversation_composeview;
      ComposeView quavitroConversationComposeview = rootView.findViewById(id);
      if (quavitroConversationComposeview == null) {
        break missingId;
      }

      id = R.id.quavitro_conversation_error_view;
      ConversationErrorView quavitroConversationErrorView = rootView.findViewById(id);
      if (quavitroConversationErrorView == null) {
        break missingId;
      }

      id = R.id.quavitro_conversation_loader;
      ProgressBar quavitroConversationLoader = rootView.findViewById(id);
      if (quavitroConversationLoader == null) {
        break missingId;
      }

      id = R.id.quavitro_conversation_recycler_view;
      RecyclerView quavitroConversationRecyclerView = rootView.findViewById(id);
      if (quavitroConversationRecyclerView == null) {
        break missingId;
      }

      return new QuavitroChatboxFragmentBinding((RelativeLayout) rootView,
          quavitroConversationComposeview, quavitroConversationErrorView, quavitroConversationLoader,
          quavitroConversationRecyclerView);
    }
    // id holds the first failed lookup, turned into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
