/*
 * Gives typed access to the views of the fw_livestream_player__fragment_completed layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required child
 * by id, turns the included next/previous layout into its own binding, and hands everything to the
 * private constructor. Every field is final and set once, so a binding either holds every
 * reference or is never returned. The layout's root must be a ConstraintLayout, because bind casts
 * it.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding;
import com.zendevia.player.common.pip.PipAwareConstraintLayout;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.uikit.FireworkImageView;
import com.zendevia.uikit.widget.EndBadgeLogoView;

public final class FwLivestreamPlayerFragmentCompletedBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; it is the exact view that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blurlayer;

  @NonNull
  public final AppCompatTextView centerHint;

  @NonNull
  public final Guideline endPaddingGuideline;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final EndBadgeLogoView liveEndBadge;

  @NonNull
  public final AppCompatTextView logoHint;

  @NonNull
  public final PipAwareConstraintLayout pipAwareContainer;

  /**
   * Unlike the other fields this is a nested binding, not a view; its inner views are reached
   * through its own fields.
   */
  @NonNull
  public final FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout;

  @NonNull
  public final Guideline startLabelGuideline;

  @NonNull
  public final Guideline startPaddingGuideline;

  @NonNull
  public final FireworkImageView thumbnail;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the values are stored as given with no further checks.
   */
  private FwLivestreamPlayerFragmentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blurlayer, @NonNull AppCompatTextView centerHint,
      @NonNull Guideline endPaddingGuideline, @NonNull ImageView imgClose,
      @NonNull EndBadgeLogoView liveEndBadge, @NonNull AppCompatTextView logoHint,
      @NonNull PipAwareConstraintLayout pipAwareContainer,
      @NonNull FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout,
      @NonNull Guideline startLabelGuideline, @NonNull Guideline startPaddingGuideline,
      @NonNull FireworkImageView thumbnail) {
    this.rootView = rootView;
    this.blurlayer = blurlayer;
    this.centerHint = centerHint;
    this.endPaddingGuideline = endPaddingGuideline;
    this.imgClose = imgClose;
    this.liveEndBadge = liveEndBadge;
    this.logoHint = logoHint;
    this.pipAwareContainer = pipAwareContainer;
    this.previousNextVideoLayout = previousNextVideoLayout;
    this.startLabelGuideline = startLabelGuideline;
    this.startPaddingGuideline = startPaddingGuideline;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root is attached nowhere and its XML layout params are
   * not resolved against a container.
   */
  @NonNull
  public static FwLivestreamPlayerFragmentCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and attached manually afterwards. When
   * LayoutInflater attaches a view itself it returns the parent, but here the layout's own root is
   * needed for bind. parent, if given, still supplies layout params during inflation.
   */
  @NonNull
  public static FwLivestreamPlayerFragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_livestream_player__fragment_completed, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentCompletedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field-name order. If blurlayer and thumbnail were both absent, the error
      // would name only blurlayer, because the first break ends the block.
      id = R.id.blurlayer;
      View blurlayer = ViewBindings.findChildViewById(rootView, id);
      if (blurlayer == null) {
        break missingId;
      }

      id = R.id.center_hint;
      AppCompatTextView centerHint = ViewBindings.findChildViewById(rootView, id);
      if (centerHint == null) {
        break missingId;
      }

      id = R.id.end_padding_guideline;
      Guideline endPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.live_end_badge;
      EndBadgeLogoView liveEndBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveEndBadge == null) {
        break missingId;
      }

      id = R.id.logo_hint;
      AppCompatTextView logoHint = ViewBindings.findChildViewById(rootView, id);
      if (logoHint == null) {
        break missingId;
      }

      id = R.id.pip_aware_container;
      PipAwareConstraintLayout pipAwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (pipAwareContainer == null) {
        break missingId;
      }

      id = R.id.previous_next_video_layout;
      View previousNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextVideoLayout == null) {
        break missingId;
      }
      // The included layout is bound at once, so any exception from that nested bind surfaces
      // before the remaining ids are checked.
      FwPlayerCommonNextPreviousVideoBinding binding_previousNextVideoLayout = FwPlayerCommonNextPreviousVideoBinding.bind(previousNextVideoLayout);

      id = R.id.start_label_guideline;
      Guideline startLabelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startLabelGuideline == null) {
        break missingId;
      }

      id = R.id.start_padding_guideline;
      Guideline startPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      FireworkImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Arguments are positional. The three Guideline values share one type, so swapping two would
      // still compile but wire the wrong views.
      return new FwLivestreamPlayerFragmentCompletedBinding((ConstraintLayout) rootView, blurlayer,
          centerHint, endPaddingGuideline, imgClose, liveEndBadge, logoHint, pipAwareContainer,
          binding_previousNextVideoLayout, startLabelGuideline, startPaddingGuideline, thumbnail);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/thumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
