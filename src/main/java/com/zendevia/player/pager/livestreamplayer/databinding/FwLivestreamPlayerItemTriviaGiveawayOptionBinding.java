/*
 * Binds one option row of the trivia giveaway layout: a LinearLayout root with a correct-option
 * image and the option text. bind takes itemContainer from the root itself and finds the other two
 * children by ID, throwing a NullPointerException that names the first missing ID. The inflate
 * methods inflate the layout and delegate to bind.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerItemTriviaGiveawayOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, so itemContainer and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivCorrectOption;

  @NonNull
  public final TextView optionText;

  private FwLivestreamPlayerItemTriviaGiveawayOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull ImageView ivCorrectOption,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivCorrectOption = ivCorrectOption;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerItemTriviaGiveawayOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerItemTriviaGiveawayOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. The root is added to it below only
    // on request, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fw_livestream_player__item_trivia_giveaway_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerItemTriviaGiveawayOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Runs before id is first assigned. The cast cannot break to missingId, so a root of another
      // type throws ClassCastException here. id is assigned before every break, which the code
      // after the block needs in order to read it.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.iv_correct_option;
      ImageView ivCorrectOption = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectOption == null) {
        break missingId;
      }

      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // rootView serves both as the root and as itemContainer.
      return new FwLivestreamPlayerItemTriviaGiveawayOptionBinding((LinearLayout) rootView,
          itemContainer, ivCorrectOption, optionText);
    }
    // id names whichever lookup returned null: iv_correct_option if both children are missing,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
