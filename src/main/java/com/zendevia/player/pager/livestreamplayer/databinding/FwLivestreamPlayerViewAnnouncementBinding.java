package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

/**
 * A view binding class for the fw_livestream_player__view_announcement.xml layout file.
 * Contains references to views that are used in the layout.
 */
public final class FwLivestreamPlayerViewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView announcementContainer;

  @NonNull
  public final LinearLayout announcements;

  @NonNull
  public final AppCompatTextView lblAnnouncement1;

  private FwLivestreamPlayerViewAnnouncementBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView announcementContainer, @NonNull LinearLayout announcements,
      @NonNull AppCompatTextView lblAnnouncement1) {
    this.rootView = rootView;
    this.announcementContainer = announcementContainer;
    this.announcements = announcements;
    this.lblAnnouncement1 = lblAnnouncement1;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FwLivestreamPlayerViewAnnouncementBinding the views} for the given {@code LayoutInflater}.
   * @param inflater used to inflate views.
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerViewAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FwLivestreamPlayerViewAnnouncementBinding the views} for the given {@code LayoutInflater} assigning it to the {@code parent} {@code ViewGroup}.
   * @param inflater used to inflate views.
   * @param parent view to assign the inflated views to.
   * @param attachToParent whether the inflated layout should be attached to the
   *     parent (true) or not (false).
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerViewAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_livestream_player__view_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views into a {@link FwLivestreamPlayerViewAnnouncementBinding} instance.
   * @param rootView whose children have to be bound.
   * @return the bound views.
   */
  @NonNull
  public static FwLivestreamPlayerViewAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id set to the view that was not found, so the
    // throw below can name that view.
    missingId: {
      // The root is also announcementContainer. Child lookups start below the root and never match
      // it, so the container is taken by cast. The cast runs before any lookup, so a wrong root
      // type fails with ClassCastException even when children are missing too.
      HorizontalScrollView announcementContainer = (HorizontalScrollView) rootView;

      id = R.id.announcements;
      LinearLayout announcements = ViewBindings.findChildViewById(rootView, id);
      if (announcements == null) {
        break missingId;
      }

      // Both children are required. The first one missing, in this order, is the one reported.
      id = R.id.lblAnnouncement1;
      AppCompatTextView lblAnnouncement1 = ViewBindings.findChildViewById(rootView, id);
      if (lblAnnouncement1 == null) {
        break missingId;
      }

      return new FwLivestreamPlayerViewAnnouncementBinding((HorizontalScrollView) rootView,
          announcementContainer, announcements, lblAnnouncement1);
    }
    // Reached only through a break. The exception is a NullPointerException even though nothing
    // was dereferenced, so callers catching failures must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
