/*
 * Binds a subtitle selection row laid out in a ConstraintLayout, exposing the row itself, a tick
 * image and a title button. inflate builds the row from its layout and hands it to bind. bind
 * takes the root as the row container, then looks up the two children and throws a
 * NullPointerException that names the first missing one, so callers only ever receive fully
 * populated instances.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.R;

public final class FwPlayerPagerDeckSubtitleSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSelectionItem;

  @NonNull
  public final AppCompatImageView subtitleSelectionTick;

  @NonNull
  public final AppCompatButton tvSubtitleSelectionTitle;

  private FwPlayerPagerDeckSubtitleSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSelectionItem,
      @NonNull AppCompatImageView subtitleSelectionTick,
      @NonNull AppCompatButton tvSubtitleSelectionTitle) {
    this.rootView = rootView;
    this.layoutSelectionItem = layoutSelectionItem;
    this.subtitleSelectionTick = subtitleSelectionTick;
    this.tvSubtitleSelectionTitle = tvSubtitleSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerDeckSubtitleSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerDeckSubtitleSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the new root, while parent still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.fw_player_pager__deck_subtitle_selection_item, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerDeckSubtitleSelectionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws a ClassCastException
      // even if both children exist.
      ConstraintLayout layoutSelectionItem = (ConstraintLayout) rootView;

      // The tick is checked before the title, so if both are absent the message names the tick.
      id = R.id.subtitle_selection_tick;
      AppCompatImageView subtitleSelectionTick = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSelectionTick == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_selection_title;
      AppCompatButton tvSubtitleSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSelectionTitle == null) {
        break missingId;
      }

      return new FwPlayerPagerDeckSubtitleSelectionItemBinding((ConstraintLayout) rootView,
          layoutSelectionItem, subtitleSelectionTick, tvSubtitleSelectionTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
