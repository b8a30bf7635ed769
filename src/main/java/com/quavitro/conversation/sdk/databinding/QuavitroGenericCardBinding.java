/*
 * Wraps the inflated generic card layout, whose root is a ConstraintLayout, and exposes its title,
 * content, image, image divider, link container and title-content container as final fields. Both
 * inflate overloads lead into bind. bind looks up each child by ID under the root and stops at the
 * first ID it cannot find, throwing with that ID's name, so a constructed binding never holds a
 * null view.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

public final class QuavitroGenericCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind stores this same object here and in quavitroGenericCard, so
   * the two fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout quavitroGenericCard;

  @NonNull
  public final TextView quavitroGenericCardContent;

  @NonNull
  public final ShapeableImageView quavitroGenericCardImage;

  /**
   * Typed only as View, so any view class carrying this ID in the layout satisfies bind, and
   * callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View quavitroGenericCardImageDivider;

  @NonNull
  public final LinearLayout quavitroGenericCardLinkLayout;

  @NonNull
  public final TextView quavitroGenericCardTitle;

  @NonNull
  public final ConstraintLayout quavitroGenericCardTitleContentLayout;

  private QuavitroGenericCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quavitroGenericCard, @NonNull TextView quavitroGenericCardContent,
      @NonNull ShapeableImageView quavitroGenericCardImage,
      @NonNull View quavitroGenericCardImageDivider, @NonNull LinearLayout quavitroGenericCardLinkLayout,
      @NonNull TextView quavitroGenericCardTitle,
      @NonNull ConstraintLayout quavitroGenericCardTitleContentLayout) {
    this.rootView = rootView;
    this.quavitroGenericCard = quavitroGenericCard;
    this.quavitroGenericCardContent = quavitroGenericCardContent;
    this.quavitroGenericCardImage = quavitroGenericCardImage;
    this.quavitroGenericCardImageDivider = quavitroGenericCardImageDivider;
    this.quavitroGenericCardLinkLayout = quavitroGenericCardLinkLayout;
    this.quavitroGenericCardTitle = quavitroGenericCardTitle;
    this.quavitroGenericCardTitleContentLayout = quavitroGenericCardTitleContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes in the XML are not turned into
   * LayoutParams until some parent adds the view.
   */
  @NonNull
  public static QuavitroGenericCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroGenericCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. Passing the parent lets the
    // inflater build matching LayoutParams. Attaching through the inflater would return the parent
    // instead of the card root that bind needs. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.quavitro_generic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root straight to ConstraintLayout, so a root of any other class throws
   * ClassCastException before any ID lookup runs.
   */
  @NonNull
  public static QuavitroGenericCardBinding bind(@NonNull View rootView) {
    ConstraintLayout quavitroGenericCard = (ConstraintLayout) rootView;

    // id always holds the last ID tried. After a break it is the missing one, which the code after
    // the block turns into the message.
    int id;
    // Each lookup searches the root and its descendants. The first null breaks out of the labeled
    // block, so later IDs are not checked. For example, if content, image, divider and link layout
    // exist but the title is absent, id ends as quavitro_generic_card_title and the title-content
    // layout is never looked up.
    missingId: {
      id = R.id.quavitro_generic_card_content;
      TextView quavitroGenericCardContent = rootView.findViewById(id);
      if (quavitroGenericCardContent == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_image;
      ShapeableImageView quavitroGenericCardImage = rootView.findViewById(id);
      if (quavitroGenericCardImage == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_image_divider;
      View quavitroGenericCardImageDivider = rootView.findViewById(id);
      if (quavitroGenericCardImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_link_layout;
      LinearLayout quavitroGenericCardLinkLayout = rootView.findViewById(id);
      if (quavitroGenericCardLinkLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_title;
      TextView quavitroGenericCardTitle = rootView.findViewById(id);
      if (quavitroGenericCardTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_title_content_layout;
      ConstraintLayout quavitroGenericCardTitleContentLayout = rootView.findViewById(id);
      if (quavitroGenericCardTitleContentLayout == null) {
        break missingId;
      }

      return new QuavitroGenericCardBinding((ConstraintLayout) rootView, quavitroGenericCard,
          quavitroGenericCardContent, quavitroGenericCardImage, quavitroGenericCardImageDivider,
          quavitroGenericCardLinkLayout, quavitroGenericCardTitle,
          quavitroGenericCardTitleContentLayout);
    }
    // getResourceName gives the fully qualified package:type/entry name, so the message points at
    // the exact layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
