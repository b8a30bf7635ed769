/*
 * Inflates R.layout.quavitro_conversation_error_view directly into a required parent and wraps
 * three TextViews found there: a title, a subtitle and a retry button. It has only the
 * two-argument inflate, which attaches the content to the parent and binds against the parent
 * itself, so getRoot returns that parent rather than a view from the layout.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavitro.conversation.sdk.R;

/**
 * Binding for R.layout.quavitro_conversation_error_view; its root is the parent the layout was
 * inflated into.
 */
public final class QuavitroConversationErrorViewBinding {
  /**
   * Declared as plain View, so bind applies no cast and accepts any container holding the three
   * text views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView iadivzeConversationErrorSubtitle;

  @NonNull
  public final TextView iadivzeConversationErrorTitle;

  @NonNull
  public final TextView quavitroConversationRetryButton;

  private QuavitroConversationErrorViewBinding(@NonNull View rootView,
      @NonNull TextView iadivzeConversationErrorSubtitle,
      @NonNull TextView iadivzeConversationErrorTitle,
      @NonNull TextView quavitroConversationRetryButton) {
    this.rootView = rootView;
    this.iadivzeConversationErrorSubtitle = iadivzeConversationErrorSubtitle;
    this.iadivzeConversationErrorTitle = iadivzeConversationErrorTitle;
    this.quavitroConversationRetryButton = quavitroConversationRetryButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroConversationErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added straight into parent, so a null parent is rejected up front with its
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to parent, and the lookups below then
    // search the parent's subtree.
    inflater.inflate(R.layout.quavitro_conversation_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static QuavitroConversationErrorViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      // Lookups go subtitle, title, retry button; the first missing one is the id reported.
      id = R.id.iadivze_conversation_error_subtitle;
      TextView iadivzeConversationErrorSubtitle = rootView.findViewById(id);
      if (iadivzeConversationErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.iadivze_conversation_error_title;
      TextView iadivzeConversationErrorTitle = rootView.findViewById(id);
      if (iadivzeConversationErrorTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_conversation_retry_button;
      TextView quavitroConversationRetryButton = rootView.findViewById(id);
      if (quavitroConversationRetryButton == null) {
        break missingId;
      }

      return new QuavitroConversationErrorViewBinding(rootView, iadivzeConversationErrorSubtitle,
          iadivzeConversationErrorTitle, quavitroConversationRetryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
