/*
 * Binds a sponsor container layout: a LinearLayout that holds a sponsor icon and a sponsor link
 * text. The root serves as both rootView and the public sponsorContainer field. bind finds the two
 * children by id, and inflate builds the layout before handing it to bind. The grid list item
 * binding also calls bind on its included sponsor container view, so a missing icon or link there
 * raises this class's exception.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.videofeed.R;

public final class FwVideoFeedLayoutSponsorContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout sponsorContainer;
    public final AppCompatImageView sponsorIcon;
    public final TextView sponsorLink;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The root LinearLayout arrives twice, as rootView and as sponsorContainer, both from the same
     * cast in bind.
     */
    private FwVideoFeedLayoutSponsorContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sponsorContainer, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.sponsorContainer = sponsorContainer;
        this.sponsorIcon = appCompatImageView;
        this.sponsorLink = textView;
    }

    @NonNull
    public static FwVideoFeedLayoutSponsorContainerBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before the missing-view check can run.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.sponsor_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.sponsor_link;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new FwVideoFeedLayoutSponsorContainerBinding(linearLayout, linearLayout, appCompatImageView, textView);
            }
        }
        // id still holds the last id tried: sponsor_icon if the icon was absent, or sponsor_link
        // if only the link was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FwVideoFeedLayoutSponsorContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent supplies layout params, and the view is added to it only when attachToParent is true,
     * which needs a non-null parent.
     */
    @NonNull
    public static FwVideoFeedLayoutSponsorContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fw_video_feed__layout_sponsor_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
