/*
 * Gives typed access to the video question layout: the root ConstraintLayout and eleven view
 * fields, among them answer and email fields, send and submit buttons, prompt, thanks and
 * enter-email texts, a barrier and two ConstraintLayouts. Either inflate overload inflates without
 * attaching, optionally adds the view to the parent, and calls bind. bind looks up ten children by
 * id in field order and stops at the first miss. oursider is not looked up but set to the root
 * itself, so one field duplicates getRoot. Only a complete set reaches the private constructor.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

public final class FwPlayerCommonViewQuestionForVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText answer;

  /**
   * Looked up by R.id.container below the root, so it is a child distinct from the root that
   * oursider and getRoot expose.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView enterEmail;

  /**
   * Holds the root ConstraintLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout oursider;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout questionContainer;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView thanks;

  @NonNull
  public final Barrier titleBarrier;

  private FwPlayerCommonViewQuestionForVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answer, @NonNull ConstraintLayout container, @NonNull EditText email,
      @NonNull TextView enterEmail, @NonNull ConstraintLayout oursider, @NonNull TextView prompt,
      @NonNull ConstraintLayout questionContainer, @NonNull AppCompatButton send,
      @NonNull AppCompatButton submit, @NonNull TextView thanks, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.answer = answer;
    this.container = container;
    this.email = email;
    this.enterEmail = enterEmail;
    this.oursider = oursider;
    this.prompt = prompt;
    this.questionContainer = questionContainer;
    this.send = send;
    this.submit = submit;
    this.thanks = thanks;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewQuestionForVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation. The root is attached by the explicit
    // addView and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_player_common__view_question_for_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewQuestionForVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The first null lookup ends the block with id still set to that view's id. Example: if
      // prompt and send are both absent, the error names prompt, and send is never looked up.
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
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

      // The root is cast here, after four successful lookups. A non-ConstraintLayout root throws
      // ClassCastException at this point only when answer, container, email and enterEmail all
      // exist.
      ConstraintLayout oursider = (ConstraintLayout) rootView;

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

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      return new FwPlayerCommonViewQuestionForVideoBinding((ConstraintLayout) rootView, answer,
          container, email, enterEmail, oursider, prompt, questionContainer, send, submit, thanks,
          titleBarrier);
    }
    // id names the view that was not found. getResourceName converts it to the full resource name
    // so the thrown message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
