/*
 * Binds the fw_player_common__view_title_v2 layout, whose root is a single TextView. bind makes no
 * id lookup: it casts the root and stores it twice, so title and getRoot return the same view.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.common.R;

public final class FwPlayerCommonViewTitleV2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private FwPlayerCommonViewTitleV2Binding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root receives no parent layout params and is left detached.
   */
  @NonNull
  public static FwPlayerCommonViewTitleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewTitleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__view_title_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewTitleV2Binding bind(@NonNull View rootView) {
    // Null is refused here because the cast below would let it through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view becomes title; a root that is not a TextView throws ClassCastException.
    TextView title = (TextView) rootView;

    return new FwPlayerCommonViewTitleV2Binding((TextView) rootView, title);
  }
}
