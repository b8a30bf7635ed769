package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

/**
 * Binding for one poll result row: a progress bar plus two labels in a ConstraintLayout root.
 */
public final class FwPlayerCommonItemPollResultV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar histogram;

  @NonNull
  public final AppCompatTextView optionStat;

  @NonNull
  public final AppCompatTextView optionText;

  private FwPlayerCommonItemPollResultV2Binding(
      @NonNull ConstraintLayout rootView,
      @NonNull ProgressBar histogram,
      @NonNull AppCompatTextView optionStat,
      @NonNull AppCompatTextView optionText) {
    this.rootView = rootView;
    this.histogram = histogram;
    this.optionStat = optionStat;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonItemPollResultV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run histogram, optionStat, optionText. The first one missing stops the bind and is
      // named in the exception.
      id = R.id.histogram;
      ProgressBar histogram = ViewBindings.findChildViewById(rootView, id);
      if (histogram == null) {
        break missingId;
      }

      id = R.id.optionStat;
      AppCompatTextView optionStat = ViewBindings.findChildViewById(rootView, id);
      if (optionStat == null) {
        break missingId;
      }

      id = R.id.optionText;
      AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type.
      return new FwPlayerCommonItemPollResultV2Binding((ConstraintLayout) rootView, histogram,
          optionStat, optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FwPlayerCommonItemPollResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonItemPollResultV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the row as the root while parent supplies its layout params. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__item_poll_result_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
