/*
 * Gives typed access to the video poll layout: the root ConstraintLayout, the close-or-collapse
 * icon and its barrier, a description, an expand container, the poll list, and a collapsed and an
 * expanded title. Either inflate overload inflates without attaching, adds the view to the parent
 * only on request, and hands it to bind. bind checks each required id in field order and stops at
 * the first miss, so only a complete set reaches the private constructor. container is not looked
 * up by id but is the root view itself.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

public final class FwPlayerCommonViewPollForVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeOrCollapse;

  @NonNull
  public final Barrier closeOrCollapseBarrier;

  /**
   * Same object as the one getRoot returns, because bind fills it by casting rootView. Changes
   * made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final RecyclerView pollRecyclerView;

  @NonNull
  public final AppCompatTextView titleCollapsed;

  @NonNull
  public final AppCompatTextView titleExpanded;

  private FwPlayerCommonViewPollForVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeOrCollapse, @NonNull Barrier closeOrCollapseBarrier,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView description,
      @NonNull LinearLayout expandContainer, @NonNull RecyclerView pollRecyclerView,
      @NonNull AppCompatTextView titleCollapsed, @NonNull AppCompatTextView titleExpanded) {
    this.rootView = rootView;
    this.closeOrCollapse = closeOrCollapse;
    this.closeOrCollapseBarrier = closeOrCollapseBarrier;
    this.container = container;
    this.description = description;
    this.expandContainer = expandContainer;
    this.pollRecyclerView = pollRecyclerView;
    this.titleCollapsed = titleCollapsed;
    this.titleExpanded = titleExpanded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewPollForVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewPollForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching happens explicitly below, so
    // bind always receives the inflated root, never the parent.
    View root = inflater.inflate(R.layout.fw_player_common__view_poll_for_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewPollForVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The lookup order is also the order in which misses are reported. If both description and
      // title_expanded are absent, the error names description, because it is checked first.
      id = R.id.close_or_collapse;
      AppCompatImageView closeOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (closeOrCollapse == null) {
        break missingId;
      }

      id = R.id.closeOrCollapseBarrier;
      Barrier closeOrCollapseBarrier = ViewBindings.findChildViewById(rootView, id);
      if (closeOrCollapseBarrier == null) {
        break missingId;
      }

      // The cast sits between lookups. With a root that is not a ConstraintLayout and
      // close_or_collapse missing, the missing-view exception is thrown first. With that icon and
      // the barrier present, a ClassCastException is thrown here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expand_container;
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.poll_recycler_view;
      RecyclerView pollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pollRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_collapsed;
      AppCompatTextView titleCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (titleCollapsed == null) {
        break missingId;
      }

      id = R.id.title_expanded;
      AppCompatTextView titleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (titleExpanded == null) {
        break missingId;
      }

      return new FwPlayerCommonViewPollForVideoBinding((ConstraintLayout) rootView, closeOrCollapse,
          closeOrCollapseBarrier, container, description, expandContainer, pollRecyclerView,
          titleCollapsed, titleExpanded);
    }
    // id holds the last id tried, which is the missing one. getResourceName turns that number into
    // its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
