/*
 * Binds a layout whose root is itself the single ImageView, so there is nothing to search. bind
 * casts the root and stores it twice, once as the root and once as heartImage.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewHeartBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView heartImage;

  private FwLivestreamPlayerViewHeartBinding(@NonNull ImageView rootView,
      @NonNull ImageView heartImage) {
    this.rootView = rootView;
    this.heartImage = heartImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_livestream_player__view_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewHeartBinding bind(@NonNull View rootView) {
    // Java does not enforce the non-null annotation, so null can still arrive. The explicit check
    // fails fast with the parameter name rather than letting a null cast through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // heartImage and getRoot() return the same object. A root that is not an ImageView throws
    // ClassCastException here.
    ImageView heartImage = (ImageView) rootView;

    return new FwLivestreamPlayerViewHeartBinding((ImageView) rootView, heartImage);
  }
}
