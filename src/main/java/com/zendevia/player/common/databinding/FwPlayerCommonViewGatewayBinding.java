/*
 * Binds a layout with a FrameLayout root that holds a container, an image, a label, a text input,
 * a button and a progress bar, each fetched by ID. Inflation either returns a detached root or
 * adds it to a given parent. bind then checks all six children in a fixed order and stops at the
 * first one not found. Every field is final and set once in the constructor, so a binding keeps
 * referring to the views it was built with.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

@SuppressWarnings("unchecked")
public final class FwPlayerCommonViewGatewayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnEnter;

  @NonNull
  public final EditText etAccessCode;

  @NonNull
  public final ConstraintLayout gatewayContainer;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvLabel;

  private FwPlayerCommonViewGatewayBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnEnter, @NonNull EditText etAccessCode,
      @NonNull ConstraintLayout gatewayContainer, @NonNull ImageView ivLock,
      @NonNull ProgressBar progress, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etAccessCode = etAccessCode;
    this.gatewayContainer = gatewayContainer;
    this.ivLock = ivLock;
    this.progress = progress;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives the root layout params from parent without attaching it; addView
    // then attaches it only when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fw_player_common__view_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewGatewayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run from btnEnter to tvLabel, and id is reassigned before each one; so a
    // missing etAccessCode, for example, makes the message end with that ID's resource name even
    // if later views are also missing.
    missingId: {
      id = R.id.btnEnter;
      AppCompatButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.etAccessCode;
      EditText etAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (etAccessCode == null) {
        break missingId;
      }

      id = R.id.gatewayContainer;
      ConstraintLayout gatewayContainer = ViewBindings.findChildViewById(rootView, id);
      if (gatewayContainer == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a root of another
      // type throws ClassCastException here rather than the missing-ID exception.
      return new FwPlayerCommonViewGatewayBinding((FrameLayout) rootView, btnEnter, etAccessCode,
          gatewayContainer, ivLock, progress, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
