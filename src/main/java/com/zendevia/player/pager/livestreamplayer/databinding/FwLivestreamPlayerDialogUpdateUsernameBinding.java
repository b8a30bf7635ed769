/*
 * Holds the views of a username update dialog: cancel and save buttons, a username field and an
 * error text, under a LinearLayout root. inflate creates the tree from the layout resource and
 * optionally attaches it to a parent, then calls bind. bind fills each field by id lookup, in the
 * order btnCancel, btnSave, etUsername, tvError. It throws a NullPointerException naming the first
 * child it cannot find.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerDialogUpdateUsernameBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so getRoot returns it without callers needing a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView tvError;

  /**
   * The constructor is private, so the only way in is bind, and every instance carries four found
   * children.
   */
  private FwLivestreamPlayerDialogUpdateUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull EditText etUsername, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etUsername = etUsername;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerDialogUpdateUsernameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the dialog content is returned unattached, ready to be set on a dialog or
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerDialogUpdateUsernameBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attachment is done separately so the returned
    // root stays the dialog layout itself.
    View root = inflater.inflate(R.layout.fw_livestream_player__dialog_update_username, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerDialogUpdateUsernameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If btnCancel is missing, the error names btnCancel and the other three lookups never run.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all four children are found.
      return new FwLivestreamPlayerDialogUpdateUsernameBinding((LinearLayout) rootView, btnCancel,
          btnSave, etUsername, tvError);
    }
    // id still holds the value from the failed lookup, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
