/*
 * Binds a layout whose FrameLayout root contains one ConstraintLayout found by id pausedContainer,
 * and exposes that child as a typed field. inflate creates the view and hands it to bind, which
 * does the single lookup and throws naming the id if it is absent.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewPausedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant found by id, not the root itself, so the layout must contain it or bind throws.
   */
  @NonNull
  public final ConstraintLayout pausedContainer;

  private FwLivestreamPlayerViewPausedBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout pausedContainer) {
    this.rootView = rootView;
    this.pausedContainer = pausedContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewPausedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewPausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done separately
    // below, so bind receives the right view.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_paused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewPausedBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    // There is only one lookup, so when the block is left, id can only be R.id.pausedContainer.
    missingId: {
      id = R.id.pausedContainer;
      ConstraintLayout pausedContainer = ViewBindings.findChildViewById(rootView, id);
      if (pausedContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException if it is
      // not.
      return new FwLivestreamPlayerViewPausedBinding((FrameLayout) rootView, pausedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
