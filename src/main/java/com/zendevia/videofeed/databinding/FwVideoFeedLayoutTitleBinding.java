/*
 * Wraps a layout whose root is a single TextView and exposes it both as the root and as the title
 * field. bind does no child lookup; it only checks the view for null and casts it. The grid list
 * item binding uses this class for both of its title includes.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.videofeed.R;

import java.util.Objects;

public final class FwVideoFeedLayoutTitleBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private FwVideoFeedLayoutTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    public static FwVideoFeedLayoutTitleBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast.
        Objects.requireNonNull(view, "rootView");
        // A view that is not a TextView throws ClassCastException here.
        TextView textView = (TextView) view;
        // The same TextView fills both fields, so title and getRoot return one object.
        return new FwVideoFeedLayoutTitleBinding(textView, textView);
    }

    @NonNull
    public static FwVideoFeedLayoutTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FwVideoFeedLayoutTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fw_video_feed__layout_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
