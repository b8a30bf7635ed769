/*
 * Wraps the viewer count layout, whose root view is the single bound view: bind casts it to
 * AppCompatTextView and stores it both as the root and as count. inflate builds it from
 * R.layout.fw_livestream_player__view_viewer_count and hands it to bind.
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

public final class FwLivestreamPlayerViewViewerCountBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView count;

    private FwLivestreamPlayerViewViewerCountBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView count) {
        this.rootView = rootView;
        this.count = count;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FwLivestreamPlayerViewViewerCountBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FwLivestreamPlayerViewViewerCountBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fw_livestream_player__view_viewer_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FwLivestreamPlayerViewViewerCountBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what stops a null root from yielding a
        // binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the counted text, so no child lookup is made, and a root of another
        // class throws ClassCastException here.
        AppCompatTextView count = (AppCompatTextView) rootView;

        // rootView and count refer to the same object, so changes made through either field affect
        // the same text view.
        return new FwLivestreamPlayerViewViewerCountBinding((AppCompatTextView) rootView, count);
    }
}
