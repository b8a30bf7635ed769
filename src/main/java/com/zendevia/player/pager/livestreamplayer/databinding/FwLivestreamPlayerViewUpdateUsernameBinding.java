/*
 * Wraps the update-username layout, whose root is also its only bound view: bind casts that root
 * to AppCompatTextView and stores it both as the root and as lblUpdateUsername. inflate builds the
 * view from R.layout.fw_livestream_player__view_update_username and passes it straight to bind.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewUpdateUsernameBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView lblUpdateUsername;

    private FwLivestreamPlayerViewUpdateUsernameBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView lblUpdateUsername) {
        this.rootView = rootView;
        this.lblUpdateUsername = lblUpdateUsername;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FwLivestreamPlayerViewUpdateUsernameBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FwLivestreamPlayerViewUpdateUsernameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fw_livestream_player__view_update_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FwLivestreamPlayerViewUpdateUsernameBinding bind(@NonNull View rootView) {
        // This check is needed because casting null succeeds in Java; without it, a null root
        // would produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup by ID is made because the root view is the label, so a root that is not an
        // AppCompatTextView throws ClassCastException here.
        AppCompatTextView lblUpdateUsername = (AppCompatTextView) rootView;

        // Both arguments are the same object, so the root and lblUpdateUsername always refer to
        // one view.
        return new FwLivestreamPlayerViewUpdateUsernameBinding((AppCompatTextView) rootView,
                lblUpdateUsername);
    }
}
