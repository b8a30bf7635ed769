/*
 * Binds the link divider layout, keeping its root as a plain View with no cast and no child
 * lookups, so any root class is accepted.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

public final class QuavitroGenericCardLinkDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private QuavitroGenericCardLinkDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroGenericCardLinkDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroGenericCardLinkDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding wraps the divider itself. The explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_generic_card_link_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroGenericCardLinkDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or lookup follows the null check, so bind succeeds for any non-null view, even one
    // inflated from another layout.
    return new QuavitroGenericCardLinkDividerBinding(rootView);
  }
}
