/*
 * Inflates R.layout.quavitro_attachment_fragment, whose only view is its root, a TouchImageView,
 * and wraps it so that rootView and quavitroAttachmentImage refer to the same object. Both inflate
 * overloads end in bind, which does no id lookup and only checks for null and casts.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation.sdk.view.conversation.TouchImageView;

/**
 * Binding for R.layout.quavitro_attachment_fragment, whose root is itself the TouchImageView.
 */
public final class QuavitroAttachmentFragmentBinding {
  @NonNull
  private final TouchImageView rootView;

  @NonNull
  public final TouchImageView quavitroAttachmentImage;

  private QuavitroAttachmentFragmentBinding(@NonNull TouchImageView rootView,
      @NonNull TouchImageView quavitroAttachmentImage) {
    this.rootView = rootView;
    this.quavitroAttachmentImage = quavitroAttachmentImage;
  }

  @NonNull
  public TouchImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroAttachmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroAttachmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.quavitro_attachment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroAttachmentFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TouchImageView.
    TouchImageView quavitroAttachmentImage = (TouchImageView) rootView;

    return new QuavitroAttachmentFragmentBinding((TouchImageView) rootView, quavitroAttachmentImage);
  }
}
