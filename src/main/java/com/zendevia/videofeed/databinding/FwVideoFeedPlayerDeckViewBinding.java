/*
 * Binds the player deck layout to its root ConstraintLayout, a progress bar and a
 * FireworkRecyclerView. The root doubles as playerDeckContainer, so only two children are looked
 * up by id. inflate builds the tree and passes it to bind, which fails with the name of the first
 * missing id.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.uikit.widget.FwProgressBar;
import com.zendevia.videofeed.FireworkRecyclerView;
import com.zendevia.videofeed.R;

public final class FwVideoFeedPlayerDeckViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout playerDeckContainer;

  @NonNull
  public final FwProgressBar progressBar;

  @NonNull
  public final FireworkRecyclerView recyclerView;

  private FwVideoFeedPlayerDeckViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerDeckContainer, @NonNull FwProgressBar progressBar,
      @NonNull FireworkRecyclerView recyclerView) {
    this.rootView = rootView;
    this.playerDeckContainer = playerDeckContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwVideoFeedPlayerDeckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the inflater from returning the parent;
    // any attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.fw_video_feed_player_deck_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    missingId: {
      // The root itself is the container, so no lookup is needed. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any id check.
      ConstraintLayout playerDeckContainer = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      FwProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FireworkRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and playerDeckContainer are the same object, stored under two fields.
      return new FwVideoFeedPlayerDeckViewBinding((ConstraintLayout) rootView, playerDeckContainer,
          progressBar, recyclerView);
    }
    // Only progressBar or recyclerView can be missing at this point; the message carries the
    // resource name of whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
