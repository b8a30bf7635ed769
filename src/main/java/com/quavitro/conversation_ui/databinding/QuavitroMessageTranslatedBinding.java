/*
 * Binds the quavitro_message_translated layout to typed final fields. That layout holds an avatar,
 * two AppCompatTextViews and their containers. The inflate overloads inflate that layout detached,
 * optionally add it to a parent, and hand its root to bind. bind looks up each required child by
 * ID in a fixed order and stops at the first one not found; otherwise it passes all of them to the
 * private constructor. Unlike the transfer binding, the content container here is typed as a
 * LinearLayout.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

public final class QuavitroMessageTranslatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * A nested binding over the avatar sub-tree, built by passing the found view to
   * QuavitroMessageAvatarBinding.bind.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  /**
   * Typed as LinearLayout. If the view with this ID is of another type, the assignment in bind
   * throws ClassCastException rather than producing a binding.
   */
  @NonNull
  public final LinearLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  @NonNull
  public final AppCompatTextView quavitroMessageText;

  @NonNull
  public final AppCompatTextView quavitroMessageTranslated;

  private QuavitroMessageTranslatedBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull LinearLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout,
      @NonNull AppCompatTextView quavitroMessageText,
      @NonNull AppCompatTextView quavitroMessageTranslated) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroMessageText = quavitroMessageText;
    this.quavitroMessageTranslated = quavitroMessageTranslated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageTranslatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageTranslatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is a separate addView step,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_message_translated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageTranslatedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the failed one. For example, if
    // quavitro_message_text is the first ID not found, id equals R.id.quavitro_message_text and
    // the lookup for the translated view never runs.
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.quavitro_message_avatar;
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // Called as soon as the avatar view is found, ahead of the later lookups. Anything it throws
      // propagates from here.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      LinearLayout quavitroMessageContentLayout = rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_text;
      AppCompatTextView quavitroMessageText = rootView.findViewById(id);
      if (quavitroMessageText == null) {
        break missingId;
      }

      id = R.id.quavitro_message_translated;
      AppCompatTextView quavitroMessageTranslated = rootView.findViewById(id);
      if (quavitroMessageTranslated == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root must itself be a LinearLayout
      // for this cast to pass.
      return new QuavitroMessageTranslatedBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroMessageText, quavitroMessageTranslated);
    }
    // getResourceName gives the package:type/entry form of the missing ID, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
