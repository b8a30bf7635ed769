/*
 * Binds a header row of an expandable layout: an icon and a title under a LinearLayout root. Both
 * inflate overloads create the tree from the layout resource and pass it to bind. bind resolves
 * the two children using platform ids instead of this module's ids, and throws a
 * NullPointerException naming the first one absent.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerExpandableLayoutHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  private FwLivestreamPlayerExpandableLayoutHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerExpandableLayoutHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerExpandableLayoutHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns this header's root, not the parent.
    // addView below performs the optional attachment.
    View root = inflater.inflate(R.layout.fw_livestream_player__expandable_layout_header_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerExpandableLayoutHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids come from android.R, so the layout must use the platform ids icon and title. A
      // module id of the same name would not match.
      id = android.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This lookup runs only if the icon was found, so a layout missing both reports only the
      // icon.
      id = android.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FwLivestreamPlayerExpandableLayoutHeaderLayoutBinding((LinearLayout) rootView, icon,
          title);
    }
    // Because the ids are platform ids, the resource name here resolves to the android package
    // rather than this module's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
