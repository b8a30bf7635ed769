/*
 * Binds the typing-indicator layout. inflate builds the tree, optionally attaches it, and passes
 * the root to bind, which resolves a TypewriterView and a WaitingDotsView by id. The indicator
 * container is taken from the root by a cast rather than a lookup, so it can never be reported
 * missing.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.TypewriterView;
import com.quavitro.conversation_ui.views.WaitingDotsView;

/**
 * Typed handles for the quavitro_message_typing_indicator layout. The root LinearLayout doubles as
 * quavitroMessageTypingIndicator, so both fields hold the same instance.
 */
public final class QuavitroMessageTypingIndicatorBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding is done below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.quavitro_message_typing_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageTypingIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before either child is searched for.
      LinearLayout quavitroMessageTypingIndicator = (LinearLayout) rootView;

      id = R.id.quavitro_type_writer_view;
      // findViewById searches the root and all its descendants, so the view may sit at any depth.
      // A view of another class carrying this id makes the assignment throw ClassCastException.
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
    // Reached only through a break, so id holds one of the two child ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
