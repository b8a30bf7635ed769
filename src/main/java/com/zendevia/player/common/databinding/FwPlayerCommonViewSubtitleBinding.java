/*
 * Binds the fw_player_common__view_subtitle layout, whose root is a single AppCompatTextView with
 * no children to look up. bind casts the root and uses it both as the root and as liveCaption, so
 * getRoot and liveCaption return the same view.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.common.R;

public final class FwPlayerCommonViewSubtitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView liveCaption;

  private FwPlayerCommonViewSubtitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView liveCaption) {
    this.rootView = rootView;
    this.liveCaption = liveCaption;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when requested, is done by the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__view_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewSubtitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed and build a binding holding null, so null is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made; a root that is not an AppCompatTextView throws ClassCastException at
    // this cast.
    AppCompatTextView liveCaption = (AppCompatTextView) rootView;

    return new FwPlayerCommonViewSubtitleBinding((AppCompatTextView) rootView, liveCaption);
  }
}
