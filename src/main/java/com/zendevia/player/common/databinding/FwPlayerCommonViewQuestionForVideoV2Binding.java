/*
 * Binds the views of the fw_player_common__view_question_for_video_v2 layout to typed final
 * fields, so callers can use them without their own findViewById calls. Both inflate overloads
 * inflate the layout and pass the new root to bind. bind looks up sixteen required children by id
 * in a fixed order and builds the instance through the private constructor only after all of them
 * are found. If any lookup returns null, bind throws a NullPointerException naming the first
 * missing id, so a finished binding never holds a null view.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

public final class FwPlayerCommonViewQuestionForVideoV2Binding implements ViewBinding {
  /**
   * The root passed to bind, kept private and reached through getRoot; the public fields are all
   * descendants found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView enterEmail;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final Barrier inputBarrier;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout questionContainer;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final CheckBox termsAcceptanceCheckbox;

  @NonNull
  public final AppCompatTextView termsAndService;

  @NonNull
  public final LinearLayout termsRow;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor performs no checks of its own.
   */
  private FwPlayerCommonViewQuestionForVideoV2Binding(@NonNull FrameLayout rootView,
      @NonNull EditText answer, @NonNull Barrier buttonBarrier, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull EditText email, @NonNull TextView enterEmail,
      @NonNull AppCompatTextView error, @NonNull Barrier inputBarrier, @NonNull TextView prompt,
      @NonNull ConstraintLayout questionContainer, @NonNull AppCompatButton send,
      @NonNull AppCompatButton submit, @NonNull CheckBox termsAcceptanceCheckbox,
      @NonNull AppCompatTextView termsAndService, @NonNull LinearLayout termsRow,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.answer = answer;
    this.buttonBarrier = buttonBarrier;
    this.close = close;
    this.container = container;
    this.email = email;
    this.enterEmail = enterEmail;
    this.error = error;
    this.inputBarrier = inputBarrier;
    this.prompt = prompt;
    this.questionContainer = questionContainer;
    this.send = send;
    this.submit = submit;
    this.termsAcceptanceCheckbox = termsAcceptanceCheckbox;
    this.termsAndService = termsAndService;
    this.termsRow = termsRow;
    this.title = title;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FwPlayerCommonViewQuestionForVideoV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionForVideoV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by the addView below, so the inflater returns the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fw_player_common__view_question_for_video_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionForVideoV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id holding the resource that was not found, and the
    // return at its end runs only if all sixteen lookups succeed. Because the lookups run in the
    // order written, a layout missing both email and title reports email.
    missingId: {
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.buttonBarrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enterEmail;
      TextView enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.inputBarrier;
      Barrier inputBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inputBarrier == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      ConstraintLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, after every child was found; a root of
      // another type throws ClassCastException here rather than the missing-view message.
      return new FwPlayerCommonViewQuestionForVideoV2Binding((FrameLayout) rootView, answer,
          buttonBarrier, close, container, email, enterEmail, error, inputBarrier, prompt,
          questionContainer, send, submit, termsAcceptanceCheckbox, termsAndService, termsRow,
          title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing prompt yields a message ending in id/prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
