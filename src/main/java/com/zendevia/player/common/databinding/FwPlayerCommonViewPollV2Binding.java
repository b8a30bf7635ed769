/*
 * Gives typed access to the second poll layout: the root ConstraintLayout plus the
 * close-or-collapse icon, its barrier, a description, an expand container, the poll list and an
 * expanded title. Unlike the video poll binding, it has no collapsed title field and no lookup for
 * one. Either inflate overload inflates without attaching, adds the view to the parent if
 * requested, then calls bind. bind resolves the children in field order and builds the object
 * through the private constructor only when every lookup succeeds.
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

public final class FwPlayerCommonViewPollV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeOrCollapse;

  @NonNull
  public final Barrier closeOrCollapseBarrier;

  /**
   * Not a separate child: bind assigns the root view itself, so this field and getRoot refer to
   * the same ConstraintLayout.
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
  public final AppCompatTextView titleExpanded;

  private FwPlayerCommonViewPollV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeOrCollapse, @NonNull Barrier closeOrCollapseBarrier,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView description,
      @NonNull LinearLayout expandContainer, @NonNull RecyclerView pollRecyclerView,
      @NonNull AppCompatTextView titleExpanded) {
    this.rootView = rootView;
    this.closeOrCollapse = closeOrCollapse;
    this.closeOrCollapseBarrier = closeOrCollapseBarrier;
    this.container = container;
    this.description = description;
    this.expandContainer = expandContainer;
    this.pollRecyclerView = pollRecyclerView;
    this.titleExpanded = titleExpanded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewPollV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewPollV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads parent only to create layout params. The view is attached in the next
    // step and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_player_common__view_poll_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewPollV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The order of these checks decides which id the error names. If both expand_container and
      // title_expanded are missing, the message reports expand_container.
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

      // This cast runs after the first two lookups. A root of another type therefore throws
      // ClassCastException here once the icon and barrier are found, and reports the missing view
      // otherwise.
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

      id = R.id.title_expanded;
      AppCompatTextView titleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (titleExpanded == null) {
        break missingId;
      }

      return new FwPlayerCommonViewPollV2Binding((ConstraintLayout) rootView, closeOrCollapse,
          closeOrCollapseBarrier, container, description, expandContainer, pollRecyclerView,
          titleExpanded);
    }
    // After the break, id is the id whose lookup returned null. Its resource name, not the raw
    // number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
