/*
 * Binds the fourteen required children of the fw_player_common__view_question_v2 layout, under a
 * FrameLayout root, to public final fields. inflate creates the view tree and passes its root to
 * bind. bind searches for each id in turn and stops at the first one not found, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does bind call the private
 * constructor, so callers either get a fully populated binding or an exception.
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

public final class FwPlayerCommonViewQuestionV2Binding implements ViewBinding {
  /**
   * The view bind was given, exposed through getRoot; every public field is a descendant looked up
   * from it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText answer;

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
   * Reachable only from bind, which null-checks each view before this runs; the constructor simply
   * stores the references.
   */
  private FwPlayerCommonViewQuestionV2Binding(@NonNull FrameLayout rootView,
      @NonNull EditText answer, @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull EditText email, @NonNull TextView enterEmail, @NonNull AppCompatTextView error,
      @NonNull Barrier inputBarrier, @NonNull TextView prompt,
      @NonNull ConstraintLayout questionContainer, @NonNull AppCompatButton submit,
      @NonNull CheckBox termsAcceptanceCheckbox, @NonNull AppCompatTextView termsAndService,
      @NonNull LinearLayout termsRow, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.answer = answer;
    this.close = close;
    this.container = container;
    this.email = email;
    this.enterEmail = enterEmail;
    this.error = error;
    this.inputBarrier = inputBarrier;
    this.prompt = prompt;
    this.questionContainer = questionContainer;
    this.submit = submit;
    this.termsAcceptanceCheckbox = termsAcceptanceCheckbox;
    this.termsAndService = termsAndService;
    this.termsRow = termsRow;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root: no parent is used for layout params and nothing is attached.
   */
  @NonNull
  public static FwPlayerCommonViewQuestionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the inflater returns the layout
    // root itself, which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fw_player_common__view_question_v2, parent, false);
    // Requires a non-null parent when true; with a null parent addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id set to the missing resource. The
    // lookups run answer first and title last, so the earliest missing id in that order is the one
    // reported.
    missingId: {
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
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

      // The cast to FrameLayout happens only after all fourteen children were found; a root of
      // another type fails here with ClassCastException.
      return new FwPlayerCommonViewQuestionV2Binding((FrameLayout) rootView, answer, close,
          container, email, enterEmail, error, inputBarrier, prompt, questionContainer, submit,
          termsAcceptanceCheckbox, termsAndService, termsRow, title);
    }
    // getResourceName expands the int id into its package:type/entry name, so the exception
    // message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
