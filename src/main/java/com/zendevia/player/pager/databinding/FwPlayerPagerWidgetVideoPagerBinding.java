/*
 * Holds typed references for a pager widget layout: a ViewPager2 and a progress bar under a
 * ConstraintLayout root. Both inflate paths end in bind, which requires both children. The first
 * child that is missing raises a NullPointerException naming its id.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendevia.player.pager.R;
import com.zendevia.uikit.widget.FwProgressBar;

public final class FwPlayerPagerWidgetVideoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FwProgressBar progress;

  private FwPlayerPagerWidgetVideoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull FwProgressBar progress) {
    this.rootView = rootView;
    this.pager = pager;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerWidgetVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so nothing is attached and getRoot() is left for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerWidgetVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can use it for layout params. Attachment happens below
    // through addView, so the root stays the layout's own view.
    View root = inflater.inflate(R.layout.fw_player_pager__widget_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerWidgetVideoPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in field order, so if both children are absent the error names pager.
      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      FwProgressBar progress = (FwProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A wrong root type therefore shows
      // up as ClassCastException only when every child was found.
      return new FwPlayerPagerWidgetVideoPagerBinding((ConstraintLayout) rootView, pager, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
