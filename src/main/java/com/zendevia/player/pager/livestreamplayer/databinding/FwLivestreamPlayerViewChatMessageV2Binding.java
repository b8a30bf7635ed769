package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.uikit.widget.ExpandableLayout;

/**
 * A view binding class for the fw_livestream_player__view_chat_message_v2.xml layout file.
 * Contains references to views that are used in the layout.
 */
public final class FwLivestreamPlayerViewChatMessageV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final AppCompatTextView missingMessages;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView scrollToLast;

  private FwLivestreamPlayerViewChatMessageV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout expandLayout, @NonNull FrameLayout messageContainer,
      @NonNull AppCompatTextView missingMessages, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView scrollToLast) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.messageContainer = messageContainer;
    this.missingMessages = missingMessages;
    this.recyclerView = recyclerView;
    this.scrollToLast = scrollToLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FwLivestreamPlayerViewChatMessageV2Binding the views} for the given {@code LayoutInflater}.
   * @param inflater used to inflate views.
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerViewChatMessageV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given here, so the caller must attach the root itself before it is shown.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FwLivestreamPlayerViewChatMessageV2Binding the views} for the given {@code LayoutInflater} assigning it to the {@code parent} {@code ViewGroup}.
   * @param inflater used to inflate views.
   * @param parent view to assign the inflated views to.
   * @param attachToParent whether the inflated layout should be attached to the
   *     parent (true) or not (false).
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerViewChatMessageV2Binding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true it is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_chat_message_v2, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views into a {@link FwLivestreamPlayerViewChatMessageV2Binding} instance.
   * @param rootView whose children have to be bound.
   * @return the bound views.
   */
  @NonNull
  public static FwLivestreamPlayerViewChatMessageV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first miss. If both missing_messages and
    // scroll_to_last are absent, only missing_messages is named in the exception.
    missingId: {
      id = R.id.expandLayout;
      ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.message_container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.missing_messages;
      AppCompatTextView missingMessages = ViewBindings.findChildViewById(rootView, id);
      if (missingMessages == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_to_last;
      AppCompatImageView scrollToLast = ViewBindings.findChildViewById(rootView, id);
      if (scrollToLast == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A layout whose root is not a
      // ConstraintLayout and that also lacks a child reports the missing id rather than a
      // ClassCastException.
      return new FwLivestreamPlayerViewChatMessageV2Binding((ConstraintLayout) rootView,
          expandLayout, messageContainer, missingMessages, recyclerView, scrollToLast);
    }
    // Reached only through a break. id still holds the view whose lookup returned null, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
