/*
 * Wraps a chat input layout: an edit field, an emoji image and a send label inside a
 * ConstraintLayout root. inflate builds the views and optionally adds them to a parent, then
 * defers to bind. bind checks the three children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it returns a holder whose
 * fields never change.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerChatInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etChatInput;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvSendMessage;

  private FwLivestreamPlayerChatInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etChatInput, @NonNull ImageView ivEmoji,
      @NonNull TextView tvSendMessage) {
    this.rootView = rootView;
    this.etChatInput = etChatInput;
    this.ivEmoji = ivEmoji;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerChatInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does not attach, so the returned root has no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerChatInputViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_livestream_player__chat_input_view, parent, false);
    // The view is added after inflation rather than through the inflater, so root remains the
    // inflated layout root. Inflating with attach true would return parent, and bind would then
    // cast and search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerChatInputViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup that returns null jumps straight to the error path and skips the lookups after
      // it. With etChatInput missing, neither ivEmoji nor tvSendMessage is checked.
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

      id = R.id.tv_send_message;
      TextView tvSendMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      return new FwLivestreamPlayerChatInputViewBinding((ConstraintLayout) rootView, etChatInput,
          ivEmoji, tvSendMessage);
    }
    // getResourceName turns the numeric id into a readable resource name, so the message names the
    // view instead of showing a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
