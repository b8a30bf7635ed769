/*
 * Binds the loading feed layout's root ConstraintLayout to a frame item and a progress bar, looked
 * up by loading_item and progress_bar. inflate creates the tree and hands it to bind, which
 * returns a binding only when both children exist.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.uikit.widget.FwProgressBar;
import com.zendevia.videofeed.R;

public final class FwVideoFeedViewLoadingFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingItem;

  @NonNull
  public final FwProgressBar progressBar;

  private FwVideoFeedViewLoadingFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingItem, @NonNull FwProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingItem = loadingItem;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwVideoFeedViewLoadingFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoFeedViewLoadingFeedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the new root, then added to parent on request; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_video_feed__view_loading_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoFeedViewLoadingFeedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    missingId: {
      // The ids here are snake_case while the fields are camelCase, so renaming an id in the
      // layout means updating this R.id reference, not the field name.
      id = R.id.loading_item;
      FrameLayout loadingItem = ViewBindings.findChildViewById(rootView, id);
      if (loadingItem == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FwProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // only after both lookups have succeeded.
      return new FwVideoFeedViewLoadingFeedBinding((ConstraintLayout) rootView, loadingItem,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
