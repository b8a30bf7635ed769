/*
 * Wraps the inflated quavitro_message_product_offer layout: a nested avatar binding, a barrier, a
 * FrameLayout content container, the message layout and the product offer view. Both inflate
 * overloads end in bind, and bind can also be given a view that was inflated elsewhere. bind looks
 * up five ids under the root in a fixed order and returns a binding only when every one is found.
 * Otherwise it throws naming the first missing id. The root must be a LinearLayout for the cast
 * made at construction.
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
import com.quavitro.conversation_ui.views.ProductOfferView;

/**
 * Typed references to the views of quavitro_message_product_offer. Since bind throws on any missing
 * view, every field is guaranteed non-null.
 */
public final class QuavitroMessageProductOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  /**
   * Must be a ProductOfferView or a subclass, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final ProductOfferView quavitroProductOffer;

  private QuavitroMessageProductOfferBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout,
      @NonNull ProductOfferView quavitroProductOffer) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroProductOffer = quavitroProductOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind needs. The explicit
    // addView attaches it only on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.quavitro_message_product_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageProductOfferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its id is reported.
    int id;
    // The block returns on success, so the code after it runs only after a break, with id holding
    // the failed lookup. For example, a missing offer view leaves id at
    // R.id.quavitro_product_offer, which then appears in the exception message.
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
      // The nested avatar binding is built as soon as its view is found, before the container,
      // layout and offer lookups.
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

      // The final lookup. Setting id first keeps the error message on the right view if it is
      // missing.
      id = R.id.quavitro_product_offer;
      ProductOfferView quavitroProductOffer = (ProductOfferView) rootView.findViewById(id);
      if (quavitroProductOffer == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root is cast to LinearLayout here.
      return new QuavitroMessageProductOfferBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binditadvizeMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroProductOffer);
    }
    // Only the first missing id is reported, because lookups after a break never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
