/*
 * Binds the layout fw_livestream_player__fragment_livestream_trailer_v2 to its ConstraintLayout
 * root plus one final field per required descendant. That makes twenty in all, counting the two
 * included layouts, which are held as nested bindings. Both inflate overloads funnel into bind,
 * which resolves every id in a fixed order and returns an instance only if all of them are
 * present. The first absent id stops the sequence and is reported by resource name in a
 * NullPointerException, so holders of a binding can use every field without null checks.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.cta.FwCtaButtonView;
import com.zendevia.player.common.databinding.FwPlayerCommonLayoutTitleBarBinding;
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding;
import com.zendevia.player.common.pip.PipAwareConstraintLayout;
import com.zendevia.player.common.videoPlayer.VideoPlayerView;
import com.zendevia.player.common.widget.gateway.presentation.GatewayView;
import com.zendevia.player.common.widget.playpause.PlayButtonView;
import com.zendevia.player.common.widget.playpause.PlayPauseView;
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown.CountDownView;
import com.zendevia.shopping.view.ShoppingOverlay;
import com.zendevia.shopping.view.productcards.HighlightProductsViewForVideoV2;
import com.zendevia.uikit.widget.FwProgressBar;

public final class FwLivestreamPlayerFragmentLivestreamTrailerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout, so the view under bottom_barrier must be one; otherwise the
   * lookup in bind fails with ClassCastException.
   */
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

  /**
   * This is a child found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final FwCtaButtonView ctaButton;

  @NonNull
  public final GatewayView gatewayView;

  @NonNull
  public final ImageView mutePip;

  @NonNull
  public final PipAwareConstraintLayout pipAwareContainer;

  /**
   * Holds the binding built over the view under previous_next_video_layout rather than the view
   * itself. The children of that included layout are reached through it.
   */
  @NonNull
  public final FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout;

  /**
   * bind requires the view under productCardsView to be a HighlightProductsViewForVideoV2.
   */
  @NonNull
  public final HighlightProductsViewForVideoV2 productCardsView;

  @NonNull
  public final SeekBarView seekBar;

  @NonNull
  public final ShoppingOverlay shoppingOverlay;

  @NonNull
  public final FwProgressBar simpleProgress;

  /**
   * Also a nested binding, built over the view found under title_bar.
   */
  @NonNull
  public final FwPlayerCommonLayoutTitleBarBinding titleBar;

  /**
   * bind requires the view under tv_made_with_ai to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout tvMadeWithAi;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Only bind calls this private constructor, after every argument has been found and checked for
   * null.
   */
  private FwLivestreamPlayerFragmentLivestreamTrailerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarrier, @NonNull LinearLayout bottomContainer,
      @NonNull Space bottomPaddingSpace, @NonNull Space bottomSpace,
      @NonNull PlayButtonView btnPlayPause, @NonNull PlayPauseView btnPlayPauseSmall,
      @NonNull ConstraintLayout container, @NonNull CountDownView countDown,
      @NonNull FwCtaButtonView ctaButton, @NonNull GatewayView gatewayView,
      @NonNull ImageView mutePip, @NonNull PipAwareConstraintLayout pipAwareContainer,
      @NonNull FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout,
      @NonNull HighlightProductsViewForVideoV2 productCardsView, @NonNull SeekBarView seekBar,
      @NonNull ShoppingOverlay shoppingOverlay, @NonNull FwProgressBar simpleProgress,
      @NonNull FwPlayerCommonLayoutTitleBarBinding titleBar,
      @NonNull LinearLayout tvMadeWithAi, @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomContainer = bottomContainer;
    this.bottomPaddingSpace = bottomPaddingSpace;
    this.bottomSpace = bottomSpace;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPauseSmall = btnPlayPauseSmall;
    this.container = container;
    this.countDown = countDown;
    this.ctaButton = ctaButton;
    this.gatewayView = gatewayView;
    this.mutePip = mutePip;
    this.pipAwareContainer = pipAwareContainer;
    this.previousNextVideoLayout = previousNextVideoLayout;
    this.productCardsView = productCardsView;
    this.seekBar = seekBar;
    this.shoppingOverlay = shoppingOverlay;
    this.simpleProgress = simpleProgress;
    this.titleBar = titleBar;
    this.tvMadeWithAi = tvMadeWithAi;
    this.videoPlayerView = videoPlayerView;
  }

  /**
   * Returns the same view bind received, after its cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a parent and is returned
   * unattached.
   */
  @NonNull
  public static FwLivestreamPlayerFragmentLivestreamTrailerV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentLivestreamTrailerV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below does the attaching itself.
    // That step dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fw_livestream_player__fragment_livestream_trailer_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentLivestreamTrailerV2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null result at any step breaks out of this labeled block, leaving id set to the failing id
    // and skipping every later lookup and the constructor.
    missingId: {
      id = R.id.bottom_barrier;
      // findChildViewById looks only below the root and yields null, not an exception, for an
      // absent id. The result is cast to the local's declared type.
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

      id = R.id.countDown;
      CountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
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

      // Each included layout is found as a plain View first. Its nested bind is called only once
      // that view is known to exist.
      id = R.id.previous_next_video_layout;
      View previousNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextVideoLayout == null) {
        break missingId;
      }
      // This nested bind runs in sequence with the lookups, so an exception from it is raised
      // before productCardsView and the later ids are checked.
      FwPlayerCommonNextPreviousVideoBinding binding_previousNextVideoLayout = FwPlayerCommonNextPreviousVideoBinding.bind(previousNextVideoLayout);

      id = R.id.productCardsView;
      HighlightProductsViewForVideoV2 productCardsView = ViewBindings.findChildViewById(rootView, id);
      if (productCardsView == null) {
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

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      FwPlayerCommonLayoutTitleBarBinding binding_titleBar = FwPlayerCommonLayoutTitleBarBinding.bind(titleBar);

      // Checked only after the title bar binding is built, so an error from that nested bind comes
      // before this id is tried.
      id = R.id.tv_made_with_ai;
      LinearLayout tvMadeWithAi = ViewBindings.findChildViewById(rootView, id);
      if (tvMadeWithAi == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast of the root to ConstraintLayout
      // happens last, so a root of another type fails here with ClassCastException even though
      // every child was found.
      return new FwLivestreamPlayerFragmentLivestreamTrailerV2Binding((ConstraintLayout) rootView,
          bottomBarrier, bottomContainer, bottomPaddingSpace, bottomSpace, btnPlayPause,
          btnPlayPauseSmall, container, countDown, ctaButton, gatewayView, mutePip, pipAwareContainer,
          binding_previousNextVideoLayout, productCardsView, seekBar, shoppingOverlay, simpleProgress,
          binding_titleBar, tvMadeWithAi, videoPlayerView);
    }
    // Reached only through a break. If bottom_space were absent, id would still hold
    // R.id.bottom_space, nothing from btn_play_pause on would be looked up, and the message would
    // end in a name of the form package:id/bottom_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
