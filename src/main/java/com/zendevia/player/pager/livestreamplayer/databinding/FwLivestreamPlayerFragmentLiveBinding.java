/*
 * Gives typed access to the views of the fw_livestream_player__fragment_live layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required child by
 * id, turns the two included layouts at previous_next_video_layout and title_bar into their own
 * binding objects, and passes everything to the private constructor. All fields are final and set
 * once, so a binding either holds every reference or is never returned. The first id that cannot
 * be found ends the lookup with a NullPointerException naming that id. The root must be a
 * ConstraintLayout, because bind casts it before construction.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding;
import com.zendevia.player.common.pip.PipAwareConstraintLayout;
import com.zendevia.player.common.widget.gateway.presentation.GatewayView;
import com.zendevia.player.common.widget.poll.presentation.PollViewV1;
import com.zendevia.player.common.widget.question.presentation.QuestionViewV1;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.live.LivestreamPlayerView;
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation.PausedView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji.EmojisView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input.ChatInputView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage.PinMessageView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.enter.EnterLivestreamView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewV1;
import com.zendevia.player.pager.livestreamplayer.internal.widget.shopping.ShoppingBagView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.presentation.LiveTranscriptionView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation.UpdateUsernameView;
import com.zendevia.shopping.view.ShoppingOverlay;

public final class FwLivestreamPlayerFragmentLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is the view handed to bind,
   * distinct from the container field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnouncementView announcement;

  @NonNull
  public final View backgroundOverlay;

  /**
   * Barrier, Guideline and Space helpers are held like any other view and are just as strictly
   * required, so removing one from the XML makes bind throw even though nothing may read it.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Space bottomPaddingSpace;

  @NonNull
  public final EnterLivestreamView btnEnterLivestream;

  @NonNull
  public final ChatInputView chatInput;

  /**
   * A second ConstraintLayout resolved by its own id under the root, so it is a separate view from
   * rootView. Changes meant for the whole screen belong on getRoot, not here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EmojisView emojisView;

  @NonNull
  public final GatewayView gatewayView;

  @NonNull
  public final Guideline guideline50PercentHeight;

  @NonNull
  public final Guideline guideline50PercentWidth;

  @NonNull
  public final Guideline guideline70PercentHeight;

  @NonNull
  public final HeartView heart;

  @NonNull
  public final HighlightProductsViewV1 highlightProducts;

  @NonNull
  public final View keyboardTouchCatcher;

  @NonNull
  public final LiveTranscriptionView liveTranscriptionView;

  @NonNull
  public final LivestreamPlayerView livestreamPlayerView;

  @NonNull
  public final ChatMessagesView messageListView;

  @NonNull
  public final ImageView mutePip;

  @NonNull
  public final PausedView pausedView;

  @NonNull
  public final PinMessageView pinnedMessage;

  @NonNull
  public final PipAwareConstraintLayout pipAwareContainer;

  @NonNull
  public final PollViewV1 pollView;

  /**
   * Holds a nested binding rather than a view; the widgets inside the included layout are reached
   * through its fields.
   */
  @NonNull
  public final FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout;

  @NonNull
  public final QuestionViewV1 questionView;

  @NonNull
  public final ShoppingBagView shoppingBag;

  @NonNull
  public final ShoppingOverlay shoppingOverlay;

  /**
   * Also a nested binding, for the included title bar layout; bind builds it from the view found
   * at title_bar.
   */
  @NonNull
  public final FwLivestreamPlayerLayoutTitleBarBinding titleBar;

  @NonNull
  public final UpdateUsernameView updateUsername;

  /**
   * Private, so the only way to obtain an instance is bind, which has already confirmed that every
   * argument exists; values are stored as passed, in this parameter order.
   */
  private FwLivestreamPlayerFragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementView announcement, @NonNull View backgroundOverlay,
      @NonNull Barrier bottomBarrier, @NonNull LinearLayout bottomButtonsContainer,
      @NonNull LinearLayout bottomContainer, @NonNull Space bottomPaddingSpace,
      @NonNull EnterLivestreamView btnEnterLivestream, @NonNull ChatInputView chatInput,
      @NonNull ConstraintLayout container, @NonNull EmojisView emojisView,
      @NonNull GatewayView gatewayView, @NonNull Guideline guideline50PercentHeight,
      @NonNull Guideline guideline50PercentWidth, @NonNull Guideline guideline70PercentHeight,
      @NonNull HeartView heart, @NonNull HighlightProductsViewV1 highlightProducts,
      @NonNull View keyboardTouchCatcher, @NonNull LiveTranscriptionView liveTranscriptionView,
      @NonNull LivestreamPlayerView livestreamPlayerView,
      @NonNull ChatMessagesView messageListView, @NonNull ImageView mutePip,
      @NonNull PausedView pausedView, @NonNull PinMessageView pinnedMessage,
      @NonNull PipAwareConstraintLayout pipAwareContainer, @NonNull PollViewV1 pollView,
      @NonNull FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout,
      @NonNull QuestionViewV1 questionView, @NonNull ShoppingBagView shoppingBag,
      @NonNull ShoppingOverlay shoppingOverlay,
      @NonNull FwLivestreamPlayerLayoutTitleBarBinding titleBar,
      @NonNull UpdateUsernameView updateUsername) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.backgroundOverlay = backgroundOverlay;
    this.bottomBarrier = bottomBarrier;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.bottomContainer = bottomContainer;
    this.bottomPaddingSpace = bottomPaddingSpace;
    this.btnEnterLivestream = btnEnterLivestream;
    this.chatInput = chatInput;
    this.container = container;
    this.emojisView = emojisView;
    this.gatewayView = gatewayView;
    this.guideline50PercentHeight = guideline50PercentHeight;
    this.guideline50PercentWidth = guideline50PercentWidth;
    this.guideline70PercentHeight = guideline70PercentHeight;
    this.heart = heart;
    this.highlightProducts = highlightProducts;
    this.keyboardTouchCatcher = keyboardTouchCatcher;
    this.liveTranscriptionView = liveTranscriptionView;
    this.livestreamPlayerView = livestreamPlayerView;
    this.messageListView = messageListView;
    this.mutePip = mutePip;
    this.pausedView = pausedView;
    this.pinnedMessage = pinnedMessage;
    this.pipAwareContainer = pipAwareContainer;
    this.pollView = pollView;
    this.previousNextVideoLayout = previousNextVideoLayout;
    this.questionView = questionView;
    this.shoppingBag = shoppingBag;
    this.shoppingOverlay = shoppingOverlay;
    this.titleBar = titleBar;
    this.updateUsername = updateUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: nothing is attached, and the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static FwLivestreamPlayerFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false. LayoutInflater returns the parent when it attaches
   * the view itself, and bind needs the layout's own root. Attaching, when requested, is done
   * separately with addView.
   */
  @NonNull
  public static FwLivestreamPlayerFragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_livestream_player__fragment_live, parent, false);
    // attachToParent true with a null parent throws NullPointerException here. Because the view is
    // added before bind runs, a later missing-view failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentLiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in the alphabetical order of the camelCase field names, whatever the id's
      // own style. So bottomBarrier, then bottom_buttons_container, then bottomContainer follow
      // bottomBarrier, bottomButtonsContainer, bottomContainer. When several views are missing,
      // only the earliest in this order is reported.
      id = R.id.announcement;
      AnnouncementView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.background_overlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_container;
      LinearLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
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

      id = R.id.btn_enter_livestream;
      EnterLivestreamView btnEnterLivestream = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterLivestream == null) {
        break missingId;
      }

      id = R.id.chat_input;
      ChatInputView chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      // This id is searched beneath rootView, so it resolves to an inner ConstraintLayout, not to
      // the root passed in.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emojisView;
      EmojisView emojisView = ViewBindings.findChildViewById(rootView, id);
      if (emojisView == null) {
        break missingId;
      }

      id = R.id.gatewayView;
      GatewayView gatewayView = ViewBindings.findChildViewById(rootView, id);
      if (gatewayView == null) {
        break missingId;
      }

      id = R.id.guideline_50_percent_height;
      Guideline guideline50PercentHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideline50PercentHeight == null) {
        break missingId;
      }

      id = R.id.guideline_50_percent_width;
      Guideline guideline50PercentWidth = ViewBindings.findChildViewById(rootView, id);
      if (guideline50PercentWidth == null) {
        break missingId;
      }

      id = R.id.guideline_70_percent_height;
      Guideline guideline70PercentHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideline70PercentHeight == null) {
        break missingId;
      }

      id = R.id.heart;
      HeartView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.highlight_products;
      HighlightProductsViewV1 highlightProducts = ViewBindings.findChildViewById(rootView, id);
      if (highlightProducts == null) {
        break missingId;
      }

      id = R.id.keyboardTouchCatcher;
      View keyboardTouchCatcher = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTouchCatcher == null) {
        break missingId;
      }

      id = R.id.live_transcription_view;
      LiveTranscriptionView liveTranscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (liveTranscriptionView == null) {
        break missingId;
      }

      id = R.id.livestream_player_view;
      LivestreamPlayerView livestreamPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (livestreamPlayerView == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      ChatMessagesView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.mute_pip;
      ImageView mutePip = ViewBindings.findChildViewById(rootView, id);
      if (mutePip == null) {
        break missingId;
      }

      id = R.id.pausedView;
      PausedView pausedView = ViewBindings.findChildViewById(rootView, id);
      if (pausedView == null) {
        break missingId;
      }

      id = R.id.pinned_message;
      PinMessageView pinnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessage == null) {
        break missingId;
      }

      // pip_aware_container resolves to a view of the shared PipAwareConstraintLayout type, which
      // this layout also requires.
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
      View previousNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextVideoLayout == null) {
        break missingId;
      }
      // The included layout is bound immediately after it is found, so any exception thrown by its
      // own bind appears before questionView and later ids are checked.
      FwPlayerCommonNextPreviousVideoBinding binding_previousNextVideoLayout = FwPlayerCommonNextPreviousVideoBinding.bind(previousNextVideoLayout);

      id = R.id.questionView;
      QuestionViewV1 questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.shopping_bag;
      ShoppingBagView shoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBag == null) {
        break missingId;
      }

      id = R.id.shopping_overlay;
      ShoppingOverlay shoppingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shoppingOverlay == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because the title bar is an included layout. It is only wrapped
      // in a typed binding on the next line.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Same pattern as previous_next_video_layout: the found view is handed to the title bar
      // binding's own bind rather than stored directly.
      FwLivestreamPlayerLayoutTitleBarBinding binding_titleBar = FwLivestreamPlayerLayoutTitleBarBinding.bind(titleBar);

      id = R.id.update_username;
      UpdateUsernameView updateUsername = ViewBindings.findChildViewById(rootView, id);
      if (updateUsername == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. Several share
      // a type, such as three Guidelines, two LinearLayouts and two Views. Swapping two of these
      // would compile but bind the wrong widgets to the fields.
      return new FwLivestreamPlayerFragmentLiveBinding((ConstraintLayout) rootView, announcement,
          backgroundOverlay, bottomBarrier, bottomButtonsContainer, bottomContainer,
          bottomPaddingSpace, btnEnterLivestream, chatInput, container, emojisView, gatewayView,
          guideline50PercentHeight, guideline50PercentWidth, guideline70PercentHeight, heart,
          highlightProducts, keyboardTouchCatcher, liveTranscriptionView, livestreamPlayerView,
          messageListView, mutePip, pausedView, pinnedMessage, pipAwareContainer, pollView,
          binding_previousNextVideoLayout, questionView, shoppingBag, shoppingOverlay,
          binding_titleBar, updateUsername);
    }
    // Reached only after a break. getResourceName converts the stored integer into a readable
    // package:type/entry name, so a missing update_username yields "Missing required view with ID:
    // <package>:id/update_username".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
