/*
 * Wraps the inflated quavitro_message_card layout in an object with one final field per required
 * view, plus a nested avatar binding. Both inflate overloads end in bind, and bind can also be
 * handed a view that was inflated elsewhere. bind looks up five ids under the root in a fixed
 * order and builds the object only after every lookup succeeds. Otherwise it throws, naming the
 * first id it could not find. Nothing is cached, so each call returns a new binding over the view
 * it was given.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.GenericCardView;

/**
 * Holds typed references to the views of the quavitro_message_card layout. Every field is non-null
 * once built, because bind throws rather than return a partial binding.
 */
public final class QuavitroMessageCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final GenericCardView quavitroGenericCard;

  /**
   * A child binding over the included avatar view rather than the raw view, so the avatar's inner
   * views are reached through this object.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  private QuavitroMessageCardBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull GenericCardView quavitroGenericCard,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroGenericCard = quavitroGenericCard;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of the parent, while a non-null parent still supplies matching layout params. The explicit
    // addView then attaches it. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.quavitro_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its id is reported.
    int id;
    // The block ends in a return on success, so the code after it is reached only through a break,
    // with id still holding the id that failed. For example, if the generic card is absent, id
    // equals R.id.quavitro_generic_card when the break fires, and that name appears in the
    // exception.
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = (Barrier) rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card;
      GenericCardView quavitroGenericCard = (GenericCardView) rootView.findViewById(id);
      if (quavitroGenericCard == null) {
        break missingId;
      }

      id = R.id.quavitro_message_avatar;
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // The avatar view is wrapped here, between the lookups, so its nested binding is built
      // before the remaining views are checked.
      QuavitroMessageAvatarBinding binditadvizeMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      FrameLayout quavitroMessageContentLayout = (FrameLayout) rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = (ConstraintLayout) rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new QuavitroMessageCardBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          quavitroGenericCard, binditadvizeMessageAvatar, quavitroMessageContentLayout,
          quavitroMessageLayout);
    }
    // Only the first missing view is reported, because no later id is checked once a break fires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
