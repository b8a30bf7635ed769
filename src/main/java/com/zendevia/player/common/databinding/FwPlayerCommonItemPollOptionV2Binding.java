package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.common.R;

/**
 * The whole layout is one text view, so the root and option are the same object.
 */
public final class FwPlayerCommonItemPollOptionV2Binding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView option;

  private FwPlayerCommonItemPollOptionV2Binding(
      @NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonItemPollOptionV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, with no id lookup. Any other root type fails with
    // ClassCastException.
    AppCompatTextView option = (AppCompatTextView) rootView;

    return new FwPlayerCommonItemPollOptionV2Binding((AppCompatTextView) rootView, option);
  }

  @NonNull
  public static FwPlayerCommonItemPollOptionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonItemPollOptionV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added, so the text view stays the root. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__item_poll_option_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
