/*
 * Binds the message date layout, a single TextView root exposed both through getRoot and through
 * quavitroMessageDate. bind only rejects null and casts, so no ID lookup can fail.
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

public final class QuavitroMessageDateViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, not a child view. Setting text through either reference changes the
   * one view.
   */
  @NonNull
  public final TextView quavitroMessageDate;

  private QuavitroMessageDateViewBinding(@NonNull TextView rootView,
      @NonNull TextView quavitroMessageDate) {
    this.rootView = rootView;
    this.quavitroMessageDate = quavitroMessageDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so the binding wraps the TextView itself. parent must be
    // non-null when attaching.
    View root = inflater.inflate(R.layout.quavitro_message_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageDateViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here. This and the null check are the only
    // ways bind can fail.
    TextView quavitroMessageDate = (TextView) rootView;

    return new QuavitroMessageDateViewBinding((TextView) rootView, quavitroMessageDate);
  }
}
