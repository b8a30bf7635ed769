/*
 * Binds the reply row layout. Its LinearLayout root holds message text, a quote indicator image, a
 * reply container, reply text, a reply indicator image and a text view under the visibility ID.
 * Inflating goes through bind, which resolves six children by ID in a fixed order and takes
 * messageWithReply from the root itself. Any missing child stops construction with a
 * NullPointerException naming its resource, so all seven public fields are non-null on every built
 * instance.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerItemReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView messageContent;

  /**
   * This is the same object that getRoot returns, so changes made through it apply to the whole
   * row.
   */
  @NonNull
  public final LinearLayout messageWithReply;

  @NonNull
  public final AppCompatImageView quoteIndicator;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final AppCompatTextView replyContent;

  @NonNull
  public final AppCompatImageView replyIndicator;

  /**
   * Despite its name, this field is an AppCompatTextView found under R.id.visibility, not a
   * visibility state.
   */
  @NonNull
  public final AppCompatTextView visibility;

  private FwLivestreamPlayerItemReplyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView messageContent, @NonNull LinearLayout messageWithReply,
      @NonNull AppCompatImageView quoteIndicator, @NonNull LinearLayout replyContainer,
      @NonNull AppCompatTextView replyContent, @NonNull AppCompatImageView replyIndicator,
      @NonNull AppCompatTextView visibility) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageWithReply = messageWithReply;
    this.quoteIndicator = quoteIndicator;
    this.replyContainer = replyContainer;
    this.replyContent = replyContent;
    this.replyIndicator = replyIndicator;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. When attachToParent is true, the root is added below
    // instead, which fails if parent is null.
    View root = inflater.inflate(R.layout.fw_livestream_player__item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerItemReplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused, and id is left unchanged. A root that
      // is not a LinearLayout throws ClassCastException at this line rather than the
      // NullPointerException at the end.
      LinearLayout messageWithReply = (LinearLayout) rootView;

      id = R.id.quote_indicator;
      AppCompatImageView quoteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (quoteIndicator == null) {
        break missingId;
      }

      id = R.id.reply_container;
      LinearLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      // If reply_container and reply_content were both missing, the break at reply_container would
      // already have ended the block, so only reply_container would be reported.
      id = R.id.reply_content;
      AppCompatTextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_indicator;
      AppCompatImageView replyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (replyIndicator == null) {
        break missingId;
      }

      id = R.id.visibility;
      AppCompatTextView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as messageWithReply.
      return new FwLivestreamPlayerItemReplyBinding((LinearLayout) rootView, messageContent,
          messageWithReply, quoteIndicator, replyContainer, replyContent, replyIndicator,
          visibility);
    }
    // The ID that failed becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
