/*
 * Wraps the inflated quavitro_message_preview_link layout, with a nested avatar binding and typed
 * fields for the barrier, containers, link preview view and message text. Either inflate overload
 * finishes in bind, which also accepts a view inflated elsewhere. bind looks up six ids under the
 * root in a fixed order, and it constructs the binding only once all are found. Otherwise it
 * throws with the resource name of the first one missing. The root is cast to LinearLayout at
 * construction, so the layout's root must be one.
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
import com.quavitro.conversation_ui.views.preview_link.PreviewLinkView;

/**
 * Typed references to the seven views of quavitro_message_preview_link, including the preview view
 * and the message text. Each is non-null after a successful bind.
 */
public final class QuavitroMessagePreviewLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final LinearLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  /**
   * Must resolve to a PreviewLinkView or a subclass, otherwise the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PreviewLinkView quavitroMessagePreviewLink;

  /**
   * Typed as AppCompatTextView. bind casts the quavitro_message_text lookup to that class.
   */
  @NonNull
  public final AppCompatTextView quavitroMessageText;

  private QuavitroMessagePreviewLinkBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull LinearLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout,
      @NonNull PreviewLinkView quavitroMessagePreviewLink,
      @NonNull AppCompatTextView quavitroMessageText) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroMessagePreviewLink = quavitroMessagePreviewLink;
    this.quavitroMessageText = quavitroMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessagePreviewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessagePreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. addView
    // attaches it afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_message_preview_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessagePreviewLinkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its id is reported.
    int id;
    // A successful pass returns inside the block, so any exit from it is a break that leaves id on
    // the failed lookup. For example, if the preview view is absent, id equals
    // R.id.quavitro_message_preview_link and bind throws naming it, without checking the message
    // text.
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = (Barrier) rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.quavitro_message_avatar;
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // The avatar view becomes its own binding here, and that binding, not the raw view, is what
      // the object stores.
      QuavitroMessageAvatarBinding binditadvizeMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      LinearLayout quavitroMessageContentLayout = (LinearLayout) rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = (ConstraintLayout) rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_preview_link;
      PreviewLinkView quavitroMessagePreviewLink = (PreviewLinkView) rootView.findViewById(id);
      if (quavitroMessagePreviewLink == null) {
        break missingId;
      }

      // The last of the six lookups. Its id is set first so that a failure is reported under the
      // message text's name.
      id = R.id.quavitro_message_text;
      AppCompatTextView quavitroMessageText = (AppCompatTextView) rootView.findViewById(id);
      if (quavitroMessageText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast to LinearLayout happens
      // here.
      return new QuavitroMessagePreviewLinkBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binditadvizeMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroMessagePreviewLink, quavitroMessageText);
    }
    // Only the first missing id is reported, since later lookups are skipped after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
