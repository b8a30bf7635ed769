/*
 * Binds a layout that is inflated straight into a parent supplied by the caller, so the binding's
 * root is that parent and not a view of its own. inflate attaches the layout's views to parent and
 * then binds parent. bind then finds a TextView and an ImageView among parent's descendants by id.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewHeartV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView heartCount;

  @NonNull
  public final ImageView heartImage;

  private FwLivestreamPlayerViewHeartV2Binding(@NonNull View rootView,
      @NonNull TextView heartCount, @NonNull ImageView heartImage) {
    this.rootView = rootView;
    this.heartCount = heartCount;
    this.heartImage = heartImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewHeartV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent whenever parent is non-null, so this class has
    // no detached mode. A null parent is rejected first, with its name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fw_livestream_player__view_heart_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static FwLivestreamPlayerViewHeartV2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.heart_count;
      TextView heartCount = ViewBindings.findChildViewById(rootView, id);
      if (heartCount == null) {
        break missingId;
      }

      id = R.id.heart_image;
      ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, since any container that holds both ids can
      // serve as the root.
      return new FwLivestreamPlayerViewHeartV2Binding(rootView, heartCount, heartImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
