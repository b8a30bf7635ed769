/*
 * Binds a richer chat input layout. Around the text field it adds an emoji picker view, a send
 * icon and an icon for updating the username, all under a ConstraintLayout root. inflate and the
 * no-parent overload both end in bind. bind requires all five children, looked up in the order
 * emojisView, etChatInput, ivEmoji, ivSendMessage, ivUpdateUsername. The first one missing aborts
 * with a NullPointerException naming its id.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji.EmojisViewV2;

public final class FwLivestreamPlayerChatInputViewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a custom view type from the chat emoji package. The cast in bind fails with
   * ClassCastException if the layout holds some other view under that id.
   */
  @NonNull
  public final EmojisViewV2 emojisView;

  @NonNull
  public final AppCompatEditText etChatInput;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * Here the send control is an ImageView, whereas FwLivestreamPlayerChatInputViewBinding uses a
   * TextView for tvSendMessage.
   */
  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final ImageView ivUpdateUsername;

  private FwLivestreamPlayerChatInputViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EmojisViewV2 emojisView, @NonNull AppCompatEditText etChatInput,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivSendMessage,
      @NonNull ImageView ivUpdateUsername) {
    this.rootView = rootView;
    this.emojisView = emojisView;
    this.etChatInput = etChatInput;
    this.ivEmoji = ivEmoji;
    this.ivSendMessage = ivSendMessage;
    this.ivUpdateUsername = ivUpdateUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerChatInputViewV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // This is a shorthand for detached inflation: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerChatInputViewV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and addView below handles attachment, so bind receives the
    // layout root and not parent.
    View root = inflater.inflate(R.layout.fw_livestream_player__chat_input_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerChatInputViewV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If emojisView is present and et_chat_input is
      // missing, the message names et_chat_input even when the later icons are missing too.
      id = R.id.emojisView;
      EmojisViewV2 emojisView = (EmojisViewV2) ViewBindings.findChildViewById(rootView, id);
      if (emojisView == null) {
        break missingId;
      }

      id = R.id.et_chat_input;
      AppCompatEditText etChatInput =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_send_message;
      ImageView ivSendMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      // This is the last required child. Only after it is found does the root cast and
      // construction run.
      id = R.id.iv_update_username;
      ImageView ivUpdateUsername = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateUsername == null) {
        break missingId;
      }

      return new FwLivestreamPlayerChatInputViewV2Binding((ConstraintLayout) rootView, emojisView,
          etChatInput, ivEmoji, ivSendMessage, ivUpdateUsername);
    }
    // Only a break reaches this point, so id is never an id whose view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
