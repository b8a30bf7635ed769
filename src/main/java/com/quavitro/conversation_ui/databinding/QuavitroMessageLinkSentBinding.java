/*
 * Wraps the inflated quavitro_message_link_sent layout: a nested avatar binding, a barrier, a
 * LinearLayout content container, the message layout and the link text view. Both inflate
 * overloads end in bind, and bind can also take a view inflated elsewhere. bind resolves five ids
 * under the root in a fixed order, building the binding only when each is found. Otherwise it
 * throws with the first missing id's resource name. The root must be a LinearLayout, which the
 * constructor call casts it to.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Typed references to the views of quavitro_message_link_sent. Here the content layout is a
 * LinearLayout, unlike the FrameLayout used by the sibling message layouts.
 */
public final class QuavitroMessageLinkSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  /**
   * bind casts this lookup to LinearLayout, so a layout that uses a FrameLayout here would fail
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  /**
   * Any TextView subclass satisfies the cast in bind.
   */
  @NonNull
  public final TextView quavitroMessageLinkSent;

  private QuavitroMessageLinkSentBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull LinearLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout, @NonNull TextView quavitroMessageLinkSent) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroMessageLinkSent = quavitroMessageLinkSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageLinkSentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageLinkSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root for bind, and addView
    // attaches it only when asked. parent must then be non-null.
    View root = inflater.inflate(R.layout.quavitro_message_link_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageLinkSentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its id is reported.
    int id;
    // Leaving the block by break keeps id at the failed lookup, and success never reaches the code
    // after it. For example, a missing link text leaves id equal to
    // R.id.quavitro_message_link_sent.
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
      // The nested avatar binding is created immediately after its view is found, before the
      // content layout is checked.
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

      id = R.id.quavitro_message_link_sent;
      TextView quavitroMessageLinkSent = (TextView) rootView.findViewById(id);
      if (quavitroMessageLinkSent == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root cast happens here.
      return new QuavitroMessageLinkSentBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binditadvizeMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroMessageLinkSent);
    }
    // Only the first missing id is reported, since no lookup runs after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
