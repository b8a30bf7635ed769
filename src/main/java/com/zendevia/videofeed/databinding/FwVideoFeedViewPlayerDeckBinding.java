/*
 * Binds the view player deck layout to its ConstraintLayout root, which is reused as
 * playerDeckContainer, plus a progress bar and a FireworkRecyclerView found by id. Its structure
 * matches the player deck view binding, but it inflates a separate layout resource, so each of the
 * two layouts has to keep the progressBar and recyclerView ids for its binding.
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

public final class FwVideoFeedViewPlayerDeckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout playerDeckContainer;

  @NonNull
  public final FwProgressBar progressBar;

  @NonNull
  public final FireworkRecyclerView recyclerView;

  private FwVideoFeedViewPlayerDeckBinding(@NonNull ConstraintLayout rootView,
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
  public static FwVideoFeedViewPlayerDeckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoFeedViewPlayerDeckBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the new root; the explicit addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_video_feed__view_player_deck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoFeedViewPlayerDeckBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    missingId: {
      // No lookup is made because the container is the root. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout playerDeckContainer = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      FwProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked only after progressBar was found, so a layout missing both views reports
      // progressBar alone.
      id = R.id.recyclerView;
      FireworkRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FwVideoFeedViewPlayerDeckBinding((ConstraintLayout) rootView, playerDeckContainer,
          progressBar, recyclerView);
    }
    // getResourceName turns the failed id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
