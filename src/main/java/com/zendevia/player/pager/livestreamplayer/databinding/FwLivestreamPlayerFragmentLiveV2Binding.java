/*
 * Holds typed references to every view in the live player fragment layout, so callers reach them
 * without repeated lookups. An instance comes from one of the inflate overloads, which inflate
 * R.layout.fw_livestream_player__fragment_live_v2 and pass the root to bind, or from calling bind
 * directly on a root that is already inflated. bind looks up each child by ID in a fixed order and
 * binds the two included sub-layouts through their own binding classes. It then passes everything
 * to the private constructor, which stores each reference in a final public field. If any lookup
 * fails, no instance is created and a NullPointerException naming the missing ID is thrown.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding;
import com.zendevia.player.common.pip.PipAwareConstraintLayout;
import com.zendevia.player.common.widget.gateway.presentation.GatewayView;
import com.zendevia.player.common.widget.livebadge.LiveBadgeView;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.live.LivestreamPlayerView;
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation.PausedView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input.ChatInputViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessageViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage.PinMessageViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.enter.EnterLivestreamView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.link.presentation.LinkView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.presentation.PollViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.question.presentation.QuestionViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.shopping.ShoppingBagViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.presentation.LiveTranscriptionViewV2;
import com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation.TriviaGiveawayView;
import com.zendevia.shopping.view.ShoppingOverlay;

/**
 * Instances cannot change after construction: every reference is a final field set once by the
 * private constructor. The only way to get one is through bind or the inflate overloads that
 * delegate to it.
 */
public final class FwLivestreamPlayerFragmentLiveV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting its argument, so the
   * layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is marked non-null because bind reaches the constructor only after each
   * lookup has returned a view. A layout variant without one of these IDs fails in bind rather
   * than producing a binding with a null field.
   */
  @NonNull
  public final AnnouncementView announcement;

  /**
   * Typed as plain View, as keyboardTouchCatcher is, so the layout may use any View subclass under
   * this ID, but only View methods are available without a cast.
   */
  @NonNull
  public final View backgroundOverlay;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, yet it is held and required like any
   * other child. A layout that drops it still fails in bind.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Space bottomPaddingSpace;

  @NonNull
  public final EnterLivestreamView btnEnterLivestream;

  @NonNull
  public final ChatInputViewV2 chatInput;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GatewayView gatewayView;

  @NonNull
  public final AppCompatImageView gift;

  @NonNull
  public final ConstraintLayout giveawayMiniView;

  @NonNull
  public final GiveawayView giveawayView;

  /**
   * Guidelines are ConstraintLayout helpers whose positions come from the layout. Holding them
   * lets code move them at runtime through Guideline setters such as setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline50PercentHeight;

  @NonNull
  public final Guideline guideline50PercentWidth;

  @NonNull
  public final Guideline guideline70PercentHeight;

  @NonNull
  public final LinearLayout headerViewContainer;

  @NonNull
  public final HeartViewV2 heart;

  @NonNull
  public final HighlightProductsViewV2 highlightProducts;

  @NonNull
  public final AppCompatImageView icPollMini;

  @NonNull
  public final AppCompatImageView icQuestionMini;

  @NonNull
  public final View keyboardTouchCatcher;

  @NonNull
  public final LinkView linkHeaderView;

  @NonNull
  public final LiveBadgeView liveBadgePip;

  @NonNull
  public final LiveTranscriptionViewV2 liveTranscriptionView;

  @NonNull
  public final LivestreamPlayerView livestreamPlayerView;

  @NonNull
  public final ChatMessageViewV2 messageListView;

  @NonNull
  public final ImageView mutePip;

  @NonNull
  public final PausedView pausedView;

  @NonNull
  public final PinMessageViewV2 pinnedMessage;

  @NonNull
  public final PipAwareConstraintLayout pipAwareContainer;

  @NonNull
  public final AppCompatTextView pollMiniTitle;

  @NonNull
  public final ConstraintLayout pollMiniView;

  @NonNull
  public final PollViewV2 pollView;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by ID and hands it
   * to FwPlayerCommonNextPreviousVideoBinding.bind. The included layout's own children are reached
   * through this object.
   */
  @NonNull
  public final FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout;

  @NonNull
  public final AppCompatTextView questionMiniTitle;

  @NonNull
  public final ConstraintLayout questionMiniView;

  @NonNull
  public final QuestionViewV2 questionView;

  @NonNull
  public final ShoppingBagViewV2 shoppingBag;

  @NonNull
  public final ShoppingOverlay shoppingOverlay;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Also a nested binding, built from the view with ID title_bar, so its children live on this
   * object rather than on the outer binding.
   */
  @NonNull
  public final FwLivestreamPlayerLayoutTitleBarV2Binding titleBar;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final AppCompatImageView triviaGift;

  @NonNull
  public final ConstraintLayout triviaGiveawayMiniView;

  @NonNull
  public final TriviaGiveawayView triviaGiveawayView;

  @NonNull
  public final AppCompatTextView triviaText;

  @NonNull
  public final AppCompatImageView triviaWin;

  @NonNull
  public final LinearLayout tvMadeWithAi;

  @NonNull
  public final AppCompatImageView win;

  /**
   * Private, so only bind can create an instance, and only after all lookups have passed. It does
   * no checking of its own and stores each argument in the field of the same name; the two
   * included layouts arrive already bound.
   */
  private FwLivestreamPlayerFragmentLiveV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementView announcement, @NonNull View backgroundOverlay,
      @NonNull Barrier bottomBarrier, @NonNull LinearLayout bottomButtonsContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull Space bottomPaddingSpace,
      @NonNull EnterLivestreamView btnEnterLivestream, @NonNull ChatInputViewV2 chatInput,
      @NonNull ConstraintLayout container, @NonNull GatewayView gatewayView,
      @NonNull AppCompatImageView gift, @NonNull ConstraintLayout giveawayMiniView,
      @NonNull GiveawayView giveawayView, @NonNull Guideline guideline50PercentHeight,
      @NonNull Guideline guideline50PercentWidth, @NonNull Guideline guideline70PercentHeight,
      @NonNull LinearLayout headerViewContainer, @NonNull HeartViewV2 heart,
      @NonNull HighlightProductsViewV2 highlightProducts, @NonNull AppCompatImageView icPollMini,
      @NonNull AppCompatImageView icQuestionMini, @NonNull View keyboardTouchCatcher,
      @NonNull LinkView linkHeaderView, @NonNull LiveBadgeView liveBadgePip,
      @NonNull LiveTranscriptionViewV2 liveTranscriptionView,
      @NonNull LivestreamPlayerView livestreamPlayerView, @NonNull ChatMessageViewV2 messageListView,
      @NonNull ImageView mutePip, @NonNull PausedView pausedView,
      @NonNull PinMessageViewV2 pinnedMessage, @NonNull PipAwareConstraintLayout pipAwareContainer,
      @NonNull AppCompatTextView pollMiniTitle, @NonNull ConstraintLayout pollMiniView,
      @NonNull PollViewV2 pollView,
      @NonNull FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout,
      @NonNull AppCompatTextView questionMiniTitle, @NonNull ConstraintLayout questionMiniView,
      @NonNull QuestionViewV2 questionView, @NonNull ShoppingBagViewV2 shoppingBag,
      @NonNull ShoppingOverlay shoppingOverlay, @NonNull AppCompatTextView text,
      @NonNull FwLivestreamPlayerLayoutTitleBarV2Binding titleBar, @NonNull Barrier topBarrier,
      @NonNull AppCompatImageView triviaGift, @NonNull ConstraintLayout triviaGiveawayMiniView,
      @NonNull TriviaGiveawayView triviaGiveawayView, @NonNull AppCompatTextView triviaText,
      @NonNull AppCompatImageView triviaWin, @NonNull LinearLayout tvMadeWithAi,
      @NonNull AppCompatImageView win) {
    // Adding a view means adding a field, a constructor parameter, this assignment and a lookup in
    // bind. The argument list in bind is positional and many parameters share a type, so a
    // misplaced argument would still compile and bind the wrong view.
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
    this.gatewayView = gatewayView;
    this.gift = gift;
    this.giveawayMiniView = giveawayMiniView;
    this.giveawayView = giveawayView;
    this.guideline50PercentHeight = guideline50PercentHeight;
    this.guideline50PercentWidth = guideline50PercentWidth;
    this.guideline70PercentHeight = guideline70PercentHeight;
    this.headerViewContainer = headerViewContainer;
    this.heart = heart;
    this.highlightProducts = highlightProducts;
    this.icPollMini = icPollMini;
    this.icQuestionMini = icQuestionMini;
    this.keyboardTouchCatcher = keyboardTouchCatcher;
    this.linkHeaderView = linkHeaderView;
    this.liveBadgePip = liveBadgePip;
    this.liveTranscriptionView = liveTranscriptionView;
    this.livestreamPlayerView = livestreamPlayerView;
    this.messageListView = messageListView;
    this.mutePip = mutePip;
    this.pausedView = pausedView;
    this.pinnedMessage = pinnedMessage;
    this.pipAwareContainer = pipAwareContainer;
    this.pollMiniTitle = pollMiniTitle;
    this.pollMiniView = pollMiniView;
    this.pollView = pollView;
    this.previousNextVideoLayout = previousNextVideoLayout;
    this.questionMiniTitle = questionMiniTitle;
    this.questionMiniView = questionMiniView;
    this.questionView = questionView;
    this.shoppingBag = shoppingBag;
    this.shoppingOverlay = shoppingOverlay;
    this.text = text;
    this.titleBar = titleBar;
    this.topBarrier = topBarrier;
    this.triviaGift = triviaGift;
    this.triviaGiveawayMiniView = triviaGiveawayMiniView;
    this.triviaGiveawayView = triviaGiveawayView;
    this.triviaText = triviaText;
    this.triviaWin = triviaWin;
    this.tvMadeWithAi = tvMadeWithAi;
    this.win = win;
  }

  /**
   * Fulfils the ViewBinding contract by returning the same view that was passed to bind, typed as
   * ConstraintLayout. It is the top of the inflated hierarchy, not a child found by ID.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the XML root. The
   * resulting hierarchy is detached, and the caller must attach it.
   */
  @NonNull
  public static FwLivestreamPlayerFragmentLiveV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView
   * below.
   */
  @NonNull
  public static FwLivestreamPlayerFragmentLiveV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot even when the caller wants the view attached. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // root. Passing parent still lets the root's layout parameters be created for the parent's
    // type.
    View root = inflater.inflate(R.layout.fw_livestream_player__fragment_live_v2, parent, false);
    // The view is attached by hand after inflation, so the binding's root is always the new view,
    // whether or not it was added. A null parent with attachToParent true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any ID is missing, so inflate returns either a complete binding or nothing.
    // When attachToParent is true, the view has already been added to parent before that check
    // runs.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose hierarchy holds all the IDs below. rootView itself
   * must be a ConstraintLayout, or the cast before the constructor call throws ClassCastException
   * even when every lookup succeeds.
   */
  @NonNull
  public static FwLivestreamPlayerFragmentLiveV2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path. id
    // is assigned before each lookup, so after a break it still holds the ID that failed; the
    // typed locals declared inside the block are out of scope there.
    missingId: {
      id = R.id.announcement;
      // findChildViewById returns null rather than throwing when no view matches. Its generic
      // return is cast on assignment, so a view of a different class under this ID fails with
      // ClassCastException instead of taking the missing-view path.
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
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Example: if the layout lacks chat_input, the seven lookups above succeed, id is set to
      // R.id.chat_input, and this lookup returns null. The break leads to a message ending in
      // id/chat_input, and the IDs after it are never checked, so a second missing view shows up
      // only once this one is restored.
      id = R.id.chat_input;
      ChatInputViewV2 chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gatewayView;
      GatewayView gatewayView = ViewBindings.findChildViewById(rootView, id);
      if (gatewayView == null) {
        break missingId;
      }

      id = R.id.gift;
      AppCompatImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.giveaway_mini_view;
      ConstraintLayout giveawayMiniView = ViewBindings.findChildViewById(rootView, id);
      if (giveawayMiniView == null) {
        break missingId;
      }

      id = R.id.giveawayView;
      GiveawayView giveawayView = ViewBindings.findChildViewById(rootView, id);
      if (giveawayView == null) {
        break missingId;
      }

      // Each of the three guidelines is looked up separately, so removing any one from the layout
      // is enough to make bind throw.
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

      id = R.id.header_view_container;
      LinearLayout headerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerViewContainer == null) {
        break missingId;
      }

      id = R.id.heart;
      HeartViewV2 heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.highlight_products;
      HighlightProductsViewV2 highlightProducts = ViewBindings.findChildViewById(rootView, id);
      if (highlightProducts == null) {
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

      id = R.id.keyboardTouchCatcher;
      View keyboardTouchCatcher = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTouchCatcher == null) {
        break missingId;
      }

      id = R.id.link_header_view;
      LinkView linkHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (linkHeaderView == null) {
        break missingId;
      }

      id = R.id.live_badge_pip;
      LiveBadgeView liveBadgePip = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgePip == null) {
        break missingId;
      }

      id = R.id.live_transcription_view;
      LiveTranscriptionViewV2 liveTranscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (liveTranscriptionView == null) {
        break missingId;
      }

      // The player view is required like every other child. No binding exists for a layout variant
      // that omits it, even if that variant would not show video.
      id = R.id.livestream_player_view;
      LivestreamPlayerView livestreamPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (livestreamPlayerView == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      ChatMessageViewV2 messageListView = ViewBindings.findChildViewById(rootView, id);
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
      PinMessageViewV2 pinnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessage == null) {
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
      PollViewV2 pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.previous_next_video_layout;
      // Found as a plain View, because only the included layout's root is needed here. Its own
      // children are checked by the nested bind call below.
      View previousNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextVideoLayout == null) {
        break missingId;
      }
      // The nested bind applies the same all-or-nothing rule to the included layout. A view
      // missing inside it throws from that call with its own message instead of breaking out of
      // this block, so the outer id is not what gets reported.
      FwPlayerCommonNextPreviousVideoBinding binding_previousNextVideoLayout = FwPlayerCommonNextPreviousVideoBinding.bind(previousNextVideoLayout);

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
      QuestionViewV2 questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.shopping_bag;
      ShoppingBagViewV2 shoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBag == null) {
        break missingId;
      }

      id = R.id.shopping_overlay;
      ShoppingOverlay shoppingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shoppingOverlay == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Same pattern as previous_next_video_layout: only the included root is required here, and
      // its contents are checked by the nested binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // A failure inside the title bar layout throws from
      // FwLivestreamPlayerLayoutTitleBarV2Binding.bind. The lookups after this one are never
      // attempted.
      FwLivestreamPlayerLayoutTitleBarV2Binding binding_titleBar = FwLivestreamPlayerLayoutTitleBarV2Binding.bind(titleBar);

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.trivia_gift;
      AppCompatImageView triviaGift = ViewBindings.findChildViewById(rootView, id);
      if (triviaGift == null) {
        break missingId;
      }

      id = R.id.trivia_giveaway_mini_view;
      ConstraintLayout triviaGiveawayMiniView = ViewBindings.findChildViewById(rootView, id);
      if (triviaGiveawayMiniView == null) {
        break missingId;
      }

      id = R.id.triviaGiveawayView;
      TriviaGiveawayView triviaGiveawayView = ViewBindings.findChildViewById(rootView, id);
      if (triviaGiveawayView == null) {
        break missingId;
      }

      id = R.id.trivia_text;
      AppCompatTextView triviaText = ViewBindings.findChildViewById(rootView, id);
      if (triviaText == null) {
        break missingId;
      }

      id = R.id.trivia_win;
      AppCompatImageView triviaWin = ViewBindings.findChildViewById(rootView, id);
      if (triviaWin == null) {
        break missingId;
      }

      id = R.id.tv_made_with_ai;
      LinearLayout tvMadeWithAi = ViewBindings.findChildViewById(rootView, id);
      if (tvMadeWithAi == null) {
        break missingId;
      }

      // Last of the 50 lookups. Reaching the return below means every required ID was found under
      // rootView.
      id = R.id.win;
      AppCompatImageView win = ViewBindings.findChildViewById(rootView, id);
      if (win == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Arguments are positional and must
      // follow the constructor's parameter order, with the two nested bindings passed in place of
      // the raw included views.
      return new FwLivestreamPlayerFragmentLiveV2Binding((ConstraintLayout) rootView, announcement,
          backgroundOverlay, bottomBarrier, bottomButtonsContainer, bottomContainer,
          bottomPaddingSpace, btnEnterLivestream, chatInput, container, gatewayView, gift,
          giveawayMiniView, giveawayView, guideline50PercentHeight, guideline50PercentWidth,
          guideline70PercentHeight, headerViewContainer, heart, highlightProducts, icPollMini,
          icQuestionMini, keyboardTouchCatcher, linkHeaderView, liveBadgePip, liveTranscriptionView,
          livestreamPlayerView, messageListView, mutePip, pausedView, pinnedMessage,
          pipAwareContainer, pollMiniTitle, pollMiniView, pollView, binding_previousNextVideoLayout,
          questionMiniTitle, questionMiniView, questionView, shoppingBag, shoppingOverlay, text,
          binding_titleBar, topBarrier, triviaGift, triviaGiveawayMiniView, triviaGiveawayView,
          triviaText, triviaWin, tvMadeWithAi, win);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for a readable message, and it throws Resources.NotFoundException
    // instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type honest, so callers never
    // receive a partly bound instance and need no null checks on any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
