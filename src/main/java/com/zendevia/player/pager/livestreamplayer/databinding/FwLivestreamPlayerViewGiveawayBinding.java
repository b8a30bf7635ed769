/*
 * Wraps the giveaway layout: a FrameLayout root and twenty-six required child views, among them an
 * EditText, a CheckBox, an AppCompatButton, a Guideline, a LotteryTextView, several
 * ConstraintLayouts and a ScrollView. Callers either inflate the layout or bind an existing root.
 * bind looks each view up by id in a fixed sequence and constructs the binding only once every
 * view has been found. Each view is exposed as a public final field, so callers read and change
 * those views directly instead of searching the hierarchy again.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.lottery.LotteryTextView;

/**
 * Instances exist only through bind, since the constructor is private. Every field is final and
 * set once, so a binding never changes which views it points at.
 */
public final class FwLivestreamPlayerViewGiveawayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is looked up under R.id.container, the first id checked, so a layout missing it fails
   * before any other view is examined.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText email;

  @NonNull
  public final AppCompatTextView enterAs;

  @NonNull
  public final TextView enterEmail;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing. It is
   * still required here: bind throws if R.id.entered_baseline is absent.
   */
  @NonNull
  public final Guideline enteredBaseline;

  @NonNull
  public final AppCompatImageView enteredClose;

  @NonNull
  public final ConstraintLayout enteredContainer;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final AppCompatImageView giftMini;

  @NonNull
  public final ConstraintLayout giveawayContainer;

  @NonNull
  public final AppCompatTextView giveawayTitle;

  @NonNull
  public final AppCompatTextView icWined;

  @NonNull
  public final AppCompatImageView minimize;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final CheckBox termsAcceptanceCheckbox;

  @NonNull
  public final AppCompatTextView termsAndService;

  @NonNull
  public final LinearLayout termsRow;

  @NonNull
  public final AppCompatTextView winComing;

  @NonNull
  public final AppCompatImageView winMini;

  @NonNull
  public final AppCompatImageView winedClose;

  @NonNull
  public final ConstraintLayout winedContainer;

  @NonNull
  public final AppCompatTextView winedSubtitle;

  @NonNull
  public final AppCompatTextView winedTitle;

  /**
   * This is typed as the module's LotteryTextView. The view under R.id.winner must be that class
   * or a subclass, or the lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final LotteryTextView winner;

  @NonNull
  public final LinearLayout winnerList;

  /**
   * The ScrollView under R.id.winner_list_container is the last lookup in bind, so it is reported
   * missing only if every earlier view was found.
   */
  @NonNull
  public final ScrollView winnerListContainer;

  /**
   * Views are taken in the order the fields are declared and the order bind passes them. The
   * parameters are positional, so swapping two of the same type, such as two AppCompatTextViews,
   * would still compile but would bind the wrong views.
   */
  private FwLivestreamPlayerViewGiveawayBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText email,
      @NonNull AppCompatTextView enterAs, @NonNull TextView enterEmail,
      @NonNull Guideline enteredBaseline, @NonNull AppCompatImageView enteredClose,
      @NonNull ConstraintLayout enteredContainer, @NonNull AppCompatTextView error,
      @NonNull AppCompatImageView giftMini, @NonNull ConstraintLayout giveawayContainer,
      @NonNull AppCompatTextView giveawayTitle, @NonNull AppCompatTextView icWined,
      @NonNull AppCompatImageView minimize, @NonNull AppCompatButton submit,
      @NonNull CheckBox termsAcceptanceCheckbox, @NonNull AppCompatTextView termsAndService,
      @NonNull LinearLayout termsRow, @NonNull AppCompatTextView winComing,
      @NonNull AppCompatImageView winMini, @NonNull AppCompatImageView winedClose,
      @NonNull ConstraintLayout winedContainer, @NonNull AppCompatTextView winedSubtitle,
      @NonNull AppCompatTextView winedTitle, @NonNull LotteryTextView winner,
      @NonNull LinearLayout winnerList, @NonNull ScrollView winnerListContainer) {
    this.rootView = rootView;
    this.container = container;
    this.email = email;
    this.enterAs = enterAs;
    this.enterEmail = enterEmail;
    this.enteredBaseline = enteredBaseline;
    this.enteredClose = enteredClose;
    this.enteredContainer = enteredContainer;
    this.error = error;
    this.giftMini = giftMini;
    this.giveawayContainer = giveawayContainer;
    this.giveawayTitle = giveawayTitle;
    this.icWined = icWined;
    this.minimize = minimize;
    this.submit = submit;
    this.termsAcceptanceCheckbox = termsAcceptanceCheckbox;
    this.termsAndService = termsAndService;
    this.termsRow = termsRow;
    this.winComing = winComing;
    this.winMini = winMini;
    this.winedClose = winedClose;
    this.winedContainer = winedContainer;
    this.winedSubtitle = winedSubtitle;
    this.winedTitle = winedTitle;
    this.winner = winner;
    this.winnerList = winnerList;
    this.winnerListContainer = winnerListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewGiveawayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewGiveawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater pick layout params for parent.
    // With attachToParent true the root is then added by hand, which needs a non-null parent; with
    // false, attaching is left to the caller.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_giveaway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewGiveawayBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // This labeled block lets any failed lookup break out to the throw below, skipping the
    // constructor call, so a partly filled binding is never returned.
    missingId: {
      // Each step sets id before searching, so that on a miss id still names the view just looked
      // for. For example, if container is found but R.id.email is absent, id equals R.id.email and
      // the message names email.
      id = R.id.container;
      // findChildViewById searches rootView's descendants for the id. Its generic result is cast
      // to the declared local type, so a view of another type throws ClassCastException instead of
      // breaking out.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enter_as;
      AppCompatTextView enterAs = ViewBindings.findChildViewById(rootView, id);
      if (enterAs == null) {
        break missingId;
      }

      // This id, R.id.giveawayContainer and R.id.icWined are spelled in camelCase, unlike the
      // snake_case ids around them. Renaming any layout id means updating the matching R.id
      // reference here.
      id = R.id.enterEmail;
      TextView enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.entered_baseline;
      Guideline enteredBaseline = ViewBindings.findChildViewById(rootView, id);
      if (enteredBaseline == null) {
        break missingId;
      }

      id = R.id.entered_close;
      AppCompatImageView enteredClose = ViewBindings.findChildViewById(rootView, id);
      if (enteredClose == null) {
        break missingId;
      }

      id = R.id.entered_container;
      ConstraintLayout enteredContainer = ViewBindings.findChildViewById(rootView, id);
      if (enteredContainer == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.gift_mini;
      AppCompatImageView giftMini = ViewBindings.findChildViewById(rootView, id);
      if (giftMini == null) {
        break missingId;
      }

      id = R.id.giveawayContainer;
      ConstraintLayout giveawayContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveawayContainer == null) {
        break missingId;
      }

      id = R.id.giveaway_title;
      AppCompatTextView giveawayTitle = ViewBindings.findChildViewById(rootView, id);
      if (giveawayTitle == null) {
        break missingId;
      }

      id = R.id.icWined;
      AppCompatTextView icWined = ViewBindings.findChildViewById(rootView, id);
      if (icWined == null) {
        break missingId;
      }

      id = R.id.minimize;
      AppCompatImageView minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Visibility plays no part in the lookup. A view that is present but hidden is still found,
      // while a view removed from the layout makes bind throw even if callers never use that
      // field.
      id = R.id.terms_acceptance_checkbox;
      CheckBox termsAcceptanceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsAcceptanceCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_and_service;
      AppCompatTextView termsAndService = ViewBindings.findChildViewById(rootView, id);
      if (termsAndService == null) {
        break missingId;
      }

      id = R.id.terms_row;
      LinearLayout termsRow = ViewBindings.findChildViewById(rootView, id);
      if (termsRow == null) {
        break missingId;
      }

      id = R.id.win_coming;
      AppCompatTextView winComing = ViewBindings.findChildViewById(rootView, id);
      if (winComing == null) {
        break missingId;
      }

      id = R.id.win_mini;
      AppCompatImageView winMini = ViewBindings.findChildViewById(rootView, id);
      if (winMini == null) {
        break missingId;
      }

      id = R.id.wined_close;
      AppCompatImageView winedClose = ViewBindings.findChildViewById(rootView, id);
      if (winedClose == null) {
        break missingId;
      }

      id = R.id.wined_container;
      ConstraintLayout winedContainer = ViewBindings.findChildViewById(rootView, id);
      if (winedContainer == null) {
        break missingId;
      }

      id = R.id.wined_subtitle;
      AppCompatTextView winedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (winedSubtitle == null) {
        break missingId;
      }

      id = R.id.wined_title;
      AppCompatTextView winedTitle = ViewBindings.findChildViewById(rootView, id);
      if (winedTitle == null) {
        break missingId;
      }

      id = R.id.winner;
      LotteryTextView winner = ViewBindings.findChildViewById(rootView, id);
      if (winner == null) {
        break missingId;
      }

      id = R.id.winner_list;
      LinearLayout winnerList = ViewBindings.findChildViewById(rootView, id);
      if (winnerList == null) {
        break missingId;
      }

      id = R.id.winner_list_container;
      ScrollView winnerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (winnerListContainer == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout. Any other root type throws
      // ClassCastException here, after all twenty-six lookups have succeeded.
      return new FwLivestreamPlayerViewGiveawayBinding((FrameLayout) rootView, container, email,
          enterAs, enterEmail, enteredBaseline, enteredClose, enteredContainer, error, giftMini,
          giveawayContainer, giveawayTitle, icWined, minimize, submit, termsAcceptanceCheckbox,
          termsAndService, termsRow, winComing, winMini, winedClose, winedContainer, winedSubtitle,
          winedTitle, winner, winnerList, winnerListContainer);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // The NullPointerException marks a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
