/*
 * Binds the link layout, a single TextView root with no children to look up. inflate leads into
 * bind, which only checks for null and casts.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

public final class QuavitroGenericCardLinkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private QuavitroGenericCardLinkBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroGenericCardLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroGenericCardLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding after an unattached inflate keeps the returned binding on the TextView rather than
    // the parent. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.quavitro_generic_card_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroGenericCardLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root is kept, so callers reach the link text through getRoot. A root that is not a
    // TextView throws ClassCastException.
    return new QuavitroGenericCardLinkBinding((TextView) rootView);
  }
}
