package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.common.R;

/**
 * The layout is a single image view, so the root and ivProductIcon are the same object.
 */
public final class FwPlayerCommonHighlightedProductBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivProductIcon;

  private FwPlayerCommonHighlightedProductBinding(
      @NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivProductIcon) {
    this.rootView = rootView;
    this.ivProductIcon = ivProductIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonHighlightedProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. A root that is not an AppCompatImageView fails with
    // ClassCastException.
    AppCompatImageView ivProductIcon = (AppCompatImageView) rootView;

    return new FwPlayerCommonHighlightedProductBinding((AppCompatImageView) rootView, ivProductIcon);
  }

  @NonNull
  public static FwPlayerCommonHighlightedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonHighlightedProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params while the icon stays the root. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__highlighted_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
