/*
 * Binds a layout whose root LinearLayout also serves as ctaContainer and holds an image and a text
 * view found by ID. The one-argument inflate creates a detached root, and the three-argument form
 * can attach it to a parent. Both end in bind, which fails with the name of the first child it
 * cannot find.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

@SuppressWarnings("unchecked")
public final class FwPlayerCommonViewCtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ctaArrow;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final AppCompatTextView ctaText;

  private FwPlayerCommonViewCtaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ctaArrow, @NonNull LinearLayout ctaContainer,
      @NonNull AppCompatTextView ctaText) {
    this.rootView = rootView;
    this.ctaArrow = ctaArrow;
    this.ctaContainer = ctaContainer;
    this.ctaText = ctaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fw_player_common__view_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewCtaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // ctaArrow is checked before ctaText, so when both are absent the exception names ctaArrow.
      id = R.id.ctaArrow;
      AppCompatImageView ctaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ctaArrow == null) {
        break missingId;
      }

      // ctaContainer is not looked up: it is the root itself cast to LinearLayout, so getRoot()
      // and ctaContainer return the same object.
      LinearLayout ctaContainer = (LinearLayout) rootView;

      id = R.id.ctaText;
      AppCompatTextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      return new FwPlayerCommonViewCtaBinding((LinearLayout) rootView, ctaArrow, ctaContainer,
          ctaText);
    }
    // This is reached only through a break, when id holds the ID that findChildViewById did not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
