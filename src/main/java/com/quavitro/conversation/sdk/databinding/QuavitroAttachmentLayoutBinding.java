/*
 * Inflates R.layout.quavitro_attachment_layout and wraps its RelativeLayout root with two
 * ImageViews, a border and an image. The container field is the root itself rather than a
 * looked-up child, so getRoot and quavitroAttachmentItemContainer return the same object. Both
 * inflate overloads end in bind, which finds the two images by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;

/**
 * Binding for R.layout.quavitro_attachment_layout; the container field is the root RelativeLayout
 * itself.
 */
public final class QuavitroAttachmentLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView quavitroAttachmentItemBorder;

  @NonNull
  public final RelativeLayout quavitroAttachmentItemContainer;

  @NonNull
  public final ImageView quavitroAttachmentItemImage;

  private QuavitroAttachmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView quavitroAttachmentItemBorder,
      @NonNull RelativeLayout quavitroAttachmentItemContainer,
      @NonNull ImageView quavitroAttachmentItemImage) {
    this.rootView = rootView;
    this.quavitroAttachmentItemBorder = quavitroAttachmentItemBorder;
    this.quavitroAttachmentItemContainer = quavitroAttachmentItemContainer;
    this.quavitroAttachmentItemImage = quavitroAttachmentItemImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment is done below on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_attachment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroAttachmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      // Lookups run border first, then image, so when both are missing the error names the border.
      id = R.id.quavitro_attachment_item_border;
      ImageView quavitroAttachmentItemBorder = rootView.findViewById(id);
      if (quavitroAttachmentItemBorder == null) {
        break missingId;
      }

      // No lookup for the container: the root is cast directly, and a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout quavitroAttachmentItemContainer = (RelativeLayout) rootView;

      id = R.id.quavitro_attachment_item_image;
      ImageView quavitroAttachmentItemImage = rootView.findViewById(id);
      if (quavitroAttachmentItemImage == null) {
        break missingId;
      }

      return new QuavitroAttachmentLayoutBinding((RelativeLayout) rootView,
          quavitroAttachmentItemBorder, quavitroAttachmentItemContainer, quavitroAttachmentItemImage);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
