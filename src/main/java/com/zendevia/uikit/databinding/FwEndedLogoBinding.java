/*
 * Inflates the ended logo layout, whose root is a ConstraintLayout, and binds eleven children:
 * eight guidelines (one label and one padding guideline per side) plus logoImageView, tvLiveLabel
 * and viewBorder. Both inflate overloads end in bind. bind looks up every child in the order the
 * fields are declared and calls the private constructor only when all eleven are present. The
 * first absent child stops the lookups and becomes a NullPointerException naming its resource id,
 * so code holding a binding can use every field without null checks. getRoot returns the same
 * ConstraintLayout that bind was given.
 */
package com.zendevia.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.uikit.R;


public final class FwEndedLogoBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomLabelGuideline;

  @NonNull
  public final Guideline bottomPaddingGuideline;

  @NonNull
  public final Guideline endLabelGuideline;

  @NonNull
  public final Guideline endPaddingGuideline;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final Guideline startLabelGuideline;

  @NonNull
  public final Guideline startPaddingGuideline;

  @NonNull
  public final Guideline topLabelGuideline;

  @NonNull
  public final Guideline topPaddingGuideline;

  @NonNull
  public final AppCompatTextView tvLiveLabel;

  @NonNull
  public final View viewBorder;

  private FwEndedLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomLabelGuideline, @NonNull Guideline bottomPaddingGuideline,
      @NonNull Guideline endLabelGuideline, @NonNull Guideline endPaddingGuideline,
      @NonNull ImageView logoImageView, @NonNull Guideline startLabelGuideline,
      @NonNull Guideline startPaddingGuideline, @NonNull Guideline topLabelGuideline,
      @NonNull Guideline topPaddingGuideline, @NonNull AppCompatTextView tvLiveLabel,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.bottomLabelGuideline = bottomLabelGuideline;
    this.bottomPaddingGuideline = bottomPaddingGuideline;
    this.endLabelGuideline = endLabelGuideline;
    this.endPaddingGuideline = endPaddingGuideline;
    this.logoImageView = logoImageView;
    this.startLabelGuideline = startLabelGuideline;
    this.startPaddingGuideline = startPaddingGuideline;
    this.topLabelGuideline = topLabelGuideline;
    this.topPaddingGuideline = topPaddingGuideline;
    this.tvLiveLabel = tvLiveLabel;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwEndedLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to apply to the root, and the view comes
    // back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwEndedLogoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root with the parent's
    // layout params while still returning the root itself. Attaching inside the inflater would
    // return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fw__ended_logo, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwEndedLogoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures. Each step writes its id before
    // searching, so a break leaves id on the missing view. For example, if end_padding_guideline
    // is absent, the first three lookups succeed, the message names end_padding_guideline, and the
    // remaining seven are skipped.
    missingId: {
      id = R.id.bottom_label_guideline;
      Guideline bottomLabelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_padding_guideline;
      Guideline bottomPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.end_label_guideline;
      Guideline endLabelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endLabelGuideline == null) {
        break missingId;
      }

      id = R.id.end_padding_guideline;
      Guideline endPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.start_label_guideline;
      Guideline startLabelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startLabelGuideline == null) {
        break missingId;
      }

      id = R.id.start_padding_guideline;
      Guideline startPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.top_label_guideline;
      Guideline topLabelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topLabelGuideline == null) {
        break missingId;
      }

      id = R.id.top_padding_guideline;
      Guideline topPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.tv_live_label;
      AppCompatTextView tvLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLabel == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reaching this point means all eleven references are non-null. The cast can still throw
      // ClassCastException when rootView is not a ConstraintLayout, even though every child was
      // found.
      return new FwEndedLogoBinding((ConstraintLayout) rootView, bottomLabelGuideline,
          bottomPaddingGuideline, endLabelGuideline, endPaddingGuideline, logoImageView,
          startLabelGuideline, startPaddingGuideline, topLabelGuideline, topPaddingGuideline,
          tvLiveLabel, viewBorder);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
