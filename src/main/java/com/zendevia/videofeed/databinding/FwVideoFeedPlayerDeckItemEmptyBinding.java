/*
 * Wraps the single Space view of the empty deck item layout. inflate turns the layout into views
 * and hands the root to bind, which casts it and stores it twice, so getRoot() and the empty field
 * return the same object.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.videofeed.R;

public final class FwVideoFeedPlayerDeckItemEmptyBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space empty;

  private FwVideoFeedPlayerDeckItemEmptyBinding(@NonNull final Space rootView,
      @NonNull final Space empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it; attaching happens
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fw_video_feed_player_deck_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the only view in this layout.
    Space empty = (Space) rootView;

    return new FwVideoFeedPlayerDeckItemEmptyBinding((Space) rootView, empty);
  }
}
