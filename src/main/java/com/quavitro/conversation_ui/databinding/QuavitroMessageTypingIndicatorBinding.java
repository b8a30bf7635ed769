/*
 * Binds the quavitro_message_typing_indicator layout to typed fields. Its LinearLayout root holds
 * a TypewriterView and a WaitingDotsView. Every instance comes from bind, called directly or from
 * either inflate overload. bind fails with an exception that names the first child ID not found.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.TypewriterView;
import com.quavitro.conversation_ui.views.WaitingDotsView;

public final class QuavitroMessageTypingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root. bind stores the cast root view here, so this field and getRoot
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout quavitroMessageTypingIndicator;

  @NonNull
  public final TypewriterView quavitroTypeWriterView;

  @NonNull
  public final WaitingDotsView quavitroWaitingDotsView;

  private QuavitroMessageTypingIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quavitroMessageTypingIndicator,
      @NonNull TypewriterView quavitroTypeWriterView,
      @NonNull WaitingDotsView quavitroWaitingDotsView) {
    this.rootView = rootView;
    this.quavitroMessageTypingIndicator = quavitroMessageTypingIndicator;
    this.quavitroTypeWriterView = quavitroTypeWriterView;
    this.quavitroWaitingDotsView = quavitroWaitingDotsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.quavitro_message_typing_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageTypingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any ID lookup. A root of the wrong type therefore throws
      // ClassCastException even when both children exist, and no break can occur before id is
      // first assigned.
      LinearLayout quavitroMessageTypingIndicator = (LinearLayout) rootView;
      id = R.id.quavitro_type_writer_view;
      TypewriterView quavitroTypeWriterView = rootView.findViewById(id);
      if (quavitroTypeWriterView == null) {
        break missingId;
      }

      id = R.id.quavitro_waiting_dots_view;
      WaitingDotsView quavitroWaitingDotsView = rootView.findViewById(id);
      if (quavitroWaitingDotsView == null) {
        break missingId;
      }

      return new QuavitroMessageTypingIndicatorBinding((LinearLayout) rootView,
          quavitroMessageTypingIndicator, quavitroTypeWriterView, quavitroWaitingDotsView);
    }
    // id holds whichever of the two IDs was assigned last, which is the one not found. It is
    // resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
