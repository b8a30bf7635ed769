/*
 * Inflates R.layout.quavitro_attachment_activity and wraps it in an object holding direct
 * references to its LinearLayout root, its FrameLayout fragment container and its Toolbar. Both
 * inflate overloads end in bind, which looks each child up by id once, so callers reach them as
 * fields instead of calling findViewById. A layout lacking either view fails at once with a
 * NullPointerException naming the missing resource.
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
 * Binding for R.layout.quavitro_attachment_activity, holding its root and the two views that bind
 * requires.
 */
public final class QuavitroAttachmentActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout quavitroAttachmentFragmentContainer;

  @NonNull
  public final Toolbar quavitroAttachmentToolbar;

  private QuavitroAttachmentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout quavitroAttachmentFragmentContainer,
      @NonNull Toolbar quavitroAttachmentToolbar) {
    this.rootView = rootView;
    this.quavitroAttachmentFragmentContainer = quavitroAttachmentFragmentContainer;
    this.quavitroAttachmentToolbar = quavitroAttachmentToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroAttachmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroAttachmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params, while
    // attachment is left to the check below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.quavitro_attachment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroAttachmentActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.quavitro_attachment_fragment_container;
      FrameLayout quavitroAttachmentFragmentContainer = rootView.findViewById(id);
      if (quavitroAttachmentFragmentContainer == null) {
        break missingId;
      }

      id = R.id.quavitro_attachment_toolbar;
      Toolbar quavitroAttachmentToolbar = rootView.findViewById(id);
      if (quavitroAttachmentToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new QuavitroAttachmentActivityBinding((LinearLayout) rootView,
          quavitroAttachmentFragmentContainer, quavitroAttachmentToolbar);
    }
    // getResourceName turns the int id left by the failed lookup into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
