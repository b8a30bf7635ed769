/*
 * Binds the second emojis layout, whose LinearLayout root holds a RecyclerView under R.id.emojis
 * and an ImageView under R.id.iv_close_emoji. inflate creates the hierarchy and hands its root to
 * bind. bind looks both views up in a fixed order and either builds the binding or throws an
 * exception naming the first id that is absent.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewEmojisV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView emojis;

  @NonNull
  public final ImageView ivCloseEmoji;

  private FwLivestreamPlayerViewEmojisV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView emojis, @NonNull ImageView ivCloseEmoji) {
    this.rootView = rootView;
    this.emojis = emojis;
    this.ivCloseEmoji = ivCloseEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewEmojisV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewEmojisV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_livestream_player__view_emojis_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewEmojisV2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are absent the exception names R.id.emojis.
      // id must be reassigned before each lookup, or the message would name the wrong view.
      id = R.id.emojis;
      // findChildViewById searches the descendants of rootView. If the view under this id is not a
      // RecyclerView, the generic result fails its implicit cast with ClassCastException instead
      // of breaking out.
      RecyclerView emojis = ViewBindings.findChildViewById(rootView, id);
      if (emojis == null) {
        break missingId;
      }

      id = R.id.iv_close_emoji;
      ImageView ivCloseEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEmoji == null) {
        break missingId;
      }

      return new FwLivestreamPlayerViewEmojisV2Binding((LinearLayout) rootView, emojis,
          ivCloseEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
