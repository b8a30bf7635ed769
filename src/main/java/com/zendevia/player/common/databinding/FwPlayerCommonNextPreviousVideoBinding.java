package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

/**
 * Binding for the next and previous arrows. The horizontal and vertical variants are separate
 * required views, so all four ids must exist in the layout.
 */
public final class FwPlayerCommonNextPreviousVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrowNextVideo;

  @NonNull
  public final ImageView imgArrowNextVideoVertical;

  @NonNull
  public final ImageView imgArrowPrevVideo;

  @NonNull
  public final ImageView imgArrowPrevVideoVertical;

  private FwPlayerCommonNextPreviousVideoBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrowNextVideo,
      @NonNull ImageView imgArrowNextVideoVertical,
      @NonNull ImageView imgArrowPrevVideo,
      @NonNull ImageView imgArrowPrevVideoVertical) {
    this.rootView = rootView;
    this.imgArrowNextVideo = imgArrowNextVideo;
    this.imgArrowNextVideoVertical = imgArrowNextVideoVertical;
    this.imgArrowPrevVideo = imgArrowPrevVideo;
    this.imgArrowPrevVideoVertical = imgArrowPrevVideoVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonNextPreviousVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run next, next vertical, previous, previous vertical. The first one missing ends
      // the bind and is the only id reported.
      id = R.id.img_arrow_next_video;
      ImageView imgArrowNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowNextVideo == null) {
        break missingId;
      }

      id = R.id.img_arrow_next_video_vertical;
      ImageView imgArrowNextVideoVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowNextVideoVertical == null) {
        break missingId;
      }

      id = R.id.img_arrow_prev_video;
      ImageView imgArrowPrevVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPrevVideo == null) {
        break missingId;
      }

      id = R.id.img_arrow_prev_video_vertical;
      ImageView imgArrowPrevVideoVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPrevVideoVertical == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four arrows are found. A wrong root
      // type then fails with ClassCastException.
      return new FwPlayerCommonNextPreviousVideoBinding((ConstraintLayout) rootView,
          imgArrowNextVideo, imgArrowNextVideoVertical, imgArrowPrevVideo, imgArrowPrevVideoVertical
          );
    }
    // The exception names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FwPlayerCommonNextPreviousVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonNextPreviousVideoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding keeps the arrows' layout as the root while parent
    // supplies its layout params. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__next_previous_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
