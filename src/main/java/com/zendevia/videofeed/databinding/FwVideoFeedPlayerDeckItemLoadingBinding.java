/*
 * Binds the loading deck item layout to typed fields: a ConstraintLayout root holding a
 * FrameLayout container and an FwProgressBar. inflate creates the tree and hands its root to bind.
 * bind finds both children by ID and builds the binding only when both are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.uikit.widget.FwProgressBar;
import com.zendevia.videofeed.R;

public final class FwVideoFeedPlayerDeckItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final FwProgressBar progressBar;

  private FwVideoFeedPlayerDeckItemLoadingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout loadingContainer, @NonNull final FwProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done below, and attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fw_video_feed__player_deck_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemLoadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // Lookups run loadingContainer first, so if both views are missing the message names
    // loadingContainer. A root that is not a ConstraintLayout fails only after both lookups
    // succeed, at the cast in the constructor call.
    missingId: {
      id = R.id.loadingContainer;
      FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FwProgressBar progressBar = (FwProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FwVideoFeedPlayerDeckItemLoadingBinding((ConstraintLayout) rootView,
          loadingContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
