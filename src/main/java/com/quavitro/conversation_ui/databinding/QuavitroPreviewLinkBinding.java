/*
 * Binds the quavitro_preview_link layout to typed final fields. The layout has a ConstraintLayout
 * root with title and description text views, an image, a divider, a ProgressBar, a Group and an
 * inner ConstraintLayout. Either inflate overload inflates the layout detached, optionally adds it
 * to a parent, and passes its root to bind. bind casts the root first, then resolves seven
 * children by ID in a fixed order and throws on the first one absent, so every field is non-null
 * once bind returns.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

public final class QuavitroPreviewLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout quavitroPreviewLink;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so those
   * views can be shown or hidden in one call.
   */
  @NonNull
  public final Group quavitroPreviewLinkContentGroup;

  @NonNull
  public final TextView quavitroPreviewLinkDescription;

  @NonNull
  public final ShapeableImageView quavitroPreviewLinkImage;

  /**
   * Declared as a plain View, so any view class carrying this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View quavitroPreviewLinkImageDivider;

  @NonNull
  public final ProgressBar quavitroPreviewLinkLoader;

  @NonNull
  public final TextView quavitroPreviewLinkTitle;

  /**
   * A ConstraintLayout nested inside the root, distinct from it, found by its own ID.
   */
  @NonNull
  public final ConstraintLayout quavitroPreviewLinkTitleContentLayout;

  private QuavitroPreviewLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quavitroPreviewLink, @NonNull Group quavitroPreviewLinkContentGroup,
      @NonNull TextView quavitroPreviewLinkDescription,
      @NonNull ShapeableImageView quavitroPreviewLinkImage,
      @NonNull View quavitroPreviewLinkImageDivider,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroPreviewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroPreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout's root. The parent only
    // contributes layout parameters, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.quavitro_preview_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroPreviewLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any child ID is checked.
      ConstraintLayout quavitroPreviewLink = (ConstraintLayout) rootView;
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
      // Last of the seven lookups. Reaching the constructor call means every earlier one returned
      // a view.
      ConstraintLayout quavitroPreviewLinkTitleContentLayout = rootView.findViewById(id);
      if (quavitroPreviewLinkTitleContentLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the named container field. getRoot
      // and quavitroPreviewLink return the same view.
      return new QuavitroPreviewLinkBinding((ConstraintLayout) rootView, quavitroPreviewLink,
          quavitroPreviewLinkContentGroup, quavitroPreviewLinkDescription, quavitroPreviewLinkImage,
          quavitroPreviewLinkImageDivider, quavitroPreviewLinkLoader, quavitroPreviewLinkTitle,
          quavitroPreviewLinkTitleContentLayout);
    }
    // For example, if only the loader is absent, the first four lookups pass and id stops at
    // R.id.quavitro_preview_link_loader, so the message ends with id/quavitro_preview_link_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
