/*
 * Wraps the second chat message row layout, whose root is itself a single AppCompatTextView with
 * no children to look up. The inflate methods inflate that layout and hand the root to bind, which
 * casts it and stores it twice: as the root and as messageDetail.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerItemChatMessageV2Binding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same object as rootView, because bind passes one view for both.
   */
  @NonNull
  public final AppCompatTextView messageDetail;

  private FwLivestreamPlayerItemChatMessageV2Binding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView messageDetail) {
    this.rootView = rootView;
    this.messageDetail = messageDetail;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerItemChatMessageV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerItemChatMessageV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added to the parent below only when asked. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fw_livestream_player__item_chat_message_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerItemChatMessageV2Binding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and would yield an instance with null fields, so null is
    // rejected here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is any view type other than AppCompatTextView.
    AppCompatTextView messageDetail = (AppCompatTextView) rootView;

    return new FwLivestreamPlayerItemChatMessageV2Binding((AppCompatTextView) rootView,
        messageDetail);
  }
}
