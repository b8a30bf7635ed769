/*
 * Wraps the quavitro_message_translated layout. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind resolves six required
 * children by id and builds the immutable holder. bind also accepts a tree inflated elsewhere,
 * provided its root is a LinearLayout carrying those ids. The avatar child is wrapped in its own
 * nested binding instead of being exposed as a plain view, and a missing id stops construction
 * with an error naming the resource.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavitro.conversation.sdk.R;

/**
 * Holds typed references to the views of the quavitro_message_translated layout, found once in bind
 * so callers never search the tree again. Every field is non-null once an instance exists.
 */
public final class QuavitroMessageTranslatedBinding {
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

  @NonNull
  public final AppCompatTextView quavitroMessageText;

  @NonNull
  public final AppCompatTextView quavitroMessageTranslated;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private QuavitroMessageTranslatedBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull LinearLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout, @NonNull AppCompatTextView quavitroMessageText,
      @NonNull AppCompatTextView quavitroMessageTranslated) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroMessageText = quavitroMessageText;
    this.quavitroMessageTranslated = quavitroMessageTranslated;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageTranslatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height get no parent-typed LayoutParams,
    // and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageTranslatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams for the root, but
    // attach is always false; attaching happens through addView only when asked. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.quavitro_message_translated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageTranslatedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the failed view. For
    // example, if the barrier exists but quavitro_message_avatar does not, id holds
    // R.id.quavitro_message_avatar when the block exits.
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
      // Resolving the avatar's inner views is left to the nested binding's own bind; this block
      // only checks that the avatar container exists.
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

      // The root is cast only after all lookups pass, so a root that is not a LinearLayout ends in
      // ClassCastException instead of the missing-view error.
      return new QuavitroMessageTranslatedBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroMessageText, quavitroMessageTranslated);
    }
    // Turns the numeric id into its resource name, so the message ends in something like
    // "id/quavitro_message_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
