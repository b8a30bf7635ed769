/*
 * Binds the video player fragment layout by looking up each required child view by ID under a
 * ConstraintLayout root and keeping them as public final fields. inflate builds the view tree from
 * the layout resource, can add it to a parent, and then hands it to bind, which does all the
 * lookups. Two included sub-layouts, the title bar and the previous/next video controls, are
 * wrapped in their own binding classes instead of being stored as plain views. If a required view
 * is absent, bind stops at the first one and throws with that view's resource name, so an instance
 * is built only after every lookup succeeds.
 */
package com.zendevia.player.pager.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.cta.FwCtaButtonView;
import com.zendevia.player.common.databinding.FwPlayerCommonLayoutTitleBarBinding;
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding;
import com.zendevia.player.common.pip.PipAwareConstraintLayout;
import com.zendevia.player.common.videoPlayer.VideoPlayerView;
import com.zendevia.player.common.widget.adbadge.AdBadgeView;
import com.zendevia.player.common.widget.gateway.presentation.GatewayView;
import com.zendevia.player.common.widget.playpause.PlayButtonView;
import com.zendevia.player.common.widget.playpause.PlayPauseView;
import com.zendevia.player.common.widget.poll.presentation.PollViewV1;
import com.zendevia.player.common.widget.question.presentation.QuestionViewForVideoV1;
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView;
import com.zendevia.player.common.widget.subtitle.SubtitleView;
import com.zendevia.player.pager.videoplayer.R;
import com.zendevia.shopping.view.ShoppingOverlay;
import com.zendevia.shopping.view.productcards.HighlightProductsViewForVideoV1;
import com.zendevia.uikit.widget.FwProgressBar;

public final class FwVideoPlayerVideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdBadgeView adBadge;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Space bottomPaddingSpace;

  @NonNull
  public final PlayButtonView btnPlayPause;

  @NonNull
  public final PlayPauseView btnPlayPauseSmall;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FwCtaButtonView ctaButton;

  @NonNull
  public final GatewayView gatewayView;

  @NonNull
  public final ImageView mutePip;

  @NonNull
  public final PipAwareConstraintLayout pipAwareContainer;

  @NonNull
  public final PollViewV1 pollView;

  /**
   * Binding of the included previous/next video layout, not a raw view; bind creates it from the
   * view found under its ID.
   */
  @NonNull
  public final FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout;

  @NonNull
  public final HighlightProductsViewForVideoV1 productCardsView;

  @NonNull
  public final QuestionViewForVideoV1 questionView;

  @NonNull
  public final SeekBarView seekBar;

  @NonNull
  public final ShoppingOverlay shoppingOverlay;

  @NonNull
  public final FwProgressBar simpleProgress;

  @NonNull
  public final SubtitleView subtitleView;

  /**
   * Like previousNextVideoLayout, this is a nested binding for the included title bar layout.
   */
  @NonNull
  public final FwPlayerCommonLayoutTitleBarBinding titleBar;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private FwVideoPlayerVideoPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdBadgeView adBadge, @NonNull Barrier bottomBarrier,
      @NonNull LinearLayout bottomContainer, @NonNull Space bottomPaddingSpace,
      @NonNull PlayButtonView btnPlayPause, @NonNull PlayPauseView btnPlayPauseSmall,
      @NonNull ConstraintLayout container, @NonNull FwCtaButtonView ctaButton,
      @NonNull GatewayView gatewayView, @NonNull ImageView mutePip,
      @NonNull PipAwareConstraintLayout pipAwareContainer, @NonNull PollViewV1 pollView,
      @NonNull FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout,
      @NonNull HighlightProductsViewForVideoV1 productCardsView,
      @NonNull QuestionViewForVideoV1 questionView, @NonNull SeekBarView seekBar,
      @NonNull ShoppingOverlay shoppingOverlay, @NonNull FwProgressBar simpleProgress,
      @NonNull SubtitleView subtitleView, @NonNull FwPlayerCommonLayoutTitleBarBinding titleBar,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.adBadge = adBadge;
    this.bottomBarrier = bottomBarrier;
    this.bottomContainer = bottomContainer;
    this.bottomPaddingSpace = bottomPaddingSpace;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPauseSmall = btnPlayPauseSmall;
    this.container = container;
    this.ctaButton = ctaButton;
    this.gatewayView = gatewayView;
    this.mutePip = mutePip;
    this.pipAwareContainer = pipAwareContainer;
    this.pollView = pollView;
    this.previousNextVideoLayout = previousNextVideoLayout;
    this.productCardsView = productCardsView;
    this.questionView = questionView;
    this.seekBar = seekBar;
    this.shoppingOverlay = shoppingOverlay;
    this.simpleProgress = simpleProgress;
    this.subtitleView = subtitleView;
    this.titleBar = titleBar;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FwVideoPlayerVideoPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoPlayerVideoPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root and not the parent, then adds it by hand; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fw_video_player__video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoPlayerVideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its resource ID here, so after a break leaves the block, id still
    // names the view that was not found.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out to the throw after
    // it, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.ad_badge;
      // findChildViewById searches the descendants of rootView, so these views need not be direct
      // children; lookups run in field order, and the first missing one ends the method.
      AdBadgeView adBadge = ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_padding_space;
      Space bottomPaddingSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingSpace == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      PlayButtonView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_play_pause_small;
      PlayPauseView btnPlayPauseSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseSmall == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cta_button;
      FwCtaButtonView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.gatewayView;
      GatewayView gatewayView = ViewBindings.findChildViewById(rootView, id);
      if (gatewayView == null) {
        break missingId;
      }

      id = R.id.mute_pip;
      ImageView mutePip = ViewBindings.findChildViewById(rootView, id);
      if (mutePip == null) {
        break missingId;
      }

      id = R.id.pip_aware_container;
      PipAwareConstraintLayout pipAwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (pipAwareContainer == null) {
        break missingId;
      }

      id = R.id.pollView;
      PollViewV1 pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.previous_next_video_layout;
      // Looked up as a plain View because the included root's type is left to its own binding
      // class.
      View previousNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextVideoLayout == null) {
        break missingId;
      }
      // The include is found like any other view and then wrapped by its own binding's bind, so
      // its inner views are reached through that binding and not through fields here.
      FwPlayerCommonNextPreviousVideoBinding binding_previousNextVideoLayout = FwPlayerCommonNextPreviousVideoBinding.bind(previousNextVideoLayout);

      id = R.id.productCardsView;
      HighlightProductsViewForVideoV1 productCardsView = ViewBindings.findChildViewById(rootView, id);
      if (productCardsView == null) {
        break missingId;
      }

      id = R.id.questionView;
      QuestionViewForVideoV1 questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBarView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shopping_overlay;
      ShoppingOverlay shoppingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shoppingOverlay == null) {
        break missingId;
      }

      id = R.id.simple_progress;
      FwProgressBar simpleProgress = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgress == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This follows the same two steps as the previous/next include: find the included root, then
      // bind it with the title bar's own binding class.
      FwPlayerCommonLayoutTitleBarBinding binding_titleBar = FwPlayerCommonLayoutTitleBarBinding.bind(titleBar);

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout without a check, so bind throws ClassCastException
      // for a root of another type, even after every child was found.
      return new FwVideoPlayerVideoPlayerFragmentBinding((ConstraintLayout) rootView, adBadge,
          bottomBarrier, bottomContainer, bottomPaddingSpace, btnPlayPause, btnPlayPauseSmall,
          container, ctaButton, gatewayView, mutePip, pipAwareContainer, pollView,
          binding_previousNextVideoLayout, productCardsView, questionView, seekBar, shoppingOverlay,
          simpleProgress, subtitleView, binding_titleBar, videoPlayerView);
    }
    // getResourceName turns the ID left by the failing step into a readable name; for example, a
    // missing seek bar reports a full resource name ending in id/seek_bar, so the message points
    // straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
