/*
 * Holds typed references to the views of the video player fragment layout so callers can reach
 * them without repeated id lookups. An instance comes either from inflate, which inflates the
 * layout and hands the new root to bind, or from bind directly with a root that is already
 * inflated. bind finds each required view by id under that root and wraps the two included
 * sub-layouts in their own binding objects. If any view cannot be found, bind throws with that
 * view's resource name. Every field is final, so the object does not change after construction,
 * and getRoot returns the root the fields were found under.
 */
package com.zendevia.player.pager.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.cta.FwCtaButtonView;
import com.zendevia.player.common.databinding.FwPlayerCommonLayoutTitleBarBinding;
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding;
import com.zendevia.player.common.pip.PipAwareConstraintLayout;
import com.zendevia.player.common.videoPlayer.VideoPlayerView;
import com.zendevia.player.common.widget.adbadge.AdBadgeView;
import com.zendevia.player.common.widget.cta.SecondaryCta;
import com.zendevia.player.common.widget.gateway.presentation.GatewayView;
import com.zendevia.player.common.widget.playpause.PlayButtonView;
import com.zendevia.player.common.widget.playpause.PlayPauseView;
import com.zendevia.player.common.widget.poll.presentation.PollViewForVideoV2;
import com.zendevia.player.common.widget.question.presentation.QuestionViewForVideoV2;
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView;
import com.zendevia.player.common.widget.subtitle.SubtitleView;
import com.zendevia.player.pager.videoplayer.R;
import com.zendevia.shopping.view.ShoppingOverlay;
import com.zendevia.shopping.view.productcards.HighlightProductsViewForVideoV2;
import com.zendevia.uikit.widget.FwProgressBar;

public final class FwVideoPlayerVideoPlayerFragmentV2Binding implements ViewBinding {
  /**
   * Top view of the layout; kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdBadgeView adBadge;

  @NonNull
  public final ConstraintLayout bottomBarrier;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Space bottomPaddingSpace;

  @NonNull
  public final Space bottomSpace;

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
  public final LinearLayout headerViewContainer;

  @NonNull
  public final AppCompatImageView icPollMini;

  @NonNull
  public final AppCompatImageView icQuestionMini;

  @NonNull
  public final ImageView mutePip;

  @NonNull
  public final PipAwareConstraintLayout pipAwareContainer;

  @NonNull
  public final AppCompatTextView pollMiniTitle;

  @NonNull
  public final ConstraintLayout pollMiniView;

  @NonNull
  public final PollViewForVideoV2 pollView;

  /**
   * Not a view but a nested binding built from the root of an included layout; its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout;

  @NonNull
  public final HighlightProductsViewForVideoV2 productCardsView;

  @NonNull
  public final AppCompatTextView questionMiniTitle;

  @NonNull
  public final ConstraintLayout questionMiniView;

  @NonNull
  public final QuestionViewForVideoV2 questionView;

  @NonNull
  public final SecondaryCta secondaryCta;

  @NonNull
  public final SeekBarView seekBar;

  @NonNull
  public final ShoppingOverlay shoppingOverlay;

  @NonNull
  public final FwProgressBar simpleProgress;

  @NonNull
  public final SubtitleView subtitleView;

  /**
   * Also a nested binding over an included layout rather than a plain view, built the same way as
   * previousNextVideoLayout.
   */
  @NonNull
  public final FwPlayerCommonLayoutTitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvMadeWithAi;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Private, so bind is its only caller here, and bind calls it only after every lookup has
   * returned non-null.
   */
  private FwVideoPlayerVideoPlayerFragmentV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AdBadgeView adBadge, @NonNull ConstraintLayout bottomBarrier,
      @NonNull LinearLayout bottomContainer, @NonNull Space bottomPaddingSpace,
      @NonNull Space bottomSpace, @NonNull PlayButtonView btnPlayPause,
      @NonNull PlayPauseView btnPlayPauseSmall, @NonNull ConstraintLayout container,
      @NonNull FwCtaButtonView ctaButton, @NonNull GatewayView gatewayView,
      @NonNull LinearLayout headerViewContainer, @NonNull AppCompatImageView icPollMini,
      @NonNull AppCompatImageView icQuestionMini, @NonNull ImageView mutePip,
      @NonNull PipAwareConstraintLayout pipAwareContainer, @NonNull AppCompatTextView pollMiniTitle,
      @NonNull ConstraintLayout pollMiniView, @NonNull PollViewForVideoV2 pollView,
      @NonNull FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout,
      @NonNull HighlightProductsViewForVideoV2 productCardsView,
      @NonNull AppCompatTextView questionMiniTitle, @NonNull ConstraintLayout questionMiniView,
      @NonNull QuestionViewForVideoV2 questionView, @NonNull SecondaryCta secondaryCta,
      @NonNull SeekBarView seekBar, @NonNull ShoppingOverlay shoppingOverlay,
      @NonNull FwProgressBar simpleProgress, @NonNull SubtitleView subtitleView,
      @NonNull FwPlayerCommonLayoutTitleBarBinding titleBar,
      @NonNull AppCompatTextView tvMadeWithAi, @NonNull VideoPlayerView videoPlayerView) {
    // Values are stored as given with no runtime null check; @NonNull is only an annotation, so
    // the guarantee rests on bind having already rejected missing views.
    this.rootView = rootView;
    this.adBadge = adBadge;
    this.bottomBarrier = bottomBarrier;
    this.bottomContainer = bottomContainer;
    this.bottomPaddingSpace = bottomPaddingSpace;
    this.bottomSpace = bottomSpace;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPauseSmall = btnPlayPauseSmall;
    this.container = container;
    this.ctaButton = ctaButton;
    this.gatewayView = gatewayView;
    this.headerViewContainer = headerViewContainer;
    this.icPollMini = icPollMini;
    this.icQuestionMini = icQuestionMini;
    this.mutePip = mutePip;
    this.pipAwareContainer = pipAwareContainer;
    this.pollMiniTitle = pollMiniTitle;
    this.pollMiniView = pollMiniView;
    this.pollView = pollView;
    this.previousNextVideoLayout = previousNextVideoLayout;
    this.productCardsView = productCardsView;
    this.questionMiniTitle = questionMiniTitle;
    this.questionMiniView = questionMiniView;
    this.questionView = questionView;
    this.secondaryCta = secondaryCta;
    this.seekBar = seekBar;
    this.shoppingOverlay = shoppingOverlay;
    this.simpleProgress = simpleProgress;
    this.subtitleView = subtitleView;
    this.titleBar = titleBar;
    this.tvMadeWithAi = tvMadeWithAi;
    this.videoPlayerView = videoPlayerView;
  }

  /**
   * Returns the exact view that was passed to bind, already cast to ConstraintLayout, so generic
   * ViewBinding code such as setContentView or a fragment's onCreateView can use it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_* attributes have no parent to
   * resolve against and are dropped; the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FwVideoPlayerVideoPlayerFragmentV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoPlayerVideoPlayerFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the call returns the layout's
    // own root rather than the parent; parent is used only to build layout params for that root.
    View root = inflater.inflate(R.layout.fw_video_player__video_player_fragment_v2, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout root that bind needs; a
    // true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ConstraintLayout, because the constructor call
   * below casts it. Lookups use ViewBindings.findChildViewById, which searches the views below
   * rootView and not rootView itself.
   */
  @NonNull
  public static FwVideoPlayerVideoPlayerFragmentV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves the block and skips the return, so control falls to the throw with id
    // still set to the lookup that failed.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names exactly the failed
      // view; for example, if ad_badge is found but bottom_barrier is not, id is
      // R.id.bottom_barrier when the error is built.
      id = R.id.ad_badge;
      // The generic lookup only returns null when no view has this id; a view of another class
      // under the id fails the assignment with a ClassCastException instead.
      AdBadgeView adBadge = ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      ConstraintLayout bottomBarrier = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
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

      id = R.id.header_view_container;
      LinearLayout headerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerViewContainer == null) {
        break missingId;
      }

      id = R.id.ic_poll_mini;
      AppCompatImageView icPollMini = ViewBindings.findChildViewById(rootView, id);
      if (icPollMini == null) {
        break missingId;
      }

      id = R.id.ic_question_mini;
      AppCompatImageView icQuestionMini = ViewBindings.findChildViewById(rootView, id);
      if (icQuestionMini == null) {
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

      id = R.id.poll_mini_title;
      AppCompatTextView pollMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollMiniTitle == null) {
        break missingId;
      }

      id = R.id.poll_mini_view;
      ConstraintLayout pollMiniView = ViewBindings.findChildViewById(rootView, id);
      if (pollMiniView == null) {
        break missingId;
      }

      id = R.id.pollView;
      PollViewForVideoV2 pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.previous_next_video_layout;
      // Looked up as a plain View because an included layout has no dedicated class here; its
      // children are resolved by the nested binding created on the next line.
      View previousNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextVideoLayout == null) {
        break missingId;
      }
      // The nested bind is called without a try block, so anything it throws leaves this method as
      // it is, not through the missingId path.
      FwPlayerCommonNextPreviousVideoBinding binding_previousNextVideoLayout = FwPlayerCommonNextPreviousVideoBinding.bind(previousNextVideoLayout);

      id = R.id.productCardsView;
      HighlightProductsViewForVideoV2 productCardsView = ViewBindings.findChildViewById(rootView, id);
      if (productCardsView == null) {
        break missingId;
      }

      id = R.id.question_mini_title;
      AppCompatTextView questionMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionMiniTitle == null) {
        break missingId;
      }

      id = R.id.question_mini_view;
      ConstraintLayout questionMiniView = ViewBindings.findChildViewById(rootView, id);
      if (questionMiniView == null) {
        break missingId;
      }

      id = R.id.questionView;
      QuestionViewForVideoV2 questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.secondaryCta;
      SecondaryCta secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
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
      // Same pattern as previousNextVideoLayout: the included title bar root is found first, then
      // bound by its own binding class, whose failures are not caught here.
      FwPlayerCommonLayoutTitleBarBinding binding_titleBar = FwPlayerCommonLayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_made_with_ai;
      AppCompatTextView tvMadeWithAi = ViewBindings.findChildViewById(rootView, id);
      if (tvMadeWithAi == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the constructor call below means every earlier lookup
      // returned a view.
      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Only reached when no break fired, so every argument is non-null; the cast of rootView
      // throws a ClassCastException if bind was given a root of another type.
      return new FwVideoPlayerVideoPlayerFragmentV2Binding((ConstraintLayout) rootView, adBadge,
          bottomBarrier, bottomContainer, bottomPaddingSpace, bottomSpace, btnPlayPause,
          btnPlayPauseSmall, container, ctaButton, gatewayView, headerViewContainer, icPollMini,
          icQuestionMini, mutePip, pipAwareContainer, pollMiniTitle, pollMiniView, pollView,
          binding_previousNextVideoLayout, productCardsView, questionMiniTitle, questionMiniView,
          questionView, secondaryCta, seekBar, shoppingOverlay, simpleProgress, subtitleView,
          binding_titleBar, tvMadeWithAi, videoPlayerView);
    }
    // Turns the numeric id into its full resource name; for example, when seek_bar is the first
    // missing view, the name ends in id/seek_bar, which points to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partly filled object, means a caller never holds a
    // binding with null fields; code that must cope with a mismatched layout has to catch this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
