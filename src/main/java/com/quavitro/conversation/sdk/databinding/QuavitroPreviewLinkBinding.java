/*
 * Binds the link-preview layout. inflate builds the tree from the layout resource, optionally
 * attaches it to a parent, and passes the root to bind. bind takes the root ConstraintLayout by
 * cast, then resolves seven children by id: title, description, image, image divider, loading
 * indicator, an inner title layout and a Group. The lookups run in a fixed order and stop at the
 * first missing id, which is reported by resource name. A finished binding holds only final
 * references, so it reflects the tree as it stood when bind ran.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

/**
 * Typed handles for the quavitro_preview_link layout. The root ConstraintLayout is also exposed as
 * quavitroPreviewLink, so getRoot() and that field are the same object.
 */
public final class QuavitroPreviewLinkBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout quavitroPreviewLink;

  /**
   * A ConstraintLayout Group; visibility set on it is applied to every view it references, so one
   * call can show or hide those views together.
   */
  @NonNull
  public final Group quavitroPreviewLinkContentGroup;

  @NonNull
  public final TextView quavitroPreviewLinkDescription;

  @NonNull
  public final ShapeableImageView quavitroPreviewLinkImage;

  @NonNull
  public final View quavitroPreviewLinkImageDivider;

  @NonNull
  public final ProgressBar quavitroPreviewLinkLoader;

  @NonNull
  public final TextView quavitroPreviewLinkTitle;

  @NonNull
  public final ConstraintLayout quavitroPreviewLinkTitleContentLayout;

  private QuavitroPreviewLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quavitroPreviewLink, @NonNull Group quavitroPreviewLinkContentGroup,
      @NonNull TextView quavitroPreviewLinkDescription,
      @NonNull ShapeableImageView quavitroPreviewLinkImage, @NonNull View quavitroPreviewLinkImageDivider,
      @NonNull ProgressBar quavitroPreviewLinkLoader, @NonNull TextView quavitroPreviewLinkTitle,
      @NonNull ConstraintLayout quavitroPreviewLinkTitleContentLayout) {
    this.rootView = rootView;
    this.quavitroPreviewLink = quavitroPreviewLink;
    this.quavitroPreviewLinkContentGroup = quavitroPreviewLinkContentGroup;
    this.quavitroPreviewLinkDescription = quavitroPreviewLinkDescription;
    this.quavitroPreviewLinkImage = quavitroPreviewLinkImage;
    this.quavitroPreviewLinkImageDivider = quavitroPreviewLinkImageDivider;
    this.quavitroPreviewLinkLoader = quavitroPreviewLinkLoader;
    this.quavitroPreviewLinkTitle = quavitroPreviewLinkTitle;
    this.quavitroPreviewLinkTitleContentLayout = quavitroPreviewLinkTitleContentLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroPreviewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree whose root has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroPreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that addView below is the single place attaching happens. Passing
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.quavitro_preview_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroPreviewLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast precedes the lookups, so a root of the wrong type fails with ClassCastException
      // before any child is searched for.
      ConstraintLayout quavitroPreviewLink = (ConstraintLayout) rootView;

      // Because the lookups run in this order, only the first missing view is reported. If both
      // description and title are absent, the message names quavitro_preview_link_description.
      id = R.id.quavitro_preview_link_content_group;
      Group quavitroPreviewLinkContentGroup = rootView.findViewById(id);
      if (quavitroPreviewLinkContentGroup == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_description;
      TextView quavitroPreviewLinkDescription = rootView.findViewById(id);
      if (quavitroPreviewLinkDescription == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_image;
      ShapeableImageView quavitroPreviewLinkImage = rootView.findViewById(id);
      if (quavitroPreviewLinkImage == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_image_divider;
      // Typed as a plain View, so any view class carrying this id satisfies the lookup.
      View quavitroPreviewLinkImageDivider = rootView.findViewById(id);
      if (quavitroPreviewLinkImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_loader;
      ProgressBar quavitroPreviewLinkLoader = rootView.findViewById(id);
      if (quavitroPreviewLinkLoader == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_title;
      TextView quavitroPreviewLinkTitle = rootView.findViewById(id);
      if (quavitroPreviewLinkTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_title_content_layout;
      ConstraintLayout quavitroPreviewLinkTitleContentLayout = rootView.findViewById(id);
      if (quavitroPreviewLinkTitleContentLayout == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as quavitroPreviewLink, so the two
      // fields alias one view.
      return new QuavitroPreviewLinkBinding((ConstraintLayout) rootView, quavitroPreviewLink,
          quavitroPreviewLinkContentGroup, quavitroPreviewLinkDescription, quavitroPreviewLinkImage,
          quavitroPreviewLinkImageDivider, quavitroPreviewLinkLoader, quavitroPreviewLinkTitle,
          quavitroPreviewLinkTitleContentLayout);
    }
    // getResourceName gives the package:type/name form of the id. An id absent from the resource
    // tables would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
